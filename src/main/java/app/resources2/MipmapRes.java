/*
 * Holds three mipmap ids as hex literals instead of copying them from R.
 */
package app.resources2;

/**
 * Mipmap resource ids.
 */
public final class MipmapRes {
    /**
     * 0x7f0d003f equals 2131558463, the decimal form used elsewhere.
     */
    public static final int iv_holder = 0x7f0d003f;
    /**
     * 0x7f0d0041 is 2131558465, two above iv_holder, and nav_return_normal at 0x7f0d0044 is three
     * further on at 2131558468.
     */
    public static final int loading_icon = 0x7f0d0041;
    public static final int nav_return_normal = 0x7f0d0044;

    private MipmapRes() {
    }
}

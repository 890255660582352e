/*
 * Holds one ID, assigned in a static initializer rather than inline.
 */
package app.resources.brvah;

public final class BrvahResourceIds {

    public static final int brvah_quick_view_load_more;

    static {
        brvah_quick_view_load_more = 2131427395;
    }

    private BrvahResourceIds() {
    }
}

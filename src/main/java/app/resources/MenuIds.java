/*
 * Holds one menu ID, assigned in a static initializer, not inline.
 */
package app.resources;

public final class MenuIds {
    public static final int menu_contextual_action_bar;

    static {
        menu_contextual_action_bar = 2131492864;
    }

    private MenuIds() {
    }
}

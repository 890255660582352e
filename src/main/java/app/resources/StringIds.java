/*
 * Collects string IDs as int constants in a class that cannot be instantiated; in the order
 * listed, the values strictly increase. Four fields are blank finals assigned in the static block,
 * and the rest are inline literals.
 */
package app.resources;

public final class StringIds {

    // String IDs
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    public static final int add = 2131623963;
    /**
     * Blank final, so it cannot be a switch case label, and its value is read when the class
     * initializes rather than copied into callers when they are compiled.
     */
    public static final int album_view;
    public static final int app_name = 2131623984;
    public static final int error_null_cursor = 2131624001;
    public static final int grant_permission = 2131624036;
    public static final int image_view;
    public static final int limit_exceeded;
    public static final int permission_denied_albums = 2131624054;
    public static final int permission_denied_images = 2131624055;
    public static final int selected;
    public static final int status_bar_notification_info_overflow = 2131624060;

    static {
        // Each blank final above gets exactly one assignment here; adding a field without one, or
        // assigning one twice, fails to compile.
        album_view = 2131623983;
        image_view = 2131624040;
        limit_exceeded = 2131624041;
        selected = 2131624059;
    }

    /**
     * Private constructor, so no instance is ever made outside this class.
     */
    private StringIds() {
    }
}

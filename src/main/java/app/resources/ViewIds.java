/*
 * Collects view IDs as int constants in a class that cannot be instantiated. Most take inline
 * literal values; thirteen are blank finals filled in by the static initializer. Listed in order,
 * the values strictly increase from 2131230765 to 2131231474, so none repeats, and the blank
 * finals fall into that same order, for example button_grant_permission at 2131230816 between
 * buttonPanel and cancel_action.
 */
package app.resources;

public final class ViewIds {

    /**
     * Inline literals are constant variables: code using them takes the value at its own compile
     * time and may use them as switch case labels.
     */
    public static final int action0 = 2131230765;
    public static final int action_bar = 2131230766;
    public static final int action_bar_activity_content = 2131230767;
    public static final int action_bar_container = 2131230768;
    public static final int action_bar_root = 2131230769;
    public static final int action_bar_spinner = 2131230770;
    public static final int action_bar_subtitle = 2131230771;
    public static final int action_bar_title = 2131230772;
    public static final int action_context_bar = 2131230774;
    public static final int action_divider = 2131230775;
    public static final int action_menu_divider = 2131230777;
    public static final int action_menu_presenter = 2131230778;
    public static final int action_mode_bar = 2131230779;
    public static final int action_mode_bar_stub = 2131230780;
    public static final int action_mode_close_button = 2131230781;
    public static final int activity_chooser_view_content = 2131230785;
    public static final int alertTitle = 2131230788;
    public static final int always = 2131230790;
    public static final int beginning = 2131230801;
    public static final int buttonPanel = 2131230815;
    /**
     * Blank final: no value here, and it must be assigned exactly once in the static block below.
     */
    public static final int button_grant_permission;
    public static final int cancel_action = 2131230817;
    public static final int checkbox = 2131230825;
    public static final int chronometer = 2131230827;
    public static final int collapseActionView = 2131230838;
    public static final int contentPanel = 2131230844;
    public static final int custom = 2131230848;
    public static final int customPanel = 2131230849;
    public static final int decor_content_parent = 2131230850;
    public static final int default_activity_button = 2131230851;
    public static final int disableHome = 2131230860;
    public static final int edit_query = 2131230865;
    public static final int end = 2131230882;
    public static final int end_padder = 2131230883;
    public static final int expand_activities_button = 2131230922;
    public static final int expanded_menu = 2131230923;
    /**
     * Values skip numbers, as here from 2131230923 to 2131230942; nothing here relies on the IDs
     * being consecutive.
     */
    public static final int frame_layout_album_select = 2131230942;
    public static final int grid_view_album_select;
    public static final int grid_view_image_select;
    public static final int home = 2131230953;
    public static final int homeAsUp = 2131230954;
    public static final int icon = 2131230956;
    public static final int ifRoom = 2131230959;
    public static final int image = 2131230960;
    /**
     * Like every blank final in this class, it cannot label a switch case, so code branching on
     * view IDs needs an if chain for these.
     */
    public static final int image_view_album_image;
    public static final int image_view_image_select;
    public static final int info = 2131230979;
    public static final int line1 = 2131231029;
    public static final int line3 = 2131231030;
    public static final int listMode = 2131231049;
    public static final int list_item = 2131231050;
    public static final int media_actions = 2131231098;
    public static final int menu_item_add_image;
    public static final int middle = 2131231101;
    public static final int multiply = 2131231106;
    public static final int never = 2131231108;
    public static final int none = 2131231109;
    public static final int normal = 2131231110;
    public static final int parentPanel = 2131231122;
    /**
     * Unlike the inline literals, reading this blank final makes the class initialize first if it
     * has not yet, which runs the static block.
     */
    public static final int progress_bar_album_select;
    public static final int progress_bar_image_select;
    public static final int progress_circular = 2131231133;
    public static final int progress_horizontal = 2131231134;
    public static final int radio = 2131231145;
    public static final int screen = 2131231219;
    public static final int scrollIndicatorDown = 2131231221;
    public static final int scrollIndicatorUp = 2131231222;
    public static final int scrollView = 2131231223;
    public static final int search_badge = 2131231225;
    public static final int search_bar = 2131231226;
    public static final int search_button = 2131231227;
    public static final int search_close_btn = 2131231228;
    public static final int search_edit_frame = 2131231229;
    public static final int search_go_btn = 2131231230;
    public static final int search_mag_icon = 2131231231;
    public static final int search_plate = 2131231232;
    public static final int search_src_text = 2131231233;
    public static final int search_voice_btn = 2131231234;
    public static final int select_dialog_listview = 2131231235;
    public static final int shortcut = 2131231238;
    public static final int showCustom = 2131231239;
    public static final int showHome = 2131231240;
    public static final int showTitle = 2131231241;
    public static final int spacer = 2131231250;
    public static final int split_action_bar = 2131231252;
    public static final int src_atop = 2131231255;
    public static final int src_in = 2131231256;
    public static final int src_over = 2131231257;
    public static final int status_bar_latest_event_content = 2131231263;
    public static final int submit_area = 2131231266;
    public static final int tabMode = 2131231270;
    public static final int text = 2131231280;
    public static final int text2 = 2131231281;
    public static final int textSpacerNoButtons = 2131231282;
    /**
     * Three blank finals in a row here; each one's assignment sits in the static block, in the
     * same order as the declarations.
     */
    public static final int text_view_album_name;
    public static final int text_view_error;
    public static final int text_view_request_permission;
    public static final int time = 2131231295;
    public static final int title = 2131231296;
    public static final int title_template = 2131231299;
    /**
     * toolbar is set to 2131231303, which keeps ascending order between title_template at
     * 2131231299 and topPanel at 2131231305.
     */
    public static final int toolbar;
    public static final int topPanel = 2131231305;
    public static final int up = 2131231449;
    public static final int useLogo = 2131231450;
    /**
     * view_alpha is the last blank final declared and the last one assigned in the static block
     * below.
     */
    public static final int view_alpha;
    public static final int withText = 2131231471;
    /**
     * The largest value, 2131231474, still fits in a positive int below Integer.MAX_VALUE of
     * 2147483647.
     */
    public static final int wrap_content = 2131231474;

    static {
        // Thirteen assignments, one per blank final, run once when the class initializes; since
        // callers read these at run time, changing a value here takes effect without rebuilding
        // them.
        button_grant_permission = 2131230816;
        grid_view_album_select = 2131230948;
        grid_view_image_select = 2131230949;
        image_view_album_image = 2131230962;
        image_view_image_select = 2131230963;
        menu_item_add_image = 2131231099;
        progress_bar_album_select = 2131231130;
        progress_bar_image_select = 2131231131;
        text_view_album_name = 2131231286;
        text_view_error = 2131231287;
        text_view_request_permission = 2131231288;
        toolbar = 2131231303;
        view_alpha = 2131231458;
    }

    /**
     * The private constructor leaves the class as a holder of static fields only.
     */
    private ViewIds() {
    }
}

/*
 * Holds a fixed table of named int constants that other code reads by name, with nothing to call
 * or construct. Each field is a static final int set from a literal, which makes it a compile-time
 * constant: the Java compiler copies the number into every class that reads it. So editing a value
 * here reaches those classes only once they are recompiled too. The type has no instance state and
 * serves only as a namespace for these values.
 */
package app.resources2;

/**
 * Declared final so nothing can subclass it; together with the private constructor below, the type
 * never has instances and is reached only through its static fields.
 */
public final class ViewIds {

    /**
     * The empty private constructor stops other classes from writing new ViewIds(); an instance
     * would hold nothing anyway, since every field is static.
     */
    private ViewIds() {
    }

    /**
     * Callers see only the names; the numbers have no meaning inside this class. Nothing here
     * checks that two names hold different values, so a new field that repeats an existing value
     * would make those two names indistinguishable to any code that compares against them.
     */
    public static final int accessibility_action_clickable_span = 2131230732;
    /**
     * The 32 accessibility_custom_action names, _0 through _31, are ordered as strings, not as
     * numbers. Their values rise by exactly one in that string order, starting from 2131230733 for
     * _0.
     */
    public static final int accessibility_custom_action_0 = 2131230733;
    public static final int accessibility_custom_action_1 = 2131230734;
    public static final int accessibility_custom_action_10 = 2131230735;
    public static final int accessibility_custom_action_11 = 2131230736;
    public static final int accessibility_custom_action_12 = 2131230737;
    public static final int accessibility_custom_action_13 = 2131230738;
    public static final int accessibility_custom_action_14 = 2131230739;
    public static final int accessibility_custom_action_15 = 2131230740;
    public static final int accessibility_custom_action_16 = 2131230741;
    public static final int accessibility_custom_action_17 = 2131230742;
    public static final int accessibility_custom_action_18 = 2131230743;
    public static final int accessibility_custom_action_19 = 2131230744;
    /**
     * So _2 is 2131230745, eleven above _1 at 2131230734, because _10 through _19 take the ten
     * values between them. Deriving one of these constants by adding an index to _0 would land on
     * the wrong name: _0 plus 2 gives 2131230735, which is the value of _10.
     */
    public static final int accessibility_custom_action_2 = 2131230745;
    public static final int accessibility_custom_action_20 = 2131230746;
    public static final int accessibility_custom_action_21 = 2131230747;
    public static final int accessibility_custom_action_22 = 2131230748;
    public static final int accessibility_custom_action_23 = 2131230749;
    public static final int accessibility_custom_action_24 = 2131230750;
    public static final int accessibility_custom_action_25 = 2131230751;
    public static final int accessibility_custom_action_26 = 2131230752;
    public static final int accessibility_custom_action_27 = 2131230753;
    public static final int accessibility_custom_action_28 = 2131230754;
    public static final int accessibility_custom_action_29 = 2131230755;
    public static final int accessibility_custom_action_3 = 2131230756;
    public static final int accessibility_custom_action_30 = 2131230757;
    public static final int accessibility_custom_action_31 = 2131230758;
    /**
     * _4 through _9 follow _31 in string order and close the run at 2131230764, the highest value
     * in the accessibility_custom_action block.
     */
    public static final int accessibility_custom_action_4 = 2131230759;
    public static final int accessibility_custom_action_5 = 2131230760;
    public static final int accessibility_custom_action_6 = 2131230761;
    public static final int accessibility_custom_action_7 = 2131230762;
    public static final int accessibility_custom_action_8 = 2131230763;
    public static final int accessibility_custom_action_9 = 2131230764;
    /**
     * From here on, neighbouring values are no longer always one apart. action_bar is 2131230766,
     * two above the end of the block before it, and later steps are wider still (actions jumps to
     * 2131230784). Code must look each value up by name and never compute it from a neighbour.
     */
    public static final int action_bar = 2131230766;
    public static final int action_bar_activity_content = 2131230767;
    public static final int action_bar_container = 2131230768;
    public static final int action_bar_root = 2131230769;
    public static final int action_bar_spinner = 2131230770;
    public static final int action_bar_subtitle = 2131230771;
    public static final int action_bar_title = 2131230772;
    public static final int action_container = 2131230773;
    public static final int action_context_bar = 2131230774;
    public static final int action_divider = 2131230775;
    public static final int action_image = 2131230776;
    public static final int action_menu_divider = 2131230777;
    public static final int action_menu_presenter = 2131230778;
    public static final int action_mode_bar = 2131230779;
    public static final int action_mode_bar_stub = 2131230780;
    public static final int action_mode_close_button = 2131230781;
    public static final int action_text = 2131230782;
    public static final int actions = 2131230784;
    public static final int activity_chooser_view_content = 2131230785;
    public static final int add = 2131230786;
    /**
     * Names mix camelCase and snake_case and are used exactly as written. Renaming one means
     * changing every reference in step, because callers write the name, not the number.
     */
    public static final int alertTitle = 2131230788;
    public static final int async = 2131230791;
    public static final int auto = 2131230792;
    public static final int blocking = 2131230803;
    public static final int bottom = 2131230805;
    public static final int buttonPanel = 2131230815;
    public static final int center = 2131230820;
    public static final int checkbox = 2131230825;
    public static final int checked = 2131230826;
    public static final int chronometer = 2131230827;
    public static final int container = 2131230842;
    public static final int content = 2131230843;
    public static final int contentPanel = 2131230844;
    public static final int coordinator = 2131230845;
    public static final int custom = 2131230848;
    public static final int customPanel = 2131230849;
    public static final int decor_content_parent = 2131230850;
    public static final int default_activity_button = 2131230851;
    public static final int design_bottom_sheet = 2131230852;
    public static final int design_menu_item_action_area = 2131230853;
    public static final int design_menu_item_action_area_stub = 2131230854;
    public static final int design_menu_item_text = 2131230855;
    public static final int design_navigation_view = 2131230856;
    public static final int dialog_button = 2131230857;
    public static final int edit_query = 2131230865;
    public static final int end = 2131230882;
    public static final int expand_activities_button = 2131230922;
    public static final int expanded_menu = 2131230923;
    public static final int fill = 2131230924;
    public static final int filled = 2131230927;
    public static final int fixed = 2131230929;
    public static final int forever = 2131230941;
    public static final int ghost_view = 2131230945;
    public static final int gone = 2131230947;
    public static final int group_divider = 2131230951;
    public static final int home = 2131230953;
    public static final int icon = 2131230956;
    public static final int icon_group = 2131230957;
    public static final int image = 2131230960;
    public static final int info = 2131230979;
    public static final int invisible = 2131230980;
    public static final int italic = 2131230981;
    public static final int item_touch_helper_previous_elevation = 2131230982;
    public static final int labeled = 2131231020;
    public static final int largeLabel = 2131231021;
    public static final int left = 2131231024;
    public static final int line1 = 2131231029;
    public static final int line3 = 2131231030;
    public static final int listMode = 2131231049;
    public static final int list_item = 2131231050;
    /**
     * mTvFootMore holds 2131231094, yet the next line, mLlFootView, holds 2131231092. At this
     * point source order does not follow value order, so code that needs these constants sorted by
     * value must sort them itself.
     */
    public static final int mTvFootMore = 2131231094;
    public static final int mLlFootView = 2131231092;
    public static final int masked = 2131231097;
    public static final int message = 2131231100;
    public static final int mini = 2131231102;
    public static final int mtrl_child_content_container = 2131231104;
    public static final int mtrl_internal_children_alpha_tag = 2131231105;
    public static final int multiply = 2131231106;
    public static final int navigation_header_container = 2131231107;
    public static final int none = 2131231109;
    public static final int normal = 2131231110;
    public static final int notification_background = 2131231111;
    public static final int notification_main_column = 2131231112;
    public static final int notification_main_column_container = 2131231113;
    public static final int off = 2131231114;
    public static final int on = 2131231115;
    public static final int outline = 2131231117;
    public static final int packed = 2131231118;
    public static final int parallax = 2131231120;
    public static final int parent = 2131231121;
    public static final int parentPanel = 2131231122;
    public static final int parent_matrix = 2131231123;
    public static final int percent = 2131231125;
    public static final int pin = 2131231126;
    public static final int progress = 2131231128;
    public static final int progress_circular = 2131231133;
    public static final int progress_horizontal = 2131231134;
    public static final int radio = 2131231145;
    /**
     * Values stay sparse through this stretch: recycler_layout at 2131231165 is twenty above radio
     * at 2131231145. Inserting a new constant means choosing a value not already taken by checking
     * the whole list, not only the neighbouring lines.
     */
    public static final int recycler_layout = 2131231165;
    public static final int right = 2131231185;
    public static final int right_icon = 2131231188;
    public static final int right_side = 2131231189;
    public static final int root_view = 2131231207;
    public static final int save_image_matrix = 2131231214;
    public static final int save_non_transition_alpha = 2131231215;
    public static final int save_scale_type = 2131231216;
    public static final int screen = 2131231219;
    public static final int scrollIndicatorDown = 2131231221;
    public static final int scrollIndicatorUp = 2131231222;
    public static final int scrollView = 2131231223;
    public static final int scrollable = 2131231224;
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
    public static final int selected = 2131231236;
    public static final int shortcut = 2131231238;
    public static final int smallLabel = 2131231243;
    public static final int snackbar_action = 2131231244;
    public static final int snackbar_text = 2131231245;
    public static final int spacer = 2131231250;
    public static final int split_action_bar = 2131231252;
    public static final int spread = 2131231253;
    public static final int spread_inside = 2131231254;
    public static final int src_atop = 2131231255;
    public static final int src_in = 2131231256;
    public static final int src_over = 2131231257;
    public static final int start = 2131231259;
    public static final int status_bar_id = 2131231262;
    public static final int stretch = 2131231264;
    public static final int submenuarrow = 2131231265;
    public static final int submit_area = 2131231266;
    public static final int tabMode = 2131231270;
    /**
     * The eight tag_ names take the consecutive values 2131231272 through 2131231279, in the same
     * alphabetical order as their declarations.
     */
    public static final int tag_accessibility_actions = 2131231272;
    public static final int tag_accessibility_clickable_spans = 2131231273;
    public static final int tag_accessibility_heading = 2131231274;
    public static final int tag_accessibility_pane_title = 2131231275;
    public static final int tag_screen_reader_focusable = 2131231276;
    public static final int tag_transition_group = 2131231277;
    public static final int tag_unhandled_key_event_manager = 2131231278;
    public static final int tag_unhandled_key_listeners = 2131231279;
    /**
     * text and text2 are adjacent at 2131231280 and 2131231281 but are independent constants;
     * nothing ties one to the other.
     */
    public static final int text = 2131231280;
    public static final int text2 = 2131231281;
    public static final int textSpacerNoButtons = 2131231282;
    public static final int textSpacerNoTitle = 2131231283;
    public static final int text_input_password_toggle = 2131231285;
    public static final int textinput_counter = 2131231289;
    public static final int textinput_error = 2131231290;
    public static final int textinput_helper_text = 2131231291;
    public static final int time = 2131231295;
    public static final int title = 2131231296;
    public static final int titleDividerNoCustom = 2131231297;
    public static final int title_bar_right = 2131231298;
    public static final int title_template = 2131231299;
    public static final int toast_layout = 2131231301;
    public static final int tool_bar = 2131231302;
    public static final int top = 2131231304;
    public static final int topPanel = 2131231305;
    public static final int touch_outside = 2131231307;
    public static final int transition_current_scene = 2131231308;
    public static final int transition_layout_save = 2131231309;
    public static final int transition_position = 2131231310;
    public static final int transition_scene_layoutid_cache = 2131231311;
    public static final int transition_transform = 2131231312;
    /**
     * tv, tvText, tv_btn and tv_content share a prefix but hold separate values (2131231314,
     * 2131231316, 2131231330 and 2131231343). A reference to one is never a reference to another.
     */
    public static final int tv = 2131231314;
    public static final int tvText = 2131231316;
    public static final int tv_btn = 2131231330;
    public static final int tv_content = 2131231343;
    public static final int unchecked = 2131231446;
    public static final int uniform = 2131231447;
    public static final int unlabeled = 2131231448;
    public static final int up = 2131231449;
    public static final int view_offset_helper = 2131231459;
    public static final int visible = 2131231464;
    public static final int wrap = 2131231473;
    /**
     * This is the largest value in the class. All values lie between 2131230732 and 2131231474,
     * below Integer.MAX_VALUE of 2147483647, so each fits in an int; a literal above that limit
     * would be rejected at compile time.
     */
    public static final int wrap_content = 2131231474;

}

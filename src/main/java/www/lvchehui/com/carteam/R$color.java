/*
 * Declares a fixed table of 435 named int constants, one per color name, whose values run without
 * gaps from 0x7f060000 to 0x7f0601b2 in the same order as the names. The class has no state, no
 * methods and no required call order: a caller reads a field by name and passes the int along.
 * Each field is a static final int set from a constant, so Java treats it as a compile-time
 * constant and copies the number into every class that reads it. A value changed here therefore
 * reaches a caller only after that caller is compiled again.
 */
package www.lvchehui.com.carteam;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside. Its fields can only be reached statically, for example R$color.white,
 * which yields 0x7f0601aa. Two rules hold across every field below: each value is exactly one more
 * than the value above it, and the names are sorted by raw character code rather than
 * alphabetically without regard to case.
 */
public final class R$color {
    /**
     * Names are compared by character code, so 'E' (0x45) sorts before every lowercase letter and
     * this entry takes offset 0, value 0x7f060000, ahead of all names starting with 'a'. The
     * characters in the name have no link to the number it holds.
     */
    public static final int E3F7FF = 0x7f060000;
    public static final int FFF0BD = 0x7f060001;
    /**
     * The N_ run has 11 entries, 0x7f060002 through 0x7f06000c. '_' is 0x5F, which falls after the
     * uppercase letters but before the lowercase ones, so this run comes after FFF0BD and before
     * every abc_ name.
     */
    public static final int N_defaultLunarTextColor = 0x7f060002;
    public static final int N_defaultSolarTextColor = 0x7f060003;
    public static final int N_holidayTextColor = 0x7f060004;
    public static final int N_hollowCircleColor = 0x7f060005;
    public static final int N_pointColor = 0x7f060006;
    public static final int N_solidCircleColor = 0x7f060007;
    public static final int N_stretchTextColor = 0x7f060008;
    public static final int N_todayCheckedColor = 0x7f060009;
    public static final int N_todaySolarUnCheckedTextColor = 0x7f06000a;
    /**
     * N_white (0x7f06000b) and white (0x7f0601aa) are separate ids, as are bgColorWhite and
     * textColorWhite. A similar name never means a shared value, so swapping one name for another
     * changes which entry a caller refers to.
     */
    public static final int N_white = 0x7f06000b;
    public static final int N_workdayTextColor = 0x7f06000c;
    /**
     * The abc_ run starts at offset 0x0d = 13, which is exactly the two uppercase-led names plus
     * the 11 N_ names above it. That count checks the gap-free numbering: every offset equals the
     * number of names that sort before it.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000d;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f06000e;
    public static final int abc_btn_colored_borderless_text_material = 0x7f06000f;
    public static final int abc_btn_colored_text_material = 0x7f060010;
    public static final int abc_color_highlight_material = 0x7f060011;
    public static final int abc_hint_foreground_material_dark = 0x7f060012;
    public static final int abc_hint_foreground_material_light = 0x7f060013;
    public static final int abc_input_method_navigation_guard = 0x7f060014;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060015;
    public static final int abc_primary_text_disable_only_material_light = 0x7f060016;
    public static final int abc_primary_text_material_dark = 0x7f060017;
    public static final int abc_primary_text_material_light = 0x7f060018;
    public static final int abc_search_url_text = 0x7f060019;
    public static final int abc_search_url_text_normal = 0x7f06001a;
    public static final int abc_search_url_text_pressed = 0x7f06001b;
    public static final int abc_search_url_text_selected = 0x7f06001c;
    public static final int abc_secondary_text_material_dark = 0x7f06001d;
    public static final int abc_secondary_text_material_light = 0x7f06001e;
    public static final int abc_tint_btn_checkable = 0x7f06001f;
    public static final int abc_tint_default = 0x7f060020;
    public static final int abc_tint_edittext = 0x7f060021;
    public static final int abc_tint_seek_thumb = 0x7f060022;
    public static final int abc_tint_spinner = 0x7f060023;
    public static final int abc_tint_switch_track = 0x7f060024;
    public static final int accent_material_dark = 0x7f060025;
    public static final int accent_material_light = 0x7f060026;
    public static final int actionsheet_blue = 0x7f060027;
    public static final int actionsheet_gray = 0x7f060028;
    public static final int alabaster = 0x7f060029;
    public static final int alertdialog_line = 0x7f06002a;
    /**
     * Comparison is character by character, so alpha_black_05 comes before alpha_black_50 because
     * '0' is less than '5' at the first position where the names differ.
     */
    public static final int alpha_black_05 = 0x7f06002b;
    public static final int alpha_black_50 = 0x7f06002c;
    public static final int alpha_blue = 0x7f06002d;
    public static final int alpha_grey_50 = 0x7f06002e;
    public static final int alpha_white_30 = 0x7f06002f;
    public static final int alto = 0x7f060030;
    public static final int amaranth = 0x7f060031;
    public static final int anakiwa = 0x7f060032;
    public static final int apple = 0x7f060033;
    public static final int athens_gray = 0x7f060034;
    public static final int audit = 0x7f060035;
    public static final int background_floating_material_dark = 0x7f060036;
    public static final int background_floating_material_light = 0x7f060037;
    public static final int background_material_dark = 0x7f060038;
    public static final int background_material_light = 0x7f060039;
    public static final int bar_grey = 0x7f06003a;
    public static final int bar_grey_90 = 0x7f06003b;
    /**
     * bgColorBlue through bgColorYellow all come before bg_gray, because the 'C' after "bg" (0x43)
     * is less than '_' (0x5F). Case and punctuation decide placement, not the words the names
     * spell.
     */
    public static final int bgColorBlue = 0x7f06003c;
    public static final int bgColorGray = 0x7f06003d;
    public static final int bgColorGreen = 0x7f06003e;
    public static final int bgColorGrey = 0x7f06003f;
    public static final int bgColorLightBlue = 0x7f060040;
    public static final int bgColorLightYellow = 0x7f060041;
    public static final int bgColorLoadingDialog = 0x7f060042;
    public static final int bgColorLoadingProgressBar = 0x7f060043;
    public static final int bgColorRed = 0x7f060044;
    public static final int bgColorThinBlue = 0x7f060045;
    public static final int bgColorWarn = 0x7f060046;
    public static final int bgColorWhite = 0x7f060047;
    public static final int bgColorYellow = 0x7f060048;
    public static final int bg_gray = 0x7f060049;
    /**
     * When one name is a prefix of another, the shorter name comes first. Here black (0x7f06004a)
     * precedes black_overlay, and blue, two lines below, precedes blue_des.
     */
    public static final int black = 0x7f06004a;
    public static final int black_overlay = 0x7f06004b;
    public static final int blue = 0x7f06004c;
    public static final int blue_des = 0x7f06004d;
    public static final int blue_f3 = 0x7f06004e;
    public static final int blue_f7 = 0x7f06004f;
    public static final int blue_ff = 0x7f060050;
    public static final int borderColorGrey = 0x7f060051;
    public static final int borderColorRed = 0x7f060052;
    public static final int bright_foreground_disabled_material_dark = 0x7f060053;
    public static final int bright_foreground_disabled_material_light = 0x7f060054;
    public static final int bright_foreground_inverse_material_dark = 0x7f060055;
    public static final int bright_foreground_inverse_material_light = 0x7f060056;
    public static final int bright_foreground_material_dark = 0x7f060057;
    public static final int bright_foreground_material_light = 0x7f060058;
    public static final int button_material_dark = 0x7f060059;
    public static final int button_material_light = 0x7f06005a;
    public static final int cardview_dark_background = 0x7f06005b;
    public static final int cardview_light_background = 0x7f06005c;
    public static final int cardview_shadow_end_color = 0x7f06005d;
    public static final int cardview_shadow_start_color = 0x7f06005e;
    public static final int carnation = 0x7f06005f;
    public static final int carolina_blue = 0x7f060060;
    public static final int catskill_white = 0x7f060061;
    public static final int char_bg = 0x7f060062;
    public static final int cod_gray = 0x7f060063;
    public static final int cold_blue = 0x7f060064;
    /**
     * Every colorX name, from colorAccent through colorXbc (0x7f060065 to 0x7f060070), sorts
     * before the color_ names. Uppercase letters 0x41 to 0x5A are all below '_' at 0x5F.
     */
    public static final int colorAccent = 0x7f060065;
    public static final int colorInner = 0x7f060066;
    public static final int colorOuter = 0x7f060067;
    public static final int colorPrimary = 0x7f060068;
    public static final int colorPrimaryDark = 0x7f060069;
    /**
     * The six colorVehicle constants, 0x7f06006a through 0x7f06006f, are distinct compile-time
     * constants. That lets them serve together as case labels in one switch without a
     * duplicate-label error.
     */
    public static final int colorVehicleBusy = 0x7f06006a;
    public static final int colorVehicleEmpty = 0x7f06006b;
    public static final int colorVehicleNotBusy = 0x7f06006c;
    public static final int colorVehicleRepair = 0x7f06006d;
    public static final int colorVehicleReserve = 0x7f06006e;
    public static final int colorVehicleVacate = 0x7f06006f;
    public static final int colorXbc = 0x7f060070;
    /**
     * After "color_", digits (0x30 to 0x39) sort before uppercase letters, and uppercase letters
     * sort before lowercase ones. So color_03B0AE, color_32B16C, color_4d and color_9D4BE6 come
     * first, then color_DAEEA7 and color_E1E7Ef, then color_black_gray.
     */
    public static final int color_03B0AE = 0x7f060071;
    public static final int color_32B16C = 0x7f060072;
    public static final int color_4d = 0x7f060073;
    public static final int color_53 = 0x7f060074;
    public static final int color_69 = 0x7f060075;
    public static final int color_9D4BE6 = 0x7f060076;
    public static final int color_DAEEA7 = 0x7f060077;
    public static final int color_E1E7Ef = 0x7f060078;
    public static final int color_black_gray = 0x7f060079;
    public static final int color_block_bg = 0x7f06007a;
    public static final int color_count_down_number = 0x7f06007b;
    public static final int color_counts_bg = 0x7f06007c;
    public static final int color_f0 = 0x7f06007d;
    public static final int color_f2 = 0x7f06007e;
    public static final int color_fa = 0x7f06007f;
    public static final int color_grey_red = 0x7f060080;
    public static final int color_grey_white = 0x7f060081;
    public static final int color_orange = 0x7f060082;
    public static final int color_red_black = 0x7f060083;
    public static final int color_red_grey = 0x7f060084;
    public static final int color_spinner_bg = 0x7f060085;
    /**
     * The common_ run holds 11 consecutive ids, 0x7f060086 through 0x7f060090. Its _dark and
     * _light subsets each list the bare name first, then the suffixed names in character order.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f060086;
    public static final int common_google_signin_btn_text_dark_default = 0x7f060087;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f060088;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f060089;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f06008a;
    public static final int common_google_signin_btn_text_light = 0x7f06008b;
    public static final int common_google_signin_btn_text_light_default = 0x7f06008c;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f06008d;
    public static final int common_google_signin_btn_text_light_focused = 0x7f06008e;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f06008f;
    public static final int common_google_signin_btn_tint = 0x7f060090;
    public static final int concrete = 0x7f060091;
    public static final int coral = 0x7f060092;
    public static final int cornflower = 0x7f060093;
    public static final int crop__button_bar = 0x7f060094;
    public static final int crop__button_text = 0x7f060095;
    public static final int crop__selector_focused = 0x7f060096;
    public static final int crop__selector_pressed = 0x7f060097;
    public static final int customer_car = 0x7f060098;
    public static final int customer_car_txt = 0x7f060099;
    public static final int customer_temp = 0x7f06009a;
    public static final int customer_temp_txt = 0x7f06009b;
    public static final int customer_unit = 0x7f06009c;
    public static final int customer_unit_txt = 0x7f06009d;
    public static final int dark_blue = 0x7f06009e;
    public static final int dark_grey = 0x7f06009f;
    public static final int deep_blue = 0x7f0600a0;
    public static final int deep_brown = 0x7f0600a1;
    public static final int deeper_blue = 0x7f0600a2;
    /**
     * The design_ run covers 13 ids, 0x7f0600a3 through 0x7f0600af. Its design_fab_ entries stay
     * adjacent because they share a prefix, and within that group shadow_ sorts before stroke_.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f0600a3;
    public static final int design_default_color_primary = 0x7f0600a4;
    public static final int design_default_color_primary_dark = 0x7f0600a5;
    public static final int design_error = 0x7f0600a6;
    public static final int design_fab_shadow_end_color = 0x7f0600a7;
    public static final int design_fab_shadow_mid_color = 0x7f0600a8;
    public static final int design_fab_shadow_start_color = 0x7f0600a9;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600aa;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600ab;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600ac;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600ad;
    public static final int design_snackbar_background_color = 0x7f0600ae;
    public static final int design_tint_password_toggle = 0x7f0600af;
    public static final int dialog_bg = 0x7f0600b0;
    public static final int dim_foreground_disabled_material_dark = 0x7f0600b1;
    public static final int dim_foreground_disabled_material_light = 0x7f0600b2;
    public static final int dim_foreground_material_dark = 0x7f0600b3;
    public static final int dim_foreground_material_light = 0x7f0600b4;
    public static final int dividerColorDefault = 0x7f0600b5;
    public static final int dividerColorLight = 0x7f0600b6;
    public static final int dividerColorLightBlue = 0x7f0600b7;
    public static final int dusty_gray = 0x7f0600b8;
    public static final int e9 = 0x7f0600b9;
    public static final int edt_gray = 0x7f0600ba;
    public static final int efefef = 0x7f0600bb;
    /**
     * Numeric suffixes sort as text, so gray_1 (0xbc) comes before gray_10 (0xbd), which comes
     * before gray_7 (0xbe). A new gray_2 placed in this order would fall between gray_10 and
     * gray_7.
     */
    public static final int emui_color_gray_1 = 0x7f0600bc;
    public static final int emui_color_gray_10 = 0x7f0600bd;
    public static final int emui_color_gray_7 = 0x7f0600be;
    public static final int error_color_material_dark = 0x7f0600bf;
    public static final int error_color_material_light = 0x7f0600c0;
    public static final int eval_score1_color = 0x7f0600c1;
    public static final int eval_score2_color = 0x7f0600c2;
    public static final int eval_score3_color = 0x7f0600c3;
    public static final int eval_score_desc1_color = 0x7f0600c4;
    public static final int eval_score_desc2_color = 0x7f0600c5;
    public static final int eval_score_desc3_color = 0x7f0600c6;
    public static final int eval_web_title1_color = 0x7f0600c7;
    public static final int eval_web_title2_color = 0x7f0600c8;
    public static final int eval_web_title3_color = 0x7f0600c9;
    public static final int fb2850 = 0x7f0600ca;
    public static final int fc_f6 = 0x7f0600cb;
    public static final int fc_gray = 0x7f0600cc;
    public static final int fc_head = 0x7f0600cd;
    public static final int fc_light_blue = 0x7f0600ce;
    public static final int fc_orange = 0x7f0600cf;
    public static final int fc_pop_bg = 0x7f0600d0;
    public static final int fc_red = 0x7f0600d1;
    public static final int fc_red_dray = 0x7f0600d2;
    public static final int fc_sharegolder_blue_b9 = 0x7f0600d3;
    public static final int fc_sharegolder_blue_bg = 0x7f0600d4;
    public static final int fc_shareholder = 0x7f0600d5;
    public static final int fc_shareholder_blue = 0x7f0600d6;
    public static final int fc_shareholder_gray = 0x7f0600d7;
    public static final int foreground_material_dark = 0x7f0600d8;
    public static final int foreground_material_light = 0x7f0600d9;
    public static final int forget_gray = 0x7f0600da;
    public static final int forget_pwd = 0x7f0600db;
    public static final int french_pass = 0x7f0600dc;
    public static final int gallery = 0x7f0600dd;
    public static final int gradientBlueEnd = 0x7f0600de;
    public static final int gradientBlueStart = 0x7f0600df;
    public static final int gray = 0x7f0600e0;
    public static final int gray_b5 = 0x7f0600e1;
    public static final int gray_blue = 0x7f0600e2;
    public static final int gray_dark_blue = 0x7f0600e3;
    public static final int grey = 0x7f0600e4;
    public static final int heather = 0x7f0600e5;
    public static final int highlighted_text_material_dark = 0x7f0600e6;
    public static final int highlighted_text_material_light = 0x7f0600e7;
    public static final int image_overlay_false = 0x7f0600e8;
    public static final int image_overlay_true = 0x7f0600e9;
    public static final int index_badge_gray = 0x7f0600ea;
    public static final int index_light_blue = 0x7f0600eb;
    public static final int index_line_e3 = 0x7f0600ec;
    public static final int index_red_badge = 0x7f0600ed;
    public static final int item_list_press = 0x7f0600ee;
    public static final int light_blue = 0x7f0600ef;
    public static final int light_green = 0x7f0600f0;
    public static final int light_red = 0x7f0600f1;
    public static final int light_yellow = 0x7f0600f2;
    public static final int lighter_blue = 0x7f0600f3;
    public static final int lily_white = 0x7f0600f4;
    public static final int line = 0x7f0600f5;
    public static final int line_color = 0x7f0600f6;
    public static final int line_dark = 0x7f0600f7;
    public static final int link_water = 0x7f0600f8;
    public static final int load_bg = 0x7f0600f9;
    public static final int mabel = 0x7f0600fa;
    public static final int material_blue_grey_800 = 0x7f0600fb;
    public static final int material_blue_grey_900 = 0x7f0600fc;
    public static final int material_blue_grey_950 = 0x7f0600fd;
    public static final int material_deep_teal_200 = 0x7f0600fe;
    public static final int material_deep_teal_500 = 0x7f0600ff;
    /**
     * The same text ordering puts material_grey_50 (0x7f060102) after material_grey_300 and before
     * material_grey_600. Numeric order of the suffixes would put it first.
     */
    public static final int material_grey_100 = 0x7f060100;
    public static final int material_grey_300 = 0x7f060101;
    public static final int material_grey_50 = 0x7f060102;
    public static final int material_grey_600 = 0x7f060103;
    public static final int material_grey_800 = 0x7f060104;
    public static final int material_grey_850 = 0x7f060105;
    public static final int material_grey_900 = 0x7f060106;
    public static final int medium_light_blue = 0x7f060107;
    public static final int medium_purple = 0x7f060108;
    public static final int mercury = 0x7f060109;
    public static final int moneyRed = 0x7f06010a;
    public static final int mountain_meadow = 0x7f06010b;
    /**
     * The mtrl_ run fills 0x7f06010c through 0x7f060125, 26 ids. Its subgroups (bottom_nav, btn,
     * chip, fab, scrim, tabs, text, textinput) follow the character order of the text after
     * "mtrl_".
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f06010c;
    public static final int mtrl_bottom_nav_item_tint = 0x7f06010d;
    public static final int mtrl_btn_bg_color_disabled = 0x7f06010e;
    public static final int mtrl_btn_bg_color_selector = 0x7f06010f;
    public static final int mtrl_btn_ripple_color = 0x7f060110;
    public static final int mtrl_btn_stroke_color_selector = 0x7f060111;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060112;
    public static final int mtrl_btn_text_color_disabled = 0x7f060113;
    public static final int mtrl_btn_text_color_selector = 0x7f060114;
    public static final int mtrl_btn_transparent_bg_color = 0x7f060115;
    public static final int mtrl_chip_background_color = 0x7f060116;
    public static final int mtrl_chip_close_icon_tint = 0x7f060117;
    public static final int mtrl_chip_ripple_color = 0x7f060118;
    public static final int mtrl_chip_text_color = 0x7f060119;
    public static final int mtrl_fab_ripple_color = 0x7f06011a;
    public static final int mtrl_scrim_color = 0x7f06011b;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f06011c;
    public static final int mtrl_tabs_icon_color_selector = 0x7f06011d;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06011e;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06011f;
    public static final int mtrl_tabs_ripple_color = 0x7f060120;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060121;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060122;
    public static final int mtrl_textinput_disabled_color = 0x7f060123;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060124;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060125;
    /**
     * The multiple_image_select_ run covers 11 ids, 0x7f060126 through 0x7f060130. Within it,
     * uppercase-led suffixes such as imageSelectBackground sort by their first lowercase character
     * after the underscore, like any other name.
     */
    public static final int multiple_image_select_accent = 0x7f060126;
    public static final int multiple_image_select_albumTextBackground = 0x7f060127;
    public static final int multiple_image_select_buttonText = 0x7f060128;
    public static final int multiple_image_select_divider = 0x7f060129;
    public static final int multiple_image_select_imageSelectBackground = 0x7f06012a;
    public static final int multiple_image_select_primary = 0x7f06012b;
    public static final int multiple_image_select_primaryDark = 0x7f06012c;
    public static final int multiple_image_select_primaryLight = 0x7f06012d;
    public static final int multiple_image_select_primaryText = 0x7f06012e;
    public static final int multiple_image_select_secondaryText = 0x7f06012f;
    public static final int multiple_image_select_toolbarPrimaryText = 0x7f060130;
    public static final int my_sin = 0x7f060131;
    public static final int mystic = 0x7f060132;
    public static final int navigationBarColor = 0x7f060133;
    public static final int notification_action_color_filter = 0x7f060134;
    public static final int notification_icon_bg_color = 0x7f060135;
    public static final int notification_material_background_media_default_color = 0x7f060136;
    public static final int ocean_green = 0x7f060137;
    public static final int onahau = 0x7f060138;
    public static final int order_green = 0x7f060139;
    public static final int pale_grey = 0x7f06013a;
    public static final int picture_list_text_color = 0x7f06013b;
    public static final int picture_preview_text_color = 0x7f06013c;
    public static final int pinkish_grey = 0x7f06013d;
    public static final int polar = 0x7f06013e;
    public static final int portafino = 0x7f06013f;
    public static final int primary_dark_material_dark = 0x7f060140;
    public static final int primary_dark_material_light = 0x7f060141;
    public static final int primary_material_dark = 0x7f060142;
    public static final int primary_material_light = 0x7f060143;
    public static final int primary_text_default_material_dark = 0x7f060144;
    public static final int primary_text_default_material_light = 0x7f060145;
    public static final int primary_text_disabled_material_dark = 0x7f060146;
    public static final int primary_text_disabled_material_light = 0x7f060147;
    public static final int pwd_c4 = 0x7f060148;
    public static final int quote_6e = 0x7f060149;
    public static final int quote_b7 = 0x7f06014a;
    public static final int quote_blue = 0x7f06014b;
    public static final int quote_c0 = 0x7f06014c;
    public static final int quote_gary_point = 0x7f06014d;
    public static final int quote_white = 0x7f06014e;
    public static final int quote_white_e6 = 0x7f06014f;
    public static final int quote_white_light = 0x7f060150;
    public static final int radio_button_selected_color = 0x7f060151;
    public static final int radio_button_unselected_color = 0x7f060152;
    public static final int red = 0x7f060153;
    public static final int red_771 = 0x7f060154;
    public static final int ripple_material_dark = 0x7f060155;
    public static final int ripple_material_light = 0x7f060156;
    public static final int roster_view_bg = 0x7f060157;
    public static final int salmon = 0x7f060158;
    public static final int sandy_beach = 0x7f060159;
    public static final int scotch_mist = 0x7f06015a;
    public static final int secondary_text_default_material_dark = 0x7f06015b;
    public static final int secondary_text_default_material_light = 0x7f06015c;
    public static final int secondary_text_disabled_material_dark = 0x7f06015d;
    public static final int secondary_text_disabled_material_light = 0x7f06015e;
    public static final int selago = 0x7f06015f;
    /**
     * select_change_clarity_color comes before every selector_ name. "select" is shared, and the
     * next character, '_' (0x5F), is less than 'o' (0x6F).
     */
    public static final int select_change_clarity_color = 0x7f060160;
    /**
     * The selector_ run fills 0x7f060161 through 0x7f06016c, twelve ids, ordered by the full text
     * after "selector_": black_, blue_, default_, dusty_, gray_, grey_, red_, white_, yellow_.
     */
    public static final int selector_black_blue_red = 0x7f060161;
    public static final int selector_blue_to_gray = 0x7f060162;
    public static final int selector_blue_to_white = 0x7f060163;
    public static final int selector_default_to_hint = 0x7f060164;
    public static final int selector_dusty_gray_to_white = 0x7f060165;
    public static final int selector_gray_to_blue = 0x7f060166;
    public static final int selector_gray_to_default = 0x7f060167;
    public static final int selector_grey_to_white = 0x7f060168;
    public static final int selector_red_to_blue = 0x7f060169;
    public static final int selector_red_to_grey = 0x7f06016a;
    public static final int selector_white_to_grey = 0x7f06016b;
    public static final int selector_yellow_to_white = 0x7f06016c;
    public static final int service_title = 0x7f06016d;
    public static final int shamrock = 0x7f06016e;
    public static final int silver = 0x7f06016f;
    public static final int sky_blue = 0x7f060170;
    public static final int spinner_color = 0x7f060171;
    public static final int spinner_color_press = 0x7f060172;
    public static final int stock_not_involved_text = 0x7f060173;
    /**
     * The four swipe_refrsh_color ids are adjacent (0x7f060174 to 0x7f060177). Any name added
     * earlier in the order, with the gap-free numbering kept, would shift all four, so they should
     * be referred to by name and not reached by adding an offset to the first.
     */
    public static final int swipe_refrsh_color1 = 0x7f060174;
    public static final int swipe_refrsh_color2 = 0x7f060175;
    public static final int swipe_refrsh_color3 = 0x7f060176;
    public static final int swipe_refrsh_color4 = 0x7f060177;
    public static final int switch_thumb_disabled_material_dark = 0x7f060178;
    public static final int switch_thumb_disabled_material_light = 0x7f060179;
    public static final int switch_thumb_material_dark = 0x7f06017a;
    public static final int switch_thumb_material_light = 0x7f06017b;
    public static final int switch_thumb_normal_material_dark = 0x7f06017c;
    public static final int switch_thumb_normal_material_light = 0x7f06017d;
    public static final int tab_color_false = 0x7f06017e;
    public static final int tab_color_true = 0x7f06017f;
    /**
     * The textColor run holds 11 ids, 0x7f060180 through 0x7f06018a. textColorPrimary, at
     * 0x7f060187, sits between textColorLightBlue and textColorRed because 'P' sorts between 'L'
     * and 'R'.
     */
    public static final int textColorBlue = 0x7f060180;
    public static final int textColorDefault = 0x7f060181;
    public static final int textColorGray = 0x7f060182;
    public static final int textColorGreen = 0x7f060183;
    public static final int textColorGrey = 0x7f060184;
    public static final int textColorHint = 0x7f060185;
    public static final int textColorLightBlue = 0x7f060186;
    public static final int textColorPrimary = 0x7f060187;
    public static final int textColorRed = 0x7f060188;
    public static final int textColorWhite = 0x7f060189;
    public static final int textColorYellow = 0x7f06018a;
    public static final int title_column_color = 0x7f06018b;
    public static final int tooltip_background_dark = 0x7f06018c;
    public static final int tooltip_background_light = 0x7f06018d;
    /**
     * Worked offset: 0x7f06018e minus 0x7f060000 is 0x18e, which is 398. So transparent is the
     * 399th constant, with 398 names sorted before it.
     */
    public static final int transparent = 0x7f06018e;
    public static final int transparent_db = 0x7f06018f;
    public static final int transparent_white = 0x7f060190;
    /**
     * The ucrop_ run spans 15 ids, 0x7f060191 through 0x7f06019f. The last one,
     * ucrop_scale_text_view_selector, comes after every ucrop_color_ name because 's' sorts after
     * 'c'.
     */
    public static final int ucrop_color_crop_background = 0x7f060191;
    public static final int ucrop_color_default_crop_frame = 0x7f060192;
    public static final int ucrop_color_default_crop_grid = 0x7f060193;
    public static final int ucrop_color_default_dimmed = 0x7f060194;
    public static final int ucrop_color_default_logo = 0x7f060195;
    public static final int ucrop_color_grey = 0x7f060196;
    public static final int ucrop_color_progress_wheel_line = 0x7f060197;
    public static final int ucrop_color_statusbar = 0x7f060198;
    public static final int ucrop_color_toolbar = 0x7f060199;
    public static final int ucrop_color_toolbar_widget = 0x7f06019a;
    public static final int ucrop_color_widget = 0x7f06019b;
    public static final int ucrop_color_widget_active = 0x7f06019c;
    public static final int ucrop_color_widget_background = 0x7f06019d;
    public static final int ucrop_color_widget_text = 0x7f06019e;
    public static final int ucrop_scale_text_view_selector = 0x7f06019f;
    /**
     * These three repeat the text-order pattern of the emui_ entries above: gray_1, gray_10,
     * gray_7 take 0x7f0601a0, 0x7f0601a1 and 0x7f0601a2.
     */
    public static final int upsdk_color_gray_1 = 0x7f0601a0;
    public static final int upsdk_color_gray_10 = 0x7f0601a1;
    public static final int upsdk_color_gray_7 = 0x7f0601a2;
    public static final int wallet_blue = 0x7f0601a3;
    public static final int wallet_blue_bz = 0x7f0601a4;
    public static final int wallet_blue_light = 0x7f0601a5;
    public static final int wallet_blues = 0x7f0601a6;
    public static final int wallet_red = 0x7f0601a7;
    public static final int warm_grey = 0x7f0601a8;
    public static final int warn_star = 0x7f0601a9;
    /**
     * Worked offset: 0x7f0601aa minus 0x7f060000 is 0x1aa, which is 426, so white is constant
     * number 427. white_f2 follows it directly at 0x7f0601ab, because the shorter prefix comes
     * first.
     */
    public static final int white = 0x7f0601aa;
    public static final int white_f2 = 0x7f0601ab;
    public static final int wild_sand = 0x7f0601ac;
    public static final int windowBackground = 0x7f0601ad;
    public static final int xbc_num_occupy = 0x7f0601ae;
    public static final int xbc_order_title = 0x7f0601af;
    public static final int xbc_quote_button = 0x7f0601b0;
    public static final int yellow = 0x7f0601b1;
    /**
     * This is the largest value, with offset 0x1b2 = 434, so the table has 435 entries. A name
     * that sorts after zircon would take 0x7f0601b3. A name that sorts earlier would, under the
     * gap-free rule, raise every value after its position by one.
     */
    public static final int zircon = 0x7f0601b2;

    /**
     * Hides the default public constructor so the class cannot be instantiated; every member is a
     * static constant and there is no per-instance state to create.
     */
    private R$color() {
    }
}

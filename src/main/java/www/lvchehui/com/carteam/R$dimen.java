/*
 * Holds one int constant per dimension resource, 396 in all, each of which is an ID that names a
 * size rather than the size itself. Callers pass a field such as N_calendarHeight or marginDefault
 * to the platform's resource lookup, for example Resources.getDimensionPixelSize, which returns
 * the actual length for the current device at runtime. The values run consecutively from
 * 0x7f070000 to 0x7f07018b in the same order as the fields. The fields are sorted by name in
 * character-code order, not case-insensitively. No state is shared and no call order is needed,
 * because the class only exposes constants and cannot be instantiated.
 */
package www.lvchehui.com.carteam;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated. The only use is reading static fields, for example R$dimen.dp_10. Because no pixel
 * value is stored here, code that needs a length must still resolve the ID through the platform's
 * resources.
 */
public final class R$dimen {
  /**
   * Each field is static final with a constant initializer, so javac copies its value into every
   * class that reads it. If a number here is edited without recompiling those classes, they keep
   * the old ID. The same copying lets any field serve as a case label in a switch. In decimal, the
   * first ID, 0x7f070000, is 2131165184, which is the form it takes in logs.
   */
  public static final int N_calendarHeight = 0x7f070000;

  public static final int N_checkedCircleRadius = 0x7f070001;

  public static final int N_checkedHollowCircleStroke = 0x7f070002;

  public static final int N_holidayWorkdayDistance = 0x7f070003;

  public static final int N_holidayWorkdayTextSize = 0x7f070004;

  public static final int N_lunarDistance = 0x7f070005;

  public static final int N_lunarTextSize = 0x7f070006;

  public static final int N_numberBackgroundTextSize = 0x7f070007;

  public static final int N_pointDistance = 0x7f070008;

  public static final int N_pointSize = 0x7f070009;

  public static final int N_solarTextSize = 0x7f07000a;

  public static final int N_stretchCalendarHeight = 0x7f07000b;

  public static final int N_stretchTextDistance = 0x7f07000c;

  /**
   * The N_ group ends here at offset 0x0d, so its 14 IDs span 0x7f070000 to 0x7f07000d, and the
   * next field starts at 0x0e.
   */
  public static final int N_stretchTextSize = 0x7f07000d;

  /**
   * This field follows the N_ group because sorting uses character codes: uppercase N is 0x4E and
   * lowercase a is 0x61. Inserting a new field in its sorted slot shifts every later ID by one if
   * the run is to stay consecutive. Any number stored elsewhere from an earlier build would then
   * point at a different entry.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f07000e;

  public static final int abc_action_bar_content_inset_with_nav = 0x7f07000f;

  public static final int abc_action_bar_default_height_material = 0x7f070010;

  public static final int abc_action_bar_default_padding_end_material = 0x7f070011;

  public static final int abc_action_bar_default_padding_start_material = 0x7f070012;

  public static final int abc_action_bar_elevation_material = 0x7f070013;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070014;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f070015;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f070016;

  public static final int abc_action_bar_stacked_max_height = 0x7f070017;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f070018;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070019;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07001a;

  public static final int abc_action_button_min_height_material = 0x7f07001b;

  public static final int abc_action_button_min_width_material = 0x7f07001c;

  public static final int abc_action_button_min_width_overflow_material = 0x7f07001d;

  public static final int abc_alert_dialog_button_bar_height = 0x7f07001e;

  public static final int abc_alert_dialog_button_dimen = 0x7f07001f;

  public static final int abc_button_inset_horizontal_material = 0x7f070020;

  public static final int abc_button_inset_vertical_material = 0x7f070021;

  public static final int abc_button_padding_horizontal_material = 0x7f070022;

  public static final int abc_button_padding_vertical_material = 0x7f070023;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f070024;

  public static final int abc_config_prefDialogWidth = 0x7f070025;

  public static final int abc_control_corner_material = 0x7f070026;

  public static final int abc_control_inset_material = 0x7f070027;

  public static final int abc_control_padding_material = 0x7f070028;

  public static final int abc_dialog_corner_radius_material = 0x7f070029;

  public static final int abc_dialog_fixed_height_major = 0x7f07002a;

  public static final int abc_dialog_fixed_height_minor = 0x7f07002b;

  public static final int abc_dialog_fixed_width_major = 0x7f07002c;

  public static final int abc_dialog_fixed_width_minor = 0x7f07002d;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07002e;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f07002f;

  public static final int abc_dialog_min_width_major = 0x7f070030;

  public static final int abc_dialog_min_width_minor = 0x7f070031;

  public static final int abc_dialog_padding_material = 0x7f070032;

  public static final int abc_dialog_padding_top_material = 0x7f070033;

  public static final int abc_dialog_title_divider_material = 0x7f070034;

  /**
   * Although the name mentions alpha, the field holds only an int ID, like every other field here.
   * Whatever fraction the resource carries is read at runtime, and treating 0x7f070035 itself as
   * an opacity would give a meaningless number.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f070035;

  public static final int abc_disabled_alpha_material_light = 0x7f070036;

  public static final int abc_dropdownitem_icon_width = 0x7f070037;

  public static final int abc_dropdownitem_text_padding_left = 0x7f070038;

  public static final int abc_dropdownitem_text_padding_right = 0x7f070039;

  public static final int abc_edit_text_inset_bottom_material = 0x7f07003a;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f07003b;

  public static final int abc_edit_text_inset_top_material = 0x7f07003c;

  public static final int abc_floating_window_z = 0x7f07003d;

  public static final int abc_list_item_padding_horizontal_material = 0x7f07003e;

  public static final int abc_panel_menu_list_width = 0x7f07003f;

  public static final int abc_progress_bar_height_material = 0x7f070040;

  public static final int abc_search_view_preferred_height = 0x7f070041;

  public static final int abc_search_view_preferred_width = 0x7f070042;

  public static final int abc_seekbar_track_background_height_material = 0x7f070043;

  public static final int abc_seekbar_track_progress_height_material = 0x7f070044;

  public static final int abc_select_dialog_padding_start_material = 0x7f070045;

  public static final int abc_switch_padding = 0x7f070046;

  public static final int abc_text_size_body_1_material = 0x7f070047;

  public static final int abc_text_size_body_2_material = 0x7f070048;

  public static final int abc_text_size_button_material = 0x7f070049;

  public static final int abc_text_size_caption_material = 0x7f07004a;

  public static final int abc_text_size_display_1_material = 0x7f07004b;

  public static final int abc_text_size_display_2_material = 0x7f07004c;

  public static final int abc_text_size_display_3_material = 0x7f07004d;

  public static final int abc_text_size_display_4_material = 0x7f07004e;

  public static final int abc_text_size_headline_material = 0x7f07004f;

  public static final int abc_text_size_large_material = 0x7f070050;

  public static final int abc_text_size_medium_material = 0x7f070051;

  public static final int abc_text_size_menu_header_material = 0x7f070052;

  public static final int abc_text_size_menu_material = 0x7f070053;

  public static final int abc_text_size_small_material = 0x7f070054;

  public static final int abc_text_size_subhead_material = 0x7f070055;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f070056;

  public static final int abc_text_size_title_material = 0x7f070057;

  public static final int abc_text_size_title_material_toolbar = 0x7f070058;

  /**
   * This field has offset 0x59, which is 89. The 89 fields above it, 14 in the N_ group and 75 in
   * the abc_ group, occupy offsets 0 to 88. The IDs carry no grouping beyond that count.
   */
  public static final int activity_horizontal_margin = 0x7f070059;

  public static final int activity_vertical_margin = 0x7f07005a;

  /**
   * The three card fields sit before cardview_compat_inset_shadow because uppercase C (0x43) sorts
   * below lowercase v (0x76). As a result, camelCase and underscore names that share a stem end up
   * in separate blocks.
   */
  public static final int cardCornerRadius = 0x7f07005b;

  public static final int cardMarginEnd = 0x7f07005c;

  public static final int cardMarginStart = 0x7f07005d;

  public static final int cardMarginTop = 0x7f07005e;

  public static final int cardview_compat_inset_shadow = 0x7f07005f;

  public static final int cardview_default_elevation = 0x7f070060;

  public static final int cardview_default_radius = 0x7f070061;

  public static final int compat_button_inset_horizontal_material = 0x7f070062;

  public static final int compat_button_inset_vertical_material = 0x7f070063;

  public static final int compat_button_padding_horizontal_material = 0x7f070064;

  public static final int compat_button_padding_vertical_material = 0x7f070065;

  public static final int compat_control_corner_material = 0x7f070066;

  public static final int compat_notification_large_icon_max_height = 0x7f070067;

  public static final int compat_notification_large_icon_max_width = 0x7f070068;

  public static final int crop__bar_height = 0x7f070069;

  /**
   * Every ID is a plain int, so the compiler accepts any field wherever another int is expected.
   * Passing def_height where a different dimension, or a non-resource int, was meant compiles
   * without complaint and only shows up at runtime.
   */
  public static final int def_height = 0x7f07006a;

  public static final int design_appbar_elevation = 0x7f07006b;

  public static final int design_bottom_navigation_active_item_max_width = 0x7f07006c;

  public static final int design_bottom_navigation_active_item_min_width = 0x7f07006d;

  public static final int design_bottom_navigation_active_text_size = 0x7f07006e;

  public static final int design_bottom_navigation_elevation = 0x7f07006f;

  public static final int design_bottom_navigation_height = 0x7f070070;

  public static final int design_bottom_navigation_icon_size = 0x7f070071;

  public static final int design_bottom_navigation_item_max_width = 0x7f070072;

  public static final int design_bottom_navigation_item_min_width = 0x7f070073;

  public static final int design_bottom_navigation_margin = 0x7f070074;

  public static final int design_bottom_navigation_shadow_height = 0x7f070075;

  public static final int design_bottom_navigation_text_size = 0x7f070076;

  public static final int design_bottom_sheet_modal_elevation = 0x7f070077;

  public static final int design_bottom_sheet_peek_height_min = 0x7f070078;

  public static final int design_fab_border_width = 0x7f070079;

  public static final int design_fab_elevation = 0x7f07007a;

  public static final int design_fab_image_size = 0x7f07007b;

  public static final int design_fab_size_mini = 0x7f07007c;

  public static final int design_fab_size_normal = 0x7f07007d;

  public static final int design_fab_translation_z_hovered_focused = 0x7f07007e;

  public static final int design_fab_translation_z_pressed = 0x7f07007f;

  public static final int design_navigation_elevation = 0x7f070080;

  public static final int design_navigation_icon_padding = 0x7f070081;

  public static final int design_navigation_icon_size = 0x7f070082;

  public static final int design_navigation_item_horizontal_padding = 0x7f070083;

  public static final int design_navigation_item_icon_padding = 0x7f070084;

  public static final int design_navigation_max_width = 0x7f070085;

  public static final int design_navigation_padding_bottom = 0x7f070086;

  public static final int design_navigation_separator_vertical_padding = 0x7f070087;

  public static final int design_snackbar_action_inline_max_width = 0x7f070088;

  public static final int design_snackbar_background_corner_radius = 0x7f070089;

  public static final int design_snackbar_elevation = 0x7f07008a;

  public static final int design_snackbar_extra_spacing_horizontal = 0x7f07008b;

  public static final int design_snackbar_max_width = 0x7f07008c;

  public static final int design_snackbar_min_width = 0x7f07008d;

  public static final int design_snackbar_padding_horizontal = 0x7f07008e;

  public static final int design_snackbar_padding_vertical = 0x7f07008f;

  public static final int design_snackbar_padding_vertical_2lines = 0x7f070090;

  public static final int design_snackbar_text_size = 0x7f070091;

  public static final int design_tab_max_width = 0x7f070092;

  public static final int design_tab_scrollable_min_width = 0x7f070093;

  public static final int design_tab_text_size = 0x7f070094;

  public static final int design_tab_text_size_2line = 0x7f070095;

  public static final int design_textinput_caption_translate_y = 0x7f070096;

  public static final int dialogRadiusDefault = 0x7f070097;

  /**
   * disabled_alpha_material_dark is a separate entry from abc_disabled_alpha_material_dark, with
   * ID 0x7f070098 against 0x7f070035. The two are not aliases in this class even though their
   * names overlap.
   */
  public static final int disabled_alpha_material_dark = 0x7f070098;

  public static final int disabled_alpha_material_light = 0x7f070099;

  public static final int dividerWidthDefault = 0x7f07009a;

  /**
   * Names are compared as strings, not numbers. So dp_10 (0x7f07009b) comes before dp_4
   * (0x7f07009c), which comes before dp_40 and dp_72. The digits in a name say nothing the code
   * here confirms about the size, which lives only in the resource the ID points to.
   */
  public static final int dp_10 = 0x7f07009b;

  public static final int dp_4 = 0x7f07009c;

  public static final int dp_40 = 0x7f07009d;

  public static final int dp_72 = 0x7f07009e;

  public static final int fastscroll_default_thickness = 0x7f07009f;

  public static final int fastscroll_margin = 0x7f0700a0;

  public static final int fastscroll_minimum_range = 0x7f0700a1;

  /**
   * heightBig, heightDefault and heightMedium come before height_big because uppercase B (0x42)
   * sorts below the underscore (0x5F). The camelCase and underscore families are distinct entries
   * with distinct IDs, so swapping one for the other in a caller changes which resource is read.
   */
  public static final int heightBig = 0x7f0700a2;

  public static final int heightDefault = 0x7f0700a3;

  public static final int heightMedium = 0x7f0700a4;

  public static final int height_big = 0x7f0700a5;

  public static final int height_bigger = 0x7f0700a6;

  public static final int height_biggest = 0x7f0700a7;

  public static final int height_large = 0x7f0700a8;

  public static final int height_large_x = 0x7f0700a9;

  public static final int height_larger = 0x7f0700aa;

  public static final int height_largest = 0x7f0700ab;

  public static final int height_line = 0x7f0700ac;

  public static final int height_medium = 0x7f0700ad;

  public static final int height_medium_less = 0x7f0700ae;

  public static final int height_medium_more = 0x7f0700af;

  public static final int height_min = 0x7f0700b0;

  public static final int height_small = 0x7f0700b1;

  public static final int height_smaller = 0x7f0700b2;

  public static final int height_smallest = 0x7f0700b3;

  public static final int highlight_alpha_material_colored = 0x7f0700b4;

  public static final int highlight_alpha_material_dark = 0x7f0700b5;

  public static final int highlight_alpha_material_light = 0x7f0700b6;

  public static final int hint_alpha_material_dark = 0x7f0700b7;

  public static final int hint_alpha_material_light = 0x7f0700b8;

  public static final int hint_pressed_alpha_material_dark = 0x7f0700b9;

  public static final int hint_pressed_alpha_material_light = 0x7f0700ba;

  public static final int iconHeightDefault = 0x7f0700bb;

  public static final int iconWidthDefault = 0x7f0700bc;

  public static final int itemMarginTop = 0x7f0700bd;

  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700be;

  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700bf;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700c0;

  public static final int layoutMarginBottom = 0x7f0700c1;

  public static final int layoutMarginEnd = 0x7f0700c2;

  public static final int layoutMarginStart = 0x7f0700c3;

  public static final int layoutMarginTop = 0x7f0700c4;

  public static final int lineSpaceDefault = 0x7f0700c5;

  /**
   * lineSpaceDefault sits above this field by the uppercase rule. line_height comes before
   * line_height_bold, and line_width before line_width_bold, because a name that is a whole prefix
   * of another sorts first. Related names therefore stay adjacent only when they share a full
   * prefix.
   */
  public static final int line_height = 0x7f0700c6;

  public static final int line_height_bold = 0x7f0700c7;

  public static final int line_width = 0x7f0700c8;

  public static final int line_width_bold = 0x7f0700c9;

  public static final int linearHeightDefault = 0x7f0700ca;

  public static final int linearHeightLarge = 0x7f0700cb;

  public static final int linearHeightMedium = 0x7f0700cc;

  public static final int linearHeightMin = 0x7f0700cd;

  /**
   * Two margin families follow each other: seven camelCase fields from marginDefault to
   * marginSmall at 0x7f0700ce to 0x7f0700d4, then twelve underscore fields from margin_big to
   * margin_top_height at 0x7f0700d5 to 0x7f0700e0.
   */
  public static final int marginDefault = 0x7f0700ce;

  public static final int marginLarge = 0x7f0700cf;

  public static final int marginMax = 0x7f0700d0;

  public static final int marginMaxBigger = 0x7f0700d1;

  public static final int marginMedium = 0x7f0700d2;

  public static final int marginMin = 0x7f0700d3;

  public static final int marginSmall = 0x7f0700d4;

  public static final int margin_big = 0x7f0700d5;

  public static final int margin_bigger = 0x7f0700d6;

  public static final int margin_biggest = 0x7f0700d7;

  public static final int margin_large = 0x7f0700d8;

  public static final int margin_larger = 0x7f0700d9;

  public static final int margin_largest = 0x7f0700da;

  public static final int margin_medium = 0x7f0700db;

  public static final int margin_small = 0x7f0700dc;

  public static final int margin_smaller = 0x7f0700dd;

  public static final int margin_smallest = 0x7f0700de;

  /**
   * margin_top precedes margin_top_height by the prefix rule, so appending a suffix to an existing
   * name places the new field directly after it, shifting every later ID.
   */
  public static final int margin_top = 0x7f0700df;

  public static final int margin_top_height = 0x7f0700e0;

  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0700e1;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0700e2;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0700e3;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0700e4;

  public static final int mtrl_bottomappbar_height = 0x7f0700e5;

  public static final int mtrl_btn_corner_radius = 0x7f0700e6;

  public static final int mtrl_btn_dialog_btn_min_width = 0x7f0700e7;

  public static final int mtrl_btn_disabled_elevation = 0x7f0700e8;

  public static final int mtrl_btn_disabled_z = 0x7f0700e9;

  public static final int mtrl_btn_elevation = 0x7f0700ea;

  public static final int mtrl_btn_focused_z = 0x7f0700eb;

  public static final int mtrl_btn_hovered_z = 0x7f0700ec;

  public static final int mtrl_btn_icon_btn_padding_left = 0x7f0700ed;

  public static final int mtrl_btn_icon_padding = 0x7f0700ee;

  public static final int mtrl_btn_inset = 0x7f0700ef;

  public static final int mtrl_btn_letter_spacing = 0x7f0700f0;

  public static final int mtrl_btn_padding_bottom = 0x7f0700f1;

  public static final int mtrl_btn_padding_left = 0x7f0700f2;

  public static final int mtrl_btn_padding_right = 0x7f0700f3;

  public static final int mtrl_btn_padding_top = 0x7f0700f4;

  public static final int mtrl_btn_pressed_z = 0x7f0700f5;

  public static final int mtrl_btn_stroke_size = 0x7f0700f6;

  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0700f7;

  public static final int mtrl_btn_text_btn_padding_left = 0x7f0700f8;

  public static final int mtrl_btn_text_btn_padding_right = 0x7f0700f9;

  public static final int mtrl_btn_text_size = 0x7f0700fa;

  public static final int mtrl_btn_z = 0x7f0700fb;

  public static final int mtrl_card_elevation = 0x7f0700fc;

  public static final int mtrl_card_spacing = 0x7f0700fd;

  public static final int mtrl_chip_pressed_translation_z = 0x7f0700fe;

  public static final int mtrl_chip_text_size = 0x7f0700ff;

  public static final int mtrl_fab_elevation = 0x7f070100;

  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070101;

  public static final int mtrl_fab_translation_z_pressed = 0x7f070102;

  public static final int mtrl_navigation_elevation = 0x7f070103;

  public static final int mtrl_navigation_item_horizontal_padding = 0x7f070104;

  public static final int mtrl_navigation_item_icon_padding = 0x7f070105;

  public static final int mtrl_snackbar_background_corner_radius = 0x7f070106;

  public static final int mtrl_snackbar_margin = 0x7f070107;

  public static final int mtrl_textinput_box_bottom_offset = 0x7f070108;

  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070109;

  public static final int mtrl_textinput_box_corner_radius_small = 0x7f07010a;

  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07010b;

  public static final int mtrl_textinput_box_padding_end = 0x7f07010c;

  public static final int mtrl_textinput_box_stroke_width_default = 0x7f07010d;

  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f07010e;

  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07010f;

  public static final int mtrl_toolbar_default_height = 0x7f070110;

  public static final int notification_action_icon_size = 0x7f070111;

  public static final int notification_action_text_size = 0x7f070112;

  public static final int notification_big_circle_margin = 0x7f070113;

  public static final int notification_content_margin_start = 0x7f070114;

  public static final int notification_large_icon_height = 0x7f070115;

  public static final int notification_large_icon_width = 0x7f070116;

  public static final int notification_main_column_padding_top = 0x7f070117;

  public static final int notification_media_narrow_margin = 0x7f070118;

  public static final int notification_right_icon_size = 0x7f070119;

  public static final int notification_right_side_padding_top = 0x7f07011a;

  public static final int notification_small_icon_background_padding = 0x7f07011b;

  public static final int notification_small_icon_size_as_large = 0x7f07011c;

  public static final int notification_subtext_size = 0x7f07011d;

  public static final int notification_top_pad = 0x7f07011e;

  public static final int notification_top_pad_large_text = 0x7f07011f;

  /**
   * The bare name padding sorts before paddingBig because it is a prefix of every other padding
   * name. The camelCase group then runs to paddingSmall (0x7f070127), and padding_big starts the
   * underscore group at 0x7f070128.
   */
  public static final int padding = 0x7f070120;

  public static final int paddingBig = 0x7f070121;

  public static final int paddingDefault = 0x7f070122;

  public static final int paddingLarge = 0x7f070123;

  public static final int paddingMax = 0x7f070124;

  public static final int paddingMedium = 0x7f070125;

  public static final int paddingMin = 0x7f070126;

  public static final int paddingSmall = 0x7f070127;

  public static final int padding_big = 0x7f070128;

  public static final int padding_end = 0x7f070129;

  public static final int padding_larger = 0x7f07012a;

  public static final int padding_left = 0x7f07012b;

  public static final int padding_medium = 0x7f07012c;

  public static final int padding_medium_more = 0x7f07012d;

  public static final int padding_right = 0x7f07012e;

  public static final int padding_small = 0x7f07012f;

  public static final int padding_smaller = 0x7f070130;

  public static final int padding_smallest = 0x7f070131;

  public static final int padding_start = 0x7f070132;

  public static final int radio_button_conner_radius = 0x7f070133;

  public static final int radio_button_stroke_border = 0x7f070134;

  /**
   * radiusDefault through radiusSmall precede radius_max by the uppercase rule. radius_medium and
   * radius_middle are separate entries at 0x7f07013a and 0x7f07013b, and naming one where the
   * other was meant still compiles, since both are plain ints.
   */
  public static final int radiusDefault = 0x7f070135;

  public static final int radiusLarge = 0x7f070136;

  public static final int radiusMedium = 0x7f070137;

  public static final int radiusSmall = 0x7f070138;

  public static final int radius_max = 0x7f070139;

  public static final int radius_medium = 0x7f07013a;

  public static final int radius_middle = 0x7f07013b;

  public static final int radius_min = 0x7f07013c;

  public static final int radius_miner = 0x7f07013d;

  public static final int radius_small = 0x7f07013e;

  public static final int radius_smaller = 0x7f07013f;

  public static final int radius_smallest = 0x7f070140;

  public static final int rlItemMinHeight = 0x7f070141;

  /**
   * sp_12, sp_14 and sp_16 fall in numeric order only because each has two digits. A name such as
   * sp_8 would sort after sp_16, just as dp_4 follows dp_10.
   */
  public static final int sp_12 = 0x7f070142;

  public static final int sp_14 = 0x7f070143;

  public static final int sp_16 = 0x7f070144;

  public static final int strokeWidthDefault = 0x7f070145;

  public static final int stroke_width_sim = 0x7f070146;

  public static final int subtitle_corner_radius = 0x7f070147;

  public static final int subtitle_outline_width = 0x7f070148;

  public static final int subtitle_shadow_offset = 0x7f070149;

  public static final int subtitle_shadow_radius = 0x7f07014a;

  public static final int tag_stroke_width = 0x7f07014b;

  /**
   * The textSize family has 21 entries, from 0x7f07014c to 0x7f070160, that is 0x160 minus 0x14c
   * plus one. Suffixes such as X1 or Max only order the names alphabetically; any ranking of the
   * actual sizes comes from the resource values, not from this class.
   */
  public static final int textSizeBiggest = 0x7f07014c;

  public static final int textSizeBiggestMax = 0x7f07014d;

  public static final int textSizeBiggestMaxX = 0x7f07014e;

  public static final int textSizeDefault = 0x7f07014f;

  public static final int textSizeDefaultX = 0x7f070150;

  public static final int textSizeHuge = 0x7f070151;

  public static final int textSizeHugeX1 = 0x7f070152;

  public static final int textSizeHugeX2 = 0x7f070153;

  public static final int textSizeLarge = 0x7f070154;

  public static final int textSizeLest = 0x7f070155;

  public static final int textSizeMax = 0x7f070156;

  public static final int textSizeMaxX1 = 0x7f070157;

  public static final int textSizeMaxX2 = 0x7f070158;

  public static final int textSizeMaxX3 = 0x7f070159;

  public static final int textSizeMaxX4 = 0x7f07015a;

  public static final int textSizeMedium = 0x7f07015b;

  public static final int textSizeMediumX = 0x7f07015c;

  public static final int textSizeMin = 0x7f07015d;

  public static final int textSizeMinX = 0x7f07015e;

  public static final int textSizeSmall = 0x7f07015f;

  public static final int textSizeSmallX = 0x7f070160;

  public static final int title_height = 0x7f070161;

  public static final int tooltip_corner_radius = 0x7f070162;

  public static final int tooltip_horizontal_padding = 0x7f070163;

  public static final int tooltip_margin = 0x7f070164;

  public static final int tooltip_precise_anchor_extra_offset = 0x7f070165;

  public static final int tooltip_precise_anchor_threshold = 0x7f070166;

  public static final int tooltip_vertical_padding = 0x7f070167;

  public static final int tooltip_y_offset_non_touch = 0x7f070168;

  public static final int tooltip_y_offset_touch = 0x7f070169;

  public static final int ucrop_default_crop_frame_stoke_width = 0x7f07016a;

  public static final int ucrop_default_crop_grid_stoke_width = 0x7f07016b;

  public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f07016c;

  public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f07016d;

  public static final int ucrop_default_crop_rect_min_size = 0x7f07016e;

  public static final int ucrop_height_crop_aspect_ratio_text = 0x7f07016f;

  public static final int ucrop_height_divider_shadow = 0x7f070170;

  public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f070171;

  public static final int ucrop_height_wrapper_controls = 0x7f070172;

  public static final int ucrop_height_wrapper_states = 0x7f070173;

  public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f070174;

  public static final int ucrop_margit_top_widget_text = 0x7f070175;

  public static final int ucrop_padding_crop_frame = 0x7f070176;

  public static final int ucrop_progress_size = 0x7f070177;

  public static final int ucrop_size_dot_scale_text_view = 0x7f070178;

  public static final int ucrop_size_wrapper_rotate_button = 0x7f070179;

  public static final int ucrop_text_size_widget_text = 0x7f07017a;

  public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f07017b;

  public static final int upsdk_margin_l = 0x7f07017c;

  public static final int upsdk_margin_m = 0x7f07017d;

  public static final int upsdk_margin_xs = 0x7f07017e;

  public static final int upsdk_master_body_2 = 0x7f07017f;

  public static final int upsdk_master_subtitle = 0x7f070180;

  /**
   * Eleven width fields close the class, first the two camelCase names and then the nine
   * underscore names, following the same uppercase-before-underscore order seen with height and
   * margin.
   */
  public static final int widthBig = 0x7f070181;

  public static final int widthMedium = 0x7f070182;

  public static final int width_big = 0x7f070183;

  public static final int width_bigger = 0x7f070184;

  public static final int width_biggest = 0x7f070185;

  public static final int width_large = 0x7f070186;

  public static final int width_larger = 0x7f070187;

  public static final int width_max = 0x7f070188;

  public static final int width_medium = 0x7f070189;

  public static final int width_small = 0x7f07018a;

  /**
   * The last ID, 0x7f07018b, is 0x7f070000 plus 395, or 2131165579 in decimal. With the first
   * field at offset 0, that makes 396 consecutive values, one per field, with none repeated.
   */
  public static final int width_smaller = 0x7f07018b;

  /**
   * The constructor is private and empty, so no instance can be made from outside this class.
   * Every member is static, so an instance would carry no state.
   */
  private R$dimen() {}
}

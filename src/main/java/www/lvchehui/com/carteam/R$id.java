/*
 * Holds one int constant per named view id as static final fields on a final class that cannot be
 * instantiated. Nothing here runs: callers only read the fields. Because each field is a
 * compile-time constant, the Java compiler copies its value into every class that names it, and
 * the value can serve as a switch case label. In the entries checked, values rise as names rise in
 * character-code order: uppercase letters sort first, then '_', then lowercase. Literals switch
 * from decimal to hexadecimal partway down, but both forms are ordinary int values in one
 * ascending order.
 */
package www.lvchehui.com.carteam;

/**
 * Resource ID constants of the app.
 */
public final class R$id {
    /**
     * Declared ahead of ALT, yet its value 2131296265 falls between FUNCTION (2131296264) and LEFT
     * (2131296266), because 'G' (71) sorts between 'F' (70) and 'L' (76). Where a field sits in
     * the class has no effect on its value; only the literal counts.
     */
    public static final int GalleryRecyclerView = 2131296265;

    /**
     * Value 2131296278 falls between SYM (2131296277) and ac_name (2131296279), because uppercase
     * 'X' (88) sorts before lowercase 'a' (97). The name's position at the top of the class is not
     * its place in the numeric order.
     */
    public static final int Xcircleindicator = 2131296278;

    /**
     * Lowest value shown, 2131296256, which is the same int as 0x7f090000. Since these are
     * compile-time constants inlined into callers, changing a number here only reaches code that
     * is compiled again against this class.
     */
    public static final int ALT = 2131296256;

    /**
     * The four BaseQuickAdapter_ entries take 2131296257 to 2131296260 and differ only after the
     * shared prefix: "databinding" before "dragging" ('a' before 'r'), then "swiping", then
     * "viewholder".
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296257;

    public static final int BaseQuickAdapter_dragging_support = 2131296258;

    public static final int BaseQuickAdapter_swiping_support = 2131296259;

    public static final int BaseQuickAdapter_viewholder_support = 2131296260;

    /**
     * CENTER (2131296261) and the lowercase center (2131296546) are separate fields with separate
     * values, because Java names are case-sensitive and 'C' (67) sorts well ahead of 'c' (99).
     */
    public static final int CENTER = 2131296261;

    /**
     * CTRL takes 2131296262 and Circle takes 2131296263: at the second character, 'T' (84) sorts
     * before 'i' (105). Comparison is by character code, not by case-blind dictionary order.
     */
    public static final int CTRL = 2131296262;

    public static final int Circle = 2131296263;

    public static final int FUNCTION = 2131296264;

    public static final int LEFT = 2131296266;

    public static final int LinearSnapHelper = 2131296267;

    public static final int META = 2131296268;

    /**
     * N_monthCalendar (2131296269) follows META (2131296268) because 'M' (77) < 'N' (78). It
     * precedes N_weekCalendar (2131296270) because 'm' < 'w' after the shared "N_" prefix.
     */
    public static final int N_monthCalendar = 2131296269;

    public static final int N_weekCalendar = 2131296270;

    public static final int PagerSnapHelper = 2131296271;

    public static final int RIGHT = 2131296272;

    public static final int RatingBar = 2131296273;

    public static final int RelativeLayout1 = 2131296274;

    public static final int Round = 2131296275;

    public static final int SHIFT = 2131296276;

    public static final int SYM = 2131296277;

    /**
     * First lowercase-led name shown. Its value 2131296279 is one above Xcircleindicator, since
     * every lowercase letter's code lies above 'Z' (90).
     */
    public static final int ac_name = 2131296279;

    public static final int ac_phone = 2131296280;

    /**
     * action (2131296281), action0 (2131296282) and action_add (2131296283) show the two tie
     * rules. A name that is a prefix of another comes first, and '0' (48) sorts before '_' (95).
     */
    public static final int action = 2131296281;

    public static final int action0 = 2131296282;

    public static final int action_add = 2131296283;

    public static final int action_bar = 2131296284;

    /**
     * action_bar (2131296284) precedes the longer action_bar_* names (2131296285 to 2131296290)
     * because a shorter shared prefix sorts first.
     */
    public static final int action_bar_activity_content = 2131296285;

    public static final int action_bar_container = 2131296286;

    public static final int action_bar_root = 2131296287;

    public static final int action_bar_spinner = 2131296288;

    public static final int action_bar_subtitle = 2131296289;

    public static final int action_bar_title = 2131296290;

    public static final int action_consult_server = 2131296291;

    public static final int action_container = 2131296292;

    public static final int action_context_bar = 2131296293;

    public static final int action_divider = 2131296294;

    public static final int action_image = 2131296295;

    public static final int action_level = 2131296296;

    public static final int action_menu_divider = 2131296297;

    public static final int action_menu_presenter = 2131296298;

    public static final int action_mode_bar = 2131296299;

    public static final int action_mode_bar_stub = 2131296300;

    public static final int action_mode_close_button = 2131296301;

    public static final int action_setting = 2131296302;

    public static final int action_text = 2131296303;

    public static final int action_web = 2131296304;

    public static final int actions = 2131296305;

    public static final int activity_chooser_view_content = 2131296306;

    public static final int add = 2131296307;

    public static final int adjust_height = 2131296308;

    public static final int adjust_width = 2131296309;

    public static final int adv_after_disappear = 2131296310;

    public static final int alertTitle = 2131296311;

    public static final int all = 2131296312;

    public static final int all_fee_tag = 2131296313;

    public static final int allsize_textview = 2131296314;

    public static final int always = 2131296315;

    public static final int app_bar = 2131296316;

    public static final int appsize_textview = 2131296317;

    public static final int async = 2131296318;

    public static final int auto = 2131296319;

    public static final int back = 2131296320;

    public static final int badge = 2131296321;

    public static final int barView = 2131296322;

    public static final int barViewtest = 2131296323;

    public static final int baseline = 2131296324;

    public static final int basic = 2131296325;

    public static final int battery = 2131296326;

    public static final int battery_time = 2131296327;

    public static final int beginning = 2131296328;

    public static final int behind = 2131296329;

    /**
     * bigView (2131296330) and bigview (2131296331) are distinct fields with distinct values. 'V'
     * (86) sorts before 'v' (118), so the capitalised form gets the lower number.
     */
    public static final int bigView = 2131296330;

    public static final int bigview = 2131296331;

    public static final int blocking = 2131296332;

    public static final int bottom = 2131296333;

    public static final int bottom_left = 2131296334;

    public static final int bottom_right = 2131296335;

    public static final int bsvp_body = 2131296336;

    public static final int bsvp_header = 2131296337;

    public static final int btNumber = 2131296338;

    public static final int btnLayout = 2131296339;

    /**
     * btn_add (2131296340) leads the btn_add_* run up to btn_add_xbc_car (2131296350).
     * btn_address_detail_unfold_change gets 2131296351 because at the seventh character '_' (95)
     * sorts before 'r' (114).
     */
    public static final int btn_add = 2131296340;

    public static final int btn_add_car = 2131296341;

    public static final int btn_add_custom = 2131296342;

    public static final int btn_add_driver = 2131296343;

    public static final int btn_add_inner_car = 2131296344;

    /**
     * btn_add_outer_car (2131296345) and btn_add_outer_cars (2131296346) differ only by a trailing
     * 's'. The shorter name comes first, and a reference to one never reaches the other's id.
     */
    public static final int btn_add_outer_car = 2131296345;

    public static final int btn_add_outer_cars = 2131296346;

    public static final int btn_add_template = 2131296347;

    public static final int btn_add_trip = 2131296348;

    public static final int btn_add_voice = 2131296349;

    public static final int btn_add_xbc_car = 2131296350;

    public static final int btn_address_detail_unfold_change = 2131296351;

    public static final int btn_affirm = 2131296352;

    public static final int btn_agree = 2131296353;

    public static final int btn_appeal_against = 2131296354;

    public static final int btn_assess_operator = 2131296355;

    public static final int btn_assign = 2131296356;

    public static final int btn_assign_temp = 2131296357;

    public static final int btn_back_to_home = 2131296358;

    public static final int btn_book = 2131296359;

    public static final int btn_call_phone = 2131296360;

    public static final int btn_cancel = 2131296361;

    public static final int btn_cancel_change = 2131296362;

    public static final int btn_car_manage = 2131296363;

    public static final int btn_change = 2131296364;

    public static final int btn_change_driver = 2131296365;

    public static final int btn_change_time = 2131296366;

    public static final int btn_charge = 2131296367;

    public static final int btn_check = 2131296368;

    public static final int btn_check_assess = 2131296369;

    public static final int btn_check_detail = 2131296370;

    public static final int btn_check_tracer = 2131296371;

    public static final int btn_check_trip_fee_change = 2131296372;

    public static final int btn_close = 2131296373;

    public static final int btn_close_notice = 2131296374;

    public static final int btn_commit = 2131296375;

    public static final int btn_complete_order = 2131296376;

    public static final int btn_confirm = 2131296377;

    public static final int btn_confirm_collection = 2131296378;

    public static final int btn_confirm_driver_gather = 2131296379;

    public static final int btn_confirm_gather = 2131296380;

    public static final int btn_confirm_receive_order = 2131296381;

    public static final int btn_confirm_submit = 2131296382;

    public static final int btn_contact_customer_service = 2131296383;

    public static final int btn_contact_customers = 2131296384;

    public static final int btn_continue_record = 2131296385;

    public static final int btn_copy = 2131296386;

    public static final int btn_copy_number = 2131296387;

    public static final int btn_copy_trip = 2131296388;

    public static final int btn_copy_website = 2131296389;

    public static final int btn_create_order = 2131296390;

    public static final int btn_customer_edit = 2131296391;

    public static final int btn_customer_name = 2131296392;

    public static final int btn_customer_phone = 2131296393;

    public static final int btn_customer_phone_status = 2131296394;

    public static final int btn_deal_with = 2131296395;

    public static final int btn_del = 2131296396;

    public static final int btn_delete = 2131296397;

    public static final int btn_dial = 2131296398;

    public static final int btn_done = 2131296399;

    public static final int btn_download_contract = 2131296400;

    public static final int btn_download_picture = 2131296401;

    public static final int btn_driver = 2131296402;

    public static final int btn_edit = 2131296403;

    public static final int btn_edit_order = 2131296404;

    public static final int btn_eva = 2131296405;

    public static final int btn_extra_fund = 2131296406;

    public static final int btn_extra_fund_add = 2131296407;

    public static final int btn_extra_fund_approve = 2131296408;

    public static final int btn_fee_change = 2131296409;

    public static final int btn_fee_modify = 2131296410;

    public static final int btn_follower = 2131296411;

    public static final int btn_get = 2131296412;

    public static final int btn_go = 2131296413;

    public static final int btn_go_back = 2131296414;

    public static final int btn_go_edit = 2131296415;

    public static final int btn_goto_order_manage = 2131296416;

    public static final int btn_goto_scheduling = 2131296417;

    public static final int btn_goto_select_bid = 2131296418;

    public static final int btn_gps_path = 2131296419;

    public static final int btn_handle_trip_fee_change = 2131296420;

    public static final int btn_hint_pay = 2131296421;

    public static final int btn_ignore_review = 2131296422;

    public static final int btn_instant_approve = 2131296423;

    public static final int btn_instant_experience = 2131296424;

    public static final int btn_instead_driver_gather = 2131296425;

    public static final int btn_invoice_modify = 2131296426;

    public static final int btn_invoice_set = 2131296427;

    /**
     * btn_know (2131296428) and btn_konw (2131296429) are two separate constants. "kn" sorts
     * before "ko", so btn_know holds the lower value, and code naming either one gets only that
     * one's number.
     */
    public static final int btn_know = 2131296428;

    public static final int btn_konw = 2131296429;

    public static final int btn_left = 2131296430;

    public static final int btn_modify = 2131296431;

    public static final int btn_modify_driver = 2131296432;

    public static final int btn_modify_price = 2131296433;

    public static final int btn_modify_vehicle = 2131296434;

    public static final int btn_more_operator = 2131296435;

    /**
     * btn_neg (2131296436) precedes btn_negative (2131296437) by the prefix rule, and btn_neutral
     * (2131296438) follows because "neg" < "neu".
     */
    public static final int btn_neg = 2131296436;

    public static final int btn_negative = 2131296437;

    public static final int btn_neutral = 2131296438;

    public static final int btn_new_add_flow = 2131296439;

    public static final int btn_new_add_flow_inner = 2131296440;

    public static final int btn_new_add_flow_outer = 2131296441;

    public static final int btn_new_add_vehicle = 2131296442;

    public static final int btn_next_step = 2131296443;

    public static final int btn_notice_customer = 2131296444;

    public static final int btn_notice_customer_again = 2131296445;

    public static final int btn_notice_driver = 2131296446;

    public static final int btn_notice_driver_again = 2131296447;

    public static final int btn_notice_finance = 2131296448;

    public static final int btn_notice_motorcade = 2131296449;

    public static final int btn_offline_share_link = 2131296450;

    public static final int btn_ok = 2131296451;

    public static final int btn_one_key_notice = 2131296452;

    public static final int btn_order_cancel = 2131296453;

    public static final int btn_order_cancel_operator = 2131296454;

    public static final int btn_order_share = 2131296455;

    /**
     * btn_pos (2131296456) and btn_positive (2131296457) follow the same prefix rule as btn_neg
     * and btn_negative.
     */
    public static final int btn_pos = 2131296456;

    public static final int btn_positive = 2131296457;

    public static final int btn_previous_step = 2131296458;

    public static final int btn_quote = 2131296459;

    public static final int btn_quote_cancel = 2131296460;

    public static final int btn_quote_modify = 2131296461;

    public static final int btn_quote_operator = 2131296462;

    public static final int btn_recharge = 2131296463;

    public static final int btn_recovery = 2131296464;

    public static final int btn_refresh = 2131296465;

    public static final int btn_refuse = 2131296466;

    public static final int btn_refuse_receive_order = 2131296467;

    public static final int btn_reject = 2131296468;

    public static final int btn_reminder_collection = 2131296469;

    public static final int btn_reset = 2131296470;

    public static final int btn_review_customer = 2131296471;

    public static final int btn_review_handle = 2131296472;

    public static final int btn_review_record = 2131296473;

    public static final int btn_right = 2131296474;

    public static final int btn_rollback = 2131296475;

    public static final int btn_save = 2131296476;

    public static final int btn_save_draft = 2131296477;

    public static final int btn_scheduler = 2131296478;

    public static final int btn_see_order = 2131296479;

    public static final int btn_select = 2131296480;

    public static final int btn_select_driver = 2131296481;

    public static final int btn_selected = 2131296482;

    public static final int btn_send = 2131296483;

    public static final int btn_send_captcha = 2131296484;

    public static final int btn_service = 2131296485;

    public static final int btn_set = 2131296486;

    public static final int btn_set_invoice = 2131296487;

    public static final int btn_set_price = 2131296488;

    public static final int btn_set_stock = 2131296489;

    public static final int btn_share = 2131296490;

    public static final int btn_speed_type = 2131296491;

    public static final int btn_start_record = 2131296492;

    public static final int btn_submit = 2131296493;

    public static final int btn_submit_check = 2131296494;

    public static final int btn_sure_collection = 2131296495;

    /**
     * btn_take_select (2131296496) is followed by its _back, _front, _left and _right forms
     * (2131296497 to 2131296500) in the letter order b < f < l < r.
     */
    public static final int btn_take_select = 2131296496;

    public static final int btn_take_select_back = 2131296497;

    public static final int btn_take_select_front = 2131296498;

    public static final int btn_take_select_left = 2131296499;

    public static final int btn_take_select_right = 2131296500;

    public static final int btn_to_close_auto = 2131296501;

    public static final int btn_to_open = 2131296502;

    public static final int btn_to_open_auto = 2131296503;

    public static final int btn_to_service = 2131296504;

    public static final int btn_tracer = 2131296505;

    public static final int btn_travel_cost_change = 2131296506;

    public static final int btn_trip_cancel = 2131296507;

    public static final int btn_trip_fee_change = 2131296508;

    public static final int btn_trip_hover = 2131296509;

    public static final int btn_unlock = 2131296510;

    public static final int btn_use_type = 2131296511;

    public static final int btn_vehicle = 2131296512;

    public static final int btn_vehicle_driver_operator = 2131296513;

    public static final int btn_vistit = 2131296514;

    public static final int btn_withdraw_modify = 2131296515;

    /**
     * Last btn_ entry at 2131296516. buttonPanel gets 2131296517 because "btn" and "but" split at
     * 't' (116) < 'u' (117).
     */
    public static final int btn_xbc_new_add_flow_inner = 2131296516;

    public static final int buttonPanel = 2131296517;

    public static final int button_grant_permission = 2131296518;

    public static final int calendar_view = 2131296519;

    public static final int camera = 2131296520;

    public static final int cancel_action = 2131296521;

    public static final int cancel_bg = 2131296522;

    public static final int cancel_imageview = 2131296523;

    /**
     * The cb_ entries run from 2131296524 to 2131296538. cd_check_details then gets 2131296539,
     * because 'b' < 'd' at the second character.
     */
    public static final int cb_accept_xbc_agreement = 2131296524;

    public static final int cb_bankcard_selected = 2131296525;

    public static final int cb_charter_confirmation_form = 2131296526;

    public static final int cb_charter_contract = 2131296527;

    public static final int cb_driver_select = 2131296528;

    public static final int cb_fee = 2131296529;

    public static final int cb_is_change_car = 2131296530;

    public static final int cb_is_gasoline = 2131296531;

    public static final int cb_is_lodging = 2131296532;

    public static final int cb_is_parking = 2131296533;

    public static final int cb_is_road_and_bridge = 2131296534;

    public static final int cb_is_table = 2131296535;

    public static final int cb_not_show_again = 2131296536;

    public static final int cb_read_accept = 2131296537;

    public static final int cb_show = 2131296538;

    public static final int cd_check_details = 2131296539;

    public static final int cd_root = 2131296540;

    public static final int cdv_disappear = 2131296541;

    public static final int cdv_leave_count_down_value = 2131296542;

    public static final int cdv_quotation_time = 2131296543;

    public static final int cdv_time = 2131296544;

    public static final int cdv_timer = 2131296545;

    /**
     * center (2131296546) precedes center_horizontal, center_start and center_vertical (2131296547
     * to 2131296549), whose suffixes sort h < s < v.
     */
    public static final int center = 2131296546;

    public static final int center_horizontal = 2131296547;

    public static final int center_start = 2131296548;

    public static final int center_vertical = 2131296549;

    /**
     * cet_ entries (2131296550 to 2131296556) follow center_vertical because "cen" and "cet" split
     * at 'n' < 't'.
     */
    public static final int cet_alipay_account = 2131296550;

    public static final int cet_car_fee = 2131296551;

    public static final int cet_card_holder = 2131296552;

    public static final int cet_card_number = 2131296553;

    public static final int cet_driver_gather = 2131296554;

    public static final int cet_open_bank_add = 2131296555;

    public static final int cet_sales_remark = 2131296556;

    public static final int chains = 2131296557;

    public static final int change_brightness = 2131296558;

    public static final int change_brightness_progress = 2131296559;

    public static final int change_position = 2131296560;

    public static final int change_position_current = 2131296561;

    public static final int change_position_progress = 2131296562;

    public static final int change_volume = 2131296563;

    public static final int change_volume_progress = 2131296564;

    public static final int changing = 2131296565;

    public static final int check = 2131296566;

    public static final int checkbox = 2131296567;

    public static final int checkbox_car = 2131296568;

    public static final int chronometer = 2131296569;

    public static final int civ_avatar = 2131296570;

    public static final int civ_special_avatar = 2131296571;

    public static final int clarity = 2131296572;

    public static final int clip_horizontal = 2131296573;

    public static final int clip_vertical = 2131296574;

    public static final int collapseActionView = 2131296575;

    public static final int collapsing_toolbar_layout = 2131296576;

    /**
     * column (2131296577) and column_reverse (2131296578) follow the prefix rule. completed
     * (2131296579) comes next because "col" < "com".
     */
    public static final int column = 2131296577;

    public static final int column_reverse = 2131296578;

    public static final int completed = 2131296579;

    /**
     * con (2131296580) follows completed because "com" < "con". It precedes container (2131296581)
     * because it is a prefix of it.
     */
    public static final int con = 2131296580;

    public static final int container = 2131296581;

    public static final int content = 2131296582;

    public static final int contentPanel = 2131296583;

    public static final int content_layout = 2131296584;

    public static final int content_textview = 2131296585;

    public static final int coordinator = 2131296586;

    public static final int crop_image = 2131296587;

    public static final int cs_xbc_quote_flow = 2131296588;

    public static final int ct_holiday = 2131296589;

    public static final int ct_weekend = 2131296590;

    /**
     * The ctv_ entries span 2131296591 to 2131296602. ctv_abroad sorts first by its 'a', and
     * ctv_voice last by its 'v'.
     */
    public static final int ctv_abroad = 2131296591;

    public static final int ctv_all_checked = 2131296592;

    public static final int ctv_check = 2131296593;

    public static final int ctv_checked = 2131296594;

    public static final int ctv_collapse_expand = 2131296595;

    public static final int ctv_domestic = 2131296596;

    public static final int ctv_fee = 2131296597;

    public static final int ctv_item = 2131296598;

    public static final int ctv_select = 2131296599;

    public static final int ctv_top = 2131296600;

    public static final int ctv_vehicle = 2131296601;

    public static final int ctv_voice = 2131296602;

    /**
     * custom (2131296603) precedes customPanel (2131296604), whose uppercase 'P' (80) sorts before
     * the '_' (95) of custom_name (2131296605) and custom_toolbar (2131296606).
     */
    public static final int custom = 2131296603;

    public static final int customPanel = 2131296604;

    public static final int custom_name = 2131296605;

    public static final int custom_toolbar = 2131296606;

    public static final int cv_bg = 2131296607;

    public static final int cv_cars_show = 2131296608;

    public static final int cv_change_map = 2131296609;

    public static final int cv_clues = 2131296610;

    public static final int cv_map_refresh = 2131296611;

    public static final int cv_price = 2131296612;

    public static final int cv_scale = 2131296613;

    public static final int cv_trustee = 2131296614;

    public static final int dark = 2131296615;

    public static final int decor_content_parent = 2131296616;

    public static final int default_activity_button = 2131296617;

    public static final int design_bottom_sheet = 2131296618;

    public static final int design_menu_item_action_area = 2131296619;

    public static final int design_menu_item_action_area_stub = 2131296620;

    public static final int design_menu_item_text = 2131296621;

    public static final int design_navigation_view = 2131296622;

    public static final int df_todo_voice = 2131296623;

    /**
     * The dialog entries run 2131296624 to 2131296630. The camelCase forms come before
     * dialog_layout_content, because every uppercase letter sorts before '_'. dialogLeftBtn
     * precedes dialogListConfirmBtn because 'e' < 'i'.
     */
    public static final int dialogDivider = 2131296624;

    public static final int dialogLeftBtn = 2131296625;

    public static final int dialogListConfirmBtn = 2131296626;

    public static final int dialogRightBtn = 2131296627;

    public static final int dialogText = 2131296628;

    public static final int dialogTitle = 2131296629;

    public static final int dialog_layout_content = 2131296630;

    public static final int dialog_photo_image_view = 2131296631;

    public static final int disableHome = 2131296632;

    /**
     * divider (2131296633), divider_3 (2131296634) and divider_bottom (2131296635): the digit '3'
     * (51) sorts before 'b', and divider_line (2131296636) follows since 'b' < 'l'.
     */
    public static final int divider = 2131296633;

    public static final int divider_3 = 2131296634;

    public static final int divider_bottom = 2131296635;

    public static final int divider_line = 2131296636;

    public static final int dl_home = 2131296637;

    public static final int done_cancel_bar = 2131296638;

    public static final int down = 2131296639;

    public static final int download_info_progress = 2131296640;

    public static final int drag_top_layout = 2131296641;

    public static final int duration = 2131296642;

    public static final int edit_query = 2131296643;

    /**
     * edt (2131296644) is a prefix of every edt_ name after it, so it takes the lowest value of
     * the run, and edt_account_name follows at 2131296645.
     */
    public static final int edt = 2131296644;

    public static final int edt_account_name = 2131296645;

    public static final int edt_address = 2131296646;

    public static final int edt_amount_money = 2131296647;

    public static final int edt_bank_card_number = 2131296648;

    public static final int edt_bank_name = 2131296649;

    public static final int edt_code = 2131296650;

    public static final int edt_fleet_name = 2131296651;

    public static final int edt_fleet_quotation = 2131296652;

    public static final int edt_input = 2131296653;

    public static final int edt_leader_name = 2131296654;

    public static final int edt_leader_phone = 2131296655;

    public static final int edt_over_kilometre_cost = 2131296656;

    public static final int edt_overtime_charges = 2131296657;

    /**
     * edt_pwd (2131296658) and edt_pwd_sure (2131296659) hold separate ids. Code that reads one
     * field does not see the other.
     */
    public static final int edt_pwd = 2131296658;

    public static final int edt_pwd_sure = 2131296659;

    public static final int edt_reason = 2131296660;

    public static final int edt_url = 2131296661;

    public static final int edt_wx_account = 2131296662;

    public static final int edt_wx_bind_phone = 2131296663;

    public static final int edt_wx_real_name = 2131296664;

    public static final int edt_zfb_account = 2131296665;

    public static final int edt_zfb_real_name = 2131296666;

    public static final int empty_permission = 2131296667;

    public static final int enable_service_text = 2131296668;

    public static final int end = 2131296669;

    public static final int end_padder = 2131296670;

    /**
     * enterAlways (2131296671) precedes enterAlwaysCollapsed (2131296672) by the prefix rule.
     */
    public static final int enterAlways = 2131296671;

    public static final int enterAlwaysCollapsed = 2131296672;

    public static final int error = 2131296673;

    /**
     * The et_ run starts at 2131296674, directly after error (2131296673), because "er" < "et" at
     * the second character.
     */
    public static final int et_abroad_phone = 2131296674;

    public static final int et_account = 2131296675;

    public static final int et_account_bank_name = 2131296676;

    public static final int et_account_name = 2131296677;

    public static final int et_address = 2131296678;

    public static final int et_address_phone = 2131296679;

    public static final int et_applicator_des = 2131296680;

    public static final int et_apply_money = 2131296681;

    public static final int et_bank = 2131296682;

    public static final int et_bank_card = 2131296683;

    public static final int et_business_license_num = 2131296684;

    public static final int et_cancel_reason = 2131296685;

    public static final int et_captcha = 2131296686;

    public static final int et_car_fee = 2131296687;

    public static final int et_car_model = 2131296688;

    public static final int et_car_num = 2131296689;

    public static final int et_car_photos_in_content = 2131296690;

    public static final int et_confirm_remark = 2131296691;

    public static final int et_consignee = 2131296692;

    public static final int et_consignee_phone = 2131296693;

    public static final int et_contact_address = 2131296694;

    public static final int et_content = 2131296695;

    public static final int et_customer_amount = 2131296696;

    public static final int et_customer_impression = 2131296697;

    public static final int et_customer_leader_name = 2131296698;

    public static final int et_customer_leader_phone = 2131296699;

    public static final int et_customer_name = 2131296700;

    public static final int et_customer_phone = 2131296701;

    public static final int et_customer_unit = 2131296702;

    public static final int et_day_return_car_time = 2131296703;

    public static final int et_day_return_drive_kilometer = 2131296704;

    public static final int et_day_return_empty_drive_kilometer = 2131296705;

    public static final int et_deposit = 2131296706;

    public static final int et_des = 2131296707;

    public static final int et_describe_question = 2131296708;

    public static final int et_detail_trip = 2131296709;

    public static final int et_drive = 2131296710;

    public static final int et_driver_collection = 2131296711;

    public static final int et_driver_license_num = 2131296712;

    public static final int et_driver_name = 2131296713;

    public static final int et_driver_phone = 2131296714;

    public static final int et_driver_return_money = 2131296715;

    public static final int et_driving_license_num = 2131296716;

    public static final int et_empty = 2131296717;

    public static final int et_empty_drive_money = 2131296718;

    public static final int et_enter_captcha = 2131296719;

    /**
     * Last decimal literal, 2131296720, which is the same int as 0x7f0901d0. In the ordering it
     * sits below every hexadecimal value that follows.
     */
    public static final int et_expenses = 2131296720;

    /**
     * From here literals are hexadecimal. 0x7f090392 is the same int as 2131297170; the notation
     * changes neither type nor value. It lies above et_expenses because 'l' sorts after 'e'.
     */
    public static final int ll_dispatch_info = 0x7f090392;
    public static final int ll_dispatch_multi = 0x7f090393;
    public static final int ll_dispatch_xbc = 0x7f090394;
    public static final int ll_domestic = 0x7f090395;
    public static final int ll_down_payment = 0x7f090396;
    public static final int ll_download = 0x7f090397;
    /**
     * ll_driver at 0x7f090398 and ll_drivers at 0x7f0903b2 bracket the 25 ll_driver_* names
     * (0x7f090399 to 0x7f0903b1), because '_' (95) sorts before 's' (115).
     */
    public static final int ll_driver = 0x7f090398;
    public static final int ll_driver_busy = 0x7f090399;
    public static final int ll_driver_gather = 0x7f09039a;
    public static final int ll_driver_gather_channel_account = 0x7f09039b;
    public static final int ll_driver_gather_info = 0x7f09039c;
    public static final int ll_driver_gather_money = 0x7f09039d;
    public static final int ll_driver_gender = 0x7f09039e;
    public static final int ll_driver_info = 0x7f09039f;
    public static final int ll_driver_no_busy = 0x7f0903a0;
    public static final int ll_driver_notice_status = 0x7f0903a1;
    public static final int ll_driver_phone = 0x7f0903a2;
    public static final int ll_driver_refund = 0x7f0903a3;
    public static final int ll_driver_return_channel_account = 0x7f0903a4;
    public static final int ll_driver_return_info = 0x7f0903a5;
    public static final int ll_driver_salary = 0x7f0903a6;
    public static final int ll_driver_schedule = 0x7f0903a7;
    public static final int ll_driver_schedule_status = 0x7f0903a8;
    public static final int ll_driver_scheduler_info = 0x7f0903a9;
    public static final int ll_driver_status = 0x7f0903aa;
    public static final int ll_driver_status_all = 0x7f0903ab;
    public static final int ll_driver_status_busy = 0x7f0903ac;
    public static final int ll_driver_status_not_busy = 0x7f0903ad;
    public static final int ll_driver_status_vacancy = 0x7f0903ae;
    public static final int ll_driver_status_vacate = 0x7f0903af;
    public static final int ll_driver_vacancy = 0x7f0903b0;
    public static final int ll_driver_vacate = 0x7f0903b1;
    public static final int ll_drivers = 0x7f0903b2;
    public static final int ll_eat = 0x7f0903b3;
    public static final int ll_edit = 0x7f0903b4;
    public static final int ll_empty_drive_modify = 0x7f0903b5;
    public static final int ll_empty_money = 0x7f0903b6;
    public static final int ll_end_area = 0x7f0903b7;
    public static final int ll_end_area_address = 0x7f0903b8;
    public static final int ll_end_book_time = 0x7f0903b9;
    public static final int ll_end_time = 0x7f0903ba;
    public static final int ll_executor_info = 0x7f0903bb;
    public static final int ll_expenses = 0x7f0903bc;
    public static final int ll_expire_time = 0x7f0903bd;
    public static final int ll_explain = 0x7f0903be;
    public static final int ll_express_company = 0x7f0903bf;
    public static final int ll_express_num = 0x7f0903c0;
    public static final int ll_external_quotation = 0x7f0903c1;
    public static final int ll_extra_fund = 0x7f0903c2;
    public static final int ll_fare_settlement = 0x7f0903c3;
    public static final int ll_fee_change_all = 0x7f0903c4;
    public static final int ll_fee_detail = 0x7f0903c5;
    public static final int ll_fee_include = 0x7f0903c6;
    public static final int ll_fee_info = 0x7f0903c7;
    public static final int ll_fee_over_hour = 0x7f0903c8;
    public static final int ll_feed_info = 0x7f0903c9;
    public static final int ll_feedback_info = 0x7f0903ca;
    public static final int ll_filter = 0x7f0903cb;
    public static final int ll_finance_manage_header = 0x7f0903cc;
    public static final int ll_finance_operators = 0x7f0903cd;
    public static final int ll_friend_poster = 0x7f0903ce;
    public static final int ll_full_day = 0x7f0903cf;
    public static final int ll_full_day_inflate = 0x7f0903d0;
    public static final int ll_full_day_inflate_root = 0x7f0903d1;
    public static final int ll_full_day_modify = 0x7f0903d2;
    public static final int ll_full_day_more_day = 0x7f0903d3;
    public static final int ll_full_day_one_day = 0x7f0903d4;
    public static final int ll_fund = 0x7f0903d5;
    public static final int ll_fund_account = 0x7f0903d6;
    public static final int ll_fund_channel = 0x7f0903d7;
    public static final int ll_guide_dots = 0x7f0903d8;
    public static final int ll_header = 0x7f0903d9;
    public static final int ll_help_center = 0x7f0903da;
    public static final int ll_hint = 0x7f0903db;
    public static final int ll_holiday = 0x7f0903dc;
    /**
     * The twelve ll_home_* names take 0x7f0903dd to 0x7f0903e8 in one unbroken block, because no
     * other ll_ name shown falls between "home_" and "immutable".
     */
    public static final int ll_home_authority_manage = 0x7f0903dd;
    public static final int ll_home_contact_customer_service = 0x7f0903de;
    public static final int ll_home_feedbacks = 0x7f0903df;
    public static final int ll_home_fleets_manage = 0x7f0903e0;
    public static final int ll_home_help_center = 0x7f0903e1;
    public static final int ll_home_lost_orders = 0x7f0903e2;
    public static final int ll_home_my_bills = 0x7f0903e3;
    public static final int ll_home_my_orders = 0x7f0903e4;
    public static final int ll_home_my_wallet = 0x7f0903e5;
    public static final int ll_home_price = 0x7f0903e6;
    public static final int ll_home_release_freeride = 0x7f0903e7;
    public static final int ll_home_setting = 0x7f0903e8;
    public static final int ll_immutable_price = 0x7f0903e9;
    /**
     * The 25 ll_inflate_* names run 0x7f0903ea to 0x7f090402. The count matches the value span:
     * 0x402 - 0x3ea + 1 = 25.
     */
    public static final int ll_inflate_inner_motorcade = 0x7f0903ea;
    public static final int ll_inflate_inner_vehicle = 0x7f0903eb;
    public static final int ll_inflate_inner_vehicles = 0x7f0903ec;
    public static final int ll_inflate_notice_customer = 0x7f0903ed;
    public static final int ll_inflate_notice_driver = 0x7f0903ee;
    public static final int ll_inflate_notice_drivers = 0x7f0903ef;
    public static final int ll_inflate_outer_motorcade = 0x7f0903f0;
    public static final int ll_inflate_outer_vehicle = 0x7f0903f1;
    public static final int ll_inflate_outer_vehicles = 0x7f0903f2;
    public static final int ll_inflate_quoted_vehicle = 0x7f0903f3;
    public static final int ll_inflate_quoted_vehicle_driver = 0x7f0903f4;
    public static final int ll_inflate_quoted_vehicle_drivers = 0x7f0903f5;
    public static final int ll_inflate_quoted_vehicle_preview = 0x7f0903f6;
    public static final int ll_inflate_quoted_vehicle_previews = 0x7f0903f7;
    public static final int ll_inflate_remark_tags = 0x7f0903f8;
    public static final int ll_inflate_trip = 0x7f0903f9;
    public static final int ll_inflate_trip_notice = 0x7f0903fa;
    public static final int ll_inflate_trip_preview = 0x7f0903fb;
    public static final int ll_inflate_trips = 0x7f0903fc;
    public static final int ll_inflate_trips_new = 0x7f0903fd;
    public static final int ll_inflate_trips_notice = 0x7f0903fe;
    public static final int ll_inflate_xbc_flow = 0x7f0903ff;
    public static final int ll_inflate_xbc_motorcade = 0x7f090400;
    public static final int ll_inflate_xbc_vehicle = 0x7f090401;
    public static final int ll_inflate_xbc_vehicles = 0x7f090402;
    public static final int ll_info = 0x7f090403;
    public static final int ll_inner = 0x7f090404;
    public static final int ll_inner_car = 0x7f090405;
    public static final int ll_inner_flows = 0x7f090406;
    public static final int ll_inner_motorcade = 0x7f090407;
    public static final int ll_inner_motorcades = 0x7f090408;
    public static final int ll_invoice = 0x7f090409;
    public static final int ll_invoice_express_info = 0x7f09040a;
    public static final int ll_invoice_money_origin = 0x7f09040b;
    public static final int ll_invoice_operators = 0x7f09040c;
    public static final int ll_invoice_publish_info = 0x7f09040d;
    public static final int ll_invoice_type = 0x7f09040e;
    public static final int ll_invoice_type_approach = 0x7f09040f;
    public static final int ll_irresistible_reason_des = 0x7f090410;
    public static final int ll_is_day_pay = 0x7f090411;
    public static final int ll_is_route_pay = 0x7f090412;
    public static final int ll_issue_invoice = 0x7f090413;
    public static final int ll_item = 0x7f090414;
    public static final int ll_item_invoice_info = 0x7f090415;
    public static final int ll_item_invoice_publish_info = 0x7f090416;
    public static final int ll_item_invoice_title = 0x7f090417;
    public static final int ll_item_message = 0x7f090418;
    public static final int ll_item_withdraw_apply = 0x7f090419;
    public static final int ll_key_exclusion = 0x7f09041a;
    public static final int ll_konw = 0x7f09041b;
    public static final int ll_last_month = 0x7f09041c;
    public static final int ll_leader = 0x7f09041d;
    public static final int ll_list_item_bill_detail = 0x7f09041e;
    public static final int ll_load_more = 0x7f09041f;
    public static final int ll_load_more_end = 0x7f090420;
    public static final int ll_load_more_failed = 0x7f090421;
    public static final int ll_loading = 0x7f090422;
    public static final int ll_lock_time = 0x7f090423;
    public static final int ll_marketing_sms_record = 0x7f090424;
    public static final int ll_media_approach = 0x7f090425;
    public static final int ll_message_template = 0x7f090426;
    public static final int ll_message_template_content = 0x7f090427;
    public static final int ll_mini_program_trusteeship = 0x7f090428;
    public static final int ll_modify = 0x7f090429;
    public static final int ll_money_increase = 0x7f09042a;
    public static final int ll_money_increase_universal = 0x7f09042b;
    public static final int ll_money_reduce = 0x7f09042c;
    public static final int ll_month = 0x7f09042d;
    public static final int ll_motorcade = 0x7f09042e;
    public static final int ll_motorcade_gather_account = 0x7f09042f;
    public static final int ll_motorcade_name = 0x7f090430;
    public static final int ll_motorcade_operators = 0x7f090431;
    public static final int ll_motorcades = 0x7f090432;
    public static final int ll_multiple = 0x7f090433;
    public static final int ll_my_wallet = 0x7f090434;
    public static final int ll_next_day_return = 0x7f090435;
    public static final int ll_next_day_return_car_day = 0x7f090436;
    public static final int ll_next_day_return_modify = 0x7f090437;
    public static final int ll_no_account = 0x7f090438;
    public static final int ll_normal = 0x7f090439;
    public static final int ll_notice_customer = 0x7f09043a;
    public static final int ll_notice_driver = 0x7f09043b;
    public static final int ll_notice_remark = 0x7f09043c;
    public static final int ll_notify_booker_confirm_trip = 0x7f09043d;
    public static final int ll_one_price = 0x7f09043e;
    public static final int ll_one_way_modify = 0x7f09043f;
    public static final int ll_oneway = 0x7f090440;
    public static final int ll_operate_remark = 0x7f090441;
    public static final int ll_operators = 0x7f090442;
    public static final int ll_operators_customer = 0x7f090443;
    public static final int ll_operators_for_deleted = 0x7f090444;
    public static final int ll_operators_order = 0x7f090445;
    public static final int ll_operators_trip = 0x7f090446;
    public static final int ll_operators_xbc_motorcade = 0x7f090447;
    public static final int ll_order_cancel_info = 0x7f090448;
    public static final int ll_order_cancel_result = 0x7f090449;
    public static final int ll_order_craft = 0x7f09044a;
    public static final int ll_order_customer_info = 0x7f09044b;
    public static final int ll_order_fee_info = 0x7f09044c;
    public static final int ll_order_invoice_info = 0x7f09044d;
    public static final int ll_order_operators = 0x7f09044e;
    public static final int ll_order_scheduled = 0x7f09044f;
    public static final int ll_order_status = 0x7f090450;
    public static final int ll_order_status_operators = 0x7f090451;
    public static final int ll_order_title = 0x7f090452;
    public static final int ll_order_trip_info = 0x7f090453;
    public static final int ll_order_un_schedule = 0x7f090454;
    public static final int ll_orderer_car = 0x7f090455;
    public static final int ll_orderer_cars = 0x7f090456;
    public static final int ll_orders = 0x7f090457;
    /**
     * ll_oter_flow (0x7f090458) lies between ll_orders (0x7f090457) and ll_other_reason_des
     * (0x7f090459): "or" < "ot", and "ote" < "oth".
     */
    public static final int ll_oter_flow = 0x7f090458;
    public static final int ll_other_reason_des = 0x7f090459;
    public static final int ll_other_unlock = 0x7f09045a;
    public static final int ll_out_driver_account = 0x7f09045b;
    public static final int ll_outer_flow_motorcades = 0x7f09045c;
    public static final int ll_outer_flows = 0x7f09045d;
    public static final int ll_outer_motorcade_fund_settle = 0x7f09045e;
    public static final int ll_output_type = 0x7f09045f;
    public static final int ll_output_types = 0x7f090460;
    public static final int ll_over_hour_count = 0x7f090461;
    public static final int ll_over_kilometer = 0x7f090462;
    public static final int ll_over_time_modify = 0x7f090463;
    public static final int ll_over_time_money = 0x7f090464;
    public static final int ll_park_fee_range = 0x7f090465;
    public static final int ll_pass_address = 0x7f090466;
    public static final int ll_pass_addresses = 0x7f090467;
    public static final int ll_passanger_premium = 0x7f090468;
    public static final int ll_passenger_info = 0x7f090469;
    public static final int ll_pay_period = 0x7f09046a;
    public static final int ll_pay_periods = 0x7f09046b;
    public static final int ll_payment_account = 0x7f09046c;
    public static final int ll_payment_channel = 0x7f09046d;
    public static final int ll_payment_channel_account = 0x7f09046e;
    public static final int ll_people_note = 0x7f09046f;
    public static final int ll_photo = 0x7f090470;
    public static final int ll_pop_driver_status = 0x7f090471;
    public static final int ll_pop_vehicle_status = 0x7f090472;
    public static final int ll_popup = 0x7f090473;
    public static final int ll_popup_background = 0x7f090474;
    public static final int ll_principal = 0x7f090475;
    public static final int ll_privacy = 0x7f090476;
    public static final int ll_privacy_number = 0x7f090477;
    public static final int ll_publisher_price = 0x7f090478;
    public static final int ll_quotation_cal_result = 0x7f090479;
    public static final int ll_quotation_num = 0x7f09047a;
    public static final int ll_quote = 0x7f09047b;
    public static final int ll_quote_end = 0x7f09047c;
    public static final int ll_quote_end_operator = 0x7f09047d;
    public static final int ll_quote_info = 0x7f09047e;
    public static final int ll_quote_money = 0x7f09047f;
    public static final int ll_quote_underway = 0x7f090480;
    public static final int ll_quoted_motorcades_count_max = 0x7f090481;
    public static final int ll_quoted_vehicles = 0x7f090482;
    public static final int ll_qutstanding_balance = 0x7f090483;
    public static final int ll_rbv_driver = 0x7f090484;
    public static final int ll_rbv_vehicle = 0x7f090485;
    public static final int ll_real_instead_gather_money = 0x7f090486;
    public static final int ll_recharge = 0x7f090487;
    public static final int ll_refund = 0x7f090488;
    public static final int ll_refuse_agree = 0x7f090489;
    public static final int ll_related_driver = 0x7f09048a;
    public static final int ll_related_order = 0x7f09048b;
    public static final int ll_related_order_vehicle = 0x7f09048c;
    public static final int ll_related_vehicle = 0x7f09048d;
    public static final int ll_related_vehicle_driver = 0x7f09048e;
    public static final int ll_remake = 0x7f09048f;
    public static final int ll_remark = 0x7f090490;
    public static final int ll_remark_des = 0x7f090491;
    public static final int ll_remark_des_driver = 0x7f090492;
    public static final int ll_remark_photos = 0x7f090493;
    public static final int ll_return_info = 0x7f090494;
    public static final int ll_return_money_channel_account = 0x7f090495;
    public static final int ll_review_result = 0x7f090496;
    public static final int ll_ride_leader = 0x7f090497;
    public static final int ll_road_bridge_modify = 0x7f090498;
    public static final int ll_road_permit_photo = 0x7f090499;
    public static final int ll_root = 0x7f09049a;
    public static final int ll_rule = 0x7f09049b;
    /**
     * ll_ry_all (0x7f09049c) follows ll_rule (0x7f09049b) because "ru" < "ry".
     */
    public static final int ll_ry_all = 0x7f09049c;
    public static final int ll_save = 0x7f09049d;
    public static final int ll_schedule_date = 0x7f09049e;
    public static final int ll_scheduler = 0x7f09049f;
    public static final int ll_scheduler_remark = 0x7f0904a0;
    public static final int ll_search_filter = 0x7f0904a1;
    public static final int ll_search_header = 0x7f0904a2;
    public static final int ll_search_history = 0x7f0904a3;
    public static final int ll_search_sort = 0x7f0904a4;
    public static final int ll_search_title = 0x7f0904a5;
    public static final int ll_seat_num = 0x7f0904a6;
    public static final int ll_see_scheduler = 0x7f0904a7;
    public static final int ll_select_count = 0x7f0904a8;
    public static final int ll_select_driver_type = 0x7f0904a9;
    public static final int ll_select_source = 0x7f0904aa;
    public static final int ll_select_visit = 0x7f0904ab;
    public static final int ll_selected_date = 0x7f0904ac;
    public static final int ll_selected_info = 0x7f0904ad;
    public static final int ll_send = 0x7f0904ae;
    public static final int ll_server_recharge = 0x7f0904af;
    public static final int ll_service_title = 0x7f0904b0;
    public static final int ll_set_price = 0x7f0904b1;
    public static final int ll_setting = 0x7f0904b2;
    public static final int ll_settle = 0x7f0904b3;
    public static final int ll_settle_date = 0x7f0904b4;
    public static final int ll_settle_money = 0x7f0904b5;
    public static final int ll_shareholder_plan = 0x7f0904b6;
    public static final int ll_show_xbc_order = 0x7f0904b7;
    public static final int ll_smallapp_share = 0x7f0904b8;
    public static final int ll_source_one = 0x7f0904b9;
    public static final int ll_source_other = 0x7f0904ba;
    public static final int ll_special = 0x7f0904bb;
    public static final int ll_special_inflate = 0x7f0904bc;
    public static final int ll_special_item = 0x7f0904bd;
    public static final int ll_start_address = 0x7f0904be;
    public static final int ll_start_record = 0x7f0904bf;
    public static final int ll_submit = 0x7f0904c0;
    public static final int ll_sum_gather_info = 0x7f0904c1;
    public static final int ll_super_cheap = 0x7f0904c2;
    public static final int ll_tab_vehicle_schedule_status = 0x7f0904c3;
    public static final int ll_tag = 0x7f0904c4;
    public static final int ll_tail_money = 0x7f0904c5;
    public static final int ll_time_people_address = 0x7f0904c6;
    public static final int ll_timer = 0x7f0904c7;
    public static final int ll_tip = 0x7f0904c8;
    public static final int ll_tip_for_relate = 0x7f0904c9;
    public static final int ll_title = 0x7f0904ca;
    public static final int ll_todo_item = 0x7f0904cb;
    public static final int ll_toolbar_operators = 0x7f0904cc;
    public static final int ll_top_speed = 0x7f0904cd;
    public static final int ll_total = 0x7f0904ce;
    public static final int ll_total_distance = 0x7f0904cf;
    public static final int ll_total_money = 0x7f0904d0;
    public static final int ll_total_speeding = 0x7f0904d1;
    public static final int ll_total_time = 0x7f0904d2;
    public static final int ll_tracer = 0x7f0904d3;
    public static final int ll_trip = 0x7f0904d4;
    public static final int ll_trip_change_audit = 0x7f0904d5;
    public static final int ll_trip_change_quote_money = 0x7f0904d6;
    public static final int ll_trip_fee_change_info = 0x7f0904d7;
    public static final int ll_trip_header = 0x7f0904d8;
    public static final int ll_trip_info = 0x7f0904d9;
    public static final int ll_trip_motorcades = 0x7f0904da;
    public static final int ll_trip_remark = 0x7f0904db;
    public static final int ll_trustee = 0x7f0904dc;
    public static final int ll_unconfirm_money = 0x7f0904dd;
    public static final int ll_undertake_city = 0x7f0904de;
    public static final int ll_unit = 0x7f0904df;
    public static final int ll_unit_name = 0x7f0904e0;
    public static final int ll_unpaid_money = 0x7f0904e1;
    public static final int ll_update_optional = 0x7f0904e2;
    public static final int ll_urgent_book = 0x7f0904e3;
    public static final int ll_urgent_multiple = 0x7f0904e4;
    public static final int ll_urgent_time = 0x7f0904e5;
    public static final int ll_user_data = 0x7f0904e6;
    public static final int ll_vehicle = 0x7f0904e7;
    public static final int ll_vehicle_adress = 0x7f0904e8;
    public static final int ll_vehicle_busy = 0x7f0904e9;
    public static final int ll_vehicle_condition = 0x7f0904ea;
    public static final int ll_vehicle_driver = 0x7f0904eb;
    public static final int ll_vehicle_driver_assign_status = 0x7f0904ec;
    public static final int ll_vehicle_drivers = 0x7f0904ed;
    public static final int ll_vehicle_fee_settle = 0x7f0904ee;
    public static final int ll_vehicle_info_check = 0x7f0904ef;
    public static final int ll_vehicle_no_busy = 0x7f0904f0;
    public static final int ll_vehicle_output_types = 0x7f0904f1;
    public static final int ll_vehicle_repair = 0x7f0904f2;
    public static final int ll_vehicle_reserve = 0x7f0904f3;
    public static final int ll_vehicle_schedule = 0x7f0904f4;
    public static final int ll_vehicle_schedule_status = 0x7f0904f5;
    public static final int ll_vehicle_scheduler_info = 0x7f0904f6;
    public static final int ll_vehicle_status = 0x7f0904f7;
    public static final int ll_vehicle_vacancy = 0x7f0904f8;
    public static final int ll_vehicle_vacate = 0x7f0904f9;
    public static final int ll_vehicles = 0x7f0904fa;
    public static final int ll_version_info = 0x7f0904fb;
    public static final int ll_visit_log = 0x7f0904fc;
    public static final int ll_visit_time = 0x7f0904fd;
    public static final int ll_vm_order_header = 0x7f0904fe;
    public static final int ll_vm_order_title = 0x7f0904ff;
    public static final int ll_voice_notice = 0x7f090500;
    public static final int ll_wait_notice = 0x7f090501;
    public static final int ll_wait_unlock = 0x7f090502;
    public static final int ll_wallet = 0x7f090503;
    public static final int ll_warn_set_invoice = 0x7f090504;
    public static final int ll_way_return = 0x7f090505;
    public static final int ll_weekend = 0x7f090506;
    public static final int ll_xbc_charter_message = 0x7f090507;
    public static final int ll_xbc_clues = 0x7f090508;
    /**
     * ll_xbc_diapatch (0x7f090509) and ll_xbc_dispatch (0x7f09050a) are two separate ids. "dia" <
     * "dis" gives the first the lower value.
     */
    public static final int ll_xbc_diapatch = 0x7f090509;
    public static final int ll_xbc_dispatch = 0x7f09050a;
    public static final int ll_xbc_dispatch_list = 0x7f09050b;
    public static final int ll_xbc_edit_title = 0x7f09050c;
    public static final int ll_xbc_fetch_order_booked = 0x7f09050d;
    public static final int ll_xbc_fetch_order_booked_driving = 0x7f09050e;
    public static final int ll_xbc_fetch_order_demand = 0x7f09050f;
    public static final int ll_xbc_fetch_order_driving = 0x7f090510;
    public static final int ll_xbc_fetch_order_header = 0x7f090511;
    public static final int ll_xbc_fetch_order_unbooked = 0x7f090512;
    public static final int ll_xbc_fetch_order_unquote = 0x7f090513;
    public static final int ll_xbc_flows = 0x7f090514;
    public static final int ll_xbc_grade = 0x7f090515;
    public static final int ll_xbc_leave_message = 0x7f090516;
    public static final int ll_xbc_motorcades = 0x7f090517;
    public static final int ll_xbc_publish_order = 0x7f090518;
    public static final int ll_xbc_publish_order_booked_driving = 0x7f090519;
    public static final int ll_xbc_publish_order_demand = 0x7f09051a;
    public static final int ll_xbc_publish_order_header = 0x7f09051b;
    public static final int ll_xbc_publish_order_unbook = 0x7f09051c;
    public static final int ll_xbc_quotes_sum = 0x7f09051d;
    public static final int ll_xbc_trusteeship = 0x7f09051e;
    /**
     * ll_xbc_trusteeship_effective (0x7f09051f) precedes effective1 (0x7f090520) by the prefix
     * rule. Both precede the ineffective pair because 'e' < 'i'.
     */
    public static final int ll_xbc_trusteeship_effective = 0x7f09051f;
    public static final int ll_xbc_trusteeship_effective1 = 0x7f090520;
    public static final int ll_xbc_trusteeship_ineffective = 0x7f090521;
    public static final int ll_xbc_trusteeship_ineffective1 = 0x7f090522;
    /**
     * Last ll_ entry, 0x7f090523. The llyt_ names follow because "ll_" and "lly" split at '_' (95)
     * < 'y' (121).
     */
    public static final int ll_xbc_unlocked = 0x7f090523;
    /**
     * llyt_QD_fail (0x7f090524) precedes llyt_QD_success (0x7f090525) because 'f' < 's'.
     */
    public static final int llyt_QD_fail = 0x7f090524;
    public static final int llyt_QD_success = 0x7f090525;
    /**
     * The six llyt_Z* names take 0x7f090526 to 0x7f09052b, ordered by their later letters. All of
     * them precede llyt_add_Driver because 'Z' (90) < 'a' (97).
     */
    public static final int llyt_ZGGSYH = 0x7f090526;
    public static final int llyt_ZGJSYH = 0x7f090527;
    public static final int llyt_ZGJTYH = 0x7f090528;
    public static final int llyt_ZGNYYH = 0x7f090529;
    public static final int llyt_ZGYH = 0x7f09052a;
    public static final int llyt_ZGZSYH = 0x7f09052b;
    /**
     * llyt_add_Driver (0x7f09052c) comes before llyt_add_account (0x7f09052d) because uppercase
     * 'D' (68) sorts before lowercase 'a' (97).
     */
    public static final int llyt_add_Driver = 0x7f09052c;
    public static final int llyt_add_account = 0x7f09052d;
    public static final int llyt_allowapp = 0x7f09052e;
    /**
     * From here fields are written with no spaces around '='. Whitespace does not change the
     * constant. 0x7f090a56 is the same int as 2131298902.
     */
    public static final int tv_range_next_day_return=0x7f090a56;
    public static final int tv_range_one_way=0x7f090a57;
    public static final int tv_range_over_kilometer=0x7f090a58;
    public static final int tv_range_over_time=0x7f090a59;
    public static final int tv_range_road_bridge=0x7f090a5a;
    public static final int tv_rate=0x7f090a5b;
    /**
     * tv_rbv_driver (0x7f090a5c) shares a suffix with ll_rbv_driver (0x7f090484), but the two hold
     * unrelated values, one per field name.
     */
    public static final int tv_rbv_driver=0x7f090a5c;
    public static final int tv_rbv_vehicle=0x7f090a5d;
    public static final int tv_real_time_unquote_count=0x7f090a5e;
    public static final int tv_recharge=0x7f090a5f;
    public static final int tv_recharge_money=0x7f090a60;
    public static final int tv_reciver_account=0x7f090a61;
    public static final int tv_regain=0x7f090a62;
    public static final int tv_register=0x7f090a63;
    public static final int tv_register_plate_time=0x7f090a64;
    public static final int tv_registration_first=0x7f090a65;
    public static final int tv_reject_reason=0x7f090a66;
    public static final int tv_relate_flow_remarks=0x7f090a67;
    public static final int tv_related_driver=0x7f090a68;
    public static final int tv_related_driver_hint=0x7f090a69;
    public static final int tv_related_order=0x7f090a6a;
    public static final int tv_related_vehicle=0x7f090a6b;
    public static final int tv_related_vehicle_hint=0x7f090a6c;
    public static final int tv_relative_order=0x7f090a6d;
    public static final int tv_relative_orders=0x7f090a6e;
    public static final int tv_release_freeride=0x7f090a6f;
    public static final int tv_release_quotation=0x7f090a70;
    public static final int tv_release_time=0x7f090a71;
    /**
     * tv_remain (0x7f090a72) precedes tv_remake (0x7f090a73) because 'i' < 'k' at the fifth letter
     * of the suffix.
     */
    public static final int tv_remain=0x7f090a72;
    public static final int tv_remake=0x7f090a73;
    public static final int tv_remark=0x7f090a74;
    public static final int tv_remark_des=0x7f090a75;
    public static final int tv_remark_des_approve=0x7f090a76;
    public static final int tv_remark_des_driver=0x7f090a77;
    public static final int tv_remark_des_finance=0x7f090a78;
    public static final int tv_remark_des_label=0x7f090a79;
    public static final int tv_remark_tag=0x7f090a7a;
    public static final int tv_remind=0x7f090a7b;
    public static final int tv_remind_content=0x7f090a7c;
    public static final int tv_reminder=0x7f090a7d;
    public static final int tv_replace_car=0x7f090a7e;
    public static final int tv_replace_driver=0x7f090a7f;
    public static final int tv_request_end_time=0x7f090a80;
    public static final int tv_request_end_time_hint=0x7f090a81;
    public static final int tv_request_order=0x7f090a82;
    public static final int tv_requested_vehicles=0x7f090a83;
    public static final int tv_reserve_fund=0x7f090a84;
    public static final int tv_reset=0x7f090a85;
    public static final int tv_result=0x7f090a86;
    public static final int tv_result_des=0x7f090a87;
    public static final int tv_return_money_hint=0x7f090a88;
    public static final int tv_return_visit_content=0x7f090a89;
    public static final int tv_return_visit_soon_time=0x7f090a8a;
    public static final int tv_return_visit_subtitle=0x7f090a8b;
    public static final int tv_return_visit_time=0x7f090a8c;
    public static final int tv_return_visit_title=0x7f090a8d;
    public static final int tv_review_approach=0x7f090a8e;
    public static final int tv_review_record=0x7f090a8f;
    public static final int tv_review_remark=0x7f090a90;
    public static final int tv_review_result=0x7f090a91;
    public static final int tv_review_source=0x7f090a92;
    public static final int tv_review_time=0x7f090a93;
    public static final int tv_review_type=0x7f090a94;
    public static final int tv_ride_leader_name_phone=0x7f090a95;
    public static final int tv_right=0x7f090a96;
    public static final int tv_road_bridge=0x7f090a97;
    public static final int tv_road_bridge_fee_range=0x7f090a98;
    public static final int tv_road_bridge_modify=0x7f090a99;
    public static final int tv_road_bridge_money=0x7f090a9a;
    public static final int tv_road_bridge_set=0x7f090a9b;
    public static final int tv_road_bridge_type=0x7f090a9c;
    public static final int tv_road_permit_hint=0x7f090a9d;
    public static final int tv_road_permit_photo=0x7f090a9e;
    public static final int tv_route_des=0x7f090a9f;
    public static final int tv_route_universal_hint=0x7f090aa0;
    public static final int tv_rule=0x7f090aa1;
    public static final int tv_salary_hint=0x7f090aa2;
    public static final int tv_sale_code=0x7f090aa3;
    public static final int tv_save=0x7f090aa4;
    public static final int tv_save_qr_code=0x7f090aa5;
    public static final int tv_sc_hint=0x7f090aa6;
    public static final int tv_schedule_date=0x7f090aa7;
    public static final int tv_schedule_week=0x7f090aa8;
    public static final int tv_scheduler=0x7f090aa9;
    public static final int tv_scheduler_date=0x7f090aaa;
    public static final int tv_scheduler_remark=0x7f090aab;
    public static final int tv_score=0x7f090aac;
    public static final int tv_screenshots_hint=0x7f090aad;
    public static final int tv_search=0x7f090aae;
    public static final int tv_search_result=0x7f090aaf;
    public static final int tv_seat=0x7f090ab0;
    public static final int tv_seat_number=0x7f090ab1;
    /**
     * tv_second (0x7f090ab2) precedes its _phone, _plate, _seat and _username forms (0x7f090ab3 to
     * 0x7f090ab6), which sort ph < pl < s < u.
     */
    public static final int tv_second=0x7f090ab2;
    public static final int tv_second_phone=0x7f090ab3;
    public static final int tv_second_plate=0x7f090ab4;
    public static final int tv_second_seat=0x7f090ab5;
    public static final int tv_second_username=0x7f090ab6;
    public static final int tv_security_money=0x7f090ab7;
    public static final int tv_select_count=0x7f090ab8;
    public static final int tv_select_country=0x7f090ab9;
    public static final int tv_select_label=0x7f090aba;
    public static final int tv_select_source=0x7f090abb;
    public static final int tv_select_vehicle=0x7f090abc;
    public static final int tv_select_visit=0x7f090abd;
    public static final int tv_selected_count=0x7f090abe;
    public static final int tv_selected_date=0x7f090abf;
    public static final int tv_selected_hint=0x7f090ac0;
    public static final int tv_send_sms=0x7f090ac1;
    public static final int tv_send_wechat=0x7f090ac2;
    public static final int tv_service_contract=0x7f090ac3;
    public static final int tv_set_out=0x7f090ac4;
    public static final int tv_set_pwd_error_hint=0x7f090ac5;
    public static final int tv_set_pwd_hint=0x7f090ac6;
    public static final int tv_set_time=0x7f090ac7;
    public static final int tv_settle_date=0x7f090ac8;
    public static final int tv_settle_money=0x7f090ac9;
    public static final int tv_settle_money_title=0x7f090aca;
    public static final int tv_settle_status=0x7f090acb;
    public static final int tv_settle_type=0x7f090acc;
    public static final int tv_settlement=0x7f090acd;
    public static final int tv_show_xbc_order=0x7f090ace;
    public static final int tv_sign=0x7f090acf;
    public static final int tv_sign_out=0x7f090ad0;
    public static final int tv_sms_content=0x7f090ad1;
    public static final int tv_sort=0x7f090ad2;
    public static final int tv_sort_man=0x7f090ad3;
    public static final int tv_sort_rule=0x7f090ad4;
    public static final int tv_source=0x7f090ad5;
    public static final int tv_source_balance=0x7f090ad6;
    public static final int tv_source_change=0x7f090ad7;
    public static final int tv_source_collection=0x7f090ad8;
    public static final int tv_source_settlement=0x7f090ad9;
    public static final int tv_space_bottom=0x7f090ada;
    public static final int tv_special_des=0x7f090adb;
    public static final int tv_special_name=0x7f090adc;
    public static final int tv_special_phone=0x7f090add;
    public static final int tv_start_city=0x7f090ade;
    public static final int tv_start_date=0x7f090adf;
    public static final int tv_start_time=0x7f090ae0;
    public static final int tv_status=0x7f090ae1;
    public static final int tv_stock=0x7f090ae2;
    public static final int tv_stock_label=0x7f090ae3;
    public static final int tv_stockholder_plan=0x7f090ae4;
    public static final int tv_study=0x7f090ae5;
    public static final int tv_submit=0x7f090ae6;
    public static final int tv_submit_ok=0x7f090ae7;
    public static final int tv_success_message=0x7f090ae8;
    public static final int tv_successful_booking=0x7f090ae9;
    public static final int tv_sum=0x7f090aea;
    public static final int tv_sum_hint=0x7f090aeb;
    public static final int tv_sum_month=0x7f090aec;
    public static final int tv_sum_num=0x7f090aed;
    public static final int tv_sum_or_unpaid_money=0x7f090aee;
    public static final int tv_sum_or_unpaid_money_hint=0x7f090aef;
    public static final int tv_supply_day=0x7f090af0;
    public static final int tv_sure=0x7f090af1;
    public static final int tv_switch_acount=0x7f090af2;
    public static final int tv_switch_all=0x7f090af3;
    public static final int tv_switch_balance_gather_from_online_hint=0x7f090af4;
    public static final int tv_switch_deposit_gather_from_online_hint=0x7f090af5;
    public static final int tv_switch_fee_include=0x7f090af6;
    public static final int tv_switch_issue_invoice_hint=0x7f090af7;
    public static final int tv_switch_notify_booker_confirm_trip_hint=0x7f090af8;
    public static final int tv_switch_privacy_hint=0x7f090af9;
    public static final int tv_switch_sum_gather_from_online_hint=0x7f090afa;
    public static final int tv_tab=0x7f090afb;
    public static final int tv_tab_title=0x7f090afc;
    public static final int tv_tag=0x7f090afd;
    public static final int tv_tail_money=0x7f090afe;
    public static final int tv_take_initiative_visit_executor=0x7f090aff;
    public static final int tv_tax=0x7f090b00;
    public static final int tv_tax_num=0x7f090b01;
    public static final int tv_team=0x7f090b02;
    public static final int tv_team_type=0x7f090b03;
    public static final int tv_temporary_assign=0x7f090b04;
    /**
     * tv_test (0x7f090b05) precedes tv_test_geetest (0x7f090b06), which precedes its _cof and
     * _cord forms, because 'f' < 'r' after the shared "co".
     */
    public static final int tv_test=0x7f090b05;
    public static final int tv_test_geetest=0x7f090b06;
    public static final int tv_test_geetest_cof=0x7f090b07;
    public static final int tv_test_geetest_cord=0x7f090b08;
    public static final int tv_text=0x7f090b09;
    public static final int tv_third=0x7f090b0a;
    public static final int tv_third_phone=0x7f090b0b;
    public static final int tv_third_plate=0x7f090b0c;
    public static final int tv_third_seat=0x7f090b0d;
    public static final int tv_third_username=0x7f090b0e;
    public static final int tv_this_month_data=0x7f090b0f;
    public static final int tv_time=0x7f090b10;
    public static final int tv_time_des=0x7f090b11;
    public static final int tv_time_people=0x7f090b12;
    public static final int tv_timer_hint=0x7f090b13;
    public static final int tv_tinted_spinner=0x7f090b14;
    public static final int tv_tip=0x7f090b15;
    public static final int tv_tip_able_money=0x7f090b16;
    public static final int tv_tip_all_price=0x7f090b17;
    public static final int tv_tip_current_money=0x7f090b18;
    public static final int tv_tip_show=0x7f090b19;
    /**
     * tv_tit (0x7f090b1a), tv_tit_due and tv_tit_passenger come before tv_title (0x7f090b1d),
     * because "tit_" and "titl" split at '_' (95) < 'l' (108).
     */
    public static final int tv_tit=0x7f090b1a;
    public static final int tv_tit_due=0x7f090b1b;
    public static final int tv_tit_passenger=0x7f090b1c;
    public static final int tv_title=0x7f090b1d;
    public static final int tv_title_camera=0x7f090b1e;
    public static final int tv_title_center=0x7f090b1f;
    public static final int tv_title_end=0x7f090b20;
    public static final int tv_title_name=0x7f090b21;
    public static final int tv_title_remain=0x7f090b22;
    public static final int tv_title_start=0x7f090b23;
    public static final int tv_title_uint_name=0x7f090b24;
    public static final int tv_toast=0x7f090b25;
    public static final int tv_todo_item=0x7f090b26;
    public static final int tv_toolbar_back=0x7f090b27;
    public static final int tv_toolbar_filter=0x7f090b28;
    public static final int tv_toolbar_search=0x7f090b29;
    public static final int tv_toolbar_title=0x7f090b2a;
    public static final int tv_top_left=0x7f090b2b;
    public static final int tv_top_left_money=0x7f090b2c;
    public static final int tv_top_right=0x7f090b2d;
    public static final int tv_top_right_money=0x7f090b2e;
    public static final int tv_top_speed=0x7f090b2f;
    public static final int tv_total=0x7f090b30;
    public static final int tv_total_detail=0x7f090b31;
    public static final int tv_total_distance=0x7f090b32;
    public static final int tv_total_list=0x7f090b33;
    public static final int tv_total_money=0x7f090b34;
    public static final int tv_total_money_hint=0x7f090b35;
    public static final int tv_total_partner=0x7f090b36;
    public static final int tv_total_speeding=0x7f090b37;
    public static final int tv_total_time=0x7f090b38;
    public static final int tv_tour_num_customer_amount=0x7f090b39;
    public static final int tv_tracer=0x7f090b3a;
    public static final int tv_tracer_des=0x7f090b3b;
    public static final int tv_tracer_name_phone=0x7f090b3c;
    public static final int tv_travel_description=0x7f090b3d;
    public static final int tv_trip_change_audit=0x7f090b3e;
    public static final int tv_trip_change_audit_reason=0x7f090b3f;
    public static final int tv_trip_change_quote_money=0x7f090b40;
    public static final int tv_trip_fee_change_status=0x7f090b41;
    public static final int tv_trip_header=0x7f090b42;
    public static final int tv_trip_remark=0x7f090b43;
    public static final int tv_trip_status=0x7f090b44;
    public static final int tv_trip_title=0x7f090b45;
    public static final int tv_triple=0x7f090b46;
    public static final int tv_type=0x7f090b47;
    public static final int tv_type_all_city=0x7f090b48;
    public static final int tv_un_publish_invoices_money=0x7f090b49;
    public static final int tv_underline_money=0x7f090b4a;
    public static final int tv_undue_amount=0x7f090b4b;
    public static final int tv_unit=0x7f090b4c;
    public static final int tv_unit_name=0x7f090b4d;
    public static final int tv_unit_name_title=0x7f090b4e;
    public static final int tv_unit_price_des=0x7f090b4f;
    public static final int tv_unit_remark=0x7f090b50;
    public static final int tv_universal_des=0x7f090b51;
    public static final int tv_unlock_time=0x7f090b52;
    public static final int tv_unlock_time_range=0x7f090b53;
    public static final int tv_unpaid_money=0x7f090b54;
    public static final int tv_unpaid_money_after_des=0x7f090b55;
    public static final int tv_unpaid_money_origin=0x7f090b56;
    public static final int tv_unsettle_money=0x7f090b57;
    public static final int tv_unsettle_money_inner=0x7f090b58;
    public static final int tv_update_force=0x7f090b59;
    public static final int tv_update_item=0x7f090b5a;
    public static final int tv_update_later=0x7f090b5b;
    public static final int tv_update_optional=0x7f090b5c;
    public static final int tv_update_title=0x7f090b5d;
    public static final int tv_upgrade=0x7f090b5e;
    public static final int tv_upper_limit=0x7f090b5f;
    public static final int tv_urgent_book=0x7f090b60;
    public static final int tv_urgent_hint=0x7f090b61;
    public static final int tv_urgent_multiple=0x7f090b62;
    public static final int tv_urgent_time=0x7f090b63;
    public static final int tv_urgent_type=0x7f090b64;
    public static final int tv_use_city=0x7f090b65;
    public static final int tv_use_new_card_withdraw=0x7f090b66;
    public static final int tv_use_time=0x7f090b67;
    public static final int tv_use_tip=0x7f090b68;
    public static final int tv_use_type=0x7f090b69;
    public static final int tv_use_type_des=0x7f090b6a;
    public static final int tv_use_type_detail=0x7f090b6b;
    public static final int tv_vehicle=0x7f090b6c;
    public static final int tv_vehicle_adress=0x7f090b6d;
    public static final int tv_vehicle_amount=0x7f090b6e;
    public static final int tv_vehicle_busy=0x7f090b6f;
    public static final int tv_vehicle_condition=0x7f090b70;
    public static final int tv_vehicle_driver_assign_status=0x7f090b71;
    public static final int tv_vehicle_driver_title=0x7f090b72;
    public static final int tv_vehicle_fee_settle=0x7f090b73;
    public static final int tv_vehicle_hint=0x7f090b74;
    public static final int tv_vehicle_money=0x7f090b75;
    public static final int tv_vehicle_no_busy=0x7f090b76;
    public static final int tv_vehicle_repair=0x7f090b77;
    public static final int tv_vehicle_reserve=0x7f090b78;
    public static final int tv_vehicle_status=0x7f090b79;
    public static final int tv_vehicle_type=0x7f090b7a;
    public static final int tv_vehicle_vacancy=0x7f090b7b;
    public static final int tv_vehicle_vacate=0x7f090b7c;
    public static final int tv_vehicles=0x7f090b7d;
    public static final int tv_version_info_des=0x7f090b7e;
    public static final int tv_via_city=0x7f090b7f;
    public static final int tv_via_city_cost_time=0x7f090b80;
    public static final int tv_visit=0x7f090b81;
    public static final int tv_visit_desc=0x7f090b82;
    public static final int tv_visit_hint=0x7f090b83;
    public static final int tv_visit_num=0x7f090b84;
    public static final int tv_visit_type=0x7f090b85;
    public static final int tv_vm_order_type=0x7f090b86;
    public static final int tv_voice_notice=0x7f090b87;
    public static final int tv_voice_notice_remain=0x7f090b88;
    public static final int tv_wait_notice=0x7f090b89;
    public static final int tv_wait_quotation_change_confirm=0x7f090b8a;
    public static final int tv_wait_quoting=0x7f090b8b;
    public static final int tv_wallet=0x7f090b8c;
    public static final int tv_wallet_balance=0x7f090b8d;
    public static final int tv_warn_balance_money=0x7f090b8e;
    public static final int tv_warn_engage_vehicle_manager=0x7f090b8f;
    public static final int tv_warn_engage_xbc=0x7f090b90;
    public static final int tv_warn_outer_quote=0x7f090b91;
    public static final int tv_warn_relative_order=0x7f090b92;
    public static final int tv_warranty=0x7f090b93;
    public static final int tv_warranty_des=0x7f090b94;
    public static final int tv_warranty_flow_add_time=0x7f090b95;
    public static final int tv_warranty_flow_des=0x7f090b96;
    public static final int tv_warranty_flow_money=0x7f090b97;
    public static final int tv_warranty_flow_title=0x7f090b98;
    public static final int tv_warranty_manage=0x7f090b99;
    public static final int tv_warranty_paid=0x7f090b9a;
    public static final int tv_warranty_sum=0x7f090b9b;
    public static final int tv_warranty_unpaid=0x7f090b9c;
    public static final int tv_wechat_number=0x7f090b9d;
    public static final int tv_withdraw=0x7f090b9e;
    public static final int tv_withdraw_account=0x7f090b9f;
    public static final int tv_withdraw_apply_add_time=0x7f090ba0;
    public static final int tv_withdraw_apply_money=0x7f090ba1;
    public static final int tv_withdraw_apply_status=0x7f090ba2;
    public static final int tv_withdraw_apply_type=0x7f090ba3;
    public static final int tv_withdraw_money=0x7f090ba4;
    public static final int tv_withdraw_type=0x7f090ba5;
    public static final int tv_withdrawals_price=0x7f090ba6;
    public static final int tv_wx_account=0x7f090ba7;
    public static final int tv_xbc_agreement=0x7f090ba8;
    public static final int tv_xbc_car=0x7f090ba9;
    public static final int tv_xbc_car_number=0x7f090baa;
    public static final int tv_xbc_charter_message=0x7f090bab;
    public static final int tv_xbc_current_state=0x7f090bac;
    public static final int tv_xbc_fetch_order_booked=0x7f090bad;
    public static final int tv_xbc_fetch_order_booked_driving=0x7f090bae;
    public static final int tv_xbc_fetch_order_driving=0x7f090baf;
    public static final int tv_xbc_fetch_order_unbooked=0x7f090bb0;
    public static final int tv_xbc_fetch_order_unquote=0x7f090bb1;
    public static final int tv_xbc_finance_unconfirm_money_inner=0x7f090bb2;
    public static final int tv_xbc_grade=0x7f090bb3;
    public static final int tv_xbc_leave_message=0x7f090bb4;
    public static final int tv_xbc_motorcade_employ_status=0x7f090bb5;
    public static final int tv_xbc_privacy=0x7f090bb6;
    public static final int tv_xbc_publish_order=0x7f090bb7;
    public static final int tv_xbc_publish_order_booked_driving=0x7f090bb8;
    public static final int tv_xbc_publish_order_unbook=0x7f090bb9;
    public static final int tv_xbc_quotation_agreement=0x7f090bba;
    public static final int tv_xbc_quote=0x7f090bbb;
    public static final int tv_xbc_quote_status=0x7f090bbc;
    public static final int tv_xbc_quoted_sum=0x7f090bbd;
    public static final int tv_xbc_quotes_sum_hint=0x7f090bbe;
    public static final int tv_xbc_rate=0x7f090bbf;
    public static final int tv_xbc_rollback=0x7f090bc0;
    public static final int tv_xbc_sucess=0x7f090bc1;
    public static final int tv_xbc_total=0x7f090bc2;
    public static final int tv_xbc_transfer=0x7f090bc3;
    /**
     * The four tv_xbc_trusteeship_* entries (0x7f090bc4 to 0x7f090bc7) follow the same order as
     * their ll_ counterparts, but their values are unrelated to those ids.
     */
    public static final int tv_xbc_trusteeship_effective=0x7f090bc4;
    public static final int tv_xbc_trusteeship_effective1=0x7f090bc5;
    public static final int tv_xbc_trusteeship_ineffective=0x7f090bc6;
    public static final int tv_xbc_trusteeship_ineffective1=0x7f090bc7;
    public static final int tv_xbc_unlocked=0x7f090bc8;
    public static final int tv_xdj_level=0x7f090bc9;
    public static final int tv_yds_collection=0x7f090bca;
    public static final int tv_year_month=0x7f090bcb;
    public static final int tv_yuan_collection=0x7f090bcc;
    public static final int tv_zh_assess=0x7f090bcd;
    /**
     * txt_cancel (0x7f090bce) follows tv_zh_assess (0x7f090bcd) because "tv" < "tx" ('v' 118 < 'x'
     * 120).
     */
    public static final int txt_cancel=0x7f090bce;
    public static final int txt_msg=0x7f090bcf;
    public static final int txt_title=0x7f090bd0;
    /**
     * ucrop (0x7f090bd1) precedes ucrop_frame, ucrop_mulit_photobox and ucrop_photobox (0x7f090bd2
     * to 0x7f090bd4) by the prefix rule and then f < m < p.
     */
    public static final int ucrop=0x7f090bd1;
    public static final int ucrop_frame=0x7f090bd2;
    public static final int ucrop_mulit_photobox=0x7f090bd3;
    public static final int ucrop_photobox=0x7f090bd4;
    public static final int uniform=0x7f090bd5;
    public static final int unlabeled=0x7f090bd6;
    public static final int up=0x7f090bd7;
    public static final int useLogo=0x7f090bd8;
    /**
     * The v_ names (0x7f090bd9 to 0x7f090bdf) precede version_layout (0x7f090be0) because the '_'
     * of "v_" (95) sorts before the 'e' of "ve" (101).
     */
    public static final int v_bottom=0x7f090bd9;
    public static final int v_circle=0x7f090bda;
    public static final int v_divider=0x7f090bdb;
    public static final int v_fund_account=0x7f090bdc;
    public static final int v_settle=0x7f090bdd;
    public static final int v_top=0x7f090bde;
    public static final int v_visit_desc=0x7f090bdf;
    public static final int version_layout=0x7f090be0;
    public static final int version_textview=0x7f090be1;
    public static final int vertical=0x7f090be2;
    public static final int video_player=0x7f090be3;
    public static final int video_view=0x7f090be4;
    public static final int view_add=0x7f090be5;
    public static final int view_alpha=0x7f090be6;
    public static final int view_bottom_divider=0x7f090be7;
    public static final int view_btn_divider_line=0x7f090be8;
    public static final int view_center=0x7f090be9;
    public static final int view_divider=0x7f090bea;
    public static final int view_indicator=0x7f090beb;
    public static final int view_line=0x7f090bec;
    public static final int view_offset_helper=0x7f090bed;
    public static final int view_overlay=0x7f090bee;
    public static final int view_pager=0x7f090bef;
    public static final int view_pager_guide=0x7f090bf0;
    public static final int view_title_divider=0x7f090bf1;
    public static final int view_vline=0x7f090bf2;
    public static final int visible=0x7f090bf3;
    public static final int vp_fragment_container=0x7f090bf4;
    public static final int wb_content=0x7f090bf5;
    public static final int week=0x7f090bf6;
    public static final int week_bar=0x7f090bf7;
    public static final int wide=0x7f090bf8;
    public static final int withText=0x7f090bf9;
    /**
     * wrap (0x7f090bfa), wrap_content and wrap_reverse come before the wrapper_ names (from
     * 0x7f090bfd), because "wrap_" and "wrapp" split at '_' < 'p'.
     */
    public static final int wrap=0x7f090bfa;
    public static final int wrap_content=0x7f090bfb;
    public static final int wrap_reverse=0x7f090bfc;
    public static final int wrapper_controls=0x7f090bfd;
    public static final int wrapper_reset_rotate=0x7f090bfe;
    public static final int wrapper_rotate_by_angle=0x7f090bff;
    /**
     * Highest value shown: 0x7f090bff + 1 carries into 0x7f090c00, which is 2131299328. That is
     * still below Integer.MAX_VALUE (2147483647), so, like every literal here with leading hex
     * digit 7, it is a positive int.
     */
    public static final int wrapper_states=0x7f090c00;

    /**
     * With the class also final, this private constructor leaves no way to create or subclass an
     * instance in ordinary code. The fields are read only through the class name.
     */
    private R$id() {}
}

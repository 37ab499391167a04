package www.lvchehui.com.carteam;

/**
 * Resource ID constants of the app.
 */
public final class R$id {
    /**
     * These constants are standard Android resource IDs of the form 0xPPTTEEEE: package byte, type
     * byte, then a 16-bit entry index. Every value in this class shares the prefix 0x7F09, so only
     * the low 16 bits tell two IDs apart. For example, GalleryRecyclerView is 2131296265 =
     * 0x7F090009, entry 9. It is declared first but is not the lowest value, so declaration order
     * says nothing about numeric order.
     */
    public static final int GalleryRecyclerView = 2131296265;

    /**
     * Xcircleindicator is 2131296278 = 0x7F090016, entry 22. It is declared second, yet it belongs
     * after SYM (entry 21) and before ac_name (entry 23) in value order. Code that needs the real
     * order must sort by value, not by position in this file.
     */
    public static final int Xcircleindicator = 2131296278;

    /**
     * ALT holds entry 0 (2131296256 = 0x7F090000), the lowest value here. Entry indexes climb with
     * the byte-wise order of the names, which is why all the upper-case names come before every
     * lower-case one. Adding or removing a name shifts the index of every name that sorts after
     * it, so these numbers should never be stored or sent anywhere as if they were stable.
     */
    public static final int ALT = 2131296256;

    public static final int BaseQuickAdapter_databinding_support = 2131296257;

    public static final int BaseQuickAdapter_dragging_support = 2131296258;

    public static final int BaseQuickAdapter_swiping_support = 2131296259;

    public static final int BaseQuickAdapter_viewholder_support = 2131296260;

    /**
     * CENTER (entry 5) and center (entry 290) are separate IDs because names are case-sensitive.
     * Looking up a view by one will not find a view tagged with the other.
     */
    public static final int CENTER = 2131296261;

    public static final int CTRL = 2131296262;

    public static final int Circle = 2131296263;

    public static final int FUNCTION = 2131296264;

    /**
     * The numbers run LEFT 10, LinearSnapHelper 11, META 12. This follows from byte order: 'E'
     * (0x45) sorts before 'i' (0x69), and both sort before 'M'.
     */
    public static final int LEFT = 2131296266;

    public static final int LinearSnapHelper = 2131296267;

    public static final int META = 2131296268;

    public static final int N_monthCalendar = 2131296269;

    public static final int N_weekCalendar = 2131296270;

    public static final int PagerSnapHelper = 2131296271;

    /**
     * RIGHT, RatingBar, RelativeLayout1 and Round take entries 16 to 19 in that order, because the
     * second letters compare as 'I' < 'a' < 'e' < 'o'.
     */
    public static final int RIGHT = 2131296272;

    public static final int RatingBar = 2131296273;

    public static final int RelativeLayout1 = 2131296274;

    public static final int Round = 2131296275;

    public static final int SHIFT = 2131296276;

    public static final int SYM = 2131296277;

    /**
     * ac_name is the first lower-case name and gets entry 23, directly after Xcircleindicator.
     * From here on, the values follow this file's order with no gaps.
     */
    public static final int ac_name = 2131296279;

    public static final int ac_phone = 2131296280;

    public static final int action = 2131296281;

    public static final int action0 = 2131296282;

    public static final int action_add = 2131296283;

    public static final int action_bar = 2131296284;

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

    /**
     * Each field is a static final int assigned a literal, which makes it a compile-time constant.
     * Java copies such values into every class that uses them at compile time. If a value here
     * changes and a dependent class is not recompiled, that class keeps the old number and will
     * find the wrong view or none. The same property is what lets these IDs be used as case labels
     * in a switch.
     */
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
     * bigView (2131296330) and bigview (2131296331) differ only in case, so they are two distinct
     * IDs one apart. A layout and the code that looks up its views must use the same spelling, or
     * the lookup returns null.
     */
    public static final int bigView = 2131296330;

    /**
     * See bigView. Both forms must stay as they are for as long as either one is still referenced.
     */
    public static final int bigview = 2131296331;

    public static final int blocking = 2131296332;

    public static final int bottom = 2131296333;

    public static final int bottom_left = 2131296334;

    public static final int bottom_right = 2131296335;

    public static final int bsvp_body = 2131296336;

    public static final int bsvp_header = 2131296337;

    public static final int btNumber = 2131296338;

    public static final int btnLayout = 2131296339;

    public static final int btn_add = 2131296340;

    public static final int btn_add_car = 2131296341;

    public static final int btn_add_custom = 2131296342;

    public static final int btn_add_driver = 2131296343;

    public static final int btn_add_inner_car = 2131296344;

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

    /**
     * btn_change_time is entry 110 (2131296366 - 2131296256). Like every entry here, it is unique
     * within this class, so any two names can be compared by value alone.
     */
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
     * btn_know and btn_konw are two independent IDs one apart. Renaming or merging either one
     * changes which view a lookup finds.
     */
    public static final int btn_know = 2131296428;

    public static final int btn_konw = 2131296429;

    public static final int btn_left = 2131296430;

    public static final int btn_modify = 2131296431;

    public static final int btn_modify_driver = 2131296432;

    public static final int btn_modify_price = 2131296433;

    public static final int btn_modify_vehicle = 2131296434;

    public static final int btn_more_operator = 2131296435;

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

    /**
     * btn_vehicle is 2131296512 = 0x7F090100, entry 256. The index simply carries into the next
     * byte, because the entry field is 16 bits wide. That allows up to 65536 IDs under the 0x7F09
     * prefix.
     */
    public static final int btn_trip_fee_change = 2131296508;

    public static final int btn_trip_hover = 2131296509;

    public static final int btn_unlock = 2131296510;

    public static final int btn_use_type = 2131296511;

    public static final int btn_vehicle = 2131296512;

    public static final int btn_vehicle_driver_operator = 2131296513;

    public static final int btn_vistit = 2131296514;

    public static final int btn_withdraw_modify = 2131296515;

    public static final int btn_xbc_new_add_flow_inner = 2131296516;

    public static final int buttonPanel = 2131296517;

    public static final int button_grant_permission = 2131296518;

    public static final int calendar_view = 2131296519;

    public static final int camera = 2131296520;

    public static final int cancel_action = 2131296521;

    public static final int cancel_bg = 2131296522;

    public static final int cancel_imageview = 2131296523;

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
     * center is entry 290 (2131296546 - 2131296256). CENTER is entry 5. See CENTER for why the two
     * are kept apart.
     */
    public static final int center = 2131296546;

    public static final int center_horizontal = 2131296547;

    public static final int center_start = 2131296548;

    public static final int center_vertical = 2131296549;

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

    public static final int column = 2131296577;

    public static final int column_reverse = 2131296578;

    public static final int completed = 2131296579;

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

    public static final int dialogDivider = 2131296624;

    public static final int dialogLeftBtn = 2131296625;

    public static final int dialogListConfirmBtn = 2131296626;

    public static final int dialogRightBtn = 2131296627;

    public static final int dialogText = 2131296628;

    public static final int dialogTitle = 2131296629;

    public static final int dialog_layout_content = 2131296630;

    public static final int dialog_photo_image_view = 2131296631;

    public static final int disableHome = 2131296632;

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

    public static final int edt = 2131296644;

    public static final int edt_account_name = 2131296645;

    public static final int edt_address = 2131296646;

    public static final int edt_amount_money = 2131296647;

    public static final int edt_bank_card_number = 2131296648;

    public static final int edt_bank_name = 2131296649;

    /**
     * edt_code is entry 394. The edt_ and et_ prefixes are separate naming groups with their own
     * IDs. For example, edt_address (2131296646) and et_address (2131296678) are different views.
     */
    public static final int edt_code = 2131296650;

    public static final int edt_fleet_name = 2131296651;

    public static final int edt_fleet_quotation = 2131296652;

    public static final int edt_input = 2131296653;

    public static final int edt_leader_name = 2131296654;

    public static final int edt_leader_phone = 2131296655;

    public static final int edt_over_kilometre_cost = 2131296656;

    public static final int edt_overtime_charges = 2131296657;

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

    public static final int enterAlways = 2131296671;

    public static final int enterAlwaysCollapsed = 2131296672;

    public static final int error = 2131296673;

    /**
     * et_abroad_phone is entry 418, the first name with the et_ prefix. It follows error (417)
     * because 'r' sorts before 't'.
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
     * et_expenses is the highest value shown: 2131296720 = 0x7F0901D0, entry 464. A new name that
     * sorts after it would take 465, and one that sorts earlier would push it up by one.
     */
    public static final int et_expenses = 2131296720;

}

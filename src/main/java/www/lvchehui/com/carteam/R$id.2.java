package www.lvchehui.com.carteam;

/**
 * Holds view identifiers as int constants, one per name, looked up with calls such as
 * findViewById. Each value follows the Android resource ID layout 0xPPTTEEEE: 0x7f is the
 * application package, 0x09 is the resource type shared by every field here, and the low 16 bits
 * are the entry index. Because every field is static final int with a constant initializer, javac
 * copies the number into each class that reads it. Changing a value here therefore leaves
 * already-compiled callers holding the old number until they are rebuilt too. The same constancy
 * is what lets these fields appear as case labels in a switch.
 */
public final class R$id {
    /**
     * Entry indexes rise by exactly one per field in name order, starting here at 0x0392. For
     * example, ll_dispatch_multi is 0x7f090393 and ll_domestic is 0x7f090395. Inserting or
     * removing a name shifts the index of every later field. So no code should store these numbers
     * outside the build, in preferences, on disk or in a saved instance state meant to outlive an
     * app update.
     */
    public static final int ll_dispatch_info = 0x7f090392;
    public static final int ll_dispatch_multi = 0x7f090393;
    public static final int ll_dispatch_xbc = 0x7f090394;
    public static final int ll_domestic = 0x7f090395;
    public static final int ll_down_payment = 0x7f090396;
    /**
     * ll_down_payment sorts before ll_download because '_' (0x5F) is lower than 'l' (0x6C) in a
     * byte-wise comparison. Ordering here is by raw character code, not by word boundaries.
     */
    public static final int ll_download = 0x7f090397;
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
    /**
     * A name that is a prefix of another sorts first. ll_driver_status gets 0x7f0903aa and
     * ll_driver_status_all gets 0x7f0903ab. The same holds for ll_driver_vacancy before
     * ll_driver_vacate, compared at the first differing character.
     */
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
    /**
     * The three ll_full_day_inflate variants sit between ll_full_day and ll_full_day_modify. 'i'
     * sorts before 'm', so their indexes run 0x03d0 to 0x03d1 and ll_full_day_modify follows at
     * 0x03d2.
     */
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
    /**
     * Names are kept exactly as spelled, so ll_konw and ll_know would be two distinct IDs with two
     * distinct values. Code must use the spelling declared here, or the lookup resolves to
     * nothing.
     */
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
     * ll_oter_flow and ll_outer_flows are separate identifiers with different values, 0x7f090458
     * and 0x7f09045d. Finding a view by one of them never returns the view tagged with the other.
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
     * ll_xbc_diapatch (0x7f090509) and ll_xbc_dispatch (0x7f09050a) are two separate IDs that sit
     * next to each other only because of sort order. Each refers to whatever view declares that
     * exact name, and the two are not interchangeable.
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
    public static final int ll_xbc_trusteeship_effective = 0x7f09051f;
    /**
     * The trailing digit makes ll_xbc_trusteeship_effective1 a distinct name that sorts right
     * after ll_xbc_trusteeship_effective. Here it takes the next index, 0x0520 after 0x051f. The
     * ineffective pair at 0x0521 and 0x0522 follows the same pattern.
     */
    public static final int ll_xbc_trusteeship_effective1 = 0x7f090520;
    public static final int ll_xbc_trusteeship_ineffective = 0x7f090521;
    public static final int ll_xbc_trusteeship_ineffective1 = 0x7f090522;
    public static final int ll_xbc_unlocked = 0x7f090523;
    /**
     * The llyt_ names come after every ll_ name because the character after "ll" is '_' (0x5F) for
     * one group and 'y' (0x79) for the other. That places llyt_QD_fail at 0x7f090524, directly
     * after ll_xbc_unlocked at 0x7f090523.
     */
    public static final int llyt_QD_fail = 0x7f090524;
    public static final int llyt_QD_success = 0x7f090525;
    /**
     * Uppercase letters sort before lowercase in this byte-wise order. So llyt_QD_success and the
     * llyt_ZG names all precede llyt_add_Driver, even though 'a' comes before 'Q' and 'Z'
     * alphabetically.
     */
    public static final int llyt_ZGGSYH = 0x7f090526;
    public static final int llyt_ZGJSYH = 0x7f090527;
    public static final int llyt_ZGJTYH = 0x7f090528;
    public static final int llyt_ZGNYYH = 0x7f090529;
    public static final int llyt_ZGYH = 0x7f09052a;
    public static final int llyt_ZGZSYH = 0x7f09052b;
    /**
     * Case inside a name is significant. llyt_add_Driver is matched only by that exact mixed-case
     * spelling; a lookup written with llyt_add_driver would not compile against this class.
     */
    public static final int llyt_add_Driver = 0x7f09052c;
    public static final int llyt_add_account = 0x7f09052d;
    /**
     * From 0x0392 up to 0x052e there are 0x052e − 0x0392 + 1 = 413 consecutive indexes, one per
     * field in this class, with no gaps or repeats. A duplicate name would clash as a Java field,
     * so each name maps to exactly one value.
     */
    public static final int llyt_allowapp = 0x7f09052e;
}

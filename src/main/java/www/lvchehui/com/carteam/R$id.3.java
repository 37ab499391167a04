package www.lvchehui.com.carteam;

/**
 * Holds one int constant per id name. Every value shares the top byte 0x7f and the next byte 0x09,
 * so only the low 16 bits tell two entries apart. Each field is static final with a constant
 * initializer, so Java copies the number into any class that reads it when that class is compiled.
 * Editing a value here without rebuilding every user leaves those users holding the old number.
 */
public final class R$id {
    /**
     * Worked split of the first value: 0x7f090a56 is top byte 0x7f, second byte 0x09 and low half
     * 0x0a56, which is 2646. As a signed int it is 2131298902. It stays positive because the top
     * byte is below 0x80, and the same holds for every value in this class.
     */
    public static final int tv_range_next_day_return=0x7f090a56;
    /**
     * From here down, each value is exactly one more than the value above it, and the names run in
     * ascending character-code order. If that pairing is kept, adding or removing one name in the
     * middle shifts every later value by one. A number written down outside a build can then name
     * a different field after a rebuild.
     */
    public static final int tv_range_one_way=0x7f090a57;
    public static final int tv_range_over_kilometer=0x7f090a58;
    public static final int tv_range_over_time=0x7f090a59;
    public static final int tv_range_road_bridge=0x7f090a5a;
    public static final int tv_rate=0x7f090a5b;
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
    /**
     * Example of the ordering: tv_settle_type sorts before tv_settlement because '_' (0x5F) has a
     * lower code than 'm' (0x6D). So every tv_settle_ name comes ahead of tv_settlement.
     */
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
     * A name sorts before any longer name that starts with it, so tv_tit comes before tv_tit_due.
     * tv_tit_due in turn precedes tv_title because '_' is lower than 'l'.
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
     * The tv_ block ends here because 'v' is lower than 'x'. The constants keep counting up across
     * the change of prefix, so txt_cancel takes 0x0bce, right after tv_zh_assess at 0x0bcd.
     */
    public static final int txt_cancel=0x7f090bce;
    public static final int txt_msg=0x7f090bcf;
    public static final int txt_title=0x7f090bd0;
    public static final int ucrop=0x7f090bd1;
    public static final int ucrop_frame=0x7f090bd2;
    public static final int ucrop_mulit_photobox=0x7f090bd3;
    public static final int ucrop_photobox=0x7f090bd4;
    public static final int uniform=0x7f090bd5;
    public static final int unlabeled=0x7f090bd6;
    public static final int up=0x7f090bd7;
    /**
     * useLogo holds an uppercase letter. In character-code order uppercase letters come before all
     * lowercase ones. Here the names differ first at 'p' versus 's', so useLogo still follows up.
     */
    public static final int useLogo=0x7f090bd8;
    /**
     * v_ names sort before version_layout and the other ve... names because '_' (0x5F) is lower
     * than 'e' (0x65).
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
    /**
     * withText follows wide because the names first differ at 'd' versus 't'. The uppercase 'T' is
     * never compared.
     */
    public static final int withText=0x7f090bf9;
    public static final int wrap=0x7f090bfa;
    public static final int wrap_content=0x7f090bfb;
    public static final int wrap_reverse=0x7f090bfc;
    public static final int wrapper_controls=0x7f090bfd;
    public static final int wrapper_reset_rotate=0x7f090bfe;
    public static final int wrapper_rotate_by_angle=0x7f090bff;
    /**
     * Last entry is 0x0c00, which is 3072. Counting from 2646 gives 427 constants in this class,
     * from 0x7f090a56 through 0x7f090c00, which is 2131299328. None of them is 0, the value
     * Android's Resources.getIdentifier returns for a name it cannot find. So a lookup miss can
     * never be mistaken for one of these ids.
     */
    public static final int wrapper_states=0x7f090c00;

    /**
     * Private constructor: the class holds only constants and cannot be instantiated from outside.
     * Being final, it also cannot be extended. Its fields are reached statically.
     */
    private R$id() {}
}

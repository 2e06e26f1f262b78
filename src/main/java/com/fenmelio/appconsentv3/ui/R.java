package com.fenmelio.appconsentv3.ui;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int CustomChipChoiceStyle=0x7f040000;

    public static final int consentable_id=0x7f0400e9;

    public static final int consentable_name=0x7f0400ea;

    private attr() {
    }
  }

  public static final class color {
    public static final int appconsent_v3_blue=0x7f0600ae;

    public static final int appconsent_v3_copyright=0x7f0600af;

    public static final int appconsent_v3_dark_blue=0x7f0600b0;

    public static final int appconsent_v3_dark_grey=0x7f0600b1;

    public static final int appconsent_v3_light_grey=0x7f0600b2;

    public static final int appconsent_v3_switch_off=0x7f0600b3;

    public static final int appconsent_v3_switch_on=0x7f0600b4;

    public static final int appconsent_v3_text_color_button=0x7f0600b5;

    public static final int appconsent_v3_very_dark_grey=0x7f0600b6;

    public static final int appconsent_v3_very_light_grey=0x7f0600b7;

    public static final int appconsent_v3_white=0x7f0600b8;

    private color() {
    }
  }

  public static final class dimen {
    public static final int background_corner=0x7f07005f;

    public static final int padding_child_switch=0x7f0701c6;

    public static final int padding_image_switch=0x7f0701c7;

    public static final int padding_parent_switch=0x7f0701c8;

    public static final int size_icon_switch=0x7f0701d0;

    public static final int width_consentbale_item_icon=0x7f0701e6;

    public static final int width_switch=0x7f0701e7;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int appconsent_clear_ic_drop_down=0x7f08005b;

    public static final int appconsent_ic_v3_back_arrow=0x7f08005c;

    public static final int appconsent_ic_v3_checkbox_checked=0x7f08005d;

    public static final int appconsent_ic_v3_checkbox_unchecked=0x7f08005e;

    public static final int appconsent_ic_v3_close=0x7f08005f;

    public static final int appconsent_ic_v3_copyright_logo=0x7f080060;

    public static final int appconsent_ic_v3_external_link=0x7f080061;

    public static final int appconsent_ic_v3_extra_geoloc_advertising=0x7f080062;

    public static final int appconsent_ic_v3_extra_geoloc_marketing=0x7f080063;

    public static final int appconsent_ic_v3_extra_purpose=0x7f080064;

    public static final int appconsent_ic_v3_feature_1=0x7f080065;

    public static final int appconsent_ic_v3_feature_2=0x7f080066;

    public static final int appconsent_ic_v3_feature_3=0x7f080067;

    public static final int appconsent_ic_v3_iab=0x7f080068;

    public static final int appconsent_ic_v3_profile=0x7f080069;

    public static final int appconsent_ic_v3_purpose_1=0x7f08006a;

    public static final int appconsent_ic_v3_purpose_10=0x7f08006b;

    public static final int appconsent_ic_v3_purpose_11=0x7f08006c;

    public static final int appconsent_ic_v3_purpose_2=0x7f08006d;

    public static final int appconsent_ic_v3_purpose_3=0x7f08006e;

    public static final int appconsent_ic_v3_purpose_4=0x7f08006f;

    public static final int appconsent_ic_v3_purpose_5=0x7f080070;

    public static final int appconsent_ic_v3_purpose_6=0x7f080071;

    public static final int appconsent_ic_v3_purpose_7=0x7f080072;

    public static final int appconsent_ic_v3_purpose_8=0x7f080073;

    public static final int appconsent_ic_v3_purpose_9=0x7f080074;

    public static final int appconsent_ic_v3_settings=0x7f080075;

    public static final int appconsent_ic_v3_special_feature_1=0x7f080076;

    public static final int appconsent_ic_v3_special_feature_2=0x7f080077;

    public static final int appconsent_ic_v3_special_purpose_1=0x7f080078;

    public static final int appconsent_ic_v3_special_purpose_2=0x7f080079;

    public static final int appconsent_ic_v3_stack=0x7f08007a;

    public static final int appconsent_ic_v3_switch_allowed=0x7f08007b;

    public static final int appconsent_ic_v3_switch_disallowed=0x7f08007c;

    public static final int appconsent_ic_v3_switch_mixte=0x7f08007d;

    public static final int appconsent_ic_v3_switch_separator=0x7f08007e;

    public static final int appconsent_v3_background_button=0x7f08007f;

    public static final int appconsent_v3_background_button_outline=0x7f080080;

    public static final int appconsent_v3_background_rounded_dialog=0x7f080081;

    public static final int appconsent_v3_background_uuid_textview=0x7f080082;

    public static final int appconsent_v3_background_vendor_list=0x7f080083;

    public static final int appconsent_v3_checkbox=0x7f080084;

    public static final int appconsent_v3_ic_finish_success=0x7f080085;

    private drawable() {
    }
  }

  public static final class font {
    public static final int montserrat_black=0x7f090003;

    public static final int montserrat_blackitalic=0x7f090004;

    public static final int montserrat_bold=0x7f090005;

    public static final int montserrat_bolditalic=0x7f090006;

    public static final int montserrat_extrabold=0x7f090007;

    public static final int montserrat_extrabolditalic=0x7f090008;

    public static final int montserrat_extralight=0x7f090009;

    public static final int montserrat_extralightitalic=0x7f09000a;

    public static final int montserrat_italic=0x7f09000b;

    public static final int montserrat_light=0x7f09000c;

    public static final int montserrat_lightitalic=0x7f09000d;

    public static final int montserrat_medium=0x7f09000e;

    public static final int montserrat_mediumitalic=0x7f09000f;

    public static final int montserrat_regular=0x7f090010;

    public static final int montserrat_semibold=0x7f090011;

    public static final int montserrat_semibolditalic=0x7f090012;

    public static final int montserrat_thin=0x7f090013;

    public static final int montserrat_thinitalic=0x7f090014;

    private font() {
    }
  }

  public static final class id {
    public static final int action_profile=0x7f0a0046;

    public static final int appconsent_clear_item_consentable_empty_text_display_all=0x7f0a0066;

    public static final int appconsent_clear_notice_user_image_close=0x7f0a0067;

    public static final int appconsent_clear_notice_user_text_copy=0x7f0a0068;

    public static final int appconsent_clear_notice_user_text_description=0x7f0a0069;

    public static final int appconsent_clear_notice_user_text_title=0x7f0a006a;

    public static final int appconsent_clear_notice_user_text_uuid=0x7f0a006b;

    public static final int appconsentclear_vendor_detail_categories_group=0x7f0a006c;

    public static final int appconsentclear_vendor_detail_categories_title=0x7f0a006d;

    public static final int button_close=0x7f0a0082;

    public static final int button_close_without_accepting=0x7f0a0083;

    public static final int button_continue_without_accepting=0x7f0a0084;

    public static final int button_save=0x7f0a0085;

    public static final int card_copyright_text=0x7f0a0089;

    public static final int card_label_text=0x7f0a008a;

    public static final int config_close_header=0x7f0a00a0;

    public static final int config_custom_consentable_separator=0x7f0a00a1;

    public static final int config_custom_header_separator=0x7f0a00a2;

    public static final int config_header=0x7f0a00a3;

    public static final int config_header_description=0x7f0a00a4;

    public static final int config_header_title=0x7f0a00a5;

    public static final int consentable_logo=0x7f0a00a7;

    public static final int consentable_more=0x7f0a00a8;

    public static final int consentable_name=0x7f0a00a9;

    public static final int consentable_number_vendors=0x7f0a00aa;

    public static final int consentable_switch=0x7f0a00ab;

    public static final int container_continue_whitout_accept=0x7f0a00ad;

    public static final int content=0x7f0a00ae;

    public static final int cp_consentable=0x7f0a00b4;

    public static final int dialog_container=0x7f0a00c6;

    public static final int geo_banner=0x7f0a0121;

    public static final int geo_save=0x7f0a0122;

    public static final int geolocation_banner=0x7f0a0123;

    public static final int global_label=0x7f0a0127;

    public static final int global_switch=0x7f0a0128;

    public static final int iab_logo=0x7f0a0135;

    public static final int image_banner_background=0x7f0a013e;

    public static final int image_close=0x7f0a013f;

    public static final int image_consentable_detail_application_example=0x7f0a0140;

    public static final int image_geolocation_header=0x7f0a0141;

    public static final int image_success=0x7f0a0142;

    public static final int int_banner_layout=0x7f0a0144;

    public static final int int_layout=0x7f0a0145;

    public static final int int_onboarding_details=0x7f0a0146;

    public static final int intro_app_image=0x7f0a015b;

    public static final int intro_copyright=0x7f0a015c;

    public static final int intro_copyright_logo=0x7f0a015d;

    public static final int introduction_btn_1=0x7f0a015e;

    public static final int introduction_btn_2=0x7f0a015f;

    public static final int introduction_btn_img_settings_left=0x7f0a0160;

    public static final int introduction_btn_img_settings_right=0x7f0a0161;

    public static final int introduction_illustration=0x7f0a0162;

    public static final int label_container=0x7f0a0169;

    public static final int layout_consent_action_banner=0x7f0a016c;

    public static final int layout_copyright=0x7f0a016d;

    public static final int layout_reject=0x7f0a016e;

    public static final int layout_title=0x7f0a016f;

    public static final int layout_vendor_item=0x7f0a0170;

    public static final int mandatory_header_text=0x7f0a017b;

    public static final int notice_loader=0x7f0a01c0;

    public static final int privacy_policy_progressbar=0x7f0a01f3;

    public static final int progress=0x7f0a01f4;

    public static final int recycler_consentable=0x7f0a01fa;

    public static final int recycler_consentable_detail=0x7f0a01fb;

    public static final int recycler_geolocation=0x7f0a01fc;

    public static final int recycler_mandatory_consentables=0x7f0a01fd;

    public static final int recycler_stack=0x7f0a01fe;

    public static final int recycler_vendor_detail=0x7f0a01ff;

    public static final int recycler_vendors=0x7f0a0200;

    public static final int reject_button=0x7f0a0202;

    public static final int reject_checkBox=0x7f0a0203;

    public static final int reject_label=0x7f0a0204;

    public static final int scroll_view=0x7f0a0226;

    public static final int separator=0x7f0a0237;

    public static final int succes_illustration=0x7f0a025c;

    public static final int success_container=0x7f0a025d;

    public static final int switch_allowed=0x7f0a0260;

    public static final int switch_consentable_header=0x7f0a0261;

    public static final int switch_container=0x7f0a0262;

    public static final int switch_disallowed=0x7f0a0263;

    public static final int switch_mixed=0x7f0a0264;

    public static final int switch_separator=0x7f0a0265;

    public static final int switch_stack_header=0x7f0a0266;

    public static final int switch_vendor_header=0x7f0a0267;

    public static final int tab_layout=0x7f0a0269;

    public static final int text_congrats=0x7f0a0282;

    public static final int text_consentable_detail_additionnal_text=0x7f0a0283;

    public static final int text_consentable_detail_header=0x7f0a0284;

    public static final int text_consentable_detail_see_more=0x7f0a0285;

    public static final int text_consentable_name=0x7f0a0286;

    public static final int text_consentable_type=0x7f0a0287;

    public static final int text_description=0x7f0a0288;

    public static final int text_display_all=0x7f0a0289;

    public static final int text_expiration=0x7f0a028a;

    public static final int text_footer=0x7f0a028b;

    public static final int text_header_description=0x7f0a028c;

    public static final int text_introduction=0x7f0a0290;

    public static final int text_mandatory=0x7f0a0291;

    public static final int text_message=0x7f0a0292;

    public static final int text_message_hidden=0x7f0a0293;

    public static final int text_policy=0x7f0a0294;

    public static final int text_progress=0x7f0a0295;

    public static final int text_see_more=0x7f0a0296;

    public static final int text_subtitle=0x7f0a0297;

    public static final int text_tab_title=0x7f0a0298;

    public static final int text_title=0x7f0a0299;

    public static final int text_vendor_detail_header=0x7f0a029a;

    public static final int text_vendor_global=0x7f0a029b;

    public static final int text_vendor_header=0x7f0a029c;

    public static final int text_vendor_lit_header=0x7f0a029d;

    public static final int text_vendor_name=0x7f0a029e;

    public static final int text_vendors=0x7f0a029f;

    public static final int vendor_consentable_separator=0x7f0a02bd;

    public static final int vendor_learn_more=0x7f0a02be;

    public static final int vendor_lit_header_url=0x7f0a02bf;

    public static final int vendor_name=0x7f0a02c0;

    public static final int vendor_switch=0x7f0a02c1;

    public static final int view_pager=0x7f0a02c4;

    public static final int webview_privacy_policy=0x7f0a02ca;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_privacy_policy=0x7f0d0037;

    public static final int appconsent_v3_activity_consentable_detail=0x7f0d0047;

    public static final int appconsent_v3_activity_finish=0x7f0d0048;

    public static final int appconsent_v3_activity_geolocation=0x7f0d0049;

    public static final int appconsent_v3_activity_geolocation_detail=0x7f0d004a;

    public static final int appconsent_v3_activity_introduction=0x7f0d004b;

    public static final int appconsent_v3_activity_load=0x7f0d004c;

    public static final int appconsent_v3_activity_mandatory=0x7f0d004d;

    public static final int appconsent_v3_activity_notice=0x7f0d004e;

    public static final int appconsent_v3_activity_refine_by_vendor=0x7f0d004f;

    public static final int appconsent_v3_activity_stack=0x7f0d0050;

    public static final int appconsent_v3_activity_vendor_detail=0x7f0d0051;

    public static final int appconsent_v3_card_banner_action=0x7f0d0052;

    public static final int appconsent_v3_card_consentable=0x7f0d0053;

    public static final int appconsent_v3_card_copyright=0x7f0d0054;

    public static final int appconsent_v3_card_display_vendors=0x7f0d0055;

    public static final int appconsent_v3_card_header_configuration=0x7f0d0056;

    public static final int appconsent_v3_card_header_switch=0x7f0d0057;

    public static final int appconsent_v3_card_illustrated=0x7f0d0058;

    public static final int appconsent_v3_card_label=0x7f0d0059;

    public static final int appconsent_v3_card_mandatory=0x7f0d005a;

    public static final int appconsent_v3_card_vendor=0x7f0d005b;

    public static final int appconsent_v3_custom_action_bar_title=0x7f0d005c;

    public static final int appconsent_v3_fragment_display_by_vendor_tab=0x7f0d005d;

    public static final int appconsent_v3_fragment_notice_user=0x7f0d005e;

    public static final int appconsent_v3_fragment_vendor_list=0x7f0d005f;

    public static final int appconsent_v3_item_consentable_detail_header=0x7f0d0060;

    public static final int appconsent_v3_item_consentable_detail_vendor=0x7f0d0061;

    public static final int appconsent_v3_item_consentable_detail_vendor_header=0x7f0d0062;

    public static final int appconsent_v3_item_consentable_detail_vendor_lit_header=0x7f0d0063;

    public static final int appconsent_v3_item_consentable_empty_detail_vendor=0x7f0d0064;

    public static final int appconsent_v3_item_geolocation_detail_header=0x7f0d0065;

    public static final int appconsent_v3_item_geolocation_detail_vendor_header=0x7f0d0066;

    public static final int appconsent_v3_item_geolocation_footer=0x7f0d0067;

    public static final int appconsent_v3_item_geolocation_header=0x7f0d0068;

    public static final int appconsent_v3_item_mandatory_header=0x7f0d0069;

    public static final int appconsent_v3_item_stack_header=0x7f0d006a;

    public static final int appconsent_v3_item_tab_vendor=0x7f0d006b;

    public static final int appconsent_v3_item_vendor_detail_categories_header=0x7f0d006c;

    public static final int appconsent_v3_item_vendor_detail_consentable=0x7f0d006d;

    public static final int appconsent_v3_item_vendor_detail_consentable_header=0x7f0d006e;

    public static final int appconsent_v3_item_vendor_detail_consentable_lit_header=0x7f0d006f;

    public static final int appconsent_v3_item_vendor_detail_consentable_mandatory_header=0x7f0d0070;

    public static final int appconsent_v3_item_vendor_detail_header=0x7f0d0071;

    public static final int appconsent_v3_view_banner_geolocation_view=0x7f0d0072;

    public static final int appconsent_v3_view_consentable=0x7f0d0073;

    public static final int appconsent_v3_view_consentable_banner=0x7f0d0074;

    public static final int appconsent_v3_view_progress_dialog=0x7f0d0075;

    public static final int appconsent_v3_view_reject_button=0x7f0d0076;

    public static final int appconsent_v3_view_switch=0x7f0d0077;

    private layout() {
    }
  }

  public static final class menu {
    public static final int main=0x7f0e0000;

    private menu() {
    }
  }

  public static final class plurals {
    public static final int appconsent_quantity_partner=0x7f100000;

    private plurals() {
    }
  }

  public static final class string {
    public static final int appconsent_accept_all_button=0x7f120021;

    public static final int appconsent_action_profile=0x7f120022;

    public static final int appconsent_application_examples=0x7f120023;

    public static final int appconsent_company_name=0x7f120024;

    public static final int appconsent_configuration_display_all_partners=0x7f120025;

    public static final int appconsent_consentable_details_dialog_close_button=0x7f120026;

    public static final int appconsent_consentable_details_dialog_message=0x7f120027;

    public static final int appconsent_consentable_details_label_1=0x7f120028;

    public static final int appconsent_consentable_details_label_2=0x7f120029;

    public static final int appconsent_consentable_details_label_3=0x7f12002a;

    public static final int appconsent_consentable_details_privacy=0x7f12002b;

    public static final int appconsent_consentable_details_see_all_number=0x7f12002c;

    public static final int appconsent_consentable_list_bar_title=0x7f12002d;

    public static final int appconsent_consentable_list_choice=0x7f12002e;

    public static final int appconsent_consentable_list_information=0x7f12002f;

    public static final int appconsent_consentable_list_label_extra=0x7f120030;

    public static final int appconsent_consentable_list_label_feature=0x7f120031;

    public static final int appconsent_consentable_list_label_purpose=0x7f120032;

    public static final int appconsent_consentable_list_refine_vendor=0x7f120033;

    public static final int appconsent_consentable_list_see_mandatory_feature=0x7f120034;

    public static final int appconsent_consentable_list_see_mandatory_purpose=0x7f120035;

    public static final int appconsent_continue_without_accepting_button=0x7f120036;

    public static final int appconsent_copyright_propulse=0x7f120037;

    public static final int appconsent_copyright_version_p=0x7f120038;

    public static final int appconsent_deny_all_button=0x7f120039;

    public static final int appconsent_display_by_vendor_iab_tab=0x7f12003a;

    public static final int appconsent_display_by_vendor_other_tab=0x7f12003b;

    public static final int appconsent_display_by_vendor_tab_counter=0x7f12003c;

    public static final int appconsent_geoloc_subtitle=0x7f12003d;

    public static final int appconsent_geolocation_footer=0x7f12003e;

    public static final int appconsent_geolocation_notice_description=0x7f12003f;

    public static final int appconsent_geolocation_notice_message=0x7f120040;

    public static final int appconsent_geolocation_notice_message_more=0x7f120041;

    public static final int appconsent_geolocation_notice_question=0x7f120042;

    public static final int appconsent_geolocation_notice_title=0x7f120043;

    public static final int appconsent_introduction_configure_button=0x7f120044;

    public static final int appconsent_introduction_description=0x7f120045;

    public static final int appconsent_introduction_detail=0x7f120046;

    public static final int appconsent_introduction_title=0x7f120047;

    public static final int appconsent_language=0x7f120048;

    public static final int appconsent_learn_more_button=0x7f120049;

    public static final int appconsent_mandatory_feature_bar_title=0x7f12004a;

    public static final int appconsent_mandatory_feature_header=0x7f12004b;

    public static final int appconsent_mandatory_label_feature=0x7f12004c;

    public static final int appconsent_mandatory_label_purpose=0x7f12004d;

    public static final int appconsent_mandatory_purpose_bar_title=0x7f12004e;

    public static final int appconsent_mandatory_purpose_header=0x7f12004f;

    public static final int appconsent_notice_global_switch=0x7f120050;

    public static final int appconsent_save_button=0x7f120051;

    public static final int appconsent_see_less_button=0x7f120052;

    public static final int appconsent_see_more_button=0x7f120053;

    public static final int appconsent_stack_label=0x7f120054;

    public static final int appconsent_success_button_close=0x7f120055;

    public static final int appconsent_success_subtitle=0x7f120056;

    public static final int appconsent_success_text=0x7f120057;

    public static final int appconsent_success_title=0x7f120058;

    public static final int appconsent_user_id_copy=0x7f120059;

    public static final int appconsent_user_id_description=0x7f12005a;

    public static final int appconsent_user_id_title=0x7f12005b;

    public static final int appconsent_vendor_categories_title=0x7f12005c;

    public static final int appconsent_vendor_consentable_type_and_retention=0x7f12005d;

    public static final int appconsent_vendor_details_label_1=0x7f12005e;

    public static final int appconsent_vendor_details_label_2=0x7f12005f;

    public static final int appconsent_vendor_details_label_3=0x7f120060;

    public static final int appconsent_vendor_details_object=0x7f120061;

    public static final int appconsent_vendor_details_privacy=0x7f120062;

    public static final int appconsent_vendor_details_type_feature=0x7f120063;

    public static final int appconsent_vendor_details_type_purpose=0x7f120064;

    public static final int appconsent_vendor_details_type_retention_delay_less_than_one_day=0x7f120065;

    public static final int appconsent_vendor_details_type_retention_delay_more_than_one_day=0x7f120066;

    public static final int appconsent_vendor_details_type_stack=0x7f120067;

    public static final int appconsent_vendor_details_type_unknown=0x7f120068;

    public static final int appconsent_vendor_legitimate_interest=0x7f120069;

    public static final int appconsent_vendor_list_consentable=0x7f12006a;

    public static final int appconsent_vendor_list_global=0x7f12006b;

    public static final int appconsent_vendor_list_legitimate=0x7f12006c;

    public static final int appconsent_vendor_privacy_policy=0x7f12006d;

    public static final int appconsent_vendors_refine_header=0x7f12006e;

    public static final int appconsent_webview_ssl_error_message=0x7f12006f;

    public static final int appconsent_webview_ssl_error_title=0x7f120070;

    public static final int progress_loading=0x7f12011f;

    private string() {
    }
  }

  public static final class style {
    public static final int AppConsentV3Theme=0x7f130008;

    public static final int AppConsentV3Theme_ActionBarTheme=0x7f130009;

    public static final int AppConsentV3Theme_BottomSheetDialogTheme=0x7f13000a;

    public static final int AppConsentV3Theme_BottomSheetStyle=0x7f13000b;

    public static final int AppConsentV3Theme_Button=0x7f13000c;

    public static final int AppConsentV3Theme_ChipCustomStyle=0x7f13000d;

    public static final int AppConsentV3Theme_CopyrightText=0x7f13000e;

    public static final int AppConsentV3Theme_Dialog=0x7f13000f;

    public static final int AppConsentV3Theme_Separator=0x7f130010;

    public static final int AppConsentV3Theme_TextButton=0x7f130011;

    public static final int AppConsentV3Theme_TextButton_Link=0x7f130012;

    public static final int AppConsentV3Theme_TextButton_SemiBold13=0x7f130013;

    public static final int AppConsentV3Theme_TextButton_SemiBold15=0x7f130014;

    public static final int AppConsentV3Theme_TextView=0x7f130015;

    public static final int AppConsentV3Theme_TextView_Description=0x7f130016;

    public static final int AppConsentV3Theme_TextView_Label=0x7f130017;

    public static final int AppConsentV3Theme_TextView_Label_Switch=0x7f130018;

    public static final int AppConsentV3Theme_TextView_SemiBold=0x7f130019;

    public static final int AppConsentV3Theme_TextView_SmallDescription=0x7f13001a;

    public static final int AppConsentV3Theme_TextView_SubTitle=0x7f13001b;

    public static final int AppConsentV3Theme_TextView_Title=0x7f13001c;

    public static final int AppConsentV3Theme_TextView_Title_Introduction=0x7f13001d;

    public static final int AppConsentV3Theme_Transparent=0x7f13001e;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] ConsentableCardView={
      0x7f0400e9, 0x7f0400ea
    };

    public static final int ConsentableCardView_consentable_id=0;

    public static final int ConsentableCardView_consentable_name=1;

    public static final int[] ShadowView={
      0x010100af
    };

    public static final int ShadowView_android_gravity=0;

    private styleable() {
    }
  }
}

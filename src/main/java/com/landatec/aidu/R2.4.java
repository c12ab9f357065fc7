package com.landatec.aidu;

/**
 * Resource id holder. The nested drawable class maps drawable names to resource ids.
 */
public final class R2 {

    /**
     * Every field here is a static final int set from a literal, so each is a compile-time
     * constant. The compiler copies the number into every class that reads it rather than looking
     * it up here, so after changing a value every class that uses it has to be recompiled or it
     * keeps the old number. Being constants, these fields can also serve as switch case labels and
     * annotation arguments. The fields hold only numbers: reading one loads or checks nothing.
     */
    public static final class drawable {

        /**
         * The values run without gaps or repeats from 0xbe9 (3049) here to 0xda8 (3496) in the
         * last field, which is 448 ids for 448 fields. Each field is exactly one more than the
         * field above it, so a wrong value shows up against its neighbours. If a new field reused
         * an existing value, two names would be equal, and a switch with both as case labels would
         * no longer compile.
         */
        public static final int picture_btn_left_false = 0xbe9;

        public static final int picture_btn_left_true = 0xbea;

        public static final int picture_btn_music_shape = 0xbeb;

        public static final int picture_btn_right_bottom_selector = 0xbec;

        public static final int picture_btn_right_false = 0xbed;

        public static final int picture_btn_right_true = 0xbee;

        public static final int picture_check_green = 0xbef;

        public static final int picture_checkbox_num_selector = 0xbf0;

        public static final int picture_checkbox_selector = 0xbf1;

        public static final int picture_dialog_custom_bg = 0xbf2;

        public static final int picture_dialog_shadow = 0xbf3;

        public static final int picture_gif_tag = 0xbf4;

        public static final int picture_ic_camera = 0xbf5;

        public static final int picture_ic_flash_auto = 0xbf6;

        public static final int picture_ic_flash_off = 0xbf7;

        public static final int picture_ic_flash_on = 0xbf8;

        public static final int picture_icon_arrow_down = 0xbf9;

        public static final int picture_icon_arrow_up = 0xbfa;

        public static final int picture_icon_audio = 0xbfb;

        public static final int picture_icon_audio_bg = 0xbfc;

        public static final int picture_icon_back = 0xbfd;

        public static final int picture_icon_back_arrow = 0xbfe;

        public static final int picture_icon_black_delete = 0xbff;

        public static final int picture_icon_blue_org_normal = 0xc00;

        public static final int picture_icon_camera = 0xc01;

        public static final int picture_icon_check = 0xc02;

        public static final int picture_icon_checked = 0xc03;

        public static final int picture_icon_close = 0xc04;

        public static final int picture_icon_data_error = 0xc05;

        public static final int picture_icon_def = 0xc06;

        public static final int picture_icon_def_qq = 0xc07;

        public static final int picture_icon_delete = 0xc08;

        public static final int picture_icon_delete_photo = 0xc09;

        public static final int picture_icon_grey_org_normal = 0xc0a;

        public static final int picture_icon_more = 0xc0b;

        public static final int picture_icon_no_data = 0xc0c;

        public static final int picture_icon_orange_arrow_down = 0xc0d;

        public static final int picture_icon_orange_arrow_up = 0xc0e;

        public static final int picture_icon_org_normal = 0xc0f;

        public static final int picture_icon_org_selected = 0xc10;

        public static final int picture_icon_placeholder = 0xc11;

        public static final int picture_icon_progress = 0xc12;

        public static final int picture_icon_sel = 0xc13;

        public static final int picture_icon_sel_qq = 0xc14;

        public static final int picture_icon_shadow_bg = 0xc15;

        public static final int picture_icon_video = 0xc16;

        public static final int picture_icon_video_play = 0xc17;

        public static final int picture_icon_warning = 0xc18;

        public static final int picture_icon_wechat_check = 0xc19;

        public static final int picture_icon_wechat_down = 0xc1a;

        public static final int picture_icon_wechat_up = 0xc1b;

        public static final int picture_image_placeholder = 0xc1c;

        public static final int picture_item_select_bg = 0xc1d;

        public static final int picture_layer_progress = 0xc1e;

        public static final int picture_num_oval = 0xc1f;

        public static final int picture_num_oval_blue = 0xc20;

        public static final int picture_num_oval_blue_def = 0xc21;

        public static final int picture_orange_oval = 0xc22;

        public static final int picture_original_blue_checkbox = 0xc23;

        public static final int picture_original_checkbox = 0xc24;

        public static final int picture_original_wechat_checkbox = 0xc25;

        public static final int picture_original_wechat_normal = 0xc26;

        public static final int picture_original_wechat_selected = 0xc27;

        public static final int picture_preview_gallery_border_bg = 0xc28;

        public static final int picture_sb_thumb = 0xc29;

        public static final int picture_seek_bar_thumb_normal = 0xc2a;

        public static final int picture_seek_bar_thumb_pressed = 0xc2b;

        public static final int picture_send_button_bg = 0xc2c;

        public static final int picture_send_button_default_bg = 0xc2d;

        public static final int picture_view_normal = 0xc2e;

        public static final int picture_view_press = 0xc2f;

        public static final int picture_wechat_num_oval_normal = 0xc30;

        public static final int picture_wechat_num_oval_selected = 0xc31;

        public static final int picture_wechat_num_selector = 0xc32;

        public static final int picture_wechat_select_cb = 0xc33;

        /**
         * The order runs across prefixes as well as within them. The picture_ entries end at 0xc33
         * and pinlun_box follows at 0xc34, because "pic" sorts before "pin".
         */
        public static final int pinlun_box = 0xc34;

        public static final int pinlun_searchbox = 0xc35;

        public static final int pinlun_send = 0xc36;

        public static final int play_page_disc = 0xc37;

        public static final int play_voice_message = 0xc38;

        public static final int playbar_checkbox_bg = 0xc39;

        public static final int playbar_shape = 0xc3a;

        public static final int point_green = 0xc3b;

        public static final int point_pink = 0xc3c;

        public static final int point_yellow = 0xc3d;

        public static final int popu_dialog_bg = 0xc3e;

        public static final int progressbar = 0xc3f;

        public static final int progressloading = 0xc40;

        public static final int ps_demo_blue_num_normal = 0xc41;

        public static final int ps_demo_blue_num_selected = 0xc42;

        public static final int ps_demo_blue_num_selector = 0xc43;

        public static final int push = 0xc44;

        public static final int push_pure_close = 0xc45;

        public static final int push_small = 0xc46;

        public static final int re_circleone = 0xc47;

        public static final int re_cirletwo = 0xc48;

        public static final int re_goone = 0xc49;

        public static final int re_gotwo = 0xc4a;

        public static final int re_jumptwo = 0xc4b;

        public static final int re_pathone = 0xc4c;

        public static final int re_pathtwo = 0xc4d;

        public static final int recorder = 0xc4e;

        public static final int recording_volume = 0xc4f;

        public static final int recy_line = 0xc50;

        public static final int retry_btn_default = 0xc51;

        public static final int retry_btn_press = 0xc52;

        public static final int retry_btn_selector = 0xc53;

        public static final int scanner_album = 0xc54;

        public static final int scanner_back_img = 0xc55;

        public static final int scanner_light = 0xc56;

        public static final int search_bg = 0xc57;

        public static final int search_box = 0xc58;

        public static final int search_button = 0xc59;

        public static final int search_gc = 0xc5a;

        public static final int search_result_tab = 0xc5b;

        public static final int search_sousuopic = 0xc5c;

        public static final int search_tab_bg = 0xc5d;

        public static final int searchactivity_back = 0xc5e;

        public static final int searchbutton_checked = 0xc5f;

        public static final int seek_thumb = 0xc60;

        public static final int seekbar = 0xc61;

        public static final int seekbar_horizonta = 0xc62;

        public static final int seekthem = 0xc63;

        public static final int select_channel = 0xc64;

        public static final int select_circle_btn = 0xc65;

        public static final int select_circle_btn_no = 0xc66;

        public static final int select_circle_btn_yes = 0xc67;

        public static final int select_get_code = 0xc68;

        public static final int select_pic_delete = 0xc69;

        public static final int select_tag_text_bg = 0xc6a;

        public static final int selector_base_case = 0xc6b;

        public static final int selector_broadcast_chapter_collect = 0xc6c;

        public static final int selector_btn_record = 0xc6d;

        public static final int selector_buy_coins = 0xc6e;

        /**
         * The ids follow character order, not numeric order. "_128" sorts before "_30", "_328",
         * "_6" and "_98", so 0xc6f to 0xc74 do not rise with the number in the name. Code that
         * expects the larger suffix to carry the larger id gets a different answer from what these
         * values give.
         */
        public static final int selector_buy_coins_128 = 0xc6f;

        public static final int selector_buy_coins_30 = 0xc70;

        public static final int selector_buy_coins_328 = 0xc71;

        public static final int selector_buy_coins_6 = 0xc72;

        public static final int selector_buy_coins_648 = 0xc73;

        public static final int selector_buy_coins_98 = 0xc74;

        public static final int selector_case_file = 0xc75;

        public static final int selector_certificate = 0xc76;

        public static final int selector_chapter_group = 0xc77;

        public static final int selector_checkbox_comment_support = 0xc78;

        public static final int selector_checkbox_experience_collection = 0xc79;

        public static final int selector_checkbox_experience_list_collection = 0xc7a;

        public static final int selector_checkbox_experience_list_support = 0xc7b;

        public static final int selector_checkbox_experience_support = 0xc7c;

        public static final int selector_choice_answer = 0xc7d;

        public static final int selector_choose_office = 0xc7e;

        public static final int selector_clinical_recruitment_options = 0xc7f;

        public static final int selector_detection_checkbox = 0xc80;

        public static final int selector_detection_option = 0xc81;

        public static final int selector_face_text = 0xc82;

        public static final int selector_free_medinice = 0xc83;

        public static final int selector_gene_check = 0xc84;

        public static final int selector_goods_num = 0xc85;

        public static final int selector_login = 0xc86;

        public static final int selector_member_management = 0xc87;

        public static final int selector_message_tab = 0xc88;

        public static final int selector_music_collect = 0xc89;

        public static final int selector_music_danmaku = 0xc8a;

        public static final int selector_pay_for_doctor = 0xc8b;

        public static final int selector_payment_wx = 0xc8c;

        public static final int selector_payment_zfb = 0xc8d;

        public static final int selector_people_state = 0xc8e;

        public static final int selector_pickerview_btn = 0xc8f;

        public static final int selector_relation = 0xc90;

        public static final int selector_reward_money = 0xc91;

        public static final int selector_select_cancer = 0xc92;

        public static final int selector_select_topic_tag = 0xc93;

        public static final int selector_send_message = 0xc94;

        public static final int selector_sure_update_name = 0xc95;

        public static final int selector_topic_tag = 0xc96;

        public static final int selector_value_unit = 0xc97;

        public static final int seven = 0xc98;

        public static final int shadow = 0xc99;

        public static final int shape_add_case = 0xc9a;

        public static final int shape_angle_10_598aff = 0xc9b;

        public static final int shape_angle_10_f3f4f6 = 0xc9c;

        public static final int shape_angle_10_f5f6f7 = 0xc9d;

        public static final int shape_angle_10_white = 0xc9e;

        public static final int shape_angle_19_598aff = 0xc9f;

        public static final int shape_angle_19_e8e8e8 = 0xca0;

        public static final int shape_angle_19_f5f5f7 = 0xca1;

        public static final int shape_angle_19_ff9b37 = 0xca2;

        public static final int shape_angle_20_598aff = 0xca3;

        public static final int shape_angle_20_d7eaff = 0xca4;

        public static final int shape_angle_20_e5ebff = 0xca5;

        /**
         * An underscore sorts after every digit, so shape_angle_20_e5ebff (0xca5) comes before
         * shape_angle_2_589fff (0xca6). All the "_2_" entries therefore follow the "_20_" ones,
         * even though 2 is the smaller number.
         */
        public static final int shape_angle_2_589fff = 0xca6;

        public static final int shape_angle_2_598aff = 0xca7;

        public static final int shape_angle_2_f5f6f7 = 0xca8;

        public static final int shape_angle_2_f5f6fa = 0xca9;

        public static final int shape_angle_3_589fff = 0xcaa;

        public static final int shape_angle_3_white = 0xcab;

        public static final int shape_angle_4_f3f4f6 = 0xcac;

        public static final int shape_angle_4_f5 = 0xcad;

        public static final int shape_angle_5_white = 0xcae;

        public static final int shape_angle_6_f3f4f6 = 0xcaf;

        public static final int shape_angle_6_f5f6f7 = 0xcb0;

        public static final int shape_angle_6_f7f8f9 = 0xcb1;

        public static final int shape_angle_6_white = 0xcb2;

        public static final int shape_angle_8_589fff = 0xcb3;

        public static final int shape_angle_8_f2f2f2 = 0xcb4;

        public static final int shape_angle_8_f3f4f5 = 0xcb5;

        public static final int shape_angle_8_f5f6f7 = 0xcb6;

        public static final int shape_angle_8_white = 0xcb7;

        public static final int shape_authentication_admin = 0xcb8;

        public static final int shape_authentication_captain = 0xcb9;

        public static final int shape_authentication_doctor = 0xcba;

        public static final int shape_authentication_education = 0xcbb;

        public static final int shape_authentication_work = 0xcbc;

        public static final int shape_border_20_598aff = 0xcbd;

        public static final int shape_border_2_598aff = 0xcbe;

        public static final int shape_border_959ba4_radius_5 = 0xcbf;

        public static final int shape_border_a2adc5_radius_23 = 0xcc0;

        public static final int shape_border_a2adc5_radius_8 = 0xcc1;

        public static final int shape_border_ff5959_radius_2 = 0xcc2;

        public static final int shape_broadcast_chapter = 0xcc3;

        public static final int shape_btn_buy_coins = 0xcc4;

        public static final int shape_btn_jg_login = 0xcc5;

        public static final int shape_btn_record_normal = 0xcc6;

        public static final int shape_btn_record_press = 0xcc7;

        public static final int shape_buy_coins_yes = 0xcc8;

        public static final int shape_cancer_sign = 0xcc9;

        public static final int shape_case_btn = 0xcca;

        public static final int shape_chapter_group_checked = 0xccb;

        public static final int shape_chapter_group_normal = 0xccc;

        public static final int shape_chapter_normal = 0xccd;

        public static final int shape_chapter_selected = 0xcce;

        public static final int shape_charts_adjuvant = 0xccf;

        public static final int shape_charts_chemotherapy = 0xcd0;

        public static final int shape_charts_general = 0xcd1;

        public static final int shape_charts_immunotherapy = 0xcd2;

        public static final int shape_charts_operation = 0xcd3;

        public static final int shape_charts_radiotherapy = 0xcd4;

        public static final int shape_charts_replacement = 0xcd5;

        public static final int shape_charts_target = 0xcd6;

        public static final int shape_chat_input_bg = 0xcd7;

        public static final int shape_choice_answer_checked = 0xcd8;

        public static final int shape_choice_answers_normal = 0xcd9;

        public static final int shape_choose_cancer_e9 = 0xcda;

        public static final int shape_circle_white_angle_53 = 0xcdb;

        public static final int shape_clinical_look_more = 0xcdc;

        public static final int shape_clinical_tag_checked = 0xcdd;

        public static final int shape_clinical_tag_normal = 0xcde;

        public static final int shape_custom_tag_edit = 0xcdf;

        public static final int shape_detection_option_checked = 0xce0;

        public static final int shape_detection_option_normal = 0xce1;

        public static final int shape_dialog_bg = 0xce2;

        public static final int shape_group_member_full = 0xce3;

        public static final int shape_group_member_joined = 0xce4;

        public static final int shape_group_member_num = 0xce5;

        public static final int shape_jia = 0xce6;

        public static final int shape_jian = 0xce7;

        public static final int shape_launch_one = 0xce8;

        public static final int shape_launch_three = 0xce9;

        public static final int shape_launch_two = 0xcea;

        public static final int shape_left_radius_23_598aff = 0xceb;

        public static final int shape_more_pic = 0xcec;

        public static final int shape_music_last = 0xced;

        public static final int shape_music_next = 0xcee;

        public static final int shape_my_story_button = 0xcef;

        public static final int shape_online_class_btn = 0xcf0;

        public static final int shape_online_title = 0xcf1;

        public static final int shape_operation_pic_cover = 0xcf2;

        public static final int shape_patient_tag_checked = 0xcf3;

        public static final int shape_privacy_btn_agree = 0xcf4;

        public static final int shape_radiobutton_underline = 0xcf5;

        public static final int shape_radius_10_3d76ff = 0xcf6;

        public static final int shape_radius_10_border_a2adc5 = 0xcf7;

        public static final int shape_radius_10_f3f4f6 = 0xcf8;

        public static final int shape_radius_10_f3f6ff = 0xcf9;

        public static final int shape_radius_10_white = 0xcfa;

        public static final int shape_radius_11_b2c2ff = 0xcfb;

        public static final int shape_radius_12_efaf4e = 0xcfc;

        public static final int shape_radius_14_ffded3 = 0xcfd;

        public static final int shape_radius_15_598aff = 0xcfe;

        public static final int shape_radius_16_598aff = 0xcff;

        public static final int shape_radius_16_ececec = 0xd00;

        public static final int shape_radius_16_f5f6f7 = 0xd01;

        public static final int shape_radius_17_f1f1 = 0xd02;

        public static final int shape_radius_18_6089fe = 0xd03;

        public static final int shape_radius_18_f1f1f1 = 0xd04;

        public static final int shape_radius_18_f6f7f8 = 0xd05;

        public static final int shape_radius_19_3d76ff = 0xd06;

        public static final int shape_radius_19_598aff = 0xd07;

        public static final int shape_radius_19_e6ffffff = 0xd08;

        public static final int shape_radius_19_f3f6ff = 0xd09;

        /**
         * The same character order applies here. shape_radius_19_f3f6ff is 0xd09, the two "_1_"
         * entries follow at 0xd0a and 0xd0b, and the "_20_" group starts after them at 0xd0c. The
         * "_2_" entries come later still, from 0xd11.
         */
        public static final int shape_radius_1_f1f1f1 = 0xd0a;

        public static final int shape_radius_1_f7f8f9 = 0xd0b;

        public static final int shape_radius_20_f5f5f7 = 0xd0c;

        public static final int shape_radius_20_f8f8f8 = 0xd0d;

        public static final int shape_radius_26_33_598aff = 0xd0e;

        public static final int shape_radius_26_598aff = 0xd0f;

        public static final int shape_radius_26_f8f8f8 = 0xd10;

        public static final int shape_radius_2_c0eae2 = 0xd11;

        public static final int shape_radius_2_eac0c0 = 0xd12;

        public static final int shape_radius_2_f5f5f5 = 0xd13;

        public static final int shape_radius_33_598aff = 0xd14;

        public static final int shape_radius_4_03c39d = 0xd15;

        public static final int shape_radius_4_598aff = 0xd16;

        public static final int shape_radius_4_ffaf05 = 0xd17;

        public static final int shape_radius_4_ffb453 = 0xd18;

        public static final int shape_radius_50_white = 0xd19;

        public static final int shape_radius_5_598aff = 0xd1a;

        public static final int shape_radius_6_f0f0f0 = 0xd1b;

        public static final int shape_radius_6_ffc20d = 0xd1c;

        public static final int shape_radius_8_f3f6ff = 0xd1d;

        public static final int shape_radius_8_f9fafb = 0xd1e;

        public static final int shape_radius_8_ffad59 = 0xd1f;

        public static final int shape_radus_20_white = 0xd20;

        public static final int shape_record = 0xd21;

        public static final int shape_reward_false = 0xd22;

        public static final int shape_reward_money_normal = 0xd23;

        public static final int shape_reward_money_selected = 0xd24;

        public static final int shape_reward_true = 0xd25;

        public static final int shape_right_radius_23_fe841b = 0xd26;

        public static final int shape_search_course = 0xd27;

        public static final int shape_select_circle = 0xd28;

        public static final int shape_side_bar_bg = 0xd29;

        public static final int shape_sideeffect_selected = 0xd2a;

        public static final int shape_story_text_phone = 0xd2b;

        public static final int shape_text_broadcast_tag = 0xd2c;

        public static final int shape_top_18_white = 0xd2d;

        public static final int shape_top_white_14 = 0xd2e;

        public static final int shape_topic_add_tag = 0xd2f;

        public static final int shape_topic_check_collect = 0xd30;

        public static final int shape_topic_check_useable = 0xd31;

        public static final int shape_topic_comment = 0xd32;

        public static final int shape_topic_comment_edit = 0xd33;

        public static final int shape_topic_tag = 0xd34;

        public static final int shape_unread = 0xd35;

        public static final int shape_unread_dian = 0xd36;

        public static final int shape_white_record = 0xd37;

        public static final int share_linenull = 0xd38;

        public static final int shareicon_zhuanlan = 0xd39;

        public static final int shouqi = 0xd3a;

        public static final int shouqi_button = 0xd3b;

        public static final int six = 0xd3c;

        public static final int small_zhangyv = 0xd3d;

        public static final int solid_shape_bottom_line = 0xd3e;

        public static final int splash_logo = 0xd3f;

        public static final int start_app = 0xd40;

        public static final int stat_sys_third_app_notify = 0xd41;

        public static final int support_course_comment_no = 0xd42;

        public static final int support_course_comment_yes = 0xd43;

        public static final int switch_thumb = 0xd44;

        public static final int switch_thumb_blue = 0xd45;

        public static final int switch_thumb_gray = 0xd46;

        public static final int switch_track = 0xd47;

        public static final int switch_track_blue = 0xd48;

        public static final int switch_track_gray = 0xd49;

        public static final int tablayout = 0xd4a;

        public static final int teach_bunner = 0xd4b;

        public static final int teach_jiazai_more = 0xd4c;

        public static final int teach_mykt_image = 0xd4d;

        public static final int teach_oneimage = 0xd4e;

        public static final int teach_yi = 0xd4f;

        public static final int ten = 0xd50;

        public static final int text_border = 0xd51;

        public static final int text_cancer_selector = 0xd52;

        public static final int textcolor = 0xd53;

        public static final int three = 0xd54;

        public static final int tiao = 0xd55;

        public static final int title_bar_back = 0xd56;

        public static final int tooltip_frame_dark = 0xd57;

        public static final int tooltip_frame_light = 0xd58;

        public static final int trans_bg = 0xd59;

        public static final int tuijian_mive = 0xd5a;

        public static final int tumor_chart_share = 0xd5b;

        public static final int tv_selector_btn = 0xd5c;

        public static final int tv_selector_select_circle = 0xd5d;

        public static final int tv_shape_select_no = 0xd5e;

        public static final int tv_shape_select_yes = 0xd5f;

        public static final int two = 0xd60;

        public static final int ucrop_crop = 0xd61;

        public static final int ucrop_gif_bg = 0xd62;

        public static final int ucrop_ic_angle = 0xd63;

        public static final int ucrop_ic_crop = 0xd64;

        public static final int ucrop_ic_crop_unselected = 0xd65;

        public static final int ucrop_ic_cross = 0xd66;

        public static final int ucrop_ic_default_video = 0xd67;

        public static final int ucrop_ic_done = 0xd68;

        public static final int ucrop_ic_next = 0xd69;

        public static final int ucrop_ic_reset = 0xd6a;

        public static final int ucrop_ic_rotate = 0xd6b;

        public static final int ucrop_ic_rotate_unselected = 0xd6c;

        public static final int ucrop_ic_scale = 0xd6d;

        public static final int ucrop_ic_scale_unselected = 0xd6e;

        public static final int ucrop_oval_true = 0xd6f;

        public static final int ucrop_rotate = 0xd70;

        public static final int ucrop_scale = 0xd71;

        public static final int ucrop_shadow_upside = 0xd72;

        public static final int ucrop_vector_ic_crop = 0xd73;

        public static final int ucrop_vector_loader = 0xd74;

        public static final int ucrop_vector_loader_animated = 0xd75;

        public static final int ucrop_wrapper_controls_shape = 0xd76;

        public static final int umcsdk_check_image = 0xd77;

        public static final int umcsdk_exception_bg = 0xd78;

        public static final int umcsdk_exception_icon = 0xd79;

        public static final int umcsdk_get_smscode_btn_bg = 0xd7a;

        public static final int umcsdk_load_complete_w = 0xd7b;

        public static final int umcsdk_load_dot_white = 0xd7c;

        public static final int umcsdk_login_btn_bg = 0xd7d;

        public static final int umcsdk_login_btn_normal = 0xd7e;

        public static final int umcsdk_login_btn_press = 0xd7f;

        public static final int umcsdk_login_btn_unable = 0xd80;

        public static final int umcsdk_mobile_logo = 0xd81;

        public static final int umcsdk_return_bg = 0xd82;

        public static final int umcsdk_shape_input = 0xd83;

        public static final int umcsdk_sms_normal = 0xd84;

        public static final int umcsdk_sms_press = 0xd85;

        public static final int umcsdk_sms_unable = 0xd86;

        public static final int umcsdk_toast_bg = 0xd87;

        public static final int umcsdk_uncheck_image = 0xd88;

        public static final int umeng_socialize_alipay = 0xd89;

        public static final int umeng_socialize_back_icon = 0xd8a;

        public static final int umeng_socialize_btn_bg = 0xd8b;

        public static final int umeng_socialize_copy = 0xd8c;

        public static final int umeng_socialize_copyurl = 0xd8d;

        public static final int umeng_socialize_delete = 0xd8e;

        public static final int umeng_socialize_ding = 0xd8f;

        public static final int umeng_socialize_edit_bg = 0xd90;

        public static final int umeng_socialize_fav = 0xd91;

        public static final int umeng_socialize_menu_default = 0xd92;

        public static final int umeng_socialize_more = 0xd93;

        public static final int umeng_socialize_qq = 0xd94;

        public static final int umeng_socialize_qzone = 0xd95;

        public static final int umeng_socialize_share_music = 0xd96;

        public static final int umeng_socialize_share_video = 0xd97;

        public static final int umeng_socialize_share_web = 0xd98;

        public static final int umeng_socialize_sina = 0xd99;

        public static final int umeng_socialize_wechat = 0xd9a;

        public static final int umeng_socialize_wxcircle = 0xd9b;

        public static final int unlock = 0xd9c;

        public static final int upload_file_progress_style = 0xd9d;

        public static final int upsdk_btn_emphasis_normal_layer = 0xd9e;

        public static final int upsdk_cancel_bg = 0xd9f;

        public static final int upsdk_cancel_normal = 0xda0;

        public static final int upsdk_cancel_pressed_bg = 0xda1;

        public static final int upsdk_third_download_bg = 0xda2;

        public static final int upsdk_update_all_button = 0xda3;

        public static final int user_background_image = 0xda4;

        public static final int user_gender = 0xda5;

        public static final int user_gold = 0xda6;

        public static final int user_guanzhu = 0xda7;

        /**
         * This is the highest id in the class: 0xbe9 + 447 = 0xda8. A field added after this one
         * in name order would take 0xda9 to keep the run unbroken.
         */
        public static final int user_guanzhus = 0xda8;
    }
}

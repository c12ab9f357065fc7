package com.landatec.aidu;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant.
 * Each use elsewhere gets the number copied in when that code is compiled, so changing a value
 * here has no effect on classes that were not recompiled. Being constants also lets these fields
 * appear in switch case labels and annotation values, which a non-final field could not.
 */
public final class R2 {

  /**
   * This group runs from 703 to 1107 with no gaps. Declaration order is not the same as numeric
   * order, so the next free value cannot be read off the last line.
   */
  public static final class attr {
    /**
     * Entries are listed roughly alphabetically by name. Code must look up values by field name
     * and never by position in this list.
     */
    public static final int picture_right_textColor = 703;
    /**
     * The value 705 is declared before 704, so numbers here do not strictly rise down the page.
     * Reordering these lines is harmless because each value is fixed by its literal, not by its
     * position.
     */
    public static final int picture_statusFontColor = 705;
    public static final int picture_status_color = 704;
    public static final int picture_style_checkNumMode = 706;
    public static final int picture_style_numComplete = 707;
    public static final int picture_title_textColor = 708;
    public static final int picture_titleBar_height = 709;
    public static final int picture_titleRightArrow_LeftPadding = 710;
    public static final int pinchToZoomEnabled = 711;
    public static final int play_bg_line_color = 712;
    public static final int play_bg_line_width = 713;
    public static final int play_line_color = 714;
    public static final int play_line_width = 715;
    public static final int played_ad_marker_color = 716;
    public static final int played_color = 717;
    public static final int playerBackgroundColor = 718;
    public static final int player_layout_id = 719;
    public static final int popupMenuStyle = 720;
    public static final int popupTheme = 721;
    public static final int popupWindowStyle = 722;
    public static final int preserveIconSpacing = 723;
    public static final int pressedTranslationZ = 724;
    public static final int preview_bottomToolbar_apply_textColor = 725;
    public static final int preview_bottomToolbar_back_textColor = 726;
    public static final int progColor = 727;
    public static final int progFirstColor = 728;
    public static final int progStartColor = 729;
    public static final int progWidth = 730;
    public static final int progress = 731;
    public static final int progressBarPadding = 732;
    public static final int progressBarStyle = 733;
    public static final int queryBackground = 734;
    public static final int queryHint = 735;
    public static final int quickScaleEnabled = 736;
    public static final int radioButtonStyle = 737;
    public static final int ratingBarStyle = 738;
    public static final int ratingBarStyleIndicator = 739;
    public static final int ratingBarStyleSmall = 740;

    /**
     * The numbering carries on from 740 with no gap, so the blank line above does not mark a new
     * range.
     */
    public static final int rectInitHeight = 741;
    public static final int rectSpace = 742;
    public static final int rectWidth = 743;
    public static final int recyclerViewStyle = 744;
    public static final int repeat_toggle_modes = 745;
    public static final int resize_mode = 746;
    public static final int reverseLayout = 747;
    public static final int rewind_increment = 748;
    public static final int rightBottomRadius = 749;
    public static final int rightTopRadius = 750;
    public static final int rippleColor = 751;
    public static final int round_borderColor = 752;
    public static final int round_borderWidth = 753;
    public static final int round_radius = 754;
    public static final int rv_backgroundColor = 755;
    public static final int rv_backgroundPressColor = 756;
    public static final int rv_cornerRadius = 757;
    public static final int rv_cornerRadius_BL = 758;
    public static final int rv_cornerRadius_BR = 759;
    public static final int rv_cornerRadius_TL = 760;
    public static final int rv_cornerRadius_TR = 761;
    public static final int rv_isRadiusHalfHeight = 762;
    public static final int rv_isWidthHeightEqual = 763;
    public static final int rv_strokeColor = 764;
    public static final int rv_strokePressColor = 765;
    public static final int rv_strokeWidth = 766;
    public static final int rv_textPressColor = 767;
    public static final int sBackgroundColorOff = 768;
    public static final int sBackgroundColorOn = 769;
    public static final int sButtonColor = 770;
    public static final int sMargin = 771;
    public static final int scaleFactor = 772;
    public static final int scaleType = 773;
    public static final int screenScaleType = 774;
    public static final int scrimAnimationDuration = 775;
    public static final int scrimBackground = 776;
    public static final int scrimVisibleHeightTrigger = 777;
    public static final int scroll_time = 778;
    public static final int scrubber_color = 779;
    public static final int scrubber_disabled_size = 780;
    public static final int scrubber_dragged_size = 781;
    public static final int scrubber_drawable = 782;
    public static final int scrubber_enabled_size = 783;
    public static final int searchHintIcon = 784;
    public static final int searchIcon = 785;
    public static final int searchViewStyle = 786;
    public static final int seekBarRotation = 787;
    public static final int seekBarStyle = 788;
    public static final int selectableItemBackground = 789;
    public static final int selectableItemBackgroundBorderless = 790;
    public static final int sensibility = 791;
    public static final int shadeRadio = 792;
    public static final int shadeWidth = 793;
    public static final int shape_mode = 794;
    public static final int shhDropHeight = 795;
    public static final int shhEnableFadeAnimation = 796;
    public static final int shhLineWidth = 797;
    public static final int shhText = 798;
    public static final int showAsAction = 799;
    public static final int showCircle = 800;
    public static final int showDivider = 801;
    public static final int showDividerHorizontal = 802;
    public static final int showDividerVertical = 803;
    public static final int showDividers = 804;
    public static final int showHandles = 805;
    public static final int showMotionSpec = 806;
    public static final int showText = 807;
    public static final int showThirds = 808;
    public static final int showTitle = 809;
    public static final int show_buffering = 810;
    public static final int show_shuffle_button = 811;
    public static final int show_timeout = 812;
    public static final int shutter_background_color = 813;
    public static final int singleChoiceItemLayout = 814;
    public static final int singleLine = 815;
    public static final int singleSelection = 816;
    public static final int snackbarButtonStyle = 817;
    public static final int snackbarStyle = 818;
    public static final int spanCount = 819;
    public static final int spinBars = 820;
    public static final int spinnerDropDownItemStyle = 821;
    public static final int spinnerStyle = 822;
    public static final int splitTrack = 823;
    public static final int src = 824;
    public static final int srcCompat = 825;
    public static final int srlAccentColor = 826;
    public static final int srlAnimatingColor = 827;
    public static final int srlClassicsSpinnerStyle = 828;
    public static final int srlDisableContentWhenLoading = 829;
    public static final int srlDisableContentWhenRefresh = 830;
    public static final int srlDragRate = 831;
    public static final int srlDrawableArrow = 832;
    public static final int srlDrawableArrowSize = 833;
    public static final int srlDrawableMarginRight = 834;
    public static final int srlDrawableProgress = 835;
    public static final int srlDrawableProgressSize = 836;
    public static final int srlDrawableSize = 837;
    public static final int srlEnableAutoLoadMore = 838;
    public static final int srlEnableClipFooterWhenFixedBehind = 839;
    public static final int srlEnableClipHeaderWhenFixedBehind = 840;
    public static final int srlEnableFooterFollowWhenLoadFinished = 841;
    public static final int srlEnableFooterFollowWhenNoMoreData = 842;
    public static final int srlEnableFooterTranslationContent = 843;
    public static final int srlEnableHeaderTranslationContent = 844;
    public static final int srlEnableHorizontalDrag = 845;
    public static final int srlEnableLastTime = 846;
    public static final int srlEnableLoadMore = 847;
    public static final int srlEnableLoadMoreWhenContentNotFull = 848;
    public static final int srlEnableNestedScrolling = 849;
    public static final int srlEnableOverScrollBounce = 850;
    public static final int srlEnableOverScrollDrag = 851;
    public static final int srlEnablePreviewInEditMode = 852;
    public static final int srlEnablePullToCloseTwoLevel = 853;
    public static final int srlEnablePureScrollMode = 854;
    public static final int srlEnableRefresh = 855;
    public static final int srlEnableScrollContentWhenLoaded = 856;
    public static final int srlEnableScrollContentWhenRefreshed = 857;
    public static final int srlEnableTwoLevel = 858;
    public static final int srlFinishDuration = 859;
    public static final int srlFixedFooterViewId = 860;
    public static final int srlFixedHeaderViewId = 861;
    public static final int srlFloorDuration = 862;
    public static final int srlFloorRage = 863;
    public static final int srlFooterHeight = 864;
    public static final int srlFooterInsetStart = 865;
    public static final int srlFooterMaxDragRate = 866;
    public static final int srlFooterTranslationViewId = 867;
    public static final int srlFooterTriggerRate = 868;
    public static final int srlHeaderHeight = 869;
    public static final int srlHeaderInsetStart = 870;
    public static final int srlHeaderMaxDragRate = 871;
    public static final int srlHeaderTranslationViewId = 872;
    public static final int srlHeaderTriggerRate = 873;
    public static final int srlMaxRage = 874;
    public static final int srlNormalColor = 875;
    public static final int srlPrimaryColor = 876;
    public static final int srlReboundDuration = 877;
    public static final int srlRefreshRage = 878;
    public static final int srlTextFailed = 879;
    public static final int srlTextFinish = 880;
    public static final int srlTextLoading = 881;
    public static final int srlTextNothing = 882;
    public static final int srlTextPulling = 883;
    public static final int srlTextRefreshing = 884;
    public static final int srlTextRelease = 885;
    public static final int srlTextSecondary = 886;
    public static final int srlTextSizeTime = 887;
    public static final int srlTextSizeTitle = 888;
    public static final int srlTextTimeMarginTop = 889;
    public static final int srlTextUpdate = 890;
    public static final int stackFromEnd = 891;
    public static final int state_above_anchor = 892;
    public static final int state_collapsed = 893;
    public static final int state_collapsible = 894;
    public static final int state_liftable = 895;
    public static final int state_lifted = 896;
    public static final int statusBarBackground = 897;
    public static final int statusBarScrim = 898;
    public static final int strokeBackground = 899;
    public static final int strokeColor = 900;
    public static final int strokeHeight = 901;
    public static final int strokeLength = 902;
    public static final int strokePadding = 903;
    public static final int strokeWidth = 904;
    public static final int subMenuArrow = 905;
    public static final int subject = 906;
    public static final int submitBackground = 907;
    public static final int subtitle = 908;
    public static final int subtitleTextAppearance = 909;
    public static final int subtitleTextColor = 910;
    public static final int subtitleTextStyle = 911;
    public static final int suffixMode = 912;
    public static final int suggestionRowLayout = 913;
    public static final int surface_type = 914;
    public static final int switchMinWidth = 915;
    public static final int switchPadding = 916;
    public static final int switchStyle = 917;
    public static final int switchTextAppearance = 918;
    public static final int synthesized_default_image = 919;
    public static final int synthesized_image_bg = 920;
    public static final int synthesized_image_gap = 921;
    public static final int synthesized_image_size = 922;
    public static final int tabBackground = 923;
    public static final int tabContentStart = 924;
    public static final int tabGravity = 925;
    public static final int tabIconTint = 926;
    public static final int tabIconTintMode = 927;
    public static final int tabIndicator = 928;
    public static final int tabIndicatorAnimationDuration = 929;
    public static final int tabIndicatorColor = 930;
    public static final int tabIndicatorFullWidth = 931;
    public static final int tabIndicatorGravity = 932;
    public static final int tabIndicatorHeight = 933;
    public static final int tabInlineLabel = 934;
    public static final int tabMaxWidth = 935;
    public static final int tabMinWidth = 936;
    public static final int tabMode = 937;
    public static final int tabPadding = 938;
    public static final int tabPaddingBottom = 939;
    public static final int tabPaddingEnd = 940;
    public static final int tabPaddingStart = 941;
    public static final int tabPaddingTop = 942;
    public static final int tabRippleColor = 943;
    public static final int tabSelectedTextColor = 944;
    public static final int tabStyle = 945;
    public static final int tabTextAppearance = 946;
    public static final int tabTextColor = 947;
    public static final int tabUnboundedRipple = 948;
    public static final int tag_gravity = 949;
    public static final int text = 950;
    public static final int textAllCaps = 951;
    public static final int textAppearanceBody1 = 952;
    public static final int textAppearanceBody2 = 953;
    public static final int textAppearanceButton = 954;
    public static final int textAppearanceCaption = 955;
    public static final int textAppearanceHeadline1 = 956;
    public static final int textAppearanceHeadline2 = 957;
    public static final int textAppearanceHeadline3 = 958;
    public static final int textAppearanceHeadline4 = 959;
    public static final int textAppearanceHeadline5 = 960;
    public static final int textAppearanceHeadline6 = 961;
    public static final int textAppearanceLargePopupMenu = 962;
    public static final int textAppearanceListItem = 963;
    public static final int textAppearanceListItemSecondary = 964;
    public static final int textAppearanceListItemSmall = 965;
    public static final int textAppearanceOverline = 966;
    public static final int textAppearancePopupMenuHeader = 967;
    public static final int textAppearanceSearchResultSubtitle = 968;
    public static final int textAppearanceSearchResultTitle = 969;
    public static final int textAppearanceSmallPopupMenu = 970;
    public static final int textAppearanceSubtitle1 = 971;
    public static final int textAppearanceSubtitle2 = 972;
    public static final int textColorAlertDialogListItem = 973;
    public static final int textColorSearchUrl = 974;
    public static final int textEndPadding = 975;
    public static final int textInputStyle = 976;
    public static final int textLocale = 977;
    public static final int textStartPadding = 978;
    public static final int thPrimaryColor = 979;
    public static final int theme = 980;
    public static final int thickness = 981;
    public static final int thumbTextPadding = 982;
    public static final int thumbTint = 983;
    public static final int thumbTintMode = 984;
    public static final int tickMark = 985;
    public static final int tickMarkTint = 986;
    public static final int tickMarkTintMode = 987;
    public static final int tileBackgroundColor = 988;
    public static final int time_bar_min_update_interval = 989;
    public static final int tint = 990;
    public static final int tintMode = 991;
    public static final int title = 992;
    public static final int titleEnabled = 993;
    public static final int titleMargin = 994;
    public static final int titleMarginBottom = 995;
    public static final int titleMarginEnd = 996;
    public static final int titleMarginStart = 997;
    public static final int titleMarginTop = 998;
    public static final int titleMargins = 999;
    public static final int titleTextAppearance = 1000;
    public static final int titleTextColor = 1001;
    public static final int titleTextStyle = 1002;
    public static final int title_background = 1003;
    public static final int title_height = 1004;
    public static final int title_textcolor = 1005;
    public static final int title_textsize = 1006;
    public static final int tl_bar_color = 1007;
    public static final int tl_bar_stroke_color = 1008;
    public static final int tl_bar_stroke_width = 1009;
    public static final int tl_custom_layout = 1010;
    public static final int tl_custom_layout_id = 1011;
    public static final int tl_custom_textBold = 1012;
    public static final int tl_divider_color = 1013;
    public static final int tl_divider_padding = 1014;
    public static final int tl_divider_width = 1015;
    public static final int tl_iconGravity = 1016;
    public static final int tl_iconHeight = 1017;
    public static final int tl_iconMargin = 1018;
    public static final int tl_iconVisible = 1019;
    public static final int tl_iconWidth = 1020;
    public static final int tl_indicator_anim_duration = 1021;
    public static final int tl_indicator_anim_enable = 1022;
    public static final int tl_indicator_bounce_enable = 1023;
    public static final int tl_indicator_color = 1024;
    public static final int tl_indicator_corner_radius = 1025;
    public static final int tl_indicator_gravity = 1026;
    public static final int tl_indicator_height = 1027;
    public static final int tl_indicator_margin_bottom = 1028;
    public static final int tl_indicator_margin_left = 1029;
    public static final int tl_indicator_margin_right = 1030;
    public static final int tl_indicator_margin_top = 1031;
    public static final int tl_indicator_style = 1032;
    public static final int tl_indicator_width = 1033;
    public static final int tl_indicator_width_equal_title = 1034;
    public static final int tl_tab_padding = 1035;
    public static final int tl_tab_space_equal = 1036;
    public static final int tl_tab_width = 1037;
    public static final int tl_textAllCaps = 1038;
    public static final int tl_textBold = 1039;
    public static final int tl_textSelectColor = 1040;
    public static final int tl_textUnselectColor = 1041;
    public static final int tl_text_select_size = 1042;
    public static final int tl_textsize = 1043;
    public static final int tl_underline_color = 1044;
    public static final int tl_underline_gravity = 1045;
    public static final int tl_underline_height = 1046;
    public static final int toolbar = 1047;
    public static final int toolbarId = 1048;
    public static final int toolbarNavigationButtonStyle = 1049;
    public static final int toolbarStyle = 1050;
    public static final int tooltipForegroundColor = 1051;
    public static final int tooltipFrameBackground = 1052;
    public static final int tooltipText = 1053;
    public static final int touch_target_height = 1054;
    public static final int track = 1055;
    public static final int trackTint = 1056;
    public static final int trackTintMode = 1057;
    public static final int ttcIndex = 1058;
    public static final int ucrop_artv_ratio_title = 1059;
    public static final int ucrop_artv_ratio_x = 1060;
    public static final int ucrop_artv_ratio_y = 1061;
    public static final int ucrop_aspect_ratio_x = 1062;
    public static final int ucrop_aspect_ratio_y = 1063;
    public static final int ucrop_circle_dimmed_layer = 1064;
    public static final int ucrop_dimmed_color = 1065;
    public static final int ucrop_frame_color = 1066;
    public static final int ucrop_frame_stroke_size = 1067;
    public static final int ucrop_grid_color = 1068;
    public static final int ucrop_grid_column_count = 1069;
    public static final int ucrop_grid_row_count = 1070;
    public static final int ucrop_grid_stroke_size = 1071;
    public static final int ucrop_show_frame = 1072;
    public static final int ucrop_show_grid = 1073;
    public static final int ucrop_show_oval_crop_frame = 1074;
    public static final int unplayed_color = 1075;
    public static final int useCompatPadding = 1076;
    public static final int use_artwork = 1077;
    public static final int use_controller = 1078;
    public static final int viewInflaterClass = 1079;
    public static final int viewMode = 1080;
    public static final int voiceIcon = 1081;
    public static final int voiceLine = 1082;
    public static final int wheelview_dividerColor = 1083;
    public static final int wheelview_gravity = 1084;
    public static final int wheelview_lineSpacingMultiplier = 1085;
    public static final int wheelview_textColorCenter = 1086;
    public static final int wheelview_textColorOut = 1087;
    public static final int wheelview_textSize = 1088;
    public static final int windowActionBar = 1089;
    public static final int windowActionBarOverlay = 1090;
    public static final int windowActionModeOverlay = 1091;
    public static final int windowFixedHeightMajor = 1092;
    public static final int windowFixedHeightMinor = 1093;
    public static final int windowFixedWidthMajor = 1094;
    public static final int windowFixedWidthMinor = 1095;
    public static final int windowMinWidthMajor = 1096;
    public static final int windowMinWidthMinor = 1097;
    public static final int windowNoTitle = 1098;
    public static final int wshAccentColor = 1099;
    public static final int wshPrimaryColor = 1100;
    public static final int wshShadowColor = 1101;
    public static final int wshShadowRadius = 1102;
    public static final int z_color = 1103;
    public static final int z_duration_percent = 1104;
    public static final int z_text = 1105;
    public static final int z_type = 1106;
    /**
     * This is the highest value in the class. For example, a new attr entry placed after it would
     * take 1108, which collides with nothing shown here.
     */
    public static final int zoomEnabled = 1107;
  }

  /**
   * This group holds only two values, 74 and 75. They sit directly after the last anim value, 73,
   * and far below the attr range that starts at 703.
   */
  public static final class array {
    public static final int emoji_filter = 74;
    public static final int group_join_type = 75;
  }

  /**
   * This group starts at 1 and runs without gaps to 73. No constant in the class equals 0, so 0
   * can never be mistaken for one of these values.
   */
  public static final class anim {
    public static final int abc_fade_in = 1;
    public static final int abc_fade_out = 2;
    public static final int abc_grow_fade_in_from_bottom = 3;
    public static final int abc_popup_enter = 4;
    public static final int abc_popup_exit = 5;
    public static final int abc_shrink_fade_out_from_bottom = 6;
    public static final int abc_slide_in_bottom = 7;
    public static final int abc_slide_in_top = 8;
    public static final int abc_slide_out_bottom = 9;
    public static final int abc_slide_out_top = 10;
    public static final int abc_tooltip_enter = 11;
    public static final int abc_tooltip_exit = 12;
    public static final int action_sheet_in = 13;
    public static final int action_sheet_out = 14;
    public static final int anim_bottom_in = 15;
    public static final int anim_bottom_out = 16;
    public static final int anim_left_in = 17;
    public static final int anim_left_out = 18;
    public static final int anim_right_in = 19;
    public static final int anim_right_out = 20;
    public static final int anim_slide_in = 21;
    public static final int anim_slide_out = 22;
    public static final int anim_top_in = 23;
    public static final int anim_top_out = 24;
    /**
     * These long names are kept exactly as they are. Code refers to each field by its exact name,
     * so renaming one breaks every reference to it at compile time.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 25;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 26;
    public static final int btn_checkbox_to_checked_icon_null_animation = 27;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 28;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 29;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 30;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 31;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 32;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 33;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 34;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 35;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 36;
    public static final int design_bottom_sheet_slide_in = 37;
    public static final int design_bottom_sheet_slide_out = 38;
    public static final int design_snackbar_in = 39;
    public static final int design_snackbar_out = 40;

    /**
     * The numbering continues from 40 to 41 with no gap, so the blank line above does not start a
     * new range.
     */
    public static final int fade_in = 41;
    public static final int fade_in_150 = 42;
    public static final int fade_out = 43;
    public static final int fade_out_150 = 44;
    public static final int pickerview_dialog_scale_in = 45;
    public static final int pickerview_dialog_scale_out = 46;
    public static final int pickerview_slide_in_bottom = 47;
    public static final int pickerview_slide_out_bottom = 48;
    public static final int picture_anim_album_dismiss = 49;
    public static final int picture_anim_album_show = 50;
    public static final int picture_anim_anticipate_interpolator = 51;
    public static final int picture_anim_down_out = 52;
    public static final int picture_anim_enter = 53;
    public static final int picture_anim_exit = 54;
    public static final int picture_anim_fade_in = 55;
    public static final int picture_anim_fade_out = 56;
    public static final int picture_anim_modal_in = 57;
    public static final int picture_anim_modal_out = 58;
    public static final int picture_anim_overshoot_interpolator = 59;
    public static final int picture_anim_up_in = 60;
    public static final int pop_enter_anim = 61;
    public static final int pop_exit_anim = 62;
    public static final int pop_from_bottom_anim_in = 63;
    public static final int pop_from_bottom_anim_out = 64;
    public static final int quit_fullscreen = 65;
    public static final int start_fullscreen = 66;
    public static final int ucrop_anim_fade_in = 67;
    public static final int ucrop_close = 68;
    public static final int ucrop_item_animation_fall_down = 69;
    public static final int ucrop_layout_animation_fall_down = 70;
    public static final int ucrop_loader_circle_path = 71;
    public static final int ucrop_loader_circle_scale = 72;
    /**
     * This is the last anim value, 73. The array group continues from 74, so a new anim entry
     * cannot take 74 without clashing with emoji_filter.
     */
    public static final int umcsdk_anim_loading = 73;
  }
}

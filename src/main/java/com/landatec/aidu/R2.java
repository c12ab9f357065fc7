package com.landatec.aidu;

/**
 * Holds only compile-time int constants; apart from the nested class it has no members, so it
 * serves purely as a namespace. Each field is static final with a literal initializer, so Java
 * inlines its value into every class that reads it. Changing a number here therefore has no effect
 * on already compiled callers until they are recompiled as well. The same inlining is what allows
 * these names in switch case labels and annotation arguments, where a non-constant field would be
 * rejected.
 */
public final class R2 {
/**
 * Every value in this class is distinct, and the values run without a gap from 8345 on the first
 * field to 8693 on the last, one per field in declaration order: 8693 - 8345 + 1 = 349 constants.
 * Any field added or renumbered has to stay distinct from the rest, because a switch over these
 * names cannot hold two case labels with the same value. Each name joins a group name to an
 * attribute name, and the number is tied to the whole name, not to the attribute part alone.
 */
public static final class styleable {

		public static final int DashboardView_dv_pointsTextSize = 8345;

		public static final int DashboardView_dv_ringNumTextSize = 8346;

		public static final int DashboardView_dv_score = 8347;

		public static final int DashboardView_dv_sweepAngle = 8348;

		/**
		 * DefaultTimeBar, PlayerControlView and PlayerView repeat many attribute names, such as
		 * ad_marker_color, bar_height, scrubber_color and touch_target_height, yet each copy has
		 * its own number. For ad_marker_color these are 8349, 8642 and 8662. A value found under
		 * one group's name can never be matched against another group's constant.
		 */
		public static final int DefaultTimeBar_ad_marker_color = 8349;

		public static final int DefaultTimeBar_ad_marker_width = 8350;

		public static final int DefaultTimeBar_bar_height = 8351;

		public static final int DefaultTimeBar_buffered_color = 8352;

		public static final int DefaultTimeBar_played_ad_marker_color = 8353;

		public static final int DefaultTimeBar_played_color = 8354;

		public static final int DefaultTimeBar_scrubber_color = 8355;

		public static final int DefaultTimeBar_scrubber_disabled_size = 8356;

		public static final int DefaultTimeBar_scrubber_dragged_size = 8357;

		public static final int DefaultTimeBar_scrubber_drawable = 8358;

		public static final int DefaultTimeBar_scrubber_enabled_size = 8359;

		public static final int DefaultTimeBar_touch_target_height = 8360;

		public static final int DefaultTimeBar_unplayed_color = 8361;

		/**
		 * DesignTheme_bottomSheetDialogTheme (8362) and
		 * MaterialComponentsTheme_bottomSheetDialogTheme (8531) share a suffix but not a value, so
		 * the two theme groups cannot be swapped by renaming the prefix alone.
		 */
		public static final int DesignTheme_bottomSheetDialogTheme = 8362;

		public static final int DesignTheme_bottomSheetStyle = 8363;

		public static final int DrawerArrowToggle_arrowHeadLength = 8364;

		public static final int DrawerArrowToggle_arrowShaftLength = 8365;

		public static final int DrawerArrowToggle_barLength = 8366;

		public static final int DrawerArrowToggle_color = 8367;

		public static final int DrawerArrowToggle_drawableSize = 8368;

		public static final int DrawerArrowToggle_gapBetweenBars = 8369;

		public static final int DrawerArrowToggle_spinBars = 8370;

		public static final int DrawerArrowToggle_thickness = 8371;

		public static final int DropBoxHeader_dhDrawable1 = 8372;

		public static final int DropBoxHeader_dhDrawable2 = 8373;

		public static final int DropBoxHeader_dhDrawable3 = 8374;

		public static final int ExpandableTextView_etv_EllipsisHint = 8375;

		public static final int ExpandableTextView_etv_EnableToggle = 8376;

		public static final int ExpandableTextView_etv_GapToExpandHint = 8377;

		public static final int ExpandableTextView_etv_GapToShrinkHint = 8378;

		public static final int ExpandableTextView_etv_InitState = 8379;

		public static final int ExpandableTextView_etv_MaxLinesOnShrink = 8380;

		public static final int ExpandableTextView_etv_ToExpandHint = 8381;

		public static final int ExpandableTextView_etv_ToExpandHintColor = 8382;

		public static final int ExpandableTextView_etv_ToExpandHintColorBgPressed = 8383;

		public static final int ExpandableTextView_etv_ToExpandHintShow = 8384;

		public static final int ExpandableTextView_etv_ToShrinkHint = 8385;

		public static final int ExpandableTextView_etv_ToShrinkHintColor = 8386;

		public static final int ExpandableTextView_etv_ToShrinkHintColorBgPressed = 8387;

		public static final int ExpandableTextView_etv_ToShrinkHintShow = 8388;

		public static final int FlexboxLayout_alignContent = 8389;

		public static final int FlexboxLayout_alignItems = 8390;

		public static final int FlexboxLayout_dividerDrawable = 8391;

		public static final int FlexboxLayout_dividerDrawableHorizontal = 8392;

		public static final int FlexboxLayout_dividerDrawableVertical = 8393;

		public static final int FlexboxLayout_flexDirection = 8394;

		public static final int FlexboxLayout_flexWrap = 8395;

		public static final int FlexboxLayout_justifyContent = 8396;

		public static final int FlexboxLayout_maxLine = 8397;

		public static final int FlexboxLayout_showDivider = 8398;

		public static final int FlexboxLayout_showDividerHorizontal = 8399;

		public static final int FlexboxLayout_showDividerVertical = 8400;

		/**
		 * FlexboxLayout_Layout is a group of its own (8401 to 8410), separate from FlexboxLayout
		 * (8389 to 8400), even though its name begins the same way. Selecting constants by the
		 * text prefix "FlexboxLayout_" would catch both groups. The same overlap exists for
		 * LinearLayoutCompat and LinearLayoutCompat_Layout, FloatingActionButton and
		 * FloatingActionButton_Behavior_Layout, FontFamily and FontFamilyFont, and GradientColor
		 * and GradientColorItem.
		 */
		public static final int FlexboxLayout_Layout_layout_alignSelf = 8401;

		public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 8402;

		public static final int FlexboxLayout_Layout_layout_flexGrow = 8403;

		public static final int FlexboxLayout_Layout_layout_flexShrink = 8404;

		public static final int FlexboxLayout_Layout_layout_maxHeight = 8405;

		public static final int FlexboxLayout_Layout_layout_maxWidth = 8406;

		public static final int FlexboxLayout_Layout_layout_minHeight = 8407;

		public static final int FlexboxLayout_Layout_layout_minWidth = 8408;

		public static final int FlexboxLayout_Layout_layout_order = 8409;

		public static final int FlexboxLayout_Layout_layout_wrapBefore = 8410;

		/**
		 * FloatingActionButton and MaterialButton both carry backgroundTint, backgroundTintMode
		 * and rippleColor, and NavigationView also has elevation. Each pair differs in value, for
		 * example backgroundTint is 8411 here and 8517 under MaterialButton, and elevation is 8414
		 * here and 8610 under NavigationView.
		 */
		public static final int FloatingActionButton_backgroundTint = 8411;

		public static final int FloatingActionButton_backgroundTintMode = 8412;

		public static final int FloatingActionButton_borderWidth = 8413;

		public static final int FloatingActionButton_elevation = 8414;

		public static final int FloatingActionButton_fabCustomSize = 8415;

		public static final int FloatingActionButton_fabSize = 8416;

		public static final int FloatingActionButton_hideMotionSpec = 8417;

		public static final int FloatingActionButton_hoveredFocusedTranslationZ = 8418;

		public static final int FloatingActionButton_maxImageSize = 8419;

		public static final int FloatingActionButton_pressedTranslationZ = 8420;

		public static final int FloatingActionButton_rippleColor = 8421;

		public static final int FloatingActionButton_showMotionSpec = 8422;

		public static final int FloatingActionButton_useCompatPadding = 8423;

		public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 8424;

		public static final int FlowLayout_itemSpacing = 8425;

		public static final int FlowLayout_lineSpacing = 8426;

		public static final int FontFamily_fontProviderAuthority = 8427;

		public static final int FontFamily_fontProviderCerts = 8428;

		public static final int FontFamily_fontProviderFetchStrategy = 8429;

		public static final int FontFamily_fontProviderFetchTimeout = 8430;

		public static final int FontFamily_fontProviderPackage = 8431;

		public static final int FontFamily_fontProviderQuery = 8432;

		/**
		 * Within FontFamilyFont the android_-prefixed names and the unprefixed ones with the same
		 * suffix are separate constants. For example android_font is 8433 while font is 8438, and
		 * android_fontWeight is 8434 while fontWeight is 8441, so the two spellings are never
		 * interchangeable.
		 */
		public static final int FontFamilyFont_android_font = 8433;

		public static final int FontFamilyFont_android_fontWeight = 8434;

		public static final int FontFamilyFont_android_fontStyle = 8435;

		public static final int FontFamilyFont_android_ttcIndex = 8436;

		public static final int FontFamilyFont_android_fontVariationSettings = 8437;

		public static final int FontFamilyFont_font = 8438;

		public static final int FontFamilyFont_fontStyle = 8439;

		public static final int FontFamilyFont_fontVariationSettings = 8440;

		public static final int FontFamilyFont_fontWeight = 8441;

		public static final int FontFamilyFont_ttcIndex = 8442;

		public static final int ForegroundLinearLayout_android_foreground = 8443;

		public static final int ForegroundLinearLayout_android_foregroundGravity = 8444;

		public static final int ForegroundLinearLayout_foregroundInsidePadding = 8445;

		public static final int FunGameHitBlockHeader_fghBallSpeed = 8446;

		public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 8447;

		public static final int FunGameView_fghBackColor = 8448;

		public static final int FunGameView_fghLeftColor = 8449;

		public static final int FunGameView_fghMaskTextBottom = 8450;

		public static final int FunGameView_fghMaskTextSizeBottom = 8451;

		public static final int FunGameView_fghMaskTextSizeTop = 8452;

		public static final int FunGameView_fghMaskTextTop = 8453;

		public static final int FunGameView_fghMaskTextTopPull = 8454;

		public static final int FunGameView_fghMaskTextTopRelease = 8455;

		public static final int FunGameView_fghMiddleColor = 8456;

		public static final int FunGameView_fghRightColor = 8457;

		public static final int FunGameView_fghTextGameOver = 8458;

		public static final int FunGameView_fghTextLoading = 8459;

		public static final int FunGameView_fghTextLoadingFailed = 8460;

		public static final int FunGameView_fghTextLoadingFinished = 8461;

		public static final int GifTextureView_gifSource = 8462;

		public static final int GifTextureView_isOpaque = 8463;

		public static final int GifView_freezesAnimation = 8464;

		public static final int GifView_loopCount = 8465;

		public static final int GradientColor_android_startColor = 8466;

		public static final int GradientColor_android_endColor = 8467;

		public static final int GradientColor_android_type = 8468;

		public static final int GradientColor_android_centerX = 8469;

		public static final int GradientColor_android_centerY = 8470;

		public static final int GradientColor_android_gradientRadius = 8471;

		public static final int GradientColor_android_tileMode = 8472;

		public static final int GradientColor_android_centerColor = 8473;

		public static final int GradientColor_android_startX = 8474;

		public static final int GradientColor_android_startY = 8475;

		public static final int GradientColor_android_endX = 8476;

		public static final int GradientColor_android_endY = 8477;

		public static final int GradientColorItem_android_color = 8478;

		public static final int GradientColorItem_android_offset = 8479;

		public static final int IndexBar_indexBarPressBackground = 8480;

		public static final int IndexBar_indexBarTextSize = 8481;

		public static final int JCameraView_duration_max = 8482;

		public static final int JCameraView_iconLeft = 8483;

		public static final int JCameraView_iconMargin = 8484;

		public static final int JCameraView_iconRight = 8485;

		public static final int JCameraView_iconSize = 8486;

		public static final int JCameraView_iconSrc = 8487;

		public static final int LineControllerView_canNav = 8488;

		public static final int LineControllerView_isBottom = 8489;

		public static final int LineControllerView_isSwitch = 8490;

		public static final int LineControllerView_name = 8491;

		public static final int LineControllerView_subject = 8492;

		public static final int LinearConstraintLayout_android_orientation = 8493;

		public static final int LinearLayoutCompat_android_gravity = 8494;

		public static final int LinearLayoutCompat_android_orientation = 8495;

		public static final int LinearLayoutCompat_android_baselineAligned = 8496;

		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 8497;

		public static final int LinearLayoutCompat_android_weightSum = 8498;

		public static final int LinearLayoutCompat_divider = 8499;

		public static final int LinearLayoutCompat_dividerPadding = 8500;

		public static final int LinearLayoutCompat_measureWithLargestChild = 8501;

		public static final int LinearLayoutCompat_showDividers = 8502;

		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 8503;

		public static final int LinearLayoutCompat_Layout_android_layout_width = 8504;

		public static final int LinearLayoutCompat_Layout_android_layout_height = 8505;

		public static final int LinearLayoutCompat_Layout_android_layout_weight = 8506;

		public static final int ListPopupWindow_android_dropDownHorizontalOffset = 8507;

		public static final int ListPopupWindow_android_dropDownVerticalOffset = 8508;

		public static final int MarqueeView_mvAnimDuration = 8509;

		public static final int MarqueeView_mvDirection = 8510;

		public static final int MarqueeView_mvGravity = 8511;

		public static final int MarqueeView_mvInterval = 8512;

		/**
		 * MaterialButton and MaterialCardView both have strokeColor and strokeWidth. The card's
		 * values (8529, 8530) directly follow the button's (8527, 8528) but are still different
		 * numbers.
		 */
		public static final int MaterialButton_android_insetLeft = 8513;

		public static final int MaterialButton_android_insetRight = 8514;

		public static final int MaterialButton_android_insetTop = 8515;

		public static final int MaterialButton_android_insetBottom = 8516;

		public static final int MaterialButton_backgroundTint = 8517;

		public static final int MaterialButton_backgroundTintMode = 8518;

		public static final int MaterialButton_cornerRadius = 8519;

		public static final int MaterialButton_icon = 8520;

		public static final int MaterialButton_iconGravity = 8521;

		public static final int MaterialButton_iconPadding = 8522;

		public static final int MaterialButton_iconSize = 8523;

		public static final int MaterialButton_iconTint = 8524;

		public static final int MaterialButton_iconTintMode = 8525;

		public static final int MaterialButton_rippleColor = 8526;

		public static final int MaterialButton_strokeColor = 8527;

		public static final int MaterialButton_strokeWidth = 8528;

		public static final int MaterialCardView_strokeColor = 8529;

		public static final int MaterialCardView_strokeWidth = 8530;

		public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 8531;

		public static final int MaterialComponentsTheme_bottomSheetStyle = 8532;

		public static final int MaterialComponentsTheme_chipGroupStyle = 8533;

		public static final int MaterialComponentsTheme_chipStandaloneStyle = 8534;

		public static final int MaterialComponentsTheme_chipStyle = 8535;

		public static final int MaterialComponentsTheme_colorAccent = 8536;

		public static final int MaterialComponentsTheme_colorBackgroundFloating = 8537;

		public static final int MaterialComponentsTheme_colorPrimary = 8538;

		public static final int MaterialComponentsTheme_colorPrimaryDark = 8539;

		public static final int MaterialComponentsTheme_colorSecondary = 8540;

		public static final int MaterialComponentsTheme_editTextStyle = 8541;

		public static final int MaterialComponentsTheme_floatingActionButtonStyle = 8542;

		public static final int MaterialComponentsTheme_materialButtonStyle = 8543;

		public static final int MaterialComponentsTheme_materialCardViewStyle = 8544;

		public static final int MaterialComponentsTheme_navigationViewStyle = 8545;

		public static final int MaterialComponentsTheme_scrimBackground = 8546;

		public static final int MaterialComponentsTheme_snackbarButtonStyle = 8547;

		public static final int MaterialComponentsTheme_tabStyle = 8548;

		public static final int MaterialComponentsTheme_textAppearanceBody1 = 8549;

		public static final int MaterialComponentsTheme_textAppearanceBody2 = 8550;

		public static final int MaterialComponentsTheme_textAppearanceButton = 8551;

		public static final int MaterialComponentsTheme_textAppearanceCaption = 8552;

		public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 8553;

		public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 8554;

		public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 8555;

		public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 8556;

		public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 8557;

		public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 8558;

		public static final int MaterialComponentsTheme_textAppearanceOverline = 8559;

		public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 8560;

		public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 8561;

		public static final int MaterialComponentsTheme_textInputStyle = 8562;

		public static final int MaterialHeader_mhPrimaryColor = 8563;

		public static final int MaterialHeader_mhShadowColor = 8564;

		public static final int MaterialHeader_mhShadowRadius = 8565;

		public static final int MaterialHeader_mhShowBezierWave = 8566;

		/**
		 * MenuGroup and MenuItem share android_enabled, android_id, android_visible,
		 * android_menuCategory and android_orderInCategory under different values.
		 * android_enabled, for instance, is 8567 for the group and 8574 for the item.
		 */
		public static final int MenuGroup_android_enabled = 8567;

		public static final int MenuGroup_android_id = 8568;

		public static final int MenuGroup_android_visible = 8569;

		public static final int MenuGroup_android_menuCategory = 8570;

		public static final int MenuGroup_android_orderInCategory = 8571;

		public static final int MenuGroup_android_checkableBehavior = 8572;

		public static final int MenuItem_android_icon = 8573;

		public static final int MenuItem_android_enabled = 8574;

		public static final int MenuItem_android_id = 8575;

		public static final int MenuItem_android_checked = 8576;

		public static final int MenuItem_android_visible = 8577;

		public static final int MenuItem_android_menuCategory = 8578;

		public static final int MenuItem_android_orderInCategory = 8579;

		public static final int MenuItem_android_title = 8580;

		public static final int MenuItem_android_titleCondensed = 8581;

		public static final int MenuItem_android_alphabeticShortcut = 8582;

		public static final int MenuItem_android_numericShortcut = 8583;

		public static final int MenuItem_android_checkable = 8584;

		public static final int MenuItem_android_onClick = 8585;

		public static final int MenuItem_actionLayout = 8586;

		public static final int MenuItem_actionProviderClass = 8587;

		public static final int MenuItem_actionViewClass = 8588;

		public static final int MenuItem_alphabeticModifiers = 8589;

		public static final int MenuItem_contentDescription = 8590;

		public static final int MenuItem_iconTint = 8591;

		public static final int MenuItem_iconTintMode = 8592;

		public static final int MenuItem_numericModifiers = 8593;

		public static final int MenuItem_showAsAction = 8594;

		public static final int MenuItem_tooltipText = 8595;

		public static final int MenuView_android_windowAnimationStyle = 8596;

		public static final int MenuView_android_itemTextAppearance = 8597;

		public static final int MenuView_android_horizontalDivider = 8598;

		public static final int MenuView_android_verticalDivider = 8599;

		public static final int MenuView_android_headerBackground = 8600;

		public static final int MenuView_android_itemBackground = 8601;

		public static final int MenuView_android_itemIconDisabledAlpha = 8602;

		public static final int MenuView_preserveIconSpacing = 8603;

		public static final int MenuView_subMenuArrow = 8604;

		public static final int MountainSceneView_msvPrimaryColor = 8605;

		public static final int MountainSceneView_msvViewportHeight = 8606;

		public static final int NavigationView_android_background = 8607;

		public static final int NavigationView_android_fitsSystemWindows = 8608;

		public static final int NavigationView_android_maxWidth = 8609;

		public static final int NavigationView_elevation = 8610;

		public static final int NavigationView_headerLayout = 8611;

		public static final int NavigationView_itemBackground = 8612;

		public static final int NavigationView_itemHorizontalPadding = 8613;

		public static final int NavigationView_itemIconPadding = 8614;

		public static final int NavigationView_itemIconTint = 8615;

		public static final int NavigationView_itemTextAppearance = 8616;

		public static final int NavigationView_itemTextColor = 8617;

		public static final int NavigationView_menu = 8618;

		public static final int NiceImageView_border_color = 8619;

		public static final int NiceImageView_border_width = 8620;

		public static final int NiceImageView_corner_bottom_left_radius = 8621;

		public static final int NiceImageView_corner_bottom_right_radius = 8622;

		public static final int NiceImageView_corner_radius = 8623;

		public static final int NiceImageView_corner_top_left_radius = 8624;

		public static final int NiceImageView_corner_top_right_radius = 8625;

		public static final int NiceImageView_inner_border_color = 8626;

		public static final int NiceImageView_inner_border_width = 8627;

		public static final int NiceImageView_is_circle = 8628;

		public static final int NiceImageView_is_cover_src = 8629;

		public static final int NiceImageView_mask_color = 8630;

		public static final int PhoenixHeader_phAccentColor = 8631;

		public static final int PhoenixHeader_phPrimaryColor = 8632;

		public static final int PickerView_isLoop = 8633;

		public static final int PictureLongScaleImageView_assetName = 8634;

		public static final int PictureLongScaleImageView_panEnabled = 8635;

		public static final int PictureLongScaleImageView_quickScaleEnabled = 8636;

		public static final int PictureLongScaleImageView_src = 8637;

		public static final int PictureLongScaleImageView_tileBackgroundColor = 8638;

		public static final int PictureLongScaleImageView_zoomEnabled = 8639;

		public static final int PileLayout_PileLayout_pileWidth = 8640;

		public static final int PileLayout_PileLayout_vertivalSpace = 8641;

		/**
		 * This group and PlayerView carry the same run of time bar attributes as DefaultTimeBar
		 * further up, plus their own entries in between. Because of those extra entries the offset
		 * between matching names is not constant across the two groups: ad_marker_color is 8642
		 * here and 8662 in PlayerView, a gap of 20, while unplayed_color is 8661 and 8691, a gap
		 * of 30.
		 */
		public static final int PlayerControlView_ad_marker_color = 8642;

		public static final int PlayerControlView_ad_marker_width = 8643;

		public static final int PlayerControlView_bar_height = 8644;

		public static final int PlayerControlView_buffered_color = 8645;

		public static final int PlayerControlView_controller_layout_id = 8646;

		public static final int PlayerControlView_fastforward_increment = 8647;

		public static final int PlayerControlView_played_ad_marker_color = 8648;

		public static final int PlayerControlView_played_color = 8649;

		public static final int PlayerControlView_repeat_toggle_modes = 8650;

		public static final int PlayerControlView_rewind_increment = 8651;

		public static final int PlayerControlView_scrubber_color = 8652;

		public static final int PlayerControlView_scrubber_disabled_size = 8653;

		public static final int PlayerControlView_scrubber_dragged_size = 8654;

		public static final int PlayerControlView_scrubber_drawable = 8655;

		public static final int PlayerControlView_scrubber_enabled_size = 8656;

		public static final int PlayerControlView_show_shuffle_button = 8657;

		public static final int PlayerControlView_show_timeout = 8658;

		public static final int PlayerControlView_time_bar_min_update_interval = 8659;

		public static final int PlayerControlView_touch_target_height = 8660;

		public static final int PlayerControlView_unplayed_color = 8661;

		public static final int PlayerView_ad_marker_color = 8662;

		public static final int PlayerView_ad_marker_width = 8663;

		public static final int PlayerView_auto_show = 8664;

		public static final int PlayerView_bar_height = 8665;

		public static final int PlayerView_buffered_color = 8666;

		public static final int PlayerView_controller_layout_id = 8667;

		public static final int PlayerView_default_artwork = 8668;

		public static final int PlayerView_fastforward_increment = 8669;

		public static final int PlayerView_hide_during_ads = 8670;

		public static final int PlayerView_hide_on_touch = 8671;

		public static final int PlayerView_keep_content_on_player_reset = 8672;

		public static final int PlayerView_played_ad_marker_color = 8673;

		public static final int PlayerView_played_color = 8674;

		public static final int PlayerView_player_layout_id = 8675;

		public static final int PlayerView_repeat_toggle_modes = 8676;

		public static final int PlayerView_resize_mode = 8677;

		public static final int PlayerView_rewind_increment = 8678;

		public static final int PlayerView_scrubber_color = 8679;

		public static final int PlayerView_scrubber_disabled_size = 8680;

		public static final int PlayerView_scrubber_dragged_size = 8681;

		public static final int PlayerView_scrubber_drawable = 8682;

		public static final int PlayerView_scrubber_enabled_size = 8683;

		public static final int PlayerView_show_buffering = 8684;

		public static final int PlayerView_show_shuffle_button = 8685;

		public static final int PlayerView_show_timeout = 8686;

		public static final int PlayerView_shutter_background_color = 8687;

		public static final int PlayerView_surface_type = 8688;

		public static final int PlayerView_time_bar_min_update_interval = 8689;

		public static final int PlayerView_touch_target_height = 8690;

		public static final int PlayerView_unplayed_color = 8691;

		public static final int PlayerView_use_artwork = 8692;

		/**
		 * Highest value in the class. Together with 8345 on the first field it bounds the full
		 * range these constants occupy.
		 */
		public static final int PlayerView_use_controller = 8693;
	};
}

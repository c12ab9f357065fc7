/*
 * Names int constants and groups them by resource kind into eight nested classes: styleable,
 * style, drawable, attr, bool, color, array and anim. Other code can then write a field such as
 * R2.color.white instead of a bare number. There are no methods, no instance fields and no mutable
 * state. Every member is a public static final int with a literal initializer, so each is a
 * compile-time constant and can serve as a case label or an annotation value. The Java compiler
 * copies such constants into the class files of the code that reads them, so a changed value here
 * reaches callers only after they are recompiled. One simple name can appear in several nested
 * classes with different values, so the nested class named in a reference decides which number is
 * used.
 */
package com.landatec.aidu;

/**
 * Because the class is final it cannot be subclassed. It declares no constructor, so Java supplies
 * an implicit public no-argument one, but an instance would hold nothing because every member is
 * static. Each nested class keeps its values in its own range, and no two ranges overlap: anim 1
 * to 73, array 74 and 75, attr 76 to 1107, bool 1108 to 1111, color 1112 to 1436, drawable 3049 to
 * 3496, style 7323 to 7697 and styleable 8345 to 8693. Reading a value by the wrong nested class
 * therefore gives a number from another kind's range, not a near neighbour.
 */
public final class R2 {
/**
 * Holds 349 constants, 8345 through 8693, and each line is exactly one more than the line before,
 * with no gaps or reorderings. Each name is a group prefix, an underscore and a suffix. Because
 * the groups follow one another, each group's values form an unbroken run; DefaultTimeBar, for
 * instance, spans 8349 to 8361. These are plain ints, not arrays. They never equal the attr value
 * with the same suffix: R2.styleable.IndexBar_indexBarTextSize is 8481, while
 * R2.attr.indexBarTextSize is 481.
 */
public static final class styleable {

		/**
		 * First of the four DashboardView entries, 8345 to 8348. The attr class holds the same
		 * four suffixes at 358 to 361. Each styleable value is therefore exactly 7987 above its
		 * attr twin, but nothing in the code ties the two together. Code that needs one of them
		 * must name it directly rather than add or subtract that gap.
		 */
		public static final int DashboardView_dv_pointsTextSize = 8345;

		public static final int DashboardView_dv_ringNumTextSize = 8346;

		public static final int DashboardView_dv_score = 8347;

		public static final int DashboardView_dv_sweepAngle = 8348;

		/**
		 * Thirteen DefaultTimeBar entries, 8349 to 8361. All thirteen suffixes come back under
		 * PlayerControlView and PlayerView, so one suffix can map to four different ints. Traced
		 * for ad_marker_color: 8349 here, 8642 under PlayerControlView, 8662 under PlayerView and
		 * 112 in attr. A copy-paste between these groups compiles without complaint but yields
		 * another number.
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
		 * The two DesignTheme entries, 8362 and 8363. They share their suffixes with
		 * MaterialComponentsTheme_bottomSheetDialogTheme (8531) and
		 * MaterialComponentsTheme_bottomSheetStyle (8532), and with attr bottomSheetDialogTheme
		 * (168) and bottomSheetStyle (169). That gives three distinct values for each suffix.
		 */
		public static final int DesignTheme_bottomSheetDialogTheme = 8362;

		public static final int DesignTheme_bottomSheetStyle = 8363;

		/**
		 * Eight DrawerArrowToggle entries, 8364 to 8371, run consecutively here, but their attr
		 * twins are scattered. The attr values are arrowHeadLength 134, arrowShaftLength 135,
		 * barLength 152, color 249, drawableSize 348, gapBetweenBars 443, spinBars 820 and
		 * thickness 981. No fixed gap links the two classes for this group, so an attr value
		 * cannot be worked out from a styleable one.
		 */
		public static final int DrawerArrowToggle_arrowHeadLength = 8364;

		public static final int DrawerArrowToggle_arrowShaftLength = 8365;

		public static final int DrawerArrowToggle_barLength = 8366;

		public static final int DrawerArrowToggle_color = 8367;

		public static final int DrawerArrowToggle_drawableSize = 8368;

		public static final int DrawerArrowToggle_gapBetweenBars = 8369;

		public static final int DrawerArrowToggle_spinBars = 8370;

		public static final int DrawerArrowToggle_thickness = 8371;

		/**
		 * Three DropBoxHeader entries, 8372 to 8374. Their attr twins dhDrawable1, dhDrawable2 and
		 * dhDrawable3 sit at 320, 321 and 322, so here the gap is 8052 for all three. The drawable
		 * class has no field with these suffixes.
		 */
		public static final int DropBoxHeader_dhDrawable1 = 8372;

		public static final int DropBoxHeader_dhDrawable2 = 8373;

		public static final int DropBoxHeader_dhDrawable3 = 8374;

		/**
		 * Fourteen ExpandableTextView entries, 8375 to 8388, in the same order as the attr block
		 * etv_EllipsisHint 373 to etv_ToShrinkHintShow 386. Each styleable value is 8002 above its
		 * attr twin; for example etv_InitState is 8379 here and 377 in attr. The gap only holds
		 * because both lists happen to be consecutive and ordered alike.
		 */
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

		/**
		 * Twelve FlexboxLayout entries, 8389 to 8400. Their attr twins are spread across the attr
		 * class, from alignContent 124 to showDividerVertical 803. showDivider (8398 here, 801 in
		 * attr) differs by one trailing letter from LinearLayoutCompat_showDividers (8502) and
		 * attr showDividers (804). These are separate constants, so the exact spelling decides the
		 * value.
		 */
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
		 * Ten FlexboxLayout_Layout entries, 8401 to 8410, whose suffixes all begin with layout_.
		 * Their attr twins are the layout_ forms: layout_alignSelf 529, layout_flexBasisPercent
		 * 579 and so on up to layout_wrapBefore 600. Those are different from the unprefixed attr
		 * maxHeight (632) and maxWidth (637), even though the words match.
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
		 * Thirteen FloatingActionButton entries, 8411 to 8423. Several suffixes recur elsewhere
		 * with other values. backgroundTint is 8411 here, 8517 under MaterialButton and 149 in
		 * attr. elevation is 8414 here, 8610 under NavigationView and 366 in attr. rippleColor is
		 * 8421 here, 8526 under MaterialButton and 751 in attr.
		 */
		public static final int FloatingActionButton_backgroundTint = 8411;

		public static final int FloatingActionButton_backgroundTintMode = 8412;

		/**
		 * FloatingActionButton_borderWidth pairs by spelling with attr borderWidth (162). attr
		 * also has border_width (164), which pairs with NiceImageView_border_width (8620). The two
		 * spellings give different numbers, so a reference needs the exact form of the name.
		 */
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

		/**
		 * The only entry in its group, 8424, sitting between the FloatingActionButton run and
		 * FlowLayout. Its suffix matches attr behavior_autoHide at 156.
		 */
		public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 8424;

		/**
		 * Two FlowLayout entries, 8425 and 8426. Their attr twins are itemSpacing 516 and
		 * lineSpacing 606.
		 */
		public static final int FlowLayout_itemSpacing = 8425;

		public static final int FlowLayout_lineSpacing = 8426;

		/**
		 * Six FontFamily entries, 8427 to 8432, in the same order as attr fontProviderAuthority
		 * 432 to fontProviderQuery 437. Each value here is exactly 7995 above its attr twin.
		 */
		public static final int FontFamily_fontProviderAuthority = 8427;

		public static final int FontFamily_fontProviderCerts = 8428;

		public static final int FontFamily_fontProviderFetchStrategy = 8429;

		public static final int FontFamily_fontProviderFetchTimeout = 8430;

		public static final int FontFamily_fontProviderPackage = 8431;

		public static final int FontFamily_fontProviderQuery = 8432;

		/**
		 * The first five of the ten FontFamilyFont entries carry an android_ prefix and run in the
		 * order font, fontWeight, fontStyle, ttcIndex, fontVariationSettings, which is not
		 * alphabetical. Positions therefore do not line up with the unprefixed five below:
		 * android_fontWeight is 8434, while the unprefixed fontWeight is 8441.
		 */
		public static final int FontFamilyFont_android_font = 8433;

		public static final int FontFamilyFont_android_fontWeight = 8434;

		public static final int FontFamilyFont_android_fontStyle = 8435;

		public static final int FontFamilyFont_android_ttcIndex = 8436;

		public static final int FontFamilyFont_android_fontVariationSettings = 8437;

		/**
		 * The five unprefixed FontFamilyFont entries, 8438 to 8442, run alphabetically as font,
		 * fontStyle, fontVariationSettings, fontWeight, ttcIndex. Their attr twins are font 430,
		 * fontStyle 438, fontVariationSettings 439, fontWeight 440 and ttcIndex 1058, so the gap
		 * to attr is not constant here.
		 */
		public static final int FontFamilyFont_font = 8438;

		public static final int FontFamilyFont_fontStyle = 8439;

		public static final int FontFamilyFont_fontVariationSettings = 8440;

		public static final int FontFamilyFont_fontWeight = 8441;

		public static final int FontFamilyFont_ttcIndex = 8442;

		/**
		 * Three ForegroundLinearLayout entries, 8443 to 8445. Two carry the android_ prefix. The
		 * third, foregroundInsidePadding, matches attr foregroundInsidePadding at 441.
		 */
		public static final int ForegroundLinearLayout_android_foreground = 8443;

		public static final int ForegroundLinearLayout_android_foregroundGravity = 8444;

		public static final int ForegroundLinearLayout_foregroundInsidePadding = 8445;

		/**
		 * Two FunGameHitBlockHeader entries, 8446 and 8447, with attr twins fghBallSpeed 409 and
		 * fghBlockHorizontalNum 410. These two sit inside the attr fgh run that FunGameView
		 * otherwise fills. In attr, fghBackColor is 408, then come these two, and the rest of
		 * FunGameView continues from 411.
		 */
		public static final int FunGameHitBlockHeader_fghBallSpeed = 8446;

		public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 8447;

		/**
		 * Fourteen FunGameView entries, 8448 to 8461. Their attr twins are not a single run,
		 * because attr 409 and 410 belong to FunGameHitBlockHeader. fghBackColor maps to 408,
		 * while fghLeftColor through fghTextLoadingFinished map to 411 through 423.
		 */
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

		/**
		 * Two GifTextureView entries, 8462 and 8463. Their attr twins are gifSource 444 and
		 * isOpaque 499.
		 */
		public static final int GifTextureView_gifSource = 8462;

		public static final int GifTextureView_isOpaque = 8463;

		/**
		 * Two GifView entries, 8464 and 8465. loopCount matches attr loopCount at 625. attr
		 * looping, the next value at 626, is a different constant despite the similar name.
		 */
		public static final int GifView_freezesAnimation = 8464;

		public static final int GifView_loopCount = 8465;

		/**
		 * Twelve GradientColor entries, 8466 to 8477. All carry the android_ prefix and are listed
		 * in a fixed, non-alphabetical order; for example startColor is 8466 and endColor is 8467,
		 * ahead of centerX at 8469.
		 */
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

		/**
		 * Two GradientColorItem entries, 8478 and 8479, both android_ prefixed. They sit directly
		 * after the GradientColor run and are a separate group.
		 */
		public static final int GradientColorItem_android_color = 8478;

		public static final int GradientColorItem_android_offset = 8479;

		/**
		 * Two IndexBar entries, 8480 and 8481. Their attr twins are indexBarPressBackground 480
		 * and indexBarTextSize 481, exactly 8000 lower.
		 */
		public static final int IndexBar_indexBarPressBackground = 8480;

		public static final int IndexBar_indexBarTextSize = 8481;

		/**
		 * Six JCameraView entries, 8482 to 8487. Their attr twins are duration_max 356, iconLeft
		 * 466, iconMargin 467, iconRight 469, iconSize 470 and iconSrc 471. iconSize is also
		 * MaterialButton_iconSize at 8523, a different value for the same suffix.
		 */
		public static final int JCameraView_duration_max = 8482;

		public static final int JCameraView_iconLeft = 8483;

		public static final int JCameraView_iconMargin = 8484;

		public static final int JCameraView_iconRight = 8485;

		public static final int JCameraView_iconSize = 8486;

		public static final int JCameraView_iconSrc = 8487;

		/**
		 * Five LineControllerView entries, 8488 to 8492. Their attr twins are canNav 197, isBottom
		 * 496, isSwitch 500, name 656 and subject 906.
		 */
		public static final int LineControllerView_canNav = 8488;

		public static final int LineControllerView_isBottom = 8489;

		public static final int LineControllerView_isSwitch = 8490;

		public static final int LineControllerView_name = 8491;

		public static final int LineControllerView_subject = 8492;

		/**
		 * A single-entry group at 8493. LinearLayoutCompat_android_orientation two lines below is
		 * 8495, so the same android_orientation suffix has two values depending on the group
		 * prefix.
		 */
		public static final int LinearConstraintLayout_android_orientation = 8493;

		/**
		 * Nine LinearLayoutCompat entries, 8494 to 8502: five android_ prefixed, then divider,
		 * dividerPadding, measureWithLargestChild and showDividers. Their attr twins include
		 * divider 330 and measureWithLargestChild 639.
		 */
		public static final int LinearLayoutCompat_android_gravity = 8494;

		public static final int LinearLayoutCompat_android_orientation = 8495;

		public static final int LinearLayoutCompat_android_baselineAligned = 8496;

		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 8497;

		public static final int LinearLayoutCompat_android_weightSum = 8498;

		public static final int LinearLayoutCompat_divider = 8499;

		public static final int LinearLayoutCompat_dividerPadding = 8500;

		public static final int LinearLayoutCompat_measureWithLargestChild = 8501;

		public static final int LinearLayoutCompat_showDividers = 8502;

		/**
		 * Four LinearLayoutCompat_Layout entries, 8503 to 8506, listed as gravity, width, height,
		 * weight. That order is not alphabetical, so the position of a suffix in this run cannot
		 * be worked out from its spelling.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 8503;

		public static final int LinearLayoutCompat_Layout_android_layout_width = 8504;

		public static final int LinearLayoutCompat_Layout_android_layout_height = 8505;

		public static final int LinearLayoutCompat_Layout_android_layout_weight = 8506;

		/**
		 * Two ListPopupWindow entries, 8507 and 8508, both android_ prefixed.
		 */
		public static final int ListPopupWindow_android_dropDownHorizontalOffset = 8507;

		public static final int ListPopupWindow_android_dropDownVerticalOffset = 8508;

		/**
		 * Four MarqueeView entries, 8509 to 8512, in the same order as attr mvAnimDuration 652 to
		 * mvInterval 655. Each value here is 7857 above its attr twin.
		 */
		public static final int MarqueeView_mvAnimDuration = 8509;

		public static final int MarqueeView_mvDirection = 8510;

		public static final int MarqueeView_mvGravity = 8511;

		public static final int MarqueeView_mvInterval = 8512;

		/**
		 * Sixteen MaterialButton entries, 8513 to 8528. They open with four android_inset entries
		 * in the order Left, Right, Top, Bottom, then twelve unprefixed suffixes in alphabetical
		 * order from backgroundTint to strokeWidth.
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

		/**
		 * Two MaterialCardView entries, 8529 and 8530. They share their suffixes with
		 * MaterialButton_strokeColor (8527) and MaterialButton_strokeWidth (8528), and with attr
		 * strokeColor (900) and strokeWidth (904).
		 */
		public static final int MaterialCardView_strokeColor = 8529;

		public static final int MaterialCardView_strokeWidth = 8530;

		/**
		 * Thirty-two MaterialComponentsTheme entries, 8531 to 8562. This is the largest group
		 * before the player groups. colorAccent here is 8536, attr colorAccent is 250 and color
		 * colorAccent is 1176: three unrelated ints that all end in colorAccent.
		 */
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

		/**
		 * The thirteen textAppearance suffixes in this group, 8549 to 8561, do not keep a fixed
		 * gap to attr. The attr class puts other textAppearance names between them. Traced: Body1
		 * is 8549 against attr 952, a gap of 7597. Overline is 8559 against 966, a gap of 7593.
		 * Subtitle1 is 8560 against 971, a gap of 7589.
		 */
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

		/**
		 * Four MaterialHeader entries, 8563 to 8566. Their attr twins are mhPrimaryColor 641 to
		 * mhShowBezierWave 644, so each value here is 7922 higher.
		 */
		public static final int MaterialHeader_mhPrimaryColor = 8563;

		public static final int MaterialHeader_mhShadowColor = 8564;

		public static final int MaterialHeader_mhShadowRadius = 8565;

		public static final int MaterialHeader_mhShowBezierWave = 8566;

		/**
		 * Six MenuGroup entries, 8567 to 8572, all android_ prefixed. enabled, id and visible come
		 * back under MenuItem (8574, 8575, 8577) with different values.
		 */
		public static final int MenuGroup_android_enabled = 8567;

		public static final int MenuGroup_android_id = 8568;

		public static final int MenuGroup_android_visible = 8569;

		public static final int MenuGroup_android_menuCategory = 8570;

		public static final int MenuGroup_android_orderInCategory = 8571;

		public static final int MenuGroup_android_checkableBehavior = 8572;

		/**
		 * Twenty-three MenuItem entries, 8573 to 8595: thirteen android_ prefixed, then ten
		 * unprefixed. MenuItem_iconTint (8591) and MaterialButton_iconTint (8524) share a suffix
		 * with attr iconTint (473), yet all three numbers differ.
		 */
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

		/**
		 * Nine MenuView entries, 8596 to 8604: seven android_ prefixed, then preserveIconSpacing
		 * and subMenuArrow, whose attr twins are 723 and 905. MenuView_android_itemBackground
		 * (8601) and NavigationView_itemBackground (8612) differ in value because only one carries
		 * the android_ prefix.
		 */
		public static final int MenuView_android_windowAnimationStyle = 8596;

		public static final int MenuView_android_itemTextAppearance = 8597;

		public static final int MenuView_android_horizontalDivider = 8598;

		public static final int MenuView_android_verticalDivider = 8599;

		public static final int MenuView_android_headerBackground = 8600;

		public static final int MenuView_android_itemBackground = 8601;

		public static final int MenuView_android_itemIconDisabledAlpha = 8602;

		public static final int MenuView_preserveIconSpacing = 8603;

		public static final int MenuView_subMenuArrow = 8604;

		/**
		 * Two MountainSceneView entries, 8605 and 8606. Their attr twins are msvPrimaryColor 649
		 * and msvViewportHeight 650.
		 */
		public static final int MountainSceneView_msvPrimaryColor = 8605;

		public static final int MountainSceneView_msvViewportHeight = 8606;

		/**
		 * Twelve NavigationView entries, 8607 to 8618: three android_ prefixed, then nine
		 * unprefixed in alphabetical order from elevation to menu.
		 */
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

		/**
		 * Twelve NiceImageView entries, 8619 to 8630. The attr twins are spread out: border_color
		 * 163 and border_width 164, the corner_ radii at 282, 283, 286, 287 and 288, inner_border_
		 * at 493 and 494, is_circle 502, is_cover_src 503 and mask_color 627.
		 */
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

		/**
		 * Two PhoenixHeader entries, 8631 and 8632. Their attr twins are phAccentColor 679 and
		 * phPrimaryColor 680.
		 */
		public static final int PhoenixHeader_phAccentColor = 8631;

		public static final int PhoenixHeader_phPrimaryColor = 8632;

		/**
		 * The only PickerView entry, 8633. It matches attr isLoop (498). A separate attr is_loop
		 * at 504 differs only by the underscore and letter case, so picking the wrong spelling
		 * gives another number.
		 */
		public static final int PickerView_isLoop = 8633;

		/**
		 * Six PictureLongScaleImageView entries, 8634 to 8639. Their attr twins are assetName 136,
		 * panEnabled 670, quickScaleEnabled 736, src 824, tileBackgroundColor 988 and zoomEnabled
		 * 1107, which is the highest attr value in this file.
		 */
		public static final int PictureLongScaleImageView_assetName = 8634;

		public static final int PictureLongScaleImageView_panEnabled = 8635;

		public static final int PictureLongScaleImageView_quickScaleEnabled = 8636;

		public static final int PictureLongScaleImageView_src = 8637;

		public static final int PictureLongScaleImageView_tileBackgroundColor = 8638;

		public static final int PictureLongScaleImageView_zoomEnabled = 8639;

		/**
		 * The suffix itself starts with PileLayout_, so the group prefix appears twice in the
		 * name. The attr twins PileLayout_pileWidth (76) and PileLayout_vertivalSpace (77) are the
		 * first two values of the attr class.
		 */
		public static final int PileLayout_PileLayout_pileWidth = 8640;

		public static final int PileLayout_PileLayout_vertivalSpace = 8641;

		/**
		 * Twenty PlayerControlView entries, 8642 to 8661. Every suffix from DefaultTimeBar appears
		 * among them, plus seven more: controller_layout_id, fastforward_increment,
		 * repeat_toggle_modes, rewind_increment, show_shuffle_button, show_timeout and
		 * time_bar_min_update_interval. Because the extras are interleaved alphabetically, shared
		 * suffixes shift position; for example scrubber_color is the seventh DefaultTimeBar entry
		 * but the eleventh here.
		 */
		public static final int PlayerControlView_ad_marker_color = 8642;

		public static final int PlayerControlView_ad_marker_width = 8643;

		public static final int PlayerControlView_bar_height = 8644;

		public static final int PlayerControlView_buffered_color = 8645;

		/**
		 * controller_layout_id is 8646 here, 8667 under PlayerView and 279 in attr. It is three
		 * separate constants with no arithmetic link between them.
		 */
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

		/**
		 * Thirty-two PlayerView entries, 8662 to 8693, the last run in the styleable class. All
		 * twenty PlayerControlView suffixes appear here, plus twelve more such as auto_show,
		 * resize_mode, surface_type and use_controller. Interleaving moves shared suffixes again:
		 * bar_height is third in DefaultTimeBar (8351) and PlayerControlView (8644) but fourth
		 * here (8665).
		 */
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
		 * The highest styleable value, 8693. Its attr twin use_controller is 1078.
		 */
		public static final int PlayerView_use_controller = 8693;
	};


    /**
     * Holds 375 constants from 7323 to 7697. Names that start with an uppercase letter come first
     * and run up to Widget_Support_CoordinatorLayout at 7668. The lowercase-initial names follow
     * from alert_dialog at 7669. Values step by one except in five spots where a DialogWhenLarge
     * name is listed ahead of two smaller values, so declaration order is not numeric order.
     */
    public static final class style {
        /**
         * The lowest style value, 7323. It is the only name here that starts with Base_.
         */
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 7323;
        public static final int BottomSheetEdit = 7324;
        public static final int CardView = 7325;
        public static final int CardView_Dark = 7326;
        public static final int CardView_Light = 7327;
        /**
         * Six Crop entries, 7328 to 7333, each a Crop base name followed by more specific
         * suffixes. They are distinct from the lowercase crop__ colors at 1205 to 1208.
         */
        public static final int Crop = 7328;
        public static final int Crop_ActionButton = 7329;
        public static final int Crop_ActionButtonText = 7330;
        public static final int Crop_ActionButtonText_Cancel = 7331;
        public static final int Crop_ActionButtonText_Done = 7332;
        public static final int Crop_DoneCancelBar = 7333;
        public static final int CustomDialog = 7334;
        public static final int DialogTheme = 7335;
        /**
         * Nine entries sharing one button prefix, 7336 to 7344: a base name and eight suffixed
         * forms listed alphabetically from FastForward to VR.
         */
        public static final int ExoMediaButton = 7336;
        public static final int ExoMediaButton_FastForward = 7337;
        public static final int ExoMediaButton_Next = 7338;
        public static final int ExoMediaButton_Pause = 7339;
        public static final int ExoMediaButton_Play = 7340;
        public static final int ExoMediaButton_Previous = 7341;
        public static final int ExoMediaButton_Rewind = 7342;
        public static final int ExoMediaButton_Shuffle = 7343;
        public static final int ExoMediaButton_VR = 7344;
        public static final int GrantorNoActionBar = 7345;
        public static final int GrantorNoDisplay = 7346;
        public static final int LoadingDialog = 7347;
        public static final int LunchTheme = 7348;
        public static final int MyDialogStyle = 7349;
        /**
         * Picture_Theme_ names (7350 to 7353) and the underscore-free PictureTheme names (7354 to
         * 7356) are separate runs. Picture_Theme_Dialog (7351) and PictureThemeDialogWindowStyle
         * (7355) are not related by their numbers.
         */
        public static final int Picture_Theme_AlertDialog = 7350;
        public static final int Picture_Theme_Dialog = 7351;
        public static final int Picture_Theme_Dialog_AudioStyle = 7352;
        public static final int Picture_Theme_Translucent = 7353;
        public static final int PictureThemeDialogFragmentAnim = 7354;
        public static final int PictureThemeDialogWindowStyle = 7355;
        public static final int PictureThemeWindowStyle = 7356;
        /**
         * Fourteen Platform_ entries, 7357 to 7370. Names with V21 and V25 segments sit in
         * alphabetical order among the others.
         */
        public static final int Platform_AppCompat = 7357;
        public static final int Platform_AppCompat_Light = 7358;
        public static final int Platform_MaterialComponents = 7359;
        public static final int Platform_MaterialComponents_Dialog = 7360;
        public static final int Platform_MaterialComponents_Light = 7361;
        public static final int Platform_MaterialComponents_Light_Dialog = 7362;
        public static final int Platform_ThemeOverlay_AppCompat = 7363;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 7364;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 7365;
        public static final int Platform_V21_AppCompat = 7366;
        public static final int Platform_V21_AppCompat_Light = 7367;
        public static final int Platform_V25_AppCompat = 7368;
        public static final int Platform_V25_AppCompat_Light = 7369;
        public static final int Platform_Widget_AppCompat_Spinner = 7370;
        public static final int RoundedDialogTheme = 7371;
        /**
         * Fifteen RtlOverlay_ entries, 7372 to 7386, followed by the two RtlUnderlay_ entries at
         * 7387 and 7388.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 7372;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 7373;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 7374;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 7375;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 7376;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 7377;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 7378;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 7379;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 7380;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 7381;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 7382;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 7383;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 7384;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 7385;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 7386;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 7387;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 7388;
        public static final int TUIKit_AlertDialogStyle = 7389;
        public static final int TUIKit_Theme_Transparent = 7390;
        /**
         * The TextAppearance_ family runs from 7391 to 7474, eighty-four constants, each exactly
         * one above the line before. Inverse forms follow their base name directly; for example
         * TextAppearance_AppCompat_Large is 7402 and its _Inverse is 7403.
         */
        public static final int TextAppearance_AppCompat = 7391;
        public static final int TextAppearance_AppCompat_Body1 = 7392;
        public static final int TextAppearance_AppCompat_Body2 = 7393;
        public static final int TextAppearance_AppCompat_Button = 7394;
        public static final int TextAppearance_AppCompat_Caption = 7395;
        public static final int TextAppearance_AppCompat_Display1 = 7396;
        public static final int TextAppearance_AppCompat_Display2 = 7397;
        public static final int TextAppearance_AppCompat_Display3 = 7398;
        public static final int TextAppearance_AppCompat_Display4 = 7399;
        public static final int TextAppearance_AppCompat_Headline = 7400;
        public static final int TextAppearance_AppCompat_Inverse = 7401;
        public static final int TextAppearance_AppCompat_Large = 7402;
        public static final int TextAppearance_AppCompat_Large_Inverse = 7403;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 7404;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 7405;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 7406;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 7407;
        public static final int TextAppearance_AppCompat_Medium = 7408;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 7409;
        public static final int TextAppearance_AppCompat_Menu = 7410;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 7411;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 7412;
        public static final int TextAppearance_AppCompat_Small = 7413;
        public static final int TextAppearance_AppCompat_Small_Inverse = 7414;
        public static final int TextAppearance_AppCompat_Subhead = 7415;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 7416;
        public static final int TextAppearance_AppCompat_Title = 7417;
        public static final int TextAppearance_AppCompat_Title_Inverse = 7418;
        public static final int TextAppearance_AppCompat_Tooltip = 7419;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 7420;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 7421;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 7422;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 7423;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 7424;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 7425;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 7426;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 7427;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 7428;
        public static final int TextAppearance_AppCompat_Widget_Button = 7429;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 7430;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 7431;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 7432;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 7433;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 7434;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 7435;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 7436;
        public static final int TextAppearance_AppCompat_Widget_Switch = 7437;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 7438;
        /**
         * Ten Compat notification text appearances, 7439 to 7448. Each _Media form comes directly
         * after its base name.
         */
        public static final int TextAppearance_Compat_Notification = 7439;
        public static final int TextAppearance_Compat_Notification_Info = 7440;
        public static final int TextAppearance_Compat_Notification_Info_Media = 7441;
        public static final int TextAppearance_Compat_Notification_Line2 = 7442;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 7443;
        public static final int TextAppearance_Compat_Notification_Media = 7444;
        public static final int TextAppearance_Compat_Notification_Time = 7445;
        public static final int TextAppearance_Compat_Notification_Time_Media = 7446;
        public static final int TextAppearance_Compat_Notification_Title = 7447;
        public static final int TextAppearance_Compat_Notification_Title_Media = 7448;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 7449;
        public static final int TextAppearance_Design_Counter = 7450;
        public static final int TextAppearance_Design_Counter_Overflow = 7451;
        public static final int TextAppearance_Design_Error = 7452;
        public static final int TextAppearance_Design_HelperText = 7453;
        public static final int TextAppearance_Design_Hint = 7454;
        public static final int TextAppearance_Design_Snackbar_Message = 7455;
        public static final int TextAppearance_Design_Tab = 7456;
        /**
         * Fifteen TextAppearance_MaterialComponents_ entries, 7457 to 7471.
         * TextAppearance_MaterialComponents_Body1 is 7457,
         * MaterialComponentsTheme_textAppearanceBody1 is 8549 and attr textAppearanceBody1 is 952.
         * The shared word Body1 does not tie these values together.
         */
        public static final int TextAppearance_MaterialComponents_Body1 = 7457;
        public static final int TextAppearance_MaterialComponents_Body2 = 7458;
        public static final int TextAppearance_MaterialComponents_Button = 7459;
        public static final int TextAppearance_MaterialComponents_Caption = 7460;
        public static final int TextAppearance_MaterialComponents_Chip = 7461;
        public static final int TextAppearance_MaterialComponents_Headline1 = 7462;
        public static final int TextAppearance_MaterialComponents_Headline2 = 7463;
        public static final int TextAppearance_MaterialComponents_Headline3 = 7464;
        public static final int TextAppearance_MaterialComponents_Headline4 = 7465;
        public static final int TextAppearance_MaterialComponents_Headline5 = 7466;
        public static final int TextAppearance_MaterialComponents_Headline6 = 7467;
        public static final int TextAppearance_MaterialComponents_Overline = 7468;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 7469;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 7470;
        public static final int TextAppearance_MaterialComponents_Tab = 7471;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 7472;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 7473;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 7474;
        /**
         * The Theme_ family runs from 7475 to 7525, fifty-one constants. Within each Dialog
         * cluster the numbers do not follow the listing order, as the next comment traces.
         */
        public static final int Theme_AppCompat = 7475;
        public static final int Theme_AppCompat_CompactMenu = 7476;
        public static final int Theme_AppCompat_DayNight = 7477;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 7478;
        public static final int Theme_AppCompat_DayNight_Dialog = 7479;
        /**
         * Listed before Dialog_Alert and Dialog_MinWidth but numbered after them. The four names
         * in this cluster are numbered 7479 Dialog, 7480 Dialog_Alert, 7481 Dialog_MinWidth and
         * 7482 DialogWhenLarge, while the lines read 7479, 7482, 7480, 7481. Inserting a style
         * here means checking the numbers, not just the line position.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 7482;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 7480;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 7481;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 7483;
        public static final int Theme_AppCompat_Dialog = 7484;
        /**
         * The same reordering: DialogWhenLarge is 7487 but is listed ahead of Dialog_Alert 7485
         * and Dialog_MinWidth 7486.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 7487;
        public static final int Theme_AppCompat_Dialog_Alert = 7485;
        public static final int Theme_AppCompat_Dialog_MinWidth = 7486;
        public static final int Theme_AppCompat_Empty = 7488;
        public static final int Theme_AppCompat_Light = 7489;
        public static final int Theme_AppCompat_Light_DarkActionBar = 7490;
        public static final int Theme_AppCompat_Light_Dialog = 7491;
        /**
         * The same pattern in the Light cluster: 7494 is listed before 7492 and 7493.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 7494;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 7492;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 7493;
        public static final int Theme_AppCompat_Light_NoActionBar = 7495;
        public static final int Theme_AppCompat_NoActionBar = 7496;
        public static final int Theme_Design = 7497;
        public static final int Theme_Design_BottomSheetDialog = 7498;
        public static final int Theme_Design_Light = 7499;
        public static final int Theme_Design_Light_BottomSheetDialog = 7500;
        public static final int Theme_Design_Light_NoActionBar = 7501;
        public static final int Theme_Design_NoActionBar = 7502;
        public static final int Theme_ImagePreview = 7503;
        public static final int Theme_MaterialComponents = 7504;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 7505;
        public static final int Theme_MaterialComponents_Bridge = 7506;
        public static final int Theme_MaterialComponents_CompactMenu = 7507;
        public static final int Theme_MaterialComponents_Dialog = 7508;
        /**
         * In the MaterialComponents cluster, DialogWhenLarge (7511) is again listed ahead of 7509
         * and 7510.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 7511;
        public static final int Theme_MaterialComponents_Dialog_Alert = 7509;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 7510;
        public static final int Theme_MaterialComponents_Light = 7512;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 7513;
        public static final int Theme_MaterialComponents_Light_Bridge = 7514;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 7515;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 7516;
        public static final int Theme_MaterialComponents_Light_Dialog = 7517;
        /**
         * The last of the five reordered clusters: 7520 is listed before 7518 and 7519. After it,
         * values step by one again.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 7520;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 7518;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 7519;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 7521;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 7522;
        public static final int Theme_MaterialComponents_NoActionBar = 7523;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 7524;
        public static final int Theme_UMDefault = 7525;
        /**
         * Twenty-one ThemeOverlay_ entries, 7526 to 7546.
         * ThemeOverlay_MaterialComponents_TextInputEditText and its four FilledBox and OutlinedBox
         * forms occupy 7542 to 7546.
         */
        public static final int ThemeOverlay_AppCompat = 7526;
        public static final int ThemeOverlay_AppCompat_ActionBar = 7527;
        public static final int ThemeOverlay_AppCompat_Dark = 7528;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 7529;
        public static final int ThemeOverlay_AppCompat_DayNight = 7530;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 7531;
        public static final int ThemeOverlay_AppCompat_Dialog = 7532;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 7533;
        public static final int ThemeOverlay_AppCompat_Light = 7534;
        public static final int ThemeOverlay_MaterialComponents = 7535;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 7536;
        public static final int ThemeOverlay_MaterialComponents_Dark = 7537;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 7538;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 7539;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 7540;
        public static final int ThemeOverlay_MaterialComponents_Light = 7541;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 7542;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 7543;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 7544;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 7545;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 7546;
        /**
         * Seventy-three Widget_AppCompat_ entries, 7547 to 7619. The Light_ forms sit in one block
         * from 7573 to 7594 instead of next to their non-Light names.
         */
        public static final int Widget_AppCompat_ActionBar = 7547;
        public static final int Widget_AppCompat_ActionBar_Solid = 7548;
        public static final int Widget_AppCompat_ActionBar_TabBar = 7549;
        public static final int Widget_AppCompat_ActionBar_TabText = 7550;
        public static final int Widget_AppCompat_ActionBar_TabView = 7551;
        public static final int Widget_AppCompat_ActionButton = 7552;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 7553;
        public static final int Widget_AppCompat_ActionButton_Overflow = 7554;
        public static final int Widget_AppCompat_ActionMode = 7555;
        public static final int Widget_AppCompat_ActivityChooserView = 7556;
        public static final int Widget_AppCompat_AutoCompleteTextView = 7557;
        public static final int Widget_AppCompat_Button = 7558;
        public static final int Widget_AppCompat_Button_Borderless = 7559;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 7560;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 7561;
        public static final int Widget_AppCompat_Button_Colored = 7562;
        public static final int Widget_AppCompat_Button_Small = 7563;
        public static final int Widget_AppCompat_ButtonBar = 7564;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 7565;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 7566;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 7567;
        public static final int Widget_AppCompat_CompoundButton_Switch = 7568;
        public static final int Widget_AppCompat_DrawerArrowToggle = 7569;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 7570;
        public static final int Widget_AppCompat_EditText = 7571;
        public static final int Widget_AppCompat_ImageButton = 7572;
        public static final int Widget_AppCompat_Light_ActionBar = 7573;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 7574;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 7575;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 7576;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 7577;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 7578;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 7579;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 7580;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 7581;
        public static final int Widget_AppCompat_Light_ActionButton = 7582;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 7583;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 7584;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 7585;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 7586;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 7587;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 7588;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 7589;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 7590;
        public static final int Widget_AppCompat_Light_PopupMenu = 7591;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 7592;
        public static final int Widget_AppCompat_Light_SearchView = 7593;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 7594;
        public static final int Widget_AppCompat_ListMenuView = 7595;
        public static final int Widget_AppCompat_ListPopupWindow = 7596;
        public static final int Widget_AppCompat_ListView = 7597;
        public static final int Widget_AppCompat_ListView_DropDown = 7598;
        public static final int Widget_AppCompat_ListView_Menu = 7599;
        public static final int Widget_AppCompat_PopupMenu = 7600;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 7601;
        public static final int Widget_AppCompat_PopupWindow = 7602;
        public static final int Widget_AppCompat_ProgressBar = 7603;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 7604;
        public static final int Widget_AppCompat_RatingBar = 7605;
        public static final int Widget_AppCompat_RatingBar_Indicator = 7606;
        public static final int Widget_AppCompat_RatingBar_Small = 7607;
        public static final int Widget_AppCompat_SearchView = 7608;
        public static final int Widget_AppCompat_SearchView_ActionBar = 7609;
        public static final int Widget_AppCompat_SeekBar = 7610;
        public static final int Widget_AppCompat_SeekBar_Discrete = 7611;
        public static final int Widget_AppCompat_Spinner = 7612;
        public static final int Widget_AppCompat_Spinner_DropDown = 7613;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 7614;
        public static final int Widget_AppCompat_Spinner_Underlined = 7615;
        public static final int Widget_AppCompat_TextView = 7616;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 7617;
        public static final int Widget_AppCompat_Toolbar = 7618;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 7619;
        /**
         * Two Widget_Compat_ entries, 7620 and 7621, followed by the Widget_Design_ run that
         * starts at 7622.
         */
        public static final int Widget_Compat_NotificationActionContainer = 7620;
        public static final int Widget_Compat_NotificationActionText = 7621;
        public static final int Widget_Design_AppBarLayout = 7622;
        public static final int Widget_Design_BottomNavigationView = 7623;
        public static final int Widget_Design_BottomSheet_Modal = 7624;
        public static final int Widget_Design_CollapsingToolbar = 7625;
        public static final int Widget_Design_FloatingActionButton = 7626;
        public static final int Widget_Design_NavigationView = 7627;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 7628;
        public static final int Widget_Design_Snackbar = 7629;


        /**
         * The blank lines above do not break the numbering: Widget_Design_Snackbar is 7629 and
         * this entry is 7630. The ten Widget_Design_ constants span 7622 to 7631.
         */
        public static final int Widget_Design_TabLayout = 7630;
        public static final int Widget_Design_TextInputLayout = 7631;
        /**
         * Thirty-six Widget_MaterialComponents_ entries, 7632 to 7667. The TextInputEditText and
         * TextInputLayout box variants fill 7659 to 7666.
         */
        public static final int Widget_MaterialComponents_BottomAppBar = 7632;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 7633;
        public static final int Widget_MaterialComponents_BottomNavigationView = 7634;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 7635;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 7636;
        public static final int Widget_MaterialComponents_Button = 7637;
        public static final int Widget_MaterialComponents_Button_Icon = 7638;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 7639;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 7640;
        public static final int Widget_MaterialComponents_Button_TextButton = 7641;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 7642;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 7643;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 7644;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 7645;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 7646;
        public static final int Widget_MaterialComponents_CardView = 7647;
        public static final int Widget_MaterialComponents_Chip_Action = 7648;
        public static final int Widget_MaterialComponents_Chip_Choice = 7649;
        public static final int Widget_MaterialComponents_Chip_Entry = 7650;
        public static final int Widget_MaterialComponents_Chip_Filter = 7651;
        public static final int Widget_MaterialComponents_ChipGroup = 7652;
        public static final int Widget_MaterialComponents_FloatingActionButton = 7653;
        public static final int Widget_MaterialComponents_NavigationView = 7654;
        public static final int Widget_MaterialComponents_Snackbar = 7655;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 7656;
        public static final int Widget_MaterialComponents_TabLayout = 7657;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 7658;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 7659;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 7660;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 7661;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 7662;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 7663;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 7664;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 7665;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 7666;
        public static final int Widget_MaterialComponents_Toolbar = 7667;
        /**
         * The last uppercase-initial style, 7668. The lowercase names that follow continue the
         * count from 7669.
         */
        public static final int Widget_Support_CoordinatorLayout = 7668;
        /**
         * First of twenty-nine lowercase-initial style names, 7669 to 7697. Case matters in Java
         * identifiers, so alert_dialog here and the attr alertDialogStyle (122) are unrelated
         * constants.
         */
        public static final int alert_dialog = 7669;
        public static final int comment_popupwindow_anim = 7670;
        public static final int custom_dialog2 = 7671;
        /**
         * jc_popup_toast_anim (7672), jz_popup_toast_anim (7675) and video_popup_toast_anim (7695)
         * share a suffix but hold three separate values. The same holds for the
         * style_dialog_progress and vertical_progressBar suffixes.
         */
        public static final int jc_popup_toast_anim = 7672;
        public static final int jc_style_dialog_progress = 7673;
        public static final int jc_vertical_progressBar = 7674;
        public static final int jz_popup_toast_anim = 7675;
        public static final int jz_style_dialog_progress = 7676;
        /**
         * loading_dialog (7677) and LoadingDialog (7347) differ only in case and underscores. They
         * are separate constants about 330 apart. loading_dialog_style is yet another entry at
         * 7678.
         */
        public static final int loading_dialog = 7677;
        public static final int loading_dialog_style = 7678;
        public static final int picker_view_scale_anim = 7679;
        public static final int picker_view_slide_anim = 7680;
        /**
         * This name has uppercase letters after its first character. It still sorts among the
         * lowercase-initial names because its first letter is lowercase, so it sits at 7681.
         */
        public static final int picture_WeChat_style = 7681;
        public static final int picture_default_style = 7682;
        public static final int pop_animation = 7683;
        public static final int record_button_toast_dialog_style = 7684;
        public static final int textview_style = 7685;
        public static final int titleColl = 7686;
        public static final int titleexpan = 7687;
        public static final int ucrop_ImageViewWidgetIcon = 7688;
        public static final int ucrop_TextViewCropAspectRatio = 7689;
        public static final int ucrop_TextViewWidget = 7690;
        public static final int ucrop_TextViewWidgetText = 7691;
        public static final int ucrop_WrapperIconState = 7692;
        public static final int ucrop_WrapperRotateButton = 7693;
        public static final int umeng_socialize_popup_dialog = 7694;
        public static final int video_popup_toast_anim = 7695;
        public static final int video_style_dialog_progress = 7696;
        /**
         * The highest style value, 7697. It is still more than 600 below the first styleable
         * value, 8345.
         */
        public static final int video_vertical_progressBar = 7697;
    }

/**
 * Resource id holder. The nested drawable class maps drawable names to resource ids.
 */

    public static final class drawable {

        /**
         * The drawable class is the only one written in hexadecimal. A hex literal is just another
         * way to write the same int, so 0xbe9 here equals 3049. The class runs to 0xda8, which is
         * 3496. That makes 448 constants, each exactly one above the previous line, with no
         * reordering.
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

        /**
         * A worked check of the hex numbering: the previous entry is 0xbff, which is 3071, and
         * this one is 0xc00, which is 3072. The run carries across the hex digit boundary without
         * a gap.
         */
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
         * Three pinlun_ entries, 0xc34 to 0xc36. pinlun_searchbox (0xc35) and the later search_box
         * (0xc58) are distinct drawables.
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

        /**
         * Three ps_demo_blue_num_ entries, 0xc41 to 0xc43. Their names are close to
         * picture_num_oval_blue (0xc20), but the values are unrelated.
         */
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

        /**
         * select_ names, 0xc64 to 0xc6a, are followed by the selector_ run. Because the two
         * prefixes differ, the select_ group is not part of that run.
         */
        public static final int select_channel = 0xc64;

        public static final int select_circle_btn = 0xc65;

        public static final int select_circle_btn_no = 0xc66;

        public static final int select_circle_btn_yes = 0xc67;

        public static final int select_get_code = 0xc68;

        public static final int select_pic_delete = 0xc69;

        public static final int select_tag_text_bg = 0xc6a;

        /**
         * Forty-five selector_ entries, 0xc6b to 0xc97, which is 3179 to 3223 in decimal.
         */
        public static final int selector_base_case = 0xc6b;

        public static final int selector_broadcast_chapter_collect = 0xc6c;

        public static final int selector_btn_record = 0xc6d;

        /**
         * The numeric-looking suffixes in this cluster are ordered as text, not by size. _128 is
         * 0xc6f, _30 is 0xc70, _328 is 0xc71, _6 is 0xc72, _648 is 0xc73 and _98 is 0xc74, so a
         * suffix's position cannot be predicted from its numeric value.
         */
        public static final int selector_buy_coins = 0xc6e;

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

        /**
         * One hundred fifty-eight shape_ entries, 0xc9a to 0xd37, which is 3226 to 3383 in
         * decimal. This is the largest prefix run in the drawable class.
         */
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
         * Another case of text ordering: shape_angle_2_589fff (0xca6) comes after
         * shape_angle_20_e5ebff (0xca5), because the character 0 sorts before the underscore.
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
         * Text ordering again: shape_radius_1_f1f1f1 (0xd0a) follows shape_radius_19_f3f6ff
         * (0xd09), not the smaller-looking radii.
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

        /**
         * This name is spelled shape_radus_ and so stands apart from the shape_radius_ run, even
         * though its value 0xd20 continues the same sequence.
         */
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

        /**
         * Six switch_ entries, 0xd44 to 0xd49: thumb, thumb_blue and thumb_gray, then track,
         * track_blue and track_gray, in that order.
         */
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
         * The highest drawable value, 0xda8, which is 3496. user_guanzhu (0xda7) and user_guanzhus
         * (0xda8) differ by one trailing letter and one in value.
         */
        public static final int user_guanzhus = 0xda8;
    }

// Resource identifier constants, covering the color, bool and attr nested classes.

    public static final class attr {
        /**
         * The attr class starts at 76, directly after array's 75, and ends at zoomEnabled, 1107.
         * That is 1032 constants. The lines from here to the attr closing brace change indentation
         * and spacing twice, but every one of them belongs to attr.
         */
        public static final int PileLayout_pileWidth = 76;
        public static final int PileLayout_vertivalSpace = 77;
        public static final int actionBarDivider = 78;
        public static final int actionBarItemBackground = 79;
        public static final int actionBarPopupTheme = 80;
        public static final int actionBarSize = 81;
        public static final int actionBarSplitStyle = 82;
        public static final int actionBarStyle = 83;
        public static final int actionBarTabBarStyle = 84;
        public static final int actionBarTabStyle = 85;
        public static final int actionBarTabTextStyle = 86;
        public static final int actionBarTheme = 87;
        public static final int actionBarWidgetTheme = 88;
        public static final int actionButtonStyle = 89;
        public static final int actionDropDownStyle = 90;
        public static final int actionLayout = 91;
        public static final int actionMenuTextAppearance = 92;
        public static final int actionMenuTextColor = 93;
        public static final int actionModeBackground = 94;
        public static final int actionModeCloseButtonStyle = 95;
        public static final int actionModeCloseDrawable = 96;
        public static final int actionModeCopyDrawable = 97;
        public static final int actionModeCutDrawable = 98;
        public static final int actionModeFindDrawable = 99;
        public static final int actionModePasteDrawable = 100;
        public static final int actionModePopupWindowStyle = 101;
        public static final int actionModeSelectAllDrawable = 102;
        public static final int actionModeShareDrawable = 103;
        public static final int actionModeSplitBackground = 104;
        public static final int actionModeStyle = 105;
        public static final int actionModeWebSearchDrawable = 106;
        public static final int actionOverflowButtonStyle = 107;
        public static final int actionOverflowMenuStyle = 108;
        public static final int actionProviderClass = 109;
        public static final int actionViewClass = 110;
        public static final int activityChooserViewStyle = 111;
        public static final int ad_marker_color = 112;
        public static final int ad_marker_width = 113;
        public static final int album_dropdown_count_color = 114;
        public static final int album_dropdown_title_color = 115;
        public static final int album_element_color = 116;
        public static final int album_emptyView = 117;
        public static final int album_emptyView_textColor = 118;
        public static final int album_thumbnail_placeholder = 119;
        public static final int alertDialogButtonGroupStyle = 120;
        public static final int alertDialogCenterButtons = 121;
        public static final int alertDialogStyle = 122;
        public static final int alertDialogTheme = 123;
        public static final int alignContent = 124;
        public static final int alignItems = 125;
        public static final int allowStacking = 126;
        public static final int alpha = 127;
        public static final int alphaFactor = 128;
        public static final int alphabeticModifiers = 129;
        public static final int arc_direction = 130;
        public static final int arc_end_color = 131;
        public static final int arc_height = 132;
        public static final int arc_start_color = 133;
        public static final int arrowHeadLength = 134;
        public static final int arrowShaftLength = 135;
        public static final int assetName = 136;
        public static final int autoCompleteTextViewStyle = 137;
        public static final int autoSizeMaxTextSize = 138;
        public static final int autoSizeMinTextSize = 139;
        public static final int autoSizePresetSizes = 140;
        public static final int autoSizeStepGranularity = 141;
        public static final int autoSizeTextType = 142;
        public static final int auto_show = 143;
        public static final int backColor = 144;
        public static final int backWidth = 145;
        public static final int background = 146;
        public static final int backgroundSplit = 147;
        public static final int backgroundStacked = 148;
        public static final int backgroundTint = 149;
        public static final int backgroundTintMode = 150;
        public static final int banner_default_image = 151;
        public static final int barLength = 152;
        public static final int bar_height = 153;
        public static final int barrierAllowsGoneWidgets = 154;
        public static final int barrierDirection = 155;
        public static final int behavior_autoHide = 156;
        public static final int behavior_fitToContents = 157;
        public static final int behavior_hideable = 158;
        public static final int behavior_overlapTop = 159;
        public static final int behavior_peekHeight = 160;
        public static final int behavior_skipCollapsed = 161;
        public static final int borderWidth = 162;
        public static final int border_color = 163;
        public static final int border_width = 164;
        public static final int borderlessButtonStyle = 165;
        public static final int bottomAppBarStyle = 166;
        public static final int bottomNavigationStyle = 167;
        public static final int bottomSheetDialogTheme = 168;
        public static final int bottomSheetStyle = 169;
        public static final int bottomToolbar_apply_textColor = 170;
        public static final int bottomToolbar_bg = 171;
        public static final int bottomToolbar_preview_textColor = 172;
        public static final int boxBackgroundColor = 173;
        public static final int boxBackgroundMode = 174;
        public static final int boxCollapsedPaddingTop = 175;
        public static final int boxCornerRadiusBottomEnd = 176;
        public static final int boxCornerRadiusBottomStart = 177;
        public static final int boxCornerRadiusTopEnd = 178;
        public static final int boxCornerRadiusTopStart = 179;
        public static final int boxStrokeColor = 180;
        public static final int boxStrokeWidth = 181;
        public static final int buffered_color = 182;
        public static final int buttonBarButtonStyle = 183;
        public static final int buttonBarNegativeButtonStyle = 184;
        public static final int buttonBarNeutralButtonStyle = 185;
        public static final int buttonBarPositiveButtonStyle = 186;
        public static final int buttonBarStyle = 187;
        public static final int buttonColor = 188;
        public static final int buttonCompat = 189;
        public static final int buttonGravity = 190;
        public static final int buttonIconDimen = 191;
        public static final int buttonPanelSideLayout = 192;
        public static final int buttonStyle = 193;
        public static final int buttonStyleSmall = 194;
        public static final int buttonTint = 195;
        public static final int buttonTintMode = 196;
        public static final int canNav = 197;
        /**
         * Listed before capture_textColor but numbered one higher. captureMode is 199 and
         * capture_textColor is 198, so the numeric order of this pair is the reverse of their line
         * order.
         */
        public static final int captureMode = 199;
        public static final int capture_textColor = 198;
        public static final int cardBackgroundColor = 200;
        public static final int cardCornerRadius = 201;
        public static final int cardElevation = 202;
        public static final int cardMaxElevation = 203;

	
		/**
		 * Spacing changes here, with no blanks around the equals sign, but these constants are
		 * still inside attr. Values continue from cardMaxElevation at 203 to this entry at 204.
		 */
		public static final int cardPreventCornerOverlap=204;
		public static final int cardUseCompatPadding=205;
		public static final int cardViewStyle=206;
		public static final int chainUseRtl=207;
		public static final int checkboxStyle=208;
		public static final int checkedChip=209;
		public static final int checkedIcon=210;
		public static final int checkedIconEnabled=211;
		public static final int checkedIconVisible=212;
		public static final int checkedTextViewStyle=213;
		public static final int chipBackgroundColor=214;
		public static final int chipCornerRadius=215;
		public static final int chipEndPadding=216;
		public static final int chipGroupStyle=217;
		public static final int chipIcon=218;
		public static final int chipIconEnabled=219;
		public static final int chipIconSize=220;
		public static final int chipIconTint=221;
		public static final int chipIconVisible=222;
		public static final int chipMinHeight=223;
		public static final int chipSpacing=224;
		public static final int chipSpacingHorizontal=225;
		public static final int chipSpacingVertical=226;
		public static final int chipStandaloneStyle=227;
		public static final int chipStartPadding=228;
		public static final int chipStrokeColor=229;
		public static final int chipStrokeWidth=230;
		public static final int chipStyle=231;
		public static final int circle_indicator_gravity=232;
		public static final int circle_indicator_height=233;
		public static final int circle_indicator_margin=234;
		public static final int circle_indicator_orientation=235;
		public static final int circle_indicator_width=236;
		public static final int closeIcon=237;
		public static final int closeIconEnabled=238;
		public static final int closeIconEndPadding=239;
		public static final int closeIconSize=240;
		public static final int closeIconStartPadding=241;
		public static final int closeIconTint=242;
		public static final int closeIconVisible=243;
		public static final int closeItemLayout=244;
		public static final int collapseContentDescription=245;
		public static final int collapseIcon=246;
		public static final int collapsedTitleGravity=247;
		public static final int collapsedTitleTextAppearance=248;
		/**
		 * The attr named color is 249. It shares that bare name with the nested class color, but
		 * R2.attr.color and R2.color are unrelated: the first is an int, the second is a class.
		 */
		public static final int color=249;
		/**
		 * colorAccent is 250 here, 1176 in the color class and 8536 as
		 * MaterialComponentsTheme_colorAccent. colorPrimary (257) and colorPrimaryDark (258)
		 * likewise have color twins at 1179 and 1180.
		 */
		public static final int colorAccent=250;
		public static final int colorBackgroundFloating=251;
		public static final int colorButtonNormal=252;
		public static final int colorControlActivated=253;
		public static final int colorControlHighlight=254;
		public static final int colorControlNormal=255;
		public static final int colorError=256;
		public static final int colorPrimary=257;
		public static final int colorPrimaryDark=258;
		public static final int colorSecondary=259;
		public static final int colorSwitchThumbNormal=260;
		public static final int commitIcon=261;
		public static final int constraintSet=262;
		public static final int constraint_referenced_ids=263;
		public static final int content=264;
		public static final int contentDescription=265;
		public static final int contentInsetEnd=266;
		public static final int contentInsetEndWithActions=267;
		public static final int contentInsetLeft=268;
		public static final int contentInsetRight=269;
		public static final int contentInsetStart=270;
		public static final int contentInsetStartWithNavigation=271;
		public static final int contentPadding=272;
		public static final int contentPaddingBottom=273;
		public static final int contentPaddingLeft=274;
		public static final int contentPaddingRight=275;
		public static final int contentPaddingTop=276;
		public static final int contentScrim=277;
		public static final int controlBackground=278;
		public static final int controller_layout_id=279;
		public static final int coordinatorLayoutStyle=280;
		public static final int cornerRadius=281;
		public static final int corner_bottom_left_radius=282;
		public static final int corner_bottom_right_radius=283;
		public static final int corner_color=284;
		public static final int corner_gravity=285;
		public static final int corner_radius=286;
		public static final int corner_top_left_radius=287;
		public static final int corner_top_right_radius=288;
		public static final int corner_width=289;
		public static final int counterEnabled=290;
		public static final int counterMaxLength=291;
		public static final int counterOverflowTextAppearance=292;
		public static final int counterTextAppearance=293;
		/**
		 * Twenty cpv_ entries, 294 to 313, in one unbroken run. Nothing in the styleable class
		 * uses this prefix.
		 */
		public static final int cpv_innerBackgroundColor=294;
		public static final int cpv_innerPadding=295;
		public static final int cpv_innerProgressColor=296;
		public static final int cpv_outerColor=297;
		public static final int cpv_outerSize=298;
		public static final int cpv_progressNormalColor=299;
		public static final int cpv_progressNormalSize=300;
		public static final int cpv_progressReachColor=301;
		public static final int cpv_progressReachSize=302;
		public static final int cpv_progressStartArc=303;
		public static final int cpv_progressStyle=304;
		public static final int cpv_progressTextColor=305;
		public static final int cpv_progressTextOffset=306;
		public static final int cpv_progressTextPrefix=307;
		public static final int cpv_progressTextSize=308;
		public static final int cpv_progressTextSkewX=309;
		public static final int cpv_progressTextSuffix=310;
		public static final int cpv_progressTextVisible=311;
		public static final int cpv_radius=312;
		public static final int cpv_reachCapRound=313;
		public static final int cropImageStyle=314;
		public static final int customNavigationLayout=315;
		public static final int defaultQueryHint=316;
		public static final int default_artwork=317;
		public static final int default_image=318;
		public static final int delay_time=319;
		public static final int dhDrawable1=320;
		public static final int dhDrawable2=321;
		public static final int dhDrawable3=322;
		public static final int dialogCornerRadius=323;
		public static final int dialogPreferredPadding=324;
		public static final int dialogTheme=325;
		public static final int disappearedScale=326;
		public static final int dismissAlpha=327;
		public static final int dismissFactor=328;
		public static final int displayOptions=329;
		public static final int divider=330;
		public static final int dividerDrawable=331;
		public static final int dividerDrawableHorizontal=332;
		public static final int dividerDrawableVertical=333;
		public static final int dividerHorizontal=334;
		public static final int dividerPadding=335;
		public static final int dividerVertical=336;
		public static final int download_bg_line_color=337;
		public static final int download_bg_line_width=338;
		public static final int download_line_color=339;
		public static final int download_line_width=340;
		public static final int download_text_color=341;
		public static final int download_text_size=342;
		public static final int dragSensitivity=343;
		public static final int drawableBottomCompat=344;
		public static final int drawableEndCompat=345;
		public static final int drawableLeftCompat=346;
		public static final int drawableRightCompat=347;
		public static final int drawableSize=348;
		public static final int drawableStartCompat=349;
		public static final int drawableTint=350;
		public static final int drawableTintMode=351;
		public static final int drawableTopCompat=352;
		public static final int drawerArrowStyle=353;
		public static final int dropDownListViewStyle=354;
		public static final int dropdownListPreferredItemHeight=355;
		public static final int duration_max=356;
		/**
		 * dv_degreeTextSize is 357. The four dv_ entries after it, 358 to 361, pair with
		 * DashboardView styleable entries 8345 to 8348, each 7987 higher.
		 */
		public static final int dv_degreeTextSize=357;
		public static final int dv_pointsTextSize=358;
		public static final int dv_ringNumTextSize=359;
		public static final int dv_score=360;
		public static final int dv_sweepAngle=361;
		public static final int edgeHeight=362;
		public static final int editTextBackground=363;
		public static final int editTextColor=364;
		public static final int editTextStyle=365;
		public static final int elevation=366;
		public static final int emptyVisibility=367;
		public static final int enableAudioFocus=368;
		public static final int enforceMaterialTheme=369;
		public static final int enforceTextAppearance=370;
		public static final int errorEnabled=371;
		public static final int errorTextAppearance=372;
		public static final int etv_EllipsisHint=373;
		public static final int etv_EnableToggle=374;
		public static final int etv_GapToExpandHint=375;
		public static final int etv_GapToShrinkHint=376;
		public static final int etv_InitState=377;
		public static final int etv_MaxLinesOnShrink=378;
		public static final int etv_ToExpandHint=379;
		public static final int etv_ToExpandHintColor=380;
		public static final int etv_ToExpandHintColorBgPressed=381;
		public static final int etv_ToExpandHintShow=382;
		public static final int etv_ToShrinkHint=383;
		public static final int etv_ToShrinkHintColor=384;
		public static final int etv_ToShrinkHintColorBgPressed=385;
		public static final int etv_ToShrinkHintShow=386;
		public static final int expandActivityOverflowButtonDrawable=387;
		public static final int expanded=388;
		public static final int expandedTitleGravity=389;
		public static final int expandedTitleMargin=390;
		public static final int expandedTitleMarginBottom=391;
		public static final int expandedTitleMarginEnd=392;
		public static final int expandedTitleMarginStart=393;
		public static final int expandedTitleMarginTop=394;
		public static final int expandedTitleTextAppearance=395;
		public static final int fabAlignmentMode=396;
		public static final int fabCradleMargin=397;
		public static final int fabCradleRoundedCornerRadius=398;
		public static final int fabCradleVerticalOffset=399;
		public static final int fabCustomSize=400;
		public static final int fabSize=401;
		public static final int fastScrollEnabled=402;
		public static final int fastScrollHorizontalThumbDrawable=403;
		public static final int fastScrollHorizontalTrackDrawable=404;
		public static final int fastScrollVerticalThumbDrawable=405;
		public static final int fastScrollVerticalTrackDrawable=406;
		public static final int fastforward_increment=407;
		/**
		 * Sixteen fgh entries, 408 to 423. They serve two styleable groups: FunGameView takes 408
		 * and 411 to 423, and FunGameHitBlockHeader takes 409 and 410.
		 */
		public static final int fghBackColor=408;
		public static final int fghBallSpeed=409;
		public static final int fghBlockHorizontalNum=410;
		public static final int fghLeftColor=411;
		public static final int fghMaskTextBottom=412;
		public static final int fghMaskTextSizeBottom=413;
		public static final int fghMaskTextSizeTop=414;
		public static final int fghMaskTextTop=415;
		public static final int fghMaskTextTopPull=416;
		public static final int fghMaskTextTopRelease=417;
		public static final int fghMiddleColor=418;
		public static final int fghRightColor=419;
		public static final int fghTextGameOver=420;
		public static final int fghTextLoading=421;
		public static final int fghTextLoadingFailed=422;
		public static final int fghTextLoadingFinished=423;
		public static final int fineness=424;
		public static final int firstBaselineToTopHeight=425;
		public static final int flash=426;
		public static final int flexDirection=427;
		public static final int flexWrap=428;
		public static final int floatingActionButtonStyle=429;
		public static final int font=430;
		public static final int fontFamily=431;
		public static final int fontProviderAuthority=432;
		public static final int fontProviderCerts=433;
		public static final int fontProviderFetchStrategy=434;
		public static final int fontProviderFetchTimeout=435;
		public static final int fontProviderPackage=436;
		public static final int fontProviderQuery=437;
		public static final int fontStyle=438;
		public static final int fontVariationSettings=439;
		public static final int fontWeight=440;
		public static final int foregroundInsidePadding=441;
		public static final int freezesAnimation=442;
		public static final int gapBetweenBars=443;
		public static final int gifSource=444;
		public static final int goIcon=445;
		public static final int headerLayout=446;
		public static final int height=447;
		public static final int helperText=448;
		public static final int helperTextEnabled=449;
		public static final int helperTextTextAppearance=450;
		public static final int hideMotionSpec=451;
		public static final int hideOnContentScroll=452;
		public static final int hideOnScroll=453;
		public static final int hide_during_ads=454;
		public static final int hide_on_touch=455;
		public static final int highlightColor=456;
		public static final int hintAnimationEnabled=457;
		public static final int hintEnabled=458;
		public static final int hintTextAppearance=459;
		public static final int homeAsUpIndicator=460;
		public static final int homeLayout=461;
		public static final int hoveredFocusedTranslationZ=462;
		public static final int icon=463;
		public static final int iconEndPadding=464;
		public static final int iconGravity=465;
		public static final int iconLeft=466;
		public static final int iconMargin=467;
		public static final int iconPadding=468;
		public static final int iconRight=469;
		public static final int iconSize=470;
		public static final int iconSrc=471;
		public static final int iconStartPadding=472;
		public static final int iconTint=473;
		public static final int iconTintMode=474;
		public static final int iconifiedByDefault=475;
		public static final int imageButtonStyle=476;
		public static final int image_radius=477;
		public static final int implementationMode=478;
		public static final int indeterminateProgressStyle=479;
		public static final int indexBarPressBackground=480;
		public static final int indexBarTextSize=481;
		public static final int indicator=482;
		public static final int indicatorColor=483;
		public static final int indicatorName=484;
		public static final int indicator_color=485;
		public static final int indicator_drawable_selected=486;
		public static final int indicator_drawable_unselected=487;
		public static final int indicator_height=488;
		public static final int indicator_margin=489;
		public static final int indicator_padding=490;
		public static final int indicator_width=491;
		public static final int initialActivityCount=492;
		public static final int inner_border_color=493;
		public static final int inner_border_width=494;
		public static final int insetForeground=495;
		public static final int isBottom=496;
		public static final int isLightTheme=497;
		/**
		 * isLoop is 498, while is_loop further down is 504. These two names differ only in case
		 * and an underscore and hold different values.
		 */
		public static final int isLoop=498;
		public static final int isOpaque=499;
		public static final int isSwitch=500;
		public static final int is_auto_play=501;
		public static final int is_circle=502;
		public static final int is_cover_src=503;
		public static final int is_loop=504;
		/**
		 * A second spacing change, with a double space before int, and still part of attr. Values
		 * continue 504, 505.
		 */
		public static final  int item_checkCircle_backgroundColor=505;
		public static final  int item_checkCircle_borderColor=506;
		public static final  int item_placeholder=507;
		public static final  int itemBackground=508;
		public static final  int itemHeight=509;
		public static final  int itemHorizontalPadding=510;
		public static final  int itemHorizontalTranslationEnabled=511;
		public static final  int itemIconPadding=512;
		public static final  int itemIconSize=513;
		public static final  int itemIconTint=514;
		public static final  int itemPadding=515;
		public static final  int itemSpacing=516;
		public static final  int itemTextAppearance=517;
		public static final  int itemTextAppearanceActive=518;
		public static final  int itemTextAppearanceInactive=519;
		public static final  int itemTextColor=520;
		public static final  int itemWidth=521;
		public static final  int justifyContent=522;
		public static final  int keep_content_on_player_reset=523;
		public static final  int keylines=524;
		public static final  int labelVisibilityMode=525;
		public static final  int lastBaselineToBottomHeight=526;
		/**
		 * layout (527) and layoutManager (528) come before the layout_ names. In Java identifiers
		 * the uppercase M sorts before the underscore, which explains the position; the layout_
		 * run then starts with layout_alignSelf at 529.
		 */
		public static final  int layout=527;
		public static final  int layoutManager=528;
		public static final  int layout_alignSelf=529;
		public static final  int layout_anchor=530;
		public static final  int layout_anchorGravity=531;
		public static final  int layout_behavior=532;
		public static final  int layout_collapseMode=533;
		public static final  int layout_collapseParallaxMultiplier=534;
		public static final  int layout_constrainedHeight=535;
		public static final  int layout_constrainedWidth=536;
		/**
		 * Thirty-nine layout_constraint entries, 537 to 575, in one unbroken run.
		 */
		public static final  int layout_constraintBaseline_creator=537;
		public static final  int layout_constraintBaseline_toBaselineOf=538;
		public static final  int layout_constraintBottom_creator=539;
		public static final  int layout_constraintBottom_toBottomOf=540;
		public static final  int layout_constraintBottom_toTopOf=541;
		public static final  int layout_constraintCircle=542;
		public static final  int layout_constraintCircleAngle=543;
		public static final  int layout_constraintCircleRadius=544;
		public static final  int layout_constraintDimensionRatio=545;
		public static final  int layout_constraintEnd_toEndOf=546;
		public static final  int layout_constraintEnd_toStartOf=547;
		public static final  int layout_constraintGuide_begin=548;
		public static final  int layout_constraintGuide_end=549;
		public static final  int layout_constraintGuide_percent=550;
		public static final  int layout_constraintHeight_default=551;
		public static final  int layout_constraintHeight_max=552;
		public static final  int layout_constraintHeight_min=553;
		public static final  int layout_constraintHeight_percent=554;
		public static final  int layout_constraintHorizontal_bias=555;
		public static final  int layout_constraintHorizontal_chainStyle=556;
		public static final  int layout_constraintHorizontal_weight=557;
		public static final  int layout_constraintLeft_creator=558;
		public static final  int layout_constraintLeft_toLeftOf=559;
		public static final  int layout_constraintLeft_toRightOf=560;
		public static final  int layout_constraintRight_creator=561;
		public static final  int layout_constraintRight_toLeftOf=562;
		public static final  int layout_constraintRight_toRightOf=563;
		public static final  int layout_constraintStart_toEndOf=564;
		public static final  int layout_constraintStart_toStartOf=565;
		public static final  int layout_constraintTop_creator=566;
		public static final  int layout_constraintTop_toBottomOf=567;
		public static final  int layout_constraintTop_toTopOf=568;
		public static final  int layout_constraintVertical_bias=569;
		public static final  int layout_constraintVertical_chainStyle=570;
		public static final  int layout_constraintVertical_weight=571;
		public static final  int layout_constraintWidth_default=572;
		public static final  int layout_constraintWidth_max=573;
		public static final  int layout_constraintWidth_min=574;
		public static final  int layout_constraintWidth_percent=575;
		public static final  int layout_dodgeInsetEdges=576;
		public static final  int layout_editor_absoluteX=577;
		public static final  int layout_editor_absoluteY=578;
		public static final  int layout_flexBasisPercent=579;
		public static final  int layout_flexGrow=580;
		public static final  int layout_flexShrink=581;
		public static final  int layout_goneMarginBottom=582;
		public static final  int layout_goneMarginEnd=583;
		public static final  int layout_goneMarginLeft=584;
		public static final  int layout_goneMarginRight=585;
		public static final  int layout_goneMarginStart=586;
		public static final  int layout_goneMarginTop=587;
		public static final  int layout_insetEdge=588;
		public static final  int layout_keyline=589;
		public static final  int layout_maxHeight=590;
		public static final  int layout_maxWidth=591;
		public static final  int layout_minHeight=592;
		public static final  int layout_minWidth=593;
		public static final  int layout_optimizationLevel=594;
		public static final  int layout_order=595;
		public static final  int layout_scrollFlags=596;
		public static final  int layout_scrollInterpolator=597;
		/**
		 * layout_srlBackgroundColor (598) and layout_srlSpinnerStyle (599) sit in the layout_ run,
		 * apart from the main srl group at 826 to 890.
		 */
		public static final  int layout_srlBackgroundColor=598;
		public static final  int layout_srlSpinnerStyle=599;
		public static final  int layout_wrapBefore=600;
		public static final  int leftBottomRadius=601;
		public static final  int leftTopRadius=602;
		public static final  int lensFacing=603;
		public static final  int liftOnScroll=604;
		public static final  int lineHeight=605;
		public static final  int lineSpacing=606;
		public static final  int lineSpeed=607;
		public static final  int listChoiceBackgroundIndicator=608;
		public static final  int listChoiceIndicatorMultipleAnimated=609;
		public static final  int listChoiceIndicatorSingleAnimated=610;
		public static final  int listDividerAlertDialog=611;
		public static final  int listItemLayout=612;
		public static final  int listLayout=613;
		public static final  int listMenuViewStyle=614;
		public static final  int listPopupWindowStyle=615;
		public static final  int listPreferredItemHeight=616;
		public static final  int listPreferredItemHeightLarge=617;
		public static final  int listPreferredItemHeightSmall=618;
		public static final  int listPreferredItemPaddingEnd=619;
		public static final  int listPreferredItemPaddingLeft=620;
		public static final  int listPreferredItemPaddingRight=621;
		public static final  int listPreferredItemPaddingStart=622;
		public static final  int logo=623;
		public static final  int logoDescription=624;
		public static final  int loopCount=625;
		public static final  int looping=626;
		public static final  int mask_color=627;
		public static final  int materialButtonStyle=628;
		public static final  int materialCardViewStyle=629;
		public static final  int maxActionInlineWidth=630;
		public static final  int maxButtonHeight=631;
		public static final  int maxHeight=632;
		public static final  int maxImageSize=633;
		public static final  int maxLine=634;
		public static final  int maxVisibleCnt=635;
		public static final  int maxVolume=636;
		public static final  int maxWidth=637;
		public static final  int max_select=638;
		public static final  int measureWithLargestChild=639;
		public static final  int menu=640;
		public static final  int mhPrimaryColor=641;
		public static final  int mhShadowColor=642;
		public static final  int mhShadowRadius=643;
		public static final  int mhShowBezierWave=644;
		public static final  int middleLine=645;
		public static final  int middleLineHeight=646;
		public static final  int minHeight=647;
		public static final  int minWidth=648;
		public static final  int msvPrimaryColor=649;
		public static final  int msvViewportHeight=650;
		public static final  int multiChoiceItemLayout=651;
		public static final  int mvAnimDuration=652;
		public static final  int mvDirection=653;
		public static final  int mvGravity=654;
		public static final  int mvInterval=655;
		public static final  int name=656;
		public static final  int navigationContentDescription=657;
		public static final  int navigationIcon=658;
		public static final  int navigationMode=659;
		public static final  int navigationViewStyle=660;
		public static final  int numericModifiers=661;
		public static final  int overlapAnchor=662;
		public static final  int paddingBottomNoButtons=663;
		public static final  int paddingEnd=664;
		public static final  int paddingStart=665;
		public static final  int paddingTopNoTitle=666;
		public static final  int page_bg=667;
		public static final  int page_left_margin=668;
		public static final  int page_right_margin=669;
		public static final  int panEnabled=670;
		public static final  int panelBackground=671;
		public static final  int panelMenuListTheme=672;
		public static final  int panelMenuListWidth=673;
		public static final  int passwordToggleContentDescription=674;
		public static final  int passwordToggleDrawable=675;
		public static final  int passwordToggleEnabled=676;
		public static final  int passwordToggleTint=677;
		public static final  int passwordToggleTintMode=678;
		public static final  int phAccentColor=679;
		public static final  int phPrimaryColor=680;
		/**
		 * The picture_ attrs span 681 to 710. There are two reordered spots, at picture_folder_
		 * and at picture_status, where the line order and the numeric order differ.
		 */
		public static final  int picture_ac_preview_bottom_bg=681;
		public static final  int picture_ac_preview_complete_textColor=682;
		public static final  int picture_ac_preview_title_bg=683;
		public static final  int picture_ac_preview_title_textColor=684;
		public static final  int picture_arrow_down_icon=685;
		public static final  int picture_arrow_up_icon=686;
		public static final  int picture_bottom_bg=687;
		public static final  int picture_checked_style=688;
		public static final  int picture_complete_textColor=689;
		public static final  int picture_container_backgroundColor=690;
		public static final  int picture_crop_status_color=691;
		public static final  int picture_crop_title_color=692;
		public static final  int picture_crop_toolbar_bg=693;
		/**
		 * Listed before picture_folder_textColor (694) and picture_folder_textSize (695) but
		 * numbered 696, so these three lines read 696, 694, 695.
		 */
		public static final  int picture_folder_checked_dot=696;
		public static final  int picture_folder_textColor=694;
		public static final  int picture_folder_textSize=695;
		public static final  int picture_leftBack_icon=697;
		public static final  int picture_num_style=698;
		public static final  int picture_original_check_style=699;
		public static final  int picture_original_text_color=700;
		public static final  int picture_preview_leftBack_icon=701;
		public static final  int picture_preview_textColor=702;


    /**
     * Indentation drops to four spaces here, but the attr class is still open. Its closing brace
     * comes only after zoomEnabled. The value continues from 702 on the previous constant to 703.
     */
    public static final int picture_right_textColor = 703;
    /**
     * Listed before picture_status_color but numbered one higher: picture_statusFontColor is 705
     * and picture_status_color is 704.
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
     * The blank line above does not break the run: ratingBarStyleSmall is 740 and rectInitHeight
     * is 741.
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
    /**
     * Thirteen rv_ entries, 755 to 767. The four per-corner radii, BL, BR, TL and TR, sit at 758
     * to 761.
     */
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
    /**
     * Four entries starting with a single lowercase s: sBackgroundColorOff 768, sBackgroundColorOn
     * 769, sButtonColor 770 and sMargin 771.
     */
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
    /**
     * Sixty-five srl entries, 826 to 890. This is the longest single-prefix run in attr.
     */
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
    /**
     * Four synthesized_ entries, 919 to 922.
     */
    public static final int synthesized_default_image = 919;
    public static final int synthesized_image_bg = 920;
    public static final int synthesized_image_gap = 921;
    public static final int synthesized_image_size = 922;
    /**
     * Twenty-six tab entries, 923 to 948, from tabBackground to tabUnboundedRipple. tabStyle (945)
     * pairs with MaterialComponentsTheme_tabStyle at 8548.
     */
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
    /**
     * Forty tl_ entries, 1007 to 1046. tl_iconMargin (1018) and the unprefixed iconMargin (467)
     * are separate constants.
     */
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
    /**
     * Six wheelview_ entries, 1083 to 1088.
     */
    public static final int wheelview_dividerColor = 1083;
    public static final int wheelview_gravity = 1084;
    public static final int wheelview_lineSpacingMultiplier = 1085;
    public static final int wheelview_textColorCenter = 1086;
    public static final int wheelview_textColorOut = 1087;
    public static final int wheelview_textSize = 1088;
    /**
     * Ten window entries, 1089 to 1098, all of them without an android_ prefix.
     */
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
    /**
     * Four z_ entries, 1103 to 1106. The color class also has z_ names, such as z_transparent at
     * 1436, with unrelated values.
     */
    public static final int z_color = 1103;
    public static final int z_duration_percent = 1104;
    public static final int z_text = 1105;
    public static final int z_type = 1106;
    /**
     * The highest attr value, 1107. bool starts right after it at 1108.
     */
    public static final int zoomEnabled = 1107;
    }

    /**
     * Only four constants, 1108 to 1111, bridging the end of attr (1107) and the start of color
     * (1112).
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1108;
        public static final int abc_allow_stacked_button_bar = 1109;
        public static final int abc_config_actionMenuItemAllCaps = 1110;
        /**
         * mtrl_btn_textappearance_all_caps is 1111. The attr textAllCaps is 951, so the shared
         * words do not share a value.
         */
        public static final int mtrl_btn_textappearance_all_caps = 1111;
    }

    /**
     * Three hundred twenty-five constants, 1112 to 1436, each one above the previous line. Several
     * names recur with other values in attr, such as colorAccent at 1176 here and 250 in attr.
     */
    public static final class color {
        /**
         * Twenty-five abc_ entries, 1112 to 1136. Each _dark entry sits directly before its _light
         * partner, as in 1112 and 1113.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1112;
        public static final int abc_background_cache_hint_selector_material_light = 1113;
        public static final int abc_btn_colored_borderless_text_material = 1114;
        public static final int abc_btn_colored_text_material = 1115;
        public static final int abc_color_highlight_material = 1116;
        public static final int abc_decor_view_status_guard = 1117;
        public static final int abc_decor_view_status_guard_light = 1118;
        public static final int abc_hint_foreground_material_dark = 1119;
        public static final int abc_hint_foreground_material_light = 1120;
        public static final int abc_primary_text_disable_only_material_dark = 1121;
        public static final int abc_primary_text_disable_only_material_light = 1122;
        public static final int abc_primary_text_material_dark = 1123;
        public static final int abc_primary_text_material_light = 1124;
        public static final int abc_search_url_text = 1125;
        public static final int abc_search_url_text_normal = 1126;
        public static final int abc_search_url_text_pressed = 1127;
        public static final int abc_search_url_text_selected = 1128;
        public static final int abc_secondary_text_material_dark = 1129;
        public static final int abc_secondary_text_material_light = 1130;
        public static final int abc_tint_btn_checkable = 1131;
        public static final int abc_tint_default = 1132;
        public static final int abc_tint_edittext = 1133;
        public static final int abc_tint_seek_thumb = 1134;
        public static final int abc_tint_spinner = 1135;
        public static final int abc_tint_switch_track = 1136;
        public static final int accent_material_dark = 1137;
        public static final int accent_material_light = 1138;
        public static final int action_sheet_blue = 1139;
        public static final int androidx_core_ripple_material_light = 1140;
        public static final int androidx_core_secondary_text_default_material_light = 1141;
        public static final int background_floating_material_dark = 1142;
        public static final int background_floating_material_light = 1143;
        public static final int background_material_dark = 1144;
        public static final int background_material_light = 1145;
        public static final int base_case_text_color = 1146;
        public static final int bg_negative_btn = 1147;
        public static final int bg_positive_btn = 1148;
        public static final int black = 1149;
        public static final int black_50 = 1150;
        public static final int black_font_color = 1151;
        public static final int bottom_container_bg = 1152;
        public static final int bright_foreground_disabled_material_dark = 1153;
        public static final int bright_foreground_disabled_material_light = 1154;
        public static final int bright_foreground_inverse_material_dark = 1155;
        public static final int bright_foreground_inverse_material_light = 1156;
        public static final int bright_foreground_material_dark = 1157;
        public static final int bright_foreground_material_light = 1158;
        public static final int btn_blue_standard_color = 1159;
        public static final int btn_negative = 1160;
        public static final int btn_negative_hover = 1161;
        public static final int btn_positive = 1162;
        public static final int btn_positive_hover = 1163;
        public static final int button_material_dark = 1164;
        public static final int button_material_light = 1165;
        public static final int cardview_dark_background = 1166;
        public static final int cardview_light_background = 1167;
        public static final int cardview_shadow_end_color = 1168;
        public static final int cardview_shadow_start_color = 1169;
        public static final int case_file_text_color = 1170;
        public static final int chat_background_color = 1171;
        public static final int chat_title_line_color = 1172;
        public static final int choose_office_color = 1173;
        public static final int code_text = 1174;
        public static final int code_text_color = 1175;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark are 1176, 1179 and 1180. color_primary
         * (1195) and color_primary_dark (1196) differ only in case and underscores, so they are
         * separate constants.
         */
        public static final int colorAccent = 1176;
        public static final int colorActivityBackground = 1177;
        public static final int colorDivider = 1178;
        public static final int colorPrimary = 1179;
        public static final int colorPrimaryDark = 1180;
        public static final int colorShade = 1181;
        public static final int colorWhite = 1182;
        /**
         * color_333333, color_598aff and color_8894AB are 1183 to 1185. Mixed letter case in a
         * name changes its sort position but not its meaning to the compiler.
         */
        public static final int color_333333 = 1183;
        public static final int color_598aff = 1184;
        public static final int color_8894AB = 1185;
        public static final int color_btn_circle = 1186;
        public static final int color_chapter_group = 1187;
        public static final int color_choice_answer = 1188;
        public static final int color_choose_cancer = 1189;
        public static final int color_clinical_recruitment_options = 1190;
        public static final int color_clinical_tv_tag = 1191;
        public static final int color_f8f8f8 = 1192;
        public static final int color_message_tab = 1193;
        public static final int color_option_relation = 1194;
        public static final int color_primary = 1195;
        public static final int color_primary_dark = 1196;
        public static final int color_select_circle = 1197;
        public static final int color_select_coins = 1198;
        public static final int color_selector_verification_code = 1199;
        public static final int color_topic_tag_press = 1200;
        public static final int color_white_959ba4 = 1201;
        public static final int common_color = 1202;
        public static final int conversation_time_color = 1203;
        public static final int conversation_top_color = 1204;
        public static final int crop__button_bar = 1205;
        public static final int crop__button_text = 1206;
        public static final int crop__selector_focused = 1207;
        public static final int crop__selector_pressed = 1208;
        public static final int custom_transparent = 1209;
        public static final int design_bottom_navigation_shadow_color = 1210;
        public static final int design_default_color_primary = 1211;
        public static final int design_default_color_primary_dark = 1212;
        public static final int design_error = 1213;
        public static final int design_fab_shadow_end_color = 1214;
        public static final int design_fab_shadow_mid_color = 1215;
        public static final int design_fab_shadow_start_color = 1216;
        public static final int design_fab_stroke_end_inner_color = 1217;
        public static final int design_fab_stroke_end_outer_color = 1218;
        public static final int design_fab_stroke_top_inner_color = 1219;
        public static final int design_fab_stroke_top_outer_color = 1220;
        public static final int design_snackbar_background_color = 1221;
        public static final int design_tint_password_toggle = 1222;
        public static final int dialog_ff5757 = 1223;
        public static final int dialog_ios_button_blue = 1224;
        public static final int dialog_line_bg = 1225;
        public static final int dialog_pro_color = 1226;
        public static final int dim_foreground_disabled_material_dark = 1227;
        public static final int dim_foreground_disabled_material_light = 1228;
        public static final int dim_foreground_material_dark = 1229;
        public static final int dim_foreground_material_light = 1230;
        public static final int dkplayer_background_color = 1231;
        public static final int dkplayer_theme_color = 1232;
        public static final int dkplayer_theme_color_translucent = 1233;
        public static final int emui_color_gray_1 = 1234;
        public static final int emui_color_gray_10 = 1235;
        public static final int emui_color_gray_7 = 1236;
        public static final int error_color_material_dark = 1237;
        public static final int error_color_material_light = 1238;
        public static final int exo_edit_mode_background_color = 1239;
        public static final int exo_error_message_background_color = 1240;
        public static final int font_blue = 1241;
        public static final int foreground_material_dark = 1242;
        public static final int foreground_material_light = 1243;
        public static final int green = 1244;
        public static final int highlighted_text_material_dark = 1245;
        public static final int highlighted_text_material_light = 1246;
        public static final int input_title_line_color = 1247;
        public static final int item_split_color = 1248;
        public static final int light_gray = 1249;
        public static final int line = 1250;
        public static final int line_default_color = 1251;
        public static final int list_bottom_text_bg = 1252;
        /**
         * Twelve material_ entries, 1253 to 1264, in text order. material_grey_50 (1260) comes
         * after material_grey_300 (1259) and before material_grey_600 (1261).
         */
        public static final int material_blue_grey_800 = 1253;
        public static final int material_blue_grey_900 = 1254;
        public static final int material_blue_grey_950 = 1255;
        public static final int material_deep_teal_200 = 1256;
        public static final int material_deep_teal_500 = 1257;
        public static final int material_grey_100 = 1258;
        public static final int material_grey_300 = 1259;
        public static final int material_grey_50 = 1260;
        public static final int material_grey_600 = 1261;
        public static final int material_grey_800 = 1262;
        public static final int material_grey_850 = 1263;
        public static final int material_grey_900 = 1264;
        public static final int middle_gray = 1265;
        public static final int money_option_color = 1266;
        /**
         * Twenty-six mtrl_ entries, 1267 to 1292.
         */
        public static final int mtrl_bottom_nav_colored_item_tint = 1267;
        public static final int mtrl_bottom_nav_item_tint = 1268;
        public static final int mtrl_btn_bg_color_disabled = 1269;
        public static final int mtrl_btn_bg_color_selector = 1270;
        public static final int mtrl_btn_ripple_color = 1271;
        public static final int mtrl_btn_stroke_color_selector = 1272;
        public static final int mtrl_btn_text_btn_ripple_color = 1273;
        public static final int mtrl_btn_text_color_disabled = 1274;
        public static final int mtrl_btn_text_color_selector = 1275;
        public static final int mtrl_btn_transparent_bg_color = 1276;
        public static final int mtrl_chip_background_color = 1277;
        public static final int mtrl_chip_close_icon_tint = 1278;
        public static final int mtrl_chip_ripple_color = 1279;
        public static final int mtrl_chip_text_color = 1280;
        public static final int mtrl_fab_ripple_color = 1281;
        public static final int mtrl_scrim_color = 1282;
        public static final int mtrl_tabs_colored_ripple_color = 1283;
        public static final int mtrl_tabs_icon_color_selector = 1284;
        public static final int mtrl_tabs_icon_color_selector_colored = 1285;
        public static final int mtrl_tabs_legacy_text_color_selector = 1286;
        public static final int mtrl_tabs_ripple_color = 1287;
        public static final int mtrl_text_btn_text_color_selector = 1288;
        public static final int mtrl_textinput_default_box_stroke_color = 1289;
        public static final int mtrl_textinput_disabled_color = 1290;
        public static final int mtrl_textinput_filled_box_default_background_color = 1291;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1292;
        public static final int navigation_bar_color = 1293;
        public static final int negative_text = 1294;
        public static final int notification_action_color_filter = 1295;
        public static final int notification_icon_bg_color = 1296;
        public static final int notification_material_background_media_default_color = 1297;
        public static final int orange = 1298;
        public static final int partTranslucent = 1299;
        /**
         * Nine pickerview_ entries, 1300 to 1308.
         */
        public static final int pickerview_bgColor_default = 1300;
        public static final int pickerview_bgColor_overlay = 1301;
        public static final int pickerview_bg_topbar = 1302;
        public static final int pickerview_timebtn_nor = 1303;
        public static final int pickerview_timebtn_pre = 1304;
        public static final int pickerview_topbar_title = 1305;
        public static final int pickerview_wheelview_textcolor_center = 1306;
        public static final int pickerview_wheelview_textcolor_divider = 1307;
        public static final int pickerview_wheelview_textcolor_out = 1308;
        /**
         * Thirty-six picture_color_ entries, 1309 to 1344, in text order. picture_color_20 (1309)
         * sits directly before picture_color_20c064 (1310).
         */
        public static final int picture_color_20 = 1309;
        public static final int picture_color_20c064 = 1310;
        public static final int picture_color_394a3e = 1311;
        public static final int picture_color_4d = 1312;
        public static final int picture_color_4e4d4e = 1313;
        public static final int picture_color_529BeA = 1314;
        public static final int picture_color_53575e = 1315;
        public static final int picture_color_70 = 1316;
        public static final int picture_color_80 = 1317;
        public static final int picture_color_9b = 1318;
        public static final int picture_color_a83 = 1319;
        public static final int picture_color_aab2bd = 1320;
        public static final int picture_color_ba3 = 1321;
        public static final int picture_color_bfe85d = 1322;
        public static final int picture_color_black = 1323;
        public static final int picture_color_blue = 1324;
        public static final int picture_color_e = 1325;
        public static final int picture_color_e0ff6100 = 1326;
        public static final int picture_color_eb = 1327;
        public static final int picture_color_ec = 1328;
        public static final int picture_color_f0 = 1329;
        public static final int picture_color_f2 = 1330;
        public static final int picture_color_fa = 1331;
        public static final int picture_color_fa632d = 1332;
        public static final int picture_color_ff572e = 1333;
        public static final int picture_color_ffd042 = 1334;
        public static final int picture_color_ffe85d = 1335;
        public static final int picture_color_grey = 1336;
        public static final int picture_color_grey_3e = 1337;
        public static final int picture_color_half_grey = 1338;
        public static final int picture_color_half_white = 1339;
        public static final int picture_color_light_grey = 1340;
        public static final int picture_color_transparent = 1341;
        public static final int picture_color_transparent_e0db = 1342;
        public static final int picture_color_transparent_white = 1343;
        public static final int picture_color_white = 1344;
        public static final int picture_list_text_color = 1345;
        public static final int picture_preview_text_color = 1346;
        public static final int positive_text = 1347;
        public static final int primary_dark_material_dark = 1348;
        public static final int primary_dark_material_light = 1349;
        public static final int primary_material_dark = 1350;
        public static final int primary_material_light = 1351;
        public static final int primary_text_default_material_dark = 1352;
        public static final int primary_text_default_material_light = 1353;
        public static final int primary_text_disabled_material_dark = 1354;
        public static final int primary_text_disabled_material_light = 1355;
        public static final int read_dot_bg = 1356;
        public static final int red_FE0000 = 1357;
        public static final int ripple_material_dark = 1358;
        public static final int ripple_material_light = 1359;
        public static final int search_result_textcolor = 1360;
        public static final int secondary_text_default_material_dark = 1361;
        public static final int secondary_text_default_material_light = 1362;
        public static final int secondary_text_disabled_material_dark = 1363;
        public static final int secondary_text_disabled_material_light = 1364;
        public static final int slide_bar_hint_color = 1365;
        public static final int split_lint_color = 1366;
        public static final int status_bar_color = 1367;
        public static final int style_color = 1368;
        /**
         * Six switch_thumb_ entries, 1369 to 1374, in dark and light pairs.
         */
        public static final int switch_thumb_disabled_material_dark = 1369;
        public static final int switch_thumb_disabled_material_light = 1370;
        public static final int switch_thumb_material_dark = 1371;
        public static final int switch_thumb_material_light = 1372;
        public static final int switch_thumb_normal_material_dark = 1373;
        public static final int switch_thumb_normal_material_light = 1374;
        public static final int tab_text_normal_color = 1375;
        public static final int tab_text_selected_color = 1376;
        public static final int textColor_gray = 1377;
        public static final int textSecond = 1378;
        public static final int text_color_black = 1379;
        public static final int text_color_gray = 1380;
        public static final int text_color_radio_certificate = 1381;
        public static final int text_gray1 = 1382;
        public static final int text_light_gray = 1383;
        public static final int text_middle_gray = 1384;
        public static final int text_more = 1385;
        public static final int text_negative = 1386;
        public static final int text_negative_hover = 1387;
        public static final int text_positive = 1388;
        public static final int text_positive_hover = 1389;
        public static final int text_tips_color = 1390;
        public static final int title_bar_font_color = 1391;
        public static final int tooltip_background_dark = 1392;
        public static final int tooltip_background_light = 1393;
        public static final int topic_tag_title = 1394;
        public static final int translate = 1395;
        public static final int translucent_white = 1396;
        /**
         * transparent is 1397. custom_transparent (1209), picture_color_transparent (1341) and
         * z_transparent (1436) are three further constants that share the word.
         */
        public static final int transparent = 1397;
        public static final int tv_finish_color = 1398;
        public static final int ucrop_color_active_aspect_ratio = 1399;
        public static final int ucrop_color_active_controls_color = 1400;
        public static final int ucrop_color_ba3 = 1401;
        public static final int ucrop_color_black = 1402;
        public static final int ucrop_color_blaze_orange = 1403;
        public static final int ucrop_color_crop_background = 1404;
        public static final int ucrop_color_default_crop_frame = 1405;
        public static final int ucrop_color_default_crop_grid = 1406;
        public static final int ucrop_color_default_dimmed = 1407;
        public static final int ucrop_color_default_logo = 1408;
        public static final int ucrop_color_ebony_clay = 1409;
        public static final int ucrop_color_ec = 1410;
        public static final int ucrop_color_heather = 1411;
        public static final int ucrop_color_inactive_aspect_ratio = 1412;
        public static final int ucrop_color_inactive_controls_color = 1413;
        public static final int ucrop_color_progress_wheel_line = 1414;
        public static final int ucrop_color_statusbar = 1415;
        public static final int ucrop_color_toolbar = 1416;
        public static final int ucrop_color_toolbar_widget = 1417;
        public static final int ucrop_color_white = 1418;
        public static final int ucrop_color_widget = 1419;
        public static final int ucrop_color_widget_active = 1420;
        public static final int ucrop_color_widget_background = 1421;
        public static final int ucrop_color_widget_rotate_angle = 1422;
        public static final int ucrop_color_widget_rotate_mid_line = 1423;
        public static final int ucrop_color_widget_text = 1424;
        public static final int ucrop_scale_text_view_selector = 1425;
        public static final int upsdk_blue_text_007dff = 1426;
        public static final int upsdk_category_button_select_pressed = 1427;
        public static final int upsdk_color_gray_1 = 1428;
        public static final int upsdk_color_gray_10 = 1429;
        public static final int upsdk_color_gray_7 = 1430;
        public static final int upsdk_white = 1431;
        public static final int voice_normal = 1432;
        public static final int voice_pressed = 1433;
        /**
         * white is 1434. colorWhite (1182) and picture_color_white (1344) are other constants that
         * share the word.
         */
        public static final int white = 1434;
        public static final int z_dialog_bg_color = 1435;
        /**
         * The highest color value, 1436.
         */
        public static final int z_transparent = 1436;
    }

  /**
   * Two constants, 74 and 75, sitting between the last anim value (73) and the first attr value
   * (76).
   */
  public static final class array {
    public static final int emoji_filter = 74;
    public static final int group_join_type = 75;
  }

  /**
   * Seventy-three constants, 1 to 73, the lowest values in the file. Each line is one above the
   * previous.
   */
  public static final class anim {
    /**
     * Twelve abc_ entries, 1 to 12.
     */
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
     * Twelve btn_checkbox_ and btn_radio_ entries, 25 to 36. The checkbox names take 25 to 30 and
     * the radio names take 31 to 36.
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
    /**
     * Four design_ entries, 37 to 40.
     */
    public static final int design_bottom_sheet_slide_in = 37;
    public static final int design_bottom_sheet_slide_out = 38;
    public static final int design_snackbar_in = 39;
    public static final int design_snackbar_out = 40;

    /**
     * The blank line above does not break the run: design_snackbar_out is 40 and fade_in is 41.
     */
    public static final int fade_in = 41;
    public static final int fade_in_150 = 42;
    public static final int fade_out = 43;
    public static final int fade_out_150 = 44;
    /**
     * Four pickerview_ entries, 45 to 48.
     */
    public static final int pickerview_dialog_scale_in = 45;
    public static final int pickerview_dialog_scale_out = 46;
    public static final int pickerview_slide_in_bottom = 47;
    public static final int pickerview_slide_out_bottom = 48;
    /**
     * Twelve picture_anim_ entries, 49 to 60.
     */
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
    /**
     * Four pop_ entries, 61 to 64.
     */
    public static final int pop_enter_anim = 61;
    public static final int pop_exit_anim = 62;
    public static final int pop_from_bottom_anim_in = 63;
    public static final int pop_from_bottom_anim_out = 64;
    /**
     * quit_fullscreen (65) and start_fullscreen (66) are a pair that sorts apart only by first
     * letter.
     */
    public static final int quit_fullscreen = 65;
    public static final int start_fullscreen = 66;
    public static final int ucrop_anim_fade_in = 67;
    public static final int ucrop_close = 68;
    public static final int ucrop_item_animation_fall_down = 69;
    public static final int ucrop_layout_animation_fall_down = 70;
    public static final int ucrop_loader_circle_path = 71;
    public static final int ucrop_loader_circle_scale = 72;
    /**
     * The highest anim value, 73, one below array's 74.
     */
    public static final int umcsdk_anim_loading = 73;
  }
}

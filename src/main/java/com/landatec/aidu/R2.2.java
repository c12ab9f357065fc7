package com.landatec.aidu;

/**
 * Holds int constants grouped by resource kind, one nested class per kind. Every field is static
 * final with a literal initializer, which makes it a compile-time constant. That lets it appear in
 * annotation arguments and switch case labels, where a plain static field is not accepted. It also
 * means the compiler copies the number into every class that uses it. If a value is edited here,
 * callers compiled earlier keep the old number until they are recompiled too.
 */
public final class R2 {

    /**
     * One int per style or theme name. Code that reads these fields sees only the number, so two
     * fields are told apart by value alone. Every value in this block must stay distinct.
     */
    public static final class style {
        /**
         * Lowest value in the block, 7323. From here the values cover 7323 through 7629 with no
         * gaps and no repeats, which is 307 values for 307 fields. A new entry needs a number
         * outside that set. Otherwise it would compare equal to an existing style wherever the
         * ints are matched.
         */
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 7323;
        public static final int BottomSheetEdit = 7324;
        public static final int CardView = 7325;
        public static final int CardView_Dark = 7326;
        public static final int CardView_Light = 7327;
        public static final int Crop = 7328;
        public static final int Crop_ActionButton = 7329;
        public static final int Crop_ActionButtonText = 7330;
        public static final int Crop_ActionButtonText_Cancel = 7331;
        public static final int Crop_ActionButtonText_Done = 7332;
        public static final int Crop_DoneCancelBar = 7333;
        public static final int CustomDialog = 7334;
        public static final int DialogTheme = 7335;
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
        public static final int Picture_Theme_AlertDialog = 7350;
        public static final int Picture_Theme_Dialog = 7351;
        public static final int Picture_Theme_Dialog_AudioStyle = 7352;
        public static final int Picture_Theme_Translucent = 7353;
        public static final int PictureThemeDialogFragmentAnim = 7354;
        public static final int PictureThemeDialogWindowStyle = 7355;
        public static final int PictureThemeWindowStyle = 7356;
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
        public static final int Theme_AppCompat = 7475;
        public static final int Theme_AppCompat_CompactMenu = 7476;
        public static final int Theme_AppCompat_DayNight = 7477;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 7478;
        public static final int Theme_AppCompat_DayNight_Dialog = 7479;
        /**
         * Listed ahead of Dialog_Alert (7480) and Dialog_MinWidth (7481) but numbered after them,
         * at 7482. Source order and numeric order differ at this point. A range check or a sort by
         * value must not assume that a field written lower down carries a larger number.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 7482;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 7480;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 7481;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 7483;
        public static final int Theme_AppCompat_Dialog = 7484;
        /**
         * Same inversion as the DayNight group. DialogWhenLarge is 7487, after Dialog_Alert at
         * 7485 and Dialog_MinWidth at 7486, even though it is written before both. Within this
         * Dialog family, the numbers step through Dialog, then Dialog_Alert, then Dialog_MinWidth,
         * and only then DialogWhenLarge.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 7487;
        public static final int Theme_AppCompat_Dialog_Alert = 7485;
        public static final int Theme_AppCompat_Dialog_MinWidth = 7486;
        public static final int Theme_AppCompat_Empty = 7488;
        public static final int Theme_AppCompat_Light = 7489;
        public static final int Theme_AppCompat_Light_DarkActionBar = 7490;
        public static final int Theme_AppCompat_Light_Dialog = 7491;
        /**
         * Light variant of the same pattern. DialogWhenLarge takes 7494, after 7492 (Dialog_Alert)
         * and 7493 (Dialog_MinWidth), which sit below it in the listing. Each of the four Theme
         * families with a DialogWhenLarge entry repeats this offset.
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
         * MaterialComponents family, same offset. 7511 is written before 7509 and 7510. Treat the
         * numbers as identifiers only, not as positions in this list.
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
         * Last of the five DialogWhenLarge inversions in this block. 7520 is written before 7518
         * (Dialog_Alert) and 7519 (Dialog_MinWidth). Everything after this family runs in listing
         * order up to the end of the block.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 7520;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 7518;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 7519;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 7521;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 7522;
        public static final int Theme_MaterialComponents_NoActionBar = 7523;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 7524;
        /**
         * Lone entry between the MaterialComponents themes and the ThemeOverlay group, at 7525. It
         * follows the same consecutive numbering, so its value is one above NoActionBar_Bridge at
         * 7524 and one below ThemeOverlay_AppCompat at 7526.
         */
        public static final int Theme_UMDefault = 7525;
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
         * Start of the Widget_ group at 7547. From here to the end of the block each value is
         * exactly one above the field written before it. Counting lines from this point gives the
         * number, for example Widget_AppCompat_Button at 7558, eleven entries in.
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
        public static final int Widget_Compat_NotificationActionContainer = 7620;
        public static final int Widget_Compat_NotificationActionText = 7621;
        public static final int Widget_Design_AppBarLayout = 7622;
        public static final int Widget_Design_BottomNavigationView = 7623;
        public static final int Widget_Design_BottomSheet_Modal = 7624;
        public static final int Widget_Design_CollapsingToolbar = 7625;
        public static final int Widget_Design_FloatingActionButton = 7626;
        public static final int Widget_Design_NavigationView = 7627;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 7628;
        /**
         * Highest value in the block, 7629. The next number, 7630, is not used by any field here.
         * A field outside this class could still hold 7630, so this block alone does not settle
         * whether a new number is free.
         */
        public static final int Widget_Design_Snackbar = 7629;
    }
}

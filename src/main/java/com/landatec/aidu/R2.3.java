package com.landatec.aidu;

/**
 * Every field here is a static final int with a constant initializer, so it is a compile-time
 * constant. Java copies such values into any class that reads them, so code built against old
 * values keeps them until it is recompiled. Being constants, they can also serve as annotation
 * arguments and switch labels.
 */
public final class R2 {

    /**
     * Values run consecutively from 7630 to 7697, one per name: 68 entries, since 7697 - 7630 + 1
     * = 68. No value repeats. Two equal values used as switch labels in one switch would fail to
     * compile, and elsewhere the two names could not be told apart.
     */
    public static final class style {
        public static final int Widget_Design_TabLayout = 7630;
        public static final int Widget_Design_TextInputLayout = 7631;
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
        public static final int Widget_Support_CoordinatorLayout = 7668;
        /**
         * Names are listed in character-code order, so every capitalised name comes before the
         * lowercase ones. Numbering follows that order without a gap, which is why this entry is
         * 7669, right after 7668.
         */
        public static final int alert_dialog = 7669;
        public static final int comment_popupwindow_anim = 7670;
        public static final int custom_dialog2 = 7671;
        public static final int jc_popup_toast_anim = 7672;
        public static final int jc_style_dialog_progress = 7673;
        public static final int jc_vertical_progressBar = 7674;
        public static final int jz_popup_toast_anim = 7675;
        public static final int jz_style_dialog_progress = 7676;
        public static final int loading_dialog = 7677;
        public static final int loading_dialog_style = 7678;
        public static final int picker_view_scale_anim = 7679;
        public static final int picker_view_slide_anim = 7680;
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
         * This is the highest value in the block. An entry added to this class would need a number
         * that no other entry uses.
         */
        public static final int video_vertical_progressBar = 7697;
    }
}

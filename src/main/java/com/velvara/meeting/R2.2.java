/*
 * Holds integer constants that name style resources. They are grouped in the nested style class,
 * so code refers to a style as R2.style.Name. Every field is public static final and set from a
 * literal, which makes each one a compile-time constant: it can appear in annotation arguments and
 * in switch case labels, and the compiler copies its value into every class that reads it. No
 * field is ever written and nothing else holds state, so call order does not matter and every
 * thread reads the same values.
 */
package com.velvara.meeting;

import androidx.annotation.StyleRes;

/**
 * The class is final and has only static members, so no subclass or instance carries data; callers
 * reach the constants through the nested class without creating anything.
 */
public final class R2 {
    /**
     * Static nested holder for the style constants. Together they cover every number from 2911 to
     * 3137 exactly once: 227 distinct values, with no zero, negative or repeated entry. Any two of
     * them can therefore share one switch without causing a duplicate-case compile error.
     */
    public static final class style {
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2965;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2966;
        /**
         * Numbers rise with the names compared character by character in ASCII order.
         * PopupMenuItem_Title at 2967 comes before SearchView_MagIcon at 2968, and SearchView at
         * 2968 comes before Search_DropDown at 2969 because the capital V sorts ahead of the
         * underscore.
         */
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2967;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2968;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2969;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2970;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2971;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2972;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2973;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2974;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2975;
        /**
         * Names without a library prefix, such as this one and SwipeBackLayout at 2977, sit in the
         * same sorted sequence as the AppCompat names. Nothing in the constants marks them off as
         * a separate group.
         */
        @StyleRes
        public static final int SendMsgDialogActivity = 2976;
        @StyleRes
        public static final int SwipeBackLayout = 2977;
        /**
         * Where a style name contains dots, the field name has underscores in their place,
         * following Android's resource naming. So this field stands for the style written as
         * TextAppearance.AppCompat.
         */
        @StyleRes
        public static final int TextAppearance_AppCompat = 2978;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 2979;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 2980;
        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 2981;
        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 2982;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 2983;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 2984;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 2985;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 2986;
        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 2987;
        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 2988;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 2989;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 2990;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2991;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2992;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2993;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2994;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 2995;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2996;
        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 2997;
        /**
         * The notification text styles show the sort rule again. The bare name at 2998 comes
         * first, then each longer name that extends it: Info at 2999 before Info_Media at 3000,
         * then Line2 at 3001.
         */
        @StyleRes
        public static final int TextAppearance_AppCompat_Notification = 2998;
        @StyleRes
        public static final int TextAppearance_AppCompat_Notification_Info = 2999;
        @StyleRes
        public static final int TextAppearance_AppCompat_Notification_Info_Media = 3000;
        @StyleRes
        public static final int TextAppearance_AppCompat_Notification_Line2 = 3001;
        @StyleRes
        public static final int TextAppearance_AppCompat_Notification_Line2_Media = 3002;
        @StyleRes
        public static final int TextAppearance_AppCompat_Notification_Media = 3003;
        @StyleRes
        public static final int TextAppearance_AppCompat_Notification_Time = 3004;
        @StyleRes
        public static final int TextAppearance_AppCompat_Notification_Time_Media = 3005;
        @StyleRes
        public static final int TextAppearance_AppCompat_Notification_Title = 3006;
        @StyleRes
        public static final int TextAppearance_AppCompat_Notification_Title_Media = 3007;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 3008;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 3009;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 3010;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 3011;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 3012;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 3013;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 3014;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 3015;
        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 3016;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 3017;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3018;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3019;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 3020;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3021;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3022;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 3023;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 3024;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 3025;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 3026;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3027;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 3028;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 3029;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 3030;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 3031;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 3032;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 3033;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 3034;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3035;
        /**
         * The Compat notification styles from 3036 to 3045 are separate constants from the
         * AppCompat ones at 2998 to 3007. A matching suffix does not mean a shared value, so a
         * switch written for one family will not match the other.
         */
        @StyleRes
        public static final int TextAppearance_Compat_Notification = 3036;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 3037;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 3038;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 3039;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 3040;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 3041;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 3042;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 3043;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 3044;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 3045;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3046;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3047;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 3048;
        /**
         * The ThemeOverlay names at 3049 to 3057 come before the Theme_ names that start at 3058,
         * because the capital O sorts ahead of the underscore.
         */
        @StyleRes
        public static final int ThemeOverlay_AppCompat = 3049;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 3050;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 3051;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 3052;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight = 3053;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 3054;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 3055;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 3056;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 3057;
        @StyleRes
        public static final int Theme_AppCompat = 3058;
        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 3059;
        @StyleRes
        public static final int Theme_AppCompat_DayNight = 3060;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 3061;
        /**
         * Dialog at 3062, DialogWhenLarge at 3063 and Dialog_Alert at 3064 follow the same
         * character order, with the capital W ahead of the underscore. Neighbouring numbers here
         * therefore reflect spelling only, not related meaning.
         */
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 3062;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 3063;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 3064;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 3065;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 3066;
        @StyleRes
        public static final int Theme_AppCompat_Dialog = 3067;
        @StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 3068;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 3069;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 3070;
        @StyleRes
        public static final int Theme_AppCompat_Light = 3071;
        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 3072;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 3073;
        @StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 3074;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 3075;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 3076;
        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 3077;
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 3078;
        /**
         * From here to RatingBar at 3137 come the Widget_AppCompat styles. The
         * Base_Widget_AppCompat styles with similar endings are far away, starting at 2911,
         * because Base sorts first.
         */
        @StyleRes
        public static final int Widget_AppCompat_ActionBar = 3079;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 3080;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 3081;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 3082;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 3083;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton = 3084;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 3085;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 3086;
        @StyleRes
        public static final int Widget_AppCompat_ActionMode = 3087;
        @StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 3088;
        @StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 3089;
        @StyleRes
        public static final int Widget_AppCompat_Button = 3090;
        /**
         * ButtonBar at 3091 and ButtonBar_AlertDialog at 3092 sit between Button at 3090 and
         * Button_Borderless at 3093. After the shared Button prefix, the letter B is compared with
         * the underscore and sorts first.
         */
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar = 3091;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 3092;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 3093;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 3094;
        @StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 3095;
        @StyleRes
        public static final int Widget_AppCompat_Button_Colored = 3096;
        @StyleRes
        public static final int Widget_AppCompat_Button_Small = 3097;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 3098;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 3099;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 3100;
        @StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 3101;
        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 3102;
        @StyleRes
        public static final int Widget_AppCompat_EditText = 3103;
        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 3104;
        /**
         * The Light widget run from 3105 to 3126 lies between ImageButton at 3104 and ListMenuView
         * at 3127. Light sorts after ImageButton on its first letter, and before ListMenuView
         * because g comes before s.
         */
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 3105;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 3106;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 3107;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 3108;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 3109;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 3110;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 3111;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 3112;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 3113;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 3114;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 3115;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 3116;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 3117;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 3118;
        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 3119;
        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 3120;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 3121;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 3122;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 3123;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 3124;
        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 3125;
        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 3126;
        @StyleRes
        public static final int Widget_AppCompat_ListMenuView = 3127;
        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 3128;
        @StyleRes
        public static final int Widget_AppCompat_ListView = 3129;
        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 3130;
        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 3131;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu = 3132;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 3133;
        @StyleRes
        public static final int Widget_AppCompat_PopupWindow = 3134;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar = 3135;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 3136;
        /**
         * This is the largest value in the class; the next declaration drops to the smallest. Code
         * that needs a bound over all these styles must use 2911 to 3137, not the values on the
         * first and last declarations.
         */
        @StyleRes
        public static final int Widget_AppCompat_RatingBar = 3137;
        /**
         * This second run starts at 2911 and rises by one per field to 2964. That ends just below
         * the 2965 of the first field in the class, so the two runs join with no gap or overlap.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2911;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView = 2912;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2913;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 2914;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 2915;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2916;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 2917;
        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 2918;
        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2919;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 2920;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2921;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 2922;
        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 2923;
        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2924;
        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 2925;
        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2926;
        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 2927;
        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2928;
        @StyleRes
        public static final int Base_Widget_AppCompat_TextView = 2929;
        @StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2930;
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 2931;
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2932;
        /**
         * DialogActivity at 2933 follows the last Base_ name at 2932. The names after it keep
         * alphabetical order: DialogStyleBottom, then ExoMediaButton, NiceDialog and the Platform
         * entries.
         */
        @StyleRes
        public static final int DialogActivity = 2933;
        @StyleRes
        public static final int DialogStyleBottom = 2934;
        /**
         * The ExoMediaButton base at 2935 precedes its six variants at 2936 to 2941. The variants
         * run in alphabetical order from FastForward to Rewind, not in any playback order.
         */
        @StyleRes
        public static final int ExoMediaButton = 2935;
        @StyleRes
        public static final int ExoMediaButton_FastForward = 2936;
        @StyleRes
        public static final int ExoMediaButton_Next = 2937;
        @StyleRes
        public static final int ExoMediaButton_Pause = 2938;
        @StyleRes
        public static final int ExoMediaButton_Play = 2939;
        @StyleRes
        public static final int ExoMediaButton_Previous = 2940;
        @StyleRes
        public static final int ExoMediaButton_Rewind = 2941;
        @StyleRes
        public static final int NiceDialog = 2942;
        /**
         * Platform_ThemeOverlay at 2945 comes before Platform_V11 at 2948 because T sorts ahead of
         * V. The digits in the V names compare as text, so V11, V14, V21 and V25 appear in numeric
         * order here only because each has two digits.
         */
        @StyleRes
        public static final int Platform_AppCompat = 2943;
        @StyleRes
        public static final int Platform_AppCompat_Light = 2944;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 2945;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2946;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2947;
        @StyleRes
        public static final int Platform_V11_AppCompat = 2948;
        @StyleRes
        public static final int Platform_V11_AppCompat_Light = 2949;
        @StyleRes
        public static final int Platform_V14_AppCompat = 2950;
        @StyleRes
        public static final int Platform_V14_AppCompat_Light = 2951;
        @StyleRes
        public static final int Platform_V21_AppCompat = 2952;
        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 2953;
        @StyleRes
        public static final int Platform_V25_AppCompat = 2954;
        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 2955;
        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 2956;
        /**
         * PopWindowAnimStyle at 2957 and RoomDialogActivity at 2958 fall between the Platform
         * names and the RtlOverlay names, purely by first letters.
         */
        @StyleRes
        public static final int PopWindowAnimStyle = 2957;
        @StyleRes
        public static final int RoomDialogActivity = 2958;
        /**
         * The RtlOverlay names from here continue past the end of this run. Shortcut takes 2964
         * and SubmenuArrow takes 2965 at the top of the class, because h sorts before u after the
         * shared PopupMenuItem_S.
         */
        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2959;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2960;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2961;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2962;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2963;
        /**
         * This last field holds 2964, one less than the 2965 of the first field, which confirms
         * the joined range. Changing any value here has no effect on a class that reads it until
         * that class is recompiled, since the old number was copied into it at compile time.
         */
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2964;
    }
}

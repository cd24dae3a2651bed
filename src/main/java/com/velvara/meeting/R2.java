/*
 * Holds integer identifiers for styleable attribute indices and styles, grouped in two nested
 * classes so callers write R2.styleable.X or R2.style.X. Every field is a public static final int
 * set from a literal, so each is a compile-time constant that the Java compiler copies into any
 * class reading it; such classes keep the old value until they are recompiled. Being constants,
 * the fields can also serve as annotation arguments or switch labels. Within each nested class the
 * values rise by one per entry in listing order, and the two ranges, 2764 to 2910 and 3875 to
 * 3954, do not overlap. There are no methods, no mutable state and no call order to respect.
 */
package com.velvara.meeting;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Declared final so no subclass can add or shadow constants; it has no fields of its own and only
 * qualifies the two nested groups.
 */
public final class R2 {
  /**
   * Groups 80 attribute-index constants numbered 3875 through 3954 with no gaps. Entries are
   * grouped by a leading prefix such as TextAppearance or Toolbar, and the groups are ordered by
   * that prefix. Within a group, entries are ordered by the attribute part that follows, compared
   * by character codes.
   */
  public static final class styleable {
    @StyleableRes
    public static final int TextAppearance_android_shadowRadius = 3875;

    @StyleableRes
    public static final int TextAppearance_android_textColor = 3876;

    @StyleableRes
    public static final int TextAppearance_android_textColorHint = 3877;

    @StyleableRes
    public static final int TextAppearance_android_textColorLink = 3878;

    @StyleableRes
    public static final int TextAppearance_android_textFontWeight = 3879;

    @StyleableRes
    public static final int TextAppearance_android_textSize = 3880;

    @StyleableRes
    public static final int TextAppearance_android_textStyle = 3881;

    @StyleableRes
    public static final int TextAppearance_android_typeface = 3882;

    /**
     * fontFamily (3883) follows every android_ entry of this group because the attribute parts are
     * compared character by character, and 'a' sorts before 'f'.
     */
    @StyleableRes
    public static final int TextAppearance_fontFamily = 3883;

    @StyleableRes
    public static final int TextAppearance_fontVariationSettings = 3884;

    @StyleableRes
    public static final int TextAppearance_textAllCaps = 3885;

    @StyleableRes
    public static final int TextAppearance_textLocale = 3886;

    /**
     * Toolbar_ continues directly after the twelve TextAppearance_ values, 3875 + 12 = 3887, and
     * runs for thirty names through 3916.
     */
    @StyleableRes
    public static final int Toolbar_android_gravity = 3887;

    @StyleableRes
    public static final int Toolbar_android_minHeight = 3888;

    @StyleableRes
    public static final int Toolbar_buttonGravity = 3889;

    @StyleableRes
    public static final int Toolbar_collapseContentDescription = 3890;

    @StyleableRes
    public static final int Toolbar_collapseIcon = 3891;

    @StyleableRes
    public static final int Toolbar_contentInsetEnd = 3892;

    @StyleableRes
    public static final int Toolbar_contentInsetEndWithActions = 3893;

    @StyleableRes
    public static final int Toolbar_contentInsetLeft = 3894;

    @StyleableRes
    public static final int Toolbar_contentInsetRight = 3895;

    @StyleableRes
    public static final int Toolbar_contentInsetStart = 3896;

    @StyleableRes
    public static final int Toolbar_contentInsetStartWithNavigation = 3897;

    @StyleableRes
    public static final int Toolbar_logo = 3898;

    @StyleableRes
    public static final int Toolbar_logoDescription = 3899;

    @StyleableRes
    public static final int Toolbar_maxButtonHeight = 3900;

    @StyleableRes
    public static final int Toolbar_menu = 3901;

    @StyleableRes
    public static final int Toolbar_navigationContentDescription = 3902;

    @StyleableRes
    public static final int Toolbar_navigationIcon = 3903;

    @StyleableRes
    public static final int Toolbar_popupTheme = 3904;

    @StyleableRes
    public static final int Toolbar_subtitle = 3905;

    @StyleableRes
    public static final int Toolbar_subtitleTextAppearance = 3906;

    @StyleableRes
    public static final int Toolbar_subtitleTextColor = 3907;

    @StyleableRes
    public static final int Toolbar_title = 3908;

    @StyleableRes
    public static final int Toolbar_titleMargin = 3909;

    @StyleableRes
    public static final int Toolbar_titleMarginBottom = 3910;

    @StyleableRes
    public static final int Toolbar_titleMarginEnd = 3911;

    @StyleableRes
    public static final int Toolbar_titleMarginStart = 3912;

    @StyleableRes
    public static final int Toolbar_titleMarginTop = 3913;

    /**
     * titleMargins (3914) follows titleMarginTop (3913) because, after the shared titleMargin,
     * uppercase 'T' (84) sorts before lowercase 's' (115).
     */
    @StyleableRes
    public static final int Toolbar_titleMargins = 3914;

    @StyleableRes
    public static final int Toolbar_titleTextAppearance = 3915;

    @StyleableRes
    public static final int Toolbar_titleTextColor = 3916;

    /**
     * Six TwoLevelHeader_ entries, 3917 to 3922, follow Toolbar_ because 'o' sorts before 'w'.
     * srlEnablePullToCloseTwoLevel precedes srlEnableTwoLevel by the letters 'P' and 'T'.
     */
    @StyleableRes
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 3917;

    @StyleableRes
    public static final int TwoLevelHeader_srlEnableTwoLevel = 3918;

    @StyleableRes
    public static final int TwoLevelHeader_srlFloorDuration = 3919;

    @StyleableRes
    public static final int TwoLevelHeader_srlFloorRage = 3920;

    @StyleableRes
    public static final int TwoLevelHeader_srlMaxRage = 3921;

    @StyleableRes
    public static final int TwoLevelHeader_srlRefreshRage = 3922;

    /**
     * View_android_theme (3924) and View_theme (3927) are distinct constants with distinct values,
     * so using one in place of the other reads a different attribute slot.
     */
    @StyleableRes
    public static final int View_android_focusable = 3923;

    @StyleableRes
    public static final int View_android_theme = 3924;

    @StyleableRes
    public static final int View_paddingEnd = 3925;

    @StyleableRes
    public static final int View_paddingStart = 3926;

    @StyleableRes
    public static final int View_theme = 3927;

    /**
     * ViewBackgroundHelper_ comes after the whole View_ block rather than before it. Entries are
     * grouped by prefix, the shorter prefix View sorts first, and only then are the attribute
     * names inside each group ordered.
     */
    @StyleableRes
    public static final int ViewBackgroundHelper_android_background = 3928;

    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint = 3929;

    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode = 3930;

    /**
     * ViewPager2_ holds a single entry, 3931, placed between ViewBackgroundHelper_ and
     * ViewStubCompat_ by the prefix letters 'B', 'P' and 'S'.
     */
    @StyleableRes
    public static final int ViewPager2_android_orientation = 3931;

    @StyleableRes
    public static final int ViewStubCompat_android_id = 3932;

    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId = 3933;

    @StyleableRes
    public static final int ViewStubCompat_android_layout = 3934;

    /**
     * WaveSwipeHeader_ supplies four entries, 3935 to 3938, and is the last uppercase prefix
     * before the lowercase ucrop_ groups.
     */
    @StyleableRes
    public static final int WaveSwipeHeader_wshAccentColor = 3935;

    @StyleableRes
    public static final int WaveSwipeHeader_wshPrimaryColor = 3936;

    @StyleableRes
    public static final int WaveSwipeHeader_wshShadowColor = 3937;

    @StyleableRes
    public static final int WaveSwipeHeader_wshShadowRadius = 3938;

    /**
     * The lowercase ucrop_ prefixes sort after every uppercase prefix because lowercase letters
     * have higher character codes. AspectRatioTextView's three entries (3939–3941) precede
     * UCropView's because 'A' sorts before 'U'.
     */
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 3939;

    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 3940;

    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 3941;

    @StyleableRes
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 3942;

    @StyleableRes
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 3943;

    /**
     * Both the group prefix ucrop_UCropView and attribute parts such as ucrop_circle_dimmed_layer
     * contain underscores. A name therefore cannot be split into group and attribute at the first
     * or last underscore alone.
     */
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 3944;

    @StyleableRes
    public static final int ucrop_UCropView_ucrop_dimmed_color = 3945;

    @StyleableRes
    public static final int ucrop_UCropView_ucrop_frame_color = 3946;

    @StyleableRes
    public static final int ucrop_UCropView_ucrop_frame_stroke_size = 3947;

    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_color = 3948;

    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_column_count = 3949;

    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_row_count = 3950;

    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_stroke_size = 3951;

    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_frame = 3952;

    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_grid = 3953;

    /**
     * At 3954 this is the highest styleable value shown, thirteen UCropView entries after 3942.
     */
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 3954;
  }

  /**
   * Groups 147 style identifiers numbered 2764 through 2910 in listing order with no gaps. Unlike
   * the styleable group, this listing follows plain character-code order of the full constant
   * names, which explains placements that look odd at first. For example, 'B' (66) sorts before
   * '_' (95), so Base_DialogWindowTitleBackground_AppCompat (2777) precedes
   * Base_DialogWindowTitle_AppCompat (2778).
   */
  public static final class style {
    @StyleRes
    public static final int AlertDialog_AppCompat = 2764;

    @StyleRes
    public static final int AlertDialog_AppCompat_Light = 2765;

    /**
     * AnimBottom sits between AlertDialog_AppCompat_Light and Animation_AppCompat_Dialog because
     * uppercase 'B' (66) sorts ahead of lowercase 'a' (97).
     */
    @StyleRes
    public static final int AnimBottom = 2766;

    @StyleRes
    public static final int Animation_AppCompat_Dialog = 2767;

    @StyleRes
    public static final int Animation_AppCompat_DropDownUp = 2768;

    @StyleRes
    public static final int Animation_AppCompat_Tooltip = 2769;

    /**
     * AppBaseTheme (2770) and AppTheme (2771) are, with AnimBottom, the only style names here
     * without an AppCompat segment. They fall between the Animation_ and Base_ entries by letter
     * order.
     */
    @StyleRes
    public static final int AppBaseTheme = 2770;

    @StyleRes
    public static final int AppTheme = 2771;

    @StyleRes
    public static final int Base_AlertDialog_AppCompat = 2772;

    @StyleRes
    public static final int Base_AlertDialog_AppCompat_Light = 2773;

    @StyleRes
    public static final int Base_Animation_AppCompat_Dialog = 2774;

    @StyleRes
    public static final int Base_Animation_AppCompat_DropDownUp = 2775;

    @StyleRes
    public static final int Base_Animation_AppCompat_Tooltip = 2776;

    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2777;

    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat = 2778;

    /**
     * The Base_TextAppearance_ run spans 2779 to 2826, 48 entries. Light_Widget_PopupMenu_Large
     * (2792) lands between Large_Inverse (2791) and Medium (2794) because 'La' sorts before 'Li',
     * which sorts before 'M'.
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat = 2779;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body1 = 2780;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body2 = 2781;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Button = 2782;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Caption = 2783;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display1 = 2784;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display2 = 2785;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display3 = 2786;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display4 = 2787;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Headline = 2788;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Inverse = 2789;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large = 2790;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2791;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2792;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2793;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium = 2794;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2795;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Menu = 2796;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2797;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2798;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2799;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small = 2800;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2801;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead = 2802;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2803;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title = 2804;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2805;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2806;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2807;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2808;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2809;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2810;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2811;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2812;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2813;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2814;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2815;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2816;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2817;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2818;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2819;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2820;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2821;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2822;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2823;

    /**
     * Base_TextAppearance_Widget_ entries follow every Base_TextAppearance_AppCompat_ entry
     * because the first differing letters are 'A' and 'W'. This holds even though many AppCompat
     * names also contain Widget further along.
     */
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2824;

    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2825;

    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2826;

    /**
     * Base_ThemeOverlay_ entries (2827–2833) precede Base_Theme_ entries (from 2834) because 'O'
     * (79) sorts before '_' (95).
     */
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat = 2827;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2828;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2829;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2830;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2831;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2832;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Light = 2833;

    @StyleRes
    public static final int Base_Theme_AppCompat = 2834;

    @StyleRes
    public static final int Base_Theme_AppCompat_CompactMenu = 2835;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog = 2836;

    /**
     * DialogWhenLarge (2837) falls between Dialog (2836) and Dialog_Alert (2838). A name that is a
     * prefix of another sorts first, and 'W' (87) precedes '_' (95).
     */
    @StyleRes
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2837;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2838;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2839;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2840;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light = 2841;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2842;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog = 2843;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2844;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2845;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2846;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2847;

    /**
     * Version-tagged names are ordered by characters, not numerically: V11, V12, V21, V22, V23,
     * V26, V28, then V7. As a result, Base_V7_ThemeOverlay_AppCompat_Dialog gets 2867, right after
     * Base_V28_Theme_AppCompat_Light at 2866.
     */
    @StyleRes
    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 2848;

    @StyleRes
    public static final int Base_V11_Theme_AppCompat_Dialog = 2849;

    @StyleRes
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2850;

    @StyleRes
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2851;

    @StyleRes
    public static final int Base_V12_Widget_AppCompat_EditText = 2852;

    @StyleRes
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2853;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat = 2854;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Dialog = 2855;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light = 2856;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2857;

    @StyleRes
    public static final int Base_V22_Theme_AppCompat = 2858;

    @StyleRes
    public static final int Base_V22_Theme_AppCompat_Light = 2859;

    @StyleRes
    public static final int Base_V23_Theme_AppCompat = 2860;

    @StyleRes
    public static final int Base_V23_Theme_AppCompat_Light = 2861;

    @StyleRes
    public static final int Base_V26_Theme_AppCompat = 2862;

    @StyleRes
    public static final int Base_V26_Theme_AppCompat_Light = 2863;

    @StyleRes
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2864;

    @StyleRes
    public static final int Base_V28_Theme_AppCompat = 2865;

    @StyleRes
    public static final int Base_V28_Theme_AppCompat_Light = 2866;

    @StyleRes
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2867;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat = 2868;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Dialog = 2869;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light = 2870;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2871;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2872;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_EditText = 2873;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2874;

    /**
     * The Base_Widget_AppCompat_ run begins at 2875 and reaches the last value shown, 2910.
     * ActionBar and its _Solid, _TabBar, _TabText and _TabView variants (2875–2879) precede
     * ActionButton (2880) because, after the shared ActionB, 'a' sorts ahead of 'u'.
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar = 2875;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2876;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2877;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2878;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2879;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton = 2880;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2881;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2882;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionMode = 2883;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2884;

    @StyleRes
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2885;

    /**
     * Button (2886), ButtonBar (2887) and ButtonBar_AlertDialog (2888) precede Button_Borderless
     * (2889). The bare prefix comes first, and 'B' (66) sorts before '_' (95).
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_Button = 2886;

    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar = 2887;

    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2888;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless = 2889;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2890;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2891;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Colored = 2892;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Small = 2893;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2894;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2895;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2896;

    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2897;

    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2898;

    @StyleRes
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2899;

    @StyleRes
    public static final int Base_Widget_AppCompat_EditText = 2900;

    @StyleRes
    public static final int Base_Widget_AppCompat_ImageButton = 2901;

    /**
     * The Light_ entries (2902–2909) parallel several earlier ActionBar and PopupMenu names but
     * are separate constants. Choosing Base_Widget_AppCompat_Light_ActionBar passes 2902 rather
     * than the 2875 of Base_Widget_AppCompat_ActionBar.
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2902;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2903;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2904;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2905;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2906;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2907;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2908;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2909;

    /**
     * At 2910 this is the highest style value shown. It follows the Light_ run because, after the
     * shared Li, 'g' (103) sorts before 's' (115).
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ListMenuView = 2910;
  }
}

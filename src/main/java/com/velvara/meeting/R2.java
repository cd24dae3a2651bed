/*
 * Holds integer identifiers for styleable attribute indices and styles, grouped in two nested
 * classes so callers write R2.styleable.X or R2.style.X. Every field is a public static final int
 * set from a literal, so each is a compile-time constant that the Java compiler copies into any
 * class reading it; such classes keep the old value until they are recompiled. Being constants,
 * the fields can also serve as annotation arguments or switch labels. Within each nested class the
 * values rise by one per entry in listing order, and the two ranges, 2764 to 2910 and 3875 to
 * 3954, do not overlap. There are no methods, no mutable state and no call order to respect.
 * Below, style goes on at 2911 to 3137, then come the nested classes dimen, drawable, id,
 * integer, layout, menu and string.
 */
package com.velvara.meeting;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.StringRes;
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
        // 2965 to 3137, then 2911 to 2964.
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

  /**
   * Holds the single dimension handle. Because the value is a literal constant, a class compiled
   * against it keeps 747 inlined until that class is itself recompiled, so editing the number here
   * alone does not reach code that was already built.
   */
  public static final class dimen {
    /**
     * DimenRes lets lint flag this int when it is passed to a parameter declared DrawableRes or
     * IdRes; the Java compiler itself accepts any int in those places, so the annotation is the
     * only check on mixing kinds.
     */
    @DimenRes
    public static final int abc_action_bar_content_inset_material = 747;
  }

  /**
   * Drawable handles run from 1135 to 1383 with no gaps, one per field, which gives 1383 - 1135 +
   * 1 = 249 entries. The names are in ASCII order and each value is one above the previous, so a
   * name inserted in order would shift every later value by one. Any switch or annotation compiled
   * against the old numbers would then need rebuilding.
   */
  public static final class drawable {
    /**
     * The abc_ names take 1135 through 1220, which is 1220 - 1135 + 1 = 86 handles. The prefix is
     * only part of each field name and forms no separate group in the code, so callers must use
     * the full name.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 1135;
    @DrawableRes
    public static final int abc_action_bar_item_background_material = 1136;
    @DrawableRes
    public static final int abc_btn_borderless_material = 1137;
    @DrawableRes
    public static final int abc_btn_check_material = 1138;
    @DrawableRes
    public static final int abc_btn_check_material_anim = 1139;
    /**
     * The numeric suffixes belong to the names only: _000 holds 1140 and _015 holds 1141. Nothing
     * about 015 can be computed from the gap between the two values, so never derive a value from
     * a suffix or a suffix from a value.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 1140;
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 1141;
    @DrawableRes
    public static final int abc_btn_colored_material = 1142;
    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 1143;
    @DrawableRes
    public static final int abc_btn_radio_material = 1144;
    @DrawableRes
    public static final int abc_btn_radio_material_anim = 1145;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 1146;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 1147;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 1148;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 1149;
    @DrawableRes
    public static final int abc_cab_background_internal_bg = 1150;
    @DrawableRes
    public static final int abc_cab_background_top_material = 1151;
    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 1152;
    @DrawableRes
    public static final int abc_control_background_material = 1153;
    @DrawableRes
    public static final int abc_dialog_material_background = 1154;
    @DrawableRes
    public static final int abc_edit_text_material = 1155;
    @DrawableRes
    public static final int abc_ic_ab_back_material = 1156;
    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 1157;
    @DrawableRes
    public static final int abc_ic_clear_material = 1158;
    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 1159;
    @DrawableRes
    public static final int abc_ic_go_search_api_material = 1160;
    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 1161;
    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 1162;
    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 1163;
    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 1164;
    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 1165;
    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 1166;
    @DrawableRes
    public static final int abc_ic_search_api_material = 1167;
    @DrawableRes
    public static final int abc_ic_star_black_16dp = 1168;
    @DrawableRes
    public static final int abc_ic_star_black_36dp = 1169;
    @DrawableRes
    public static final int abc_ic_star_black_48dp = 1170;
    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 1171;
    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 1172;
    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 1173;
    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 1174;
    @DrawableRes
    public static final int abc_item_background_holo_dark = 1175;
    @DrawableRes
    public static final int abc_item_background_holo_light = 1176;
    @DrawableRes
    public static final int abc_list_divider_material = 1177;
    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 1178;
    @DrawableRes
    public static final int abc_list_focused_holo = 1179;
    @DrawableRes
    public static final int abc_list_longpressed_holo = 1180;
    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 1181;
    @DrawableRes
    public static final int abc_list_pressed_holo_light = 1182;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 1183;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 1184;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 1185;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 1186;
    @DrawableRes
    public static final int abc_list_selector_holo_dark = 1187;
    @DrawableRes
    public static final int abc_list_selector_holo_light = 1188;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 1189;
    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 1190;
    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 1191;
    @DrawableRes
    public static final int abc_ratingbar_material = 1192;
    @DrawableRes
    public static final int abc_ratingbar_small_material = 1193;
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 1194;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1195;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1196;
    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 1197;
    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 1198;
    @DrawableRes
    public static final int abc_seekbar_thumb_material = 1199;
    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 1200;
    @DrawableRes
    public static final int abc_seekbar_track_material = 1201;
    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 1202;
    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 1203;
    @DrawableRes
    public static final int abc_switch_thumb_material = 1204;
    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 1205;
    @DrawableRes
    public static final int abc_tab_indicator_material = 1206;
    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 1207;
    @DrawableRes
    public static final int abc_text_cursor_material = 1208;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 1209;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 1210;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 1211;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 1212;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 1213;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 1214;
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 1215;
    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 1216;
    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 1217;
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 1218;
    @DrawableRes
    public static final int abc_textfield_search_material = 1219;
    /**
     * abc_vector_test at 1220 is the last abc_ entry; the next field continues at 1221 without a
     * break.
     */
    @DrawableRes
    public static final int abc_vector_test = 1220;
    /**
     * From here the names drop the abc_ prefix, but the values carry on from 1221. The ordering is
     * therefore by name alone and not by prefix group, and no range boundary marks where one group
     * ends.
     */
    @DrawableRes
    public static final int add_auth_input = 1221;
    @DrawableRes
    public static final int add_auth_left = 1222;
    @DrawableRes
    public static final int add_auth_right = 1223;
    @DrawableRes
    public static final int add_auth_sex_border = 1224;
    @DrawableRes
    public static final int agreement_whtite_bg = 1225;
    @DrawableRes
    public static final int auth_forum_host_btn = 1226;
    @DrawableRes
    public static final int auth_guests_btn = 1227;
    @DrawableRes
    public static final int auth_host_btn = 1228;
    @DrawableRes
    public static final int auth_manager_btn = 1229;
    @DrawableRes
    public static final int auth_red_btn = 1230;
    @DrawableRes
    public static final int auth_white_btn = 1231;
    /**
     * bg_toast (1232) and toast_bg (1361) are separate constants with different values. Swapping
     * one for the other still compiles and passes the lint kind check, because both are
     * DrawableRes.
     */
    @DrawableRes
    public static final int bg_toast = 1232;
    @DrawableRes
    public static final int blue_btn_bg = 1233;
    @DrawableRes
    public static final int bottom_line_bg = 1234;
    @DrawableRes
    public static final int brvah_sample_footer_loading = 1235;
    @DrawableRes
    public static final int brvah_sample_footer_loading_progress = 1236;
    @DrawableRes
    public static final int btn_back_selector = 1237;
    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 1238;
    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1239;
    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 1240;
    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1241;
    @DrawableRes
    public static final int btn_foreground_selector = 1242;
    @DrawableRes
    public static final int btn_green_shape = 1243;
    @DrawableRes
    public static final int btn_radio_off_mtrl = 1244;
    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 1245;
    @DrawableRes
    public static final int btn_radio_on_mtrl = 1246;
    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 1247;
    @DrawableRes
    public static final int chat_bg_blue = 1248;
    @DrawableRes
    public static final int chat_bg_white = 1249;
    @DrawableRes
    public static final int chat_del_msg_bg = 1250;
    @DrawableRes
    public static final int dialog_bg = 1251;
    @DrawableRes
    public static final int dialog_loading = 1252;
    /**
     * The six exo_controls_ handles, 1253 to 1258, sit in name order: fastforward, next, pause,
     * play, previous, rewind. Code that steps from one to another by adding one to a value would
     * walk them alphabetically, not in any other sequence.
     */
    @DrawableRes
    public static final int exo_controls_fastforward = 1253;
    @DrawableRes
    public static final int exo_controls_next = 1254;
    @DrawableRes
    public static final int exo_controls_pause = 1255;
    @DrawableRes
    public static final int exo_controls_play = 1256;
    @DrawableRes
    public static final int exo_controls_previous = 1257;
    @DrawableRes
    public static final int exo_controls_rewind = 1258;
    @DrawableRes
    public static final int exo_edit_mode_logo = 1259;
    @DrawableRes
    public static final int fill_switch_bg = 1260;
    @DrawableRes
    public static final int folder_bg = 1261;
    @DrawableRes
    public static final int guest_search_bg = 1262;
    @DrawableRes
    public static final int home_bottom_bg = 1263;
    @DrawableRes
    public static final int home_input_layout_bg = 1264;
    @DrawableRes
    public static final int ic_directions_car_black_24dp = 1265;
    @DrawableRes
    public static final int ic_launcher_background = 1266;
    @DrawableRes
    public static final int icon_tag_share = 1267;
    @DrawableRes
    public static final int image_crop_btn_background = 1268;
    @DrawableRes
    public static final int input_layout_bg = 1269;
    @DrawableRes
    public static final int item_auth_fourm_del = 1270;
    /**
     * The jz_ names cover 1271 through 1315, which is 45 handles. Refer to each by name, since
     * adding or removing any drawable that sorts earlier would move all of these numbers.
     */
    @DrawableRes
    public static final int jz_add_volume = 1271;
    @DrawableRes
    public static final int jz_back_normal = 1272;
    @DrawableRes
    public static final int jz_back_pressed = 1273;
    @DrawableRes
    public static final int jz_back_tiny_normal = 1274;
    @DrawableRes
    public static final int jz_back_tiny_pressed = 1275;
    @DrawableRes
    public static final int jz_backward_icon = 1276;
    /**
     * The level suffixes sort as text, not as numbers. _10 is 1277, _100 is 1278 and _30 is 1279,
     * so 100 falls between 10 and 30. A level cannot be found by arithmetic on these values: 1277
     * + 2 lands on _30, not on the next larger level.
     */
    @DrawableRes
    public static final int jz_battery_level_10 = 1277;
    @DrawableRes
    public static final int jz_battery_level_100 = 1278;
    @DrawableRes
    public static final int jz_battery_level_30 = 1279;
    @DrawableRes
    public static final int jz_battery_level_50 = 1280;
    @DrawableRes
    public static final int jz_battery_level_70 = 1281;
    @DrawableRes
    public static final int jz_battery_level_90 = 1282;
    @DrawableRes
    public static final int jz_bottom_bg = 1283;
    @DrawableRes
    public static final int jz_bottom_progress = 1284;
    @DrawableRes
    public static final int jz_bottom_seek_progress = 1285;
    @DrawableRes
    public static final int jz_bottom_seek_thumb = 1286;
    @DrawableRes
    public static final int jz_brightness_video = 1287;
    @DrawableRes
    public static final int jz_clarity_popwindow_bg = 1288;
    @DrawableRes
    public static final int jz_click_back_selector = 1289;
    @DrawableRes
    public static final int jz_click_back_tiny_selector = 1290;
    @DrawableRes
    public static final int jz_click_pause_selector = 1291;
    @DrawableRes
    public static final int jz_click_play_selector = 1292;
    @DrawableRes
    public static final int jz_click_replay_selector = 1293;
    @DrawableRes
    public static final int jz_click_share_selector = 1294;
    @DrawableRes
    public static final int jz_close_volume = 1295;
    @DrawableRes
    public static final int jz_dialog_progress = 1296;
    @DrawableRes
    public static final int jz_dialog_progress_bg = 1297;
    @DrawableRes
    public static final int jz_enlarge = 1298;
    @DrawableRes
    public static final int jz_forward_icon = 1299;
    @DrawableRes
    public static final int jz_loading = 1300;
    @DrawableRes
    public static final int jz_loading_bg = 1301;
    @DrawableRes
    public static final int jz_pause_normal = 1302;
    @DrawableRes
    public static final int jz_pause_pressed = 1303;
    @DrawableRes
    public static final int jz_play_normal = 1304;
    @DrawableRes
    public static final int jz_play_pressed = 1305;
    @DrawableRes
    public static final int jz_restart_normal = 1306;
    @DrawableRes
    public static final int jz_restart_pressed = 1307;
    @DrawableRes
    public static final int jz_seek_thumb_normal = 1308;
    @DrawableRes
    public static final int jz_seek_thumb_pressed = 1309;
    @DrawableRes
    public static final int jz_share_normal = 1310;
    @DrawableRes
    public static final int jz_share_pressed = 1311;
    @DrawableRes
    public static final int jz_shrink = 1312;
    @DrawableRes
    public static final int jz_title_bg = 1313;
    @DrawableRes
    public static final int jz_volume_icon = 1314;
    @DrawableRes
    public static final int jz_volume_progress_bg = 1315;
    @DrawableRes
    public static final int loading_bg = 1316;
    @DrawableRes
    public static final int manager_setting_center = 1317;
    @DrawableRes
    public static final int manager_setting_left = 1318;
    @DrawableRes
    public static final int manager_setting_right = 1319;
    @DrawableRes
    public static final int manager_setting_tab_border = 1320;
    @DrawableRes
    public static final int manager_tab_text = 1321;
    @DrawableRes
    public static final int note_search_bg = 1322;
    @DrawableRes
    public static final int notification_action_background = 1323;
    @DrawableRes
    public static final int notification_bg = 1324;
    @DrawableRes
    public static final int notification_bg_low = 1325;
    @DrawableRes
    public static final int notification_bg_low_normal = 1326;
    @DrawableRes
    public static final int notification_bg_low_pressed = 1327;
    @DrawableRes
    public static final int notification_bg_normal = 1328;
    @DrawableRes
    public static final int notification_bg_normal_pressed = 1329;
    @DrawableRes
    public static final int notification_icon_background = 1330;
    @DrawableRes
    public static final int notification_template_icon_bg = 1331;
    @DrawableRes
    public static final int notification_template_icon_low_bg = 1332;
    @DrawableRes
    public static final int notification_tile_bg = 1333;
    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 1334;
    @DrawableRes
    public static final int red_btn_bg = 1335;
    @DrawableRes
    public static final int retry_bg = 1336;
    @DrawableRes
    public static final int select_bg = 1337;
    @DrawableRes
    public static final int selector_check = 1338;
    @DrawableRes
    public static final int selector_mike_switch = 1339;
    @DrawableRes
    public static final int selector_text_bg = 1340;
    @DrawableRes
    public static final int shadow_bottom = 1341;
    @DrawableRes
    public static final int shadow_left = 1342;
    @DrawableRes
    public static final int shadow_right = 1343;
    @DrawableRes
    public static final int shape_apply_enter_bg = 1344;
    @DrawableRes
    public static final int shape_apply_enter_btn_green = 1345;
    @DrawableRes
    public static final int shape_apply_enter_btn_red = 1346;
    @DrawableRes
    public static final int shape_dialog_tips_bg = 1347;
    @DrawableRes
    public static final int shape_enter_blue = 1348;
    @DrawableRes
    public static final int shape_enter_red_border = 1349;
    @DrawableRes
    public static final int shape_enter_white_border = 1350;
    @DrawableRes
    public static final int shape_letter_gray_item_bg = 1351;
    @DrawableRes
    public static final int shape_letter_white_item_bg = 1352;
    @DrawableRes
    public static final int shape_point_none = 1353;
    @DrawableRes
    public static final int shape_point_normal = 1354;
    @DrawableRes
    public static final int shape_point_select = 1355;
    @DrawableRes
    public static final int shape_red_tips_bg = 1356;
    @DrawableRes
    public static final int shape_room_enter_blue = 1357;
    @DrawableRes
    public static final int shape_room_setting = 1358;
    @DrawableRes
    public static final int shape_shadow = 1359;
    @DrawableRes
    public static final int table_index_bg = 1360;
    /**
     * toast_bg at 1361 is unrelated to bg_toast at 1232 despite sharing both words; only the field
     * name decides which handle a caller gets.
     */
    @DrawableRes
    public static final int toast_bg = 1361;
    @DrawableRes
    public static final int tooltip_frame_dark = 1362;
    @DrawableRes
    public static final int tooltip_frame_light = 1363;
    /**
     * The ucrop_ drawables take 1364 to 1382, which is 19 handles. The same prefix reappears among
     * the ids, and a bare name such as ucrop exists only in the id class, so R2.drawable.ucrop
     * would not compile.
     */
    @DrawableRes
    public static final int ucrop_crop = 1364;
    @DrawableRes
    public static final int ucrop_ic_angle = 1365;
    @DrawableRes
    public static final int ucrop_ic_crop = 1366;
    @DrawableRes
    public static final int ucrop_ic_crop_unselected = 1367;
    @DrawableRes
    public static final int ucrop_ic_cross = 1368;
    @DrawableRes
    public static final int ucrop_ic_done = 1369;
    @DrawableRes
    public static final int ucrop_ic_next = 1370;
    @DrawableRes
    public static final int ucrop_ic_reset = 1371;
    @DrawableRes
    public static final int ucrop_ic_rotate = 1372;
    @DrawableRes
    public static final int ucrop_ic_rotate_unselected = 1373;
    @DrawableRes
    public static final int ucrop_ic_scale = 1374;
    @DrawableRes
    public static final int ucrop_ic_scale_unselected = 1375;
    @DrawableRes
    public static final int ucrop_rotate = 1376;
    @DrawableRes
    public static final int ucrop_scale = 1377;
    @DrawableRes
    public static final int ucrop_shadow_upside = 1378;
    @DrawableRes
    public static final int ucrop_vector_ic_crop = 1379;
    @DrawableRes
    public static final int ucrop_vector_loader = 1380;
    @DrawableRes
    public static final int ucrop_vector_loader_animated = 1381;
    @DrawableRes
    public static final int ucrop_wrapper_controls_shape = 1382;
    @DrawableRes
    public static final int unread_bg = 1383;
  }

    public static final class id {

        /**
         * The four BaseQuickAdapter_ ids take 1384 to 1387, in the name order databinding,
         * dragging, swiping, viewholder.
         */
        @IdRes
        public static final int BaseQuickAdapter_databinding_support = 1384;
        @IdRes
        public static final int BaseQuickAdapter_dragging_support = 1385;
        @IdRes
        public static final int BaseQuickAdapter_swiping_support = 1386;
        @IdRes
        public static final int BaseQuickAdapter_viewholder_support = 1387;
        @IdRes
        public static final int FixedBehind = 1388;
        @IdRes
        public static final int FixedFront = 1389;
        // Ids the code binds with ButterKnife that had no value: placeholders in the 1390 to 2107 gap.
        @IdRes public static final int allPermits = 1390;
        @IdRes public static final int applausePermits = 1391;
        @IdRes public static final int back = 1392;
        @IdRes public static final int ceremonyPermits = 1393;
        @IdRes public static final int ceremonyPermitsLayout = 1394;
        @IdRes public static final int changeModePermits = 1395;
        @IdRes public static final int content = 1396;
        @IdRes public static final int forbiddenPermits = 1397;
        @IdRes public static final int handPermits = 1398;
        @IdRes public static final int ll_search = 1399;
        @IdRes public static final int lockPermits = 1400;
        @IdRes public static final int mikePermits = 1401;
        @IdRes public static final int movePermits = 1402;
        @IdRes public static final int musicPermits = 1403;
        @IdRes public static final int rv_contact = 1404;
        @IdRes public static final int rv_hands = 1405;
        @IdRes public static final int screenePermits = 1406;
        @IdRes public static final int sendMsg = 1407;
        @IdRes public static final int slideRightsPermits = 1408;
        @IdRes public static final int slideRightsPermitsLayout = 1409;
        @IdRes public static final int startEndPermits = 1410;
        @IdRes public static final int submit = 1411;
        @IdRes public static final int title = 1412;
        @IdRes public static final int tv_down = 1413;
  /**
   * View id handles run from 2108 to 2148, which is 41 entries in ASCII name order. Upper case
   * sorts before underscore, and underscore before lower case. That is why uCropView (2111)
   * precedes ucrop (2112), and webView (2139) precedes web_backimgbutton (2140).
   */
    /**
     * IdRes lets lint reject this value where a drawable or dimen handle is expected. As a
     * constant expression it is also valid as a case label in a switch over ints. Because all id
     * values here differ, a switch listing several of them has no duplicate labels.
     */
    @IdRes
    public static final int tv_time = 2108;
    @IdRes
    public static final int tv_title = 2109;
    @IdRes
    public static final int tv_volume = 2110;
    @IdRes
    public static final int uCropView = 2111;
    @IdRes
    public static final int ucrop = 2112;
    @IdRes
    public static final int ucrop_frame = 2113;
    @IdRes
    public static final int ucrop_photobox = 2114;
    @IdRes
    public static final int unchecked = 2115;
    @IdRes
    public static final int uniform = 2116;
    @IdRes
    public static final int up = 2117;
    /**
     * The upload names run from 2118 to 2125 and differ only after their shared stem. Case is
     * significant: uploadBg and uploadImage are distinct fields, and a spelling that differs only
     * in case names a different field or none at all.
     */
    @IdRes
    public static final int upload = 2118;
    @IdRes
    public static final int uploadBg = 2119;
    @IdRes
    public static final int uploadContentMain = 2120;
    @IdRes
    public static final int uploadGuestInfo = 2121;
    @IdRes
    public static final int uploadImage = 2122;
    @IdRes
    public static final int uploadImagePermits = 2123;
    @IdRes
    public static final int uploadInfoImage = 2124;
    @IdRes
    public static final int uploadVideoPermits = 2125;
    @IdRes
    public static final int userBtnEnter = 2126;
    /**
     * v_line, v_line_0 and v_line_options hold 2127, 2128 and 2129. The 0 in v_line_0 is part of
     * the name and not an index. v_line + 1 equals v_line_0 only because the names happen to sort
     * next to each other.
     */
    @IdRes
    public static final int v_line = 2127;
    @IdRes
    public static final int v_line_0 = 2128;
    @IdRes
    public static final int v_line_options = 2129;
    @IdRes
    public static final int video_current_time = 2130;
    @IdRes
    public static final int video_item = 2131;
    @IdRes
    public static final int video_quality_wrapper_area = 2132;
    @IdRes
    public static final int view = 2133;
    @IdRes
    public static final int view_line = 2134;
    @IdRes
    public static final int view_overlay = 2135;
    @IdRes
    public static final int volume_image_tip = 2136;
    @IdRes
    public static final int volume_progressbar = 2137;
    @IdRes
    public static final int vp_image = 2138;
    @IdRes
    public static final int webView = 2139;
    @IdRes
    public static final int web_backimgbutton = 2140;
    /**
     * weba_relative (2141) and webb_relative (2142) differ by one letter and by one unit. The
     * compiler cannot catch a mix-up between them because both are IdRes ints, so a wrong choice
     * only shows up when the wrong view is looked up.
     */
    @IdRes
    public static final int weba_relative = 2141;
    @IdRes
    public static final int webb_relative = 2142;
    /**
     * wrap (2143) and wrap_content (2144) are separate ids. Matching on a shared prefix or
     * truncating a name would select the wrong constant.
     */
    @IdRes
    public static final int wrap = 2143;
    @IdRes
    public static final int wrap_content = 2144;
    @IdRes
    public static final int wrapper_controls = 2145;
    @IdRes
    public static final int wrapper_reset_rotate = 2146;
    @IdRes
    public static final int wrapper_rotate_by_angle = 2147;
    /**
     * wrapper_states ends the id run at 2148. If the one-step pattern is kept, a name sorting
     * after it would take 2149, while a name sorting earlier would push this and every later id up
     * by one. Every class inlining the old numbers would then need recompiling.
     */
    @IdRes
    public static final int wrapper_states = 2148;
    }
    /**
     * Six identifiers of integer resources, 2149 to 2154. The layout group continues directly at
     * 2155, so the two ranges meet with no gap. Each field holds the resource's identifier, not
     * the configured number itself.
     */
    public static final class integer {
        /**
         * abc_config_activityDefaultDur is 2149 and abc_config_activityShortDur is 2150. Neither
         * number is a duration: reading 2149 as milliseconds would be wrong, and the real integer
         * has to be looked up from resources by this id.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2149;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2150;
        /**
         * cancel_button_image_alpha is the identifier 2151, not an alpha. Used directly as one, it
         * would fall far outside both a 0 to 255 range and a 0 to 1 range.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 2151;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2152;
        /**
         * status_bar_notification_info_maxnum (2153) is likewise a reference, and the maximum it
         * names lives in the resource, not in this field.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2153;
        /**
         * The last integer identifier, 2154. The next free value, 2155, goes to the first layout.
         */
        @IntegerRes
        public static final int ucrop_progress_loading_anim_time = 2154;
    }
    public static final class layout {
        /**
         * The abc_ layouts take the first 29 values, 2155 to 2183 (2183 − 2155 + 1 = 29).
         * activity_apply_room follows at 2184.
         */
        @LayoutRes
        public static final int abc_action_bar_title_item = 2155;
        @LayoutRes
        public static final int abc_action_bar_up_container = 2156;
        @LayoutRes
        public static final int abc_action_bar_view_list_nav_layout = 2157;
        @LayoutRes
        public static final int abc_action_menu_item_layout = 2158;
        @LayoutRes
        public static final int abc_action_menu_layout = 2159;
        @LayoutRes
        public static final int abc_action_mode_bar = 2160;
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 2161;
        @LayoutRes
        public static final int abc_activity_chooser_view = 2162;
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 2163;
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 2164;
        @LayoutRes
        public static final int abc_alert_dialog_material = 2165;
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 2166;
        @LayoutRes
        public static final int abc_cascading_menu_item_layout = 2167;
        @LayoutRes
        public static final int abc_dialog_title_material = 2168;
        @LayoutRes
        public static final int abc_expanded_menu_layout = 2169;
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 2170;
        @LayoutRes
        public static final int abc_list_menu_item_icon = 2171;
        @LayoutRes
        public static final int abc_list_menu_item_layout = 2172;
        @LayoutRes
        public static final int abc_list_menu_item_radio = 2173;
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 2174;
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 2175;
        @LayoutRes
        public static final int abc_screen_content_include = 2176;
        @LayoutRes
        public static final int abc_screen_simple = 2177;
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 2178;
        @LayoutRes
        public static final int abc_screen_toolbar = 2179;
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 2180;
        @LayoutRes
        public static final int abc_search_view = 2181;
        @LayoutRes
        public static final int abc_select_dialog_material = 2182;
        @LayoutRes
        public static final int abc_tooltip = 2183;
        /**
         * The activity_ layouts run from 2184 here to 2227 at activity_web_3d, which is 44 entries
         * (2227 − 2184 + 1).
         */
        @LayoutRes
        public static final int activity_apply_room = 2184;
        @LayoutRes
        public static final int activity_auth = 2185;
        @LayoutRes
        public static final int activity_base = 2186;
        @LayoutRes
        public static final int activity_camera_preview_3d = 2187;
        @LayoutRes
        public static final int activity_clip_image_3d = 2188;
        @LayoutRes
        public static final int activity_clip_image_pic3d = 2189;
        @LayoutRes
        public static final int activity_crop_3d = 2190;
        @LayoutRes
        public static final int activity_image_3d = 2191;
        @LayoutRes
        public static final int activity_image_crop = 2192;
        @LayoutRes
        public static final int activity_image_select_pic3d = 2193;
        @LayoutRes
        public static final int activity_live_manager = 2194;
        @LayoutRes
        public static final int activity_manager = 2195;
        @LayoutRes
        public static final int activity_manager_group = 2196;
        @LayoutRes
        public static final int activity_manager_group_info = 2197;
        @LayoutRes
        public static final int activity_manager_metting_name = 2198;
        @LayoutRes
        public static final int activity_manager_order = 2199;
        @LayoutRes
        public static final int activity_manager_personal = 2200;
        @LayoutRes
        public static final int activity_manager_setting_info = 2201;
        @LayoutRes
        public static final int activity_manager_style = 2202;
        @LayoutRes
        public static final int activity_metting_serch = 2203;
        @LayoutRes
        public static final int activity_mike_manager = 2204;
        @LayoutRes
        public static final int activity_music_manager = 2205;
        @LayoutRes
        public static final int activity_note = 2206;
        @LayoutRes
        public static final int activity_preview_pic3d = 2207;
        @LayoutRes
        public static final int activity_raised_hands = 2208;
        @LayoutRes
        public static final int activity_room_setting_admin = 2209;
        @LayoutRes
        public static final int activity_room_setting_permission = 2210;
        @LayoutRes
        public static final int activity_seat_arrange = 2211;
        @LayoutRes
        public static final int activity_select_group = 2212;
        @LayoutRes
        public static final int activity_setting_permission_info = 2213;
        /**
         * activity_table_group (2214) comes before activity_table_group_50 (2215) because the
         * shorter name is a prefix of the longer and sorts first.
         */
        @LayoutRes
        public static final int activity_table_group = 2214;
        @LayoutRes
        public static final int activity_table_group_50 = 2215;
        /**
         * The activity_table_tag_ suffixes are ordered as text, not as numbers: _10 is 2216, _100
         * is 2217, _150 is 2218, _200 is 2219, _25 is 2220, _50 is 2221 and _500 is 2222. A larger
         * suffix therefore does not imply a larger value, since _25 gets 2220, above the 2219 of
         * _200.
         */
        @LayoutRes
        public static final int activity_table_tag_10 = 2216;
        @LayoutRes
        public static final int activity_table_tag_100 = 2217;
        @LayoutRes
        public static final int activity_table_tag_150 = 2218;
        @LayoutRes
        public static final int activity_table_tag_200 = 2219;
        @LayoutRes
        public static final int activity_table_tag_25 = 2220;
        @LayoutRes
        public static final int activity_table_tag_50 = 2221;
        @LayoutRes
        public static final int activity_table_tag_500 = 2222;
        @LayoutRes
        public static final int activity_temp = 2223;
        @LayoutRes
        public static final int activity_upload_auth_info = 2224;
        @LayoutRes
        public static final int activity_upload_big_bg = 2225;
        @LayoutRes
        public static final int activity_video_preview_3d = 2226;
        @LayoutRes
        public static final int activity_web_3d = 2227;
        /**
         * The three adapter_ layouts take 2228 to 2230, and the pic3d variant with take in its
         * name sorts after the plain item one.
         */
        @LayoutRes
        public static final int adapter_folder_pic3d = 2228;
        @LayoutRes
        public static final int adapter_images_item_pic3d = 2229;
        @LayoutRes
        public static final int adapter_images_item_take_pic3d = 2230;
        @LayoutRes
        public static final int big_image_pop = 2231;
        @LayoutRes
        public static final int brvah_quick_view_load_more = 2232;
        @LayoutRes
        public static final int custom_dialog = 2233;
        /**
         * The dialog_ layouts span 2234 to 2243, ten entries (2243 − 2234 + 1). Their names sort
         * by character code, so add_auth comes before add_guest, which comes before loading.
         */
        @LayoutRes
        public static final int dialog_add_auth_exiit = 2234;
        @LayoutRes
        public static final int dialog_add_auth_first = 2235;
        @LayoutRes
        public static final int dialog_add_auth_unexiit = 2236;
        @LayoutRes
        public static final int dialog_add_guest_exit = 2237;
        @LayoutRes
        public static final int dialog_add_guest_info = 2238;
        @LayoutRes
        public static final int dialog_add_guest_unexit = 2239;
        @LayoutRes
        public static final int dialog_loading = 2240;
        @LayoutRes
        public static final int dialog_progress = 2241;
        @LayoutRes
        public static final int dialog_tips_app = 2242;
        @LayoutRes
        public static final int dialog_update_guest_info = 2243;
        /**
         * The two exo_ layouts are 2244 and 2245, with playback_control_view before
         * simple_player_view because p precedes s.
         */
        @LayoutRes
        public static final int exo_playback_control_view = 2244;
        @LayoutRes
        public static final int exo_simple_player_view = 2245;
        /**
         * The fragment_ layouts fill 2246 to 2250, five entries, and guest_seat_preview follows at
         * 2251.
         */
        @LayoutRes
        public static final int fragment_auth_fourm = 2246;
        @LayoutRes
        public static final int fragment_guset_setting = 2247;
        @LayoutRes
        public static final int fragment_item_room = 2248;
        @LayoutRes
        public static final int fragment_room = 2249;
        @LayoutRes
        public static final int fragment_seat_config = 2250;
        @LayoutRes
        public static final int guest_seat_preview = 2251;
        @LayoutRes
        public static final int iinput_msg_dialog = 2252;
        /**
         * The item_ layouts run from 2253 here to 2273 at item_table_tag_150, 21 entries (2273 −
         * 2253 + 1).
         */
        @LayoutRes
        public static final int item_auth_fourm = 2253;
        @LayoutRes
        public static final int item_auth_manager = 2254;
        @LayoutRes
        public static final int item_guest_preview = 2255;
        @LayoutRes
        public static final int item_guest_setting = 2256;
        @LayoutRes
        public static final int item_letter = 2257;
        @LayoutRes
        public static final int item_manager_group = 2258;
        @LayoutRes
        public static final int item_manager_style = 2259;
        @LayoutRes
        public static final int item_music = 2260;
        @LayoutRes
        public static final int item_note = 2261;
        @LayoutRes
        public static final int item_room_contact = 2262;
        @LayoutRes
        public static final int item_seat_arrange = 2263;
        @LayoutRes
        public static final int item_seat_select = 2264;
        @LayoutRes
        public static final int item_seat_setting = 2265;
        @LayoutRes
        public static final int item_select = 2266;
        @LayoutRes
        public static final int item_select_group = 2267;
        @LayoutRes
        public static final int item_select_guest = 2268;
        @LayoutRes
        public static final int item_setting_admin_person = 2269;
        @LayoutRes
        public static final int item_setting_permission = 2270;
        @LayoutRes
        public static final int item_settng_adamin_select = 2271;
        @LayoutRes
        public static final int item_table_group = 2272;
        @LayoutRes
        public static final int item_table_tag_150 = 2273;
        /**
         * The six jz_ layouts take 2274 to 2279. The three jz_dialog_ names come first, then the
         * jz_layout_ ones.
         */
        @LayoutRes
        public static final int jz_dialog_brightness = 2274;
        @LayoutRes
        public static final int jz_dialog_progress = 2275;
        @LayoutRes
        public static final int jz_dialog_volume = 2276;
        @LayoutRes
        public static final int jz_layout_clarity = 2277;
        @LayoutRes
        public static final int jz_layout_clarity_item = 2278;
        @LayoutRes
        public static final int jz_layout_std = 2279;
        @LayoutRes
        public static final int layout_placard = 2280;
        @LayoutRes
        public static final int layout_toolbar = 2281;
        @LayoutRes
        public static final int metting_layout_test = 2282;
        @LayoutRes
        public static final int metting_password = 2283;
        @LayoutRes
        public static final int more_pop_complaint = 2284;
        /**
         * The notification_ layouts span 2285 to 2299, 15 entries (2299 − 2285 + 1). The
         * notification_template_ names start at 2289.
         */
        @LayoutRes
        public static final int notification_action = 2285;
        @LayoutRes
        public static final int notification_action_tombstone = 2286;
        @LayoutRes
        public static final int notification_media_action = 2287;
        @LayoutRes
        public static final int notification_media_cancel_action = 2288;
        @LayoutRes
        public static final int notification_template_big_media = 2289;
        @LayoutRes
        public static final int notification_template_big_media_custom = 2290;
        @LayoutRes
        public static final int notification_template_big_media_narrow = 2291;
        @LayoutRes
        public static final int notification_template_big_media_narrow_custom = 2292;
        @LayoutRes
        public static final int notification_template_custom_big = 2293;
        @LayoutRes
        public static final int notification_template_icon_group = 2294;
        @LayoutRes
        public static final int notification_template_lines_media = 2295;
        @LayoutRes
        public static final int notification_template_media = 2296;
        @LayoutRes
        public static final int notification_template_media_custom = 2297;
        @LayoutRes
        public static final int notification_template_part_chronometer = 2298;
        @LayoutRes
        public static final int notification_template_part_time = 2299;
        /**
         * pop_select (2300) comes before pop_select_item (2301) by the same prefix-first ordering
         * as other name pairs in this group.
         */
        @LayoutRes
        public static final int pop_select = 2300;
        @LayoutRes
        public static final int pop_select_item = 2301;
        @LayoutRes
        public static final int pop_tips_app = 2302;
        @LayoutRes
        public static final int room_item = 2303;
        @LayoutRes
        public static final int search_metting_item = 2304;
        @LayoutRes
        public static final int select_dialog_item_material = 2305;
        @LayoutRes
        public static final int select_dialog_multichoice_material = 2306;
        @LayoutRes
        public static final int select_dialog_singlechoice_material = 2307;
        @LayoutRes
        public static final int select_guest = 2308;
        /**
         * srl_classics_footer (2309) precedes srl_classics_header (2310) because f sorts before h.
         */
        @LayoutRes
        public static final int srl_classics_footer = 2309;
        @LayoutRes
        public static final int srl_classics_header = 2310;
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 2311;
        @LayoutRes
        public static final int swipeback_layout = 2312;
        @LayoutRes
        public static final int title_layout = 2313;
        @LayoutRes
        public static final int toast_layout = 2314;
        @LayoutRes
        public static final int tooltip = 2315;
        /**
         * The seven ucrop_ layouts take 2316 to 2322. ucrop_view at 2322 is the highest layout
         * value.
         */
        @LayoutRes
        public static final int ucrop_activity_photobox = 2316;
        @LayoutRes
        public static final int ucrop_aspect_ratio = 2317;
        @LayoutRes
        public static final int ucrop_controls = 2318;
        @LayoutRes
        public static final int ucrop_fragment_photobox = 2319;
        @LayoutRes
        public static final int ucrop_layout_rotate_wheel = 2320;
        @LayoutRes
        public static final int ucrop_layout_scale_wheel = 2321;
        /**
         * The last layout identifier. The menu group picks up at 2323.
         */
        @LayoutRes
        public static final int ucrop_view = 2322;
    }
    public static final class menu {
        /**
         * The three menu_ entries take 2323 to 2325, and ucrop_menu_activity sorts last at 2326.
         */
        @MenuRes
        public static final int menu_land_close = 2323;
        @MenuRes
        public static final int menu_more = 2324;
        @MenuRes
        public static final int menu_setting_admin_ok = 2325;
        @MenuRes
        public static final int ucrop_menu_activity = 2326;
    }
    /**
     * 137 string identifiers, 2627 through 2763 (2763 − 2627 + 1 = 137). No field in this file
     * uses 2327 to 2626, so strings begin 300 above the last menu value. Each field names text
     * held in resources and is not the text itself.
     */
    public static final class string {
        /**
         * The lowest string value here. Since values follow name order, every string field has a
         * name sorting at or after this one, up to zhuozi at 2763.
         */
        @StringRes
        public static final int permission_upload_image_content = 2627;
        @StringRes
        public static final int permission_upload_video = 2628;
        @StringRes
        public static final int permission_upload_video_content = 2629;
        @StringRes
        public static final int personal_fill_title = 2630;
        @StringRes
        public static final int play_video = 2631;
        @StringRes
        public static final int play_video_half = 2632;
        @StringRes
        public static final int please_input_account = 2633;
        @StringRes
        public static final int please_input_name = 2634;
        @StringRes
        public static final int please_input_numbeer = 2635;
        /**
         * The four pop_ strings take 2636 to 2639 in character order, which is cancel, ok, tips,
         * true. pop_ok (2637) therefore sits below pop_tips (2638).
         */
        @StringRes
        public static final int pop_cancel = 2636;
        @StringRes
        public static final int pop_ok = 2637;
        @StringRes
        public static final int pop_tips = 2638;
        @StringRes
        public static final int pop_true = 2639;
        @StringRes
        public static final int preview_effect = 2640;
        @StringRes
        public static final int recent = 2641;
        @StringRes
        public static final int replay = 2642;
        @StringRes
        public static final int reset_seat = 2643;
        @StringRes
        public static final int right_btn_submit = 2644;
        /**
         * The room_ strings run from 2645 here to 2672 at room_setting_permission, 28 entries
         * (2672 − 2645 + 1).
         */
        @StringRes
        public static final int room_auth = 2645;
        @StringRes
        public static final int room_en = 2646;
        @StringRes
        public static final int room_live_close_ing = 2647;
        @StringRes
        public static final int room_live_manager_title = 2648;
        @StringRes
        public static final int room_live_open_ing = 2649;
        @StringRes
        public static final int room_live_open_num = 2650;
        @StringRes
        public static final int room_live_open_screen = 2651;
        @StringRes
        public static final int room_live_open_video = 2652;
        @StringRes
        public static final int room_mike_all_close = 2653;
        @StringRes
        public static final int room_mike_all_open = 2654;
        @StringRes
        public static final int room_mike_manager_title = 2655;
        @StringRes
        public static final int room_music_manager_title = 2656;
        @StringRes
        public static final int room_music_ok_del = 2657;
        @StringRes
        public static final int room_music_sel_del = 2658;
        @StringRes
        public static final int room_person = 2659;
        @StringRes
        public static final int room_person_admin = 2660;
        @StringRes
        public static final int room_raised_hands_all_down = 2661;
        @StringRes
        public static final int room_raised_hands_title = 2662;
        @StringRes
        public static final int room_refuse_live_tips = 2663;
        @StringRes
        public static final int room_refuse_share_tips = 2664;
        @StringRes
        public static final int room_setting_admin = 2665;
        @StringRes
        public static final int room_setting_admin_done = 2666;
        @StringRes
        public static final int room_setting_admin_no = 2667;
        @StringRes
        public static final int room_setting_admin_search_contact = 2668;
        @StringRes
        public static final int room_setting_admin_title = 2669;
        @StringRes
        public static final int room_setting_admin_toast = 2670;
        @StringRes
        public static final int room_setting_permision_title = 2671;
        @StringRes
        public static final int room_setting_permission = 2672;
        @StringRes
        public static final int sample = 2673;
        @StringRes
        public static final int sear_check = 2674;
        @StringRes
        public static final int sear_uncheck = 2675;
        @StringRes
        public static final int search = 2676;
        @StringRes
        public static final int search_hint = 2677;
        @StringRes
        public static final int search_menu_title = 2678;
        @StringRes
        public static final int seat_hide = 2679;
        @StringRes
        public static final int seat_nocheck = 2680;
        @StringRes
        public static final int seat_show = 2681;
        @StringRes
        public static final int seats_setting = 2682;
        @StringRes
        public static final int seek_cost = 2683;
        @StringRes
        public static final int seek_load_cost = 2684;
        @StringRes
        public static final int select_group = 2685;
        @StringRes
        public static final int select_guest = 2686;
        @StringRes
        public static final int send_invitations = 2687;
        @StringRes
        public static final int setting_admin_fail = 2688;
        @StringRes
        public static final int setting_pass_left = 2689;
        @StringRes
        public static final int setting_pass_title = 2690;
        @StringRes
        public static final int settings = 2691;
        @StringRes
        public static final int sex_female = 2692;
        @StringRes
        public static final int sex_male = 2693;
        @StringRes
        public static final int share_metting = 2694;
        @StringRes
        public static final int show_auth_info = 2695;
        @StringRes
        public static final int show_info = 2696;
        @StringRes
        public static final int show_student = 2697;
        @StringRes
        public static final int sliderights = 2698;
        @StringRes
        public static final int sliderightscontent = 2699;
        /**
         * The srl_ strings occupy 2700 to 2716, 17 entries: two component and content names, then
         * seven footer entries (2702 to 2708), then eight header entries (2709 to 2716).
         */
        @StringRes
        public static final int srl_component_falsify = 2700;
        @StringRes
        public static final int srl_content_empty = 2701;
        @StringRes
        public static final int srl_footer_failed = 2702;
        @StringRes
        public static final int srl_footer_finish = 2703;
        @StringRes
        public static final int srl_footer_loading = 2704;
        @StringRes
        public static final int srl_footer_nothing = 2705;
        @StringRes
        public static final int srl_footer_pulling = 2706;
        @StringRes
        public static final int srl_footer_refreshing = 2707;
        @StringRes
        public static final int srl_footer_release = 2708;
        /**
         * The header entries start here at 2709, immediately after the last footer value, 2708.
         */
        @StringRes
        public static final int srl_header_failed = 2709;
        @StringRes
        public static final int srl_header_finish = 2710;
        @StringRes
        public static final int srl_header_loading = 2711;
        @StringRes
        public static final int srl_header_pulling = 2712;
        @StringRes
        public static final int srl_header_refreshing = 2713;
        @StringRes
        public static final int srl_header_release = 2714;
        @StringRes
        public static final int srl_header_secondary = 2715;
        @StringRes
        public static final int srl_header_update = 2716;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2717;
        @StringRes
        public static final int tabg_tag_title = 2718;
        @StringRes
        public static final int take_photo = 2719;
        @StringRes
        public static final int tcp_speed = 2720;
        @StringRes
        public static final int tips_not_wifi = 2721;
        @StringRes
        public static final int tips_not_wifi_cancel = 2722;
        @StringRes
        public static final int tips_not_wifi_confirm = 2723;
        @StringRes
        public static final int toast_chat_voice_running = 2724;
        @StringRes
        public static final int toast_save_content = 2725;
        @StringRes
        public static final int toast_save_title = 2726;
        @StringRes
        public static final int toggle_player = 2727;
        @StringRes
        public static final int toggle_ratio = 2728;
        @StringRes
        public static final int toggle_render = 2729;
        @StringRes
        public static final int top_screen = 2730;
        @StringRes
        public static final int tracks = 2731;
        @StringRes
        public static final int txt_loading = 2732;
        /**
         * The ucrop_ strings take 2733 to 2740, eight entries, from ucrop_crop through
         * ucrop_scale.
         */
        @StringRes
        public static final int ucrop_crop = 2733;
        @StringRes
        public static final int ucrop_error_input_data_is_absent = 2734;
        @StringRes
        public static final int ucrop_label_edit_photo = 2735;
        @StringRes
        public static final int ucrop_label_original = 2736;
        @StringRes
        public static final int ucrop_menu_crop = 2737;
        @StringRes
        public static final int ucrop_mutate_exception_hint = 2738;
        @StringRes
        public static final int ucrop_rotate = 2739;
        @StringRes
        public static final int ucrop_scale = 2740;
        @StringRes
        public static final int uncheck = 2741;
        /**
         * The update_ strings fill 2742 to 2744. The upload_ strings that follow run from 2745 to
         * 2756, twelve entries.
         */
        @StringRes
        public static final int update_guest_info = 2742;
        @StringRes
        public static final int update_metting_name = 2743;
        @StringRes
        public static final int update_success = 2744;
        @StringRes
        public static final int upload_auth_info = 2745;
        @StringRes
        public static final int upload_auth_info_title = 2746;
        @StringRes
        public static final int upload_bg_image = 2747;
        @StringRes
        public static final int upload_big_bg = 2748;
        @StringRes
        public static final int upload_guest_info = 2749;
        @StringRes
        public static final int upload_guest_title = 2750;
        @StringRes
        public static final int upload_info_pic = 2751;
        @StringRes
        public static final int upload_user_pic = 2752;
        @StringRes
        public static final int upload_video_error = 2753;
        @StringRes
        public static final int upload_video_error_cancel = 2754;
        @StringRes
        public static final int upload_video_error_ok = 2755;
        @StringRes
        public static final int upload_video_file_existing = 2756;
        /**
         * user_pic (2757) follows every upload_ name because p sorts before s at the second
         * letter.
         */
        @StringRes
        public static final int user_pic = 2757;
        @StringRes
        public static final int v_cache = 2758;
        @StringRes
        public static final int vdec = 2759;
        @StringRes
        public static final int video_loading_failed = 2760;
        @StringRes
        public static final int yunlou_app_about_name = 2761;
        @StringRes
        public static final int yunlou_app_name = 2762;
        @StringRes
        public static final int zhuozi = 2763;
    }
}

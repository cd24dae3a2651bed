/*
 * Declares a table of named int constants, one per pair of a styleable group and an attribute
 * name, kept as static final fields of a nested class so other code can read them as
 * R2.styleable.Name. Nothing runs at startup: each initializer is a constant expression, so Java
 * copies the value into every class that reads it, and a changed value reaches those classes only
 * when they are recompiled. The values rise by one per declaration, from 2708 on the first entry
 * to 2938 on the last, which gives 231 distinct entries.
 */
package com.velvara.chat;

import androidx.annotation.StyleableRes;

/**
 * Marked final so it cannot be subclassed. It holds no fields of its own and serves only as the
 * outer name for the nested table below.
 */
public final class R2 {
    /**
     * A static nested class, so callers reach the constants through the class name alone and never
     * need an R2 or styleable instance. Being final, its set of entries cannot be extended by
     * subclassing.
     */
    public static final class styleable {
        @StyleableRes public static final int ActionBar_background = 2708;
        @StyleableRes public static final int ActionBar_backgroundSplit = 2709;
        @StyleableRes public static final int ActionBar_backgroundStacked = 2710;
        @StyleableRes public static final int ActionBar_contentInsetEnd = 2711;
        @StyleableRes public static final int ActionBar_contentInsetEndWithActions = 2712;
        @StyleableRes public static final int ActionBar_contentInsetLeft = 2713;
        @StyleableRes public static final int ActionBar_contentInsetRight = 2714;
        @StyleableRes public static final int ActionBar_contentInsetStart = 2715;
        @StyleableRes public static final int ActionBar_contentInsetStartWithNavigation = 2716;
        @StyleableRes public static final int ActionBar_customNavigationLayout = 2717;
        @StyleableRes public static final int ActionBar_displayOptions = 2718;
        @StyleableRes public static final int ActionBar_divider = 2719;
        @StyleableRes public static final int ActionBar_elevation = 2720;
        @StyleableRes public static final int ActionBar_height = 2721;
        @StyleableRes public static final int ActionBar_hideOnContentScroll = 2722;
        @StyleableRes public static final int ActionBar_homeAsUpIndicator = 2723;
        @StyleableRes public static final int ActionBar_homeLayout = 2724;
        @StyleableRes public static final int ActionBar_icon = 2725;
        @StyleableRes public static final int ActionBar_indeterminateProgressStyle = 2726;
        @StyleableRes public static final int ActionBar_itemPadding = 2727;
        @StyleableRes public static final int ActionBar_logo = 2728;
        /**
         * The ActionBar group runs from 2708 to 2736, which is 29 entries in ascending name order.
         * The next group starts at 2737, one past the last value here, so no gap separates the
         * groups.
         */
        @StyleableRes public static final int ActionBar_navigationMode = 2729;
        @StyleableRes public static final int ActionBar_popupTheme = 2730;
        @StyleableRes public static final int ActionBar_progressBarPadding = 2731;
        @StyleableRes public static final int ActionBar_progressBarStyle = 2732;
        @StyleableRes public static final int ActionBar_subtitle = 2733;
        @StyleableRes public static final int ActionBar_subtitleTextStyle = 2734;
        @StyleableRes public static final int ActionBar_title = 2735;
        @StyleableRes public static final int ActionBar_titleTextStyle = 2736;
        /**
         * The android_ segment marks an attribute from the platform's own namespace. It is still
         * numbered in the same running sequence as the group's other names, and the rest of the
         * name keeps its own underscore, as in layout_gravity.
         */
        @StyleableRes public static final int ActionBarLayout_android_layout_gravity = 2737;
        /**
         * Single-entry group. Its value 2738 is just the previous entry plus one, so a single name
         * still takes its own slot in the sequence.
         */
        @StyleableRes public static final int ActionMenuItemView_android_minWidth = 2738;
        /**
         * ActionMode reuses attribute names already seen under ActionBar, but the values differ:
         * ActionBar_background is 2708 and ActionMode_background is 2739. A value therefore
         * identifies the group and attribute together. Looking one up by attribute name alone
         * gives the wrong constant.
         */
        @StyleableRes public static final int ActionMode_background = 2739;
        @StyleableRes public static final int ActionMode_backgroundSplit = 2740;
        @StyleableRes public static final int ActionMode_closeItemLayout = 2741;
        /**
         * Same pattern again: ActionBar_height is 2721 while this one is 2742. Code that swaps one
         * group's constant for another's still compiles, because both are plain ints.
         */
        @StyleableRes public static final int ActionMode_height = 2742;
        @StyleableRes public static final int ActionMode_subtitleTextStyle = 2743;
        @StyleableRes public static final int ActionMode_titleTextStyle = 2744;
        /**
         * ActivityChooserView takes 2745 and 2746, two entries, ordered by attribute name within
         * the group.
         */
        @StyleableRes public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 2745;
        @StyleableRes public static final int ActivityChooserView_initialActivityCount = 2746;
        /**
         * AlertDialog spans 2747 to 2754, eight entries. As in other groups, the android_ entry
         * sorts with the rest by name and does not come first by rule. Here it lands first only
         * because android_layout sorts before buttonIconDimen.
         */
        @StyleableRes public static final int AlertDialog_android_layout = 2747;
        @StyleableRes public static final int AlertDialog_buttonIconDimen = 2748;
        @StyleableRes public static final int AlertDialog_buttonPanelSideLayout = 2749;
        @StyleableRes public static final int AlertDialog_listItemLayout = 2750;
        @StyleableRes public static final int AlertDialog_listLayout = 2751;
        @StyleableRes public static final int AlertDialog_multiChoiceItemLayout = 2752;
        @StyleableRes public static final int AlertDialog_showTitle = 2753;
        @StyleableRes public static final int AlertDialog_singleChoiceItemLayout = 2754;
        /**
         * The three AnimatedStateListDrawable groups follow one another: Compat takes 2755 to
         * 2760, Item takes 2761 and 2762, and Transition takes 2763 to 2766. Every entry in these
         * groups carries the android_ segment.
         */
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_constantSize = 2755;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_dither = 2756;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 2757;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 2758;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2759;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_visible = 2760;
        /**
         * Item and Transition both contain android_drawable, at 2761 and 2763 respectively. This
         * is another case where one attribute name appears under two groups with two values.
         */
        @StyleableRes public static final int AnimatedStateListDrawableItem_android_drawable = 2761;
        @StyleableRes public static final int AnimatedStateListDrawableItem_android_id = 2762;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_drawable = 2763;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_fromId = 2764;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_reversible = 2765;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_toId = 2766;
        /**
         * AppCompatImageView spans 2767 to 2770. The platform attribute android_src and the
         * unprefixed srcCompat are separate entries with separate values, 2767 and 2768.
         */
        @StyleableRes public static final int AppCompatImageView_android_src = 2767;
        @StyleableRes public static final int AppCompatImageView_srcCompat = 2768;
        @StyleableRes public static final int AppCompatImageView_tint = 2769;
        @StyleableRes public static final int AppCompatImageView_tintMode = 2770;
        /**
         * AppCompatSeekBar spans 2771 to 2774. android_thumb sorts before the tickMark entries
         * because a comes before t.
         */
        @StyleableRes public static final int AppCompatSeekBar_android_thumb = 2771;
        @StyleableRes public static final int AppCompatSeekBar_tickMark = 2772;
        @StyleableRes public static final int AppCompatSeekBar_tickMarkTint = 2773;
        @StyleableRes public static final int AppCompatSeekBar_tickMarkTintMode = 2774;
        /**
         * AppCompatTextHelper spans 2775 to 2781, seven entries. All of them are android_
         * attributes, and the drawable entries appear in name order: Bottom, End, Left, Right,
         * Start, Top.
         */
        @StyleableRes public static final int AppCompatTextHelper_android_drawableBottom = 2775;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableEnd = 2776;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableLeft = 2777;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableRight = 2778;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableStart = 2779;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableTop = 2780;
        @StyleableRes public static final int AppCompatTextHelper_android_textAppearance = 2781;
        /**
         * AppCompatTextView spans 2782 to 2802, 21 entries. android_textAppearance here is 2782,
         * while the entry of the same name in AppCompatTextHelper is 2781, so the two must not be
         * swapped.
         */
        @StyleableRes public static final int AppCompatTextView_android_textAppearance = 2782;
        @StyleableRes public static final int AppCompatTextView_autoSizeMaxTextSize = 2783;
        @StyleableRes public static final int AppCompatTextView_autoSizeMinTextSize = 2784;
        @StyleableRes public static final int AppCompatTextView_autoSizePresetSizes = 2785;
        @StyleableRes public static final int AppCompatTextView_autoSizeStepGranularity = 2786;
        @StyleableRes public static final int AppCompatTextView_autoSizeTextType = 2787;
        /**
         * The drawable…Compat names here differ from the android_drawable… names in
         * AppCompatTextHelper. They are separate attributes with their own values, for example
         * drawableBottomCompat 2788 against android_drawableBottom 2775.
         */
        @StyleableRes public static final int AppCompatTextView_drawableBottomCompat = 2788;
        @StyleableRes public static final int AppCompatTextView_drawableEndCompat = 2789;
        @StyleableRes public static final int AppCompatTextView_drawableLeftCompat = 2790;
        @StyleableRes public static final int AppCompatTextView_drawableRightCompat = 2791;
        @StyleableRes public static final int AppCompatTextView_drawableStartCompat = 2792;
        @StyleableRes public static final int AppCompatTextView_drawableTint = 2793;
        @StyleableRes public static final int AppCompatTextView_drawableTintMode = 2794;
        @StyleableRes public static final int AppCompatTextView_drawableTopCompat = 2795;
        @StyleableRes public static final int AppCompatTextView_firstBaselineToTopHeight = 2796;
        @StyleableRes public static final int AppCompatTextView_fontFamily = 2797;
        @StyleableRes public static final int AppCompatTextView_fontVariationSettings = 2798;
        @StyleableRes public static final int AppCompatTextView_lastBaselineToBottomHeight = 2799;
        @StyleableRes public static final int AppCompatTextView_lineHeight = 2800;
        @StyleableRes public static final int AppCompatTextView_textAllCaps = 2801;
        @StyleableRes public static final int AppCompatTextView_textLocale = 2802;
        /**
         * AppCompatTheme is the largest group, 2803 to 2927, which is 125 entries, more than half
         * of the 231 in the table.
         */
        @StyleableRes public static final int AppCompatTheme_actionBarDivider = 2803;
        @StyleableRes public static final int AppCompatTheme_actionBarItemBackground = 2804;
        @StyleableRes public static final int AppCompatTheme_actionBarPopupTheme = 2805;
        @StyleableRes public static final int AppCompatTheme_actionBarSize = 2806;
        @StyleableRes public static final int AppCompatTheme_actionBarSplitStyle = 2807;
        @StyleableRes public static final int AppCompatTheme_actionBarStyle = 2808;
        @StyleableRes public static final int AppCompatTheme_actionBarTabBarStyle = 2809;
        @StyleableRes public static final int AppCompatTheme_actionBarTabStyle = 2810;
        @StyleableRes public static final int AppCompatTheme_actionBarTabTextStyle = 2811;
        @StyleableRes public static final int AppCompatTheme_actionBarTheme = 2812;
        @StyleableRes public static final int AppCompatTheme_actionBarWidgetTheme = 2813;
        @StyleableRes public static final int AppCompatTheme_actionButtonStyle = 2814;
        @StyleableRes public static final int AppCompatTheme_actionDropDownStyle = 2815;
        @StyleableRes public static final int AppCompatTheme_actionMenuTextAppearance = 2816;
        @StyleableRes public static final int AppCompatTheme_actionMenuTextColor = 2817;
        @StyleableRes public static final int AppCompatTheme_actionModeBackground = 2818;
        @StyleableRes public static final int AppCompatTheme_actionModeCloseButtonStyle = 2819;
        @StyleableRes public static final int AppCompatTheme_actionModeCloseDrawable = 2820;
        @StyleableRes public static final int AppCompatTheme_actionModeCopyDrawable = 2821;
        @StyleableRes public static final int AppCompatTheme_actionModeCutDrawable = 2822;
        @StyleableRes public static final int AppCompatTheme_actionModeFindDrawable = 2823;
        @StyleableRes public static final int AppCompatTheme_actionModePasteDrawable = 2824;
        @StyleableRes public static final int AppCompatTheme_actionModePopupWindowStyle = 2825;
        @StyleableRes public static final int AppCompatTheme_actionModeSelectAllDrawable = 2826;
        @StyleableRes public static final int AppCompatTheme_actionModeShareDrawable = 2827;
        @StyleableRes public static final int AppCompatTheme_actionModeSplitBackground = 2828;
        @StyleableRes public static final int AppCompatTheme_actionModeStyle = 2829;
        @StyleableRes public static final int AppCompatTheme_actionModeWebSearchDrawable = 2830;
        @StyleableRes public static final int AppCompatTheme_actionOverflowButtonStyle = 2831;
        @StyleableRes public static final int AppCompatTheme_actionOverflowMenuStyle = 2832;
        @StyleableRes public static final int AppCompatTheme_activityChooserViewStyle = 2833;
        @StyleableRes public static final int AppCompatTheme_alertDialogButtonGroupStyle = 2834;
        @StyleableRes public static final int AppCompatTheme_alertDialogCenterButtons = 2835;
        @StyleableRes public static final int AppCompatTheme_alertDialogStyle = 2836;
        @StyleableRes public static final int AppCompatTheme_alertDialogTheme = 2837;
        /**
         * The two android_ entries in this group sit in name order between alertDialogTheme at
         * 2837 and autoCompleteTextViewStyle at 2840. They take 2838 and 2839, so the platform
         * names are interleaved with the rest and not grouped at the start or end.
         */
        @StyleableRes public static final int AppCompatTheme_android_windowAnimationStyle = 2838;
        @StyleableRes public static final int AppCompatTheme_android_windowIsFloating = 2839;
        @StyleableRes public static final int AppCompatTheme_autoCompleteTextViewStyle = 2840;
        @StyleableRes public static final int AppCompatTheme_borderlessButtonStyle = 2841;
        @StyleableRes public static final int AppCompatTheme_buttonBarButtonStyle = 2842;
        @StyleableRes public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 2843;
        @StyleableRes public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 2844;
        @StyleableRes public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 2845;
        @StyleableRes public static final int AppCompatTheme_buttonBarStyle = 2846;
        @StyleableRes public static final int AppCompatTheme_buttonStyle = 2847;
        @StyleableRes public static final int AppCompatTheme_buttonStyleSmall = 2848;
        @StyleableRes public static final int AppCompatTheme_checkboxStyle = 2849;
        @StyleableRes public static final int AppCompatTheme_checkedTextViewStyle = 2850;
        /**
         * The color entries run from colorAccent at 2851 to colorSwitchThumbNormal at 2860, ten
         * consecutive values, because they share the color prefix and sort together.
         */
        @StyleableRes public static final int AppCompatTheme_colorAccent = 2851;
        @StyleableRes public static final int AppCompatTheme_colorBackgroundFloating = 2852;
        @StyleableRes public static final int AppCompatTheme_colorButtonNormal = 2853;
        @StyleableRes public static final int AppCompatTheme_colorControlActivated = 2854;
        @StyleableRes public static final int AppCompatTheme_colorControlHighlight = 2855;
        @StyleableRes public static final int AppCompatTheme_colorControlNormal = 2856;
        @StyleableRes public static final int AppCompatTheme_colorError = 2857;
        @StyleableRes public static final int AppCompatTheme_colorPrimary = 2858;
        @StyleableRes public static final int AppCompatTheme_colorPrimaryDark = 2859;
        @StyleableRes public static final int AppCompatTheme_colorSwitchThumbNormal = 2860;
        @StyleableRes public static final int AppCompatTheme_controlBackground = 2861;
        @StyleableRes public static final int AppCompatTheme_dialogCornerRadius = 2862;
        @StyleableRes public static final int AppCompatTheme_dialogPreferredPadding = 2863;
        @StyleableRes public static final int AppCompatTheme_dialogTheme = 2864;
        @StyleableRes public static final int AppCompatTheme_dividerHorizontal = 2865;
        @StyleableRes public static final int AppCompatTheme_dividerVertical = 2866;
        @StyleableRes public static final int AppCompatTheme_dropDownListViewStyle = 2867;
        @StyleableRes public static final int AppCompatTheme_dropdownListPreferredItemHeight = 2868;
        @StyleableRes public static final int AppCompatTheme_editTextBackground = 2869;
        @StyleableRes public static final int AppCompatTheme_editTextColor = 2870;
        @StyleableRes public static final int AppCompatTheme_editTextStyle = 2871;
        /**
         * homeAsUpIndicator appears again here as 2872, apart from ActionBar_homeAsUpIndicator at
         * 2723. Only the group prefix tells the two constants apart.
         */
        @StyleableRes public static final int AppCompatTheme_homeAsUpIndicator = 2872;
        @StyleableRes public static final int AppCompatTheme_imageButtonStyle = 2873;
        @StyleableRes public static final int AppCompatTheme_listChoiceBackgroundIndicator = 2874;
        @StyleableRes public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 2875;
        @StyleableRes public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 2876;
        @StyleableRes public static final int AppCompatTheme_listDividerAlertDialog = 2877;
        @StyleableRes public static final int AppCompatTheme_listMenuViewStyle = 2878;
        @StyleableRes public static final int AppCompatTheme_listPopupWindowStyle = 2879;
        /**
         * The three listPreferredItemHeight entries come before the four listPreferredItemPadding
         * entries because H sorts before P. Together they take 2880 to 2886.
         */
        @StyleableRes public static final int AppCompatTheme_listPreferredItemHeight = 2880;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemHeightLarge = 2881;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemHeightSmall = 2882;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemPaddingEnd = 2883;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemPaddingLeft = 2884;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemPaddingRight = 2885;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemPaddingStart = 2886;
        @StyleableRes public static final int AppCompatTheme_panelBackground = 2887;
        @StyleableRes public static final int AppCompatTheme_panelMenuListTheme = 2888;
        @StyleableRes public static final int AppCompatTheme_panelMenuListWidth = 2889;
        @StyleableRes public static final int AppCompatTheme_popupMenuStyle = 2890;
        @StyleableRes public static final int AppCompatTheme_popupWindowStyle = 2891;
        @StyleableRes public static final int AppCompatTheme_radioButtonStyle = 2892;
        @StyleableRes public static final int AppCompatTheme_ratingBarStyle = 2893;
        @StyleableRes public static final int AppCompatTheme_ratingBarStyleIndicator = 2894;
        @StyleableRes public static final int AppCompatTheme_ratingBarStyleSmall = 2895;
        @StyleableRes public static final int AppCompatTheme_searchViewStyle = 2896;
        @StyleableRes public static final int AppCompatTheme_seekBarStyle = 2897;
        @StyleableRes public static final int AppCompatTheme_selectableItemBackground = 2898;
        @StyleableRes public static final int AppCompatTheme_selectableItemBackgroundBorderless = 2899;
        @StyleableRes public static final int AppCompatTheme_spinnerDropDownItemStyle = 2900;
        @StyleableRes public static final int AppCompatTheme_spinnerStyle = 2901;
        @StyleableRes public static final int AppCompatTheme_switchStyle = 2902;
        /**
         * The textAppearance entries run from 2903 to 2910, and the textColor entries follow at
         * 2911 and 2912, keeping to plain name order.
         */
        @StyleableRes public static final int AppCompatTheme_textAppearanceLargePopupMenu = 2903;
        @StyleableRes public static final int AppCompatTheme_textAppearanceListItem = 2904;
        @StyleableRes public static final int AppCompatTheme_textAppearanceListItemSecondary = 2905;
        @StyleableRes public static final int AppCompatTheme_textAppearanceListItemSmall = 2906;
        @StyleableRes public static final int AppCompatTheme_textAppearancePopupMenuHeader = 2907;
        @StyleableRes public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 2908;
        @StyleableRes public static final int AppCompatTheme_textAppearanceSearchResultTitle = 2909;
        @StyleableRes public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 2910;
        @StyleableRes public static final int AppCompatTheme_textColorAlertDialogListItem = 2911;
        @StyleableRes public static final int AppCompatTheme_textColorSearchUrl = 2912;
        @StyleableRes public static final int AppCompatTheme_toolbarNavigationButtonStyle = 2913;
        @StyleableRes public static final int AppCompatTheme_toolbarStyle = 2914;
        @StyleableRes public static final int AppCompatTheme_tooltipForegroundColor = 2915;
        @StyleableRes public static final int AppCompatTheme_tooltipFrameBackground = 2916;
        @StyleableRes public static final int AppCompatTheme_viewInflaterClass = 2917;
        @StyleableRes public static final int AppCompatTheme_windowActionBar = 2918;
        @StyleableRes public static final int AppCompatTheme_windowActionBarOverlay = 2919;
        @StyleableRes public static final int AppCompatTheme_windowActionModeOverlay = 2920;
        /**
         * The window sizing entries, 2921 to 2926, come in pairs by Major and Minor. Height comes
         * before Width because of name order, not because the names are related.
         */
        @StyleableRes public static final int AppCompatTheme_windowFixedHeightMajor = 2921;
        @StyleableRes public static final int AppCompatTheme_windowFixedHeightMinor = 2922;
        @StyleableRes public static final int AppCompatTheme_windowFixedWidthMajor = 2923;
        @StyleableRes public static final int AppCompatTheme_windowFixedWidthMinor = 2924;
        @StyleableRes public static final int AppCompatTheme_windowMinWidthMajor = 2925;
        @StyleableRes public static final int AppCompatTheme_windowMinWidthMinor = 2926;
        /**
         * The last AppCompatTheme entry is 2927. The next group starts at 2928, so the whole
         * AppCompatTheme block fits exactly in 2803 through 2927.
         */
        @StyleableRes public static final int AppCompatTheme_windowNoTitle = 2927;
        /**
         * BallPulseFooter spans 2928 to 2930. Its names carry an srl segment after the underscore,
         * and that segment is part of the attribute name as written, so it sorts by its full text.
         */
        @StyleableRes public static final int BallPulseFooter_srlAnimatingColor = 2928;
        @StyleableRes public static final int BallPulseFooter_srlClassicsSpinnerStyle = 2929;
        @StyleableRes public static final int BallPulseFooter_srlNormalColor = 2930;
        /**
         * BezierRadarHeader spans 2931 to 2933. It reuses the srl naming but has its own values,
         * so srlPrimaryColor here is 2933 and is not shared with any other group.
         */
        @StyleableRes public static final int BezierRadarHeader_srlAccentColor = 2931;
        @StyleableRes public static final int BezierRadarHeader_srlEnableHorizontalDrag = 2932;
        @StyleableRes public static final int BezierRadarHeader_srlPrimaryColor = 2933;
        /**
         * BubbleView spans 2934 to 2938, five entries, and closes the table. The arrow entries
         * sort as Height, Location, Position, Width after angle.
         */
        @StyleableRes public static final int BubbleView_angle = 2934;
        @StyleableRes public static final int BubbleView_arrowHeight = 2935;
        @StyleableRes public static final int BubbleView_arrowLocation = 2936;
        @StyleableRes public static final int BubbleView_arrowPosition = 2937;
        /**
         * Last entry in the sequence, at 2938. A new constant added after it and continuing the
         * run would take 2939. A constant inserted mid-table without renumbering would either
         * repeat an existing value or break the one-step progression seen throughout.
         */
        @StyleableRes public static final int BubbleView_arrowWidth = 2938;
    }
}

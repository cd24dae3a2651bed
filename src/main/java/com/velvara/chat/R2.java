/*
 * Declares a table of named int constants, one per pair of a styleable group and an attribute
 * name, kept as static final fields of a nested class so other code can read them as
 * R2.styleable.Name. Nothing runs at startup: each initializer is a constant expression, so Java
 * copies the value into every class that reads it, and a changed value reaches those classes only
 * when they are recompiled. The values rise by one per declaration, from 2708 on the first entry
 * to 2938 on the last, which gives 231 distinct entries.
 * Below, styleable goes on at 3153 to 3400, then come the nested classes anim, array, attr,
 * bool, color, dimen and id.
 */
package com.velvara.chat;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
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
        // The run resumes at 3153 (2939 to 3152 and 3155 to 3161 are not used).
		/**
		 * Callers get these literals inlined when they are compiled. Changing a number here only
		 * reaches classes recompiled against this one, and stale class files keep the old value.
		 */
		@StyleableRes
		public static final int CoordinatorLayout_keylines = 3153;
		@StyleableRes
		public static final int CoordinatorLayout_statusBarBackground = 3154;
		/**
		 * Within a group, numbers rise by one in the order the attributes are listed.
		 * DrawerArrowToggle starts at 3162, so its eighth entry, thickness, is 3162 + 7 = 3169. No
		 * field in this table holds 3155 through 3161.
		 */
		@StyleableRes
		public static final int DrawerArrowToggle_arrowHeadLength = 3162;
		@StyleableRes
		public static final int DrawerArrowToggle_arrowShaftLength = 3163;
		@StyleableRes
		public static final int DrawerArrowToggle_barLength = 3164;
		@StyleableRes
		public static final int DrawerArrowToggle_color = 3165;
		@StyleableRes
		public static final int DrawerArrowToggle_drawableSize = 3166;
		@StyleableRes
		public static final int DrawerArrowToggle_gapBetweenBars = 3167;
		@StyleableRes
		public static final int DrawerArrowToggle_spinBars = 3168;
		@StyleableRes
		public static final int DrawerArrowToggle_thickness = 3169;
		/**
		 * Field names are the identifiers callers compile against, so renaming one breaks every
		 * reference at build time even though its number stays the same.
		 */
		@StyleableRes
		public static final int DropBoxHeader_dhDrawable1 = 3170;
		@StyleableRes
		public static final int DropBoxHeader_dhDrawable2 = 3171;
		@StyleableRes
		public static final int DropBoxHeader_dhDrawable3 = 3172;
		@StyleableRes
		public static final int EmptyDataLayout_empty_bg = 3173;
		@StyleableRes
		public static final int EmptyDataLayout_empty_des = 3174;
		@StyleableRes
		public static final int EmptyDataLayout_empty_img = 3175;
		/**
		 * Seven entries, 3176 through 3182, followed directly by FontFamilyFont at 3183 with no
		 * gap.
		 */
		@StyleableRes
		public static final int FontFamily_fontProviderAuthority = 3176;
		@StyleableRes
		public static final int FontFamily_fontProviderCerts = 3177;
		@StyleableRes
		public static final int FontFamily_fontProviderFetchStrategy = 3178;
		@StyleableRes
		public static final int FontFamily_fontProviderFetchTimeout = 3179;
		@StyleableRes
		public static final int FontFamily_fontProviderPackage = 3180;
		@StyleableRes
		public static final int FontFamily_fontProviderQuery = 3181;
		@StyleableRes
		public static final int FontFamily_fontProviderSystemFontFamily = 3182;
		/**
		 * Prefixed and unprefixed forms of the same attribute are separate constants with separate
		 * numbers, such as FontFamilyFont_android_font at 3183 and FontFamilyFont_font at 3188.
		 * They are not interchangeable.
		 */
		@StyleableRes
		public static final int FontFamilyFont_android_font = 3183;
		@StyleableRes
		public static final int FontFamilyFont_android_fontStyle = 3184;
		@StyleableRes
		public static final int FontFamilyFont_android_fontVariationSettings = 3185;
		@StyleableRes
		public static final int FontFamilyFont_android_fontWeight = 3186;
		@StyleableRes
		public static final int FontFamilyFont_android_ttcIndex = 3187;
		@StyleableRes
		public static final int FontFamilyFont_font = 3188;
		@StyleableRes
		public static final int FontFamilyFont_fontStyle = 3189;
		@StyleableRes
		public static final int FontFamilyFont_fontVariationSettings = 3190;
		@StyleableRes
		public static final int FontFamilyFont_fontWeight = 3191;
		@StyleableRes
		public static final int FontFamilyFont_ttcIndex = 3192;
		/**
		 * Two entries at 3193 and 3194, after which FunGameView continues at 3195.
		 */
		@StyleableRes
		public static final int FunGameHitBlockHeader_fghBallSpeed = 3193;
		@StyleableRes
		public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 3194;
		/**
		 * Fourteen entries, 3195 through 3208. The last one, fghTextLoadingFinished, is 3195 + 13.
		 */
		@StyleableRes
		public static final int FunGameView_fghBackColor = 3195;
		@StyleableRes
		public static final int FunGameView_fghLeftColor = 3196;
		@StyleableRes
		public static final int FunGameView_fghMaskTextBottom = 3197;
		@StyleableRes
		public static final int FunGameView_fghMaskTextSizeBottom = 3198;
		@StyleableRes
		public static final int FunGameView_fghMaskTextSizeTop = 3199;
		@StyleableRes
		public static final int FunGameView_fghMaskTextTop = 3200;
		@StyleableRes
		public static final int FunGameView_fghMaskTextTopPull = 3201;
		@StyleableRes
		public static final int FunGameView_fghMaskTextTopRelease = 3202;
		@StyleableRes
		public static final int FunGameView_fghMiddleColor = 3203;
		@StyleableRes
		public static final int FunGameView_fghRightColor = 3204;
		@StyleableRes
		public static final int FunGameView_fghTextGameOver = 3205;
		@StyleableRes
		public static final int FunGameView_fghTextLoading = 3206;
		@StyleableRes
		public static final int FunGameView_fghTextLoadingFailed = 3207;
		@StyleableRes
		public static final int FunGameView_fghTextLoadingFinished = 3208;
		/**
		 * Source order differs from numeric order here. The two GradientColorItem entries, 3221
		 * and 3222, are listed first but numbered after all twelve GradientColor entries, 3209 to
		 * 3220. The same happens with LinearLayoutCompat_Layout, SmartRefreshLayout_Layout and
		 * StateListDrawableItem. Do not assume that adjacent lines differ by one, and do not
		 * renumber lines to restore a sequence.
		 */
		@StyleableRes
		public static final int GradientColorItem_android_color = 3221;
		@StyleableRes
		public static final int GradientColorItem_android_offset = 3222;
		/**
		 * Twelve entries from 3209, so GradientColor_android_type is 3209 + 11 = 3220.
		 */
		@StyleableRes
		public static final int GradientColor_android_centerColor = 3209;
		@StyleableRes
		public static final int GradientColor_android_centerX = 3210;
		@StyleableRes
		public static final int GradientColor_android_centerY = 3211;
		@StyleableRes
		public static final int GradientColor_android_endColor = 3212;
		@StyleableRes
		public static final int GradientColor_android_endX = 3213;
		@StyleableRes
		public static final int GradientColor_android_endY = 3214;
		@StyleableRes
		public static final int GradientColor_android_gradientRadius = 3215;
		@StyleableRes
		public static final int GradientColor_android_startColor = 3216;
		@StyleableRes
		public static final int GradientColor_android_startX = 3217;
		@StyleableRes
		public static final int GradientColor_android_startY = 3218;
		@StyleableRes
		public static final int GradientColor_android_tileMode = 3219;
		@StyleableRes
		public static final int GradientColor_android_type = 3220;
		/**
		 * A single-entry group at 3223, between the GradientColorItem entries (3221, 3222) and
		 * LinearLayoutCompat (3224).
		 */
		@StyleableRes
		public static final int LinearConstraintLayout_android_orientation = 3223;
		/**
		 * Numbered 3233 through 3236, after the nine LinearLayoutCompat entries that follow in the
		 * listing (3224 through 3232), although these lines come first.
		 */
		@StyleableRes
		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 3233;
		@StyleableRes
		public static final int LinearLayoutCompat_Layout_android_layout_height = 3234;
		@StyleableRes
		public static final int LinearLayoutCompat_Layout_android_layout_weight = 3235;
		@StyleableRes
		public static final int LinearLayoutCompat_Layout_android_layout_width = 3236;
		@StyleableRes
		public static final int LinearLayoutCompat_android_baselineAligned = 3224;
		@StyleableRes
		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 3225;
		@StyleableRes
		public static final int LinearLayoutCompat_android_gravity = 3226;
		@StyleableRes
		public static final int LinearLayoutCompat_android_orientation = 3227;
		@StyleableRes
		public static final int LinearLayoutCompat_android_weightSum = 3228;
		@StyleableRes
		public static final int LinearLayoutCompat_divider = 3229;
		@StyleableRes
		public static final int LinearLayoutCompat_dividerPadding = 3230;
		@StyleableRes
		public static final int LinearLayoutCompat_measureWithLargestChild = 3231;
		@StyleableRes
		public static final int LinearLayoutCompat_showDividers = 3232;
		/**
		 * Continues at 3237, directly after the highest LinearLayoutCompat_Layout value, 3236.
		 */
		@StyleableRes
		public static final int ListPopupWindow_android_dropDownHorizontalOffset = 3237;
		@StyleableRes
		public static final int ListPopupWindow_android_dropDownVerticalOffset = 3238;
		/**
		 * Four entries, 3239 through 3242, between ListPopupWindow and MenuGroup.
		 */
		@StyleableRes
		public static final int MaterialHeader_mhPrimaryColor = 3239;
		@StyleableRes
		public static final int MaterialHeader_mhShadowColor = 3240;
		@StyleableRes
		public static final int MaterialHeader_mhShadowRadius = 3241;
		@StyleableRes
		public static final int MaterialHeader_mhShowBezierWave = 3242;
		/**
		 * MenuGroup_android_id (3245) and MenuItem_android_id (3258) are distinct constants. Pass
		 * the one that matches the group being read.
		 */
		@StyleableRes
		public static final int MenuGroup_android_checkableBehavior = 3243;
		@StyleableRes
		public static final int MenuGroup_android_enabled = 3244;
		@StyleableRes
		public static final int MenuGroup_android_id = 3245;
		@StyleableRes
		public static final int MenuGroup_android_menuCategory = 3246;
		@StyleableRes
		public static final int MenuGroup_android_orderInCategory = 3247;
		@StyleableRes
		public static final int MenuGroup_android_visible = 3248;
		/**
		 * Twenty-three entries, 3249 through 3271, so MenuItem_tooltipText is 3249 + 22.
		 */
		@StyleableRes
		public static final int MenuItem_actionLayout = 3249;
		@StyleableRes
		public static final int MenuItem_actionProviderClass = 3250;
		@StyleableRes
		public static final int MenuItem_actionViewClass = 3251;
		@StyleableRes
		public static final int MenuItem_alphabeticModifiers = 3252;
		@StyleableRes
		public static final int MenuItem_android_alphabeticShortcut = 3253;
		@StyleableRes
		public static final int MenuItem_android_checkable = 3254;
		@StyleableRes
		public static final int MenuItem_android_checked = 3255;
		@StyleableRes
		public static final int MenuItem_android_enabled = 3256;
		@StyleableRes
		public static final int MenuItem_android_icon = 3257;
		@StyleableRes
		public static final int MenuItem_android_id = 3258;
		@StyleableRes
		public static final int MenuItem_android_menuCategory = 3259;
		@StyleableRes
		public static final int MenuItem_android_numericShortcut = 3260;
		@StyleableRes
		public static final int MenuItem_android_onClick = 3261;
		@StyleableRes
		public static final int MenuItem_android_orderInCategory = 3262;
		@StyleableRes
		public static final int MenuItem_android_title = 3263;
		@StyleableRes
		public static final int MenuItem_android_titleCondensed = 3264;
		@StyleableRes
		public static final int MenuItem_android_visible = 3265;
		@StyleableRes
		public static final int MenuItem_contentDescription = 3266;
		@StyleableRes
		public static final int MenuItem_iconTint = 3267;
		@StyleableRes
		public static final int MenuItem_iconTintMode = 3268;
		@StyleableRes
		public static final int MenuItem_numericModifiers = 3269;
		@StyleableRes
		public static final int MenuItem_showAsAction = 3270;
		@StyleableRes
		public static final int MenuItem_tooltipText = 3271;
		/**
		 * Nine entries, 3272 through 3280.
		 */
		@StyleableRes
		public static final int MenuView_android_headerBackground = 3272;
		@StyleableRes
		public static final int MenuView_android_horizontalDivider = 3273;
		@StyleableRes
		public static final int MenuView_android_itemBackground = 3274;
		@StyleableRes
		public static final int MenuView_android_itemIconDisabledAlpha = 3275;
		@StyleableRes
		public static final int MenuView_android_itemTextAppearance = 3276;
		@StyleableRes
		public static final int MenuView_android_verticalDivider = 3277;
		@StyleableRes
		public static final int MenuView_android_windowAnimationStyle = 3278;
		@StyleableRes
		public static final int MenuView_preserveIconSpacing = 3279;
		@StyleableRes
		public static final int MenuView_subMenuArrow = 3280;
		/**
		 * Both MountainSceneView entries (3281, 3282) and both PhoenixHeader entries (3283, 3284)
		 * keep their prefixes as written.
		 */
		@StyleableRes
		public static final int MountainSceneView_msvPrimaryColor = 3281;
		@StyleableRes
		public static final int MountainSceneView_msvViewportHeight = 3282;
		@StyleableRes
		public static final int PhoenixHeader_phAccentColor = 3283;
		@StyleableRes
		public static final int PhoenixHeader_phPrimaryColor = 3284;
		/**
		 * Here the shorter group name also gets the lower numbers: PopupWindow holds 3285 through
		 * 3287 and PopupWindowBackgroundState holds 3288.
		 */
		@StyleableRes
		public static final int PopupWindow_android_popupAnimationStyle = 3285;
		@StyleableRes
		public static final int PopupWindow_android_popupBackground = 3286;
		@StyleableRes
		public static final int PopupWindow_overlapAnchor = 3287;
		@StyleableRes
		public static final int PopupWindowBackgroundState_state_above_anchor = 3288;
		/**
		 * Two entries, 3289 and 3290, followed directly by RecyclerView.
		 */
		@StyleableRes
		public static final int RecycleListView_paddingBottomNoButtons = 3289;
		@StyleableRes
		public static final int RecycleListView_paddingTopNoTitle = 3290;
		/**
		 * Eleven entries, 3291 through 3301. RecyclerView_android_orientation (3292) is not equal
		 * to LinearLayoutCompat_android_orientation (3227) or
		 * LinearConstraintLayout_android_orientation (3223).
		 */
		@StyleableRes
		public static final int RecyclerView_android_descendantFocusability = 3291;
		@StyleableRes
		public static final int RecyclerView_android_orientation = 3292;
		@StyleableRes
		public static final int RecyclerView_fastScrollEnabled = 3293;
		@StyleableRes
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3294;
		@StyleableRes
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 3295;
		@StyleableRes
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 3296;
		@StyleableRes
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 3297;
		@StyleableRes
		public static final int RecyclerView_layoutManager = 3298;
		@StyleableRes
		public static final int RecyclerView_reverseLayout = 3299;
		@StyleableRes
		public static final int RecyclerView_spanCount = 3300;
		@StyleableRes
		public static final int RecyclerView_stackFromEnd = 3301;
		/**
		 * Seventeen entries, 3302 through 3318, so SearchView_voiceIcon is 3302 + 16.
		 */
		@StyleableRes
		public static final int SearchView_android_focusable = 3302;
		@StyleableRes
		public static final int SearchView_android_imeOptions = 3303;
		@StyleableRes
		public static final int SearchView_android_inputType = 3304;
		@StyleableRes
		public static final int SearchView_android_maxWidth = 3305;
		@StyleableRes
		public static final int SearchView_closeIcon = 3306;
		@StyleableRes
		public static final int SearchView_commitIcon = 3307;
		@StyleableRes
		public static final int SearchView_defaultQueryHint = 3308;
		@StyleableRes
		public static final int SearchView_goIcon = 3309;
		@StyleableRes
		public static final int SearchView_iconifiedByDefault = 3310;
		@StyleableRes
		public static final int SearchView_layout = 3311;
		@StyleableRes
		public static final int SearchView_queryBackground = 3312;
		@StyleableRes
		public static final int SearchView_queryHint = 3313;
		@StyleableRes
		public static final int SearchView_searchHintIcon = 3314;
		@StyleableRes
		public static final int SearchView_searchIcon = 3315;
		@StyleableRes
		public static final int SearchView_submitBackground = 3316;
		@StyleableRes
		public static final int SearchView_suggestionRowLayout = 3317;
		@StyleableRes
		public static final int SearchView_voiceIcon = 3318;
		/**
		 * Listed before the main SmartRefreshLayout group but numbered after it. The thirty-five
		 * SmartRefreshLayout entries run 3319 through 3353 (3319 + 34), and these two take 3354
		 * and 3355.
		 */
		@StyleableRes
		public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 3354;
		@StyleableRes
		public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 3355;
		/**
		 * First of thirty-five consecutive values, 3319 through 3353, and the largest group in the
		 * table.
		 */
		@StyleableRes
		public static final int SmartRefreshLayout_srlAccentColor = 3319;
		@StyleableRes
		public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 3320;
		@StyleableRes
		public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 3321;
		@StyleableRes
		public static final int SmartRefreshLayout_srlDragRate = 3322;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 3323;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 3324;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 3325;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 3326;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 3327;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 3328;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 3329;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableLoadMore = 3330;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 3331;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableNestedScrolling = 3332;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 3333;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 3334;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 3335;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnablePureScrollMode = 3336;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableRefresh = 3337;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 3338;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 3339;
		/**
		 * The FixedFooterViewId and FixedHeaderViewId entries (3340, 3341) are ordinary styleable
		 * constants like their neighbors and carry no view id themselves.
		 */
		@StyleableRes
		public static final int SmartRefreshLayout_srlFixedFooterViewId = 3340;
		@StyleableRes
		public static final int SmartRefreshLayout_srlFixedHeaderViewId = 3341;
		@StyleableRes
		public static final int SmartRefreshLayout_srlFooterHeight = 3342;
		@StyleableRes
		public static final int SmartRefreshLayout_srlFooterInsetStart = 3343;
		@StyleableRes
		public static final int SmartRefreshLayout_srlFooterMaxDragRate = 3344;
		@StyleableRes
		public static final int SmartRefreshLayout_srlFooterTranslationViewId = 3345;
		@StyleableRes
		public static final int SmartRefreshLayout_srlFooterTriggerRate = 3346;
		@StyleableRes
		public static final int SmartRefreshLayout_srlHeaderHeight = 3347;
		@StyleableRes
		public static final int SmartRefreshLayout_srlHeaderInsetStart = 3348;
		@StyleableRes
		public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 3349;
		@StyleableRes
		public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 3350;
		@StyleableRes
		public static final int SmartRefreshLayout_srlHeaderTriggerRate = 3351;
		@StyleableRes
		public static final int SmartRefreshLayout_srlPrimaryColor = 3352;
		@StyleableRes
		public static final int SmartRefreshLayout_srlReboundDuration = 3353;
		/**
		 * Resumes the ascending run at 3356, directly after
		 * SmartRefreshLayout_Layout_layout_srlSpinnerStyle at 3355.
		 */
		@StyleableRes
		public static final int Spinner_android_dropDownWidth = 3356;
		@StyleableRes
		public static final int Spinner_android_entries = 3357;
		@StyleableRes
		public static final int Spinner_android_popupBackground = 3358;
		@StyleableRes
		public static final int Spinner_android_prompt = 3359;
		@StyleableRes
		public static final int Spinner_popupTheme = 3360;
		/**
		 * Numbered 3367, after the six StateListDrawable entries (3361 through 3366) listed below
		 * it. StoreHouseHeader then continues at 3368.
		 */
		@StyleableRes
		public static final int StateListDrawableItem_android_drawable = 3367;
		@StyleableRes
		public static final int StateListDrawable_android_constantSize = 3361;
		@StyleableRes
		public static final int StateListDrawable_android_dither = 3362;
		@StyleableRes
		public static final int StateListDrawable_android_enterFadeDuration = 3363;
		@StyleableRes
		public static final int StateListDrawable_android_exitFadeDuration = 3364;
		@StyleableRes
		public static final int StateListDrawable_android_variablePadding = 3365;
		@StyleableRes
		public static final int StateListDrawable_android_visible = 3366;
		/**
		 * Four entries, 3368 through 3371.
		 */
		@StyleableRes
		public static final int StoreHouseHeader_shhDropHeight = 3368;
		@StyleableRes
		public static final int StoreHouseHeader_shhEnableFadeAnimation = 3369;
		@StyleableRes
		public static final int StoreHouseHeader_shhLineWidth = 3370;
		@StyleableRes
		public static final int StoreHouseHeader_shhText = 3371;
		/**
		 * Five entries, 3372 through 3376, followed by SwitchCompat at 3377.
		 */
		@StyleableRes
		public static final int SwipeBackLayout_edge_flag = 3372;
		@StyleableRes
		public static final int SwipeBackLayout_edge_size = 3373;
		@StyleableRes
		public static final int SwipeBackLayout_shadow_bottom = 3374;
		@StyleableRes
		public static final int SwipeBackLayout_shadow_left = 3375;
		@StyleableRes
		public static final int SwipeBackLayout_shadow_right = 3376;
		/**
		 * Fourteen entries, 3377 through 3390, so SwitchCompat_trackTintMode is 3377 + 13.
		 */
		@StyleableRes
		public static final int SwitchCompat_android_textOff = 3377;
		@StyleableRes
		public static final int SwitchCompat_android_textOn = 3378;
		@StyleableRes
		public static final int SwitchCompat_android_thumb = 3379;
		@StyleableRes
		public static final int SwitchCompat_showText = 3380;
		@StyleableRes
		public static final int SwitchCompat_splitTrack = 3381;
		@StyleableRes
		public static final int SwitchCompat_switchMinWidth = 3382;
		@StyleableRes
		public static final int SwitchCompat_switchPadding = 3383;
		@StyleableRes
		public static final int SwitchCompat_switchTextAppearance = 3384;
		@StyleableRes
		public static final int SwitchCompat_thumbTextPadding = 3385;
		@StyleableRes
		public static final int SwitchCompat_thumbTint = 3386;
		@StyleableRes
		public static final int SwitchCompat_thumbTintMode = 3387;
		@StyleableRes
		public static final int SwitchCompat_track = 3388;
		@StyleableRes
		public static final int SwitchCompat_trackTint = 3389;
		@StyleableRes
		public static final int SwitchCompat_trackTintMode = 3390;
		/**
		 * A single-entry group at 3391, just before TextAppearance.
		 */
		@StyleableRes
		public static final int TaurusHeader_thPrimaryColor = 3391;
		/**
		 * Nine entries, 3392 through 3400. They close the table, and the last one holds its
		 * highest value.
		 */
		@StyleableRes
		public static final int TextAppearance_android_fontFamily = 3392;
		@StyleableRes
		public static final int TextAppearance_android_shadowColor = 3393;
		@StyleableRes
		public static final int TextAppearance_android_shadowDx = 3394;
		@StyleableRes
		public static final int TextAppearance_android_shadowDy = 3395;
		@StyleableRes
		public static final int TextAppearance_android_shadowRadius = 3396;
		@StyleableRes
		public static final int TextAppearance_android_textColor = 3397;
		@StyleableRes
		public static final int TextAppearance_android_textColorHint = 3398;
		@StyleableRes
		public static final int TextAppearance_android_textColorLink = 3399;
		/**
		 * 3400 is the largest number in the table. A new entry must not reuse any value already
		 * listed if it may share a switch with existing constants.
		 */
		@StyleableRes
		public static final int TextAppearance_android_textFontWeight = 3400;
    }

	/**
	 * Animation values run from 1 to 34 with no gaps, sorted by name. Adding an entry in the
	 * middle while keeping that run would shift every later number.
	 */
	public static final class anim {
		@AnimRes
		public static final int abc_fade_in=1;
		@AnimRes
		public static final int abc_fade_out=2;
		@AnimRes
		public static final int abc_grow_fade_in_from_bottom=3;
		@AnimRes
		public static final int abc_popup_enter=4;
		@AnimRes
		public static final int abc_popup_exit=5;
		@AnimRes
		public static final int abc_shrink_fade_out_from_bottom=6;
		@AnimRes
		public static final int abc_slide_in_bottom=7;
		@AnimRes
		public static final int abc_slide_in_top=8;
		@AnimRes
		public static final int abc_slide_out_bottom=9;
		@AnimRes
		public static final int abc_slide_out_top=10;
		@AnimRes
		public static final int abc_tooltip_enter=11;
		@AnimRes
		public static final int abc_tooltip_exit=12;
		/**
		 * bottom_dialog_enter and bottom_dialog_exit (13, 14) are two independent constants, and
		 * so are dialog_enter and dialog_exit (27, 28). Nothing in this class ties one member of a
		 * pair to the other.
		 */
		@AnimRes
		public static final int bottom_dialog_enter=13;
		@AnimRes
		public static final int bottom_dialog_exit=14;
		/**
		 * The btn_checkbox entries use 15 to 20 and the btn_radio entries use 21 to 26. All of
		 * them are plain int, so the compiler won't catch two of them being swapped.
		 */
		@AnimRes
		public static final int btn_checkbox_to_checked_box_inner_merged_animation=15;
		@AnimRes
		public static final int btn_checkbox_to_checked_box_outer_merged_animation=16;
		@AnimRes
		public static final int btn_checkbox_to_checked_icon_null_animation=17;
		@AnimRes
		public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=18;
		@AnimRes
		public static final int btn_checkbox_to_unchecked_check_path_merged_animation=19;
		@AnimRes
		public static final int btn_checkbox_to_unchecked_icon_null_animation=20;
		@AnimRes
		public static final int btn_radio_to_off_mtrl_dot_group_animation=21;
		@AnimRes
		public static final int btn_radio_to_off_mtrl_ring_outer_animation=22;
		@AnimRes
		public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=23;
		@AnimRes
		public static final int btn_radio_to_on_mtrl_dot_group_animation=24;
		@AnimRes
		public static final int btn_radio_to_on_mtrl_ring_outer_animation=25;
		@AnimRes
		public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=26;
		@AnimRes
		public static final int dialog_enter=27;
		@AnimRes
		public static final int dialog_exit=28;
		@AnimRes
		public static final int push_bottom_in=29;
		@AnimRes
		public static final int push_bottom_out=30;
		@AnimRes
		public static final int tooltip_enter=31;
		@AnimRes
		public static final int tooltip_exit=32;
		/**
		 * The two ucrop_loader entries, 33 and 34, close the anim group. Numbering then continues
		 * at 35 in array.
		 */
		@AnimRes
		public static final int ucrop_loader_circle_path=33;
		@AnimRes
		public static final int ucrop_loader_circle_scale=34;
	}

	/**
	 * Array values pick up at 35, right where anim stops, and end at 38. Together anim and array
	 * cover 1 to 38, each number used once.
	 */
	public static final class array {
		@ArrayRes
		public static final int chat_contact_group_arr=35;
		/**
		 * default_smiley_names (36) and default_smiley_texts (37) are separate constants. Any
		 * match between their contents by index would have to come from the code that loads them,
		 * not from here.
		 */
		@ArrayRes
		public static final int default_smiley_names=36;
		@ArrayRes
		public static final int default_smiley_texts=37;
		@ArrayRes
		public static final int letter_arr=38;
	}

  public static final class attr {
    /**
     * SwipeBackLayoutStyle comes first and holds the lowest value, 39, because uppercase 'S' has a
     * smaller character code than any lowercase letter. That puts it ahead of every name starting
     * with 'a'.
     */
    @AttrRes
    public static final int SwipeBackLayoutStyle = 39;
    @AttrRes
    public static final int actionBarDivider = 40;
    @AttrRes
    public static final int actionBarItemBackground = 41;
    @AttrRes
    public static final int actionBarPopupTheme = 42;
    @AttrRes
    public static final int actionBarSize = 43;
    @AttrRes
    public static final int actionBarSplitStyle = 44;
    @AttrRes
    public static final int actionBarStyle = 45;
    @AttrRes
    public static final int actionBarTabBarStyle = 46;
    @AttrRes
    public static final int actionBarTabStyle = 47;
    @AttrRes
    public static final int actionBarTabTextStyle = 48;
    @AttrRes
    public static final int actionBarTheme = 49;
    @AttrRes
    public static final int actionBarWidgetTheme = 50;
    @AttrRes
    public static final int actionButtonStyle = 51;
    @AttrRes
    public static final int actionDropDownStyle = 52;
    @AttrRes
    public static final int actionLayout = 53;
    @AttrRes
    public static final int actionMenuTextAppearance = 54;
    @AttrRes
    public static final int actionMenuTextColor = 55;
    @AttrRes
    public static final int actionModeBackground = 56;
    @AttrRes
    public static final int actionModeCloseButtonStyle = 57;
    @AttrRes
    public static final int actionModeCloseDrawable = 58;
    @AttrRes
    public static final int actionModeCopyDrawable = 59;
    @AttrRes
    public static final int actionModeCutDrawable = 60;
    @AttrRes
    public static final int actionModeFindDrawable = 61;
    @AttrRes
    public static final int actionModePasteDrawable = 62;
    @AttrRes
    public static final int actionModePopupWindowStyle = 63;
    @AttrRes
    public static final int actionModeSelectAllDrawable = 64;
    @AttrRes
    public static final int actionModeShareDrawable = 65;
    @AttrRes
    public static final int actionModeSplitBackground = 66;
    @AttrRes
    public static final int actionModeStyle = 67;
    @AttrRes
    public static final int actionModeWebSearchDrawable = 68;
    @AttrRes
    public static final int actionOverflowButtonStyle = 69;
    @AttrRes
    public static final int actionOverflowMenuStyle = 70;
    @AttrRes
    public static final int actionProviderClass = 71;
    @AttrRes
    public static final int actionViewClass = 72;
    @AttrRes
    public static final int activityChooserViewStyle = 73;
    @AttrRes
    public static final int alertDialogButtonGroupStyle = 74;
    @AttrRes
    public static final int alertDialogCenterButtons = 75;
    @AttrRes
    public static final int alertDialogStyle = 76;
    @AttrRes
    public static final int alertDialogTheme = 77;
    @AttrRes
    public static final int allowStacking = 78;
    /**
     * Because alpha is a constant expression, case R2.attr.alpha can label a switch branch and
     * matches exactly the int 79. Two such case labels with the same value in one switch would
     * fail to compile as duplicate labels, which is one reason the values must stay distinct.
     */
    @AttrRes
    public static final int alpha = 79;
    @AttrRes
    public static final int alphabeticModifiers = 80;
    @AttrRes
    public static final int angle = 81;
    @AttrRes
    public static final int arrowHeadLength = 82;
    @AttrRes
    public static final int arrowHeight = 83;
    @AttrRes
    public static final int arrowLocation = 84;
    @AttrRes
    public static final int arrowPosition = 85;
    @AttrRes
    public static final int arrowShaftLength = 86;
    @AttrRes
    public static final int arrowWidth = 87;
    @AttrRes
    public static final int autoCompleteTextViewStyle = 88;
    @AttrRes
    public static final int autoSizeMaxTextSize = 89;
    @AttrRes
    public static final int autoSizeMinTextSize = 90;
    @AttrRes
    public static final int autoSizePresetSizes = 91;
    @AttrRes
    public static final int autoSizeStepGranularity = 92;
    @AttrRes
    public static final int autoSizeTextType = 93;
    @AttrRes
    public static final int background = 94;
    @AttrRes
    public static final int backgroundSplit = 95;
    @AttrRes
    public static final int backgroundStacked = 96;
    @AttrRes
    public static final int backgroundTint = 97;
    @AttrRes
    public static final int backgroundTintMode = 98;
    @AttrRes
    public static final int barLength = 99;
    @AttrRes
    public static final int barrierAllowsGoneWidgets = 100;
    @AttrRes
    public static final int barrierDirection = 101;
    @AttrRes
    public static final int borderlessButtonStyle = 102;
    @AttrRes
    public static final int bubbleColor = 103;
    @AttrRes
    public static final int buttonBarButtonStyle = 104;
    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 105;
    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 106;
    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 107;
    @AttrRes
    public static final int buttonBarStyle = 108;
    @AttrRes
    public static final int buttonCompat = 109;
    @AttrRes
    public static final int buttonGravity = 110;
    @AttrRes
    public static final int buttonIconDimen = 111;
    @AttrRes
    public static final int buttonPanelSideLayout = 112;
    @AttrRes
    public static final int buttonStyle = 113;
    @AttrRes
    public static final int buttonStyleSmall = 114;
    @AttrRes
    public static final int buttonTint = 115;
    @AttrRes
    public static final int buttonTintMode = 116;
    @AttrRes
    public static final int cardBackgroundColor = 117;
    @AttrRes
    public static final int cardCornerRadius = 118;
    @AttrRes
    public static final int cardElevation = 119;
    @AttrRes
    public static final int cardMaxElevation = 120;
    @AttrRes
    public static final int cardPreventCornerOverlap = 121;
    @AttrRes
    public static final int cardUseCompatPadding = 122;
    @AttrRes
    public static final int cardViewStyle = 123;
    @AttrRes
    public static final int chainUseRtl = 124;
    @AttrRes
    public static final int checkboxStyle = 125;
    @AttrRes
    public static final int checkedTextViewStyle = 126;
    /**
     * The civ-prefixed names occupy 127 through 134 as one contiguous block. They are ordinary
     * attribute ids, and their order inside the block follows the characters after the prefix, for
     * example civClipCircle at 127 before civClipPadding at 128.
     */
    @AttrRes
    public static final int civClipCircle = 127;
    @AttrRes
    public static final int civClipPadding = 128;
    @AttrRes
    public static final int civClipRoundCorner = 129;
    @AttrRes
    public static final int civHeight = 130;
    @AttrRes
    public static final int civMaskColor = 131;
    @AttrRes
    public static final int civTipText = 132;
    @AttrRes
    public static final int civTipTextSize = 133;
    @AttrRes
    public static final int civWidth = 134;
    @AttrRes
    public static final int closeIcon = 135;
    @AttrRes
    public static final int closeItemLayout = 136;
    @AttrRes
    public static final int collapseContentDescription = 137;
    @AttrRes
    public static final int collapseIcon = 138;
    /**
     * This int field, R2.attr.color with value 139, is unrelated to the nested class R2.color
     * below. Writing the qualified name keeps the two apart, because inside attr the simple name
     * color names this field.
     */
    @AttrRes
    public static final int color = 139;
    @AttrRes
    public static final int colorAccent = 140;
    @AttrRes
    public static final int colorBackgroundFloating = 141;
    @AttrRes
    public static final int colorButtonNormal = 142;
    @AttrRes
    public static final int colorControlActivated = 143;
    @AttrRes
    public static final int colorControlHighlight = 144;
    @AttrRes
    public static final int colorControlNormal = 145;
    @AttrRes
    public static final int colorError = 146;
    @AttrRes
    public static final int colorPrimary = 147;
    @AttrRes
    public static final int colorPrimaryDark = 148;
    @AttrRes
    public static final int colorSwitchThumbNormal = 149;
    @AttrRes
    public static final int commitIcon = 150;
    @AttrRes
    public static final int constraintSet = 151;
    /**
     * The underscore sorts between uppercase and lowercase letters. constraintSet (151) therefore
     * comes before constraint_referenced_ids (152), since 'S' has a smaller code than '_'. Both
     * come before content (153), because 's' sorts before 't' at the fifth character.
     */
    @AttrRes
    public static final int constraint_referenced_ids = 152;
    @AttrRes
    public static final int content = 153;
    @AttrRes
    public static final int contentDescription = 154;
    @AttrRes
    public static final int contentInsetEnd = 155;
    @AttrRes
    public static final int contentInsetEndWithActions = 156;
    @AttrRes
    public static final int contentInsetLeft = 157;
    @AttrRes
    public static final int contentInsetRight = 158;
    @AttrRes
    public static final int contentInsetStart = 159;
    // 160 to 476 are not used, the attr run resumes at 477.
		@AttrRes
		public static final int textAppearanceLargePopupMenu=477;
		@AttrRes
		public static final int textAppearanceListItem=478;
		@AttrRes
		public static final int textAppearanceListItemSecondary=479;
		@AttrRes
		public static final int textAppearanceListItemSmall=480;
		@AttrRes
		public static final int textAppearancePopupMenuHeader=481;
		@AttrRes
		public static final int textAppearanceSearchResultSubtitle=482;
		@AttrRes
		public static final int textAppearanceSearchResultTitle=483;
		@AttrRes
		public static final int textAppearanceSmallPopupMenu=484;
		@AttrRes
		public static final int textColorAlertDialogListItem=485;
		@AttrRes
		public static final int textColorSearchUrl=486;
		@AttrRes
		public static final int textLocale=487;
		@AttrRes
		public static final int thPrimaryColor=488;
		@AttrRes
		public static final int theme=489;
		@AttrRes
		public static final int thickness=490;
		@AttrRes
		public static final int thumbTextPadding=491;
		@AttrRes
		public static final int thumbTint=492;
		@AttrRes
		public static final int thumbTintMode=493;
		@AttrRes
		public static final int tickMark=494;
		@AttrRes
		public static final int tickMarkTint=495;
		@AttrRes
		public static final int tickMarkTintMode=496;
		@AttrRes
		public static final int tint=497;
		@AttrRes
		public static final int tintMode=498;
		@AttrRes
		public static final int title=499;
		@AttrRes
		public static final int titleMargin=500;
		@AttrRes
		public static final int titleMarginBottom=501;
		@AttrRes
		public static final int titleMarginEnd=502;
		@AttrRes
		public static final int titleMarginStart=503;
		@AttrRes
		public static final int titleMarginTop=504;
		@AttrRes
		public static final int titleMargins=505;
		@AttrRes
		public static final int titleTextAppearance=506;
		@AttrRes
		public static final int titleTextColor=507;
		@AttrRes
		public static final int titleTextStyle=508;
		@AttrRes
		public static final int toolbarNavigationButtonStyle=509;
		@AttrRes
		public static final int toolbarStyle=510;
		@AttrRes
		public static final int tooltipForegroundColor=511;
		@AttrRes
		public static final int tooltipFrameBackground=512;
		@AttrRes
		public static final int tooltipText=513;
		@AttrRes
		public static final int track=514;
		@AttrRes
		public static final int trackTint=515;
		@AttrRes
		public static final int trackTintMode=516;
		@AttrRes
		public static final int ttcIndex=517;
		/**
		 * The ucrop_ attributes use sixteen consecutive values, 518 to 533, between ttcIndex at
		 * 517 and viewInflaterClass at 534.
		 */
		@AttrRes
		public static final int ucrop_artv_ratio_title=518;
		@AttrRes
		public static final int ucrop_artv_ratio_x=519;
		@AttrRes
		public static final int ucrop_artv_ratio_y=520;
		@AttrRes
		public static final int ucrop_aspect_ratio_x=521;
		@AttrRes
		public static final int ucrop_aspect_ratio_y=522;
		@AttrRes
		public static final int ucrop_circle_dimmed_layer=523;
		@AttrRes
		public static final int ucrop_dimmed_color=524;
		@AttrRes
		public static final int ucrop_frame_color=525;
		@AttrRes
		public static final int ucrop_frame_stroke_size=526;
		@AttrRes
		public static final int ucrop_grid_color=527;
		@AttrRes
		public static final int ucrop_grid_column_count=528;
		@AttrRes
		public static final int ucrop_grid_row_count=529;
		@AttrRes
		public static final int ucrop_grid_stroke_size=530;
		@AttrRes
		public static final int ucrop_show_frame=531;
		@AttrRes
		public static final int ucrop_show_grid=532;
		@AttrRes
		public static final int ucrop_show_oval_crop_frame=533;
		@AttrRes
		public static final int viewInflaterClass=534;
		@AttrRes
		public static final int voiceIcon=535;
		/**
		 * The ten window entries, windowActionBar through windowNoTitle, fill 536 to 545.
		 */
		@AttrRes
		public static final int windowActionBar=536;
		@AttrRes
		public static final int windowActionBarOverlay=537;
		@AttrRes
		public static final int windowActionModeOverlay=538;
		@AttrRes
		public static final int windowFixedHeightMajor=539;
		@AttrRes
		public static final int windowFixedHeightMinor=540;
		@AttrRes
		public static final int windowFixedWidthMajor=541;
		@AttrRes
		public static final int windowFixedWidthMinor=542;
		@AttrRes
		public static final int windowMinWidthMajor=543;
		@AttrRes
		public static final int windowMinWidthMinor=544;
		@AttrRes
		public static final int windowNoTitle=545;
		@AttrRes
		public static final int wshAccentColor=546;
		@AttrRes
		public static final int wshPrimaryColor=547;
		@AttrRes
		public static final int wshShadowColor=548;
		/**
		 * The wsh entries use 546 to 549, and wshShadowRadius at 549 is the highest value in the
		 * class.
		 */
		@AttrRes
		public static final int wshShadowRadius=549;
  }

  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 550;
    @BoolRes
    public static final int abc_allow_stacked_button_bar = 551;
    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 552;
    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 553;
    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 554;
  }

  public static final class color {
    /**
     * Grey100 through Grey400 take 555 to 558. Grey50 then gets 559, ahead of Grey500 at 560,
     * because the comparison is character by character: '0' sorts before '0' followed by more
     * digits. So the numbering does not follow the numeric meaning of the suffix.
     */
    @ColorRes
    public static final int Grey100 = 555;
    @ColorRes
    public static final int Grey200 = 556;
    @ColorRes
    public static final int Grey300 = 557;
    @ColorRes
    public static final int Grey400 = 558;
    @ColorRes
    public static final int Grey50 = 559;
    @ColorRes
    public static final int Grey500 = 560;
    @ColorRes
    public static final int Grey600 = 561;
    @ColorRes
    public static final int Grey700 = 562;
    @ColorRes
    public static final int Grey800 = 563;
    @ColorRes
    public static final int Grey900 = 564;
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 565;
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 566;
    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 567;
    @ColorRes
    public static final int abc_btn_colored_text_material = 568;
    @ColorRes
    public static final int abc_color_highlight_material = 569;
    @ColorRes
    public static final int abc_hint_foreground_material_dark = 570;
    @ColorRes
    public static final int abc_hint_foreground_material_light = 571;
    @ColorRes
    public static final int abc_input_method_navigation_guard = 572;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 573;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 574;
    @ColorRes
    public static final int abc_primary_text_material_dark = 575;
    @ColorRes
    public static final int abc_primary_text_material_light = 576;
    @ColorRes
    public static final int abc_search_url_text = 577;
    @ColorRes
    public static final int abc_search_url_text_normal = 578;
    @ColorRes
    public static final int abc_search_url_text_pressed = 579;
    @ColorRes
    public static final int abc_search_url_text_selected = 580;
    @ColorRes
    public static final int abc_secondary_text_material_dark = 581;
    @ColorRes
    public static final int abc_secondary_text_material_light = 582;
    @ColorRes
    public static final int abc_tint_btn_checkable = 583;
    @ColorRes
    public static final int abc_tint_default = 584;
    @ColorRes
    public static final int abc_tint_edittext = 585;
    @ColorRes
    public static final int abc_tint_seek_thumb = 586;
    @ColorRes
    public static final int abc_tint_spinner = 587;
    @ColorRes
    public static final int abc_tint_switch_track = 588;
    @ColorRes
    public static final int accent_material_dark = 589;
    @ColorRes
    public static final int accent_material_light = 590;
    @ColorRes
    public static final int androidx_core_ripple_material_light = 591;
    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 592;
    @ColorRes
    public static final int background_floating_material_dark = 593;
    @ColorRes
    public static final int background_floating_material_light = 594;
    @ColorRes
    public static final int background_material_dark = 595;
    @ColorRes
    public static final int background_material_light = 596;
    @ColorRes
    public static final int black = 597;
    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 598;
    @ColorRes
    public static final int bright_foreground_disabled_material_light = 599;
    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 600;
    @ColorRes
    public static final int bright_foreground_inverse_material_light = 601;
    @ColorRes
    public static final int bright_foreground_material_dark = 602;
    @ColorRes
    public static final int bright_foreground_material_light = 603;
    @ColorRes
    public static final int button_material_dark = 604;
    @ColorRes
    public static final int button_material_light = 605;
    @ColorRes
    public static final int cardview_dark_background = 606;
    @ColorRes
    public static final int cardview_light_background = 607;
    @ColorRes
    public static final int cardview_shadow_end_color = 608;
    @ColorRes
    public static final int cardview_shadow_start_color = 609;
    @ColorRes
    public static final int color_000_50 = 610;
    @ColorRes
    public static final int color_000_alpha = 611;
    @ColorRes
    public static final int color_000_alpha_60 = 612;
    /**
     * The characters after color_ are only part of the identifier. This field's value is 613, its
     * place in the sequence, so no color can be read from the constant's number. The same holds
     * for every color_ name in this class.
     */
    @ColorRes
    public static final int color_007aff = 613;
    @ColorRes
    public static final int color_085 = 614;
    @ColorRes
    public static final int color_12a = 615;
    @ColorRes
    public static final int color_212 = 616;
    @ColorRes
    public static final int color_333 = 617;
    @ColorRes
    public static final int color_35a = 618;
    @ColorRes
    public static final int color_3D79ED = 619;
    @ColorRes
    public static final int color_666 = 620;
    @ColorRes
    public static final int color_767a8a = 621;
    @ColorRes
    public static final int color_939 = 622;
    @ColorRes
    public static final int color_97d = 623;
    @ColorRes
    public static final int color_999 = 624;
    @ColorRes
    public static final int color_B20000 = 625;
    @ColorRes
    public static final int color_E53E30 = 626;
    @ColorRes
    public static final int color_F2F2F2 = 627;
    @ColorRes
    public static final int color_b20 = 628;
    @ColorRes
    public static final int color_b32216 = 629;
    @ColorRes
    public static final int color_b8b = 630;
    @ColorRes
    public static final int color_bfb = 631;
    @ColorRes
    public static final int color_black = 632;
    @ColorRes
    public static final int color_black_10 = 633;
    @ColorRes
    public static final int color_black_80 = 634;
    @ColorRes
    public static final int color_blue_20 = 635;
    @ColorRes
    public static final int color_blue_bg = 636;
    @ColorRes
    public static final int color_ccc = 637;
    @ColorRes
    public static final int color_d2d2d2 = 638;
    @ColorRes
    public static final int color_d8d8d8 = 639;
    @ColorRes
    public static final int color_d9d = 640;
    @ColorRes
    public static final int color_ddd = 641;
    @ColorRes
    public static final int color_e00 = 642;
    @ColorRes
    public static final int color_e5e5e5 = 643;
    @ColorRes
    public static final int color_e7e = 644;
    @ColorRes
    public static final int color_e8e = 645;
    @ColorRes
    public static final int color_eee = 646;
    @ColorRes
    public static final int color_f0f = 647;
    @ColorRes
    public static final int color_f10 = 648;
    @ColorRes
    public static final int color_f13 = 649;
    @ColorRes
    public static final int color_f2f = 650;
    @ColorRes
    public static final int color_f3f = 651;
    @ColorRes
    public static final int color_f4f4f4 = 652;
    @ColorRes
    public static final int color_f5f5f5 = 653;
    /**
     * Java identifiers are case-sensitive, so this name must be written exactly as color_f6f6F6. A
     * lowercase spelling would name a different field that does not exist here and would not
     * compile.
     */
    @ColorRes
    public static final int color_f6f6F6 = 654;
    @ColorRes
    public static final int color_fef = 655;
    @ColorRes
    public static final int color_fff = 656;
    @ColorRes
    public static final int color_page_bg = 657;
    @ColorRes
    public static final int color_room_page_bg = 658;
    @ColorRes
    public static final int color_voice_bg = 659;
    @ColorRes
    public static final int color_voice_time = 660;
    @ColorRes
    public static final int color_voice_wait = 661;
    @ColorRes
    public static final int color_white = 662;
    @ColorRes
    public static final int color_white_10 = 663;
    @ColorRes
    public static final int color_white_alpha_80 = 664;
    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 665;
    @ColorRes
    public static final int dim_foreground_disabled_material_light = 666;
    @ColorRes
    public static final int dim_foreground_material_dark = 667;
    @ColorRes
    public static final int dim_foreground_material_light = 668;
    @ColorRes
    public static final int error_color_material = 669;
    @ColorRes
    public static final int error_color_material_dark = 670;
    @ColorRes
    public static final int error_color_material_light = 671;
    @ColorRes
    public static final int foreground_material_dark = 672;
    @ColorRes
    public static final int foreground_material_light = 673;
    @ColorRes
    public static final int highlighted_text_material_dark = 674;
    @ColorRes
    public static final int highlighted_text_material_light = 675;
    @ColorRes
    public static final int material_blue_grey_800 = 676;
    @ColorRes
    public static final int material_blue_grey_900 = 677;
    @ColorRes
    public static final int material_blue_grey_950 = 678;
    @ColorRes
    public static final int material_deep_teal_200 = 679;
    @ColorRes
    public static final int material_deep_teal_500 = 680;
    @ColorRes
    public static final int material_grey_100 = 681;
    @ColorRes
    public static final int material_grey_300 = 682;
    @ColorRes
    public static final int material_grey_50 = 683;
    @ColorRes
    public static final int material_grey_600 = 684;
    @ColorRes
    public static final int material_grey_800 = 685;
    @ColorRes
    public static final int material_grey_850 = 686;
    @ColorRes
    public static final int material_grey_900 = 687;
    @ColorRes
    public static final int notification_action_color_filter = 688;
    @ColorRes
    public static final int notification_icon_bg_color = 689;
    @ColorRes
    public static final int notification_material_background_media_default_color = 690;
    @ColorRes
    public static final int primary_dark_material_dark = 691;
    @ColorRes
    public static final int primary_dark_material_light = 692;
    @ColorRes
    public static final int primary_material_dark = 693;
    @ColorRes
    public static final int primary_material_light = 694;
    @ColorRes
    public static final int primary_text_default_material_dark = 695;
    @ColorRes
    public static final int primary_text_default_material_light = 696;
    @ColorRes
    public static final int primary_text_disabled_material_dark = 697;
    @ColorRes
    public static final int primary_text_disabled_material_light = 698;
    @ColorRes
    public static final int ripple_material_dark = 699;
    @ColorRes
    public static final int ripple_material_light = 700;
    @ColorRes
    public static final int secondary_text_default_material_dark = 701;
    @ColorRes
    public static final int secondary_text_default_material_light = 702;
    @ColorRes
    public static final int secondary_text_disabled_material_dark = 703;
    @ColorRes
    public static final int secondary_text_disabled_material_light = 704;
    @ColorRes
    public static final int selector_forward_title = 705;
    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 706;
    @ColorRes
    public static final int switch_thumb_disabled_material_light = 707;
    @ColorRes
    public static final int switch_thumb_material_dark = 708;
    @ColorRes
    public static final int switch_thumb_material_light = 709;
    @ColorRes
    public static final int switch_thumb_normal_material_dark = 710;
    @ColorRes
    public static final int switch_thumb_normal_material_light = 711;
    @ColorRes
    public static final int tab_message_selector = 712;
    @ColorRes
    public static final int tooltip_background_dark = 713;
    @ColorRes
    public static final int tooltip_background_light = 714;
    @ColorRes
    public static final int ucrop_color_active_aspect_ratio = 715;
    @ColorRes
    public static final int ucrop_color_active_controls_color = 716;
    @ColorRes
    public static final int ucrop_color_black = 717;
    @ColorRes
    public static final int ucrop_color_blaze_orange = 718;
    @ColorRes
    public static final int ucrop_color_crop_background = 719;
    @ColorRes
    public static final int ucrop_color_default_crop_frame = 720;
    @ColorRes
    public static final int ucrop_color_default_crop_grid = 721;
    @ColorRes
    public static final int ucrop_color_default_dimmed = 722;
    @ColorRes
    public static final int ucrop_color_default_logo = 723;
    @ColorRes
    public static final int ucrop_color_ebony_clay = 724;
    @ColorRes
    public static final int ucrop_color_heather = 725;
    @ColorRes
    public static final int ucrop_color_inactive_aspect_ratio = 726;
    @ColorRes
    public static final int ucrop_color_inactive_controls_color = 727;
    @ColorRes
    public static final int ucrop_color_progress_wheel_line = 728;
    @ColorRes
    public static final int ucrop_color_statusbar = 729;
    @ColorRes
    public static final int ucrop_color_toolbar = 730;
    @ColorRes
    public static final int ucrop_color_toolbar_widget = 731;
    @ColorRes
    public static final int ucrop_color_white = 732;
    @ColorRes
    public static final int ucrop_color_widget = 733;
    @ColorRes
    public static final int ucrop_color_widget_active = 734;
    @ColorRes
    public static final int ucrop_color_widget_background = 735;
    @ColorRes
    public static final int ucrop_color_widget_rotate_angle = 736;
    @ColorRes
    public static final int ucrop_color_widget_rotate_mid_line = 737;
    @ColorRes
    public static final int ucrop_color_widget_text = 738;
    @ColorRes
    public static final int ucrop_scale_text_view_selector = 739;
    /**
     * viewfinder_mask is the last color, at 740. The dimension ids begin at 1124, so the numbers
     * between belong to no field in this class, and a new color should not take one that is in use
     * elsewhere.
     */
    @ColorRes
    public static final int viewfinder_mask = 740;
  }

  public static final class dimen {
    @DimenRes
    public static final int ucrop_size_dot_scale_text_view = 1124;
    @DimenRes
    public static final int ucrop_size_wrapper_rotate_button = 1125;
    @DimenRes
    public static final int ucrop_text_size_controls_text = 1126;
    @DimenRes
    public static final int ucrop_text_size_widget_text = 1127;
    @DimenRes
    public static final int ucrop_width_horizontal_wheel_progress_line = 1128;
    @DimenRes
    public static final int ucrop_width_middle_wheel_progress_line = 1129;
  }

    /**
     * View ids that the code binds with ButterKnife (R2.id.x stands for R.id.x by name). They had
     * no value, so the values are placeholders in the id part of the 1130 to 2707 gap, unique in
     * R2. 1556 is ll_group_name: GroupMemberMenuFragment had it as a raw @OnClick id (the
     * group-name row of its layout).
     */
    public static final class id {
        @IdRes public static final int back = 1557;
        @IdRes public static final int body = 1558;
        @IdRes public static final int ed_search = 1559;
        @IdRes public static final int et_search = 1560;
        @IdRes public static final int leave2 = 1561;
        @IdRes public static final int leave3 = 1562;
        @IdRes public static final int ll_group_name = 1556;
        @IdRes public static final int ll_search = 1564;
        @IdRes public static final int organizeStructureBack = 1565;
        @IdRes public static final int organizeStructureLL = 1566;
        @IdRes public static final int organize_structure_next = 1567;
        @IdRes public static final int pv_img = 1568;
        @IdRes public static final int rb_contact = 1569;
        @IdRes public static final int rb_news = 1570;
        @IdRes public static final int rvContact = 1571;
        @IdRes public static final int rvMember = 1572;
        @IdRes public static final int rvTree = 1573;
        @IdRes public static final int rv_clear = 1574;
        @IdRes public static final int rv_contact = 1575;
        @IdRes public static final int rv_message = 1576;
        @IdRes public static final int search_layout = 1577;
        @IdRes public static final int select_recycle = 1578;
        @IdRes public static final int submit = 1579;
        @IdRes public static final int tb_title = 1580;
        @IdRes public static final int title = 1581;
        @IdRes public static final int tvTitle = 1582;
        @IdRes public static final int tv_cancel = 1583;
        @IdRes public static final int tv_cancel_options = 1584;
        @IdRes public static final int tv_clear_exit = 1585;
        @IdRes public static final int tv_group_name = 1586;
        @IdRes public static final int tv_search = 1587;
        @IdRes public static final int vDivider = 1588;
        @IdRes public static final int vIndicator = 1589;
        // Ids of the department, all-member and landscape member-picker screens.
        @IdRes public static final int rv_view = 1590;
        @IdRes public static final int tv_department_name = 1591;
        @IdRes public static final int rv_sel_member = 1592;
        @IdRes public static final int tv_sel_member_num = 1593;
        @IdRes public static final int tv_sel_member_tips = 1594;
        @IdRes public static final int btn_options = 1595;
        @IdRes public static final int iv_add_group = 1596;
        // File and media browsers (FileBrowserActivity, MediaBrowserActivity and their Land twins).
        @IdRes public static final int jz_video = 2690;
        @IdRes public static final int rl_tbs = 2691;
        @IdRes public static final int tv_no_support = 2692;
    }
}

/*
 * Defines a fixed table of named int constants, each tagged with the AndroidX @StyleableRes
 * annotation and grouped under one nested holder, so code reaches them as R2.styleable.NAME. Each
 * name joins a group, an underscore and an attribute, such as SwipeBackLayout_edge_size. Nothing
 * here runs or holds mutable state. Every field is a static final int set from a literal, so it is
 * a compile-time constant that the Java compiler copies into each class that reads it. That also
 * lets the values appear where Java demands constants, such as annotation arguments and switch
 * case labels.
 */
package com.velvara.chat;
import androidx.annotation.StyleableRes;

/**
 * Final so it cannot be subclassed; it has no instance state, and every value is read through the
 * static nested holder below.
 */
public final class R2 {
	
	/**
	 * Static and public, so it needs no R2 instance: R2.styleable.DrawerArrowToggle_color
	 * evaluates to 3165. Values run from 3153 to 3400 and no two fields share a value. Keep it
	 * that way, because two equal constants used as case labels in one switch are a compile error.
	 */
	public static final class styleable {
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
}

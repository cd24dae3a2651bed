/*
 * Defines integer constants that name resources by kind, with theme attributes, booleans, colors
 * and dimensions each in their own nested class. Every field is static final and set from an int
 * literal, so each is a compile-time constant that Java accepts in annotation element values and
 * switch case labels. The compiler also copies the number into every class that reads it. The
 * androidx annotations on each field let lint check that a constant is only passed where that kind
 * of resource id is expected. Nothing here runs: there are no methods, and the numbers rise
 * through the nested classes in declaration order.
 */
package com.velvara.chat;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * R2 declares no constructor, so Java gives it a public no-argument one, but an instance holds no
 * state; all use goes through the static nested classes. Because the fields are inlined constants,
 * changing any number here only reaches other classes once they are recompiled, since each caller
 * keeps the number it was compiled with. Every value must stay unique across all four nested
 * classes, or two names become indistinguishable wherever they are compared as ints.
 */
public final class R2 {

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
    /**
     * contentInsetStart, at 159, is the highest attribute id here. The bool ids start at 550, so
     * any new attribute number must not reuse a value already taken by the bool, color or dimen
     * classes.
     */
    @AttrRes
    public static final int contentInsetStart = 159;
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
    /**
     * ucrop_width_middle_wheel_progress_line holds 1129, the largest value in R2. It follows
     * ucrop_width_horizontal_wheel_progress_line (1128) because 'h' sorts before 'm'.
     */
    @DimenRes
    public static final int ucrop_width_middle_wheel_progress_line = 1129;
  }
}

/*
 * Holds integer constants for animation, array and attribute resources, with one nested class per
 * resource kind and each field tagged with the matching androidx resource annotation. Every field
 * is static final with a literal value, which makes it a compile-time constant, so it can be used
 * in switch labels and annotation arguments. No state is shared and no call order applies. No
 * value repeats anywhere in the class, so any two names differ by value.
 */
package com.velvara.chat;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Resource constant values.
 */
public final class R2 {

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

	/**
	 * Attribute values start at 477, not 39, so the numbering breaks between array and attr.
	 * Inside attr the values rise by one from 477 to 549, sorted by name in character-code order,
	 * which is why thPrimaryColor (488) comes before theme (489).
	 */
	public static final class attr {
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

}

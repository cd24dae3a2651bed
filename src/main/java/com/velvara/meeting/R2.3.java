/*
 * Holds integer constants for resource identifiers, grouped by resource kind into nested classes
 * for ids, integers, layouts, menus and strings. Every field is static final with a literal
 * initializer, so each one is a compile-time constant. That lets it appear in annotation arguments
 * and switch case labels, and javac copies its value into any class that reads it. The classes
 * hold no mutable state and no methods, and callers read fields statically, as in
 * R2.layout.activity_note. Within each group the values rise by one in name order, and no two
 * fields in the file share a value.
 */
package com.velvara.meeting;

import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.StringRes;

/**
 * Declared final and given no instance members, so creating an object of it gains nothing, and
 * each nested class acts only as a namespace. Because readers receive the values inlined at
 * compile time, editing a number here has no effect on callers that were already compiled until
 * they are rebuilt too.
 */
public final class R2 {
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
        /**
         * FixedBehind (1388) and FixedFront (1389) close the id range. As elsewhere in the file
         * the values follow alphabetical order, so Behind, starting with B, gets the smaller value
         * before Front.
         */
        @IdRes
        public static final int FixedBehind = 1388;
        @IdRes
        public static final int FixedFront = 1389;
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
        /**
         * The highest value in the file, 2763, which closes the string range.
         */
        @StringRes
        public static final int zhuozi = 2763;
    }

}

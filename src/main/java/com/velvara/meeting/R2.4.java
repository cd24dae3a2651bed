/*
 * Supplies fixed int handles for one dimension, a run of drawables and a run of view ids, grouped
 * into nested classes so a reference reads as R2.drawable.bg_toast or R2.id.webView. Every member
 * is a static final int set from a literal, so each is a compile-time constant. Java copies such
 * constants into any class that reads them, and they may stand wherever a constant expression is
 * required, such as an annotation argument or a switch case label. The androidx annotations on
 * each field let Android lint check that a handle of one kind is not passed where another kind is
 * expected. No state is held, and nothing runs at class load beyond assigning the literals.
 */
package com.velvara.meeting;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Nested resource classes holding id, drawable and dimen constants.
 */
public final class R2 {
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
    /**
     * unread_bg closes the drawable run at 1383. The id class starts at 2108 and the dimen sits at
     * 747, so no value in this file is shared between nested classes.
     */
    @DrawableRes
    public static final int unread_bg = 1383;
  }
  /**
   * View id handles run from 2108 to 2148, which is 41 entries in ASCII name order. Upper case
   * sorts before underscore, and underscore before lower case. That is why uCropView (2111)
   * precedes ucrop (2112), and webView (2139) precedes web_backimgbutton (2140).
   */
  public static final class id {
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
}

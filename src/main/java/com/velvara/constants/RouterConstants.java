/*
 * Holds the route path strings that name the app's screens and fragments, grouped by their first
 * path segment: main, login, chat, send, setting, attendance, meeting, metting and room. Every
 * value has the form "/group/name" with exactly two segments, and all values here are distinct.
 * They are public static final String literals, so they are compile-time constants. Java copies
 * each value into the classes that read it, which means changing a value needs those callers
 * recompiled, not just this class.
 */
package com.velvara.constants;

/**
 * 路由常量
 */
public class RouterConstants {

    /**
     * Entry paths sit in their own main and login groups, apart from the feature groups below.
     */
    public static final String MAIN_HOME_PATH = "/main/home";
    public static final String LOGIN_HOME_PATH = "/login/home";

    /**
     * Constants whose names contain FRAGMENT hold paths whose second segment ends in "Fragment".
     * The other chat constants name screens without that suffix.
     */
    public static final String HOME_CHAT_FRAGMENT_CONTACT_PATH = "/chat/homeContactFragment";
    public static final String CHAT_HOME_FRAGMENT_MESSAGE_PATH = "/chat/homeMessageFragment";
    public static final String CHAT_FRAGMENT_MESSAGE_PATH = "/chat/messageFragment";
    public static final String CHAT_FRAGMENT_CONTACT_PATH = "/chat/contactFragment";
    public static final String CHAT_FRAGMENT_DEPARTMENT = "/chat/departmentFragment";
    public static final String CHAT_FRAGMENT_ORGANIZE = "/chat/organizeStructureFragment";
    public static final String CHAT_FRAGMENT_WITH_PATH = "/chat/withFragment";
    public static final String CHAT_FRAGMENT_CONTACT_INFO_PATH = "/chat/contactInfoFragment";
    public static final String CHAT_FRAGMENT_LAND_GROUP_INFO_PATH = "/chat/landGroupInfoFragment";
    public static final String CHAT_WITH_PATH = "/chat/with";
    public static final String CHAT_TO_WHOM_PATH = "/chat/toWhom";
    public static final String CHAT_VOICE_PATH = "/chat/voice";
    public static final String CHAT_IMAGE_BROWSER_PATH = "/chat/imageBrowser";
    public static final String CHAT_WEB_VIEW_PATH = "/chat/webView";
    public static final String CHAT_FILE_BROWSER_PATH = "/chat/fileBrowser";
    public static final String CHAT_MEDIA_BROWSER_PATH = "/chat/mediaBrowser";
    /**
     * Each LAND path here has a plain twin above that differs only by the "land" prefix on its
     * second segment, e.g. "/chat/imageBrowser" and "/chat/landImageBrowser".
     */
    public static final String CHAT_LAND_IMAGE_BROWSER_PATH = "/chat/landImageBrowser";
    public static final String CHAT_LAND_MEDIA_BROWSER_PATH = "/chat/landMediaBrowser";
    public static final String CHAT_LAND_FILE_BROWSER_PATH = "/chat/landFileBrowser";
    /**
     * Unlike its neighbours, this second segment starts with a capital L, and String.equals is
     * case-sensitive, so any code matching it must use "LandVoice" exactly.
     */
    public static final String CHAT_LAND_VOICE_PATH = "/chat/LandVoice";
    public static final String CHAT_LAND_TO_WHOM_PATH = "/chat/landToWhom";
    public static final String CHAT_GROUP_ALL_MEMBER_PATH = "/chat/allGroupMember";
    public static final String CHAT_GROUP_SEL_MEMBER_PATH = "/chat/groupSelMember";
    public static final String CHAT_LAND_GROUP_SEL_MEMBER_PATH = "/chat/landGroupSelMember";
    public static final String CHAT_GROUP_UPDATE_NAME_PATH = "/chat/updateNameGroup";
    public static final String CHAT_GROUP_INFO_PATH = "/chat/groupInfo";
    public static final String CHAT_CONTACT_SEARCH_PATH = "/chat/search";
    public static final String CHAT_LAND_CONTACT_SEARCH_PATH = "/chat/landSearch";
    public static final String CHAT_CONTACT_INFO_PATH = "/chat/contactInfo";
    public static final String CHAT_CONTACT_DEPARTMENT_PATH = "/chat/contactDepartment";
    public static final String CHAT_NEWSLETTER = "/chat/newsletter";

    /**
     * This is the only path in the send group.
     */
    public static final String SEND_MSG_PATH = "/send/msg";

    public static final String MY_FRAGMENT_Mine_PATH = "/setting/mineFragment";
    public static final String MY_FRAGMENT_SETTING_PATH = "/setting/settingFragment";
    public static final String SETTING_USER_PATH = "/setting/user";
    public static final String SETTING_SYSTEM_PATH = "/setting/systemSetting";
    public static final String SETTING_USER_UPDATE_AVATAR_PATH = "/setting/updateAvatar";
    public static final String SETTING_USER_UPDATE_NAME_PATH = "/setting/updateName";
    public static final String SETTING_ABOUT_PATH = "/setting/about";
    public static final String SETTING_UPDATE_VERSION_PATH = "/setting/updateVersion";
    public static final String SETTING_CACHE_PATH = "/setting/cache";
    public static final String SETTING_SHARE_PATH = "/setting/share";
    public static final String SETTING_SYSTEM_LANGUAGE_PATH = "/setting/languageSetting";
    public static final String SETTING_BASE_INFO_PATH = "/setting/baseInfo";

    /**
     * Constant names and path segments differ in this block, e.g. ATTENDANCE_RECORD_PATH holds
     * "/attendance/monthRecord", so search by value when tracing a route.
     */
    public static final String ATTENDANCE_REMARK_PATH = "/attendance/attendanceRemark";
    public static final String ATTENDANCE_RECORD_PATH = "/attendance/monthRecord";
    public static final String ATTENDANCE_SEARCH_PATH = "/attendance/historySearch";
    public static final String ATTENDANCE_CUSTOM_PATH = "/attendance/custom";
    public static final String ATTENDANCE_COMPANY_PATH = "/attendance/customCompany";
    public static final String ATTENDANCE_COMPANY_SEARCH_PATH = "/attendance/companySearch";
    public static final String ATTENDANCE_LOCATION_PATH = "/attendance/location";
    public static final String ATTENDANCE_HOME_PATH = "/attendance/attendanceHome";


    //会议
    public static final String MEETING_FRAGMENT_HOME_PATH = "/meeting/homeFragment";
    public static final String MEETING_APPLY_ROOM_PATH = "/meeting/applyMeeting";
    public static final String MEETING_FRAGMENT_ROOM_PATH = "/meeting/roomFragment";
    public static final String MEETING_FRAGMENT_ITEM_ROOM_PATH = "/meeting/roomItemFragment";

    /**
     * These two paths end in "Activity", while the fragment paths above end in "Fragment".
     */
    public static final String MEETING_SETTING_ADMIN_PATH = "/meeting/settingAdminActivity";
    public static final String MEETING_SETTING_PERMISSION_PATH = "/meeting/settingPermissionActivity";


    /**
     * These use the metting group, a separate prefix from meeting above, so the two sets never
     * share a group string. The number in each constant name matches the number in its path, e.g.
     * METTING_TABLE_TAG_25_SCIENTIFIC holds "/metting/tableTag25Scientific".
     */
    public static final String METTING_TABLE_TAG_GROUP = "/metting/tableTagGroup";
    public static final String METTING_TABLE_TAG_10 = "/metting/tableTag10";
    public static final String METTING_TABLE_TAG_25 = "/metting/tableTag25";
    public static final String METTING_TABLE_TAG_50_GROUP = "/metting/tableTag50Group";
    public static final String METTING_TABLE_TAG_50 = "/metting/tableTag50";
    public static final String METTING_TABLE_TAG_100 = "/metting/tableTag100";
    public static final String METTING_TABLE_TAG_200 = "/metting/tableTag200";
    public static final String METTING_TABLE_TAG_300_SCIENTIFIC = "/metting/tableTag300Scientific";
    public static final String METTING_TABLE_TAG_25_SCIENTIFIC = "/metting/tableTag25Scientific";
    public static final String METTING_TABLE_TAG_500 = "/metting/tableTag500";
    public static final String METTING_TABLE_TAG_500_CEREMONY = "/metting/tableTag500Ceremony";
    public static final String METTING_TABLE_TAG_500_SCIENTIFIC = "/metting/tableTag500Scientific";
    public static final String METTING_TABLE_TAG_150 = "/metting/tableTag150";
    public static final String METTING_TABLE_TAG_119 = "/metting/tableTag119";


    /**
     * This path also belongs to the metting group, beside the table tag paths, not to meeting.
     */
    public static final String METTING_NOTE_PATH = "/metting/landNoteActivity";


    public static final String ROOM_SELECT_GROUP_PATH = "/room/selectGroup";
    public static final String ROOM_MUSIC_MANAGER_PATH = "/room/musicManager";
    /**
     * Despite its ROUTER_ prefix, this value sits in the room group with the ROOM_ paths.
     */
    public static final String ROUTER_AUTH_MANAGER_PATH = "/room/authManager";
    public static final String ROOM_RAISED_HANDS_PATH = "/room/raisedHands";
    public static final String ROOM_LIVE_MANAGER_PATH = "/room/liveManager";
    public static final String ROOM_MIKE_MANAGER_PATH = "/room/mikeManager";
}

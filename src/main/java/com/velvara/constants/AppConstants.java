/*
 * Collects the app's shared constants in static fields: string keys such as "userId" and
 * "roomBean", integer event and request codes, web addresses, path templates for String.format,
 * camera settings and negative status values for uploads and downloads. Other code reads these
 * fields, so changing a value changes every place that uses it at once. Some keys share a value.
 * METTING_ID and METTINGID are both "mettingId", so writing through one and reading through the
 * other reach the same entry. Three non-final static fields hold mutable state that lasts as long
 * as the class stays loaded.
 */
package com.velvara.constants;

/**
 * Every member is static, so callers use the class name. The class still has the default public
 * constructor, which would create an instance holding no state of its own.
 */
public class AppConstants {

    //退出的间隔时间
    public static final int EXIT_INTERVAL_TIME = 2000;

    //官网：
    public static final String OFFICIAL_URL = "http://portal.example";
    //会议管理登录：
    public static final String MEETING_MANAGER_URL = "http://m.platform.example";

    //官网
    public static final String SOHO_OFFICIAL_URL = "http://www.platform.example";
    //管理登录：
    public static final String SOHO_MANAGER_URL = "http://e.platform.example";
    //使用帮助：
    public static final String SOHO_INFO_URL = "http://e.platform.example/#/handbook";
    //会议使用帮助：
    public static final String YUNLOU_INFO_URL = "http://e.platform.example/#/meetingHandbook";

    //服务协议：
    public static final String ROOM_URL_1 = "http://h5.docs.example/privacies/CloudBuildingService.html";
    //隐私协议：
    public static final String ROOM_URL_2 = "http://h5.docs.example/privacies/CloudBuildingPrivacyAndroid.html";
    //服务协议：
    public static final String SOHO_URL_1 = "http://h5.docs.example/privacies/homeWorkService.html";
    //隐私协议：
    public static final String SOHO_URL_2 = "http://h5.docs.example/privacies/homeWorkPrivacyAndroid.html";

    /**
     * The value "sAgreement" does not match the constant name, so code reading this entry must go
     * through the constant rather than a string spelled from the name.
     */
    public static final String SHOW_AGREEMENT = "sAgreement";
    public static final String IS_RETURN_RESULT = "isReturnResult";

    //上传
    public static final String FILE_UPLOAD_DOCUMENT_PATH = "/File/UpLoad/Document/%s";
    //上传的头像
    public static final String FILE_UPLOAD_AVATAR_PATH = "File/UpLoad/Image";
    //上传的图片
    public static final String FILE_UPLOAD_IMAGE_PATH = "/File/UpLoad/Image/%s";
    //上传的资质图片
    public static final String FILE_UPLOAD_LICENSE_PATH = "File/UpLoad/License";
    //下载
    public static final String FILE_DOWNLOAD_DOCUMENT_PATH = "/File/DownLoad/Document/%s";
    //下载的图片
    public static final String FILE_DOWNLOAD_IMAGE_PATH = "/File/DownLoad/Document/%s";

    public static final String IS_LANDSCAPE = "isLandscape";
    public static final String IS_ENTER_3D_ROOM = "isEnter3DRoom";
    /**
     * This field is mutable, not final. It starts as false and keeps whatever value code last
     * assigned until the class is loaded again in a new process.
     */
    public static boolean isPauseLive;

    public static final int SIZE_IN_DP = 750;//以750为标准
    public static final int CAMERA_WIDTH = 1280;
    public static final int CAMERA_HEIGHT = 720;
    /**
     * At 15 frames per second, a 1280 × 720 frame of 921,600 pixels gives 921,600 × 15 =
     * 13,824,000 pixels each second. Raising either size or this rate raises that load in
     * proportion.
     */
    public static final int CAMERA_FPS = 15;

    public static final int STREAM_BLUETOOTH_SCO = 6;

    /**
     * The four status values are negative and all different, so a long value of zero or above can
     * never be mistaken for one of them. Upload uses -4 and -2, and download uses -3 and -1.
     */
    public static final long UPLOAD_ERR = -4;
    public static final long UPLOAD_WAIT = -2;
    public static final long DOWNLOAD_ERR = -3;
    public static final long DOWNLOAD_WAIT = -1;

    /**
     * Takes one %s argument. Unlike the server paths above, it has no leading slash, so the result
     * is a relative path.
     */
    public static final String UPLOAD_SIGN_IN_LOCAL_PATH = "File/UpLoad/SignIn/%s";
    /**
     * Uses positional arguments: the first String.format argument fills %1$s and the second fills
     * %2$s. For example, "a" and "b" give "File/UpLoad/Image/a/b". Passing fewer than two
     * arguments makes String.format throw MissingFormatArgumentException.
     */
    public static final String UPLOAD_IMAGE_LOCAL_PATH = "File/UpLoad/Image/%1$s/%2$s";
    /**
     * Has the same two-argument form as the image template but fills the Document folder instead.
     */
    public static final String UPLOAD_FILE_LOCAL_PATH = "File/UpLoad/Document/%1$s/%2$s";

    /**
     * Unlike the keys around it, this field is not final, so the reference can be reassigned at
     * runtime and every reader sees the latest string.
     */
    public static String ADD_METTING_STATUS = "add_metting_status";
    /**
     * Starts as true in each new process. Because it is static and not final, any code can clear
     * it, and it stays cleared until the class is loaded again.
     */
    public static boolean IS_FIRST_INIT = true;

    public static final String HAND_DATA = "handData";//笔记手写数据
    public static final String MUSIC_DATA = "musicData";//播放器传值
    public static final String MUSIC_PLAY_DATA = "musicPlayData";//当前正在播放的mp3
    public static final String MUSIC_TYPE = "musicType";

    public static final String HISTORY_ADD_METTING_ACCOUNT = "historyAddMettingAccount";//添加过的会议账号

    public static final String POSITION = "position";
    public static final String AUTH_DATA = "authData";
    /**
     * The value "tAuthId" carries a prefix that the constant name lacks, so only the constant
     * gives the right key.
     */
    public static final String AUTH_ID = "tAuthId";
    /**
     * Event codes count up from 10000 through 10030, then 10035 to 10039 for the room, home and
     * request codes, so one switch can tell them all apart. 10031 to 10034 are unused in this
     * class, and REQUEST_VERSION_CODE sits apart at 1001. A new code must take a number not
     * already listed here.
     */
    public static final int EVENT_SEND_MESSAGE = 10000;
    public static final int EVENT_REFRESH_MESSAGE = 10001;
    public static final int EVENT_CALL_FINISH = 10002;
    public static final int EVENT_REFRESH_VOICE_VIEW = 10003;
    public static final int EVENT_REFRESH_VOICE_TIME = 10004;
    public static final int EVENT_TELL_VOICE_STATUS = 10005;
    public static final int EVENT_FINISH_VOICE = 10006;
    public static final int EVENT_REFRESH_CUSTOM_STATUS = 10007;
    //打开个人资料
    public static final int EVENT_CHAT_OPEN_CONTACT_INFO = 10008;
    //打开部门资料
    public static final int EVENT_CHAT_OPEN_DEPARTMENT_INFO = 10009;
    //打开留言资料
    public static final int EVENT_CHAT_OPEN_MESSAGE_INFO = 10010;
    //显示多选
    public static final int EVENT_CHAT_SHOW_MORE_SEL = 10011;
    //隐藏多选
    public static final int EVENT_CHAT_HIDE_MORE_SEL = 10012;
    //底部其他菜单被打开
    public static final int EVENT_CHAT_HIDE_MORE_SEL_BOTTOM = 10013;
    //部门通讯录的item
    public static final int EVENT_CHAT_DEPARTMENT_CONTACT_ITEM = 10014;
    //个人资料的发信息
    public static final int EVENT_CHAT_CONTACT_INFO_SEND_MSG = 10015;
    //内容为空
    public static final int EVENT_CHAT_CONTENT_SHOW_NULL = 10016;
    //搜索成员到聊天界面
    public static final int EVENT_CHAT_SEARCH_CONTACT = 10017;
    public static final int EVENT_CHAT_CONTACT_INFO_OPEN_CONTACT = 10019;
    //打开通话语音超时
    public static final int EVENT_VOICE_TIME_OUT_FINISH = 10018;
    //消息为空
    public static final int EVENT_CHAT_EMPTY_MESSAGE = 10020;
    //群信息中的资料
    public static final int EVENT_CHAT_GROUP_SYS_INFO_MESSAGE = 10021;
    //群信息中的资料
    public static final int EVENT_CHAT_GROUP_OPEN_MESSAGE_INFO = 10022;
    //检查是不是有未读的留言
    public static final int EVENT_CHAT_CHECK_UN_READ_MESSAGE = 10023;
    //刷新未读的个数
    public static final int EVENT_REFRESH_NUM_MESSAGE = 10024;
    //取消更新app版本
    public static final int EVENT_CANCEL_UPDATE_VERSION_CODE = 10025;
    //消息搜索
    public static final int EVENT_ROOM_SEARCH_CODE = 10026;
    //取消搜索
    public static final int EVENT_ROOM_SEARCH_CANCEL_CODE = 10027;
    //搜索框的文字内容
    public static final int EVENT_ROOM_SEARCH_TEXT_CODE = 10028;
    //结构树的消息
    public static final int EVENT_CHAT_OPEN_STRUCTURE_CODE = 10029;
    //关闭结构树的消息
    public static final int EVENT_CHAT_CLOSE_STRUCTURE_CODE = 10030;
    //显示进入会议的dialog
    public static final int ROOM_SHOW_DIALOG = 10035;
    //隐藏进入会议的dialog
    public static final int ROOM_DIASS_DIALOG = 10036;
    //添加会议的返回结果
    public static final int HOME_ADD_METTING = 10037;
    //拍摄相册的requestCode
    public static final int REQUEST_ALBUM_CODE = 10038;
    //拍摄头像的requestCode
    public static final int REQUEST_CAMERA_CODE = 10039;
    //版本的requestCode
    public static final int REQUEST_VERSION_CODE = 1001;

    //多选消息时用来回传消息的内容
    public static final String CHAT_FORWARD_MESSAGE_BEAN = "forwardMessageBean";
    public static final String CHAT_CALL_TYPE_BEAN = "chatCallTypeBean";
    public static final String CHAT_INFO_BEAN = "chatInfoBean";
    //群消息体
    public static final String GROUP_INFO_BEAN = "groupInfoBean";
    public static final String GROUP_ID = "groupId";
    //个人消息资料
    public static final String CONTACT_INFO_BEAN = "contactInfoBean";
    //群成员资料
    public static final String GROUP_MEMBER_TEMP_BEAN = "groupMemberTempBean";
    //传递多选的内容
    public static final String CHAT_USER_ID_ARR = "chatUserIdArr";
    public static final String ROOM_RESPONSE = "roomResponse";

    //消息的内容
    public static final String CONTENT = "content";
    //最大可输入信息的内容
    public static final String MAX_LENGTH = "maxLength";
    public static final String TYPE = "type";
    //接收用户的id
    public static final String USER_ID = "userId";
    public static final String USER_AVATAR = "userAvatar";
    /**
     * USER_AVATAR and USER_AVATAR_URL are separate keys, so an avatar and its address can sit side
     * by side without overwriting each other.
     */
    public static final String USER_AVATAR_URL = "userAvatarUrl";
    //用户的昵称
    public static final String USER_REAL_NAME = "userRealName";
    //领导标识
    public static final String USER_N_SPUER_ADMIN = "isSuperAdmin";
    //返回的会议号
    public static final String METTING_ID = "mettingId";
    //静音提示的状态
    public static final String MIKE_TIP_STATUS = "mikeTipStatus";
    //用户信息
    public static final String USER_INFO_BEAN = "userInfoBean";
    //所选择的部门信息
    public static final String DEPARTMENT_INFO_BEAN = "departmentInfoBean";
    //笔记版本
    public static final String NOTE_VERSION_BEAN = "noteVersion";
    /**
     * The value "mVersion3DBean" differs from the constant name, so code must go through
     * APP_VERSION_BEAN to reach this entry.
     */
    public static final String APP_VERSION_BEAN = "mVersion3DBean";
    //小窗口信息传递
    public static final String ROOM_BEAN = "roomBean";
    //合同版本
    public static final String LOGIN_CONTACT_TEMP_VERSION = "loginContactTempVersion";
    //会议管理的bigImage传递
    public static final String METTING_BIG_IMAGE = "mettingBigImage";
    //登录记住密码
    public static final String LOGIN_REMEMBER_PASSWORD = "loginRememberPassword";
    //登录用户
    public static final String LOGIN_USERNAME = "loginUserName";
    //登录密码
    public static final String LOGIN_PASSWORD = "loginPassword";
    //登录次数
    public static final String LOGIN_TIME = "loginTime";
    //登录的协议
    public static final String LOGIN_PROTOCOL = "loginProtocol";

    public static final String ACCOUNT_LIST = "accountList";
    public static final String ACCOUNT_TYPE = "nAccountType";
    public static final String ADMIN_LIST = "adminList";
    public static final String PHONE_ACCOUNT_LIST = "phoneAccountList";
    public static final String PHONE_LIST = "phoneList";
    public static final String TEMP_CONTACT_LIST = "tempContactList";
    public static final String COMM_SWITCH = "nCommSwitch";
    public static final String COMPANY_ADMIN_ID = "companyAdminId";
    public static final String COMPANY_ID_LIST = "companyIdList";
    public static final String LOCATION_BEAN = "locationBean";

    //考勤
    public static final String ATTENDANCE_COMPANY_NAME = "companyName";
    /**
     * The attendance values drop the ATTENDANCE prefix. For example, ATTENDANCE_IS_UPDATE is just
     * "isUpdate", so these keys share one naming space with every other key in this class.
     */
    public static final String ATTENDANCE_CUSTOM_BEAN = "customBean";
    public static final String ATTENDANCE_IS_UPDATE = "isUpdate";
    public static final String ATTENDANCE_SIGN_IN_ID = "sSignInId";
    public static final String ATTENDANCE_STATUS = "status";

    /**
     * 访客
     * sGuestId
     * sGuestHeaderImage
     * sGuestContentImage
     */
    public static final String GUESTID = "sGuestId";
    public static final String GUESTTYPE = "nGuestType";
    public static final String GUEST_HEADER_IMAGE = "sGuestHeaderImage";
    public static final String GUEST_CONTENT_IMAGE = "sGuestContentImage";

    //登录返回的会议号
    public static final String METTINGID = "mettingId";
    //会议风格
    public static final String METTINGSTYLE = "nMeetStyle";
    //会议允许最多人数
    public static final String METTING_MAX_NUMBER = "nMeetMaxNumber";

    public static final String METTING_NAME = "mettingName";

    public static final String MEET_INFO = "meetInfo";
    /**
     * The ten-digit value exceeds Integer.MAX_VALUE (2,147,483,647), so it needs a long and the L
     * suffix. As a number it keeps no leading zeros or separators, so showing it means converting
     * it to text first.
     */
    public static final long SERVICE_TEL = 4000081269L;
}

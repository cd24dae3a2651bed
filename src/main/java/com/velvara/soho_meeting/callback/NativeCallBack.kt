/*
 * Receives every event the native 3D meeting client sends to the app and turns it into app-side
 * effects: preference and database writes, screen navigation, live-push control, hand-off to the
 * voice service, and replies sent back through NativeCaller. OnClientEvent reads the protocol code
 * and one string payload, then picks a branch by code. Most branches store the decoded payload in
 * a MessageEvent that is posted on EventBus at the end, so subscribers run after local state is
 * already written; branches that return early or throw post nothing. Work that must touch dialogs
 * or toasts goes through mHandler's numbered messages or runOnUiThread. The private helpers keep
 * contact versions, group members, system tips and the unread badge in step with the database.
 */
package com.velvara.soho_meeting.callback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvara.MyAudioManager
import com.velvara.chat.activity.ChatActivity
import com.velvara.chat.activity.LandVoiceActivity
import com.velvara.chat.bean.CallTypeBean
import com.velvara.chat.bean.ChatInfoBean
import com.velvara.chat.bean.ContactInfoBean
import com.velvara.chat.bean.DelGroupChatBean
import com.velvara.chat.bean.DepartmentBean
import com.velvara.chat.bean.GroupAddDelBean
import com.velvara.chat.bean.GroupInfoBean
import com.velvara.chat.bean.GroupNameBean
import com.velvara.chat.bean.GroupUserIdBean
import com.velvara.chat.bean.UserOnLineBean
import com.velvara.chat.constants.CallLogicType
import com.velvara.chat.constants.CallType
import com.velvara.chat.constants.ChatType
import com.velvara.chat.constants.GroupTipType.INSTANCE as GroupTipType
import com.velvara.chat.constants.SmileyParser
import com.velvara.chat.manager.MsgPromptSoundManager
import com.velvara.chat.service.VoiceUtils
import com.velvara.common.bean.MessageEvent
import com.velvara.common.bean.MettingType
import com.velvara.common.bean.UserInfoBean
import com.velvara.common.utils.AppUtils
import com.velvara.common.utils.CopyPropertiesUtils
import com.velvara.common.utils.DateTimeUtils
import com.velvara.common.utils.DialogUtils
import com.velvara.common.utils.FileUtils
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.LogUtils
import com.velvara.common.utils.RxJavaUtils
import com.velvara.common.utils.RxPermissionsUtils
import com.velvara.common.utils.SPUtils
import com.velvara.common.utils.Utils
import com.velvara.common.widget.MessageTipDialog
import com.velvara.common.widget.MettingPassDialog
import com.velvara.constants.AppConstants
import com.velvara.constants.CmdType
import com.velvara.meeting.activity.LiveManagerActivity
import com.velvara.meeting.activity.MikeManagerActivity
import com.velvara.meeting.activity.RaisedHandsActivity
import com.velvara.meeting.bean.ForumOptionsBean
import com.velvara.meeting.bean.RoomAdminBean
import com.velvara.meeting.bean.RoomListDataBean
import com.velvara.meeting.bean.RoomLockBean
import com.velvara.meeting.bean.RoomMikeBean
import com.velvara.meeting.bean.RoomMusicBean
import com.velvara.meeting.bean.TableTagBean
import com.velvara.meeting3d.Activity.Meeting3DEventListener
import com.velvara.meeting3d.Activity.NativeActivityInstance
import com.velvara.meeting3d.Notify.Client2App
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.MyApplication
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.activity.LoginActivity
import com.velvara.soho_meeting.activity.MainActivity
import com.velvara.soho_meeting.bean.AvatarResultBean
import com.velvara.soho_meeting.bean.DepartmentRefreshBean
import com.velvara.soho_meeting.bean.FileInfoBean
import com.velvara.soho_meeting.bean.FileUploadBean
import com.velvara.soho_meeting.bean.Version3DBean
import com.velvara.soho_meeting.fileselect.FileSelector
import com.velvara.soho_meeting.manager.LivePushManager
import com.velvara.sqlite.DataBaseTool
import com.velvara.sqlite.entity.ChatInfoEntity
import com.velvara.sqlite.entity.ChatMessageEntity
import com.velvara.sqlite.entity.ContactInfoEntity
import com.velvara.sqlite.entity.DepartmentEntity
import com.velvara.sqlite.entity.GroupInfoEntity
import com.velvara.sqlite.entity.GroupMemberEntity
import com.velvara.sqlite.entity.RoomEntity
import com.tencent.bugly.crashreport.CrashReport

import imageselector.model.VideoExistModel

import java.util.Arrays
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus

class NativeCallBack : Meeting3DEventListener {
    /**
     * Runs UI work for the event branches, chosen by message number: 0 shows the refusal dialog
     * with msg.obj as its text, 1 reapplies the locale and toasts that live mode is open, 3 and 5
     * toast when the room is left, and 4 opens the password-lock dialog in the stored language.
     * Any other number does nothing. The Handler binds to the looper of the thread that creates
     * this object, so these messages run there and not on the thread that delivered the native
     * event.
     */
    private val mHandler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            // The text arrives already localized and formatted with the refuser's name by the
            // CMD_R_4115 branch.
            showRefuseLiveDialog(msg.obj.toString())
        } else if (msg.what == 1) {
            // The locale is reapplied first so the toast string resolves in the stored app
            // language rather than in the system language.
            changeAppLanguage()
            Toast.makeText(MyApplication.mApplication, R.string.room_open_live_tips, Toast.LENGTH_SHORT).show()
        } else if (msg.what == 3){
            Toast.makeText(MyApplication.mApplication, R.string.quit3d_tip, Toast.LENGTH_SHORT).show()
        } else if (msg.what == 4) {
            changeAppLanguage()
            val isChinese = SPUtils.get("isLanguageChinese", true) as Boolean
            // The dialog texts are literal strings, not resources, so the language is picked here
            // from the stored preference; a missing preference counts as Chinese through the
            // default of true.
            if (isChinese) {
                showMettingPassDialog(
                    "设置密码锁",
                    "请输入4位数字",
                    "不设置密码",
                    "确定"
                )
            } else {
                showMettingPassDialog(
                    "Set password lock",
                    "Please enter four digits",
                    "No Password",
                    "OK"
                )
            }
        } else if (msg.what == 5) {
            Toast.makeText(MyApplication.mApplication, R.string.metting_stop, Toast.LENGTH_SHORT).show()
        }
        // Returning false leaves the message unconsumed, so Handler.handleMessage also runs; the
        // base class version of that method does nothing.
        false
    })
    /**
     * Entry point for every native event. The event is assumed non-null, and the !! throws
     * otherwise, which the catch at the end absorbs. The protocol code selects one branch. Most
     * branches set mMessageEvent.data and fall through to the single EventBus post at the end, so
     * subscribers see the code together with its decoded payload. A return inside a branch skips
     * that post, and any exception is logged and reported instead of posted.
     */
    override fun OnClientEvent(event: Client2App?) {
        try {
            val code: Short = event!!.GetProtocol()
            // Created before the payload is read so every branch shares one event object that
            // already carries the protocol code; branches that assign no data still post it with
            // only the code.
            val mMessageEvent = MessageEvent(code.toInt())
            // Begin, ReadString and End must run in this order. The whole payload is taken as one
            // string, and each branch below parses that string itself as JSON, plain text or
            // colon-separated fields.
            event.Begin()
            val resultData = event.ReadString()
            event.End()
            LogUtils.json(code.toInt(), resultData)
            // First event of a session: the app answers with its connection parameters, its 3D
            // version and the UI language, and only then records that the 3D thread is running.
            if (code.toInt() == CmdType.CMD_R_4000.CODE) {
                val params: MutableMap<String, String> = HashMap()
                // The map is serialized with Gson, so the native side receives one JSON object in
                // which every value is a string, including the port and the boolean flag.
                params["sIP"] = "203.0.113.1"
                params["nPort"] = "6106"
                params["bSOHOOrMeeting"] = "true"
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1057.CODE, Gson().toJson(params))
                // The same version string goes out under one of two commands, chosen by
                // MyApplication.isYunLou().
                if (MyApplication.isYunLou()) {
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1020.CODE, MyApplication.getApp_3d_version())
                } else {
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_998.CODE, MyApplication.getApp_3d_version())
                }
                // Language code sent to the native side: "1" for Chinese, "2" otherwise. A stored
                // preference wins over the system locale; for example isLanguageChinese=false
                // sends "2" even on a Chinese system.
                if (SPUtils.contains("isLanguageChinese")) {
                    val isChinese = SPUtils.get("isLanguageChinese", true) as Boolean
                    val language = if (isChinese) "1" else "2"
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_302.CODE, language)
                } else {
                    // Without a stored preference the system locale decides: a default language of
                    // zh gives "1", while en or any other language gives "2".
                    val language =
                        if (Locale.getDefault().language != Locale.CHINESE.language) "2" else "1"
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_302.CODE, language)
                }
                // Set last, after all three replies have been queued.
                MyApplication.mApplication.isRunning3DThread = true
            } else if (code.toInt() == CmdType.CMD_R_3999.CODE) {
                // The version payload is decoded into Version3DBean and reaches subscribers
                // through the common post.
                val mVersion3DBean = gson.fromJson(resultData, Version3DBean::class.java)
                mMessageEvent.data = mVersion3DBean
            } else if (code.toInt() == CmdType.CMD_R_4001.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4002.CODE) {
                // Logout path: any running live push is stopped first, then the app goes to the
                // login route and closes every activity except LoginActivity and the 3D
                // NativeActivityInstance.
                if (!TextUtils.isEmpty(LivePushManager.getInstance().livePushUrl)) {
                    stopLive()
                }
                ARouter.getInstance().build("/login/home").navigation()
                MyApplication.mApplication.activityQueue.finishExcludeActivityAllActivity(
                    LoginActivity::class.java,
                    NativeActivityInstance::class.java
                )
                // Room state is cleared the same way as in the leave-room branch: live marked
                // paused, not in a room, meeting and music data removed, and audio sent back to
                // the speaker.
                AppConstants.isPauseLive = true
                SPUtils.put("isEnter3DRoom", false)
                MyAudioManager.getInstance().changeToSpeaker()
                SPUtils.remove("meetInfo")
                SPUtils.remove("musicPlayData")
            } else if (code.toInt() == CmdType.CMD_R_4042.CODE) {
                // Avatar change result. Only a successful download rewrites the cached avatar
                // path, both in the userAvatar preference and in the stored UserInfoBean; the bean
                // is posted whether or not the download succeeded.
                val mAvatarResultBean =
                    gson.fromJson(resultData, AvatarResultBean::class.java)
                if (mAvatarResultBean.isBDownSuccess()) {
                    // Reads the profile cached by the CMD_R_4009 branch; the cast expects that
                    // profile to be present.
                    val mUserInfoBean =
                        SPUtils.readObject("userInfoBean", null) as UserInfoBean
                    SPUtils.put("userAvatar", mAvatarResultBean.getSNetPicPath())
                    mUserInfoBean.setSPhotoAdd(mAvatarResultBean.getSNetPicPath())
                    SPUtils.saveObject("userInfoBean", mUserInfoBean)
                }
                mMessageEvent.data = mAvatarResultBean
            } else if (code.toInt() == CmdType.CMD_R_4009.CODE) {
                // Login profile: kept in GlobalInstance and copied into preferences that other
                // branches read, such as userId, which is compared against incoming user IDs all
                // through this class.
                val mUserInfoBean = gson.fromJson(resultData, UserInfoBean::class.java)
                if (mUserInfoBean != null) {
                    GlobalInstance.instance.setUser(mUserInfoBean)
                    SPUtils.put("userId", mUserInfoBean.getSUserID())
                    SPUtils.put("userAvatar", mUserInfoBean.getSPhotoAdd())
                    SPUtils.saveObject("userInfoBean", mUserInfoBean)
                    // isSuperAdmin becomes true only when nSuperAdmin is exactly the string "1";
                    // any other value, including null, stores false.
                    SPUtils.put("isSuperAdmin", "1" == mUserInfoBean.getnSuperAdmin())
                    SPUtils.put("nAccountType", mUserInfoBean.getnAccountType())
                    // tAuthId is kept as JSON when present and removed when absent, so a value
                    // from an earlier login does not survive into this one.
                    if (mUserInfoBean.gettAuthId() != null) {
                        SPUtils.put("tAuthId", gson.toJson(mUserInfoBean.gettAuthId()))
                    } else {
                        SPUtils.remove("tAuthId")
                    }
                }
                mMessageEvent.data = mUserInfoBean
            } else if (code.toInt() == CmdType.CMD_R_4127.CODE) {
                //房间列表
                val mList = gson.fromJson<MutableList<RoomEntity>>(
                    resultData,
                    object : TypeToken<MutableList<RoomEntity>>() {}.type
                )
                // Each room's authority name list and authority ID list are flattened into single
                // strings through Utils.listToString, so subscribers receive the string fields
                // already filled in.
                for (i in mList.indices) {
                    mList[i].sAuthorityName =
                        Utils.listToString(mList[i].gettAuthorityName())
                    mList[i].sAuthorityId = Utils.listToString(mList[i].gettAuthorityId())
                }
                mMessageEvent.data = mList
            } else if (code.toInt() == CmdType.CMD_R_4020.CODE) {
                // Online status change: the bean is posted and the matching stored contact gets
                // its online, departure and platform fields updated through changeUserData.
                val mUserOnLineBean = gson.fromJson(resultData, UserOnLineBean::class.java)
                mMessageEvent.data = mUserOnLineBean
                changeUserData(mUserOnLineBean)
            } else if (code.toInt() == CmdType.CMD_R_4017.CODE) {
                // Contact change: the local contact version is bumped before the record is
                // rewritten through changeUserData, which only touches contacts already in the
                // database.
                updateContactVersion()
                val mContactInfoBean =
                    gson.fromJson(resultData, ContactInfoBean::class.java)
                mMessageEvent.data = mContactInfoBean
                changeUserData(mContactInfoBean)
            } else if (code.toInt() == CmdType.CMD_R_4032.CODE) {
                // Forced offline or lost connection: any live push is stopped first in every case,
                // then the payload string chooses between a full return to login and a softer
                // path.
                if (!TextUtils.isEmpty(LivePushManager.getInstance().livePushUrl)) {
                    stopLive()
                }
                // For these payload values a connected voice call is ended and its timers
                // disposed, the app returns to the login route with the value passed as "type",
                // and isReloadMeet tells the 3D activity to reload its meeting later.
                if ("7" == resultData || "5" == resultData || "6" == resultData || "9" == resultData || "10" == resultData || "11" == resultData
                    || "12" == resultData || "13" == resultData || "14" == resultData
                ) {
                    val mVoiceUtils = VoiceUtils.getVoiceUtils()
                    if (mVoiceUtils.isConnectVoice) {
                        RxJavaUtils.closeDisposable(VoiceUtils.getVoiceUtils().getmDisposable())
                        RxJavaUtils.closeDisposable(VoiceUtils.getVoiceUtils().getmTimeoutDisposable())
                        // Sent before navigation so the native call state ends together with the
                        // local timers just disposed.
                        NativeCaller.getInstance()
                            .sendEvent(CmdType.CMD_S_1002.CODE, CallLogicType.TEL_FLAG_IS_OVER.TYPE)
                    }
                    ARouter.getInstance().build("/login/home").withString("type", resultData)
                        .navigation()
                    MyApplication.mApplication.activityQueue
                        .finishExcludeActivityAllActivity(
                            LoginActivity::class.java,
                            NativeActivityInstance::class.java
                        )
                    NativeActivityInstance.instance?.isReloadMeet = true
                } else {
                    // Any other payload keeps MainActivity and the 3D activity open and closes all
                    // others.
                    MyApplication.mApplication.activityQueue
                        .finishExcludeActivityAllActivity(
                            MainActivity::class.java,
                            NativeActivityInstance::class.java
                        )
                    // When the 3D activity is on top, a room has been entered and meetInfo is set,
                    // nothing more happens here and the user stays in the room.
                    val isEnterRoom = SPUtils.get("isEnter3DRoom", false) as Boolean
                    if (AppUtils.isActivityTop(
                            NativeActivityInstance::class.java,
                            MyApplication.getApplication()
                        ) && isEnterRoom && NativeActivityInstance.instance != null && !TextUtils.isEmpty(
                            NativeActivityInstance.instance.meetInfo
                        )
                    ) {

                    } else {
                        // In the background the app goes straight to login; in the foreground it
                        // only records isExitLogin and stores the payload under content, leaving
                        // the logout to whatever reads those preferences.
                        if (AppUtils.isAppIsInBackground(MyApplication.getApplication())) {
                            LogUtils.v("退出登录,跳转至登录界面")
                            ARouter.getInstance().build("/login/home").withString("type", resultData)
                                .navigation()
                            MyApplication.mApplication.activityQueue.finishExcludeActivityAllActivity(
                                LoginActivity::class.java,
                                NativeActivityInstance::class.java
                            )
                        } else {
                            LogUtils.v("网络连接异常,退出登录")
                            SPUtils.put("isExitLogin", true)
                            SPUtils.put("content", resultData)
                        }
                    }
                }
                // VoiceUtils receives the same event directly, in addition to the EventBus post at
                // the end.
                mMessageEvent.data = resultData
                VoiceUtils.getVoiceUtils().onEvent(mMessageEvent)
            } else if (code.toInt() == CmdType.CMD_R_4013.CODE) {
                // The department list is decoded twice from the same string: once as
                // DepartmentEntity rows that are saved, once as DepartmentBean objects for
                // subscribers.
                val mList = gson.fromJson<List<DepartmentBean>>(
                    resultData,
                    object : TypeToken<List<DepartmentBean>>() {}.type
                )
                val mDepartmentList = gson.fromJson<MutableList<DepartmentEntity>>(
                    resultData,
                    object : TypeToken<MutableList<DepartmentEntity>>() {}.type
                )
                DataBaseTool.saveDepartmentList(mDepartmentList)
                mMessageEvent.data = mList
            } else if (code.toInt() == CmdType.CMD_R_4014.CODE) {
                val mContactList = gson.fromJson<List<ContactInfoBean>>(
                    resultData,
                    object : TypeToken<List<ContactInfoBean>>() {}.type
                )
                val mContactInfoList =
                    gson.fromJson<MutableList<ContactInfoEntity>>(
                        resultData,
                        object : TypeToken<MutableList<ContactInfoEntity>>() {}.type
                    )
                // After the full contact list is saved, the version that CMD_R_3997 left under
                // loginContactTempVersion becomes the stored version for this login name, or -1
                // when none was left. Example: a server version of 12 saved by CMD_R_3997 is
                // written here as 12.
                DataBaseTool.saveContactInfoList(mContactInfoList)
                SPUtils.put(
                    SPUtils.get("loginUserName", "").toString(),
                    SPUtils.get("loginContactTempVersion", "-1").toString().toLong()
                )
                // nCommSwitch is stored by CMD_R_4123; only the value "0" triggers the three
                // follow-up requests, and a missing value also counts as "0".
                val isShow = SPUtils.get("nCommSwitch", "0") as String
                if ("0" == isShow) {
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1054.CODE, "")
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1055.CODE, "")
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1056.CODE, "")
                }
                mMessageEvent.data = mContactList
            } else if (code.toInt() == CmdType.CMD_R_4021.CODE) {
                // Department added: the bean is copied field by field into an entity and saved.
                val mDepartmentBean =
                    gson.fromJson(resultData, DepartmentBean::class.java)
                val mDepartmentEntity = CopyPropertiesUtils.modelA2B(
                    mDepartmentBean,
                    DepartmentEntity::class.java
                )
                DataBaseTool.saveDepartment(mDepartmentEntity)
                mMessageEvent.data = mDepartmentBean
            } else if (code.toInt() == CmdType.CMD_R_4022.CODE) {
                // Department renamed: only the name of a department already stored changes; an
                // unknown ID changes nothing but its ID is still posted.
                val mDepartmentBean =
                    gson.fromJson(resultData, DepartmentBean::class.java)
                val mDepartmentEntity =
                    DataBaseTool.getDepartmentInfo(mDepartmentBean.getSDeptId())
                if (mDepartmentEntity != null) {
                    mDepartmentEntity.setSDeptName(mDepartmentBean.getSDeptName())
                    DataBaseTool.updateDepartment(mDepartmentEntity)
                }
                mMessageEvent.data = mDepartmentBean.getSDeptId()
            } else if (code.toInt() == CmdType.CMD_R_4023.CODE) {
                // Department membership: each listed user stored locally is moved into this
                // department, then the member count is set to the list size. Example: a list of 3
                // user IDs sets nUserNum to 3 even when only 2 of them are stored.
                val mDepartmentRefreshBean =
                    gson.fromJson(
                        resultData,
                        DepartmentRefreshBean::class.java
                    )
                val mDepartmentEntity =
                    DataBaseTool.getDepartmentInfo(mDepartmentRefreshBean.getSDeptId())
                if (mDepartmentEntity != null) {
                    for (userId in mDepartmentRefreshBean.getTMemberList()) {
                        val mContactInfoEntity = DataBaseTool.getContactInfoByUserId(userId)
                        if (mContactInfoEntity != null) {
                            mContactInfoEntity.setSDeptId(mDepartmentEntity.getSDeptId())
                            mContactInfoEntity.setSDeptName(mDepartmentEntity.getSDeptName())
                            DataBaseTool.updateContactInfo(mContactInfoEntity)
                        }
                    }
                    mDepartmentEntity.setNUserNum(mDepartmentRefreshBean.getTMemberList().size)
                    DataBaseTool.updateDepartment(mDepartmentEntity)
                    // CMD_S_1048 is requested in both cases; when the department is not stored
                    // locally CMD_S_1053 is requested as well.
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1048.CODE, "")
                } else {
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1048.CODE, "")
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1053.CODE, "")
                }
                mMessageEvent.data = mDepartmentRefreshBean.getSDeptId()
            } else if (code.toInt() == CmdType.CMD_R_4024.CODE) {
                // Department deleted: the payload is the department ID itself; the row is removed
                // if stored, and CMD_S_1048 is requested either way.
                val mDepartmentEntity = DataBaseTool.getDepartmentInfo(resultData)
                if (mDepartmentEntity != null) {
                    DataBaseTool.deleteDepartment(mDepartmentEntity)
                }
                mMessageEvent.data = resultData
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1048.CODE, "")
            } else if (code.toInt() == CmdType.CMD_R_4025.CODE) {
                // Contact added: the version is bumped, and the bean is copied into an entity and
                // saved.
                updateContactVersion()
                val mContactInfoBean =
                    gson.fromJson(resultData, ContactInfoBean::class.java)
                val mContactInfoEntity = CopyPropertiesUtils.modelA2B(
                    mContactInfoBean,
                    ContactInfoEntity::class.java
                )
                DataBaseTool.saveContactInfo(mContactInfoEntity)
                mMessageEvent.data = mContactInfoBean
            } else if (code.toInt() == CmdType.CMD_R_4026.CODE) {
                // Contact removed: the payload is the user ID. Deleting the contact, deleting its
                // group memberships and keeping a copy in tempContactList all happen only when the
                // contact is stored.
                updateContactVersion()
                val mContactInfoEntity = DataBaseTool.getContactInfoByUserId(resultData)
                if (mContactInfoEntity != null) {
                    DataBaseTool.deleteContactInfo(mContactInfoEntity)
                    DataBaseTool.delGroupMemberByUserId(mContactInfoEntity.getSUserID())
                    saveContactInfoTempList(mContactInfoEntity)
                }
                // When the removed user is the logged-in user, all local chat messages are deleted
                // too, whether or not the contact row existed.
                if (resultData == SPUtils.get("userId", "")) {
                    DataBaseTool.deleteChatMessageInfo()
                }
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4015.CODE) {
                // Profile edit: the payload carries the ID in sUserId, which is copied into
                // sUserID so subscribers and the check below use one field. An empty sUserId skips
                // both.
                val mContactInfoBean =
                    gson.fromJson(resultData, ContactInfoBean::class.java)
                if (!TextUtils.isEmpty(mContactInfoBean.getsUserId())) {
                    mContactInfoBean.setSUserID(mContactInfoBean.getsUserId())
                    // When the edit concerns the logged-in user, the cached UserInfoBean takes
                    // over sex, name, photo, department and job from the contact and is saved
                    // again.
                    if (mContactInfoBean.getSUserID() == SPUtils.get("userId","").toString()){
                        val mUserInfoBean: UserInfoBean =
                            SPUtils.readObject("userInfoBean", null) as UserInfoBean
                        if (mUserInfoBean != null) {
                            mUserInfoBean.setNSex(mContactInfoBean.getnSex())
                            mUserInfoBean.setSPlayerName(mContactInfoBean.getSName())
                            mUserInfoBean.setSPhotoAdd(mContactInfoBean.getSPicAdd())
                            mUserInfoBean.setSDeptName(mContactInfoBean.getSDeptName())
                            mUserInfoBean.setSJob(mContactInfoBean.getSJob())
                            SPUtils.saveObject("userInfoBean", mUserInfoBean)
                        }
                    }
                }
                mMessageEvent.data = mContactInfoBean
            } else if (code.toInt() == CmdType.CMD_R_4016.CODE || code.toInt() == CmdType.CMD_R_4035.CODE || code.toInt() == CmdType.CMD_R_4027.CODE) {
                // Incoming one-to-one chat message. CMD_S_1010 with "0" is sent first, the same
                // value checkUnreadMessage sends when unread messages exist.
                val mChatInfoBean = gson.fromJson(resultData, ChatInfoBean::class.java)
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1010.CODE, "0")
                mChatInfoBean.setType(ChatType.FRIEND.CODE)
                // A missing sender ID is stored as "0" so the row always has a user key to match
                // on.
                if (TextUtils.isEmpty(mChatInfoBean.getsUserID())) {
                    mChatInfoBean.setsUserID("0")
                }
                val mChatInfoEntity =
                    CopyPropertiesUtils.modelA2B(mChatInfoBean, ChatInfoEntity::class.java)
                if (mChatInfoEntity != null) {
                    // If the chat with this sender is open, the message takes the local current
                    // time and no sound plays; otherwise sSendTime is parsed with the ALL_TIME
                    // pattern for the time and the prompt sound plays.
                    if (AppUtils.isActivityTop(
                            ChatActivity::class.java,
                            MyApplication.getApplication()
                        )
                    ) {
                        val mChatActivity = MyApplication.currentActivity() as ChatActivity
                        val mContactInfoBean = mChatActivity.mContactInfoBean
                        if (mContactInfoBean != null && mContactInfoBean.getSUserID() == mChatInfoBean.getsUserID()) {
                            val mDate = Date()
                            mChatInfoEntity.setTime(mDate.getTime())
                            mChatInfoEntity.setSSendTime(
                                DateTimeUtils.dateToString(
                                    mDate,
                                    DateTimeUtils.DatePattern.ALL_TIME
                                )
                            )
                            // The bean's send time is overwritten as well, so the posted bean and
                            // the stored row show the same time.
                            mChatInfoBean.setsSendTime(mChatInfoEntity.getSSendTime())
                        } else {
                            val date: Date =DateTimeUtils.stringToDate(
                                    mChatInfoBean.getsSendTime(),
                                    DateTimeUtils.DatePattern.ALL_TIME
                                )
                            mChatInfoEntity.setTime(date.getTime())
                            MsgPromptSoundManager.playMsgSound(MyApplication.getApplication())
                        }
                    } else {
                        val date = DateTimeUtils.stringToDate(
                            mChatInfoBean.getsSendTime(),
                            DateTimeUtils.DatePattern.ALL_TIME
                        )
                        mChatInfoEntity.setTime(date.time)
                        MsgPromptSoundManager.playMsgSound(MyApplication.getApplication())
                    }
                    // The entity is saved with its text run through SmileyParser; the returned row
                    // ID goes into the bean so the EVENT_CHAT_CHECK_UN_READ_MESSAGE event refers to
                    // the stored row.
                    var id: Long =DataBaseTool.saveChatInfoEntity(
                            mChatInfoEntity,
                            SmileyParser.getInstance()
                                .replaceSmileySpans(mChatInfoEntity.getSMessage())
                        )
                    mChatInfoBean.setId(id)
                    val mChatInfoEvent = MessageEvent(AppConstants.EVENT_CHAT_CHECK_UN_READ_MESSAGE)
                    mChatInfoEvent.data = mChatInfoBean
                    EventBus.getDefault().post(mChatInfoEvent)
                }
                mMessageEvent.data = mChatInfoBean
            } else if (code.toInt() == CmdType.CMD_R_4036.CODE || code.toInt() == CmdType.CMD_R_4037.CODE || code.toInt() == CmdType.CMD_R_4034.CODE || code.toInt() == CmdType.CMD_R_4086.CODE || code.toInt() == CmdType.CMD_R_4088.CODE || code.toInt() == CmdType.CMD_R_4089.CODE) {
                // File transfer updates for chat messages: every stored row matching the user,
                // group and file ID gets the fields for this code and is saved again; no match
                // changes nothing.
                val mChatInfoBean = gson.fromJson(resultData, ChatInfoBean::class.java)
                val mChatInfoList = DataBaseTool.getChatInfoEntityByUserIdAndFileId(
                    mChatInfoBean.getsUserID(),
                    mChatInfoBean.getsGroupID(),
                    mChatInfoBean.getsFeilID()
                )
                if (mChatInfoList != null) {
                    for (mChatInfoEntity in mChatInfoList!!) {
                        // Progress codes copy the transfer direction and the transferred length.
                        if (code.toInt() == CmdType.CMD_R_4037.CODE || code.toInt() == CmdType.CMD_R_4089.CODE) {
                            mChatInfoEntity.setSDownOrUp(mChatInfoBean.getsDownOrUp())
                            mChatInfoEntity.setNTransferLength(mChatInfoBean.getnTransferLength())
                        } else if (code.toInt() == CmdType.CMD_R_4036.CODE || code.toInt() == CmdType.CMD_R_4088.CODE) {
                            // Upload result codes store the local path (when the report has one)
                            // and the flag; a false flag sets the transfer length to UPLOAD_ERR,
                            // as ChatFragment marks a failed upload for its re-upload.
                            if (!TextUtils.isEmpty(mChatInfoBean.getsLocalPath())) {
                                mChatInfoEntity.setSLocalPath(mChatInfoBean.getsLocalPath())
                            }
                            mChatInfoEntity.setNFlag(mChatInfoBean.isnFlag())
                            if (!mChatInfoBean.isnFlag()) {
                                mChatInfoEntity.setNTransferLength(AppConstants.UPLOAD_ERR)
                            }
                        } else if (code.toInt() == CmdType.CMD_R_4034.CODE || code.toInt() == CmdType.CMD_R_4086.CODE) {
                            // Download result codes store the flag and the download path (when
                            // the report has one); a false flag sets the transfer length to
                            // DOWNLOAD_ERR, as ChatFragment marks a failed download for its
                            // re-download.
                            mChatInfoEntity.setNFlag(mChatInfoBean.isnFlag())
                            if (!TextUtils.isEmpty(mChatInfoBean.getsDownLoadPath())) {
                                mChatInfoEntity.setSDownLoadFliePath(mChatInfoBean.getsDownLoadPath())
                            }
                            if (!mChatInfoBean.isnFlag()) {
                                mChatInfoEntity.setNTransferLength(AppConstants.DOWNLOAD_ERR)
                            }
                        }
                        DataBaseTool.updateChatInfoEntity(mChatInfoEntity)
                    }
                }
                mMessageEvent.data = mChatInfoBean
            } else if (code.toInt() == CmdType.CMD_R_4004.CODE) {
                // Voice call request. While the 3D activity is on top and VoiceUtils reports the
                // previous call as not hung up, a toast is shown and the method returns, so the
                // voice service is not started and no event is posted.
                val mCallTypeBean = gson.fromJson(resultData, CallTypeBean::class.java)
                if (AppUtils.isActivityTop(
                        NativeActivityInstance::class.java,
                        MyApplication.getApplication()
                    )
                ) {
                    val mVoiceUtils = VoiceUtils.getVoiceUtils()
                    if (!mVoiceUtils.isHangUpVoice) {
                        NativeActivityInstance.instance.showVoiceToastMessage(1)
                        return
                    }
                    // Only a call carrying the initiate flag sends CMD_S_1009 with the peer's user
                    // ID.
                    if (mCallTypeBean != null && mCallTypeBean.getSTelFlag() == CallType.TEL_FLAG_INITIATE.TYPE) {
                        NativeCaller.getInstance().sendEvent(
                            CmdType.CMD_S_1009.CODE,
                            mCallTypeBean.getSUserID()
                        )
                    }
                }
                LogUtils.v("语音===开启语音通话服务")
                // Reached in every other case, including when the 3D activity is not on top; the
                // same bean starts the voice service.
                VoiceUtils.getVoiceUtils().init(mCallTypeBean)
            } else if (code.toInt() == CmdType.CMD_R_4005.CODE) {
                // Call state: the delivering thread waits 1000 ms for the in-live or busy states
                // and 500 ms for any other state before VoiceUtils receives the event.
                if (!TextUtils.isEmpty(resultData) && (resultData == CallLogicType.TEL_FLAG_CUR_IN_LIVE.TYPE || resultData == CallLogicType.TEL_FLAG_BUSY.TYPE)) {
                    Thread.sleep(1000)
                } else {
                    Thread.sleep(500)
                }
                mMessageEvent.data = resultData
                VoiceUtils.getVoiceUtils().onEvent(mMessageEvent)
            } else if (code.toInt() == CmdType.CMD_R_4003.CODE) {
                // Room entered: clears the reload flag set by the offline branch, marks
                // isEnter3DRoom and refreshes the unread badge on the native side.
                NativeActivityInstance.instance.isReloadMeet = false
                SPUtils.put("isEnter3DRoom", true)
                checkUnreadMessage()
            } else if (code.toInt() == CmdType.CMD_R_4030.CODE || code.toInt() == CmdType.CMD_R_4130.CODE || code.toInt() == CmdType.CMD_R_4136.CODE) {
                // Leaving the room: 4130 and 4136 each queue their own toast, while 4030 leaves
                // without one. All three then share the remaining steps.
                if (code.toInt() == CmdType.CMD_R_4130.CODE) {
                    val mMessage = Message()
                    mMessage.what = 3
                    mMessage.obj = ""
                    mHandler.sendMessage(mMessage)
                }
                if (code.toInt() == CmdType.CMD_R_4136.CODE) {
                    val mMessage = Message()
                    mMessage.what = 5
                    mMessage.obj = ""
                    mHandler.sendMessage(mMessage)
                }
                if (!TextUtils.isEmpty(LivePushManager.getInstance().livePushUrl)) {
                    stopLive()
                }
                AppConstants.isPauseLive = true
                SPUtils.put("isEnter3DRoom", false)
                SPUtils.remove("meetInfo")
                SPUtils.remove("musicPlayData")
                // MainActivity is started with SINGLE_TOP from whichever activity is current, then
                // the 3D activity is sent to the back and CMD_S_1015 is sent.
                val intent: Intent =
                    Intent(MyApplication.currentActivity(), MainActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                MyApplication.currentActivity().startActivity(intent)
                NativeActivityInstance.instance.toback()
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1015.CODE, "")
            } else if (code.toInt() == 0) {
                // Code 0: audio is routed to the headset if one is attached, else to the speaker,
                // and hasLiveJumpPage is set so hasOpenLiving stops blocking screens.
                if (MyAudioManager.getInstance().mIsHeadset) {
                    MyAudioManager.getInstance().changeToHeadsetRj()
                } else {
                    MyAudioManager.getInstance().changeToSpeaker()
                }
                LivePushManager.getInstance().hasLiveJumpPage = true
            } else if (code.toInt() == 2) {
                // Code 2 starts a live push: other activities are closed, hasLiveJumpPage is
                // cleared so hasOpenLiving blocks the manager screens, and the payload is kept and
                // used as the push URL.
                MyApplication.mApplication.activityQueue
                    .finishExcludeActivityAllActivity(
                        MainActivity::class.java,
                        NativeActivityInstance::class.java,
                        LandVoiceActivity::class.java
                    )
                LivePushManager.getInstance().hasLiveJumpPage = false
                LivePushManager.getInstance().livePushUrl = resultData
                startLive(resultData)
            } else if (code.toInt() == 3) {
                // Code 3 stops the push and lets screens open again.
                LivePushManager.getInstance().hasLiveJumpPage = true
                stopLive()
            } else if (code.toInt() == 4) {
                // Code 4 switches the camera only when a camera view exists; without one it
                // returns and nothing is posted.
                if (LivePushManager.getInstance().cameraView == null) return
                LivePushManager.getInstance().cameraView.switchCamera()
            } else if (code.toInt() == CmdType.CMD_R_201.CODE) {
                // Album photo crop, blocked while a live push runs. The payload is split on
                // colons; fields 1 and 4 go as strings and fields 2 and 3 as integers, so
                // "x:A:200:300:B" calls UsePhotoCrop("A", "B", 200, 300). Fewer than five fields
                // or non-numeric fields 2 and 3 throw into the catch.
                if (hasOpenLiving()) {
                    return
                }
                val temp: Array<String> =
                    resultData.split(":".toRegex()).toTypedArray()
                NativeCaller.getInstance().UsePhotoCrop(
                    temp[1],
                    temp[4],
                    temp[2].toInt(),
                    temp[3].toInt()
                )
            } else if (code.toInt() == CmdType.CMD_R_202.CODE) {
                //拍照上传
                if (hasOpenLiving()) {
                    return
                }
                // Same split and field order as the album branch, passed to the camera crop
                // instead.
                val temp: Array<String> =
                    resultData.split(":".toRegex()).toTypedArray()
                NativeCaller.getInstance().UseCameraPhotoCrop(
                    temp[1],
                    temp[4],
                    temp[2].toInt(),
                    temp[3].toInt()
                )
            } else if (code.toInt() == CmdType.CMD_R_110.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4038.CODE) {
                // The video existence result is decoded into VideoExistModel for subscribers.
                val mVideoExistModel =
                    gson.fromJson(resultData, VideoExistModel::class.java)
                mMessageEvent.data = mVideoExistModel
            } else if (code.toInt() == CmdType.CMD_R_4044.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4053.CODE || code.toInt() == CmdType.CMD_R_4054.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4060.CODE) {
                // Room lock state is posted as a RoomLockBean.
                val mRoomLockBean = gson.fromJson(resultData, RoomLockBean::class.java)
                mMessageEvent.data = mRoomLockBean
            } else if (code.toInt() == CmdType.CMD_R_4028.CODE) {
                // Message sent from the 3D room: only while the 3D activity is on top is it
                // stored, event EVENT_REFRESH_MESSAGE posted and the contact screen opened with
                // that user ID.
                if (AppUtils.isActivityTop(
                        NativeActivityInstance::class.java,
                        MyApplication.getApplication()
                    )
                ) {
                    DataBaseTool.saveSendMessage(resultData)
                    EventBus.getDefault().post(MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE))
                    ARouter.getInstance().build("/chat/newsletter")
                        .withString("userId", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                }
            } else if (code.toInt() == CmdType.CMD_R_4061.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4062.CODE) {
                // Sets mikeTipStatus to false; the event is posted without data.
                SPUtils.put("mikeTipStatus", false)
            } else if (code.toInt() == CmdType.CMD_R_4063.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4080.CODE) {
                // Group created: the group is stamped with the local time and saved with its
                // members, then an invite tip is written both as a chat message row and as a
                // system chat row.
                val mGroupInfoBean = gson.fromJson(resultData, GroupInfoBean::class.java)
                mGroupInfoBean.setTime(System.currentTimeMillis())
                saveGroupInfoMember(mGroupInfoBean)
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1010.CODE, "0")
                // The message row starts with unreadNum 1 and takes its time from the group's
                // creation time string, parsed with the ALL_TIME pattern.
                val mChatMessageEntity = ChatMessageEntity()
                mChatMessageEntity.setSSendTime(mGroupInfoBean.getSCreateTime())
                mChatMessageEntity.setSGroupID(mGroupInfoBean.getSGroupID())
                mChatMessageEntity.setUnreadNum(1)
                val date = DateTimeUtils.stringToDate(
                    mChatMessageEntity.getSSendTime(),
                    DateTimeUtils.DatePattern.ALL_TIME
                )
                mChatMessageEntity.setTime(date.time)
                mChatMessageEntity.setCreateTime(mChatMessageEntity.getTime())
                mChatMessageEntity.setSMessage(
                    GroupTipType.getInviteText(
                        mGroupInfoBean.getSCreateID(), mGroupInfoBean.getTUserList()
                    )
                )
                DataBaseTool.saveGroupChatMessage(mChatMessageEntity)
                val mChatInfoEntity = CopyPropertiesUtils.modelA2B(
                    mChatMessageEntity,
                    ChatInfoEntity::class.java
                )
                // The copied row gets a null ID so it is inserted as a new record instead of
                // reusing the message row's ID, and it carries the HTML form of the invite text.
                if (mChatInfoEntity != null) {
                    mChatInfoEntity.setId(null)
                    mChatInfoEntity.setSMessage(
                        GroupTipType.getInviteHtmlText(
                            mGroupInfoBean.getSCreateID(), mGroupInfoBean.getTUserList()
                        )
                    )
                    mChatInfoEntity.setType(ChatType.SYSTEM.CODE)
                    DataBaseTool.saveGroupChatInfo(mChatInfoEntity)
                }
                // The new conversation row: the Messages list and the unread badges reload
                // (EVENT_REFRESH_MESSAGE).
                EventBus.getDefault().post(MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE))
                // The prompt sound plays only when someone other than the logged-in user created
                // the group.
                if (mGroupInfoBean.getSCreateID() != SPUtils.get("userId", "")) {
                    MsgPromptSoundManager.playMsgSound(MyApplication.getApplication())
                }
                mMessageEvent.data = mGroupInfoBean
            }
            if (code.toInt() == CmdType.CMD_R_4082.CODE) {
                // Group members added or removed; the flag is the string "true" or "false", and
                // any other value changes no members but still writes a tip.
                val mGroupAddDelBean =
                    gson.fromJson(resultData, GroupAddDelBean::class.java)
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1010.CODE, "0")
                // Read before any change, so the null check further down reflects whether the
                // group was stored when the event arrived.
                val mGroupInfoEntity = DataBaseTool.getGroupInfo(mGroupAddDelBean.getSGroupID())
                if (mGroupAddDelBean.getBIsAddOrDel() == "true") {
                    val tUserList = mGroupAddDelBean.getTUserList()
                    val sGroupID = mGroupAddDelBean.getSGroupID()
                    saveGroupMember(tUserList, sGroupID)
                } else if (mGroupAddDelBean.getBIsAddOrDel() == "false") {
                    DataBaseTool.delGroupMember(
                        mGroupAddDelBean.getTUserList(),
                        mGroupAddDelBean.getSGroupID()
                    )
                    // When the logged-in user is among the removed members of a stored group, the
                    // group is renamed to the localized default name and marked as exited.
                    if (mGroupAddDelBean.getTUserList()
                            .contains(SPUtils.get("userId", "").toString())
                        && mGroupInfoEntity != null
                    ) {
                        changeAppLanguage()
                        mGroupInfoEntity.setSGroupName(
                            MyApplication.mApplication.getString(R.string.group_default_name)
                        )
                        mGroupInfoEntity.setIsExitGroup(true)
                        DataBaseTool.saveGroupInfo(mGroupInfoEntity)
                    }
                }
                saveMessageTips(
                    mGroupAddDelBean.getSGroupID(),
                    mGroupAddDelBean.getSHandlersID(),
                    mGroupAddDelBean.getTUserList(),
                    mGroupAddDelBean.getBIsAddOrDel(),
                    null
                )
                // Sound rule: silent only when the open chat is this group and the logged-in user
                // made the change; every other case plays the prompt sound.
                if (AppUtils.isActivityTop(
                        ChatActivity::class.java,
                        MyApplication.getApplication()
                    )
                ) {
                    val mChatActivity = MyApplication.currentActivity() as ChatActivity
                    val mGroupInfoBean = mChatActivity.mGroupInfoBean
                    if (mGroupInfoBean == null || mGroupInfoBean.getSGroupID() != mGroupAddDelBean.getSGroupID()
                        || mGroupAddDelBean.getSHandlersID() != SPUtils.get("userId", "")
                    ) {
                        MsgPromptSoundManager.playMsgSound(MyApplication.getApplication())
                    }
                } else {
                    MsgPromptSoundManager.playMsgSound(MyApplication.getApplication())
                }
                // A group not stored locally is reported with CMD_S_1067 and its ID; the rename,
                // owner change and group message branches do the same for unknown groups.
                if (mGroupInfoEntity == null) {
                    NativeCaller.getInstance()
                        .sendEvent(CmdType.CMD_S_1067.CODE, mGroupAddDelBean.getSGroupID())
                }
                mMessageEvent.data = mGroupAddDelBean
            } else if (code.toInt() == CmdType.CMD_R_4081.CODE) {
                // Group renamed: a stored group gets the new name and a rename tip, an unknown
                // group only triggers CMD_S_1067. The sound follows the same rule as the member
                // change branch.
                val mGroupNameBean = gson.fromJson(resultData, GroupNameBean::class.java)
                val mGroupInfoEntity = DataBaseTool.getGroupInfo(mGroupNameBean.getSGroupID())
                if (mGroupInfoEntity != null) {
                    mGroupInfoEntity.setSGroupName(mGroupNameBean.getSGroupName())
                    DataBaseTool.saveGroupInfo(mGroupInfoEntity)
                    saveMessageTips(
                        mGroupNameBean.getSGroupID(),
                        mGroupNameBean.getsHandlersID(),
                        null,
                        null,
                        mGroupNameBean.getSGroupName()
                    )
                } else {
                    NativeCaller.getInstance()
                        .sendEvent(CmdType.CMD_S_1067.CODE, mGroupNameBean.getSGroupID())
                }
                if (AppUtils.isActivityTop(
                        ChatActivity::class.java,
                        MyApplication.getApplication()
                    )
                ) {
                    val mChatActivity = MyApplication.currentActivity() as ChatActivity
                    val mGroupInfoBean = mChatActivity.mGroupInfoBean
                    if (mGroupInfoBean == null || mGroupInfoBean.getSGroupID() != mGroupNameBean.getSGroupID()
                        || mGroupNameBean.getsHandlersID() != SPUtils.get("userId", "")
                    ) {
                        MsgPromptSoundManager.playMsgSound(MyApplication.getApplication())
                    }
                } else {
                    MsgPromptSoundManager.playMsgSound(MyApplication.getApplication())
                }
                mMessageEvent.data = mGroupNameBean
            } else if (code.toInt() == CmdType.CMD_R_4083.CODE) {
                // A member left. For the logged-in user, the preference keyed by the group ID is
                // removed, the group is exited locally and EVENT_REFRESH_MESSAGE posted; for anyone
                // else only that member row is deleted.
                val mGroupUserIdBean = gson.fromJson(resultData, GroupUserIdBean::class.java)
                if (mGroupUserIdBean.getSUserID() == SPUtils.get("userId", "").toString()) {
                    // saveMessageTips sets no tip text while a preference keyed by the group ID
                    // exists, so removing it here lets later tips for this group carry text again.
                    if (SPUtils.contains(mGroupUserIdBean.getSGroupID())) {
                        SPUtils.remove(mGroupUserIdBean.getSGroupID())
                    }
                    DataBaseTool.exitGroup(mGroupUserIdBean.getSGroupID())
                    EventBus.getDefault().post(MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE))
                } else {
                    DataBaseTool.delGroupMember(
                        Arrays.asList(mGroupUserIdBean.getSUserID()),
                        mGroupUserIdBean.getSGroupID()
                    )
                }
                mMessageEvent.data = mGroupUserIdBean
            } else if (code.toInt() == CmdType.CMD_R_4084.CODE) {
                // Group owner change: a stored group takes the new creator ID, an unknown group
                // triggers CMD_S_1067.
                val mGroupUserIdBean =
                    gson.fromJson(resultData, GroupUserIdBean::class.java)
                val mGroupInfoEntity = DataBaseTool.getGroupInfo(mGroupUserIdBean.getSGroupID())
                if (mGroupInfoEntity != null) {
                    mGroupInfoEntity.setSCreateID(mGroupUserIdBean.getSUserID())
                    DataBaseTool.saveGroupInfo(mGroupInfoEntity)
                } else {
                    NativeCaller.getInstance()
                        .sendEvent(CmdType.CMD_S_1067.CODE, mGroupUserIdBean.getSGroupID())
                }
                mMessageEvent.data = mGroupUserIdBean
            } else if (code.toInt() == CmdType.CMD_R_4090.CODE) {
                // Full group info refresh. A missing group is created from the bean; a stored one
                // gets its creator, name and time updated and its earlier exit flag is remembered.
                val mGroupInfoBean = gson.fromJson(resultData, GroupInfoBean::class.java)
                mGroupInfoBean.setTime(System.currentTimeMillis())
                var mGroupInfoEntity = DataBaseTool.getGroupInfo(mGroupInfoBean.getSGroupID())
                var isAlreadyRemove = false
                if (mGroupInfoEntity == null) {
                    mGroupInfoEntity = CopyPropertiesUtils.modelA2B(
                        mGroupInfoBean,
                        GroupInfoEntity::class.java
                    )
                } else {
                    isAlreadyRemove = mGroupInfoEntity.getIsExitGroup()
                    mGroupInfoEntity.setSCreateID(mGroupInfoBean.getSCreateID())
                    mGroupInfoEntity.setSGroupName(mGroupInfoBean.getSGroupName())
                    mGroupInfoEntity.setTime(System.currentTimeMillis())
                }
                if (mGroupInfoEntity != null) {
                    // A null member list is replaced by an empty list, which counts as the
                    // logged-in user not being a member.
                    var hasContains = false
                    if (mGroupInfoBean.getTUserList() != null) {
                        hasContains =
                            mGroupInfoBean.getTUserList()
                                .contains(SPUtils.get("userId", "").toString())
                    } else {
                        mGroupInfoBean.setTUserList(mutableListOf<String>())
                    }
                    // A group already marked as exited whose list still lacks the user is left
                    // untouched, and the return skips the post.
                    if (isAlreadyRemove && !hasContains) {
                        return
                    }
                    // Membership sets the exit flag: not listed means exited, and the name becomes
                    // the localized default, copied into the bean so subscribers show the same
                    // name.
                    mGroupInfoEntity.setIsExitGroup(!hasContains)
                    mGroupInfoBean.setExitGroup(mGroupInfoEntity.getIsExitGroup())
                    if (!hasContains) {
                        changeAppLanguage()
                        mGroupInfoEntity.setSGroupName(
                            MyApplication.mApplication.getString(R.string.group_default_name)
                        )
                        mGroupInfoBean.setSGroupName(mGroupInfoEntity.getSGroupName())
                    }
                    // Members are replaced wholesale: all stored members of the group are deleted
                    // before the current list is saved.
                    DataBaseTool.saveGroupInfo(mGroupInfoEntity)
                    DataBaseTool.delGroupMember(mGroupInfoBean.getSGroupID())
                    val tUserList = mGroupInfoBean.getTUserList()
                    val sGroupID = mGroupInfoBean.getSGroupID()
                    saveGroupMember(tUserList, sGroupID)
                }
                mMessageEvent.data = mGroupInfoBean
            } else if (code.toInt() == CmdType.CMD_R_4085.CODE || code.toInt() == CmdType.CMD_R_4087.CODE) {
                // Incoming group message, handled like the one-to-one branch but matched against
                // the open chat's group ID, and without the "0" default for the sender.
                val mChatInfoBean = gson.fromJson(resultData, ChatInfoBean::class.java)
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1010.CODE, "0")
                mChatInfoBean.setType(ChatType.FRIEND.CODE)
                val mChatInfoEntity =
                    CopyPropertiesUtils.modelA2B(mChatInfoBean, ChatInfoEntity::class.java)
                if (mChatInfoEntity != null) {
                    if (AppUtils.isActivityTop(
                            ChatActivity::class.java,
                            MyApplication.getApplication()
                        )
                    ) {
                        val mChatActivity = MyApplication.currentActivity() as ChatActivity
                        val mGroupInfoBean = mChatActivity.mGroupInfoBean
                        if (mGroupInfoBean != null && mGroupInfoBean.getSGroupID() == mChatInfoBean.getsGroupID()) {
                            val mDate = Date()
                            mChatInfoEntity.setTime(mDate.getTime())
                            mChatInfoEntity.setSSendTime(
                                DateTimeUtils.dateToString(
                                    mDate,
                                    DateTimeUtils.DatePattern.ALL_TIME
                                )
                            )
                            mChatInfoBean.setsSendTime(mChatInfoEntity.getSSendTime())
                        } else {
                            val date = DateTimeUtils.stringToDate(
                                mChatInfoBean.getsSendTime(),
                                DateTimeUtils.DatePattern.ALL_TIME
                            )
                            mChatInfoEntity.setTime(date.time)
                            MsgPromptSoundManager.playMsgSound(MyApplication.getApplication())
                        }
                    } else {
                        val date = DateTimeUtils.stringToDate(
                            mChatInfoBean.getsSendTime(),
                            DateTimeUtils.DatePattern.ALL_TIME
                        )
                        mChatInfoEntity.setTime(date.time)
                        MsgPromptSoundManager.playMsgSound(MyApplication.getApplication())
                    }
                    var id: Long = DataBaseTool.saveChatInfoEntity(
                        mChatInfoEntity,
                        SmileyParser.getInstance().replaceSmileySpans(mChatInfoEntity.getSMessage())
                    )
                    mChatInfoBean.setId(id)
                    val mChatInfoEvent = MessageEvent(AppConstants.EVENT_CHAT_CHECK_UN_READ_MESSAGE)
                    mChatInfoEvent.data = mChatInfoBean
                    EventBus.getDefault().post(mChatInfoEvent)
                }
                // After storing, a group not stored locally triggers CMD_S_1067 with its ID.
                val mGroupInfoEntity = DataBaseTool.getGroupInfo(mChatInfoBean.getsGroupID())
                LogUtils.v("是否更新群组信息:" + Gson().toJson(mGroupInfoEntity))
                if (mGroupInfoEntity == null) {
                    NativeCaller.getInstance()
                        .sendEvent(CmdType.CMD_S_1067.CODE, mChatInfoBean.getsGroupID())
                }
                mMessageEvent.data = mChatInfoBean
            } else if (code.toInt() == CmdType.CMD_R_4012.CODE) {
                // The screen openers below return while a live push runs; hasOpenLiving shows its
                // toast and the return skips the post.
                if (hasOpenLiving()) {
                    return
                }
                //打开通讯录
                if (AppUtils.isActivityTop(
                        NativeActivityInstance::class.java,
                        MyApplication.getApplication()
                    )
                ) {
                    ARouter.getInstance().build("/chat/newsletter")
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                }
            } else if (code.toInt() == CmdType.CMD_R_4100.CODE) {
                if (hasOpenLiving()) {
                    return
                }
                //打开麦克风管理界面
                if (AppUtils.isActivityTop(
                        NativeActivityInstance::class.java,
                        MyApplication.getApplication()
                    )
                ) {
                    ARouter.getInstance().build("/room/mikeManager").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                }
            } else if (code.toInt() == CmdType.CMD_R_4101.CODE) {
                if (hasOpenLiving()) {
                    return
                }
                //打开直播管理页面
                if (AppUtils.isActivityTop(
                        NativeActivityInstance::class.java,
                        MyApplication.getApplication()
                    )
                ) {
                    ARouter.getInstance().build("/room/liveManager").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                }
            } else if (code.toInt() == CmdType.CMD_R_4102.CODE) {
                if (hasOpenLiving()) {
                    return
                }
                //打开举手界面
                if (AppUtils.isActivityTop(
                        NativeActivityInstance::class.java,
                        MyApplication.getApplication()
                    )
                ) {
                    // Old hand data is cleared before opening the list so the screen only sees the
                    // next CMD_R_4103 payload.
                    SPUtils.remove("handData")
                    ARouter.getInstance().build("/room/raisedHands")
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                }
            } else if (code.toInt() == CmdType.CMD_R_4103.CODE) {
                //举手数据
                if (!TextUtils.isEmpty(resultData)) {
                    // Hand-raise data is kept as generic decoded JSON under handData; an empty
                    // payload removes it.
                    val mDataList = gson.fromJson<List<Any?>>(
                        resultData,
                        object : TypeToken<List<Any?>>() {}.type
                    )
                    SPUtils.saveObject("handData", mDataList)
                    mMessageEvent.data = mDataList

                } else {
                    SPUtils.remove("handData")
                }
            } else if (code.toInt() == CmdType.CMD_R_4104.CODE) {
                //会议室列表

                if (!TextUtils.isEmpty(resultData)) {
                    // Room list data is decoded only for a non-empty payload; otherwise the event
                    // is posted without data.
                    val mRoomListDataBean = gson.fromJson(resultData, RoomListDataBean::class.java)
                    mMessageEvent.data = mRoomListDataBean
                }

            } else if (code.toInt() == CmdType.CMD_R_4105.CODE) {
                //麦克风数据

                if (!TextUtils.isEmpty(resultData)) {
                    val mRoomMikeBean = gson.fromJson(resultData, RoomMikeBean::class.java)
                    mMessageEvent.data = mRoomMikeBean
                }

            } else if (code.toInt() == CmdType.CMD_R_4106.CODE) {

            } else if (code.toInt() == CmdType.CMD_R_4107.CODE) {
                if (!TextUtils.isEmpty(resultData)) {
                    // Meeting data stays a generic decoded list.
                    val mMeetingDataList = gson.fromJson<List<Any?>>(
                        resultData,
                        object : TypeToken<List<Any?>>() {}.type
                    )
                    mMessageEvent.data = mMeetingDataList
                }

            } else if (code.toInt() == CmdType.CMD_R_4108.CODE) {
                if (!TextUtils.isEmpty(resultData)) {
                    val mRoomListDataBean = gson.fromJson(resultData, RoomListDataBean::class.java)
                    mMessageEvent.data = mRoomListDataBean
                }

            } else if (code.toInt() == CmdType.CMD_R_4109.CODE) {
                //打开音乐界面
                if (hasOpenLiving()) {
                    return
                }
                if (AppUtils.isActivityTop(
                        NativeActivityInstance::class.java,
                        MyApplication.getApplication()
                    )
                ) {
                    // musicType is cleared before opening the music screen; CMD_R_4112 sets it
                    // again.
                    SPUtils.remove("musicType")
                    ARouter.getInstance().build("/room/musicManager")
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                }
            } else if (code.toInt() == CmdType.CMD_R_4110.CODE) {
                //播放列表
                if (!TextUtils.isEmpty(resultData)) {
                    // The playlist is kept under musicData, or removed on an empty payload.
                    val mMeItemList = gson.fromJson<List<Any?>>(
                        resultData,
                        object : TypeToken<List<Any?>>() {}.type
                    )
                    SPUtils.saveObject("musicData", mMeItemList)
                    mMessageEvent.data = mMeItemList
                } else {
                    SPUtils.remove("musicData")
                }
            } else if (code.toInt() == CmdType.CMD_R_4111.CODE) {
                //正在播放歌曲信息
                if (!TextUtils.isEmpty(resultData)) {
                    // The current track is kept under musicPlayData; the leave-room and logout
                    // branches remove it.
                    val mRoomMusicBean = gson.fromJson(resultData, RoomMusicBean::class.java)
                    SPUtils.saveObject("musicPlayData", mRoomMusicBean)
                    mMessageEvent.data = mRoomMusicBean
                }

            } else if (code.toInt() == CmdType.CMD_R_4112.CODE) {
                // Stored as the raw payload and posted as is.
                SPUtils.put("musicType", resultData)
                mMessageEvent.data = resultData

            } else if (code.toInt() == CmdType.CMD_R_4113.CODE) {
                if (!TextUtils.isEmpty(resultData)) {
                    mMessageEvent.data = resultData
                }
            } else if (code.toInt() == CmdType.CMD_R_4114.CODE) {
                // Closes all activities except MainActivity, the 3D activity and
                // LandVoiceActivity.
                MyApplication.mApplication.activityQueue.finishExcludeActivityAllActivity(
                    MainActivity::class.java,
                    NativeActivityInstance::class.java,
                    LandVoiceActivity::class.java
                )
            } else if (code.toInt() == CmdType.CMD_R_4115.CODE) {
                //拒绝直播/共享提示
                if (!TextUtils.isEmpty(resultData)) {
                    // Refusal notice: the refuser's name comes from the stored contact, and
                    // without one nothing is shown. bLiveModel picks the live or share wording,
                    // and the text goes to mHandler message 0.
                    val mRoomListDataBean = gson.fromJson(resultData, RoomListDataBean::class.java)
                    if (mRoomListDataBean != null) {
                        val mContactInfoEntity = DataBaseTool.getContactInfoByUserId(
                            mRoomListDataBean.getsUserID()
                        )
                        if (mContactInfoEntity != null) {
                            val name = mContactInfoEntity.getSName()
                            changeAppLanguage()
                            val tips = MyApplication.getApplication().getString(
                                if (mRoomListDataBean.isbLiveModel()) R.string.room_refuse_live_tips else R.string.room_refuse_share_tips,
                                name
                            )
                            LogUtils.v("对话框提示:$tips")
                            val mMessage = Message()
                            mMessage.what = 0
                            mMessage.obj = tips
                            mHandler.sendMessage(mMessage)
                        }
                    }
                }
            } else if (code.toInt() == CmdType.CMD_R_4116.CODE) {
                if (!TextUtils.isEmpty(resultData)) {
                    // Payload "3" closes the live, microphone or hand-raise manager screen when
                    // that screen is the current activity.
                    if ("3" == resultData) {
                        val mBaseActivity: Activity =
                            MyApplication.currentActivity() as Activity
                        LogUtils.v("收到结束会议室通知,当前界面:" + mBaseActivity.localClassName)
                        if (MyApplication.currentActivity() is LiveManagerActivity || MyApplication.currentActivity() is MikeManagerActivity || MyApplication.currentActivity() is RaisedHandsActivity) {
                            LogUtils.v("关闭当前打开界面")
                            MyApplication.currentActivity().finish()
                        }
                    }
                }
            } else if (code.toInt() == CmdType.CMD_R_4118.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_3997.CODE) {
                // Contact version check at login. Accounts whose type is not "1" request
                // CMD_S_1048 first. Example: stored version 12, payload "12" and 40 stored
                // contacts keep the list and only refresh status; payload "13" or an empty table
                // requests CMD_S_1053 and stores 13 as loginContactTempVersion for the CMD_R_4014
                // branch.
                val accountType = SPUtils.get("nAccountType", "") as String
                if ("1" != accountType) {
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1048.CODE, "")
                }
                val contactVersion: Long =
                    SPUtils.get(SPUtils.get("loginUserName", "").toString(), -1L) as Long
                // A payload that is not a number throws here, so nothing after this line runs and
                // no event is posted.
                val sysVersion: Long = resultData.toLong()
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1015.CODE, "")
                // The temporary version is cleared on every check, so only a mismatch leaves one
                // behind.
                SPUtils.remove("loginContactTempVersion")
                val contactNum: Int = DataBaseTool.getContactInfoList().size
                LogUtils.v("本地联系人版本号:$contactVersion--联系人数量:$contactNum")
                if (contactVersion == sysVersion && contactNum != 0) {
                    DataBaseTool.updateContactListStatus(null)
                    val isShow = SPUtils.get("nCommSwitch", "0") as String
                    if ("0" == isShow) {
                        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1054.CODE, "")
                        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1055.CODE, "")
                        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1056.CODE, "")
                    }
                } else {
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1053.CODE, "")
                    SPUtils.put("loginContactTempVersion", sysVersion)
                }
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4066.CODE) {
                // Contact status updates are applied only for a non-empty list.
                val mUpdateContactList: List<ContactInfoEntity>? = gson.fromJson(
                    resultData, object : TypeToken<List<ContactInfoEntity>>() {}.type
                )
                if (mUpdateContactList != null && mUpdateContactList.size > 0) {
                    DataBaseTool.updateContactListStatus(mUpdateContactList)

                }
            } else if (code.toInt() == CmdType.CMD_R_4119.CODE) {
                // Bulk removal: groups and their messages, then people and their messages, each
                // only for a non-empty list; EVENT_REFRESH_MESSAGE then refreshes the Messages list
                // and the badges.
                val mDelGroupChatBean =
                    gson.fromJson(resultData, DelGroupChatBean::class.java)
                if (mDelGroupChatBean.getTGroupList() != null && mDelGroupChatBean.getTGroupList().size > 0) {
                    DataBaseTool.removeGroupAndMessage(mDelGroupChatBean.getTGroupList())
                }
                if (mDelGroupChatBean.getSCreateIdList() != null && mDelGroupChatBean.getSCreateIdList().size > 0) {
                    DataBaseTool.removePersonAndMessage(mDelGroupChatBean.getSCreateIdList())
                }
                EventBus.getDefault().post(MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE))
                mMessageEvent.data = mDelGroupChatBean
            } else if (code.toInt() == CmdType.CMD_R_4121.CODE) {
                //获取播放列表id

                if (!TextUtils.isEmpty(resultData)) {
                    val mMusicListIdList = gson.fromJson<List<Any?>>(
                        resultData,
                        object : TypeToken<List<Any?>>() {}.type
                    )
                    mMessageEvent.data = mMusicListIdList
                }

            } else if (code.toInt() == CmdType.CMD_R_4125.CODE) {
                if (!TextUtils.isEmpty(resultData)) {
                    val mRoomAdminBean = gson.fromJson(resultData, RoomAdminBean::class.java)
                    mMessageEvent.data = mRoomAdminBean
                }

            } else if (code.toInt() == CmdType.CMD_R_4124.CODE) {
                // companyAdminId is stored as the raw payload.
                SPUtils.put("companyAdminId", resultData)
                mMessageEvent.data = resultData

            } else if (code.toInt() == CmdType.CMD_R_4039.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4131.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4132.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4135.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4133.CODE) {
                //设置密码锁
                mHandler.sendEmptyMessage(4)
            } else if (code.toInt() == CmdType.CMD_R_4134.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4140.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4067.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4141.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4142.CODE) {
                //进入权限管理页面
                ARouter.getInstance().build("/room/authManager").withString("content", resultData)
                    .navigation(NativeActivityInstance.instance as Activity, 0)
            } else if (code.toInt() == CmdType.CMD_R_4143.CODE) {
                if (!TextUtils.isEmpty(resultData)) {
                    val mForumOptionsBean =
                        gson.fromJson(resultData, ForumOptionsBean::class.java)
                    mMessageEvent.data = mForumOptionsBean
                }
            } else if (code.toInt() == CmdType.CMD_R_4144.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4160.CODE) {
                ARouter.getInstance().build("/send/msg")
                    .navigation(NativeActivityInstance.instance as Activity, 0)
            } else if (code.toInt() == CmdType.CMD_R_4146.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4145.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4147.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4148.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4123.CODE) {
                // Stored as a string; the CMD_R_4014 and CMD_R_3997 branches compare it with "0".
                SPUtils.put("nCommSwitch", "" + resultData)
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4162.CODE) {
                //进入讨论组页面
                if (AppUtils.isActivityTop(
                        NativeActivityInstance::class.java,
                        MyApplication.getApplication()
                    )
                ) {
                    ARouter.getInstance().build("/room/selectGroup").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                }
            } else if (code.toInt() == CmdType.CMD_R_4163.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4165.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4221.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4229.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_3995.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4223.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4231.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4232.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4239.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4233.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4226.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4190.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4193.CODE || code.toInt() == CmdType.CMD_R_4194.CODE) {
                mMessageEvent.data = resultData
            } else if (code.toInt() == CmdType.CMD_R_4192.CODE) {
                // Seat layout routing: the meeting style picks the table-tag screen, and the
                // payload travels as content. A style matching no case opens nothing but still
                // posts the payload.
                val mTableTagBean = gson.fromJson(resultData, TableTagBean::class.java)
                val sMeetStyle = mTableTagBean.getsMeetStyle()
                if (sMeetStyle == MettingType.METTING_10.getType()) {
                    ARouter.getInstance().build("/metting/tableTag10").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                } else if (sMeetStyle == MettingType.METTING_25_SIMPLE.getType() || sMeetStyle == MettingType.METTING_25_TRADITION.getType()) {
                    ARouter.getInstance().build("/metting/tableTag25").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                } else if (sMeetStyle == MettingType.METTING_25_SCIENTIFIC.getType()) {
                    //科学型25人
                    ARouter.getInstance().build("/metting/tableTag25Scientific").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                } else if (sMeetStyle == MettingType.METTING_50_TRADITION.getType() || sMeetStyle == MettingType.METTING_50_SCIENTIFIC.getType()) {
                    //传统型50人、科学型50人
                    ARouter.getInstance().build("/metting/tableTag50").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                } else if (sMeetStyle == MettingType.METTING_100.getType()) {
                    ARouter.getInstance().build("/metting/tableTag100").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                } else if (sMeetStyle == MettingType.METTING_200.getType()) {
                    ARouter.getInstance().build("/metting/tableTag200").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                } else if (sMeetStyle == MettingType.METTING_119.getType()) {
                    ARouter.getInstance().build("/metting/tableTag119").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                } else if (sMeetStyle == MettingType.METTING_300_SCIENTIFIC.getType()) {
                    //科学型300人
                    ARouter.getInstance().build("/metting/tableTag300Scientific").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                } else if (sMeetStyle == MettingType.METTING_500_TRADITION.getType()) {
                    //传统型500人
                    ARouter.getInstance().build("/metting/tableTag500").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                } else if (sMeetStyle == MettingType.METTING_500_AUDITORIUM.getType() || sMeetStyle == MettingType.METTING_500_CEREMONY.getType()) {
                    //礼堂型500人/仪式型
                    ARouter.getInstance().build("/metting/tableTag500Ceremony").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                } else if (sMeetStyle == MettingType.METTING_500_SCIENTIFIC.getType()) {
                    //科学型500人
                    ARouter.getInstance().build("/metting/tableTag500Scientific").withString("content", resultData)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                } else if (sMeetStyle == MettingType.METTING_50_GROUP.getType()) {
                    // Group layouts also pass nMeetMaxNumber: 50 here, and 100 or 200 for the
                    // shared group screen.
                    ARouter.getInstance().build("/metting/tableTag50Group").withString("content", resultData)
                        .withInt("nMeetMaxNumber", 50).navigation(
                        NativeActivityInstance.instance as Activity, 0
                    )
                } else if (sMeetStyle == MettingType.METTING_100_GROUP.getType()) {
                    ARouter.getInstance().build("/metting/tableTagGroup").withString("content", resultData)
                        .withInt("nMeetMaxNumber", 100).navigation(
                        NativeActivityInstance.instance as Activity, 0
                    )
                } else if (sMeetStyle == MettingType.METTING_200_GROUP.getType()) {
                    ARouter.getInstance().build("/metting/tableTagGroup").withString("content", resultData)
                        .withInt("nMeetMaxNumber", 200).navigation(
                        NativeActivityInstance.instance as Activity, 0
                    )
                } else if (sMeetStyle == MettingType.METTING_150_CLASSROOM.getType() || sMeetStyle == MettingType.METTING_150_SCIENTIFIC.getType() || sMeetStyle == MettingType.METTING_150_SIMPLE.getType()) {
                    //教室型150人/科学型150人/简约型150人
                    ARouter.getInstance().build("/metting/tableTag150").withString("content", resultData)
                        .withInt("nMeetMaxNumber", 200)
                        .navigation(NativeActivityInstance.instance as Activity, 0)
                }
                mMessageEvent.data = resultData

            } else if (code.toInt() == CmdType.CMD_R_4250.CODE) {
                //上传选择文件
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Below Android 11 the storage runtime permission is requested and the file
                    // picker opens in onDo; on Android 11 and later all-files access is checked
                    // directly.
                    RxPermissionsUtils.getInstance().requestPermission(
                        GlobalInstance.instance.getCurrentActivity(),
                        object : RxPermissionsUtils.OnDoCallback {
                            override fun onDo() {
                                // Single-file picker limited to the formats listed in the payload;
                                // the raw payload is handed to start as well.
                                val mFileUploadBean: FileUploadBean =
                                    gson.fromJson(resultData, FileUploadBean::class.java)
                                FileSelector.from(GlobalInstance.instance.getCurrentActivity())
                                    .isSingle()
                                    .setMaxCount(1)
                                    .setFileTypes(*mFileUploadBean.gettFileFormat())
                                    .requestCode(1)
                                    .start(resultData)
                            }

                            override fun cancelPop() {}
                        },
                        RxPermissionsUtils.STORAGE_GROUP
                    )
                } else {
                    if (Environment.isExternalStorageManager()) {
                        val mFileUploadBean: FileUploadBean =
                            gson.fromJson(resultData, FileUploadBean::class.java)
                        FileSelector.from(GlobalInstance.instance.getCurrentActivity())
                            .isSingle()
                            .setMaxCount(1)
                            .setFileTypes(*mFileUploadBean.gettFileFormat())
                            .requestCode(1)
                            .start(resultData)
                    } else {
                        //打开手机设置界面，以便用户授权
                        val mFileInfoBean = Gson().fromJson(resultData, FileInfoBean::class.java)
                        // Without all-files access the native side is told the upload state with
                        // sUpLoadState "1", then the system screen that grants all-files access to
                        // this package is opened.
                        val params: MutableMap<String, String> = HashMap()
                        params["sMeetingId"] = mFileInfoBean.getsMeetingId()
                        params["sUpLoadState"] = "1"
                        params["nServerPMID"] = mFileInfoBean.getnServerPMID()
                        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2240.CODE, Gson().toJson(params))
                        val intent =
                            Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                        intent.addCategory("android.intent.category.DEFAULT")
                        intent.setData(
                            Uri.parse(
                                String.format(
                                    "package:%s",
                                    GlobalInstance.instance.getCurrentActivity()!!.applicationContext.packageName
                                )
                            )
                        )
                        GlobalInstance.instance.getCurrentActivity()!!.startActivityForResult(
                            intent,
                            2296
                        )
                    }
                }


            } else if (code.toInt() == CmdType.CMD_R_4251.CODE) {
            } else if (code.toInt() == CmdType.CMD_R_4260.CODE) {
                //打开笔记记录
                val mUserInfoBean: UserInfoBean = GlobalInstance.instance.getUser()!!
                // Notes: when the stored note version for this user differs from the payload,
                // CMD_S_2301 is sent and the payload becomes the stored version. Example: stored
                // "4" and payload "5" send the request and store "5"; a first run compares against
                // the empty default and always requests.
                val oldNoteListVersion = (SPUtils.get(mUserInfoBean.getSUserID()+"noteVersion","")).toString()
                if (oldNoteListVersion!=resultData) {
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2301.CODE,"")
                    val mUserInfoBean: UserInfoBean = GlobalInstance.instance.getUser()!!
                    SPUtils.put(mUserInfoBean.getSUserID()+"noteVersion",resultData)
                }
                // The notes screen opens only while the 3D activity is on top.
                if (AppUtils.isActivityTop(NativeActivityInstance::class.java,MyApplication.getApplication())) {
                    ARouter.getInstance().build("/metting/landNoteActivity")
                        .navigation(NativeActivityInstance.instance as Activity,0)
                }
            } else if (code.toInt() == CmdType.CMD_R_4261.CODE){
                val mNoteList: List<com.velvara.sqlite.entity.NoteEntity> = gson.fromJson(resultData, NoteListDataToken().type)
                // The note list is saved as generic decoded JSON; the event is posted without
                // data.
                DataBaseTool.saveNoteData(mNoteList)
            } else if (code.toInt() == CmdType.CMD_R_4265.CODE || code.toInt() == CmdType.CMD_R_4266.CODE || code.toInt() == CmdType.CMD_R_4267.CODE || code.toInt() == CmdType.CMD_R_4268.CODE || code.toInt() == CmdType.CMD_R_4269.CODE){
                mMessageEvent.data = resultData
            }
            // Single post point for every branch that did not return; subscribers tell events
            // apart by the code set at construction.
            EventBus.getDefault().post(mMessageEvent)
        } catch (e: Exception) {
            // Failures are printed, reported to CrashReport and written to the log file; the event
            // is not posted.
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            FileUtils.writeLogFile("通讯接口报错:" + e.message)
        }
    }

    /**
     * Bumps the contact version stored under the login name by one. Example: stored 12 becomes 13,
     * and a missing entry is read as 0 and becomes 1. CMD_R_3997 compares this value with the
     * server version, so a locally bumped version no longer equals a server version that has not
     * moved.
     */
    private fun updateContactVersion() {
        val contactVersion: Long = SPUtils.get(SPUtils.get("loginUserName", "").toString(),0L) as Long
        SPUtils.put(SPUtils.get("loginUserName", "").toString(),contactVersion + 1)
    }

    /**
     * Returns true while a live push runs, meaning hasLiveJumpPage is false, and then queues
     * message 1 so the user sees why the screen did not open. Code 2 clears hasLiveJumpPage, codes
     * 0 and 3 set it. An exception reading LivePushManager counts as not live.
     */
    private fun hasOpenLiving(): Boolean {
        try {
            if (!LivePushManager.getInstance().hasLiveJumpPage) {
                mHandler.sendEmptyMessage(1)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Applies the stored language to the application's resources so later getString calls and
     * toasts follow it. Without a stored preference nothing changes and the system locale stays in
     * effect.
     */
    private fun changeAppLanguage() {
        if (SPUtils.contains("isLanguageChinese")) {
            val isChinese = SPUtils.get("isLanguageChinese", true) as Boolean
            val mLocale = if (isChinese) Locale.CHINESE else Locale.ENGLISH
            // Built from the language code alone, so Locale.CHINESE gives zh and Locale.ENGLISH
            // gives en, with no country.
            val myLocale = Locale(mLocale.language)
            var res = MyApplication.mApplication.getResources()
            val dm = res.getDisplayMetrics()
            val conf = res.getConfiguration()
            conf.setLocale(myLocale)
            res.updateConfiguration(conf, dm)
        }
    }


    /**
     * Shows a single-button tip dialog with the given text on the 3D activity when it reports
     * hasCurrentActivity, otherwise on the current activity; the button only dismisses. Errors are
     * printed and no dialog is shown.
     */
    private fun showRefuseLiveDialog(tips: String) {
        try {
            var currentActivity = MyApplication.currentActivity()
            if (NativeActivityInstance.instance.hasCurrentActivity) {
                currentActivity = NativeActivityInstance.instance
            }
            val mRefuseLiveDialog =
                DialogUtils.showMessageTipsDialog(currentActivity)
            if (mRefuseLiveDialog != null) {
                mRefuseLiveDialog.getResourceBuilder()?.setContentText(tips)
                    ?.setRightButtonTextRes(R.string.pop_true)?.onlyOneBtn()
                    ?.setRightBtnClickListener(MessageTipDialog.OnButtonClickListener {
                        mRefuseLiveDialog.dismiss()
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the room password dialog on the same host activity choice as showRefuseLiveDialog. The
     * left button sends "0000" under "key" to the 3D activity's passwordHandler after dismissing;
     * the right button only dismisses.
     */
    private fun showMettingPassDialog(
        title: String,
        hide: String,
        leftButton: String,
        rightBtn: String
    ) {
        try {
            var currentActivity = MyApplication.currentActivity()
            if (NativeActivityInstance.instance.hasCurrentActivity) {
                currentActivity = NativeActivityInstance.instance
            }
            val mDialog =
                DialogUtils.showMettingPassDialog(currentActivity)

            mDialog.getResourceBuilder().setTitle(title).setHide(hide).setLeftButtonText(
                leftButton
            ).setRightButtonText(
                rightBtn
            ).setLeftBtnClickListener(
                MettingPassDialog.OnButtonClickListener {
                    mDialog.dismiss()
                    val mMessage = Message.obtain()
                    mMessage.data.putString("key", "0000")
                    NativeActivityInstance.instance.passwordHandler.sendMessage(
                        mMessage
                    )
                }
            ).setRightBtnClickListener(MettingPassDialog.OnButtonClickListener {
                mDialog.dismiss()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the push with the given URL on the UI thread of the current activity.
     */
    private fun startLive(mLivePushUrl: String?) {
        MyApplication.currentActivity().runOnUiThread(
            Runnable { LivePushManager.getInstance().startLive(mLivePushUrl) }
        )
    }

    /**
     * The stop runs later on the UI thread, but the URL and headset flag are cleared at once, so
     * checks of livePushUrl see an empty value right after this returns.
     */
    private fun stopLive() {
        MyApplication.currentActivity().runOnUiThread(Runnable { LivePushManager.getInstance().stopLive() })
        LivePushManager.getInstance().livePushUrl = null
        LivePushManager.getInstance().mHeadset = false
    }

    /**
     * Copies online, departure and platform state onto the stored contact; users not stored
     * locally are ignored.
     */
    private fun changeUserData(mUserOnLineBean: UserOnLineBean) {
        val mContactInfoEntity = DataBaseTool.getContactInfoByUserId(
            mUserOnLineBean.getSUserID()
        )
        if (mContactInfoEntity != null) {
            mContactInfoEntity.setBIsOnLine(mUserOnLineBean.isBIsOnLine())
            mContactInfoEntity.setBIsDeparture(mUserOnLineBean.isBIsDeparture())
            mContactInfoEntity.setSPlatform(mUserOnLineBean.getSPlatform())
            DataBaseTool.updateContactInfo(mContactInfoEntity)
        }
    }

    /**
     * Replaces the stored contact with a full copy of the bean, reusing the stored row ID so the
     * update hits the existing record; users not stored locally are ignored.
     */
    private fun changeUserData(mContactInfoBean: ContactInfoBean) {
        val mTempContactInfoEntity = DataBaseTool.getContactInfoByUserId(
            mContactInfoBean.getSUserID()
        )
        val mContactInfoEntity = CopyPropertiesUtils.modelA2B(
            mContactInfoBean,
            ContactInfoEntity::class.java
        )
        if (mContactInfoEntity != null && mTempContactInfoEntity != null) {
            mContactInfoEntity.setId(mTempContactInfoEntity.getId())
            DataBaseTool.updateContactInfo(mContactInfoEntity)
        }
    }

    /**
     * Tells the native side whether unread messages exist: "0" when the count is above zero, "1"
     * when it is zero. Example: 3 unread sends "0".
     */
    private fun checkUnreadMessage() {
        val num = DataBaseTool.getUnreadMessageCount()
        if (num > 0) {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1010.CODE, "0")
        } else {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1010.CODE, "1")
        }
    }

    /**
     * Appends a copy of a deleted contact to the tempContactList preference, starting from an
     * empty list when none is stored.
     */
    private fun saveContactInfoTempList(mContactInfoEntity: ContactInfoEntity) {
        val mContactInfoBean = CopyPropertiesUtils.modelA2B(
            mContactInfoEntity,
            ContactInfoBean::class.java
        )
        val mContactInfoTempList =
            SPUtils.readObject("tempContactList", ArrayList<ContactInfoBean>()) as MutableList<ContactInfoBean>
        if (mContactInfoTempList != null && mContactInfoBean != null) {
            mContactInfoTempList.add(mContactInfoBean)
            SPUtils.saveObject("tempContactList", mContactInfoTempList)
        }
    }

    /**
     * Saves a group entity copied from the bean, then its members through saveGroupMember.
     */
    private fun saveGroupInfoMember(mGroupInfoBean: GroupInfoBean) {
        val mGroupInfoEntity = CopyPropertiesUtils.modelA2B(
            mGroupInfoBean,
            GroupInfoEntity::class.java
        )
        DataBaseTool.saveGroupInfo(mGroupInfoEntity)
        val tUserList = mGroupInfoBean.getTUserList()
        val sGroupID = mGroupInfoBean.getSGroupID()
        saveGroupMember(tUserList, sGroupID)
    }

    /**
     * Adds only members not yet stored for the group, so repeated events do not duplicate rows; a
     * null list or all-known members still reach saveGroupMember with an empty list.
     */
    private fun saveGroupMember(userIdList: List<String>?, groupId: String) {
        val mList: MutableList<GroupMemberEntity> = ArrayList()
        if (userIdList != null) {
            for (userID in userIdList) {
                if (!DataBaseTool.haveGroupMember(groupId, userID)) {
                    val mGroupMemberEntity = GroupMemberEntity()
                    mGroupMemberEntity.setSGroupID(groupId)
                    mGroupMemberEntity.setSUserID(userID)
                    mList.add(mGroupMemberEntity)
                }
            }
        }
        DataBaseTool.saveGroupMember(mList)
    }

    /**
     * Writes a group system tip for a member change or a rename. It reuses the group's chat
     * message row or makes a new one, stamps the current time, adds one unread and saves it; then
     * it saves a system chat row with the HTML form of the tip and posts event
     * EVENT_CHAT_GROUP_SYS_INFO_MESSAGE with it.
     */
    private fun saveMessageTips(
        groupId: String?,
        handlersId: String?,
        memberId: List<String>?,
        isAddOrDel: String?,
        groupName: String?
    ) {
        val mDate = Date()
        var mChatMessageEntity: ChatMessageEntity? =
            DataBaseTool.getChatMessageEntity(groupId)
        if (mChatMessageEntity == null) {
            mChatMessageEntity = ChatMessageEntity()
        }
        mChatMessageEntity.setSSendTime(
            DateTimeUtils.dateToString(
                mDate,
                DateTimeUtils.DatePattern.ALL_TIME
            )
        )
        mChatMessageEntity.setSGroupID(groupId)
        // Example: a row with 2 unread becomes 3; each tip counts as one unread message.
        mChatMessageEntity.setUnreadNum(mChatMessageEntity.getUnreadNum() + 1)
        mChatMessageEntity.setTime(mDate.time)
        mChatMessageEntity.setCreateTime(mDate.time)
        // Plain tip text is set only while no preference keyed by the group ID exists; otherwise
        // the row keeps its earlier text. The CMD_R_4083 branch removes that key when the
        // logged-in user leaves.
        if (!SPUtils.contains(groupId.orEmpty())) {
            // isAddOrDel picks invite or remove text; when it is empty, a non-empty groupName
            // picks the rename text instead.
            if (!TextUtils.isEmpty(isAddOrDel)) {
                if (isAddOrDel == "true") {
                    mChatMessageEntity.setSMessage(
                        GroupTipType.getInviteText(
                            handlersId, memberId
                        )
                    )
                } else if (isAddOrDel == "false") {
                    mChatMessageEntity.setSMessage(
                        GroupTipType.getRemoveText(
                            handlersId, memberId
                        )
                    )
                }
            } else if (!TextUtils.isEmpty(groupName)) {
                mChatMessageEntity.setSMessage(
                    GroupTipType.getUpdateGroupNameText(
                        handlersId, groupName
                    )
                )
            }
        }
        DataBaseTool.saveGroupChatMessage(mChatMessageEntity)
        val mChatInfoEntity = CopyPropertiesUtils.modelA2B(
            mChatMessageEntity,
            ChatInfoEntity::class.java
        )
        if (mChatInfoEntity != null) {
            // A null ID makes the system row insert as a new record rather than take the message
            // row's ID.
            mChatInfoEntity.setId(null)
            if (!TextUtils.isEmpty(isAddOrDel)) {
                if (isAddOrDel == "true") {
                    mChatInfoEntity.setSMessage(
                        GroupTipType.getInviteHtmlText(
                            handlersId, memberId
                        )
                    )
                } else if (isAddOrDel == "false") {
                    mChatInfoEntity.setSMessage(
                        GroupTipType.getRemoveHtmlText(
                            handlersId,
                            memberId
                        )
                    )
                }
            } else if (!TextUtils.isEmpty(groupName)) {
                mChatInfoEntity.setSMessage(
                    GroupTipType.getUpdateGroupNameHtmlText(
                        handlersId, groupName
                    )
                )
            }
            mChatInfoEntity.setType(ChatType.SYSTEM.CODE)
            DataBaseTool.saveGroupChatInfo(mChatInfoEntity)
            // The saved system row is copied back into a ChatInfoBean for the
            // EVENT_CHAT_GROUP_SYS_INFO_MESSAGE event; a failed copy skips the post.
            val mChatInfoBean = CopyPropertiesUtils.modelA2B(
                mChatInfoEntity,
                ChatInfoBean::class.java
            )
            if (mChatInfoBean != null) {
                val mChatInfoEvent = MessageEvent(AppConstants.EVENT_CHAT_GROUP_SYS_INFO_MESSAGE)
                mChatInfoEvent.data = mChatInfoBean
                EventBus.getDefault().post(mChatInfoEvent)
            }
        }

    }

    /**
     * Shared Gson instance the branches of OnClientEvent use to decode payloads.
     */
    var gson: Gson = Gson()
}

/*
 * Wraps the app's local greenDAO database for departments, contacts, chat messages,
 * per-conversation summary rows, groups, group members and notes, all through static methods. A
 * static initializer pulls every DAO from the application's DaoSession once. It then rewrites
 * interrupted file transfers left over from the previous run. Chat writes keep two tables in step:
 * each ChatInfoEntity row is one message, and each ChatMessageEntity row summarises one
 * conversation (keyed by group ID or user ID) with its preview text, times and unread count.
 * Almost every method catches its own exceptions and returns null, 0, false or an empty list
 * instead of throwing.
 */
package com.velvara.sqlite;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velvara.common.utils.DateTimeUtils;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.constants.DownOrUpType;
import com.velvara.constants.FileType;
import com.velvara.sqlite.dao.ChatInfoEntityDao;
import com.velvara.sqlite.dao.ChatMessageEntityDao;
import com.velvara.sqlite.dao.ContactInfoEntityDao;
import com.velvara.sqlite.dao.DaoSession;
import com.velvara.sqlite.dao.DepartmentEntityDao;
import com.velvara.sqlite.dao.GroupInfoEntityDao;
import com.velvara.sqlite.dao.GroupMemberEntityDao;
import com.velvara.sqlite.dao.NoteEntityDao;
import com.velvara.sqlite.entity.ChatInfoEntity;
import com.velvara.sqlite.entity.ChatMessageEntity;
import com.velvara.sqlite.entity.ContactInfoEntity;
import com.velvara.sqlite.entity.DepartmentEntity;
import com.velvara.sqlite.entity.GroupInfoEntity;
import com.velvara.sqlite.entity.GroupMemberEntity;
import com.velvara.sqlite.entity.NoteEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * APP本地数据库操作工具类
 */
public class DataBaseTool {
    //EntityDao数据库结构对象
    private static DepartmentEntityDao mDepartmentEntityDao = null;
    /**
     * Each DAO field stays null until initEntityDao gets a non-null DaoSession. Most methods test
     * their DAO for null and then do nothing or return a default, so a failed init makes the whole
     * class a quiet no-op rather than a crash.
     */
    private static ContactInfoEntityDao mContactInfoEntityDao = null;
    private static ChatInfoEntityDao mChatInfoEntityDao = null;
    private static ChatMessageEntityDao mChatMessageEntityDao = null;
    private static GroupInfoEntityDao mGroupInfoEntityDao = null;
    private static GroupMemberEntityDao mGroupMemberEntityDao = null;
    private static NoteEntityDao mNoteEntityDao = null;//笔记对象

    /**
     * Public, so it can be called again to re-read the DAOs if the session changes. It always
     * overwrites all seven fields together, or none of them when the session is null.
     */
    public static void initEntityDao() {
        try {
            LogUtils.v("初始化EntityDao对象");
            // Sets a global greenDAO flag that affects every QueryBuilder in the process, not just
            // the ones built here.
            QueryBuilder.LOG_SQL = true;//输出GreenDao执行的sql语句
            DaoSession mDaoSession = DaoApplication.getInstance().getDaoSession();
            // A null session leaves every DAO field null, and the interrupted-transfer check is
            // skipped too.
            if (mDaoSession != null) {
                mDepartmentEntityDao = mDaoSession.getDepartmentEntityDao();
                mContactInfoEntityDao = mDaoSession.getContactInfoEntityDao();
                mChatInfoEntityDao = mDaoSession.getChatInfoEntityDao();
                mChatMessageEntityDao = mDaoSession.getChatMessageEntityDao();
                mGroupInfoEntityDao = mDaoSession.getGroupInfoEntityDao();
                mGroupMemberEntityDao = mDaoSession.getGroupMemberEntityDao();
                mNoteEntityDao = mDaoSession.getNoteEntityDao();
                // Must run after the assignments above because it reads mChatInfoEntityDao. An
                // exception here is caught below, but the DAO fields have already been set, so the
                // rest of the class still works.
                checkDownUploadMessage();//检测处理APP重新启动,中断的下载和上传文件状态
            }
        } catch (Exception e) {
            // Any failure is only printed; callers of initEntityDao get no signal and must rely on
            // the DAO null checks elsewhere.
            e.printStackTrace();
        }
    }

    static {
        // Runs once, the first time DataBaseTool is touched, so the DAOs are ready before any
        // static method body executes.
        LogUtils.v("静态代码块-初始化EntityDao");
        initEntityDao();
    }

    //检测处理APP重新启动,中断的下载和上传文件状态
    private static void checkDownUploadMessage() {
        //下载
        List<ChatInfoEntity> downLoadList = mChatInfoEntityDao.queryBuilder().where(ChatInfoEntityDao.Properties.NFlag.eq(false),
                ChatInfoEntityDao.Properties.SDownOrUp.eq(DownOrUpType.TYPE_DOWN_LOAD.TYPE),//需要下载
                ChatInfoEntityDao.Properties.SDownLoadFliePath.isNotNull()).list();//下载路径不为null
        // Only rows matching all three conditions in the query are checked: NFlag false, a
        // download direction, and a non-null path.
        for (ChatInfoEntity mChatInfoEntity : downLoadList) {
            // A transfer counts as interrupted only when it is strictly between 0 and the file
            // length. For example, with a file length of 1000, a transferred length of 400 is
            // rewritten, while 0 or 1000 is left alone. Each hit is written back with its own
            // update call.
            if (mChatInfoEntity.getNTransferLength() > 0 && mChatInfoEntity.getNTransferLength() < mChatInfoEntity.getNFileLength()) {
                mChatInfoEntity.setNTransferLength(-3L);//下载中断-设置为重新下载状态
                mChatInfoEntityDao.update(mChatInfoEntity);
            }
        }

        //上传
        List<ChatInfoEntity> upLoadList = mChatInfoEntityDao.queryBuilder().where(ChatInfoEntityDao.Properties.NFlag.eq(false),
                ChatInfoEntityDao.Properties.SDownOrUp.eq(DownOrUpType.TYPE_UP_LOAD.TYPE),//需要上传
                ChatInfoEntityDao.Properties.SDownLoadFliePath.isNotNull()).list();//文件路径不为null
        // Same rule as the download pass, but for upload rows and with a different negative
        // marker. Both passes select on SDownLoadFliePath being non-null, including uploads.
        for (ChatInfoEntity mChatInfoEntity : upLoadList) {
            if (mChatInfoEntity.getNTransferLength() > 0 && mChatInfoEntity.getNTransferLength() < mChatInfoEntity.getNFileLength()) {
                mChatInfoEntity.setNTransferLength(-4L);//上传中断-设置为重新上传状态
                mChatInfoEntityDao.update(mChatInfoEntity);
            }
        }
    }

    // 部门人员数据库增删改查操作 start
    //增加部门人员信息列表
    public static void saveDepartmentList(List<DepartmentEntity> departmentEntityList) {
        // A null list returns early without clearing the table. An empty list goes on to clear the
        // table and save nothing.
        if (departmentEntityList == null) {
            LogUtils.w("保存departmentEntityList对象为空");
            return;
        }
        try {
            if (mDepartmentEntityDao != null) {
                // deleteAll and saveInTx are two separate writes. If saveInTx throws, the old rows
                // are already gone and the table stays empty until the next successful call.
                mDepartmentEntityDao.deleteAll();//先把以前的数据全部删除
                mDepartmentEntityDao.saveInTx(departmentEntityList);//一次性保存新数据
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("保存部门数据异常");
        }
    }

    //增加单个部门信息
    public static void saveDepartment(DepartmentEntity mDepartmentEntity) {
        if (mDepartmentEntity == null) {
            LogUtils.w("添加部门数据为null");
            return;
        }
        try {
            if (mDepartmentEntityDao != null) {
                // greenDAO save inserts when the entity has no key and updates when it has one, so
                // this method also works as an upsert.
                mDepartmentEntityDao.save(mDepartmentEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("保存部门数据异常");
        }
    }

    //修改部门信息
    public static void updateDepartment(DepartmentEntity mDepartmentEntity) {
        if (mDepartmentEntity == null) {
            LogUtils.w("修改部门数据为null");
            return;
        }
        try {
            if (mDepartmentEntityDao != null) {
                // Uses the same save call as saveDepartment. An entity without a key is therefore
                // inserted as a new row instead of being rejected.
                mDepartmentEntityDao.save(mDepartmentEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("修改部门数据异常");
        }
    }

    //删除部门信息
    public static void deleteDepartment(DepartmentEntity mDepartmentEntity) {
        if (mDepartmentEntity == null) {
            LogUtils.w("删除部门数据为null");
            return;
        }
        try {
            if (mDepartmentEntityDao != null) {
                // Deletes by the entity's primary key. An entity whose key matches no row changes
                // nothing.
                mDepartmentEntityDao.delete(mDepartmentEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("删除部门数据异常");
        }
    }

    //获取部门信息
    public static DepartmentEntity getDepartmentInfo(String departId) {
        try {
            if (mDepartmentEntityDao != null) {
                // unique returns null when no department has this SDeptId. It throws when more
                // than one does, which ends in the catch and also returns null.
                return mDepartmentEntityDao.queryBuilder().where(DepartmentEntityDao.Properties.SDeptId.eq(departId)).unique();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取部门信息列表
    public static List<DepartmentEntity> getDepartmentList() {
        try {
            if (mDepartmentEntityDao != null) {
                // Returns every department row in the DAO's default order. On failure or when
                // there is no DAO, an empty list is returned rather than null.
                return mDepartmentEntityDao.loadAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("获取部门数据异常");
        }
        return new ArrayList<>();
    }

    // 部门人员数据库增删改查操作 end


    // 人员数据库增删改查操作 start
    //保存联系人信息
    public static void saveContactInfoList(List<ContactInfoEntity> contactInfoEntityList) {
        if (contactInfoEntityList == null) {
            LogUtils.w("保存contactInfoEntityList对象为空");
            return;
        }
        try {
            if (mContactInfoEntityDao != null) {
                // Replaces the whole contact table, like saveDepartmentList. A failure after this
                // line leaves it empty.
                mContactInfoEntityDao.deleteAll();//先把以前的数据全部删除
                for (int i = 0; i < contactInfoEntityList.size(); i++) {
                    // Each item's getLetters() result is passed back through setLetters, so
                    // whatever the getter yields at this moment is stored in the Letters column.
                    // The sorted queries below order by that column.
                    contactInfoEntityList.get(i).setLetters(contactInfoEntityList.get(i).getLetters());//重新设置首字母
                }
                mContactInfoEntityDao.saveInTx(contactInfoEntityList);//一次性保存新数据
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("保存联系人数据异常");
        }
    }

    //保存联系人信息-单个修改
    public static void saveContactInfo(ContactInfoEntity mContactInfoEntity) {
        if (mContactInfoEntity == null) {
            LogUtils.w("保存mContactInfoEntity对象为空");
            return;
        }
        try {
            if (mContactInfoEntityDao != null) {
                mContactInfoEntity.setLetters(mContactInfoEntity.getLetters());
                // The same Letters refresh as the list save, then an insert-or-update by key.
                mContactInfoEntityDao.save(mContactInfoEntity);//保存新数据
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("保存联系人数据异常");
        }
    }

    //根据UserID获取联系人信息
    public static ContactInfoEntity getContactInfoByUserId(String userId) {
        try {
            if (mContactInfoEntityDao != null) {
                // Returns null when the user is unknown, and also when several rows share the user
                // ID, because unique throws and the catch returns null.
                return mContactInfoEntityDao.queryBuilder().where(ContactInfoEntityDao.Properties.SUserID.eq(userId)).unique();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("根据用户ID获取联系人数据异常");
        }
        return null;
    }

    //删除联系人
    public static void deleteContactInfo(ContactInfoEntity mContactInfoEntity) {
        if (mContactInfoEntity == null) {
            LogUtils.w("删除mContactInfoEntity对象为空");
            return;
        }
        try {
            if (mContactInfoEntityDao != null) {
                mContactInfoEntityDao.delete(mContactInfoEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("删除联系人数据异常");
        }
    }

    //修改联系人
    public static void updateContactInfo(ContactInfoEntity mContactInfoEntity) {
        if (mContactInfoEntity == null) {
            LogUtils.w("修改mContactInfoEntity对象为空");
            return;
        }
        try {
            if (mContactInfoEntityDao != null) {
                mContactInfoEntity.setLetters(mContactInfoEntity.getLetters());
                // Unlike saveContactInfo, update needs the entity to already have a key. It cannot
                // create a new row.
                mContactInfoEntityDao.update(mContactInfoEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("修改联系人数据异常");
        }
    }

    //修改联系人列表的在线状态
    public static void updateContactListStatus(List<ContactInfoEntity> list) {
        try {
            if (mContactInfoEntityDao != null) {
                // First pass: every stored contact is set offline, with no platform and the
                // departure flag false, and written in one transaction. Contacts missing from the
                // incoming list therefore end up offline.
                List<ContactInfoEntity> allList = mContactInfoEntityDao.loadAll();//先修改全部人员状态为离线
                for (int i = 0; i < allList.size(); i++) {
                    ContactInfoEntity item = allList.get(i);
                    item.setSPlatform(null);
                    item.setBIsDeparture(false);
                    item.setBIsOnLine(false);
                }
                // This batch write commits before the per-user updates below. An exception later
                // leaves everyone offline.
                mContactInfoEntityDao.updateInTx(allList);
            }
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ContactInfoEntity item = list.get(i);
                    // Second pass: each incoming item is matched by SUserID. For example, stored
                    // A, B and C with an incoming list holding only B as online gives A and C
                    // offline and B online. Incoming users that are not stored are skipped.
                    ContactInfoEntity mContactInfoEntity = mContactInfoEntityDao.queryBuilder()
                            .where(ContactInfoEntityDao.Properties.SUserID.eq(item.getSUserID())).unique();//查询人员
                    // Only the online, departure and platform fields are copied from the incoming
                    // item. Every other stored field keeps its database value.
                    if (mContactInfoEntity != null) {//存在修改-不存在None
                        mContactInfoEntity.setBIsOnLine(item.getBIsOnLine());
                        mContactInfoEntity.setBIsDeparture(item.getBIsDeparture());
                        mContactInfoEntity.setSPlatform(item.getSPlatform());
                        mContactInfoEntity.setLetters(mContactInfoEntity.getLetters());
                        mContactInfoEntityDao.update(mContactInfoEntity);//修改更新人员
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("修改联系人数据异常");
        }
    }

    //根据部门ID获取部门人员列表
    public static List<ContactInfoEntity> getContactListByDepartmentId(String departId) {
        try {
            if (mContactInfoEntityDao != null) {
                List<ContactInfoEntity> dataList = new ArrayList<>();
                // Two queries so that contacts filed under "#" always come last. For example,
                // Letters values B, # and A return as A, B, #, which a single ascending sort would
                // not guarantee.
                dataList.addAll(mContactInfoEntityDao.queryBuilder().where(ContactInfoEntityDao.Properties.SDeptId.eq(departId),
                        ContactInfoEntityDao.Properties.Letters.notEq("#")).orderAsc(ContactInfoEntityDao.Properties.Letters).list());
                dataList.addAll(mContactInfoEntityDao.queryBuilder().where(ContactInfoEntityDao.Properties.SDeptId.eq(departId),
                        ContactInfoEntityDao.Properties.Letters.eq("#")).orderAsc(ContactInfoEntityDao.Properties.Letters).list());
                return dataList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    //获取联系人信息列表
    public static List<ContactInfoEntity> getContactInfoList() {
        try {
            if (mContactInfoEntityDao != null) {
                List<ContactInfoEntity> dataList = new ArrayList<>();
                // Same two-step ordering as the department query, but over all contacts: the
                // letter groups ascending, then every "#" entry.
                dataList.addAll(mContactInfoEntityDao.queryBuilder().orderAsc(ContactInfoEntityDao.Properties.Letters)
                        .where(ContactInfoEntityDao.Properties.Letters.notEq("#")).list());
                dataList.addAll(mContactInfoEntityDao.queryBuilder().orderAsc(ContactInfoEntityDao.Properties.Letters)
                        .where(ContactInfoEntityDao.Properties.Letters.eq("#")).list());
                return dataList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    //根据UserId数组获取联系人信息列表
    public static List<ContactInfoEntity> getContactInfoListByUserIdArr(ArrayList<String> userIdArr) {
        // No DAO null check and no catch, so a null DAO or a query failure throws to the caller
        // instead of returning an empty list.
        return mContactInfoEntityDao.queryBuilder().where(ContactInfoEntityDao.Properties.SUserID.in(userIdArr)).list();
    }

    //根据UserId数组获取联系人信息列表
    public static List<ContactInfoEntity> getContactInfoListByUserIdArr(List<String> userIdArr) {
        // Same query as the ArrayList overload, with the same lack of a guard. Java picks this one
        // for any other List type.
        return mContactInfoEntityDao.queryBuilder().where(ContactInfoEntityDao.Properties.SUserID.in(userIdArr)).list();
    }

    // 人员数据库增删改查操作 end


    // 聊天记录数据库增删改查操作 start
    //保存聊天记录
    public static long saveChatInfoEntity(ChatInfoEntity mChatInfoEntity, String message) {
        // Always counts as unread. A non-null message replaces the preview text for text messages.
        return saveChatInfoEntity(mChatInfoEntity, true, message);
    }

    //保存聊天记录
    public static long saveChatInfoEntity(ChatInfoEntity mChatInfoEntity, boolean isAddUnreadNum) {
        // No preview override, so the summary row shows the message's own text or a placeholder.
        return saveChatInfoEntity(mChatInfoEntity, isAddUnreadNum, null);
    }

    //保存聊天记录
    public static long saveChatInfoEntity(ChatInfoEntity mChatInfoEntity, boolean isAddUnreadNum, String message) {
        try {
            if (mChatInfoEntityDao != null && mChatMessageEntityDao != null) {
                LogUtils.e("保存的消息数据:" + new Gson().toJson(mChatInfoEntity));
                // Clearing the ID makes insert allocate a new auto-increment key, so the same
                // entity object can be saved more than once as separate rows.
                mChatInfoEntity.setId(null);//设置为null 自增id
                mChatInfoEntity.setCreateTime(System.currentTimeMillis());//创建时间
                // insert returns the new row ID and also stores it on the entity. This ID is what
                // the method returns on success.
                long id = mChatInfoEntityDao.insert(mChatInfoEntity);
                ChatMessageEntity mChatMessageEntity = null;
                // The conversation key is the group ID when set, otherwise the user ID. A group
                // message is therefore never filed under its sender's one-to-one conversation.
                if (!TextUtils.isEmpty(mChatInfoEntity.getSGroupID())) {//群组消息
                    mChatMessageEntity = mChatMessageEntityDao.queryBuilder()
                            .where(ChatMessageEntityDao.Properties.SGroupID.eq(mChatInfoEntity.getSGroupID())).unique();
                } else if (!TextUtils.isEmpty(mChatInfoEntity.getSUserID())) {//单人消息
                    mChatMessageEntity = mChatMessageEntityDao.queryBuilder()
                            .where(ChatMessageEntityDao.Properties.SUserID.eq(mChatInfoEntity.getSUserID())).unique();
                }
                // With no matching summary row, a new one is created. Its unread count starts from
                // the entity's default before the increment below.
                if (mChatMessageEntity == null) {
                    mChatMessageEntity = new ChatMessageEntity();
                }
                //保存DB消息
                if (!TextUtils.isEmpty(mChatInfoEntity.getSGroupID())) {//群组消息
                    mChatMessageEntity.setSGroupID(mChatInfoEntity.getSGroupID());
                } else if (!TextUtils.isEmpty(mChatInfoEntity.getSUserID())) {//单人消息
                    mChatMessageEntity.setSUserID(mChatInfoEntity.getSUserID());
                }
                mChatMessageEntity.setSSendTime(mChatInfoEntity.getSSendTime());//发送时间
                // Each saved message adds exactly one to the conversation's unread count.
                // setReadMessage sets it back to 0.
                if (isAddUnreadNum) {//是否增加未读消息
                    mChatMessageEntity.setUnreadNum(mChatMessageEntity.getUnreadNum() + 1);//未读条数+1
                }
                mChatMessageEntity.setTime(mChatInfoEntity.getTime());//发送时间
                // The summary's CreateTime is the save moment, while Time is copied from the
                // message. getAllChatMessageList sorts on Time.
                mChatMessageEntity.setCreateTime(System.currentTimeMillis());//创建(最近一条聊天)时间
                if (!TextUtils.isEmpty(mChatInfoEntity.getSMessage())) {//文本消息
                    // For text messages, a non-empty message argument wins over the stored text.
                    // The ChatInfoEntity itself keeps its original SMessage.
                    if (!TextUtils.isEmpty(message)) {//@信息另外处理
                        mChatMessageEntity.setSMessage(message);
                    } else {
                        mChatMessageEntity.setSMessage(mChatInfoEntity.getSMessage());
                    }
                } else if (!TextUtils.isEmpty(mChatInfoEntity.getSFileName())) {//文件
                    // A file counts as an image when its lower-cased postfix is in the image type
                    // list, for example "JPG" becomes "jpg". SPostfix must be non-null here, or
                    // the exception ends in the catch and the method returns 0 after the message
                    // row was already inserted.
                    if (FileType.FILE_IMAGE.getTYPE_ARR().contains(mChatInfoEntity.getSPostfix().toLowerCase())) {
                        mChatMessageEntity.setSMessage((boolean) SPUtils.get("isLanguageChinese", true) ? "[图片]" : "[Image]");
                    } else {
                        mChatMessageEntity.setSMessage((boolean) SPUtils.get("isLanguageChinese", true) ? "[文件]" : "[File]");
                    }
                } else if (mChatInfoEntity.getVoiceMsgType() != 0) {//语音通话
                    mChatMessageEntity.setSMessage((boolean) SPUtils.get("isLanguageChinese", true) ? "[语音通话]" : "[Voice Call]");
                }
                // If none of the text, file or voice branches match, the previous preview stays as
                // it was. insertOrReplace overwrites an existing summary by its key or inserts a
                // new one.
                mChatMessageEntityDao.insertOrReplace(mChatMessageEntity);
                return id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 means the DAOs were missing or something threw. A successful insert returns a real row
        // ID.
        return 0;
    }

    //修改聊天记录单条消息
    public static void updateChatInfoEntity(ChatInfoEntity mChatInfoEntity) {
        try {
            if (mChatInfoEntityDao != null) {
                // Writes every column of the entity over the row with the same key.
                mChatInfoEntityDao.update(mChatInfoEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取最近聊天消息列表
    public static List<ChatMessageEntity> getAllChatMessageList() {
        try {
            if (mChatMessageEntityDao != null) {
                // Newest conversation first, by the Time copied from the latest message or draft.
                return mChatMessageEntityDao.queryBuilder().orderDesc(ChatMessageEntityDao.Properties.Time).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    //获取未读消息总条数
    public static int getUnreadMessageCount() {
        int num = 0;
        try {
            if (mChatMessageEntityDao != null) {
                // Sums the per-conversation counters. For example, rows with 2, 0 and 5 unread
                // give 7.
                List<ChatMessageEntity> chatMessageList = mChatMessageEntityDao.loadAll();
                if (chatMessageList != null) {
                    for (ChatMessageEntity mChatMessageEntity : chatMessageList) {
                        num += mChatMessageEntity.getUnreadNum();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    //根据用户ID-群组ID-文件ID获取聊天信息 -- 判断是否存在文件
    public static List<ChatInfoEntity> getChatInfoEntityByUserIdAndFileId(String userId, String groupId, String fileId) {
        try {
            if (mChatInfoEntityDao != null) {
                // The group ID decides the query. With a group, the user filter is added only when
                // a user ID is given. Without a group, the user ID and file ID are always used.
                if (!TextUtils.isEmpty(groupId)) {
                    if (!TextUtils.isEmpty(userId)) {
                        return mChatInfoEntityDao.queryBuilder().where(ChatInfoEntityDao.Properties.SGroupID.eq(groupId),
                                ChatInfoEntityDao.Properties.SUserID.eq(userId), ChatInfoEntityDao.Properties.SFeilID.eq(fileId)).list();
                    } else {
                        return mChatInfoEntityDao.queryBuilder().where(ChatInfoEntityDao.Properties.SGroupID.eq(groupId),
                                ChatInfoEntityDao.Properties.SFeilID.eq(fileId)).list();
                    }
                } else {
                    return mChatInfoEntityDao.queryBuilder().where(ChatInfoEntityDao.Properties.SUserID.eq(userId),
                            ChatInfoEntityDao.Properties.SFeilID.eq(fileId)).list();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null rather than an empty list on failure or with no DAO, so callers must check
        // for null.
        return null;
    }

    //设置某个人-群组 已读信息
    public static boolean setReadMessage(String userId, String groupId) {
        try {
            if (mChatMessageEntityDao != null) {
                List<ChatMessageEntity> mChatMessageEntityList = new ArrayList<>();
                // The user ID takes priority over the group ID. With both empty, the list stays
                // empty and the method returns false.
                if (!TextUtils.isEmpty(userId)) {//个人
                    mChatMessageEntityList = mChatMessageEntityDao.queryBuilder()
                            .where(ChatMessageEntityDao.Properties.SUserID.eq(userId)).list();
                } else if (!TextUtils.isEmpty(groupId)) {//群组
                    mChatMessageEntityList = mChatMessageEntityDao.queryBuilder()
                            .where(ChatMessageEntityDao.Properties.SGroupID.eq(groupId)).list();
                }
                // true only when at least one summary row was found and reset to 0 in a single
                // transaction.
                if (mChatMessageEntityList != null && mChatMessageEntityList.size() > 0) {
                    for (int i = 0; i < mChatMessageEntityList.size(); i++) {
                        mChatMessageEntityList.get(i).setUnreadNum(0);//添加到已读状态
                    }
                    mChatMessageEntityDao.updateInTx(mChatMessageEntityList);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //获取聊天记录信息
    public static List<ChatInfoEntity> getChatInfoListByUserId(String userId, String groupId, long lastTime, long lastId) {
        try {
            if (mChatInfoEntityDao != null) {
                LogUtils.v("lastId=" + lastId + "  lastTime=" + lastTime);
                QueryBuilder<ChatInfoEntity> mQueryBuilder = mChatInfoEntityDao.queryBuilder();
                // Pages backwards through history, 20 rows at a time, newest first, with ties on
                // Time broken by descending Id. All where calls are joined with AND.
                mQueryBuilder.where(ChatInfoEntityDao.Properties.Time.le(lastTime)).orderDesc(ChatInfoEntityDao.Properties.Time, ChatInfoEntityDao.Properties.Id).limit(20);//降序排列【时间-ID】
                // On the first page, pass lastId 0 so only the time bound applies. For later
                // pages, pass the Time and Id of the oldest row already loaded. For example,
                // lastTime 5000 and lastId 77 return rows with Time at most 5000 and Id below 77.
                if (lastId > 0) {
                    mQueryBuilder.where(ChatInfoEntityDao.Properties.Id.lt(lastId));
                }
                if (!TextUtils.isEmpty(groupId)) {//群组消息
                    mQueryBuilder.where(ChatInfoEntityDao.Properties.SGroupID.eq(groupId));
                } else {//单人消息
                    // A one-to-one chat requires a null group ID, so that user's group messages
                    // are excluded.
                    mQueryBuilder.where(ChatInfoEntityDao.Properties.SUserID.eq(userId), ChatInfoEntityDao.Properties.SGroupID.isNull());
                }
                return mQueryBuilder.list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    //根据userId清除与该人员的聊天记录
    public static void deleteChatMessageByUserId(String userId) {
        try {
            if (mChatMessageEntityDao != null) {
                // Only this user's one-to-one summary row. A group summary that has this SUserID
                // set is not matched, because unique would see more than one row and throw.
                ChatMessageEntity mChatMessageEntity = mChatMessageEntityDao.queryBuilder()
                        .where(ChatMessageEntityDao.Properties.SUserID.eq(userId)).unique();
                if (mChatMessageEntity != null) {
                    mChatMessageEntityDao.delete(mChatMessageEntity);
                }
            }
            if (mChatInfoEntityDao != null) {
                // Deletes only the user's one-to-one messages (group ID null). Their group
                // messages stay.
                List<ChatInfoEntity> list = mChatInfoEntityDao.queryBuilder()
                        .where(ChatInfoEntityDao.Properties.SUserID.eq(userId), ChatInfoEntityDao.Properties.SGroupID.isNull()).list();
                if (list != null) {
                    mChatInfoEntityDao.deleteInTx(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.v("清除聊天记录");
        }
    }

    //根据groupId清除该群组的聊天记录
    public static void deleteChatMessageByGroupId(String groupId) {
        try {
            if (mChatMessageEntityDao != null) {
                List<ChatMessageEntity> mChatMessageEntityList = mChatMessageEntityDao.queryBuilder()
                        .where(ChatMessageEntityDao.Properties.SGroupID.eq(groupId)).list();
                if (mChatMessageEntityList != null && mChatMessageEntityList.size() > 0) {
                    mChatMessageEntityDao.deleteInTx(mChatMessageEntityList);
                }
            }
            if (mChatInfoEntityDao != null) {
                // Removes every message of the group, whoever sent it, after its summary rows.
                List<ChatInfoEntity> list = mChatInfoEntityDao.queryBuilder()
                        .where(ChatInfoEntityDao.Properties.SGroupID.eq(groupId)).list();
                if (list != null) {
                    mChatInfoEntityDao.deleteInTx(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.v("清除聊天记录");
        }
    }

    //删除某条消息
    public static void deleteChatMessageById(long messageId) {
        try {
            if (mChatInfoEntityDao != null) {
                // Missing IDs are a no-op. The conversation summary is not refreshed after the
                // delete.
                ChatInfoEntity mChatInfoEntity = mChatInfoEntityDao.queryBuilder().where(ChatInfoEntityDao.Properties.Id.eq(messageId)).unique();
                if (mChatInfoEntity != null) {
                    mChatInfoEntityDao.delete(mChatInfoEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.v("清除某条聊天记录");
        }
    }

    //更新聊天最近记录
    public static void updateChatMessage(ChatInfoEntity mChatInfoEntity, boolean isGroup) {
        // A non-draft update, which also resets any draft flag on the summary.
        updateChatMessage(mChatInfoEntity, false, isGroup);
    }

    //更新聊天最近记录
    public static void updateChatMessage(ChatInfoEntity mChatInfoEntity, boolean isDraftContent, boolean isGroup) {
        try {
            //保存DB消息
            ChatMessageEntity mChatMessageEntity;
            // isGroup decides whether the summary is found by group ID or by user ID. No DAO null
            // check; a null DAO throws into the catch and nothing is written.
            if (isGroup) {
                mChatMessageEntity = mChatMessageEntityDao.queryBuilder().where(ChatMessageEntityDao.Properties.SGroupID.eq(mChatInfoEntity.getSGroupID())).unique();
            } else {
                mChatMessageEntity = mChatMessageEntityDao.queryBuilder().where(ChatMessageEntityDao.Properties.SUserID.eq(mChatInfoEntity.getSUserID())).unique();
            }
            if (mChatMessageEntity == null) {
                mChatMessageEntity = new ChatMessageEntity();
            }
            // Only the conversation's own key is copied: S_USER_ID is UNIQUE, so a group summary
            // holding the sender's user ID would replace that sender's one-to-one summary.
            if (isGroup) {
                mChatMessageEntity.setSGroupID(mChatInfoEntity.getSGroupID());//群组
            } else {
                mChatMessageEntity.setSUserID(mChatInfoEntity.getSUserID());//用户
            }
            // Every call sets this flag. A normal update after a draft therefore clears the draft
            // marker.
            mChatMessageEntity.setIsDraftContent(isDraftContent);//设置是否为内容草稿

            // Time fields are only overwritten when the entity has them. A blank entity keeps the
            // conversation's old times and its place in the list.
            if (!TextUtils.isEmpty(mChatInfoEntity.getSSendTime())) {
                mChatMessageEntity.setSSendTime(mChatInfoEntity.getSSendTime());//发送时间
            }
            if (mChatInfoEntity.getTime() != 0) {
                mChatMessageEntity.setTime(mChatInfoEntity.getTime());//消息时间
            }
            if (mChatInfoEntity.getCreateTime() != 0) {
                mChatMessageEntity.setCreateTime(mChatInfoEntity.getCreateTime());//创建时间
            }
            if (!TextUtils.isEmpty(mChatInfoEntity.getSMessage())) {//文本消息
                mChatMessageEntity.setSMessage(mChatInfoEntity.getSMessage());
            } else if (!TextUtils.isEmpty(mChatInfoEntity.getSFileName())) {//文件
                if (FileType.FILE_IMAGE.getTYPE_ARR().contains(mChatInfoEntity.getSPostfix().toLowerCase())) {
                    mChatMessageEntity.setSMessage((boolean) SPUtils.get("isLanguageChinese", true) ? "[图片]" : "[Image]");
                } else {
                    mChatMessageEntity.setSMessage((boolean) SPUtils.get("isLanguageChinese", true) ? "[文件]" : "[File]");
                }
            } else if (mChatInfoEntity.getVoiceMsgType() != 0) {//语音通话
                mChatMessageEntity.setSMessage((boolean) SPUtils.get("isLanguageChinese", true) ? "[语音通话]" : "[Voice Call]");
            } else {
                // No text, file or voice content blanks the preview. This is how
                // deleteMessageEmptyByUserId clears a conversation without removing it.
                mChatMessageEntity.setSMessage("");
            }
            // An existing row keeps its key and is overwritten. A new one is inserted.
            mChatMessageEntityDao.insertOrReplace(mChatMessageEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存信息草稿
    public static void saveMessageDraft(String message, String userId, String groupId) {
        // Builds a temporary entity that is never stored as a message. It exists only to feed
        // updateChatMessage.
        ChatInfoEntity chatInfoEntity = new ChatInfoEntity();
        chatInfoEntity.setSUserID(userId);
        chatInfoEntity.setSGroupID(groupId);
        chatInfoEntity.setSSendTime(DateTimeUtils.dateToString(new Date(), DateTimeUtils.DatePattern.ALL_TIME));
        chatInfoEntity.setTime(System.currentTimeMillis());
        chatInfoEntity.setCreateTime(System.currentTimeMillis());
        chatInfoEntity.setSMessage(message);
        // The draft is a group draft when groupId is non-empty. Its times are now, so the
        // conversation moves to the top of the Time-sorted list with the draft text as preview.
        updateChatMessage(chatInfoEntity, true, !TextUtils.isEmpty(groupId));
    }

    //保存发送的消息 用于置顶
    public static void saveSendMessage(String userId) {
        try {
            // Only creates a summary for a user with none yet. An existing summary is left
            // untouched. No DAO null check, so a null DAO ends in the catch.
            ChatMessageEntity mChatMessageEntity = mChatMessageEntityDao.queryBuilder().where(ChatMessageEntityDao.Properties.SUserID.eq(userId)).unique();
            if (mChatMessageEntity == null) {//说明是个人新对话
                mChatMessageEntity = new ChatMessageEntity();
                mChatMessageEntity.setSUserID(userId);
                mChatMessageEntity.setSSendTime(DateTimeUtils.dateToString(new Date(), DateTimeUtils.DatePattern.ALL_TIME));
                mChatMessageEntity.setTime(System.currentTimeMillis());
                mChatMessageEntity.setCreateTime(System.currentTimeMillis());
                mChatMessageEntityDao.insertOrReplace(mChatMessageEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //清空最近消息列表中该人员或群组的消息内容
    public static void deleteMessageEmptyByUserId(String userId, String groupId) {
        ChatInfoEntity chatInfoEntity = new ChatInfoEntity();//用于更新消息item
        // With both IDs given, only the user ID is put on the entity, but the group flag below
        // still follows groupId.
        if (!TextUtils.isEmpty(userId)) {
            chatInfoEntity.setSUserID(userId);
        } else if (!TextUtils.isEmpty(groupId)) {
            chatInfoEntity.setSGroupID(groupId);
        }
        // The entity has no times and no content. updateChatMessage keeps the stored times, clears
        // the draft flag and blanks the preview.
        updateChatMessage(chatInfoEntity, !TextUtils.isEmpty(groupId));
    }

    //删除全部消息数据
    public static void deleteChatMessageInfo() {
        try {
            if (mChatInfoEntityDao != null && mChatMessageEntityDao != null) {
                // Message rows go first, then summaries. If the second delete throws, messages are
                // gone while summaries remain.
                mChatInfoEntityDao.deleteAll();//清除全部消息数据
                mChatMessageEntityDao.deleteAll();//清除全部消息列表
            }
        } catch (Exception e) {
            // Only logged; unlike the other methods, no stack trace is printed.
            LogUtils.e("清除聊天信息异常");
        }
    }


    //清除聊天信息记录
    public static void deleteChatInfo(String userId) {
        try {
            if (mChatInfoEntityDao != null) {
                // Matches every message with this SUserID, including ones inside groups, unlike
                // deleteChatMessageByUserId. Afterwards the one-to-one summary is kept but its
                // preview is blanked.
                List<ChatInfoEntity> list = mChatInfoEntityDao.queryBuilder().where(ChatInfoEntityDao.Properties.SUserID.eq(userId)).list();
                mChatInfoEntityDao.deleteInTx(list);
                //清空最近相关联的联系人消息
                deleteMessageEmptyByUserId(userId, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 聊天记录数据库增删改查操作 end

    // 群组相关数据库增删改查操作 start
    //根据人员ID列表获取人员名字
    public static String getMemberNameByUserID(List<String> list) {
        // Joins the contacts' names with "、" in the list's order. Empty IDs and IDs with no
        // stored contact are skipped. A null list throws into the catch and the whole result
        // becomes null.
        try {
            if (mContactInfoEntityDao != null) {
                StringBuilder sb = new StringBuilder();
                for (String userId : list) {
                    if (!TextUtils.isEmpty(userId)) {
                        ContactInfoEntity mContactInfoEntity = mContactInfoEntityDao.queryBuilder()
                                .where(ContactInfoEntityDao.Properties.SUserID.eq(userId)).unique();
                        if (mContactInfoEntity != null) {
                            sb.append("、").append(mContactInfoEntity.getSName());
                        }
                    }
                }
                if (sb.length() > 0) {
                    // Drops the leading separator. For example, ["a", "", "b"] builds
                    // "、NameA、NameB" and returns "NameA、NameB". No names at all returns null.
                    return sb.substring(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取群组成员信息
    public static List<ContactInfoEntity> getGroupMemberContactInfo(String groupId) {
        List<ContactInfoEntity> contactInfoList = new ArrayList<>();
        try {
            if (mGroupMemberEntityDao != null) {
                // Ordered by the member row Id, meaning the order the rows were inserted.
                List<GroupMemberEntity> list = mGroupMemberEntityDao.queryBuilder()
                        .where(GroupMemberEntityDao.Properties.SGroupID.eq(groupId))
                        .orderAsc(GroupMemberEntityDao.Properties.Id).list();
                if (list != null && list.size() > 0) {
                    for (GroupMemberEntity mGroupMemberEntity : list) {
                        if (mContactInfoEntityDao != null) {
                            ContactInfoEntity mContactInfoEntity = mContactInfoEntityDao.queryBuilder()
                                    .where(ContactInfoEntityDao.Properties.SUserID.eq(mGroupMemberEntity.getSUserID())).unique();
                            // A member with no stored contact adds a null entry, so the result
                            // holds one slot per member row.
                            contactInfoList.add(mContactInfoEntity);//添加集合
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return contactInfoList;
    }

    //获取群组里面成员ID
    public static List<String> getGroupMember(String groupId) {
        try {
            if (mGroupMemberEntityDao != null) {
                List<GroupMemberEntity> list = mGroupMemberEntityDao.queryBuilder()
                        .where(GroupMemberEntityDao.Properties.SGroupID.eq(groupId))
                        .orderAsc(GroupMemberEntityDao.Properties.Id).list();
                if (list != null && list.size() > 0) {
                    List<String> memberList = new ArrayList<>();
                    for (GroupMemberEntity mGroupMemberEntity : list) {
                        memberList.add(mGroupMemberEntity.getSUserID());
                    }
                    return memberList;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null, not an empty list, when the group has no members or the query fails.
        return null;
    }

    //保存群组聊天记录
    public static void saveGroupChatMessage(ChatMessageEntity newChatMessageEntity) {
        try {
            if (mChatMessageEntityDao != null) {
                // A group summary reuses the ID of the existing row so that insertOrReplace
                // overwrites it instead of adding a second row for the group. A non-group entity
                // is written with whatever key it carries.
                if (!TextUtils.isEmpty(newChatMessageEntity.getSGroupID())) {//群组消息
                    ChatMessageEntity mChatMessageEntity = mChatMessageEntityDao.queryBuilder()
                            .where(ChatMessageEntityDao.Properties.SGroupID.eq(newChatMessageEntity.getSGroupID())).unique();
                    if (mChatMessageEntity != null) {
                        // Changes the caller's object. After this call it holds the stored row's
                        // ID.
                        newChatMessageEntity.setId(mChatMessageEntity.getId());
                    }
                }
                mChatMessageEntityDao.insertOrReplace(newChatMessageEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存群组消息聊天信息
    public static void saveGroupChatInfo(ChatInfoEntity mChatInfoEntity) {
        try {
            if (mChatInfoEntityDao != null) {
                // Replaces by primary key. An entity without a key is inserted as a new row.
                mChatInfoEntityDao.insertOrReplace(mChatInfoEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存群组信息
    public static void saveGroupInfo(GroupInfoEntity mGroupInfoEntity) {
        try {
            LogUtils.e("保存的群组信息:" + new Gson().toJson(mGroupInfoEntity));
            if (mGroupInfoEntityDao != null) {
                // Upserts by the entity's primary key. The JSON log above runs even when the DAO
                // is null.
                mGroupInfoEntityDao.insertOrReplace(mGroupInfoEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取群组聊天信息
    public static ChatMessageEntity getChatMessageEntity(String groupId) {
        try {
            if (mChatMessageEntityDao != null) {
                // Returns the group's summary row. Duplicate summaries make unique throw, which
                // returns null.
                return mChatMessageEntityDao.queryBuilder().where(ChatMessageEntityDao.Properties.SGroupID.eq(groupId)).unique();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取群组信息
    public static GroupInfoEntity getGroupInfo(String groupId) {
        try {
            if (mGroupInfoEntityDao != null) {
                GroupInfoEntity mGroupInfoEntity = mGroupInfoEntityDao.queryBuilder().where(GroupInfoEntityDao.Properties.SGroupID.eq(groupId)).unique();
                // For a group the user has left, only the returned object's name is replaced.
                // Nothing is written back to the table.
                if (mGroupInfoEntity != null && mGroupInfoEntity.getIsExitGroup()) {//已退群
                    mGroupInfoEntity.setSGroupName("群组");
                }
                return mGroupInfoEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取群组信息 -- 一个小时之前
    public static List<GroupInfoEntity> getUpdateGroupInfo() {
        try {
            if (mGroupInfoEntityDao != null) {
                // 3600 × 1000 = 3,600,000 ms, so the cutoff is exactly one hour before the current
                // clock.
                long time = System.currentTimeMillis() - (3600 * 1000);//一个小时之前
                // Keeps groups whose IsExitGroup is not false and whose Time is older than the
                // cutoff. Returns null on failure or with no DAO.
                return mGroupInfoEntityDao.queryBuilder().where(GroupInfoEntityDao.Properties.IsExitGroup.notEq(false), GroupInfoEntityDao.Properties.Time.lt(time)).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //保存群组人员
    public static void saveGroupMember(List<GroupMemberEntity> list) {
        try {
            // The list must not be null. An empty list is skipped, and rows with existing keys are
            // replaced in one transaction.
            if (list.size() > 0 && mGroupMemberEntityDao != null) {
                mGroupMemberEntityDao.insertOrReplaceInTx(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断指定人员是否存在群组内
    public static boolean haveGroupMember(String groupId, String userId) {
        try {
            if (mGroupMemberEntityDao != null) {
                GroupMemberEntity GroupMemberEntity = mGroupMemberEntityDao.queryBuilder()
                        .where(GroupMemberEntityDao.Properties.SGroupID.eq(groupId),
                                GroupMemberEntityDao.Properties.SUserID.eq(userId)).unique();
                // true only for exactly one match. Duplicates make unique throw, which ends in
                // false.
                return GroupMemberEntity != null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //我被T出群-解散群组-退出群
    public static void exitGroup(String groupId) {
        try {
            // Member rows are removed first, then the group info, summary rows and messages. Each
            // step checks its own DAO, so a missing DAO skips only that step.
            delGroupMember(groupId);//删除群聊对象
            if (mGroupInfoEntityDao != null) {
                //删除某个群组信息
                GroupInfoEntity mGroupInfoEntity = mGroupInfoEntityDao.queryBuilder()
                        .where(GroupInfoEntityDao.Properties.SGroupID.eq(groupId)).unique();
                if (mGroupInfoEntity != null) {
                    // deleteInTx with a single entity, running that one delete in a transaction.
                    mGroupInfoEntityDao.deleteInTx(mGroupInfoEntity);
                }
            }
            if (mChatMessageEntityDao != null) {
                List<ChatMessageEntity> chatMessageList = mChatMessageEntityDao.queryBuilder()
                        .where(ChatMessageEntityDao.Properties.SGroupID.eq(groupId)).list();
                if (chatMessageList != null && chatMessageList.size() > 0) {
                    mChatMessageEntityDao.deleteInTx(chatMessageList);
                }
            }
            if (mChatInfoEntityDao != null) {
                List<ChatInfoEntity> chatInfoList = mChatInfoEntityDao.queryBuilder()
                        .where(ChatInfoEntityDao.Properties.SGroupID.eq(groupId)).list();
                if (chatInfoList != null && chatInfoList.size() > 0) {
                    mChatInfoEntityDao.deleteInTx(chatInfoList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除指定群组人员
    public static void delGroupMember(List<String> list, String groupId) {
        try {
            if (mGroupMemberEntityDao != null) {
                List<GroupMemberEntity> groupMemberList = mGroupMemberEntityDao.queryBuilder()
                        .where(GroupMemberEntityDao.Properties.SUserID.in(list), GroupMemberEntityDao.Properties.SGroupID.eq(groupId)).list();
                if (groupMemberList != null && groupMemberList.size() > 0) {
                    mGroupMemberEntityDao.deleteInTx(groupMemberList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除指定人员
    public static void delGroupMemberByUserId(String userId) {
        try {
            if (mGroupMemberEntityDao != null) {
                // Removes the user from every group at once.
                List<GroupMemberEntity> groupMemberList = mGroupMemberEntityDao.queryBuilder()
                        .where(GroupMemberEntityDao.Properties.SUserID.eq(userId)).list();
                if (groupMemberList != null && groupMemberList.size() > 0) {
                    mGroupMemberEntityDao.deleteInTx(groupMemberList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除群组所有成员
    public static void delGroupMember(String groupId) {
        try {
            if (mGroupMemberEntityDao != null) {
                // Same member cleanup as the first step of exitGroup, leaving group info and
                // messages in place.
                List<GroupMemberEntity> groupMemberList = mGroupMemberEntityDao.queryBuilder()
                        .where(GroupMemberEntityDao.Properties.SGroupID.eq(groupId)).list();
                if (groupMemberList != null && groupMemberList.size() > 0) {
                    mGroupMemberEntityDao.deleteInTx(groupMemberList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除群组以及群组消息
    public static void removeGroupAndMessage(List<String> groupIdList) {
        try {
            //删除群组数据
            if (mGroupMemberEntityDao != null && mGroupInfoEntityDao != null) {
                // IN queries handle every group ID in one pass per table. Group and member deletes
                // run only when both of those DAOs exist.
                List<GroupInfoEntity> groupEntityList = mGroupInfoEntityDao.queryBuilder()
                        .where(GroupInfoEntityDao.Properties.SGroupID.in(groupIdList)).list();//获取要删除的群组
                if (groupEntityList != null && groupEntityList.size() > 0) {
                    mGroupInfoEntityDao.deleteInTx(groupEntityList);
                }
                List<GroupMemberEntity> groupMemberList = mGroupMemberEntityDao.queryBuilder()
                        .where(GroupMemberEntityDao.Properties.SGroupID.in(groupIdList)).list();//获取要删除的群组中的成员
                if (groupMemberList != null && groupMemberList.size() > 0) {
                    mGroupMemberEntityDao.deleteInTx(groupMemberList);
                }
            }
            //删除群组消息
            if (mChatMessageEntityDao != null && mChatInfoEntityDao != null) {
                // The summary and message deletes form a second block that needs both chat DAOs.
                // It runs even if the group block above was skipped.
                List<ChatMessageEntity> messageEntityList = mChatMessageEntityDao.queryBuilder()
                        .where(ChatMessageEntityDao.Properties.SGroupID.in(groupIdList)).list();
                if (messageEntityList != null && messageEntityList.size() > 0) {
                    mChatMessageEntityDao.deleteInTx(messageEntityList);
                }
                List<ChatInfoEntity> messageInfoEntityList = mChatInfoEntityDao.queryBuilder()
                        .where(ChatInfoEntityDao.Properties.SGroupID.in(groupIdList)).list();
                if (messageInfoEntityList != null && messageInfoEntityList.size() > 0) {
                    mChatInfoEntityDao.deleteInTx(messageInfoEntityList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除人员以及人员消息
    public static void removePersonAndMessage(List<String> userIdList) {
        try {
            //删除人员
            if (mContactInfoEntityDao != null) {
                // Deletes the contact rows themselves. The group membership rows of these users
                // are not touched here.
                List<ContactInfoEntity> contactEntityList = mContactInfoEntityDao.queryBuilder()
                        .where(ContactInfoEntityDao.Properties.SUserID.in(userIdList)).list();//获取要删除人员
                if (contactEntityList != null && contactEntityList.size() > 0) {
                    mContactInfoEntityDao.deleteInTx(contactEntityList);
                }
            }
            //删除人员消息
            if (mChatMessageEntityDao != null && mChatInfoEntityDao != null) {
                // Deletes summaries and messages with these SUserID values, including the users'
                // messages inside groups.
                List<ChatMessageEntity> messageEntityList = mChatMessageEntityDao.queryBuilder()
                        .where(ChatMessageEntityDao.Properties.SUserID.in(userIdList)).list();
                if (messageEntityList != null && messageEntityList.size() > 0) {
                    mChatMessageEntityDao.deleteInTx(messageEntityList);
                }
                List<ChatInfoEntity> messageInfoEntityList = mChatInfoEntityDao.queryBuilder()
                        .where(ChatInfoEntityDao.Properties.SUserID.in(userIdList)).list();
                if (messageInfoEntityList != null && messageInfoEntityList.size() > 0) {
                    mChatInfoEntityDao.deleteInTx(messageInfoEntityList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 群组相关数据库增删改查操作 end


    // 笔记相关数据库增删改查操作 start
    //保存笔记列表
    public static void saveNoteData(List<NoteEntity> list) {
        // No try/catch in the note methods: exceptions reach the caller.
        if (mNoteEntityDao != null) {
            // Clears the table even when the new list is null or empty. An empty argument
            // therefore wipes all notes.
            mNoteEntityDao.deleteAll();//先把以前的数据全部删除
            if (list != null && list.size() > 0) {
                mNoteEntityDao.insertOrReplaceInTx(list);//一次性保存新数据
            }
        }
    }

    //保存笔记数据
    public static void saveNote(NoteEntity noteEntity) {
        if (mNoteEntityDao != null) {
            // Stamps UpdateTime with the current time before writing, so a saved note sorts first
            // in getNoteData. A null noteEntity throws.
            noteEntity.setUpdateTime(DateTimeUtils.getNowDate(DateTimeUtils.DatePattern.ALL_TIME));
            mNoteEntityDao.insertOrReplace(noteEntity);
        }
    }

    //获取笔记数据
    public static NoteEntity getNote(String id) {
        if (mNoteEntityDao != null) {
            // Clears greenDAO's cached note objects so this query builds a fresh entity from the
            // stored row instead of returning a cached instance.
            mNoteEntityDao.detachAll();//清除缓存的对象，从数据库重新查询
            return mNoteEntityDao.queryBuilder().where(NoteEntityDao.Properties.Id.eq(id)).unique();
        }
        return null;
    }


    //获取笔记数据
    public static List<NoteEntity> getNoteData() {
        if (mNoteEntityDao != null) {
            // Rows with an empty-string Id are left out, and so are NULL Ids, since SQL
            // comparisons with NULL are never true. UpdateTime is compared as stored, newest
            // first.
            return mNoteEntityDao.queryBuilder().where(NoteEntityDao.Properties.Id.notEq(""))
                    .orderDesc(NoteEntityDao.Properties.UpdateTime).list();
        }
        return new ArrayList<>();
    }

    //删除笔记数据
    public static void delNoteData(String id) {
        if (mNoteEntityDao != null) {
            // Deletes every row with this Id in one transaction. If none match, nothing changes.
            List<NoteEntity> noteEntity = mNoteEntityDao.queryBuilder().where(NoteEntityDao.Properties.Id.eq(id)).list();
            if (noteEntity != null) {
                mNoteEntityDao.deleteInTx(noteEntity);
            }
        }
    }
    // 笔记相关数据库增删改查操作 end
}

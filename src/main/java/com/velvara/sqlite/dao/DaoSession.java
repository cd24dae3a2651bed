/*
 * Holds one DAO per entity table, each built from its own copy of a shared DaoConfig and
 * registered by entity class, so the generic session methods in AbstractDaoSession can find the
 * right DAO for any entity they are given. Construction goes in a fixed order: clone each config,
 * give it an identity scope of the requested type, build the DAO on it, then register the DAO. The
 * identity scopes live in these per-session configs, so entity caching is per session and clear()
 * resets all seven caches together.
 */
package com.velvara.sqlite.dao;

import com.velvara.sqlite.entity.ChatInfoEntity;
import com.velvara.sqlite.entity.ChatMessageEntity;
import com.velvara.sqlite.entity.ContactInfoEntity;
import com.velvara.sqlite.entity.DepartmentEntity;
import com.velvara.sqlite.entity.GroupInfoEntity;
import com.velvara.sqlite.entity.GroupMemberEntity;
import com.velvara.sqlite.entity.NoteEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; each one carries this session's identity scope, which the
     * matching DAO uses.
     */
    private final DaoConfig chatInfoEntityDaoConfig;
    private final DaoConfig chatMessageEntityDaoConfig;
    private final DaoConfig contactInfoEntityDaoConfig;
    private final DaoConfig departmentEntityDaoConfig;
    private final DaoConfig groupInfoEntityDaoConfig;
    private final DaoConfig groupMemberEntityDaoConfig;
    private final DaoConfig noteEntityDaoConfig;

    /**
     * One instance per table for the life of the session; the getters below always return these
     * same objects.
     */
    private final ChatInfoEntityDao chatInfoEntityDao;
    private final ChatMessageEntityDao chatMessageEntityDao;
    private final ContactInfoEntityDao contactInfoEntityDao;
    private final DepartmentEntityDao departmentEntityDao;
    private final GroupInfoEntityDao groupInfoEntityDao;
    private final GroupMemberEntityDao groupMemberEntityDao;
    private final NoteEntityDao noteEntityDao;

    /**
     * daoConfigMap must hold an entry for all seven DAO classes; a missing one makes get return
     * null and the clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope out of the shared map entry, so sessions built from the
        // same map do not share cached entities.
        chatInfoEntityDaoConfig = daoConfigMap.get(ChatInfoEntityDao.class).clone();
        // The scope is set up before the DAO is built on this config, so the DAO starts with the
        // cache for the requested scope type.
        chatInfoEntityDaoConfig.initIdentityScope(type);

        chatMessageEntityDaoConfig = daoConfigMap.get(ChatMessageEntityDao.class).clone();
        chatMessageEntityDaoConfig.initIdentityScope(type);

        contactInfoEntityDaoConfig = daoConfigMap.get(ContactInfoEntityDao.class).clone();
        contactInfoEntityDaoConfig.initIdentityScope(type);

        departmentEntityDaoConfig = daoConfigMap.get(DepartmentEntityDao.class).clone();
        departmentEntityDaoConfig.initIdentityScope(type);

        groupInfoEntityDaoConfig = daoConfigMap.get(GroupInfoEntityDao.class).clone();
        groupInfoEntityDaoConfig.initIdentityScope(type);

        groupMemberEntityDaoConfig = daoConfigMap.get(GroupMemberEntityDao.class).clone();
        groupMemberEntityDaoConfig.initIdentityScope(type);

        noteEntityDaoConfig = daoConfigMap.get(NoteEntityDao.class).clone();
        noteEntityDaoConfig.initIdentityScope(type);

        // Each DAO takes its own config plus this session, which the constructors above pass on to
        // AbstractDao.
        chatInfoEntityDao = new ChatInfoEntityDao(chatInfoEntityDaoConfig, this);
        chatMessageEntityDao = new ChatMessageEntityDao(chatMessageEntityDaoConfig, this);
        contactInfoEntityDao = new ContactInfoEntityDao(contactInfoEntityDaoConfig, this);
        departmentEntityDao = new DepartmentEntityDao(departmentEntityDaoConfig, this);
        groupInfoEntityDao = new GroupInfoEntityDao(groupInfoEntityDaoConfig, this);
        groupMemberEntityDao = new GroupMemberEntityDao(groupMemberEntityDaoConfig, this);
        noteEntityDao = new NoteEntityDao(noteEntityDaoConfig, this);

        // Registration lets AbstractDaoSession look up the DAO from an entity's class when one of
        // its generic methods is called with an entity.
        registerDao(ChatInfoEntity.class, chatInfoEntityDao);
        registerDao(ChatMessageEntity.class, chatMessageEntityDao);
        registerDao(ContactInfoEntity.class, contactInfoEntityDao);
        registerDao(DepartmentEntity.class, departmentEntityDao);
        registerDao(GroupInfoEntity.class, groupInfoEntityDao);
        registerDao(GroupMemberEntity.class, groupMemberEntityDao);
        registerDao(NoteEntity.class, noteEntityDao);
    }
    
    /**
     * Empties every identity scope, so later loads build fresh entity instances from the database
     * instead of returning ones already held in memory; entities already handed out keep their
     * current values.
     */
    public void clear() {
        chatInfoEntityDaoConfig.clearIdentityScope();
        chatMessageEntityDaoConfig.clearIdentityScope();
        contactInfoEntityDaoConfig.clearIdentityScope();
        departmentEntityDaoConfig.clearIdentityScope();
        groupInfoEntityDaoConfig.clearIdentityScope();
        groupMemberEntityDaoConfig.clearIdentityScope();
        noteEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Same instance on every call, built once in the constructor.
     */
    public ChatInfoEntityDao getChatInfoEntityDao() {
        return chatInfoEntityDao;
    }

    public ChatMessageEntityDao getChatMessageEntityDao() {
        return chatMessageEntityDao;
    }

    public ContactInfoEntityDao getContactInfoEntityDao() {
        return contactInfoEntityDao;
    }

    public DepartmentEntityDao getDepartmentEntityDao() {
        return departmentEntityDao;
    }

    public GroupInfoEntityDao getGroupInfoEntityDao() {
        return groupInfoEntityDao;
    }

    public GroupMemberEntityDao getGroupMemberEntityDao() {
        return groupMemberEntityDao;
    }

    public NoteEntityDao getNoteEntityDao() {
        return noteEntityDao;
    }

}

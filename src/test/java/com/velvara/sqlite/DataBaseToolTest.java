/*
 * Exercises DataBaseTool's static helpers against a real SQLite file, opened the way a login does:
 * initDatabase names the account's database, then initEntityDao runs before any helper is used.
 * Each test stores entities through the save methods and checks queries, updates and deletes
 * through the others. The results therefore rest on DataBaseTool's sort orders and summary rules
 * as much as on storage. Later tests switch accounts by calling login again, and run the schema
 * upgrade directly on an in-memory database that holds an older contact table.
 */
package com.velvara.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.velvara.common.CommonApplication;
import com.velvara.sqlite.dao.DaoMaster;
import com.velvara.sqlite.dao.DaoSession;
import com.velvara.sqlite.entity.ChatInfoEntity;
import com.velvara.sqlite.entity.ChatMessageEntity;
import com.velvara.sqlite.entity.ContactInfoEntity;
import com.velvara.sqlite.entity.DepartmentEntity;
import com.velvara.sqlite.entity.GroupInfoEntity;
import com.velvara.sqlite.entity.GroupMemberEntity;
import com.velvara.sqlite.entity.NoteEntity;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseToolTest {

    /**
     * Robolectric's application, used for logging in and for finding database files.
     */
    private Application app;

    @Before
    public void openAccount() {
        app = RuntimeEnvironment.getApplication();
        // As MyApplication does: SPUtils (file and voice previews) reads this context.
        CommonApplication.getInstance().init(app);
        // Every test starts logged in to database A.
        login("CloudMeeting-DB-A");
    }

    /** What the login screens do after a successful login. */
    private void login(String dbName) {
        // initDatabase comes first, then initEntityDao. Calling login again points every helper at
        // the new file.
        DaoApplication.getInstance().initDatabase(app, dbName);
        DataBaseTool.initEntityDao();
    }

    private static ContactInfoEntity contact(String userId, String name, String deptId) {
        ContactInfoEntity c = new ContactInfoEntity();
        c.setSUserID(userId);
        c.setSName(name);
        c.setSDeptId(deptId);
        return c;
    }

    /**
     * A null groupId marks a one-to-one chat, and time drives the ordering and paging checked
     * below.
     */
    private static ChatInfoEntity message(String userId, String groupId, String text, long time) {
        ChatInfoEntity m = new ChatInfoEntity();
        m.setSUserID(userId);
        m.setSGroupID(groupId);
        m.setSMessage(text);
        m.setSSendTime("2024-01-01 10:00:00");
        m.setTime(time);
        return m;
    }

    @Test
    public void departmentsAreStoredQueriedUpdatedAndDeleted() {
        DataBaseTool.saveDepartmentList(Arrays.asList(new DepartmentEntity(null, "Sales", "d1", 3),
                new DepartmentEntity(null, "R&D", "d2", 5)));
        assertEquals(2, DataBaseTool.getDepartmentList().size());

        DepartmentEntity sales = DataBaseTool.getDepartmentInfo("d1");
        sales.setSDeptName("Sales East");
        // The update changes the stored row in place, so the count stays 2.
        DataBaseTool.updateDepartment(sales);
        assertEquals("Sales East", DataBaseTool.getDepartmentInfo("d1").getSDeptName());
        assertEquals(2, DataBaseTool.getDepartmentList().size());

        DataBaseTool.deleteDepartment(DataBaseTool.getDepartmentInfo("d2"));
        assertNull(DataBaseTool.getDepartmentInfo("d2"));

        // Saving a new list replaces the table's contents: after saving only Ops, one department
        // is left.
        DataBaseTool.saveDepartmentList(Arrays.asList(new DepartmentEntity(null, "Ops", "d3", 1)));
        assertEquals(1, DataBaseTool.getDepartmentList().size());
        assertEquals(1, DataBaseTool.getDepartmentInfo("d3").getNUserNum());
    }

    @Test
    public void contactsAreStoredSortedQueriedUpdatedAndDeleted() {
        ContactInfoEntity alice = contact("u3", "alice", "d2");
        alice.setBIsOnLine(true);
        DataBaseTool.saveContactInfoList(new ArrayList<>(Arrays.asList(contact("u1", "bob", "d1"),
                contact("u2", "9lives", "d1"), alice)));
        List<String> names = new ArrayList<>();
        for (ContactInfoEntity c : DataBaseTool.getContactInfoList()) {
            names.add(c.getSName());
        }
        // A name starting with a digit sorts after those starting with a letter, so 9lives follows
        // bob.
        assertEquals(Arrays.asList("alice", "bob", "9lives"), names);
        assertEquals(2, DataBaseTool.getContactListByDepartmentId("d1").size());
        assertEquals(2, DataBaseTool.getContactInfoListByUserIdArr(Arrays.asList("u1", "u3")).size());
        // Names are joined with the Chinese enumeration comma in the order of the ids given, and
        // an id with no stored contact is skipped.
        assertEquals("bob、alice", DataBaseTool.getMemberNameByUserID(Arrays.asList("u1", "u3")));
        assertEquals("bob、alice", DataBaseTool.getMemberNameByUserID(Arrays.asList("u1", "u9", "u3"))); // u9 not stored

        ContactInfoEntity online = contact("u1", "bob", "d1");
        online.setBIsOnLine(true);
        // Contacts missing from the list are set offline: alice was saved online but reads false
        // afterwards.
        DataBaseTool.updateContactListStatus(Arrays.asList(online));
        assertTrue(DataBaseTool.getContactInfoByUserId("u1").getBIsOnLine());
        assertFalse(DataBaseTool.getContactInfoByUserId("u3").getBIsOnLine());

        ContactInfoEntity bob = DataBaseTool.getContactInfoByUserId("u1");
        bob.setSName("Bobby");
        DataBaseTool.updateContactInfo(bob);
        assertEquals("Bobby", DataBaseTool.getContactInfoByUserId("u1").getSName());

        DataBaseTool.deleteContactInfo(DataBaseTool.getContactInfoByUserId("u2"));
        assertNull(DataBaseTool.getContactInfoByUserId("u2"));
        assertEquals(2, DataBaseTool.getContactInfoList().size());
    }

    @Test
    public void chatsAndMessagesAreStoredPagedReadAndDeleted() {
        // true marks a message unread, so four unread messages are saved. The returned row ids are
        // non-zero and distinct.
        long id1 = DataBaseTool.saveChatInfoEntity(message("u1", null, "hi", 1000), true);
        long id2 = DataBaseTool.saveChatInfoEntity(message("u1", null, "there", 2000), true);
        ChatInfoEntity picture = message("u1", null, null, 3000);
        picture.setSFileName("a.JPG");
        picture.setSPostfix(".JPG");
        DataBaseTool.saveChatInfoEntity(picture, true);
        DataBaseTool.saveChatInfoEntity(message("u2", "g1", "group hi", 4000), true);
        assertNotEquals(0, id1);
        assertNotEquals(id1, id2);

        assertEquals(4, DataBaseTool.getUnreadMessageCount());
        // There is one summary per conversation, newest first: group g1 at 4000, then u1's chat.
        // u1's last message is a picture without text, so it shows the picture label with 3
        // unread.
        List<ChatMessageEntity> chats = DataBaseTool.getAllChatMessageList();
        assertEquals(2, chats.size());
        assertEquals("g1", chats.get(0).getSGroupID());
        assertEquals("[图片]", chats.get(1).getSMessage());
        assertEquals(3, chats.get(1).getUnreadNum());

        // The page holds u1's messages up to time 2000, newest first. Passing id2 instead of 0
        // narrows it to one row.
        List<ChatInfoEntity> page = DataBaseTool.getChatInfoListByUserId("u1", null, 2000, 0);
        assertEquals(Arrays.asList("there", "hi"), Arrays.asList(page.get(0).getSMessage(), page.get(1).getSMessage()));
        assertEquals(1, DataBaseTool.getChatInfoListByUserId("u1", null, 2000, id2).size());

        // Marking u1's chat read leaves only the group message unread.
        assertTrue(DataBaseTool.setReadMessage("u1", null));
        assertEquals(1, DataBaseTool.getUnreadMessageCount());

        // Closing the group chat refreshes its summary from the last message, sent by u2: u2's
        // own one-to-one conversation must stay in the list.
        DataBaseTool.saveChatInfoEntity(message("u2", null, "private", 5000), false);
        DataBaseTool.updateChatMessage(message("u2", "g1", "group hi", 4000), true);
        // Three conversations remain afterwards, with u2's private one the newest.
        assertEquals(3, DataBaseTool.getAllChatMessageList().size());
        assertEquals("private", DataBaseTool.getAllChatMessageList().get(0).getSMessage());

        DataBaseTool.deleteChatMessageById(id1);
        assertEquals(2, DataBaseTool.getChatInfoListByUserId("u1", null, Long.MAX_VALUE, 0).size());
        // Deleting by user removes u1's one-to-one rows but not the group's row.
        DataBaseTool.deleteChatMessageByUserId("u1");
        assertEquals(0, DataBaseTool.getChatInfoListByUserId("u1", null, Long.MAX_VALUE, 0).size());
        assertEquals(1, DataBaseTool.getChatInfoListByUserId(null, "g1", Long.MAX_VALUE, 0).size());

        // deleteChatMessageInfo empties both the summaries and the messages.
        DataBaseTool.deleteChatMessageInfo();
        assertEquals(0, DataBaseTool.getAllChatMessageList().size());
        assertEquals(0, DataBaseTool.getChatInfoListByUserId(null, "g1", Long.MAX_VALUE, 0).size());
    }

    @Test
    public void groupsAndMembersAreStoredQueriedAndRemoved() {
        DataBaseTool.saveContactInfoList(new ArrayList<>(Arrays.asList(contact("u1", "bob", "d1"),
                contact("u2", "alice", "d1"))));
        DataBaseTool.saveGroupInfo(new GroupInfoEntity(null, "g1", "Team", "2024-01-01 10:00:00", "u1", false, 0));
        List<GroupMemberEntity> members = new ArrayList<>();
        for (String userId : Arrays.asList("u1", "u2")) {
            GroupMemberEntity member = new GroupMemberEntity();
            member.setSGroupID("g1");
            member.setSUserID(userId);
            members.add(member);
        }
        DataBaseTool.saveGroupMember(members);

        assertEquals("Team", DataBaseTool.getGroupInfo("g1").getSGroupName());
        assertEquals(Arrays.asList("u1", "u2"), DataBaseTool.getGroupMember("g1"));
        // Member contacts come back in member order, so index 1 is alice, u2.
        assertEquals("alice", DataBaseTool.getGroupMemberContactInfo("g1").get(1).getSName());
        assertTrue(DataBaseTool.haveGroupMember("g1", "u2"));

        DataBaseTool.delGroupMember(Arrays.asList("u1"), "g1");
        assertEquals(Arrays.asList("u2"), DataBaseTool.getGroupMember("g1"));

        GroupInfoEntity left = DataBaseTool.getGroupInfo("g1");
        left.setIsExitGroup(true);
        // Saving a group marked as exited gives it the generic group label and lists it in
        // getUpdateGroupInfo.
        DataBaseTool.saveGroupInfo(left);
        assertEquals("群组", DataBaseTool.getGroupInfo("g1").getSGroupName());
        assertEquals(1, DataBaseTool.getUpdateGroupInfo().size());

        DataBaseTool.saveChatInfoEntity(message("u2", "g1", "bye", 1000), true);
        // exitGroup removes the group, its members (the member query then gives null, not an empty
        // list) and its conversation summary.
        DataBaseTool.exitGroup("g1");
        assertNull(DataBaseTool.getGroupInfo("g1"));
        assertNull(DataBaseTool.getGroupMember("g1"));
        assertNull(DataBaseTool.getChatMessageEntity("g1"));
    }

    @Test
    public void notesAreStoredQueriedUpdatedAndDeleted() {
        DataBaseTool.saveNoteData(Arrays.asList(new NoteEntity("n1", "Old", "a", "2024-01-01 10:00:00"),
                new NoteEntity("n2", "New", "b", "2024-01-02 10:00:00")));
        List<NoteEntity> notes = DataBaseTool.getNoteData();
        assertEquals(2, notes.size());
        // Notes come newest first by their time text, so n2, the later one, leads.
        assertEquals("n2", notes.get(0).getId());

        NoteEntity edited = DataBaseTool.getNote("n1");
        edited.setContent("changed");
        // Editing the loaded note leaves the stored one alone until saveNote.
        assertEquals("a", DataBaseTool.getNote("n1").getContent());
        DataBaseTool.saveNote(edited);
        assertEquals("changed", DataBaseTool.getNote("n1").getContent());
        // After the save, n1 sorts first, so saving moves an edited note to the top.
        assertEquals("n1", DataBaseTool.getNoteData().get(0).getId());

        DataBaseTool.delNoteData("n1");
        assertNull(DataBaseTool.getNote("n1"));
        assertEquals(1, DataBaseTool.getNoteData().size());
    }

    @Test
    public void eachAccountHasItsOwnDatabaseFile() {
        DataBaseTool.saveContactInfo(contact("u1", "bob", "d1"));

        // Account B has its own file: A's contact is absent there, and B's contact is absent once
        // A is reopened.
        login("CloudMeeting-DB-B");
        assertNull(DataBaseTool.getContactInfoByUserId("u1"));
        DataBaseTool.saveContactInfo(contact("u9", "zed", "d9"));

        login("CloudMeeting-DB-A");
        assertEquals("bob", DataBaseTool.getContactInfoByUserId("u1").getSName());
        assertNull(DataBaseTool.getContactInfoByUserId("u9"));

        // GreenDaoContext resolves where database files live, and both account files exist on
        // disk.
        GreenDaoContext where = new GreenDaoContext(app);
        assertTrue(where.getDatabasePath("CloudMeeting-DB-A").isFile());
        assertTrue(where.getDatabasePath("CloudMeeting-DB-B").isFile());
    }

    @Test
    public void upgradeKeepsRowsAndAddsNewTablesAndColumns() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // An older contact table without the online flag and the sort columns, and no note table.
        db.execSQL("CREATE TABLE \"CONTACT_INFO_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"S_NAME\" TEXT,\"S_USER_ID\" TEXT UNIQUE ,\"B_IS_DEPARTURE\" INTEGER NOT NULL )");
        db.execSQL("INSERT INTO \"CONTACT_INFO_ENTITY\" (\"S_NAME\",\"S_USER_ID\",\"B_IS_DEPARTURE\") VALUES (?,?,?)",
                new Object[]{"bob", "u1", 1});

        // onUpgrade from 1 to 2 runs straight on the in-memory database, and the helper's own
        // database name plays no part.
        new MySQLiteOpenHelper(app, "unused", null).onUpgrade(new StandardDatabase(db), 1, 2);

        // Reading through the current DAOs shows the upgrade worked. Bob keeps his id and
        // departure flag, the added online flag reads false, the note table accepts an insert, and
        // the chat table exists but is empty.
        DaoSession session = new DaoMaster(db).newSession();
        ContactInfoEntity bob = session.getContactInfoEntityDao().loadAll().get(0);
        assertEquals("u1", bob.getSUserID());
        assertTrue(bob.getBIsDeparture());
        assertFalse(bob.getBIsOnLine());
        session.getNoteEntityDao().insert(new NoteEntity("n1", "t", "c", "2024-01-01 10:00:00"));
        assertNotNull(session.getNoteEntityDao().load("n1"));
        assertEquals(0, session.getChatInfoEntityDao().count());
    }
}

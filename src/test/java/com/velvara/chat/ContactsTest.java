/*
 * The contact jobs of the chat area: department members (portrait screen and landscape pane), the
 * landscape host's answers to the contact book's events, all group members, the landscape member
 * picker, contact details, group rename, and the landscape group panel's name row.
 */
package com.velvara.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvara.chat.activity.AllGroupMemberActivity;
import com.velvara.chat.activity.ChatActivity;
import com.velvara.chat.activity.ContactInfoActivity;
import com.velvara.chat.activity.DepartmentActivity;
import com.velvara.chat.activity.LandGroupSelMemberActivity;
import com.velvara.chat.activity.GroupInfoActivity;
import com.velvara.chat.activity.GroupSelMemberActivity;
import com.velvara.chat.activity.NewsletterActivity;
import com.velvara.chat.activity.OrganizeStructureActivity;
import com.velvara.chat.activity.SearchActivity;
import com.velvara.chat.activity.UpdateNameGroupActivity;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.DepartmentBean;
import com.velvara.chat.bean.GroupAddDelBean;
import com.velvara.chat.bean.GroupInfoBean;
import com.velvara.chat.bean.GroupMemberTempBean;
import com.velvara.chat.bean.GroupNameBean;
import com.velvara.chat.bean.GroupUserIdBean;
import com.velvara.chat.bean.UserOnLineBean;
import com.velvara.chat.fragment.ChatFragment;
import com.velvara.chat.fragment.ContactFragment;
import com.velvara.chat.fragment.DepartmentFragment;
import com.velvara.chat.fragment.GroupMemberMenuFragment;
import com.velvara.chat.fragment.OrganizeStructureFragment;
import com.velvara.common.CommonApplication;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.host.NativeStandIn;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.meeting3d.tool.MainThread;
import com.velvara.sqlite.DaoApplication;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;
import com.velvara.sqlite.entity.DepartmentEntity;
import com.velvara.sqlite.entity.GroupInfoEntity;
import com.velvara.sqlite.entity.GroupMemberEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each test builds a screen or fragment, drives it with clicks, posts native replies through
 * EventBus, and checks the views and the "code:payload" lines sent to the native layer.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private Application app;
    /**
     * Records every MessageEvent posted while this instance is registered; countPosted,
     * awaitPosted and the pane test read it.
     */
    private final List<MessageEvent> posted = new ArrayList<>();

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so posts from the test
     * thread land here at once.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        posted.add(event);
    }

    @Before
    public void setUp() throws Exception {
        app = seed("Contacts-Test");
        // Registered after seeding, and unregistered in tearDown so that an earlier test's
        // instance stops collecting events.
        EventBus.getDefault().register(this);
    }

    /** The app, its database with two departments and four contacts (me, Alice, Bob, Carol), routes and user "me". */
    static Application seed(String db) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonApplication.getInstance().init(app);
        DaoApplication.getInstance().initDatabase(app, db);
        // The entity DAOs are looked up after the database for this test's name exists.
        DataBaseTool.initEntityDao();
        // The route tables, as the ARouter Gradle plugin would register them (see host/ARouterSupport).
        Method routes = Class.forName("com.velvara.host.ARouterSupport").getDeclaredMethod("setUp", Application.class);
        routes.setAccessible(true);
        routes.invoke(null, app);
        // "me" becomes the current user, whom screens and tip texts treat as the reader.
        SPUtils.put("userId", "me");
        // Sales (d1) lists 2 users and R&D (d2) lists 1, matching the contacts saved next: Alice
        // and Bob in d1, Me and Carol in d2.
        DataBaseTool.saveDepartmentList(Arrays.asList(new DepartmentEntity(null, "Sales", "d1", 2),
                new DepartmentEntity(null, "R&D", "d2", 1)));
        DataBaseTool.saveContactInfoList(new ArrayList<>(Arrays.asList(contact("me", "Me", "d2"),
                contact("u1", "Alice", "d1"), contact("u2", "Bob", "d1"), contact("u3", "Carol", "d2"))));
        // ButterKnife lets one click through per main-loop turn, through a global flag that a
        // looper reset between tests can leave off.
        java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // The native caller singleton is created before the drain below, which reads its
        // main-thread job queue.
        NativeCaller.getInstance();
        // Runs and discards whatever setup queued for the native layer, so each test's first
        // sent() shows only its own calls.
        sent();
        return app;
    }

    @After
    public void tearDown() {
        // Runs ButterKnife's pending click re-enable, which is global across screens.
        idle();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any department id other than "d1" is given the name "R&D"; the job "Engineer" is what the
     * details screen shows first.
     */
    static ContactInfoEntity contact(String userId, String name, String deptId) {
        ContactInfoEntity c = new ContactInfoEntity();
        c.setSUserID(userId);
        c.setSName(name);
        c.setSDeptId(deptId);
        c.setSDeptName("d1".equals(deptId) ? "Sales" : "R&D");
        c.setSJob("Engineer");
        return c;
    }

    static ContactInfoBean bean(String userId) {
        // Copies the stored entity into a bean, so only seeded user ids give a filled contact.
        return CopyPropertiesUtils.modelA2B(DataBaseTool.getContactInfoByUserId(userId), ContactInfoBean.class);
    }

    static DepartmentBean sales() {
        DepartmentBean d = new DepartmentBean();
        d.setSDeptId("d1");
        d.setSDeptName("Sales");
        d.setNUserNum(2);
        return d;
    }

    /**
     * Stores group g1 "Team" created by "me" with members me, u1 and u2, and returns it as read
     * back from the database.
     */
    static GroupInfoBean team() {
        DataBaseTool.saveGroupInfo(new GroupInfoEntity(null, "g1", "Team", "2024-01-01 10:00:00", "me", false, Long.MAX_VALUE / 2));
        DataBaseTool.saveGroupMember(Arrays.asList(new GroupMemberEntity(null, "g1", "me"),
                new GroupMemberEntity(null, "g1", "u1"), new GroupMemberEntity(null, "g1", "u2")));
        return CopyPropertiesUtils.modelA2B(DataBaseTool.getGroupInfo("g1"), GroupInfoBean.class);
    }

    /** The server's answer (4082) that "me" added ("true") or removed ("false") u2 in g1. */
    private static GroupAddDelBean u2Changed(String added) {
        GroupAddDelBean done = new GroupAddDelBean();
        done.setSGroupID("g1");
        done.setSHandlersID("me");
        done.setBIsAddOrDel(added);
        done.setTUserList(Collections.singletonList("u2"));
        return done;
    }

    /** Posts a native reply as NativeCallBack does and lets the main thread run. */
    static void reply(int code, Object data) {
        MessageEvent event = new MessageEvent(code);
        event.setData(data);
        EventBus.getDefault().post(event);
        idle();
    }

    static void idle() {
        // Robolectric's main looper is paused, so queued tasks (list updates, ButterKnife's click
        // re-enable) run only when this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What went to the native layer since the last call ("code:payload" lines). */
    static String sent() {
        try {
            // executeMainThreadJobs is private on MainThread, so it is invoked by reflection on
            // the caller's queue; the queued native calls run and are recorded before the record
            // is read.
            Method drain = MainThread.class.getDeclaredMethod("executeMainThreadJobs");
            drain.setAccessible(true);
            drain.invoke(NativeCaller.getInstance().m_mainThread);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test as an AssertionError instead of returning a
            // partial record.
            throw new AssertionError(e);
        }
        return NativeStandIn.sent();
    }

    static void layout(View root) {
        // Pending adapter updates are applied first, then a fixed 1920x1080 exact measure and
        // layout makes the RecyclerView create rows for what fits; without layout getChildCount
        // can be 0.
        idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 1080);
    }

    /** The names shown in the list's rows, in row order. */
    static List<String> names(RecyclerView list) {
        // Reads laid-out children only, so rows beyond the 1080-pixel height are not listed, and
        // rows without a tv_name view are skipped.
        layout(list.getRootView());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    static View row(RecyclerView list, String name) {
        layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && name.equals(t.getText().toString())) return list.getChildAt(i);
        }
        // Fails with the missing name when no laid-out row shows it.
        throw new AssertionError("no row " + name);
    }

    private int countPosted(int code) {
        int n = 0;
        for (MessageEvent event : posted) if (event.getCode() == code) n++;
        return n;
    }

    private static List<String> sorted(List<String> list) {
        // Sorts in place and returns the same list, letting tests compare rows whose order the
        // screen leaves open.
        Collections.sort(list);
        return list;
    }

    @Test
    public void departmentScreenListsItsContactsShowsOnlineStateAndOpensDetails() {
        Intent intent = new Intent(app, DepartmentActivity.class).putExtra("departmentInfoBean", sales());
        DepartmentActivity screen = Robolectric.buildActivity(DepartmentActivity.class, intent).setup().get();
        assertEquals("Sales", screen.getTitleTextView().getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_view);
        assertEquals(Arrays.asList("Alice", "Bob"), sorted(names(list)));

        UserOnLineBean online = new UserOnLineBean();
        online.setSUserID("u1");
        online.setBIsOnLine(true);
        online.setSPlatform("Windows");
        reply(4020, online);
        assertEquals(View.VISIBLE, row(list, "Alice").findViewById(R.id.iv_device).getVisibility());
        assertEquals(View.GONE, row(list, "Bob").findViewById(R.id.iv_device).getVisibility());

        row(list, "Bob").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContactInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u2", ((ContactInfoBean) next.getSerializableExtra("contactInfoBean")).getSUserID());
    }

    @Test
    public void departmentPaneShowsNameAndMembersAndPostsTheTappedContact() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DepartmentFragment pane = new DepartmentFragment();
        Bundle args = new Bundle();
        args.putSerializable("departmentInfoBean", sales());
        pane.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pane).commitNow();

        assertEquals("Sales", ((TextView) host.findViewById(R.id.tv_department_name)).getText().toString());
        RecyclerView list = host.findViewById(R.id.rv_view);
        assertEquals(Arrays.asList("Alice", "Bob"), sorted(names(list)));

        row(list, "Alice").performClick();
        MessageEvent last = posted.get(posted.size() - 1);
        assertEquals(10014, last.getCode());
        assertEquals("u1", ((ContactInfoBean) last.getData()).getSUserID());
    }

    @Test
    public void landscapeHostAnswersTheContactBookEvents() throws Exception {
        // The activity is only created, so the contacts tab can be picked before start and resume
        // show the default messages list.
        ActivityController<NewsletterActivity> controller = Robolectric.buildActivity(NewsletterActivity.class).create();
        NewsletterActivity host = controller.get();
        // The contacts tab, picked before the messages list is shown.
        host.getSupportFragmentManager().executePendingTransactions();
        host.findViewById(R.id.rb_contact).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        controller.start().resume().visible();
        // The contact book posts 10008 for its first contact from off the main thread, hence the
        // polling wait.
        awaitPosted(10008, 1); // the landscape contact book selects its first contact
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fl_newsletter_left) instanceof ContactFragment);

        // 10009 with a department puts a DepartmentFragment in the right pane and hides the empty
        // placeholder. 10029 switches the left pane to the organisation tree and 10030 switches it
        // back to the contact book.
        reply(10009, sales());
        Fragment right = host.getSupportFragmentManager().findFragmentById(R.id.fl_newsletter_chat);
        assertTrue(right instanceof DepartmentFragment);
        assertEquals("Sales", ((TextView) right.getView().findViewById(R.id.tv_department_name)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.ll_empty_layout).getVisibility());

        reply(10029, null);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fl_newsletter_left) instanceof OrganizeStructureFragment);
        reply(10017, bean("u2")); // picked in the landscape search while the tree shows: the contact book opens the chat
        // The second 10008 shows that the contact book, though hidden, reacted to the search pick
        // and opened the chat.
        awaitPosted(10008, 2);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fl_newsletter_chat) instanceof ChatFragment);
        reply(10030, null);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fl_newsletter_left) instanceof ContactFragment);
    }

    /** Waits for the code-th post of code: the contact book loads off the main thread. */
    private void awaitPosted(int code, int count) throws InterruptedException {
        // Polls at most 60 times 50 ms, about 3 seconds, idling each time, then asserts the exact
        // count, so one post too many fails as well.
        for (int i = 0; i < 60 && countPosted(code) < count; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(count, countPosted(code));
    }

    @Test
    public void allMembersScreenShowsTheGroupAndFollowsAMemberLeaving() {
        GroupInfoBean group = team();
        GroupMemberTempBean members = new GroupMemberTempBean(new ArrayList<>(Arrays.asList(bean("me"), bean("u1"), bean("u2"))));
        Intent intent = new Intent(app, AllGroupMemberActivity.class)
                .putExtra("groupMemberTempBean", members).putExtra("groupInfoBean", group);
        AllGroupMemberActivity screen = Robolectric.buildActivity(AllGroupMemberActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rv_view);
        assertEquals(Arrays.asList("Me", "Alice", "Bob"), names(grid));
        assertEquals(screen.getString(R.string.group_all_member_title, "3"), screen.getTitleTextView().getText().toString());

        DataBaseTool.delGroupMember(Collections.singletonList("u2"), "g1");
        GroupUserIdBean left = new GroupUserIdBean();
        left.setSGroupID("g1");
        left.setSUserID("u2");
        reply(4083, left);
        assertEquals(Arrays.asList("Me", "Alice"), names(grid));
        assertEquals(screen.getString(R.string.group_all_member_title, "2"), screen.getTitleTextView().getText().toString());
    }

    @Test
    public void landscapePickerAddsThePickedContactAndClosesOnTheReply() throws Exception {
        Intent intent = new Intent(app, LandGroupSelMemberActivity.class).putExtra("groupId", "g1")
                .putExtra("groupMemberTempBean", new GroupMemberTempBean(new ArrayList<>(Collections.singletonList(bean("u1")))));
        LandGroupSelMemberActivity screen = Robolectric.buildActivity(LandGroupSelMemberActivity.class, intent).setup().get();
        RecyclerView candidates = screen.findViewById(R.id.rv_view);
        RecyclerView picked = screen.findViewById(R.id.rv_sel_member);
        assertEquals(Arrays.asList("Alice", "Bob", "Carol"), sorted(names(candidates)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_sel_member_tips).getVisibility());

        row(candidates, "Alice").performClick(); // already in the group: locked
        row(candidates, "Bob").performClick();
        assertEquals(Collections.singletonList("Bob"), names(picked));
        assertEquals(screen.getString(R.string.group_sel_member_num, "1"),
                ((TextView) screen.findViewById(R.id.tv_sel_member_num)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_sel_member_tips).getVisibility());

        screen.findViewById(R.id.btn_options).performClick();
        String out = sent();
        // Confirming sends 1062 with g1, "true" for adding and u2; the 4082 reply for that change
        // finishes the screen.
        assertTrue(out, out.startsWith("1062:") && out.contains("\"sGroupID\":\"g1\"")
                && out.contains("\"bIsAddOrDel\":\"true\"") && out.contains("\"tUserList\":[\"u2\"]"));

        reply(4082, u2Changed("true"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void contactDetailsShowTheContactFollowChangesAndOpenTheChat() {
        Intent intent = new Intent(app, ContactInfoActivity.class).putExtra("contactInfoBean", bean("u1"));
        ContactInfoActivity screen = Robolectric.buildActivity(ContactInfoActivity.class, intent).setup().get();
        assertEquals("Alice", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Sales", ((TextView) screen.findViewById(R.id.tv_department)).getText().toString());
        assertEquals("Engineer", ((TextView) screen.findViewById(R.id.tv_job)).getText().toString());

        ContactInfoBean changed = bean("u1");
        changed.setSJob("Manager");
        reply(4017, changed);
        assertEquals("Manager", ((TextView) screen.findViewById(R.id.tv_job)).getText().toString());

        screen.findViewById(R.id.tv_send_msg).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u1", ((ContactInfoBean) next.getSerializableExtra("contactInfoBean")).getSUserID());
    }

    @Test
    public void renameSendsTheNewGroupNameAndClosesOnTheReply() throws Exception {
        Intent intent = new Intent(app, UpdateNameGroupActivity.class).putExtra("groupInfoBean", team());
        UpdateNameGroupActivity screen = Robolectric.buildActivity(UpdateNameGroupActivity.class, intent).setup().get();
        EditText name = screen.findViewById(R.id.et_group_name);
        assertEquals("Team", name.getText().toString());

        // The spaces around the typed name are trimmed before sending: "  Sales team " goes out as
        // "Sales team" under 1061, and the 4081 reply closes the screen.
        name.setText("  Sales team ");
        screen.findViewById(R.id.tv_ok).performClick();
        assertEquals("1061:{\"sGroupID\":\"g1\",\"sGroupName\":\"Sales team\"}", sent());

        reply(4081, new GroupNameBean("g1", "Sales team"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void landscapeGroupPanelBindsItsNameRowAndRenamesFromTheName() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupMemberMenuFragment panel = new GroupMemberMenuFragment();
        Bundle args = new Bundle();
        // type 1 is passed with the group; the panel then shows the group name row.
        args.putInt("type", 1);
        args.putSerializable("groupInfoBean", team());
        panel.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();

        View nameRow = host.findViewById(R.id.ll_group_name);
        assertEquals(View.VISIBLE, nameRow.getVisibility());
        assertTrue(nameRow.hasOnClickListeners());
        assertEquals("Team", ((TextView) host.findViewById(R.id.tv_group_name)).getText().toString());
        // The row has a listener, yet the click opens no dialog.
        nameRow.performClick(); // the row itself does nothing
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Idling runs ButterKnife's pending re-enable, since only one click passes per main-loop
        // turn; without it the tap on the name itself would be dropped.
        idle();
        host.findViewById(R.id.tv_group_name).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_group_name));
    }

    /** Idles the main thread until the condition holds (the lists load on IO threads). */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 80 times 25 ms, about 2 seconds; it does not fail on timeout, and the
        // caller's next assertion does.
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    /** The contacts tab as MainActivity hosts it (ARouter /chat/contactFragment). */
    private FragmentActivity contactsTab() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The tab is built through the ARouter path with the host as context, then attached, and
        // the method returns once its contact list shows rows.
        Fragment tab = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/chat/contactFragment").navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor(() -> !names(host.findViewById(R.id.rvContact)).isEmpty());
        return host;
    }

    @Test
    public void contactsTabListsContactsUnderLettersWithTheCountAndFollowsServerChanges() throws Exception {
        FragmentActivity host = contactsTab();
        RecyclerView list = host.findViewById(R.id.rvContact);
        // Contacts are ordered by name letter, each under its letter index. The count label shows
        // 4 contacts and tv_num shows the 2 seeded departments.
        assertEquals(Arrays.asList("Alice", "Bob", "Carol", "Me"), names(list));
        assertEquals(Arrays.asList("A", "B", "C", "M"), ChatJobsTest.texts(list, R.id.tv_index));
        assertEquals(View.VISIBLE, host.findViewById(R.id.bar_list).getVisibility());
        TextView count = host.findViewById(R.id.tv_search);
        assertEquals(host.getString(R.string.contact_person_num, "4"), count.getText().toString());
        assertEquals("（2）", ((TextView) host.findViewById(R.id.tv_num)).getText().toString());

        UserOnLineBean online = new UserOnLineBean();
        online.setSUserID("u1");
        online.setBIsOnLine(true);
        online.setSPlatform("Windows");
        reply(4020, online);
        assertEquals(View.VISIBLE, row(list, "Alice").findViewById(R.id.iv_device).getVisibility());
        ContactInfoBean renamed = bean("u2");
        renamed.setSName("Zed");
        // Reply 4017 renames u2 to Zed in place: the row stays second rather than being re-sorted.
        reply(4017, renamed);
        assertEquals(Arrays.asList("Alice", "Zed", "Carol", "Me"), names(list));
        DataBaseTool.saveContactInfo(contact("u4", "Dan", "d1"));
        // 4066 after a new contact is saved raises the count to 5, and 4013 after the departments
        // shrink to one shows "（1）".
        reply(4066, null);
        assertEquals(host.getString(R.string.contact_person_num, "5"), count.getText().toString());
        DataBaseTool.saveDepartmentList(Collections.singletonList(new DepartmentEntity(null, "Sales", "d1", 2)));
        reply(4013, Collections.singletonList(sales()));
        assertEquals("（1）", ((TextView) host.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void organisationTreeAsksForTheTreeExpandsCollapsesAndOpensADepartment() throws Exception {
        FragmentActivity host = contactsTab();
        host.findViewById(R.id.organizeStructureLL).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        Activity tree = Robolectric.buildActivity(OrganizeStructureActivity.class, next).setup().get();
        // Opening the tree screen sends 1048, 1053 and 2030, each on its own line; trim drops the
        // trailing line break.
        assertEquals("1048:\n1053:\n2030:", sent().trim());
        // Reply 4140 carries the tree as JSON: HQ with three users, holding Sales (2) and R&D (1).
        reply(4140, "[{\"sDeptName\":\"HQ\",\"nUserNum\":\"3\",\"sDeptId\":\"d0\",\"tNextLevelData\":["
                + "{\"sDeptName\":\"Sales\",\"nUserNum\":\"2\",\"sDeptId\":\"d1\",\"tNextLevelData\":[]},"
                + "{\"sDeptName\":\"R&D\",\"nUserNum\":\"1\",\"sDeptId\":\"d2\",\"tNextLevelData\":[]}]}]");
        RecyclerView rows = tree.findViewById(R.id.rvTree);
        // Each click is preceded by layout so the row views exist. Tapping HQ shows its two
        // children, tapping Sales starts DepartmentActivity for d1 from the application context,
        // and tapping HQ again collapses to one row.
        layout(tree.getWindow().getDecorView());
        rows.getChildAt(0).performClick();
        assertEquals(Arrays.asList("HQ（3)", "Sales（2)", "R&D（1)"), ChatJobsTest.texts(rows, R.id.tvTitle));
        layout(tree.getWindow().getDecorView());
        rows.getChildAt(1).performClick();
        Intent department = shadowOf(app).getNextStartedActivity();
        assertEquals(DepartmentActivity.class.getName(), department.getComponent().getClassName());
        assertEquals("d1", ((DepartmentBean) department.getSerializableExtra("departmentInfoBean")).getSDeptId());
        layout(tree.getWindow().getDecorView());
        rows.getChildAt(0).performClick();
        assertEquals(Arrays.asList("HQ（3)"), ChatJobsTest.texts(rows, R.id.tvTitle));
        // Reply 4022 makes the tree screen send 2030 again.
        reply(4022, null);
        assertEquals("2030:", sent().trim());
    }

    @Test
    public void searchFindsByNameOrPinyinSortedShowsNothingForEmptyAndReturnsThePick() throws Exception {
        DataBaseTool.saveContactInfo(contact("u4", "安妮", "d1"));
        FragmentActivity host = contactsTab();
        host.findViewById(R.id.ll_search).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        RecyclerView results = search.findViewById(R.id.rv_contact);
        EditText query = search.findViewById(R.id.ed_search);
        query.setText("a");
        waitFor(() -> names(results).size() == 3);
        assertEquals(Arrays.asList("Alice", "安妮", "Carol"), names(results));
        View alice = row(results, "Alice");
        query.setText("al");
        alice.performClick(); // a row of the old results, tapped before the new ones come
        waitFor(() -> names(results).equals(Arrays.asList("Alice")));
        query.setText("");
        assertEquals(Collections.emptyList(), names(results));

        GroupSelMemberActivity picker = Robolectric.buildActivity(GroupSelMemberActivity.class).setup().get();
        // The search row of the picker asks for a result with isReturnResult set; picking Bob
        // there returns RESULT_OK with u2 in the result intent.
        ChatJobsTest.child(picker.findViewById(R.id.rv_contact), R.id.ll_search, 0).performClick();
        Intent ask = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertTrue(ask.getBooleanExtra("isReturnResult", false));
        SearchActivity returning = Robolectric.buildActivity(SearchActivity.class, ask).setup().get();
        ((EditText) returning.findViewById(R.id.ed_search)).setText("bob");
        waitFor(() -> !names(returning.findViewById(R.id.rv_contact)).isEmpty());
        row(returning.findViewById(R.id.rv_contact), "Bob").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(returning).getResultCode());
        assertEquals("u2", ((ContactInfoBean) shadowOf(returning).getResultIntent().getSerializableExtra("contactInfoBean")).getSUserID());
    }

    @Test
    public void groupIsCreatedFromPickedContactsAndItsDetailsRemoveAMember() throws Exception {
        GroupSelMemberActivity create = Robolectric.buildActivity(GroupSelMemberActivity.class).setup().get();
        RecyclerView candidates = create.findViewById(R.id.rv_contact);
        row(candidates, "Alice").performClick();
        row(candidates, "Bob").performClick();
        create.findViewById(R.id.submit).performClick();
        assertEquals("1060:[\"u1\",\"u2\"]", sent());
        GroupInfoBean created = team();
        reply(4080, created);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g1", ((GroupInfoBean) chat.getSerializableExtra("groupInfoBean")).getSGroupID());
        assertTrue(create.isFinishing());

        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        screen.findViewById(R.id.iv_chat_more).performClick();
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView grid = info.findViewById(R.id.rv_view);
        // In the creator's grid the Add and Remove cells come before the members. The Remove cell
        // at index 1 opens the picker with type 1, and submitting Bob sends a "false" change for
        // u2 in g1.
        assertEquals(Arrays.asList("Add", "Remove", "Me", "Alice", "Bob"), names(grid));
        layout(grid.getRootView());
        grid.getChildAt(1).performClick(); // the remove cell (creator only)
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(1, ask.getIntExtra("type", 0));
        GroupSelMemberActivity remove = Robolectric.buildActivity(GroupSelMemberActivity.class, ask).setup().get();
        row(remove.findViewById(R.id.rv_contact), "Bob").performClick();
        remove.findViewById(R.id.submit).performClick();
        String out = sent();
        assertTrue(out, out.contains("\"bIsAddOrDel\":\"false\"") && out.contains("\"tUserList\":[\"u2\"]") && out.contains("\"sGroupID\":\"g1\""));
        // u2 is deleted from the database before reply 4082, which finishes the picker and leaves
        // the grid with Me and Alice.
        DataBaseTool.delGroupMember(Collections.singletonList("u2"), "g1");
        reply(4082, u2Changed("false"));
        assertTrue(remove.isFinishing());
        assertEquals(Arrays.asList("Add", "Remove", "Me", "Alice"), names(grid));
    }

    @Test
    public void leavingAGroupAndClearingAOneToOneChatFromTheChatDetails() throws Exception {
        Intent intent = new Intent(app, GroupInfoActivity.class).putExtra("type", 1).putExtra("groupInfoBean", team());
        GroupInfoActivity group = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        RecyclerView members = group.findViewById(R.id.rv_view); // the group name row below the grid spans all five columns
        // The last adapter item, the group name row, takes all five grid columns.
        assertEquals(5, ((GridLayoutManager) members.getLayoutManager()).getSpanSizeLookup().getSpanSize(members.getAdapter().getItemCount() - 1));
        group.findViewById(R.id.tv_clear_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Confirming leave sends 1063 with the group id, and reply 4083 naming "me" as the leaver
        // finishes the screen.
        assertTrue(sent().contains("1063:g1"));
        GroupUserIdBean left = new GroupUserIdBean();
        left.setSGroupID("g1");
        left.setSUserID("me");
        reply(4083, left);
        assertTrue(group.isFinishing());

        ChatJobsTest.message("u1", null, "hi", "2024-05-01 10:00:00", 1);
        ChatActivity chat = ChatJobsTest.chat("contactInfoBean", bean("u1")).get();
        intent = new Intent(app, GroupInfoActivity.class).putExtra("contactInfoBean", bean("u1"));
        GroupInfoActivity single = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        // The details for u1 are idled so that their loading finishes before the clear button is
        // used. Confirming deletes u1's stored messages and empties the list of the chat that is
        // already open.
        idle();
        single.findViewById(R.id.tv_clear_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(DataBaseTool.getChatInfoListByUserId("u1", null, Long.MAX_VALUE, 0).isEmpty());
        assertEquals(Collections.emptyList(), ChatJobsTest.texts(chat.findViewById(R.id.rv_chat), R.id.tv_message));
    }

    @Test
    public void landscapeGroupChatOpensItsSidePanelWithTheMembersAndLeavesFromIt() throws Exception {
        team();
        ChatJobsTest.message("u1", "g1", "hey", "2024-05-01 10:00:00", 1);
        NewsletterActivity host = Robolectric.buildActivity(NewsletterActivity.class).setup().get();
        idle();
        // One unread message in g1 makes the badge 1. Event 10001 recounts unread messages: 2
        // after g2 is stored with its unread message, 1 again after g2 is removed.
        assertEquals("1", ((TextView) host.findViewById(R.id.tv_badge)).getText().toString()); // the unread total, until the chat is read
        DataBaseTool.saveGroupInfo(new GroupInfoEntity(null, "g2", "Crew", "2024-01-01 10:00:00", "u2", false, Long.MAX_VALUE / 2));
        ChatJobsTest.message("u2", "g2", "welcome", "2024-05-01 11:00:00", 1);
        reply(10001, null); // a group created (4080): NativeCallBack stored its first row unread
        assertEquals("2", ((TextView) host.findViewById(R.id.tv_badge)).getText().toString());
        DataBaseTool.removeGroupAndMessage(Collections.singletonList("g2"));
        reply(10001, null); // and deleted by the server (4119)
        assertEquals("1", ((TextView) host.findViewById(R.id.tv_badge)).getText().toString());
        RecyclerView conversations = host.findViewById(R.id.fl_newsletter_left).findViewById(R.id.rv_view);
        row(conversations, "Team").performClick();
        idle();
        Fragment chat = host.getSupportFragmentManager().findFragmentById(R.id.fl_newsletter_chat);
        // Opening Team reads its message, so the badge hides, and the chat title shows the name
        // with its 3 members.
        assertEquals(View.GONE, host.findViewById(R.id.tv_badge).getVisibility());
        assertEquals("Team(3)", ((TextView) chat.getView().findViewById(R.id.tv_name)).getText().toString());
        chat.getView().findViewById(R.id.group_iv_more).performClick();
        idle();
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.ll_menu) instanceof GroupMemberMenuFragment);
        View panel = host.findViewById(R.id.ll_menu);
        // The panel's first two named rows are skipped; the members follow in order. Leaving from
        // the panel sends 1063 for g1 as the full screen does.
        assertEquals(Arrays.asList("Me", "Alice", "Bob"), names(panel.findViewById(R.id.rvMember)).subList(2, 5));
        panel.findViewById(R.id.tv_clear_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(sent().contains("1063:g1"));
    }
}

/* Rules the chat jobs rest on: emoji codes, group tips, call texts, message time labels, contact letter order, the department tree. */
package com.velvara.chat;

import static com.velvara.chat.ContactsTest.seed;
import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velvara.chat.adapter.ChatAdapter;
import com.velvara.chat.adapter.TreeAdapter;
import com.velvara.chat.bean.ChatInfoBean;
import com.velvara.chat.bean.ContactGroupBean;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.TreeItem;
import com.velvara.chat.constants.ChatType;
import com.velvara.chat.constants.ContactItemLetterComparator;
import com.velvara.chat.constants.GroupTipType;
import com.velvara.chat.constants.LetterComparator;
import com.velvara.chat.constants.SmileyParser;
import com.velvara.chat.constants.VoiceMsgType;
import com.velvara.common.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Robolectric supplies the Android classes these rules need (spans, a RecyclerView inside a real
 * activity), and every test reads names and texts from the database that setUp fills.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    @Before
    public void setUp() throws Exception {
        // Seeds the app, an own database, the current user "me" and the contacts u1 Alice, u2 Bob
        // and u3 Carol; the group tip texts below resolve ids to these names.
        seed("Chat-Rules-Test");
    }

    /**
     * Stores the inverse flag, so english(true) writes isLanguageChinese=false; the assertions
     * that follow a switch show that the texts read the flag at call time, not once.
     */
    private static void english(boolean en) {
        SPUtils.put("isLanguageChinese", !en);
    }

    /**
     * Twenty smiley entries exist; putting the first and the last tag into one text gives exactly
     * two image spans. replaceSmileySpans swaps each tag for one word in the current language,
     * leaving "hi " and "!" untouched.
     */
    @Test
    public void smileyCodesBecomePicturesOrAWordByLanguage() {
        SmileyParser parser = SmileyParser.getInstance();
        assertEquals(20, parser.getFeelBeanList().size());
        String text = "hi " + parser.getFeelBeanList().get(0).getFeelTag() + parser.getFeelBeanList().get(19).getFeelTag() + "!";
        assertEquals(2, ((Spanned) parser.addSmileySpans(text)).getSpans(0, text.length(), ImageSpan.class).length);
        // 8 is the length of "plain :)", so the whole text is searched and no span is found in it.
        assertEquals(0, ((Spanned) parser.addEditSmileySpans("plain :)")).getSpans(0, 8, ImageSpan.class).length);
        english(false);
        assertEquals("hi [表情][表情]!", parser.replaceSmileySpans(text));
        english(true);
        assertEquals("hi [emoji][emoji]!", parser.replaceSmileySpans(text));
    }

    @Test
    public void groupTipsNameTheActorAndTheMembersFromTheReadersSide() {
        english(true);
        GroupTipType tips = GroupTipType.INSTANCE;
        assertEquals("You invited \"Alice、Bob\" to a group chat", tips.getInviteText("me", new ArrayList<>(Arrays.asList("me", "u1", "u2"))));
        assertEquals("\"Alice\" invited you to a group chat", tips.getInviteText("u1", new ArrayList<>(Arrays.asList("u1", "me"))));
        assertEquals("\"Alice\" invited \"Bob\" to a group chat", tips.getInviteText("u1", new ArrayList<>(Arrays.asList("u1", "u2"))));
        assertEquals("You were removed from the group chat by \"Alice\"", tips.getRemoveText("u1", new ArrayList<>(Arrays.asList("me"))));
        assertEquals("\"Alice\" removed \"Bob\" from the group chat", tips.getRemoveText("u1", new ArrayList<>(Arrays.asList("u2"))));
        english(false);
        assertEquals("你修改群组消息名称为“Team”", tips.getUpdateGroupNameText("me", "Team"));
        assertEquals("“Alice”修改群组消息名称为“Team”", tips.getUpdateGroupNameText("u1", "Team"));
    }

    @Test
    public void callOutcomeTextsFollowTheLanguageAndUnknownCodesGiveNothing() {
        english(true);
        assertEquals("Talk Time:01:05", String.format(VoiceMsgType.getVoiceMsgType(VoiceMsgType.TEL_TYPE_DURATION.TYPE), "01:05"));
        assertEquals("The other party busying", VoiceMsgType.getVoiceMsgType(4));
        assertEquals("", VoiceMsgType.getVoiceMsgType(0));
        assertEquals("", VoiceMsgType.getVoiceMsgType(12));
        english(false);
        assertEquals("拒绝通话", VoiceMsgType.getVoiceMsgType(VoiceMsgType.TEL_TYPE_REFUSE.TYPE));
    }

    @Test
    public void aMessageShowsItsTimeFirstAndAfterMoreThanFiveMinutes() {
        List<ChatInfoBean> messages = new ArrayList<>();
        for (String time : new String[]{"2024-05-01 10:00:00", "2024-05-01 10:05:00", "2024-05-01 10:10:01", "2024-05-01 10:11:00"}) {
            ChatInfoBean m = new ChatInfoBean();
            m.setType(ChatType.OWN.CODE);
            m.setsMessage(time);
            m.setsSendTime(time);
            messages.add(m);
        }
        // The list sits in a set-up activity so that it gets rows whose date views can be read.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        host.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new ChatAdapter(messages, false));
        assertEquals(Arrays.asList("2024/05/01 10:00", "2024/05/01 10:10"), ChatJobsTest.texts(list, R.id.tv_datetime));
    }

    private static ContactGroupBean person(String name) {
        ContactInfoBean c = new ContactInfoBean();
        c.setSName(name);
        // Names starting with "1" get the letter key "#", and every other name is its own key,
        // which is what the comparators sort on.
        c.setLetters(name.startsWith("1") ? "#" : name);
        return new ContactGroupBean(c);
    }

    @Test
    public void contactsSortByPinyinWithNumbersLastAndHeadersFirst() {
        List<MultiItemEntity> rows = new ArrayList<>(Arrays.asList(person("ZHANGSAN"), person("123"), new ContactGroupBean(false, "Departments"),
                person("ALICE"), person("ANNI")));
        Collections.sort(rows, new ContactItemLetterComparator());
        List<String> names = new ArrayList<>();
        for (MultiItemEntity row : rows) {
            names.add(row instanceof ContactGroupBean && ((ContactGroupBean) row).getmContactInfoBean() != null
                    ? ((ContactGroupBean) row).getmContactInfoBean().getSName() : "header");
        }
        assertEquals(Arrays.asList("header", "ALICE", "ANNI", "ZHANGSAN", "123"), names);
        List<ContactInfoBean> beans = new ArrayList<>(Arrays.asList(person("123").getmContactInfoBean(), person("BOB").getmContactInfoBean(), person("ALICE").getmContactInfoBean()));
        Collections.sort(beans, new LetterComparator());
        assertEquals(Arrays.asList("ALICE", "BOB", "123"), Arrays.asList(beans.get(0).getSName(), beans.get(1).getSName(), beans.get(2).getSName()));
    }

    /**
     * Each node reports one user and keeps its children in a mutable list, because the adapter
     * attaches state (itemLevel, itemState) to the nodes themselves.
     */
    private static TreeItem node(String name, TreeItem... children) {
        TreeItem t = new TreeItem();
        t.sDeptName = name;
        t.nUserNum = "1";
        t.tNextLevelData = new ArrayList<>(Arrays.asList(children));
        return t;
    }

    @Test
    public void treeOpensOneLevelAndClosingHidesAndResetsTheWholeBranch() {
        TreeItem a1 = node("a1", node("a11"));
        TreeItem a = node("A", a1, node("a2"));
        TreeAdapter tree = new TreeAdapter(new ArrayList<>(Arrays.asList(a, node("B"))), false);
        assertEquals(2, tree.getItemCount());
        tree.onOpen(a, 0);
        assertEquals(4, tree.getItemCount());
        tree.onOpen(a1, 1);
        assertEquals(5, tree.getItemCount());
        assertEquals(2, a1.tNextLevelData.get(0).itemLevel);
        tree.onClose(a, 0);
        assertEquals(2, tree.getItemCount());
        assertEquals(0, a1.itemState);
        tree.onOpen(a, 0);
        assertEquals(4, tree.getItemCount());
    }
}

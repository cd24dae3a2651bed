/*
 * These tests run the chat's file and media browsers under Robolectric. Each test writes a real
 * file where the browser will look for it, builds the activity with the message under
 * "chatInfoBean", and checks the title and what the screen shows. The file browsers fall back to a
 * name-and-size notice, the media browsers hand the local path to the player, and the "more" menu
 * hands the message to a picker under request code 10003, then toasts success when the picker
 * answers RESULT_OK. Route registration runs before each test, because injection and navigation
 * depend on it.
 */
package com.velvara.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.velvara.chat.activity.FileBrowserActivity;
import com.velvara.chat.activity.LandFileBrowserActivity;
import com.velvara.chat.activity.LandMediaBrowserActivity;
import com.velvara.chat.activity.LandToWhomActivity;
import com.velvara.chat.activity.MediaBrowserActivity;
import com.velvara.chat.activity.ToWhomActivity;
import com.velvara.chat.bean.ChatInfoBean;
import com.velvara.chat.bean.ForwardMessageBean;
import com.velvara.chat.widget.MyMediaPlayer;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

/** The chat's file and media browsers, opened as ChatFragment opens them (extra chatInfoBean of a finished file). */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Before
    public void registerRoutes() throws Exception {
        // ARouter's @Autowired injection and navigation need the generated routes (the host test helper registers them).
        Method setUp = Class.forName("com.velvara.host.ARouterSupport").getDeclaredMethod("setUp", Application.class);
        // setAccessible lets the reflective call through even if setUp is not public. The null
        // receiver works only because setUp is static.
        setUp.setAccessible(true);
        setUp.invoke(null, RuntimeEnvironment.getApplication());
    }

    /** A finished file message whose local copy exists where ChatFragment looks for it (media/<sLocalPath>). */
    private static ChatInfoBean finishedFile(String name, String postfix, long length) throws Exception {
        ChatInfoBean bean = new ChatInfoBean();
        bean.setsFileName(name);
        bean.setsPostfix(postfix);
        bean.setnFileLength(length);
        bean.setsFeilID("md5-" + name);
        bean.setsLocalPath("File/Download/u1/" + name);
        // nFlag true together with sLocalPath is what the browsers take as a finished local file.
        // sFeilID is what the forward test later finds in the picker's extra.
        bean.setnFlag(true);
        String cache = FileUtils.getExternalCacheDir();
        // Cutting the cache path after its last '/' gives the cache folder's parent. For example,
        // "/x/app/cache" gives "/x/app/", and the file lands at
        // "/x/app/media/File/Download/u1/plan.pdf".
        File file = new File(cache.substring(0, cache.lastIndexOf("/") + 1) + "media/" + bean.getsLocalPath());
        file.getParentFile().mkdirs();
        // It writes length zero bytes, so the size on disk matches nFileLength. The int cast is
        // fine for the small sizes used here.
        Files.write(file.toPath(), new byte[(int) length]);
        return bean;
    }

    private static <T extends Activity> T open(Class<T> cls, ChatInfoBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("chatInfoBean", bean);
        // setup() drives the activity through create, start and resume, so its views are laid out
        // and its intent has been read before the checks.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void fileBrowsersShowNameAndSizeWhenTheFileCannotBePreviewed() throws Exception {
        ChatInfoBean bean = finishedFile("plan.pdf", ".pdf", 1536);
        for (Class<? extends BaseActivity> cls : java.util.List.of(FileBrowserActivity.class, LandFileBrowserActivity.class)) {
            BaseActivity browser = open(cls, bean);
            assertEquals("plan.pdf", browser.getTitleTextView().getText().toString());
            // No TBS reader core on the JVM: the screen says so, with the file's name and size.
            TextView noSupport = browser.findViewById(R.id.tv_no_support);
            assertEquals(View.VISIBLE, noSupport.getVisibility());
            // 1536 bytes is 1536 / 1024 = 1.50 KB, shown with two decimals. Only the line before
            // the first newline is checked.
            assertTrue(noSupport.getText().toString().startsWith("plan.pdf (1.50KB)\n"));
        }
    }

    @Test
    public void mediaBrowsersPlayTheLocalFile() throws Exception {
        ChatInfoBean bean = finishedFile("clip.mp4", ".mp4", 64);
        String cache = FileUtils.getExternalCacheDir();
        String path = cache.substring(0, cache.lastIndexOf("/") + 1) + "media/" + bean.getsLocalPath();
        for (Class<? extends BaseActivity> cls : java.util.List.of(MediaBrowserActivity.class, LandMediaBrowserActivity.class)) {
            // The controller is kept, not just the activity, so the browser can be torn down
            // before the next class is built.
            ActivityController<? extends BaseActivity> controller = Robolectric.buildActivity(cls,
                    new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("chatInfoBean", bean)).setup();
            BaseActivity browser = controller.get();
            MyMediaPlayer player = browser.findViewById(R.id.jz_video);
            assertEquals("clip.mp4", browser.getTitleTextView().getText().toString());
            assertEquals(path, player.jzDataSource.getCurrentUrl());
            // Preparing shows that playback of that path was started; the test does not wait for
            // it to load.
            assertEquals(Jzvd.STATE_PREPARING, player.state);
            // Tearing down here ends the first browser's player before the second browser creates
            // its own.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void moreForwardsTheMessageThroughThePickerAndToastsItsSuccess() throws Exception {
        ChatInfoBean bean = finishedFile("notes.txt", ".txt", 10);
        // Each pair is a browser and the picker it must start: portrait goes with ToWhomActivity,
        // landscape with LandToWhomActivity. One file browser and one media browser are mixed in
        // to show both kinds share the menu.
        Object[][] cases = {{FileBrowserActivity.class, ToWhomActivity.class}, {LandMediaBrowserActivity.class, LandToWhomActivity.class}};
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Activity browser = open((Class<? extends Activity>) c[0], bean);
            ShadowActivity shadow = shadowOf(browser);
            // clickMenuItem returns true only when the item was found and its click handled.
            assertTrue(shadow.clickMenuItem(R.id.navigation_more));

            // This takes the oldest recorded start-for-result, which must be the picker, not some
            // other screen.
            ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
            assertEquals(10003, picker.requestCode);
            assertEquals(((Class<?>) c[1]).getName(), picker.intent.getComponent().getClassName());
            ForwardMessageBean forwarded = (ForwardMessageBean) picker.intent.getSerializableExtra("forwardMessageBean");
            assertEquals(1, forwarded.getSelectChatInfoList().size());
            assertEquals("md5-notes.txt", forwarded.getSelectChatInfoList().get(0).getsFeilID());

            // RESULT_OK comes back with null data, so the browser has to toast without reading any
            // extras.
            shadow.receiveResult(picker.intent, Activity.RESULT_OK, null);
            assertEquals(browser.getString(R.string.chat_forward_success), ShadowToast.getTextOfLatestToast());
        }
    }
}

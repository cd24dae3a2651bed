/*
 * Exercises the two base activities and BaseFragment through small screens built on each, using
 * Robolectric to run lifecycles, toasts, dialogs and EventBus posts. Before each test, the common
 * application and the router are initialised. OldBaseScreen builds its own title bar in code and
 * checks the title, action bar, language resources, the exit-login event and the back button.
 * NewBaseScreen supplies a layout to the new base frame and checks the title bar, right button,
 * loading dialog, toasts, event delivery and the back button. Page is added to a bare
 * FragmentActivity to count data loads on resume and when it becomes visible again, and to check
 * events, the dialog, the toast and unregistration on removal.
 */
package com.velvara.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.velvara.common.CommonApplication;
import com.velvara.common.R;
import com.velvara.common.arouter.RouterManager;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.dialog.RefreshDialog;
import com.velvara.common.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The two base activities and BaseFragment, through small screens built on them as other areas' screens are. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /** A screen on the old base (common/base), with the optional title bar in its own layout. */
    public static class OldBaseScreen extends BaseActivity {
        /**
         * Holds the last event delivered through onEvent, so the test can see what the base
         * reported during creation.
         */
        MessageEvent received;

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            // The base's onCreate runs before this screen's content view exists, yet the title bar
            // is still found later, as the assertions show.
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            Toolbar bar = new Toolbar(this);
            // These ids must match what BaseActivity looks up: the test expects getTitleTextView
            // to show getTitleText and an action bar to be installed.
            bar.setId(R.id.tb_title);
            TextView title = new TextView(this);
            title.setId(R.id.tv_title);
            bar.addView(title);
            root.addView(bar);
            setContentView(root);
        }

        @Override
        protected CharSequence getTitleText() {
            return "Meeting rooms";
        }

        @Override
        public void onEvent(MessageEvent event) {
            received = event;
        }
    }

    /** A screen on the new base (common/newbase), as the Kotlin screens of soho_meeting and meeting are. */
    public static class NewBaseScreen extends com.velvara.common.newbase.BaseActivity {
        /**
         * Counts onRightBtnClick calls, so one click on tvRightBtn must raise it to exactly 1.
         */
        int rightClicks;
        MessageEvent received;

        @Override
        public int getLayoutResId() {
            // Borrows the toast layout because it contains R.id.content, which the test then finds
            // inside flBaseContent.
            return R.layout.toast_layout;
        }

        @Override
        public void initView() {
            setTitle("Company info");
        }

        @Override
        public void initListener() {
        }

        @Override
        public void initData() {
        }

        /**
         * Returning true lets the test click tvRightBtn and reach onRightBtnClick.
         */
        @Override
        public boolean showRightBtn() {
            return true;
        }

        @Override
        public void onRightBtnClick() {
            rightClicks++;
        }

        @Override
        protected boolean isRegisterEventBus() {
            return true;
        }

        @Override
        public void receiveEvent(@NonNull MessageEvent event) {
            received = event;
        }

        void toast(String message) {
            // This wrapper lets the test call showToastMessage from outside the subclass.
            showToastMessage(message);
        }
    }

    /** A page on BaseFragment, as the chat and meeting fragments are. */
    public static class Page extends BaseFragment {
        /**
         * Counts resumeInitData calls: one on the first resume and one each time the page is shown
         * again.
         */
        int loads;
        MessageEvent received;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare FrameLayout is enough, since only the lifecycle and helpers are tested, not
            // any content.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        protected void resumeInitData() {
            loads++;
        }

        @Override
        public void onEvent(MessageEvent event) {
            received = event;
        }
    }

    @Before
    public void setUp() {
        CommonApplication.getInstance().init(RuntimeEnvironment.getApplication());
        // Initialised before any screen is built; the false argument is passed as it stands.
        RouterManager.initRouter(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void oldBaseActivityShowsTitleBarLanguageToastAndExitLoginThenGoesBack() {
        // With this stored flag, the screen's resources resolve to Chinese, as the loading string
        // checked below shows.
        SPUtils.put(BaseActivity.IS_LANGUAGE_CHINESE, true);
        // Stored before the activity is built so the base reads it while the screen is being
        // created.
        SPUtils.put("isExitLogin", true);
        // setup() runs create, start, postCreate, resume and visible, so everything done on
        // creation has happened.
        OldBaseScreen screen = Robolectric.buildActivity(OldBaseScreen.class).setup().get();

        assertEquals("Meeting rooms", screen.getTitleTextView().getText().toString());
        assertNotNull(screen.getSupportActionBar());
        assertNull(screen.toolBar.getTitle()); // only the layout's title, not the app's label beside it
        assertEquals("加载中…", screen.getString(R.string.loading));
        // the stored exit-login flag is reported once and removed
        assertEquals(BaseActivity.EVENT_EXIT_LOGIN, screen.received.getCode());
        assertFalse(SPUtils.contains("isExitLogin"));

        screen.showToastMessage("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // The navigation icon acts as back: clicking it finishes the screen.
        navigationButton(screen.toolBar).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newBaseActivityShowsTitleBarLoadingDialogToastAndLanguageThenGoesBack() {
        // False leaves the resources in English, so the loading dialog below shows "Loading…".
        SPUtils.put("isLanguageChinese", false);
        ActivityController<NewBaseScreen> controller = Robolectric.buildActivity(NewBaseScreen.class).setup();
        NewBaseScreen screen = controller.get();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tbMain).getVisibility());
        assertEquals("Company info", ((TextView) screen.findViewById(R.id.tvMainTitle)).getText().toString());
        // the subclass layout sits in the base frame
        assertNotNull(((ViewGroup) screen.findViewById(R.id.flBaseContent)).findViewById(R.id.content));
        screen.findViewById(R.id.tvRightBtn).performClick();
        assertEquals(1, screen.rightClicks);

        // showDialog must create and show a RefreshDialog, which ShadowDialog reports as the
        // latest one.
        screen.showDialog();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof RefreshDialog && loading.isShowing());
        assertEquals("Loading…", ((TextView) loading.findViewById(R.id.tv_loading)).getText().toString());
        // Pausing dismisses the loading dialog, and the resume after it brings the screen back for
        // the toast and event checks.
        controller.pause();
        assertFalse(loading.isShowing());
        controller.resume();

        // The content comes first and the title second, as the title and content views checked
        // below show.
        screen.showCenterTitleToast("Saved", "Profile");
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("Profile", ((TextView) toast.findViewById(R.id.title)).getText().toString());
        assertEquals("Saved", ((TextView) toast.findViewById(R.id.content)).getText().toString());
        screen.toast("Done");
        assertEquals("Done", ShadowToast.getTextOfLatestToast());

        // The code is arbitrary; receiveEvent only stores what arrives, so the same code comes
        // back.
        EventBus.getDefault().post(new MessageEvent(4135));
        assertEquals(4135, screen.received.getCode());

        navigationButton(screen.findViewById(R.id.tbMain)).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void baseFragmentLoadsOnFirstResumeAndWhenShownAgainAndShowsLoadingDialogAndToast() {
        // A plain host is enough, and commitNow adds the page synchronously, so it is resumed and
        // has loaded once before the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(1, page.loads);
        // Hiding and then showing again counts as a second appearance, which raises loads to 2.
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(2, page.loads);

        // Delivered because BaseFragment registers the page with EventBus; the removal at the end
        // checks that it unregisters.
        EventBus.getDefault().post(new MessageEvent(4000));
        assertEquals(4000, page.received.getCode());

        // The dialog can be shown again after being dismissed, and mRefreshDialog is read directly
        // because the test is in the same package.
        page.showDialog();
        assertTrue(page.mRefreshDialog.isShowing());
        page.dismissDialog();
        assertFalse(page.mRefreshDialog.isShowing());
        page.showDialog();
        assertTrue(page.mRefreshDialog.isShowing());

        // With no title given, the toast hides its title view (GONE) and fills only the content.
        page.showCenterToast("Copied");
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("Copied", ((TextView) toast.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, toast.findViewById(R.id.title).getVisibility());

        // Removing the page with commitNow ends its EventBus registration before the check.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    /**
     * Returns the first ImageButton child, which is where Toolbar puts its navigation icon. If
     * none is found it throws an AssertionError so the test fails with a clear message, and a
     * non-ViewGroup argument fails at the cast.
     */
    private static View navigationButton(View toolbar) {
        ViewGroup bar = (ViewGroup) toolbar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button in the title bar");
    }
}

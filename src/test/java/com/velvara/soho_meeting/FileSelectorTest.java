/*
 * Checks the file picker at three levels: FileUtils' extension and folder-listing rules on a
 * temporary folder, the intent that FileSelector's builder starts for a result, and
 * FileSelectorActivity itself. The activity is built by Robolectric from that recorded intent and
 * driven by clicks on its ListView, over real files made under the external storage directory. The
 * two helpers at the bottom find the list and its rows, so a change to the layout or to how rows
 * are labelled shows up there first.
 */
package com.velvara.soho_meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvara.soho_meeting.bean.FileInfoBean;
import com.velvara.soho_meeting.fileselect.FileSelector;
import com.velvara.soho_meeting.fileselect.FileSelectorActivity;
import com.velvara.soho_meeting.fileselect.bean.EssFile;
import com.velvara.soho_meeting.fileselect.utils.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The meeting file upload's selector (CMD_R_4250): listing a folder and picking a file. */
@RunWith(RobolectricTestRunner.class)
public class FileSelectorTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so the listing sees only the
     * entries that the test creates.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Keeps the order, so a whole listing, order included, can be compared in one assertEquals.
     */
    private static List<String> names(List<EssFile> files) {
        List<String> names = new ArrayList<>();
        for (EssFile f : files) names.add(f.getName());
        return names;
    }

    /**
     * Fails at once if createNewFile returns false, for example when the name already exists,
     * rather than letting a later listing check fail for a less obvious reason.
     */
    private static void touch(File dir, String name) throws IOException {
        assertTrue(new File(dir, name).createNewFile());
    }

    @Test
    public void extensionIsTheTextAfterTheLastDot() {
        // Only the text after the last dot counts, and its case is kept: "report.final.PDF" gives
        // "PDF", not "final.PDF" or "pdf".
        assertEquals("PDF", FileUtils.getExtension("report.final.PDF"));
        assertEquals("", FileUtils.getExtension("notes"));
        // A dot as the first or last character yields no extension.
        assertEquals("", FileUtils.getExtension(".hidden"));
        assertEquals("", FileUtils.getExtension("trailing."));
    }

    @Test
    public void listingShowsFoldersFirstThenFilesOfTheWantedTypes() throws IOException {
        File root = tmp.getRoot();
        new File(root, "b-slides").mkdir();
        new File(root, "A-docs").mkdir();
        new File(root, ".cache").mkdir();
        touch(root, "plan.PPTX");
        touch(root, "agenda.pdf");
        touch(root, "song.mp3");
        touch(root, ".secret.pdf");

        // With the filters "pdf" and ".pptx", hidden entries are dropped and folders come before
        // files. Names sort without regard to case ("A-docs" before "b-slides"). Types match
        // whatever their case and with or without a leading dot. song.mp3 is left out because mp3
        // was not asked for.
        assertEquals(List.of("A-docs", "b-slides", "agenda.pdf", "plan.PPTX"),
                names(FileUtils.listFiles(root, "pdf", ".pptx")));
        // With no types given, every file type is kept, but hidden entries are still dropped.
        assertEquals(List.of("A-docs", "b-slides", "agenda.pdf", "plan.PPTX", "song.mp3"),
                names(FileUtils.listFiles(root)));
        // A folder that does not exist gives an empty list, not null.
        assertTrue(FileUtils.listFiles(new File(root, "missing")).isEmpty());
    }

    @Test
    public void selectorOpensFolderAndReturnsThePickedFileWithTheUploadRequest() throws IOException {
        File storage = Environment.getExternalStorageDirectory();
        File folder = new File(storage, "Meeting");
        // mkdirs returns false when the folder already exists, so an existing directory is
        // accepted too.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        touch(folder, "agenda.pdf");
        touch(folder, "photo.jpg");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only sMeetingId and nServerPMID of this request are checked later, inside the file info
        // extra.
        String request = "{\"sMeetingId\":\"m1\",\"nServerPMID\":\"7\",\"tFileFormat\":[\"pdf\"]}";
        // start only asks the host to start the selector for a result, so the selector must be
        // built separately from the recorded intent.
        FileSelector.from(host).isSingle().setMaxCount(1).setFileTypes("pdf").requestCode(1).start(request);

        // Robolectric records the start rather than running it, so the intent and request code are
        // read back from the host's shadow.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(1, started.requestCode);
        assertEquals(FileSelectorActivity.class.getName(), started.intent.getComponent().getClassName());

        ActivityController<FileSelectorActivity> controller =
                Robolectric.buildActivity(FileSelectorActivity.class, started.intent).setup();
        FileSelectorActivity selector = controller.get();
        ListView list = findList(selector);
        // Folder rows end in a slash, and the first listing must already contain Meeting.
        int meeting = indexOf(list, "Meeting/");
        list.performItemClick(list.getChildAt(meeting), meeting, meeting);
        // photo.jpg is filtered out by the pdf type, and no row leads back up, so the count is
        // exactly 1.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("agenda.pdf", list.getAdapter().getItem(0));
        // In single mode, one click on a file finishes the selector with RESULT_OK. The click
        // handler must cope with a null row view.
        list.performItemClick(null, 0, 0);

        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        Intent result = shadowOf(selector).getResultIntent();
        String path = new File(folder, "agenda.pdf").getAbsolutePath();
        // Both the plain path extra and the store path inside the file info must be the chosen
        // file's absolute path.
        assertEquals(path, result.getStringExtra(FileSelector.EXTRA_RESULT_PATH));
        // The file info extra is JSON, and parsing it into FileInfoBean shows that the request's
        // ids were carried across.
        FileInfoBean info = new Gson().fromJson(result.getStringExtra(FileSelector.EXTRA_RESULT_FILE_INFO), FileInfoBean.class);
        assertEquals("m1", info.getsMeetingId());
        assertEquals("7", info.getnServerPMID());
        assertEquals(path, info.getStorePath());
    }

    @Test
    public void backGoesUpAFolderThenCloses() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "Docs");
        assertTrue(folder.mkdirs() || folder.isDirectory());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty JSON request is enough to open the selector, and with no type filter, folders
        // still list.
        FileSelector.from(host).isSingle().requestCode(1).start("{}");
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        FileSelectorActivity selector = Robolectric.buildActivity(FileSelectorActivity.class, intent).setup().get();
        ListView list = findList(selector);
        int docs = indexOf(list, "Docs/");
        // Back must first return to the parent listing, which still contains Docs, instead of
        // closing.
        list.performItemClick(null, docs, docs);
        selector.onBackPressed();
        assertTrue(!selector.isFinishing());
        assertTrue(indexOf(findList(selector), "Docs/") >= 0);
        // At the starting folder, back closes with RESULT_CANCELED, so the caller gets no path.
        selector.onBackPressed();
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(selector).getResultCode());
    }

    private static ListView findList(FileSelectorActivity activity) {
        // Looks only at direct children of the inflated root inside the content frame, so a
        // ListView nested any deeper is not found.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ListView) return (ListView) root.getChildAt(i);
        }
        throw new AssertionError("no list");
    }

    /**
     * Matches the adapter's items by equals, which works only while getItem returns the row's
     * label string. Returns -1 when nothing matches.
     */
    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) return i;
        }
        return -1;
    }
}

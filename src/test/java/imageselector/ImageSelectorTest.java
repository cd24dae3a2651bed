/*
 * Tests drive the picture picker, its folder list and preview, the crop screen and the video
 * upload queue under Robolectric. Each test fills an in-memory content provider, registered under
 * the media store authority, with rows that point at real PNG files in a temporary folder. A
 * caller activity then starts the picker through ImageSelectorUtils.openPhoto, and the test builds
 * the picker from that started intent. It waits for the background load to fill the grid, lays the
 * grid out so cells exist, clicks them and reads the result intent. The static provider rows and
 * the upload queue singleton outlive a test, so each is reset.
 */
package imageselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvara.common.CommonApplication;
import com.velvara.meeting3d.R;

import imageselector.utils.ImageSelectorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The picture picker and the crop screen, as the chat and the 3D scene use them. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorTest {

    /**
     * A fresh folder for each test, deleted afterwards, so file names only need to be unique
     * within one test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's media store, holding the pictures a test puts in it. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. Each row is path, a
         * long ordering value, file name and MIME type, so index 3 is the type.
         */
        static final ArrayList<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Values fill the caller's projection by position, and MatrixCursor.addRow throws
            // unless a row has exactly as many values as the projection has columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            // An image URI path picks "image/" and a video path picks "video/"; "images" is
            // checked first. A null or other path gives "-", which no MIME type starts with, so
            // the cursor is empty.
            String kind = uri.getPath() == null ? "-" : uri.getPath().contains("images") ? "image/" : uri.getPath().contains("video") ? "video/" : "-";
            // Selection, arguments and sort are ignored, so matching rows come back in insertion
            // order.
            for (Object[] row : rows) if (String.valueOf(row[3]).startsWith(kind)) cursor.addRow(row);
            return cursor;
        }

        /**
         * Writes change nothing: insert gives null, delete and update report 0 rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        CommonApplication.getInstance().init(RuntimeEnvironment.getApplication());
        // The list is static, so rows from an earlier test would otherwise still be returned.
        FakeMediaStore.rows.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Granted up front so the picker's permission checks pass without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Writes a solid red w×h PNG, so each row's path decodes as a real picture. newFile throws if
     * the name already exists in tmp.
     */
    private File picture(String name, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Polls up to 200 times at 20 ms, about 4 s, idling the main looper each pass so work posted
     * from background threads runs. It fails with "timed out" if the condition never holds.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void singlePickReturnsThePictureToTheCaller() throws Exception {
        File older = picture("older.png", 40, 30);
        File newer = picture("newer.png", 40, 30);
        // The second value orders the rows: newer.png has 200, above older.png's 100.
        FakeMediaStore.rows.add(new Object[]{older.getPath(), 100L, "older.png", "image/png"});
        FakeMediaStore.rows.add(new Object[]{newer.getPath(), 200L, "newer.png", "image/png"});

        // The landscape chat asks for one picture.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelectorUtils.openPhoto(caller, 10002, true, 1, false);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(10002, started.requestCode);

        // Built from the started intent so the picker receives the extras openPhoto set.
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, started.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv_image_select);
        // Waits until both rows are loaded before touching cells.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Newest first: the first cell is newer.png.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The chosen paths come back as a string list under "select_result".
        ArrayList<String> result = shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result");
        assertEquals(1, result.size());
        assertEquals(newer.getPath(), result.get(0));
    }

    /**
     * Must be rerun after each folder switch, since cells for the new data exist only after
     * layout.
     */
    private static void layOut(RecyclerView grid) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
    }

    @Test
    public void severalFromAFolderUpToTheLimitPreviewedAndReturned() throws Exception {
        File a1 = picture("a1.png", 40, 30), b1 = picture("b1.png", 40, 30), b2 = picture("b2.png", 40, 30);
        File a = tmp.newFolder("a"), b = tmp.newFolder("b");
        for (File f : new File[] {a1, b1, b2}) {
            File to = new File(f.getName().startsWith("a") ? a : b, f.getName());
            // Moving the files into folders a and b gives them the parent folders the picker
            // groups by. The rename is asserted so rows never point at missing files.
            assertTrue(f.renameTo(to));
            // Ordering values: a1 gets 300, b1 200 and b2 100.
            FakeMediaStore.rows.add(new Object[]{to.getPath(), f.getName().equals("a1.png") ? 300L : f.getName().equals("b1.png") ? 200L : 100L, f.getName(), "image/png"});
        }

        // The portrait chat asks for up to two pictures.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelectorUtils.openPhoto(caller, 7, 2);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        PortraitImageSelectorActivity picker = Robolectric.buildActivity(PortraitImageSelectorActivity.class, started.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv_image_select);
        // All three pictures show before any folder is chosen.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);

        // The folders, newest first under "all"; folder b shows its two.
        picker.findViewById(R.id.tv_indicator).performClick();
        android.widget.ListView folders = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first entry counts all pictures; the folder entries read "name (count)", so a holds
        // 1 and b holds 2.
        assertEquals(picker.getString(R.string.selector_all_folders, 3), folders.getAdapter().getItem(0));
        assertEquals("a (1)", folders.getAdapter().getItem(1));
        assertEquals("b (2)", folders.getAdapter().getItem(2));
        // Item 2 is folder b.
        folders.performItemClick(null, 2, 2);
        // Idles so the work posted by the folder switch runs before the grid is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("b", ((TextView) picker.findViewById(R.id.tv_indicator)).getText().toString());
        assertEquals(2, grid.getAdapter().getItemCount());
        layOut(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Selecting both pictures of b reaches the limit of 2.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Back to all: a third is refused at the limit.
        picker.findViewById(R.id.tv_indicator).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        layOut(grid);
        // Cell 0 under all is a1, the highest at 300. As a third pick it is refused with the
        // max-count toast, and the confirm label stays at 2 of 2.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(picker.getString(R.string.selector_max_tips, 2), ShadowToast.getTextOfLatestToast());
        assertEquals(picker.getString(R.string.selector_confirm_count, 2, 2), ((TextView) picker.findViewById(R.id.btn_confirm)).getText().toString());

        // The preview of the two: b1 is taken out there, and its confirm returns the rest.
        picker.findViewById(R.id.btn_image_select_preview).performClick();
        // The preview is started for a result, so its intent is read from the picker's shadow.
        ShadowActivity.IntentForResult preview = shadowOf(picker).getNextStartedActivityForResult();
        PortraitPreviewActivity screen = Robolectric.buildActivity(PortraitPreviewActivity.class, preview.intent).setup().get();
        // "1/2": the first of the two selected pictures is shown.
        assertEquals("1/2", ((TextView) screen.findViewById(R.id.tv_indicator)).getText().toString());
        screen.findViewById(R.id.cb_image_preview_select).performClick();
        screen.findViewById(R.id.btn_confirm).performClick();
        // Robolectric does not pass results between separately built activities, so the preview's
        // result is handed to the picker by hand.
        shadowOf(picker).receiveResult(preview.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Only b2 remains after b1 was unchecked in the preview.
        assertEquals(java.util.List.of(new File(b, "b2.png").getPath()), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void cropWritesTheChosenAspect() throws Exception {
        // A 2:1 source picture, 400×200.
        File source = picture("wide.png", 400, 200);
        File outDir = tmp.newFolder("media");
        // The picker the crop screen closes when done.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ImageSelectorActivity.class);
        pick.putExtra("is_single", true);
        Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup();
        // The crop screen needs a live picker to close, and creating the picker sets this static
        // field.
        assertNotNull(ImageSelectorActivity.instance);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyUCropActivity.class);
        intent.setData(Uri.fromFile(source));
        intent.putExtra("FromCamera", false);
        // Equal values ask for a square, the aspect the final asserts check.
        intent.putExtra("mSourceWidth", 100);
        intent.putExtra("mSourceHeight", 100);
        intent.putExtra("outputPath", outDir.getPath());
        intent.putExtra("sFileName", "head.jpg");
        // visible() attaches the window so the crop views get a size before the click.
        MyUCropActivity crop = Robolectric.buildActivity(MyUCropActivity.class, intent).setup().visible().get();

        crop.findViewById(R.id.clip).performClick();
        waitFor(crop::isFinishing);
        // A failed crop would show a toast, so no toast text means the save succeeded.
        assertNull("no failure toast", ShadowToast.getTextOfLatestToast());

        File out = new File(outDir, "head.jpg");
        assertTrue(out.isFile());
        Bitmap cropped;
        try (java.io.InputStream in = new java.io.FileInputStream(out)) {
            cropped = BitmapFactory.decodeStream(in);
        }
        // A square out of a 2:1 picture: its full height.
        assertEquals(cropped.getWidth(), cropped.getHeight());
        // The largest square in a 400×200 picture has the full 200-pixel height, so the output is
        // 200×200.
        assertEquals(200, cropped.getHeight());
    }

    @Test
    public void cancellingAWaitingVideoFreesItsOwnMd5() {
        UploadVideoQueue queue = UploadVideoQueue.getInstance();
        // The queue is a shared singleton, so it is emptied before the test and again at the end.
        queue.cancelAll();
        // The bean's last argument, A, marks the upload in progress, and its md5 stays first in
        // the list.
        queue.videoInfoBean = new VideoInfoBean("1", "/x/a.mp4", "a.mp4", "sig", "A"); // A is being uploaded, B waits
        queue.getMd5List().addAll(java.util.Arrays.asList("A", "B"));
        com.velvara.common.bean.MessageEvent cancel = new com.velvara.common.bean.MessageEvent(com.velvara.constants.CmdType.CMD_R_4039.CODE);
        // The cancel event carries the md5 of the waiting video to drop.
        cancel.setData("B");
        queue.onEvent(cancel);
        // Only B is removed, while A, still uploading, keeps its entry.
        assertEquals(java.util.Arrays.asList("A"), queue.getMd5List());
        queue.cancelAll();
        // Clears the current upload so later tests start with an idle queue.
        queue.videoInfoBean = null;
    }
}

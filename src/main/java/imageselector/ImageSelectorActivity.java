/*
 * Picks pictures (and, for the 3D scene, videos) from the device's MediaStore in a grid.
 *
 * Through ImageSelectorUtils (chat, PhotoActivity) it returns RESULT_OK with the picked paths as
 * an ArrayList<String> in extra "select_result": single mode ("is_single") returns the first
 * picture tapped; multiple mode toggles pictures, up to "max_select_count" (0 = no limit), and the
 * confirm button (or PreviewActivity's) returns them. A tap on the title lists the folders the
 * media lie in (newest first, with "all" on top) and shows only the chosen folder's.
 *
 * Started by the 3D scene (ActivityPlayer.UsePhotoCrop, extras "sFileName", "sType", "iWidth",
 * "iHeight", "iFlag") it lists pictures and videos and hands the pick on: a video to
 * VideoPreviewActivity (upload), a picture with sType "2" to MyUCropActivity (crop to
 * iWidth:iHeight), any other picture is written upright as JPEG to
 * <saveBase><package>/media/<sFileName> and native code is told with CMD_S_300. Those screens close
 * this one through the static instance.
 */
package imageselector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.LogUtils;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.R;
import com.velvara.meeting3d.iclip.BitmapUtils;
import com.velvara.meeting3d.nativecaller.NativeCaller;

import imageselector.constant.Constants;
import imageselector.entry.Image;
import imageselector.utils.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Grid, folder filter and selection all read the instance lists below, so any change to one of
 * them must be followed by an adapter refresh and updateButtons, or the cells and the button
 * labels fall out of step.
 */
public class ImageSelectorActivity extends AppCompatActivity {

    /**
     * Key under which confirm puts the picked paths in the result Intent; callers read the
     * ArrayList<String> back by this name.
     */
    public static final String SELECT_RESULT = "select_result";
    /**
     * onRequestPermissionsResult ignores any result that does not carry this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x11;

    /**
     * The picker on screen; VideoPreviewActivity and MyUCropActivity close it when their work is
     * done.
     */
    public static ImageSelectorActivity instance = null;

    /**
     * Read from the IS_SINGLE extra; in single mode the first tap returns at once, with no confirm
     * step.
     */
    private boolean isSingle;
    /**
     * 0 or less means no limit: onItemClick compares only when mMaxCount > 0, and updateButtons
     * then uses the label without a maximum.
     */
    private int mMaxCount;
    /**
     * Within this class it is only passed on to the preview screens; whether the 3D path runs is
     * decided by sFullName being set.
     */
    private boolean is3DScenes;
    /**
     * Set when the 3D scene started this screen: the name (under <package>/media/) the native
     * side waits for.
     */
    private String sFullName;
    /**
     * "2" sends a picked picture to cropping; any other value, null included, saves it directly.
     */
    private String sType;
    /**
     * Passed to MyUCropActivity as source width and height; 0 when the extra is absent.
     */
    private int iWidth;
    private int iHeight;

    /**
     * Everything found; mImages is the part in the folder shown (mFolder, null for all).
     */
    private final ArrayList<Image> mAllImages = new ArrayList<>();
    /**
     * Parent directory path as File.getParent gives it; loadMedia reapplies it, so a reload keeps
     * the folder the user chose.
     */
    private String mFolder;
    /**
     * What the adapter shows; adapter positions index into this list.
     */
    private final ArrayList<Image> mImages = new ArrayList<>();
    /**
     * Picks in tap order, so confirm returns paths in that order; the preview screen is given this
     * same list and edits it.
     */
    private final ArrayList<Image> mSelectImages = new ArrayList<>();
    private ImageAdapter mAdapter;
    private TextView mConfirm;
    private TextView mPreview;
    private TextView mEmpty;
    /**
     * Shows the chosen folder's name or the general title, and opens the folder chooser on tap.
     */
    private TextView mIndicator;

    /**
     * Starts the picker for a result under requestCode.
     */
    public static void openActivity(Activity activity, int requestCode, boolean isSingle, int maxSelectCount, boolean is3DScenes, boolean isTakePhoto) {
        // No sFileName extra is set here, so a picker opened this way never takes the 3D path,
        // whatever is3DScenes says.
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(Constants.MAX_SELECT_COUNT, maxSelectCount);
        intent.putExtra(Constants.IS_SINGLE, isSingle);
        intent.putExtra(Constants.IS_3D_SCENES, is3DScenes);
        intent.putExtra(Constants.IS_TAKE_PHOTO, isTakePhoto);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // 判断使用哪种语言: 1 is English, as in PhotoActivity.
        if (intent.getIntExtra("iFlag", 0) == 1) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            Configuration config = getResources().getConfiguration();
            config.setLocale(Locale.ENGLISH);
            getResources().updateConfiguration(config, dm);
        }
        // super.onCreate comes after the locale change so the layout and strings inflated from
        // here on use it.
        super.onCreate(savedInstanceState);
        if (intent.getBooleanExtra("isLandscape", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        setContentView(R.layout.activity_image_selector);
        // Set after the layout is in place; onDestroy clears it only if it still points here, so
        // closing an older picker does not clear a newer one.
        instance = this;

        isSingle = intent.getBooleanExtra(Constants.IS_SINGLE, false);
        mMaxCount = intent.getIntExtra(Constants.MAX_SELECT_COUNT, 0);
        is3DScenes = intent.getBooleanExtra(Constants.IS_3D_SCENES, false);
        // Any non-null value switches the whole screen to 3D mode (isFrom3DScene).
        sFullName = intent.getStringExtra("sFileName");
        sType = intent.getStringExtra("sType");
        iWidth = intent.getIntExtra("iWidth", 0);
        iHeight = intent.getIntExtra("iHeight", 0);

        mConfirm = findViewById(R.id.btn_confirm);
        mPreview = findViewById(R.id.btn_image_select_preview);
        mEmpty = findViewById(R.id.tv_image_select_empty);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        mConfirm.setOnClickListener(v -> confirm());
        mPreview.setOnClickListener(v -> {
            if (!mSelectImages.isEmpty()) {
                openPreview(new ArrayList<>(mSelectImages), 0);
            }
        });
        // In single and 3D modes a tap ends the choice, so the confirm and preview buttons are
        // hidden.
        boolean multiple = !isSingle && !isFrom3DScene();
        mConfirm.setVisibility(multiple ? View.VISIBLE : View.GONE);
        mPreview.setVisibility(multiple ? View.VISIBLE : View.GONE);
        mIndicator = findViewById(R.id.tv_indicator);
        mIndicator.setText(withVideos() ? R.string.selector_title_media : R.string.selector_title_image);
        mIndicator.setOnClickListener(v -> chooseFolder());

        RecyclerView recyclerView = findViewById(R.id.rv_image_select);
        // Six columns in landscape, four in portrait; the adapter divides the screen width by it,
        // so a 1080-pixel portrait screen gives 270-pixel square cells.
        int span = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 6 : 4;
        recyclerView.setLayoutManager(new GridLayoutManager(this, span));
        mAdapter = new ImageAdapter(span);
        recyclerView.setAdapter(mAdapter);
        // Run before any media arrive so the confirm button starts disabled with a count of 0.
        updateButtons();

        // Loading starts at once if everything is granted, otherwise only after the permission
        // dialog answers.
        String[] permissions = neededPermissions();
        if (hasPermissions(permissions)) {
            loadMedia();
        } else {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guard against clearing a newer picker's reference.
        if (instance == this) {
            instance = null;
        }
    }

    private boolean isFrom3DScene() {
        // Any non-null sFileName extra counts as the 3D scene.
        return sFullName != null;
    }

    /**
     * Videos are offered only to the 3D scene, which can upload them (VideoPreviewActivity).
     */
    private boolean withVideos() {
        return isFrom3DScene();
    }

    private String[] neededPermissions() {
        // From API 33 reading media needs the per-type permissions instead of
        // READ_EXTERNAL_STORAGE; the video one is asked for only when videos are listed.
        if (Build.VERSION.SDK_INT >= 33) {
            return withVideos()
                    ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                    : new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private boolean hasPermissions(String[] permissions) {
        // One missing permission is enough to return false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // Rechecks through checkSelfPermission rather than grantResults; if anything is still
        // missing the screen shows a toast and closes without setting a result, so the caller gets
        // RESULT_CANCELED.
        if (hasPermissions(permissions)) {
            loadMedia();
        } else {
            Toast.makeText(this, R.string.selector_no_permission, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Reads the pictures (and videos) off the main thread, newest first, keeping only files that
     * exist.
     */
    private void loadMedia() {
        // Runs off the main thread because each row also costs a File.exists check; only the UI
        // update goes back to the main thread.
        new Thread(() -> {
            ArrayList<Image> found = new ArrayList<>();
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, found);
            if (withVideos()) {
                query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, found);
            }
            // Pictures and videos come from two separate queries, so they are merged here by
            // getTime, largest first: a picture at 200, a video at 150 and a picture at 100 end up
            // in that order.
            Collections.sort(found, (a, b) -> Long.compare(b.getTime(), a.getTime()));
            runOnUiThread(() -> {
                // The user may have left while loading; the results are then dropped.
                if (isFinishing()) {
                    return;
                }
                mAllImages.clear();
                mAllImages.addAll(found);
                // Reapplies the current folder (null on first load) so the grid shows the new data
                // under the same filter.
                showFolder(mFolder);
            });
        }, "image-selector-load").start();
    }

    private static String folderOf(Image image) {
        // Items in the same directory share a folder; the full parent path, not just its name, is
        // the key.
        return new File(image.getPath()).getParent();
    }

    private void showFolder(String folder) {
        mFolder = folder;
        mImages.clear();
        for (Image image : mAllImages) {
            // A null folder keeps every item.
            if (folder == null || folder.equals(folderOf(image))) {
                mImages.add(image);
            }
        }
        // The whole list was rebuilt, so every cell is redrawn.
        mAdapter.notifyDataSetChanged();
        mEmpty.setVisibility(mImages.isEmpty() ? View.VISIBLE : View.GONE);
        if (folder == null) {
            mIndicator.setText(withVideos() ? R.string.selector_title_media : R.string.selector_title_image);
        } else {
            // Only the last path segment is shown; two folders with the same name in different
            // places look alike but are still filtered by full path.
            mIndicator.setText(new File(folder).getName());
        }
    }

    /**
     * Lists "all" and each folder with its count; the choice fills the grid.
     */
    private void chooseFolder() {
        ArrayList<String> folders = new ArrayList<>();
        ArrayList<Integer> counts = new ArrayList<>();
        // Walks mAllImages in its newest-first order, so folders are listed by their newest item:
        // Camera, Download, Camera gives Camera (2), then Download (1).
        for (Image image : mAllImages) {
            int i = folders.indexOf(folderOf(image));
            if (i < 0) {
                folders.add(folderOf(image));
                counts.add(1);
            } else {
                counts.set(i, counts.get(i) + 1);
            }
        }
        String[] names = new String[folders.size() + 1];
        // Entry 0 is "all", which is why the click handler maps which to folders.get(which - 1).
        names[0] = getString(R.string.selector_all_folders, mAllImages.size());
        for (int i = 0; i < folders.size(); i++) {
            names[i + 1] = new File(folders.get(i)).getName() + " (" + counts.get(i) + ")";
        }
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> showFolder(which == 0 ? null : folders.get(which - 1)))
                .show();
    }

    @SuppressWarnings("deprecation")
    private void query(Uri uri, ArrayList<Image> into) {
        // The order fixes the cursor indexes read below: 0 path, 1 date added, 2 display name, 3
        // MIME type.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file is gone, never reach the grid.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                into.add(new Image(path, cursor.getLong(1), cursor.getString(2), cursor.getString(3)));
            }
        } catch (RuntimeException e) {
            // A failed query (SecurityException is a RuntimeException) is logged; items added
            // before the failure stay in the list.
            LogUtils.e("媒体库查询失败:" + e.getMessage());
        }
    }

    private void onItemClick(int position) {
        // position comes from getAdapterPosition at tap time, so it indexes the list as it is now.
        Image image = mImages.get(position);
        if (isFrom3DScene()) {
            pickFor3DScene(image);
            return;
        }
        // The selection is replaced by this single item and returned straight away.
        if (isSingle) {
            mSelectImages.clear();
            mSelectImages.add(image);
            confirm();
            return;
        }
        // A second tap unpicks; a new pick past the limit only shows the tip: with a limit of 3
        // and 3 picked, a fourth item is refused, while tapping one of the three drops the count
        // to 2.
        if (mSelectImages.contains(image)) {
            mSelectImages.remove(image);
        } else if (mMaxCount > 0 && mSelectImages.size() >= mMaxCount) {
            Toast.makeText(this, getString(R.string.selector_max_tips, mMaxCount), Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelectImages.add(image);
        }
        // Only the tapped cell's mark changes, so only it is redrawn.
        mAdapter.notifyItemChanged(position);
        updateButtons();
    }

    private void updateButtons() {
        int count = mSelectImages.size();
        mConfirm.setEnabled(count > 0);
        mPreview.setEnabled(count > 0);
        // With a limit the label carries count and maximum (e.g. 2 of 9), otherwise the count
        // alone.
        mConfirm.setText(mMaxCount > 0
                ? getString(R.string.selector_confirm_count, count, mMaxCount)
                : getString(R.string.selector_confirm_count_no_max, count));
    }

    /**
     * Returns the picked paths to the caller and closes.
     */
    private void confirm() {
        // Nothing picked means no result and the screen stays open.
        if (mSelectImages.isEmpty()) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Image image : mSelectImages) {
            paths.add(image.getPath());
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(SELECT_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private void openPreview(ArrayList<Image> images, int position) {
        // The portrait subclass gets the portrait preview; both receive the live selection list
        // and the same limits.
        if (this instanceof PortraitImageSelectorActivity) {
            PortraitPreviewActivity.openActivity(this, images, mSelectImages, isSingle, mMaxCount, position, is3DScenes);
        } else {
            PreviewActivity.openActivity(this, images, mSelectImages, isSingle, mMaxCount, position, is3DScenes);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.RESULT_CODE) {
            // PreviewActivity edits mSelectImages itself (the shared list); confirm there means
            // confirm here.
            if (data != null && data.getBooleanExtra(Constants.IS_CONFIRM, false)) {
                confirm();
            } else {
                // Coming back without confirming, picks may have changed in the preview, so every
                // mark and the counts are redrawn.
                mAdapter.notifyDataSetChanged();
                updateButtons();
            }
        }
    }

    // ----------------------------3D scene begin----------------------------

    private void pickFor3DScene(Image image) {
        // Videos go to the preview screen; this one stays open and sets no result.
        if (image.isVideo()) {
            Intent intent = new Intent(this, VideoPreviewActivity.class);
            intent.putExtra("videoPath", image.getPath());
            startActivity(intent);
            return;
        }
        // Splits sFullName at its last slash: "a/b/c.jpg" gives file "c.jpg" in
        // <base><package>/media/a/b, while "c.jpg" or "/c.jpg" gives an empty subpath, so the file
        // lands directly under media/.
        int split = sFullName.lastIndexOf("/");
        String fileName = sFullName.substring(split + 1);
        String filePath = split > 0 ? sFullName.substring(0, split) : "";
        String resultPath = FileUtils.getSaveBasePath() + getPackageName() + "/media/" + filePath;
        // Cropping saves to the same folder and name a direct save would use, with the crop ratio
        // from iWidth:iHeight.
        if ("2".equals(sType)) {
            Intent iCrop = new Intent(this, MyUCropActivity.class);
            iCrop.setData(Uri.fromFile(new File(image.getPath())));
            iCrop.putExtra("FromCamera", false);
            iCrop.putExtra("iEventId", 13);
            iCrop.putExtra("mSourceWidth", iWidth);
            iCrop.putExtra("mSourceHeight", iHeight);
            iCrop.putExtra("outputPath", resultPath);
            iCrop.putExtra("sFileName", fileName);
            startActivityForResult(iCrop, 0);
            return;
        }
        Bitmap bitmap = BitmapUtils.createClippedBitmap(image.getPath());
        String saved = ImageUtil.saveImage(bitmap, resultPath, fileName);
        // An empty path from saveImage means the write failed; the screen stays so another picture
        // can be chosen.
        if (saved.isEmpty()) {
            Toast.makeText(this, R.string.msg_could_not_save_photo, Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtils.v("相册选择图片:" + saved);
        // Sent only after the file is written, so native code finds it when it reacts.
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_300.CODE, "");
        finish();
        // Closes with no exit animation.
        overridePendingTransition(0, 0);
    }

    // ----------------------------3D scene end----------------------------

    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
        /**
         * Column count fixed at creation; used only to size the square cells.
         */
        private final int span;

        ImageAdapter(int span) {
            this.span = span;
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final ImageView mark;
            final TextView video;

            Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_image_select_item);
                mark = itemView.findViewById(R.id.iv_image_select_mark);
                video = itemView.findViewById(R.id.tv_image_select_video);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_selector, parent, false);
            // Square cells: the screen width shared by the columns.
            int side = getResources().getDisplayMetrics().widthPixels / span;
            view.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Image image = mImages.get(position);
            // Glide is tied to this activity, so loads stop when it goes away; the file is loaded
            // by path, pictures and videos alike.
            Glide.with(ImageSelectorActivity.this)
                    .setDefaultRequestOptions(new RequestOptions().centerCrop())
                    .load(Uri.fromFile(new File(image.getPath())))
                    .into(holder.image);
            // Marks video items so they can be told apart in the mixed 3D list.
            holder.video.setVisibility(image.isVideo() ? View.VISIBLE : View.GONE);
            boolean multiple = !isSingle && !isFrom3DScene();
            holder.mark.setVisibility(multiple ? View.VISIBLE : View.GONE);
            // Holders are reused, so the selected state and the checkbox icon are set on every
            // bind, never left from a previous item.
            holder.mark.setSelected(mSelectImages.contains(image));
            holder.mark.setImageResource(mSelectImages.contains(image)
                    ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            // The position is read when clicked, not captured at bind time, so it stays right
            // after the list changes.
            holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }
    }
}

/*
 * Shows one image in a zoomable PhotoView, configured by routing extras, and lets the user copy a
 * local image file into the device's DCIM/Camera folder. onCreate picks the image source and the
 * menu flags pick which action bar menu appears. The "more" item and a long press open a bottom
 * save popup, which may ask for storage permission and then runs saveFiles. saveFiles copies on an
 * IO thread, asks the media scanner to index the copy, and shows a toast on the main thread. A tap
 * on the image or the navigation icon closes the screen.
 */
package com.velvara.chat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.velvara.chat.R;
import com.velvara.chat.R2;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.dialog.RefreshDialog;
import com.velvara.common.popup.CommonPopupWindow;
import com.velvara.common.utils.DialogUtils;
import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.PopupUtils;
import com.velvara.common.utils.RxPermissionsUtils;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * className: com.velvara.chat.activity.ImageBrowserActivity
 * description: 图片预览类
 */

@Route(name = "图片预览", path = "/chat/imageBrowser")
public class ImageBrowserActivity extends BaseActivity {

    @BindView(R2.id.pv_img)
    PhotoView photoView;

    /**
     * These fields are filled from intent extras of the same names by the injector; the two
     * booleans stay false when their extra is absent.
     */
    @Autowired
    String url;
    @Autowired
    String title;
    @Autowired
    boolean isMenu;
    @Autowired
    String filePath;
    @Autowired
    boolean isUpload;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);
        setSwipeBackEnable(false);
        // Gives the view the shared-element name "picture", so a caller animating into this screen
        // has to use the same name.
        ViewCompat.setTransitionName(photoView, "picture");
        mTitleTextView.setText(title);
        // A local filePath takes precedence over url: with both set, the local file is shown. With
        // neither set, a bundled default picture is used.
        if (!TextUtils.isEmpty(filePath)) {
            Glide.with(this).load(filePath).into(photoView);
        } else if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(photoView);
        } else {
            photoView.setImageResource(R.mipmap.sigin_default_pic);
        }
    }

    @Override
    protected int getNavigationIcon() {
        return R.mipmap.icon_image_close;
    }

    @Override
    protected void onClickNavigationIcon() {
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // isMenu wins over isUpload: with both true, only the "more" menu appears. Returning true
        // with neither flag shows no items.
        if (isMenu) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_browser_more, menu);
        } else if (isUpload) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_browser_re_upload, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.navigation_more) {
            // Saving copies from filePath, so an image shown only from url never offers the save
            // popup.
            if (!TextUtils.isEmpty(filePath)) {
                showSavePopWindow();
            }
        } else if (item.getItemId() == R.id.navigation_re_upload) {
            // RESULT_OK with no data is the only signal the caller gets that the user chose
            // re-upload.
            setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnLongClick(R2.id.pv_img)
    public boolean onLongClick(View view) {
        // Saving needs a local filePath, so a long press on a url-only image does nothing.
        if (view.getId() == R.id.pv_img) {
            if (!TextUtils.isEmpty(filePath)) {
                showSavePopWindow();
            }
        }
        return false;
    }

    @OnClick(R2.id.pv_img)
    public void onClickView(View view) {
        if (view.getId() == R.id.pv_img) {
            onClickNavigationIcon();
        }
    }

    private void showSavePopWindow() {
        View popSaveFile = LayoutInflater.from(this).inflate(R.layout.pop_save_file, null);
        CommonPopupWindow saveFilePopWindow =  PopupUtils.showBottomPopupWindowHeight(this, popSaveFile);
        TextView tv_tips = popSaveFile.findViewById(R.id.tv_tips);
        tv_tips.setText(R.string.pop_save_picture_tips);
        popSaveFile.findViewById(R.id.tv_save_file).setOnClickListener(view -> {
            // Storage permission is requested only on API 23 through 29. Below 23 permissions are
            // granted at install, and above 29 saveFiles runs without asking.
            if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                RxPermissionsUtils.getInstance().requestPermission(this, new RxPermissionsUtils.OnDoCallback() {
                    @Override
                    public void onDo() {
                        saveFiles();
                    }

                    @Override
                    public void cancelPop() {

                    }
                }, RxPermissionsUtils.STORAGE_GROUP);
            } else {
                saveFiles();
            }
            // The popup closes right after the tap, whether or not the permission request has
            // finished.
            PopupUtils.closePopWindow(saveFilePopWindow);
        });
        popSaveFile.findViewById(R.id.tv_cancel).setOnClickListener(view -> PopupUtils.closePopWindow(saveFilePopWindow));
    }

    /**
     * Shows a progress dialog first; every subscriber callback closes it, so it is dismissed on
     * success, failure or error.
     */
    final void saveFiles() {
        RefreshDialog mDialog = DialogUtils.showRefreshDialog(this,
                getString(R.string.dialog_save_file_ing));
        Observable.<Boolean>create(subscriber -> {
            // The copy is named after title, so with title "a.jpg" it lands at <external
            // storage>/DCIM/Camera/a.jpg.
            String mFilePath = Environment.getExternalStorageDirectory()
                    + File.separator + Environment.DIRECTORY_DCIM
                    + File.separator + "Camera"
                    + File.separator + title;
            boolean result = FileUtils.copyFile(filePath, mFilePath);
            if (result) {
                // The scan broadcast is sent only after a successful copy, so the gallery indexes
                // the new file and never a failed one.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(mFilePath));
                intent.setData(uri);
                sendBroadcast(intent);
            }
            // Only onNext is emitted here; the dialog is closed and the toast chosen from this
            // result.
            subscriber.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        DialogUtils.closeDialog(mDialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception during the copy ends here, closing the dialog without a
                        // toast.
                        DialogUtils.closeDialog(mDialog);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        DialogUtils.closeDialog(mDialog);
                        if (aBoolean) {
                            showToastMessage(R.string.pop_save_file_suc);
                        } else {
                            showToastMessage(R.string.pop_save_file_err);
                        }
                    }
                });

    }
}

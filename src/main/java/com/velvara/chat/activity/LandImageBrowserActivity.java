/*
 * Shows a single image full-screen over a transparent window, using the routed extras url, title,
 * filePath, isMenu and isUpload, which are filled in before onCreate reads them. A local filePath
 * takes priority over url for loading, and only a non-empty filePath enables saving. The "more"
 * menu item or a long press opens a bottom popup, whose save button requests storage permission
 * and then copies the file into the camera folder on an IO thread, reporting the outcome by toast.
 * The re-upload item instead finishes with RESULT_OK for the caller, and a tap on the image closes
 * the browser.
 */
package com.velvara.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.velvara.common.utils.ScreenUtils;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 横屏图片浏览器
 *
 */
@Route(path = "/chat/landImageBrowser", name = "横屏图片浏览器")
public class LandImageBrowserActivity extends BaseActivity {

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

    @BindView(R2.id.pv_img)
    PhotoView photoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        isSetOrientation = false;
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);
        //禁止滑动返回
        setSwipeBackEnable(false);
        mTitleTextView.setText(title);

        // Source order is a non-empty filePath, else a non-empty url, else the default
        // placeholder; for example, an empty filePath with a url set loads the url.
        if (!TextUtils.isEmpty(filePath)) {
            Glide.with(this).load(filePath).into(photoView);
        } else if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(photoView);
        } else {
            photoView.setImageResource(R.mipmap.sigin_default_pic);
        }

        //透明背景并铺满窗口
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void finish() {
        super.finish();
        //取消动画
        overridePendingTransition(0,0);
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
        // isMenu takes precedence, so when both flags are true only the "more" menu is inflated,
        // and with neither flag the bar gets no items.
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
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.navigation_more) {
            // The "more" item does nothing without a local filePath, since saving copies from that
            // path.
            if (!TextUtils.isEmpty(filePath)) {
                showSavePopWindow();
            }
        } else if (item.getItemId() == R.id.navigation_re_upload) {
            // Re-upload returns RESULT_OK with no data to the caller and closes the browser.
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnLongClick(R2.id.pv_img)
    public boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed by this handler.
        if (view.getId() == R.id.pv_img && !TextUtils.isEmpty(filePath)) {
            showSavePopWindow();
        }
        return false;
    }

    @OnClick(R2.id.pv_img)
    public void onClickView(View view) {
        if (view.getId() == R.id.pv_img) {
            // A single tap on the image closes the browser the same way as the navigation icon,
            // through onBackPressed.
            onClickNavigationIcon();
        }
    }

    /**
     * 显示保存的pop窗口
     */
    private void showSavePopWindow() {
        View popSaveFile = LayoutInflater.from(this).inflate(R.layout.pop_save_file, null);
        // The popup content is fixed at 400dp, converted to pixels for the screen density, and
        // centred horizontally.
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ScreenUtils.dp2px(this, 400), ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.gravity = Gravity.CENTER_HORIZONTAL;
        popSaveFile.findViewById(R.id.pop_layout).setLayoutParams(linearLayout);
        CommonPopupWindow saveFilePopWindow = PopupUtils.showBottomPopupWindowHeight(this, popSaveFile);
        ((TextView) popSaveFile.findViewById(R.id.tv_tips)).setText(R.string.pop_save_picture_tips);
        popSaveFile.findViewById(R.id.tv_save_file).setOnClickListener(view -> {
            // Saving starts only through onDo once the storage permission group is granted. The
            // cancelPop callback is empty, and the popup is closed right after the request is
            // made.
            RxPermissionsUtils.getInstance().requestPermission(this, new RxPermissionsUtils.OnDoCallback() {

                @Override
                public void onDo() {
                    saveFiles();
                }

                @Override
                public void cancelPop() {

                }
            }, RxPermissionsUtils.STORAGE_GROUP);
            PopupUtils.closePopWindow(saveFilePopWindow);
        });
        popSaveFile.findViewById(R.id.tv_cancel).setOnClickListener(view -> PopupUtils.closePopWindow(saveFilePopWindow));
    }

    /**
    * 保存文件
    * */
    final void saveFiles() {
        // The progress dialog is shown on the main thread before the copy starts, and every
        // subscriber path closes it.
        final RefreshDialog mDialog = DialogUtils.showRefreshDialog(this, getString(R.string.dialog_save_file_ing));
        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
            // The destination is the external storage root, then DCIM/Camera, then the title as
            // the file name; for example, the title "photo.jpg" gives
            // <root>/DCIM/Camera/photo.jpg, so the title must be usable as a file name.
            String myFilePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + title;
            boolean result = FileUtils.copyFile(filePath, myFilePath);
            // Only a successful copy is announced to the media scanner, so that the new picture
            // can be indexed.
            if (result) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(myFilePath));
                intent.setData(uri);
                sendBroadcast(intent);
            }
            // This runs on the IO thread, and because of observeOn the result reaches onNext on
            // the main thread.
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
                        DialogUtils.closeDialog(mDialog);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        DialogUtils.closeDialog(mDialog);
                        // aBoolean is the copyFile result, which chooses between the success and
                        // failure toast.
                        if (aBoolean) {
                            showToastMessage(R.string.pop_save_file_suc);
                        } else {
                            showToastMessage(R.string.pop_save_file_err);
                        }
                    }
                });
    }
}

/*
 * Shows the picture CameraPreviewActivity just took (extra "path", a temporary JPEG) and lets the
 * user keep or drop it. Keeping it writes the upright picture to "savePath" (PNG when the name
 * ends in .png, JPEG otherwise) and removes the temporary file. In landscape (chat, extra
 * "isLandscape") the saved path goes back to the caller as RESULT_OK with extra "imagePath"; in
 * portrait (the 3D scene, whose camera screen has already closed) native code is told the file is
 * ready with CMD_S_300, as MyUCropActivity does after a crop.
 */
package com.velvara.meeting3d.iclip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.velvara.common.utils.LogUtils;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.R;
import com.velvara.meeting3d.nativecaller.NativeCaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PicturePreviewActivity extends Activity {

    private String path;
    private String savePath;
    private boolean isLandscape;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_picture_preview_3d);
        path = getIntent().getStringExtra("path");
        savePath = getIntent().getStringExtra("savePath");
        isLandscape = getIntent().getBooleanExtra("isLandscape", false);

        mBitmap = path == null ? null : BitmapUtils.createClippedBitmap(path);
        ((ImageView) findViewById(R.id.iv_picture_preview)).setImageBitmap(mBitmap);
        findViewById(R.id.cancel).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.clip).setOnClickListener(v -> {
            v.setEnabled(false);
            savePicture();
        });
    }

    @Override
    public void onBackPressed() {
        deleteTemp();
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private void savePicture() {
        if (mBitmap == null || savePath == null) {
            Toast.makeText(this, R.string.msg_could_not_save_photo, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        File target = new File(savePath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            boolean png = savePath.toLowerCase().endsWith(".png");
            mBitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.msg_could_not_save_photo, Toast.LENGTH_SHORT).show();
            finish();
            return;
        } finally {
            IOUtils.close(out);
        }
        deleteTemp();
        LogUtils.v("拍照保存的图片:" + savePath);
        if (isLandscape) {
            Intent data = new Intent();
            data.putExtra("imagePath", savePath);
            setResult(RESULT_OK, data);
        } else {
            // Sent after the stream is closed, so native code reads the finished file.
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_300.CODE, "");
        }
        finish();
        overridePendingTransition(0, 0);
    }

    private void deleteTemp() {
        if (path != null && !path.equals(savePath)) {
            new File(path).delete();
        }
    }
}

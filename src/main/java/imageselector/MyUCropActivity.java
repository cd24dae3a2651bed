/*
 * Shows a full-screen crop screen for one image and writes the cropped result back into a file.
 * onCreate reads the source Uri and output settings from the launching Intent, initSetUCrop points
 * the crop view at that source and at the output file, and the clip button calls clipImage. The
 * crop library saves to the output file, the callback reloads it through BitmapUtils, and
 * SaveBitmapToNative re-encodes it to the same path, notifies native code and closes. Cancel and
 * back close either the camera preview or the image selector, chosen by fromCamera.
 */
package imageselector;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velvara.common.utils.DialogUtils;
import com.velvara.common.utils.LogUtils;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.R;
import com.velvara.meeting3d.iclip.BitmapUtils;
import com.velvara.meeting3d.iclip.CameraPreviewActivity;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.UCropView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyUCropActivity extends AppCompatActivity {
    private static final String TAG = "MyUCropActivity";
    /**
     * Output directory; joined with sFileName it names the single file that both the crop library
     * and SaveBitmapToNative write.
     */
    private String mOutput;
    private UCropView uCropView;
    /**
     * Source image, taken from the launching Intent's data.
     */
    private Uri uri;
    /**
     * Created and shown by clipImage; closed on crop failure.
     */
    private ProgressDialog mDialog;
    private String sFileName;
    private boolean fromCamera;//是否来自相机裁剪
    /**
     * Both sizes default to 0 when the extras are absent and are used only to form the target
     * aspect ratio.
     */
    private int mSourceWidth;//裁剪目标宽度
    private int mSourceHeight;//裁剪目标高度

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_clip_image_3d);
        // All extras are read before initSetUCrop, which needs uri, mOutput, sFileName and the
        // size pair.
        uri = getIntent().getData();
        fromCamera = getIntent().getBooleanExtra("FromCamera", false);
        mSourceWidth = getIntent().getIntExtra("mSourceWidth", 0);
        mSourceHeight = getIntent().getIntExtra("mSourceHeight", 0);
        mOutput = getIntent().getStringExtra("outputPath");
        sFileName = getIntent().getStringExtra("sFileName");
        uCropView = (UCropView) findViewById(R.id.ucrop);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                onBackPressed();
                if (!fromCamera) {
                    // 关闭ImageSelectorActivity
                    ImageSelectorActivity.instance.finish();
                }

            }
        });
        findViewById(R.id.clip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops a second tap from repeating the close and crop steps.
                v.setEnabled(false);
                if (fromCamera) {
                    // 关闭CameraPreviewActivity
                    if (CameraPreviewActivity.instance != null) CameraPreviewActivity.instance.finish();
                } else {
                    // 关闭ImageSelectorActivity
                    ImageSelectorActivity.instance.finish();
                }
                // The result reaches the caller through the saved file and the native event rather
                // than through an activity result.
                clipImage(); //裁剪
            }
        });
        initSetUCrop();
        // Applied after setContentView so the window has a transparent background and fills the
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // ----------------------------裁剪 begin----------------------------

    /**
     * 进行图片裁剪的初始配置
     */
    private void initSetUCrop() {
        try {
            // Source and output are both set here; cropAndSaveImage later writes to this same
            // output file, mOutput/sFileName.
            uCropView.getCropImageView().setImageUri(uri, Uri.fromFile(new File(mOutput, sFileName)));
            uCropView.getOverlayView().setShowCropFrame(true);//设置是否显示裁剪边框，true为方形边框
            uCropView.getOverlayView().setShowCropGrid(false);//设置是否显示裁剪网格，true为网格
            uCropView.getOverlayView().setDimmedColor(getResources().getColor(com.yalantis.ucrop.R.color.ucrop_color_default_dimmed));//设置裁剪框外的背景色
            uCropView.getCropImageView().setRotateEnabled(false);//设置旋转手势
            uCropView.getCropImageView().setScaleEnabled(true);//设置缩放手势
            // Ratio is width over height, e.g. 1080 and 1920 give 0.5625; the float casts avoid
            // integer division, which would give 0.
            uCropView.getCropImageView().setTargetAspectRatio((float) mSourceWidth / (float) mSourceHeight);// 设置裁剪比例

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The launching Intent is returned unchanged with RESULT_CANCELED.
        setResult(RESULT_CANCELED, getIntent());
        if (fromCamera) {
            if (CameraPreviewActivity.instance != null) CameraPreviewActivity.instance.finish();
        } else
            ImageSelectorActivity.instance.finish();
        super.onBackPressed();
    }

    private void clipImage() {
        mDialog = new ProgressDialog(MyUCropActivity.this);
        mDialog.setMessage(getString(R.string.arr_msg_clipping_image));
        mDialog.show();
        LogUtils.v("原图结果:" + uri);
        // Saves as JPEG at quality 90; the callbacks below report success or failure.
        uCropView.getCropImageView().cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // 加载裁剪后的Bitmap
                Bitmap bitmap = BitmapUtils.createClippedBitmap(mOutput + "/" + sFileName);
                // The file just written by the crop library is reloaded and re-encoded by
                // SaveBitmapToNative; an IOException closes the progress dialog and ends the activity.
                try {
                    SaveBitmapToNative(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    DialogUtils.closeDialog(mDialog);
                    finish();
                }
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                // 处理失败情况
                LogUtils.e("失败:" + t.getMessage());
                Toast.makeText(MyUCropActivity.this, R.string.msg_could_not_save_photo, Toast.LENGTH_SHORT).show();
                // Failure closes the progress dialog and ends the activity.
                DialogUtils.closeDialog(mDialog);
                finish();
            }
        });
    }

    @SuppressLint("LongLogTag")
    private void SaveBitmapToNative(Bitmap bm) throws IOException {
        File dirFile = new File(mOutput);
        if (!dirFile.exists()) {              //如果不存在
            // mkdirs also creates any missing parent directories.
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(mOutput + "/", sFileName);

        if (bm != null) {
            // FileOutputStream truncates the existing file at this path, whose contents were already
            // decoded into bm above.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            // Scaled at its own width and height, so the size stays the same before the JPEG 90
            // encoding.
            Bitmap bmp2 = Bitmap.createScaledBitmap(bm, bm.getWidth(), bm.getHeight(), true);
            bmp2.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
            LogUtils.v("相册选择图片:" + myCaptureFile.getPath());
            // Sent only after the file is closed, so native code can read the finished image; the
            // payload is empty.
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_300.CODE, "");
            DialogUtils.closeDialog(mDialog);
            finish();
            // Zero animation ids remove the exit transition.
            overridePendingTransition(0, 0);
        } else {
            DialogUtils.closeDialog(mDialog);
            finish();
        }
    }

// ----------------------------裁剪 end----------------------------

}

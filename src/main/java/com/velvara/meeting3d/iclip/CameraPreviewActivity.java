/*
 * A full-screen camera capture screen. It reads the target size, file name and type from the
 * launching Intent, works out a save directory, and shows a CameraPreviewView that starts on the
 * front camera. When the view reports a captured picture through onCameraStopped, a background
 * task writes the bytes to a temporary JPEG. It then opens MyUCropActivity (type "2", portrait) or
 * PicturePreviewActivity. A RESULT_OK from the preview request is handed back to the caller before
 * this activity finishes.
 */
package com.velvara.meeting3d.iclip;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.LogUtils;
import com.velvara.meeting3d.R;

import imageselector.MyUCropActivity;

import java.io.File;
import java.io.FileOutputStream;

public class CameraPreviewActivity extends Activity implements View.OnClickListener, CameraPreviewView.OnCameraStatusListener {

    private final static String TAG = "twOneApplication";
	private CameraPreviewView mCameraPreview;
	private ImageView takePicBtn;
	private boolean flashOpen = false;

	private ProgressDialog loadingDialog;

	private String sType;
	private boolean isLandscape;// 直播时，是否横屏
	private int iWidth;
	private int iHeight;
	private int iEventId;
	private String sFileName;
	private String sFilePath;
	private String sPackagePath;
	private String sFullName = null;
	private String sPathRoot = "/media/";
	private String sResultPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
		setLayoutId();
	}

	private void setLayoutId() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Android requires requestWindowFeature to run before setContentView, so this order must
		// stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_camera_preview_3d);
		// Publishes this activity through the static instance field so other code can reach it.
		instance = this;

		isLandscape = getIntent().getBooleanExtra("isLandscape", false);
		// In portrait the name is split at its last slash. For example, "a/b/c.png" gives split 3,
		// sFileName "c.png" and sFilePath "a/b", so sResultPath becomes base + package name +
		// "/media/" + "a/b".
		if (!isLandscape) {
			iWidth = getIntent().getExtras().getInt("iWidth");
			iHeight = getIntent().getExtras().getInt("iHeight");
			iEventId = getIntent().getExtras().getInt("iEventId");
			sFullName = getIntent().getStringExtra("sFileName");
			sType = getIntent().getStringExtra("sType");

			int split = sFullName.lastIndexOf("/");
			sFileName = sFullName.substring(split + 1);
			sFilePath = sFullName.substring(0, split);
			sPackagePath = getApplication().getPackageName();

			sResultPath = FileUtils.getSaveBasePath() + sPackagePath + sPathRoot + sFilePath;
		} else {
			// Landscape ignores the Intent's file name and uses the image directory with a
			// timestamped PNG name.
			sResultPath = FileUtils.getImageDir(true);
			sFileName = "image-" + System.currentTimeMillis() + ".png";
		}
		initView();

	}

	private void initView() {

		mCameraPreview = (CameraPreviewView) findViewById(R.id.camera_preview);
		Log.d(TAG, "CameraPreviewActivity.mCameraPreview:  " + (mCameraPreview!=null?"true":"false") );
		mCameraPreview.setOnCameraStatusListener(this);
		mCameraPreview.setOnClickListener(this);
		takePicBtn = (ImageView) findViewById(R.id.take_picture);
		takePicBtn.setOnClickListener(this);
		findViewById(R.id.camera_switch).setOnClickListener(this);
		findViewById(R.id.camera_back).setOnClickListener(this);
		mCameraPreview.setCameraFront(true);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.camera_back) {
			finish();
		} else if (id == R.id.camera_switch) {
			// Toggles between the front and back camera using the view's current isCameraFront
			// flag.
			mCameraPreview.setCameraFront(!mCameraPreview.isCameraFront);
		} else if (id == R.id.take_picture) {
			if (this.mCameraPreview != null) {
				this.mCameraPreview.takePicture();
			}
		}
	}

	@Override
	public void onCameraStopped(byte[] data) {
		// Saving runs on an AsyncTask so the file write stays off the UI thread.
		new SaveBitmapTask().execute(data);
	}

	@Override
	public void onAutoFocus(boolean success) {

	}

	class SaveBitmapTask extends AsyncTask<byte[], String, String> {

		@Override
		protected String doInBackground(byte[]... datas) {
			// With null or empty input the task returns without writing anything.
			if (null == datas || datas.length == 0) {
				return null;
			}
			byte[] data = datas[0];
			onTakePhoto(data);
			return null;
		}

		private void onTakePhoto(byte[] data) {
			// With sResultPath "/x" and sFileName "c.png", the photo is written to
			// "/x/temp_<millis>.jpg" and "/x/c.png" is passed on as the final save path.
			String path = sResultPath + "/temp_" + System.currentTimeMillis() + ".jpg";
			String savePath = sResultPath + "/" + sFileName;
			LogUtils.v("相机保存的路径:" + path);
			FileOutputStream osw = null;
			try {
				osw = new FileOutputStream(path);
				osw.write(data);
				osw.flush();

				// 直接打开UCrop图片剪裁
				if (sType != null && sType.equals("2") && !isLandscape) {
					try {
						Intent intent = new Intent(CameraPreviewActivity.this, MyUCropActivity.class);
						intent.setData(Uri.fromFile(new File(path)));
						intent.putExtra("FromCamera", true);
						// EventType
						intent.putExtra("iEventId", 15);
						intent.putExtra("mSourceWidth", iWidth);
						intent.putExtra("mSourceHeight", iHeight);
						intent.putExtra("outputPath", sResultPath);
						intent.putExtra("sFileName", sFileName);
						// Request code 0 does not match REQUEST_PATH_CODE, so onActivityResult
						// ignores the crop screen's result.
						startActivityForResult(intent, 0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Intent intent = new Intent(CameraPreviewActivity.this, PicturePreviewActivity.class);
					intent.putExtra("path", path);
					intent.putExtra("savePath", savePath);
					intent.putExtra("isLandscape", isLandscape);
					startActivityForResult(intent, REQUEST_PATH_CODE);

					// Portrait finishes right after starting the preview, so only landscape stays
					// open to receive its result.
					if (!isLandscape) {
						finish();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				IOUtils.close(osw);
			}
		}
	}

	private void showLoadingDialog(String msg) {
		if (loadingDialog == null) {
			// Created once as indeterminate and not cancelable; later calls reuse it, update the
			// message and show it again if hidden.
			loadingDialog = ProgressDialog.show(this, null, msg, true, false);
			loadingDialog.setCanceledOnTouchOutside(false);
		} else {
			loadingDialog.setMessage(msg);
			if (!loadingDialog.isShowing())
				loadingDialog.show();
		}
	}

	private void hideLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			// hide rather than dismiss keeps the dialog object so showLoadingDialog can reuse it.
			loadingDialog.hide();
		}
	}

	private void refreshMediaStore(String sSavePath) {
		// Asks the media scanner to index the saved file so it enters the media store.
		MediaScannerConnection.scanFile(this, new String[] { sSavePath }, null, null);
	}

	private final int REQUEST_PATH_CODE = 1001;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result from the picture preview is forwarded, along with its data
		// Intent, as this activity's result.
		if (REQUEST_PATH_CODE == requestCode && resultCode == RESULT_OK) {

			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	public static CameraPreviewActivity instance = null;
}

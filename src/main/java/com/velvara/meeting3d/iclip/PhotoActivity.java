/*
 * Lets the user pick one image, then either hands it to a crop screen or rotates, downsamples and
 * saves it as a JPEG where native code expects it. onCreate reads target size, file name and type
 * from the launching intent, builds the output directory and opens the picker. onActivityResult
 * routes on sType: "2" starts MyUCropActivity with the size and output path, anything else runs
 * clipImage on a background task. clipImage decodes with createClippedBitmap and writes through
 * SaveBitmapToNative, which notifies NativeCaller with event 13 and closes the screen.
 */
package com.velvara.meeting3d.iclip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.LogUtils;
import com.velvara.meeting3d.R;
import com.velvara.meeting3d.nativecaller.NativeCaller;

import imageselector.MyUCropActivity;
import imageselector.utils.ImageSelectorUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhotoActivity extends Activity {
	private static final String TAG = "twOneApplication_PhotoActivity";
	/**
	 * Assigned on every onCreate, so it points at the most recently created activity.
	 */
	public static PhotoActivity instance = null;

	private int iWidth;
	private int iHeight;
	private int iEventId;
	private String sFullName = null;
	private String sFileName;
	private String sFilePath;
	private String sPackagePath;
	/**
	 * Joined between the package name and sFilePath to form sResultPath.
	 */
	private String sPathRoot = "/media/";
	private String sType = "1";
	private int iFlag = 0;// 标志位,用于判断使用哪种语言
	private String sResultPath;
	private ImageView mImageView;
	private int mSourceWidth;
	private int mSourceHeight;
	private int mDegree;
	private int mSampleSize;

	private static final int REQUEST_FOR_PICTURE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏
		setContentView(R.layout.activity_crop_3d);
		instance = this;
		// Requires the launching intent to carry extras; getExtras() returns null otherwise.
		iWidth = getIntent().getExtras().getInt("iWidth");
		iHeight = getIntent().getExtras().getInt("iHeight");
		iEventId = getIntent().getExtras().getInt("iEventId");
		sFullName = getIntent().getStringExtra("sFileName");
		sType = getIntent().getStringExtra("sType");

		// 判断使用哪种语言
		iFlag = getIntent().getIntExtra("iFlag", 0);
		if (iFlag == 1) {
			// 英文
			DisplayMetrics dm = getResources().getDisplayMetrics();
			Configuration config = getResources().getConfiguration();
			config.locale = Locale.ENGLISH;
			getResources().updateConfiguration(config, dm);
		}

		// Splits at the last '/': "photos/a/b.jpg" gives sFileName "b.jpg" and sFilePath
		// "photos/a". A name with no '/' makes idx -1, and substring(0, -1) throws.
		int idx = sFullName.lastIndexOf("/");
		sFileName = sFullName.substring(idx + 1);
		sFilePath = sFullName.substring(0, idx);

		sPackagePath = this.getApplication().getPackageName();
		// With package "p" and sFilePath "photos/a", this is the save base path followed by
		// "p/media/photos/a".
		sResultPath = FileUtils.getSaveBasePath() + sPackagePath + sPathRoot
				+ sFilePath;

		// The picker's result comes back through onActivityResult with REQUEST_FOR_PICTURE.
		ImageSelectorUtils.openPhoto(this, REQUEST_FOR_PICTURE,
				 true, 0, true);
	}

	private void startGallery() {
		String musicPackage = "com.android.gallery3d";
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		List<PackageInfo> pList = getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < pList.size(); i++) {
			PackageInfo pI = pList.get(i);
			if (pI.packageName.equalsIgnoreCase(musicPackage))
				intent.setPackage(musicPackage);
		}
		startActivityForResult(intent, REQUEST_FOR_PICTURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, a null result or any other request code closes the activity. This
		// includes the crop screen's result, which uses request code 0.
		if (requestCode == REQUEST_FOR_PICTURE && resultCode == RESULT_OK
				&& data != null) {
			// Only the first selected path is used, so the list must be non-empty.
			ArrayList<String> images = data
					.getStringArrayListExtra("select_result");

			if (sType.equals("2"))
			{
				// 跳转移动图片
				try {
					// 第一，裁剪的分辨率
					// 第二，原始图片的分辨率
					// 第三，生成jpeg的路径
					// 第四，图片的sFileName
					Intent iCrop = new Intent(PhotoActivity.this,
							MyUCropActivity.class);


					iCrop.setData(Uri
							.fromFile(new File(images.get(0).toString())));
					
					iCrop.putExtra("FromCamera", false);//非相机拍摄来的
					
					// Uses the same event id 13 that SaveBitmapToNative passes to
					// nativeChoicePhoto.
					iCrop.putExtra("iEventId", 13);

					// Carries the requested output size under the source-size keys that the crop
					// screen reads.
					iCrop.putExtra("mSourceWidth", iWidth);
					iCrop.putExtra("mSourceHeight", iHeight);
					iCrop.putExtra("outputPath", sResultPath);
					iCrop.putExtra("sFileName", sFileName);
					startActivityForResult(iCrop, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				clipImage(images.get(0).toString());
			}
		} else {
			finish();
		}
	}

	private void clipImage(final String file_pate) {
		// Decoding and writing run off the main thread. Exceptions are swallowed, so onPostExecute
		// still closes the activity whether or not the save succeeded.
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					Bitmap result = createClippedBitmap(file_pate);
					SaveBitmapToNative(result);
					if (!result.isRecycled()) {
						result.recycle();
					}
					finish();
				} catch (Exception e) {

				}
				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				finish();
			}
		};
		task.execute();
	}

    @SuppressLint("LongLogTag")
	private void SaveBitmapToNative(Bitmap bm) throws IOException {
		// 保存到文件
    	Log.d(TAG, "SaveBitmapToNative Begin");
		// mkdirs also creates any missing parent directories.
		File dirFile = new File(sResultPath);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}

		Log.d(TAG, "SaveBitmapToNative Begin 1");
		// FileOutputStream truncates any existing file with this name.
		File myCaptureFile = new File(sResultPath + "/", sFileName);

		Log.d(TAG, "SaveBitmapToNative Begin 2");		
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(myCaptureFile));
		boolean saved = false;
		try {
		
		Log.d(TAG, "SaveBitmapToNative Begin 3");

		if (bm != null) {
			
			Bitmap bmp2 = Bitmap.createScaledBitmap(bm, bm.getWidth(), bm.getHeight(), true);

			Log.d(TAG, "SaveBitmapToNative Begin 4");
			// Writes the image as JPEG at quality 80.
			bmp2.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			
			Log.d(TAG, "SaveBitmapToNative Begin 5");
			bos.flush();
			
			Log.d(TAG, "SaveBitmapToNative Begin 6");
			bos.close();
			saved = true;

			Log.d(TAG, "Java Call nativeChoicePhoto Success");
			
			LogUtils.v("相册选择图片:" + myCaptureFile.getPath());
			
			// Native code is told only after the stream has been flushed and closed, so the file
			// is complete when it reads it.
			NativeCaller.getInstance().nativeChoicePhoto(13);

			finish();
			overridePendingTransition(0, 0);
		}
		} finally {
			bos.close();
			if (!saved) {
				myCaptureFile.delete();
			}
		}
	}

	private Bitmap createClippedBitmap(String mInput) {
		// get degree
		mDegree = readPictureDegree(mInput);

		// A 90 or 270 degree rotation swaps the axes, so the final width comes from the stored
		// height.
		boolean isRotate = mDegree == 90 || mDegree == 270;

		// 计算缩放
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mInput, options);
		mSourceWidth = options.outWidth;
		mSourceHeight = options.outHeight;

		// calculate sampleSize suitable for crop rect
		mSampleSize = (isRotate ? options.outHeight : options.outWidth) > 2160 ? 2
				: 1;

		// Bitmap Factory
		options.inJustDecodeBounds = false;
		// Example: a 4000x3000 photo tagged 90 degrees checks outHeight 3000, which is over 2160,
		// so it decodes at half size as 2000x1500 and ends up 1500x2000 after rotation.
		options.inSampleSize = mSampleSize;
		// RGB_565 uses two bytes per pixel and keeps no alpha.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap source = BitmapFactory.decodeFile(mInput, options);

		Bitmap target;
		// With no EXIF rotation, the decoded bitmap is returned as it is.
		if (mDegree == 0) {
			target = source;
		} else {
			Matrix matrix = new Matrix();
			matrix.postRotate(mDegree);
			target = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
					source.getHeight(), matrix, false);
			// createBitmap can return the source itself, so the source is recycled only when a new
			// bitmap was made.
			if (target != source && !source.isRecycled())
				source.recycle();
		}
		return target;
	}

	/**
	 * Maps the EXIF orientation tag to clockwise degrees. Mirrored or transposed orientations, a
	 * missing tag and unreadable files all give 0.
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
}

/*
 * Lets the user crop an image with UCrop and returns the saved file path to the caller. The source
 * Uri, output folder, aspect size and result code all come from the launch intent. Setup points
 * the crop output at a timestamped JPEG in that folder. The clip button saves the crop as a JPEG
 * at quality 90 and finishes with cropType as the result code, while cancel or a crop failure just
 * finishes.
 */
package com.velvara.meeting.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.velvara.common.base.BaseActivity
import com.velvara.common.utils.DialogUtils
import com.velvara.common.utils.LogUtils
import com.velvara.meeting.R
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.UCropView
import java.io.File

class ImageCropActivity : BaseActivity() {
    private var uri: Uri? = null
    private var outputFileName :String= ""
    private var  cropType:Int=0
    private var mSourceWidth=0
    private var mSourceHeight=0
    private var mOutput: String? = null
    private var fromCamera=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_crop)
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).transparentNavigationBar().init()
        uri=intent.data
        fromCamera=intent.getBooleanExtra("FromCamera",false)
        mSourceWidth=intent.getIntExtra("mSourceWidth",0)
        mSourceHeight=intent.getIntExtra("mSourceHeight",0)
        mOutput=intent.getStringExtra("outputPath")
        cropType=intent.getIntExtra("cropType",0)
        // The timestamp gives each crop its own file name, so repeated crops do not overwrite one
        // another.
        outputFileName ="Original_image" + "_" + System.currentTimeMillis() + ".jpg"
        findViewById<ImageView>(R.id.cancel).setOnClickListener{
           // Disabling the button on the first tap keeps a second tap from running this handler
           // again.
           it.isEnabled=false
            finish()
        }
        findViewById<ImageView>(R.id.clip).setOnClickListener{
            // Disabling the button first keeps repeated taps from starting more than one crop.
            it.isEnabled=false
            clipImage()
        }
       initSetUCrop();

    }

    private fun initSetUCrop(){
        // All setup steps share one try block. If any step throws, including a null uri forced
        // with !!, the error is printed and the activity finishes without a result.
        try {
            findViewById<UCropView>(R.id.uCropView).cropImageView.setImageUri(uri!!,Uri.fromFile(File(mOutput,outputFileName)))
            // 显示裁剪框并去掉九宫格
            findViewById<UCropView>(R.id.uCropView).overlayView.setShowCropFrame(true)
            findViewById<UCropView>(R.id.uCropView).overlayView.setShowCropGrid(false)
            findViewById<UCropView>(R.id.uCropView).overlayView.setDimmedColor(resources.getColor(R.color.ucrop_color_default_dimmed))

            findViewById<UCropView>(R.id.uCropView).cropImageView.isRotateEnabled = false
            findViewById<UCropView>(R.id.uCropView).cropImageView.isScaleEnabled = true
            // The height is converted to Float so the ratio keeps its fraction: a width of 1920
            // and a height of 1080 give about 1.78.
            findViewById<UCropView>(R.id.uCropView).cropImageView.targetAspectRatio=mSourceWidth/mSourceHeight.toFloat()

        }catch (e:Exception){
            e.printStackTrace()
            finish()
        }

    }


    private fun clipImage(){
        LogUtils.v("裁剪图片")
        findViewById<UCropView>(R.id.uCropView).cropImageView.cropAndSaveImage(
            Bitmap.CompressFormat.JPEG, 90,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri, offsetX: Int, offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    LogUtils.v("结果:$resultUri" )
                    var intent=Intent();
                    intent.putExtra("filePath",(mOutput + outputFileName))
                    // cropType is passed back as the result code, and the path is returned in the
                    // filePath extra.
                    setResult(cropType,intent);
                    finish()
                }

                // On failure this closes mRefreshDialog and finishes without setting a result.
                override fun onCropFailure(t: Throwable) {
                    LogUtils.e("失败:${t.message}")
                    Toast.makeText(this@ImageCropActivity, "", Toast.LENGTH_SHORT).show()
                    DialogUtils.closeDialog(mRefreshDialog)
                    finish()
                }
            })
    }


}

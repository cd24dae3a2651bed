/*
 * Lets the user view, replace and download a meeting's large background image. initView shows the
 * current image URL from the intent. The upload button opens the gallery picker, and the picked
 * image is forwarded to ImageCropActivity with fixed crop parameters. The crop screen's reply
 * carries the cropped file path; that file is copied into an upload folder under a user- and
 * time-based name, described in a JSON map sent to NativeCaller, then decoded for the preview.
 * previewBitmap, set only after a crop, is handed to the full-size popup together with the
 * original URL.
 */
package com.velvara.meeting.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.google.gson.Gson
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.FileUtils
import com.velvara.common.utils.GlideUtils
import com.velvara.common.utils.SPUtils
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.view.BigImagePop
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.tencent.smtt.utils.Md5Utils

import imageselector.utils.ImageUtil

import kotlinx.android.synthetic.main.activity_upload_big_bg.*

import java.io.File

class UploadBigBgActivity : BaseActivity() {
    private lateinit var mettingId: String
    private lateinit var guestImage: String
    /**
     * Deleted by the upload click and passed to the crop request as "sFileName"; the crop screen
     * names its own output file and returns that path as "filePath", which is what is read back.
     */
    private val IMAGE_FILE_NAME = "bigBgImage.png"
    private var isShow = false
    private lateinit var nGuestType: String
    private lateinit var avatarFile: File
    private val REQUEST_UPLOADIMAGE_CODE = 10002
    private val imageCropResult = 1111

    override fun getLayoutResId() = R.layout.activity_upload_big_bg

    override fun isRegisterEventBus(): Boolean = true

    override fun isSupportCommonToolbar(): Boolean = false

    override fun initView() {
        mettingId = intent.getStringExtra("mettingId").toString()
        guestImage = intent.getStringExtra("mettingBigImage").toString()
        if (guestImage.isNotEmpty()) {
            GlideUtils.loadImage(this, guestImage, R.mipmap.icon_bg_demo, previewImage)
        }
    }

    override fun initListener() {
        back.setOnClickListener { finish() }
        previewImage.setOnClickListener {
            // previewBitmap stays null until a crop has finished, so before that the popup only
            // gets guestImage and the placeholder.
            val popo =
                BigImagePop(
                    guestImage,
                    previewBitmap,
                    R.mipmap.add_auth_info_header,
                    this
                )
            popo.showAsDropDown(popPosition)
        }
        uploadImage.setOnClickListener {
            avatarFile = File(FileUtils.getImageDir(true), IMAGE_FILE_NAME)
            if (avatarFile.exists()) {
                avatarFile.delete()
            }
            val intent = Intent()
            // Pick an image from the gallery
            intent.type = "image/*"
            intent.action = Intent.ACTION_PICK
            startActivityForResult(intent, REQUEST_UPLOADIMAGE_CODE)
        }
        download.setOnClickListener {
            val bitmap = BitmapFactory.decodeResource(
                resources,
                R.mipmap.icon_bg_demo,
                null
            )
            // Appends the current milliseconds to the name, giving
            // .../DCIM/Camera/big_bg_image<millis>.png, so repeated downloads do not overwrite
            // each other.
            val myFilePath =
                Environment.getExternalStorageDirectory().toString() + File.separator +
                        Environment.DIRECTORY_DCIM + File.separator +
                        "Camera/big_bg_image" + System.currentTimeMillis() + ".png"
            ImageUtil.saveImage(bitmap, myFilePath)
            // The media-scan broadcast makes the saved file visible to gallery apps.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(File(myFilePath))
            intent.data = uri
            sendBroadcast(intent)
            val toastContent = getString(R.string.toast_save_content)
            val toastTitle = getString(R.string.toast_save_title)
            showCenterTitleToast(toastContent, toastTitle)

        }
    }

    override fun initData() {

    }

    var previewBitmap: Bitmap? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK (-1) covers the gallery pick, but the crop screen replies with result code
        // 1111. Its reply is therefore matched in the else branch by result code alone, whatever
        // the request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_UPLOADIMAGE_CODE -> if (data != null) {
                    val intent = Intent(this, ImageCropActivity::class.java)
                    intent.putExtra("FromCamera", false)
                    intent.data = data.data
                    intent.putExtra("mSourceWidth", 3480)
                    intent.putExtra("mSourceHeight", 720)
                    intent.putExtra("outputPath", FileUtils.getImageDir(true))
                    intent.putExtra("sFileName", IMAGE_FILE_NAME)
                    intent.putExtra("cropType", imageCropResult)
                    // The crop screen answers with imageCropResult as its result code
                    startActivityForResult(intent, imageCropResult)
                }
            }
        } else if (resultCode == imageCropResult) {
            if (data?.getStringExtra("filePath") != null) {
                val corpFilePath = data.getStringExtra("filePath")
                // The cropped file is saved and announced to the native side first, then decoded a
                // second time for the preview.
                savePicture(corpFilePath!!)
                val bitmap = MediaStore.Images.Media
                    .getBitmap(
                        contentResolver,
                        Uri.fromFile(File(data.getStringExtra("filePath")!!))
                    )
                previewImage.setImageBitmap(bitmap)
                previewBitmap = bitmap
            }
        }

    }

    /**
     * Saves the cropped image to the upload folder and sends its upload info to the native side.
     */
    private fun savePicture(corpFilePath: String) {
        val bitmap = MediaStore.Images.Media
            .getBitmap(contentResolver, Uri.fromFile(File(corpFilePath)))
        // Joins the stored userId, a fixed _2_ and the current milliseconds; the same name is
        // reported as sFileName and inside sFeilPath.
        val fileName_thumb = SPUtils.get("userId", "").toString() +
                "_2_" +
                System.currentTimeMillis()
        val postfix = ".png"
        val cachePath = FileUtils.getExternalCacheDir()
        // Keeps cachePath up to and including its last slash, e.g. /data/app/cache gives
        // /data/app/ and the folder /data/app/media/File/UpLoad/Image; with no slash, i is 0 and
        // the path starts at media.
        val i = cachePath.lastIndexOf("/") + 1
        val basePath = cachePath.substring(0, i)
        val filePath = basePath + "media" + File.separator + "File/UpLoad/Image"
        val imagePath = ImageUtil.saveImage(bitmap, filePath, fileName_thumb + postfix)
        val hashMap: HashMap<String, String> = HashMap()
        hashMap["sMeetingId"] = mettingId
        hashMap["sGuestId"] = ""
        hashMap["nGuestType"] = "1"
        hashMap["nImagType"] = "3"
        hashMap["sFileName"] = fileName_thumb
        // The hash is taken from the copy just written to imagePath, not from the crop output.
        val md5 = Md5Utils.getMD5(File(imagePath))
        hashMap["sFeilID"] = md5
        hashMap["sPostfix"] = ".png"
        hashMap["sFeilPath"] = "File/UpLoad/Image/" + fileName_thumb + postfix
        val message = Gson().toJson(hashMap)
        // The map goes out as JSON with command CMD_S_2227; sFeilPath repeats the relative folder
        // used above plus the name and postfix.
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2227.CODE, message)
    }
}

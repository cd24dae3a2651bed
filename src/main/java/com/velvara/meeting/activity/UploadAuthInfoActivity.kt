/*
 * Lets a guest view and replace two images tied to a meeting: a round header picture and a content
 * picture. initView reads the meeting, guest and guest-type ids plus the current image URLs from
 * the launching intent and shows them. Each upload button opens the system picker, forwards the
 * chosen image to ImageCropActivity, and receives the cropped file back through onActivityResult.
 * The cropped file is then shown, kept as a bitmap for the enlarged preview, and handed to
 * savePicture, which copies it into the media folder and reports it to the native layer. The
 * lateinit ids must be set by initView before any crop result reaches savePicture.
 */
package com.velvara.meeting.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.FileUtils
import com.velvara.common.utils.GlideUtils
import com.velvara.common.utils.LogUtils
import com.velvara.common.utils.SPUtils
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.view.BigImagePop
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.tencent.smtt.utils.Md5Utils

import imageselector.utils.ImageUtil

import java.io.File
import java.util.HashMap
import java.util.Objects

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Serves as its own click listener, so every clickable view is routed through the single when in
 * onClick.
 */
class UploadAuthInfoActivity : BaseActivity(), View.OnClickListener {
    private var authImageBitMap: Bitmap? = null
    private val REQUEST_UPLOAD_INFOIMAGE_CODE = 10001
    private val REQUEST_UPLOADIMAGE_CODE = 10002
    /**
     * Hold the image URLs from the intent, used by the enlarged preview; a missing extra becomes
     * the text "null" because of the string template.
     */
    var headerImage = ""
    var contentImage = ""
    /**
     * Set once in initView and read by savePicture when building the upload JSON.
     */
    private lateinit var mettingId: String
    private lateinit var sGuestId: String
    private lateinit var nGuestType: String
    private val IMAGE_FILE_NAME = "mineImage.png"
    private val IMAGE_INFO_FILE_NAME = "userInfo.png"
    /**
     * These crop codes are sent to ImageCropActivity as both request code and cropType, and come
     * back as the resultCode, which is how onActivityResult tells the two crops apart.
     */
    private val imageCropResult = 1111
    private val infoCropResult = 2222
    private var avatarFile: File? = null
    private var authContentBitMap: Bitmap? = null
    override fun getLayoutResId() = R.layout.activity_upload_auth_info

    override fun initView() {
        mettingId = "${intent.getStringExtra("mettingId")}"
        sGuestId = "${intent.getStringExtra("sGuestId")}"
        nGuestType = "${intent.getStringExtra("nGuestType")}"
        // Only type "1" gets the guest title; any other value, including a missing extra read as
        // "null", gets the auth-info title.
        if (nGuestType == "1") {
            setTitle(getString(R.string.upload_guest_title))
        } else {
            setTitle(getString(R.string.upload_auth_info_title))
        }
        headerImage =  "${intent.getStringExtra("sGuestHeaderImage")}"
        contentImage = "${intent.getStringExtra("sGuestContentImage")}"
        GlideUtils.loadCircleImage(
            this,
            intent.getStringExtra("sGuestHeaderImage"),
            R.mipmap.add_auth_info_header,
            findViewById<ImageView>(R.id.authImage)
        )
        GlideUtils.loadImage(
            this,
            intent.getStringExtra("sGuestContentImage"),
            R.mipmap.icon_auth_info,
            findViewById<ImageView>(R.id.authContent)
        )
    }

    override fun initListener() {
        findViewById<TextView>(R.id.download).setOnClickListener(this)
        findViewById<TextView>(R.id.uploadImage).setOnClickListener(this)
        findViewById<ImageView>(R.id.authImage).setOnClickListener(this)
        findViewById<ImageView>(R.id.authContent).setOnClickListener(this)
        findViewById<TextView>(R.id.uploadInfoImage).setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.download -> {
                // This local bitmap shadows the headerImage field only inside this branch; the
                // authImage branch below still reads the field.
                val headerImage =
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.upload_auth_info_left_icon,
                        null
                    )
                // Gives a unique name under DCIM/Camera, e.g. millis 1700000000000 gives
                // ".../DCIM/Camera/auth_info1700000000000.png".
                val myFilePath = Environment.getExternalStorageDirectory()
                    .toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera/auth_info" + System.currentTimeMillis() + ".png"
                ImageUtil.saveImage(headerImage, myFilePath)
                // The media-scanner broadcast makes the new file visible to gallery apps.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri = Uri.fromFile(File(myFilePath))
                intent.data = uri
                sendBroadcast(intent)
                showCenterTitleToast(
                    getString(R.string.toast_save_content),
                    getString(R.string.toast_save_title)
                )
            }
            R.id.uploadImage -> {
                // Any earlier file with this name is deleted before the picker opens, so the crop
                // target starts empty.
                avatarFile = File(
                    FileUtils.getImageDir(true),
                    IMAGE_FILE_NAME
                )
                if (avatarFile!!.exists()) {
                    avatarFile!!.delete()
                }
                val photoPickerIntent = Intent()
                photoPickerIntent.type = "image/*"
                photoPickerIntent.action = Intent.ACTION_PICK
                startActivityForResult(
                    photoPickerIntent,
                    REQUEST_UPLOADIMAGE_CODE
                )
            }
            R.id.uploadInfoImage -> {
                avatarFile = File(
                    FileUtils.getImageDir(true),
                    IMAGE_INFO_FILE_NAME
                )
                if (avatarFile!!.exists()) {
                    avatarFile!!.delete()
                }
                val photoPickerIntent = Intent()
                photoPickerIntent.type = "image/*"
                photoPickerIntent.action = Intent.ACTION_PICK
                startActivityForResult(
                    photoPickerIntent,
                    REQUEST_UPLOAD_INFOIMAGE_CODE
                )
            }
            // Passes both the URL and the latest cropped bitmap, so the preview can show a freshly
            // cropped image that has no URL yet.
            R.id.authImage -> {
                val popo =
                    BigImagePop(headerImage, authImageBitMap, R.mipmap.add_auth_info_header, this)
                popo.showAsDropDown(findViewById<View>(R.id.popPosition))
            }
            R.id.authContent -> {
                val popo =
                    BigImagePop(contentImage, authContentBitMap, R.mipmap.icon_auth_info, this)
                popo.showAsDropDown(findViewById<View>(R.id.popPosition))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK only comes from the picker; the crop activity is recognised in the else branch
        // by its custom result code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_UPLOADIMAGE_CODE) {
                if (data==null){
                    return
                }
                // The picked image's URI is forwarded to the cropper with a 200x200 size and the
                // header file name, writing into the same image dir that avatarFile points to.
                val intent = Intent(this, ImageCropActivity::class.java)
                intent.putExtra("FromCamera", false)
                intent.data = data.data
                intent.putExtra("mSourceWidth", 200)
                intent.putExtra("mSourceHeight", 200)
                intent.putExtra(
                    "outputPath",
                    FileUtils.getImageDir(true)
                )
                intent.putExtra("sFileName", IMAGE_FILE_NAME)
                intent.putExtra("cropType", imageCropResult)
                startActivityForResult(intent, imageCropResult)
            } else if (requestCode == REQUEST_UPLOAD_INFOIMAGE_CODE) {
                // Same hand-off as the header crop, but with 200x220, the info file name and
                // infoCropResult.
                val intent = Intent(this, ImageCropActivity::class.java)
                intent.putExtra("FromCamera", false)
                intent.data = data!!.data
                intent.putExtra("mSourceWidth", 200)
                intent.putExtra("mSourceHeight", 220)
                intent.putExtra(
                    "outputPath",
                    FileUtils.getImageDir(true)
                )
                intent.putExtra("sFileName", IMAGE_INFO_FILE_NAME)
                intent.putExtra("cropType", infoCropResult)
                startActivityForResult(intent, infoCropResult)
            }
        } else {
            // Here resultCode is a crop code rather than RESULT_OK; a null intent or a missing
            // filePath extra is ignored.
            if (resultCode == imageCropResult) {
                data?.let {
                    if (it.getStringExtra("filePath") != null) {
                        savePicture(imageCropResult, it.getStringExtra("filePath")!!)
                        // The cropped file is decoded again here for display, separately from the
                        // decode inside savePicture.
                        val bitmap = MediaStore.Images.Media.getBitmap(
                            this.contentResolver,
                            Uri.fromFile(File(it.getStringExtra("filePath")!!))
                        )
                        GlideUtils.loadCircleImage(
                            this,
                            bitmap,
                            R.mipmap.sigin_default_pic,
                            findViewById<ImageView>(R.id.authImage)
                        )
                        // Kept so a later tap on authImage can show this bitmap in BigImagePop.
                        authImageBitMap = bitmap
                    }
                }
            } else if (resultCode == infoCropResult) {
                data?.let {
                    if (it.getStringExtra("filePath") != null) {
                        savePicture(infoCropResult, it.getStringExtra("filePath")!!)
                        val bitmap = MediaStore.Images.Media.getBitmap(
                            this.contentResolver,
                            Uri.fromFile(File(it.getStringExtra("filePath")!!))
                        )
                        GlideUtils.loadImage(
                            this,
                            bitmap,
                            R.mipmap.sigin_default_pic,
                            findViewById<ImageView>(R.id.authContent)
                        )
                        authContentBitMap = bitmap
                    }
                }
            }
        }
    }


    /**
     * Re-decodes the cropped file, writes a copy under the media folder, hashes it and sends the
     * upload request; it reads mettingId, sGuestId and nGuestType, so initView must have run
     * first.
     */
    private fun savePicture(type:Int,corpFilePath:String) {
        var bitmap =
            MediaStore.Images.Media.getBitmap(
                this.contentResolver,
                Uri.fromFile(File(corpFilePath))
            )
        // The file name combines the stored userId with the current time, so repeated uploads get
        // distinct names.
        val fileNameThumb = "${SPUtils.get("userId","")}_2_" + System.currentTimeMillis()
        val postfix = ".png"
        val cachePath: String = FileUtils.getExternalCacheDir()
        // Cuts the cache path after its last slash to get the parent directory, e.g. "/a/b/cache"
        // gives "/a/b/", so the image lands in "/a/b/media/File/UpLoad/Image".
        val path = cachePath
            .substring(
                0,
                Objects.requireNonNull(cachePath).lastIndexOf("/") + 1
            )
        val imagePath =
            ImageUtil.saveImage(bitmap, path + "media" + File.separator + "File/UpLoad/Image",fileNameThumb +postfix)
        LogUtils.v("压缩后图片保存路径:$imagePath")
        val hash = HashMap<String, String>()
        hash["sMeetingId"] = mettingId
        hash["sGuestId"] = sGuestId
        hash["nGuestType"] = nGuestType
        // A header crop is sent as "1"; every other type is sent as "2".
        hash["nImagType"] = if(type==imageCropResult){
            "1"
        }else{
            "2"
        }
        hash["sFileName"] = fileNameThumb
        // The MD5 is computed from the path returned by saveImage, so the hash matches the bytes
        // actually written.
        var md5: String = Md5Utils.getMD5(File(imagePath))
        hash["sFeilID"] = md5
        hash["sPostfix"] = ".png"
        // This relative path mirrors the subfolder passed to saveImage above, joined with the same
        // name and postfix.
        hash["sFeilPath"] = "File/UpLoad/Image/$fileNameThumb$postfix"
        // The JSON map is passed to the native layer under CMD_S_2227; no reply is read here.
        NativeCaller.getInstance()
            .sendEvent(
                CmdType.CMD_S_2227.CODE,
                Gson().toJson(hash)
            )
    }

    private fun saveFiles(path: String) {
        // Copies a file from the media folder into DCIM/Camera on an IO thread and reports the
        // outcome on the main thread.
        Observable.create(Observable.OnSubscribe<Boolean> { subscriber ->
            val myFilePath =
                Environment.getExternalStorageDirectory()
                    .toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + path.substring(
                    path.lastIndexOf("/")
                )
            val cachePath: String = FileUtils.getExternalCacheDir()
            val basePath = cachePath
                .substring(
                    0,
                    Objects.requireNonNull(cachePath).lastIndexOf("/") + 1
                )
            // The source is the parent of the cache dir plus "media/" plus the given relative
            // path, the same layout savePicture writes to.
            val result: Boolean =
                FileUtils.copyFile(basePath + "media" + File.separator + path, myFilePath)
            // The file is only announced to the media scanner when the copy reports success.
            if (result) {
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri = Uri.fromFile(File(myFilePath))
                intent.data = uri
                sendBroadcast(intent)
            }
            // A single value is emitted; a false result produces no toast, so a failed copy shows
            // nothing to the user.
            subscriber.onNext(result)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1<Boolean> { aBoolean ->
                if (aBoolean) {
                    LogUtils.v("保存成功")
                    showToastMessage("保存成功")
                }
            })
    }
}

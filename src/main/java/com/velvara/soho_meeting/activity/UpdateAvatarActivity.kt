/*
 * Changes the signed-in user's avatar. The picture comes from the camera or the album, is cropped
 * square by ImageCropActivity, copied under media/File/UpLoad/Image and announced to the native
 * layer with CMD_S_2040, which uploads it and answers with CMD_R_4042 (AvatarResultBean). A
 * successful answer shows the new avatar; UserInfoActivity reloads the user when shown again.
 */
package com.velvara.soho_meeting.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.tencent.smtt.utils.Md5Utils
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.FileUtils
import com.velvara.common.utils.GlideUtils
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.RxPermissionsUtils
import com.velvara.common.utils.SPUtils
import com.velvara.constants.AppConstants
import com.velvara.constants.CmdType
import com.velvara.constants.RouterConstants
import com.velvara.meeting.activity.ImageCropActivity
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.bean.AvatarResultBean
import imageselector.utils.ImageUtil
import java.io.File

/**
 * Two request codes lead into the crop screen: album and camera. The crop screen's result is then
 * matched by its result code.
 */
@Route(path = RouterConstants.SETTING_USER_UPDATE_AVATAR_PATH)
class UpdateAvatarActivity : BaseActivity() {
    /**
     * The camera writes this file name and the crop screen is told to write the same name, so the
     * cropped picture replaces the camera shot in the same folder.
     */
    private val IMAGE_FILE_NAME = "avatar.png"
    /**
     * This number is used three ways: as the crop request code, as the cropType extra, and as the
     * result code that onActivityResult treats as a finished crop.
     */
    private val AVATAR_CROP = 10040
    private var avatarFile: File? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_setting_avatar
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.soho_avatar))
        // This is the camera target, built from FileUtils.getImageDir(true). The crop screen's
        // outputPath and sFileName point to the same file.
        avatarFile = File(FileUtils.getImageDir(true), IMAGE_FILE_NAME)
    }

    override fun initListener() {
        findViewById<View>(R.id.tv_select_photo).setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, AppConstants.REQUEST_ALBUM_CODE)
        }
        findViewById<View>(R.id.tv_take_photo).setOnClickListener {
            RxPermissionsUtils.getInstance().requestPermission(this, object : RxPermissionsUtils.OnDoCallback {
                override fun onDo() {
                    // Deletes the earlier picture first, so the camera writes a fresh file at the
                    // same path.
                    avatarFile!!.delete()
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        FileProvider.getUriForFile(this@UpdateAvatarActivity, application.packageName + ".provider", avatarFile!!)
                    else Uri.fromFile(avatarFile)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    startActivityForResult(intent, AppConstants.REQUEST_CAMERA_CODE)
                }

                override fun cancelPop() {
                }
            }, RxPermissionsUtils.CAMERA)
        }
        findViewById<View>(com.quavifen.yl.R.id.tv_cancel).setOnClickListener { finish() }
    }

    override fun initData() {
        GlideUtils.loadCircleImage(this, GlobalInstance.getInstance().user?.getSPhotoAdd(),
                R.mipmap.sigin_default_pic, findViewById(R.id.iv_avatar))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && (requestCode == AppConstants.REQUEST_ALBUM_CODE || requestCode == AppConstants.REQUEST_CAMERA_CODE)) {
            // The album answers with a content Uri in the result Intent. For the camera, the code
            // reads back the file it named in EXTRA_OUTPUT rather than the returned Intent.
            val source = if (requestCode == AppConstants.REQUEST_ALBUM_CODE) data?.data else Uri.fromFile(avatarFile)
            // An album result that carries no Uri stops here, and the crop screen is not opened.
            if (source == null) return
            val intent = Intent(this, ImageCropActivity::class.java)
            intent.data = source
            intent.putExtra("FromCamera", requestCode == AppConstants.REQUEST_CAMERA_CODE)
            // Asks the crop screen for a 200 by 200 result.
            intent.putExtra("mSourceWidth", 200)
            intent.putExtra("mSourceHeight", 200)
            intent.putExtra("outputPath", FileUtils.getImageDir(true))
            intent.putExtra("sFileName", IMAGE_FILE_NAME)
            intent.putExtra("cropType", AVATAR_CROP)
            startActivityForResult(intent, AVATAR_CROP)
        } else if (resultCode == AVATAR_CROP) {
            // A result without a "filePath" extra uploads nothing.
            data?.getStringExtra("filePath")?.let { uploadAvatar(it) }
        }
    }

    /**
     * Copies the cropped picture into the media upload folder, as UploadAuthInfoActivity does, and
     * asks the native layer to upload it.
     */
    private fun uploadAvatar(cropFilePath: String) {
        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, Uri.fromFile(File(cropFilePath)))
        // The name is userId, then "_1_", then the current time in milliseconds. For example,
        // userId "42" at 123456 ms gives "42_1_123456", and the saved file is "42_1_123456.png".
        val fileName = "${SPUtils.get("userId", "")}_1_" + System.currentTimeMillis()
        val postfix = ".png"
        val cachePath: String = FileUtils.getExternalCacheDir()
        // Keeps everything up to and including the last slash of the external cache path. For
        // example, "/x/app/cache" becomes "/x/app/", so the image lands in
        // "/x/app/media/File/UpLoad/Image".
        val path = cachePath.substring(0, cachePath.lastIndexOf("/") + 1)
        val imagePath = ImageUtil.saveImage(bitmap, path + "media" + File.separator + "File/UpLoad/Image", fileName + postfix)
        val hash = HashMap<String, String>()
        hash["sFileName"] = fileName
        // The file ID is the MD5 of the saved PNG, so it is computed after ImageUtil.saveImage has
        // written the file.
        hash["sFeilID"] = Md5Utils.getMD5(File(imagePath))
        hash["sPostfix"] = postfix
        // This relative path must match the folder and name used in saveImage above, since both
        // describe the same file under "media".
        hash["sFeilPath"] = "File/UpLoad/Image/$fileName$postfix"
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2040.CODE, Gson().toJson(hash))
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4042.CODE) {
            // The payload of CMD_R_4042 is cast straight to AvatarResultBean, so any other payload
            // type would throw ClassCastException.
            val result = event.data as AvatarResultBean
            // Only a successful upload replaces the shown avatar. On failure the picture loaded in
            // initData stays.
            if (result.isBDownSuccess()) {
                GlideUtils.loadCircleImage(this, result.getSNetPicPath(), R.mipmap.sigin_default_pic, findViewById(R.id.iv_avatar))
            }
        }
    }
}

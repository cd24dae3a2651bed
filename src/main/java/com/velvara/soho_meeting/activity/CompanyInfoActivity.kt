/*
 * Shows and edits a company's name, licence code and licence image, exchanging data with the
 * native layer through NativeCaller events and EventBus replies. initView sends CMD_S_2308, and
 * the CMD_R_4265 reply fills the fields. If bIsEdit is "true", that reply also reveals the right
 * button that switches the page into edit mode. In edit mode a bottom popup offers the album or
 * the camera; onActivityResult decodes the chosen image, saveBitmapToNative writes it to the
 * upload directory and sets imageIsUpdate. onSubmitClick validates the fields and sends
 * CMD_S_2304, and a CMD_R_4268 reply of "2" leaves edit mode and requests the data again.
 */
package com.velvara.soho_meeting.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.FileProvider

import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.popup.CommonPopupWindow
import com.velvara.common.utils.FileUtils
import com.velvara.common.utils.GlideUtils
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.PopupUtils
import com.velvara.common.utils.RxPermissionsUtils
import com.velvara.constants.AppConstants
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.bean.CompanyDetailBean
import com.velvara.soho_meeting.bean.UpdateCompanyInfoResult
import com.velvara.soho_meeting.view.BigImagePopWindow

import kotlinx.android.synthetic.main.activity_company_info.*

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 企业信息页面
 */
class CompanyInfoActivity : BaseActivity(), View.OnClickListener {
    /**
     * The same fixed name is used for the camera or album target file and for the copy in the
     * upload directory, so each new image replaces the previous one.
     */
    private val IMAGE_FILE_NAME = "business_holder.png"
    /**
     * Set only by the CMD_R_4265 reply, so the image preview, right button and submit all require
     * that reply to have arrived first.
     */
    private lateinit var companyDetailBean: CompanyDetailBean
    /**
     * Becomes true only after saveBitmapToNative writes a decoded bitmap; submit uses it to choose
     * between sending new-file fields and the existing tmpNetFliePath.
     */
    private var imageIsUpdate: Boolean = false      //已修改营业执照
    /**
     * True from entering edit mode until a CMD_R_4268 reply of "2"; it gates the image picker and
     * chooses which image the large preview shows.
     */
    private var isEdit = false
    /**
     * Null until a popup photo item is tapped; openCamera and the camera result both dereference
     * it, so it must be set before either runs.
     */
    private var businessHolderFile: File? = null

    //弹出框
    private var selPicPopWindow: CommonPopupWindow? = null
    /**
     * Inflated anew each time an add-image button is clicked in edit mode.
     */
    private var popPicSelView: View? = null
    override fun getLayoutResId(): Int = R.layout.activity_company_info

    /**
     * Registration is what lets receiveEvent get the native replies.
     */
    override fun isRegisterEventBus(): Boolean = true

    /**
     * The loading dialog opened here is dismissed when CMD_R_4265 arrives, and the drawing cache
     * lets onClick read the displayed bitmap for the large preview.
     */
    override fun initView() {
        setTitle(getString(R.string.company_info))
        setRightBtnText(getString(R.string.cominfo_update))
        showDialog()
        businessHolder.isDrawingCacheEnabled = true
        // 请求企业信息
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2308.CODE, "")
    }

    /**
     * Popup item listeners are attached separately in initMorePopLayout, each time the popup is
     * built.
     */
    override fun initListener() {
        addBusinessHolder.setOnClickListener(this)
        firstAddBusinessHolder.setOnClickListener(this)
        businessHolder.setOnClickListener(this)
        submit.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        when (event.code) {
            CmdType.CMD_R_4265.CODE -> {    //企业信息
                dismissDialog()
                companyDetailBean = Gson().fromJson(event.data.toString(), CompanyDetailBean::class.java)
                // The user!! assertion requires a logged-in user; it keeps the globally cached
                // company name equal to the value just received (the user is read from and
                // written back to the stored copy).
                val user = GlobalInstance.getInstance().user!!
                user.setsCompanyName(companyDetailBean.getsCompanyName())
                GlobalInstance.getInstance().user = user
                companyName.setText(companyDetailBean.getsCompanyName())
                companyCode.setText(companyDetailBean.getsLicenseCode())
                GlideUtils.loadImage(this, companyDetailBean.getsLicenseImgUrl(), R.mipmap.business_holder_bg, businessHolder)
                //判断是否可编辑
                if ("true" == companyDetailBean.getbIsEdit()) {
                    // bIsEdit is compared as the text "true", so any other value, including null,
                    // leaves the right button hidden and the page read-only.
                    setRightBtnStatus(View.VISIBLE)
                }
            }
            CmdType.CMD_R_4267.CODE -> {    //企业信息图片
                val updateCompanyInfoResult = Gson().fromJson<UpdateCompanyInfoResult>(event.data.toString(), UpdateCompanyInfoResult::class.java)
                // Storing the new URL in the bean lets a later submit without a fresh pick send it
                // as tmpNetFliePath.
                companyDetailBean.setsLicenseImgUrl(updateCompanyInfoResult.tmpNetFliePath)
                GlideUtils.loadImage(this,updateCompanyInfoResult.tmpNetFliePath,R.mipmap.business_holder_bg,businessHolder)
            }
            CmdType.CMD_R_4268.CODE -> {    //修改企业信息
                // The status is matched as text: "2" is success, "1" shows the no-permission
                // toast, and any other value is ignored.
                if ("2" == event.data) {
                    showCenterToast("修改成功")
                    submitLayout.visibility=View.GONE
                    companyName.setEnabled(false)
                    companyCode.setEnabled(false)
                    companyNameXing.visibility=View.GONE
                    companyCodeXing.visibility=View.GONE
                    addBusinessHolderXing.visibility=View.GONE
                    addBusinessHolder.visibility=View.GONE
                    firstAddBusinessHolder.visibility=View.GONE
                    // Edit mode ends here; the right button stays hidden until the refetched
                    // CMD_R_4265 reply says bIsEdit is "true".
                    isEdit=false
                    // 有更新时再次执行企业API
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2308.CODE, "")
                } else if ("1" == event.data) {
                    showCenterToast("没有权限")
                }
            }
        }
    }

    /**
     * Handles both page views and the popup items, because initMorePopLayout registers this
     * activity as their listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.quavifen.yl.R.id.addBusinessHolder, com.quavifen.yl.R.id.firstAddBusinessHolder -> {
                if (isEdit) {
                    initMorePopLayout()
                    selPicPopWindow = PopupUtils.showBottomPopupWindow(this, popPicSelView)
                }
            }
            com.quavifen.yl.R.id.submit -> {
                onSubmitClick()

            }
            com.quavifen.yl.R.id.businessHolder -> {
                // In edit mode the preview uses the view's cached bitmap, so a picked image that
                // has not been uploaded is shown; otherwise it loads the stored licence URL.
                val businessHolderBit = businessHolder.drawingCache
                if (isEdit && businessHolderBit != null) {
                    val bigImagePopWindow = BigImagePopWindow(this, null, businessHolderBit)
                    bigImagePopWindow.showAtLocation(companyLayout, Gravity.CENTER, 0, 0)
                } else {
                    val bigImagePopWindow = BigImagePopWindow(this, companyDetailBean.getsLicenseImgUrl(), null)
                    bigImagePopWindow.showAtLocation(companyLayout, Gravity.CENTER, 0, 0)
                }
            }
            R.id.tv_select_photo -> {
                // 选择系统相册
                businessHolderFile = File(FileUtils.getImageDir(true), IMAGE_FILE_NAME)
                if (businessHolderFile!!.exists()) {
                    businessHolderFile!!.delete()
                }
                openAlbum()
                PopupUtils.closePopWindow(selPicPopWindow)
            }
            R.id.tv_take_photo -> {
                // 使用相机拍照
                businessHolderFile = File(FileUtils.getImageDir(true), IMAGE_FILE_NAME)
                // Deleting the old file means the exists() check in onActivityResult passes only
                // if the camera writes a new one.
                if (businessHolderFile!!.exists()) {
                    businessHolderFile!!.delete()
                }
                openCamera()
                PopupUtils.closePopWindow(selPicPopWindow)
            }
            com.quavifen.yl.R.id.tv_cancel ->
                PopupUtils.closePopWindow(selPicPopWindow)


        }
    }

    /**
     * 打开相册
     */
    private fun openAlbum() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_PICK
        startActivityForResult(intent, AppConstants.REQUEST_ALBUM_CODE)
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        // The capture intent starts only in onDo, after the camera permission is granted;
        // cancelPop is empty, so a refusal leaves the page unchanged.
        RxPermissionsUtils.getInstance().requestPermission(this,
                object : RxPermissionsUtils.OnDoCallback {
                    override fun onDo() {
                        //用intent启动拍照
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val photoUri = FileProvider.getUriForFile(this@CompanyInfoActivity, application.packageName + ".provider", businessHolderFile!!)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(businessHolderFile))
                        }
                        this@CompanyInfoActivity.startActivityForResult(intent, AppConstants.REQUEST_CAMERA_CODE)
                    }

                    override fun cancelPop() {
                    }

                }, RxPermissionsUtils.CAMERA)
    }


    override fun onRightBtnClick() {
        super.onRightBtnClick()
        // Acts only when not already editing and bIsEdit is "true"; the right button then hides
        // itself until a successful save.
        if (!isEdit) {
            //判断是否可编辑
            if ("true" == companyDetailBean.getbIsEdit()) {
                isEdit = true
                submitLayout.visibility = View.VISIBLE
                setRightBtnStatus(View.GONE)
                companyNameXing.visibility = View.VISIBLE
                companyCodeXing.visibility = View.VISIBLE
                addBusinessHolderXing.visibility = View.VISIBLE
                // A non-empty licence URL shows addBusinessHolder, while an empty one shows
                // firstAddBusinessHolder instead; for example, sLicenseImgUrl "" makes only
                // firstAddBusinessHolder visible.
                if (companyDetailBean.getsLicenseImgUrl().isNotEmpty()) {
                    addBusinessHolder.visibility = View.VISIBLE
                } else {
                    firstAddBusinessHolder.visibility = View.VISIBLE
                }
                companyName.setEnabled(true)
                companyCode.setEnabled(true)
            }
        }
    }

    /**
     * 提交点击
     */
    private fun onSubmitClick() {
        // The checks run in order and stop at the first failure: empty name or code, then code
        // length, then a missing image.
        if (isEdit) {
            val params = HashMap<String, String>()
            if (companyName.text.toString().isEmpty() || companyCode.text.toString().isEmpty()) {
                showCenterTitleToast(getString(R.string.company_info_Incomplete_content), getString(R.string.company_info_Incomplete_title))
                return
            } else if (companyCode.text.toString().length != 15 && companyCode.text.toString().length != 18) {
                showCenterTitleToast(getString(R.string.company_format_mismatch_content), getString(R.string.company_format_mismatch_title))
                return
            } else if (!imageIsUpdate && companyDetailBean.getsLicenseImgUrl().isNullOrEmpty()) {
                showCenterToast(getString(R.string.please_selct_image))
                return
            }
            // With a new image, sPostfix and sSaveFileName describe the file written by
            // saveBitmapToNative and tmpNetFliePath is blank. Without one, both are blank and
            // tmpNetFliePath carries the existing URL.
            params["sPostfix"] = if (imageIsUpdate) ".png" else ""
            params["sSaveFileName"] = if (imageIsUpdate) "business_holder" else ""
            params["sCompanyId"] = companyDetailBean.getsCompanyId()
            params["sCompanyName"] = companyName.text.toString()
            params["sLicenseCode"] = companyCode.text.toString()
            params["tmpNetFliePath"] = if (imageIsUpdate) "" else companyDetailBean.getsLicenseImgUrl()

            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2304.CODE, Gson().toJson(params))
        } else {
            //判断是否可编辑
            if ("true" == companyDetailBean.getbIsEdit()) {
                // Switches into edit mode just like onRightBtnClick does, except the right button
                // is not hidden here.
                isEdit = true
                submitLayout.visibility = View.VISIBLE
                companyNameXing.visibility = View.VISIBLE
                companyCodeXing.visibility = View.VISIBLE
                addBusinessHolderXing.visibility = View.VISIBLE
                if (companyDetailBean.getsLicenseImgUrl().isNotEmpty()) {
                    addBusinessHolder.visibility = View.VISIBLE
                } else {
                    firstAddBusinessHolder.visibility = View.VISIBLE
                }
                companyName.setEnabled(true)
                companyCode.setEnabled(true)
            }
        }
    }


    /**
     * 初始化更多选择弹框布局
     */
    private fun initMorePopLayout() {
        // Every listener points back to this activity, so taps reach onClick's tv_take_photo,
        // tv_select_photo and tv_cancel branches.
        popPicSelView = LayoutInflater.from(this).inflate(R.layout.pop_picture_select, null)
        popPicSelView!!.findViewById<View>(R.id.tv_take_photo).setOnClickListener(this)
        popPicSelView!!.findViewById<View>(R.id.tv_select_photo).setOnClickListener(this)
        popPicSelView!!.findViewById<View>(com.quavifen.yl.R.id.tv_cancel).setOnClickListener(this)
    }

    //处理相册或相机返回的图片
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or capture returns another result code and changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                AppConstants.REQUEST_ALBUM_CODE//如果是相册发的请求
                -> {
                    if (data != null) {
                        // The decoded bitmap is only written to disk and then recycled; the image
                        // view is filled from the URI instead.
                        var bitmap = contentResolver.openInputStream(data.data!!)?.use { BitmapFactory.decodeStream(it) }
                        saveBitmapToNative(bitmap)
                        if (bitmap != null && !bitmap.isRecycled) {
                            bitmap.recycle()
                        }
                        // The view is set from the picked URI 300 ms later on the main thread, not
                        // from the already recycled bitmap.
                        Handler().postDelayed({
                            businessHolder.setImageURI(data.data)
                        }, 300)
                    }
                }
                AppConstants.REQUEST_CAMERA_CODE//如果是相机发的请求
                -> {
                    // The camera result carries no data, so success is judged only by whether the
                    // target file now exists.
                    if (businessHolderFile != null && businessHolderFile!!.exists()) {
                        var bitmap = contentResolver.openInputStream(Uri.fromFile(businessHolderFile))?.use { BitmapFactory.decodeStream(it) }
                        saveBitmapToNative(bitmap)
                        if (bitmap != null && !bitmap.isRecycled) {
                            bitmap.recycle()
                        }
                        Handler().postDelayed({
                            businessHolder.setImageURI(Uri.fromFile(businessHolderFile))
                        }, 300)
                    } else {
                        showToastMessage(R.string.toast_save_picture_failure)
                    }
                }

            }
        }
    }

    /**
     * 将图片保存到本地上传目录
     */
    @Throws(IOException::class)
    private fun saveBitmapToNative(bm: Bitmap?) {
        // The directory is built by cutting the external cache path after its last "/" and
        // appending media/File/UpLoad/License; for example, "/a/b/cache" becomes
        // "/a/b/media/File/UpLoad/License".
        val captureFilePath = FileUtils.getExternalCacheDir()
        val parentEndIndex = captureFilePath.lastIndexOf("/") + 1
        val cacheParentPath = captureFilePath.substring(0, parentEndIndex)
        val sResultPath = cacheParentPath + "media" + File.separator + "File/UpLoad/License"
        val captureFile = File(sResultPath)
        // 判断该路径是否存在，不存在则创建
        if (!captureFile.exists())
            captureFile.mkdirs()

        // Any earlier copy is deleted so the file holds only the latest image.
        val myCaptureFile = File("$sResultPath/", IMAGE_FILE_NAME)
        if (myCaptureFile.exists()) {
            myCaptureFile.delete()
        }
        val bos = BufferedOutputStream(FileOutputStream(myCaptureFile))

        try {
            if (bm != null) {
                // The bitmap is copied at its own width and height, then written as JPEG at quality 80
                // under IMAGE_FILE_NAME.
                val bmp2 = Bitmap.createScaledBitmap(bm, bm.width, bm.height, true)
                bmp2.compress(Bitmap.CompressFormat.JPEG, 80, bos) // 压缩图片并保存为文件
                bos.flush()
                bos.close()
                // The flag is set only on this branch; a null bitmap shows an error toast and leaves
                // imageIsUpdate unchanged.
                imageIsUpdate = true
            } else {
                bos.close()
                myCaptureFile.delete()
                showCenterToast(getString(R.string.error_photo))
            }
        } finally {
            bos.close()
        }
    }

}

/*
 * Shows a QR code for a share link and lets the user share or save a picture of the share area.
 * initData sends CMD_S_2031 to the native layer and shows a progress dialog. The CMD_R_4141 reply
 * carries the link, which gets a language suffix and is drawn as an 80dp QR code. The right
 * toolbar button either passes a capture of shareView to ShareUtils or saves that capture as a
 * JPEG in the camera folder, asking for storage permission first on some Android versions.
 * Activity results are forwarded to the share SDK.
 */
package com.velvara.soho_meeting.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.velvara.constants.RouterConstants
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.LogUtils
import com.velvara.common.utils.RxPermissionsUtils
import com.velvara.common.utils.SPUtils
import com.velvara.common.utils.ScreenUtils
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.MyApplication
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.utils.QRCodeUtil
import com.velvara.soho_meeting.utils.ScreenshotUtils
import com.velvara.umeng.ShareUtils.ShareUtils
import com.umeng.socialize.UMShareAPI

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = RouterConstants.SETTING_SHARE_PATH)
class ShareActivity : BaseActivity() {

    /**
     * Link received from the native layer plus the language suffix; stays empty until the reply
     * arrives.
     */
    var shareUrl = ""

    /**
     * Read from SPUtils in initData with a default of true, and used only to choose the link
     * suffix.
     */
    private var isChinese = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_share
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun showRightBtn(): Boolean {
        return true
    }

    override fun initView() {
        setRightBtnText(getString(R.string.setting_share_menu))
        setTitle(getString(R.string.setting_share))
    }

    override fun initListener() {

    }

    override fun initData() {
        isChinese = SPUtils.get("isLanguageChinese", true) as Boolean

        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2031.CODE, "")
        // The dialog stays up until the CMD_R_4141 reply dismisses it.
        showDialog()
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4141.CODE) {
            dismissDialog()
            shareUrl = event.data as String
            // Appends 1 when isChinese is true and 2 otherwise, so the encoded link carries the
            // language setting.
            shareUrl += if (isChinese) "1" else "2"

            // Width and height are both 80dp converted to pixels for the current screen density.
            val mBitmap = QRCodeUtil.createQRCodeBitmap(
                shareUrl, ScreenUtils.dp2px(this, 80),
                ScreenUtils.dp2px(this, 80)
            )
            findViewById<ImageView>(R.id.shareCode).setImageBitmap(mBitmap)
        }
    }

    override fun onRightBtnClick() {
        super.onRightBtnClick()
        // When MyApplication.isYunLou() is true, the capture is handed to
        // ShareUtils.shareBitmapToWx instead of being saved.
        if (MyApplication.isYunLou()) {
            ShareUtils.shareBitmapToWx(
                this,
                ScreenshotUtils.captureView(findViewById<RelativeLayout>(R.id.shareView), this)
            )
        } else {
            // Runtime storage permission is requested only from API 23 through API 29; on other
            // versions the capture is saved without asking.
            if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT &&
                Build.VERSION_CODES.Q >= Build.VERSION.SDK_INT
            ) {

                RxPermissionsUtils.getInstance().requestPermission(this, object :
                    RxPermissionsUtils.OnDoCallback {
                    override fun onDo() {
                        val bitmap: Bitmap = ScreenshotUtils.captureView(
                            findViewById<RelativeLayout>(R.id.shareView),
                            this@ShareActivity
                        )

                        saveScreenShot(bitmap)
                    }

                    // Declining leaves the screen as it is and saves nothing.
                    override fun cancelPop() {

                    }

                }, RxPermissionsUtils.STORAGE_GROUP)

            } else {
                val bitmap: Bitmap = ScreenshotUtils.captureView(
                    findViewById<RelativeLayout>(R.id.shareView),
                    this@ShareActivity
                )

                saveScreenShot(bitmap)

            }
        }
    }


    /**
     * Writes the bitmap to DCIM/Camera on external storage, named by the current time to the
     * second, i.e. a 14-digit stamp followed by .JPEG.
     */
    private fun saveScreenShot(bitmap: Bitmap) {
        val sdCardDir =
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera"
        val date = Date(System.currentTimeMillis())
        val sdf =
            SimpleDateFormat("yyyyMMddHHmmss")
        val filename = sdf.format(date)
        val file =
            File(sdCardDir, "$filename.JPEG")
        try {
            file.parentFile?.mkdirs()
            val out: OutputStream = FileOutputStream(file)
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
            // The media scanner broadcast lets gallery apps index the new file.
            val intent =
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri: Uri?
            uri = Uri.fromFile(file)
            intent.data = uri
            sendBroadcast(intent)
            Toast.makeText(
                this, getString(
                    R.string.pop_save_file_suc
                ), Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            // Any failure while writing or scanning is logged and reported with the error toast,
            // so no exception leaves this method.
            LogUtils.d("eeee" + e.message)
            Toast.makeText(
                this, getString(
                    R.string.pop_save_file_err
                ), Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the UMShareAPI share flow receives the result of the screen it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}

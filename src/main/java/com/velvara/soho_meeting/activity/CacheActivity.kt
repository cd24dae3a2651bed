/*
 * Lets the user clear cached data. Each of the two buttons opens a confirmation dialog, and its
 * confirm button starts an RxJava job that deletes files on the io scheduler and then shows a
 * result toast on the main thread. The dialog field is shared state, so the listeners can close
 * whichever dialog was shown last. clearAllCache also deletes chat message rows from the local
 * database and posts an EventBus event on success, while clearFileCache only removes the per-user
 * upload and download folders.
 */
package com.velvara.soho_meeting.activity

import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.DialogUtils
import com.velvara.common.utils.FileUtils
import com.velvara.common.utils.SPUtils
import com.velvara.common.utils.StorageCleanUtils
import com.velvara.common.widget.MessageTipDialog
import com.velvara.constants.AppConstants
import com.velvara.soho_meeting.R
import com.velvara.sqlite.DataBaseTool
import java.util.Objects
import kotlinx.android.synthetic.main.activity_cache.*
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CacheActivity : BaseActivity() {
    /**
     * Reassigned by every showTipsDialog call, so it must be set before any dialog listener runs.
     */
    private lateinit var dialog: MessageTipDialog

    override fun getLayoutResId(): Int = R.layout.activity_cache

    override fun initView() {
        setTitle(getString(R.string.setting_clear_cache))
    }

    override fun initData() {

    }

    override fun initListener() {
        btn_clearFile.setOnClickListener {
            showTipsDialog(object : MessageTipDialog.OnButtonClickListener {
                override fun onClickListener() {
                    DialogUtils.closeDialog(dialog)
                    clearFileCache()
                }
            })
        }

        btn_clearCache.setOnClickListener {
            showTipsDialog(object : MessageTipDialog.OnButtonClickListener {
                override fun onClickListener() {
                    DialogUtils.closeDialog(dialog)
                    clearAllCache()
                }
            })
        }
    }

    /**
     * The left button only dismisses the dialog, and the right button runs the given listener,
     * which must close the dialog itself.
     */
    fun showTipsDialog(listener: MessageTipDialog.OnButtonClickListener) {
        dialog = DialogUtils.showMessageTipsDialog(this)
        dialog.resourceBuilder
            .setContentTextRes(R.string.dialog_clear_cache_tips)
            .setRightButtonTextRes(R.string.dialog_clear_cache)
            .setLeftBtnClickListener(object : MessageTipDialog.OnButtonClickListener {
                override fun onClickListener() {
                    DialogUtils.closeDialog(dialog)
                }
            })
            .setRightBtnClickListener(listener)
    }

    //清除文件和图片
    fun clearFileCache() {
        // The work runs on the io scheduler and the result arrives on the main thread, so
        // showToastMessage can touch the UI.
        Observable.create { t: Subscriber<in Boolean> ->
            val b = clearDownloadFile()
            t.onNext(b)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Boolean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    showToastMessage(R.string.toast_options_failure)
                }

                override fun onNext(b: Boolean?) {
                    if (b!!){
                        showToastMessage(R.string.toast_options_suc)
                    }else {
                        showToastMessage(R.string.toast_options_failure)
                    }
                }
            })
    }

    //清除所有缓存
    fun clearAllCache() {
        Observable.create { t: Subscriber<in Boolean> ->

            DataBaseTool.deleteChatMessageInfo()
            val b = clearDownloadFile()
            t.onNext(b)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Boolean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    showToastMessage(R.string.toast_options_failure)
                }

                override fun onNext(b: Boolean?) {
                    if (b!!){
                        showToastMessage(R.string.toast_options_suc)
                        // Only on full success is a MessageEvent with code EVENT_REFRESH_MESSAGE
                        // posted to the default EventBus.
                        EventBus.getDefault().post(MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE))
                    }else {
                        showToastMessage(R.string.toast_options_failure)
                    }
                }
            })
    }

    private fun clearDownloadFile():Boolean {
        val cachePath = FileUtils.getExternalCacheDir()
        // The base path is the external cache path cut after its last slash, so
        // "/sdcard/Android/data/pkg/cache" gives "/sdcard/Android/data/pkg/".
        val i = Objects.requireNonNull(cachePath).lastIndexOf("/")
        val basePath = cachePath!!.substring(0, i + 1)
        // Folders are keyed by the stored userId, with "temp" passed as the default, giving for
        // example base + "media/File/UpLoad/Image/42".
        var dirPath = "/File/DownLoad/Document/%s".format(SPUtils["userId", "temp"])
        val downloadFile = basePath + "media" + dirPath
        dirPath = "/File/DownLoad/Document/%s".format(SPUtils["userId", "temp"])
        val downloadImage = basePath + "media" + dirPath
        dirPath = "/File/UpLoad/Document/%s".format(SPUtils["userId", "temp"])
        val upLoadFile = basePath + "media" + dirPath
        dirPath = "/File/UpLoad/Image/%s".format(SPUtils["userId", "temp"])
        val upLoadImage = basePath + "media" + dirPath
        // The && chain short-circuits: once one delete returns false, the remaining folders are
        // not attempted and the result is false.
        return StorageCleanUtils.deleteFolderFile(downloadFile, true) && StorageCleanUtils.deleteFolderFile(downloadImage, true)
                && StorageCleanUtils.deleteFolderFile(upLoadFile, true) && StorageCleanUtils.deleteFolderFile(upLoadImage, true)
    }

}

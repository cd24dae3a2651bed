/*
 * Uploads queued meeting files one at a time, asks the server to convert each one, and reports
 * every stage to the native layer. addUploadFIle queues a FileInfoBean and calls uploadFile, which
 * takes the next item into fileInfoBean on a single worker thread and passes its path to upload. A
 * successful upload leads to fileConvert, then a delayed fileConvertStatus poll, then
 * fileConvertResult; each stage sends CMD_S_2240 with an sUpLoadState value, and the last stage
 * sends CMD_S_2241 with the converted pages. Cancel requests arrive as CMD_R_4251 EventBus events
 * and are stored as meetingId+flag keys, which are checked when an item is dequeued.
 */
package com.velvara.soho_meeting.manager

import android.os.Handler
import android.text.TextUtils

import com.google.gson.Gson
import com.velvara.common.bean.BaseResponse
import com.velvara.common.bean.ConvertResult
import com.velvara.common.bean.ConvertStatus
import com.velvara.common.bean.FileConvertBean
import com.velvara.common.bean.FileConvertResult
import com.velvara.common.bean.FileResponseBean
import com.velvara.common.bean.MessageEvent
import com.velvara.common.http.ApiService
import com.velvara.common.http.HttpClientFactory
import com.velvara.common.http.Type
import com.velvara.common.http.rxSchedulerHelper
import com.velvara.common.http.subscribers.ProgressSubscriber
import com.velvara.common.http.subscribers.SubscriberListener
import com.velvara.common.net.DownOrUpFileService
import com.velvara.common.net.MySubscribe
import com.velvara.common.utils.GlobalInstance
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.bean.FileCancelBean
import com.velvara.soho_meeting.bean.FileInfoBean

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object UploadFileQueue {
    /**
     * Pending uploads in arrival order; only the single executor thread takes items from it.
     */
    private var linkBlockingQueue = LinkedBlockingQueue<FileInfoBean>()
    /**
     * Keys built as meetingId + flag, for example "m1" + "a" gives "m1a", for items to skip when
     * they are dequeued.
     */
    private var cancelList: MutableList<String> = Collections.synchronizedList(ArrayList<String>())
    /**
     * Gets the same meetingId + flag key for every queued file; this object only adds to it and
     * clears it.
     */
    var md5List: MutableList<String> = ArrayList<String>()
    /**
     * Set when an item is taken for upload. In this object it is cleared when the current item's
     * chain ends, when a cancelled item is skipped, or by cancelAll.
     */
    @Volatile var isUploading = false
    /**
     * The item being processed. Every callback below reads it with !!, so it must remain the same
     * item until its convert chain finishes; uploadFile replaces it when it takes the next item.
     */
    @Volatile var fileInfoBean:FileInfoBean? = null
    /**
     * core and max are both 1, so there is a single worker and queued tasks run one after another.
     */
    private val executor: ThreadPoolExecutor = newNamedThreadPool(1,1,
        "thread-uploadFile-%d"
    )

    init{
        // Registration happens the first time the object is accessed, so cancel events sent before
        // that are never received.
        EventBus.getDefault().register(this)
    }

    fun addUploadFIle(fileInfoBean:FileInfoBean){
        linkBlockingQueue.offer(fileInfoBean)
        md5List.add(fileInfoBean.getsMeetingId() + fileInfoBean.getsFlag())
        // Removing an earlier cancel key lets a file that was cancelled and then added again get
        // uploaded.
        if(cancelList.contains(fileInfoBean.getsMeetingId() + fileInfoBean.getsFlag())){
            cancelList.remove(fileInfoBean.getsMeetingId() + fileInfoBean.getsFlag())
        }
        // Starts processing right away; if an upload is already in progress, the loop in
        // uploadFile does nothing.
        uploadFile()
    }

    fun uploadFile(){
        executor.execute {
            // After upload returns, isUploading is still set, so each task makes at most one real
            // upload; a later uploadFile call handles the rest of the queue once the flag has been
            // cleared.
            while(!isUploading&&linkBlockingQueue.size>0){
                isUploading = true
                // poll, not take: cancelAll may have emptied the queue since the size was checked.
                val next = linkBlockingQueue.poll()
                if (next == null) { isUploading = false; break }
                fileInfoBean = next
                // The cancel list is checked only here, so a cancel has no effect on an item that
                // has already been taken and is uploading.
                if (cancelList.contains(
                        fileInfoBean?.getsMeetingId() + fileInfoBean?.getsFlag()
                    )
                ){
                    cancelList.remove(fileInfoBean?.getsMeetingId() + fileInfoBean?.getsFlag())
                    // Clearing the flag lets this loop take the next item at once. The nested
                    // uploadFile call only queues another task, which runs after this one on the
                    // single worker.
                    isUploading = false
                    uploadFile()
                }else{
                    upload(fileInfoBean!!.storePath)
                }
            }
        }
    }

    fun upload(url:String){
        val current = fileInfoBean
        // The list always holds exactly one file, the path of the current item.
        val fileList = ArrayList<File>()
        fileList.add(File(url))
        val maps = HashMap<String, RequestBody>()
        for (file in fileList){
            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            try {
                maps.put("file\"; filename=\"" + URLEncoder.encode(file.name, "utf-8"), requestBody)
            } catch (e:UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        // The current activity is passed as the context for the upload service and its subscriber.
        val mDownOrUpFileService = DownOrUpFileService(GlobalInstance.getInstance().currentActivity)
        val baseFileUrl = System.getProperty("soho.server", "http://api.upload-host.example/") + "file/file/upload"
        mDownOrUpFileService.uploadFile(baseFileUrl,
            "file", fileList, object : MySubscribe<BaseResponse<*>>(GlobalInstance.getInstance().currentActivity,false){
                override fun onSuccess(response: BaseResponse<*>?) {
                    if (current !== fileInfoBean) return
                    // A response that has no data is handled like a failed upload and gets state
                    // "3".
                    if (response != null && response.data != null) {
                        val gson = Gson()
                        var params = hashMapOf(
                            "sMeetingId" to fileInfoBean!!.getsMeetingId(),
                            "sUpLoadState" to "4",
                            "nServerPMID" to fileInfoBean!!.getnServerPMID()
                        )
                        // State "4" is sent before conversion is requested. The meeting id and
                        // nServerPMID identify the file to the native side.
                        NativeCaller.getInstance().sendEvent(
                            CmdType.CMD_S_2240.CODE,
                            gson.toJson(params)
                        )
                        // response.data has a generic type, so it is serialized back to JSON and
                        // parsed as FileResponseBean to read the id.
                        val mFileResponseBean: FileResponseBean = gson.fromJson(gson.toJson(response.data), FileResponseBean::class.java)
                        fileConvert(mFileResponseBean.id)
                    }else{
                        var params = hashMapOf(
                            "sMeetingId" to fileInfoBean!!.getsMeetingId(),
                            "sUpLoadState" to "3",
                            "nServerPMID" to fileInfoBean!!.getnServerPMID()
                        )
                        NativeCaller.getInstance().sendEvent(
                            CmdType.CMD_S_2240.CODE,
                            Gson().toJson(params)
                        )
                        uploadNext()
                    }
                }

                // A transport failure sends the same state "3" event as an empty response, then
                // the queue moves on to the next item.
                override fun onFailure(throwable: Throwable?, errorType: Long) {
                    super.onFailure(throwable, errorType)
                    if (current !== fileInfoBean) return
                    var params = hashMapOf(
                        "sMeetingId" to fileInfoBean!!.getsMeetingId(),
                        "sUpLoadState" to "3",
                        "nServerPMID" to fileInfoBean!!.getnServerPMID()
                    )
                    NativeCaller.getInstance().sendEvent(
                        CmdType.CMD_S_2240.CODE,
                        Gson().toJson(params)
                    )
                    uploadNext()
                }

                override fun onBusinessException(code: Long, msg: String) {
                    super.onBusinessException(code, msg)
                }
            })
    }

    /**
     * Asks the server to convert the uploaded file, with the target size taken from the current
     * item's picture width and height.
     */
    fun fileConvert(id:String){
        val current = fileInfoBean
        val params = HashMap<String, Any>()
        // If the id is empty, the request goes out with an empty map.
        if (!TextUtils.isEmpty(id)) {
            params["id"] = id
            params["scale_height"] = fileInfoBean!!.getnPicHigh()
            params["scale_wight"] = fileInfoBean!!.getnPicWide()
        }
        HttpClientFactory.get(
            ApiService::class.java,
            Type.UPLOAD_FILE
        ).fileConvert(
            params
        )
            .compose(rxSchedulerHelper())
            .subscribe(
                ProgressSubscriber(
                    GlobalInstance.getInstance().currentActivity!!,
                    object : SubscriberListener<BaseResponse<Objects>> {
                        override fun onSuccess(data: BaseResponse<Objects>?) {
                            if (current !== fileInfoBean) return
                            // Only code 200 starts status polling; any other code sends state "5".
                            if (data!!.code == 200){
                                // Handler() attaches to the Looper of the thread that calls
                                // onSuccess. The first status check waits 60000 ms, which is one
                                // minute.
                                Handler().postDelayed({
                                    if (current === fileInfoBean) fileConvertStatus(id)
                                }, 60000)
                            }else{
                                var params = hashMapOf(
                                    "sMeetingId" to fileInfoBean!!.getsMeetingId(),
                                    "sUpLoadState" to "5",
                                    "nServerPMID" to fileInfoBean!!.getnServerPMID()
                                )
                                NativeCaller.getInstance().sendEvent(
                                    CmdType.CMD_S_2240.CODE,
                                    Gson().toJson(params)
                                )
                                uploadNext()
                            }
                        }

                        // A failed request also reports state "5", the same as a non-200 code.
                        override fun onFailure(throwable: Throwable?) {
                            if (current !== fileInfoBean) return
                            var params = hashMapOf(
                                "sMeetingId" to fileInfoBean!!.getsMeetingId(),
                                "sUpLoadState" to "5",
                                "nServerPMID" to fileInfoBean!!.getnServerPMID()
                            )
                            NativeCaller.getInstance().sendEvent(
                                CmdType.CMD_S_2240.CODE,
                                Gson().toJson(params)
                            )
                            uploadNext()
                        }
                    }, false
                )
            )
    }

    /**
     * Polls the conversion status. "2" fetches the result, "3" reports state "5", and "1" queries
     * again.
     */
    fun fileConvertStatus(id:String){
        val current = fileInfoBean
        HttpClientFactory.get(ApiService::class.java, Type.UPLOAD_FILE)
            .fileConvertStatus(id)
            .compose(rxSchedulerHelper())
            .subscribe(
                ProgressSubscriber(
                    GlobalInstance.getInstance().currentActivity!!,
                    object : SubscriberListener<BaseResponse<ConvertStatus>> {
                        override fun onSuccess(response: BaseResponse<ConvertStatus>?) {
                            if (current !== fileInfoBean) return
                            if (response != null) {
                                val convertStatus = response.data
                                // Null data or any other status value ends polling and sends no
                                // event.
                                if (convertStatus != null&&convertStatus.convert_status == "2") {
                                    fileConvertResult(id)
                                }else if (convertStatus != null&&convertStatus.convert_status == "3") {
                                    var params = hashMapOf(
                                        "sMeetingId" to fileInfoBean!!.getsMeetingId(),
                                        "sUpLoadState" to "5",
                                        "nServerPMID" to fileInfoBean!!.getnServerPMID()
                                    )
                                    NativeCaller.getInstance().sendEvent(
                                        CmdType.CMD_S_2240.CODE,
                                        Gson().toJson(params)
                                    )
                                    uploadNext()
                                }else if (convertStatus != null&&convertStatus.convert_status == "1") {
                                    fileConvertStatus(id)
                                }else{
                                    uploadNext()
                                }
                            }
                        }

                        // A failed status request stops polling and reports state "5".
                        override fun onFailure(throwable: Throwable?) {
                            if (current !== fileInfoBean) return
                            var params = hashMapOf(
                                "sMeetingId" to fileInfoBean!!.getsMeetingId(),
                                "sUpLoadState" to "5",
                                "nServerPMID" to fileInfoBean!!.getnServerPMID()
                            )
                            NativeCaller.getInstance().sendEvent(
                                CmdType.CMD_S_2240.CODE,
                                Gson().toJson(params)
                            )
                            uploadNext()
                        }
                    }, false
                )
            )
    }

    /**
     * Fetches the converted pages, forwards them to the native layer, and then frees the queue for
     * the next upload.
     */
    fun fileConvertResult(id: String){
        val current = fileInfoBean
        val params = HashMap<String, String>()
        // An empty id sends the request without a file_id entry.
        if (!TextUtils.isEmpty(id)) {
            params["file_id"] = id
        }
        HttpClientFactory.get(ApiService::class.java, Type.UPLOAD_FILE)
            .fileConvertResult(params)
            .compose(rxSchedulerHelper())
            .subscribe(
                ProgressSubscriber(
                    GlobalInstance.getInstance().currentActivity!!,
                    object : SubscriberListener<BaseResponse<List<ConvertResult>>> {
                        override fun onSuccess(response: BaseResponse<List<ConvertResult>>?) {
                            if (current !== fileInfoBean) return
                            if (response != null && response.data != null) {
                                val convertResultList = response.data!!
                                val fileConvertBean = FileConvertBean()
                                fileConvertBean.setsMeetingId(fileInfoBean!!.getsMeetingId())
                                fileConvertBean.setnServerPMID(fileInfoBean!!.getnServerPMID())
                                val photoList = ArrayList<FileConvertResult>()
                                // Each ConvertResult becomes one FileConvertResult carrying its
                                // crc32, md5 and store_path.
                                for (convertResultBean in convertResultList) {
                                    val fileConvertResult = FileConvertResult()
                                    fileConvertResult.setnCRC(convertResultBean.crc32)
                                    fileConvertResult.setsFileMd5(convertResultBean.md5)
                                    fileConvertResult.setsPicAdd(convertResultBean.store_path)
                                    // Every page gets the same width and height, which come from
                                    // the current item.
                                    fileConvertResult.setnPicWide(fileInfoBean!!.getnPicWide())
                                    fileConvertResult.setnPicHigh(fileInfoBean!!.getnPicHigh())
                                    photoList.add(fileConvertResult)
                                }
                                fileConvertBean.settPhoto(photoList)
                                NativeCaller.getInstance().sendEvent(
                                    CmdType.CMD_S_2241.CODE,
                                    Gson().toJson(fileConvertBean)
                                )
                                // uploadNext starts the next file. If data is null or the request
                                // fails, the queue also moves on.
                                uploadNext()
                            }else{
                                uploadNext()
                            }
                        }

                        override fun onFailure(throwable: Throwable?) {
                            if (current !== fileInfoBean) return
                            var params = hashMapOf(
                                "sMeetingId" to fileInfoBean!!.getsMeetingId(),
                                "sUpLoadState" to "5",
                                "nServerPMID" to fileInfoBean!!.getnServerPMID()
                            )
                            NativeCaller.getInstance().sendEvent(
                                CmdType.CMD_S_2240.CODE,
                                Gson().toJson(params)
                            )
                            uploadNext()
                        }
                    }, false
                )
            )
    }

    /**
     * Runs on the main thread. It only records cancels and does not stop a request that is already
     * running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        if (event.code == CmdType.CMD_R_4251.CODE) {
            // event.data is turned into a string and parsed as FileCancelBean, so the payload has
            // to be JSON with the same meetingId and flag fields.
            var fileCancelBean: FileCancelBean = Gson().fromJson(event.data.toString(), FileCancelBean::class.java)
            cancelList.add(fileCancelBean.getsMeetingId() + fileCancelBean.getsFlag())
        }
    }

    /**
     * 得到一个具名的线程池
     *
     * @param core 保持活动的最小数量
     * @param max 允许的最大线程池数目
     * @param name 线程名称
     * @return 具名的线程池
     */
    private fun newNamedThreadPool(
        core: Int,
        max: Int,
        name: String?
    ): ThreadPoolExecutor {
        // The 60-second keep-alive affects only threads above the core count; with core and max
        // both 1 here, the single thread is kept.
        val pool = ThreadPoolExecutor(core, max, 60L,
            TimeUnit.SECONDS, LinkedBlockingQueue(),
            object : ThreadFactory {
                // The counter fills the %d in the name, so the first thread is
                // "thread-uploadFile-0" and a replacement thread would be "-1".
                private var count = 0
                override fun newThread(r: Runnable): Thread {
                    // name must be non-null and contain a format placeholder for count.
                    val threadName = String.format(name!!, count)
                    val t = Thread(r)
                    t.name = threadName
                    count++
                    return t
                }
            })
        return pool
    }

    /**
     * Drops all pending items and cancel keys and frees the queue. Requests already running still
     * finish and report through fileInfoBean until a new item replaces it.
     */
    fun cancelAll() {
        cancelList.clear()
        linkBlockingQueue.clear()
        md5List.clear()
        isUploading = false
    }

    /**
     * Ends the current item and lets the worker take the next one.
     */
    private fun uploadNext() {
        isUploading = false
        uploadFile()
    }
}

/*
 * Retrofit service interface whose calls each return an RxJava Observable that runs the request
 * when subscribed. Uploads and downloads take a full target address through @Url in place of a
 * path under the base URL. Downloads stream the body and send a Range header, so a transfer can
 * resume partway. The other three calls do three things: submit a conversion, read one file's
 * conversion status by number, and list conversion results.
 */
package com.velvara.common.net.api;

import com.velvara.common.bean.BaseResponse;
import com.velvara.common.bean.ConvertResult;
import com.velvara.common.bean.ConvertStatus;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * uploadFile turns each PartMap entry into one multipart part named by its key. fileConvert and
 * fileConvertResult send their map as the converted request body. fileConvertStatus puts fileNo
 * into the {id} path segment.
 */
public interface CommonFileApi {
    /**
     * 上传文件
     *
     * @param uploadUrl 上传文件路径
     * @param files     文件参数
     * @return
     */
    @Multipart
    @POST()
    Observable<BaseResponse> uploadFile(@Url String uploadUrl, @PartMap Map<String, RequestBody> files);

    /**
     * @Header("Range") 断点下载，Range下载范围
     * @Streaming 大文件需要加入这个判断，防止下载过程中写入到内存中
     * @url 不使用 BaseUrl
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Header("Range") String range, @Url String fileUrl);

    /**
     * 文件转化
     *
     * @param map
     * @return
     */
    @POST("file/file/convert")
    Observable<BaseResponse> fileConvert(@Body Map<String, String> map);

    /**
     * 文件转化状态
     *
     * @param fileNo
     * @return
     */
    @GET("file/file/{id}")
    Observable<BaseResponse<ConvertStatus>> fileConvertStatus(@Path("id") String fileNo);

    /**
     * 文件转化结果
     *
     * @param fileNo
     * @return
     */
    @POST("file/file_convert/list")
    Observable<BaseResponse<List<ConvertResult>>> fileConvertResult(@Body Map<String, String> fileNo);

}

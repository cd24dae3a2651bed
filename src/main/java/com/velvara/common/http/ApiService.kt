/*
 * Declares the Retrofit endpoints for sign-up, sending and validating SMS codes, file upload and
 * file conversion, each returning an RxJava Flowable of a BaseResponse wrapper. Implementations
 * come from HttpClientFactory, and the Type passed there decides which base URL and OkHttp client
 * serve the calls.
 */
package com.velvara.common.http

import com.velvara.common.bean.BaseResponse
import com.velvara.common.bean.ConvertResult
import com.velvara.common.bean.ConvertStatus
import io.reactivex.Flowable
import java.util.Objects
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Url

@JvmSuppressWildcards
interface ApiService {

    @POST("api/dealer/customer/share_add")
    fun register(
        @Body params: Map<String, Any>
    ): Flowable<BaseResponse<Objects>>

    @POST("api/sms/sms/send")
    fun sendSms(
        @Body params: Map<String, Any>
    ): Flowable<BaseResponse<Objects>>

    @POST("api/sms/member/send")
    fun updatePassSendSms(
        @Body params: Map<String,Any>
    ): Flowable<BaseResponse<Objects>>


    @POST("api/sms/member/validate")
    fun updateValidateSms(
        @Body params: Map<String, Any>
    ): Flowable<BaseResponse<Objects>>

    @POST("api/sms/sms/validate")
    fun validateSms(
        @Body params: Map<String, Any>
    ): Flowable<BaseResponse<Objects>>

    @Multipart
    @POST
    fun uploadFile(
        @Url url: String?,
        @PartMap maps: Map<String, RequestBody>
    ): Flowable<BaseResponse<Objects>>

    @POST("file/file/convert")
    fun fileConvert(
        @Body params: Map<String, Any>
    ): Flowable<BaseResponse<Objects>>

    /**
     * The id fills the {id} path segment, and the reply is typed as ConvertStatus instead of the
     * untyped body most calls get.
     */
    @GET("file/file/{id}")
    fun fileConvertStatus(
        @Path("id") id: String
    ):Flowable<BaseResponse<ConvertStatus>>


    @POST("file/file_convert/list")
    fun fileConvertResult(
        @Body params: Map<String, String>
    ): Flowable<BaseResponse<List<ConvertResult>>>


}

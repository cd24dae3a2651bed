/*
 * Holds the single Retrofit for Type.UPLOAD_FILE requests, pointed at the upload host and using
 * the upload OkHttp client with the same RxJava2 and Gson setup.
 */
package com.velvara.common.http.client

import com.velvara.common.http.IOkHttpInterface
import com.velvara.common.http.helper.OkHttpHelper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class UploadFileClient private constructor() : IOkHttpInterface {
    companion object {
        @JvmStatic
        val instance: UploadFileClient by lazy { Holder.INSTANCE }
    }

    private object Holder {
        val INSTANCE = UploadFileClient()
    }

    private var retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("soho.server", "https://upload.service.example/"))
        .client(OkHttpHelper.getUploadFileOkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    override fun getRetrofit(): Retrofit {
        return retrofit
    }

}

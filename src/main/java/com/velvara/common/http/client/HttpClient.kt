/*
 * Holds the single Retrofit for Type.BASE requests, built against the API host with the general
 * OkHttp client, the RxJava2 call adapter and the Gson converter.
 */
package com.velvara.common.http.client

import com.velvara.common.http.IOkHttpInterface
import com.velvara.common.http.helper.OkHttpHelper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HttpClient private constructor() : IOkHttpInterface {

    companion object {
        /**
         * The lazy property defers to Holder, so the instance and its Retrofit are built on first
         * access, synchronized by lazy's default mode.
         */
        @JvmStatic
        val instance: HttpClient by lazy { Holder.INSTANCE }
    }

    private object Holder {
        val INSTANCE = HttpClient()
    }

    private var retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("soho.server", "https://api.service.example/"))
        .client(OkHttpHelper.getOkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    override fun getRetrofit(): Retrofit {
        return retrofit
    }

}

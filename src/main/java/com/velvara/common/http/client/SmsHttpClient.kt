/*
 * Holds the single Retrofit for Type.SMS requests; it shares the API host with HttpClient but uses
 * the OkHttp client from getSmsOkHttpClient, so settings there affect only SMS calls.
 */
package com.velvara.common.http.client

import com.velvara.common.http.IOkHttpInterface
import com.velvara.common.http.helper.OkHttpHelper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class SmsHttpClient private constructor() : IOkHttpInterface {
    companion object {
        /**
         * Access through lazy and Holder means no SMS client is built until the first SMS service
         * is requested.
         */
        @JvmStatic
        val instance: SmsHttpClient by lazy { Holder.INSTANCE }
    }

    private object Holder {
        val INSTANCE = SmsHttpClient()
    }

    private var retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("soho.server", "https://api.service.example/"))
        .client(OkHttpHelper.getSmsOkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    override fun getRetrofit(): Retrofit {
        return retrofit
    }

}

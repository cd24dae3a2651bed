/*
 * Maps each Type to the Retrofit of its singleton client and builds service implementations from
 * it, so callers choose a backend setup by Type alone.
 */
package com.velvara.common.http

import com.velvara.common.http.client.HttpClient
import com.velvara.common.http.client.SmsHttpClient
import com.velvara.common.http.client.UploadFileClient
import retrofit2.Retrofit

object HttpClientFactory {
    private fun getHttpClient(type: Type): Retrofit {
        return when (type) {
            Type.BASE -> {
                HttpClient.instance.getRetrofit()
            }
            Type.SMS -> {
                SmsHttpClient.instance.getRetrofit()
            }
            Type.UPLOAD_FILE -> {
                UploadFileClient.instance.getRetrofit()
            }
        }
    }

    /**
     * Each call makes a new service proxy, but the Retrofit behind it is created only once per
     * Type.
     */
    fun <T> get(tClass: Class<T>, type: Type): T {
        return getHttpClient(type).create(tClass)
    }

}

/*
 * Lets HttpClientFactory obtain each client's configured Retrofit through one contract.
 */
package com.velvara.common.http

import retrofit2.Retrofit

interface IOkHttpInterface {
    fun getRetrofit(): Retrofit
}

/*
 * Selects which client, and so which OkHttp setup, HttpClientFactory uses.
 */
package com.velvara.common.http

/**
 * network request type
 */
enum class Type {
    SMS,
    BASE,
    UPLOAD_FILE
}

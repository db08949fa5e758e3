// Shim: yb.r_2 is OkHttp's OkHttpClient.Builder; w, x, y, z are its call, connect, read and write
// timeouts in milliseconds.
@file:Suppress("INVISIBLE_REFERENCE")

package yb

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

typealias r_2 = OkHttpClient.Builder

var OkHttpClient.Builder.w: Int
    get() = callTimeout
    set(value) {
        callTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

var OkHttpClient.Builder.x: Int
    get() = connectTimeout
    set(value) {
        connectTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

var OkHttpClient.Builder.y: Int
    get() = readTimeout
    set(value) {
        readTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

var OkHttpClient.Builder.z: Int
    get() = writeTimeout
    set(value) {
        writeTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

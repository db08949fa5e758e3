// Shim: yb.s_2 is OkHttp's OkHttpClient.
package yb

typealias s_2 = okhttp3.OkHttpClient

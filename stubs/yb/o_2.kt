// Shim: yb.o_2 is OkHttp's HttpUrl; f is newBuilder().
package yb

import okhttp3.HttpUrl

typealias o_2 = HttpUrl

fun HttpUrl.f(): HttpUrl.Builder = newBuilder()

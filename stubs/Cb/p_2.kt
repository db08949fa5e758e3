// Shim: Cb.p_2 is OkHttp's HttpUrl.Builder; e parses an URL into it (null base), a adds a path
// segment, b builds.
@file:Suppress("INVISIBLE_REFERENCE")

package Cb

import okhttp3.HttpUrl

typealias p_2 = HttpUrl.Builder

fun HttpUrl.Builder.e(base: HttpUrl?, input: String): HttpUrl.Builder = parse(base, input)

fun HttpUrl.Builder.a(pathSegment: String): HttpUrl.Builder = addPathSegment(pathSegment)

fun HttpUrl.Builder.b(): HttpUrl = build()

// Shim: l8.f_2 is io.ktor.client.engine.okhttp.OkHttpEngine.
package l8

typealias f_2 = io.ktor.client.engine.okhttp.OkHttpEngine

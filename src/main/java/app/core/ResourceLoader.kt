/*
 * Opens a classpath resource as a stream, falling back to the system class loader.
 */
package app.core

import java.io.InputStream
import java.net.URL
import java.net.URLConnection

object ResourceLoader {
    fun openResource(path: String): InputStream? {
        val loader = ResourceLoader::class.java.classLoader
            ?: return ClassLoader.getSystemResourceAsStream(path)
        val url: URL = loader.getResource(path) ?: return null
        val conn: URLConnection = url.openConnection()
        // With caching turned off, each call opens its own connection rather than reusing a cached
        // one.
        conn.useCaches = false
        return conn.inputStream
    }
}

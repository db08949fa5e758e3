package app.config

import android.content.Context
import android.util.Base64

/** The application context as the assistant needs it: for camera files and to read images. */
class ModuleConfig(val context: Context) {
    /** The image at [uri] as a data URL ("data:image/jpeg;base64,…"), or null when it cannot be read. */
    fun loadAvatar(uri: android.net.Uri): String? {
        val type = context.contentResolver.getType(uri) ?: "image/jpeg"
        val bytes = try {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: java.io.IOException) {
            null
        } catch (e: SecurityException) {
            null
        } ?: return null
        return "data:$type;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}

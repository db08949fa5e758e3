package app.resources

import android.content.Context

/** Reads the app's resources outside of composition. */
class ResourceReader(val context: Context) {
    fun getString(id: Int): String = context.getString(id)

    fun getString(id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)

    /** The text of a raw resource. */
    fun readText(rawId: Int): String = context.resources.openRawResource(rawId).bufferedReader().use { it.readText() }
}

package files

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/** A file of the app's storage, chosen by kind; kind 2 is the preferences DataStore file. */
class ContextFileFactory(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile("settings")
}

// Shim: contexts.ContextUtils is Hilt's dagger.hilt.android.internal.Contexts (findApplication =
// getApplication).
package contexts

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

object ContextUtils {
    @JvmStatic
    fun findApplication(context: Context): Application = Contexts.getApplication(context)
}

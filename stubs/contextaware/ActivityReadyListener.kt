// Shim: contextaware.ActivityReadyListener is androidx.activity.contextaware.OnContextAvailableListener, as Hilt's
// activities add it (the context is the activity itself).
package contextaware

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener

interface ActivityReadyListener : OnContextAvailableListener {
    fun onActivityReady(hostActivity: ComponentActivity)

    override fun onContextAvailable(context: Context) = onActivityReady(context as ComponentActivity)
}

package app.settings

import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkOpenerTest {

    @Test
    fun settingsLinksOpenTheirPagesThroughActionView() {
        val context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        listOf(1 to "https://studio.example", 2 to "https://go.planner.example/cloud-info").forEach { (kind, url) ->
            LinkOpener(context, "label", scope, SnackbarHostState(), kind).invoke()
            val intent = shadowOf(context).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }
}

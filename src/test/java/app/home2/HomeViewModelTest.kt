/*
 * Builds HomeViewModel the way the app's Hilt graph does, over the real application component, and
 * follows its pendingCounts flow from an empty store to the first saved task. The view model comes
 * from AppComponent2's view-model map, keyed by class name, and the task is saved through
 * createTaskRepository on that same component. The start-up initializers run before the view model
 * is built, and the analytics SDK the application opened is closed after the test.
 */
package app.home2

import androidx.lifecycle.SavedStateHandle
import androidx.startup.AppInitializer
import androidx.lifecycle.viewModelScope
import app.awaitLooper
import app.energy.EnergyLevel
import app.injection.AppComponent
import app.injection.AppComponent2
import app.injection.ComponentHolder
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Task
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import com.obvanex.StructuredApplication
import com.posthog.PostHog
import com.russhwolf.settings.SettingsInitializer
import dagger.hilt.internal.GeneratedComponentManager
import io.github.jan.supabase.auth.SupabaseInitializer
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Whether anything is stored (the advanced settings' pendingCounts), as the program builds the view model, over the app's database and preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class HomeViewModelTest {

    private val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    /** The application set up the analytics SDK, which outlives the test. */
    @After
    fun closeAnalytics() = PostHog.close()

    @Test
    fun nothingIsStoredUntilTheFirstTask() {
        // The sign-in client that the week days read is set up by the app's start-up initializers.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).run {
            initializeComponent(SettingsInitializer::class.java)
            initializeComponent(SupabaseInitializer::class.java)
        }
        // The map key is the fully qualified class name; a missing entry makes !! throw.
        val home = AppComponent2(component, ComponentHolder(component), SavedStateHandle())
            .getHiltViewModelMap()["app.home2.HomeViewModel"]!!.get() as HomeViewModel
        // Every emitted value is kept in order, so the test can check both that SaveTask appeared
        // and which value came last.
        val seen = mutableListOf<Any?>()
        home.viewModelScope.launch { home.pendingCounts.collect { seen += it } }
        // SaveTask must appear while the store is still empty.
        awaitLooper(500) { SaveTask in seen }

        // Most arguments are neutral defaults; the id and the title are both "t".
        val task = Task(
            "t", DateTime.now(), null, false, null, "", TaskType.Normal, "t", TaskSymbol.Default, false, 9f, 0, 30, "2030-06-03",
            false, false, "", PresetColor(ColorPreset.Day), RecurringType.Once, 1, "", "", 0, emptyList(), null, false, emptyList(),
            EnergyLevel.Neutral, null, null, false, false, null, emptyList(), emptyList(), emptyList(), TaskMetadata(),
        )
        // Saved through the same component the view model came from, so the view model's flow sees
        // this task.
        runBlocking { component.createTaskRepository().saveTask(task) }
        // Checking last() ignores the earlier values and requires ColorSelected to be the latest
        // emission once a task exists.
        awaitLooper(500) { seen.last() == ColorSelected }
    }
}

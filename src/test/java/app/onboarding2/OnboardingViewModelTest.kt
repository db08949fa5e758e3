/*
 * Builds OnboardingViewModel by hand over a TestGraph and walks its onboarding steps: the loaded
 * data state, a changed day start, ticking demo tasks and creating the setup cards. The purchases
 * SDK is configured before the view model is built. State reads go through OnboardingUiState.Data,
 * which awaitData waits for; the demo tasks live only in that state's time slots, while the setup
 * tasks land in the graph's repository.
 */
package app.onboarding2

import app.TestGraph
import app.awaitLooper
import androidx.lifecycle.SavedStateHandle
import app.analytics.PostHogIntegration
import app.forecast.PreferenceStore
import app.model.TaskType
import app.onboarding3.OnboardingSchedule
import app.onboarding3.TimeSlotInfo
import app.resources.ResourceReader
import app.subscription.AlertRepository
import app.timeline3.TimedTaskItem
import app.tracking.SettingsCollector
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import io.sentry.android.core.internal.gestures.g_2
import io.sentry.hints.i
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {

    private val graph = TestGraph()
    private val context = graph.context
    private val repository = graph.repository
    private val dateTimeProvider = graph.dateTimeProvider
    private val preferences = graph.preferences

    @After
    fun close() = graph.close()

    @Test
    fun dayStartDemoTimelineAndSetupTasks() = runBlocking {
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").appUserID("USER").build())
        val viewModel = OnboardingViewModel(
            SavedStateHandle(),
            repository,
            OnboardingSchedule(dateTimeProvider, ResourceReader(context), i(26), Dispatchers.IO),
            preferences,
            dateTimeProvider,
            TimeSlotInfo(dateTimeProvider, ResourceReader(context), i(26)),
            AlertRepository(Dispatchers.IO),
            PostHogIntegration(preferences, SettingsCollector(preferences), g_2()),
        )
        val loaded = awaitData(viewModel)
        assertEquals(LocalTime(8, 0), loaded.startTime)
        assertEquals(false, loaded.isWellnessEnabled)
        assertEquals(5, loaded.timeSlots.size)

        // The day start the user picks (ReferenceDispatcher case 21) is what the state shows.
        viewModel.schedule.startTime = 9.5f
        // The effect is run to carry the schedule's new start time into the state.
        UpdateOnboardingStateEffect(viewModel)
        assertEquals(LocalTime(9, 30), (viewModel.state.value as OnboardingUiState.Data).startTime)

        // Ticking a demo task marks it done; unticking clears it.
        LoadStateLambda(viewModel, "onboarding-2", true)()
        assertNotNull(demoTask(viewModel, "onboarding-2").completedAt)
        assertNull(demoTask(viewModel, "onboarding-1").completedAt)
        LoadStateLambda(viewModel, "onboarding-2", false)()
        assertNull(demoTask(viewModel, "onboarding-2").completedAt)

        // Setup cards are written into the repository, so they are read back from observeTasks
        // rather than from the state.
        viewModel.loadSetupCards()
        val tasks = repository.observeTasks().first()
        // Sorting makes the check independent of the order the repository returns.
        assertEquals(listOf(TaskType.Setup1, TaskType.Setup2, TaskType.Setup3, TaskType.Setup4), tasks.map { it.type }.sorted())
        val second = tasks.single { it.type == TaskType.Setup2 }
        assertEquals(5, second.subtasks.size)
        // Positions 0 to 4, each once, for the five subtasks.
        assertEquals(listOf(0, 1, 2, 3, 4), second.subtasks.map { it.position }.sorted())
    }

    /**
     * Finds the demo task by id among the TimedTaskItem slots; the cast fails unless the state is
     * Data, and single throws if the id is missing or repeated.
     */
    private fun demoTask(viewModel: OnboardingViewModel, id: String) =
        (viewModel.state.value as OnboardingUiState.Data).timeSlots
            .filterIsInstance<TimedTaskItem>().single { it.task.id == id }.task

    /**
     * Polls until the state is Data, showing the current state on timeout, then returns it cast.
     */
    private fun awaitData(viewModel: OnboardingViewModel): OnboardingUiState.Data {
        awaitLooper(2000, { viewModel.state.value }) { viewModel.state.value is OnboardingUiState.Data }
        return viewModel.state.value as OnboardingUiState.Data
    }
}

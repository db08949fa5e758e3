/*
 * Acts once on the current HomeUiEvent in events. Four events wait 500 ms and then open the editor
 * or a route, while OpenPremiumEvent reports its placement id at once. Each handled event ends
 * with navigator.resetState(), and PlannerIdleEvent does neither.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.tracking.DropSource
import app.dates.toDayKey
import app.navigation.EditorMode
import app.navigation.EditorScreenBundle
import kotlinx.coroutines.delay
import org.joda.time.DateTime

/**
 * Handles the pending home UI event and then marks it as handled.
 */
class UiEventCoroutine(
    val onEvent: (EditorScreenBundle) -> Unit,
    val navigator: PlannerViewModel,
    val navigator2: PlannerNavigator,
    val onOpenPremium: (String) -> Unit,
    val pendingDate: MutableState<Boolean>,
    val events: MutableState<HomeUiEvent>,
    val date: MutableState<DateTime>,
) {
    suspend fun run() {
        // resetState runs only after onEvent or navigate returns, so cancelling the coroutine
        // during a delay leaves the event unreset and still pending.
        when (events.value) {
            is CreateTaskEvent -> {
                delay(500L)
                onEvent(
                    EditorScreenBundle(
                        status = EditorMode.CREATE,
                        analyticsSource = DropSource.WIDGET,
                        selectedDay = date.value.toDayKey(),
                    )
                )
                navigator.resetState()
            }
            is OpenInboxEvent -> {
                delay(500L)
                navigator2.navigate("inbox")
                navigator.resetState()
            }
            is OpenTimelineEvent -> {
                delay(500L)
                navigator2.navigate("timeline")
                navigator.resetState()
            }
            is OpenSettingsEvent -> {
                delay(500L)
                navigator2.navigate("settings_graph")
                navigator.resetState()
            }
            is OpenPremiumEvent -> {
                // The branch already matched OpenPremiumEvent and nothing suspends before this
                // line, so the cast only exposes placement.
                val premium = events.value as OpenPremiumEvent
                onOpenPremium(premium.placement.id)
                navigator.resetState()
            }
            is PlannerIdleEvent -> Unit
        }
    }
}

/*
 * Turns each emitted list into calls to WidgetUpdater.updateAll and never reads the list itself.
 * Kind 0 passes TimelineGlanceWidget(1) and then TimelineGlanceWidget(0), and any other kind
 * passes InboxWidget. The two flow launchers create it with kinds 0 and 1.
 */
package app.injection

import kotlinx.coroutines.flow.FlowCollector
import app.inbox.InboxWidget
import app.tasks.WidgetUpdater
import app.timeline.ui.TimelineGlanceWidget
import com.obvanex.MainActivity

class ActivityStateCollector(
    private val activity: MainActivity,
    private val kind: Int,
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        when (kind) {
            0 -> {
                collect()
            }

            else -> {
                WidgetUpdater.updateAll(InboxWidget(), activity)
            }
        }
    }

    private suspend fun collect() {
        WidgetUpdater.updateAll(TimelineGlanceWidget(1), activity)
        WidgetUpdater.updateAll(TimelineGlanceWidget(0), activity)
    }
}

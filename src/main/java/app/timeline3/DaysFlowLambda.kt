/*
 * Feeds a flow collector according to a fixed kind. Kind 0 emits a per-day flow that is built on
 * the default dispatcher. Kind 1, and every other kind, collect a task repository stream through
 * ActionLambda.
 */
package app.timeline3

import app.flow.ActionLambda
import app.flow.FlowMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime

class DaysFlowLambda(
    private val kind: Int,
    private val viewModel: TimelineViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, arg: Any?) {
        // The arg must match the type cast in the chosen branch; a mismatched arg throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val day = arg as DateTime
                // flowOn moves the mapped source's upstream work onto Dispatchers.Default, while
                // emitAll still emits in the caller's context.
                val source = FlowMapper(
                    source = DaysFlowCollector(viewModel, day)
                ).flowOn(Dispatchers.Default)
                collector.emitAll(source)
            }
            1 -> {
                val alert = arg as AddOffsetAlert
                viewModel.taskRepository.observeTasks(alert.days).collect(
                    ActionLambda(18, collector, alert)
                )
            }
            else -> {
                val day = arg as DateTime
                viewModel.taskRepository.observeAll().collect(
                    ActionLambda(16, collector, day)
                )
            }
        }
    }
}

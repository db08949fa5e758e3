/*
 * Invoking suspends, feeding combinedState into a TaskStateCollector built from viewModel and 5.
 */
package app.tasks

import app.ui.TaskStateCollector

internal class TaskFlowCollector(private val viewModel: TaskInboxViewModel) {
    suspend operator fun invoke() =
        viewModel.combinedState.collect(TaskStateCollector(viewModel, 5))
}

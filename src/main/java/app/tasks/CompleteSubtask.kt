/*
 * Task action pairing a subtask view entity with a completion flag.
 */
package app.tasks

import app.timeline3.SubtaskViewEntity

internal data class CompleteSubtask(
    val subtask: SubtaskViewEntity,
    val isCompleted: Boolean,
) : TaskAction()

/*
 * Public task action that carries nothing but a task id.
 */
package app.tasks

data class DropToDelete(val taskId: String) : TaskAction()

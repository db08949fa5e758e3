package properties

import app.model.Task
import app.tracking.properties.taskProperties

/** The analytics properties of a task change; see taskProperties. */
fun Task.toMap(scope: String?, start: String, end: String): Map<String, Any?> = taskProperties(this, scope, start, end)

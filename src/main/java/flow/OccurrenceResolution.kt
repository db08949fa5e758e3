package flow

import app.subscription.OccurrenceResolver
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The occurrence role of app.events.MultiRoleAdapter, built by the application component with a
 * recurrence resolver and its dispatcher (that class stays out of the build: its other roles are
 * library internals).
 */
class OccurrenceResolution(val resolver: OccurrenceResolver, val defaultDispatcher: CoroutineDispatcher)

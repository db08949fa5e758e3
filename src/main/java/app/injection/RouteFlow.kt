package app.injection

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The routes of a navigation back stack's current entries (kind 0: the destination's route pattern). */
class RouteFlow(private val entries: Flow<NavBackStackEntry>, private val kind: Int) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        entries.collect { entry -> collector.emit(entry.destination.route) }
    }
}

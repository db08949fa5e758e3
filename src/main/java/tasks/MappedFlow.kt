package tasks

import app.home.TimelineState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The home's flow steps; kind 8 makes the inbox badge from a count, kind 9 reads a flag. */
fun MappedFlow(source: Flow<*>, kind: Int): Flow<Any?> = when (kind) {
    8 -> source.map { TimelineState(it as Int) }
    9 -> source.map { it == true }
    else -> throw IllegalArgumentException("kind $kind")
}

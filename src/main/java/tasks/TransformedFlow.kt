package tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The home's flow steps; kind 11 counts a list of tasks. */
fun TransformedFlow(source: Flow<*>, kind: Int): Flow<Any?> = when (kind) {
    11 -> source.map { (it as List<*>).size }
    else -> throw IllegalArgumentException("kind $kind")
}

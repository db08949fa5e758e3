/*
 * Runs IconUpdated in the repository scope's context and uses the state it returns. InvalidState,
 * FailureState and DoneState end the call by throwing or returning. Otherwise later cache states
 * are streamed through a filter built from that first state.
 */
package app.profile

import app.flowops.PredicateFlow
import app.stream.ChannelSource
import app.ui4.FilteredCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

class StoreCollector(
  private val repository: DataStoreOwner,
) {
  suspend fun invoke(collector: FlowCollector<Any?>) {
    val key = withContext(repository.scope.coroutineContext, IconUpdated(repository))
    // After emitting, execution falls through to the cache stream. States that match none of these
    // branches also fall through, but without a first emission.
    if (key is AddOffsetAlert) {
      collector.emit(key.value)
    } else if (key is InvalidState) {
      throw IllegalStateException(
        "This is a bug in DataStore. Please file a bug at: " +
          "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
      )
    } else if (key is FailureState) {
      throw key.exception
    } else if (key is DoneState) {
      return
    }
    val stateFlow = repository.cache.stateFlow
    val activeStates = PredicateFlow(3, stateFlow, StatePredicate(2))
    val startStateFilter = LoadSnapshotBlock(key)
    // Each collection builds a new BooleanRef, so the filter's flag is not shared between
    // collectors. The inner collector parameter shadows the outer one.
    collector.emitAll(
      object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
          activeStates.collect(
            FilteredCollector(
              Ref.BooleanRef(),
              ChannelSource(collector, 26),
              startStateFilter,
            ),
          )
        }
      },
    )
  }
}

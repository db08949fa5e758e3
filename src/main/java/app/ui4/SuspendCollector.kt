package app.ui4

class SuspendCollector(private val store: AddTaskUiEffectStore, private val request: x.l_2) {

    /**
     * Suspends until store.a returns, passing the request on unchanged.
     */
    suspend fun collect() {
        store.a(request)
    }
}

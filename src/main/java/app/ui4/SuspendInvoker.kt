/*
 * Calls e on the stored trigger each time invoke suspends into it.
 */
package app.ui4

class SuspendInvoker(private val store: InsetsTriggeringTrigger) {

    suspend fun invoke() {
        store.e()
    }
}

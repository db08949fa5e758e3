/*
 * Suspending action that calls c() on its repository once per invocation.
 */
package app.refresh

import kotlinx.coroutines.CoroutineScope
import V.Q4_2
import V.c

class RefreshAction(val repository: Q4_2) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.c()
    }
}

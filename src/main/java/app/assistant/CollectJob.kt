/*
 * Extension on CoroutineScope whose whole body is one call to c on src.
 */
package app.assistant

import V.Q4_2
import kotlinx.coroutines.CoroutineScope
import V.c

internal suspend fun CoroutineScope.collectJob(src: Q4_2) {
    src.c()
}

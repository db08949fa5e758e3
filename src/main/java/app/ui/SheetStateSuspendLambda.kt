/*
 * A suspending wrapper that calls c() on the given sheet state.
 */
package app.ui

import V.Q4_2
import V.c

suspend fun sheetStateSuspendLambda(sheetState: Q4_2) {
    sheetState.c()
}

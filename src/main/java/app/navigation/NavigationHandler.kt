/*
 * Acts as a one-argument callback whose behavior is fixed by the integer kind given at
 * construction. Kinds 0 and 1 copy a string map's entries into an object read from the navigator
 * and then call n. The other kinds build a route string from the input and pass it with the
 * navigator to H_2.m, except the false branch of kind 4, which calls l instead. Each kind's
 * expected input type is enforced only by casts that throw on a mismatch, so callers must pair
 * each kind with the right value.
 */
package app.navigation

import N2.H_2
import N2.i
import N2.l
import N2.m
import N2.n
import N2.w
import androidx.lifecycle.c
import android.net.Uri
import androidx.lifecycle.O_2
import text.ChangeTimeRange
import util.HashCombiner

class NavigationHandler(
    val navigator: H_2,
    val kind: Int
) : (Any?) -> Unit {
    // kind selects which navigation action this handler performs
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // A null map, a null category or a null storage value each skip the copy, but n is
                // still called below in every such case.
                val event = input as Map<*, *>?
                if (event != null) {
                    val category = this.navigator.i()
                    if (category != null) {
                        val storage = category.w.value as O_2?
                        if (storage != null) {
                            for (entry in event.entries) {
                                // Each key and value must be a String or null, otherwise the cast
                                // throws partway through the loop after earlier entries were
                                // already passed to c.
                                storage.c(entry.key as String?, entry.value as String?)
                            }
                        }
                    }
                }
                this.navigator.n()
            }

            1 -> {
                val event = input as Map<*, *>?
                if (event != null) {
                    val category = this.navigator.i()
                    if (category != null) {
                        val storage = category.w.value as O_2?
                        if (storage != null) {
                            for (entry in event.entries) {
                                storage.c(entry.key as String?, entry.value as String?)
                            }
                        }
                    }
                }
                this.navigator.n()
            }

            2 -> {
                // Uri.encode percent-encodes the id so characters such as & or = cannot break the
                // query; a null id stays null.
                val id = input as String?
                H_2.m(
                    this.navigator,
                    HashCombiner.join("symbols?symbolId=", id?.let { Uri.encode(it) }),
                    null,
                    6
                )
            }

            3 -> {
                H_2.m(
                    this.navigator,
                    "premium_dialog?placementId=" + (input as String),
                    null,
                    6
                )
            }

            4 -> {
                if (input as Boolean) {
                    H_2.m(this.navigator, "onboarding?showcase=true", null, 6)
                } else {
                    this.navigator.l(
                        "onboarding?showcase=false",
                        ChangeTimeRange(20)
                    )
                }
            }

            5 -> {
                val bundle = input as EditorScreenBundle
                // Only taskId goes through Uri.encode; the other values are appended as their
                // string forms, so a null taskId, startTime or orderIndex appears as the text
                // null.
                val taskId = bundle.taskId?.let { Uri.encode(it) }
                val statusName = bundle.status.name
                val source = bundle.analyticsSource.value
                val selectedDay = bundle.selectedDay
                val load = bundle.loadAiTask
                val openDirectly = bundle.openTaskDetailsDirectly
                val start = bundle.startTime
                val order = bundle.orderIndex
                H_2.m(
                    this.navigator,
                    "editor_graph/" + taskId + "?status=" + statusName +
                            "&analyticsSource=" + source +
                            "&selectedDay=" + selectedDay +
                            "&loadAiTask=" + load +
                            "&openTaskDetailsDirectly=" + openDirectly +
                            "&startTime=" + start +
                            "&orderIndex=" + order,
                    null,
                    6
                )
            }

            else -> {
                H_2.m(
                    this.navigator,
                    "premium?placementId=" + (input as String),
                    null,
                    6
                )
            }
        }
    }
}

/*
 * A single content lambda class that renders one of two list rows, chosen by a kind tag that the
 * secondary constructors set. Kind 0 is the banner row built from planner state, and kind 1 is a
 * timeline task row followed by a gap spacer. The primary constructor stores untyped slots, and
 * invoke casts each slot back to the type its kind expects. Slots must therefore be filled only
 * through the matching secondary constructor, or a cast fails at composition time.
 */
package app.telrovel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.subscription.ProSubscriptionState
import app.timeline3.GapViewEntity
import app.timeline3.TimelineTaskViewEntity
import shim.compose.callComposable

class ListItemContent private constructor(
    private val kind: Int,
    private val source: Any?,
    private val elevation: Float,
    private val enabled: Boolean,
    private val data: Any?,
    private val title: Any?,
    private val content: Any?,
    private val extra: Any?
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as Composer).callComposable {
        // Any kind other than 0 takes the task branch, so the tag acts as a two-way switch.
        when (kind) {
            0 -> {
                // The banner row appears only while the planner state is a ContentState, and
                // AnimatedBannerContent then decides which banner shows.
                val visible = source is ContentState
                val height = elevation.dp
                val subscription = data as ProSubscriptionState
                val status = title as Decision
                val onDismiss = content as () -> Unit
                val onConfirm = extra as () -> Unit

                val animBanner =
                    AnimatedBannerContent(height, enabled, subscription, status, onDismiss, onConfirm)
                AnimatedVisibility(
                    visible = visible,
                    content = animBanner
                )
            }

            else -> {
                val model = source as TimelineTaskViewEntity
                val selected = data as String
                val day = title as String
                val onClick = content as (Any?, Any?) -> Unit
                val gapModel = extra as GapViewEntity
                // In this branch the elevation slot carries the gap padding, because the second
                // constructor places it there.
                val padding = elevation

                TaskWidgetItem(
                    model,
                    selected,
                    day,
                    enabled,
                    onClick
                )
                GapSpacer(gapModel, padding, enabled)
            }
        }
    }

    constructor(
        uiState: PlannerState,
        padding: Float,
        enabled: Boolean,
        config: ProSubscriptionState,
        status: Decision,
        onAccept: () -> Unit,
        onReject: () -> Unit
    ) : this(0, uiState, padding, enabled, config, status, onAccept, onReject)

    /**
     * Slot order matters here: selected goes into data and isToday into title, which matches the
     * casts in the else branch.
     */
    constructor(
        model: TimelineTaskViewEntity,
        selected: String,
        isToday: String,
        enabled: Boolean,
        isLast: (Any?, Any?) -> Unit,
        gapModel: GapViewEntity,
        padding: Float
    ) : this(1, model, padding, enabled, selected, isToday, isLast, gapModel)
}

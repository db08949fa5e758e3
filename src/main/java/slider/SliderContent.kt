/*
 * Lays out a tiered slider: a track, plus a thumb one tier wide, positioned from value. Drags and
 * taps move a separate pixel offset, rawOffset, clamped to 0..width, and report a value lerped
 * across the range through swipeState. When a press or drag ends, dragAction launches
 * SliderTickAction, which animates rawOffset to the chosen tier's position and then reports that
 * tier's tick through onValueChange. The thumb moves only when the caller passes a new value,
 * because its position comes from fraction and not from rawOffset.
 */
package slider

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.events.ComposeHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SliderContent(tiers: List<Any>, valueRange: ClosedFloatingPointRange<Float>, value: Float,
onValueChange: (Float) -> Unit,
tickFractions: ArrayList<Float>,
interactionSource: MutableInteractionSource,
enabled: Boolean,
swipeState: State<(Float) -> Unit>,
backgroundColor: Long,
rtlLayoutDirection: Boolean,
density: ComposeHelpers,
accentColor: Long) {
  BoxWithConstraints {
    val width = constraints.maxWidth.toFloat()
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val range = valueRange
    // Each tier gets an equal share of the width, less 12.dp; e.g. 300.dp over 3 tiers gives an
    // 88.dp wide thumb with ThumbHeight as its height.
    val tierPadding = DpSize(maxWidth / tiers.size - 12.dp, ThumbHeight)
    val span = range.endInclusive

    // Values below 0 clamp to 0 and values above the range end clamp to span.
    val normalizedValue = (value - 0f).coerceIn(0f, span)

    // A zero span would divide by zero, so it maps to fraction 0; e.g. value 3 with span 10 gives
    // 0.3.
    val fraction = (if (span == 0f) 0f else normalizedValue / span).coerceIn(0f, 1f)
    val scope = rememberCoroutineScope()
    // Computed only on the first composition, so later changes to width or value do not
    // reinitialize it here.
    val rawOffset = remember {
      mutableFloatStateOf(lerp(0f, width, (if (span == 0f) 0f else value / span).coerceIn(0f, 1f)))
    }
    // Keyed on width and range so the delta lambda never clamps or lerps with stale bounds, while
    // swipeState.value is read on each delta to get the latest callback.
    val draggableState = remember(width, range) {
      CustomColorSelected { delta ->
        rawOffset.floatValue = (rawOffset.floatValue + delta).coerceIn(0f, width)
        // E.g. rawOffset 150 of width 300 gives 0.5, which over a range of 0..10 reports 5.
        val offsetFraction = if (width == 0f) 0f else rawOffset.floatValue / width
        swipeState.value(lerp(range.start, range.endInclusive, offsetFraction))
      }
    }
    // Remembered so the same mapper instance is passed while range and width stay unchanged.
    val scaleToOffset = remember(range, width) { ScaleToOffset(range, width) }
    SyncOffsetToValue(scaleToOffset, range, rawOffset, value)

    val offsetX = (maxWidth - tierPadding.width) * fraction
    // Tier index under the value; e.g. 4 tiers at fraction 0.6 give 2, and fraction 1.0 gives 4,
    // which is clamped to 3.
    val finalValue = (tiers.size * fraction).toInt().coerceIn(0, tiers.size - 1)
    // Snaps the thumb to the selected tier once a press or drag ends
    val dragAction = remember<(Float) -> Unit>(tiers, width, scope, draggableState, onValueChange, tickFractions, finalValue) {
      { velocity ->
        val target = if (tiers.size > 1) width * finalValue / (tiers.size - 1) else 0f
        // Target is the tier's evenly spaced pixel position; e.g. width 300, 4 tiers and index 2
        // give 200, with a single tier always snapping to 0.
        scope.launch {
          SliderTickAction(draggableState, rawOffset.floatValue, target, velocity, onValueChange, tickFractions, finalValue)()
        }
      }
    }
    // Because the gesture detector and onDragStopped are not rebuilt when dragAction changes, they
    // read it through this state to always run the latest version.
    val dragEndState = rememberUpdatedState(dragAction)

    Box(
      modifier = Modifier.height(constraints.maxHeight.dp).fillMaxWidth().clip(RoundedCornerShape(8.dp))
        .background(MaterialTheme.colorScheme.surface),
      contentAlignment = Alignment.CenterStart
    ) {
      SliderTrack(Modifier.fillMaxWidth().padding(horizontal = 6.dp), fraction, tickFractions, enabled,
        MaterialTheme.colorScheme.surface, backgroundColor, rtlLayoutDirection, tierPadding.height)
    }

    // Taps are detected only when enabled, and the detector restarts whenever any of its keys
    // changes.
    val pressModifier = if (enabled) {
      Modifier.pointerInput(draggableState, interactionSource, width, isRtl) {
        detectTapGestures(onPress = { position ->
          SliderDragEnd(draggableState, interactionSource, dragEndState, isRtl, width, rawOffset).invoke(this, position)
        })
      }
    } else {
      Modifier
    }
    val isDragging = draggableState.isDragging
    // Since dragEndState is the same state object across recompositions, this callback stays
    // stable and the draggable is not reconfigured needlessly.
    val onDragStopped = remember<suspend CoroutineScope.(Float) -> Unit>(dragEndState) {
      { velocity -> dragEndState.value(velocity) }
    }
    // While the state reports dragging, a new touch takes over at once without waiting for touch
    // slop, and in RTL the drag direction is reversed.
    val dragModifier = Modifier.draggable(draggableState, Orientation.Horizontal, enabled, interactionSource,
      startDragImmediately = isDragging, onDragStopped = onDragStopped, reverseDirection = isRtl)

    Box(
      modifier = Modifier.fillMaxWidth().height(tierPadding.height).then(pressModifier).then(dragModifier),
      contentAlignment = Alignment.CenterStart
    ) {
      // Start padding is kept between 7.dp and the width left after the thumb, and coerceAtLeast
      // prevents an upper bound below the lower bound, which coerceIn would reject.
      SliderThumb(
        Modifier.padding(start = offsetX.coerceIn(7.dp, (this@BoxWithConstraints.maxWidth - tierPadding.width - 7.dp).coerceAtLeast(7.dp)))
          .size(tierPadding.width, tierPadding.height)
          .hoverable(interactionSource),
        density, interactionSource, enabled, tierPadding, backgroundColor, accentColor, null)
    }
  }
}

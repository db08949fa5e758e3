package slider

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.events.ComposeHelpers
import kotlinx.coroutines.coroutineScope
import kotlin.math.abs

/** The thumb's height; its width is one tier's share of the track. */
val ThumbHeight: Dp = 40.dp

/** The snap of the thumb to a tier once a press or drag ends. */
val TickAnimationSpec: AnimationSpec<Float> = TweenSpec(durationMillis = 100)

/** The slider's drag state: each drag delta goes to [onDelta]; [isDragging] while a drag runs. */
class CustomColorSelected(private val onDelta: (Float) -> Unit) : DraggableState {
    var isDragging by mutableStateOf(false)
        private set

    private val dragScope = object : DragScope {
        override fun dragBy(pixels: Float) = onDelta(pixels)
    }
    private val mutex = MutatorMutex()

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) = coroutineScope {
        isDragging = true
        try {
            mutex.mutateWith(dragScope, dragPriority, block)
        } finally {
            isDragging = false
        }
    }

    override fun dispatchRawDelta(delta: Float) = onDelta(delta)
}

/** Moves the thumb to [value] when the value changes from outside (not by a drag). */
@Composable
fun SyncOffsetToValue(scaleToOffset: (Any?) -> Float, range: ClosedFloatingPointRange<Float>, rawOffset: MutableFloatState, value: Float) {
    SideEffect {
        val error = (range.endInclusive - range.start) / 1000
        val offset = scaleToOffset(value)
        if (abs(offset - rawOffset.floatValue) > error) rawOffset.floatValue = offset
    }
}

/** The track: the part up to [fraction] in [activeColor], the rest in [inactiveColor], a dot per tick. */
@Composable
fun SliderTrack(modifier: Modifier, fraction: Float, tickFractions: List<Float>, enabled: Boolean, inactiveColor: Color,
                activeColor: Long, isRtl: Boolean, height: Dp) {
    val active = Color(activeColor.toULong())
    Canvas(modifier.height(height).alpha(if (enabled) 1f else 0.5f)) {
        val y = size.height / 2
        val start = Offset(if (isRtl) size.width else 0f, y)
        val end = Offset(if (isRtl) 0f else size.width, y)
        val at = Offset(start.x + (end.x - start.x) * fraction, y)
        drawLine(inactiveColor.copy(alpha = 0.5f), start, end, 4.dp.toPx())
        drawLine(active, start, at, 4.dp.toPx())
        for (tick in tickFractions) {
            drawCircle(if (tick <= fraction) active else inactiveColor, 3.dp.toPx(), Offset(start.x + (end.x - start.x) * tick, y))
        }
    }
}

/** The thumb: a rounded block in [backgroundColor] with the chosen tier's [label] in [accentColor]. */
@Composable
fun SliderThumb(modifier: Modifier, label: ComposeHelpers, interactionSource: MutableInteractionSource, enabled: Boolean,
                size: DpSize, backgroundColor: Long, accentColor: Long, content: (@Composable () -> Unit)?) {
    Box(
        modifier.background(Color(backgroundColor.toULong()), RoundedCornerShape(8.dp)).alpha(if (enabled) 1f else 0.5f),
        contentAlignment = Alignment.Center,
    ) {
        if (content != null) content() else Text(label.text, color = Color(accentColor.toULong()))
    }
}

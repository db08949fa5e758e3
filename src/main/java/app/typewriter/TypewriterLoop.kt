package app.typewriter

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState as AnimationValue

/**
 * Builds up [value] one character of [source] at a time, sleeping [delayMs] after each character.
 * After the animation finishes, invokes the function held by [onComplete] if it is non-null.
 * Returns immediately without touching [value] if [shouldAnimate] is false or [source] is empty.
 */
suspend fun typewriterLoop(
    shouldAnimate: Boolean,
    source: AnimationValue<String>,
    value: AnimationValue<String>,
    delayMs: Long,
    onComplete: AnimationValue<(() -> Unit)?>,
) {
    if (!shouldAnimate || source.value.isEmpty()) return
    // Clears the text first so that a rerun starts from empty rather than appending to the earlier
    // result.
    value.value = ""
    source.value.forEach { char ->
        value.value += char
        delay(delayMs)
    }
    // The callback is read only after the last delay, so a callback assigned during the animation
    // is the one that runs.
    onComplete.value?.invoke()
}

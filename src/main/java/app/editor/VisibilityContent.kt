/*
 * Supplies composable content lambdas for a loaded edit task, with the branch fixed by the index.
 * Index 0 draws a Button from the task's button state. Any other index wraps that content in an
 * AnimatedVisibility that fades and scales it in and out. Both branches cast owner to
 * LoadedEditTask, so another EditTask subtype throws ClassCastException.
 */
package app.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.color.resolveColorValue
import app.components.Button
import d0.e

class VisibilityContent(private val owner: EditTask, private val stateHolder: MutableState<*>, private val flag: Boolean, private val viewModel: EditorViewModel, private val contentIndex: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when(contentIndex){
            0 ->{
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val loaded = owner as LoadedEditTask
                val buttonState = loaded.buttonState
                val repository = buttonState.repository
                val color = buttonState.color.resolveColorValue(flag)
                val startTime = loaded.buttonState.startTime
                // remember(viewModel) { EditorCallback(viewModel, 22) }
                composer.startReplaceGroup(-1011990569)
                val changed = composer.changed(viewModel)
                var onClickAction = composer.rememberedValue()
                if (changed || onClickAction == Composer.Empty) {
                    onClickAction = EditorCallback(viewModel, 22)
                    composer.updateRememberedValue(onClickAction)
                }
                composer.endReplaceGroup()
                Button(repository, stateHolder, color, startTime, onClickAction as (Any?) -> Any?, composer, 4104)
                return Unit
            }
            else ->{
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The group is skipped when the changed bits masked with 0x11 equal 16 and the
                // composer allows skipping; otherwise the content is emitted.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonState = (owner as LoadedEditTask).buttonState
                    // The content is shown only for tasks that are neither all-day nor in the
                    // inbox and whose isHidden is true; it scales between 0.9 and full size.
                    val visible =
                        !buttonState.isAllDay && !buttonState.isInInbox && buttonState.isHidden
                    // The child content is this class again with index 0, built with the same
                    // owner, state, flag and view model.
                    AnimatedVisibility(
                        visible,
                        null,
                        fadeIn() + scaleIn(initialScale = 0.9f),
                        scaleOut(targetScale = 0.9f) + fadeOut(),
                        null,
                        l0.d_2.e(734060674, VisibilityContent(owner, stateHolder, flag, viewModel, 0), composer),
                        composer,
                        200064,
                        18
                    )
                }
                return Unit
            }
        }
    }
}

/*
 * Draws either the task's action panel or the bottom sheet's list, and which constructor built the
 * instance sets kind. invoke ignores its argument and reads model.task's state to decide which
 * buttons appear, whether the main button is enabled and which handler each button gets. Handlers
 * are TaskActionLambda or SelectActionLambda objects given an integer code and remembered against
 * their inputs, so recompositions with the same inputs keep the same handler instances. The sheet
 * branch hands all six fields on to SheetListContent.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ActiveStateButton
import app.components.InactiveStateButton
import app.components.SelectButton
import app.components.ToggleButton
import app.components.accentColor
import app.shared.isActive
import app.shared.isLocked
import app.tasks.TaskDetailsAndActions
import app.theme.TaskColor

// kind 0: task actions item of the list, kind 1: content of the modal bottom sheet
class SheetContentLambda : @Composable (Any) -> Unit {
    /**
     * Only 0 or 1 is ever assigned, so the else branch of invoke always means the sheet list.
     */
    val kind: Int
    val model: TaskDetailsAndActions
    val theme: TaskColor
    val dark: Boolean
    val onSelect: (TaskAction<*>) -> Unit
    val label: String
    val onDismiss: () -> Unit

    /**
     * Because theme comes second here, overload resolution picks this constructor and the sheet
     * layout; a call whose second argument is onSelect gets the action panel instead.
     */
    constructor(
            model: TaskDetailsAndActions,
            theme: TaskColor,
            dark: Boolean,
            onSelect: (TaskAction<*>) -> Unit,
            label: String,
            onDismiss: () -> Unit
    ) {
        kind = 1
        this.model = model
        this.theme = theme
        this.dark = dark
        this.onSelect = onSelect
        this.label = label
        this.onDismiss = onDismiss
    }

    /**
     * Same values as the other constructor in a different order; this order sets kind 0.
     */
    constructor(
            model: TaskDetailsAndActions,
            onSelect: (TaskAction<*>) -> Unit,
            label: String,
            onDismiss: () -> Unit,
            theme: TaskColor,
            dark: Boolean
    ) {
        kind = 0
        this.model = model
        this.onSelect = onSelect
        this.label = label
        this.onDismiss = onDismiss
        this.theme = theme
        this.dark = dark
    }

    @Composable
    override fun invoke(view: Any) {
        when (kind) {
            0 -> Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
                val task = model.task
                // The three-button row appears only for active tasks; inactive tasks show just the
                // full-width button below.
                if (isActive(task.state)) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Editable, unlocked tasks get ActiveStateButton with code 1; read-only or
                        // locked ones get InactiveStateButton with code 0 at the same width, so
                        // the row layout stays the same.
                        if (!task.isReadOnly && !isLocked(task.state)) {
                            ActiveStateButton(
                                    Modifier.weight(1f),
                                    accentColor(theme, dark),
                                    remember(model) { TaskActionLambda(model, 1) }
                            )
                        } else {
                            InactiveStateButton(
                                    Modifier.weight(1f),
                                    accentColor(theme, dark),
                                    remember(model) { TaskActionLambda(model, 0) }
                            )
                        }
                        Spacer(Modifier.width(16.dp))
                        // Three weight-1 buttons and two 16dp spacers share the row: on a 360dp
                        // screen the padded content is 328dp, less 32dp of spacers leaves 296dp,
                        // about 98.7dp per button.
                        SelectButton(
                                Modifier.weight(1f),
                                accentColor(theme, dark),
                                remember(onSelect, model, label, onDismiss) {
                                    SelectActionLambda(onSelect, model, label, onDismiss, 0)
                                }
                        )
                        Spacer(Modifier.width(16.dp))
                        // The toggle's on state comes straight from task.isPinned(), so it follows
                        // the model after each recomposition.
                        ToggleButton(
                                Modifier.weight(1f),
                                task.isPinned(),
                                accentColor(theme, dark),
                                remember(model) { TaskActionLambda(model, 2) }
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                }
                // Text, icon and handler each test isActive separately, so all three switch
                // together when the state changes.
                val text = if (isActive(task.state)) {
                    stringResource(2131820730)
                } else {
                    stringResource(2131820729)
                }
                val icon = if (isActive(task.state)) {
                    painterResource(2131232046)
                } else {
                    painterResource(2131231872)
                }
                // An active task's button opens the selection handler with code 1; an inactive one
                // runs TaskActionLambda code 3.
                val onClick: () -> Unit = if (isActive(task.state)) {
                    remember(onSelect, model, label, onDismiss) {
                        SelectActionLambda(onSelect, model, label, onDismiss, 1)
                    }
                } else {
                    remember(model) { TaskActionLambda(model, 3) }
                }
                // Read-only or locked tasks disable the button in both the active and the inactive
                // case.
                val enabled = !task.isReadOnly && !isLocked(task.state)
                // The content color is passed to ButtonContentLambda directly, so the disabled
                // look depends on this choice rather than on the button's default disabled content
                // color.
                val contentColor = if (enabled) {
                    accentColor(theme, dark)
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }
                // RoundedCornerShape(8) with an Int is a percentage, so the corners round to 8
                // percent of the shorter side.
                Button(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = enabled,
                        shape = RoundedCornerShape(8),
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surface),
                        content = ButtonContentLambda(icon, text, contentColor, 1)
                )
            }

            else -> LazyColumn(
                    modifier = z.f_2.m(Modifier.background(MaterialTheme.colorScheme.background, RectangleShape)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = remember(model, theme, dark, onSelect, label, onDismiss) {
                        // Keyed on all six fields, so the list content is rebuilt only when one of
                        // them changes.
                        SheetListContent(model, theme, dark, onSelect, label, onDismiss, 1)
                    }
            )
        }
    }

}

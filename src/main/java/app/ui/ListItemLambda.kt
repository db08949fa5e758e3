/*
 * Renders one lazy-list item by index in one of three layouts chosen by kind: a checkbox row with
 * a title and a divider for subtask entries, or a bare radio button for a task type. All fields
 * are fixed at construction, so one instance serves every index of a list whose elements match its
 * kind. Each call casts list[index] and target afresh, so a mismatched element or target throws
 * ClassCastException during composition. Click handlers are remembered against the target and the
 * item, so recomposing with the same pair keeps the same handler object.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.CallbackLambda
import app.components.accentColor
import app.components.typeColor
import app.shared.SubtaskListModel
import app.timeline3.SubtaskViewEntity
import app.tasks.TaskDetailsAndActions
import app.theme.TaskColor
import app.model.TaskType
import app.theme.TypeTaskColor

// kind 0 and 1: subtask rows owned by different holders, other kinds: task type choices
class ListItemLambda(
        val list: List<*>,
        val theme: TaskColor,
        val dark: Boolean,
        val target: Any?,
        val kind: Int
) : @Composable LazyItemScope.(Int) -> Unit {

    /**
     * The suppression covers the cast of target to a function type; erasure means only that it is
     * some one-argument function gets checked there.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(view: LazyItemScope, index: Int) {
        // Any kind other than 0 or 1, such as 2 or -1, falls into the task type branch.
        when (kind) {
            0 -> {
                // index must lie within list, otherwise list[index] throws before anything is
                // drawn.
                val subtaskViewEntity = list[index] as SubtaskViewEntity
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // In this branch target must be a TaskDetailsAndActions; the cast runs
                        // again on every recomposition of the row.
                        val model = target as TaskDetailsAndActions
                        // Checked and unchecked share the accent color, so only the checkmark,
                        // drawn in the background color, shows the state.
                        Checkbox(
                                modifier = Modifier.padding(0.dp),
                                checked = subtaskViewEntity.isCompleted(),
                                colors = CheckboxDefaults.colors(
                                        checkedColor = accentColor(theme, dark),
                                        uncheckedColor = accentColor(theme, dark),
                                        checkmarkColor = MaterialTheme.colorScheme.background
                                ),
                                onCheckedChange = remember(model, subtaskViewEntity) {
                                    // A new handler is built only when the model or the entity
                                    // changes; this branch passes code 1 where the kind 1 branch
                                    // passes 19.
                                    CheckedChangeLambda(1, model, subtaskViewEntity)
                                }
                        )
                        Text(
                                text = subtaskViewEntity.title,
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 16.sp,
                                style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                // The divider is a sibling of the Column, so it sits under the whole row and is
                // inset 16dp at both ends.
                HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.onBackground
                )
            }

            // Same layout as kind 0; only the target type and the handler code differ.
            1 -> {
                val subtaskViewEntity = list[index] as SubtaskViewEntity
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        val listModel = target as SubtaskListModel
                        Checkbox(
                                modifier = Modifier.padding(0.dp),
                                checked = subtaskViewEntity.isCompleted(),
                                colors = CheckboxDefaults.colors(
                                        checkedColor = accentColor(theme, dark),
                                        uncheckedColor = accentColor(theme, dark),
                                        checkmarkColor = MaterialTheme.colorScheme.background
                                ),
                                onCheckedChange = remember(listModel, subtaskViewEntity) {
                                    CheckedChangeLambda(19, listModel, subtaskViewEntity)
                                }
                        )
                        Text(
                                text = subtaskViewEntity.title,
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 16.sp,
                                style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.onBackground
                )
            }

            else -> {
                val taskType = list[index] as TaskType
                // Only a TypeTaskColor theme can mark a choice; with any other TaskColor no radio
                // button in the list shows as selected.
                val selected = theme is TypeTaskColor && taskType == theme.type
                // Both colors are the type's own color, so selection shows only through the filled
                // dot, not a color change.
                val colors = RadioButtonDefaults.colors(
                        selectedColor = typeColor(taskType, dark),
                        unselectedColor = typeColor(taskType, dark)
                )
                // A function that accepts some other parameter type passes this cast and fails
                // only when the click handler runs.
                val onSelectType = target as (TaskType) -> Unit
                // The radio button is drawn alone, with no label or divider in this branch.
                RadioButton(
                        selected = selected,
                        onClick = remember(onSelectType, taskType) { CallbackLambda(23, onSelectType, taskType) },
                        colors = colors
                )
            }
        }
    }
}

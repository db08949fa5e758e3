/*
 * Holds one subtask's stored fields plus Compose state for its checkbox, text and focus, seeded
 * from the initial values.
 */
package app.editor

import androidx.compose.runtime.mutableStateOf
import org.joda.time.DateTime

data class EditorSubtaskViewEntity(
  val id: String,
  val orderIndex: Int,
  val createdAt: DateTime,
  val completedAt: DateTime?,
  val modifiedAt: DateTime?,
  val isDeleted: Boolean,
  val enabled: Boolean,
  val initialText: String = "",
  val initialChecked: Boolean = false,
  val initialShouldFocus: Boolean = false,
) {
  /**
   * These states live in the class body, so equals, hashCode and copy ignore them, and copy builds
   * fresh states from the initial values.
   */
  val checkedState = mutableStateOf(initialChecked)
  val textState = mutableStateOf(initialText)
  val focusState = mutableStateOf(initialShouldFocus)
}

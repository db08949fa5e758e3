/*
 * Editor event carrying a RecurringType, imported here under the alias SliderTick.
 */
package app.editor

import app.model.RecurringType as SliderTick

data class RecurringTypeSelected(val tick: SliderTick) : EditorEvent

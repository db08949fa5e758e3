package app.editor

import slider.SliderTick

/**
 * Editor event carrying the slider tick that picks the recurrence type.
 */
data class RecurringTypeSelected(val tick: SliderTick) : EditorEvent

/*
 * Editor event carrying the chosen DurationTick; equality compares the tick.
 */
package app.editor

import app.task.state.DurationTick

data class DurationSelectedOnSlider(val tick: DurationTick) : EditorEvent

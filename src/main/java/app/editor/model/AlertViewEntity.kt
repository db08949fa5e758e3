package app.editor.model

import app.model.AlertType
import org.joda.time.LocalTime

/**
 * One alert row of a task: its type and state, the texts and icons its row shows, the minutes of an
 * offset alert and the time of a time alert (customText is that time as shown).
 */
data class AlertViewEntity(
    val id: String,
    val type: AlertType,
    val isEnabled: Boolean,
    val offsetValue: Int,
    val iconRes: Int,
    val descriptionRes: Int,
    val actionIconRes: Int,
    val actionRes: Int,
    val offsetMinutes: Int?,
    val time: LocalTime? = null,
    val customText: String = "",
) {
    val title: String get() = id
    val isSelected: Boolean get() = isEnabled
    val enabled: Boolean get() = isEnabled
    val textRes: Int get() = offsetValue
    val offset: Int? get() = offsetMinutes
    val minutes: Int? get() = offsetMinutes
}

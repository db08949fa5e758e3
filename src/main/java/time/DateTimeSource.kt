package time

import android.content.Context
import android.text.format.DateFormat

/**
 * The device settings that decide how times read: the 12- or 24-hour clock the user chose.
 */
class DateTimeSource(private val context: Context) {

    fun is24HourFormat(): Boolean = DateFormat.is24HourFormat(context)
}

package app.config

import java.util.Locale

/**
 * Supplies the locale that dates and times are written in: the device's current one, read on
 * every call so that a change of language shows at once.
 */
class ClockConfig(kind: Int) {

    fun locale(): Locale = currentLocale()

    companion object {
        fun currentLocale(): Locale = Locale.getDefault()
    }
}

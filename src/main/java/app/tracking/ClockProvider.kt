package app.tracking

import app.config.ClockConfig
import app.time.DateTimeProvider
import org.joda.time.DateTimeZone

/**
 * The device's time zone, and the names of other zones as the user reads them.
 */
class ClockProvider(
    private val dateTimeProvider: DateTimeProvider,
    private val clockConfig: ClockConfig
) {

    /**
     * The form the DI graph calls with a default mask; the config is the default one.
     */
    constructor(dateTimeProvider: DateTimeProvider, mask: Int) : this(dateTimeProvider, ClockConfig(26))

    /**
     * The short name of the zone at the current moment, for example "CET" or "GMT+02:00".
     */
    fun formatTimeZone(timeZoneId: String): String =
        DateTimeZone.forID(timeZoneId).getShortName(dateTimeProvider.now(null).millis, clockConfig.locale())

    companion object {
        /** The zone the device is in now; Joda follows the system default. */
        fun zone(): DateTimeZone = DateTimeZone.forTimeZone(java.util.TimeZone.getDefault())
    }
}

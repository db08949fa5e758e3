// Shim: org.joda.time.DateTime members under the obfuscated names the code calls. The names follow
// the alphabetical order of the used members (l minusDays, o plusDays, p plusMinutes, r toLocalTime,
// x withTime, z withZone).
package org.joda.time

/** isAfter (added by the assistant). */
fun DateTime.d(instant: ReadableInstant): Boolean = isAfter(instant)

fun DateTime.l(days: Int): DateTime = minusDays(days)

fun DateTime.o(days: Int): DateTime = plusDays(days)

fun DateTime.p(minutes: Int): DateTime = plusMinutes(minutes)

fun DateTime.r(): LocalTime = toLocalTime()

/** withDayOfWeek (added by start, home). */
fun DateTime.s(dayOfWeek: Int): DateTime = withDayOfWeek(dayOfWeek)

/** withHourOfDay (added by settings, onboarding). */
fun DateTime.t(hour: Int): DateTime = withHourOfDay(hour)

/** withMinuteOfHour (added by settings, onboarding). */
fun DateTime.v(minute: Int): DateTime = withMinuteOfHour(minute)

fun DateTime.x(time: LocalTime): DateTime = withTime(time)

fun DateTime.z(zone: DateTimeZone): DateTime = withZone(zone)

/** DateTime.Property getField (added by start, home). */
fun DateTime.Property.b(): DateTimeField = field

/** DateTime.Property getMillis (added by start, home). */
fun DateTime.Property.c(): Long = dateTime.millis

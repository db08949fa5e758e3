// Shim: org.joda.time.LocalTime and LocalTime.Property members under the obfuscated names the code
// calls (g/h/i isAfter/isBefore/isEqual, r hourOfDay, t plusMinutes, u secondOfMinute; m the local
// millis of the day, v the copy at other local millis; Property m/n its time and field, w
// withMinimumValue). s is called where a local time falls into a daylight-saving gap and must move
// past it, one hour on.
package org.joda.time

fun LocalTime.g(other: ReadablePartial): Boolean = isAfter(other)

fun LocalTime.h(other: ReadablePartial): Boolean = isBefore(other)

fun LocalTime.i(other: ReadablePartial): Boolean = isEqual(other)

/** getHourOfDay (added by settings, onboarding). */
fun LocalTime.l(): Int = hourOfDay

fun LocalTime.m(): Long = millisOfDay.toLong()

/** getMinuteOfHour (added by settings, onboarding). */
fun LocalTime.o(): Int = minuteOfHour

fun LocalTime.r(): LocalTime.Property = hourOfDay()

fun LocalTime.s(): LocalTime = plusHours(1)

fun LocalTime.t(minutes: Int): LocalTime = plusMinutes(minutes)

fun LocalTime.u(): LocalTime.Property = secondOfMinute()

fun LocalTime.v(localMillis: Long): LocalTime = LocalTime(localMillis, chronology)

val LocalTime.Property.m: LocalTime
    get() = localTime

val LocalTime.Property.n: DateTimeField
    get() = field

fun LocalTime.Property.w(): LocalTime = withMinimumValue()

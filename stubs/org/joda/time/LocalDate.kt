// Shim: org.joda.time.LocalDate members under the obfuscated names the code calls.
package org.joda.time

fun LocalDate.s(zone: DateTimeZone): DateTime = toDateTimeAtStartOfDay(zone)

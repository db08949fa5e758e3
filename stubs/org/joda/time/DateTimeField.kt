// Shim: org.joda.time.DateTimeField members under the obfuscated names the code calls
// (p getMaximumValue(instant), I set(instant, value) with the value first, h getAsText(instant, locale)).
package org.joda.time

fun DateTimeField.p(instant: Long): Int = getMaximumValue(instant)

fun DateTimeField.I(value: Int, instant: Long): Long = set(instant, value)

fun DateTimeField.h(instant: Long, locale: java.util.Locale): String = getAsText(instant, locale)

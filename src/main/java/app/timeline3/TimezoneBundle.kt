/*
 * Pairs a timezone identifier with the label shown for it.
 */
package app.timeline3

data class TimezoneBundle(val timezoneId: String, val label: String)

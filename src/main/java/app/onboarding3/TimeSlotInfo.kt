/*
 * Captures, at construction, a rounded current time as float hours, plus a title and a date label.
 */
package app.onboarding3

import app.resources.ResourceReader
import app.tasks.ComposeHelpersKt
import app.time.DateTimeProvider
import io.sentry.hints.i
import org.joda.time.LocalTime
import org.joda.time.l
import org.joda.time.o
import org.joda.time.r

class TimeSlotInfo(
  val dateTimeProvider: DateTimeProvider,
  val resourceReader: ResourceReader,
  val hintSource: i,
) {
  val sizeFactor: Float
  val title: String
  val dateLabel: String

  /** The strings of the setup tasks are read through the resource reader. */
  val stringProvider: ResourceReader
    get() = resourceReader

  init {
    val rounded: LocalTime =
      ComposeHelpersKt.roundToInterval(dateTimeProvider.now(null).r(), 15)
    // When l() is 23 and o() is at least 15, sizeFactor is fixed at 24.25f instead of the
    // toFloatHours result.
    val hours: Float =
      if (rounded.l() == 23 && rounded.o() >= 15) 24.25f else ComposeHelpersKt.toFloatHours(rounded)

    sizeFactor = hours
    // Called on the type i, not on the hintSource instance.
    title = i.m()
    // This is a second now() call, so the label and sizeFactor may come from different instants.
    dateLabel = ComposeHelpersKt.formatDateTime(dateTimeProvider.now(null))
  }
}

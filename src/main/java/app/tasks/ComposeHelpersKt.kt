package app.tasks

import ai.AiDataSharing
import ai.AiTermsActions
import ai.aiTermsItems
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.Applier
import androidx.glance.Emittable
import androidx.glance.EmittableWithChildren
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext as GlanceLocalContext
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.ActionModifier
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.components.Scaffold as GlanceScaffold
import androidx.glance.background
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.Box as GlanceBox
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.Row as GlanceRow
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.unit.ColorProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import annotations.LazyJavaAnnotations
import capture.CapturedType
import capture.CapturedTypeConstructor
import capture.CapturingSubstitution
import cloud.CloudTermsContent
import com.google.android.gms.internal.play_billing.E1_2
import com.obvanex.MainActivity
import config.SettingType
import config.SettingValue
import config.SettingsConfig
import descriptors.TypeParameterDescriptor
import dialogs.ConfirmationDialogTitle
import emittables.EmittableLazyList
import emittables.EmptyEmittable
import encoding.CompositeDecoder
import encoding.Encoder
import faq.FaqItem
import future.ListenableFuture
import io.sentry.SentryOptions
import io.sentry.android.replay.viewhierarchy.a
import io.sentry.android.replay.viewhierarchy.b_2
import io.sentry.android.replay.viewhierarchy.c_2
import io.sentry.android.replay.viewhierarchy.d_2
import io.sentry.s1_2
import io.sentry.vendor.gson.internal.bind.util.ISO8601Utils
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.ParseException
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import loader.KotlinClassFinder
import loader.KotlinJvmBinaryClass
import metadata.MetadataVersion
import name.ClassId
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.Minutes
import org.joda.time.format.ISODateTimeFormat
import parsing.NumberConsumer
import parsing.NumberSpanParserOperation
import parsing.ParserOperation
import parsing.ParserStructure
import parsing.UnconditionalModification
import permissions.PermissionState
import remote.ConfigJson
import replay.AndroidTextLayout
import resolve.LazyJavaResolverContext
import resolve.ThemeColors
import serialization.SerialStrategy
import serialization.SerializationException
import serializers.AbstractPolymorphicSerializer
import serializers.throwSubtypeNotRegistered
import settings.SettingsEvent
import settings.SettingsTopBar
import settings.SettingsUiState
import settings.SettingsViewModel
import settings.settingsItems
import snapshot.Snapshot
import snapshot.SnapshotSerializer
import storage.LockBasedStorageManager
import structure.JavaAnnotationOwner
import theme.Palette
import theme.ThemeColor
import theme.ThemeStyle
import app.timeline.ui.TaskRowContent
import timeline.TimelineGap
import timeline.TimelineTask
import timeline.UpcomingEntry
import timeline.UpcomingTaskList
import types.IndexedParametersSubstitution
import types.LazyWrappedType
import types.TypeAttributes
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeSubstitution
import types.Variance
import ui.DeviceInfo
import ui.FaqEntry
import ui.SectionHeader
import ui.linkAnnotatedString
import z.c

const val INITIAL_INDEX = 0

/**
 * Wraps the colour in a SolidColor brush so the brush-based border overload draws a plain stroke
 * of the given width and shape.
 */
fun Modifier.withBorder(width: Dp, color: Color, shape: Shape): Modifier =
    border(width, SolidColor(color), shape)

/**
 * Anchors the time on the current UTC date and shifts it by whole days; for example, offset -1
 * with 22:00 gives yesterday at 22:00 UTC. Working in UTC keeps every day at 1440 minutes, so
 * withTime meets no daylight-saving gap and minute differences between slots are exact.
 */
private fun timeWithOffset(offset: Int, time: LocalTime) : DateTime {
    val now = DateTime.now(DateTimeZone.UTC)
    var output = now.withTime(time)
    if (offset < 0) {
        output = output.minusDays(abs(offset))
    } else if (offset > 0) {
        output = output.plusDays(offset)
    }

    return output

}

/**
 * Returns the signed minutes from day1 to day2, positive when day2 is later; for example, (0,
 * 10:00) against (1, 09:00) gives 1380, and swapping the arguments gives -1380.
 */
fun compareTimeSlots(day1 : Pair<Int, LocalTime>, day2 : Pair<Int, LocalTime>) : Int {

    val slot1 = timeWithOffset(day1.first, day1.second)
    val slot2 = timeWithOffset(day2.first, day2.second)

    return Minutes.minutesBetween(slot1, slot2).minutes

}

/**
 * Adds the minutes and carries any day change into the offset, then clamps the result to
 * endTimeLimit. Example: (0, 23:30) plus 45 lands at 00:15 on the next UTC day, so the result is
 * (1, 00:15); with a limit of (1, 00:00) the limit itself is returned instead.
 */
fun advanceStartTime(minutes: Int, startTime: Pair<Int, LocalTime>, endTimeLimit: Pair<Int, LocalTime>) : Pair<Int, LocalTime> {
    val originalTime = timeWithOffset(startTime.first, startTime.second)
    val new = originalTime.plusMinutes(minutes)
    // Comparing the starts of both days counts calendar days crossed, not 24-hour periods, so
    // 23:30 to 00:15 counts as one day.
    val diffDays = Days.daysBetween(originalTime.withTimeAtStartOfDay(), new.withTimeAtStartOfDay()).days
    val newOffset = diffDays + startTime.first
    val output = Pair(newOffset, new.toLocalTime())

    // The limit wins when the new offset is a later day, or the same day with a later time; a time
    // exactly equal to the limit is kept as computed.
    return if (newOffset > endTimeLimit.first || (newOffset == endTimeLimit.first && output.second.isAfter(endTimeLimit.second))) {
        endTimeLimit
    } else {
        output
    }

}

/**
 * Caps the advanced time at (1, 11:59), the latest slot this variant allows.
 */
fun advanceTimeBeforeNoon(startTime: Pair<Int, LocalTime>, minutes: Int) = advanceStartTime(minutes, startTime, Pair(1, LocalTime(11, 59)))

/**
 * Mirror of advanceStartTime: subtracts the minutes, lowers the offset by the days crossed and
 * clamps to startTimeLimit. Example: (0, 00:20) minus 30 gives 23:50 on the previous day, so (-1,
 * 23:50); with a limit of (-1, 23:55) the limit is returned instead, because 23:50 lies before it.
 */
fun retreatEndTime(minutes: Int, endTime: Pair<Int, LocalTime>, startTimeLimit: Pair<Int, LocalTime>) : Pair<Int, LocalTime> {
    val originalTime = timeWithOffset(endTime.first, endTime.second)
    val new = originalTime.minusMinutes(minutes)
    val diffDays = Days.daysBetween(new.withTimeAtStartOfDay(), originalTime.withTimeAtStartOfDay()).days
    val newOffset = endTime.first - diffDays
    val output = Pair(newOffset, new.toLocalTime())

    return if (newOffset < startTimeLimit.first || (newOffset == startTimeLimit.first && output.second.isBefore(startTimeLimit.second))) {
        startTimeLimit
    } else {
        output
    }

}

/**
 * Floors the retreated time at (-1, 12:00).
 */
fun retreatTimeAfterNoon(startTime: Pair<Int, LocalTime>, minutes: Int) = retreatEndTime(minutes, startTime, Pair(-1, LocalTime(12, 0)))

/**
 * Builds the ordered list of selectable slots: yesterday's slots from the rounded start limit,
 * every slot of today, and tomorrow's slots up to the end limit. interval must be positive,
 * because Kotlin's step throws IllegalArgumentException for zero or negative steps; with 30, today
 * alone adds 48 slots.
 */
fun generateTimeSlots(interval: Int, startTimeLimit: Pair<Int, LocalTime>,
                      endTimeLimit: Pair<Int, LocalTime>): ArrayList<Pair<Int, LocalTime>> {

    val l = ArrayList<Pair<Int, LocalTime>>()

    // "Yesterday"
    if (startTimeLimit.first < 0) {
        // The yesterday part starts at the start limit rounded up to the interval; for example,
        // (-1, 22:10) with 30 rounds to 22:30 and yields 22:30, 23:00 and 23:30, tagged with the
        // limit's offset.
        for (hour in roundTo(startTimeLimit.second, interval).hourOfDay..23) {
            // Only the limit's own hour starts at the rounded minute. When rounding moves into the
            // next hour, as 12:50 with 15 becoming 13:00, the hour test fails and that hour starts
            // at minute 0, which equals the rounded value anyway.
            for (minute in (if (hour == startTimeLimit.second.hourOfDay) roundTo(startTimeLimit.second, interval).minuteOfHour else 0)..59 step(interval)) {
                l.add(Pair(startTimeLimit.first, LocalTime(hour, minute)))
            }
        }
    }

    // Today
    for (hour in 0..23) {
        for (minute in 0..59 step(interval)) {
            l.add(Pair(0, LocalTime(hour, minute)))
        }
    }

    // Tomorrow
    if (endTimeLimit.first > 0) {
        // Tomorrow's slots run up to the end limit inclusive and are tagged with offset 1; for
        // example, (1, 01:15) with 30 yields 00:00, 00:30 and 01:00, while an end exactly on a
        // step, such as 01:30, is itself included.
        for (hour in 0..endTimeLimit.second.hourOfDay) {
            for (minute in 0..(if (hour == endTimeLimit.second.hourOfDay) endTimeLimit.second.minuteOfHour else 59) step(interval)) {
                l.add(Pair(1, LocalTime(hour, minute)))
            }
        }
    }

    return l
}

/**
 * Rounds up to the next multiple of interval measured on minute-of-hour; for example, 10:07 with
 * 15 becomes 10:15, and 10:45 stays as it is. An interval that does not divide 60 still restarts
 * at every full hour, since only minuteOfHour is used.
 */
fun roundTo(time: LocalTime, interval: Int) : LocalTime {

    // Validation of rounding interval
    if (interval < 0) {
        throw IllegalArgumentException("Rounding interval must be non-negative")
    } else if (interval == 0) {
        return time
    }

    val currentMinutes = time.minuteOfHour

    // Minutes past the last multiple of the interval
    val minutesEarlier = currentMinutes % interval

    if (minutesEarlier == 0) {
        return time
    }

    // Example near midnight: 23:50 with 15 adds 10 minutes and wraps to 00:00, whose hour 0 is
    // below 23, so the check below returns 23:59.
    val result = time.plusMinutes(interval - minutesEarlier)

    // If rounding up wrapped past midnight, go to the end of the day
    if (result.hourOfDay < time.hourOfDay) {
        return LocalTime(23, 59)
    }

    return result

}

/** Returns now, and thus will be different each time called. */
fun now(): Date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time

/**
 * Builds a Date from epoch milliseconds; a Date holds an instant, so the UTC calendar does not
 * change the value returned.
 */
fun fromTimeMillis(timeMillis: Long): Date = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    .apply { this.timeInMillis = timeMillis }
    .time

/**
 * Parses an ISO 8601 string from its first character; a ParseException is rethrown as
 * IllegalArgumentException that carries the input text, without attaching the original exception
 * as its cause.
 */
fun fromIso(date: String): Date =
    try {
        ISO8601Utils.parse(date, ParsePosition(0))
    } catch (e: ParseException) {
        throw IllegalArgumentException("timestamp is not ISO format $date")
    }

/**
 * Reads the text as a decimal count of seconds and converts it to milliseconds, truncating
 * anything below a millisecond: "12.3456" becomes 12.345 and then 12345 ms. Text that BigDecimal
 * cannot parse ends as IllegalArgumentException.
 */
fun fromMillis(date: String): Date =
    try {
        val millisWithDecimal = BigDecimal(date)
            .setScale(3, RoundingMode.DOWN)
            .movePointRight(3)

        fromTimeMillis(millisWithDecimal.toLong())
    } catch (e: NumberFormatException) {
        throw IllegalArgumentException("timestamp is not millis format $date")
    }

// Formats as yyyy-MM-ddTHH:mm:ss.SSS followed by Z or the zone offset
fun toIso(date: Date): String {
    // The zone is fixed to UTC, whose offset is zero, so the buffer is sized for 24 characters and
    // the text ends in Z. Every field is zero-padded to a fixed width: the year to four digits,
    // the milliseconds to three and the rest to two.
    val tz = TimeZone.getTimeZone("UTC")
    val calendar = GregorianCalendar(tz, Locale.US)
    calendar.time = date

    val builder = StringBuilder(23 + if (tz.rawOffset == 0) 1 else 6)
    builder.append(calendar.get(Calendar.YEAR).toString().padStart(4, '0'))
    builder.append('-')
    // Calendar months count from zero, hence the +1.
    builder.append((calendar.get(Calendar.MONTH) + 1).toString().padStart(2, '0'))
    builder.append('-')
    builder.append(calendar.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0'))
    builder.append('T')
    builder.append(calendar.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0'))
    builder.append(':')
    builder.append(calendar.get(Calendar.MINUTE).toString().padStart(2, '0'))
    builder.append(':')
    builder.append(calendar.get(Calendar.SECOND).toString().padStart(2, '0'))
    builder.append('.')
    builder.append(calendar.get(Calendar.MILLISECOND).toString().padStart(3, '0'))

    val offset = tz.getOffset(calendar.timeInMillis)
    if (offset != 0) {
        // The offset is in milliseconds, so dividing by 60000 gives minutes. These are split into
        // hours and minutes with abs so that the sign is written only once; for example, -330
        // minutes is written as "-05:30".
        val offsetMinutes = offset / 60000
        val hours = abs(offsetMinutes / 60)
        val minutes = abs(offsetMinutes % 60)
        builder.append(if (offset >= 0) '+' else '-')
        builder.append(hours.toString().padStart(2, '0'))
        builder.append(':')
        builder.append(minutes.toString().padStart(2, '0'))
    } else {
        builder.append('Z')
    }
    return builder.toString()
}

/**
 * Renders a duration compactly: 45 gives "45m", 60 gives "1h" and 135 gives "2h 15m". Negative
 * values take the first branch, so -5 gives "-5m".
 */
fun formatMinutes(minutes: Int): String {
    return if (minutes < 60) {
        "${minutes}m"
    } else {
        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        if (remainingMinutes > 0) "${hours}h ${remainingMinutes}m" else "${hours}h"
    }
}

/**
 * Converts fractional hours to a clock time, rounding to the nearest minute and wrapping into one
 * day: 25.5 gives 1530 minutes, which reduces to 90, or 01:30.
 */
fun Float.floatToLocalTime() : LocalTime {
    var minutes = (this * 60f).roundToInt()

    // Kotlin's % keeps the sign of the dividend, so a negative value is shifted up by 1440 before
    // the final reduction: -0.25 hours is -15 minutes, which becomes 1425, or 23:45.
    minutes = if (minutes < 0) ((minutes % 1440) + 1440) % 1440 else minutes % 1440
    return LocalTime(minutes / 60, minutes % 60)

}

/**
 * Inverse of floatToLocalTime without wrapping: 10:30 gives 10.5, and seconds are ignored.
 */
fun LocalTime.toFloatHours() : Float {
    return minuteOfHour / 60f + hourOfDay
}

/**
 * Places the time on a three-day axis measured from the start of today: (-1, 22:00) gives -2.0 and
 * (1, 01:30) gives 25.5. Every call writes a debug log line, and offsets outside -1..1 throw.
 */
fun LocalTime.toOffsetHours(daysOffset: Int) : Float {
    Log.d("Offset", "offset is $daysOffset | ${this}")
    if (daysOffset !in -1..1) {
        throw IllegalArgumentException("Offset must be -1, 0, or 1")
    }

    var hour : Float = toFloatHours()

    if (daysOffset == -1) {
        hour -= 24f
    } else if (daysOffset == 1) {
        hour += 24f
    }

    return hour
}

/**
 * Formats only the date part, as yyyy-MM-dd, in the DateTime's own zone.
 */
fun DateTime.toDayString(): String = toString(ISODateTimeFormat.date())

// Accepts Date in ISO format "yyyy-MM-dd"; positive when this lies after the given day
fun DateTime.daysToDate(day: String) : Int {
    // A null zone in Joda means the default zone, so the given day starts in the JVM default zone
    // while this DateTime keeps its own zone. For example, a DateTime on the day after the given
    // day gives 1.
    val dayStart = LocalDate(day).toDateTimeAtStartOfDay(null)
    return Days.daysBetween(dayStart, this.withTimeAtStartOfDay()).days
}

/**
 * Null-safe equality: true when both are the same reference, including both null, and otherwise
 * the result of first.equals. A null first with a non-null second gives false.
 */
fun areEqual(first: Any?, second: Any?): Boolean = first === second || first != null && first.equals(second)

fun isEqual(first: Int, second: Int): Boolean = first == second

// Reads the 5-bit field that starts at the given shift
fun bitField(value: Int, shift: Int): Int = value shr shift and 0x1f

/**
 * Shrinks both dimensions by the same amount, never below zero: 10×4 shrunk by 6 gives 4×0.
 */
fun shrinkSize(amount: Float, size: Size): Size =
    Size(max(0f, size.width - amount), max(0f, size.height - amount))

// Merges the characters of both strings alternately; first may be at most one character longer
fun interleave(first: String, second: String): String {
    // Example: "ace" and "bd" give "abcde", and "ab" with "ab" gives "aabb". Any other length gap,
    // such as "a" with "bc", throws.
    val difference = first.length - second.length
    if (difference < 0 || difference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(first.length + second.length)
    for (i in first.indices) {
        builder.append(first[i])
        if (second.length > i) {
            builder.append(second[i])
        }
    }
    return builder.toString()
}

/**
 * Throws IllegalArgumentException with the given message when value is null and returns Unit
 * otherwise, so the compiler does not learn that value is non-null and callers still need their
 * own cast.
 */
fun requireArgument(message: String, value: Any?) {
    if (value == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Replaces each %s in the template with the next argument. Arguments left over after the last
 * placeholder are added in brackets, and placeholders left over after the last argument stay as a
 * literal %s. Example: ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2, 3) gives "x 1 [2,
 * 3]".
 */
@Suppress("UNCHECKED_CAST")
fun lenientFormat(template: String, vararg args: Any?): String {
    // Each argument is replaced in this array by its text form before formatting starts, so the
    // formatting pass only concatenates strings.
    val values = args as Array<Any?>
    for (i in values.indices) {
        val arg = values[i]
        values[i] = if (arg == null) {
            "null"
        } else {
            // A toString that throws does not stop the formatting: its slot gets a marker naming
            // the class, the identity hash and the exception class, and a warning goes to a logger
            // with a fixed name.
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for " + objectToString, e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // The starting capacity allows about 16 characters for each argument on top of the template
    // length.
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    // Placeholders are used left to right. The loop stops at the first missing placeholder or once
    // the arguments run out, and then the rest of the template is copied.
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i++])
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)

    // Arguments without a placeholder are appended in square brackets
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

// Retries the compare-and-set while the field still holds the expected value
fun compareAndSetWithRetry(
    updater: AtomicReferenceFieldUpdater<E1_2, Any?>,
    target: E1_2,
    expected: Any?,
    newValue: Any?,
): Boolean {
    // compareAndSet compares by reference, so a failure while the field still holds that same
    // object is treated as spurious and retried. Once another thread has stored a different
    // object, the method returns false without writing; success returns true at once.
    do {
        if (updater.compareAndSet(target, expected, newValue)) {
            return true
        }
    } while (updater.get(target) === expected)
    return false
}

/**
 * Starts the block through s1_2 with the given context and default start, and passes what that
 * returns to FutureAdapter.getFuture to obtain a ListenableFuture.
 */
fun <T> launchFuture(context: CoroutineContext, block: suspend CoroutineScope.() -> T): ListenableFuture<T> =
    FutureAdapter.getFuture(s1_2(context, CoroutineStart.DEFAULT, block))

// Suspends until the lifecycle has reached at least STARTED
suspend fun awaitStarted(lifecycle: Lifecycle) {
    // The early return avoids registering an observer when the state is already STARTED or
    // RESUMED.
    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
        return
    }
    // The observer is held outside the suspending block so that the finally can remove it both
    // after a normal resume and when the waiting coroutine is cancelled.
    var observer: LifecycleEventObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    continuation.resume(Unit)
                }
            }
            observer = startObserver
            // A newly added lifecycle observer is replayed the events up to the current state, so
            // a lifecycle that reaches STARTED between the check above and this call still
            // delivers ON_START.
            lifecycle.addObserver(startObserver)
        }
    } finally {
        observer?.let { lifecycle.removeObserver(it) }
    }
}

/**
 * Hashes the snapshot's JSON form, so equal content gives equal hashes. encodeDefaults makes
 * fields left at their defaults part of the input, and adding, renaming or reordering serialized
 * properties changes the hash. The output is 64 lowercase hex characters, two for each digest
 * byte.
 */
fun Snapshot.sha256(): String {
    val bytes = Json { encodeDefaults = true }.encodeToString(SnapshotSerializer(), this).toByteArray(Charsets.UTF_8)
    val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
    return digest.joinToString("") { "%02x".format(it) }
}

/**
 * Decodes the config and copies the general namespace and the shared rules array onto each
 * setting, so later code can read both from the setting alone. A missing general section leaves
 * the namespaces null, missing rules become an empty array, and the setting objects are changed in
 * place.
 */
fun parseSettingsConfig(jsonString: String): SettingsConfig {
    val config = ConfigJson.json.decodeFromString(SettingsConfig.serializer(), jsonString)
    val namespace = config.general?.namespace
    config.settings?.values?.forEach { setting ->
        setting.namespace = namespace
        setting.rules = config.rules ?: emptyArray()
    }
    return config
}

/**
 * Resolves typeId to a SettingType and reads the matching field of value, with STRING and JSON
 * both reading stringValue. A null value throws before the type is checked. An unknown id makes
 * type null and throws with "(null)" in the message, and a known type whose field is null throws
 * at the end.
 */
fun settingValue(value: SettingValue?, typeId: Int): Any {
    val type = SettingType.entries.firstOrNull { it.id == typeId }
    if (value == null) {
        throw IllegalArgumentException("Setting value is missing or invalid.")
    }
    val result = when (type) {
        SettingType.BOOLEAN -> value.booleanValue
        SettingType.INTEGER -> value.intValue
        SettingType.DOUBLE -> value.doubleValue
        SettingType.STRING, SettingType.JSON -> value.stringValue
        else -> throw IllegalArgumentException("Setting is of an unsupported type ($type).")
    }
    return result ?: throw IllegalArgumentException("Setting value is not of the expected type ${type?.typeName}.")
}

/**
 * Chains the structures in list order: for [A, B, C], foldRight builds append(A, append(B,
 * append(C, empty))), so the leaves of each structure lead into the next one. The result is then
 * simplified with no pending modifications.
 */
fun concat(structures: List<ParserStructure>): ParserStructure {
    val combined = structures.foldRight(ParserStructure(emptyList(), emptyList())) { structure, accumulator ->
        append(structure, accumulator)
    }
    return simplify(combined, emptyList())
}

// Attaches other to every leaf of structure
fun append(structure: ParserStructure, other: ParserStructure): ParserStructure {
    // A leaf puts other's operations after its own and takes over other's branches, while an inner
    // node keeps its operations and recurses into every branch. Example: A with branches B1 and
    // B2, appended to C, gives A followed by B1+C and by B2+C.
    return if (structure.followedBy.isEmpty()) {
        ParserStructure(structure.operations + other.operations, other.followedBy)
    } else {
        ParserStructure(structure.operations, structure.followedBy.map { append(it, other) })
    }
}

// Merges adjacent number spans and moves unconditional modifications to the tails
fun simplify(structure: ParserStructure, unconditionalModifications: List<ParserOperation>): ParserStructure {
    // Number spans merge even across unconditional modifications, because those are moved out of
    // the operation list and do not close the current span; only other operations flush it.
    val newOperations = mutableListOf<ParserOperation>()
    var currentNumberSpan: MutableList<NumberConsumer>? = null
    // Working on a copy lets the modifications gathered here pass down to every child without
    // changing the caller's list.
    val unconditionalModificationsForTails = unconditionalModifications.toMutableList()
    for (operation in structure.operations) {
        if (operation is NumberSpanParserOperation) {
            if (currentNumberSpan != null) {
                currentNumberSpan.addAll(operation.consumers)
            } else {
                currentNumberSpan = operation.consumers.toMutableList()
            }
        } else if (operation is UnconditionalModification) {
            unconditionalModificationsForTails.add(operation)
        } else {
            if (currentNumberSpan != null) {
                newOperations.add(NumberSpanParserOperation(currentNumberSpan))
                currentNumberSpan = null
            }
            newOperations.add(operation)
        }
    }

    // Each branch is simplified with the modifications gathered so far. A branch left with no
    // operations is replaced by its own branches, which flattens empty levels, or is kept if it is
    // a leaf. With no branches at all, one tail holding the gathered modifications is created, so
    // they end every path.
    val mergedTails = structure.followedBy.flatMap {
        val simplified = simplify(it, unconditionalModificationsForTails)
        if (simplified.operations.isEmpty()) {
            simplified.followedBy.ifEmpty { listOf(simplified) }
        } else {
            listOf(simplified)
        }
    }.ifEmpty { listOf(ParserStructure(unconditionalModificationsForTails, emptyList())) }

    // A span still open at the end goes after the operations when no tail begins with a number
    // span; otherwise it is pushed into every tail so that it can merge across the branch point.
    // Example: operations [Num(a), Lit, Num(b)] with tails [Num(c)] and [Lit2] become [Num(a),
    // Lit] with tails [Num(b, c)] and [Num(b), Lit2].
    val numberSpan = currentNumberSpan
    return if (numberSpan == null) {
        ParserStructure(newOperations, mergedTails)
    } else if (mergedTails.none { it.operations.firstOrNull() is NumberSpanParserOperation }) {
        newOperations.add(NumberSpanParserOperation(numberSpan))
        ParserStructure(newOperations, mergedTails)
    } else {
        val newTails = mergedTails.map {
            val firstOperation = it.operations.firstOrNull()
            if (firstOperation is NumberSpanParserOperation) {
                ParserStructure(
                    listOf(NumberSpanParserOperation(numberSpan + firstOperation.consumers)) + it.operations.drop(1),
                    it.followedBy,
                )
            } else if (firstOperation == null) {
                // A tail with no operations gets just the span.
                ParserStructure(listOf(NumberSpanParserOperation(numberSpan)), it.followedBy)
            } else {
                ParserStructure(listOf(NumberSpanParserOperation(numberSpan)) + it.operations, it.followedBy)
            }
        }
        ParserStructure(newOperations, newTails)
    }
}

/**
 * Returns the projection unchanged when there is no parameter or the projection is invariant. When
 * the use-site variance equals the parameter's declared variance, the projection is rewrapped from
 * its type, and a star projection is rewrapped through a LazyWrappedType. Any other pairing
 * becomes a captured type. Example: out String for a parameter declared out gives a projection of
 * String, while out String for an invariant parameter is captured.
 */
fun createCapturedIfNeeded(typeProjection: TypeProjection, typeParameter: TypeParameterDescriptor?): TypeProjection {
    if (typeParameter == null || typeProjection.projectionKind == Variance.INVARIANT) {
        return typeProjection
    }
    if (typeParameter.variance == typeProjection.projectionKind) {
        return if (typeProjection.isStarProjection) {
            TypeProjectionImpl(LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { typeProjection.type })
        } else {
            TypeProjectionImpl(typeProjection.type)
        }
    }
    return TypeProjectionImpl(
        CapturedType(typeProjection, CapturedTypeConstructor(typeProjection), false, TypeAttributes.Empty)
    )
}

/**
 * Indexed substitutions are rebuilt with each argument captured against the parameter at the same
 * position. zip stops at the shorter list, so surplus arguments or parameters are dropped. Any
 * other substitution is wrapped whole in CapturingSubstitution, and both paths pass true as the
 * last argument.
 */
fun wrapWithCapturingSubstitution(substitution: TypeSubstitution): TypeSubstitution {
    return if (substitution is IndexedParametersSubstitution) {
        val parameters = substitution.parameters
        val arguments = substitution.arguments.zip(parameters)
            .map { createCapturedIfNeeded(it.first, it.second) }
            .toTypedArray()
        IndexedParametersSubstitution(parameters, arguments, true)
    } else {
        CapturingSubstitution(substitution, true)
    }
}

fun LazyJavaResolverContext.resolveAnnotations(annotationsOwner: JavaAnnotationOwner): LazyJavaAnnotations =
    LazyJavaAnnotations(this, annotationsOwner, false)

/**
 * Keeps only the binary class from the lookup, giving null when the lookup finds nothing.
 */
fun KotlinClassFinder.findKotlinClass(classId: ClassId, metadataVersion: MetadataVersion): KotlinJvmBinaryClass? =
    findKotlinClassOrContent(classId, metadataVersion)?.kotlinJvmBinaryClass

/**
 * When no serializer is registered for the encoded class name, falls back to
 * throwSubtypeNotRegistered with the base class and that name, which may itself be null.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
    decoder: CompositeDecoder,
    klassName: String?,
): SerialStrategy<T> =
    findPolymorphicSerializerOrNull(decoder, klassName) ?: throwSubtypeNotRegistered(baseClass, klassName)

/**
 * The error names the value's simple class name, or the full KClass text when there is none, as
 * for anonymous classes. Returning serializer after the check compiles only because
 * throwSubtypeNotRegistered never returns.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(encoder: Encoder, value: T): SerialStrategy<T> {
    val serializer = findPolymorphicSerializerOrNull(encoder, value)
    if (serializer == null) {
        val subClass = value::class
        throwSubtypeNotRegistered(baseClass, subClass.simpleName ?: subClass.toString())
    }
    return serializer
}

fun throwUnknownFieldException(index: Int): Nothing =
    throw SerializationException("An unknown field for index $index")

fun GlanceModifier.onClickAction(action: Action): GlanceModifier = then(ActionModifier(action, 0))

/**
 * Depth-first search of the Glance emittable tree that stops at the first EmittableLazyList; a
 * node that has no children and is not a lazy list gives false.
 */
fun containsLazyList(emittable: Emittable): Boolean {
    if (emittable is EmittableLazyList) {
        return true
    }
    if (emittable is EmittableWithChildren) {
        return emittable.children.any { containsLazyList(it) }
    }
    return false
}

/**
 * Turns a view into a replay node: c_2 for a TextView, b_2 for an ImageView and a for any other
 * view. Each node gets the view's size, the parent, the visible rectangle, the mask decision and
 * an elevation that adds the parent's c value to the view's own. distance is passed only to c_2.
 */
fun fromView(view: View, parent: d_2?, distance: Int, options: SentryOptions): d_2 {
    // A view counts as visible only if it and all its ancestors are shown and not transparent
    val visibility: Pair<Boolean, Rect?> = run {
        // A view that is detached, or whose window is not visible, stops here with no rectangle.
        if (!view.isAttachedToWindow || view.windowVisibility != View.VISIBLE) {
            return@run Pair(false, null)
        }
        var current: Any? = view
        // The climb ends at the first parent that is not a View. Any ancestor with zero alpha,
        // zero transition alpha or a visibility other than VISIBLE makes the view count as
        // invisible.
        while (current is View) {
            val transitionAlpha = current.transitionAlpha
            if (current.alpha <= 0f || transitionAlpha <= 0f || current.visibility != View.VISIBLE) {
                return@run Pair(false, null)
            }
            current = current.parent
        }
        val rect = Rect()
        // The rectangle is returned even when getGlobalVisibleRect reports false, so the pair can
        // be (false, rect).
        Pair(view.getGlobalVisibleRect(rect, Point()), rect)
    }
    val isVisible = visibility.first
    val visibleRect = visibility.second

    // Explicit tags win over the configured class lists; unmask wins over mask
    val shouldMask = isVisible && run {
        // Tags are lowercased with Locale.ROOT, so the match ignores case and does not depend on
        // the device locale. The string tag and the tag stored under the fixed key are checked
        // first, then the class lists; the first match decides, and no match means no masking.
        // Invisible views are never masked, because && skips this block.
        val tag = (view.tag as? String)?.lowercase(Locale.ROOT)
        if (tag != null && tag.contains("sentry-unmask") || view.getTag(2131296744) == "unmask") {
            return@run false
        }
        val maskTag = (view.tag as? String)?.lowercase(Locale.ROOT)
        if (maskTag != null && maskTag.contains("sentry-mask") || view.getTag(2131296744) == "mask") {
            return@run true
        }
        // Walks from the view's class up through every superclass, so listing a base class covers
        // all its subclasses. A class found in both lists stays unmasked, because this walk runs
        // first.
        var unmaskClass: Class<*>? = view.javaClass
        val unmaskViewClasses = options.sessionReplay.unmaskViewClasses
        while (unmaskClass != null) {
            if (unmaskViewClasses.contains(unmaskClass.name)) {
                return@run false
            }
            unmaskClass = unmaskClass.superclass
        }
        var maskClass: Class<*>? = view.javaClass
        val maskViewClasses = options.sessionReplay.maskViewClasses
        while (maskClass != null) {
            if (maskViewClasses.contains(maskClass.name)) {
                return@run true
            }
            maskClass = maskClass.superclass
        }
        false
    }

    if (view is TextView) {
        val textLayout = view.layout?.let { AndroidTextLayout(it) }
        // The OR with 0xff000000 forces full alpha, so a translucent text colour is reported as
        // opaque with the same RGB.
        val dominantColor = view.currentTextColor or 0xff000000.toInt()
        val paddingLeft = view.totalPaddingLeft
        // totalPaddingTop can throw NullPointerException here; in that case the extended top
        // padding is used instead.
        val paddingTop = try {
            view.totalPaddingTop
        } catch (e: NullPointerException) {
            view.extendedPaddingTop
        }
        val elevation = view.elevation + (parent?.c ?: 0f)
        return c_2(textLayout, dominantColor, paddingLeft, paddingTop, view.x, view.y, view.width, view.height,
            elevation, distance, parent, shouldMask, true, isVisible, visibleRect)
    }
    // An image is masked only when the view's mask decision holds and the drawable has content; a
    // null drawable gives false through the == true test. Example: a 10×40 bitmap is not masked,
    // because both sides must exceed 10, while an 11×11 bitmap is.
    if (view is ImageView) {
        val elevation = (parent?.c ?: 0f) + view.elevation
        // Small bitmaps and plain shape or color drawables carry no content worth masking
        val shouldMaskImage = shouldMask && view.drawable?.let { drawable ->
            if (drawable is InsetDrawable || drawable is ColorDrawable || drawable is VectorDrawable ||
                drawable is GradientDrawable) {
                false
            } else if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                bitmap != null && !bitmap.isRecycled && bitmap.height > 10 && bitmap.width > 10
            } else {
                true
            }
        } == true
        return b_2(view.width, view.height, elevation, parent, shouldMaskImage, visibleRect)
    }
    val elevation = (parent?.c ?: 0f) + view.elevation
    return a(view.width, view.height, elevation, parent, shouldMask, visibleRect)
}

/**
 * Stacks a section header, the email card and an optional footer. A blank footer is not drawn, and
 * a footer without onFooterClick is still clickable but does nothing.
 */
@Composable
fun EmailSection(
    modifier: Modifier = Modifier,
    emailState: MutableState<String>,
    footerText: String = "",
    enabled: Boolean,
    onSubmit: () -> Unit,
    onFooterClick: (() -> Unit)? = null,
) {
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        SectionHeader(text = stringResource(2131820823))
        EmailInputCard(emailState, enabled, onSubmit)
        if (!footerText.isBlank()) {
            Text(
                text = footerText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clickable { onFooterClick?.invoke() },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Lays out the terms list under an action surface anchored to the bottom, and the list's 200dp
 * bottom padding lets its last items scroll clear of that surface. The menu-open state is
 * remembered here and handed to the list items, and both parts receive the same scope, context and
 * error string.
 */
@Composable
fun AiTermsContent(
    termsText: String,
    shareAiDataPermission: AiDataSharing,
    snackbarHostState: SnackbarHostState,
    onTermsAccepted: () -> Unit,
    onTermsRevoked: () -> Unit,
    onShareAiDataPermissionChanged: (AiDataSharing) -> Unit,
) {
    val errorMessage = stringResource(2131821254)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val shareAiDataPermissionMenuOpen = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentPadding = PaddingValues(bottom = 200.dp),
        ) {
            aiTermsItems(context, errorMessage, scope, snackbarHostState, shareAiDataPermission,
                shareAiDataPermissionMenuOpen, onShareAiDataPermissionChanged)
        }
        Surface(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            color = MaterialTheme.colorScheme.surface,
        ) {
            AiTermsActions(termsText, onTermsAccepted, onTermsRevoked, context, errorMessage, scope, snackbarHostState)
        }
    }
}

/**
 * Draws a 34dp-wide bar of the given height, filled with one colour, for the space between
 * timeline rows.
 */
@Composable
fun GapBar(backgroundColor: ColorProvider, height: Dp) {
    GlanceRow(
        modifier = GlanceModifier.width(34.dp).height(height),
        horizontalAlignment = GlanceAlignment.CenterHorizontally,
    ) {
        GlanceBox(modifier = GlanceModifier.fillMaxSize().background(backgroundColor)) {}
    }
}

/**
 * A 56dp card in which the input field takes all the width left beside the OK button. enabled
 * applies to the button only, and the field stays editable.
 */
@Composable
fun EmailInputCard(emailState: MutableState<String>, enabled: Boolean, onSubmit: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            EmailInputField(Modifier.weight(1f), emailState, onSubmit)
            TextButton(onClick = onSubmit, enabled = enabled) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}

/**
 * The field keeps no text of its own: the text lives in emailState, and each edit replaces it. On
 * the email keyboard, Go calls onSubmit, single-line mode stops Enter from adding a newline, and
 * the decoration box draws nothing around the text.
 */
@Composable
fun EmailInputField(modifier: Modifier, emailState: MutableState<String>, onSubmit: () -> Unit) {
    BasicTextField(
        value = emailState.value,
        onValueChange = { emailState.value = it },
        modifier = modifier,
        textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Go),
        keyboardActions = KeyboardActions(onGo = { onSubmit() }),
        singleLine = true,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface),
        decorationBox = { innerTextField -> innerTextField() },
    )
}

@Composable
fun FaqAnswer(answer: String) {
    Text(
        text = answer,
        modifier = Modifier.padding(16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun FaqQuestion(question: String) {
    Text(
        text = question,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleSmall,
    )
}

/**
 * Shows one FaqEntry per item with 16dp between entries, then a footer whose text goes through
 * linkAnnotatedString, with the whole footer as one click target. An empty list shows only the
 * header and the footer.
 */
@Composable
fun FaqSection(items: List<FaqItem>, onFooterClick: () -> Unit) {
    Column {
        SectionHeader(text = stringResource(2131821097))
        items.forEachIndexed { index, item ->
            // The last entry has no bottom spacing
            if (index == items.size - 1) {
                FaqEntry(
                    question = { FaqQuestion(item.question) },
                    answer = { FaqAnswer(item.answer) },
                )
            } else {
                FaqEntry(
                    modifier = Modifier.padding(bottom = 16.dp),
                    question = { FaqQuestion(item.question) },
                    answer = { FaqAnswer(item.answer) },
                )
            }
        }
        val footer = SpannableStringBuilder(stringResource(2131821098)).toString()
        Text(
            text = linkAnnotatedString(footer),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable { onFooterClick() },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Emits a childless EmptyEmittable node into the Glance tree; the empty update block means the
 * node's properties never change after creation.
 */
@Composable
fun EmptyElement() {
    ComposeNode<EmptyEmittable, Applier>(
        factory = { EmptyEmittable() },
        update = {},
    )
}

/**
 * Resolves the context, the error message and a coroutine scope once, and passes them with all the
 * flags and callbacks to settingsItems inside one padded LazyColumn.
 */
@Composable
fun SettingsList(
    snackbarHostState: SnackbarHostState,
    isSignedIn: Boolean,
    accountEmail: String?,
    appVersion: String?,
    popupChecked: Boolean,
    surveyChecked: Boolean,
    navigateToAnalyticsSettings: () -> Unit,
    navigateToCloudTerms: () -> Unit,
    navigateToAiTerms: () -> Unit,
    navigateToAccount: () -> Unit,
    navigateToAcknowledgements: () -> Unit,
    isLargeScreen: Boolean,
    notificationPermissionSupported: Boolean,
    isLandscape: Boolean,
    onPopupChecked: (Boolean) -> Unit,
    onSurveyChecked: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val errorMessage = stringResource(2131821254)
    val scope = rememberCoroutineScope()
    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp),
        contentPadding = PaddingValues(bottom = 16.dp),
    ) {
        settingsItems(isSignedIn, navigateToAnalyticsSettings, context, errorMessage, scope, snackbarHostState,
            accountEmail, navigateToCloudTerms, appVersion, navigateToAiTerms, navigateToAccount, isLargeScreen,
            notificationPermissionSupported, isLandscape, popupChecked, surveyChecked, onPopupChecked,
            onSurveyChecked, navigateToAcknowledgements)
    }
}

/**
 * Refreshes permissionState each time the lifecycle emits lifecycleEvent, which is every resume by
 * default. The observer is remembered per permissionState, so it keeps the lifecycleEvent it was
 * built with until permissionState changes.
 */
@Composable
fun PermissionLifecycleCheck(
    permissionState: PermissionState,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
) {
    val observer = remember(permissionState) {
        LifecycleEventObserver { _, event ->
            if (event == lifecycleEvent) {
                permissionState.refreshPermissionStatus()
            }
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle and the observer, so a new owner or a new observer moves the
    // registration, and onDispose removes it when the composable leaves the composition.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}

/**
 * Chooses the screen from the state: Loading draws nothing, Loaded shows the settings list, and
 * both terms states show their own content with the same accept and revoke callbacks.
 */
@Composable
fun SettingsContent(
    uiState: SettingsUiState,
    snackbarHostState: SnackbarHostState,
    navigateToAnalyticsSettings: () -> Unit,
    navigateToCloudTerms: () -> Unit,
    navigateToAiTerms: () -> Unit,
    navigateToAccount: () -> Unit,
    navigateToAcknowledgements: () -> Unit,
    onTermsAccepted: () -> Unit,
    onTermsRevoked: () -> Unit,
    onPopupChecked: (Boolean) -> Unit,
    onSurveyChecked: (Boolean) -> Unit,
    onShareAiDataPermissionChanged: (AiDataSharing) -> Unit,
) {
    when (uiState) {
        is SettingsUiState.Loading -> {}
        is SettingsUiState.Loaded -> {
            val isLargeScreen = DeviceInfo.isLargeScreen()
            val isLandscape = DeviceInfo.isLandscape()
            // API 33 is the first level where posting notifications needs a runtime permission.
            val notificationPermissionSupported = Build.VERSION.SDK_INT >= 33
            SettingsList(
                snackbarHostState, uiState.isSignedIn, uiState.accountEmail, uiState.appVersion,
                uiState.popupChecked, uiState.surveyChecked, navigateToAnalyticsSettings, navigateToCloudTerms,
                navigateToAiTerms, navigateToAccount, navigateToAcknowledgements, isLargeScreen,
                notificationPermissionSupported, isLandscape, onPopupChecked, onSurveyChecked,
            )
        }
        is SettingsUiState.CloudTerms ->
            CloudTermsContent(uiState.termsText, snackbarHostState, onTermsAccepted, onTermsRevoked)
        is SettingsUiState.AiTerms ->
            AiTermsContent(uiState.termsText, uiState.permission, snackbarHostState, onTermsAccepted,
                onTermsRevoked, onShareAiDataPermissionChanged)
    }
}

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    showBackButton: Boolean,
    navigateToAnalyticsSettings: () -> Unit,
    navigateToCloudTerms: () -> Unit,
    navigateToAiTerms: () -> Unit,
    navigateToAccount: () -> Unit,
    navigateToAcknowledgements: () -> Unit,
    onBackClick: () -> Unit,
) {
    val uiState = viewModel.uiState.collectAsState()
    val event = viewModel.event.collectAsState()
    // Remembered so that one host survives recomposition and is shared by the scaffold and every
    // screen below it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Reruns whenever the event changes. After handling NavigateBack it calls onEventHandled to
    // report the event as handled, so a later recomposition does not navigate back again.
    LaunchedEffect(event.value) {
        if (event.value == SettingsEvent.NavigateBack) {
            onBackClick()
            viewModel.onEventHandled()
        }
    }
    // Zero content insets mean innerPadding covers only the top bar and not the system bars.
    Scaffold(
        topBar = { SettingsTopBar(showBackButton, onBackClick) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            SettingsContent(
                uiState.value, snackbarHostState, navigateToAnalyticsSettings, navigateToCloudTerms,
                navigateToAiTerms, navigateToAccount, navigateToAcknowledgements, viewModel::acceptTerms,
                viewModel::revokeTerms, viewModel::setPopupEnabled, viewModel::setSurveyEnabled,
                viewModel::setShareAiDataPermission,
            )
        }
    }
}

/**
 * Callers must stop composing the dialog themselves, because no button hides it. OK, Cancel, and a
 * tap outside or Back each call their own callback.
 */
@Composable
fun ConfirmationDialog(
    message: String,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onPositiveClick) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onNegativeClick) { Text(stringResource(android.R.string.cancel)) }
        },
        title = ConfirmationDialogTitle,
        text = { Text(message) },
        shape = RoundedCornerShape(8.dp),
    )
}

/**
 * The card shows the current choice and opens the menu. Picking an option reports it and closes
 * the menu, while dismissing only closes it. Options appear in the declaration order of
 * AiDataSharing, labelled by aiDataSharingLabel.
 */
@Composable
fun AiDataPermissionSelector(
    shareAiDataPermissionMenuOpen: MutableState<Boolean>,
    shareAiDataPermission: AiDataSharing,
    onShareAiDataPermissionChanged: (AiDataSharing) -> Unit,
) {
    Column {
        Card(
            onClick = { shareAiDataPermissionMenuOpen.value = true },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            Text(aiDataSharingLabel(shareAiDataPermission), modifier = Modifier.padding(16.dp))
        }
        Text(
            text = stringResource(2131820662),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        DropdownMenu(
            expanded = shareAiDataPermissionMenuOpen.value,
            onDismissRequest = { shareAiDataPermissionMenuOpen.value = false },
        ) {
            AiDataSharing.entries.forEach { option ->
                DropdownMenuItem(
                    text = { Text(aiDataSharingLabel(option)) },
                    onClick = {
                        onShareAiDataPermissionChanged(option)
                        shareAiDataPermissionMenuOpen.value = false
                    },
                )
            }
        }
    }
}

/**
 * Draws a task row with its gap bar directly below it.
 */
@Composable
fun TimelineTaskWithGap(
    task: TimelineTask,
    gap: TimelineGap,
    gapHeight: Dp,
    day: String,
    dayOffset: String,
    isDarkTheme: Boolean,
    onCheckedChange: (TimelineTask, Boolean) -> Unit,
) {
    GlanceColumn {
        TimelineTaskRow(task, day, dayOffset, isDarkTheme, onCheckedChange)
        TimelineGapBar(gap, gapHeight, isDarkTheme)
    }
}

@Composable
fun TimelineGapBar(gap: TimelineGap, height: Dp, isDarkTheme: Boolean) {
    // Gaps that are not yet complete take the task colour
    val color = if (gap.completion.fraction < 1f) {
        ColorProvider(ThemeColors.resolve(gap.style.color, isDarkTheme))
    } else {
        // A gap whose fraction is 1 or more counts as complete and uses the neutral surface
        // colour.
        GlanceTheme.colors.surfaceVariant
    }
    GlanceRow(
        modifier = GlanceModifier.width(34.dp).height(height),
        horizontalAlignment = GlanceAlignment.CenterHorizontally,
    ) {
        GlanceBox(modifier = GlanceModifier.fillMaxSize().background(color)) {}
    }
}

/**
 * With zero progress, the row background takes the task colour and the accent is the neutral
 * surface; any other progress swaps the two. Tapping the row opens MainActivity with the task id
 * and the task's day as query parameters of a deep link.
 */
@Composable
fun TimelineTaskRow(
    task: TimelineTask,
    day: String,
    dayOffset: String,
    isDarkTheme: Boolean,
    onCheckedChange: (TimelineTask, Boolean) -> Unit,
) {
    val taskColor = ThemeColors.resolve(task.color, isDarkTheme)
    val background = if (task.progress != 0f) GlanceTheme.colors.surfaceVariant else ColorProvider(taskColor)
    val accent = if (task.progress != 0f) {
        ColorProvider(ThemeColors.resolve(task.color, isDarkTheme))
    } else {
        GlanceTheme.colors.surfaceVariant
    }
    val context = GlanceLocalContext.current
    val intent = Intent(context, MainActivity::class.java)
    intent.data = Uri.parse("https://task.example?source=TimelineWidget&action=OpenTimeline&id=" + task.id +
        "&day=" + task.day)
    // NEW_TASK is required to start an activity from a widget's non-activity context, and
    // CLEAR_TASK clears the activity's existing task before it starts.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    GlanceRow(
        modifier = GlanceModifier.fillMaxWidth().onClickAction(actionStartActivity(intent)),
        verticalAlignment = GlanceAlignment.CenterVertically,
    ) {
        TaskRowContent(background, task, taskColor, onCheckedChange, day, accent, dayOffset)
    }
}

/**
 * Fits the list to the widget height. With 250dp, rowCount is 5 and up to 9 entries are kept; if
 * those are 5 tasks and 4 gaps, the tasks take 170dp, the padding is 18dp at the top and 40dp at
 * the bottom, and each gap gets (250 − 170 − 18 − 40) / 4 = 5.5dp.
 */
@Composable
fun UpcomingTasksContent(
    upcomingTasks: List<Pair<UpcomingEntry, *>>,
    isDarkTheme: Boolean,
    themeColor: ThemeColor,
    onCheckedChange: (TimelineTask, Boolean) -> Unit,
) {
    val size = LocalSize.current
    val resources = GlanceLocalContext.current.resources
    // Roughly one row per 50dp of height
    val rowCount = (size.height.value / 50).toInt()
    // Keeps 2 × rowCount − 1 entries, and the max keeps the count at zero when rowCount is 0.
    val visibleTasks = upcomingTasks.take(max(0, rowCount - 1 + rowCount))
    val taskCount = visibleTasks.map { it.first }.filterIsInstance<UpcomingEntry.Task>().size
    // Each task row counts as 34dp.
    val tasksHeight = (taskCount * 34).dp
    val gapCount = visibleTasks.map { it.first }.filterIsInstance<UpcomingEntry.Gap>().size
    // Padding depends on the task count: up to 2 tasks get 36dp top and bottom, 3 or 4 get 18dp at
    // both, and 5 or more get 18dp at the top and 40dp at the bottom.
    val topPadding = if (taskCount > 2) 18.dp else 36.dp
    val bottomPadding = if (taskCount < 3) 36.dp else if (taskCount in 3..4) 18.dp else 40.dp
    val gapHeight = (size.height - tasksHeight - topPadding - bottomPadding) / gapCount
    // Only a dark theme using the Classic preset gets the palette's fixed accent; every other case
    // uses the theme's onPrimary.
    val accentColor = if (isDarkTheme && themeColor is ThemeColor.Preset && themeColor.style == ThemeStyle.Classic) {
        ColorProvider(Palette.ClassicAccent)
    } else {
        GlanceTheme.colors.onPrimary
    }
    GlanceScaffold(backgroundColor = GlanceTheme.colors.background) {
        UpcomingTaskList(visibleTasks, isDarkTheme, topPadding, bottomPadding, onCheckedChange, gapHeight,
            resources, accentColor)
    }
}

/**
 * Chooses the label by ordinal, so reordering the AiDataSharing entries changes which label each
 * option gets, and any entry past the third would throw.
 */
@Composable
fun aiDataSharingLabel(permission: AiDataSharing): String {
    return when (permission.ordinal) {
        0 -> stringResource(2131820661)
        1 -> stringResource(2131820660)
        2 -> stringResource(2131820659)
        else -> throw NoWhenBranchMatchedException()
    }
}

/*
 * Renders one of three Compose layouts, chosen by an integer mode: a reminder-offset picker in
 * minutes, a time-of-day picker, or a tappable card row with an icon, a label and a trailing
 * arrow. Both picker modes follow the same flow. They drop every preset that already appears in
 * values and start the selection at the first remaining preset. They offer up to three remaining
 * presets as shortcut buttons, and they disable the confirm button while the picked value is one
 * already listed. Confirming passes the chosen value to callback and then calls onDismiss. The
 * primary constructor is private, so callers choose a layout through one of the two secondary
 * constructors, which store differently typed arguments in the same untyped fields that invoke
 * later casts back.
 */
package app.alerts

import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.tasks.ComposeHelpersKt.formatMinutes
import app.tasks.ChatSettings
import app.text.styledText
import app.time.TimeValue
import app.time.formatTime
import java.util.ArrayList
import org.joda.time.LocalTime

/**
 * Content shown inside a bottom sheet (modes 0 and 1) or inside a card (mode 2).
 * In mode 2 [values] holds the row modifier, [textColor] the leading icon tint,
 * [accentColor] the text color, [callback] the leading icon and [onDismiss] the text.
 */
class ReminderSheetContent private constructor(
    private val mode: Int, // 0 - minutes, 1 - time, 2 - card row
    val values: Any?,
    val textColor: Color,
    val accentColor: Color,
    private val callback: Any?,
    private val onDismiss: Any?
) {
    /**
     * Builds a picker sheet, where mode is 0 for minutes or 1 for time of day. Values lists the
     * entries to exclude: Ints for mode 0 and LocalTimes for mode 1. Callback receives the
     * confirmed Int or LocalTime, and onDismiss runs right after it.
     */
    constructor(
        values: ArrayList<*>,
        textColor: Color,
        accentColor: Color,
        callback: (Any?) -> Unit,
        onDismiss: () -> Unit,
        mode: Int
    ) : this(mode, values, textColor, accentColor, callback, onDismiss)

    /**
     * Builds the card row (mode 2) and reorders its arguments into the shared fields, as the class
     * comment describes, so the else branch of invoke can cast each field back.
     */
    constructor(
        modifier: Modifier,
        icon: Painter,
        text: String,
        iconTint: Color,
        textColor: Color
    ) : this(2, modifier, iconTint, textColor, icon, text)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Any mode other than 0 or 1 falls through to the card-row branch, whose casts only hold
        // for objects built by the second constructor.
        when (mode) {
            0 -> { //minutes
                // Preset reminder offsets in minutes; their order decides which preset becomes the
                // default and which three become buttons.
                val variants = listOf(1, 5, 15, 30, 45, 60)
                val adapted = ArrayList<Int>()
                // Each preset is kept only if it is not already in values. For example, with
                // values [5, 15] the result is adapted = [1, 30, 45, 60]: the default is 1, and
                // the buttons show 1, 30 and 45.
                val casted = values as ArrayList<Int>
                for (i in variants) {
                    if (!casted.contains(i)) {
                        adapted.add(i)
                    }
                }
                // Values must leave at least one preset out, because first() throws on an empty
                // list. The remember call has no keys, so later changes to values do not reset the
                // selection.
                val first = remember {
                    mutableIntStateOf(adapted.first())
                }
                // The flag starts as true because the default comes from adapted, which never
                // holds a value that is in values.
                val last = remember {
                    mutableStateOf(true)
                }
                val density = LocalDensity.current
                val configuration = LocalConfiguration.current

                val screenWidth = configuration.screenWidthDp.dp
                val padding = 16.dp
                // Four paddings cover the row's 16dp inset on each side plus two 16dp gaps between
                // the three buttons. For a 360dp screen the result is (360 - 64) / 3 ≈ 98.7dp per
                // button, and SpaceBetween spreads the remaining 32dp into the two gaps.
                val inPaddingWidth = (screenWidth - padding * 4) / 3
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .navigationBarsPadding()
                ) {
                    // The header is reread on every recomposition, so it follows each change to
                    // first.intValue, whether it comes from the picker or from a preset button.
                    val alertAfterString = stringResource(
                        R.string.Reminder,
                        formatMinutes(first.intValue)
                    )
                    Text(
                        text = styledText(
                            SpannableStringBuilder(alertAfterString)
                                .toString(),
                            textColor
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = padding, vertical = 42.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // Hours are limited to 0..2, and the current offset is split into hours and
                    // minutes: 45 becomes (0, 45) and 90 becomes (1, 30).
                    ChatSettings.picker(
                        Modifier.padding(horizontal = 32.dp),
                        (0..2).toList(),
                        (0..59).toList(),
                        TimeValue(first.intValue / 60, first.intValue % 60),
                        true,
                        false,
                        true
                    ) { hour, minute ->
                        first.intValue = hour * 60 + minute
                        // The callback rebuilds total minutes, so hour 1 and minute 30 give 90.
                        // Confirm is then disabled if that offset is already in values.
                        last.value = !casted.contains(first.intValue)
                    }
                    Spacer(Modifier.height(32.dp))
                    Row(
                        modifier = Modifier
                            .padding(horizontal = padding)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Shows at most three shortcut presets. If fewer remain, SpaceBetween
                        // spreads the fixed-width buttons that are left.
                        adapted.take(3)
                            .forEach {
                                Button(modifier = Modifier
                                    .height(40.dp)
                                    .width(inPaddingWidth),
                                    shape = RoundedCornerShape(8.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = MaterialTheme.colorScheme.surfaceVariant
                                    ),
                                    onClick = {
                                        first.intValue = it
                                        last.value = true
                                    }) {
                                    // The button label is the raw minute count, unlike the header,
                                    // which goes through formatMinutes.
                                    Text(it.toString())
                                }
                            }
                    }
                    // When confirmed, the callback receives the Int minute offset before onDismiss
                    // runs.
                    ChatSettings.sheetButton(
                        enabled = last.value,
                        text = stringResource(R.string.ko),
                        textColor = textColor,
                        accentColor = accentColor,
                        onClick = {
                            (callback as (Any?) -> Unit).invoke(
                                first.intValue
                            )
                            (onDismiss as () -> Unit).invoke()
                        }
                    )
                }
            }
            1 -> { //time
                val context = LocalContext.current
                // Reads the device's 12/24-hour setting once per composition and uses it for both
                // the header and the preset labels.
                val is24Hour = DateFormat.is24HourFormat(context)
                // Preset times of day, in order; the same empty-list precondition as the minutes
                // mode applies to first() below.
                val variants = listOf(
                    LocalTime(6, 0),
                    LocalTime(8, 0),
                    LocalTime(9, 0),
                    LocalTime(12, 0),
                    LocalTime(15, 0),
                    LocalTime(16, 0),
                    LocalTime(20, 0)
                )
                val adapted = ArrayList<LocalTime>()
                for (i in variants) {
                    // The contains check relies on LocalTime equality, so a preset is dropped only
                    // when its hour, minute, second and millisecond all match an entry in values.
                    if (!(values as ArrayList<LocalTime>).contains(i)) {
                        adapted.add(i)
                    }
                }
                val first = remember {
                    mutableStateOf(adapted.first())
                }
                val last = remember {
                    mutableStateOf(true)
                }
                val density = LocalDensity.current
                val configuration = LocalConfiguration.current

                val screenWidth = configuration.screenWidthDp.dp
                val padding = 16.dp
                val inPaddingWidth = (screenWidth - padding * 4) / 3
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .navigationBarsPadding()
                ) {
                    val setAtString = stringResource(
                        R.string.SetAt,
                        formatTime(first.value, is24Hour)
                    )
                    Text(
                        text = styledText(
                            SpannableStringBuilder(setAtString)
                                .toString(),
                            textColor
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = padding, vertical = 42.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // Hours cover the full day, 0..23. Unlike the minutes mode, the picker is
                    // given the hour and minute fields of the selected LocalTime directly.
                    ChatSettings.picker(
                        Modifier.padding(horizontal = 32.dp),
                        (0..23).toList(),
                        (0..59).toList(),
                        TimeValue(first.value.hourOfDay, first.value.minuteOfHour),
                        false,
                        true,
                        false
                    ) { hour, minute ->
                        first.value = LocalTime(hour, minute)
                        last.value = !(values as ArrayList<LocalTime>).contains(first.value)
                    }
                    Spacer(Modifier.height(32.dp))
                    Row(
                        modifier = Modifier
                            .padding(horizontal = padding)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        adapted.take(3)
                            .forEach {
                                Button(modifier = Modifier
                                    .height(40.dp)
                                    .width(inPaddingWidth),
                                    shape = RoundedCornerShape(8.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = MaterialTheme.colorScheme.surfaceVariant
                                    ),
                                    onClick = {
                                        first.value = it
                                        last.value = true
                                    }) {
                                    // Preset labels use the same formatter and 12/24-hour choice
                                    // as the header, so a button and the header show a time the
                                    // same way.
                                    Text(
                                        formatTime(
                                            it,
                                            is24Hour = is24Hour
                                        )
                                    )
                                }
                            }
                    }
                    // When confirmed, the callback receives the selected LocalTime, and the sheet
                    // is then closed through onDismiss.
                    ChatSettings.sheetButton(
                        enabled = last.value,
                        text = stringResource(R.string.ko),
                        textColor = textColor,
                        accentColor = accentColor,
                        onClick = {
                            (callback as (Any?) -> Unit).invoke(
                                first.value
                            )
                            (onDismiss as () -> Unit).invoke()
                        }
                    )
                }
            }
            else -> {
                // The second constructor stored the label text in the onDismiss field.
                val text = onDismiss as String
                // The caller's modifier comes first, so anything it sets, such as a click handler,
                // wraps the fill and padding applied here.
                Row(
                    modifier = (values as Modifier)
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The leading icon reuses the label as its content description.
                    Icon(
                        painter = callback as Painter,
                        contentDescription = text,
                        modifier = Modifier.size(24.dp),
                        tint = textColor
                    )
                    Spacer(Modifier.width(16.dp))
                    // The weight makes the label take all the remaining width, which pushes the
                    // arrow icon to the row's end edge.
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f),
                        color = accentColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.width(16.dp))
                    // The trailing arrow uses the theme color rather than the caller's colors, so
                    // it looks the same on every card row.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = text,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}

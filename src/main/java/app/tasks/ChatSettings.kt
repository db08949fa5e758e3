/*
 * Builds the reminder sheet's time picker from two scrolling wheels, plus a confirm button. Each
 * wheel keeps its own lazy-list scroll state and reports a value only when scrolling settles.
 * picker holds the latest hour and minute in two local variables that both wheels' callbacks read
 * and write, so a change on one wheel is sent with the other wheel's current value. The button
 * only forwards its click.
 */
package app.tasks

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.time.TimeValue

/** The reminder sheet's parts: the hour/minute wheel picker and the sheet's confirm button. */
object ChatSettings {
    /**
     * The wheel box is three of these rows tall, and the list is padded by one row above and
     * below, so both sizes derive from this value.
     */
    private val rowHeight = 40.dp

    /**
     * Two wheels, [hours] and [minutes], starting at [value]; each settled change goes to [onChange]
     * (hour, minute). [labelled] puts "h" and "m" after the wheels, [looped] lets them wrap around,
     * and [nonZero] never reports 0:00 (a reminder needs some minutes).
     */
    @Composable
    fun picker(
        modifier: Modifier,
        hours: List<Int>,
        minutes: List<Int>,
        value: TimeValue,
        labelled: Boolean,
        looped: Boolean,
        nonZero: Boolean,
        onChange: (Int, Int) -> Unit,
    ) {
        // These are seeded from value on each recomposition; the wheel callbacks capture and
        // update them, so onChange gets the pair as last settled.
        var hour = value.hour
        var minute = value.minute
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            wheel(hours, value.hour, looped, "picker_hours") {
                hour = it
                // With nonZero, a settle at hour 0 and minute 0 sends nothing, and the caller
                // keeps its previous pair.
                if (!nonZero || hour + minute > 0) onChange(hour, minute)
            }
            if (labelled) Text("h", Modifier.padding(horizontal = 8.dp)) else Text(":", Modifier.padding(horizontal = 8.dp))
            wheel(minutes, value.minute, looped, "picker_minutes") {
                minute = it
                if (!nonZero || hour + minute > 0) onChange(hour, minute)
            }
            if (labelled) Text("m", Modifier.padding(horizontal = 8.dp))
        }
    }

    /** One wheel of [items], three rows high; the middle row is the chosen one. */
    @Composable
    private fun wheel(items: List<Int>, initial: Int, looped: Boolean, tag: String, onSelect: (Int) -> Unit) {
        // A looped wheel lists the items 1000 times over and maps each row back to an item with
        // index modulo size.
        val count = if (looped) items.size * 1000 else items.size
        // The list starts in the middle copy so it can scroll both ways. For example, 12 minute
        // items with initial 15 at index 3 start at 6003, and 6003 % 12 = 3 shows 15 again. A
        // value not in items starts at the first item.
        val start = (if (looped) items.size * 500 else 0) + items.indexOf(initial).coerceAtLeast(0)
        val state = rememberLazyListState(start)
        LaunchedEffect(state) {
            var moved = false
            // The one-row top padding puts the first visible item in the middle row, so its index
            // is the choice once the snap settles. The first emission, at start without scrolling,
            // reports nothing. moved never resets, so after the first scroll every stop reports.
            snapshotFlow { state.isScrollInProgress to state.firstVisibleItemIndex }.collect { (scrolling, index) ->
                if (scrolling) moved = true
                if (!scrolling && (moved || index != start)) onSelect(items[index % items.size])
            }
        }
        Box(Modifier.height(rowHeight * 3).width(64.dp)) {
            LazyColumn(
                Modifier.testTag(tag), state = state, flingBehavior = rememberSnapFlingBehavior(state),
                contentPadding = PaddingValues(vertical = rowHeight), horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                items(count) { index ->
                    Box(Modifier.height(rowHeight), contentAlignment = Alignment.Center) {
                        // Values are padded to two digits: 5 shows as 05.
                        Text(items[index % items.size].toString().padStart(2, '0'), style = MaterialTheme.typography.titleLarge)
                    }
                }
            }
        }
    }

    /** The sheet's full-width confirm button in the task's colours. */
    @Composable
    fun sheetButton(enabled: Boolean, text: String, textColor: Color, accentColor: Color, onClick: () -> Unit) {
        // Padding comes before width and height, so the 16dp margin lies outside the 48dp-tall
        // button.
        Button(
            onClick, Modifier.padding(16.dp).fillMaxWidth().height(48.dp).testTag("sheet_button"), enabled,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = accentColor, contentColor = textColor),
        ) { Text(text) }
    }
}

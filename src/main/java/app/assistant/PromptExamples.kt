/*
 * Supplies a fixed set of sample assistant prompts and shows them as a horizontally scrolling row
 * of tappable cards. The list is built once at file level and shuffled. Card order therefore stays
 * the same across recompositions but differs between process launches. ExampleRow hands each entry
 * to ExampleCard, which reports the tapped Example back through the caller's onSelect callback.
 * The enabled flag flows down to both the card's click handling and its text and icon colours.
 */
package app.assistant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * Sixteen entries, each with a distinct string id; some use TextPrompt and some IconPrompt, which
 * adds a second drawable next to the prompt text. shuffled() returns a new randomly ordered list
 * once, when this top-level property is initialised, so every ExampleRow in the process sees the
 * same order.
 */
val examples = listOf(
    Example(
        "move-30",
        "Move tasks by 30 min",
        R.drawable.flair_go,
        TextPrompt("Move my next tasks back by 30 min."),
    ),
    Example(
        "daily-briefing",
        "Daily Briefing",
        R.drawable.flair_go,
        TextPrompt("Do a daily briefing, by doing a quick recap of yesterday (mention which ones I did not complete), summarizing my schedule today, pointing out any important things coming up.")
    ),
    Example(
        "move-uncompleted",
        "Move Uncompleted Tasks",
        R.drawable.flair_recent,
        TextPrompt("Reschedule my unfinished tasks from yesterday for today."),
    ),
    Example(
        "study-day",
        "Breakdown a study day",
        R.drawable.flair_schedule,
        TextPrompt("Plan my study day where I have to finish the A1 assignment in maths.")
    ),
    Example(
        "morning-routine",
        "Plan my morning routine",
        R.drawable.flair_planner7,
        TextPrompt("I’ll wake up at 8 AM. Then brush my teeth, take a shower and get dressed. At 9 AM I want to eat breakfast and start my day.")
    ),
    Example(
        "school-timetable",
        "Scan my school timetable",
        R.drawable.flair_schedule,
        IconPrompt(
            R.drawable.flair_image,
            "Scan my school timetable and create an event for each class. " +
                    "Make them recur on a weekly basis."
        )
    ),
    Example(
        "trip-porto",
        "Create an itinerary for my trip",
        R.drawable.flair_map,
        TextPrompt("Plan a two day trip to Porto with details inside the notes.")
    ),
    Example(
        "banana-bread",
        "Bake banana bread",
        R.drawable.flair_cake,
        IconPrompt(
            R.drawable.flair_bake,
            "I want to bake two portions of this in the afternoon, but need to buy the ingredients first. " +
                    "Create separate tasks for shopping, preparation, and baking."
        ),
    ),
    Example(
        "calendar",
        "Scan my calendar",
        R.drawable.flair_calendar_month,
        IconPrompt(
            R.drawable.flair_calendar,
            "Plan the tasks and events in my paper calendar.",
        ),
    ),
    Example(
        "french-vocab",
        "Learn French vocabulary",
        R.drawable.flair_star,
        TextPrompt("Create French vocabulary to learn for every day of this week.")
    ),
    Example(
        "running-plan",
        "Create a running plan",
        R.drawable.flair_run,
        TextPrompt("Create a beginner’s run schedule for the next 4 weeks with runs with increasing durations in the morning."),
    ),
    Example(
        "spring-cleaning",
        "Do a spring cleaning",
        R.drawable.flair_index,
        TextPrompt("Today I want to do a spring cleaning. Create cleaning tasks including subtasks."),
    ),
    Example(
        "leftover",
        "Cook with leftovers",
        R.drawable.flair_food,
        TextPrompt(
            "I still have olives, feta and pasta at home. What dinner can I cook with those ingredients? " +
                    "Create a recipe task and a shopping list task with all missing ingredients."
        ),
    ),
    Example(
        "montly-planner",
        "Read my planner",
        R.drawable.flair_calendar_month,
        IconPrompt(
            R.drawable.flair_galeryphoto,
            "Extract my events from my planner as all-day tasks.",
        ),
    ),
    Example(
        "workout-plan",
        "Create a workout plan",
        R.drawable.flair_edit,
        TextPrompt("Create a workout plan to stay active during my vacation.")
    ),
    Example(
        "portofino-family",
        "Family-friendly activities",
        R.drawable.flair_camera,
        TextPrompt(
            "Suggest family-friendly activities in and around Portofino."
        ),
    ),
).shuffled()

/**
 * Lays out every example in one lazily composed horizontal list; onSelect receives the Example
 * whose card was tapped.
 */
@Composable
fun ExampleRow(
    modifier: Modifier,
    enabled: Boolean,
    onSelect: (Example) -> Unit
) {
    // The 16dp content padding keeps the first and last cards off the screen edges, while spacedBy
    // inserts 8dp only between adjacent cards, not at the ends.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // No key is passed, so items are tracked by position; examples is a read-only list
        // assigned once, so positions do not shift between compositions.
        items(examples) { example ->
            ExampleCard(example = example, enabled = enabled, onClick = onSelect)
        }
    }
}

/**
 * Fixed 250x65dp card showing the example's icon and title; a tap passes this same example object
 * back through onClick.
 */
@Composable
fun ExampleCard(
    modifier: Modifier = Modifier,
    example: Example,
    enabled: Boolean,
    onClick: (Example) -> Unit
) {
    // Disabled cards dim the title from onSurface to onSurfaceVariant.
    val textColor = if (enabled) {
        MaterialTheme.colorScheme.onSurface
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    // The icon uses primary when enabled and the same onSurfaceVariant as the disabled title
    // otherwise, so icon and text dim together.
    val iconColor = if (enabled) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    // enabled = false blocks clicks, and disabledContainerColor equals containerColor, so the
    // background stays surface-coloured and only the text and icon colours show the disabled
    // state.
    Card(
        onClick = { onClick(example) },
        modifier = modifier.width(250.dp).height(65.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
            disabledContainerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null, so accessibility services announce only the title text.
            Icon(painterResource(example.icon), contentDescription = null, tint = iconColor)
            Text(example.title, color = textColor)
        }
    }
}

package app.planner

import app.editor.AvailableTimeFinder
import app.energy.EnergyLevel
import app.model.Task
import app.model.TaskColor
import app.model.TaskSymbol
import app.naming.StringResource
import app.naming.TaskNameValue
import app.navigation.EditorMode
import app.suggestions.TaskSuggestion
import app.symbols.SymbolsStore
import app.time.DateTimeProvider
import io.sentry.hints.i

/**
 * The suggestions of the editor's empty screen, each at the first free time of the day: a recent
 * task again, or one of the four default tasks. This is EventRepository's suggestion role (its
 * other roles keep that class out of the build).
 */
class SuggestionFactory(
    private val idGenerator: i?,
    private val availableTimeFinder: AvailableTimeFinder,
    private val dateTimeProvider: DateTimeProvider,
    private val symbolsStore: SymbolsStore,
) {
    suspend fun fromTask(task: Task, date: String, mode: EditorMode): TaskSuggestion {
        val time = availableTimeFinder.findFreeTime(date, task.duration)
        val startText = dateTimeProvider.formatTime(time)
        val endText = dateTimeProvider.formatTime(time.plusMinutes(task.duration))
        // isInbox is true only in INBOX mode.
        val isInbox = mode == EditorMode.INBOX
        return TaskSuggestion(
            i.m(), TaskNameValue(task.title), task.icon, task.duration, time, startText, endText, date, task.color,
            isInbox, task.energy,
        )
    }

    /** 15, 90, 10 and 45 minutes; only the 45-minute one takes high energy. */
    suspend fun defaults(color: TaskColor, date: String, mode: EditorMode): List<TaskSuggestion> = listOf(
        default(date, color, mode, 15, 2131822595, "at", EnergyLevel.Light),
        default(date, color, mode, 90, 2131822597, "tv.fill", EnergyLevel.Light),
        default(date, color, mode, 10, 2131822596, "person.2.fill", EnergyLevel.Light),
        default(date, color, mode, 45, 2131822594, "figure.run", EnergyLevel.High),
    )

    private suspend fun default(
        date: String,
        color: TaskColor,
        mode: EditorMode,
        minutes: Int,
        titleRes: Int,
        symbolName: String,
        energy: EnergyLevel,
    ): TaskSuggestion {
        val time = availableTimeFinder.findFreeTime(date, minutes)
        val symbolInfo = symbolsStore.getSymbol(symbolName)
        // An unknown symbol name falls back to the default symbol.
        val symbol = if (symbolInfo != null) TaskSymbol(symbolInfo.symbol, symbolInfo.tint) else TaskSymbol.Default
        val startText = dateTimeProvider.formatTime(time)
        val endText = dateTimeProvider.formatTime(time.plusMinutes(minutes))
        return TaskSuggestion(
            i.m(), StringResource(titleRes), symbol, minutes, time, startText, endText, date, color,
            mode == EditorMode.INBOX, energy,
        )
    }
}

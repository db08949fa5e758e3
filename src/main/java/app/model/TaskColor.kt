package app.model

/** The colour of a task: one of the palette's or a custom hex value. */
sealed interface TaskColor {
    val value: String

    companion object {
        /** Reads a stored value: a "#" value is custom, a palette name is a preset. */
        fun parse(value: String): TaskColor =
            if (value.startsWith("#")) CustomColor(value)
            else PresetColor(ColorPreset.entries.firstOrNull { it.value == value } ?: ColorPreset.Day)
    }
}

data class PresetColor(val color: ColorPreset) : TaskColor {
    override val value: String get() = color.value
}

data class CustomColor(val hex: String) : TaskColor {
    override val value: String get() = hex
}

enum class ColorPreset(val value: String) {
    Day("day"),
}

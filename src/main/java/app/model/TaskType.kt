package app.model

/** What made a task: the user, or the onboarding and setup flows (stored as value). */
enum class TaskType(val value: Int) {
    Normal(0),
    Onboarding1(1),
    Onboarding2(2),
    Onboarding3(3),
    Setup1(11),
    Setup2(12),
    Setup3(13),
    Setup4(14);

    companion object {
        fun from(value: Int): TaskType = entries.firstOrNull { it.value == value } ?: Normal
    }
}

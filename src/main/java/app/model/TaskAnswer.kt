package app.model

/** The answer to "which occurrences does this change apply to?" for a recurring task. */
enum class TaskAnswer {
    OnlyThis,
    ThisAndFollowing,
    All,
    Cancel,
}

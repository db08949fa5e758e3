package app.navigation

/**
 * How the editor opens (the route's "status" parameter, by name). The mapper reads some modes by
 * ordinal: COPY, UPDATE and ADD_FROM_INBOX (1 to 3) take the day passed in, ADD_FROM_INBOX takes
 * a task out of the inbox and INBOX (4) puts it there.
 */
enum class EditorMode {
    CREATE,
    COPY,
    UPDATE,
    ADD_FROM_INBOX,
    INBOX,
    ADD,
    EDIT,
    ALL_DAY,
}

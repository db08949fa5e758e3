package app.tracking

/** Where the editor was opened from, as the route's analyticsSource parameter and analytics read it. */
enum class DropSource(val value: String) {
    ADD_BUTTON("add_button"),
    EDITOR("editor"),
    COPY_EDITOR("copy_editor"),
    INBOX_ADD("inbox_add"),
    INBOX_EMPTY("inbox_empty"),
    DROP_DAY("drop_day"),
    DROP_WEEKDAY("drop_weekday"),
    DROP_INBOX_BUTTON("drop_inbox_button"),
    WIDGET("widget"),
    AI_EDIT("ai_edit"),
}

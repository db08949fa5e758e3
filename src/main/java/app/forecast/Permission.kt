package app.forecast

/**
 * Whether the assistant may send the user's tasks to the planner: ask each time, always, or never.
 * Stored as share_ai_data_permission: absent, true or false.
 */
enum class Permission { Ask, Always, Never }

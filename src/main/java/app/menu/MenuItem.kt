package app.menu

/**
 * A row of a [MenuList]: an icon in its tint on a round background, the label in its colour, a
 * trailing icon, and what a tap runs. Callers leave the five arguments after the label colour at
 * their defaults (default mask 3968, bits 7-11).
 */
class MenuItem(
    val icon: Int,
    val iconTint: Long,
    selected: Boolean,
    val trailingIcon: Int,
    val iconBackground: Long,
    val label: String,
    val labelColor: Long,
    subtitle: Any?,
    badge: Any?,
    trailingText: Any?,
    enabled: Any?,
    onLongClick: Any?,
    val onClick: (() -> Any?)?,
    defaults: Int,
)

package app.common

/** A callback that captures nothing (kind 6: the sync-issue card's dismiss, which has nothing to change). */
class StaticAction(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

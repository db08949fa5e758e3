package app.ui

/** A remembered click handler that runs the action it was made with (kind 2: a card's tap). */
class UiLambdas(private val kind: Int, private val action: (() -> Any?)?) : () -> Any? {
    override fun invoke(): Any? = action?.invoke()
}

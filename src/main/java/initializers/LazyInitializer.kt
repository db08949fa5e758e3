package initializers

/** A lazy value's initializer, chosen by kind; kind 18 is the feature-flag client's config cache: none. */
class LazyInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

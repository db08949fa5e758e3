package app.injection

/** The preferences are not read yet; the splash screen stays while this is the state. */
data object AppearanceLoading : DeleteTask {
    override fun toString(): String = "Loading"
}

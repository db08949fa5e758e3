package app.forecast

/** The values of stored preferences before anything is saved. */
object EditorViewModel {
    /** observeCloudTermsDate() with no accepted date. */
    const val DEFAULT_FIRST = ""

    /** getRecentSounds() with nothing saved. */
    const val DEFAULT_SECOND = ""
}

package app.terms

/** Which terms the app must put before the user at start. */
sealed interface TermsUiState {
    object None : TermsUiState

    /** The analytics terms were never answered. */
    object PresentAnalyticsTerms : TermsUiState

    /** The terms of type changed and their grace period runs. */
    data class PresentGracePeriod(val type: GracePeriodType) : TermsUiState
}

enum class GracePeriodType { CLOUD, AI }

/** A one-off result of a terms action. */
sealed interface IntEvent {
    object None : IntEvent

    object TermsRevoked : IntEvent
}

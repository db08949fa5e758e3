package app.telrovel

/**
 * aiResponses is untyped, so its elements may be any object or null.
 */
data class PlannerData(
    val isLoading: Boolean,
    val isFirstSubmission: Boolean,
    val selectedTaskId: String?,
    val prompt: String,
    val aiResponses: List<Any?>,
    val isEnergyLevelEnabled: Boolean
) : PlannerState

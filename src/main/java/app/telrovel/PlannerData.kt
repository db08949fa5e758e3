package app.telrovel

/**
 * aiResponses is untyped, so its elements may be any object or null.
 */
data class PlannerData(
    @JvmField val isLoading: Boolean,
    val isFirstSubmission: Boolean,
    val selectedTaskId: String?,
    val prompt: String,
    val aiResponses: List<Any?>,
    val isEnergyLevelEnabled: Boolean
) : PlannerState {
    companion object {
        /** copy for the Java callers: a set bit of [mask] keeps that field; a cleared flag not given is false. */
        @JvmStatic
        fun copy(data: PlannerData, isLoading: Boolean?, isFirstSubmission: Boolean?, mask: Int): PlannerData = data.copy(
            isLoading = if (mask and 1 != 0) data.isLoading else isLoading ?: false,
            isFirstSubmission = if (mask and 2 != 0) data.isFirstSubmission else isFirstSubmission ?: false,
        )
    }
}

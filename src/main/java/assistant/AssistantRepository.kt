package assistant

/** The AI planner client and its tasks-function answerer, as the application component names them. */
typealias AssistantRepository = api.response.FeedbackApiClient
typealias AssistantRequestBuilder = api.response.AiTaskEncoder

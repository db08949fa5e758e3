package app.feedback

import androidx.lifecycle.ViewModel
import assistant.AssistantRepository

/** Sends the user's feedback on the AI planner through its client. */
class FeedbackViewModel(val client: AssistantRepository) : ViewModel()

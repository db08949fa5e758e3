package app.home

/** A navigation the home screen runs once (UiEventCoroutine), after which PlannerViewModel.resetState sets Idle. */
sealed class PlannerNavEvent

object Idle : PlannerNavEvent()

object ShowAsInbox : PlannerNavEvent()

object OpenSettingsEvent : PlannerNavEvent()

object OpenEditorEvent : PlannerNavEvent()

typealias HomeUiEvent = PlannerNavEvent

typealias PlannerIdleEvent = Idle

typealias OpenInboxEvent = ShowAsInbox

typealias CreateTaskEvent = OpenEditorEvent

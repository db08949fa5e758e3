package queue

import events.EventStore

/** The queue of the symbols store that the task repository reads through. */
class EventQueue(@JvmField val store: EventStore)

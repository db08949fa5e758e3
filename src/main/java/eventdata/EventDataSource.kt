package eventdata

import events.EventStore

/** The task symbols the sync maps cloud tasks with. */
class EventDataSource(val symbols: EventStore)

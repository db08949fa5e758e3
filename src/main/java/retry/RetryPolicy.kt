package retry

import queue.EventQueue

/** The task repository's access to the symbols queue (kind 3). */
class RetryPolicy(@JvmField val queue: EventQueue, @JvmField val kind: Int)

package settings

/** Whether a failed chat request is retried at once or only after the user agrees. */
enum class RetryPolicy { Ask, Always }

// Shim: com.brimelio.BrimeLioEvent is com.posthog.PostHogEvent.
package com.brimelio

typealias BrimeLioEvent = com.posthog.PostHogEvent

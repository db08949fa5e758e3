// Shim: com.brimelio.BrimeLio is com.posthog.PostHog (the SDK's static entry: capture, …).
package com.brimelio

typealias BrimeLio = com.posthog.PostHog

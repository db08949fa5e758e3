// Shim: O5.j_2 is com.posthog.android.replay.PostHogSessionReplayConfig.
package O5

import com.posthog.android.replay.PostHogSessionReplayConfig

typealias j_2 = PostHogSessionReplayConfig

/** maskAllTextInputs. */
var PostHogSessionReplayConfig.a: Boolean
    get() = maskAllTextInputs
    set(value) { maskAllTextInputs = value }

/** maskAllImages. */
var PostHogSessionReplayConfig.b: Boolean
    get() = maskAllImages
    set(value) { maskAllImages = value }

/** captureLogcat. */
var PostHogSessionReplayConfig.c: Boolean
    get() = captureLogcat
    set(value) { captureLogcat = value }

/** screenshot. */
var PostHogSessionReplayConfig.d: Boolean
    get() = screenshot
    set(value) { screenshot = value }

/** debouncerDelayMs. */
var PostHogSessionReplayConfig.e: Long
    get() = debouncerDelayMs
    set(value) { debouncerDelayMs = value }

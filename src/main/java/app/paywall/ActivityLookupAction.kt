/*
 * Runs a callback with the Activity behind a Context, and an instance is itself a no-argument
 * function. The constructor's argument order picks the mode: context first walks down
 * ContextWrapper layers, and callback first casts the context directly.
 */
package app.paywall

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

class ActivityLookupAction private constructor(
    private val variant: Int,
    private val context: Context,
    private val onActivityFound: (Activity) -> Unit
) : () -> Unit {

    constructor(
        context: Context,
        onActivityFound: (Activity) -> Unit
    ) : this(variant = 0, context, onActivityFound)

    constructor(
        onActivityFound: (Activity) -> Unit,
        context: Context
    ) : this(variant = 1, context = context, onActivityFound = onActivityFound)
    override fun invoke() {
        if (variant == 0) {
            var currentContext = context
            var activity: Activity? = null

            while (currentContext is ContextWrapper) {
                if (currentContext is Activity) {
                    activity = currentContext
                    break
                }
                currentContext = currentContext.baseContext
            }

            // If no Activity turns up in the wrapper chain, the callback is not called.
            activity?.let(onActivityFound)
        } else {
            onActivityFound(context as Activity)
        }
    }
}

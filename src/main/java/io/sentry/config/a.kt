// io.sentry.config.a is an R8 holder of static functions from several classes; z is the
// planner's ApiFailure.from (any throwable as an ApiFailure).
package io.sentry.config

import api.response.ApiFailure
import kotlin.time.toDuration

object a {
    @JvmStatic
    fun z(throwable: Throwable): ApiFailure = ApiFailure.from(throwable)

    /** ContextCompat.checkSelfPermission. */
    @JvmStatic
    fun q(context: android.content.Context, permission: String): Int =
        androidx.core.content.ContextCompat.checkSelfPermission(context, permission)

    /** kotlin.time: value.toDuration(unit). */
    @JvmStatic
    fun L(value: Int, unit: kotlin.time.DurationUnit): kotlin.time.Duration = value.toDuration(unit)
}

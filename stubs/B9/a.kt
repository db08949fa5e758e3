// Shim: B9.a is an R8-merged static holder; the member here is kotlin.math's (O = Double.roundToInt), A is Dagger's Preconditions.checkNotNullFromProvides, m is navigation-compose's NavHost; others belong to other libraries.
package B9

import kotlin.math.roundToInt
import shim.compose.callComposable

object a {
    /** Double.roundToInt(). */
    @JvmStatic
    fun O(value: Double): Int = value.roundToInt()

    /** PostHog's capture$default(sdk, event, distinctId, properties, userProperties, userPropertiesSetOnce, mask). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(sdk: L5.f_2, event: String, distinctId: String?, properties: Map<String, Any?>?, userProperties: Map<String, Any?>?, userPropertiesSetOnce: Map<String, Any?>?, mask: Int) =
        sdk.capture(event, distinctId, properties as Map<String, Any>?, userProperties as Map<String, Any>?, userPropertiesSetOnce as Map<String, Any>?)

    /** Dagger's Preconditions.checkNotNullFromProvides(value). */
    @JvmStatic
    fun <T> A(value: T): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)

    /**
     * NavHost(navController, startDestination, modifier, contentAlignment, route, enterTransition,
     * exitTransition, popEnterTransition, popExitTransition, builder) of navigation-compose 2.7; a
     * slot left null (its bit in [default]) takes NavHost's default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun m(
        navController: androidx.navigation.NavHostController,
        startDestination: String,
        modifier: androidx.compose.ui.Modifier?,
        contentAlignment: androidx.compose.ui.Alignment?,
        route: String?,
        enterTransition: Function1<*, *>?,
        exitTransition: Function1<*, *>?,
        popEnterTransition: Function1<*, *>?,
        popExitTransition: Function1<*, *>?,
        builder: Function1<*, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        default: Int,
    ) {
        composer.callComposable {
            val enter = (enterTransition ?: { _: Any? -> androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(700)) }) as
                androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition
            val exit = (exitTransition ?: { _: Any? -> androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(700)) }) as
                androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition
            // The default mask and changed are ignored in this stub: a slot takes NavHost's
            // default only when it is null. Kotlin's compiled default-argument form, by contrast,
            // chooses by the mask's bits.
            androidx.navigation.compose.NavHost(
                navController,
                startDestination,
                modifier ?: androidx.compose.ui.Modifier,
                contentAlignment ?: androidx.compose.ui.Alignment.TopStart,
                route,
                enter,
                exit,
                (popEnterTransition as (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition)?) ?: enter,
                (popExitTransition as (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition)?) ?: exit,
                null,
                builder as androidx.navigation.NavGraphBuilder.() -> Unit,
            )
        }
    }
}

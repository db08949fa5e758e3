/*
 * Supplies the timeline destination's content. It remembers six callbacks and passes them, with
 * width, to TimelineScreen. Each callback lives in its own replace group and is rebuilt only when
 * the value it captures changes or its slot is still empty, so recompositions with the same
 * navigator and lambdas reuse the same instances. Four of the six are keyed on navigator alone:
 * NavigatorAction variants 10, 11 and 12, and a NavigationLambda of kind 0.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.actions.DeferredCallback
import app.navigation.EditorScreenBundle
import app.screens.TimelineScreen

/**
 * Destination content: remembers the screen's callbacks keyed on what they capture and
 * shows the timeline screen.
 */
class TimelineComposable(
    val width: Float,
    val onSettings: (EditorScreenBundle) -> Unit,
    val navigator: PlannerNavigator,
    val onBack: Function1<*, *>,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * The animation scope and back-stack entry are only type-checked. width is not remembered
     * because it goes straight to the screen.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        p1 as AnimatedContentScope
        p2 as NavBackStackEntry
        val composer = p3 as Composer
        (p4 as Number).toInt()

        composer.startReplaceGroup(-1339907098)
        val onSettings = this.onSettings
        val settingsChanged = composer.changed(onSettings)
        var editTaskValue = composer.rememberedValue()
        if (settingsChanged || editTaskValue === Composer.Empty) {
            // Kind 0 of TaskAndTypefaceLambda turns the screen's four arguments into an AI-edit
            // EditorScreenBundle for onSettings, so a new onSettings must replace it.
            editTaskValue = TaskAndTypefaceLambda(onSettings, 0)
            composer.updateRememberedValue(editTaskValue)
        }
        val editTaskHandler = editTaskValue as Function4<*, *, *, *, *>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1339919036)
        val navigator = this.navigator
        val navigatorChanged = composer.changed(navigator)
        var firstActionValue = composer.rememberedValue()
        if (navigatorChanged || firstActionValue === Composer.Empty) {
            firstActionValue = NavigatorAction(navigator, 10)
            composer.updateRememberedValue(firstActionValue)
        }
        val firstNavigatorAction = firstActionValue as Function0<*>
        composer.endReplaceGroup()

        // Each navigator-keyed group calls changed(navigator) again because every group compares
        // against its own slot; sharing one result would shift the slot reads.
        composer.startReplaceGroup(-1339913247)
        val inboxChanged = composer.changed(navigator)
        var inboxValue = composer.rememberedValue()
        if (inboxChanged || inboxValue === Composer.Empty) {
            inboxValue = NavigationLambda(navigator, 0)
            composer.updateRememberedValue(inboxValue)
        }
        val inboxNavigation = inboxValue as Function1<*, *>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1339888300)
        val secondChanged = composer.changed(navigator)
        var secondActionValue = composer.rememberedValue()
        if (secondChanged || secondActionValue === Composer.Empty) {
            secondActionValue = NavigatorAction(navigator, 11)
            composer.updateRememberedValue(secondActionValue)
        }
        val secondNavigatorAction = secondActionValue as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1339882953)
        val onBack = this.onBack
        val backChanged = composer.changed(onBack)
        var backValue = composer.rememberedValue()
        if (backChanged || backValue === Composer.Empty) {
            // Wraps onBack in DeferredCallback of kind 12 and is keyed on onBack, not on the
            // navigator.
            backValue = DeferredCallback(12, onBack)
            composer.updateRememberedValue(backValue)
        }
        val backAction = backValue as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1339877186)
        val thirdChanged = composer.changed(navigator)
        var thirdActionValue = composer.rememberedValue()
        if (thirdChanged || thirdActionValue === Composer.Empty) {
            thirdActionValue = NavigatorAction(navigator, 12)
            composer.updateRememberedValue(thirdActionValue)
        }
        val thirdNavigatorAction = thirdActionValue as Function0<*>
        composer.endReplaceGroup()

        // Argument position alone decides which callback plays which role. Swapping two lambdas of
        // the same type would still compile, so the order here must match TimelineScreen's
        // parameters.
        TimelineScreen(
            null,
            width,
            editTaskHandler,
            firstNavigatorAction,
            inboxNavigation,
            secondNavigatorAction,
            backAction,
            thirdNavigatorAction,
            composer,
            0,
        )
        return Unit
    }
}

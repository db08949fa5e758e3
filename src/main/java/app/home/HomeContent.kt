/*
 * Packs two unrelated composable lambdas into one class. The constructor that is used picks a kind
 * and fills nine shared untyped slots, and invoke casts those slots back for that kind. Kind 0
 * remembers a HomeGraphBuilder keyed on what it captures and passes it, with the navigator's
 * controller and the route "timeline", to B9.a.m. Kind 1 runs as a lazy list item. Only while the
 * banner is a ShownIssueBanner does it map the SyncIssue subtype to a title, icon, message and
 * click action for a StatusCard. Each remembered value sits in its own replace group.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.actions.DeferredCallback
import app.banner.IssueBannerState
import app.banner.ShownIssueBanner
import app.banner.SupportLinkAction
import app.common.StaticAction
import app.components.StatusCard
import app.compose.groupedString
import app.layout.ContentPaddingLambda
import app.navigation.HomeCallbacks
import app.res.resourceString
import app.sync.AccountDisconnected
import app.sync.AuthError
import app.sync.CalendarDisconnected
import app.sync.GenericError
import app.sync.LimitReached
import app.sync.OutdatedAppError
import app.sync.PermissionError
import app.sync.QuotaReached
import app.sync.ServerError
import app.sync.ServiceDisconnected
import app.sync.SupportError
import app.sync.SyncIssue
import app.text.styledText
import kotlinx.coroutines.CoroutineScope
import d0.a
import d0.e
import d0.f
import d0.m
import z.c

/**
 * Three-argument composable lambda selected by [kind].
 *
 * 0: scaffold content that hosts the navigation graph, starting at "timeline", inside the
 * given content padding.
 *
 * 1: list item that shows a card for the current sync issue while the banner is shown.
 */
class HomeContent private constructor(
    val kind: Int,
    val navigatorOrBanner: Any?,
    val layoutOrIssue: Any?,
    val onOpenOrContext: Any?,
    val pendingStateOrIssueAction: Any?,
    val onPickOrLink: Any?,
    val onSettingsOrScope: Any?,
    val selectionStateOrDefaultAction: Any?,
    val callbacksOrVersion: Any?,
    val snackbarHost: V.f5_2,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Kind 0 overload: arguments fill the slots in declared order, navigator through callbacks.
     * The kind-0 branch of invoke casts each slot back to exactly these types, so changing a
     * parameter type here means changing the matching cast there.
     */
    constructor(
        navigator: PlannerNavigator,
        layoutInfo: W.f_2,
        onOpen: Function1<*, *>,
        pendingState: MutableState<*>,
        onPick: Function1<*, *>,
        onSettings: Function1<*, *>,
        selectionState: MutableState<*>,
        callbacks: HomeCallbacks,
        snackbarHost: V.f5_2,
    ) : this(0, navigator, layoutInfo, onOpen, pendingState, onPick, onSettings, selectionState, callbacks, snackbarHost)

    /**
     * Kind 1 overload: slot order differs from parameter order. issueAction goes to the fourth
     * slot, link to the fifth, scope to the sixth and defaultAction to the seventh, while
     * snackbarHost keeps its own typed field.
     */
    constructor(
        bannerState: IssueBannerState,
        issue: SyncIssue,
        context: Context,
        link: String,
        scope: CoroutineScope,
        snackbarHost: V.f5_2,
        issueAction: Function0<*>,
        defaultAction: Function0<*>,
        version: String,
    ) : this(1, bannerState, issue, context, issueAction, link, scope, defaultAction, version, snackbarHost)

    /**
     * Compose passes the lambda's own argument in p1, the Composer in p2 and the change-flag int
     * in p3; every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If neither bit of mask 6 is set, the caller did not know whether the padding
                // changed, so it is compared here: 4 marks it changed and 2 marks it unchanged.
                val dirty = if ((6 and changed) == 0) {
                    changed or (if (composer.changed(contentPadding)) 4 else 2)
                } else {
                    changed
                }
                // The body is skipped only when the masked bits equal 18 (padding unchanged, 2,
                // plus bit 16, with bit 0 clear) and the composer allows skipping; a changed
                // padding (4) gives 16 and runs the body.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // insetPadding is recomputed on each run and is a remember key below, so a new
                // value rebuilds the graph builder.
                val insetPadding = z.f_2.f(z.e_2.e(composer).f, composer).c()
                val paddedModifier = Modifier.fillMaxSize().padding(contentPadding)
                val hostModifier = p0.a.b(ContentPaddingLambda(contentPadding, 23), paddedModifier)
                val navigator = navigatorOrBanner as PlannerNavigator

                composer.startReplaceGroup(-148361819)
                val layoutInfo = layoutOrIssue as W.f_2
                val onOpen = onOpenOrContext as Function1<*, *>
                val pendingState = pendingStateOrIssueAction as MutableState<*>
                val onPick = onPickOrLink as Function1<*, *>
                val onSettings = onSettingsOrScope as Function1<*, *>
                // Kotlin's or does not short-circuit, so every changed call runs and keeps the
                // slot reads in step. selectionState, callbacks and snackbarHost are captured but
                // not keyed, so new instances of those alone keep the old builder.
                val invalid = composer.changed(layoutInfo) or composer.changed(onOpen) or
                    composer.changed(navigator) or composer.changed(pendingState) or
                    composer.changed(insetPadding) or composer.changed(onPick) or composer.changed(onSettings)
                var builderValue = composer.rememberedValue()
                // Composer.Empty means this slot holds nothing yet, as on first composition, so
                // the builder is created even with no key changed.
                if (invalid || builderValue === Composer.Empty) {
                    builderValue = HomeGraphBuilder(
                        layoutInfo,
                        selectionStateOrDefaultAction as MutableState<*>,
                        callbacksOrVersion as HomeCallbacks,
                        onOpen,
                        navigator,
                        snackbarHost,
                        onPick,
                        pendingState,
                        insetPadding,
                        onSettings,
                    )
                    composer.updateRememberedValue(builderValue)
                }
                val graphBuilder = builderValue as Function1<*, *>
                composer.endReplaceGroup()

                B9.a.m(
                    navigator.navController,
                    "timeline",
                    hostModifier,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    graphBuilder,
                    composer,
                    48,
                    504,
                )
            }
            else -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // For the list item, skipping needs the masked bits to equal 16 (bit 4 set, bit 0
                // clear); the LazyItemScope is only type-checked.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The nullable cast lets null through, and null, like any state other than
                // ShownIssueBanner, fails the is check, so the item emits nothing.
                if ((navigatorOrBanner as IssueBannerState?) is ShownIssueBanner) {
                    composer.startReplaceGroup(140362313)
                    val issue = layoutOrIssue as SyncIssue
                    // Only four issue types get their own title; GenericError, ServerError, the
                    // disconnect issues and the limit issues all fall to the else string.
                    val title = when (issue) {
                        is PermissionError -> groupedString(composer, -466333226, 2131821323, composer, false)
                        is SupportError -> groupedString(composer, -466329802, 2131821325, composer, false)
                        is AuthError -> groupedString(composer, -466326642, 2131821324, composer, false)
                        is OutdatedAppError -> groupedString(composer, -466323498, 2131821326, composer, false)
                        else -> groupedString(composer, -466320597, 2131821322, composer, false)
                    }
                    composer.endReplaceGroup()
                    val styledTitle = styledText(title, 0L, composer, 1)
                    val subtitle = resourceString(composer, 2131821327)
                    // The icon and message whens have no else, so they compile only while they
                    // cover every SyncIssue subtype, and a new subtype needs an entry in both. The
                    // three disconnect issues share one message.
                    val icon = when (issue) {
                        is GenericError, is PermissionError, is AuthError, is OutdatedAppError, is ServerError ->
                            2131232099
                        is AccountDisconnected -> 2131231017
                        is CalendarDisconnected -> 2131231014
                        is ServiceDisconnected -> 2131231412
                        is LimitReached, is QuotaReached -> 2131231432
                        is SupportError -> 2131231501
                    }
                    val messageId = when (issue) {
                        is GenericError -> 2131822576
                        is AuthError -> 2131822578
                        is AccountDisconnected, is CalendarDisconnected, is ServiceDisconnected -> 2131822581
                        is QuotaReached -> 2131822575
                        is ServerError -> 2131822579
                        is LimitReached -> 2131822583
                        is PermissionError -> 2131822577
                        is SupportError -> 2131822580
                        is OutdatedAppError -> 2131822582
                    }
                    val message = resourceString(composer, messageId)

                    composer.startReplaceGroup(1701427524)
                    val context = onOpenOrContext as Context
                    val link = onPickOrLink as String
                    val scope = onSettingsOrScope as CoroutineScope
                    // changedInstance compares context and scope by identity, while changed
                    // compares link and snackbarHost by equality; any difference rebuilds
                    // SupportLinkAction.
                    val invalid = composer.changedInstance(context) or composer.changed(link) or
                        composer.changedInstance(scope) or composer.changed(snackbarHost)
                    var supportValue = composer.rememberedValue()
                    if (invalid || supportValue === Composer.Empty) {
                        supportValue = SupportLinkAction(context, link, scope, snackbarHost, 0)
                        composer.updateRememberedValue(supportValue)
                    }
                    val openSupport = supportValue as Function1<*, *>
                    composer.endReplaceGroup()

                    // A SupportError clicks through DeferredCallback(13) around the remembered
                    // support lambda, and an OutdatedAppError uses issueAction. Everything else,
                    // for example a QuotaReached, gets defaultAction.
                    val action = when (issue) {
                        is SupportError -> DeferredCallback(13, openSupport)
                        is OutdatedAppError -> pendingStateOrIssueAction as Function0<*>
                        else -> selectionStateOrDefaultAction as Function0<*>
                    }

                    composer.startReplaceGroup(1701420929)
                    // This group has no keys, so one StaticAction(6) is created on first
                    // composition and reused while this slot lives.
                    var dismissValue = composer.rememberedValue()
                    if (dismissValue === Composer.Empty) {
                        dismissValue = StaticAction(6)
                        composer.updateRememberedValue(dismissValue)
                    }
                    val dismiss = dismissValue as Function0<*>
                    composer.endReplaceGroup()

                    StatusCard(
                        null,
                        subtitle,
                        icon,
                        0L,
                        message,
                        null,
                        0L,
                        null,
                        null,
                        callbacksOrVersion as String,
                        null,
                        styledTitle,
                        action,
                        dismiss,
                        composer,
                        0,
                        3072,
                        1513,
                    )
                }
            }
        }
        return Unit
    }
}

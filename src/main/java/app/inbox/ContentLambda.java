/*
 * Composable content lambda that wraps one of three screens, chosen by kind, in the app theme.
 * Each branch builds a TaskColor state from the preference store's cloud-terms-date flow and a
 * dark flag from its stored theme-mode string. It remembers callbacks built from the repository so
 * they survive recomposition, then passes the screen content and both theme inputs to
 * TaskAction.appTheme. The host repository and body flow are fixed at construction and shared by
 * all kinds.
 */
package app.inbox;

import app.timeline.ui.TaskDayAction;
import app.events.FilterEvent;
import app.flow.FlowMapper;
import app.flow.TaskRepository;
import app.flow.ValueFlow;
import app.forecast.PreferenceStore;
import compose.screen.ScreenContent;
import app.tasks.TaskAction;
import app.theme.DurationSpec;
import app.theme.DurationUnit;
import app.theme.TaskColor;
import app.ui3.HostActionLambda;
import app.util.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l9.u_2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 renders ScreenContent, 1 a flow-backed ScreenLambda, and any
     * other value a state-backed ScreenLambda. It is final, so one instance always renders the
     * same screen.
     */
    public final int kind;

    /**
     * Supplies the preference store (its fifth field, cast to PreferenceStore) and receives every
     * remembered callback. A change in its identity is what makes those callbacks get rebuilt.
     */
    public final TaskRepository host;

    /**
     * Handed to the screen unchanged for kinds 0 and 1; for the default kind it is first turned
     * into a state through d0.b_2.m.
     */
    public final Flow body;

    public ContentLambda(final int kind, final TaskRepository host, final Flow body) {
        this.kind = kind;
        this.host = host;
        this.body = body;
    }

    @Override
    public final Object invoke(final Object object1, final Object object2) {
        Unit unit;

        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)object1;
                ComposerImpl skipping;

                // Skip when the composer reports nothing changed
                if ((((Number)object2).intValue() & 0x3) == 0x2 && (skipping = (ComposerImpl)composer).getSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    final TaskRepository repository = this.host;
                    // The cloud-terms-date flow is wrapped in a FlowMapper with argument 0xA and
                    // passed to d0.b_2.m together with a one-day DurationSpec. The value of the
                    // resulting state is what appTheme receives as the TaskColor.
                    final ValueFlow source = ((PreferenceStore)repository.fifth).observeCloudTermsDate();
                    final androidx.compose.runtime.State color = d0.b_2.m(new FlowMapper(source, 0xA), new DurationSpec(DurationUnit.Day), null, composer, 0x0, 0x2);
                    // The stored theme-mode string is obtained through d0.b_2.m with
                    // "FOLLOW_SYSTEM" as its second argument. It is parsed by
                    // ComposeUtils.parseThemeMode and then resolved against the composer by
                    // TaskAction.isDarkTheme into the dark flag.
                    final boolean dark = TaskAction.isDarkTheme(ComposeUtils.parseThemeMode((String)d0.b_2.m(((PreferenceStore)repository.fifth).observeRecentSounds(), "FOLLOW_SYSTEM", null, composer, 0x0, 2).getValue()), composer);
                    final ComposerImpl composerImpl = (ComposerImpl)composer;
                    // This replace group has its own key and caches the FilterEvent. The event is
                    // created only on first composition or when the repository instance changes;
                    // otherwise the stored one is reused, so the screen keeps the same callback
                    // object across recompositions. startReplaceGroup and endReplaceGroup must
                    // stay paired.
                    composerImpl.startReplaceGroup(-794069952);
                    final boolean changed = composerImpl.changedInstance(repository);
                    Object obj = composerImpl.rememberedValue();
                    if (changed || obj == Composer.Companion.getEmpty()) {
                        obj = new FilterEvent(repository, 8);
                        composerImpl.updateRememberedValue(obj);
                    }
                    final Function1 onEvent = (Function1)obj;
                    composerImpl.endReplaceGroup();
                    // The screen content is ScreenContent built from body, dark and onEvent,
                    // passed through l0.d_2.e with its own key. appTheme then receives the dark
                    // flag, the current color value and that content.
                    TaskAction.appTheme(dark, (TaskColor)color.getValue(), l0.d_2.e(-1785257422, new ScreenContent(this.body, dark, onEvent), composerImpl), composerImpl, 0x180);
                }

                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                final Composer composer = (Composer)object1;
                ComposerImpl skipping;

                if ((((Number)object2).intValue() & 0x3) == 0x2 && (skipping = (ComposerImpl)composer).getSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    final TaskRepository repository = this.host;
                    final ValueFlow source = ((PreferenceStore)repository.fifth).observeCloudTermsDate();
                    final androidx.compose.runtime.State color = d0.b_2.m(new FlowMapper(source, 0xA), new DurationSpec(DurationUnit.Day), null, composer, 0x0, 0x2);
                    final boolean dark = TaskAction.isDarkTheme(ComposeUtils.parseThemeMode((String)d0.b_2.m(((PreferenceStore)repository.fifth).observeRecentSounds(), "FOLLOW_SYSTEM", null, composer, 0x0, 2).getValue()), composer);
                    final ComposerImpl composerImpl = (ComposerImpl)composer;
                    // Two separate replace groups, each with a distinct key, cache the day
                    // callback and the host callback. Each callback is rebuilt only when the
                    // repository instance changes or its slot still holds the shared empty
                    // sentinel fetched above.
                    composerImpl.startReplaceGroup(1213992091);
                    final boolean changed = composerImpl.changedInstance(repository);
                    Object obj = composerImpl.rememberedValue();
                    final Object empty = Composer.Companion.getEmpty();
                    if (changed || obj == empty) {
                        obj = new TaskDayAction(repository, 0);
                        composerImpl.updateRememberedValue(obj);
                    }
                    final Function2 onDayAction = (Function2)obj;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(1213999192);
                    final boolean changed2 = composerImpl.changedInstance(repository);
                    Object obj2 = composerImpl.rememberedValue();
                    if (changed2 || obj2 == empty) {
                        obj2 = new HostActionLambda(repository, 6);
                        composerImpl.updateRememberedValue(obj2);
                    }
                    final Function3 hostAction = (Function3)obj2;
                    composerImpl.endReplaceGroup();
                    // The Flow-taking ScreenLambda constructor sets kind 1, which renders
                    // AbstractDecoder.WidgetCarousel from body, dark and both callbacks.
                    TaskAction.appTheme(dark, (TaskColor)color.getValue(), l0.d_2.e(-1891044459, new ScreenLambda(this.body, dark, onDayAction, hostAction), composerImpl), composerImpl, 0x180);
                }

                unit = Unit.INSTANCE;
                break;
            }
            default: {
                final Composer composer = (Composer)object1;
                ComposerImpl skipping;

                if ((((Number)object2).intValue() & 0x3) == 0x2 && (skipping = (ComposerImpl)composer).getSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    final TaskRepository repository = this.host;
                    final ValueFlow source = ((PreferenceStore)repository.fifth).observeCloudTermsDate();
                    final androidx.compose.runtime.MutableState color = d0.b_2.m(new FlowMapper(source, 0xA), new DurationSpec(DurationUnit.Day), null, composer, 0x0, 0x2);
                    final boolean dark = TaskAction.isDarkTheme(ComposeUtils.parseThemeMode((String)d0.b_2.m(((PreferenceStore)repository.fifth).observeRecentSounds(), "FOLLOW_SYSTEM", null, composer, 0x0, 2).getValue()), composer);
                    final ComposerImpl composerImpl = (ComposerImpl)composer;
                    composerImpl.startReplaceGroup(1057457051);
                    final boolean changed = composerImpl.changedInstance(repository);
                    Object obj = composerImpl.rememberedValue();
                    if (changed || obj == Composer.Companion.getEmpty()) {
                        // Same remembered TaskDayAction pattern as kind 1, but built with 1
                        // instead of 0.
                        obj = new TaskDayAction(repository, 1);
                        composerImpl.updateRememberedValue(obj);
                    }
                    final Function2 onDayAction = (Function2)obj;
                    composerImpl.endReplaceGroup();
                    final java.util.List emptyList = u_2.m;
                    // body goes through d0.b_2.m with u_2.m as its second argument. The resulting
                    // list state and the color state are passed to ScreenLambda kind 2 without
                    // being read here; that lambda reads both when it renders.
                    final androidx.compose.runtime.MutableState list = d0.b_2.m(this.body, emptyList, null, composerImpl, 0x30, 0x2);
                    TaskAction.appTheme(dark, (TaskColor)color.getValue(), l0.d_2.e(-1909336991, new ScreenLambda(dark, onDayAction, list, color), composerImpl), composerImpl, 0x180);
                }

                unit = Unit.INSTANCE;
                break;
            }
        }

        // Every branch returns Unit, including the path that skips the group.
        return unit;
    }
}

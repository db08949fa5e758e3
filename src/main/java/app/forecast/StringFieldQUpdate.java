package app.forecast;

import preferences.PreferenceEditor;
import kotlin.Unit;
import coroutines.Continuation;
import internal.SuspendLambda;
import functions.Function2;
import results.Results;

// Stores the given string under allDayAlerts.
public final class StringFieldQUpdate extends SuspendLambda implements Function2 {
    public Object collector;
    public final PageSettings settings;
    public final String value;

    public StringFieldQUpdate(final PageSettings settings, final String str, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StringFieldQUpdate stringFieldQUpdate = new StringFieldQUpdate(this.settings, this.value, continuation);
        // Each call gets its own copy holding the editor; settings and value carry over unchanged.
        stringFieldQUpdate.collector = obj;
        return stringFieldQUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body never suspends, so it runs here and Unit goes straight back.
        StringFieldQUpdate stringFieldQUpdate = (StringFieldQUpdate) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stringFieldQUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is written as given, with no empty-string fallback as in the date updates.
        Results.throwOnFailure(obj);
        ((PreferenceEditor) this.collector).put(this.settings.allDayAlerts, this.value);
        return Unit.INSTANCE;
    }
}

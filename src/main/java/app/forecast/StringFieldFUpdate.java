package app.forecast;

import preferences.PreferenceEditor;
import kotlin.Unit;
import coroutines.Continuation;
import internal.SuspendLambda;
import functions.Function2;
import results.Results;

// Stores the given string under darkThemeConfig.
public final class StringFieldFUpdate extends SuspendLambda implements Function2 {
    public Object collector;
    public final PageSettings settings;
    public final String value;

    public StringFieldFUpdate(final PageSettings settings, final String str, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StringFieldFUpdate stringFieldFUpdate = new StringFieldFUpdate(this.settings, this.value, continuation);
        // Each call gets its own copy holding the editor; settings and value carry over unchanged.
        stringFieldFUpdate.collector = obj;
        return stringFieldFUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body never suspends, so it runs here and Unit goes straight back.
        StringFieldFUpdate stringFieldFUpdate = (StringFieldFUpdate) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stringFieldFUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is written as given, with no empty-string fallback as in the date updates.
        Results.throwOnFailure(obj);
        ((PreferenceEditor) this.collector).put(this.settings.darkThemeConfig, this.value);
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument suspend block that puts a string into a preferences editor under the allDayAlerts
 * key. create binds the editor given as the first argument to a fresh copy, and invoke runs that
 * copy at once and returns Unit.
 */
package app.forecast;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

// Stores the given string under allDayAlerts.
public final class StringFieldQUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object collector;
    public final PageSettings settings;
    public final String value;

    public StringFieldQUpdate(final PageSettings settings, final String value, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each run's collector separate from this one.
        StringFieldQUpdate stringFieldQUpdate = new StringFieldQUpdate(this.settings, this.value, continuation);
        stringFieldQUpdate.collector = obj;
        return stringFieldQUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        StringFieldQUpdate stringFieldQUpdate = (StringFieldQUpdate) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; invoke always returns Unit.
        stringFieldQUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before the editor is touched; after that, the collector must
        // be the editor bound by create, or the set call throws.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.collector).set(this.settings.getAllDayAlerts(), this.value);
        return Unit.INSTANCE;
    }
}

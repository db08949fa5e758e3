/*
 * A two-argument suspend block that puts a set into a preferences editor under the
 * dailyEnergyLevels key. create binds the editor given as the first argument to a fresh copy, and
 * invoke runs that copy at once and returns Unit.
 */
package app.forecast;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import java.util.Set;

// Stores the given set under dailyEnergyLevels.
public final class SetFieldAUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object collector;
    public final PageSettings settings;
    public final Set values;

    public SetFieldAUpdate(final PageSettings settings, final Set set, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
        this.values = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each run's collector separate from this one.
        SetFieldAUpdate setFieldAUpdate = new SetFieldAUpdate(this.settings, this.values, continuation);
        setFieldAUpdate.collector = obj;
        return setFieldAUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SetFieldAUpdate setFieldAUpdate = (SetFieldAUpdate) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; invoke always returns Unit.
        setFieldAUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before the editor is touched; after that, the collector must
        // be the editor bound by create, or the set call throws.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.collector).set(this.settings.getDailyEnergyLevels(), this.values);
        return Unit.INSTANCE;
    }
}

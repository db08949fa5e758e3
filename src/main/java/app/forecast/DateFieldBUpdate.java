/*
 * A two-argument suspend block that writes a date into a preferences editor under the
 * cloudTermsAcceptedDate key. create binds the editor given as the first argument to a fresh copy,
 * invoke runs that copy at once, and invokeSuspend formats the date with the settings clock before
 * setting it. A null date, or a null result from format, stores the empty string instead.
 */
package app.forecast;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.joda.time.DateTime;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

// Stores the formatted date (or an empty string when absent) under cloudTermsAcceptedDate.
public final class DateFieldBUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object collector;
    public final DateTime date;
    public final PageSettings settings;

    public DateFieldBUpdate(final DateTime date, final PageSettings settings, Continuation continuation) {
        super(2, continuation);
        this.date = date;
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies date and settings into a new instance, so each run gets its own collector and
        // this one is left unchanged.
        DateFieldBUpdate dateFieldBUpdate = new DateFieldBUpdate(this.date, this.settings, continuation);
        dateFieldBUpdate.collector = obj;
        return dateFieldBUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        DateFieldBUpdate dateFieldBUpdate = (DateFieldBUpdate) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; invoke always returns Unit.
        dateFieldBUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The collector must be the editor bound by create; on an instance never passed through
        // create it is null and the set call throws.
        MutablePreferences preferenceEditor = (MutablePreferences) this.collector;
        DateTime dateTime = this.date;
        String str = "";
        if (dateTime != null) {
            String format = this.settings.getClock().format(dateTime);
            if (format != null) {
                str = format;
            }
        }
        preferenceEditor.set(this.settings.getCloudTermsAcceptedDate(), str);
        return Unit.INSTANCE;
    }
}

/*
 * Three-argument suspend function that packs an Int and a Boolean into a kotlin Pair, the same
 * shape CalendarSettleCollector.emit unpacks. invoke stores both values on a new instance and runs
 * its body at once, which returns the pair without suspending.
 */
package app.timeline3;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SettleStateLambda extends SuspendLambda
    implements Function3<Object, Object, Object, Object>
{

    public int I$0;
    public boolean Z$0;

    public SettleStateLambda(int arity, Continuation continuation)
    {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2)
    {
        int i = ((Number)obj).intValue();
        boolean flag = ((Boolean)obj1).booleanValue();
        // A new instance per call keeps each call's values separate; the third argument supplies
        // its continuation.
        SettleStateLambda settlestatelambda = new SettleStateLambda(3, (Continuation)obj2);
        settlestatelambda.I$0 = i;
        settlestatelambda.Z$0 = flag;
        return settlestatelambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a2.l_2.K(obj);
        int i = I$0;
        boolean flag = Z$0;
        return new Pair(new Integer(i), Boolean.valueOf(flag));
    }
}

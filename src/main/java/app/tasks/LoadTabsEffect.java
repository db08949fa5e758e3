package app.tasks;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.data.TaskDataStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Coroutine body that builds a DragCallbacks from the captured values and publishes it to the data
 * store's state flow. It never suspends and completes with Unit.
 */
public final class LoadTabsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.hapticfeedback.HapticFeedback repository;
    public final androidx.compose.runtime.MutableState tabState;
    public final Function3 tabListState;
    public final Function1 loadCallback;
    public final Function1 refreshCallback;
    public final TabSource tabSource;
    public final Function2 tabsRepo;
    public final TaskDataStore stateHolder;
    public final Function0 onLoaded;
    public final Function0 onFailed;

    public LoadTabsEffect(TaskDataStore taskDataStore, androidx.compose.ui.hapticfeedback.HapticFeedback repository, androidx.compose.runtime.MutableState tabState, TabSource tabSource, Function2 tabsRepo, Function0 onLoaded, Function0 onFailed, Function3 tabListState, Function1 loadCallback, Function1 refreshCallback, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = taskDataStore;
        this.repository = repository;
        this.tabState = tabState;
        this.tabSource = tabSource;
        this.tabsRepo = tabsRepo;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
        this.tabListState = tabListState;
        this.loadCallback = loadCallback;
        this.refreshCallback = refreshCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every captured field is handed to the new instance, so each launch sees the same values,
        // with a continuation of its own.
        return new LoadTabsEffect(this.stateHolder, this.repository, this.tabState, this.tabSource, this.tabsRepo, this.onLoaded, this.onFailed, this.tabListState, this.loadCallback, this.refreshCallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTabsEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any state is written.
        ResultKt.throwOnFailure(obj);
        // The argument order differs from this class's constructor: stateHolder is fourth here but
        // first there. The trailing 1 is passed as is.
        DragCallbacks dragCallbacks = new DragCallbacks(this.repository, this.tabState, this.tabSource, this.stateHolder, this.tabsRepo, this.onLoaded, this.onFailed, this.tabListState, this.loadCallback, this.refreshCallback, 1);
        // setValue replaces the whole flow value, so collectors receive the new callbacks object.
        this.stateHolder.stateFlow.setValue(dragCallbacks);
        return Unit.INSTANCE;
    }
}

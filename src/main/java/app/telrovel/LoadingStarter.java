/*
 * Switches the planner into a loading PlannerData built around a new pending item. invoke makes a
 * new instance through create and runs it at once, and the body replaces plannerState in one
 * compareAndSet loop without suspending.
 */
package app.telrovel;

import app.tasks.U_2;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

// Puts the planner into its loading state with a freshly generated pending item.
public final class LoadingStarter extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String key;
  public final TelroVelViewModel owner;
  public final boolean flag;

  public LoadingStarter(TelroVelViewModel telroVelViewModel, String str, boolean z, Continuation continuation) {
    super(2, continuation);
    this.owner = telroVelViewModel;
    this.key = str;
    this.flag = z;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Copies the view model, key and flag so that each run starts from the captured arguments.
    return new LoadingStarter(this.owner, this.key, this.flag, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((LoadingStarter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object obj2;
    boolean wasLoadingScreen;
    List list;
    String str;
    boolean z;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    TelroVelViewModel telroVelViewModel = this.owner;
    MutableStateFlow stateFlow = telroVelViewModel.plannerState;
    do {
      obj2 = stateFlow.getValue();
      // Records whether the planner was still on the loading screen; that result becomes the
      // second PlannerData argument.
      wasLoadingScreen = obj2 instanceof LoadingScreenState;
      telroVelViewModel.idGenerator.getClass();
      // A new id is drawn on every pass, so a retried swap gets a fresh pending item.
      String id = io.sentry.hints.i.m();
      list = U_2.c0(new PendingItem(id));
      str = this.key;
      z = this.flag;
    } while (!stateFlow.compareAndSet(obj2, new PlannerData(true, wasLoadingScreen, null, str, list, z)));
    return Unit.INSTANCE;
  }
}

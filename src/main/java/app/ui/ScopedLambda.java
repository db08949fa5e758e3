/*
 * Replays one of seven composable calls from captured arguments. Each typed constructor fixes a
 * switchId and spreads its parameters over the shared arg1–arg6 slots and flag. invoke casts the
 * slots back and forwards them, with the Composer and bits with bit 0 set, to the function that
 * switchId selects. The general constructor takes switchId directly and is the only way to reach
 * branches 1 and 5, which have no typed constructor. Slot layout differs per branch, so each
 * constructor must stay in step with its branch.
 */
package app.ui;

import V.S3_2;
import V.U5_2;
import V.Z5_2;
import V.s4_2;
import V.u2_2;

import app.timeline3.TimelineTaskViewEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedLambda implements Function2 {
   /**
    * Values 0–5 select a specific branch; 6 and any other value fall to the default branch, which
    * calls ab.a.ActionSection.
    */
   public final int switchId;
   public final Object arg2;
   public final Object arg1;
   public final Object arg3;
   public final Object arg5;
   public final boolean flag;
   public final Object arg4;
   public final Object arg6;
   public final int bits;

   /**
    * Stores each argument in the slot of the same name without reordering, so callers must put it
    * where its branch reads it; for example, branch 5 expects a U5_2 in arg1 and a CoroutineScope
    * in arg4.
    */
   public ScopedLambda(Object arg1, Object arg2, Object arg3, Object arg4, boolean flag, Object arg5, Object arg6, int bits, int switchId) {
      this.switchId = switchId;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.flag = flag;
      this.arg5 = arg5;
      this.arg6 = arg6;
      this.bits = bits;
   }

   /**
    * The slots cross here: locale goes to arg5 and onToggleTask to arg4, matching the order in
    * which branch 0 reads them.
    */
   public ScopedLambda(androidx.compose.ui.Modifier scope, boolean flag, k6.H_2 item, TimelineTaskViewEntity task, androidx.compose.runtime.MutableState locale, Function1 onToggleTask, Function2 onToggleSlot, int changedMask) {
      this.switchId = 0;
      this.arg1 = scope;
      this.flag = flag;
      this.arg2 = item;
      this.arg3 = task;
      this.arg5 = locale;
      this.arg4 = onToggleTask;
      this.arg6 = onToggleSlot;
      this.bits = changedMask;
   }

   /**
    * Sets switchId 4. effectRegistry lands in arg5 and addGoal in arg4, and branch 4 passes them
    * fourth and sixth respectively.
    */
   public ScopedLambda(l0.c_2 scroll, l0.c_2 listState, l0.c_2 gestureOrch, l0.c_2 effectRegistry, boolean searchMode, Function0 addGoal, Function0 refresh, int changedMask) {
      this.switchId = 4;
      this.arg1 = scroll;
      this.arg2 = listState;
      this.arg3 = gestureOrch;
      this.arg5 = effectRegistry;
      this.flag = searchMode;
      this.arg4 = addGoal;
      this.arg6 = refresh;
      this.bits = changedMask;
   }
   
   public ScopedLambda(androidx.compose.ui.Modifier scope, Function0 addGoal, boolean flag, androidx.compose.ui.graphics.Shape index, u2_2 queryState,
			x.n_2 grid, Function2 onAccept, int changedMask) {
		this.switchId = 3;
		this.arg1 = scope;
		this.arg2 = addGoal;
		this.flag = flag;
		this.arg3 = index;
		this.arg5 = queryState;
		this.arg4 = grid;
		this.arg6 = onAccept;
		this.bits = changedMask;
	}
   
   /**
    * onAddToInbox is stored in arg4 and onMarkComplete in arg3. Branch 2 reads arg4 before arg3,
    * so the callbacks reach F0.c_2.a in parameter order.
    */
   public ScopedLambda(String title, T8.G_2 locale, boolean showOverdueTaskActions, Function1 onAddToInbox, Function1 onMarkComplete, Function1 onReschedule, Function1 onComplete, int changed) {
      this.switchId = 2;
      this.arg1 = title;
      this.arg2 = locale;
      this.flag = showOverdueTaskActions;
      this.arg4 = onAddToInbox;
      this.arg3 = onMarkComplete;
      this.arg5 = onReschedule;
      this.arg6 = onComplete;
      this.bits = changed;
   }

   /**
    * items goes to arg1 and state to arg5. onItem goes to arg4 so that the default branch can pass
    * it last, after the three actions.
    */
   public ScopedLambda(List items, boolean flag, androidx.compose.runtime.MutableState state, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 onItem, int changed) {
      this.switchId = 6;
      this.arg1 = items;
      this.flag = flag;
      this.arg5 = state;
      this.arg2 = firstAction;
      this.arg3 = secondAction;
      this.arg6 = thirdAction;
      this.arg4 = onItem;
      this.bits = changed;
   }

   // Re-invokes the captured composable call with updated change flags.
   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // Cast once before the switch because every branch forwards the same Composer.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int flags;
      switch (switchId) {
      case 0:
         ((Integer) changedArg).intValue();
         // The passed Integer is dereferenced but not used. Flags are bits ORed with 1, passed
         // through d0.b_2.G; for example, 2 becomes 3.
         flags = d0.b_2.G(this.bits | 1);
         F0.c_2.m((androidx.compose.ui.Modifier) this.arg1, this.flag, (k6.H_2) this.arg2, (TimelineTaskViewEntity) this.arg3, (androidx.compose.runtime.MutableState) this.arg5, (Function1) this.arg4, (Function2) this.arg6, composer, flags);
         return Unit.INSTANCE;
      case 1:
         ((Integer) changedArg).getClass();
         flags = d0.b_2.G(this.bits | 1);
         // Branch 1 expects arg2 to be an I6.j_2, arg3 an ImageBitmap and arg6 a Color; a
         // mismatched slot throws ClassCastException.
         Qa.r_2.k((androidx.compose.ui.Modifier) this.arg1, (I6.j_2) this.arg2, (androidx.compose.ui.graphics.ImageBitmap) this.arg3, (Function1) this.arg4, this.flag, (Function1) this.arg5, (androidx.compose.ui.graphics.Color) this.arg6, composer, flags);
         return Unit.INSTANCE;
      case 2:
         ((Integer) changedArg).getClass();
         flags = d0.b_2.G(this.bits | 1);
         F0.c_2.a((String) this.arg1, (T8.G_2) this.arg2, this.flag, (Function1) this.arg4, (Function1) this.arg3, (Function1) this.arg5, (Function1) this.arg6, composer, flags);
         return Unit.INSTANCE;
      case 3:
         ((Integer) changedArg).intValue();
         flags = d0.b_2.G(this.bits | 1);
         s4_2.i((androidx.compose.ui.Modifier) this.arg1, (Function0) this.arg2, this.flag, (androidx.compose.ui.graphics.Shape) this.arg3, (u2_2) this.arg5, (x.n_2) this.arg4, (Function2) this.arg6, composer, flags);
         return Unit.INSTANCE;
      case 4:
         ((Integer) changedArg).getClass();
         flags = d0.b_2.G(this.bits | 1);
         S3_2.c((l0.c_2) this.arg1, (l0.c_2) this.arg2, (l0.c_2) this.arg3, (l0.c_2) this.arg5, this.flag, (Function0) this.arg4, (Function0) this.arg6, composer, flags);
         return Unit.INSTANCE;
      case 5:
         ((Integer) changedArg).getClass();
         flags = d0.b_2.G(this.bits | 1);
         // Branch 5 expects a U5_2, a Z5_2, a Function0 and a CoroutineScope in arg1–arg4, then a
         // MutableState in arg5 and an l0.c_2 in arg6.
         b0.S_2.d((U5_2) this.arg1, (Z5_2) this.arg2, (Function0) this.arg3, (CoroutineScope) this.arg4, this.flag, (androidx.compose.runtime.MutableState) this.arg5, (l0.c_2) this.arg6, composer, flags);
         return Unit.INSTANCE;
      default:
         ((Integer) changedArg).intValue();
         flags = d0.b_2.G(this.bits | 1);
         ab.a.ActionSection((List) this.arg1, this.flag, (androidx.compose.runtime.MutableState) this.arg5, (Function0) this.arg2, (Function0) this.arg3, (Function0) this.arg6, (Function1) this.arg4, composer, flags);
         return Unit.INSTANCE;
      }
   }
}

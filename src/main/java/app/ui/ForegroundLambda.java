/*
 * Captures the arguments of a composable call so the call can be replayed. When invoked with a
 * Composer and an Integer, it forwards the stored fields to io.sentry.config.a.d for switchId 0,
 * or to io.sentry.config.a.l for any other switchId, passing bits3 with its lowest bit set as the
 * final flags argument.
 */
package app.ui;

import app.timeline3.TimelineTaskCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForegroundLambda implements Function2 {
   public final int switchId;
   public final boolean flag;
   public final String text1;
   public final String text2;
   public final int bits1;
   public final int bits2;
   public final Function2 callback;
   public final Function0 action;
   public final int bits3;
   
   public ForegroundLambda(boolean autoPlan, String firstText, String secondText, int changed, int changed1, Function2 onAutoPlanToggle, Function0 onRefreshPlan, int changedMask, int switchId) {
      this.switchId = switchId;
      this.flag = autoPlan;
      this.text1 = firstText;
      this.text2 = secondText;
      this.bits1 = changed;
      this.bits2 = changed1;
      this.callback = onAutoPlanToggle;
      this.action = onRefreshPlan;
      this.bits3 = changedMask;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      switch (switchId) {
      case 0: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
         ((Integer) changedArg).getClass();
         // The Integer passed to invoke is dereferenced but not used. The flags come from bits3
         // ORed with 1, so bit 0 is always set: for example, 0b110 becomes 0b111 before it reaches
         // d0.b_2.G.
         int flags = d0.b_2.G(this.bits3 | 1);
         String secondText = this.text2;
         // Branch 0 requires callback to be a TimelineTaskCallbacks; any other Function2 throws
         // ClassCastException here.
         TimelineTaskCallbacks callbacks = (TimelineTaskCallbacks) this.callback;
         Function0 refresh = this.action;
         io.sentry.config.a.d(this.flag, this.text1, secondText, this.bits1, this.bits2, callbacks, refresh, composer, flags);
         return Unit.INSTANCE;
      }
      default: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
         ((Integer) changedArg).intValue();
         int flags = d0.b_2.G(this.bits3 | 1);
         io.sentry.config.a.l(this.flag, this.text1, this.text2, this.bits1, this.bits2, this.callback, this.action, composer, flags);
         return Unit.INSTANCE;
      }
      }
   }
}

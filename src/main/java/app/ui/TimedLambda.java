/*
 * Replays one of two composable calls with captured timing arguments. The first constructor sets
 * switchId 0, whose branch passes the Modifier, the fraction, two long values and the Pair array
 * to F0.c_2.showGradientBox. The second sets switchId 1, whose branch passes the function, two
 * longs, the scale and the content to D1_2.d.
 */
package app.ui;

import V.D1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

public final class TimedLambda implements Function2 {
   public final int switchId;
   public final Object scope;
   public final float scale;
   public final long startTime;
   public final long endTime;
   public final Object data;
   public final int bits;
      
   public TimedLambda(androidx.compose.ui.Modifier scope, float fraction, long duration, long startFade, Pair[] timedBands, int changed) {
      this.switchId = 0;
      this.scope = scope;
      this.scale = fraction;
      // In this layout startTime holds duration and endTime holds startFade, which is the order in
      // which showGradientBox receives them.
      this.startTime = duration;
      this.endTime = startFade;
      this.data = timedBands;
      this.bits = changed;
   }
   
   public TimedLambda(Function2 func, long startTime, long endTime, float scale, l0.c_2 subbox, int changed) {
		switchId = 1;
		scope = func;
		this.startTime = startTime;
		this.endTime = endTime;
		this.scale = scale;
		data = subbox;
		bits = changed;
	}

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      switch (switchId) {
      case 0: {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
	      ((Integer)changedArg).intValue();
	      // Flags are bits with bit 0 set; for example, 0 becomes 1.
	      int flags = d0.b_2.G(this.bits | 1);
	      F0.c_2.showGradientBox((androidx.compose.ui.Modifier)this.scope, this.scale, this.startTime, this.endTime, (Pair[])this.data, composer, flags);
	      return Unit.INSTANCE;
      }
      default: {
      	androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
          ((Integer)changedArg).getClass();
          int flags = d0.b_2.G(this.bits | 1);
          l0.c_2 content = (l0.c_2)this.data;
          D1_2.d((Function2)this.scope, this.startTime, this.endTime, this.scale, content, composer, flags);
          return Unit.INSTANCE;
      }
      }
   }
}

/*
 * Restart lambda for Compose groups that emit nothing. Given a Composer and an Integer of changed
 * bits, it skips to the group end when the low two bits equal 2 and the composer reports that it
 * is skipping; otherwise it does nothing. The two shared instances differ only in their code, and
 * both codes run the same steps.
 */
package app.timeline3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartSkipper implements Function2 {
  public static final RestartSkipper plain = new RestartSkipper(0);
  public static final RestartSkipper reusable = new RestartSkipper(1);
  public final int hashCodeVal;

  public RestartSkipper(int hashCodeVal) {
    this.hashCodeVal = hashCodeVal;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch(this.hashCodeVal) {
      case 0:
        {
          Composer composer = (Composer)composerArg;
          // Nothing to draw: skip the group when the composer allows it.
          if ((((Number)changedArg).intValue() & 3) == 2) {
            // The composer is cast to ComposerImpl to query and skip, so any other Composer
            // implementation throws ClassCastException.
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
            }
          }

          return Unit.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer)composerArg;
          // The low two bits decide the skip. For example, changed = 6 (binary 110) gives 2 and
          // may skip, while 7 gives 3 and always falls through.
          if ((((Number)changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
            }
          }

          return Unit.INSTANCE;
        }
    }
  }
}

/*
 * Gives Compose a disposable-effect result whose dispose step does nothing.
 */
package app.injection;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}

package app.injection;

import d0.I_2;

/**
 * Disposal handle with nothing to release, so dispose can be called any number of times.
 */
public final class NoOpDisposable implements I_2 {
    @Override
    public final void dispose() {
    }
}

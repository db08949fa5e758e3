/*
 * Provider that makes a new RetainedLifecycleImpl on every get call.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import providers.Provider2;

public final class HelperFactory implements Provider2 {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}

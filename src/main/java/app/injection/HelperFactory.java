package app.injection;

import activitycomponents.RetainedState;

import providers.Provider2;

public final class HelperFactory implements Provider2 {
    @Override
    public final Object get() {
        // Returns a new RetainedState on every call. Any sharing comes from the wrapping provider.
        RetainedState retainedState = new RetainedState();
        return retainedState;
    }
}

package app.injection;

import components.ComponentMarker;

import managers.RetainedComponentMarker;
import managers.RetainedEntryPoint;

import providers.Provider2;
import providers.Providers;

/**
 * Retained holder for the app component. It creates its RetainedState provider once, at
 * construction.
 */
public final class ComponentHolder implements RetainedComponentMarker, RetainedEntryPoint, ComponentMarker {
    public final ComponentHolder self = this;
    public final AppComponent component;
    public final Provider2 provider;

    public ComponentHolder(AppComponent appComponent) {
        this.component = appComponent;
        this.provider = Providers.cached(new HelperFactory());
    }
}

/*
 * Retained component that sits between the app component and each activity's component. It keeps
 * one lifecycle provider, made by Providers.cached around a HelperFactory. It hands out builders
 * that make an AnalyticsConfigProvider from the app component and this holder.
 */
package app.injection;

import android.app.Activity;

import components.ComponentMarker;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import managers.RetainedComponentMarker;
import managers.RetainedEntryPoint;

import providers.Provider2;
import providers.Providers;

public final class ComponentHolder implements RetainedComponentMarker, RetainedEntryPoint, ComponentMarker {
    /**
     * Inside the anonymous builder, this names the builder, so build reaches the holder through
     * self.
     */
    public final ComponentHolder self = this;
    public final AppComponent component;
    public final Provider2 provider;

    public ComponentHolder(AppComponent appComponent) {
        this.component = appComponent;
        this.provider = Providers.cached(new HelperFactory());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.provider.get();
    }

    /** Builds the component of one activity, a child of this retained component. */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new AnalyticsConfigProvider(component, self);
            }
        };
    }
}

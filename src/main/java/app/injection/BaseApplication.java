/*
 * Base Application that owns the app component through an AppComponentManager and injects the
 * app's fields in onCreate. onCreate reads the uptime clock before anything else. It then fills
 * appContainer, analytics and userPreferences from the AppComponent once, and only after that runs
 * the platform onCreate.
 */
package app.injection;

import android.app.Application;
import android.os.SystemClock;

import com.obvanex.StructuredApplication;

import app.segment.debug.TaggedHolder;

import managers.AppComponentManager;

import components.ComponentOwner;

import events.EventStore;

public abstract class BaseApplication extends Application implements ComponentOwner {
    public boolean injected = false;
    public final AppComponentManager componentManager = new AppComponentManager(new TaggedHolder(this, 15));

    @Override
    public final Object component() {
        return this.componentManager.component();
    }

    @Override
    public void onCreate() {
        io.sentry.android.core.performance.f_2 sentryProfiler = io.sentry.android.core.performance.f_2.A;
        // The time is taken before injection, so the injection work is not counted in it.
        long currentTimeMillis = SystemClock.uptimeMillis();
        io.sentry.android.core.performance.f_2 metrics = io.sentry.android.core.performance.f_2.b();
        io.sentry.android.core.performance.g_2 timing = metrics.q;
        if (timing.o == 0L) {
            timing.d(currentTimeMillis);
            metrics.f(this);
        }
        // The flag is set before injecting, so a second onCreate call skips this block.
        if (!this.injected) {
            this.injected = true;
            ApplicationInjector injector = (ApplicationInjector) this.componentManager.component();
            // This cast means any subclass other than StructuredApplication throws
            // ClassCastException here.
            StructuredApplication structuredApplication = (StructuredApplication) this;
            AppComponent component = (AppComponent) injector;
            structuredApplication.appContainer = (EventStore) component.eventStoreProvider.get();
            structuredApplication.analytics = component.createGestureProcessor();
            structuredApplication.userPreferences = component.createSettingsStore();
        }
        super.onCreate();
        io.sentry.android.core.performance.f_2.c(this);
    }
}

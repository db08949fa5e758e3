/*
 * Serves as an activity's component, built from the app component and its retained
 * ComponentHolder. View model lookups meet here: a fixed set of 22 view model class names forms
 * the keys. Each request for a factory or builder makes a new ViewModelComponentFactory from the
 * same two parents. Nothing is cached, and every key lookup rebuilds the map.
 */
package app.injection;

import java.util.Collections;
import java.util.Map;

import activitycomponents.ActivityComponentBase;
import activitycomponents.ActivityEntryPoints;

import components.ComponentMarker;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import providers.KeyMapBuilder;
import providers.KeyedMap;

import testing.ComponentActivityInjector;

public final class AnalyticsConfigProvider implements ActivityInjector, ActivityComponentBase, ActivityEntryPoints, ComponentMarker, ComponentActivityInjector {
    /**
     * Shared app-wide component, also read directly by ActivityCallback when injecting
     * MainActivity.
     */
    public final AppComponent component;
    /**
     * Retained parent passed on to every ViewModelComponentFactory made here.
     */
    public final ComponentHolder settings;

    public AnalyticsConfigProvider(AppComponent appComponent, ComponentHolder componentHolder) {
        this.component = appComponent;
        this.settings = componentHolder;
    }

    /**
     * Builds a map whose keys are all set to TRUE: the class names of the view models the
     * component makes. Keys are plain strings, so renaming one means editing its entry here.
     */
    public final KeyedMap buildConfig() {
        KeyMapBuilder mapBuilder = new KeyMapBuilder(0);
        // Every value is the same TRUE, and the methods below read only the key set.
        Boolean bool = Boolean.TRUE;
        Map map = mapBuilder.map;
        map.put("app.main.SyncStatusViewModel", bool);
        map.put("account.presentation.AccountViewModel", bool);
        map.put("app.home2.HomeViewModel", bool);
        map.put("app.telrovel.TelroVelViewModel", bool);
        map.put("app.feedback.FeedbackViewModel", bool);
        map.put("app.intro.IntroViewModel", bool);
        map.put("app.reminders.RemindersViewModel", bool);
        map.put("app.subscription.SubscriptionStatusViewModel", bool);
        map.put("app.editor.EditorViewModel", bool);
        map.put("app.settings.appearance.AppearanceViewModel", bool);
        map.put("app.settings.SettingsViewModel", bool);
        map.put("app.home.PlannerViewModel", bool);
        map.put("app.tasks.TaskInboxViewModel", bool);
        map.put("app.injection.UserSessionViewModel", bool);
        map.put("app.alerts.AlertsViewModel", bool);
        map.put("app.onboarding2.OnboardingViewModel", bool);
        map.put("app.paywall.PremiumViewModel", bool);
        map.put("app.terms.TermsViewModel", bool);
        map.put("app.notifications.NotificationsViewModel", bool);
        map.put("app.profile.ProfileViewModel", bool);
        map.put("app.symbols.SymbolsViewModel", bool);
        map.put("app.timeline3.TimelineViewModel", bool);
        // The map is never empty at this point, so callers always get the unmodifiable view.
        Map map2 = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        return new KeyedMap(map2);
    }

    /** Hilt's view model factories of the activity: the keys above, made in a view model component. */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // buildConfig runs anew on each call, so each factory gets a freshly built key set.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(buildConfig().getKeySet(), new ViewModelComponentFactory(this.component, this.settings));
    }

    /** The same keys and view model component, for hiltViewModel() in composables. */
    @Override
    public final java.util.Set<String> getViewModelKeys() {
        return buildConfig().getKeySet();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder is made on each call, and it shares the app component and retained holder
        // with all the others.
        return new ViewModelComponentFactory(this.component, this.settings);
    }
}

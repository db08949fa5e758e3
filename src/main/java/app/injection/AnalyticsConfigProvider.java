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

/**
 * Activity-level component linking the app component and the retained component holder.
 */
public final class AnalyticsConfigProvider implements ActivityInjector, ActivityComponentBase, ActivityEntryPoints, ComponentMarker, ComponentActivityInjector {
    public final AppComponent component;
    public final ComponentHolder settings;

    public AnalyticsConfigProvider(AppComponent appComponent, ComponentHolder componentHolder) {
        this.component = appComponent;
        this.settings = componentHolder;
    }

    /**
     * Builds a map whose keys are all set to TRUE. Keys are plain strings, so renaming one means
     * editing its entry here.
     */
    public final KeyedMap buildConfig() {
        KeyMapBuilder mapBuilder = new KeyMapBuilder(0);
        Boolean bool = Boolean.TRUE;
        Map map = mapBuilder.map;
        map.put("b6.o", bool);
        map.put("b6.G", bool);
        map.put("p7.u", bool);
        map.put("S8.w0", bool);
        map.put("U8.g", bool);
        map.put("q7.f", bool);
        map.put("r7.i", bool);
        map.put("E6.f", bool);
        map.put("V6.j1", bool);
        map.put("Y6.B", bool);
        map.put("s7.f", bool);
        map.put("Z6.M", bool);
        map.put("a7.I0", bool);
        map.put("Y5.G", bool);
        map.put("c7.z", bool);
        map.put("e7.u", bool);
        map.put("i7.Q", bool);
        map.put("j7.C", bool);
        map.put("d7.m", bool);
        map.put("o7.O", bool);
        map.put("v7.z", bool);
        map.put("y7.v1", bool);
        // An empty map becomes the shared empty map. Otherwise it is wrapped read-only, so callers
        // cannot modify it.
        Map map2 = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        KeyedMap keyedMap = new KeyedMap(map2);
        return keyedMap;
    }

    /** Hilt's view model factories of the activity: the keys above, made in a view model component. */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(buildConfig().getKeySet(), new ViewModelComponentFactory(this.component, this.settings));
    }
}

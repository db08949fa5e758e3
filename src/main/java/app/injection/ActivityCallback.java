/*
 * Runs field injection for an activity once its context is ready, and kind picks the activity
 * type: 0 for MainActivity, any other value a HiltComponentActivity. Each case checks and sets the
 * activity's injected flag first, so repeat callbacks do nothing. The activity stored at
 * construction is used, not the callback's argument.
 */
package app.injection;

import androidx.activity.ComponentActivity;

import com.obvanex.MainActivity;

import contextaware.ActivityReadyListener;

import io.unorderly.structured.uitesthiltmanifest.HiltComponentActivity;

import testing.ComponentActivityInjector;

public final class ActivityCallback implements ActivityReadyListener {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityCallback(ComponentActivity hostActivity, int i) {
        this.kind = i;
        this.activity = hostActivity;
    }

    @Override
    public final void onActivityReady(ComponentActivity hostActivity) {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.activity;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    // This throws ClassCastException unless the generated component is an
                    // AnalyticsConfigProvider.
                    mainActivity.container = ((AnalyticsConfigProvider) (ActivityInjector) mainActivity.generatedComponent()).component.createGestureProcessor();
                    mainActivity.gestureListener = new io.sentry.android.core.internal.gestures.g_2();
                }
                return;
            }
            default: {
                HiltComponentActivity componentActivity = (HiltComponentActivity) this.activity;
                if (!componentActivity.injected) {
                    // The getClass call below forces the component() result to be fetched and
                    // cast, and it throws on a wrong type or null.
                    componentActivity.injected = true;
                    ((ComponentActivityInjector) componentActivity.component()).getClass();
                }
                return;
            }
        }
    }
}

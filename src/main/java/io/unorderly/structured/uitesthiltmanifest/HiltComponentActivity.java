package io.unorderly.structured.uitesthiltmanifest;

import androidx.activity.ComponentActivity;

import components.ActivityComponentManager;

/** The activity of the Compose UI test manifest, injected by Hilt like MainActivity. */
public class HiltComponentActivity extends ComponentActivity {
    public boolean injected = false;
    private final ActivityComponentManager componentManager = new ActivityComponentManager(this, 0);

    public Object component() {
        return componentManager.generatedComponent();
    }
}

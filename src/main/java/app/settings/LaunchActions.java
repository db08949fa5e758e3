/*
 * A no-argument action that starts one of three suspend tasks through C_2.A in the given
 * CoroutineScope and attaches a LoadingResetCallback of the same kind as a completion handler.
 * Kind 0 starts ListEvent2, kind 1 AlertsLoader and any other value AlertsSync, each built with
 * loadingModel and a null continuation.
 */
package app.settings;

import kotlinx.coroutines.CoroutineScope;
import Ua.C_2;

import androidx.compose.material3.SheetState;

import app.alerts.AlertsLoader;
import app.alerts.AlertsSync;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchActions implements Function0 {

    public final int kind;

    public final CoroutineScope coroutineScope;

    public final SheetState loadingModel;

    /**
     * Shared with LoadingResetCallback, which receives this same state together with the same
     * sheet.
     */
    public final androidx.compose.runtime.MutableState loading;

    public LaunchActions(CoroutineScope coroutineScope, SheetState loadingModel, androidx.compose.runtime.MutableState loading, int kind) {
        this.kind = kind;
        this.coroutineScope = coroutineScope;
        this.loadingModel = loadingModel;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ListEvent2 listEvent2 = new ListEvent2(this.loadingModel, null);
                // invoke itself never changes loading; only the attached LoadingResetCallback
                // does, once the work ends through completion, failure or cancellation.
                C_2.A(this.coroutineScope, null, null, listEvent2, 3).invokeOnCompletion(new LoadingResetCallback(this.loadingModel, this.loading, 0));
                return Unit.INSTANCE;
            case 1:
                AlertsLoader alertsLoader = new AlertsLoader(this.loadingModel, null);
                C_2.A(this.coroutineScope, null, null, alertsLoader, 3).invokeOnCompletion(new LoadingResetCallback(this.loadingModel, this.loading, 1));
                return Unit.INSTANCE;
            default:
                AlertsSync alertsSync = new AlertsSync(this.loadingModel, null);
                C_2.A(this.coroutineScope, null, null, alertsSync, 3).invokeOnCompletion(new LoadingResetCallback(this.loadingModel, this.loading, 2));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Completion handler attached by LaunchActions: when the launched work ends, it clears the shared
 * loading flag, but only while the SheetState is not visible. All three kinds run identical code,
 * so kind only mirrors the LaunchActions branch that built it. The argument is ignored, so a
 * failure or cancellation resets the flag just as success does.
 */
package app.settings;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingResetCallback implements Function1 {

    public final int kind;

    public final SheetState loadingModel;

    public final androidx.compose.runtime.MutableState loading;

    public LoadingResetCallback(SheetState loadingModel, androidx.compose.runtime.MutableState loading, int kind) {
        this.kind = kind;
        this.loadingModel = loadingModel;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The flag is set to false only when loadingModel.isVisible() returns false. Otherwise the
                // loading value is left as it is.
                if (!this.loadingModel.isVisible()) {
                    Boolean bool = Boolean.FALSE;
                    this.loading.setValue(bool);
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.loadingModel.isVisible()) {
                    Boolean bool2 = Boolean.FALSE;
                    this.loading.setValue(bool2);
                }
                return Unit.INSTANCE;
            default:
                // Kind 2 and any other value take this branch.
                if (!this.loadingModel.isVisible()) {
                    Boolean bool3 = Boolean.FALSE;
                    this.loading.setValue(bool3);
                }
                return Unit.INSTANCE;
        }
    }
}

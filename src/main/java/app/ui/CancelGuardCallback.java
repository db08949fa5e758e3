/*
 * A completion handler for a sheet: on each invocation it reads the sheet's current visibility and
 * runs the stored callback only when the sheet is hidden, then returns Unit. The switchId chosen
 * at construction selects a branch, and every branch performs that same check, differing only in
 * whether onDone is tested for null first.
 */
package app.ui;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every switchId runs the same check. If state.isVisible() is false, onDone runs once per invocation.
 */
public final class CancelGuardCallback implements Function1 {
	/**
	 * Selects the branch in invoke; any value outside 0–9 falls to the default branch, which
	 * behaves like the others.
	 */
	public final int switchId;
	public final SheetState state;
	public final Function0 onDone;

	public CancelGuardCallback(SheetState state, Function0 onDone, int switchId) {
		this.switchId = switchId;
		this.state = state;
		this.onDone = onDone;
	}

	// Runs the callback once the sheet is no longer visible.
	@Override
	public Object invoke(Object arg) {
		switch (switchId) {
		case 0: {
			// The argument is cast to Throwable, so a non-null argument of another type throws
			// ClassCastException; null is accepted.
			Throwable cause = (Throwable) arg;
			if (!state.isVisible()) {
				Function0 callback = onDone;
				// With a null onDone this branch does nothing instead of failing.
				if (callback != null) {
					callback.invoke();
				}
			}
			return Unit.INSTANCE;
		}
		case 1: {
			Throwable cause = (Throwable) arg;
			if (!state.isVisible()) {
				Function0 callback = onDone;
				if (callback != null) {
					callback.invoke();
				}
			}

			return Unit.INSTANCE;
		}
		case 2: {
			Throwable cause = (Throwable) arg;
			if (!state.isVisible()) {
				Function0 callback = onDone;
				if (callback != null) {
					callback.invoke();
				}
			}

			return Unit.INSTANCE;
		}
		case 3: {
			Throwable cause = (Throwable) arg;
			if (!state.isVisible()) {
				Function0 callback = onDone;
				if (callback != null) {
					callback.invoke();
				}
			}

			return Unit.INSTANCE;
		}
		case 4: {
			Throwable cause = (Throwable) arg;
			if (!state.isVisible()) {
				// Cases 4 and 5 call onDone directly, without the null test the other branches
				// make, so they require it to be non-null.
				onDone.invoke();
			}

			return Unit.INSTANCE;
		}
		case 5: {
			Throwable cause = (Throwable) arg;
			if (!state.isVisible()) {
				onDone.invoke();
			}
			return Unit.INSTANCE;
		}
		case 6: {
			Throwable cause = (Throwable) arg;
			if (!state.isVisible()) {
				Function0 callback = onDone;
				if (callback != null) {
					callback.invoke();
				}
			}
			return Unit.INSTANCE;
		}
		case 7: {
			Throwable cause = (Throwable) arg;
			if (!state.isVisible()) {
				Function0 callback = onDone;
				if (callback != null) {
					callback.invoke();
				}
			}
			return Unit.INSTANCE;
		}
		case 8: {
			Throwable cause = (Throwable) arg;
			if (!state.isVisible()) {
				Function0 callback = onDone;
				if (callback != null) {
					callback.invoke();
				}
			}
			return Unit.INSTANCE;
		}
		case 9:
		default: {
			Throwable cause = (Throwable) arg;
			if (!state.isVisible()) {
				Function0 callback = onDone;
				if (callback != null) {
					callback.invoke();
				}
			}
			return Unit.INSTANCE;
		}
		}
	}
}

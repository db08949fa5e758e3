/*
 * Holds the arguments of one of two composable calls and replays them when invoked with a
 * Composer. The first constructor sets switchId 0, whose branch calls F0.c_2.showItemCard; the
 * second sets switchId 1, whose branch calls s4_2.k. The generic arg1–arg7 slots carry different
 * types depending on which constructor filled them, and invoke casts each slot back to the type
 * that constructor stored, so a constructor and its branch must change together.
 */
package app.ui;

import V.H_2;
import V.L_2;
import V.s4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScopedBlockLambda implements Function2 {
	public final int switchId;
	public final Function0 onDone;
	public final androidx.compose.ui.Modifier scope;
	public final boolean flag;
	/**
	 * These untyped slots are shared by both layouts; for example, arg1 is a k6.H_2 item under
	 * switchId 0 but a Shape under switchId 1.
	 */
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final Object arg4;
	public final Object arg5;
	public final Object arg6;
	public final Function2 arg7;
	public final int bits;

	public ScopedBlockLambda(androidx.compose.ui.Modifier scope, boolean flag, k6.H_2 item, String timeFormat, y7.u0_2 plan,
			androidx.compose.runtime.MutableState dismissedWarnings, androidx.compose.runtime.snapshots.SnapshotStateMap layoutCoordinates, Function1 onItemBounds,
			Function2 maybeRefreshTimelineOffsets, Function0 refreshTimeline, int changedMask) {
		switchId = 0;
		this.scope = scope;
		this.flag = flag;
		this.arg1 = item;
		this.arg2 = timeFormat;
		this.arg3 = plan;
		this.arg4 = dismissedWarnings;
		this.arg5 = layoutCoordinates;
		this.arg6 = onItemBounds;
		this.arg7 = maybeRefreshTimelineOffsets;
		onDone = refreshTimeline;
		this.bits = changedMask;
	}

	/**
	 * sharedScopeEnabled is stored in bits and ends up as the flags argument of s4_2.k, in the
	 * same role as changedMask in the first constructor.
	 */
	public ScopedBlockLambda(Function0 action, androidx.compose.ui.Modifier scope, boolean isScaled, androidx.compose.ui.graphics.Shape ascendLayoutManager,
			H_2 nodeIconComposable, L_2 buttonStyle, app.glance.util.A_2 buttonConfigs, z.k0_2 actionPublisher,
			x.n_2 permissionCallback, l0.c_2 onIntentActionRecorded, int sharedScopeEnabled) {
		switchId = 1;
		onDone = action;
		this.scope = scope;
		flag = isScaled;
		arg1 = ascendLayoutManager;
		arg2 = nodeIconComposable;
		arg3 = buttonStyle;
		arg4 = buttonConfigs;
		arg5 = actionPublisher;
		arg6 = permissionCallback;
		arg7 = onIntentActionRecorded;
		bits = sharedScopeEnabled;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		switch (switchId) {
		case 0: {
			androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
			((Integer) changedArg).intValue();
			// bits with bit 0 forced on is passed through d0.b_2.G to the replayed call; for
			// example, 4 becomes 5.
			int flags = d0.b_2.G(bits | 1);
			F0.c_2.showItemCard(scope, flag, (k6.H_2) arg1, (String) arg2, (y7.u0_2) arg3, (androidx.compose.runtime.MutableState) arg4,
					(androidx.compose.runtime.snapshots.SnapshotStateMap) arg5, (Function1) arg6, arg7, onDone, composer, flags);
			return Unit.INSTANCE;
		}
		default: {
			androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
			((Integer) changedArg).getClass();
			int flags = d0.b_2.G(bits | 1);
			l0.c_2 content = (l0.c_2) arg7;
			s4_2.k(onDone, scope, flag, (androidx.compose.ui.graphics.Shape) arg1, (H_2) arg2, (L_2) arg3, (app.glance.util.A_2) arg4, (z.k0_2) arg5,
					(x.n_2) arg6, content, composer, flags);
			return Unit.INSTANCE;
		}
		}
	}
}

/*
 * Bundles up to four captured objects with a switchId and, when invoked with no arguments, runs
 * the one action that switchId selects. The actions are: handlers that build a bundle or feedback
 * object and pass it to a callback before a follow-up callback, sheet-state updates driven from a
 * coroutine scope, an animation retarget, and a composer state swap. Any other switchId moves a
 * WorkManager work spec to the foreground service. The slots are untyped, so each branch casts
 * them back to the types its constructor or caller stored.
 */
package app.ui;

import V.Q4_2;
import V.R4_2;
import V.Z2_2;
import V.Z5_2;
import V.a3_2;
import V.b3_2;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import app.telrovel.HideTask;
import app.assistant.AiFeedback;
import app.home.HomeTab;
import app.navigation.EditorMode;
import app.navigation.EditorScreenBundle;
import app.onboarding.ScreenLambdas;
import app.tasks.ComposeHelpersKt;
import app.tasks.TaskDetailsAndActions;
import app.timeline3.SubtaskViewEntity;
import app.timeline3.TimelineTaskViewEntity;
import app.tracking.DropSource;

import d0.Z0_2;

import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.joda.time.DateTime;
import kotlinx.coroutines.CoroutineScope;

public final class WorkerTask implements Function0 {
	public final int switchId;
	public final Object owner;
	public final Object param;
	public final Object extra;
	public final Object context;

	/**
	 * The general constructor leaves slot placement to the caller; the typed constructors below
	 * set switchId 7, 6 and 8 and fill the slots in the order those branches read them.
	 */
	public WorkerTask(Object owner, Object param, Object extra, Object context, int switchId) {
		this.switchId = switchId;
		this.owner = owner;
		this.param = param;
		this.extra = extra;
		this.context = context;
	}

	public WorkerTask(Function0 action, Z5_2 infiniteTransition, CoroutineScope scope, d0.c0_2 isAnimatingState) {
		switchId = 7;
		context = action;
		owner = infiniteTransition;
		param = scope;
		extra = isAnimatingState;
	}

	public WorkerTask(Function1 taskSuggestion, TaskDetailsAndActions onTaskConfirmed, String gridLayout, Function0 slotIndex) {
		switchId = 6;
		owner = taskSuggestion;
		extra = onTaskConfirmed;
		param = gridLayout;
		context = slotIndex;
	}

	public WorkerTask(Function3 snooze, TimelineTaskViewEntity task, SubtaskViewEntity subtask, String onDismiss) {
		switchId = 8;
		owner = snooze;
		extra = task;
		context = subtask;
		param = onDismiss;
	}

	@Override
	public Object invoke() {
		switch (switchId) {
		case 0: {
			// Reads the Integer first, so that the Function2 receives the current value alongside
			// param, and only then runs the follow-up in context.
			Integer value = ((d0.h0_2) (d0.b0_2) extra).h();
			((Function2) owner).invoke((String) param, value);
			((Function0) context).invoke();
			return Unit.INSTANCE;
		}
		case 1: {
			HideTask hideTask = new HideTask((k6.B_2) param);
			((Function1) owner).invoke(hideTask);
			Boolean hidden = Boolean.FALSE;
			((d0.c0_2) extra).setValue(hidden);
			((Function0) context).invoke();
			return Unit.INSTANCE;
		}
		case 2: {
			AiFeedback feedback = new AiFeedback(true, l9.u_2.m, (String) ((d0.c0_2) owner).getValue(),
					(Boolean) ((d0.c0_2) param).getValue());
			((Function1) extra).invoke(feedback);
			((Function0) context).invoke();
			return Unit.INSTANCE;
		}
		case 3: {
			r.i0_2 first = (r.i0_2) param;
			Q4_2 sheetState = (Q4_2) owner;
			sheetState.f = first;
			sheetState.g = (r.i0_2) extra;
			sheetState.d = (r.i0_2) context;
			return Unit.INSTANCE;
		}
		case 4: {
			Q4_2 sheetState = (Q4_2) owner;
			R4_2 current = (R4_2) ((d0.l0_2) sheetState.e.g).getValue();
			R4_2 expanded = R4_2.Expanded;
			CoroutineScope scope = (CoroutineScope) param;
			// Only an Expanded sheet whose anchor map contains PartiallyExpanded takes this path,
			// which passes two blocks to Ua.C_2.A and skips the completion callback. For example,
			// a sheet that is already PartiallyExpanded falls through to the b3_2 block.
			if (current == expanded) {
				b0.f0_2 anchors = sheetState.e.j();
				R4_2 partiallyExpanded = R4_2.PartiallyExpanded;
				if (((Map) anchors.a).containsKey(partiallyExpanded)) {
					Ua.C_2.A(scope, null, null, new Z2_2((r.d_2) extra, null), 3);
					Ua.C_2.A(scope, null, null, new a3_2(sheetState, null), 3);
					return Unit.INSTANCE;
				}
			}
			// Only this path uses the Function0 in context: it is wrapped as ScreenLambdas(6, ...)
			// and registered with invokeOnCompletion on the returned job.
			Ua.C_2.A(scope, null, null, new b3_2(sheetState, null), 3).invokeOnCompletion(new ScreenLambdas(6, (Function0) context));
			return Unit.INSTANCE;
		}
		case 5: {
			((D0.a) owner).a(9);
			HomeTab tab = (HomeTab) param;
			Function1 onOpenEditor = (Function1) extra;
			Z0_2 selectedDate = (d0.c0_2) context;
			// INBOX opens the editor in INBOX mode with DropSource.INBOX_ADD. Every other tab
			// opens CREATE mode with ADD_BUTTON. Both use the selected date formatted by
			// ComposeHelpersKt.formatDateTime.
			if (tab == HomeTab.INBOX) {
				onOpenEditor.invoke(new EditorScreenBundle(null, EditorMode.INBOX, DropSource.INBOX_ADD,
						ComposeHelpersKt.formatDateTime((DateTime) selectedDate.getValue()), false, false, null, null, 241));
			} else {
				onOpenEditor.invoke(new EditorScreenBundle(null, EditorMode.CREATE, DropSource.ADD_BUTTON,
						ComposeHelpersKt.formatDateTime((DateTime) selectedDate.getValue()), false, false, null, null, 241));
			}
			return Unit.INSTANCE;
		}
		case 6: {
			EditorScreenBundle bundle = new EditorScreenBundle(((TaskDetailsAndActions) extra).task.a, EditorMode.EDIT,
					DropSource.EDITOR, (String) param, false, false, null, null, 240);
			((Function1) owner).invoke(bundle);
			((Function0) context).invoke();
			return Unit.INSTANCE;
		}
		case 7: {
			Function0 action = (Function0) context;
			// A non-null action in context replaces the default handling entirely. With null, the
			// sheet goes to b0.x_2 only when sheetState.b() is true, and the state in extra is
			// then set to false.
			if (action == null) {
				Z5_2 sheetState = (Z5_2) owner;
				if (sheetState.b()) {
					b0.x_2 hideBlock = new b0.x_2(sheetState, null);
					Ua.C_2.A((CoroutineScope) param, null, null, hideBlock, 3);
					Boolean animating = Boolean.FALSE;
					((d0.c0_2) extra).setValue(animating);
				}
			} else {
				action.invoke();
			}
			return Unit.INSTANCE;
		}
		case 8: {
			((Function3) owner).invoke((TimelineTaskViewEntity) extra, (SubtaskViewEntity) context, (String) param);
			return Unit.INSTANCE;
		}
		case 9: {
			// Swaps in the captured change list and reader for the call, restoring the previous ones afterwards.
			e0.a changeList = (e0.a) param;
			d0.H0_2 reader = (d0.H0_2) extra;
			d0.a0_2 reference = (d0.a0_2) context;
			d0.s_2 composer = (d0.s_2) owner;
			e0.b_2 writer = composer.M;
			e0.a savedChangeList = writer.b;
			try {
				writer.b = changeList;
				// The reader, counts and values are saved before being replaced or cleared, and
				// the inner finally restores all three even if composer.G throws.
				d0.H0_2 savedReader = composer.G;
				int[] savedCounts = composer.o_3;
				o.x_2 savedValues = composer.v;
				composer.o_3 = null;
				composer.v = null;
				try {
					composer.G = reader;
					boolean savedFlag = writer.e;
					try {
						writer.e = false;
						composer.G(reference.a, reference.g, reference.b, true);
					} finally {
						writer.e = savedFlag;
					}
				} finally {
					composer.G = savedReader;
					composer.o_3 = savedCounts;
					composer.v = savedValues;
				}
			} finally {
				writer.b = savedChangeList;
			}
			return Unit.INSTANCE;
		}
		case 10: {
			app.tasks2.F_2 animation = (app.tasks2.F_2) param;
			Float previousInitial = animation.m;
			Float initial = (Float) owner;
			// The boxed Floats are compared with equals, so a null previous value counts as
			// changed, while a null initial would throw NullPointerException.
			boolean sameInitial = initial.equals(previousInitial);
			Float target = (Float) extra;
			if (!sameInitial || !target.equals(animation.n)) {
				animation.m = initial;
				animation.n = target;
				app.tasks2.E_2 spec = (app.tasks2.E_2) context;
				// Only a changed initial or target rebuilds the r.o0_2 from spec and resets the
				// flags. Repeating the same pair, for example 0.0 to 1.0 twice, leaves animation
				// as it is.
				animation.p = new r.o0_2(spec, r.e_2.j, initial, target, null);
				app.tasks2.I_2 status = animation.t;
				Boolean running = Boolean.TRUE;
				status.b.setValue(running);
				animation.q = false;
				animation.r_3 = true;
			}
			return Unit.INSTANCE;
		}
		default: {
			// Moves the running work to the foreground service and posts its notification.
			z3.m_2 updater = (z3.m_2) owner;
			UUID id = (UUID) param;
			p3.m_2 foregroundInfo = (p3.m_2) extra;
			Context appContext = (Context) context;
			String workSpecId = id.toString();
			y3.n_2 workSpec = updater.c.j(workSpecId);
			// A missing work spec, or one for which workSpec.b.a() is true, ends the call with an
			// IllegalStateException before anything is moved.
			if (workSpec == null || workSpec.b.a()) {
				throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
			}
			q3.f_2 processor = updater.b;
			synchronized (processor.k) {
				p3.v_2.d().e(q3.f_2.l, "Moving WorkSpec (" + workSpecId + ") to the foreground");
				// Under processor.k, the wrapper moves from map g to map f. The object from z3.i.a
				// tagged ProcessorForegroundLck is created and acquired only when processor.a_2 is
				// null, and then the foreground service is started. When g has no entry for the
				// id, this block does nothing.
				q3.G_2 wrapper = (q3.G_2) processor.g.remove(workSpecId);
				if (wrapper != null) {
					if (processor.a_2 == null) {
						(processor.a_2 = z3.i.a(processor.b, "ProcessorForegroundLck")).acquire();
					}
					processor.f.put(workSpecId, wrapper);
					Intent startIntent = x3.a.a(processor.b, z8.h_2.f(wrapper.a_2), foregroundInfo);
					processor.b.startForegroundService(startIntent);
				}
			}
			y3.h_2 generationalId = z8.h_2.f(workSpec);
			String tag = x3.a.v;
			// The notification intent is sent through startService whether or not a wrapper was
			// found. It carries the notification id, the service type, the notification, and the
			// work spec's id and generation.
			Intent notifyIntent = new Intent(appContext, SystemForegroundService.class);
			notifyIntent.setAction("ACTION_NOTIFY");
			notifyIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
			notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
			notifyIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
			notifyIntent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
			notifyIntent.putExtra("KEY_GENERATION", generationalId.b);
			appContext.startService(notifyIntent);
			return null;
		}
		}
	}
}

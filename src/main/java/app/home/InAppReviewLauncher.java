/*
 * Coroutine that acts once on the current rating prompt mode. One mode asks the host to show its
 * own popup, another starts the Play Core in-app review flow for the activity, and the third does
 * nothing. Both acting modes mark the view model as review prompted.
 */
package app.home;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import app.rating.RatingPromptMode;
import app.review.ReviewFlowCallback;
import app.session.SessionManager;
import androidx.compose.runtime.MutableState;
import io.sentry.android.core.SentryLogcatAdapter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.HashMap;
import java.util.Locale;

public final class InAppReviewLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 onPopup;
    public final PlannerViewModel viewModel;
    public final v5.d_2 reviewManager;
    public final Activity activity;
    public final androidx.compose.runtime.MutableState promptState;

    public InAppReviewLauncher(Function1 function1, PlannerViewModel plannerViewModel, v5.d_2 dVar, Activity activity, androidx.compose.runtime.MutableState promptState, Continuation continuation) {
        super(2, continuation);
        this.onPopup = function1;
        this.viewModel = plannerViewModel;
        this.reviewManager = dVar;
        this.activity = activity;
        this.promptState = promptState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InAppReviewLauncher(this.onPopup, this.viewModel, this.reviewManager, this.activity, this.promptState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InAppReviewLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a2.l_2.K(obj);
        // The mode is read once. Ordinal 0 shows the popup, 1 requests a review, and 2 falls
        // through to return Unit. Any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = ((RatingPromptMode) this.promptState.getValue()).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                Object[] args = new Object[1];
                v5.d_2 dVar = this.reviewManager;
                Activity activity = this.activity;
                v5.g_2 reviewSource = dVar.a;
                J8.h_2 logger = v5.g_2.c;
                args[0] = reviewSource.b;
                logger.e("requestInAppReview (%s)", args);
                H0.w_2 task;
                // When reviewSource.a is null, no service is contacted. Instead an error Status is
                // built and passed to a new task.
                if (reviewSource.a == null) {
                    Object[] noArgs = new Object[0];
                    // 6 is Log.ERROR, so the missing-store message is written only when that level
                    // is loggable for the PlayCore tag.
                    if (Log.isLoggable("PlayCore", 6)) {
                        SentryLogcatAdapter.e("PlayCore", J8.h_2.g(logger.n, "Play Store app is either not installed or not the official version", noArgs));
                    }
                    Locale locale = Locale.getDefault();
                    Integer num = -1;
                    HashMap hashMap = x5.a.a;
                    Integer key = -1;
                    // The error code is -1. The description stays empty unless x5.a.a has an entry
                    // for -1; if it does, that entry and its anchor from x5.a.b are appended.
                    String message = String.format(locale, "Review Error(%d): %s", num,
                            !hashMap.containsKey(key) ? ""
                            : (String) hashMap.get(key)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) x5.a.b.get(key) + ")");
                    Status status = new Status(-1, message, null, null);
                    I4.j_2 exception = new I4.j_2(status);
                    task = new H0.w_2();
                    task.e(exception);
                } else {
                    Y4.d_2 completionSource = new Y4.d_2();
                    w5.h_2 connection = reviewSource.a;
                    v5.e_2 request = new v5.e_2(reviewSource, completionSource, completionSource, 0);
                    // Under the connection's lock, the completion source is added to connection.e
                    // before the bind request is posted. A listener built from the connection and
                    // that source is also attached to its task.
                    synchronized (connection.f) {
                        connection.e.add(completionSource);
                        H0.w_2 pendingTask = completionSource.a;
                        y3.b_2 onComplete = new y3.b_2(19, connection, completionSource);
                        pendingTask.getClass();
                        A3.a executor = Y4.e_2.a;
                        Y4.f_2 listener = new Y4.f_2(executor, onComplete);
                        ((H0.g_2) pendingTask.c).i(listener);
                        pendingTask.h();
                    }
                    synchronized (connection.f) {
                        // Counter k rises on every request. A previous value above 0 only adds a
                        // debug log (3 is Log.DEBUG) and does not skip the bind request.
                        if (connection.k.getAndIncrement() > 0) {
                            J8.h_2 connectionLogger = connection.b;
                            Object[] objArr = new Object[0];
                            connectionLogger.getClass();
                            if (Log.isLoggable("PlayCore", 3)) {
                                Log.d("PlayCore", J8.h_2.g(connectionLogger.n, "Already connected to the service.", objArr));
                            }
                        }
                    }
                    v5.e_2 bindRequest = new v5.e_2(connection, completionSource, request, 1);
                    // The bind request wraps the review request and is posted through
                    // connection.a(). task then refers to the completion source's task.
                    connection.a().post(bindRequest);
                    task = completionSource.a;
                }
                // The callback gets the review manager and the activity, and is attached to
                // whichever task the branch produced.
                ReviewFlowCallback callback = new ReviewFlowCallback(1, dVar, activity);
                task.getClass();
                A3.a executor2 = Y4.e_2.a;
                Y4.f_2 listener2 = new Y4.f_2(executor2, callback);
                ((H0.g_2) task.c).i(listener2);
                task.h();
                // The prompt is marked as shown as soon as the request is issued, whether or not
                // the review flow later completes.
                this.viewModel.setReviewPrompted(true);
            }
        } else {
            // The popup path sends "popup" to onPopup and never touches the review manager.
            Function1 function1 = this.onPopup;
            Object companion = SessionManager.Companion;
            function1.invoke("popup");
            this.viewModel.setReviewPrompted(true);
        }
        return Unit.INSTANCE;
    }
}

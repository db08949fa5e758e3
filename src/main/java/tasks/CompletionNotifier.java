/*
 * Routes a finished task to one stored listener by posting a DispatchRunnable to the stored
 * executor. Each constructor fixes kind from the type of listener it accepts. notifyListener
 * filters on the task's outcome before posting, except kind 0, which posts for every outcome.
 */
package tasks;

import async.ShowAsInbox;

import executors.CallbackExecutor;

import runnables.DispatchRunnable;

import java.util.concurrent.Executor;

/**
 * Dispatches a finished task to a listener on its executor. The kind tells the
 * listener type: 0 for completion, 1 for failure, 2 for success.
 */
public final class CompletionNotifier {
    public final int kind;

    /**
     * Each notifier gets its own lock object, shared with no other notifier.
     */
    public final Object lock;

    public final Executor executor;

    /**
     * Typed Object because it holds any of the three listener types, and kind tells which one it
     * is.
     */
    public final Object listener;

    public CompletionNotifier(CallbackExecutor executor, FailureListener listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public CompletionNotifier(CallbackExecutor executor, SuccessListener listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public CompletionNotifier(Executor executor, CompletionListener listener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public final void notifyListener(ShowAsInbox task) {
        switch (this.kind) {
            case 0:
                synchronized (lock) {
                }
                this.executor.execute(new DispatchRunnable(5, this, task));
                return;
            case 1:
                // Only the constructors that take a CallbackExecutor set kinds 1 and 2, so the
                // casts in these branches cannot fail.
                if (!task.isSuccessful()) {
                    synchronized (lock) {
                    }
                    ((CallbackExecutor) this.executor).execute(new DispatchRunnable(6, this, task));
                }
                return;
            default:
                if (task.isSuccessful()) {
                    synchronized (lock) {
                    }
                    ((CallbackExecutor) this.executor).execute(new DispatchRunnable(7, this, task));
                }
                return;
        }
    }
}

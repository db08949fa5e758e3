/*
 * Holds one shared CallbackExecutor, created when the class loads.
 */
package tasks;

import executors.CallbackExecutor;

public abstract class TaskExecutors {
    public static final CallbackExecutor MAIN_THREAD = new CallbackExecutor();
}

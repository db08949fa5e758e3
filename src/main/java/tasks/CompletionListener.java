/*
 * Callback that receives the task once it has finished.
 */
package tasks;

import async.ShowAsInbox;

public interface CompletionListener {
    void onComplete(ShowAsInbox task);
}

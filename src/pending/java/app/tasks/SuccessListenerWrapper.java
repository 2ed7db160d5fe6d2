/*
 * Acts only on successful tasks by scheduling a type-0 TaskRunnable on its executor. That runnable
 * passes getResult to the listener.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class SuccessListenerWrapper implements TaskListener {
  public final Executor executor;
  public final Object lock = new Object();
  public final OnSuccessListener listener;

  public SuccessListenerWrapper(Executor executor, OnSuccessListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task2 task) {
    if (task.isSuccessful()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }
      // TaskRunnable re-reads the listener under this wrapper's lock before calling it, so the
      // null check is repeated on the executor's thread.
      executor.execute(new TaskRunnable(this, task, 0));
    }
  }
}

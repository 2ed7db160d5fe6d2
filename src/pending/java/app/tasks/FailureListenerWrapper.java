/*
 * Acts only on unsuccessful tasks. When it holds a listener, it schedules a MatchAdapter built
 * from itself, the task and the constant 3 on its executor.
 */
package app.tasks;

import mapping.MatchAdapter;

import java.util.concurrent.Executor;

public final class FailureListenerWrapper implements TaskListener {
  public final Executor executor;
  public final Object lock = new Object();
  public final OnFailureListener listener;

  public FailureListenerWrapper(Executor executor, OnFailureListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task2 task) {
    // A successful task is skipped here and left to the success wrappers.
    if (!task.isSuccessful()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }
      executor.execute(new MatchAdapter(this, task, 3, null));
    }
  }
}

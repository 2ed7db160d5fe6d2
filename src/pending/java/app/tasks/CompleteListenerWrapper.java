/*
 * Adapts an OnCompleteListener2 to a task's listener queue. On completion it schedules a
 * DataPayloadAdapter, built from itself and the task, on its executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import mapping.DataPayloadAdapter;

public final class CompleteListenerWrapper implements TaskListener {
  public final Executor executor;
  public final Object lock = new Object();
  public final OnCompleteListener2 listener;

  public CompleteListenerWrapper(Executor executor, OnCompleteListener2 listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task2 task) {
    synchronized (lock) {
      // listener is final, so this check only skips wrappers created with a null listener.
      if (listener == null) {
        return;
      }
    }
    executor.execute(new DataPayloadAdapter(this, task));
  }
}

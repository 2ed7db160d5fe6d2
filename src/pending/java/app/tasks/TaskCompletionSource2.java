/*
 * Producer side of a Task2. It completes the owned task with a result or an exception at most
 * once, writing the task's fields under task.lock and flushing its notifier afterward.
 */
package app.tasks;

public final class TaskCompletionSource2 {

  public final Task2 task = new Task2<>();

  public final boolean trySetException(Exception e) {
    Task2 task = this.task;
    synchronized (task.lock) {
      if (task.isComplete) {
        // Returns false instead of throwing when the task has already finished, so among racing
        // producers only the first outcome is kept.
        return false;
      }
      task.isComplete = true;
      task.exception = e;
    }
    task.notifier.flush(task);
    return true;
  }

  public final boolean trySetResult(Object result) {
    Task2 task = this.task;
    synchronized (task.lock) {
      if (task.isComplete) {
        return false;
      }
      task.isComplete = true;
      task.result = result;
    }
    task.notifier.flush(task);
    return true;
  }
}

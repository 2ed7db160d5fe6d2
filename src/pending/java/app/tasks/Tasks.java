/*
 * Blocking helper. await returns at once for a finished task. Otherwise it registers one
 * AwaitListener through success and failure wrappers on the DIRECT executor, then waits on the
 * listener's latch before reading the outcome.
 */
package app.tasks;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks {

  public static <ResultT> ResultT await(Task2<ResultT> task)
      throws ExecutionException, InterruptedException {
    Objects.requireNonNull(task, "Task must not be null");
    boolean isComplete;
    synchronized (task.lock) {
      isComplete = task.isComplete;
    }
    if (isComplete) {
      return (ResultT) getResultOrThrow(task);
    }
    AwaitListener listener = new AwaitListener();
    Executor executor = TaskExecutors.DIRECT;
    task.notifier.add(new SuccessListenerWrapper(executor, listener));
    // Re-checking after each add delivers to the new wrapper if the task finished between the
    // first check and the registration.
    task.notifyIfComplete();
    task.notifier.add(new FailureListenerWrapper(executor, listener));
    task.notifyIfComplete();

    // Blocks the calling thread until either wrapper fires; an interrupt throws
    // InterruptedException.
    listener.latch.await();

    return (ResultT) getResultOrThrow(task);
  }

  public static Object getResultOrThrow(Task2<?> task)
      throws ExecutionException {
    if (!task.isSuccessful()) {
      // On an incomplete task isSuccessful is false, so this throws with the null exception as its
      // cause.
      throw new ExecutionException(task.getException());
    }
    return task.getResult();
  }
}

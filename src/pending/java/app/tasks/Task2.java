/*
 * One-shot result holder. lock guards isComplete, result and exception, which become complete
 * exactly once through setResultInternal, setExceptionInternal or TaskCompletionSource2. Listener
 * wrappers are queued on notifier. Each completion or notifyIfComplete passes the task to
 * notifier.flush after the lock is released. Readers such as getResult and isSuccessful take the
 * same lock.
 */
package app.tasks;

import java.util.concurrent.Executor;

import queue.ListenerQueue;

public final class Task2<ResultT> {
    public final Object lock = new Object();
    public final ListenerQueue notifier = new ListenerQueue(1);
    public boolean isComplete;
    public Object result;
    public Exception exception;

    public final Task2<ResultT> addOnCompleteListener(
            OnCompleteListener2<ResultT> onCompleteListener) {
        Executor executor = TaskExecutors.MAIN_THREAD;
        notifier.add(new CompleteListenerWrapper(executor, onCompleteListener));
        // Flushes at once if the task has already finished, so a listener added late is still
        // delivered.
        notifyIfComplete();
        return this;
    }

    public final void setExceptionInternal(Exception e) {
        synchronized (lock) {
            if (isComplete) {
                // A second completion attempt throws; TaskCompletionSource2 offers versions that
                // return false instead.
                throw new IllegalStateException("Task is already complete");
            }
            isComplete = true;
            exception = e;
        }
        // Flushing after leaving the lock means queued listener code does not run while the lock
        // is held.
        notifier.flush(this);
    }

    public final void setResultInternal(Object result) {
        synchronized (lock) {
            if (isComplete) {
                throw new IllegalStateException("Task is already complete");
            }
            isComplete = true;
            this.result = result;
        }
        notifier.flush(this);
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            // An incomplete task is not successful, and neither is a complete one with a non-null
            // exception.
            return isComplete && exception == null;
        }
    }

    public final ResultT getResult() {
        synchronized (lock) {
            if (!isComplete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // A failed task surfaces its exception wrapped in an unchecked
                // TaskRuntimeException.
                throw new TaskRuntimeException(exception);
            }
            return (ResultT) result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final void notifyIfComplete() {
        synchronized (lock) {
            if (!isComplete) {
                return;
            }
        }
        notifier.flush(this);
    }

}

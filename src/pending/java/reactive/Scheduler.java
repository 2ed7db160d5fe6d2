/*
 * Abstract scheduler that runs Runnables through Workers made by createWorker. scheduleDirect
 * makes a fresh worker for each task, wraps the task so that worker is disposed once the task has
 * run, and returns the wrapper as the task's Disposable.
 */
package reactive;

import disposables.Disposable;
import schedulers.ExecutorWorker;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    static {
        // The drift tolerance (in minutes) is read and converted, but the result is not kept.
        long tolerance = Long.getLong("rx2.scheduler.drift-tolerance", 15);
        TimeUnit.MINUTES.toNanos(tolerance);
    }

    public Disposable scheduleDirect(Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        final Worker w = createWorker();

        Objects.requireNonNull(run, "run is null");

        ScheduledRunnable task = new ScheduledRunnable(run, w);
        w.scheduleAfter(task, delay, unit);

        return task;
    }

    public abstract Worker createWorker();

    public static final class ScheduledRunnable implements Disposable, Runnable {

        public final Runnable runnable;
        public final Worker worker;
        /**
         * Set only while run executes, which lets dispose tell whether it is being called from
         * inside the task.
         */
        public Thread runner;

        public ScheduledRunnable(Runnable run, Worker worker) {
            this.runnable = run;
            this.worker = worker;
        }

        @Override
        public void dispose() {
            // From inside the running task on an ExecutorWorker, the executor is shut down
            // directly, with the disposed flag making sure this happens once; otherwise the
            // worker's own dispose is used.
            if (runner == Thread.currentThread() && worker instanceof ExecutorWorker) {
                ExecutorWorker executorWorker = (ExecutorWorker) worker;
                if (!executorWorker.disposed) {
                    executorWorker.disposed = true;
                    executorWorker.executor.shutdown();
                }
            } else {
                worker.dispose();
            }
        }

        @Override
        public void run() {
            runner = Thread.currentThread();
            try {
                runnable.run();
            } finally {
                // Inside finally, so the worker is disposed even when the task throws; runner is
                // cleared afterwards.
                dispose();
                runner = null;
            }
        }
    }

    public abstract static class Worker implements Disposable  {

        public Disposable schedule(Runnable run) {
            return scheduleAfter(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable scheduleAfter(Runnable run, long delay, TimeUnit unit);

        public long now(TimeUnit unit) {
            // Converts wall-clock milliseconds to the requested unit; SECONDS truncates, e.g. 1500
            // ms gives 1.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}

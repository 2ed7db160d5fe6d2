/*
 * Shared executor instances: MAIN_THREAD posts to the main looper and DIRECT runs inline on the
 * caller.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = new MainThreadExecutor();
    public static final Executor DIRECT = new DirectExecutor();
}

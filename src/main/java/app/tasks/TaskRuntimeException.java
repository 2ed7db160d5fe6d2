/*
 * Wraps a failure cause; Task2.getResult throws it for failed tasks.
 */
package app.tasks;

public class TaskRuntimeException extends TaskException {

    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}

/*
 * Unchecked base exception for task failures, built from either a message or a cause.
 */
package app.tasks;

public abstract class TaskException extends RuntimeException {

  public TaskException(String message) {
    super(message);
  }

  public TaskException(Throwable cause) {
    super(cause);
  }
}

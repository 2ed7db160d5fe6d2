/*
 * Entry type for a task's listener queue, called with the finished task.
 */
package app.tasks;

public interface TaskListener {
  void onComplete(Task2 task);
}

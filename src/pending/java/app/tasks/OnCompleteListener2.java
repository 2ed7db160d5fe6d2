/*
 * Callback that receives the finished task once it completes.
 */
package app.tasks;

public interface OnCompleteListener2<ResultT> {

  void onComplete(Task2<ResultT> task);
}

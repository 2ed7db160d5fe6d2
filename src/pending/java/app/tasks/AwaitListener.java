/*
 * Releases its one-count latch on the first success or failure callback, which lets a blocked
 * waiter continue. Later callbacks leave the count at zero.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

public final class AwaitListener implements OnSuccessListener, OnFailureListener {
  public final CountDownLatch latch = new CountDownLatch(1);

  @Override
  public final void onFailure(Exception e) {
    latch.countDown();
  }

  @Override
  public final void onSuccess(Object result) {
    latch.countDown();
  }
}

package app.raltedex;

import com.calvavo.raltedex.RalteDexFragment;

/**
 * A single callback that receives the chat fragment.
 */
public interface RalteDexCallback {
  void onRalteDexEvent(RalteDexFragment chatFragment);
}

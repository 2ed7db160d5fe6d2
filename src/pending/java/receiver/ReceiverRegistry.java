/*
 * Base class that shares one broadcast receiver among listeners. updateRegistration registers it
 * with the application context while the registered flag is set or the listener set is non-empty,
 * and unregisters it once neither holds. Subclasses supply onReceive.
 */
package receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.e0_2;

import java.util.HashSet;
import java.util.Set;

public abstract class ReceiverRegistry {

  public final Context context;
  public final IntentFilter filter;

  public final Set listeners = new HashSet<>();
  /**
   * Non-null exactly while updateRegistration has a receiver registered with context.
   */
  public SessionManager receiver = null;
  public volatile boolean registered = false;
  public final e0_2 lifecycleOwner;

  public ReceiverRegistry(final e0_2 lifecycleOwner,
                          final IntentFilter filter,
                          final Context context) {
    this.lifecycleOwner = lifecycleOwner;
    this.filter = filter;
    Context appContext = context.getApplicationContext();
    // Falls back to the given context when getApplicationContext returns null.
    this.context = appContext != null ? appContext : context;
  }

  // Keeps the receiver registered while it is requested or has listeners, and unregisters it otherwise.
  public final void updateRegistration() {
    if (registered || !listeners.isEmpty()) { // need to be registered
      if (receiver == null) { // but not yet registered
        receiver = new SessionManager(this);
        context.registerReceiver(receiver, filter);
      }
    }

    // The exact opposite of the first condition, so at most one block acts per call.
    if (!registered && listeners.isEmpty()) {
      if (receiver != null) {
        context.unregisterReceiver(receiver);
        receiver = null;
      }
    }
  }

  public abstract void onReceive(Context context, Intent intent);
}

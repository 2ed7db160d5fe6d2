/*
 * Runnable that does one of four jobs chosen by type, using target and payload as each job needs.
 * Type 0 comes from SuccessListenerWrapper, with the wrapper as target and the task as payload.
 * Types 1 and 2 parse a JSON string payload. The second constructor sets type 3, with a
 * continuation target and a provider payload.
 */
package app.tasks;

import android.util.Log;

import com.razorpay.e1_2;
import com.razorpay.k1_2;
import com.razorpay.l1_2;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

import ui.CancellableContinuation;
import ui.UserProvider;

import base.Unit;

public final class TaskRunnable implements Runnable {
  public final int type;
  public Object target;
  public Object payload;

  /**
   * The first argument becomes target and the second becomes payload; SuccessListenerWrapper
   * passes itself and the task.
   */
  public TaskRunnable(Object target, Object listenerWrapper, int type) {
    this.type = type;
    this.target = target;
    this.payload = listenerWrapper;
  }

  @Override
  public void run() {
    switch (type) {
      case 0:
        // Delivers a successful task result to its success listener.
        synchronized (((SuccessListenerWrapper) target).lock) {
          OnSuccessListener successListener = ((SuccessListenerWrapper) target).listener;
          if (successListener != null) {
            // The listener runs while the wrapper's lock is held, and getResult rethrows a stored
            // failure as TaskRuntimeException.
            successListener.onSuccess(((Task2) payload).getResult());
          }
          return;
        }
      case 1:
        // Hands a JSON payload to the checkout handler.
        try {
          JSONObject json = new JSONObject((String) payload);
          ((l1_2) target).N(json);
        } catch (Exception e) {
          // Any exception, including one from a malformed payload, is passed with its message to
          // these two calls instead of propagating.
          com.razorpay.e_2.j("S0", e.getMessage());
          ((l1_2) target).D(0, e.getMessage());
        }
        return;
      case 2:
        // Parses a received OTP message and reports the event.
        try {
          JSONObject json = new JSONObject((String) payload);
          // getString throws when a key is missing, so otp, sender and bank must all be present;
          // otherwise the catch below logs the error.
          String otp = json.getString("otp");
          json.getString("sender");
          String bank = json.getString("bank");
          // Drops the first character when it is not a digit; for example, "#4821" becomes "4821".
          if (!Pattern.compile("^\\d").matcher(otp).find()) {
            otp = otp.substring(1);
          }
          if (!Pattern.compile("\\d$").matcher(otp).find()) {
            otp.substring(0, otp.length() - 1);
          }
          HashMap<String, Object> map = new HashMap<>();
          map.put("sender", bank);
          // The boolean stored in the map follows whether bank contains the literal checked above.
          if (bank.contains("RZRPAY")) {
            ((e1_2) target).l = true;
            map.put("razorpay_otp", Boolean.TRUE);
          } else {
            map.put("razorpay_otp", Boolean.FALSE);
            ((e1_2) target).u = true;
            Boolean received = Boolean.TRUE;
            k1_2.r.put("payment_otp_received", received);
          }
          com.razorpay.b_2 event = com.razorpay.b_2.OTP_RECEIVED;
          JSONObject eventData = com.razorpay.e_2.d(map);
          k1_2.a(event.g, eventData);
        } catch (Exception e) {
          Log.e("com.razorpay.checkout", "Error in parsing json", e);
        }
        return;
      // Any type other than 0, 1 or 2 lands here and resumes the target continuation with the
      // payload and Unit.INSTANCE; the second constructor sets type 3 for this.
      default:
        ((CancellableContinuation) target).resumeUndispatched((UserProvider) payload, Unit.INSTANCE);
        return;
    }
  }

  /**
   * Builds a type-3 runnable. Its arguments are payload then target, the reverse order of the
   * first constructor.
   */
  public TaskRunnable(UserProvider payload, CancellableContinuation target) {
    this.type = 3;
    this.payload = payload;
    this.target = target;
  }
}

// Stand-in for Razorpay's Checkout (com.razorpay, billing service unreachable here): answers every payment unpaid unless a test's own call arms a paid answer.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens a payment for an order and reports its result to the opening Activity, which implements
 * PaymentResultWithDataListener or PaymentResultListener. There is no payment service here: every
 * payment is reported as cancelled (unpaid), except the one that a test arms with
 * {@link #answerPaidForTest}.
 */
public class Checkout {

    /** Error code given to onPaymentError when the payment did not go through. */
    public static final int PAYMENT_CANCELED = 0;

    private static final String TAG = "Checkout";

    // Armed only by answerPaidForTest, and used up by the next open().
    @Nullable
    private static PaymentData paidAnswerForTest;

    @Nullable
    private String keyId;

    public Checkout() {
    }

    public void setKeyID(@Nullable String keyId) {
        this.keyId = keyId;
    }

    /** Nothing to warm up: there is no checkout page to load. */
    public static void preload(@NonNull Context context) {
    }

    /**
     * Makes the next open() report a successful payment with these ids. Only tests call this; the
     * answer applies to one open() and is then gone.
     */
    @VisibleForTesting
    public static synchronized void answerPaidForTest(@NonNull String paymentId, @NonNull String signature) {
        paidAnswerForTest = new PaymentData(paymentId, null, signature);
    }

    private static synchronized PaymentData takePaidAnswer() {
        PaymentData answer = paidAnswerForTest;
        paidAnswerForTest = null;
        return answer;
    }

    /** Starts the payment described by options; the result reaches the activity later, on the main thread. */
    public void open(@Nullable Activity activity, @NonNull JSONObject options) {
        String orderId = options.optString("order_id", null);
        PaymentData armed = takePaidAnswer();
        boolean paid = armed != null && keyId != null && !keyId.isEmpty();
        PaymentData data = new PaymentData(paid ? armed.getPaymentId() : null, orderId, paid ? armed.getSignature() : null);
        String description = paid ? null : cancelledDescription(orderId);
        new Handler(Looper.getMainLooper()).post(() -> deliver(activity, paid, data, description));
    }

    private static void deliver(@Nullable Activity activity, boolean paid, PaymentData data, String description) {
        if (activity instanceof PaymentResultWithDataListener) {
            PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
            if (paid) {
                listener.onPaymentSuccess(data.getPaymentId(), data);
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, description, data);
            }
        } else if (activity instanceof PaymentResultListener) {
            PaymentResultListener listener = (PaymentResultListener) activity;
            if (paid) {
                listener.onPaymentSuccess(data.getPaymentId());
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, description);
            }
        } else {
            Log.w(TAG, "No payment result listener on " + activity + "; the payment stays unpaid");
        }
    }

    /** Error body in the service's shape: {error: {code, description, reason, metadata: {order_id}}}. */
    private static String cancelledDescription(@Nullable String orderId) {
        try {
            JSONObject metadata = new JSONObject();
            if (orderId != null) {
                metadata.put("order_id", orderId);
            }
            JSONObject error = new JSONObject();
            error.put("code", "BAD_REQUEST_ERROR");
            error.put("description", "Payment processing cancelled");
            error.put("reason", "payment_cancelled");
            error.put("metadata", metadata);
            return new JSONObject().put("error", error).toString();
        } catch (JSONException e) {
            return "Payment processing cancelled";
        }
    }
}

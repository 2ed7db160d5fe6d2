// Stand-in for Razorpay's PaymentResultListener (com.razorpay, billing service unreachable here).
package com.razorpay;

/** Implemented by the Activity that opens a Checkout, to hear how the payment ended. */
public interface PaymentResultListener {

    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String description);
}

// Stand-in for Razorpay's PaymentResultWithDataListener (com.razorpay, billing service unreachable here).
package com.razorpay;

/** Like PaymentResultListener, with the order and payment ids of the attempt. */
public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String paymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}

// Stand-in for Razorpay's PaymentData (com.razorpay, billing service unreachable here).
package com.razorpay;

import androidx.annotation.Nullable;

/** Ids of one payment attempt; payment id and signature are null when it was not paid. */
public class PaymentData {

    @Nullable
    private final String paymentId;
    @Nullable
    private final String orderId;
    @Nullable
    private final String signature;

    PaymentData(@Nullable String paymentId, @Nullable String orderId, @Nullable String signature) {
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    @Nullable
    public String getPaymentId() {
        return paymentId;
    }

    @Nullable
    public String getOrderId() {
        return orderId;
    }

    @Nullable
    public String getSignature() {
        return signature;
    }
}

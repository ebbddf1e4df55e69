// Stand-in for the Razorpay Checkout's PaymentData (shrunk name com.razorpay.a1_2; billing service, not rebuilt).
package com.razorpay;

public final class a1_2 {
  public final String e; // the order id

  public a1_2(String orderId) {
    this.e = orderId;
  }
}

// Stand-in for the Razorpay Checkout's external wallet listener (shrunk name com.razorpay.a0_2; billing service, not rebuilt).
package com.razorpay;

public interface a0_2 {
  void e(String wallet, a1_2 paymentData);
}

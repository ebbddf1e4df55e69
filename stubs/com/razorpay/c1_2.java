// Stand-in for the Razorpay Checkout's payment result listener (shrunk name com.razorpay.c1_2; billing service, not rebuilt).
package com.razorpay;

public interface c1_2 {
  void k(String paymentId, a1_2 paymentData);

  void f(String reason, a1_2 paymentData);
}

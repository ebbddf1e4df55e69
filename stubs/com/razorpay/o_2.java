// Stand-in for the Razorpay Checkout (shrunk name com.razorpay.o_2), a billing service that is not rebuilt.
// It takes no payment: every checkout answers unpaid, unless a test's own call has set the next answer.
package com.razorpay;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public final class o_2 {
  // the preloaded checkout page and its timings
  public static WebView h;
  public static long i;
  public static long j;
  public static boolean k;

  private static String nextPaymentId;
  private static String nextWallet;

  public String d; // the merchant key

  /** For tests only: the next checkout answers paid with this payment id. */
  public static void answerNextPaid(String paymentId) {
    nextPaymentId = paymentId;
  }

  /** For tests only: the next checkout answers that this external wallet was chosen. */
  public static void answerNextWallet(String wallet) {
    nextWallet = wallet;
  }

  /** Opens the checkout; the answer reaches the activity on the main thread. */
  public void b(Activity activity, JSONObject options) {
    final String paymentId = nextPaymentId;
    final String wallet = nextWallet;
    nextPaymentId = null;
    nextWallet = null;
    // Of the options only order_id is read; Razorpay's Checkout also uses others, such as the
    // amount.
    final a1_2 data = new a1_2(options.optString("order_id", null));
    activity.runOnUiThread(() -> {
      if (paymentId != null) {
        ((c1_2) activity).k(paymentId, data);
      } else if (wallet != null) {
        ((a0_2) activity).e(wallet, data);
      } else {
        ((c1_2) activity).f("Payment not completed: checkout is not available", data);
      }
    });
  }
}

/*
 * Checks how startpayment reports each checkout outcome to the page, by loading
 * window.callbackandroid with an id, a status and the order id. With nothing arranged, the status
 * is 'error'. Each answerNext call arranges the result of the next startpayment only.
 */
package com.jalrotix.nrmstudioAPP;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.razorpay.o_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
  @Test
  public void checkoutAnswersUnpaidUnlessTheTestSetsIt() {
    MainActivity activity = AppTest.start();
    MainActivity.JsBridge app = AppTest.app(activity);
    app.startpayment("key", "order_1", "Ann", "App Charges");
    String page = shadowOf(activity.webView).getLastLoadedUrl();
    // Only the start and the tail are checked, which leaves the first argument of the error report
    // open.
    assertTrue(page, page.startsWith("javascript:window.callbackandroid(\"") && page.endsWith("\",'error',\"order_1\")"));
    o_2.answerNextPaid("pay_1");
    app.startpayment("key", "order_2", "Ann", "App Charges");
    assertEquals("javascript:window.callbackandroid(\"pay_1\",'success',\"order_2\")", shadowOf(activity.webView).getLastLoadedUrl());
    o_2.answerNextWallet("paytm");
    app.startpayment("key", "order_3", "Ann", "App Charges");
    assertEquals("javascript:window.callbackandroid(\"paytm\",'ExternalWalletSelected',\"order_3\")",
        shadowOf(activity.webView).getLastLoadedUrl());
    // Nothing is arranged for this fourth call, so it falls back to 'error'. That shows an
    // arranged answer is used only once.
    app.startpayment("key", "order_4", "Ann", "App Charges");
    assertTrue(shadowOf(activity.webView).getLastLoadedUrl().endsWith(",'error',\"order_4\")"));
  }
}

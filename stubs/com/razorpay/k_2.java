// Stand-in for the Razorpay Checkout's WebView setup (shrunk name com.razorpay.k_2; billing service, not rebuilt).
package com.razorpay;

import android.content.Context;
import android.webkit.WebView;

public final class k_2 {
  public static void v(Context context, WebView webView) {
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
  }
}

// Stand-in for the Razorpay Checkout's WebViewClient (shrunk name com.razorpay.n_2; billing service, not rebuilt).
package com.razorpay;

import android.webkit.WebViewClient;

public final class n_2 extends WebViewClient {
}

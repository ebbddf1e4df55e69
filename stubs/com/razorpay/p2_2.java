// Stand-in for the Razorpay Checkout's WebChromeClient (shrunk name com.razorpay.p2_2; billing service, not rebuilt).
package com.razorpay;

import android.webkit.WebChromeClient;

public final class p2_2 extends WebChromeClient {
}

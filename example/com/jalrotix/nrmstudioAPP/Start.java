/*
 * Builds MainActivity with Robolectric's setup(), which runs create through resume, then reads the
 * screen state back through the activity's views and the shadows Robolectric keeps for the WebView
 * and the activity.
 */
package com.jalrotix.nrmstudioAPP;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The README's start: opens the real MainActivity under Robolectric and prints what the screen shows.
// Not part of the test run (its name matches no test pattern): mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    System.out.println("offline text shown: " + (activity.offlineText.getVisibility() == View.VISIBLE));
    // webView is null after an offline start, as AppTest expects, so the page and progress-bar
    // lines are skipped then.
    if (activity.webView != null) {
      System.out.println("page loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
      System.out.println("progress bar shown: " + (activity.progressBar.getVisibility() == View.VISIBLE));
    }
    // getLastRequestedPermission gives null when nothing was asked, and reading
    // requestedPermissions would then end the run with a NullPointerException.
    System.out.println("permission asked for: " + shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
  }
}

/*
 * Tests Google sign-in through the bridge. signIn either starts the sign-in activity under code
 * 1000 and returns "not", or returns the account already held. The result handler stores the
 * account and calls window.callbackandroid(). getlogininfo joins name, email, id and photo URL
 * with ",*". signOut clears the account.
 */
package com.jalrotix.nrmstudioAPP;

import static com.jalrotix.nrmstudioAPP.AppTest.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
  final GoogleSignInAccount ann = new GoogleSignInAccount("id1", "ann@example.org", "Ann", "https://example.org/ann.png");

  MainActivity start() {
    // Granting CAMERA first keeps the startup camera request from being the next activity started
    // for result, which the tests read as the sign-in intent.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    return AppTest.start();
  }

  @Test
  public void signInResultSetsAccountAndCallsPage() {
    MainActivity activity = start();
    assertEquals("not", app(activity).signIn());
    ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(1000, asked.requestCode);
    // The account travels as a Parcelable extra under "googleSignInAccount", so it depends on the
    // account's parcel round trip keeping all four fields.
    shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", ann));
    assertEquals("javascript:window.callbackandroid()", shadowOf(activity.webView).getLastLoadedUrl());
    // The fields come out as display name, email, id and photo URL, in that order.
    assertEquals("Ann,*ann@example.org,*id1,*https://example.org/ann.png", app(activity).getlogininfo());
  }

  @Test
  public void signInResultWithoutDataToasts() {
    MainActivity activity = start();
    app(activity).signIn();
    // A cancelled result with no data should toast and leave no account.
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    assertEquals("not", app(activity).getlogininfo());
  }

  @Test
  public void storedAccountIsReadAtStartAndSignOutClearsIt() {
    // The account is set before startup, and the activity is expected to pick it up as it starts.
    i1.n_2.a(RuntimeEnvironment.getApplication()).b = ann;
    MainActivity activity = start();
    assertEquals("Ann,*ann@example.org,*id1,*https://example.org/ann.png", app(activity).getlogininfo());
    // Once signed in, signIn returns the same joined string instead of "not".
    assertEquals(ann.h + ",*" + ann.g + ",*" + ann.e + ",*" + ann.i, app(activity).signIn());
    app(activity).signOut();
    assertNull(i1.n_2.a(activity).b);
    assertEquals("not", app(activity).getlogininfo());
    // Idling the main looper runs the pending sign-out work, so the outcome has been logged under
    // the tag SignIn before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("signed out", ShadowLog.getLogsForTag("SignIn").get(0).msg);
  }
}

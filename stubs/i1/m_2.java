// Stand-in for Play services' sign-in intents (shrunk name i1.m_2; sign-in service, not rebuilt).
package i1;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class m_2 {
  public static final m_2 a = new m_2();

  public void a(String message) {
    Log.d("SignIn", message);
  }

  public static Intent a(Context context, GoogleSignInOptions options) {
    // options is ignored; Play services puts the options in the intent's extras.
    return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
  }
}

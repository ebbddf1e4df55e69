// Stand-in for Play services' sign-in store (shrunk name i1.n_2; sign-in service, not rebuilt): one per application.
package i1;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class n_2 {
  private static n_2 instance;

  private final Context context;
  /**
   * Held only in memory, unlike Play services' store, which keeps the sign-in in shared
   * preferences.
   */
  public GoogleSignInAccount b;

  private n_2(Context context) {
    this.context = context;
  }

  public static synchronized n_2 a(Context context) {
    Context application = context.getApplicationContext();
    if (instance == null || instance.context != application) {
      instance = new n_2(application);
    }
    return instance;
  }
}

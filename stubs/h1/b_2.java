// Stand-in for Play services' GoogleSignInResult (shrunk name h1.b_2; sign-in service, not rebuilt).
package h1;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class b_2 {
  public final GoogleSignInAccount e;
  public final Status d;

  public b_2(GoogleSignInAccount account, Status status) {
    this.e = account;
    this.d = status;
  }
}

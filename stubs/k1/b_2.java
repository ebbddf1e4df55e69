// Stand-in for Play services' ApiException (shrunk name k1.b_2): a checked exception carrying a Status.
package k1;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
  public final Status a;

  public b_2(Status status) {
    super("status " + status.e);
    this.a = status;
  }
}

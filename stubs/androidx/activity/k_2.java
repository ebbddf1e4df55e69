// Stand-in for shrunk AndroidX/Play-services code (androidx.activity.k_2): the sign-out completion
// listener, which logs the outcome, and the maker of the ApiException for a failed status.
package androidx.activity;

import android.util.Log;

import com.google.android.gms.common.api.Status;

import d2.j_2;

import java.util.function.Consumer;

public final class k_2 implements Consumer<j_2<Void>> {
  @Override
  public void accept(j_2<Void> task) {
    Log.d("SignIn", task.e == null ? "signed out" : "sign-out failed: " + task.e);
  }

  public static k1.b_2 j(Status status) {
    return new k1.b_2(status);
  }
}

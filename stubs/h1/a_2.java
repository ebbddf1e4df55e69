// Stand-in for Play services' GoogleSignInClient (shrunk name h1.a_2; sign-in service, not rebuilt).
package h1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import d2.j_2;

public final class a_2 {
  public final Context a;
  public final GoogleSignInOptions d;

  public a_2(Activity activity, GoogleSignInOptions options) {
    this.a = activity;
    this.d = options;
  }

  /** The sign-in implementation, 1-based: 4 is Play services' own sign-in, the one this stand-in has. */
  public int d() {
    // Fixed at 4 here; Play services' client chooses it from what the device has installed.
    return 4;
  }

  /** Signs out: clears the stored sign-in and returns the completed task. */
  public j_2<Void> c() {
    i1.n_2 store = i1.n_2.a(a);
    synchronized (store) {
      store.b = null;
    }
    j_2<Void> task = new j_2<>();
    synchronized (task.a) {
      task.c();
      task.c = true;
    }
    task.b.a(task);
    return task;
  }
}

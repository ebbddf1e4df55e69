// Stand-in for AndroidX's ContextCompat (shrunk name x.a_2): the permission check.
package x;

import android.content.Context;
import android.os.Process;

public final class a_2 {
  public static int a(Context context, String permission) {
    // No null permission is rejected, unlike AndroidX.
    return context.checkPermission(permission, Process.myPid(), Process.myUid());
  }
}

// Stand-in for AndroidX's ActivityCompat (shrunk name w.b_2): asks the user for permissions.
package w;

import android.app.Activity;

public final class b_2 {
  public static void d(Activity activity, String[] permissions, int requestCode) {
    activity.requestPermissions(permissions, requestCode);
  }
}

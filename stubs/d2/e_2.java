// Stand-in for Play services' TaskExecutors (shrunk name d2.e_2): field a runs on the main thread.
package d2;

import android.os.Handler;
import android.os.Looper;

public final class e_2 {
  public static final i_2 a = command -> new Handler(Looper.getMainLooper()).post(command);
}

// Stand-in for Play services' task listener queue (shrunk name d2.h_2).
package d2;

import java.util.ArrayDeque;

public final class h_2<T> {
  public final Object a = new Object();
  public ArrayDeque<f_2<T>> b;

  /** Runs each queued entry once for the completed task. */
  public void a(j_2<T> task) {
    while (true) {
      f_2<T> entry;
      synchronized (a) {
        entry = b == null ? null : b.poll();
      }
      if (entry == null) {
        return;
      }
      entry.a(task);
    }
  }
}

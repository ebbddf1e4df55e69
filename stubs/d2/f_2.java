// Stand-in for Play services' queued completion listener (shrunk name d2.f_2): a listener and the executor it runs on.
package d2;

import java.util.function.Consumer;

public final class f_2<T> {
  private final i_2 executor;
  private final Consumer<j_2<T>> listener;

  public f_2(i_2 executor, Consumer<j_2<T>> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  void a(j_2<T> task) {
    executor.execute(() -> listener.accept(task));
  }
}

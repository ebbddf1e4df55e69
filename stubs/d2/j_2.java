// Stand-in for Play services' Task (shrunk name d2.j_2): a result or an exception, with a queue of listeners.
package d2;

public final class j_2<T> {
  public final Object a = new Object();
  public final h_2<T> b = new h_2<>();
  public boolean c;
  public T d;
  public Exception e;

  /** Fails when the task is already complete. */
  public void c() {
    m1.n_2.g("Task is already complete", !c);
  }

  /** The result; the stored exception is thrown when it is an X. */
  public <X extends Throwable> T a(Class<X> exceptionType) throws X {
    synchronized (a) {
      m1.n_2.g("Task is not yet complete", c);
      // Cancellation is not checked, unlike Play services' Task, which throws
      // CancellationException for a cancelled task.
      if (exceptionType.isInstance(e)) {
        throw exceptionType.cast(e);
      }
      if (e != null) {
        throw new c_2(e);
      }
      return d;
    }
  }
}

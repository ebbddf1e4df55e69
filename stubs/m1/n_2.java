// Stand-in for Play services' Preconditions (shrunk name m1.n_2).
package m1;

public final class n_2 {
  public static <T> T e(T reference) {
    if (reference == null) {
      throw new NullPointerException("null reference");
    }
    return reference;
  }

  public static void g(String message, boolean state) {
    if (!state) {
      throw new IllegalStateException(message);
    }
  }
}

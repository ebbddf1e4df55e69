// Stand-in for Play services' RuntimeExecutionException (shrunk name d2.c_2).
package d2;

public final class c_2 extends RuntimeException {
  public c_2(Exception cause) {
    super(cause);
  }
}

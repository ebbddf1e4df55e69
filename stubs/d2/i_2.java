// Stand-in for Play services' task executor type (shrunk name d2.i_2).
package d2;

import java.util.concurrent.Executor;

public interface i_2 extends Executor {
}

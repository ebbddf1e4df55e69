// Stand-in for AndroidX's AppCompatActivity (shrunk name d.g_2): MainActivity's base class, a plain Activity here.
package d;

import android.app.Activity;

public class g_2 extends Activity {
}

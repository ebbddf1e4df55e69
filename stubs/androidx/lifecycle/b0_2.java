// Stand-in for shrunk library code (androidx.lifecycle.b0_2): the conversion's log callback, logs each ffmpeg line.
package androidx.lifecycle;

import android.util.Log;

import com.arthenica.ffmpegkit.LogCallback;

public final class b0_2 implements LogCallback {
  @Override
  public void apply(String line) {
    Log.d("ffmpeg", line);
  }
}

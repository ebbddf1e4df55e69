/*
 * Writes the final state of one conversion into MainActivity.conversionProgress. While the run
 * lasts, FfmpegStatisticsCallback fills the same field with millisecond counts.
 */
package handlers;

import c1.b_2;

import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.jalrotix.nrmstudioAPP.MainActivity;

// getprogress reports the output path once the conversion succeeds, "error" when it fails or is cancelled
public final class FfmpegCompleteCallback implements FFmpegSessionCompleteCallback {
  private final MainActivity activity;
  private final String outputPath;

  public FfmpegCompleteCallback(MainActivity activity, String outputPath) {
    this.activity = activity;
    this.outputPath = outputPath;
  }

  @Override
  public void apply(b_2 session) {
    // Any nonzero code becomes "error". This includes the -1 that the session keeps when ffmpeg
    // never ran, and the exit status of a destroyed, cancelled run.
    activity.conversionProgress = session.returnCode == 0 ? outputPath : "error";
  }
}

/*
 * Overwrites MainActivity.conversionProgress with each reported time as a decimal string (1500 ms
 * becomes "1500") until FfmpegCompleteCallback replaces it with the path or "error".
 */
package handlers;

import com.arthenica.ffmpegkit.StatisticsCallback;
import com.jalrotix.nrmstudioAPP.MainActivity;

// getprogress reports the media time converted so far, in ms
public final class FfmpegStatisticsCallback implements StatisticsCallback {
  private final MainActivity activity;

  public FfmpegStatisticsCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void apply(long timeMs) {
    activity.conversionProgress = String.valueOf(timeMs);
  }
}

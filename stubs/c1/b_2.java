// Stand-in for FFmpegKit's FFmpegSession (shrunk name c1.b_2): one conversion's arguments, callbacks and outcome.
package c1;

import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.StatisticsCallback;

import java.util.concurrent.atomic.AtomicLong;

/**
 * FFmpegKit's session reports the outcome as a ReturnCode object, null until the run ends, not as
 * an int starting at -1.
 */
public final class b_2 {
  private static final AtomicLong lastId = new AtomicLong();

  public final long id = lastId.incrementAndGet();
  public final String[] arguments;
  public final FFmpegSessionCompleteCallback completeCallback;
  public final LogCallback logCallback;
  public final StatisticsCallback statisticsCallback;
  public final boolean logToCallback;
  /** ffmpeg's exit code once it has ended; -1 when it could not run. */
  public volatile int returnCode = -1;

  public b_2(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback,
      StatisticsCallback statisticsCallback, boolean logToCallback) {
    this.arguments = arguments;
    this.completeCallback = completeCallback;
    this.logCallback = logCallback;
    this.statisticsCallback = statisticsCallback;
    this.logToCallback = logToCallback;
  }
}

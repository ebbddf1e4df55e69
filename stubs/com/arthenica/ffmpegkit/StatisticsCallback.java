// Stand-in for FFmpegKit's StatisticsCallback: given the media time processed so far, in ms.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
  /**
   * FFmpegKit passes a Statistics object, not a time in ms.
   */
  void apply(long timeMs);
}

// Stand-in for FFmpegKit's LogCallback: given each line that ffmpeg prints.
package com.arthenica.ffmpegkit;

public interface LogCallback {
  /**
   * FFmpegKit passes a Log object here, not a String.
   */
  void apply(String line);
}

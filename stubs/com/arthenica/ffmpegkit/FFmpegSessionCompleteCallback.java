// Stand-in for FFmpegKit's FFmpegSessionCompleteCallback: told when a conversion ends.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
  void apply(c1.b_2 session);
}

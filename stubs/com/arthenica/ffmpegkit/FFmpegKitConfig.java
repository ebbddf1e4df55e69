// Stand-in for FFmpegKit's FFmpegKitConfig: conversions run Debian's ffmpeg program instead of the native library.
package com.arthenica.ffmpegkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FFmpegKitConfig {
  /** Runs the conversions. */
  public static final ExecutorService f = Executors.newCachedThreadPool();
  /** Handed to each session: whether its output lines go to the session's log callback. */
  public static boolean i = true;
  /** The running ffmpeg processes, by session id. */
  public static final Map<Long, Process> running = new ConcurrentHashMap<>();

  /** Stops the conversion of that session id; 0 stops every running conversion. */
  public static void nativeFFmpegCancel(long sessionId) {
    running.forEach((id, process) -> {
      if (sessionId == 0 || id == sessionId) {
        process.destroy();
      }
    });
  }
}

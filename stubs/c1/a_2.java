// Stand-in for FFmpegKit's AsyncFFmpegExecuteTask (shrunk name c1.a_2): runs Debian's ffmpeg program with the
// session's arguments, hands on each line it prints and each time= report, then the outcome.
package c1;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class a_2 implements Runnable {
  private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

  private final b_2 session;

  public a_2(b_2 session) {
    this.session = session;
  }

  @Override
  public void run() {
    List<String> command = new ArrayList<>(List.of("ffmpeg", "-nostdin"));
    command.addAll(Arrays.asList(session.arguments));
    try {
      // Starts an external ffmpeg process with its error output merged into standard output,
      // unlike FFmpegKit, whose task runs ffmpeg inside the app through its bundled native
      // library.
      Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
      FFmpegKitConfig.running.put(session.id, process);
      try (Reader output = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
        // ffmpeg ends its progress reports with \r, other lines with \n
        StringBuilder line = new StringBuilder();
        for (int c = output.read(); c != -1; c = output.read()) {
          if (c == '\r' || c == '\n') {
            handle(line.toString());
            line.setLength(0);
          } else {
            line.append((char) c);
          }
        }
        handle(line.toString());
        session.returnCode = process.waitFor();
      } finally {
        FFmpegKitConfig.running.remove(session.id);
      }
    } catch (IOException e) {
      handle("ffmpeg could not run: " + e.getMessage());
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    session.completeCallback.apply(session);
  }

  private void handle(String line) {
    if (line.isEmpty()) {
      return;
    }
    if (session.logToCallback) {
      session.logCallback.apply(line);
    }
    Matcher time = TIME.matcher(line);
    if (time.find()) {
      long ms = Math.round((Long.parseLong(time.group(1)) * 3600 + Long.parseLong(time.group(2)) * 60
          + Double.parseDouble(time.group(3))) * 1000);
      session.statisticsCallback.apply(ms);
    }
  }
}

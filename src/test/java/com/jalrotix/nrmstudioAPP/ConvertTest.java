/*
 * Runs real conversions through the bridge's convertfile and polls getprogress. That value is a
 * millisecond count while ffmpeg runs and ends as the output path or "error". The ffmpeg program
 * must be on the PATH, both for tone() and for c1.a_2, which runs each conversion as a separate
 * process.
 */
package com.jalrotix.nrmstudioAPP;

import static com.jalrotix.nrmstudioAPP.AppTest.media;
import static org.junit.Assert.*;

import java.io.File;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
  MainActivity activity;
  MainActivity.JsBridge app;

  @Before
  public void start() {
    activity = AppTest.start();
    app = AppTest.app(activity);
    media().mkdirs();
  }

  // waits until getprogress matches, for up to 30 s
  String await(String pattern) throws InterruptedException {
    // 300 tries of 100 ms give the 30 s limit. On timeout the last value is returned, so the
    // failing assertion shows it.
    for (int i = 0; i < 300 && !app.getprogress().matches(pattern); i++) {
      Thread.sleep(100);
    }
    return app.getprogress();
  }

  // makes a 2 s tone in the media folder
  static String tone() throws Exception {
    String path = new File(media(), "tone.wav").getPath();
    // The exit code is ignored; if ffmpeg is not installed, start() throws an IOException.
    new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=duration=2", path).start().waitFor();
    return path;
  }

  @Test
  public void convertsAndReportsOutputPath() throws Exception {
    String tone = tone();
    // convertfile returns the output path in the media folder at once, before the conversion ends.
    String flac = app.convertfile(tone, "-i \"" + tone + "\"", "tone.flac");
    assertEquals(new File(media(), "tone.flac").getPath(), flac);
    assertEquals(flac, await(Pattern.quote(flac) + "|error"));
    assertTrue(new File(flac).length() > 1000);
  }

  @Test
  public void badNameOrBadArgumentsEndInError() throws Exception {
    // A name with .. is refused at once, and getprogress then reads "error" without anything
    // having run.
    assertEquals("error", app.convertfile("", "-f lavfi -i sine", "../out.wav"));
    assertEquals("error", app.getprogress());
    assertEquals("error", app.convertfile("", "-i " + activity.getFilesDir() + "/ggg.html", "out.wav"));
    // Resetting to "null" makes the later wait see only the fresh outcome, not the "error" left by
    // the calls above.
    activity.conversionProgress = "null";
    app.convertfile("", "-no-such-option", "bad.wav");
    assertEquals("error", await("/.*|error"));
  }

  @Test
  public void cancelledRunEndsInError() throws Exception {
    app.convertfile("", "-stream_loop -1 -re -i " + tone(), "long.wav");
    // -stream_loop -1 with -re plays the tone in an endless loop at real speed, so only
    // FFmpegKitcancel ends the run. The first all-digit value shows it has started.
    assertTrue(await("\\d+|/.*|error").matches("\\d+"));
    app.FFmpegKitcancel();
    assertEquals("error", await("/.*|error"));
  }
}

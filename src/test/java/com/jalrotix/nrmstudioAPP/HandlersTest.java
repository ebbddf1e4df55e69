/*
 * Drives the handlers the activity installs on its WebView, read back through the shadow WebView,
 * plus a ScanCompletedListener called by hand. Each test fires the callback as WebView would and
 * checks what reaches the page, DownloadManager, the activity's result handling or the started
 * intents.
 */
package com.jalrotix.nrmstudioAPP;

import static com.jalrotix.nrmstudioAPP.AppTest.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import handlers.ScanCompletedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
  @Test
  public void blobDownloadGoesThroughPageAndOthersToDownloadManager() {
    MainActivity activity = start();
    // A blob: URL should not reach DownloadManager. Instead the page is told to fetch it and pass
    // the data to getBase64FromBlobData.
    shadowOf(activity.webView).getDownloadListener().onDownloadStart("blob:https://app.example/1", "ua", null, "video/webm", 3);
    String js = shadowOf(activity.webView).getLastLoadedUrl();
    assertTrue(js.startsWith("javascript:fetch(" + JSONObject.quote("blob:https://app.example/1") + ")"));
    assertTrue(js.contains("app.getBase64FromBlobData(reader.result,"));

    shadowOf(activity.webView).getDownloadListener().onDownloadStart("https://app.example/f/clip.mp4", "ua", null, "video/mp4", 3);
    DownloadManager manager = activity.getSystemService(DownloadManager.class);
    // Only the second, https download is queued, so the count is 1. Its destination is clip.mp4
    // under ACMEMEDIA, the name guessFileName takes from the URL path.
    assertEquals(1, shadowOf(manager).getRequestCount());
    Uri target = shadowOf(shadowOf(manager).getRequest(0)).getDestination();
    assertEquals(AppTest.media() + "/clip.mp4", target.getPath());
  }

  @Test
  public void fileChooserHandsPickedFilesToPage() {
    MainActivity activity = start();
    WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
    List<Uri[]> picked = new ArrayList<>();
    Intent chooser = new Intent(Intent.ACTION_GET_CONTENT);
    // createIntent returns a known intent, so the test can later deliver a result to exactly that
    // intent.
    WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
      public int getMode() { return MODE_OPEN; }
      public String[] getAcceptTypes() { return new String[0]; }
      public boolean isCaptureEnabled() { return false; }
      public CharSequence getTitle() { return null; }
      public String getFilenameHint() { return null; }
      public Intent createIntent() { return chooser; }
    };
    // picked::add serves as the ValueCallback, recording each array the activity hands back.
    assertTrue(client.onShowFileChooser(activity.webView, picked::add, params));
    assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    // An OK result whose data is a single content uri should reach the page as a one-element
    // array.
    shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://f/1")));
    assertEquals(Uri.parse("content://f/1"), picked.get(0)[0]);

    client.onShowFileChooser(activity.webView, picked::add, params);
    // WebView expects the callback to be answered even on cancel, and null reports a cancelled
    // pick; the second recorded entry is that null.
    shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
    assertNull(picked.get(1));
  }

  @Test
  public void pageGetsCameraAndMicrophone() {
    MainActivity activity = start();
    String[] wanted = {PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE};
    List<String[]> granted = new ArrayList<>();
    // This request records whatever grant receives, so the test can see that exactly the requested
    // resources were granted.
    shadowOf(activity.webView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
      public Uri getOrigin() { return null; }
      public String[] getResources() { return wanted; }
      public void grant(String[] resources) { granted.add(resources); }
      public void deny() { }
    });
    assertArrayEquals(wanted, granted.get(0));
  }

  @Test
  public void shareStartsChooserForScannedFile() {
    MainActivity activity = start();
    AppTest.app(activity).sharefile("/sdcard/Download/ACMEMEDIA/a.mp4");
    // sharefile hands the path to the media scanner, which Robolectric only records.
    assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/Download/ACMEMEDIA/a.mp4"));
    // Robolectric's scanner does not call back: play its part
    Uri scanned = Uri.parse("content://media/external/video/media/5");
    new ScanCompletedListener(activity).onScanCompleted("/sdcard/Download/ACMEMEDIA/a.mp4", scanned);
    Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser carries the ACTION_SEND intent in EXTRA_INTENT. The typed getParcelableExtra
    // overloads need API 33 or later.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals(scanned, share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
  }
}

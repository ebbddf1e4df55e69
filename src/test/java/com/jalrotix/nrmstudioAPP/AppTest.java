/*
 * Robolectric tests of MainActivity and its JavaScript bridge. Each test starts a fresh activity
 * and reaches the bridge as the object registered on its WebView under "app". They cover the
 * online and offline starts, the WebViewClient's page-finished and link handling, the chain of
 * runtime permission requests, the simple bridge calls, the file calls kept inside
 * Downloads/ACMEMEDIA, and recording. Permission dialogs are answered through answer(), which
 * delivers a result to the intent Robolectric records for the pending request.
 */
package com.jalrotix.nrmstudioAPP;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.webkit.WebViewClient;

import com.razorpay.o_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  static MainActivity start() {
    // setup() drives create, start, postCreate, resume and visible, so the WebView and the first
    // permission request already exist when it returns.
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  static MainActivity.JsBridge app(MainActivity activity) {
    // The cast fails if the activity registers an object of another type under "app".
    return (MainActivity.JsBridge) shadowOf(activity.webView).getJavascriptInterface("app");
  }

  static File media() {
    // This is the folder DownloadHandler writes to; tests call mkdirs on it when they need it
    // present before the page has loaded.
    return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ACMEMEDIA");
  }

  @Test
  public void startOnlineLoadsPageAndAsksForCamera() {
    MainActivity activity = start();
    // Right after setup the fixed start URL is expected to be loaded, the progress bar still shown
    // and the offline text gone.
    assertEquals("https://app.example/testapp/v_4/", shadowOf(activity.webView).getLastLoadedUrl());
    assertNotNull(app(activity));
    assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
    assertEquals(View.GONE, activity.offlineText.getVisibility());
    // The test also expects o_2.h to have loaded Razorpay's public checkout page during startup.
    assertEquals("https://api.razorpay.com/v1/checkout/public", shadowOf(o_2.h).getLastLoadedUrl());
    ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
    // The first request asks for CAMERA alone, under code 100.
    assertEquals(100, asked.requestCode);
    assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
  }

  @Test
  public void startOfflineShowsOfflineText() {
    ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    // With no active network, the activity is expected to show only the offline text and to leave
    // webView null.
    shadowOf(cm).setActiveNetworkInfo(null);
    MainActivity activity = start();
    assertEquals(View.VISIBLE, activity.offlineText.getVisibility());
    assertNull(activity.webView);
  }

  @Test
  public void pageLoadedHidesProgressAndMakesMediaFolder() {
    MainActivity activity = start();
    WebViewClient client = shadowOf(activity.webView).getWebViewClient();
    // Calling the client directly plays the page finishing, which should hide the progress bar and
    // create the media folder.
    client.onPageFinished(activity.webView, "https://app.example/testapp/v_4/");
    assertEquals(View.GONE, activity.progressBar.getVisibility());
    assertTrue(media().isDirectory());
    // Both links are overridden (true). A link on the same host is loaded in the WebView. A link
    // to another host leaves the last loaded URL unchanged and opens an outside activity with that
    // URL as its data.
    assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://app.example/next"));
    assertEquals("https://app.example/next", shadowOf(activity.webView).getLastLoadedUrl());
    assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://other.example/"));
    assertEquals("https://app.example/next", shadowOf(activity.webView).getLastLoadedUrl());
    assertEquals("https://other.example/", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
  }

  // answers the pending permission request as the system's dialog does
  static void answer(MainActivity activity, int result) {
    // Reads which permissions are pending, so the result names them in the same order. Only one
    // result value is sent, so this suits single-permission requests.
    String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
    // Robolectric starts a permission request as an activity for result, so delivering RESULT_OK
    // with these two extras to that intent plays the system dialog's answer.
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
  }

  @Test
  public void permissionChainAsksNextAndAsksAgainOnRefusal() {
    MainActivity activity = start();
    // With the rationale flag true, a refusal leads to the same request being made again instead
    // of ending the chain.
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
    // The chain runs from CAMERA (100) to RECORD_AUDIO (1) to storage (7). A refusal repeats the
    // current code with a toast, and a grant moves on to the next one.
    answer(activity, PackageManager.PERMISSION_GRANTED);
    assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    answer(activity, PackageManager.PERMISSION_DENIED);
    assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    assertEquals("App Not work without MicroPhone PERMISSION", ShadowToast.getTextOfLatestToast());
    answer(activity, PackageManager.PERMISSION_GRANTED);
    assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
    answer(activity, PackageManager.PERMISSION_DENIED);
    assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
    assertEquals("App Not work without EXTERNAL STORAGE PERMISSION", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void cameraRefusalAsksAgainUnlessPermanent() {
    MainActivity activity = start();
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
    answer(activity, PackageManager.PERMISSION_DENIED);
    assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
    assertEquals("App Not work without CAMERA PERMISSION", ShadowToast.getTextOfLatestToast());
    // With the rationale flag false, the refusal counts as permanent, and nothing further should
    // be started.
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
    answer(activity, PackageManager.PERMISSION_DENIED);
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
  }

  @Test
  public void simpleBridgeCalls() {
    MainActivity activity = start();
    MainActivity.JsBridge app = app(activity);
    // Before any grant only "0" comes back. With storage, camera and microphone granted it becomes
    // "0,1,2,3".
    assertEquals("0", app.checkpermision());
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    assertEquals("0,1,2,3", app.checkpermision());
    assertEquals("4", app.checkmyapp());
    // makeToast answers "working" and shows the given text as a toast.
    assertEquals("working", app.makeToast("hi"));
    assertEquals("hi", ShadowToast.getTextOfLatestToast());

    app.openinexternal("https://example.org/");
    Intent view = shadowOf(activity.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    app.openwithplaye("https://example.org/v.mp4");
    assertEquals("video/*", shadowOf(activity.getApplication()).getNextStartedActivity().getType());

    // true asks for portrait and false for landscape.
    app.chnageoritantionapp(true);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    app.chnageoritantionapp(false);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
  }

  @Test
  public void filesStayInMediaFolder() throws Exception {
    MainActivity.JsBridge app = app(start());
    // A missing media folder lists as empty. Each file then adds ";" followed by its absolute
    // path, so one file gives ";" plus the path of a.webm.
    assertEquals("", app.filelistnrm());
    media().mkdirs();
    File a = new File(media(), "a.webm");
    Files.write(a.toPath(), new byte[] {1, 2});
    assertEquals(";" + a.getAbsolutePath(), app.filelistnrm());

    // A new name containing .. that would leave the folder is refused with "error". A plain name
    // returns the new path in the same folder.
    assertEquals("error", app.renamefile(a.getPath(), "../b.webm"));
    assertEquals(new File(media(), "b.webm").getPath(), app.renamefile(a.getPath(), "b.webm"));
    // deletefilejs reports through toasts: "error" for a path that climbs out of the folder, "File
    // Deleted" otherwise.
    app.deletefilejs(media() + "/../b.webm");
    assertEquals("error", ShadowToast.getTextOfLatestToast());
    app.deletefilejs(media() + "/b.webm");
    assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
    assertEquals("", app.filelistnrm());

    // The header itself holds a comma (codecs=vp8,opus), so splitting at the first comma would not
    // give back the bytes 7, 8, 9.
    String data = "data:video/webm;codecs=vp8,opus;base64," + Base64.encodeToString(new byte[] {7, 8, 9}, 0);
    File saved = new File(app.getBase64FromBlobData(data, "rec.webm"));
    // Blob saves land in ACMEMEDIA/temp, and a name that climbs out gives "error".
    assertEquals(new File(media(), "temp"), saved.getParentFile());
    assertArrayEquals(new byte[] {7, 8, 9}, Files.readAllBytes(saved.toPath()));
    assertEquals("error", app.getBase64FromBlobData(data, "/../../../out.webm"));

    // opennewfile, savechunk and closefile share one open file: two chunks of 3 bytes give 6. A
    // name with .. throws FileNotFoundException rather than returning "error".
    String path = app.opennewfile("chunks.webm");
    app.savechunk(data, "chunks.webm");
    app.savechunk(data, "chunks.webm");
    assertTrue(app.closefile());
    assertEquals(6, new File(path).length());
    assertThrows(FileNotFoundException.class, () -> app.opennewfile("../x.webm"));

    assertEquals("save", app.savefile("file://" + path, ""));
    assertEquals(6, new File(RuntimeEnvironment.getApplication().getFilesDir(), "ggg.html").length());
  }

  @Test
  public void recordingStartsAndStops() {
    MainActivity activity = start();
    // startrecording should leave the activity's MediaRecorder recording, and stopreordinig should
    // release it, not merely stop it.
    app(activity).startrecording();
    assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(activity.mediaRecorder).getState());
    app(activity).stopreordinig();
    assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(activity.mediaRecorder).getState());
  }
}

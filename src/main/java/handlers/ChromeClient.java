/*
 * Connects the page's file inputs and media-capture requests to Android. A file pick parks the
 * page's callback on MainActivity, whose result handler later answers it, and then starts the
 * chooser intent for result under code 100. Every resource the page asks for is granted as
 * requested.
 */
package handlers;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalrotix.nrmstudioAPP.MainActivity;

// lets the page pick files and use the camera and microphone
public final class ChromeClient extends WebChromeClient {
  private final MainActivity activity;

  public ChromeClient(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
    // MainActivity.onActivityResult hands the picked files to the callback
    activity.filePathCallback = filePathCallback;
    activity.startActivityForResult(fileChooserParams.createIntent(), 100);
    // Returning true tells WebView that the app will answer filePathCallback itself.
    return true;
  }

  @Override
  public void onPermissionRequest(PermissionRequest request) {
    request.grant(request.getResources());
  }
}

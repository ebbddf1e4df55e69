/*
 * Handles WebView downloads in one of two ways. For a blob: URL, script runs inside the page and
 * passes a data URL back through the bridge's getBase64FromBlobData. Any other URL is queued on
 * the system DownloadManager with the page's cookies and user agent, aimed at Downloads/ACMEMEDIA.
 * Both paths take the file name from URLUtil.guessFileName.
 */
package handlers;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.jalrotix.nrmstudioAPP.MainActivity;

import java.io.File;

import org.json.JSONObject;

// saves the page's downloads into Downloads/ACMEMEDIA
public final class DownloadHandler implements DownloadListener {
  private final MainActivity activity;

  public DownloadHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    // For example, a URL ending in /f/clip.mp4 with no Content-Disposition gives clip.mp4, which
    // HandlersTest expects to find under ACMEMEDIA.
    String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
    // JSONObject.quote turns the URL and the name into quoted, escaped JavaScript strings, so a
    // quote inside either stays within its literal.
    if (url.startsWith("blob:")) {
      // only the page can read a blob: it hands the data URL to app.getBase64FromBlobData
      activity.webView.loadUrl("javascript:fetch(" + JSONObject.quote(url) + ").then(function(r){return r.blob();})"
          + ".then(function(blob){var reader=new FileReader();reader.onloadend=function(){"
          + "app.getBase64FromBlobData(reader.result," + JSONObject.quote(fileName) + ");};reader.readAsDataURL(blob);});");
      // The early return keeps blob: URLs away from DownloadManager.Request, which accepts only
      // http and https URIs and would throw.
      return;
    }
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.setMimeType(mimeType);
    // Sends along the cookies the WebView holds for that URL, so the server sees the same session
    // as the page.
    request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
    request.addRequestHeader("User-Agent", userAgent);
    // This is the same folder as AppTest.media(); a name such as clip.mp4 ends up as
    // Downloads/ACMEMEDIA/clip.mp4.
    File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ACMEMEDIA/" + fileName);
    request.setDestinationUri(Uri.fromFile(target));
    ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
  }
}

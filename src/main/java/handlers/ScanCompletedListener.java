/*
 * Completes the share flow after sharefile has given a path to the media scanner. The content uri
 * the scanner returns goes out as EXTRA_STREAM in an ACTION_SEND chooser.
 */
package handlers;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.jalrotix.nrmstudioAPP.MainActivity;

// shares a file once the media scanner has given it a uri
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
  private final MainActivity activity;

  public ScanCompletedListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("*/*");
    share.putExtra(Intent.EXTRA_STREAM, uri);
    // A null title leaves the chooser's heading to the system.
    activity.startActivity(Intent.createChooser(share, null));
  }
}

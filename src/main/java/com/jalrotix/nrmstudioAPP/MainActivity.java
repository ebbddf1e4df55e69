/*
 * Hosts a web app in a WebView and gives its script access to device features through the JsBridge
 * object registered as "app": Google sign-in, a Razorpay checkout, saving, renaming and deleting
 * files under Downloads/ACMEMEDIA, FFmpeg conversion, screen recording and orientation. onCreate
 * builds the WebView only when a network is connected. It then always preloads the checkout
 * WebView, prepares the sign-in client, restores any stored account and asks for the camera
 * permission. Results reach the page through javascript:window.callbackandroid(...) URLs, loaded
 * by onActivityResult after sign-in and by k, f and e with payment data. Bridge methods share
 * activity state (account, videoOutput, savedFilePath, conversionProgress), and calls that rename,
 * delete, open, save or convert media files first pass their paths through JsBridge.mediaFile.
 */
package com.jalrotix.nrmstudioAPP;

import android.Manifest;
import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.k_2;
import androidx.lifecycle.b0_2;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.razorpay.a0_2;
import com.razorpay.a1_2;
import com.razorpay.c1_2;
import com.razorpay.o_2;
import com.razorpay.p2_2;

import d.g_2;

import d2.h_2;
import d2.i_2;
import d2.j_2;

import handlers.ChromeClient;
import handlers.DownloadHandler;
import handlers.FfmpegCompleteCallback;
import handlers.FfmpegStatisticsCallback;
import handlers.ScanCompletedListener;

import i1.m_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import m1.n_2;

import org.json.JSONObject;

public class MainActivity extends g_2 implements c1_2, a0_2 {
  /**
   * Assigned only in the connected branch of onCreate, so it stays null when the activity started
   * without a network.
   */
  public WebView webView;
  public ProgressBar progressBar;
  /**
   * Restored from stored sign-in state in onCreate, replaced after a successful sign-in result and
   * cleared by signOut; getAccountInfo builds its reply from it.
   */
  public GoogleSignInAccount account = null;
  public h1.a_2 signInClient;
  /**
   * Polled by the page through getprogress; it starts as the literal text "null" and convertfile
   * sets it to "error" when a conversion cannot be started.
   */
  public String conversionProgress = "null";
  public TextView offlineText;
  /**
   * Created by startrecording and stopped and released by stopreordinig, so a stop must follow a
   * start whose prepare succeeded.
   */
  public MediaRecorder mediaRecorder = null;
  /**
   * Append-mode stream opened by opennewfile and written by savechunk; each opennewfile closes the
   * previous stream before opening the next.
   */
  public FileOutputStream videoOutput;
  /**
   * Last path given to opennewfile or openfilebypath.
   */
  public String savedFilePath = null;

  /**
   * Pending file-chooser callback; onActivityResult hands it the chosen URIs for request code 100
   * and then clears it, so it must be set before that result arrives.
   */
  public ValueCallback<Uri[]> filePathCallback;

  public static final int defaultFlag = 0;

  /**
   * Only when an active network is connected does this configure the WebView (script, DOM storage,
   * file access, popups, zoom), install the bridge, download handler and clients, and load the web
   * app; otherwise only the offline text is shown. The checkout preload, the sign-in client, the
   * stored-account restore and the camera request run in both cases. The camera request uses code
   * 100, which starts the permission chain in onRequestPermissionsResult.
   */
  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    progressBar = findViewById(R.id.progressBar);
    offlineText = findViewById(R.id.internet);
    offlineText.setVisibility(View.GONE);
    ConnectivityManager connManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
    // A null NetworkInfo means there is no active network at all; both that and a disconnected
    // network show the offline message instead of loading.
    if(networkInfo == null || ! networkInfo.isConnected()){
      offlineText.setVisibility(View.VISIBLE);
    }else{
      webView = findViewById(R.id.webview);
      WebSettings webSettings = webView.getSettings();
      CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
      webSettings.setJavaScriptEnabled(true);
      webSettings.setUseWideViewPort(true);
      webSettings.setSupportMultipleWindows(true);
      webSettings.supportMultipleWindows();
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      webSettings.setDomStorageEnabled(true);
      webSettings.setSupportZoom(true);
      webSettings.setBuiltInZoomControls(false);
      webSettings.setDisplayZoomControls(true);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setLoadsImagesAutomatically(true);
      webSettings.setDefaultTextEncodingName("utf-8");
      webSettings.setAllowFileAccess(true);
      webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 4.1.1; HTC One X Build/JRO03C) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.58 Mobile Safari/537.31");
      webSettings.setMediaPlaybackRequiresUserGesture(false);



      webView.setWebViewClient(new WebClient());
      // The page reaches every JsBridge method through the global object "app".
      webView.addJavascriptInterface(new JsBridge(), "app");
      webView.setDownloadListener(new DownloadHandler(this));
      webView.setWebChromeClient(new ChromeClient(this));
      // The progress bar stays visible until WebClient.onPageFinished hides it.
      webView.loadUrl("https://app.example/testapp/v_4/");
      progressBar.setVisibility(View.VISIBLE);
    }

    // razorpay part
    Context context = getApplicationContext();
    // preload the checkout page in a background WebView
    o_2.i = 0L;
    // These static fields are reset before a fresh WebView replaces the one held in o_2.h, so
    // every onCreate begins the preload from the same values.
    o_2.j = 0L;
    o_2.k = false;
    Context preloadContext = context.getApplicationContext();
    // Built on the application context rather than the activity, so the preload WebView is not
    // tied to this activity's window.
    o_2.h = new WebView(preloadContext);
    com.razorpay.k_2.v(preloadContext, o_2.h);
    o_2.h.setWebViewClient(new com.razorpay.n_2());
    o_2.h.setWebChromeClient(new p2_2());
    o_2.h.loadUrl("https://api.razorpay.com/v1/checkout/public");

        //Google Login part
    GoogleSignInOptions defaultOptions = GoogleSignInOptions.n;
    n_2.e(defaultOptions);
    // Copies every field of the default options so that a new options object can be built with
    // extra scopes; the HashSet drops duplicate scopes.
    HashSet<Scope> scopes = new HashSet<>(defaultOptions.e);
    boolean serverAuthCodeRequested = defaultOptions.h;
    boolean forceCodeForRefreshToken = defaultOptions.i;
    boolean idTokenRequested = defaultOptions.g;
    String serverClientId = defaultOptions.j;
    Account googleAccount = defaultOptions.f;
    String hostedDomain = defaultOptions.k;
    HashMap extensions = GoogleSignInOptions.n(defaultOptions.l);
    String logSessionId = defaultOptions.m;
    scopes.add(GoogleSignInOptions.o);
    // Scope q is removed only when scope r is also present; if q appears alone it stays.
    if (scopes.contains(GoogleSignInOptions.r)) {
      Scope redundantScope = GoogleSignInOptions.q;
      if (scopes.contains(redundantScope)) {
        scopes.remove(redundantScope);
      }
    }
    // Scope o was just added, so the set is never empty here and the condition reduces to
    // idTokenRequested; scope p is added exactly when the defaults request an ID token.
    if (idTokenRequested && (googleAccount == null || !scopes.isEmpty())) {
      scopes.add(GoogleSignInOptions.p);
    }
    GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<Scope>(scopes), googleAccount, idTokenRequested,
        serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        signInClient = new h1.a_2(MainActivity.this, gso);
        i1.n_2 signInStorage = i1.n_2.a(MainActivity.this);
        final GoogleSignInAccount account;
        // The stored account is read under the storage object's lock; a null here means no earlier
        // sign-in, and getAccountInfo then replies "not".
        synchronized (signInStorage) {
            account = signInStorage.b;
        }
        this.account = account;
        // Code 100 is matched in onRequestPermissionsResult, which then goes on to ask for the
        // microphone.
        if (x.a_2.a(MainActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            w.b_2.d(MainActivity.this, new String[]{Manifest.permission.CAMERA}, 100);
        }
    }

  /**
   * Methods exposed to the page's script as window.app; WebView calls them on its own background
   * thread rather than the UI thread. Most return a plain string the page must interpret, such as
   * a path, "error" or a comma-separated list.
   */
  public final class JsBridge {


    @JavascriptInterface
    public void openinexternal(String url){
      // Hands any URL to whichever app handles ACTION_VIEW; when no app handles it, startActivity
      // throws ActivityNotFoundException back into the bridge call.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      MainActivity.this.startActivity(intent);
    }

    @JavascriptInterface
    public void openwithplaye(String url){
      Intent LaunchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      LaunchIntent.setDataAndType(Uri.parse(url),"video/*");
      startActivity(LaunchIntent);
    }

    @JavascriptInterface
    public String makeToast(String text){
      MainActivity.this.showToast(text);
      // Always returns "working", which lets the page tell that the bridge is present.
      return "working";
    }

    @JavascriptInterface
    public String signIn() {
      String accountstr = getAccountInfo();
      if (accountstr == "not") {
        h1.a_2 client = MainActivity.this.signInClient;
        Context clientContext = client.a;
        // pick the sign-in intent matching the available implementation
        int implementation = client.d();
        int implementationIndex = implementation - 1;
        if (implementation == 0) {
          throw new NullPointerException();
        }
        Intent signInIntent;
        if (implementationIndex != 2) {
          if (implementationIndex != 3) {
            GoogleSignInOptions options = client.d;
            m_2.a.a("getNoImplementationSignInIntent()");
            signInIntent = m_2.a(clientContext, options);
            signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
          } else {
            signInIntent = m_2.a(clientContext, client.d);
          }
        } else {
          GoogleSignInOptions options = client.d;
          m_2.a.a("getFallbackSignInIntent()");
          signInIntent = m_2.a(clientContext, options);
          signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        MainActivity.this.startActivityForResult(signInIntent, 1000);
      }
      return accountstr;
    }

    @JavascriptInterface
    public String checkpermision(){
      // The reply always starts with "0" and gains ",1" for storage, ",2" for camera and ",3" for
      // microphone; for example, storage and microphone granted without camera gives "0,1,3".
      String text = "0";
      if (x.a_2.a(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
        text = text + ",1";
      }
      if (x.a_2.a(MainActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        text = text + ",2";
      }
      if (x.a_2.a(MainActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
        text = text + ",3";
      }
      return text;
    }

    @JavascriptInterface
    public String getlogininfo() {
      // Same reply as signIn but never opens the sign-in screen.
      return getAccountInfo();
    }

    @JavascriptInterface
    public String checkmyapp() {
      return "4";
    }

    /**
     * Resolves the path to canonical form, following ".." and symbolic links, and returns it only
     * if it lies strictly below Downloads/ACMEMEDIA; otherwise, or when resolving throws, it
     * returns null. For example ".../ACMEMEDIA/../x.mp4" becomes ".../Downloads/x.mp4" and is
     * rejected. A relative path resolves against the process working directory.
     */
    private static File mediaFile(String path) {
      try {
        File base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ACMEMEDIA").getCanonicalFile();
        File target = new File(path).getCanonicalFile();
        // The trailing separator keeps a sibling such as ACMEMEDIA2 from matching the prefix and
        // also rejects the media folder itself.
        if (target.getPath().startsWith(base.getPath() + File.separator)) {
          return target;
        }
      } catch (IOException e) {
        Log.d("App", "failed to resolve path");
      }
      return null;
    }

    @JavascriptInterface
    public String renamefile(String path,String newname){
      File f = mediaFile(path);
      String new_file_path = "" + android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + "/ACMEMEDIA/" + newname;
      File newFile = mediaFile(new_file_path);
      if (f == null || newFile == null) {
        return "error";
      }
      f.renameTo(newFile);
      return new_file_path;
    }


    @JavascriptInterface
    public void signOut() {
      j_2 signOutTask = MainActivity.this.signInClient.c();
      MainActivity.this.account = null;
      k_2 completeListener = new k_2();
      // register the listener on the task's executor queue
      i_2 listenerExecutor = d2.e_2.a;
      h_2 listenerQueue = signOutTask.b;
      d2.f_2 listenerEntry = new d2.f_2<>(listenerExecutor, completeListener);
      synchronized (listenerQueue.a) {
        // The queue is created on first use.
        if (listenerQueue.b == null) {
          listenerQueue.b = new ArrayDeque<>();
        }
        listenerQueue.b.add(listenerEntry);
      }
      synchronized (signOutTask.a) {
        if (!signOutTask.c) {
          return;
        }
      }
      signOutTask.b.a(signOutTask);
    }


  @JavascriptInterface
  public void deletefilejs(String filePath){
  try {
          File file = mediaFile(filePath);
          String reply = "error";
          if (file != null && file.exists()) {
            file.delete();
            reply = "File Deleted";
          }
          MainActivity.this.showToast(reply);
        }catch(Exception e){
        }
  }

    @JavascriptInterface
    public String filelistnrm(){
      // Each path is prefixed with ";", so two files give ";/…/a.mp4;/…/b.mp4" and the page must
      // skip the empty first piece.
      String path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + "/ACMEMEDIA";
      File directory = new File(path);
      File[] files = directory.listFiles();
      // listFiles returns null when the folder is missing or unreadable; the reply is then an
      // empty string.
      if (files == null) files = new File[0];
      String allname = "";

      for (int i = 0; i < files.length; i++) {
        allname = allname+ ";" + files[i].getAbsolutePath();

        Log.d("Files", "FileName:" + files[i].getName());
      }
      return allname;
    }

    @JavascriptInterface
    public String savefile(String file,String dir) {
      String dir_copy_to = getFilesDir().getAbsolutePath()+"/ggg.html";
      Uri fileuri = Uri.parse(file);
      String file_path = fileuri.getPath();
      MainActivity.this.showToast(file_path);
      InputStream in = null;
      OutputStream out = null;
      try {
        in = new BufferedInputStream(new FileInputStream(file_path));
        out = new BufferedOutputStream(new FileOutputStream(dir_copy_to, false));
        byte[] buf = new byte[1024];
        int length;
        while ((length = in.read(buf)) != -1) {
          out.write(buf, 0, length);
        }
      } catch (IOException e) {
        e.printStackTrace();
        return "error";
      } finally {
        try {
          if (in != null) {
            in.close();
          }
          if (out != null) {
            out.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return "save";
    }

    @JavascriptInterface
    public String savechunk(String file,String filename) throws IOException {
      String reply = "";
    try {
    file = file.replaceFirst("data:video/webm;codecs=vp8,opus;base64,", "");
     byte[] decodedByte = Base64.decode(file, Base64.DEFAULT);
      try{
        videoOutput.write(decodedByte);
      }catch(Exception e) {
       MainActivity.this.showToast("e-201");
       return reply;
      }
      reply = "ok";
    }catch(Exception e){
     MainActivity.this.showToast("e-242");
     videoOutput.close();
    }
    return reply;
    }

    @JavascriptInterface
    public Boolean closefile(){
       return Boolean.TRUE;
    }
    @JavascriptInterface
    public String opennewfile(String filename) throws IOException {
    String path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) +  "/ACMEMEDIA" + "/" + filename;
    if (mediaFile(path) == null) {
      throw new FileNotFoundException(path);
    }
    savedFilePath = path;
    if (videoOutput != null) videoOutput.close();
    videoOutput = new FileOutputStream(path,true);
    return path;
    }

    @JavascriptInterface
    public void openfilebypath(String url){
      savedFilePath = url;
    }

    @JavascriptInterface
    public void startpayment(String keyId,String orderId,String name,String description) {
      final Activity activity = MainActivity.this;
      final o_2 co = new o_2();
      co.d = keyId;
      try {
        JSONObject options = new JSONObject();
        options.put("order_id", orderId);
        options.put("name", "ACME MEDIA");
        options.put("description", "App Charges");
        options.put("send_sms_hash", true);
        options.put("allow_rotation", true);
        options.put("image", "https://app.example/uploads/img/logo.jpg");

        JSONObject preFill = new JSONObject();

        options.put("prefill", preFill);

        co.b(activity, options);
      } catch (Exception e) {
        Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
            .show();
        e.printStackTrace();
      }
    }

    @JavascriptInterface
    public void opendev(){
    }

    @JavascriptInterface
    public String getBase64FromBlobData(String base64Data,String filename) {
      String saved_file_path = "";
      try {
       saved_file_path = saveBase64Report(base64Data,filename);
      }catch (Exception e){
       saved_file_path = "error";
      }
      return saved_file_path;
    }

    /**
     * Makes sure ACMEMEDIA and ACMEMEDIA/temp exist, returning null if either cannot be created,
     * then decodes the base64 text and writes it to a new file under temp.
     */
    public static String saveBase64Report(String base64Data,String filename) throws IOException {
      DateFormat dateFormat = DateFormat.getDateTimeInstance();
      dateFormat.format(new Date());

      Calendar myCal = Calendar.getInstance();
      File mediaDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ACMEMEDIA");
      if (!mediaDir.exists()) {
        if (!mediaDir.mkdirs()) {
          Log.d("App", "failed to create directory");
          return null;
        }
      }
      File tempDir = new File("" + android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + "/ACMEMEDIA"
              , "temp");
      if (!tempDir.exists()) {
        if (!tempDir.mkdirs()) {
          Log.d("App", "failed to create directory");
          return null;
        }
      }

      // The current time in milliseconds keeps names apart; at 12345 ms with filename "clip.webm"
      // the path ends in "/ACMEMEDIA/temp/Report12345ss_clip.webm". A filename whose ".." segments
      // leave the folder fails the check below and throws.
      String reportPath = "" + android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + "/ACMEMEDIA/" + "temp" + "/Report" + myCal.getTimeInMillis() + "ss_" + filename;
      if (mediaFile(reportPath) == null) {
        throw new IOException("invalid file name");
      }
      File reportFile = new File(reportPath);

      // decode locally using base64 encoding
      base64Data = base64Data.replaceFirst("data:video/webm;codecs=vp8,opus;base64,", "");
      byte[] decodedString = Base64.decode(base64Data, Base64.DEFAULT);

      // Opened with append false, so an existing file at this path is replaced; the finally block
      // closes the stream even when the write throws.
      FileOutputStream fos = new FileOutputStream(reportFile, false);
      try {
        fos.write(decodedString);
        fos.flush();
      } finally {
        fos.close();
      }
      return reportPath;
    }

    @JavascriptInterface
    public String convertfile(String inputpath,String arguments,String outputname){
      String outputpath = "";
      Calendar.getInstance();
      outputpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ACMEMEDIA/" +outputname;
      if (mediaFile(outputpath) == null) {
        conversionProgress = "error";
        return "error";
      }
      try{
        MainActivity.runFfmpeg(MainActivity.this,outputpath,arguments + " " +  outputpath);
      }catch(Exception e) {
       conversionProgress = "error";
       outputpath = "error";
      }
      return outputpath;
    }

    @JavascriptInterface
    public String getprogress(){
      return conversionProgress;
    }

    @JavascriptInterface
    public  void FFmpegKitcancel(){
      try{
        FFmpegKitConfig.nativeFFmpegCancel(0);
      }catch(Exception e) {

      }
    }
    @JavascriptInterface
    public void startrecording(){
      MainActivity.this.showToast("start");
      String filename = "dds";
      String savedfilepath = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + filename + ".mp4";
      mediaRecorder = new MediaRecorder();
      mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
      mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
      mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
      mediaRecorder.setOutputFile(savedfilepath);
      MainActivity.this.showToast(savedfilepath);
      try {
        mediaRecorder.prepare();
      }catch (IOException e){
        MainActivity.this.showToast("faild");
        mediaRecorder.release();
        return;
      }
      mediaRecorder.start();
    }
    @JavascriptInterface
    public void stopreordinig(){
      MainActivity.this.showToast("stop");
      mediaRecorder.stop();
      mediaRecorder.release();
    }

    @JavascriptInterface
    public void sharefile(String filepath) {
    try{
      MediaScannerConnection.scanFile(MainActivity.this, new String[] {filepath}, null, new ScanCompletedListener(MainActivity.this));
    }catch(Exception e) {

    }
    }

    @JavascriptInterface
    public void chnageoritantionapp(boolean portrait){
      if(portrait){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }else{
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }
    }

  }



  // class for handling webView

  public final class WebClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
    }

   /**
    * Runs after every finished page load, hiding the progress bar and recreating the media folder
    * if it has gone.
    */
   @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      progressBar.setVisibility(View.GONE);
      // creating directory getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
      File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ACMEMEDIA");
      if (!file.exists()) {
        if (!file.mkdirs()) {
          Log.d("App", "failed to create directory");
        }
      }
    }

    /**
     * Only https URLs on the app's own host stay inside the WebView; every other URL, including
     * plain http to the same host, goes to an external app through ACTION_VIEW. Both paths return
     * true, so the WebView never loads a link itself, and same-host links are loaded explicitly
     * with loadUrl.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Uri uri = Uri.parse(url);
      if (!"https".equals(uri.getScheme()) || !"app.example".equals(uri.getHost())) {
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return true;
      }
      view.loadUrl(url);
      return true;
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data){
      super.onActivityResult(requestCode, resultCode, data);
      if(requestCode == 1000){
          // read the sign-in result carried by the intent
          h1.b_2 signInResult;
          if (data == null) {
              signInResult = new h1.b_2(null, Status.k);
          } else {
              Status status = data.getParcelableExtra("googleSignInStatus");
              GoogleSignInAccount signedInAccount = data.getParcelableExtra("googleSignInAccount");
              if (signedInAccount == null) {
                  signInResult = new h1.b_2(null, status == null ? Status.k : status);
              } else {
                  signInResult = new h1.b_2(signedInAccount, Status.i);
              }
          }
          GoogleSignInAccount resultAccount = signInResult.e;
          Status resultStatus = signInResult.d;
          j_2<GoogleSignInAccount> task;
          // Success needs both an account and a status field e of at most zero; anything else
          // completes the task with the exception built from the status.
          if (resultStatus.e <= 0 && resultAccount != null) {
              task = new j_2<>();
              synchronized (task.a) {
                  task.c();
                  task.c = true;
                  task.d = resultAccount;
              }
              task.b.a(task);
          } else {
              k1.b_2 apiException = k_2.j(resultStatus);
              task = new j_2<>();
              synchronized (task.a) {
                  task.c();
                  task.c = true;
                  task.e = apiException;
              }
              task.b.a(task);
          }
          try {
              task.a(k1.b_2.class);
              GoogleSignInAccount taskResult;
              // The result is read under the task lock, and a stored exception is rethrown wrapped
              // in d2.c_2, so account changes only on success.
              synchronized (task.a) {
                  n_2.g("Task is not yet complete", task.c);
                  Exception exception = task.e;
                  if (exception != null) {
                      throw new d2.c_2(exception);
                  }
                  taskResult = task.d;
              }
              account = taskResult;
              // The page's callback gets no arguments here, unlike the payment callbacks, which
              // pass three.
              webView.loadUrl("javascript:window.callbackandroid()");

              }catch (k1.b_2 e){
                 Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
          }
      }
      // The sign-in code ends here, so only request code 100 reaches the file chooser handling
      // below.
      if (requestCode != 100) return;
      Uri[] results = null;
      // Any result other than RESULT_OK delivers null to the callback.
      if (resultCode == Activity.RESULT_OK) {
        try {
          if (data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
              results = new Uri[clipData.getItemCount()];
              for (int i = 0; i < clipData.getItemCount(); i++) {
                results[i] = clipData.getItemAt(i).getUri();
              }
            }
            // When both a clip list and a data string are present, the data string replaces the
            // list; two clip items plus a data string deliver a single URI.
            if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      filePathCallback.onReceiveValue(results);
      // Cleared so the next chooser can install a fresh callback.
      filePathCallback = null;
    }


     	@Override
    	public final void k(String s, a1_2 paymentData) {
      try {
        webView.loadUrl("javascript:window.callbackandroid(" + JSONObject.quote(String.valueOf(s)) + ",'success'," + JSONObject.quote(String.valueOf(paymentData.e)) + ")");
      } catch (Exception e) {
        e.printStackTrace();
      }
    	}
    	@Override
    	public final void f(String s, a1_2 paymentData) {
      try {
        webView.loadUrl("javascript:window.callbackandroid(" + JSONObject.quote(String.valueOf(s)) + ",'error'," + JSONObject.quote(String.valueOf(paymentData.e)) + ")");
      } catch (Exception e) {
        e.printStackTrace();
      }
    	}
      @Override
      public final void e(String s, a1_2 paymentData) {
      try {
        webView.loadUrl("javascript:window.callbackandroid(" + JSONObject.quote(String.valueOf(s)) + ",'ExternalWalletSelected'," + JSONObject.quote(String.valueOf(paymentData.e)) + ")");
      } catch (Exception e) {
        e.printStackTrace();
      }
     }

     /**
      * Splits the command into arguments, checks the file paths among them and submits a session
      * to the FFmpegKitConfig.f executor, so it returns before the run ends and the callbacks
      * receive outputPath. A rejected argument throws IllegalArgumentException, which convertfile
      * turns into "error".
      */
     public static void runFfmpeg(final MainActivity currentActivity, final String outputPath, final String command) {
         FfmpegCompleteCallback executeCallback  = new FfmpegCompleteCallback(currentActivity,outputPath);
         b0_2 logCallback = new b0_2();
         FfmpegStatisticsCallback statisticsCallback = new FfmpegStatisticsCallback(currentActivity);
         // split the command into arguments, honouring single and double quotes
         ArrayList<String> argumentList = new ArrayList<>();
         StringBuilder currentArgument = new StringBuilder();
         boolean singleQuoteStarted = false;
         boolean doubleQuoteStarted = false;
         // Spaces outside quotes end an argument, and runs of spaces give no empty arguments. A
         // quote toggles its mode and is dropped, but a quote of the other kind inside quotes is
         // kept, and a quote right after a backslash is kept along with the backslash. For example
         // -vf "scale=640:-1" 'a b.mp4' gives -vf, scale=640:-1 and a b.mp4.
         for (int i = 0; i < command.length(); i++) {
             Character previousChar = i > 0 ? command.charAt(i - 1) : null;
             char currentChar = command.charAt(i);
             if (currentChar == ' ') {
                 if (!singleQuoteStarted && !doubleQuoteStarted) {
                     if (currentArgument.length() > 0) {
                         argumentList.add(currentArgument.toString());
                         currentArgument = new StringBuilder();
                     }
                     continue;
                 }
             } else if (currentChar == '\'' && (previousChar == null || previousChar != '\\')) {
                 if (singleQuoteStarted) {
                     singleQuoteStarted = false;
                     continue;
                 }
                 if (!doubleQuoteStarted) {
                     singleQuoteStarted = true;
                     continue;
                 }
             } else if (currentChar == '"' && (previousChar == null || previousChar != '\\')) {
                 if (doubleQuoteStarted) {
                     doubleQuoteStarted = false;
                     continue;
                 }
                 if (!singleQuoteStarted) {
                     doubleQuoteStarted = true;
                     continue;
                 }
             }
             currentArgument.append(currentChar);
         }
         if (currentArgument.length() > 0) {
             argumentList.add(currentArgument.toString());
         }
         String[] arguments = argumentList.toArray(new String[0]);
         // each input and each file path in the arguments stays inside the media folder
         for (int i = 0; i < arguments.length; i++) {
             // An argument is checked when it follows "-i", or when it does not start with "-" and
             // contains "/". In "-i /x/a.mp4 -c copy out.mp4" the second argument must resolve
             // into ACMEMEDIA, while "out.mp4" has no "/" and is not checked.
             boolean input = i > 0 && arguments[i - 1].equals("-i");
             if ((input || !arguments[i].startsWith("-") && arguments[i].contains("/")) && JsBridge.mediaFile(arguments[i]) == null) {
                 throw new IllegalArgumentException(arguments[i]);
             }
         }
         c1.b_2 session = new c1.b_2(arguments, executeCallback, logCallback, statisticsCallback, FFmpegKitConfig.i);
         c1.a_2 executeTask = new c1.a_2(session);
         FFmpegKitConfig.f.submit(executeTask);
      }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) return;
        if (requestCode == 100) {
          if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (x.a_2.a(MainActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
              w.b_2.d(MainActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            }
          }else{
            if (x.a_2.a(MainActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
              w.b_2.d(MainActivity.this, new String[]{Manifest.permission.CAMERA}, 100);
            }
            MainActivity.this.showToast("App Not work without CAMERA PERMISSION");
          }
        }
        if (requestCode == 1) {
          if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (x.a_2.a(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
              w.b_2.d(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
            }
          }else{
            if (x.a_2.a(MainActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                && shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
              w.b_2.d(MainActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            }
             MainActivity.this.showToast("App Not work without MicroPhone PERMISSION");
          }
        }
        if (requestCode == 7) {
          if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            MainActivity.this.showToast("App Not work without EXTERNAL STORAGE PERMISSION");
            if (x.a_2.a(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
              w.b_2.d(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
            }
          }
        }
   }
    /**
     * Joins account fields h, g, e and i with ",*" as separator, so fields A, B, C, D give
     * "A,*B,*C,*D"; a null field becomes "null" through concatenation. The reply is "not" when no
     * account is held, which signIn treats as the cue to start a sign-in.
     */
    public final String getAccountInfo() {
      GoogleSignInAccount account = this.account;
      if (account != null) {
        return account.h + ",*" + account.g + ",*" + account.e + ",*" + account.i;
      }
      return "not";
    }
    /**
     * Uses the application context, so a toast does not hold on to this activity.
     */
    public final void showToast(String text){
      Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

}

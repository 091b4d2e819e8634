/*
 * Hosts a WebView page screen: it loads the address passed through start, shows a loading dialog
 * while progress is below 100, remembers each page's title by address and shows an error layout
 * when a load fails. A page's file upload request is stored in one of two ValueCallback fields,
 * then goes through a storage permission request, an album-or-camera chooser and a crop step, and
 * the cropped image's Uri is finally handed back to that callback. awaitingResult decides whether
 * answering the page with null is still due, which keeps cancel and dismiss paths from clearing a
 * callback a picker is about to answer. The screen registers with EventBus in onCreate and
 * unregisters in onDestroy; login, payment, address, screenshot and share events reload the page,
 * load a new address or call into the page's script.
 */
package com.xi6666.html5show.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xi6666.R;
import com.xi6666.app.SwipeBackActivity;
import com.xi6666.common.UserData;
import com.xi6666.eventbus.AliPayResultEvent;
import com.xi6666.eventbus.ChangeAddressEvent;
import com.xi6666.eventbus.ChoiceAddressEvent;
import com.xi6666.eventbus.ChoiceDefaultOilCardEvent;
import com.xi6666.eventbus.LoginEvent;
import com.xi6666.eventbus.ScreenEvent;
import com.xi6666.eventbus.WeChatPayEvent;
import com.xi6666.eventbus.WheelShareEvent;
import com.xi6666.feedback.view.FeedBackAct;
import com.xi6666.html5show.JsCallAndroidBridge;
import com.xi6666.login.view.LoginAct;
import com.xi6666.network.ApiService;
import com.xi6666.ui.illegalquery.view.IllegaPaySuccessActivity;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;
import com.xi6666.utils.PrefsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * H5界面
 */

public class HtmlAct extends SwipeBackActivity implements View.OnClickListener {

    /**
     * These views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that.
     */
    @BindView(R.id.web_html)
    WebView mWebView;
    @BindView(R.id.txt_html_title)
    TextView mTxtTiltle;
    @BindView(R.id.txt_html_right)
    TextView mTxtHtmlRight;
    @BindView(R.id.tb_html)
    Toolbar mTbHtml;
    @BindView(R.id.error)
    ImageView mError;
    @BindView(R.id.try_again)
    TextView mTryAgain;
    @BindView(R.id.error_layout)
    RelativeLayout mErrorLayout;
    /**
     * Starting address from the "url" extra; loginSuccess extends it, and goBackOrFinish treats it
     * as the page where back closes the screen.
     */
    private String url;
    /**
     * Path of the camera's output file, set by createPhotoFile and read when the camera result
     * (request code 1) comes back.
     */
    String currentPhotoPath = null;
    private WebSettings webSettings;
    /**
     * Folder that crop output is written to; set by onAlbumChosen and by createPhotoFile before
     * any crop starts.
     */
    private File photoDir;

    /**
     * Filled by onReceivedTitle and read by onPageFinished, so a page reached again shows the
     * title it had before.
     */
    private Map<String, Object> titleByUrl = new HashMap<>();

    /**
     * True while no picker activity has been launched for the current upload; only then does
     * resetFileCallbacks answer the page with null. Album and camera choices set it false before
     * their dialog is dismissed, so the dismissal leaves the pending callback for the picker.
     */
    private boolean awaitingResult = true;
    /**
     * Set by onReceivedError and cleared by onPageStarted; onPageFinished uses it to show or hide
     * the error layout.
     */
    private boolean loadError = false;
    private Dialog loadingDialog;

    /**
     * Needs mWebView bound and url read, so onCreate calls it last. The bridge object is exposed
     * to page script as "JsCallAndroid".
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setDomStorageEnabled(true);//开启dom
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The app's internal files folder serves as both the geolocation database path and the app
        // cache path.
        String appCachePath = getFilesDir().getAbsolutePath();
        webSettings.setGeolocationDatabasePath(appCachePath);
        webSettings.setAppCachePath(appCachePath);
        webSettings.setGeolocationEnabled(true);
        // This later call overrides the earlier setAppCacheEnabled(false), so the app cache ends
        // up enabled.
        webSettings.setAppCacheEnabled(true);

        //如果不设置WebViewClient，请求会跳转系统浏览器
        mWebView.setWebViewClient(new HtmlWebViewClient());

        mWebView.setWebChromeClient(new HtmlChromeClient());

        //设置js交互
        mWebView.addJavascriptInterface(new JsCallAndroidBridge(this), "JsCallAndroid");

        //apk下载交给系统处理
        mWebView.setDownloadListener(new ApkDownloadListener());

        //加载需要显示的网页
        mWebView.loadUrl(url);

        // Created right after loadUrl; HtmlChromeClient.onProgressChanged shows and dismisses this
        // same dialog as progress changes.
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
    }

    /**
     * The extra key "url" must match the one onCreate reads.
     */
    public static final void start(Activity activity, String url) {
        Intent intent = new Intent(activity, HtmlAct.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * The signed-in user's id and token as query parameters, for the back end's own pages alone.
     */
    public static String userParams(String url) {
        // The result begins with '&', so it only forms a valid query on an address that already
        // has one; for example "…/a?x=1" becomes "…/a?x=1&user_id=…&user_token=…". For any other
        // host it is empty and the address stays unchanged.
        return isOwnPage(url) ? "&user_id=" + UserData.getUserId() + "&user_token=" + UserData.getUserToken() : "";
    }

    /** Whether the address or origin is on the back end's host. */
    static boolean isOwnPage(String url) {
        // Only hosts are compared, so scheme and port are ignored, and two null hosts count as
        // equal.
        return TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(ApiService.BASE_URL).getHost());
    }

    /**
     * Request codes: 1 is the camera, 2 is the album and 203 is the crop step, whose result is
     * read with CropImage.getActivityResult. One result can match several of the blocks below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 || requestCode == 2) {//拍照或者照片
            // With no pending page callback there is nothing to crop or answer for camera or album
            // results.
            if (uploadMessage == null && uploadMessageAboveL == null) return;

            Uri uri = null;
            // awaitingResult is set first because resetFileCallbacks does nothing without it; the
            // page then gets null for a cancelled pick.
            if (resultCode != RESULT_OK) {
                awaitingResult = true;
                resetFileCallbacks(null);
                return;
            }
            if (intent != null && resultCode == RESULT_OK) {
                uri = intent.getData();
            }
            // The array callback uses cropPickedImage; the single-Uri callback is handled inline
            // in the same way.
            if (uploadMessageAboveL != null) {
                cropPickedImage(requestCode, intent);//处理Android 5.0以上逻辑
            } else if (uploadMessage != null) {
                // The crop output is named after the current time to the second and placed in
                // photoDir.
                String timeStamp = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)).toString();
                String imageFileName = timeStamp + ".jpg";
                File destFile = new File(photoDir, imageFileName);//封装图片的路径和名称
                Uri destUri = Uri.fromFile(destFile);//解析裁剪后的图片地址
                // The camera writes to the file chosen in openCamera and returns no data, so the
                // source comes from currentPhotoPath.
                if (requestCode == 1) {
                    uri = Uri.fromFile(new File(currentPhotoPath));
                }

                // Crop runs as an activity started from this screen, and its result comes back
                // here under request code 203.
                CropImage.ActivityBuilder source = CropImage.activity(uri);
                source.setOutputUri(destUri);
                source.setFixAspectRatio(false);
                source.setGuidelines(CropImageView.Guidelines.OFF).start(HtmlAct.this);
            }
        }

        // A crop or album result with no intent answers whichever callback is pending with null;
        // results that carry data pass through untouched.
        if (requestCode == 203 || requestCode == 2) {
            awaitingResult = true;
            LogUtil.log("HtmlAct", "choice-->" + intent);
            if (intent == null) {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }//交互callback(null)
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        }
        // The camera result only restores the flag here; cropping it was started in the first
        // block.
        if (requestCode == 1) {
            awaitingResult = true;
            LogUtil.log("HtmlAct", "data-->" + intent);
        }
        // The chooser may still be on screen, so it is dismissed before the cropped Uri is
        // delivered and the callback cleared.
        if (resultCode == RESULT_OK && requestCode == 203) {//裁剪完成
            if (chooserDialog != null && chooserDialog.isShowing()) {
                chooserDialog.dismiss();
            }
            CropImage.ActivityResult activityResult = CropImage.getActivityResult(intent);

            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{activityResult.getUri()});
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                //把裁剪后的图片交给网页
                uploadMessage.onReceiveValue(activityResult.getUri());
                uploadMessage = null;
            }
        }
    }

    /**
     * 裁剪选择的图片uri
     */
    private void cropPickedImage(int requestCode, Intent intent) {
        // Does nothing unless the array callback is pending. For a camera photo it first
        // broadcasts a media scan so the gallery sees the new file; for an album pick a failure
        // reading the intent leaves the source Uri null.
        if (uploadMessageAboveL != null) {
            Uri uri = null;

            if (requestCode == 1) {
                File f = new File(currentPhotoPath);
                Uri contentUri = Uri.fromFile(f);
                this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri));
                uri = Uri.fromFile(f);
            }
            if (requestCode == 2) {
                try {
                    uri = intent.getData();
                } catch (Exception e) {
                    uri = null;
                }
            }

            String timeStamp = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)).toString();
            String imageFileName = timeStamp + ".jpg";
            File destFile = new File(photoDir, imageFileName);//封装图片的路径和名称
            Uri destUri = Uri.fromFile(destFile);
            CropImage.ActivityBuilder source = CropImage.activity(uri);
            source.setOutputUri(destUri);
            source.setFixAspectRatio(false);
            source.setGuidelines(CropImageView.Guidelines.OFF).start(HtmlAct.this);
        }
    }

    /**
     * The bitmap spans the whole page, not just the visible part: content height times scale,
     * rounded. For example, 2000 with scale 1.5 gives (int)(3000.5) = 3000 pixels. Drawing
     * off-screen parts relies on enableSlowWholeDocumentDraw in onCreate.
     */
    private Bitmap captureWebView(WebView webView) {
        int contentHeight = webView.getContentHeight();
        int scale = (int) (webView.getScale() * contentHeight + 0.5);
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), scale, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mWebView.draw(canvas);
        return bitmap;
    }

    /**
     * Steps back in WebView history unless the current page is the starting address; there the
     * screen closes even if older history exists.
     */
    private void goBackOrFinish() {
        if (mWebView.canGoBack() && !mWebView.getUrl().equals(url)) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 获取截图
     *
     * @param context 上下文
     */
    public void captureScreenshot(Context context) {
        // Asks for storage write permission first; the grant flag is handed to the subscriber
        // built by ContextBooleanAction, and saveScreenshot has the matching (context, granted)
        // shape.
        RxPermissions.getInstance(context)
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(ContextBooleanAction.create(this, context));
    }

    /**
     * When granted, writes the page as a JPEG at quality 60 to the root of external storage, named
     * by the current milliseconds. It then adds the file to the media store and broadcasts a media
     * scan. Any exception while writing shows the failure toast. When denied, only the permission
     * toast appears.
     */
    void saveScreenshot(Context context, Boolean aBoolean) {
                    if (aBoolean) {
                        Bitmap bitmap = captureWebView(mWebView);
                        if (bitmap != null) {
                            try {
                                String strDirName = Environment.getExternalStorageDirectory().getAbsolutePath();//图片所在sd卡的位置
                                File fileDir = new File(strDirName);

                                // Only creates the folder when it is missing; mkdir makes just the
                                // last level.
                                if (!fileDir.exists()) {//判断fileDir是否存在，不存在则创建
                                    fileDir.mkdir();
                                }

                                String name = System.currentTimeMillis() + ".jpg";
                                File file = new File(fileDir, name);//截图文件

                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);//压缩图片
                                fileOutputStream.flush();
                                fileOutputStream.close();

                                if (isSuccess) {
                                    Toast.makeText(context, "保存截屏成功!", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "保存截屏失败!", Toast.LENGTH_SHORT).show();
                                }

                                // A failure here is only logged; the saved file and the toast
                                // already shown are unaffected.
                                try {
                                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Uri uri = Uri.fromFile(file);
                                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                            } catch (Exception e) {
                                Toast.makeText(context, "保存截屏失败!", Toast.LENGTH_SHORT).show();
                            }


                        }
                    } else {
                        Toast.makeText(context, "请给予读写权限!", Toast.LENGTH_SHORT).show();
                    }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView inflates any WebView, otherwise whole-document drawing
        // for screenshots is not applied.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        // API 22 and up get a white bar with dark icons, requested through the vendor hooks and
        // the light-status-bar flag; API 21 gets black instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);//状态栏颜色
            setMeizuDarkStatusBar(getWindow(), true);
            setMiuiDarkStatusBar(getWindow(), true);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        // The layout resizes for the keyboard, and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_html);
        ButterKnife.bind(this);
        setSupportActionBar(mTbHtml);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTbHtml.setNavigationIcon(R.drawable.ic_back);
        mTbHtml.setNavigationOnClickListener(ActivityClickListener.create(this));
        // url is read before initWebView, which loads it.
        url = getIntent().getStringExtra("url");
        LogUtil.log("HtmlAct", "url-->" + url);
        mTryAgain.setOnClickListener(this);
        initWebView();
    }

    /**
     * Only the retry text is given this listener, so any call reloads the current page.
     */
    @Override
    public void onClick(View v) {
        mWebView.reload();
    }

    /**
     * 修改状态栏字体颜色，兼容魅族
     *
     * @param window
     * @param dark   状态栏字体是否为深色
     * @return boolean 成功执行返回true
     */
    public boolean setMeizuDarkStatusBar(Window window, boolean dark) {
        // Reads a hidden flag bit and a flags field through reflection, then sets or clears that
        // bit and writes the attributes back. On a device without these fields the exception is
        // swallowed and false is returned.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 修改miui状态栏字体颜色
     *
     * @param window
     * @param dark   状态栏字体是否为深色
     * @return boolean 成功执行返回true
     */
    public boolean setMiuiDarkStatusBar(Window window, boolean dark) {
        // Looks up the dark-mode flag on a vendor class and calls setExtraFlags(value, mask): the
        // flag as both value and mask sets it, and 0 with the flag as mask clears it. Any
        // reflection failure leaves the result false.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    public class HtmlChromeClient extends WebChromeClient {

        // 旧版WebView的文件选择回调
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            requestLegacyFileChooser(valueCallback);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            requestLegacyFileChooser(valueCallback);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            requestLegacyFileChooser(valueCallback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            requestFileChooser(filePathCallback);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the dialog is dismissed; any other value shows it again unless the activity
            // is finishing.
            if (newProgress == 100) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } else {
                if (!loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.show();
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title is also stored under the current address for onPageFinished.
            mTxtTiltle.setText(title);
            if (mWebView.getUrl() != null) {
                titleByUrl.put(mWebView.getUrl(), title);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // Geolocation is granted only to the back end's own host, and the grant is not
            // retained, so the prompt is raised again next time.
            callback.invoke(origin, isOwnPage(origin), false);
        }
    }

    /**
     * Stores the newer array callback and starts the permission-then-chooser path.
     */
    private void requestFileChooser(ValueCallback<Uri[]> filePathCallback) {
        uploadMessageAboveL = filePathCallback;
        requestWritePermission();
    }

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private AlertDialog chooserDialog;

    /**
     * Stores the older single-Uri callback; the rest of the path is shared with
     * requestFileChooser.
     */
    private void requestLegacyFileChooser(ValueCallback<Uri> uploadFile) {
        uploadMessage = uploadFile;
        requestWritePermission();
    }

    /**
     * The grant flag is handed to the subscriber built by BooleanCallAction; showPhotoChooser has
     * the matching Boolean shape.
     */
    private void requestWritePermission() {
        RxPermissions.getInstance(this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(BooleanCallAction.create(this));

    }

    /**
     * Answering null releases the page's file input so it can ask again. The dialog argument is
     * not read.
     */
    void resetFileCallbacks(DialogInterface dialog) {
        if (awaitingResult) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }
    }

    /**
     * A denied permission answers the page with null. Otherwise a dialog offers the album
     * (positive button) and the camera (negative button). The dismiss listener is attached after
     * show, so it is set on the dialog actually displayed.
     */
    void showPhotoChooser(Boolean aBoolean) {
        if (!aBoolean) {
            Toast.makeText(this, "请给予读写权限!", Toast.LENGTH_SHORT).show();
            awaitingResult = true;
            resetFileCallbacks(null);
            return;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("选择图片");
        alert.setPositiveButton("相册", AltDialogClickListener.create(this));
        alert.setNegativeButton("拍照", DialogClickListener.create(this));
        chooserDialog = alert.show();
        chooserDialog.setOnDismissListener(DialogDismissListener.create(this));
    }

    /**
     * The Photo_CXX folder is made here because album picks have no createPhotoFile step, yet
     * cropping needs photoDir.
     */
    void onAlbumChosen(DialogInterface dialog, int which) {
        awaitingResult = false;
        photoDir = new File(Environment.getExternalStorageDirectory().toString() + "/Photo_CXX/");
        if (!photoDir.exists()) {
            photoDir.mkdir();
        }
        openAlbum();
    }

    /**
     * Request code 2 routes the pick to the album branches of onActivityResult.
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), 2);
    }

    void onCameraChosen(DialogInterface dialog, int which) {
        awaitingResult = false;
        openCamera();
    }

    /**
     * Nothing starts when no app handles image capture. Below API 24 a file Uri is passed; from
     * API 24 a FileProvider content Uri is used, since file Uris shared with other apps throw
     * there. That path calls createPhotoFile again, which replaces currentPhotoPath with the file
     * the camera actually writes. The provider authority must match the app's manifest.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
            File photoFile = null;
            Uri uri = null;
            try {
                photoFile = createPhotoFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                uri = Uri.fromFile(photoFile);
            }
            // 调用相机拍照
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                try {
                    Uri photoURI = FileProvider.getUriForFile(this, "com.xi6666.fileprovider", createPhotoFile());
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } catch (Exception e) {

                }
            }
            this.startActivityForResult(takePictureIntent, 1);
        }
    }

    /**
     * Only builds a timestamped path and records it in currentPhotoPath; the file itself is
     * written later by the camera.
     */
    private File createPhotoFile() throws IOException {
        photoDir = new File(Environment.getExternalStorageDirectory().toString() + "/Photo_CXX/");
        if (!photoDir.exists()) {
            photoDir.mkdir();
        }

        String imageFileName = System.currentTimeMillis() + ".jpg";
        File storageDir = new File(photoDir + "/");
        File file = new File(storageDir, imageFileName);
        currentPhotoPath = file.getAbsolutePath();
        return file;
    }

    /**
     * The toolbar's back arrow behaves like the back key.
     */
    void onNavigationClick(View v) {
        goBackOrFinish();
    }

    /**
     * Having any WebViewClient keeps link navigation inside this WebView.
     */
    public class HtmlWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadError = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared for every new load, so a successful retry hides the error layout again.
            loadError = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Restores the title stored for this address. A page titled "客服中心" also gets a visible
            // "意见反馈" action on the right.
            if (titleByUrl.get(url) != null) {
                mTxtTiltle.setText(titleByUrl.get(url).toString());
                if (TextUtils.equals(titleByUrl.get(url).toString(), "客服中心")) {
                    mTxtHtmlRight.setVisibility(View.VISIBLE);
                    mTxtHtmlRight.setText("意见反馈");

                    mTxtHtmlRight.setOnClickListener(DelegateClickListener.create(this));
                }
            }
            if (loadError) {
                mErrorLayout.setVisibility(View.VISIBLE);
            } else {
                mErrorLayout.setVisibility(View.GONE);
            }
        }

        /**
         * A user who is not logged in is sent to login instead of the feedback screen.
         */
        final void openFeedback(View view) {
            if (!UserData.isLoginIn()) {
                Intent intent = new Intent(HtmlAct.this, LoginAct.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(HtmlAct.this, FeedBackAct.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Only addresses ending in ".apk" are handled, and the check is case-sensitive. "x.apk?v=2"
     * does not match, and every other download is ignored. A match is opened through ACTION_VIEW,
     * and the WebView then steps back one entry.
     */
    private class ApkDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                mWebView.goBack();
            }
        }
    }

    /**
     * Matches the registration in onCreate, so this screen stops receiving events once destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The extended address also replaces url, so goBackOrFinish now compares against it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent event) {//登陆成功
        event.getMsg();
        url = url + userParams(url);
        mWebView.loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOilCard(ChoiceDefaultOilCardEvent event) {//默认加油卡变更
        event.getMsg();
        mWebView.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screen(ScreenEvent event) {//截屏
        captureScreenshot(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAddress(ChangeAddressEvent event) {//修改地址成功
        mWebView.reload();
    }

    /**
     * Posting to a Handler made on the main thread defers the page call until the current event
     * dispatch has returned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choiceAddress(ChoiceAddressEvent event) {//选择地址
        // 把选中地址的id和类型传给网页
        new Handler().post(AddressEventRunnable.create(this, event));

    }

    /**
     * JSONObject.quote turns each value into a double-quoted, escaped string literal. For example,
     * id 12 and type 1 give javascript:supplierAddress("12","1"), and a null becomes "null".
     */
    void notifySupplierAddress(ChoiceAddressEvent event) {
        // 参数按js字符串转义，防止注入
        mWebView.loadUrl("javascript:supplierAddress(" + JSONObject.quote(String.valueOf(event.getId())) + ","
                + JSONObject.quote(String.valueOf(event.getType())) + ")");
    }

    /**
     * Codes -2, -1 and 0 are handled, and any other code is ignored. When the checked preference
     * holds "1", the native result screen opens with payInfo. Otherwise a stored non-empty address
     * is loaded and then cleared, so it loads only once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatPayResult(WeChatPayEvent event) {//微信支付结果
        switch (event.getMsg()) {
            case -2://用户取消
                if (TextUtils.equals(PrefsUtils.getString2(this, "success_url"), "1")) {
                    Intent intent = new Intent(this, IllegaPaySuccessActivity.class);
                    intent.putExtra("payInfo", "fail");
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "cancel_url"))) {
                        mWebView.loadUrl(PrefsUtils.getString2(this, "cancel_url"));
                        PrefsUtils.putString(this, "cancel_url", "");
                    }
                }
                break;
            case -1://错误
                if (TextUtils.equals(PrefsUtils.getString2(this, "fail_url"), "1")) {
                    Intent intent = new Intent(this, IllegaPaySuccessActivity.class);
                    intent.putExtra("payInfo", "fail");
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "fail_url"))) {
                        mWebView.loadUrl(PrefsUtils.getString2(this, "fail_url"));
                        PrefsUtils.putString(this, "fail_url", "");
                    }
                }
                break;
            case 0://成功
                if (TextUtils.equals(PrefsUtils.getString2(this, "success_url"), "1")) {
                    Intent intent = new Intent(this, IllegaPaySuccessActivity.class);
                    intent.putExtra("payInfo", "success");
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "success_url"))) {
                        mWebView.loadUrl(PrefsUtils.getString2(this, "success_url"));
                        PrefsUtils.putString(this, "success_url", "");
                    }
                }
                break;
        }
    }

    /**
     * Only codes 0 and 1 are handled. The stored address is loaded once and cleared, and no native
     * result screen is used here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPayResult(AliPayResultEvent event) {//支付宝支付返回
        switch (event.getMsg()) {
            case 0://成功
                if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "success_url"))) {
                    mWebView.loadUrl(PrefsUtils.getString2(this, "success_url"));
                    PrefsUtils.putString(this, "success_url", "");
                }
                break;
            case 1://失败
                if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "fail_url"))) {
                    mWebView.loadUrl(PrefsUtils.getString2(this, "fail_url"));
                    PrefsUtils.putString(this, "fail_url", "");
                }
                break;
        }
    }

    /**
     * The share result address carries the user's id, token and device type, and is built from
     * ApiService.baseUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weelShareSuccess(WheelShareEvent event) {//成功分享大转盘
        mWebView.loadUrl(ApiService.baseUrl + "index.php/Zhuanpan/share_success?user_id=" + UserData.getUserId() + "&user_token=" + UserData.getUserToken() + "&get_device_type=android");
    }

}

/*
 * A dialog that announces a new version. The constructor inflates diolag_version, binds its views
 * and sizes the window to its content. showVersionInfo fills in the text and chooses whether the
 * cancel button exits the app or just closes the dialog. On update, viewOnclick dismisses the
 * dialog, asks for storage write permission, and starts a background download only when permission
 * is granted and the download manager is enabled.
 */
package com.xi6666.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.xi6666.R;
import com.xi6666.app.ActivityCollector;
import com.xi6666.common.UpdateDownloader;
import com.xi6666.utils.AppInstallChecker;

import rx.Subscriber;

public class VersionDialog extends Dialog {
    @BindView(R.id.txt_version_content)
    TextView mTxtVersionContent;
    @BindView(R.id.txt_version_updata)
    TextView mTxtVersionUpdata;
    @BindView(R.id.txt_version_cancle)
    TextView mTxtVersionCancle;
    @BindView(R.id.txt_version_name)
    TextView mTxtVersionName;
    /**
     * Must be an Activity, because initView casts it to reach the window manager; any other
     * context fails with a ClassCastException during construction.
     */
    private Context context;
    /**
     * Stays false until showVersionInfo sets it, so cancel only dismisses if that method was never
     * called.
     */
    private boolean exitOnCancel = false;

    public VersionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * 初始化dialog布局
     */
    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.diolag_version,null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        //获得窗体的属性
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getWindow();
        // An empty BitmapDrawable replaces the default window background, and dialogAnima sets the
        // enter and exit animations.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.dialogAnima);
        WindowManager.LayoutParams wl = window.getAttributes();
        //去除顶部的黑线
        try {
            // If the divider cannot be found, the lookup yields null and the call on it throws.
            // That exception is caught and ignored, so building continues without the divider.
            int dividerID = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = findViewById(dividerID);
            divider.setBackgroundColor(0);
        } catch (Exception e) {
        }
        //设置窗体大小
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited attributes are passed back to the window, which is what applies the
        // wrap-content size.
        getWindow().setAttributes(wl);
    }

    /**
     * 设置版本信息
     * @param versionContent
     * @param versionName
     */
    public void showVersionInfo(String versionContent, boolean isExit,String versionName) {
        // isExit sets both the cancel label and the behaviour of the cancel click, so the two
        // always match. versionName gets a prefix: "2.3" is shown with "v2.3" at its end.
        mTxtVersionContent.setText(versionContent);
        mTxtVersionCancle.setText(isExit?"退出":"取消");
        exitOnCancel = isExit;
        mTxtVersionName.setText("版本号: v" + versionName);

    }

    @OnClick(value = {R.id.txt_version_cancle, R.id.txt_version_updata})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.txt_version_cancle:
                if(exitOnCancel){
                    // When the update is mandatory, cancel finishes the activities held by
                    // ActivityCollector instead of dismissing the dialog.
                    ActivityCollector.getInstance().finishAllSilently();
                }else{
                    this.dismiss();
                }
                break;
            case R.id.txt_version_updata:
                // The dialog is dismissed before the permission request, so it is already gone
                // whatever the user answers.
                this.dismiss();

				RxPermissions.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Subscriber<Boolean>() {

					@Override
					public void onCompleted() {

					}

					// A failed permission request is ignored, and no download starts.
					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Boolean aBoolean) {
						// A denied permission falls through silently, with no toast and no
						// download.
						if (aBoolean) {//获取存储空间写入权限成功
							// The download manager is checked before UpdateDownloader runs. When
							// it is disabled, the user is asked by toast to turn it on, and
							// nothing is downloaded.
							if (AppInstallChecker.isDownloadManagerEnabled(context)) {
								UpdateDownloader updateDownloader = new UpdateDownloader();
								String newAppUrl = "https://www.download.example/d";
								updateDownloader.download(context, newAppUrl, "示例应用");
								Toast.makeText(context, "正在后台下载新版app", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(context, "下载管理器处于关闭状态,请打开.", Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
                break;
        }
    }
}

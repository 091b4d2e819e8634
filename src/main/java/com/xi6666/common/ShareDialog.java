package com.xi6666.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.xi6666.R;
import com.xi6666.eventbus.NewCustomEvent;
import com.xi6666.eventbus.ShareSuccessEvent;
import com.xi6666.eventbus.WheelShareEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Share sheet at the bottom of the screen: the share targets and a cancel bar. A tapped target
 * shares the web page (url, title, text, image) through the share SDK. When the share succeeds,
 * the share state that the opening screen left in AppConstants decides what is posted:
 * shareEnabled posts ShareSuccessEvent, newCustomShare NewCustomEvent, wheelShare WheelShareEvent.
 * However the share ends, that state is cleared.
 */
public class ShareDialog extends Dialog implements View.OnClickListener, PlatformActionListener {

    private Activity activity;
    private String url;
    private String title;
    private String text;
    private String image;

    public ShareDialog(Activity activity, String url, String title, String text, String image) {
        super(activity, R.style.Translucent_Dialog);
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.text = text;
        this.image = image;
        setContentView(R.layout.dialog_share_targets);
        findViewById(R.id.txt_share_wechat).setOnClickListener(this);
        findViewById(R.id.txt_share_moments).setOnClickListener(this);
        findViewById(R.id.txt_share_qq).setOnClickListener(this);
        findViewById(R.id.txt_share_qzone).setOnClickListener(this);
        findViewById(R.id.txt_share_cancel).setOnClickListener(this);
        // Back or a tap outside ends the share as the cancel bar does.
        setOnCancelListener(dialog -> clearShareState());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Opens the share sheet, as show() does.
     */
    public void showShare() {
        show();
    }

    /**
     * Opens the share sheet, as show() does.
     */
    public void share() {
        show();
    }

    @Override
    public void onClick(View view) {
        String platformName;
        switch (view.getId()) {
            case R.id.txt_share_wechat:
                platformName = "Wechat";
                break;
            case R.id.txt_share_moments:
                platformName = "WechatMoments";
                break;
            case R.id.txt_share_qq:
                platformName = "QQ";
                break;
            case R.id.txt_share_qzone:
                platformName = "QZone";
                break;
            default:
                cancel();
                return;
        }
        dismiss();
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setTitleUrl(url);
        params.setText(text);
        params.setImageUrl(image);
        params.setUrl(url);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        if (AppConstants.shareEnabled) {
            EventBus.getDefault().post(new ShareSuccessEvent());
        }
        if (AppConstants.newCustomShare) {
            EventBus.getDefault().post(new NewCustomEvent());
        }
        if (AppConstants.wheelShare) {
            EventBus.getDefault().post(new WheelShareEvent());
        }
        clearShareState();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        clearShareState();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
        clearShareState();
    }

    /**
     * The flags only; pendingShareOrder and shareSource stay for ShareSuccessActivity, which
     * opens on ShareSuccessEvent and clears the order itself.
     */
    private void clearShareState() {
        AppConstants.shareEnabled = false;
        AppConstants.newCustomShare = false;
        AppConstants.wheelShare = false;
    }
}

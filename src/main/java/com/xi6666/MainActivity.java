/*
 * A developer test screen: each button handled by getNet runs one check, and its outcome is added
 * as a line of text at the top of a list. Every outcome passes through addResult into the shared
 * results list, which the adapter built in onCreate renders. The network, Alipay, WeChat and
 * location checks answer later, on the main thread, through an Rx subscriber, payHandler, an
 * EventBus event and a location Handler. onCreate registers with EventBus; onDestroy unregisters
 * and cancels pending network calls.
 */
package com.xi6666;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.xi6666.alipay.PayResult;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.common.CircleBitmapTransformation;
import com.xi6666.common.LocationBean;
import com.xi6666.common.LocationHelper;
import com.xi6666.common.PaymentHelper;
import com.xi6666.eventbus.WeChatPayEvent;
import com.xi6666.main.view.MainAct;
import com.xi6666.network.ApiService;
import com.xi6666.order.other.BaseRecyclerAdapter;
import com.xi6666.order.other.ViewHolder;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.RandomTextView;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Developer test page: each button tries one part of the app (network, Alipay, WeChat pay,
 * location, error panel, debug flag, next screen, screenshot, picture) and adds its outcome to
 * the list.
 */
public class MainActivity extends AppCompatActivity {

    Button mBtnMainNet;
    RandomTextView mTxtMainTest;
    ImageView mImageView;
    XRecyclerView mXRecyclerView;
    EmptyLayout mEmptyLayout;
    RelativeLayout mLayout;

    /**
     * Newest first, because addResult inserts at index 0. The adapter reads this same list, and
     * every caller of addResult runs on the main thread.
     */
    private final List<String> results = new ArrayList<>();
    private BaseRecyclerAdapter<String> adapter;
    /**
     * Holds every getHomePage subscription so onDestroy can cancel them together. Each tap adds
     * one more, and none is removed before then.
     */
    private final CompositeSubscription netSubscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_test);
        ButterKnife.bind(this);
        // Without this registration weChatPayResult never receives WeChatPayEvent. It is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
        adapter = new BaseRecyclerAdapter<String>(this, results, R.layout.item_main_test) {
            @Override
            public void convert(ViewHolder holder, String item) {
                holder.setText(R.id.txt_item_main_test, item);
            }
        };
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are off because the list grows only through addResult.
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setAdapter(adapter);
        mEmptyLayout.setErrorButtonClickListener(MainActivityClickDelegate.create(this));
        mTxtMainTest.setOnClickListener(MainActivityViewClickDelegate.create(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels network calls still pending, so their callbacks do not touch views after the
        // screen is gone.
        netSubscriptions.unsubscribe();
    }

    /**
     * Click handler shared by the test buttons, dispatched on view id. An id not listed here does
     * nothing.
     */
    public void getNet(View view) {
        switch (view.getId()) {
            case R.id.btn_main_net:
                testNet();
                break;
            case R.id.btn_main_alipay:
                testAlipay();
                break;
            case R.id.btn_mian_wechat:
                testWeChat();
                break;
            case R.id.btn_mian_location:
                testLocation();
                break;
            case R.id.btn_main_error:
                mEmptyLayout.showError();
                break;
            case R.id.btn_main_isdebug:
                // The check is true only when the FLAG_DEBUGGABLE bit is set in the installed
                // app's flags. In that case the list shows "debug: true".
                boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                addResult("debug: " + debug);
                break;
            case R.id.btn_mian_gotonext:
                startActivity(new Intent(this, MainAct.class));
                break;
            case R.id.btn_main_screen:
                View root = getWindow().getDecorView();
                // The bitmap is the decor view's size at 4 bytes per pixel. For example, 1080x1920
                // takes about 8.3 MB.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                // Drawing the decor view copies the whole window's view tree into the bitmap.
                root.draw(new Canvas(bitmap));
                mImageView.setImageBitmap(bitmap);
                addResult("screen: " + bitmap.getWidth() + "x" + bitmap.getHeight());
                break;
            case R.id.btn_main_pic:
                // Glide loads the logo and crops it to a circle with CircleBitmapTransformation
                // before putting it in mImageView.
                Glide.with(this).load(ApiService.LOGO_URL).transform(new CircleBitmapTransformation(this)).into(mImageView);
                addResult("pic: " + ApiService.LOGO_URL);
                break;
        }
    }

    /**
     * Retry of the error panel: the list comes back and the network is tried again.
     */
    void handleClick(View view) {
        // The content comes back before the retry, so a new failure can show the error panel again
        // from onError.
        mEmptyLayout.showContent();
        testNet();
    }

    /**
     * A tap on the number rolls it again.
     */
    void handleViewClick(View view) {
        mTxtMainTest.setRandomText(mTxtMainTest.getText().toString());
    }

    private void addResult(String result) {
        // Index 0 puts the newest result on top. notifyDataSetChanged then redraws the whole list.
        results.add(0, result);
        adapter.notifyDataSetChanged();
    }

    private void testNet() {
        // A fresh component and ApiService are built on every test, from new AppModule and
        // NetworkModule instances.
        ApiService apiService = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build()
                .getApiService();
        // The request runs on the io scheduler, and callbacks come back on the main thread, so
        // they may call addResult and touch views.
        netSubscriptions.add(apiService.getHomePage()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        addResult("net: " + e);
                        // Shows the error panel, whose retry path is handleClick.
                        mEmptyLayout.showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body once. The reply's length becomes the
                            // number shown: a 512-character reply shows "512".
                            String reply = responseBody.string();
                            mTxtMainTest.setRandomText(String.valueOf(reply.length()));
                            addResult("net: " + reply);
                        } catch (Exception e) {
                            // A read or display failure becomes a result line instead of escaping
                            // the callback.
                            addResult("net: " + e);
                        }
                    }
                }));
    }

    /**
     * Created in a field initializer of the activity, so it belongs to the main thread's looper.
     * msg.obj is the string PayTask returned.
     */
    private final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // PayResult parses the returned string, and only its result status is listed.
            PayResult payResult = new PayResult((String) msg.obj);
            addResult("alipay: " + payResult.getResultStatus());
        }
    };

    private void testAlipay() {
        // PayTask.pay blocks until the payment flow returns, so it runs on a new thread rather
        // than the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(MainActivity.this).pay("test", true);
                // obtainMessage takes a pooled message with what 1 and the result as obj, to be
                // handled on the main thread.
                payHandler.sendMessage(payHandler.obtainMessage(1, result));
            }
        }).start();
    }

    private void testWeChat() {
        try {
            JSONObject params = new JSONObject();
            // Every field is set to "test". PaymentHelper receives the JSON text, and the outcome
            // arrives later as a WeChatPayEvent.
            for (String key : new String[]{"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"}) {
                params.put(key, "test");
            }
            new PaymentHelper(this).pay(params.toString());
        } catch (Exception e) {
            // A JSON error or an exception from PaymentHelper is listed instead of escaping.
            addResult("wechat: " + e);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it, so
     * addResult can touch the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatPayResult(WeChatPayEvent event) {
        addResult("wechat: " + event.getMsg());
    }

    private void testLocation() {
        final LocationHelper locationHelper = new LocationHelper(this);
        // This handler is created on the main thread, so location replies are handled there.
        locationHelper.start(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A message with what 6 carries JSON parsed into LocationBean. If the city is
                // empty, the raw JSON is listed; otherwise city and address are listed. Any other
                // what lists obj as it is.
                if (msg.what == 6) {
                    LocationBean bean = new com.google.gson.Gson().fromJson((String) msg.obj, LocationBean.class);
                    addResult("location: " + (TextUtils.isEmpty(bean.getCity()) ? msg.obj : bean.getCity() + " " + bean.getAddress()));
                } else {
                    addResult("location: " + msg.obj);
                }
            }
        });
    }
}

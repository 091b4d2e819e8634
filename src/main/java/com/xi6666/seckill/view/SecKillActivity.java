/*
 * initViews binds the views, reads the goods, sale and store ids from the intent and wires the
 * buttons. loadPage then sends three presenter requests at once: the details, the nearby stores
 * and the sale status. Their answers come back through the SecKillView methods, which fill the
 * views and store the urls, share data, chosen sku and goods id that later clicks send. The count
 * down decides when the buy button is enabled. A buy click sends the confirmation, and its answer
 * in showShareResult opens the order form. The submit button checks the address before sending the
 * order.
 */
package com.xi6666.seckill.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.app.baset.BaseMvpActivity;
import com.xi6666.common.CityBean;
import com.xi6666.common.ShareDialog;
import com.xi6666.databean.ProductDetialBean;
import com.xi6666.databean.SkuListBean;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.seckill.contract.SecKillContract;
import com.xi6666.seckill.model.SecKillModelImpl;
import com.xi6666.seckill.presenter.SecKillPresenter;
import com.xi6666.utils.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * The flash-sale page of one goods ("goods_id", with the sale's "act_id" and optionally the
 * store's "shop_id"): pictures, prices, the count down to the start, sku choice and the nearby
 * stores. Buying confirms the seckill first; a confirmed one asks for the address and a note and
 * submits the order. There is no payment here.
 */
public class SecKillActivity extends BaseMvpActivity<SecKillPresenter, SecKillModelImpl> implements SecKillContract.SecKillView {
    /**
     * Quantity sent with the status check, the confirmation and the order. Nothing on this screen
     * changes it.
     */
    private static final String GOODS_NUMBER = "1";

    private ViewPager mVpPics;
    private ImageView mIvThumb;
    private TextView mTvName;
    private TextView mTvSeckillPrice;
    private TextView mTvSubmitPrice;
    private TextView mTvNormalPrice;
    private TextView mTvCountDownTitle;
    private TextView mTvCountDown;
    private TextView mTvSku1Name;
    private LinearLayout mLlSku1;
    private TextView mTvSku2Name;
    private LinearLayout mLlSku2;
    private TextView mTvStores;
    private Button mBtnBuy;
    private TextView mTvShare;
    private LinearLayout mLlOrder;
    private EditText mEtAddress;
    private EditText mEtNote;
    private LinearLayout mLlLoadError;

    private Dialog loadingDialog;
    private CountDownTimer countDownTimer;
    /**
     * Backing list of the picture pager, replaced as a whole by showGoodsPics.
     */
    private final List<String> pictures = new ArrayList<>();
    /**
     * Read from the intent, but showGoodsId can replace it. Later reloads, sku requests, the
     * confirmation and the order then use the id the presenter reported.
     */
    private String goodsId;
    private String actId;
    private String shopId;
    /**
     * Sku value id sent with the confirmation. Chip clicks and selectSkuValue set it; it is empty
     * until one of them runs.
     */
    private String selectedSku = "";
    /**
     * Set by showPicAndPara. Until then, the two detail links open nothing.
     */
    private String picUrl;
    private String paraUrl;
    private String shareLink;
    private String shareTitle;
    private String shareDesc;
    private String shareImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sec_kill;
    }

    @Override
    public void initViews() {
        mVpPics = (ViewPager) findViewById(R.id.vp_seckill_pics);
        mIvThumb = (ImageView) findViewById(R.id.iv_seckill_thumb);
        mTvName = (TextView) findViewById(R.id.tv_seckill_name);
        mTvSeckillPrice = (TextView) findViewById(R.id.tv_seckill_price);
        mTvSubmitPrice = (TextView) findViewById(R.id.tv_seckill_submit_price);
        mTvNormalPrice = (TextView) findViewById(R.id.tv_seckill_normal_price);
        mTvCountDownTitle = (TextView) findViewById(R.id.tv_seckill_count_down_title);
        mTvCountDown = (TextView) findViewById(R.id.tv_seckill_count_down);
        mTvSku1Name = (TextView) findViewById(R.id.tv_seckill_sku1_name);
        mLlSku1 = (LinearLayout) findViewById(R.id.ll_seckill_sku1);
        mTvSku2Name = (TextView) findViewById(R.id.tv_seckill_sku2_name);
        mLlSku2 = (LinearLayout) findViewById(R.id.ll_seckill_sku2);
        mTvStores = (TextView) findViewById(R.id.tv_seckill_stores);
        mBtnBuy = (Button) findViewById(R.id.btn_seckill_buy);
        mTvShare = (TextView) findViewById(R.id.tv_seckill_share);
        mLlOrder = (LinearLayout) findViewById(R.id.ll_seckill_order);
        mEtAddress = (EditText) findViewById(R.id.et_seckill_address);
        mEtNote = (EditText) findViewById(R.id.et_seckill_note);
        mLlLoadError = (LinearLayout) findViewById(R.id.ll_seckill_load_error);

        goodsId = getIntent().getStringExtra("goods_id");
        actId = getIntent().getStringExtra("act_id");
        shopId = getIntent().getStringExtra("shop_id");
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        mVpPics.setAdapter(new PicturePagerAdapter());
        // The order form, the error panel and the share entry start hidden. The presenter's
        // answers reveal them.
        mLlOrder.setVisibility(View.GONE);
        mLlLoadError.setVisibility(View.GONE);
        mTvShare.setVisibility(View.GONE);

        findViewById(R.id.iv_seckill_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_seckill_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error panel is hidden before the retry; showLoadError shows it again if the
                // retry fails.
                mLlLoadError.setVisibility(View.GONE);
                loadPage();
            }
        });
        findViewById(R.id.tv_seckill_pic_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(picUrl);
            }
        });
        findViewById(R.id.tv_seckill_para).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(paraUrl);
            }
        });
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareDialog(SecKillActivity.this, shareLink, shareTitle, shareDesc, shareImage).show();
            }
        });
        mBtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation sends whatever selectedSku holds at the moment of the click,
                // which is empty if nothing was chosen.
                presenter.confirmSeckill(goodsId, GOODS_NUMBER, actId, selectedSku);
            }
        });
        findViewById(R.id.btn_seckill_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the address is required. The note may be empty after trimming.
                String address = mEtAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    showToast("请填写收货地址");
                    return;
                }
                presenter.submitSeckillOrder(goodsId, address, GOODS_NUMBER, mEtNote.getText().toString().trim());
            }
        });
        loadPage();
    }

    private void loadPage() {
        loadingDialog.show();
        // The three requests go out together and their answers can arrive in any order. The
        // current city's longitude and latitude come from CityBean.
        presenter.loadSeckillDetail(goodsId, CityBean.getLng(), CityBean.getLat());
        presenter.loadNearbyStores();
        presenter.checkSeckillStatus(goodsId, shopId, actId, GOODS_NUMBER);
    }

    private void openPage(String url) {
        // TextUtils.isEmpty also covers null, so a link clicked before its url arrived opens
        // nothing.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, HtmlAct.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the screen is gone.
        // Dismissing the dialog avoids leaking its window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showSuccess() {
        showToast("秒杀订单已提交");
        finish();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadError() {
        hideLoading();
        mLlLoadError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showThumbnail(String skuThumb) {
        // The placeholder shows while the image loads.
        Glide.with(this).load(skuThumb).placeholder(R.drawable.no_data_empty).centerCrop().into(mIvThumb);
    }

    @Override
    public void showSoldOut() {
        mBtnBuy.setEnabled(false);
        mBtnBuy.setText("已抢光");
    }

    @Override
    public void showOffSale() {
        mBtnBuy.setEnabled(false);
        mBtnBuy.setText("已下架");
    }

    @Override
    public void showSku1Name(String skuName) {
        mTvSku1Name.setText(skuName);
    }

    @Override
    public void showSku2Name(String skuName) {
        mTvSku2Name.setText(skuName);
    }

    @Override
    public void showSkuColors(List<SkuListBean.ListBean> colorList, ProductDetialBean.DataBean.GoodsInfoBean goodsInfo) {
        showSkuValues(mLlSku1, colorList, true);
    }

    @Override
    public void showSku2Colors(List<SkuListBean.ListBean> colorListPos, ProductDetialBean.DataBean.GoodsInfoBean goodsInfo) {
        showSkuValues(mLlSku2, colorListPos, false);
    }

    /**
     * One chip per value; the chosen one is marked. Choosing a first-attribute value reloads both
     * lists, a second-attribute value only the second.
     */
    private void showSkuValues(final LinearLayout container, List<SkuListBean.ListBean> values, final boolean first) {
        container.removeAllViews();
        for (final SkuListBean.ListBean value : values) {
            TextView chip = (TextView) View.inflate(this, R.layout.item_seckill_sku, null);
            chip.setText(value.getSku1_name());
            // A chip starts selected if the server marks it or if its id equals the sku value
            // chosen so far.
            chip.setSelected(value.getIs_selected() == 1 || value.getSku_value_id().equals(selectedSku));
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the clicked chip in this container ends up selected; the other row
                    // keeps its marks.
                    for (int i = 0; i < container.getChildCount(); i++) {
                        container.getChildAt(i).setSelected(container.getChildAt(i) == v);
                    }
                    // The choice is recorded before the request is sent, so a buy click during the
                    // request already carries the new value.
                    selectSkuValue(value.getSku_value_id());
                    if (first) {
                        presenter.loadSkuDetail(value.getSku_value_id(), goodsId);
                    } else {
                        presenter.submitSku(value.getSku_value_id(), goodsId);
                    }
                }
            });
            container.addView(chip);
        }
    }

    @Override
    public void showNearbyStores() {
        mTvStores.setText("附近有可服务的门店");
    }

    @Override
    public void showNoNearbyStores() {
        mTvStores.setText("附近暂无可服务的门店");
    }

    @Override
    public void showGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void showPriceInfo(String goodsName, String seckillPrice, String submitPrice, String normalPrice) {
        mTvName.setText(goodsName);
        mTvSeckillPrice.setText(seckillPrice);
        mTvSubmitPrice.setText(submitPrice);
        mTvNormalPrice.setText(normalPrice);
    }

    @Override
    public void showShareInfo(String link, String title, String desc, String imgUrl) {
        shareLink = link;
        shareTitle = title;
        shareDesc = desc;
        shareImage = imgUrl;
        mTvShare.setVisibility(View.VISIBLE);
    }

    /**
     * Counts down to the start; buying opens when it ends. An all-zero time means the sale runs.
     */
    @Override
    public void showCountDown(long day, long hour, long mins, long seconds, String subTitle) {
        mTvCountDownTitle.setText(subTitle);
        if (countDownTimer != null) {
            // The previous timer is cancelled so that a repeated answer does not leave two timers
            // writing to the same text.
            countDownTimer.cancel();
        }
        // Everything is converted to milliseconds. For 0 days, 1 hour, 2 minutes and 3 seconds:
        // ((0*24+1)*60+2)*60+3 = 3723 seconds, which is 3,723,000 ms.
        long millis = (((day * 24 + hour) * 60 + mins) * 60 + seconds) * 1000;
        // A time of zero or less clears the text and leaves the buy button as it was.
        if (millis <= 0) {
            mTvCountDown.setText("");
            return;
        }
        mBtnBuy.setEnabled(false);
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = millisUntilFinished / 1000;
                // Hours are not wrapped at 24, so days fold into them. 3723 seconds shows
                // "01:02:03", and exactly one day shows "24:00:00".
                mTvCountDown.setText(String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            }

            @Override
            public void onFinish() {
                mTvCountDown.setText("");
                mTvCountDownTitle.setText("正在秒杀");
                mBtnBuy.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void showPicAndPara(String pic, String para) {
        picUrl = pic;
        paraUrl = para;
    }

    @Override
    public void showGoodsPics(List<String> picLists) {
        pictures.clear();
        pictures.addAll(picLists);
        // Because the adapter returns POSITION_NONE, notifyDataSetChanged makes the pager rebuild
        // every page from the new list.
        mVpPics.getAdapter().notifyDataSetChanged();
    }

    /**
     * The answer of the seckill confirmation: confirmed opens the order form.
     */
    @Override
    public void showShareResult(boolean success) {
        mLlOrder.setVisibility(success ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectSkuValue(String totalValue) {
        // Lets the presenter set or reset the chosen value. The chips' marks are not redrawn here.
        selectedSku = totalValue;
    }

    class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView that is added to the container and returned as its own
            // key, matching the identity test in isViewFromObject.
            ImageView imageView = new ImageView(SecKillActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(SecKillActivity.this).load(pictures.get(position)).placeholder(R.drawable.no_data_empty).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as gone on each change, so new pictures replace the old pages
            // instead of staying cached.
            return POSITION_NONE;
        }
    }
}

/*
 * Lists the goods of one order so the user can pick one to evaluate. onCreate binds the views,
 * then initView reads the order number and one-goods flag from the intent, builds the loading
 * dialog and adapter, and hides both the list and the reload layout. onResume calls loadData,
 * which fetches the order's goods through Retrofit. A successful parsed reply replaces goodsList
 * and refreshes GoodsAdapter, while a network, read or parse failure shows the reload layout,
 * whose button runs loadData again. Each row's button opens GoodsEvaluateActivity with that row's
 * goods id, image, order number and comment state, plus the one-goods flag.
 */
package com.xi6666.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.bean.SelectCommentBean;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户订单评论页面
 */
public class SelectEvaluateGoodsActivity extends BaseToolbarActivity {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.btn_reload_data)
    Button mBtnReloadData;
    @BindView(R.id.ll_reload_data)
    LinearLayout mLlReloadData;
    private String orderSn;
    private String userId;
    private String userToken;
    private Dialog loadingDialog;
    private GoodsAdapter adapter;
    private List<SelectCommentBean.DataBean> goodsList = new ArrayList<>();
    private SelectCommentBean commentBean;
    /**
     * Shared by every row and overwritten on each getView call, so it only holds the state of the
     * last row bound; click handlers use a per-row copy instead.
     */
    private boolean isCommented;  //是否评价过
    private boolean isOneGoods;   //是否是一单一个商品

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "选择评价商品";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_evaluate_goods);
        // Must run before initView, which touches the bound list, button and reload layout.
        ButterKnife.bind(this);
        //初始化视图
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refetched each time the activity comes back to the foreground, including
        // when the evaluation page started from a row closes.
        loadData();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        orderSn = extras.getString("order_sn");
        isOneGoods = extras.getBoolean("isOneGoods", false);
        // Created once here and reused by every loadData call.
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        userId = UserData.getUserId();
        userToken = UserData.getUserToken();
        adapter = new GoodsAdapter();
        mListView.setAdapter(adapter);
        // Both views stay hidden until the first reply decides which one to show.
        mLlReloadData.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mBtnReloadData.setOnClickListener(SelectEvaluateGoodsClickListener.create(this));
    }

    /**
     * Forwards a click to onReloadClick for the given activity.
     */
    static void handleClick(SelectEvaluateGoodsActivity activity, View view) {
        activity.onReloadClick(view);
    }

    private void onReloadClick(View view) {
        //重新加载数据
        loadData();
    }

    /* 加载数据 */
    private void loadData() {
        //显示加载对话框
        Dialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            // The loading dialog is shown through VdsAgent.
            VdsAgent.showDialog(dialog);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiService.baseUrl)
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Uses the order number and user credentials read in initView.
        Call<ResponseBody> call = apiService.getSelectCommentGoods(orderSn, userId, userToken);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //隐藏对话框
                if (loadingDialog.isShowing()) {
                    // The dialog is closed before parsing, so it closes even when the parsing
                    // below throws.
                    loadingDialog.dismiss();
                }
                // A non-2xx response has a null body; that exception, like a read or parse error,
                // is printed and the reload layout is shown.
                try {
                    ResponseBody body = response.body();
                    // Reads the whole body as text, which is logged and then parsed.
                    String string = body.string();
                    LogUtil.log("SelectEvaluateGoodsActivity", string);
                    commentBean = GsonUtils.fromJson(string, SelectCommentBean.class);
                    // When the reply is not a success, only its info text is shown; the list keeps
                    // its earlier rows and both views keep their visibility.
                    if (commentBean.isSuccess()) {
                        mLlReloadData.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        //刷新列表数据
                        goodsList.clear();
                        goodsList.addAll(commentBean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        //请求失败, 提示信息
                        ToastUtil.showToast(SelectEvaluateGoodsActivity.this, commentBean.getInfo());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //解析失败，显示重新加载布局
                    mLlReloadData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                //隐藏对话框
                if (loadingDialog.isShowing()) {
                    // A transport failure gets the same dismissal and reload layout as a parse
                    // failure.
                    loadingDialog.dismiss();
                }
                //请求失败，显示重新加载布局
                mLlReloadData.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 订单商品列表的适配器
     */
    class GoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // goodsList is set at declaration and only cleared and refilled, so in practice the
            // count is its size.
            return goodsList != null ? goodsList.size() : 10;
        }

        @Override
        public Object getItem(int position) {
            return goodsList != null ? goodsList.get(position) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = View.inflate(SelectEvaluateGoodsActivity.this, R.layout.item_select_evaluate_goods, null);
                holder = new ViewHolder();
                holder.goodsImage = (ImageView) view.findViewById(R.id.item_iv_goods_img);
                holder.goodsName = (TextView) view.findViewById(R.id.item_tv_goods_name);
                holder.goodsColor = (TextView) view.findViewById(R.id.item_tv_goods_color);
                holder.goodsNum = (TextView) view.findViewById(R.id.item_tv_goods_num);
                holder.goodsPrice = (TextView) view.findViewById(R.id.item_tv_goods_price);
                holder.evaluateButton = (Button) view.findViewById(R.id.item_btn_evaluate);
                view.setTag(holder);
            } else {
                // A recycled row reuses the holder stored in its tag, so findViewById runs only
                // when a row is first inflated.
                holder = (ViewHolder) view.getTag();
            }
            SelectCommentBean.DataBean dataBean = goodsList.get(i);
            holder.goodsName.setText(dataBean.getGoods_name());
            // Quantity is prefixed with "x", so a buy number of 2 shows as "x2".
            holder.goodsNum.setText("x" + dataBean.getBuy_number());
            // Price gets a yuan sign and a space, so a price of 99 shows as "¥ 99".
            holder.goodsPrice.setText("¥ " + dataBean.getGoods_shop_price());
            final String imageUrl = dataBean.getGoods_soure_img();
            final String goodsId = dataBean.getGoods_id();
            // Only an is_comment value of 1 counts as evaluated and shows the view-evaluation
            // label; any other value shows the evaluate-now label.
            if (dataBean.getIs_comment() == 1) {
                //已经评价
                isCommented = true;
                holder.evaluateButton.setText("查看评价");
            } else {
                isCommented = false;
                holder.evaluateButton.setText("立即评价");
            }
            // 每个条目保存自己的评价状态
            final boolean commented = isCommented;
            // Shows a placeholder while the image loads and center-crops it into the row's image
            // view.
            Glide.with(SelectEvaluateGoodsActivity.this).load(imageUrl).placeholder(R.drawable.no_data_empty).centerCrop().into(holder.goodsImage);
            // The listener is replaced on every bind, so a recycled row opens the goods it
            // currently shows, not the one it was first built for.
            holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    //跳转到评价页面
                    Intent intent = new Intent(SelectEvaluateGoodsActivity.this, GoodsEvaluateActivity.class);
                    intent.putExtra("goods_id", goodsId);
                    intent.putExtra("goodsImg", imageUrl);
                    intent.putExtra("order_sn", orderSn);
                    // Tells the evaluation page whether this goods was already evaluated.
                    intent.putExtra("is_comment", commented);
                    intent.putExtra("isOneGoods", isOneGoods);
                    startActivity(intent);
                }
            });
            return view;
        }

        /**
         * Caches a row's child views.
         */
        class ViewHolder {
            ImageView goodsImage;
            TextView goodsName;
            TextView goodsColor;
            TextView goodsNum;
            TextView goodsPrice;
            Button evaluateButton;
        }
    }
}

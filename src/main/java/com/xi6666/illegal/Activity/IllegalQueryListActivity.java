/*
 * Lists the user's saved traffic-violation queries in a paged pull-to-refresh list. Each row can
 * be deleted on the server or opened for details, and there is an entry that adds a query or sends
 * the user to log in. onCreate binds views, registers with EventBus, reads the id and token in
 * initViews, fetches page 1 and only then sets listeners. Each fetch sends pageNumber with the
 * stored credentials. PageCallback parses the reply into dataList and chooses between the empty,
 * list and reload views. pageNumber is read by the callback when the reply arrives, not when the
 * request went out.
 */
package com.xi6666.illegal.Activity;

import okhttp3.ResponseBody;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.eventbus.LoginEvent;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.bean.BreakListBean;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.login.view.LoginAct;
import com.xi6666.order.other.BaseRecyclerAdapter;
import com.xi6666.order.other.SpacingItemDecoration;
import com.xi6666.order.other.ViewHolder;
import com.xi6666.utils.LogUtil;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class IllegalQueryListActivity extends BaseToolbarActivity {

    @BindView(R.id.btn_reload_data)
    Button mBtnReloadData;
    @BindView(R.id.ll_reload_data)
    LinearLayout mLlReloadData;
    @BindView(R.id.xrlv_query_list)
    XRecyclerView mXrlvQueryList;
    @BindView(R.id.ll_query_list)
    LinearLayout mLlQueryList;
    @BindView(R.id.rl_add_query)
    RelativeLayout mRlAddQuery;
    @BindView(R.id.tv_no_query_list)
    TextView mTvNoQueryList;
    /**
     * Created once in initViews, shown by every loadQueryList call and dismissed by PageCallback.
     */
    Dialog loadingDialog;
    /**
     * The same list instance backs the adapter. A page-1 reply replaces its contents, later pages
     * append, and row deletes remove from it.
     */
    List<BreakListBean.DataBean> dataList = new ArrayList<>();
    private String userId;
    private String userToken;
    BreakListBean breakListBean;
    BreakListAdapter adapter;
    /**
     * One-based page index. Refresh and login reset it to 1, and load-more increments it before
     * the request.
     */
    int pageNumber = 1;

    private void onReloadClick(View view){

        loadQueryList();
    }

    /**
     * A package-level entry point, so code outside this class can trigger the private reload
     * handler.
     */
    static void onReloadClick(IllegalQueryListActivity activity, View view) {
        activity.onReloadClick(view);
    }

    private void setListeners(){
        mXrlvQueryList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so PageCallback clears dataList before adding the
                // new rows.
                pageNumber = 1;
                loadQueryList();
                mXrlvQueryList.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // For example, after page 1 this requests page 2, and PageCallback appends those
                // rows instead of replacing.
                pageNumber++;
                loadQueryList();
                mXrlvQueryList.loadMoreComplete();
            }
        });

        // The reload button repeats the last request with the current pageNumber.
        mBtnReloadData.setOnClickListener(IllegalQueryListClickListener.create(this));
    }

    private void initViews(){
        //初始化对话框
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        //获取用户信息
        userId = UserData.getUserId();
        // loginSuccess reads the token again along with userId.
        userToken = UserData.getUserToken();
        //设置相关属性
        mXrlvQueryList.setPullRefreshEnabled(true);
        mXrlvQueryList.setLoadingMoreEnabled(true);
        mXrlvQueryList.setLayoutManager(new LinearLayoutManager(IllegalQueryListActivity.this));
        mXrlvQueryList.setHasFixedSize(true);

        // The adapter holds dataList itself, so any change to the list shows after a notify call
        // on the adapter.
        adapter = new BreakListAdapter(IllegalQueryListActivity.this, dataList, R.layout.breaklist_item);
        //设置间隔
        mXrlvQueryList.addItemDecoration(new SpacingItemDecoration(IllegalQueryListActivity.this,11,adapter));
        mXrlvQueryList.setAdapter(adapter);
        //默认隐藏布局
        mLlReloadData.setVisibility(View.GONE);
        // All three areas stay hidden until the first reply or failure decides which to show.
        mLlQueryList.setVisibility(View.GONE);
        mRlAddQuery.setVisibility(View.GONE);
    }

    /**
     * Shows the loading dialog and requests the page in pageNumber. Parsing and visibility changes
     * happen in PageCallback.
     */
    private void loadQueryList(){
        // Any non-null dialog is an instance of Dialog, so it is shown through
        // VdsAgent.showDialog, which also records the event.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog(loadingDialog);
        }
        // No converter is added, so ApiService methods can only return ResponseBody, which is
        // parsed by hand in the callbacks.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiService.BASE_URL)
                .build();
        ApiService service = retrofit.create(ApiService.class);
        // The page is sent as text, for example pageNumber 3 becomes "3".
        service.getIllegalList(pageNumber+"", userId, userToken).enqueue(new PageCallback(this));
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "违章查询";
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so views and the adapter can be
     * touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent event){
        userId = UserData.getUserId();
        userToken = UserData.getUserToken();
        // The reset and the emptied list keep rows loaded for the previous user from mixing with
        // the new user's pages.
        pageNumber = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        loadQueryList();
        mXrlvQueryList.refreshComplete();
    }

    @OnClick(R.id.rl_add_query)
    public void onClick() {
        // TextUtils.isEmpty is also true for null, so either check alone sends a logged-out user
        // to LoginAct.
        if (userId == null || TextUtils.isEmpty(userId)) {
            startActivity(new Intent(this, LoginAct.class));
        } else {
            startActivity(new Intent(this, IllegalFindActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lllegal_query_list);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so loginSuccess receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        initViews();
        loadQueryList();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Binds one saved query per row and wires its delete and open actions.
     */
    class BreakListAdapter extends BaseRecyclerAdapter<BreakListBean.DataBean>{

        protected BreakListAdapter(Context context, List<BreakListBean.DataBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, BreakListBean.DataBean breakListBean) {
            final int position = holder.getAdapterPosition()-1;
            final TextView list_car = (TextView) holder.getView(R.id.list_card);
            final TextView list_weizhang = (TextView) holder.getView(R.id.weizhang_num);
            final TextView list_money = (TextView) holder.getView(R.id.pay_money);
            final TextView list_koufen = (TextView) holder.getView(R.id.koufen);
            final TextView history_tv_address = (TextView) holder.getView(R.id.history_tv_address);
            ImageView iv_delete_record = (ImageView) holder.getView(R.id.delete);
            LinearLayout ll_illegal_content = (LinearLayout) holder.getView(R.id.ll_illegal_content);
            // This final copy is captured by both click listeners below.
            final BreakListBean.DataBean item = breakListBean;
            list_car.setText(item.getCar_no());
            list_weizhang.setText(item.getCount());
            list_money.setText("¥" + item.getMoney());
            list_koufen.setText(item.getFen());
            history_tv_address.setText("(" + item.getCity() + ")");
            // Deletes this query on the server and removes the row only when the reply reports
            // success.
            iv_delete_record.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(ApiService.BASE_URL)
                            .build();
                    LogUtil.log("params","user_id="+UserData.getUserId()+
                                    "car_no="+ item.getCar_no()+
                                    "city_code="+ item.getCity_code()+
                                    "province="+item.getProvince_code()
                            );
                    // The server identifies the record by plate number, city code and province
                    // code, sent with the current credentials.
                    retrofit.create(ApiService.class).deleteIllegalRecord(UserData.getUserId(),UserData.getUserToken(), item.getCar_no(),item.getCity_code(),item.getProvince_code())
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        // An HTTP error reply has a null body, so the exception
                                        // lands in the catch and shows the failure toast.
                                        String json = response.body().string();
                                        LogUtil.log("delete response", json);
                                        JSONObject jsonObject = new JSONObject(json);
                                        // optBoolean gives false when the key is missing, so such
                                        // a reply is handled as a failure and shows its info text.
                                        boolean success = jsonObject.optBoolean("success");
                                        if (success) {
                                            Toast toast = Toast.makeText(IllegalQueryListActivity.this, jsonObject.optString("info"), Toast.LENGTH_SHORT);
                                            // As with the dialog, any real toast goes through
                                            // VdsAgent.showToast.
                                            if (!(toast instanceof Toast)) {
                                                toast.show();
                                            } else {
                                                VdsAgent.showToast(toast);
                                            }
                                            //删除数据 刷新界面
                                            // The row's index now, as earlier removals may have moved it.
                                            int position = dataList.indexOf(breakListBean);
                                            // Removes the first element equal to the bound item,
                                            // matching the index looked up just before.
                                            dataList.remove(breakListBean);
                                            notifyItemRemoved(position);
                                            LogUtil.log("position", position + "");
                                            // Example: with 3 rows, removing index 2 leaves size
                                            // 2, so nothing follows to rebind. Removing index 0
                                            // rebinds positions 0 and 1, a count of 2.
                                            if (position != dataList.size()) { // 如果移除的是最后一个，忽略
                                                notifyItemRangeChanged(position, dataList.size() - position);
                                            }
                                        } else {
                                            Toast toast = Toast.makeText(IllegalQueryListActivity.this, jsonObject.optString("info"), Toast.LENGTH_SHORT);
                                            if (!(toast instanceof Toast)) {
                                                toast.show();
                                            } else {
                                                VdsAgent.showToast(toast);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Covers a null body, unreadable JSON and any other error
                                        // while handling the reply.
                                        Toast toast = Toast.makeText(IllegalQueryListActivity.this, "删除失败", Toast.LENGTH_SHORT);
                                        VdsAgent.showToast(toast);
                                    }


                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // Reached when no HTTP reply came back at all.
                                    Toast toast = Toast.makeText(IllegalQueryListActivity.this, "删除失败", Toast.LENGTH_SHORT);
                                    VdsAgent.showToast(toast);
                                }
                            });
                }
            });
            // Tapping the row opens IllegalFindResultAct with the identifiers this query was saved
            // with.
            ll_illegal_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(IllegalQueryListActivity.this, IllegalFindResultAct.class);
                    // Uses the id cached in the activity, which loginSuccess refreshes.
                    intent.putExtra("userid", userId);
                    intent.putExtra("car_no", item.getCar_no());
                    intent.putExtra("city_code", item.getCity_code());
                    intent.putExtra("engineno", item.getEngineno());
                    intent.putExtra("classno", item.getClassno());
                    intent.putExtra("province_code", item.getProvince_code());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the activity explicitly, since a static nested class has no outer instance.
     */
    static class PageCallback implements Callback<ResponseBody> {
        final IllegalQueryListActivity activity;

        PageCallback(IllegalQueryListActivity activity) {
            this.activity = activity;
        }

        /**
         * Dismisses only a showing dialog, so calling it twice is harmless.
         */
        final void onRun() {
            if (this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.dismiss();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.dismiss();
            }
            // A network failure shows the reload panel and hides both the list and the add entry.
            this.activity.mLlReloadData.setVisibility(View.VISIBLE);
            this.activity.mLlQueryList.setVisibility(View.GONE);
            this.activity.mRlAddQuery.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // Retrofit on Android delivers callbacks on the main thread, and there
                // runOnUiThread runs the dismissal at once.
                this.activity.runOnUiThread(DismissLoadingRunnable.create(this));
                String json = response.body().string();
                LogUtil.info("BreakListAct", json);
                this.activity.breakListBean = GsonUtils.fromJson(json, BreakListBean.class);
                // A reply without data gives null here, and the resulting exception falls into the
                // catch's reload view.
                List<BreakListBean.DataBean> data = this.activity.breakListBean.getData();
                // Only page 1 chooses between the empty-state text and the list. A later empty
                // page leaves the layout as it is and adds nothing.
                if (this.activity.pageNumber == 1) {
                    if (data.size() <= 0) {
                        this.activity.mLlReloadData.setVisibility(View.GONE);
                        this.activity.mLlQueryList.setVisibility(View.VISIBLE);
                        this.activity.mTvNoQueryList.setVisibility(View.VISIBLE);
                        this.activity.mXrlvQueryList.setVisibility(View.GONE);
                    } else {
                        this.activity.mLlReloadData.setVisibility(View.GONE);
                        this.activity.mLlQueryList.setVisibility(View.VISIBLE);
                        this.activity.mTvNoQueryList.setVisibility(View.GONE);
                        this.activity.mXrlvQueryList.setVisibility(View.VISIBLE);
                    }
                }
                if (data.size() > 0) {
                    if (this.activity.pageNumber == 1) {
                        this.activity.dataList.clear();
                    }
                    this.activity.dataList.addAll(data);
                    this.activity.adapter.notifyDataSetChanged();
                    // A short page, for example 9 rows (fewer than 15), ends the load-more state.
                    if (data.size() < 15) {
                        this.activity.mXrlvQueryList.loadMoreComplete();
                    }
                }
                // The add entry appears after any reply that parsed, even an empty one.
                this.activity.mRlAddQuery.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                // Any read or parse error shows the reload panel, so the user can retry with the
                // same pageNumber.
                this.activity.mLlReloadData.setVisibility(View.VISIBLE);
                this.activity.mLlQueryList.setVisibility(View.GONE);
                this.activity.mRlAddQuery.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the deferred work of the owning callback inside {@link IllegalQueryListActivity}.
     */
    static final class DismissLoadingRunnable implements Runnable {
      private final PageCallback owner;

      private DismissLoadingRunnable(PageCallback owner) {
        this.owner = owner;
      }

      public static Runnable create(PageCallback owner) {
        return new DismissLoadingRunnable(owner);
      }

      @Override
      public void run() {
        // Dismisses the loading dialog if it is still showing.
        owner.onRun();
      }
    }
}

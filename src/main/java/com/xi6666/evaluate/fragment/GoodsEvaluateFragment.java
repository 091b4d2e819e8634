/*
 * Shows a paged list of goods reviews for the signed-in user, with a loading dialog and three
 * views, the list, an empty notice and a reload panel, of which the response decides which one
 * shows. onCreateView finds the views, initView builds the dialog and adapter, and loadEvaluates
 * then fetches the page held in page. Pull to refresh resets page to 1, scrolling to the end
 * raises it, and the reload button retries it unchanged. Each row binds its stars, text, goods
 * image, sku lines and a nested three-column picture grid, whose taps open a large-image screen or
 * the product details.
 */
package com.xi6666.evaluate.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.evaluate.bean.GoodsEvaluateBean;
import com.xi6666.store.custom.EvaluateBar;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.activity.OrderSeeLagerImgActivity;
import com.xi6666.order.other.BaseRecyclerAdapter;
import com.xi6666.order.other.SpacingItemDecoration;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.order.other.ViewHolder;
import com.xi6666.productdetails.view.ProductDetailsAct;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@Instrumented
public class GoodsEvaluateFragment extends Fragment implements XRecyclerView.LoadingListener {


    XRecyclerView recyclerView;
    LinearLayout noEvaluateLayout;
    LinearLayout reloadLayout;
    private Button reloadButton;
    EvaluateAdapter adapter;
    /**
     * Rows shown so far, passed to the adapter in initView; loadEvaluates clears it on page 1,
     * appends to it on any page and then notifies the adapter.
     */
    List<GoodsEvaluateBean.DataBean> evaluateList = new ArrayList<>();
    /**
     * Holds the most recently parsed response.
     */
    GoodsEvaluateBean evaluateBean;
    private String userToken;
    private String userId;
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * One-based page number sent with each request: onCreateView and onRefresh set it to 1, and
     * onLoadMore raises it by one before loading.
     */
    int page = 1;

    /**
     * Needs the views from onCreateView. The user id and token are read once here and reused by
     * every request. It ends with all three state views hidden, so until the first response
     * arrives nothing but the dialog shows.
     */
    private void initView() {
        // The dialog is created and hidden at once, so loadEvaluates can show it on each request.
        loadingDialog = LoadingDialogs.showLoadingDialog(getActivity());
        loadingDialog.dismiss();
        userId = UserData.getUserId();
        userToken = UserData.getUserToken();
        recyclerView.setVisibility(View.VISIBLE);
        noEvaluateLayout.setVisibility(View.GONE);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EvaluateAdapter(getActivity(), evaluateList, R.layout.item_goods_evaluate);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 11, adapter));
        recyclerView.setAdapter(adapter);
        reloadLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noEvaluateLayout.setVisibility(View.GONE);
    }

    /**
     * Leaves page unchanged, so after a failed load more it asks again for that same page.
     */
    final void onReloadClick(View view) {
        loadEvaluates();
    }

    /**
     * Shown as each request starts and dismissed in both callbacks.
     */
    Dialog loadingDialog;

    private void loadEvaluates() {
        // show the loading dialog through the analytics agent
        Dialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // A new client is built for each request. With no converter factory Retrofit can only hand
        // back a raw ResponseBody, which is why the JSON is parsed by hand below.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiService.baseUrl).build();
        ApiService service = retrofit.create(ApiService.class);
        // The page goes as a string, so page 2 is sent as "2".
        Call<ResponseBody> call = service.getEvaluates(page + "", userId, userToken);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getActivity().runOnUiThread(() -> {
                        if (loadingDialog.isShowing()) loadingDialog.dismiss();
                    });
                    ResponseBody responseBody = response.body();
                    // The body can be read only once. For a non-2xx reply Retrofit's body() is
                    // null, so this line throws and the catch shows the empty notice.
                    String json = responseBody.string();
                    LogUtil.log("GoodsEvaluateFragment", json);
                    evaluateBean = GsonUtils.fromJson(json, GoodsEvaluateBean.class);
                    if (evaluateBean.isSuccess()) {
                        // A count of "0" means the user has no reviews at all, so the empty notice
                        // shows along with the server's info message as a toast.
                        if (!"0".equals(evaluateBean.getCount())) {

                            List<GoodsEvaluateBean.DataBean> data = evaluateBean.getData();

                            // A page with rows shows the list, also after a reload of a failed
                            // load more. An empty later page changes nothing on screen.
                            if (page == 1) {
                                if (data.size() > 0) {
                                    reloadLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noEvaluateLayout.setVisibility(View.GONE);
                                } else {
                                    reloadLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                    noEvaluateLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            if (data.size() > 0) {
                                reloadLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                noEvaluateLayout.setVisibility(View.GONE);
                                // Page 1 replaces the list and later pages append to it; for
                                // example, page 2 with 15 rows grows a 15-row list to 30.
                                if (page == 1) {
                                    evaluateList.clear();
                                }
                                evaluateList.addAll(data);
                                adapter.notifyDataSetChanged();
                                // a short page means there is nothing more to load
                                if (data.size() < 15) {
                                    // 15 rows are taken as a full page: 15 rows keep load more on,
                                    // and 7 rows turn it off.
                                    recyclerView.loadMoreComplete();
                                    recyclerView.setNoMore(true);
                                }
                            }
                        } else {
                            reloadLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            noEvaluateLayout.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(getActivity(), evaluateBean.getInfo());
                        }

                    } else {
                        reloadLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        noEvaluateLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    reloadLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    noEvaluateLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (loadingDialog.isShowing()) loadingDialog.dismiss();
                reloadLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                noEvaluateLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Routes pull to refresh and scroll to the end into onRefresh and onLoadMore.
     */
    private void bindListeners() {
        recyclerView.setLoadingListener(this);
        reloadButton.setOnClickListener(view -> onReloadClick(view));
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadEvaluates();
        // The request is asynchronous, so the refresh indicator stops as soon as the request is
        // queued, not when it answers.
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadEvaluates();
        // As with refresh, the indicator ends before the page arrives; loadEvaluates turns load
        // more off once a short page comes back.
        recyclerView.loadMoreComplete();
    }

    /**
     * Binds one review row to each entry of evaluateList.
     */
    class EvaluateAdapter extends BaseRecyclerAdapter<GoodsEvaluateBean.DataBean> {

        protected EvaluateAdapter(Context context, List<GoodsEvaluateBean.DataBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, final GoodsEvaluateBean.DataBean bean) {
            int adapterPosition = holder.getAdapterPosition();
            EvaluateBar evaluateBar = (EvaluateBar) holder.getView(R.id.item_evaluateBar);
            // comment_level must be an integer string, and it becomes the number of stars filled.
            evaluateBar.setStarMark(Integer.parseInt(bean.getComment_level()));
            holder.setText(R.id.item_tv_time, bean.getAdd_datetime());
            holder.setText(R.id.item_tv_content_evaluate, bean.getComment_content());
            holder.setText(R.id.item_tv_goods_name_evaluate, bean.getGoods_name());

            // Rows are recycled, so these sku views are blanked further down before any new text
            // is set.
            TextView textView_color = (TextView) holder.getView(R.id.item_tv_goods_color_evaluate);
            TextView textView_size = (TextView) holder.getView(R.id.item_tv_goods_size_evaluate);
            ImageView goods_img = (ImageView) holder.getView(R.id.item_iv_goods_img_evaluate);
            Glide.with(getActivity()).load(bean.getGoods_soure_img()).placeholder(R.drawable.no_data_empty).centerCrop().into(goods_img);

            RecyclerView nineImg_recyclerView = (RecyclerView) holder.getView(R.id.nine_img_recyclerView);
            // Three columns, so for example five pictures fill one row of three and one of two.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            nineImg_recyclerView.setLayoutManager(layoutManager);
            nineImg_recyclerView.setVisibility(View.VISIBLE);
            // A new picture adapter is made on each bind, from this review's own picture list.
            PicAdapter nineImgAdapter = new PicAdapter(getActivity(), bean.getPl_pics(), R.layout.item_nine_img);
            // A recycled grid already has its spacing, so without this check each rebind would add
            // one more decoration and widen the gaps.
            if (nineImg_recyclerView.getItemDecorationCount() == 0) {
                nineImg_recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 10, nineImgAdapter));
            }
            nineImg_recyclerView.setAdapter(nineImgAdapter);
            nineImgAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getActivity(), OrderSeeLagerImgActivity.class);
                    ArrayList<String> picList = new ArrayList<>();
                    // The pictures are copied into an ArrayList because putStringArrayListExtra
                    // needs one; the tapped index goes along as position.
                    picList.addAll(bean.getPl_pics());
                    intent.putStringArrayListExtra("picS", picList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
            LinearLayout ll_goods_detalis = (LinearLayout) holder.getView(R.id.item_ll_goods_details);
            ll_goods_detalis.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The click is reported to the analytics agent before the details screen
                    // opens.
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(getActivity(), ProductDetailsAct.class);
                    intent.putExtra("goodId", bean.getGoods_id());
                    startActivity(intent);
                }
            });
            // Without a sku, both sku lines stay empty.
            textView_color.setText("");
            textView_size.setText("");
            if (bean.getSku() != null) {
                int sku1_id1;
                int sku1_id2;
                // An id that is null or empty counts as 0, and only an id above 0 shows its line.
                // For example, sku1_id "3" with sku2_id "" fills the color line and leaves the
                // size line blank. A non-numeric id throws.
                if (bean.getSku().getSku1_id() == null || TextUtils.isEmpty(bean.getSku().getSku1_id())) {
                    sku1_id1 = 0;
                } else {
                    sku1_id1 = Integer.parseInt(bean.getSku().getSku1_id());
                }
                if (bean.getSku().getSku2_id() == null || TextUtils.isEmpty(bean.getSku().getSku2_id())) {
                    sku1_id2 = 0;
                } else {
                    sku1_id2 = Integer.parseInt(bean.getSku().getSku2_id());
                }
                if (sku1_id1 > 0) {
                    textView_color.setText(bean.getSku().getSku1_name() + " : " + bean.getSku().getSku1_value());
                }
                if (sku1_id2 > 0) {
                    textView_size.setText(bean.getSku().getSku2_name() + " : " + bean.getSku().getSku2_value());
                }
            }
        }
    }


    /**
     * Loads one picture per grid cell, with the same placeholder and crop as the goods image.
     */
    class PicAdapter extends BaseRecyclerAdapter<String> {

        protected PicAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, String imagePath) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_img_nine);
            Glide.with(getActivity()).load(imagePath).placeholder(R.drawable.no_data_empty).centerCrop().into(imageView);
        }


    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_evaluate, container, false);
        recyclerView = (XRecyclerView) view.findViewById(R.id.xRecyclerView_evaluate);
        noEvaluateLayout = (LinearLayout) view.findViewById(R.id.ll_no_evaluate);
        reloadLayout = (LinearLayout) view.findViewById(R.id.ll_reload_data);
        reloadButton = (Button) view.findViewById(R.id.btn_reload_data);
        // initView must run before loadEvaluates, because it creates the dialog and the adapter
        // that the request uses. The views must be found before either runs. A re-created view
        // loads again from page 1.
        initView();
        page = 1;
        loadEvaluates();
        bindListeners();
        return view;
    }

    /**
     * Each lifecycle hook from here on calls super first and then reports the same event to the
     * analytics agent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}

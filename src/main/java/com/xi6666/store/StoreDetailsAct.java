/*
 * Shows one store's details screen. It reads store_id and service_cate_id from the launching
 * intent, asks the presenter to load them, and fills the header, service list, technician row,
 * comments and share dialog when showStoreDetails is called back. setUp must run first, since it
 * binds the views that every later callback touches and registers the click and scroll listeners.
 * The toolbar starts fully transparent and fades in as the page scrolls past the banner, switching
 * to a dark title and dark icons at alpha 50. A failed load shows the error view, and a tap on it
 * reloads with the same ids.
 */
package com.xi6666.store;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;
import com.xi6666.common.ShareDialog;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.owner.view.EvaluateStoreAct;
import com.xi6666.owner.view.OwnerEvaluationAct;
import com.xi6666.store.adapter.TechnicianTeamAdapter;
import com.xi6666.store.custom.MonitorScrollView;
import com.xi6666.store.custom.StoreDetailsEvaluateView;
import com.xi6666.store.custom.StoreDetailsHeadView;
import com.xi6666.store.custom.StoreDetailsServiceView;
import com.xi6666.store.mvp.StoreDetailsContract;
import com.xi6666.store.mvp.StoreDetailsModel;
import com.xi6666.store.mvp.StoreDetailsPresenter;
import com.xi6666.store.mvp.bean.TechnicianTeamBean;
import com.xi6666.technician.view.TechnicianDetailsAct;

public class StoreDetailsAct
        extends BaseToolbarView<StoreDetailsPresenter, StoreDetailsModel>
        implements StoreDetailsContract.View {


    /**
     * Store owner's user id, taken from the loaded store info. It is null until the first
     * successful load, yet it is passed to the evaluation screens and to praise requests.
     */
    private String userId;

    /**
     * Both ids come from the intent extras in setUp and are reused for every reload.
     */
    private String storeId;

    /**
     * Number dialled by the contact cell; it is null until details arrive.
     */
    private String shopTel;

    /**
     * Created only after a successful load, so while it is null the share button shows a failure
     * toast.
     */
    private ShareDialog shareHelper;

    private String serviceCateId;

    // ui

    StoreDetailsHeadView headView;
    // 服务列表
    StoreDetailsServiceView serviceView;
    // 技师团队
    View technicianLayout;

    RecyclerView technicianList;

    MonitorScrollView scrollView;
    TechnicianTeamAdapter technicianAdapter;

    StoreDetailsEvaluateView evaluateView;

    View commentLayout;

    View cellLayout;


    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public int getBackgroundLayoutId() {
        return R.layout.activity_store_details;
    }


    private void bindViews(View content) {
        headView=(StoreDetailsHeadView) content.findViewById(R.id.store_details_head);
        serviceView=(StoreDetailsServiceView) content.findViewById(R.id.store_details_service);
        technicianList =(RecyclerView) content.findViewById(R.id.store_details_technician_team);
        technicianLayout =content.findViewById(R.id.store_details_technician_ll);
        scrollView =(MonitorScrollView) content.findViewById(R.id.store_details_scroll_msv);
        commentLayout=content.findViewById(R.id.store_details_comment_ll);
        cellLayout=content.findViewById(R.id.store_details_cell_ll);
        evaluateView=(StoreDetailsEvaluateView) content.findViewById(R.id.store_details_evaluate);
    }

    /**
     * Retries the load with the ids kept from the intent; the error view's click listener calls
     * this.
     */
    void reloadData(View v){
        presenter.loadStoreDetails(storeId, serviceCateId);
    }

    /**
     * Starts the bar fully transparent and ties its alpha to the vertical scroll offset.
     */
    private void showNetworkError(){
        // init title alpha
        setBarAlpha(0);

        scrollView.setOnScrollListener(new MonitorScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int dx, int dy, int oldX, int oldY) {
                // bar alpha follows how far the banner has been scrolled, in percent
                float percent=(float) ((1.0*dy/headView.getBannerHeight())*100);
                // For example, a 400 px banner scrolled by 100 px gives 25, which is under 50, so
                // the title stays white.
                setBarAlpha((int) percent);
            }
        });
    }

    private void initExtras(){
    }

    private void initMisc() {
    }

    private  void initTechnicianList(){
        // Horizontal row of technicians; tapping one opens that technician's detail screen by its
        // id.
        technicianAdapter = new TechnicianTeamAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        technicianList.setLayoutManager(layoutManager);
        technicianList.setAdapter(technicianAdapter);
        technicianAdapter.setOnTechnicianClickListener(new TechnicianTeamAdapter.OnTechnicianClickListener() {
            @Override
            public void onTechnicianClick(TechnicianTeamBean bean) {
                TechnicianDetailsAct.start(getActivity(),bean.technician_id);
            }
        });
    }

    private void initEvaluateListener(){
        // The evaluate click and the more-comments click open the same evaluation list for this
        // store and user. Praise passes the previous state and the row position through the
        // presenter, so showEvaluateResult can update the right row.
        evaluateView.setOnStoreDetailsEvaluateListener(new StoreDetailsEvaluateView.OnEvaluateListener() {
            @Override
            public void onEvaluateClick(View v) {
                OwnerEvaluationAct.start(getActivity(), storeId, userId);
            }
            @Override
            public void onEvaluatePraise(boolean originState,int position,String commentId) {
                presenter.praiseComment(originState,commentId,position,userId);
            }
            @Override
            public void onEvaluateMore(View v) {
                OwnerEvaluationAct.start(getActivity(), storeId, userId);
            }
        });
    }

    private void initBottomTab(){
        Log.e("TAG", "initBottomTab");
        // The comment cell opens the store evaluation form. The contact cell dials shopTel, which
        // stays null until details are shown.
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EvaluateStoreAct.start(getActivity(),userId);
            }
        });

        cellLayout.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ToastUtil.callPhone(shopTel,getActivity());
            }
        });
    }

    @Override
    public String getToolbarTitle() {
        return "门店详情";
    }

    @Override
    public void showStoreDetails(StoreDetailsBean bean) {
        // Loading and error views are hidden before the success check, so a failed response leaves
        // only a toast.
        hideLoading();
        hideError();
        if (bean.success) {
            StoreDetailsBean.DataBean data = bean.data;
            // Stored before anything else so that later evaluation and praise clicks carry it.
            userId = data.storeinfo.user_id;

            headView.setData(data.storeinfo);
            // The service view receives the store id before its data.
            serviceView.setStoreId(storeId);
            serviceView.setServiceData(data.servicelist);

            // technical team
            if (data.technicianinfo!=null&&data.technicianinfo.size()==0){
                // The section is hidden only when the list is present and empty; in every other
                // case the list goes to the adapter.
                technicianLayout.setVisibility(View.GONE);
            }else {
                technicianAdapter.setData(data.technicianinfo);
            }
            //comment
            evaluateView.setCommentLv(data.discussinfo);
            evaluateView.setCommentData(data.storeinfo);
            // contact store
            shopTel = data.storeinfo.shop_tel;
            StoreDetailsBean.DataBean.WxShareBean wx_share = data.wx_share;
            // Share content comes from the response's wx_share block; building the dialog here is
            // what enables the toolbar share button.
            shareHelper=new ShareDialog(this,wx_share.wx_share_link,wx_share.wx_share_title,wx_share.wx_share_desc,wx_share.wx_share_img_url);
        }else {
            showToast(bean.info);
        }
    }

    @Override
    public void showEvaluateResult(boolean originState,int position,BaseBean bean) {
        // The server message is toasted whether or not the praise succeeded; the row's state
        // changes only on success.
        showToast(bean.info);
        if (bean.success) {
            evaluateView.updatePraiseState(originState,position);
        }
    }

    @Override
    public void showErrorMessage() {
        showError();
        // Each error display installs a listener that calls reloadData.
        setOnErrorClickListener(StoreDetailsReloadListener.create(this));
    }

    @Override
    public void setBarAlpha(int alpha) {
        super.setBarAlpha(alpha);
        // light title and icons while the bar is still mostly transparent
        int mTitleColorRes=alpha<50?R.color.white:R.color.text_black;
        int mLeftIconRes=alpha<50?R.mipmap.bg_store_details_back:R.mipmap.ic_left_gray;
        int mRightIconRes=alpha<50?R.mipmap.bg_store_details_share:R.mipmap.bg_store_details_share_black;

        // At the threshold, alpha 49 keeps the white title and light icons, and alpha 50 switches
        // to the dark ones.
        setTitleColor(getResources().getColor(mTitleColorRes));
        setLeftIcon(mLeftIconRes);
        setRightIcon(mRightIconRes);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the details only for request code 1012 returning RESULT_OK; other results are
        // ignored.
        if (requestCode==1012&&resultCode==RESULT_OK){
            presenter.loadStoreDetails(storeId, serviceCateId);
        }
    }

    @Override public void onToolbarRightClick(View tv) {
        super.onToolbarRightClick(tv);
        if (shareHelper==null){
            showToast("分享失败");
        }else {
            shareHelper.share();
        }
    }

    @Override public void setUp(View view) {
        // Views are bound first because every init step and callback below dereferences them.
        bindViews(view);
        showNetworkError();
        initExtras();
        initMisc();
        initTechnicianList();
        initEvaluateListener();
        initBottomTab();

            // Extras are read after the listeners are installed but before the first load, which
            // needs both ids.
            storeId = getIntent().getStringExtra("store_id");
            serviceCateId = getIntent().getStringExtra("service_cate_id");

        // The loading view stays until showStoreDetails hides it.
        showLoading();
        presenter.loadStoreDetails(storeId, serviceCateId);
        scrollView.smoothScrollTo(0, 20);
    }
}

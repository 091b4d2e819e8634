/*
 * Category screen. initViews2 finds the category list, brand list and error panel, wires both
 * adapters to open BrandDetailsAct, and starts both presenter loads. A category child opens it
 * with an empty brand id and its cate_id. A brand opens it with its brand_id and an empty
 * category. The all-brands link opens AllBrandAct. Results arrive in showClassifications and
 * showBrands. A thrown category load error shows the error panel, and tapping the panel hides it
 * and reloads only the categories.
 */
package com.xi6666.classification.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.carWash.base.BaseFrgm;
import com.xi6666.classification.view.AllBrandAct;
import com.xi6666.classification.view.BrandDetailsAct;
import com.xi6666.classification.view.adapter.ServiceClassificationAdapter;
import com.xi6666.classification.view.adapter.ServiceClassificationBrandAdapter;
import com.xi6666.classification.view.fragment.mvp.ServiceClassificationContract;
import com.xi6666.classification.view.fragment.mvp.ServiceClassificationModel;
import com.xi6666.classification.view.fragment.mvp.ServiceClassificationPresenter;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBean;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBrandBean;

/**
 * 商品分类：分类标签和品牌图片，点击进入对应的商品列表
 */
public class ServiceClassificationFrgm extends BaseFrgm<ServiceClassificationPresenter, ServiceClassificationModel>
        implements ServiceClassificationContract.View {

    RecyclerView mClassificationRv;
    RecyclerView mBrandRv;
    View mErrorView;
    ServiceClassificationAdapter classificationAdapter;
    ServiceClassificationBrandAdapter brandAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_classification;
    }

    @Override
    protected void initViews2() {
        mClassificationRv = (RecyclerView) rootView.findViewById(R.id.service_classification_rv);
        mBrandRv = (RecyclerView) rootView.findViewById(R.id.service_classification_brand_rv);
        mErrorView = rootView.findViewById(R.id.service_classification_error_ll);

        classificationAdapter = new ServiceClassificationAdapter(getActivity());
        classificationAdapter.setOnChildClickListener(new ServiceClassificationAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(ServiceClassificationBean.DataBean.ChildBean item) {
                // An empty brand id with the child's category id and name, so the goods list is
                // chosen by category.
                BrandDetailsAct.start(getActivity(), "", item.cate_id, item.cate_name);
            }
        });
        mClassificationRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling off, so the list moves with the outer page.
        mClassificationRv.setNestedScrollingEnabled(false);
        mClassificationRv.setAdapter(classificationAdapter);

        brandAdapter = new ServiceClassificationBrandAdapter(getActivity());
        brandAdapter.setOnBrandClickListener(new ServiceClassificationBrandAdapter.OnBrandClickListener() {
            @Override
            public void onBrandClick(ServiceClassificationBrandBean.DataBean.ListBean item) {
                // An empty category with the brand id and name, so the goods list is chosen by
                // brand.
                BrandDetailsAct.start(getActivity(), item.brand_id, "", item.brand_name);
            }
        });
        mBrandRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBrandRv.setNestedScrollingEnabled(false);
        mBrandRv.setAdapter(brandAdapter);

        rootView.findViewById(R.id.service_classification_all_brand_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AllBrandAct.start(getActivity());
            }
        });
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Hidden before the retry. If the retry fails too, showLoadError shows the panel
                // again. Brands are not reloaded here.
                mErrorView.setVisibility(View.GONE);
                presenter.loadClassifications();
            }
        });
        // The two loads are independent, and each fills its own adapter in whatever order they
        // arrive.
        presenter.loadClassifications();
        presenter.loadBrands();
    }

    @Override
    public void showClassifications(ServiceClassificationBean bean) {
        // A server-side failure only shows its message. Only a thrown error reaches showLoadError.
        if (!bean.success) {
            showToast(bean.info);
            return;
        }
        // Null data leaves the category list as it is.
        if (bean.data != null) {
            classificationAdapter.addItems(bean.data);
        }
    }

    @Override
    public void showBrands(ServiceClassificationBrandBean bean) {
        // Failed responses and null data are dropped without a message, just as the presenter only
        // logs thrown brand errors.
        if (bean.success && bean.data != null) {
            brandAdapter.addItems(bean.data);
        }
    }

    @Override
    public void showLoadError() {
        mErrorView.setVisibility(View.VISIBLE);
    }
}

/*
 * Forwards a tag tap from a TagCloudView to ServiceClassificationAdapter.notifyChildClick,
 * together with the category that owns the tags, so the adapter can find the tapped child. One
 * instance is made on each bind through create, which wraps the private constructor.
 */
package com.xi6666.classification.view.adapter;

import com.xi6666.classification.view.custom.TagCloudView;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBean;

final class ServiceTagClickListener implements TagCloudView.OnTagClickListener {
    private final ServiceClassificationAdapter adapter;
    private final ServiceClassificationBean.DataBean dataBean;

    private ServiceTagClickListener(ServiceClassificationAdapter serviceClassificationAdapter, ServiceClassificationBean.DataBean dataBean) {
        this.adapter = serviceClassificationAdapter;
        this.dataBean = dataBean;
    }

    public static TagCloudView.OnTagClickListener create(ServiceClassificationAdapter serviceClassificationAdapter, ServiceClassificationBean.DataBean dataBean) {
        return new ServiceTagClickListener(serviceClassificationAdapter, dataBean);
    }

    @Override
    public void onTagClick(int i) {
        // i is the tag index and is passed unchanged as the child index.
        this.adapter.notifyChildClick(this.dataBean, i);
    }
}

/*
 * LinearLayout that inflates a title text view and a TagCloudView into itself, then exposes
 * setters that fill them. The two shorter constructors chain to the three-argument one, which
 * stores the context and then inflates and binds the children. setTags turns each child category
 * into its cate_name before handing the strings to the tag cloud. setOnTagClick passes the
 * listener straight through, so clicks report indexes into the list last given to setTags, or -1
 * for the "more" tag.
 */
package com.xi6666.classification.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务分类子控件
 */

public class ServiceClassificationView extends LinearLayout {

    Context context;
    @BindView(R.id.service_classification_title_tv)
    TextView mTitleTv;
    @BindView(R.id.service_classification_tcv)
    TagCloudView mTag;


    public ServiceClassificationView(Context context) {
        this(context, null);
    }

    public ServiceClassificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceClassificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView must come after the context field is set, because it inflates with that field;
        // the bound fields stay null until it returns.
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children to this LinearLayout and
        // returns this view, so ButterKnife finds both ids under it.
        View view = LinearLayout.inflate(context, R.layout.view_service_classification, this);
        ButterKnife.bind(this, view);
    }


    public void setOnTagClick(TagCloudView.OnTagClickListener onTagClick) {
        mTag.setOnTagClickListener(onTagClick);
    }

    /**
     * An empty list clears the tag cloud, because TagCloudView.setTags removes all views before
     * adding new ones; a null list throws NullPointerException in the loop.
     */
    public void setTags(List<ServiceClassificationBean.DataBean.ChildBean> list) {
        List<String> tag = new ArrayList<>();
        for (ServiceClassificationBean.DataBean.ChildBean dataBean : list) {
            tag.add(dataBean.cate_name);
        }
        mTag.setTags(tag);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }
}

/*
 * A LinearLayout, left at its default horizontal orientation, that inflates view_handle_title into
 * itself and binds the icon and name views with ButterKnife. It has no setters, so other code
 * fills the package-visible fields directly.
 */
package com.xi6666.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;

/**
 * Heading of the oil card agency screens: an icon and a name.
 */
public class HandleTitleView extends LinearLayout {
    @BindView(R.id.iv_name)
    ImageView mIvName;
    @BindView(R.id.txt_name)
    TextView mTxtName;

    public HandleTitleView(Context context) {
        this(context, null);
    }

    public HandleTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the layout's views under this view, and binding has to
        // follow inflation so the ids can be found.
        View view = View.inflate(context, R.layout.view_handle_title, this);
        ButterKnife.bind(this, view);
    }
}

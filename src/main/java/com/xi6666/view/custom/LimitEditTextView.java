/*
 * Inflates a text box and a counter, caps the box at MAX_LENGTH characters with an InputFilter,
 * and updates the counter from a TextWatcher after each change. getText hands out the box's live
 * Editable.
 */
package com.xi6666.view.custom;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;

/**
 * A text box of at most MAX_LENGTH characters with a counter of the characters typed.
 */
public class LimitEditTextView extends LinearLayout {
    private static final int MAX_LENGTH = 200;

    @BindView(R.id.view_limit_content_et)
    EditText mContentEt;
    @BindView(R.id.view_limit_size_tv)
    TextView mSizeTv;

    public LimitEditTextView(Context context) {
        this(context, null);
    }

    public LimitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = View.inflate(context, R.layout.view_limit_edittext, this);
        ButterKnife.bind(this, view);
        // setFilters replaces any filters from the layout. The cap keeps the counter at no more
        // than 200/200, including for pasted text.
        mContentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // Shows 0/200 before the first edit, because the watcher only runs on a change.
        showSize(0);
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the full length after the edit; for example, 12 characters shows 12/200.
                showSize(s.length());
            }
        });
    }

    private void showSize(int size) {
        mSizeTv.setText(size + "/" + MAX_LENGTH);
    }

    public Editable getText() {
        return mContentEt.getText();
    }
}

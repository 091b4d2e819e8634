/*
 * Shows an adapter's tags in a flow and keeps the set of positions the user has selected.
 * setAdapter registers this layout with the adapter and builds the tags. Every adapter
 * notification rebuilds all of them, which drops the user's choices and restores only the
 * adapter's preselected positions. Each tap toggles one tag and sends the listener a copy of the
 * selection.
 */
package com.xi6666.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.store.custom.TagView;

import java.util.HashSet;
import java.util.Set;

/**
 * Flow of tags that the user selects and deselects by tapping; each change reports the selected
 * positions.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagSelectedListener {
        void onTagsChanged(Set<Integer> selected);
    }

    private TagAdapter tagAdapter;
    private OnTagSelectedListener onSelectListener;
    private Set<Integer> selectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnTagSelectedListener listener) {
        onSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        // Rebuilding starts the selection from empty; only preselected positions are added back
        // below.
        selectedView.clear();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            TagView container = new TagView(getContext());
            // Lets the tag show the checked and pressed states of its TagView wrapper.
            tagView.setDuplicateParentStateEnabled(true);
            // the tag's own layout params place the wrapper; the tag fills the wrapper
            container.setLayoutParams(tagView.getLayoutParams() != null ? tagView.getLayoutParams() : generateDefaultLayoutParams());
            tagView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container.addView(tagView);
            addView(container);
            // Preselected tags are checked without notifying the listener.
            if (preChecked.contains(i)) {
                container.setChecked(true);
                selectedView.add(i);
            }
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The click is reported to VdsAgent before the toggle.
                    VdsAgent.onClick(this, v);
                    toggle(container, position);
                }
            });
        }
    }

    private void toggle(TagView tagView, int position) {
        tagView.toggle();
        if (tagView.isChecked()) {
            selectedView.add(position);
        } else {
            selectedView.remove(position);
        }
        if (onSelectListener != null) {
            // A copy, so the listener cannot change the internal set.
            onSelectListener.onTagsChanged(new HashSet<>(selectedView));
        }
    }
}

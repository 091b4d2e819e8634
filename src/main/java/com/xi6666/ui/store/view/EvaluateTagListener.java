/*
 * Forwards tag-selection changes from a TagFlowLayout to the evaluate activity. Each change is
 * paired with the TagAdapter captured at creation, so one activity method can serve several tag
 * layouts.
 */
package com.xi6666.ui.store.view;

import com.xi6666.view.flowlayout.TagAdapter;
import com.xi6666.view.flowlayout.TagFlowLayout;

import java.util.Set;

final class EvaluateTagListener implements TagFlowLayout.OnTagSelectedListener {
    private final StoreOrderEvaluateActivity activity;
    private final TagAdapter listener;

    private EvaluateTagListener(StoreOrderEvaluateActivity activity, TagAdapter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The raw set is passed on unchanged, so the activity alone decides how to read its elements.
     */
    @Override public void onTagsChanged(Set selected) {
        activity.onTagSelected(listener, selected);
    }

    public static TagFlowLayout.OnTagSelectedListener create(StoreOrderEvaluateActivity activity, TagAdapter listener) {
        return new EvaluateTagListener(activity, listener);
    }
}

/*
 * Holds the tag data of a TagFlowLayout and the positions to select when the tags are built.
 * setSelectedList and notifyDataChanged both call the single registered listener. That listener
 * rebuilds every tag view from getCount, getItem and getView.
 */
package com.xi6666.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a TagFlowLayout and the positions selected when they are shown.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> datas;
    private OnDataChangedListener onDataChangedListener;
    /**
     * A set, so repeated positions count once; positions at or past getCount are never matched
     * while building.
     */
    private Set<Integer> checkedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    /**
     * Selects these positions and shows the tags again.
     */
    public void setSelectedList(int... poses) {
        checkedPosList.clear();
        for (int pos : poses) {
            checkedPosList.add(pos);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return checkedPosList;
    }

    public int getCount() {
        // A null list counts as no tags.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}

/*
 * Butter Knife binding for ServerTypeAdapter.MyViewHolder: the constructor finds the money and
 * name TextViews by id inside source and stores them on the holder, and unbind clears both fields
 * and then the target reference.
 */
package com.xi6666.ui.store.adapter;

import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

public class ServerTypeViewHolderBinding<T extends ServerTypeAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    public ServerTypeViewHolderBinding(T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        target.mTxtItemServerMoney = finder.findRequiredViewAsType(source, R.id.txt_item_server_money, "field 'mTxtItemServerMoney'", TextView.class);
        target.mTxtItemServerName = finder.findRequiredViewAsType(source, R.id.txt_item_server_name, "field 'mTxtItemServerName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and returns without touching the holder.
        if (target == null) {
            return;
        }
        target.mTxtItemServerMoney = null;
        target.mTxtItemServerName = null;
        this.target = null;
    }
}

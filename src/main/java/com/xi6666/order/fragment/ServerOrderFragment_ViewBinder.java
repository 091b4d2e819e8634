package com.xi6666.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates one ServerOrderFragment_ViewBinding for each bind call. That object is the Unbinder
 * returned.
 */
public final class ServerOrderFragment_ViewBinder implements ViewBinder<ServerOrderFragment> {
    @Override
    public Unbinder bind(Finder finder, ServerOrderFragment target, Object source) {
        return new ServerOrderFragment_ViewBinding<>(target, finder, source);
    }
}

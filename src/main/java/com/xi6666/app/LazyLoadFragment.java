/*
 * Delays loadData until the fragment both has a view and is marked visible, which suits ViewPager
 * pages that are created before they are shown. onCreateView and setUserVisibleHint both lead into
 * loadIfVisible, and onDestroyView resets the flags.
 */
package com.xi6666.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 懒加载的Fragment抽象类
 * 注意被包含在ViewPager中时候，要考虑到,viewPager预加载的，和不是预加载的(考虑点击tab切换)
 */
@Instrumented
public abstract class LazyLoadFragment extends Fragment {

    protected boolean viewCreated=false;
    protected boolean dataLoaded=false;
    protected final String tag="LazyLoadFragment";
    private View contentView;

    protected abstract void loadData();

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView=inflater.inflate(getLayoutId(),container,false);
        viewCreated=true;
        loadIfVisible();
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        // The super call runs first so that loadIfVisible reads the new hint through
        // getUserVisibleHint.
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager may set the hint before onCreateView; in that case loading waits until
        // onCreateView.
        if(viewCreated){
            loadIfVisible();
        }
    }

    /**
     * loadData runs every time the fragment turns visible, not only the first time. onInvisible
     * fires only after data has been loaded at least once.
     */
    private void loadIfVisible(){
        if(viewCreated){
            if(getUserVisibleHint()){
                loadData();
                dataLoaded=true;
            }else{
                if(dataLoaded){
                    onInvisible();
                }
            }
        }
    }

    protected void onInvisible(){}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes a recreated view load again and holds back onInvisible until
        // it does.
        viewCreated=false;
        dataLoaded=false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }
}

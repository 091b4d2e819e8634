/*
 * Swaps a screen's own child views for one of three state panels (empty, loading or error), or
 * shows those children again, inside a FrameLayout. Each public show call first records the
 * current non-state children and hides them, then sets the state code and calls showState.
 * showState inflates any missing panels, writes their messages and icons, and on the first pass
 * adds the panels once inside a RelativeLayout container. showContent reverses this: it makes the
 * recorded children visible and hides the panels. Button flags, ids and listeners are read only
 * when a panel is first inflated, while messages and icons are rebound on every showState pass.
 */
package com.xi6666.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xi6666.R;

import java.util.ArrayList;
import java.util.List;

public class EmptyLayout extends FrameLayout {
    /**
     * 当前状态类型：1 空，2 加载，3 出错
     */
    private int emptyType = 2;
    //默认的图片
    private int  errorDrawable = R.drawable.ic_error;//出错
    private int emptyDrawable = R.drawable.ic_empty;//空
    private int loadingDrawable = R.drawable.ic_loading;//加载

    private String errorMessage = "网络数据错误,请重试";
    private String emptyMessage = "暂时没有相关数据";
    /**
     * Set to null to keep the loading layout's own text, since bindMessages writes only non-null
     * messages.
     */
    private String loadingMessage = "";

    /**
     * Defaults point at buttons in the bundled layouts; a value of 0 or less makes initStateViews
     * skip both wiring and hiding that panel's button.
     */
    private int loadingButtonId = R.id.buttonLoading;
    private int errorButtonId = R.id.buttonError;
    private int emptyButtonId = R.id.buttonEmpty;

    /**
     * When false, or when no listener is set, the matching button is hidden at inflation time.
     */
    private boolean showEmptyButton = true;
    private boolean showLoadingButton = true;
    private boolean showErrorButton = true;

    /**
     * Attached only when the matching panel is first inflated, so a listener set after that does
     * not reach the existing button.
     */
    private OnClickListener emptyClickListener;
    private OnClickListener errorClickListener;
    private OnClickListener loadingClickListener;

    /**
     * Assigned after initView in every constructor and read only to load the loading frame
     * drawables.
     */
    private Context context;

    /**
     * Null until initStateViews inflates a default layout or a setter supplies one; only panels
     * present at the first showState are placed into the container.
     */
    private ViewGroup emptyView;
    private ViewGroup errorView;
    private ViewGroup loadingView;

    private TextView emptyTextView;
    private TextView loadingTextView;
    private TextView errorTextView;

    /**
     * Created on the first showState and appended as the last child, so it draws above the
     * original children.
     */
    private RelativeLayout stateContainer;

    /**
     * Each show call appends the current children again without clearing, so a view can be listed
     * several times; hiding and showing simply repeat on it.
     */
    private List<View> otherViews;
    /**
     * Guards showState so the container and panels are added to this layout only once.
     */
    private boolean stateAdded;

    //更新加载的动画控件
    private int loadingAnimationViewId;
    /**
     * When set, showState runs this on the animation view instead of building the twelve-frame
     * drawable.
     */
    private Animation loadingAnimation;
    private LayoutInflater inflater;
    /**
     * Zero until the panel is inflated, then set to the default text view id unless already
     * positive; bindMessages skips a panel whose id is still zero.
     */
    private int emptyTextViewId;
    private int errorTextViewId;
    private int loadingTextViewId;

    /**
     * initView must run in every constructor because it creates the child list and the inflater
     * that every show call and the Res setters depend on.
     */
    public EmptyLayout(Context context) {
        super(context);
        initView();
        this.context = context;
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        this.context = context;
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        this.context = context;
    }



    /**************
     * Set data
     ******************/

    /**
     * 设置顶部的图片
     */
    private void setTopDrawable(TextView txt,int drawableID) {
        Drawable drawable = getResources().getDrawable(drawableID);// 设置显示的图片
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 必须设置图片大小，否则不显示
        // Only the top slot is filled; any left, right or bottom compound drawable on the text
        // view is cleared.
        txt.setCompoundDrawables(null, drawable, null, null);// 设置图片在文字上部
    }


    /**
     * Builds a full turn about the view's centre (type 1 means relative to self, pivot 0.5) over
     * 1500 ms at constant speed, repeating without end through a count of -1.
     */
    private static Animation getRotateAnimation() {
        RotateAnimation localRotateAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F,
                1, 0.5F);
        localRotateAnimation.setDuration(1500L);
        localRotateAnimation.setInterpolator(new LinearInterpolator());
        localRotateAnimation.setRepeatCount(-1);
        return localRotateAnimation;
    }

    /**
     * 隐藏错误，加载和空视图哦
     */
    private void hideStateViews() {
        // Only the panels are hidden; the container itself stays visible but with no visible
        // panel.
        if (loadingView != null)
            loadingView.setVisibility(GONE);
        if (emptyView != null)
            emptyView.setVisibility(GONE);
        if (errorView != null)
            errorView.setVisibility(GONE);
    }

    /**
     * 显示错误，加载，空视图
     */
    private void showState() {
        // Panels must exist before bindMessages looks up their text views, and both steps must
        // come before the container is built from the panels.
        initStateViews();
        bindMessages();
        if (!stateAdded) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            stateContainer = new RelativeLayout(getContext());
            // Gravity centres the panels inside the container, and the match-parent params make
            // the container fill this layout.
            stateContainer.setGravity(Gravity.CENTER);
            stateContainer.setLayoutParams(params);

            // Adding order sets drawing order: error on top, then loading, then empty, though the
            // switch below leaves at most one visible.
            if (emptyView != null)
                stateContainer.addView(emptyView);
            if (loadingView != null)
                stateContainer.addView(loadingView);
            if (errorView != null)
                stateContainer.addView(errorView);

            stateAdded = true;
            stateContainer.setVisibility(VISIBLE);
            addView(stateContainer);
        }

        View animationView = null;
        // The id is filled only when the default loading layout is inflated or the setter is used;
        // with it unset no animation runs. findViewById searches this whole layout, so it finds
        // the view inside the loading panel.
        if (loadingAnimationViewId > 0)
            animationView = findViewById(loadingAnimationViewId);
        // Show the correct view.
        switch (emptyType) {
            // Leaving the loading state cancels any Animation started on the view; this does not
            // affect a frame drawable set as its background in case 2.
            case 1:
                if (emptyView != null)
                    emptyView.setVisibility(View.VISIBLE);
                if (errorView != null)
                    errorView.setVisibility(GONE);
                if (loadingView != null) {
                    loadingView.setVisibility(GONE);
                    if (animationView != null && animationView.getAnimation() != null)
                        animationView.getAnimation().cancel();
                }
                break;
            case 2:
                if (emptyView != null)
                    emptyView.setVisibility(GONE);
                if (errorView != null)
                    errorView.setVisibility(GONE);
                if (loadingView != null) {
                    loadingView.setVisibility(VISIBLE);

                    // A supplied Animation takes priority; otherwise the view's background becomes
                    // a frame drawable of twelve frames at 100 ms each, so one loop lasts 1.2 s. A
                    // new drawable is built on each loading pass.
                    if (loadingAnimation != null && animationView != null) {
                        animationView.startAnimation(loadingAnimation);
                    } else if (animationView != null) {
                       //使用animation-list
                        AnimationDrawable ad = new AnimationDrawable();
                        ad.addFrame(context.getResources().getDrawable(R.drawable.loading1), 100);  //每一个停留100ms
                        ad.addFrame(context.getResources().getDrawable(R.drawable.loading2), 100);
                        ad.addFrame(context.getResources().getDrawable(R.drawable.loading3), 100);
                        ad.addFrame(context.getResources().getDrawable(R.drawable.loading4), 100);
                        ad.addFrame(context.getResources().getDrawable(R.drawable.loading5), 100);
                        ad.addFrame(context.getResources().getDrawable(R.drawable.loading6), 100);
                        ad.addFrame(context.getResources().getDrawable(R.drawable.loading7), 100);
                        ad.addFrame(context.getResources().getDrawable(R.drawable.loading8), 100);
                        ad.addFrame(context.getResources().getDrawable(R.drawable.loading9), 100);
                        ad.addFrame(context.getResources().getDrawable(R.drawable.loading10), 100);
                        ad.addFrame(context.getResources().getDrawable(R.drawable.loading11), 100);
                        ad.addFrame(context.getResources().getDrawable(R.drawable.loading12), 100);

                        // Replaces whatever background the loading layout gave the view;
                        // setOneShot(false) below makes the loop repeat until something replaces
                        // the drawable.
                        animationView.setBackgroundDrawable(ad);
                        ad.setOneShot(false); //如果是false，就是重复播放
                        ad.start();
                    }
                }
                break;
            case 3:
                if (emptyView != null)
                    emptyView.setVisibility(GONE);
                if (errorView != null)
                    errorView.setVisibility(View.VISIBLE);
                if (loadingView != null) {
                    loadingView.setVisibility(GONE);
                    if (animationView != null && animationView.getAnimation() != null)
                        animationView.getAnimation().cancel();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 绑定消息
     */
    private void bindMessages() {
        // Empty and error text views also get their state icon placed above the text, while the
        // loading text view gets text only.
        if (emptyTextViewId > 0 && emptyMessage != null) {
            emptyTextView = (TextView) emptyView.findViewById(emptyTextViewId);
            emptyTextView.setText(emptyMessage);
            setTopDrawable(emptyTextView,emptyDrawable);
        }
        if (loadingTextViewId > 0 && loadingMessage != null) {
            loadingTextView = (TextView) loadingView.findViewById(loadingTextViewId);
            loadingTextView.setText(loadingMessage);
        }
        if (errorTextViewId > 0 && errorMessage != null) {
            errorTextView = (TextView) errorView.findViewById(errorTextViewId);
            errorTextView.setText(errorMessage);
            setTopDrawable(errorTextView,errorDrawable);
        }
    }

    /**
     * 初始化错误，加载和空视图
     */
    private void initStateViews() {
        if (emptyView == null) {
            // Inflating with a null root drops the layout root's own layout params, so the panel
            // takes default params when added to the container.
            emptyView = (ViewGroup) inflater.inflate(R.layout.view_empty, null);
            if (emptyTextViewId <= 0)
                emptyTextViewId = R.id.textViewMessage;
            // The button is shown only when enabled, its id is positive and a listener exists;
            // otherwise it is hidden, which requires the layout to contain a view with that id.
            if ((showEmptyButton) && (emptyButtonId > 0) && (emptyClickListener != null)) {
                View button = emptyView.findViewById(emptyButtonId);
                if (button != null) {
                    button.setOnClickListener(emptyClickListener);
                    button.setVisibility(VISIBLE);
                }
            } else if (emptyButtonId > 0) {
                emptyView.findViewById(emptyButtonId).setVisibility(GONE);
            }
        }

        if (loadingView == null) {
            loadingView = (ViewGroup) inflater.inflate(R.layout.view_loading, null);

            // Runs only on first inflation of the default loading panel and overwrites any id set
            // earlier through setLoadingAnimationViewId.
            loadingAnimationViewId = R.id.imageViewLoading;

            if (loadingTextViewId <= 0)
                loadingTextViewId = R.id.textViewMessage;

            if ((showLoadingButton) && (loadingButtonId > 0) && (loadingClickListener != null)) {
                View button = loadingView.findViewById(loadingButtonId);
                if (button != null) {
                    button.setOnClickListener(loadingClickListener);
                    button.setVisibility(VISIBLE);
                }
            } else if (loadingButtonId > 0) {
                loadingView.findViewById(loadingButtonId).setVisibility(GONE);
            }
        }
        if (errorView == null) {
            errorView = (ViewGroup) inflater.inflate(R.layout.view_error, null);
            if (errorTextViewId <= 0)
                errorTextViewId = R.id.textViewMessage;
            if ((showErrorButton) && (errorButtonId > 0) && (errorClickListener != null)) {
                View button = errorView.findViewById(errorButtonId);
                if (button != null) {
                    button.setOnClickListener(errorClickListener);
                    button.setVisibility(VISIBLE);
                }
            } else if (errorButtonId > 0) {
                errorView.findViewById(errorButtonId).setVisibility(GONE);
            }
        }
    }

    /**************
     * End set data
     ********************/

    /**************
     * Public methods
     **********************/
    public void showError() {
        // Children are collected before they are hidden; isStateView keeps the container and
        // panels out of the list, so they are never hidden here.
        getChildViews();
        hideChildViews();
        emptyType = 3;
        showState();
    }

    public void showEmpty() {
        getChildViews();
        hideChildViews();
            emptyType = 1;
            showState();
    }

    public void showLoading() {
        getChildViews();
        hideChildViews();
        emptyType = 2;
        showState();
    }

    /**
     * Uses the list gathered by earlier show calls. A child added after the last show call is not
     * in it, but it was never hidden either.
     */
    public void showContent() {
        showChildViews();
        hideStateViews();
    }

    public OnClickListener getEmptyButtonClickListener() {
        return emptyClickListener;
    }

    public int getEmptyDrawable() {
        return emptyDrawable;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public int getEmptyType() {
        return emptyType;
    }

    public ViewGroup getEmptyView() {
        return emptyView;
    }

    public int getEmptyViewButtonId() {
        return emptyButtonId;
    }

    public OnClickListener getErrorButtonClickListener() {
        return errorClickListener;
    }

    public int getErrorDrawable() {
        return errorDrawable;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ViewGroup getErrorView() {
        return errorView;
    }

    public int getErrorViewButtonId() {
        return errorButtonId;
    }

    public Animation getLoadingAnimation() {
        return loadingAnimation;
    }

    public int getLoadingAnimationViewId() {
        return loadingAnimationViewId;
    }

    public OnClickListener getLoadingButtonClickListener() {
        return loadingClickListener;
    }

    public int getLoadingDrawable() {
        return loadingDrawable;
    }

    public String getLoadingMessage() {
        return loadingMessage;
    }

    public ViewGroup getLoadingView() {
        return loadingView;
    }

    public int getmLoadingViewButtonId() {
        return loadingButtonId;
    }

    public void setEmptyButtonClickListener(OnClickListener paramOnClickListener) {
        emptyClickListener = paramOnClickListener;
    }

    public void setEmptyDrawable(int paramInt) {
        emptyDrawable = paramInt;
    }

    public void setEmptyMessage(String paramString) {
        emptyMessage = paramString;
    }

    /**
     * Unlike the show methods, this skips collecting and hiding children, so the original content
     * stays visible under the panel.
     */
    public void setEmptyType(int paramInt) {
        this.emptyType = paramInt;
        showState();
    }

    /**
     * Takes effect only if called before the first show call; after that the container already
     * holds the earlier panel.
     */
    public void setEmptyView(ViewGroup paramViewGroup) {
        emptyView = paramViewGroup;
    }

    public void setEmptyViewButtonId(int paramInt) {
        emptyButtonId = paramInt;
    }

    /**
     * Needs the inflater created by initView; the same first-show limit as setEmptyView applies.
     */
    public void setEmptyViewRes(int paramInt) {
        emptyView = (ViewGroup) inflater.inflate(paramInt, null);
    }

    public void setErrorButtonClickListener(OnClickListener paramOnClickListener) {
        errorClickListener = paramOnClickListener;
    }

    public void setErrorDrawable(int paramInt) {
        errorDrawable = paramInt;
    }

    public void setErrorMessage(String paramString) {
        errorMessage = paramString;
    }

    public void setErrorView(ViewGroup paramViewGroup) {
        errorView = paramViewGroup;
    }

    public void setErrorViewButtonId(int paramInt) {
        errorButtonId = paramInt;
    }

    public void setErrorViewRes(int paramInt) {
        errorView = (ViewGroup) inflater.inflate(paramInt, null);
    }

    public void setLoadingAnimation(Animation paramAnimation) {
        loadingAnimation = paramAnimation;
    }

    /**
     * Loads the animation through AnimationUtils; showState then prefers it over the frame
     * drawable.
     */
    public void setLoadingAnimationRes(int paramInt) {
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), paramInt);
    }

    /**
     * If this is called before the first show, the loading panel's inflation replaces it with the
     * default id, unless a loading view was supplied first.
     */
    public void setLoadingAnimationViewId(int paramInt) {
        loadingAnimationViewId = paramInt;
    }

    public void setLoadingButtonClickListener(OnClickListener paramOnClickListener) {
        loadingClickListener = paramOnClickListener;
    }

    public void setLoadingDrawable(int paramInt) {
        loadingDrawable = paramInt;
    }

    public void setLoadingMessage(String paramString) {
        loadingMessage = paramString;
    }

    public void setLoadingView(ViewGroup paramViewGroup) {
        loadingView = paramViewGroup;
    }

    public void setLoadingViewButtonId(int paramInt) {
        loadingButtonId = paramInt;
    }

    public void setLoadingViewRes(int paramInt) {
        loadingView = (ViewGroup) inflater.inflate(paramInt, null);
    }

    public void setShowEmptyButton(boolean paramBoolean) {
        showEmptyButton = paramBoolean;
    }

    public void setShowErrorButton(boolean paramBoolean) {
        showErrorButton = paramBoolean;
    }

    public void setShowLoadingButton(boolean paramBoolean) {
        showLoadingButton = paramBoolean;
    }

    /**
     * Null counts as a state view so that loops skip it; otherwise a view matches only by identity
     * with the container or one of the three current panels.
     */
    private boolean isStateView(View paramView) {
        if ((paramView == null)
                || (this.stateContainer == paramView) || (paramView == this.loadingView)
                || (paramView == this.emptyView) || (paramView == this.errorView))
            return true;
        return false;
    }

    private void hideChildViews() {
        for (View childView : otherViews) {
            if (isStateView(childView)) continue;
            childView.setVisibility(GONE);
        }
    }

    private void initView() {
        otherViews = new ArrayList();
        inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void showChildViews() {
        for (View childView : otherViews) {
            if (isStateView(childView)) continue;
            childView.setVisibility(VISIBLE);
        }
    }

    /**
     * Appends every child that is not a state view and logs the child count on each call.
     */
    private void getChildViews() {
        int i = getChildCount();
        Log.d("EmptyLayout", "ChildCount:" + i);
        for (int j = 0; j < i; j++) {
            View view = getChildAt(j);
            if (isStateView(view)) continue;
            otherViews.add(view);
        }
    }
}

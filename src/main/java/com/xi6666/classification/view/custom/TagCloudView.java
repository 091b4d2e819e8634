/*
 * Shows a list of strings as tag TextViews. Normally the tags wrap over as many rows as needed;
 * when collapsible, they sit on one row with an optional "more" tag and an arrow. setTags rebuilds
 * the children and marks each with view tag 1. onMeasure measures them, in collapsible mode
 * recreates the arrow and "more" views, and places every child at once, which is why onLayout is
 * empty. Clicks go to the single OnTagClickListener with the tag's index, or with -1 for "more".
 */
package com.xi6666.classification.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.utils.DensityUtil;
import com.xi6666.app.BaseApplication;

import java.util.List;

public class TagCloudView extends ViewGroup {
    private static final String TAG = TagCloudView.class.getSimpleName();
    // 内容list
    private List<String> tags;
    // 水平方向上两个Item的间距
    private int tagSpacingH;
    // 垂直方向上两个Item的间距
    private int tagSpacingV;
    // Item的内间距
    private int tagPadding;
    // 标签文字默认字号
    private float textSize;
    // 标签文字默认颜色
    private int textColor;
    // 标签默认高度
    private int tagHeight = DensityUtil.dp2px(BaseApplication.getContext(), 29);
    // 标签默认背景(图片)
    private int tagBackground;
    // view宽度
    private int viewWidth;
    // view高度
    private int viewHeight;
    /**
     * Drawable for the arrow view, read from tcvArrowIcon with arrow_right as the fallback.
     */
    private int arrowResId;
    /**
     * Read only in onInterceptTouchEvent: when false while collapsible is true, this view takes
     * every touch away from its children.
     */
    private boolean scrollable;
    // 标签是否可收缩展开
    private boolean collapsible;
    // 是否启用"更多"
    private boolean showMore;
    // 是否显示箭头
    private boolean showArrow;
    // 箭头图标的宽度
    private int arrowWidth;
    // 箭头图标的高度
    private int arrowHeight;
    /**
     * Recreated on each measure while collapsible and showArrow are set; it stays null otherwise,
     * and layoutTruncated then skips placing it.
     */
    private ImageView arrowView = null;
    // "更多"标签的宽度
    private int moreWidth = 0;
    // "更多"标签的高度
    private int moreHeight = 0;
    /**
     * Recreated on each collapsible measure when showMore is set, and set back to null by
     * layoutTruncated when every tag fits on the row.
     */
    private TextView moreView = null;
    // 自定义更多标签文字
    private String moreText;
    // 自定义条目布局
    private int itemLayoutRes;
    /**
     * Inflates both the tag views and the "more" view from itemLayoutRes.
     */
    private LayoutInflater inflater;
    /**
     * May be null; both click handlers check it at click time before calling it.
     */
    private OnTagClickListener tagClickListener;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        // The second argument is the fallback when the attribute is absent.
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TagCloudView, defStyle, defStyle);
        // The fallback 14.0f is later applied in sp units by setTextSize, both in setTags and for
        // the "more" view.
        textSize = ta.getDimension(R.styleable.TagCloudView_tcvTextSize, 14.0f);
        textColor = ta.getColor(R.styleable.TagCloudView_tcvTextColor, 0xFFFFFFFF);
        tagBackground = ta.getResourceId(R.styleable.TagCloudView_tcvBackground, R.drawable.tag_background);
        // These spacing fallbacks are raw pixel counts, not dp, because getDimensionPixelSize
        // returns the default unchanged.
        tagPadding = ta.getDimensionPixelSize(R.styleable.TagCloudView_tcvBorder, 6);
        tagSpacingH = ta.getDimensionPixelSize(R.styleable.TagCloudView_tcvItemBorderHorizontal, 8);
        tagSpacingV = ta.getDimensionPixelSize(R.styleable.TagCloudView_tcvItemBorderVertical, 5);
        scrollable = ta.getBoolean(R.styleable.TagCloudView_tcvScrollable, true);
        arrowResId = ta.getResourceId(R.styleable.TagCloudView_tcvArrowIcon, R.drawable.arrow_right);
        collapsible = ta.getBoolean(R.styleable.TagCloudView_tcvCollapsible, false);
        showArrow = ta.getBoolean(R.styleable.TagCloudView_tcvShowArrow, true);
        showMore = ta.getBoolean(R.styleable.TagCloudView_tcvShowMore, true);
        // May be null when the attribute is unset; addArrowAndMore then shows " … " instead.
        moreText = ta.getString(R.styleable.TagCloudView_tcvMoreText);
        itemLayoutRes = ta.getResourceId(R.styleable.TagCloudView_tcvItemLayout, R.layout.item_tag);
        // The TypedArray is recycled here, so every attribute has to be read above this line.
        ta.recycle();
    }

    /**
     * 根据collapsible标志为true时，添加展开收起的箭头、更多文本View
     */
    private void addArrowAndMore(int widthMeasureSpec, int heightMeasureSpec) {
        if (collapsible) {
            // The views of the last measure go, so each measure holds one arrow and one "more".
            removeViewInLayout(arrowView);
            removeViewInLayout(moreView);
            // The measured arrow size is stored so that layoutTruncated can reserve room for the
            // arrow at the right edge.
            if (showArrow) {
                arrowView = new ImageView(getContext());
                arrowView.setImageResource(arrowResId);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                arrowView.setLayoutParams(params);
                arrowView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                measureChild(arrowView, widthMeasureSpec, heightMeasureSpec);
                arrowWidth = arrowView.getMeasuredWidth();
                arrowHeight = arrowView.getMeasuredHeight();
                // With preventRequestLayout set to true, the child is added without requesting a
                // new layout, which would otherwise start another measure from inside this one.
                addViewInLayout(arrowView, -1, params, true);
            }
            if (showMore) {
                // Inflating with a null root drops the item layout's own root params, so
                // wrap-content params are set on it below.
                moreView = (TextView) inflater.inflate(itemLayoutRes, null);
                // A custom item layout keeps its own look; only the default item_tag is styled
                // from the attributes.
                if (itemLayoutRes == R.layout.item_tag) {
                    moreView.setBackgroundResource(tagBackground);
                    moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    moreView.setTextColor(textColor);
                }
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                moreView.setLayoutParams(params);
                moreView.setText(moreText == null || moreText.equals("") ? " … " : moreText);
                measureChild(moreView, widthMeasureSpec, heightMeasureSpec);
                moreHeight = moreView.getMeasuredHeight();
                moreWidth = moreView.getMeasuredWidth();
                // The "more" and arrow views carry no view tag. getTextTotalWidth ignores them,
                // and layoutTruncated places them separately instead of through the tag-1 check.
                addViewInLayout(moreView, -1, params, true);
                moreView.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this,v);
                        if (tagClickListener != null) {
                            tagClickListener.onTagClick(-1);// 点击的是更多
                        }
                    }
                });
            }
        }
    }

    /**
     * 布局方式：可伸缩，多余的放入更多
     */
    private int layoutTruncated(int l, int t) {
        // l starts at the left inset tagPadding. t is replaced from the first child's height, so
        // the passed-in t only survives when there are no children.
        l += tagPadding;
        // 全部标签放得下时，不需要更多
        if (getTextTotalWidth() < viewWidth - arrowWidth) {
            // Example: tags 60 and 80 wide, with tagPadding 6 and tagSpacingH 8, total 66 + 86 +
            // 16 = 168. With viewWidth 300 and arrowWidth 24, 168 < 276, so "more" is dropped and
            // moreWidth becomes 0, and the cut-off test reserves no room for it. addArrowAndMore
            // builds it again on the next measure.
            removeViewInLayout(moreView);
            moreView = null;
            moreWidth = 0;
        }

        // l tracks the right edge of the current child. The first child starts after the inset and
        // sets the row bottom t to its height plus tagPadding; each later child adds its width
        // plus tagSpacingH.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            if (i == 0) {
                l += cWidth;
                t = cHeight + tagPadding;
            } else {
                l += (cWidth + tagSpacingH);
            }
            // Only children with view tag 1 are positioned here; a child with any other tag value
            // is skipped.
            if (child.getTag() != null) {
                if ((int) child.getTag() != 1) {
                    continue;
                }
                // Example: viewWidth 300, moreWidth 40, arrowWidth 24, tagPadding 6, tagSpacingH
                // 8. A tag ending at l = 220 gives 220 + 8 + 12 + 40 + 24 = 304 ≥ 300, so it and
                // every later tag get no position in this pass. l is wound back by this tag's
                // width and tagPadding before "more" is placed.
                if (l + tagSpacingH + tagPadding + tagPadding + moreWidth
                        + arrowWidth >= viewWidth) {
                    l -= tagPadding;
                    l -= cWidth;
                    break;
                }
                // Each tag is bottom-aligned at t and offset right by tagSpacingV.
                child.layout(l - cWidth + tagSpacingV, t - cHeight, l
                        + tagSpacingV, t);
            }
        }
        if (moreView != null) {// 更多TextView
            // "More" follows at l plus tagPadding and tagSpacingV, bottom-aligned on the same row.
            moreView.layout(l + tagPadding + tagSpacingV, t - moreHeight, l
                    + tagPadding + tagSpacingV + moreWidth, t);
        }
        // Adding the bottom padding makes t the measured height. Example: a 29px tag with
        // tagPadding 6 gives t = 35, then 41; a 17px arrow gets top (41 - 17) / 2 = 12 and bottom
        // 29.
        t += tagPadding;
        if (arrowView != null) {// 展开View
            // The arrow sits at the right edge, inset by tagPadding, and is centred vertically in
            // the height t.
            arrowView.layout(viewWidth - arrowWidth - tagPadding, (t - arrowHeight) / 2,
                    viewWidth - tagPadding, (t - arrowHeight) / 2 + arrowHeight);
        }
        return t;
    }

    /**
     * 布局方式：自然换行、不可伸缩
     */
    private int layoutWrapped(int l, int t) {
        // Each child is placed as it comes; t is the bottom of the current row and l the right
        // edge reached so far.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            // l is advanced before the fit test, so it is the would-be right edge of this child
            // including tagPadding.
            l += (cWidth + tagPadding);
            if (i == 0) {
                t = cHeight + tagPadding;
            }
            if (l + tagPadding + tagSpacingH > viewWidth) {// 需要换行
                // Example: viewWidth 300, tagPadding 6, tagSpacingH 8, and a 90-wide child after l
                // = 200. l becomes 296, and 296 + 6 + 8 = 310 > 300, so the child wraps: l
                // restarts at 6, the child spans 14 to 104, and l moves on to 96.
                l = tagPadding;
                t += tagSpacingV + cHeight;
                child.layout(l + tagSpacingH, t - cHeight, l + cWidth
                        + tagSpacingH, t);
                l += cWidth;
            } else {
                // A child that fits is placed ending at l + tagSpacingH and bottom-aligned at t on
                // the current row.
                child.layout(l - cWidth + tagSpacingH, t - cHeight, l + tagSpacingH, t);
            }
        }
        // Adding the bottom padding makes t the content height, which onMeasure uses unless the
        // height spec is exact.
        t += tagPadding;
        return t;
    }

    //获取文本的总长度
    private int getTextTotalWidth() {
        int tWidth = 0;
        int total = this.getChildCount();
        // Counts only children with view tag 1, each as its measured width plus tagPadding, then
        // adds two tagSpacingH. With no children, or no tag-1 children among them, the result is 0
        // or 16 respectively when tagSpacingH is 8.
        if (total != 0) {
            for (int j = 0; j < total; j++) {
                View child = getChildAt(j);
                if (child.getTag() != null) {
                    if ((int) child.getTag() != 1) {
                        continue;
                    }
                } else {
                    continue;
                }
                tWidth += (child.getMeasuredWidth() + tagPadding);
            }
            tWidth += tagSpacingH * 2;
        }
        return tWidth;
    }

    /**
     * Forwards to ViewGroup, so children declared in XML get plain ViewGroup.LayoutParams without
     * margins.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }

    /**
     * 不可滚动且可收缩时拦截子View的触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable || !collapsible) {// 可滚动 or 不可收缩
            return super.onInterceptTouchEvent(ev);
        }
        // Intercepting every event sends all touches to this view's own onTouchEvent, so tag and
        // "more" clicks cannot reach their children in this mode.
        return true;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The width is taken from the spec whatever its mode; it becomes both the measured width
        // and the limit the layout helpers test against.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // viewHeight is used only when the height spec is EXACTLY.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        int measureHeight;

        // measure each child view
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // This call must follow measureChildren, because the layout helpers read every child's
        // measured size and the arrow and "more" views are measured only inside this call.
        addArrowAndMore(widthMeasureSpec, heightMeasureSpec);

        int l = 0;
        // Both helpers replace t from the first child. With no children the height is therefore
        // tagSpacingV + tagPadding, for example 5 + 6 = 11 with the defaults.
        int t = tagSpacingV;

        if (collapsible) {// 设置为折叠模式
            // Children are positioned here, during measure, and the helper's return value is the
            // content height.
            measureHeight = layoutTruncated(l, t);
        } else {// 普通模式
            measureHeight = layoutWrapped(l, t);
        }

        // If exact size is specified,this view must ignore the size of
        // their children.
        measureHeight = heightMode == MeasureSpec.EXACTLY ? viewHeight : measureHeight;

        setMeasuredDimension(viewWidth, measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // life cycle is onMeasure()->onLayout()->onDraw(), so we have done
        // things in measure phase
    }

    /**
     * the interface for tag-click callback
     */
    public interface OnTagClickListener {
        /**
         * @param position the position of item been clicked
         */
        void onTagClick(int position);
    }

    /**
     * This also applies to tags that already exist, because their click handlers read the field at
     * click time.
     */
    public void setOnTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * 设置标签内容
     */
    public void setTags(List<String> tags) {
        // The list is stored by reference, and the field is read only within this method.
        this.tags = tags;
        // This removes every old child, arrow and "more" included; addArrowAndMore recreates those
        // on the next measure.
        removeAllViews();
        // A null or empty list leaves the view with no tags.
        if (this.tags != null && this.tags.size() > 0) {
            for (int i = 0; i < this.tags.size(); i++) {
                // The final copy of i lets each click handler report its own index.
                final int position = i;
                TextView tv = (TextView) inflater.inflate(itemLayoutRes, null);
                if (itemLayoutRes == R.layout.item_tag) {
                    tv.setBackgroundResource(tagBackground);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    tv.setTextColor(this.textColor);
                }
                // The height is the fixed tagHeight of 29dp, while the width wraps the text.
                LayoutParams params = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, tagHeight);
                tv.setLayoutParams(params);
                tv.setText(tags.get(i));
                // View tag 1 marks a real tag, which getTextTotalWidth and layoutTruncated look
                // for.
                tv.setTag(1);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this,v);
                        if (tagClickListener != null) {
                            tagClickListener.onTagClick(position);// 点击的是标签
                        }

                    }
                });
                // addView requests a new layout, so the next measure places this tag.
                addView(tv);
            }
        }
        // This only schedules a redraw; the new children already trigger a remeasure through
        // addView.
        postInvalidate();
    }

}

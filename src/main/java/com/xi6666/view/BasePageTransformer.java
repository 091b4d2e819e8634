/*
 * Base ViewPager page transformer that runs three steps for each page in a fixed order.
 * resetTransform puts the page in a neutral pose, transformItem applies the subclass's effect, and
 * onTransform is an empty hook that can add to it. Subclasses adjust the reset through
 * isFadeEnabled and isReverseTranslation.
 */
package com.xi6666.view;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // The reset runs first so every subclass effect starts from the same pose rather than from
        // the previous frame's values.
        resetTransform(page, position);

        transformItem(page, position);

        onTransform(page, position);
    }


    /**
     * @param page
     * @param position -1 ~ 0  0 ～ 1  position == 0 为当前页面
     */
    protected abstract void transformItem(View page, float position);

    protected boolean isFadeEnabled() {
        return true;
    }

    protected boolean isReverseTranslation() {
        return false;
    }

    protected void resetTransform(View page, float position) {
        int pageWidth = page.getWidth();

        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setRotation(0f);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0f);
        // Shifting by -width*position cancels the pager's own scroll, so the page stays in place;
        // e.g. position 0.5 on a 400px page gives -200. Reverse translation leaves the pager's
        // offset as it is.
        page.setTranslationX(isReverseTranslation() ? 0f : -pageWidth * position);
        if (isFadeEnabled()) {
            // Pages one or more widths away are hidden; while fading is on, every page is also
            // disabled.
            page.setAlpha((position <= -1.0f || position >= 1.0f) ? 0f : 1f);
            page.setEnabled(false);
        } else {
            page.setEnabled(true);
            page.setAlpha(1f);
        }
    }

    protected void onTransform(View page, float position) {

    }


}

/*
 * Lets pages left of center move with the swipe while pinning pages to the right in place.
 */
package com.xi6666.view;

import android.view.View;

public class SlideTransformer extends BasePageTransformer {

    @Override
    protected void transformItem(View page, float position) {
        page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);

    }


}

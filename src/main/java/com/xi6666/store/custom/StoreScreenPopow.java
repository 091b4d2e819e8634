/*
 * Full-screen popup with three selectable options. Tapping an option colors it gold, passes its
 * text to the listener and closes the popup; tapping the backdrop view only closes it. The
 * ButterKnife bind call in the constructor connects both click handlers.
 */
package com.xi6666.store.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;

public class StoreScreenPopow extends PopupWindow {
    public Context context;
    // currently highlighted option, the distance option at first
    TextView distanceTv;
    public StoreScreenPopow(Context context){
        this.context = context;
        // Inflated with no parent because the popup window hosts the view itself; the MATCH_PARENT
        // sizes set below make the popup fill the screen.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popow_store_screen,null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Looked up after binding to seed the highlight, so the first onItemClick turns this view
        // back to black before it colors the tapped option.
        distanceTv = (TextView) contentView.findViewById(R.id.popop_store_screen_distance_tv);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public interface OnItemSelectedListener{
        void onItemSelected(String text);
    }
    public OnItemSelectedListener mlistener;
    public void setListener(OnItemSelectedListener listener){
        this.mlistener = listener;
    }
    @OnClick(R.id.popop_store_screen_view)
    void onDismissClick(){
        dismiss();
    }
    @OnClick({R.id.popop_store_screen_distance_tv,R.id.popop_store_screen_popularity_tv,R.id.popop_store_screen_score_tv})
    void onItemClick(TextView tv){
        if(distanceTv!=null){
            // The reset runs before the gold color, so tapping the option that is already
            // highlighted leaves it gold. With no listener set, the highlight still moves and the
            // popup still closes.
            distanceTv.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        tv.setTextColor(context.getResources().getColor(R.color.goldC9AA6E));
        if(mlistener!=null){
            mlistener.onItemSelected(tv.getText().toString());
        }
        distanceTv=tv;
        dismiss();
    }
}

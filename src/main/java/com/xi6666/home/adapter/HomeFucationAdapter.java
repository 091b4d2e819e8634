/*
 * Feeds a list of index icons into an adapter-backed view, one cell per icon showing its image and
 * name. setIndexIcons replaces the list and asks the view to redraw. getView then reuses cells
 * through a ViewHolder kept as the view's tag, and ButterKnife fills that holder's fields from the
 * item layout. Glide loads each icon image from its icon_img value without blocking the bind.
 */
package com.xi6666.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.databean.HomeHeadBean;

import java.util.List;

public class HomeFucationAdapter extends BaseAdapter {
    private Context context;
    private List<HomeHeadBean.IndexIconBean> indexIcons;
    public void setIndexIcons(List<HomeHeadBean.IndexIconBean> indexIcons) {
        this.indexIcons = indexIcons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // setIndexIcons must have run before the view asks for the count; an empty list shows no
        // cells.
        return indexIcons.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The context is read from the parent on each call so Glide loads against the hosting
        // view's context.
        context= parent.getContext();
        // A new cell is inflated and bound once. A recycled cell takes its holder back from the
        // tag, which skips the id lookups.
        if (convertView==null){
            // Inflated with a null parent, so layout_ attributes on the item root are not applied
            // from XML.
            convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homehead_fucation,null);
             viewHolder = new ViewHolder(convertView);
             convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(indexIcons.get(position).getIcon_img()).into(viewHolder.mIvHomeHeadItem);
        viewHolder.mTvHomeHeadItem.setText(indexIcons.get(position).getIcon_name());
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.iv_home_head_item)
        ImageView mIvHomeHeadItem;
        @BindView(R.id.tv_home_head_item)
        TextView mTvHomeHeadItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

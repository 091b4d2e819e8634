/*
 * Lists vehicle entries. Each row is itself an IllegaQueryItemView, so binding only pushes the
 * bean and the display type into that view. A delete tap in a row goes through
 * IllegaQueryDeleteListener to showDeleteDialog, which asks for confirmation. Only after
 * confirmation is the position reported to the listener set through setOnDeleteListener.
 */
package com.xi6666.ui.illegalquery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.xi6666.message.adapter.MessageDtialAdapter;
import com.xi6666.ui.illegalquery.bean.IllegaHomeBean;
import com.xi6666.view.IllegaQueryItemView;
import com.xi6666.view.dialog.BaseDialog;

import java.util.List;

public class IllegaQueryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Display mode passed to every row on bind. setType2 affects only rows bound after the call,
     * since it does not redraw.
     */
    private int type = 0;

    private List<IllegaHomeBean.DataBean> items;
    private Context context;

    public void setOnDeleteListener(MessageDtialAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the row position only after the user confirms the dialog. When it is null,
     * confirming just closes the dialog.
     */
    private MessageDtialAdapter.OnItemClickListener listener;//删除的点击

    public void setType2(int type) {
        this.type = type;
    }

    public void setItems(List<IllegaHomeBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ((IllegaQueryItemView) holder.itemView).setViewdata(items.get(position));
        ((IllegaQueryItemView) holder.itemView).setType(type);
        ((IllegaQueryItemView) holder.itemView).setDeleteOnclickListener(IllegaQueryDeleteListener.create(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept for the delete dialog. It is set once a holder exists, which happens
        // before any row can be tapped.
        context = parent.getContext();
        return new IllegaQueryViewHolder(new IllegaQueryItemView(parent.getContext()));

    }

    /**
     * Builds a two-button dialog that names the row's car number. Cancel only dismisses it.
     * Confirm calls the delete listener, if one is set, with this position and then dismisses.
     */
    final void showDeleteDialog(int position){
        BaseDialog dialog = new BaseDialog(context);
        dialog.setMessage("是否删除" + items.get(position).getCarnumber() + "的信息?"
                + "\n" + "数据一经删除,无法恢复!");
        dialog.setButtonTexts("取消", "确定");
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onItemClick(position);
                }
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    public class IllegaQueryViewHolder extends RecyclerView.ViewHolder {

        public IllegaQueryViewHolder(View itemView) {
            super(itemView);
        }
    }


}

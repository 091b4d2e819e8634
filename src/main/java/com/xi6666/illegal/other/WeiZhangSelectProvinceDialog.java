/*
 * Shows the given province strings in a grid inside a bottom-anchored dialog that fills the
 * window. The constructor inflates and binds the layout, sizes the window, attaches the adapter
 * and wires the background click. Tapping a cell colours it, passes its text to the registered
 * listener and closes the dialog.
 */
package com.xi6666.illegal.other;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;

public class WeiZhangSelectProvinceDialog extends Dialog {

 @BindView(R.id.select_province_gv)
 GridView mProvinceGv;
 @BindView(R.id.rl_province_bg)
 RelativeLayout mRelativeLayout;

 private Context context;
 private OnProvinceSelectedListener listener;
 /**
  * The array is used as given, and a null array yields an empty grid.
  */
 private String[] provinces;

 public WeiZhangSelectProvinceDialog(Context context, String[] provinces) {
  super(context, R.style.dialog_untransparent);
  this.context = context;
  this.provinces = provinces;
  View view = LayoutInflater.from(context).inflate(R.layout.dialog_province,null);
  setContentView(view);
  // Binding must follow the inflate and come before any use of mProvinceGv or mRelativeLayout,
  // which stay null until bound.
  ButterKnife.bind(this, view);
  WindowManager.LayoutParams lp = getWindow().getAttributes();

  lp.gravity = Gravity.BOTTOM;
  lp.width = WindowManager.LayoutParams.MATCH_PARENT;
  lp.height = WindowManager.LayoutParams.MATCH_PARENT;
  getWindow().setAttributes(lp);

  ProvinceAdapter adapter = new ProvinceAdapter();
  mProvinceGv.setAdapter(adapter);

  getWindow().setWindowAnimations(R.style.dialog_bottom_top_anim);
  setCanceledOnTouchOutside(true);

  // Click handling for the background layout comes from ProvinceClickListener.create, which is
  // given this dialog.
  mRelativeLayout.setOnClickListener(ProvinceClickListener.create(this));
 }

 void dismissDialog(View view) {
  dismiss();

 }

 public void setOnProvinceSelectedListener(OnProvinceSelectedListener listener) {
  this.listener = listener;
 }

 public interface OnProvinceSelectedListener {
  void onProvinceSelected(String str);
 }

 class ProvinceAdapter extends BaseAdapter{

  @Override
  public int getCount() {

   return provinces != null ? provinces.length : 0;
  }

  @Override
  public Object getItem(int position) {
   return provinces != null ? provinces[position] : null;
  }

  @Override
  public long getItemId(int position) {
   return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
   ViewHolder holder;
   // A new cell gets a bound ViewHolder stored as its tag, and a recycled cell gets that
   // ViewHolder back from the tag.
   if (convertView == null) {
     convertView = LayoutInflater.from(context).inflate(R.layout.item_province_tv, null);
     holder = new ViewHolder(convertView);
     convertView.setTag(holder);
    }else {


     holder = (ViewHolder) convertView.getTag();
    }

   holder.mProvinceTv.setText(getItem(position) + "");
   final ViewHolder capturedHolder = holder;
   // The listener is replaced on every getView, so a recycled cell reports its current position.
   holder.mProvinceTv.setOnClickListener(new View.OnClickListener() {
    @Override
    @Instrumented
    public void onClick(View v) {
     VdsAgent.onClick(this, v);
     // With no listener registered, a tap does nothing: the colour does not change and the dialog
     // stays open.
     if (listener != null) {
      int colorID=context.getResources().getColor(R.color.blueColor);
      capturedHolder.mProvinceTv.setTextColor(colorID);
      // getItem(position) + "" turns the Object item into its String.
      listener.onProvinceSelected(getItem(position) + "");
      dismiss();
     }
    }
   });

   return convertView;
  }
  class ViewHolder{
   @BindView(R.id.select_province_tv)
   TextView mProvinceTv;
   public ViewHolder(View view) {
    ButterKnife.bind(this,view);
   }
  }
 }
}

/*
 * A compound picture-slot view: the constructors chain to the three-argument form, which inflates
 * view_addpicture into this layout and binds the picture, add button, title and close button
 * through ButterKnife. Callers show an image from a File or a String through Glide and register
 * optional listeners. Taps on the add button are forwarded to the add listener. A tap on close
 * restores the dotted placeholder and hides the close button, then notifies the close listener.
 */
package com.xi6666.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xi6666.R;

import java.io.File;

public class AddPictureView extends RelativeLayout{
    private Context context;
    private AddImgOnclickListener addImgListener;
    private CloseImageOnclickListener closeListener;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.iv_add_img)
    ImageView mIvAddImg;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    public AddPictureView(Context context) {
        this(context,null);
    }

    public AddPictureView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AddPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

    }


    private void initView() {
        // Passing this as root attaches the inflated layout as children, so ButterKnife.bind must
        // run after this line or the annotated fields stay null for every setter.
        View mView = RelativeLayout.inflate(context, R.layout.view_addpicture,this);
        ButterKnife.bind(this,mView);

    }

    public void setCloseVisible(boolean isVisible){
        mIvClose.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setAddImgOnclickListener(AddImgOnclickListener listener){
        this.addImgListener = listener;
    }

    public void setCloaseImageOnclickListener(CloseImageOnclickListener listener){
        this.closeListener = listener;
    }
    /**
     * Only this File overload reveals the close button; the String overload leaves the close
     * button's visibility unchanged.
     */
    public void setIvAddImg(File file) {
        Glide.with(this.context).load(file).into(mIvPicture);
        setCloseVisible(true);
    }

    public void setIvAddImg(String str) {
        Glide.with(this.context).load(str).into(mIvPicture);
    }

    public void setTxtTitle(String str ){
        mTxtTitle.setText(str);
    }

    @OnClick({R.id.iv_add_img,R.id.iv_close})
    public void viewOnclick(View view){
        switch (view.getId()) {
            case R.id.iv_add_img:   //添加图片
                if (addImgListener != null) {
                    addImgListener.onAddImageClick();
                }

                break;
            case R.id.iv_close: //关闭图片
                // The slot is reset before the listener runs, so the callback already sees the
                // placeholder and the hidden close button.
                mIvPicture.setImageResource(R.drawable.bg_dotted_line);
                mIvClose.setVisibility(View.GONE);

                if(closeListener != null){
                    closeListener.onCloseClick();
                }
                break;

        }
    }
    /**
     * 添加图片的回调
     */
    public interface AddImgOnclickListener{
        public void onAddImageClick();
    }

    /**
     * 关闭图片回调
     */
    public interface CloseImageOnclickListener{
        public void onCloseClick();
    }
}

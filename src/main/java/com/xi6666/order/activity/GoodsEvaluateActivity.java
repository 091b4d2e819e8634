/*
 * Lets a buyer rate one goods item of an order and upload the review, or, when the review already
 * exists, fetches it and shows it read only. onCreate reads the intent extras and branches on
 * isComment. In edit mode the photo flow runs onClick, then onActivityResult, then showPhotos and
 * showSlots, all over the shared photos list; submit reads every picked photo into a multipart
 * part before sending. Both network callbacks keep their result in fields and pass the screen work
 * to runOnUiThread through small Runnable classes that call back into them. Back, login success
 * and an accepted upload all end in leave.
 */
package com.xi6666.order.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.bean.CommentDetailsBean;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.store.custom.EvaluateBar;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description: <商品评价页面>
 * Reviews one goods of an order ("goods_id", "goodsImg", "order_sn"): stars, up to 200
 * characters, up to five photos and anonymity. With "is_comment" the review already given is
 * shown instead, read only. "isOneGoods" means the order detail was left for this screen, so
 * leaving goes back to it.
 */
public class GoodsEvaluateActivity extends BaseToolbarActivity {
    /**
     * Request code that onActivityResult matches to recognize the gallery pick started by onClick.
     */
    static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Number of photo slots. The view arrays built in slotImages, showSlots and handleClick have
     * exactly five entries, so this value must match them or the loops index past their ends.
     */
    static final int MAX_PHOTOS = 5;

    ImageView mIvEvaluateGoodsImg;
    EvaluateBar mEvaluateRating;
    EditText mEtEvaluateDesc;
    TextView mTvInputNumEvaluate;
    ImageView mIvAddImg;
    ImageView mIvAddImg1, mIvAddImg2, mIvAddImg3, mIvAddImg4, mIvAddImg5;
    ImageView mIvCha1, mIvCha2, mIvCha3, mIvCha4, mIvCha5;
    FrameLayout mFlAddImg1, mFlAddImg2, mFlAddImg3, mFlAddImg4, mFlAddImg5;
    CheckBox mCbIsNiMing;
    LinearLayout mLLIsNiMing;

    /**
     * goodsId and orderSn identify the reviewed item in both the fetch and the upload; leave also
     * uses orderSn to reopen the order detail.
     */
    String goodsId;
    String orderSn;
    /**
     * Selects read-only mode for the whole screen; showSlots reads it on every call to hide the
     * remove marks and the add button.
     */
    boolean isComment;
    boolean isOneGoods;
    Dialog loadingDialog;
    ApiService apiService;
    /**
     * Picked photos (content Uris) in slot order; shown pictures of an existing review are urls.
     */
    final List<Uri> photos = new ArrayList<>();
    /**
     * Holds the urls of an existing review, capped at five by showComment. It is an ArrayList
     * because it is passed whole to the large-image screen. It stays empty while editing, which
     * keeps handleClick from opening it then.
     */
    final ArrayList<String> shownPictures = new ArrayList<>();

    @Override
    public void onLoginSuccess() {
        // Login success ends the screen the same way back does.
        leave();
    }

    @Override
    public String getTitleText() {
        return "商品评价";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_evaluate);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("goods_id");
        orderSn = getIntent().getStringExtra("order_sn");
        isComment = getIntent().getBooleanExtra("is_comment", false);
        isOneGoods = getIntent().getBooleanExtra("isOneGoods", false);
        // Built with no converter factory, so the calls are typed with OkHttp bodies: RequestBody
        // parts go in, and each callback parses the ResponseBody by hand.
        apiService = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class);
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        // If the helper returned the dialog already showing, it is hidden here, so it appears only
        // while a request runs.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Glide.with(this).load(getIntent().getStringExtra("goodsImg")).placeholder(R.drawable.no_data_empty).centerCrop().into(mIvEvaluateGoodsImg);
        // One listener is shared by the five photo views and the five remove marks, so the click
        // handling must tell the views apart by identity, as handleClick does.
        View.OnClickListener clickListener = GoodsEvaluateClickListener.create(this);
        for (ImageView view : slotImages()) {
            view.setOnClickListener(clickListener);
        }
        for (ImageView view : new ImageView[]{mIvCha1, mIvCha2, mIvCha3, mIvCha4, mIvCha5}) {
            view.setOnClickListener(clickListener);
        }
        // Read-only mode disables the inputs and hides the add button and the anonymity row. No
        // slot shows until showComment fills them from the fetched review.
        if (isComment) {
            mEtEvaluateDesc.setEnabled(false);
            mEvaluateRating.setEnabled(false);
            mIvAddImg.setVisibility(View.GONE);
            mLLIsNiMing.setVisibility(View.GONE);
            showSlots(0);
            loadingDialog.show();
            apiService.getGoodsComment(orderSn, goodsId, UserData.getUserId(), UserData.getUserToken())
                    .enqueue(new CommentCallback(this));
        } else {
            // A new review starts at five stars with an empty counter.
            mEvaluateRating.setStarMark(5);
            mTvInputNumEvaluate.setText("0/200");
            mEtEvaluateDesc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter follows the text length, e.g. 37 characters show as 37/200; it
                    // only reports the count.
                    mTvInputNumEvaluate.setText(s.length() + "/200");
                }
            });
            // The toolbar's right view becomes the submit button only in edit mode; SubmitCallback
            // turns it back on after a refusal.
            rightView.setVisibility(View.VISIBLE);
            rightView.setText("提交");
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
            // With no photo yet, only the add button shows.
            showSlots(0);
        }
    }

    /**
     * Returns the slot views in index order; showPhotos and showComment draw entry i of their list
     * into slot i.
     */
    final ImageView[] slotImages() {
        return new ImageView[]{mIvAddImg1, mIvAddImg2, mIvAddImg3, mIvAddImg4, mIvAddImg5};
    }

    /**
     * Shows the first count photo slots (with their remove marks while editing) and the add button
     * while there is room.
     */
    final void showSlots(int count) {
        FrameLayout[] frames = {mFlAddImg1, mFlAddImg2, mFlAddImg3, mFlAddImg4, mFlAddImg5};
        ImageView[] chas = {mIvCha1, mIvCha2, mIvCha3, mIvCha4, mIvCha5};
        // Example: count 2 shows frames 0 and 1 and hides 2 to 4; the add button stays because 2 <
        // 5. Count 5 hides the add button.
        for (int i = 0; i < MAX_PHOTOS; i++) {
            frames[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            // Marks are set for all five slots whatever the count; handleClick ignores a mark
            // whose index has no photo.
            chas[i].setVisibility(isComment ? View.GONE : View.VISIBLE);
        }
        mIvAddImg.setVisibility(!isComment && count < MAX_PHOTOS ? View.VISIBLE : View.GONE);
    }

    /**
     * The add button: picks one picture from the gallery.
     */
    public void onClick() {
        // ACTION_GET_CONTENT with an image type lets a picker app return one content Uri in the
        // result data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or a full set of five is ignored, so photos never grows
        // past MAX_PHOTOS.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                && photos.size() < MAX_PHOTOS) {
            photos.add(data.getData());
            showPhotos();
        }
    }

    final void showPhotos() {
        ImageView[] slots = slotImages();
        // Slots past the new count keep their old bitmap, but showSlots hides their frames.
        // Example: removing index 1 of three photos shifts the third photo into index 1, redraws
        // slots 0 and 1, and hides slot 2.
        for (int i = 0; i < photos.size(); i++) {
            slots[i].setImageURI(photos.get(i));
        }
        showSlots(photos.size());
    }

    /**
     * A remove mark drops its photo; a shown picture of a review opens full size.
     */
    static void handleClick(GoodsEvaluateActivity activity, View view) {
        ImageView[] chas = {activity.mIvCha1, activity.mIvCha2, activity.mIvCha3, activity.mIvCha4, activity.mIvCha5};
        ImageView[] slots = activity.slotImages();
        for (int i = 0; i < MAX_PHOTOS; i++) {
            // The index check stops a mark on an empty slot from removing anything. Removal shifts
            // the later photos down by one.
            if (view == chas[i] && i < activity.photos.size()) {
                activity.photos.remove(i);
                activity.showPhotos();
                return;
            }
            // Opens the large-image screen with the whole list and the tapped index; tapping the
            // third picture passes position 2.
            if (view == slots[i] && i < activity.shownPictures.size()) {
                Intent intent = new Intent(activity, OrderSeeLagerImgActivity.class);
                intent.putStringArrayListExtra("picS", activity.shownPictures);
                intent.putExtra("position", i);
                activity.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Shows a review that was given before.
     */
    final void showComment(CommentDetailsBean.DataBean comment) {
        // The level arrives as a string and is parsed into the star mark, e.g. "4" gives 4.0.
        mEvaluateRating.setStarMark(Float.parseFloat(comment.getComment_level()));
        mEtEvaluateDesc.setText(comment.getComment_content());
        mTvInputNumEvaluate.setText(comment.getComment_content().length() + "/200");
        // Cleared first, so a repeated response does not append to the earlier pictures; any
        // picture after the fifth is dropped.
        shownPictures.clear();
        if (comment.getComment_img() != null) {
            for (CommentDetailsBean.DataBean.CommentImgBean img : comment.getComment_img()) {
                if (shownPictures.size() < MAX_PHOTOS) {
                    shownPictures.add(img.getPhoto_source());
                }
            }
        }
        ImageView[] slots = slotImages();
        for (int i = 0; i < shownPictures.size(); i++) {
            Glide.with(this).load(shownPictures.get(i)).placeholder(R.drawable.no_data_empty).centerCrop().into(slots[i]);
        }
        // Because isComment is set, this also hides the remove marks and the add button.
        showSlots(shownPictures.size());
    }

    private void submit() {
        // The text is trimmed, so whitespace alone counts as empty and nothing is sent.
        String content = mEtEvaluateDesc.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, "请输入评价内容");
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        try {
            // All photos are read into memory before the request, and one unreadable Uri aborts
            // the whole submit with a toast. Two photos become part photo1 with file photo1.jpg
            // and part photo2 with file photo2.jpg.
            for (int i = 0; i < photos.size(); i++) {
                InputStream in = getContentResolver().openInputStream(photos.get(i));
                byte[] bytes = readBytes(in);
                parts.add(MultipartBody.Part.createFormData("photo" + (i + 1), "photo" + (i + 1) + ".jpg",
                        RequestBody.create(MediaType.parse("image/*"), bytes)));
            }
        } catch (Exception e) {
            ToastUtil.showToast(this, "图片读取失败");
            return;
        }
        // Stays disabled for the life of the request so a second tap cannot upload twice; only the
        // refused path turns it back on.
        rightView.setEnabled(false);
        loadingDialog.show();
        MediaType text = MediaType.parse("text/plain");
        // Each text field is its own plain-text part. The star mark is rounded to a whole number,
        // e.g. 3.5 sends 4, and anonymity sends 1 or 0.
        apiService.addGoodsComment(RequestBody.create(text, orderSn), RequestBody.create(text, goodsId),
                RequestBody.create(text, String.valueOf(Math.round(mEvaluateRating.getStarMark()))),
                RequestBody.create(text, content), RequestBody.create(text, mCbIsNiMing.isChecked() ? "1" : "0"),
                RequestBody.create(text, UserData.getUserId()), RequestBody.create(text, UserData.getUserToken()), parts)
                .enqueue(new SubmitCallback(this));
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1. The finally block closes the stream
     * even if a read throws, and the exception still reaches the catch in submit.
     */
    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    final void hideLoading() {
        // The isShowing check makes a call with no dialog up do nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through leave, so the order detail reopens when needed.
        leave();
    }

    /**
     * Back to the order detail when it was left for this screen.
     */
    final void leave() {
        // The order detail is started only when the screen was opened from it; finish runs in both
        // cases.
        if (isOneGoods) {
            Intent intent = new Intent(this, GoodsOrderDetailActivity.class);
            intent.putExtra("order_sn", orderSn);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Callback of the request for a review given before: shown when it comes, else the server's text
     * (or a network note) shows.
     */
    static class CommentCallback implements Callback<ResponseBody> {
        final GoodsEvaluateActivity activity;
        /**
         * comment and info carry the result from onResponse to the runnables that later run on the
         * UI thread.
         */
        private CommentDetailsBean comment;
        private String info;

        CommentCallback(GoodsEvaluateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // On an unsuccessful HTTP status, body() is null. The resulting exception lands in
                // the catch like a parse failure and sets the data-error text.
                String json = response.body().string();
                LogUtil.log("GoodsEvaluateActivity_comment", json);
                comment = GsonUtils.fromJson(json, CommentDetailsBean.class);
                // Only a successful answer shows the review; any other answer toasts the server's
                // info text.
                if (comment.isSuccess()) {
                    activity.runOnUiThread(ShowCommentRunnable.create(this));
                    return;
                }
                info = comment.getInfo();
            } catch (Exception e) {
                e.printStackTrace();
                info = "数据异常";
            }
            activity.runOnUiThread(CommentFailedRunnable.create(this));
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            info = "请求失败,请检查网络连接!";
            activity.runOnUiThread(CommentFailedRunnable.create(this));
        }

        /**
         * Runs on the UI thread after a success; comment was set before this was posted.
         */
        final void onFirstDelay() {
            activity.hideLoading();
            activity.showComment(comment.getData());
        }

        /**
         * Toasts whichever text the failure path left in info.
         */
        final void onSecondDelay() {
            activity.hideLoading();
            ToastUtil.showToast(activity, info);
        }
    }

    /**
     * Calls owner.onFirstDelay when run. owner stays reachable while this runnable is queued or
     * referenced.
     */
    static final class ShowCommentRunnable implements Runnable {
      private final CommentCallback owner;

      private ShowCommentRunnable(CommentCallback owner) {
        this.owner = owner;
      }

      @Override
      public void run() {
        owner.onFirstDelay();
      }

      public static Runnable create(CommentCallback owner) {
        return new ShowCommentRunnable(owner);
      }
    }

    /**
     * Calls owner.onSecondDelay when run. owner stays reachable while this runnable is queued or
     * referenced.
     */
    static final class CommentFailedRunnable implements Runnable {
      private final CommentCallback owner;

      private CommentFailedRunnable(CommentCallback owner) {
        this.owner = owner;
      }

      @Override
      public void run() {
        owner.onSecondDelay();
      }

      public static Runnable create(CommentCallback owner) {
        return new CommentFailedRunnable(owner);
      }
    }

    /**
     * Callback of the review upload. Accepted: the server's text shows and the screen is left.
     * Refused or failed: the text shows and the submit button works again.
     */
    static class SubmitCallback implements Callback<ResponseBody> {
        final GoodsEvaluateActivity activity;
        /**
         * Starts empty; optString also gives an empty string when info is missing.
         */
        private String info = "";

        SubmitCallback(GoodsEvaluateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                String json = response.body().string();
                LogUtil.log("GoodsEvaluateActivity", json);
                JSONObject jsonObject = new JSONObject(json);
                info = jsonObject.optString("info");
                // A missing success flag reads as false, so the answer counts as refused.
                if (jsonObject.optBoolean("success")) {
                    activity.runOnUiThread(SubmitAcceptedRunnable.create(this));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                info = "评价失败";
            }
            activity.runOnUiThread(SubmitRefusedRunnable.create(this));
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            info = "请求失败,请检查网络连接!";
            activity.runOnUiThread(SubmitRefusedRunnable.create(this));
        }

        /**
         * The server's text is toasted before leave finishes the screen.
         */
        final void onFirstDelay() {
            activity.hideLoading();
            ToastUtil.showToast(activity, info);
            activity.leave();
        }

        /**
         * Gives the submit button back so the user can try again.
         */
        final void onSecondDelay() {
            activity.hideLoading();
            activity.rightView.setEnabled(true);
            ToastUtil.showToast(activity, info);
        }
    }

    /**
     * Calls owner.onFirstDelay when run. owner stays reachable while this runnable is queued or
     * referenced.
     */
    static final class SubmitAcceptedRunnable implements Runnable {
      private final SubmitCallback owner;

      private SubmitAcceptedRunnable(SubmitCallback owner) {
        this.owner = owner;
      }

      @Override
      public void run() {
        owner.onFirstDelay();
      }

      public static Runnable create(SubmitCallback owner) {
        return new SubmitAcceptedRunnable(owner);
      }
    }

    /**
     * Calls owner.onSecondDelay when run. owner stays reachable while this runnable is queued or
     * referenced.
     */
    static final class SubmitRefusedRunnable implements Runnable {
      private final SubmitCallback owner;

      private SubmitRefusedRunnable(SubmitCallback owner) {
        this.owner = owner;
      }

      @Override
      public void run() {
        owner.onSecondDelay();
      }

      public static Runnable create(SubmitCallback owner) {
        return new SubmitRefusedRunnable(owner);
      }
    }
}

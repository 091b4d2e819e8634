/*
 * Shows one oil card application fetched by order number. When the status allows it, the user can
 * correct the name, phone and address and replace both ID card photos before resubmitting.
 * initData asks the presenter for the record, which returns through showHandleInfo, where the
 * order status decides between a read-only and an editable form. A photo pick runs permission,
 * then gallery or camera, then a crop, with isFrontSide and photoFileName carried across those
 * steps. Submitting first uploads both files; onImagesUploaded then sends the form, and success
 * posts an event and closes the screen.
 */
package com.xi6666.ui.handleoilcard;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.xi6666.R;
import com.xi6666.app.MvpActivity;
import com.xi6666.databean.OilCardHandleInfoBean;
import com.xi6666.eventbus.HandleOilCardEvent;
import com.xi6666.ui.handleoilcard.contract.OilCardInfoContract;
import com.xi6666.ui.handleoilcard.model.OilCardRepository;
import com.xi6666.ui.handleoilcard.presenter.OilCardHandlePresenter;
import com.xi6666.view.AddPictureView;
import com.xi6666.view.dialog.WaitDialogFactory;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class HandleOilCardInfoAct extends MvpActivity<OilCardHandlePresenter, OilCardRepository>
        implements OilCardInfoContract.View2 {

    @BindView(R.id.txt_why_result)
    TextView mTextResult;
    @BindView(R.id.txt_why)
    TextView mTxtWhy;
    @BindView(R.id.rl_why)
    RelativeLayout mRlWhy;
    @BindView(R.id.txt_card_type)
    TextView mTxtCardType;
    @BindView(R.id.txt_date)
    TextView mTxtDate;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.txt_money)
    TextView mTxtMoney;
    @BindView(R.id.apv_image)
    AddPictureView mApvImage;
    @BindView(R.id.apv_image_back)
    AddPictureView mApvImageBack;
    @BindView(R.id.txt_result)
    TextView mTxtResult;
    @BindView(R.id.txt_image)
    TextView mTxtImage;
    @BindView(R.id.txt_image_back)
    TextView mTxtImageBack;
    @BindView(R.id.btn_comit)
    Button mBtnComit;

    /**
     * Set by showHandleInfo and later edited in place by onImagesUploaded before the form is sent.
     */
    private OilCardHandleInfoBean oilCardInfo;
    /**
     * Order number from the launching intent, used both to fetch the record and to submit the
     * form.
     */
    private String orderSn;
    private Dialog loadingDialog;
    /**
     * Set only by showPickImageDialog; the gallery, camera and crop results all build their file
     * paths from it.
     */
    private File photoDir;
    /**
     * Name of the file the next result is expected in: first the camera output, then the crop
     * output, because onActivityResult renames it before each crop.
     */
    private String photoFileName;
    /**
     * Which side the current pick belongs to. It is set before the permission request and read
     * when the crop result arrives.
     */
    private boolean isFrontSide = true;//是否身份证正面
    /**
     * Stays null until a crop completes on this screen, so images loaded from the server do not
     * count for viewOnclick.
     */
    private File frontImageFile = null;//身份证正面图片
    private File backImageFile = null;//身份证背面图片

    /**
     * Starts the screen with the order number under the orderSn extra, which initData reads back.
     */
    public static void start2(Context context, String orderSn) {
        Intent intent = new Intent(context, HandleOilCardInfoAct.class);
        intent.putExtra("orderSn", orderSn);
        context.startActivity(intent);
    }


    /**
     * 请求权限结果
     *
     * @param o
     */
    private void onStoragePermissionResult(Boolean o) {
        // o is the granted flag for the one requested permission; when it is false a toast is
        // shown and nothing is picked.
        if (o) {
            showPickImageDialog();
        } else {
            Toast.makeText(this, "没有给予权限", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 点击前/反面图片用来获取存储权限
     *
     * @param view
     */
    private void onFrontImageClick(View view) {
        // The side must be recorded before the asynchronous permission request, because the crop
        // result reads it much later.
        isFrontSide = true;
        requestStoragePermission();
    }

    private void onBackImageClick(View view) {
        isFrontSide = false;
        requestStoragePermission();
    }

    // 供同包的监听器类调用私有方法
    static void onFrontImageClick(HandleOilCardInfoAct act, View view) {
        act.onFrontImageClick(view);
    }

    static void onStoragePermissionResult(HandleOilCardInfoAct act, Boolean granted) {
        act.onStoragePermissionResult(granted);
    }

    static void onBackImageClick(HandleOilCardInfoAct act, View view) {
        act.onBackImageClick(view);
    }

    /**
     * 获取存储权限
     */
    private void requestStoragePermission() {
        // The request is asynchronous: the outcome arrives later in the subscriber built by
        // ResultBooleanAction.
        RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(ResultBooleanAction.create(this));
    }


    private void showPickImageDialog() {
        //此方法用来判断当前应用的辅助外存储是否呈可用状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The photo directory sits at the root of external storage. mkdir creates only this
            // last level, which is enough because the storage root already exists.
            photoDir = new File(Environment.getExternalStorageDirectory().toString() + "/Photo_CXX/");
            if (!photoDir.exists()) {
                photoDir.mkdir();// 创建照片的存储目录
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择图片");
            builder.setNegativeButton("相册", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();//点击完后关闭对话框
                    //跳转手机相册
                    Intent intent_photo = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent_photo, 1);
                }
            });
            builder.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();//点击完后关闭对话框
                    // 跳转手机拍照
                    photoFileName = DateFormat.format("yyyyMMdd_hhmmss",
                            Calendar.getInstance(Locale.CHINA)) + ".jpg";
                    // photoFileName is set before the camera starts so that the requestCode 2
                    // branch can find the captured file under the same name.
                    File imageFile = new File(photoDir, photoFileName);
                    // From API 24 a file URI passed to another app is rejected, so a FileProvider
                    // content URI is used instead. Its authority string must match the provider
                    // declared for the app.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri uri = FileProvider.getUriForFile(HandleOilCardInfoAct.this, "com.xi6666.fileprovider",
                                imageFile);
                        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intentCamera, 2);
                    } else {
                        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 照相
                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(imageFile));// 添加图片路径
                        startActivityForResult(intentCamera, 2);
                    }
                }
            });
            builder.show();
        } else {
            Toast.makeText(this, "内存卡不够使用,请清理内存以后再使用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void showHandleInfo(OilCardHandleInfoBean oilCardInfo) {
        this.oilCardInfo = oilCardInfo;
        mTxtResult.setText(oilCardInfo.getData().getOrder_status_info());
        mTxtCardType.setText(oilCardInfo.getData().getCard_type());
        mTxtDate.setText(oilCardInfo.getData().getAdd_datetime());
        mEtName.setText(oilCardInfo.getData().getApply_truename());
        mEtPhone.setText(oilCardInfo.getData().getApply_mobile());
        mEtAddress.setText(oilCardInfo.getData().getApply_address());
        mTxtMoney.setText(oilCardInfo.getData().getOrder_paid());
        mApvImage.setIvAddImg(oilCardInfo.getData().getIdcard_face_img());
        mApvImageBack.setIvAddImg(oilCardInfo.getData().getIdcard_back_img());
        // Status 0 and 1 make the form read-only and hide the commit button and the reason row.
        // Status 2 makes it editable and installs the photo handlers. Any other value leaves the
        // layout as inflated.
        switch (oilCardInfo.getData().getOrder_status()) {
            case 0:
                mTxtImage.setText("资料审核中");
                mTxtImageBack.setText("资料审核中");
                mEtName.setFocusable(false);
                mEtPhone.setFocusable(false);
                mEtAddress.setFocusable(false);
                mBtnComit.setVisibility(View.GONE);
                mRlWhy.setVisibility(View.GONE);
                break;
            case 1:
                mTxtImage.setText("资料审核通过");
                mTxtImageBack.setText("资料审核通过");
                mEtName.setFocusable(false);
                mEtPhone.setFocusable(false);
                mEtAddress.setFocusable(false);
                mBtnComit.setVisibility(View.GONE);
                mRlWhy.setVisibility(View.GONE);
                // For status 1 the result line also adds the failure reason on a new line under
                // the status text.
                mTxtResult.setText(oilCardInfo.getData().getOrder_status_info() + "\n"
                        + oilCardInfo.getData().getOrder_fail_reason());
                break;
            case 2:
                mEtName.setBackgroundResource(R.drawable.bg_edittext);
                mEtPhone.setBackgroundResource(R.drawable.bg_edittext);
                mEtAddress.setBackgroundResource(R.drawable.bg_edittext);
                mTxtWhy.setText(oilCardInfo.getData().getOrder_fail_reason());
                // Both the caption and the picture view start a pick for the front side; the next
                // two lines do the same for the back.
                mTxtImage.setOnClickListener(FrontPicClickListener.create(this));
                mApvImage.setAddImgOnclickListener(SelectFrontPicListener.create(this));
                mTxtImageBack.setOnClickListener(BackPicClickListener.create(this));
                mApvImageBack.setAddImgOnclickListener(SelectBackPicListener.create(this));
                break;
        }
    }


    @Override
    public void showAgencyInfo(String imgUrlFront, String imgUrlBack) {

    }

    /**
     * Runs after both images are uploaded, with their URLs. It copies the trimmed form values and
     * the URLs into oilCardInfo, then submits with orderSn. showHandleInfo must have run first, or
     * oilCardInfo is still null.
     */
    @Override
    public void onImagesUploaded(String faceImageUrl, String backImageUrl) {
        oilCardInfo.getData().setApply_truename(mEtName.getText().toString().trim());
        oilCardInfo.getData().setApply_address(mEtAddress.getText().toString().trim());
        oilCardInfo.getData().setApply_mobile(mEtPhone.getText().toString().trim());

        oilCardInfo.getData().setIdcard_face_img(faceImageUrl);
        oilCardInfo.getData().setIdcard_back_img(backImageUrl);
        // The values are read back from oilCardInfo after being set, so what is sent is the
        // trimmed field text plus the uploaded URLs.
        presenter.submitHandleForm(oilCardInfo.getData().getApply_mobile(),
                oilCardInfo.getData().getApply_truename(),
                oilCardInfo.getData().getApply_address(),
                oilCardInfo.getData().getIdcard_face_img(),
                oilCardInfo.getData().getIdcard_back_img(),
                orderSn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_handle_oil_card_info;
    }


    @Override
    public void onSubmitSuccess(String msg) {
        // The event lets subscribers elsewhere react to the resubmission before this screen
        // closes.
        EventBus.getDefault().post(new HandleOilCardEvent());
        finish();
    }

    @Override
    public void showLoadingDialog(boolean show) {
        if (show) {
            loadingDialog = new WaitDialogFactory().createWaitDialog(this);
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public String getTitleText() {
        return "油卡信息";
    }


    @Override
    public void initData() {
        // orderSn must be read before the fetch, because both this call and the later submit use
        // it.
        orderSn = getIntent().getStringExtra("orderSn");
        presenter.fetchHandleInfo(orderSn);
        mApvImageBack.setTxtTitle("身份证反面");
        // Closing a picture discards the chosen file, so viewOnclick will ask for that side again.
        mApvImage.setCloaseImageOnclickListener(ClearFrontPicListener.create(this));
        mApvImageBack.setCloaseImageOnclickListener(ClearBackPicListener.create(this));
    }

    final void setFrontSideMode() {
        isFrontSide = true;
        requestStoragePermission();
    }



    final void setBackSideMode() {
        isFrontSide = false;
        requestStoragePermission();
    }

    /**
     * Only the file reference is dropped here, which makes viewOnclick reject the submission until
     * a new picture is cropped.
     */
    final void clearFrontImage() {
        frontImageFile = null;
    }

    final void clearBackImage() {
        backImageFile = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // *********选择手机相册*********//
        File imageFile = null;
        // For a gallery result, the picked image goes to UCrop with a 16:9 ratio and a maximum of
        // 1920 by 1080 pixels, writing to a new time-named file in photoDir.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                // 得到所选择图片的路径
                Uri uri1 = data.getData();
                // The new name is kept in photoFileName because the crop branch below reopens the
                // output by that name, not from the returned intent.
                photoFileName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                Uri desUri = Uri.fromFile(new File(photoDir, photoFileName));
                UCrop.of(uri1, desUri)
                        .withAspectRatio(16, 9)//图片宽高比
                        .withMaxResultSize(1920, 1080)//图片的大小
                        .start(this);
            }
        }

        // *********选择拍照*********//

        if (resultCode == RESULT_OK && requestCode == 2) {
            // (photoFileName)图像文件的名称
            File tempFile = new File(photoDir, photoFileName);
            // The camera wrote to photoDir/photoFileName as set in showPickImageDialog, so that
            // name must be read here before the next line replaces it.
            Uri sourceUri = Uri.fromFile(tempFile);

            photoFileName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            Uri desUri = Uri.fromFile(new File(photoDir, photoFileName));

            UCrop.of(sourceUri, desUri)
                    .withAspectRatio(16, 9)//图片宽高比
                    .withMaxResultSize(1920, 1080)//图片的大小
                    .start(this);
        }


        // The crop result is matched to a side through isFrontSide, set when the pick started. For
        // example, after a pick for the back, the file named by photoFileName becomes
        // backImageFile, is shown in mApvImageBack, and the back caption is hidden.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            UCrop.getOutput(data);
            imageFile = new File(photoDir, photoFileName);
            if (isFrontSide) {
                frontImageFile = imageFile;
                mApvImage.setIvAddImg(imageFile);
                mTxtImage.setVisibility(View.GONE);
            } else {
                backImageFile = imageFile;
                mApvImageBack.setIvAddImg(imageFile);
                mTxtImageBack.setVisibility(View.GONE);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // An error result shows a toast and leaves both stored files unchanged.
            UCrop.getError(data);
            showToast("图片裁剪失败,请重新选择");
        }
    }


    /**
     * Both images are checked first, then the three text fields. Only when all are present does
     * the upload start, and onImagesUploaded continues the submission.
     */
    @OnClick(R.id.btn_comit)
    public void viewOnclick(View view) {
        // The files come only from crops done on this screen, so a record whose photos were loaded
        // from the server still needs both sides picked again.
        if (frontImageFile == null) {
            showToast("请上传的身份证正面图片");
            return;
        }
        if (backImageFile == null) {
            showToast("请上传的身份证反面图片");
            return;
        }
        // Whitespace-only input counts as empty because each value is trimmed first.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim()) ||
                TextUtils.isEmpty(mEtPhone.getText().toString().trim()) ||
                TextUtils.isEmpty(mEtAddress.getText().toString().trim())) {
            showToast("请输入正确的资料数据");
            return;
        }

        presenter.uploadImages(frontImageFile, backImageFile);
    }
}

/*
 * Collects an oil-card agency application and hands it to the presenter to upload and submit. The
 * application holds the card company, phone, card number and name, plus front and back photos of
 * an identity card. Each photo comes from the gallery or the camera once storage permission is
 * granted, passes through the image cropper, and fills whichever picture view isFrontSelected
 * names. photoDir and photoFileName carry the file location across the chooser, camera and crop
 * results, and are saved across recreation. After a successful submit, the order number goes to
 * the cashier screen.
 */
package com.xi6666.ui.handleoilcard;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xi6666.R;
import com.xi6666.app.MvpActivity;
import com.xi6666.common.UserData;
import com.xi6666.databean.OilCardHandleInfoBean;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.login.view.LoginAct;
import com.xi6666.network.ApiService;
import com.xi6666.ui.cashier.BaseCashierAct;
import com.xi6666.ui.handleoilcard.contract.OilCardInfoContract;
import com.xi6666.ui.handleoilcard.model.OilCardRepository;
import com.xi6666.ui.handleoilcard.presenter.OilCardHandlePresenter;
import com.xi6666.view.AddPictureView;
import com.xi6666.view.dialog.WaitDialogFactory;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class HandleOilCardActivity extends MvpActivity<OilCardHandlePresenter, OilCardRepository> implements OilCardInfoContract.View2 {
    @BindView(R.id.add_oil_card_petro_iv)
    ImageView mAddOilCardPetroIv;
    @BindView(R.id.add_oil_card_petro_ll)
    RelativeLayout mAddOilCardPetroLl;
    @BindView(R.id.add_oil_card_sinopec_iv)
    ImageView mAddOilCardSinopecIv;
    @BindView(R.id.add_oil_card_sinopec_ll)
    RelativeLayout mAddOilCardSinopecLl;
    @BindView(R.id.add_oil_card_phone_et)
    EditText mAddOilCardPhoneEt;
    @BindView(R.id.add_oil_card_number_et)
    EditText mAddOilCardNumberEt;
    @BindView(R.id.add_oil_card_name_et)
    EditText mAddOilCardNameEt;
    @BindView(R.id.add_oil_card_sinopec_rb)
    RadioButton mAddOilCardSinopecRb;
    @BindView(R.id.add_oil_card_petro_rb)
    RadioButton mAddOilCardPetroRb;
    @BindView(R.id.txt_handleoil_type)
    TextView mTvType;
    @BindView(R.id.text_money)
    TextView mTvMoney;
    @BindView(R.id.txt_money_explain)
    TextView mTvExplain;
    @BindView(R.id.apv_Positive)
    AddPictureView mApvPositive;
    @BindView(R.id.apv_side)
    AddPictureView mApvSide;
    @BindView(R.id.surepay_cb_checked)
    CheckBox mSurepayCbChecked;
    @BindView(R.id.surepay_iv_read)
    TextView mSurepayIvRead;
    @BindView(R.id.surepay_tv_cxx)
    TextView mSurepayTvCxx;
    @BindView(R.id.surepay_tv_user)
    TextView mSurepayTvUser;
    @BindView(R.id.surepay_tv_add)
    TextView mSurepayTvAdd;
    @BindView(R.id.btn_conmit)
    Button mComit;
    @BindView(R.id.rg_money)
    RadioGroup mRgMoney;
    /**
     * Says which picture view the next cropped image fills: true for the front (mApvPositive),
     * false for the back (mApvSide). selectFrontSide and selectBackSide set it before requesting
     * permission.
     */
    private boolean isFrontSelected = true;

    /**
     * photoDir is the Photo_CXX folder on external storage, and photoFileName is the current
     * timestamped file in it. onActivityResult rebuilds every path from these two.
     */
    private File photoDir;
    private String photoFileName;
    /**
     * Both must be non-null before the submit branch calls the presenter; clearFrontImage and
     * clearBackImage reset them to null.
     */
    private File frontImageFile;
    private File backImageFile;
    /**
     * Built by showLoadingDialog(true) and dismissed by showLoadingDialog(false).
     */
    private Dialog waitDialog;
    /**
     * The agency fee from showAgencyInfo, without the "元" the screen shows.
     */
    private String agencyAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_handle_oil_card;
    }

    @Override
    public String getTitleText() {
        return "代办油卡";
    }

    @Override
    public void initData() {
        //获取金额
        presenter.fetchAgencyAmount();
        // The agreement box starts ticked, so submitting works unless the user unticks it.
        mSurepayCbChecked.setChecked(true);
        mApvSide.setTxtTitle("身份证反面");

        //代表卡类型的颜色显示
        Spannable spannable = new SpannableString(mTvType.getText());
        // Colors the label red from character index 5 to its end. The label text must have at
        // least five characters, or setSpan throws.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.redF53825)), 5, mTvType.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvType.setText(spannable);

        // rightTextView comes from the base class; here it becomes a gray 常见问题 action.
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("常见问题");
        rightTextView.setTextColor(ContextCompat.getColor(this, R.color.gray626262));
        rightTextView.setOnClickListener(BackImageClickListener.create(this));

        setupListeners();
    }

    /**
     * Opens the agreement page with the user id appended as a user_id query parameter.
     */
    private void openOilCardAgreement(View view) {
        HtmlAct.start(this, ApiService.handleOilCardUrl + "&user_id=" + UserData.getUserId());
    }

    /**
     * Only the button color changes. The submit branch checks the box again itself, so an unticked
     * box still blocks submission.
     */
    private void updateCommitButtonColor(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mComit.setBackgroundColor(getResources().getColor(R.color.themeColor));
        } else {
            mComit.setBackgroundColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Acts on the RxPermissions answer for write-external-storage; the chooser opens only when the
     * answer is true.
     */
    private void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            showPhotoChooser();
        } else {
            Toast.makeText(this, "没有给予权限", Toast.LENGTH_SHORT).show();
        }
    }

    // 供同包的监听器类调用私有方法
    static void openOilCardAgreement(HandleOilCardActivity act, View view) {
        act.openOilCardAgreement(view);
    }

    /**
     * These static bridges forward to the private instance methods of the given activity, so other
     * code in the package can reach them through an activity reference.
     */
    static void updateCommitButtonColor(HandleOilCardActivity act, CompoundButton buttonView, boolean isChecked) {
        act.updateCommitButtonColor(buttonView, isChecked);
    }

    static void onPermissionResult(HandleOilCardActivity act, Boolean granted) {
        act.onPermissionResult(granted);
    }

    /**
     * Wires each picture view's add-image click and close-image click to a listener tied to this
     * activity, and gives the agreement checkbox its change listener.
     */
    private void setupListeners() {
        mApvPositive.setAddImgOnclickListener(CloseFrontImageListener.create(this));
        mApvSide.setAddImgOnclickListener(CloseBackImageListener.create(this));
        mApvPositive.setCloaseImageOnclickListener(ClearFrontImageListener.create(this));
        mApvSide.setCloaseImageOnclickListener(ClearBackImageListener.create(this));
        mSurepayCbChecked.setOnCheckedChangeListener(BackSideCheckedListener.create(this));
    }

    /**
     * The answer arrives through the subscriber that PermissionResultAction creates.
     * onPermissionResult is the method here that acts on a Boolean result.
     */
    private void requestWritePermission() {
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(PermissionResultAction.create(this));
    }

    private void showPhotoChooser() {
        // Without mounted external storage there is nowhere to put photos, so it stops with a
        // toast and leaves photoDir unchanged.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "内存卡不够使用,请清理内存以后再使用", Toast.LENGTH_SHORT).show();
            return;
        }

        photoDir = new File(Environment.getExternalStorageDirectory().toString() + "/Photo_CXX/");
        if (!photoDir.exists()) {
            photoDir.mkdir();
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("选择图片");
        alertDialogBuilder.setNegativeButton("相册",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Request code 1: onActivityResult treats this result as a gallery pick.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 1);
                    }
                });
        alertDialogBuilder.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The name is the current time, to the second, in yyyyMMdd_hhmmss form plus .jpg.
                // It stays in photoFileName so the camera result can find the file.
                photoFileName = DateFormat.format("yyyyMMdd_hhmmss",
                        Calendar.getInstance(Locale.CHINA))
                        + ".jpg";
                File photoFile = new File(photoDir, photoFileName);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                    startActivityForResult(intent, 2);
                } else {
                    Uri fileUri = FileProvider.getUriForFile(HandleOilCardActivity.this, "com.xi6666.fileprovider", photoFile);
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(intent, 2);
                }
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery pick: the chosen URI is cropped into a new timestamped file in photoDir.
        // photoFileName is updated to that name first, so the crop result can rebuild the path.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {//从相册获取

            Uri uri = data.getData();
            photoFileName = DateFormat.format("yyyyMMdd_hhmmss",
                    Calendar.getInstance(Locale.CHINA))
                    + ".jpg";
            Uri mOutPutFileUri = Uri.fromFile(new File(photoDir, photoFileName));

            CropImage.ActivityBuilder at = CropImage.activity(uri);
            at.setOutputUri(mOutPutFileUri);
            at.setFixAspectRatio(false);
            at.setGuidelines(CropImageView.Guidelines.OFF);
            at.start(this);
        }
        if (resultCode == RESULT_OK && requestCode == 2) {//通过相机获得的图片
            // The camera wrote to the file named by photoFileName. That URI is taken as crop input
            // before the name is replaced by a fresh timestamp for the crop output.
            Uri mOutPutFileUri = Uri.fromFile(new File(photoDir, photoFileName));

            photoFileName = DateFormat.format("yyyyMMdd_hhmmss",
                    Calendar.getInstance(Locale.CHINA))
                    + ".jpg";
            Uri mOutPutFileUri1 = Uri.fromFile(new File(photoDir, photoFileName));

            CropImage.ActivityBuilder at = CropImage.activity(mOutPutFileUri);
            at.setOutputUri(mOutPutFileUri1);
            at.setFixAspectRatio(false);
            at.setGuidelines(CropImageView.Guidelines.OFF);
            at.start(this);
        }
        // Crop result: on success, photoDir/photoFileName (set just before the crop started) is
        // the cropped file, and it goes to the front or back view per isFrontSelected. The error
        // code shows a toast; any other result is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                File resultFile = new File(photoDir, photoFileName);
                if (isFrontSelected) {
                    frontImageFile = resultFile;
                    mApvPositive.setIvAddImg(frontImageFile);
                } else {
                    backImageFile = resultFile;
                    mApvSide.setIvAddImg(backImageFile);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @OnClick({R.id.add_oil_card_sinopec_ll, R.id.add_oil_card_petro_ll, R.id.surepay_tv_user, R.id.surepay_iv_read, R.id.surepay_tv_cxx, R.id.btn_conmit})
    public void viewOnclick(View view) {
        int id = view.getId();
        switch (id) {
            // Each company row checks its own radio button and unchecks the other by hand, then
            // sets the service-terms label to match.
            case R.id.add_oil_card_sinopec_ll:
                mAddOilCardSinopecRb.setChecked(true);
                mAddOilCardPetroRb.setChecked(false);

                mSurepayTvUser.setText("《中国石化服务说明》");
                break;
            case R.id.add_oil_card_petro_ll:
                mAddOilCardSinopecRb.setChecked(false);
                mAddOilCardPetroRb.setChecked(true);
                mSurepayTvUser.setText("《中国石油服务说明》");
                break;
            case R.id.surepay_tv_user:
                // The terms page follows the radio buttons: Sinopec when its button is checked,
                // otherwise PetroChina.
                if (mAddOilCardSinopecRb.isChecked()) {
                    HtmlAct.start(this, ApiService.sinopecAgreementUrl);
                } else {
                    HtmlAct.start(this, ApiService.petroAgreementUrl);
                }
                break;
            case R.id.surepay_iv_read:
                // Tapping the read text toggles the agreement checkbox, which also fires its
                // change listener.
                mSurepayCbChecked.setChecked(mSurepayCbChecked.isChecked()?false:true);
                break;
            case R.id.surepay_tv_cxx:
                HtmlAct.start(this, ApiService.cxxAgreementUrl);
                break;



            case R.id.btn_conmit:
                // A logged-out user is sent to login, and nothing is checked or sent.
                if (!UserData.isLoginIn()) {
                    startActivity(new Intent(this, LoginAct.class));
                    return;
                }
                String phone = mAddOilCardPhoneEt.getText().toString().trim();
                String cardNo = mAddOilCardNumberEt.getText().toString().trim();
                String name = mAddOilCardNameEt.getText().toString().trim();

                // Fields are trimmed first, so input of only spaces counts as empty.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请确保资料填写完整!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (frontImageFile == null || backImageFile == null) {
                    Toast.makeText(this, "请确保资料填写完整!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // agencyAmount is whatever showAgencyInfo last stored, or null if it has not run.
                if (mSurepayCbChecked.isChecked()) {
                    // Card type "1" is Sinopec, "2" PetroChina; the amount is the agency fee.
                    presenter.uploadImagesAndSubmit(mAddOilCardSinopecRb.isChecked() ? "1" : "2", name, agencyAmount, phone, cardNo, frontImageFile, backImageFile);
                } else {
                    Toast.makeText(this, "请勾选用户协议!", Toast.LENGTH_SHORT).show();
                }

                break;
        }


    }

    @Override
    public void showHandleInfo(OilCardHandleInfoBean payInfo) {

    }

    @Override
    public void onImagesUploaded(String oilType, String espperName) {

    }

    @Override
    public void onSubmitSuccess(String orderSn) {
        // The order number and the "oilHandle" type go to the cashier to pay for the agency.
        BaseCashierAct.start(this, "oilHandle", orderSn);
    }

    @Override
    public void showAgencyInfo(String amount, String explain) {
        agencyAmount = amount;
        mTvMoney.setText(amount + "元");
        mTvExplain.setText(explain);
    }

    /**
     * Drops the back photo, so submit requires a new one; the picture view itself is not changed
     * here.
     */
    final void clearBackImage() {
        backImageFile = null;
    }

    final void clearFrontImage() {
        frontImageFile = null;
    }

    @Override
    public void showLoadingDialog(boolean pullToRefresh) {
        // true builds a wait dialog through WaitDialogFactory and keeps it; false dismisses the
        // kept dialog if it is showing.
        if (pullToRefresh) {
            WaitDialogFactory factory = new WaitDialogFactory();
            waitDialog = factory.createWaitDialog(this);
        } else {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }

    final void selectBackSide() {
        // The flag is set before the permission request so that the crop result, which arrives
        // later, fills the back view.
        isFrontSelected = false;
        requestWritePermission();
    }

    final void selectFrontSide() {
        isFrontSelected = true;
        requestWritePermission();
    }

    @Override
    public void onLoginSuccess() {
        // After login, this screen simply closes.
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera or cropper can run while this activity is destroyed. Saving the flag, folder
        // and file name lets onActivityResult rebuild the same path after recreation.
        outState.putBoolean("isFrontSelected", isFrontSelected);
        if (photoDir != null) {
            outState.putString("photoDir", photoDir.getPath());
        }
        outState.putString("photoFileName", photoFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Defaults to the front side when the flag is missing. photoDir keeps its current value if
        // no folder was saved.
        isFrontSelected = savedInstanceState.getBoolean("isFrontSelected", true);
        String dir = savedInstanceState.getString("photoDir");
        if (dir != null) {
            photoDir = new File(dir);
        }
        photoFileName = savedInstanceState.getString("photoFileName");
    }
}

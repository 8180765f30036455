/*
 * Collects photos of the front and back of a user's ID card plus an occupation, then submits them
 * to open credit. initData loads the occupation choices into workList. Tapping a photo slot sets
 * cameraFlag (0 front, 1 back) and offers camera or gallery; the results come back through
 * onActivityResult with request code 101 (camera) or 102 (gallery). Each returned image is shown
 * in its slot, compressed and uploaded, and the returned URL goes into firstImg or twoImg
 * according to cameraFlag. freshBtn enables submit once both slots and an occupation are filled,
 * and openCredit sends the certificate number, both URLs and the occupation code.
 */
package com.finance.userclient.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.dialog.BottomItemDialog;
import com.finance.userclient.manager.ActivityManager;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.BaseModel;
import com.finance.userclient.model.CommonResponse;
import com.finance.userclient.model.OpenCreditParam;
import com.finance.userclient.model.UploadBean;
import com.finance.userclient.model.UserInfoModel;
import com.finance.userclient.model.WorkBean;
import com.finance.userclient.module.main.MainUtil;
import com.finance.userclient.utils.ErrorUtil;
import com.finance.userclient.utils.GlideLoadEngine;
import com.finance.userclient.utils.ImageUtils;
import com.finance.userclient.utils.file.FileUtil;
import com.hjq.bar.TitleBar;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 身份证信息填写
 */
public class IdentityCertifiActivity extends BaseCompatActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.work_tv)
    TextView workTv;
    @BindView(R.id.photo1_img)
    ImageView photo1Img;
    @BindView(R.id.photo2_img)
    ImageView photo2Img;
    /**
     * Hidden by updateImage once a front image is loaded; freshBtn reads its visibility as the
     * sign that the front slot is filled.
     */
    @BindView(R.id.camera_iv)
    ImageView cameraIv;
    @BindView(R.id.idenfy_positive_iv)
    ImageView idenfPositiveIv;
    /**
     * Hidden once a back image is loaded; freshBtn treats its GONE state as the back slot being
     * filled.
     */
    @BindView(R.id.camera_two_iv)
    ImageView cameraTwoIv;
    @BindView(R.id.idenfy_negetave_iv)
    ImageView idenfyNegetaveIv;
    /**
     * Only freshBtn changes its enabled state, and it only ever enables it.
     */
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Home model read once in initView; openCredit takes the certificate number from its
     * userAccountVO.
     */
    private UserInfoModel userInfoModel;
    /**
     * Occupation choices appended by getWorkList; stays empty until that request succeeds, and
     * onDownClick ignores taps while it is empty.
     */
    List<WorkBean> workList = new ArrayList<>();
    /**
     * Temp file made on each camera launch; on N and later its name becomes the MediaStore display
     * name.
     */
    private File imgFile;//照片文件
    /**
     * URI of the latest image, from either the camera output or the gallery pick; onActivityResult
     * decodes and uploads from it.
     */
    private Uri imageUri;
    List<Uri> mSelected;
    /**
     * Occupation picked in showWorkDialog; freshBtn requires it and openCredit sends its occCode.
     */
    WorkBean selectWorkBean;
    /**
     * Set before each picker dialog opens, and read again by updateImage and by the upload
     * callback when the response arrives.
     */
    int cameraFlag;//0为身份证正面 1为身份证反面
    /**
     * Server URL of the uploaded front image, set in the uploadImg callback.
     */
    String firstImg;//正面
    /**
     * Server URL of the uploaded back image, set in the uploadImg callback when cameraFlag is 1.
     */
    String twoImg;//反面

    public static void startIdentityCertifiActivity(Activity activity) {
        activity.startActivity(new Intent(activity, IdentityCertifiActivity.class));
    }

    /**
     * Sets the title and back handling, and caches the user model that openCredit needs later.
     */
    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.idenfy_check_msg);
        closeActivity(mTitleBar);
        userInfoModel = UserManager.getHomeModel();

    }

    /**
     * Starts the occupation request so the picker has items by the time the user opens it.
     */
    @Override
    public void initData() {
        getWorkList();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_identity_certifi;
    }

    /**
     * The photo and its camera icon both open the picker for the front slot.
     */
    @OnClick({R.id.photo1_img, R.id.camera_iv})
    public void onCameraOneClick(View view) {
        cameraFlag = 0;
        cameraDialog();

    }

    /**
     * The photo and its camera icon both open the picker for the back slot.
     */
    @OnClick({R.id.photo2_img, R.id.camera_two_iv})
    public void onCameraTwoClick(View view) {
        cameraFlag = 1;
        cameraDialog();
    }

    @OnClick({R.id.work_ll, R.id.down_iv})
    public void onDownClick(View view) {
        if (workList.size() < 1) {
            return;
        }
        showWorkDialog();
    }

    @OnClick({R.id.submit_btn})
    public void onSubmitClick(View view) {
        openCredit();
    }

    /**
     * Turns a file or content URI into a File. For a file URI the decoded path is looked up in
     * MediaStore images by the DATA column, and a matching row's DATA replaces the path; the row
     * id is only printed as a content URI. For a content URI the DATA column of the first row is
     * used. Other schemes are logged and give null.
     */
    public File getFileByUri(Uri uri) {
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = activity.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                // If several rows match, the last one's path wins.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    path = cur.getString(dataIdx);
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return new File(path);
            }
        } else if ("content".equals(uri.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(column_index);
            }
            cursor.close();
            return new File(path);
        } else {
            Log.i(TAG, "Uri Scheme:" + uri.getScheme());
        }
        return null;
    }

    /**
     * Item 0 launches the camera and item 1 launches the gallery picker.
     */
    private void cameraDialog() {
        final List<String> items = new ArrayList<>();
        items.add("拍摄");
        items.add("从手机相册选择");
        BottomItemDialog dialog = new BottomItemDialog(this, items);
        dialog.setOnItemClickListener(new BottomItemDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // If either permission is missing, permissions are requested and the tapped choice
                // is dropped, so the user has to pick again after granting.
                if (ContextCompat.checkSelfPermission(IdentityCertifiActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(IdentityCertifiActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    AndPermission.with(IdentityCertifiActivity.this)
                            .requestCode(101)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .send();
                } else {
                    if (position == 0) {
                        openCamera();
                    } else {
                        if (AndPermission.hasPermission(IdentityCertifiActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)) {
                            // Single-image gallery picker for JPEG, PNG and GIF with the in-picker
                            // camera off; its result comes back as request code 102.
                            Matisse.from(IdentityCertifiActivity.this)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                                    .countable(true)
                                    .capture(false)
                                    .captureStrategy(new CaptureStrategy(true, "PhotoPick"))
                                    .maxSelectable(1)//选择的最大图片数
                                    .addFilter(new Filter() {
                                        // Limits this filter to PNG items; other types are not
                                        // passed to filter.
                                        @Override
                                        protected Set<MimeType> constraintTypes() {
                                            return new HashSet<MimeType>() {{
                                                add(MimeType.PNG);
                                            }};
                                        }

                                        @Override
                                        public IncapableCause filter(final Context context, final Item item) {
                                            try (InputStream is = getContentResolver().openInputStream(item.getContentUri())) {
                                                BitmapFactory.Options options = new BitmapFactory.Options();
                                                options.inJustDecodeBounds = true;
                                                BitmapFactory.decodeStream(is, null, options);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            return null;
                                        }
                                    })
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideLoadEngine())
                                    .forResult(102);
                        }
                    }
                }
            }

        });
        dialog.showDialog();
    }

    /**
     * From N on, a file URI cannot be handed to another app, so a MediaStore row named after the
     * temp file is inserted and write access to its URI is granted. Below N, a plain file URI is
     * used. The camera writes to imageUri and returns no URI of its own, so onActivityResult reads
     * the field instead.
     */
    private void openCamera() {
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imgFile = FileUtil.createTmpFile(this);
        it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(imgFile);
            it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imgFile.getName());
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        startActivityForResult(it, 101);
    }

    /**
     * Labels are built in workList order, so a dialog position indexes workList directly.
     */
    private void showWorkDialog() {
        final List<String> workLists = new ArrayList<>();
        if (workList != null && workList.size() > 0) {
            for (int i = 0; i < workList.size(); i++) {
                workLists.add(workList.get(i).occStr);
            }
        }
        BottomItemDialog dialog = new BottomItemDialog(this, workLists);
        dialog.setOnItemClickListener(new BottomItemDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A choice with an empty label is ignored and leaves the previous selection.
                if (!TextUtils.isEmpty(workLists.get(position))) {
                    selectWorkBean = workList.get(position);
                    workTv.setText(workLists.get(position));
                    freshBtn();
                }
            }

        });
        dialog.showDialog();
    }

    /**
     * Only successful results with code 101 or 102 go on; a cancelled capture or pick changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || (requestCode != 101 && requestCode != 102)) {
            return;
        }
        // The gallery pick replaces imageUri so that the shared decode and upload below use it.
        if (requestCode == 102) {
            mSelected = Matisse.obtainResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                imageUri = mSelected.get(0);
                updateImage(imageUri);
            }
        }
        if (requestCode == 101) {
            if (imageUri != null) {
                updateImage(imageUri);
            }
        }
        // Runs for both codes: decode imageUri, compress it to a file, then upload it. Any
        // exception along the way shows the generic failure toast, and no upload happens.
        try {
            Bitmap bitmap = ImageUtils.getBitmapFormUri(IdentityCertifiActivity.this, imageUri);
            if (bitmap != null) {
                File compressImageFile = ImageUtils.compressImages(bitmap, IdentityCertifiActivity.this);
                if (compressImageFile != null) {
                    uploadImg(compressImageFile);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            showToast(this, getString(R.string.fail_default_msg), Gravity.CENTER);
        }
    }

    /**
     * Loads the image at original size into the slot chosen by cameraFlag and hides that slot's
     * icon and hint. The URL for the slot is not known yet, so freshBtn here enables submit only
     * if this image replaced one that had already been uploaded.
     */
    private void updateImage(Uri imageUri) {
        if (cameraFlag == 0) {//正面
            Glide.with(this)
                    .asBitmap()
                    .load(imageUri)
                    .apply(new RequestOptions() {
                        {
                            override(Target.SIZE_ORIGINAL);
                        }
                    })
                    .into(photo1Img);

            cameraIv.setVisibility(View.GONE);
            idenfPositiveIv.setVisibility(View.GONE);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(imageUri)
                    .apply(new RequestOptions() {
                        {
                            override(Target.SIZE_ORIGINAL);
                        }
                    })
                    .into(photo2Img);

            cameraTwoIv.setVisibility(View.GONE);
            idenfyNegetaveIv.setVisibility(View.GONE);

        }
        freshBtn();
    }

    /**
     * All five conditions must hold. For example, with both photos shown and an occupation chosen
     * but the back upload still pending, twoImg is empty and the button stays disabled until the
     * upload callback calls freshBtn again.
     */
    private void freshBtn() {
        if (cameraIv.getVisibility() == View.GONE && cameraTwoIv.getVisibility() == View.GONE && selectWorkBean != null
                && !TextUtils.isEmpty(firstImg) && !TextUtils.isEmpty(twoImg)) {
            submitBtn.setEnabled(true);
            submitBtn.setAlpha(1f);
        }

    }


    /**
     * Sends the file as the multipart field "file" and shows loading until the response arrives. A
     * body with a non-empty url fills the slot that cameraFlag names at response time; otherwise
     * the server message is shown. An HTTP error goes to ErrorUtil with a null throwable.
     */
    private void uploadImg(File compressImageFile) {
        if (compressImageFile == null) {
            return;
        }
        showLoading();
        MultipartBody.Part body = createFilePart("file", compressImageFile);
        getRongbaoApi().uploadImg(body).enqueue(new Callback<BaseModel<UploadBean>>() {
            @Override
            public void onResponse(Call<BaseModel<UploadBean>> call, Response<BaseModel<UploadBean>> response) {
                dismissLoading();
                if (response.isSuccessful()) {
                    if (response.body().data != null && !TextUtils.isEmpty(response.body().data.url)) {
                        if (cameraFlag == 1) {
                            twoImg = response.body().data.url;
                        } else {
                            firstImg = response.body().data.url;
                        }
                        freshBtn();
                    } else {
                        showToast(IdentityCertifiActivity.this, response.body().message, Gravity.CENTER);
                    }
                } else {
                    ErrorUtil.handleError(IdentityCertifiActivity.this, null);
                }
            }

            @Override
            public void onFailure(Call<BaseModel<UploadBean>> call, Throwable t) {
                dismissLoading();
                ErrorUtil.handleError(IdentityCertifiActivity.this, t);
            }
        });

    }

    /**
     * Each field is set only when its source is non-empty; a missing one keeps the OpenCreditParam
     * default. On success it opens the next screen through ActivityManager and refreshes the user
     * info. On an unsuccessful HTTP status it only dismisses the loading indicator.
     */
    private void openCredit() {
        showLoading();
        OpenCreditParam openCreditParam = new OpenCreditParam();
        if (userInfoModel != null && userInfoModel.userAccountVO != null && !TextUtils.isEmpty(userInfoModel.userAccountVO.certNo)) {
            openCreditParam.creditIdcardNo = userInfoModel.userAccountVO.certNo;
        }
        if (!TextUtils.isEmpty(firstImg)) {
            openCreditParam.idcardPositiveImgUrl = firstImg;
        }
        if (!TextUtils.isEmpty(twoImg)) {
            openCreditParam.idcardBackImgUrl = twoImg;
        }
        if (selectWorkBean != null) {
            openCreditParam.userVocationCode = selectWorkBean.occCode;
        }
        getRongbaoApi().startCredit(openCreditParam).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                dismissLoading();
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        ActivityManager.startActiveActivity(IdentityCertifiActivity.this);
                        new MainUtil().getUserInfo();

                    } else {
                        showToast(IdentityCertifiActivity.this, response.body().message, Gravity.CENTER);
                    }

                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                dismissLoading();
                ErrorUtil.handleError(IdentityCertifiActivity.this, t);
            }
        });
    }

    /**
     * Builds a form-data part named title, using the file's own name and the content type
     * image/jpg.
     */
    public static MultipartBody.Part createFilePart(String title, File file) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        return MultipartBody.Part.createFormData(title, file.getName(), requestBody);

    }

    /**
     * Appends rather than replaces, so each successful call adds the whole list again. A body that
     * is unsuccessful or has no data shows the server message instead.
     */
    private void getWorkList() {
        showLoading();
        getRongbaoApi().getListOccution().enqueue(new Callback<BaseModel<List<WorkBean>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<WorkBean>>> call, Response<BaseModel<List<WorkBean>>> response) {
                dismissLoading();
                if (response.isSuccessful()) {
                    if (response.body().success && response.body().data != null) {
                        workList.addAll(response.body().data);
                    } else {
                        showToast(IdentityCertifiActivity.this, response.body().message, Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<WorkBean>>> call, Throwable t) {
                dismissLoading();
                ErrorUtil.handleError(IdentityCertifiActivity.this, t);
            }
        });
    }
}

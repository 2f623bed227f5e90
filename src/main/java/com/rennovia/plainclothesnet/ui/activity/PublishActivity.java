/*
 * Lets a logged-in user list a second-hand item: a grid shows an add tile plus uploaded pictures,
 * while dialogs and toggle chips fill the category, condition and tag fields. Tapping the add tile
 * opens a popup to choose camera or album. Once the needed permissions are granted, the captured
 * or picked picture comes back through onActivityResult, is compressed and uploaded, and the
 * returned path is appended both to the grid and to the comma-joined imgs string. Submitting
 * checks the inputs in a fixed order, builds tag from the three chip strings and sends everything
 * to the goods API, closing the screen on success.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.base.Constants;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.MultiTypeSupport;
import com.lsh.XXRecyclerview.XXRecycleView;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Clicks from the bound views and from the popup buttons all arrive in onClick below, which
 * switches on the view id.
 */
public class PublishActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.xxre_pics)
    XXRecycleView mXxrePics;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.edt_price_1)
    EditText edt_price_1;
    @BindView(R.id.edt_price_2)
    EditText edt_price_2;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    private AlertDialog dialog1;
    /**
     * Backing list for the picture grid; index 0 holds a placeholder that convert turns into the
     * add tile, so real pictures start at index 1.
     */
    private List<String> mPicDatas = new ArrayList<>();
    private CommonRecyclerAdapter<String> mButtomAdapter;
    private PopupWindow popWind;
    /**
     * Request codes that tell onRequestPermissionsResult whether to go on to the camera or to the
     * album.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0X28;
    private static final int MY_PERMISSIONS_REQUEST_PHONE = 0X2d;
    /**
     * Activity result codes matched in onActivityResult to tell a camera return from an album
     * return.
     */
    private final int Request_Camera_Code = 0x6f;
    private final int Request_Album_Code = 0xde;
    /**
     * Category code sent to the server; it stays empty until a category entry is tapped, and
     * commit's checks reject it while empty.
     */
    private String type = "";
    private String TAG = PublishActivity.class.getSimpleName();
    /**
     * Comma-joined server paths of uploaded pictures in upload order, for example "a" and then
     * "a,b"; commit sends it as it is and does not require it to be non-empty.
     */
    private String imgs = "";
    /**
     * Condition text exactly as shown in the condition dialog; while it is empty the submit checks
     * stop.
     */
    private String isNew = "";
    /**
     * Target file of the current capture, set in camera before the camera app starts and read back
     * in onActivityResult.
     */
    private String cameraPath = "";
    private AlertDialog dialog;
    /**
     * Toggle state of the chips tv_1, tv_2 and tv_3; each tap flips its flag and sets the matching
     * s_ string to the chip's label or back to empty.
     */
    private boolean flag_1 = false;
    private boolean flag_2 = false;
    private boolean flag_3 = false;
    private String s_1 = "";
    private String s_2 = "";
    private String s_3 = "";
    /**
     * Rebuilt on submit as s_1,s_2,s_3 with empty fields kept, so selecting only the second chip
     * gives its label with one comma before it and one after.
     */
    private String tag = "";

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publish;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "发商品", -1, "", "");
        registBack();

        // The placeholder is added before the adapter is built so the add tile exists from the
        // start; its value is never displayed.
        mPicDatas.add("0");
        mXxrePics.setLayoutManager(new GridLayoutManager(this, 4));
        mButtomAdapter = new CommonRecyclerAdapter<String>(this, mPicDatas, new MultiTypeSupport() {
            @Override
            public int getLayoutId(Object item, int position) {
                return R.layout.item_sigle_iv;
            }
        }) {
            @Override
            public void convert(CommonViewHolder holder, String item, int position, boolean b) {
                // The position decides the tile, not the item value: position 0 always becomes the
                // add button, and every later position loads its server path with a fixed host
                // prepended.
                if (position == 0) {
                    holder.getView(R.id.iv).setBackgroundResource(R.drawable.ic_add_pics);
                    holder.getView(R.id.iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showChangeHeadWindow(v);
                        }
                    });
                } else {
                    Glide.with(PublishActivity.this).load("http://203.0.113.1:8081" + item).centerCrop().into((ImageView) holder.getView(R.id.iv));
                }
            }
        };
        mXxrePics.setAdapter(mButtomAdapter);

        tv_type.setOnClickListener(PublishActivity.this);
        tv_commit.setOnClickListener(PublishActivity.this);
        tv_new.setOnClickListener(PublishActivity.this);

        // The three chips toggle independently; a second tap undoes the first, restoring the plain
        // background and clearing the label.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flag_1) {
                    flag_1 = true;
                    tv_1.setBackground(getResources().getDrawable(R.drawable.bg_pl_p));
                    s_1 = "配件齐全";
                } else {
                    flag_1 = false;
                    tv_1.setBackground(getResources().getDrawable(R.drawable.bg_pl));
                    s_1 = "";
                }
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flag_2) {
                    flag_2 = true;
                    tv_2.setBackground(getResources().getDrawable(R.drawable.bg_pl_p));
                    s_2 = "发票齐全";
                } else {
                    flag_2 = false;
                    tv_2.setBackground(getResources().getDrawable(R.drawable.bg_pl));
                    s_2 = "";
                }
            }
        });

        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flag_3) {
                    flag_3 = true;
                    tv_3.setBackground(getResources().getDrawable(R.drawable.bg_pl_p));
                    s_3 = "保修期内";
                } else {
                    flag_3 = false;
                    tv_3.setBackground(getResources().getDrawable(R.drawable.bg_pl));
                    s_3 = "";
                }
            }
        });
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * 弹出选择图片来源（拍照/相册）的窗口
     *
     * @param view 传入点击的view用于申请popupwindow
     */
    private void showChangeHeadWindow(View view) {
        // The popup is built on first use and reused afterwards; its three buttons send their
        // clicks to this activity's onClick, where each one first dismisses the popup.
        if (popWind == null) {
            popWind = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View v = View.inflate(this, R.layout.view_select_user_head_image, null);
            v.findViewById(R.id.view_select_user_head_image_camera_bt).setOnClickListener(this);
            v.findViewById(R.id.view_select_user_head_image_album_bt).setOnClickListener(this);
            v.findViewById(R.id.view_select_user_head_image_cancel_bt).setOnClickListener(this);
            popWind.setContentView(v);
            // The background drawable together with outside-touchable lets a tap outside the popup
            // dismiss it.
            popWind.setBackgroundDrawable(new ColorDrawable());
            popWind.setOutsideTouchable(true);
        }
        popWind.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // tag is rebuilt before validation, so it reflects the current chips even when a
                // later check returns early.
                tag = s_1 + "," + s_2 + "," + s_3;
                // The first empty field in this order shows its own prompt and stops; commit runs
                // only when the category, name, description, both prices and the condition are all
                // set.
                if (type.equals("")){
                    ToastUtils.toast(this, "请选择商品分类");
                    return;
                }
                String name = edt_name.getText().toString().trim();
                if (name.equals("")){
                    ToastUtils.toast(this, "请输入商品名称");
                    return;
                }
                String content = edt_content.getText().toString().trim();
                if (content.equals("")){
                    ToastUtils.toast(this, "请输入商品描述");
                    return;
                }
                String price1 = edt_price_1.getText().toString().trim();
                if (price1.equals("")){
                    ToastUtils.toast(this, "请输入出手价");
                    return;
                }
                String price2 = edt_price_2.getText().toString().trim();
                if (price2.equals("")){
                    ToastUtils.toast(this, "请输入原价");
                    return;
                }
                if (isNew.equals("")){
                    ToastUtils.toast(this, "请选择新旧程度");
                    return;
                }
                commit(type,name,content,price1,price2);

                break;
            case R.id.tv_new:
                // The chosen text itself becomes isNew, so the server receives the label rather
                // than an index.
                final String[] items1 = new String[]{
                        "全新", "9成新", "8成新", "7成新", "5成新"};
                AlertDialog.Builder alertBuilder1 = new AlertDialog.Builder(this);


                // 设置一个单项选择下拉框，
                //设置默认被选中的选项，
                //给单选方法绑定监听器，
                //相应事件为选中某项后关闭对话框
                alertBuilder1.setSingleChoiceItems(items1, 0, new DialogInterface.OnClickListener() {
                    // Item 0 appears checked when the dialog opens, but isNew changes only when an
                    // item is actually tapped.
                    public void onClick(DialogInterface dialogInterface, int i) {

                        tv_new.setText(items1[i]);
                        isNew = items1[i];
                        // dialog1 is assigned right after the builder creates it, before any tap
                        // is possible, so this dismisses the dialog being shown.
                        dialog1.dismiss();                        // 当单选选中某一项后调用此方法关闭对话框
                    }
                });

                dialog1 = alertBuilder1.create();
                dialog1.show();                        // 显示响应的对话框
                break;
            case R.id.tv_type:
                final String[] items = new String[]{
                        "家具", "家电", "家饰","建材"};
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

                // 设置一个单项选择下拉框，
                //设置默认被选中的选项，
                //给单选方法绑定监听器，
                //相应事件为选中某项后关闭对话框
                alertBuilder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {

                        tv_type.setText(items[i]);
                        // The category code is the one-based position: tapping the third entry (i
                        // = 2) sets type to "3".
                        type = (i+1) + "";
                        dialog.dismiss();                        // 当单选选中某一项后调用此方法关闭对话框

                    }
                });

                dialog = alertBuilder.create();                    // 由AlertDialog的构建器创建一个实例
                dialog.show();                                    // 显示响应的对话框
                break;
            case R.id.view_select_user_head_image_camera_bt:
                if (popWind != null && popWind.isShowing()) {
                    popWind.dismiss();
                }
                // The camera path needs both camera and storage permission, while the album path
                // below needs only storage.
                checkcamerPermission();
                break;
            case R.id.view_select_user_head_image_album_bt:
                if (popWind != null && popWind.isShowing()) {
                    popWind.dismiss();
                }
                checkPermission();
                break;
            case R.id.view_select_user_head_image_cancel_bt:
                if (popWind != null && popWind.isShowing()) {
                    popWind.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds the login UID from preferences and the imgs, isNew and tag fields. Arguments go in the
     * order addGoodUsed takes them, which is not the parameter order here: price2 and type come
     * last.
     */
    private void commit(String type, String name, String content, String price1, String price2) {
        Api.create().apiService
            .addGoodUsed(ShareprefenceUtil.getLoginUID(this), name, price1, imgs, isNew, tag, content, price2, type).compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>(this, true) {
            @Override
            protected void _onNext(Object o) {
                ToastUtils.toast(PublishActivity.this, "发布成功");
                // Success closes the screen; an error only logs and shows the message, leaving all
                // input in place for another try.
                finish();
            }

            @Override
            protected void _onError(String message) {
                Log.e(TAG, "_onError: " + message);
                ToastUitl.showLong(message);
            }
        });
    }

    private void checkcamerPermission() {
        // If either permission is missing, both are requested together and the result arrives in
        // onRequestPermissionsResult under the camera code.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            camera();
        }
    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_PHONE);
        } else {
            selectIconFromAlbum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is ignored, and so is any single denial, so the camera or album
        // opens only when every requested permission was granted.
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            camera();
        } else if (requestCode == MY_PERMISSIONS_REQUEST_PHONE) {
            selectIconFromAlbum();
        }
    }

    private void camera() {
        // Capture needs mounted external storage because the photo is written under the
        // saved-image directory; otherwise only a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The file name is the current time in milliseconds, so each capture gets a new file.
            cameraPath = Constants.SAVED_IMAGE_DIR_PATH + System.currentTimeMillis() + ".png";
            Intent intent = new Intent();
            // 指定开启系统相机的Action
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            String out_file_path = Constants.SAVED_IMAGE_DIR_PATH;
            File dir = new File(out_file_path);
            // The directory must exist before the camera app tries to write the output file.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // 把文件地址转换成Uri格式
            Uri uri = Uri.fromFile(new File(cameraPath));
            // 设置系统相机拍摄照片完成后图片文件的存放地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The photo is written to the file given in EXTRA_OUTPUT, which is why the camera
            // branch of onActivityResult reads cameraPath rather than the returned intent.
            startActivityForResult(intent, Request_Camera_Code);
        } else {
            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
                    Toast.LENGTH_LONG).show();
        }
    }

    private void selectIconFromAlbum() {
        try {
            // Starting the picker may throw; the catch turns that into a toast instead of a crash.
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, Request_Album_Code);
        } catch (Exception e) {
            showToast("请设置相关权限!");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("s", "requestCode=" + requestCode + ",resultCode=" + resultCode);
        // 如果是拍照返回
        if (requestCode == Request_Camera_Code && resultCode == Activity.RESULT_OK) {
            File newFile = CompressHelper.getDefault(this).compressToFile(new File(cameraPath));
            upLoadImg(newFile);

        } else if (requestCode == Request_Camera_Code && resultCode == Activity.RESULT_CANCELED) {

        }

        // 如果是相册返回
        else if (requestCode == Request_Album_Code && resultCode == Activity.RESULT_OK) {
            // 获得在图片库中的那张图片的Uri
            Uri uri = data.getData();
            // 取不到Uri时，把返回的Bitmap存入图库再取其Uri
            if (uri == null) {
                // When no uri comes back, the bitmap under the "data" extra is inserted into the
                // media store to obtain a uri that the query below can resolve.
                Bundle bundle = data.getExtras();
                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), (Bitmap) bundle.get("data"), null, null));
            }
            // 查询图片的绝对路径字段
            String[] proj = {MediaStore.Images.Media.DATA};
            // Resolves the uri to a file path through the DATA column. A null cursor, an empty
            // result or a missing column leaves path null, which shows a toast instead of
            // uploading.
            Cursor cursor = managedQuery(uri, proj, null, null, null);
            String path = null;
            // 先移动光标到第一个位置
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // 取出所选图片的真实路径
                if (column_index >= 0) {
                    path = cursor.getString(column_index);
                }
            }
            if (path == null) {
                showToast("无法获取图片路径");
            } else {
                // Album pictures are compressed the same way as camera shots before upload.
                File newFile = CompressHelper.getDefault(this).compressToFile(new File(path));
                upLoadImg(newFile);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        // The popup is dismissed when the activity stops, so it is not left showing over a hidden
        // window.
        if (popWind != null && popWind.isShowing()) {
            popWind.dismiss();
        }
        super.onStop();
    }


    private void upLoadImg(File file) {
        // The form body carries a belong field and the file part; only its parts are passed to
        // uploadImage.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("belong", "Goods");
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        List<MultipartBody.Part> partList = builder.build().parts();
        Api.create().userService.uploadImage(partList).compose(RxHelper.<String>handleResult()).subscribe(new RxSubscriber<String>(this, true) {
            @Override
            protected void _onNext(String s) {
                // The size counts the add placeholder, so at most three pictures are kept: sizes
                // 1, 2 and 3 accept the new path, and size 4 shows the limit toast. The check runs
                // after the upload has finished, so a picture past the limit has still been sent.
                if (mButtomAdapter.getDatas().size() < 4) {
                    mButtomAdapter.add(s);
                    // The first path starts imgs and later ones are joined with a comma, keeping
                    // it in the same order as the grid.
                    if (imgs.equals("")){
                        imgs = s;
                    }else{
                        imgs = imgs + "," +s;
                    }
                } else {
                    Toast.makeText(PublishActivity.this, "最多可添加3张图片", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showShort(message);
            }
        });
    }
}

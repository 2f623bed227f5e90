/*
 * Lets the user pick an ID card photo from the gallery and uploads it. Tapping the image starts
 * ACTION_PICK, and onActivityResult turns the chosen Uri into a file path through MediaStore.
 * upLoadImg then sends that file as a multipart form. On success, the returned server path is
 * stored as cardImg on the shared appUser and the image view loads it. A failure shows a short
 * toast and leaves cardImg unchanged.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传证件: 从相册选身份证照片上传, 路径记到 appUser 的 cardImg, 实名认证提交时带上
 */
public class CardActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks to tell this pick apart from other results.
     */
    private static final int Request_Album_Code = 1;
    /**
     * Set in initViewsAndEvents and reused by the upload callback to show the uploaded picture.
     */
    private ImageView iv_card;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_card;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "上传证件", -1, "", "");
        registBack();
        iv_card = (ImageView) findViewById(R.id.iv_card);
        iv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks from the external image store; the result arrives in onActivityResult
                // tagged with Request_Album_Code.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Request_Album_Code);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back without RESULT_OK and is ignored.
        if (requestCode == Request_Album_Code && resultCode == Activity.RESULT_OK) {
            // 取所选图片的真实路径
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            // A null cursor ends the handler without uploading anything.
            if (cursor == null) {
                return;
            }
            String path = null;
            try {
                // An empty cursor leaves path null; the DATA column itself can also hold null.
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } finally {
                // Closed in finally, so the cursor is released even if reading the column throws.
                cursor.close();
            }
            // Without a file path there is nothing to upload.
            if (path == null) {
                return;
            }
            File file = new File(path);
            upLoadImg(file);
        }
    }

    private void upLoadImg(File file) {
        // The FORM type makes the body multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Tags the upload with "belong" = "User" next to the file part.
        builder.addFormDataPart("belong", "User");
        // The part named "file" carries the file's own name. OkHttp reads the file content when
        // the request body is written, not here.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        Api.create().userService.uploadImage(builder.build().parts())
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxSubscriber<String>(this, true) {
                    @Override
                    protected void _onNext(String s) {
                        // Keeps the path the server returned on the shared user. Display prefixes
                        // it with the server base, because the returned value is relative.
                        MyApplication.getApp().appUser.setCardImg(s);
                        Glide.with(CardActivity.this).load("http://203.0.113.10:8081" + s).into(iv_card);
                        ToastUitl.showLong("上传成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                });
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}

/*
 * Lets the user edit their own profile: the avatar, nickname, phone and signature. The fields
 * start from the app-wide user held by MyApplication. Saving compares each field with that user
 * and sends one server call per changed field. Picking an image from the album leads to
 * onActivityResult, then upLoadImg, which uploads the file and only then sets the returned path as
 * the photo. Each success callback writes the new value back into the held user, so later saves
 * compare against what the server accepted.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.base.BaseRespose;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.FormatUtil;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Action0;

/**
 * 个人资料: 头像 (相册选图上传), 昵称、手机号、签名, 改过的项保存时各自提交 (updateUserInfo*)
 */
public class PersonalDetailActivity extends BaseActivity {

    /**
     * Request code for the album picker; onActivityResult acts only on a result carrying this
     * code.
     */
    private static final int Request_Album_Code = 1;
    private ImageView iv_head;
    private EditText edt_nickname;
    private EditText edt_phone;
    private EditText edt_signature;
    /**
     * The same object as MyApplication.getApp().appUser, not a copy, so the setters in the success
     * callbacks change the app-wide user.
     */
    private UserInfo user;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, true, R.drawable.icon_back_blue, "个人资料", -1, "", "保存");
        registBack();
        iv_head = (ImageView) findViewById(R.id.iv_head);
        edt_nickname = (EditText) findViewById(R.id.edt_nickname);
        edt_phone = (EditText) findViewById(R.id.edt_phone);
        edt_signature = (EditText) findViewById(R.id.edt_signature);
        user = MyApplication.getApp().appUser;
        // Fields are filled from the held user so that the save handler can tell which ones were
        // edited.
        showHead(user.getPhoto());
        edt_nickname.setText(user.getNickName());
        edt_phone.setText(user.getMobile());
        edt_signature.setText(user.getSignature());
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system image picker; the chosen image comes back through
                // onActivityResult with Request_Album_Code.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Request_Album_Code);
            }
        });
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty string when no uid is stored, since getLoginUID defaults to "".
                String uid = ShareprefenceUtil.getLoginUID(mContext);
                final String nickName = edt_nickname.getText().toString().trim();
                final String phone = edt_phone.getText().toString().trim();
                final String signature = edt_signature.getText().toString().trim();
                // The phone is checked only when it differs from the stored one, so an unchanged
                // number passes even if it does not match the pattern. A rejected phone returns
                // before any request is sent, so the other edited fields are not saved either.
                if (!phone.equals(user.getMobile()) && !FormatUtil.isMobileNO(phone)) {
                    Toast.makeText(mContext, R.string.user_name_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each changed field is sent as its own request and they do not wait for each
                // other. For example, if the nickname and signature both changed, two requests go
                // out, and one can succeed while the other fails.
                if (!nickName.equals(user.getNickName())) {
                    update(Api.create().userService.updateUserInfoNickname(uid, nickName), new Action0() {
                        @Override
                        public void call() {
                            // The held user changes only on success, so a field whose request
                            // failed still counts as changed on the next save.
                            user.setNickName(nickName);
                        }
                    });
                }
                if (!phone.equals(user.getMobile())) {
                    update(Api.create().userService.updateUserInfoPhone(uid, phone), new Action0() {
                        @Override
                        public void call() {
                            user.setMobile(phone);
                        }
                    });
                }
                if (!signature.equals(user.getSignature())) {
                    update(Api.create().userService.updateUserInfoSignature(uid, signature), new Action0() {
                        @Override
                        public void call() {
                            user.setSignature(signature);
                        }
                    });
                }
            }
        });
    }

    //头像地址带 http 的直接用, 否则拼上服务器地址
    private void showHead(String photo) {
        Glide.with(this)
                .load(photo.contains("http") ? photo : "http://203.0.113.10:8081" + photo)
                .asBitmap()
                .error(R.drawable.default_head)
                .placeholder(R.drawable.default_head)
                .into(iv_head);
    }

    /** Sends one changed field; saved tells the held user of it once the server takes it. */
    private void update(Observable<BaseRespose<UserInfo>> observable, final Action0 saved) {
        // handleResult unwraps the response into UserInfo. On _onNext the saved callback runs
        // before the toast. On _onError only the message is shown and the held user keeps its old
        // value.
        observable.compose(RxHelper.<UserInfo>handleResult())
                .subscribe(new RxSubscriber<UserInfo>(mContext, false) {
                    @Override
                    protected void _onNext(UserInfo res) {
                        saved.call();
                        ToastUitl.showLong("修改成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, is ignored.
        if (requestCode == Request_Album_Code && resultCode == Activity.RESULT_OK) {
            // 取所选图片的真实路径
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            // No cursor, or a cursor with no row, means no path was found, so nothing is uploaded.
            if (cursor == null) {
                return;
            }
            String path = cursor.moveToFirst() ? cursor.getString(0) : null;
            cursor.close();
            if (path == null) {
                return;
            }
            File file = new File(path);
            upLoadImg(file);
        }
    }

    //先上传图片, 再把返回的路径设为头像
    private void upLoadImg(File file) {
        // The multipart form carries a "belong" field set to "User" and the image file under
        // "file".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("belong", "User");
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // This is a two-step chain. The upload returns a path string, then updateUserInfoPhoto
        // stores that path for the uid. The avatar changes only if both steps succeed.
        Api.create().userService.uploadImage(builder.build().parts())
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxSubscriber<String>(this, true) {
                    @Override
                    protected void _onNext(final String s) {
                        Api.create().userService.updateUserInfoPhoto(ShareprefenceUtil.getLoginUID(mContext), s)
                                .compose(RxHelper.<UserInfo>handleResult())
                                .subscribe(new RxSubscriber<UserInfo>(mContext, false) {
                                    @Override
                                    protected void _onNext(UserInfo res) {
                                        // The string returned by the upload becomes the photo.
                                        // showHead prefixes it with the server root unless it
                                        // contains "http".
                                        user.setPhoto(s);
                                        showHead(s);
                                        ToastUitl.showLong("修改成功");
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        ToastUitl.showLong(message);
                                    }
                                });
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

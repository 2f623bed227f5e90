/*
 * Runs the second-hand item screen end to end. The test writes the camera photo as a 1200 by 900
 * PNG, the screen sends a compressed copy to the upload endpoint, and the path that comes back
 * travels as imgs in the /addGoodsUsed request. setUp logs in user u3, grants camera and storage
 * permissions, mounts external storage and registers a provider at MediaStore.AUTHORITY. Native
 * graphics mode makes Bitmap encoding and decoding real, so the JPEG copy is actually produced.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static com.rennovia.plainclothesnet.AppRun.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Selling a second-hand item: a photo from the camera is compressed (by the real decoder), uploaded, and its path goes with the item. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        Application app = RuntimeEnvironment.getApplication();
        ShareprefenceUtil.setIsLogin(app, true);
        ShareprefenceUtil.setLoginUID(app, "u3");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the device's media provider: starting the camera with a file Uri asks it to scan the
        // file, and it answers with the file's own Uri
        ContentProvider media = new ContentProvider() {
            @Override
            public Bundle call(String method, String arg, Bundle extras) {
                // Only call is answered, and a null arg would make new File throw
                // NullPointerException.
                Bundle out = new Bundle();
                out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
                return out;
            }

            @Override
            public boolean onCreate() {
                // The other overrides do nothing: no rows, no type, nothing inserted, deleted or
                // updated.
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return null;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // attachInfo gives the provider its context and authority and calls onCreate, so both are
        // set before the resolver can route a call to it.
        media.attachInfo(app, info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    /** Taps choice i of the single-choice dialog that the view opens. */
    private static void choose(Activity a, int id, int i) throws Exception {
        a.findViewById(id).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick needs the list's child view at i, so the list must already hold at
        // least i+1 laid-out rows; otherwise getChildAt returns null.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(i), i, i);
        // Idling runs the selection handling posted to the main thread.
        AppRun.idle(0);
    }

    @Test
    public void aCameraPhotoIsCompressedUploadedAndSentWithTheItem() throws Exception {
        // The res of the upload reply is the server path that must later come back as imgs.
        data("common/uploadFile.json", "{\"ok\":true,\"message\":\"\",\"res\":\"/upload/goods/p1.jpg\"}");
        data("addGoodsUsed.json", "{\"ok\":true,\"message\":\"\",\"res\":null}");
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class).setup().get();
        a.findViewById(R.id.iv).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.view_select_user_head_image_camera_bt).performClick();

        // the camera writes its photo where the screen asked
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // EXTRA_OUTPUT holds a file Uri, so getPath is a filesystem path the test can write the
        // photo to.
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap shot = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG ignores the quality value and is lossless, so the full 1200 by 900 image reaches
            // the screen.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A null data intent matches a camera that only writes to EXTRA_OUTPUT, so the screen must
        // read the photo from the path it chose.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Polls every 20 ms, for at most 10 seconds, until an upload request is recorded; if none
        // arrives, upload below is null and reading its fields throws NullPointerException.
        for (long end = System.currentTimeMillis() + 10000; last("/common/uploadFile") == null && System.currentTimeMillis() < end; ) {
            AppRun.idle(20);
        }
        // 500 ms more lets the upload reply be handled, so the screen holds the returned path
        // before the form is filled.
        AppRun.idle(500);
        BackendStandIn.Request upload = last("/common/uploadFile");
        assertEquals("Goods", upload.fields.get("belong"));
        // the compressed JPEG copy goes up, not the camera's PNG
        assertTrue(upload.fields.get("file"), upload.fields.get("file").endsWith(".jpg"));

        // tv_type index 1 is sent as type 2 and tv_new index 1 as 9成新, as asserted below.
        choose(a, R.id.tv_type, 1);
        ((EditText) a.findViewById(R.id.edt_name)).setText("旧沙发");
        ((EditText) a.findViewById(R.id.edt_content)).setText("九成新布艺沙发");
        ((EditText) a.findViewById(R.id.edt_price_1)).setText("300");
        ((EditText) a.findViewById(R.id.edt_price_2)).setText("1200");
        choose(a, R.id.tv_new, 1);
        a.findViewById(R.id.tv_commit).performClick();
        // One second covers the item request and its reply before the recorded fields are read.
        AppRun.idle(1000);
        BackendStandIn.Request item = last("/addGoodsUsed");
        assertEquals("/upload/goods/p1.jpg", item.fields.get("imgs"));
        assertEquals("2", item.fields.get("type"));
        assertEquals("9成新", item.fields.get("isNew"));
        assertEquals("u3", item.fields.get("uid"));
        assertTrue(a.isFinishing());
    }
}

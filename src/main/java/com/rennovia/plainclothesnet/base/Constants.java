/*
 * The path is fixed when the class loads and ends in a slash for appending file names.
 */
package com.rennovia.plainclothesnet.base;

import android.os.Environment;

public class Constants {
    //拍照图片保存的目录
    public static final String SAVED_IMAGE_DIR_PATH =
            Environment.getExternalStorageDirectory().getPath() + "/plainclothesnet/camera/";
}

/*
 * Sets up Universal Image Loader and keeps five shared display-option presets in static fields,
 * which the static display helpers use to load a URL into an ImageView. Call initImageLoader on
 * the instance from getInstance before any display helper, because the presets stay null and
 * ImageLoader stays uninitialised until then. Every preset caches on disk, decodes as RGB_565 with
 * IN_SAMPLE_INT scaling and shows air_pop while loading and on failure. The presets differ only in
 * memory caching and in their displayer (fade-in or rounded corners).
 */
package com.github.cytetec.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.github.cytetec.library.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 图片加载工具
 */
public class ImageUtils {

	/**
	 * These are null until initImageLoader builds them. Only options and optionsMemoryFillet leave
	 * decoded bitmaps out of the memory cache; the other three keep them in it.
	 */
	public static DisplayImageOptions options, optionsMemory, optionsMemoryFillet,optionsMemoryFillet1, optionsMemoryFillet_for_home;

	private static ImageUtils imageUtils;

    private ImageUtils() {
    }

	/**
	 * 功能描述：返回实例。
	 */
	public static synchronized ImageUtils getInstance() {
		// The method is synchronized, so two threads calling it at once cannot each create an
		// instance.
		if (null == imageUtils) {
			imageUtils = new ImageUtils();
		}
		return imageUtils;
	}

	/**
	 * 作用描述: 初始化
	 */
	public void initImageLoader(Context context) {
		// ImageLoader has to be initialised before any displayImage call; createDefault uses the
		// library's default configuration for this context.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		// The bitmap fades in over 300 ms, and with no memory cache each display decodes again
		// from the disk cache.
		options = new DisplayImageOptions.Builder().cacheInMemory(false)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(R.drawable.air_pop) //设置加载过程中显示的图片
				.displayer(new FadeInBitmapDisplayer(300))
				.showImageOnFail(R.drawable.air_pop)    //设置显示图片失败后的图片
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

		// 内存缓存
		optionsMemory = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.air_pop)
				.showImageOnFail(R.drawable.air_pop)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

		optionsMemoryFillet_for_home = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.air_pop)
				.showImageOnFail(R.drawable.air_pop)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();

		// RoundedBitmapDisplayer(15) draws the bitmap with a corner radius of 15 pixels.
		optionsMemoryFillet = new DisplayImageOptions.Builder()
				.cacheInMemory(false).cacheOnDisk(true)
				.showImageOnFail(R.drawable.air_pop)
				.showImageOnLoading(R.drawable.air_pop)
				.displayer(new RoundedBitmapDisplayer(15))
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

		// A radius of 250 rounds the corners so far that a 500x500 view shows a circle.
		optionsMemoryFillet1 = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.showImageOnFail(R.drawable.air_pop)
				.showImageOnLoading(R.drawable.air_pop)
				.displayer(new RoundedBitmapDisplayer(250))
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();
	}

	/**
     * 作用描述: 加载网络图片
     */
    public static void displayImgByNet(ImageView iv, String mUrl, boolean memory) {
        // When memory is false the plain preset is used (fade-in, no memory cache); when true,
        // optionsMemory keeps the bitmap in memory.
        if (!memory) {
            ImageLoader.getInstance().displayImage(mUrl, iv, options);
        } else {
            ImageLoader.getInstance().displayImage(mUrl, iv, optionsMemory);
        }
    }

	/**
	 * 作用描述: 加载网络图片
	 */
	public static void displayHome(ImageView iv, String mUrl) {
		ImageLoader.getInstance().displayImage(mUrl, iv, optionsMemoryFillet_for_home);
	}

    /**
     * 作用描述: 带半径的图片
     */
    public static void displayByRadius(ImageView iv, String netUrl,boolean memory) {
        ImageLoader.getInstance().displayImage(netUrl, iv, optionsMemoryFillet1);
    }
    
    /**
     * 作用描述: 展示本地图片
     */
    public static void displayByFile(ImageView mView, String filepath) {
        displayImgByNet(mView, "file://" + filepath, false);
    }
   
}

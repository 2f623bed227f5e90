/*
 * Takes or picks a photo, optionally sends it through the system crop, turns it into a file and
 * hands that file to an upload call on a new thread. paizhao and xiangce start the camera or
 * gallery with TYPE_PAIZHAO, TYPE_XIANGCE or TYPE_CUT. getBitMapForResult branches on the code it
 * receives in resultCode. Its TYPE_CUT branch starts a crop that returns with TYPE_CUT_RESULT. The
 * camera writes to temp.png in the image loader cache directory, a path that paizhao and two
 * result branches rebuild. Failures reach the caller's Handler as a message with what 2 and the
 * tip text as obj.
 */
package com.github.cytetec.library.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.tallazo.ARequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TakePhotoUtil {
	/**
	 * RGB_565 uses 2 bytes per pixel instead of 4, so a 1000x1000 bitmap takes about 2 MB instead
	 * of 4 MB.
	 */
	private static DisplayImageOptions options = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
	/**
	 * TYPE_CUT is shared by camera and gallery when cropping is wanted; TYPE_CUT_RESULT comes back
	 * from the crop activity.
	 */
	public final static int TYPE_PAIZHAO = 1;
	public final static int TYPE_XIANGCE = 2;
	public final static int TYPE_CUT = 3;
	public static final int TYPE_CUT_RESULT = 4;

	/**
	 * 作用描述: 拍照
	 */
	@SuppressLint("NewApi")
	public static void paizhao(Activity editActivity, boolean isCut) {
		// The camera is launched only when external storage is mounted; otherwise the user sees a
		// toast.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File saveDir = StorageUtils.getCacheDirectory(editActivity);
			// This file name must match the temp.png built in getBitMapForResult, which reads the
			// photo from the same cache directory.
			File file = new File(saveDir, "temp.png");
			file.delete();
			if (!file.exists()) {
				try {
					// If the empty file cannot be created, the method returns without launching
					// the camera.
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
			} else {
				file.delete();
			}
			Intent getImageByCamera = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			// With EXTRA_OUTPUT the camera writes the image into temp.png, so the result Intent
			// may carry no data. The TYPE_CUT branch falls back to temp.png for that case.
			getImageByCamera.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,Uri.fromFile(file));
			editActivity.startActivityForResult(getImageByCamera, isCut ? TYPE_CUT :TYPE_PAIZHAO);
		} else {
			ToastUtils.toast(editActivity,"请确认已经插入SD卡");
		}
	}

	/**
	 * 作用描述: 相册
	 */
	@SuppressLint("NewApi")
	public static void xiangce(Activity editActivity, boolean isCut) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		editActivity.startActivityForResult(intent,isCut ? TYPE_CUT : TYPE_XIANGCE);
	}

	/**
	 * response的一些操作
	 */
	public static void getBitMapForResult(final Activity editActivity,int resultCode, final Intent data, final String type, final Handler handler) {
		if (resultCode == TYPE_PAIZHAO) {
			File saveDir = StorageUtils.getCacheDirectory(editActivity);
			final File file = new File(saveDir, "temp.png");
			// temp.png is loaded asynchronously. Failure or cancellation sends a failure message
			// instead of uploading.
			ImageLoader.getInstance().loadImage("file://"+ file.getAbsolutePath(), options, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String arg0, View arg1) {
				}

				@Override
				public void onLoadingFailed(String arg0, View arg1,
						FailReason arg2) {
					updateFail(handler,"图片加载失败，请重试");

				}

				@Override
				public void onLoadingComplete(String arg0, View arg1,
						Bitmap loadedImage) {
					ByteArrayOutputStream bos = compressImage(loadedImage);
					bos.toByteArray();
					try {
						bos.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					loadedImage.recycle();
					ToastUtils.toast(editActivity,"正在上传...");
					// upLoadImg runs on a new thread, and any exception it throws is only printed
					// there.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								upLoadImg(file,type,handler,"0",null);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).start();
				}

				@Override
				public void onLoadingCancelled(String arg0, View arg1) {
					updateFail(handler,"图片上传取消，请重试");
				}
			});
		} else if (resultCode == TYPE_XIANGCE) {
			if (data != null) {
				Uri uri = data.getData();
				// Naming the file by the current millisecond count gives each picked image its own
				// file instead of reusing temp.png.
				final File file = new File(StorageUtils.getCacheDirectory(editActivity),
						System.currentTimeMillis() + "");
				ImageLoader.getInstance().loadImage(uri.toString(), options,
						new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String arg0, View arg1) {
							}

							@Override
							public void onLoadingFailed(String arg0, View arg1,
									FailReason arg2) {
								updateFail(handler,"图片加载失败，请重试");
							}

							@Override
							public void onLoadingComplete(String arg0, View arg1,
									Bitmap loadedImage) {
								// The compressed JPEG bytes are copied into the new file. If the
								// write fails, the bitmap is recycled, a failure is reported and
								// no upload starts.
								ByteArrayOutputStream bos = compressImage(loadedImage);
								OutputStream out = null;
								try {
									out = new FileOutputStream(file);
									bos.writeTo(out);
								} catch (IOException e1) {
									e1.printStackTrace();
									loadedImage.recycle();
									updateFail(handler,"图片加载失败，请重试");
									return;
								} finally {
									IoUtils.closeSilently(out);
								}
								try {
									bos.close();
								} catch (IOException e1) {
									e1.printStackTrace();
								}
								// The bitmap is recycled only after its bytes are in the file.
								loadedImage.recycle();
								ToastUtils.toast(editActivity,"正在上传...");
								new Thread(new Runnable() {
									@Override
									public void run() {
										try {
											upLoadImg(file,type,handler,"0",null);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}).start();
							}

							@Override
							public void onLoadingCancelled(String arg0, View arg1) {
								updateFail(handler,"图片上传取消，请重试");
							}
						});
			}
		} else if (resultCode == TYPE_CUT) {//剪裁
			// Null data means the camera wrote to temp.png, so that file is cropped. Otherwise the
			// picked image's Uri is cropped.
			if (data == null) {
				File saveDir = StorageUtils.getCacheDirectory(editActivity);
				startPhotoZoom(editActivity, Uri.fromFile(new File(saveDir, "temp.png")));
			} else {
				startPhotoZoom(editActivity, data.getData());
			}

		} else if (resultCode == TYPE_CUT_RESULT) {
			// Because the crop was started with return-data true, the cropped bitmap comes back in
			// the extras under "data".
			Bundle bundle = data.getExtras();
			File file = new File(StorageUtils.getCacheDirectory(editActivity),
					System.currentTimeMillis() + "");
			if (bundle != null) {
				Bitmap photo = bundle.getParcelable("data");
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				photo.compress(Bitmap.CompressFormat.JPEG, 75, bos);
				bos.toByteArray();
				OutputStream out = null;
				try {
					out = new FileOutputStream(file);
					// The bitmap is written to the file as JPEG at quality 75. A failure reports
					// an error and returns before any upload.
					photo.compress(Bitmap.CompressFormat.JPEG, 75, out);
					out.close();
					bos.close();
				} catch (Exception e2) {
					e2.printStackTrace();
					updateFail(handler,"图片保存失败，请重试");
					return;
				} finally {
					IoUtils.closeSilently(out);
				}
				ToastUtils.toast(editActivity,"正在上传...");
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							upLoadImg(file,type,handler,"0",null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		}
	}

	/**
	 * 调用系统的裁剪图片
	 * */
	private static void startPhotoZoom(Activity context, Uri uri) {
		// The crop asks for a 1:1 aspect ratio and a 300x300 output, returned as a bitmap in the
		// result. Its answer arrives with code TYPE_CUT_RESULT.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX , aspectY :宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY : 剪裁图片的宽高
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		intent.putExtra("noFaceDetection", true);
		context.startActivityForResult(intent, TYPE_CUT_RESULT);
	}
	
	/**
	 * 上传图片
	 * 
	 * @param data
	 *  文件(file)
	 * @param imgBelong
	 * @throws Exception
	 */
	public static void upLoadImg(File data, String imgBelong,Handler handler, String toAlbum, String albumId) throws Exception {
		try {
			handler.getLooper();
			Looper.prepare();
			// The text fields are belong and toAlbum, plus albumId only when it is non-null.
			Map<String, String> textMap = new HashMap<String, String>();
			textMap.put("belong", imgBelong);
			textMap.put("toAlbum", toAlbum);
			if(albumId!=null){
				textMap.put("albumId",albumId);
			}
			Map<String, String> filemap = new HashMap<String, String>();
			// The file part is sent under the field "file" with the file's absolute path.
			filemap.put("file", data.getAbsolutePath());
			String request = null;
			ARequest.formUpload(request, textMap, filemap, "", handler);
		} catch (Exception e) {
			// Exceptions raised while building or sending the upload are logged and turned into
			// the failure message.
			Log.w("PhotoUpload", "upload failed", e);
			updateFail(handler,"图片上传失败，请重试");
		}

	}
	/**
	 * 发布用多图
	 * @param datas
	 * @param imgBelong
	 * @param handler
	 * @throws Exception
	 */
	public static void upLoadImgs(ArrayList<File> datas,String imgBelong,Handler handler, String toAlbum, String albumId) throws Exception {
		try {
			handler.getLooper();
			Looper.prepare();
			Map<String, String> textMap = new HashMap<String, String>();
			textMap.put("belong", imgBelong);
			textMap.put("toAlbum", toAlbum);
			if(albumId!=null){
				textMap.put("albumId",albumId);
			}
			Map<String, String> filemap = new HashMap<String, String>();
			for (File file : datas) {
				filemap.put("file", file.getAbsolutePath());
			}
			String request = null;
			ARequest.formUpload(request, textMap, filemap, "",handler);
		} catch (Exception e) {
			Log.w("PhotoUpload", "upload failed", e);
			updateFail(handler,"图片上传失败，请重试");
		}

	}
	
	/**
	 * 作用描述: 压缩照片(1000k)
	 */
	private static ByteArrayOutputStream compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		// Sizes are whole kilobytes by integer division, so up to 1,025,023 bytes (1000 KB)
		// passes. The first pass re-encodes at 100, then at 90, 80 and so on. The last try is
		// quality 10, after which options reaches 0 and the loop stops even if the result is still
		// over 1000 KB.
		while (baos.toByteArray().length / 1024 > 1000 && options > 0) { // 循环判断如果压缩后图片是否大于1000kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;

		}
		return baos;
	}
	
	/**
	 * 作用描述: 压缩照片(20000k)
	 */
	public static ByteArrayOutputStream compressImage_2(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		// This follows the same stepping as compressImage, but keeps going only while the size
		// exceeds 20000 KB.
		while (baos.toByteArray().length / 1024 > 20000 && options > 0) { // 循环判断如果压缩后图片是否大于20000kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;

		}
		return baos;
	}
	
	/** 图片传输失败 */
	private static void updateFail(Handler handler, String tip ){
		// obtainMessage targets this handler, and sendToTarget queues the message on the handler's
		// thread. That lets the upload thread and the load callbacks report failures.
		Message msg = handler.obtainMessage();
		msg.what = 2;
		msg.obj = tip;
		msg.sendToTarget();
	}
}

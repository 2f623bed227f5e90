/*
 * Stores and reads values in Android SharedPreferences by file name and key. saveData chooses the
 * typed putter from the value's runtime class, saveDate stores a string set, and getDate reads
 * strings back with "" as the default. setObject and getObject go through Java serialization and
 * Base64, storing the object as a string in the CONFIG file of the context from
 * JunApp.getInstance(). The two must use the same key, and the stored class must still
 * deserialize. Every write uses commit.
 */
package com.github.cytetec.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.JunApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Set;

public class ShareProferenceUtil {
	/** 用户名 */
	public static final String USERNAME = "dee342";
	/** 登录以后，分页获取数据是资讯的uid */
	public static final String JIESWHOUID = "JIESWHOUID";
	/** 登录以后，分页获取数据是资讯的jiesId */
	public static final String TRYSTID = "TRYSTID";
	/** 搜索的Key,代表了用户以前查的内容 */
	public static final String SOUSUOJILU = "SOUSUOJILU";

	/** 登录以后，用户的token */
	public static final String TOKEN = "TOKEN";

	/** ISPEPOLE，判断是否是第一次进入 Boolean */
	public static final String ISPEPOLE = "ISPEPOLE";
	/** 昵称 */
	public static final String NickName = "frt321";
	/** 密码 */
	public static final String USERPWD = "frt32";
	/** 用户ID */
	public static final String USERID = "USERID";
	/** 登录的过滤方式 */
	public static final String LOGIN_TYPE = "dft0s9";
	/** 记住密码 */
	public static final String SAVE_PWD = "fts209";
	/** 看房电话 */
	public static final String KANFANGDIANHUA = "frt32dasfdsgtweqew";
	/** 看房人的名字 */
	public static final String KANFANGXINGMING = "dee342dasdas";
	/** 用户信息 */
	public static final String USERINFO = "dasdasdasdasdaswqew";
	/** 密码长度 */
	public static final String PWDLENGTH = "frasdaljk";


	/** 牵绊账号 */
	public static final String QbNumber = "frt3r34";

	/** 手机号码 */
	public static final String PHONENUMBER = "phonenumber";
	/** 密码 */
	public static final String PASSWORD = "password";


	/** 内容的ID **/
	public static final String WID = "WID";
	/** 配置文件对接的名称 */
	public static final String CONFIG = "config";

	/** 记录当前版本 */
	public static final String CURRENT_VERSION = "mj2554";

	/**
	 * 在配置文件中保存相应的数据
	 * 
	 * @param context
	 * @param keyFile
	 *            配置文件名称
	 * @param keyName
	 *            对应的名称
	 * @param object
	 */
	public static void saveData(Context context, String keyFile, String keyName,
			Object object) {
		SharedPreferences sp = context.getSharedPreferences(keyFile,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Only String, Boolean, Integer, Long, Float and null are handled. A Double or a Set
		// matches no branch, so commit then writes no change. The null branch comes last because
		// instanceof is false for null; putString with null removes the key.
		if (object instanceof String) {
			editor.putString(keyName, (String) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(keyName, (Boolean) object);
		} else if (object instanceof Integer) {
			editor.putInt(keyName, (Integer) object);
		} else if (object instanceof Long) {
			editor.putLong(keyName, (Long) object);
		} else if (object instanceof Float) {
			editor.putFloat(keyName, (Float) object);
		} else if (object == null) {
			editor.putString(keyName, null);
		}
		// commit writes synchronously on the calling thread. Its boolean result is not read here.
		editor.commit();
	}

	/**
	 * 保存项目的Id到本地
	 * 
	 * @param context
	 * @param string
	 */
	public static void saveProjectId(Context context, String string) {
		// The project id lives under "pid" in the CONFIG file. getProjectId returns "" when
		// nothing was saved.
		saveData(context, ShareProferenceUtil.CONFIG, "pid", string);
	}

	public static String getProjectId(Context context) {
		return getDate(context, ShareProferenceUtil.CONFIG, "pid");
	}

	/**
	 * 在配置文件中存储相应的set类型
	 * 
	 * @param context
	 * @param keyFile
	 *            配置文件名称
	 * @param key
	 *            对应的名称
	 * @param set
	 *            对应结合
	 */
	public static void saveDate(Context context, String keyFile, String key,
			Set<String> set) {
		SharedPreferences sp = context.getSharedPreferences(keyFile,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// This uses the same file and commit pattern as saveData, but for string sets.
		editor.putStringSet(key, set);
		editor.commit();
	}

	/**
	 * 在keyFile配置文件中，获取名为keyName的String字符串
	 * 
	 * @param context
	 * @param keyFile
	 * @param keyName
	 * @return
	 */
	public static String getDate(Context context, String keyFile, String keyName) {
		SharedPreferences sp = context.getSharedPreferences(keyFile,
				Context.MODE_PRIVATE);
		// A missing key gives "". A key holding a non-string value makes getString throw
		// ClassCastException.
		String string = sp.getString(keyName, "");
		return string;
	}

	/**
	 * 保存对象到本地文件中
	 * 
	 * @param key
	 *            保存的标识
	 * @param object
	 *            对象数据
	 */
	public static void setObject(final String key, final Object object) {
		// The context comes from JunApp.getInstance() rather than a parameter, and the file is
		// always CONFIG.
		SharedPreferences sp = JunApp.getInstance()
				.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(object);

			// Flag 0 is Base64.DEFAULT, which wraps lines. getObject decodes with DEFAULT, which
			// accepts that output.
			String objectVal = new String(Base64.encode(baos.toByteArray(), 0));
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, objectVal);
			editor.commit();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
				if (oos != null) {
					oos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取存储的保存对象
	 * 
	 * @param key
	 * @param t
	 * @return
	 */
	public static <T> T getObject(final String key, Class<T> t) {
		T value = null;
		SharedPreferences sp = JunApp.getInstance()
				.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
		// A missing key skips decoding and returns null.
		if (sp.contains(key)) {
			// The key must hold a string written by setObject; any other stored type or text will
			// not decode into an object.
			String objectVal = sp.getString(key, null);
			byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			ObjectInputStream ois = null;

			try {
				ois = new ObjectInputStream(bais);
				// The cast is unchecked. A stored object of another class surfaces as a
				// ClassCastException where the caller uses the result.
				value = (T) ois.readObject();
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				try {
					if (bais != null) {
						bais.close();
					}
					if (ois != null) {
						ois.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return value;
	}
}

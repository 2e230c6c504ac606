/*
 * Keeps string values encrypted with CryptoUtils.getKey() in two places: single SharedPreferences
 * entries, and fields of a JSON string obtained by name through AppUtilKt.deleteSystemConfig. The
 * two JSON methods share the class lock. Every method catches all Throwables, so a failure shows
 * only as a null result or no effect.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import app.util.AppUtilKt;
import app.util.DimenUtil;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import app.util3.PrefsWriter;
import app.common.AppUtils;
import crypto.CryptoUtils;

/**
 * 系统配置存储层, 负责 SharedPreferences 与系统配置中加密数据的读写.
 */
public class SystemConfigStore {
	/**
	 * Returns null for a null context, a blank file name or key, a missing or blank stored entry,
	 * or a failed decrypt. Otherwise it returns the decrypted text.
	 */
	public static String readPrefsValue(Context context, String fileName, String key) {
		String str = null;
		if (context != null && !DimenUtil.isBlank(fileName)
				&& !DimenUtil.isBlank(key)) {
			try {
				SharedPreferences prefs = context.getSharedPreferences(fileName, 0);
				String value = prefs.getString(key, "");
				if (DimenUtil.isBlank(value)) {
					return null;
				}
				str = CryptoUtils.decrypt(CryptoUtils.getKey(), value);
			} catch (Throwable e) {
			}
		}
		return str;
	}

	/**
	 * 从SystemKVStoreage中读取数据把json解码
	 */
	public static String readConfigValue(String key, String field) {
		// Takes the same class lock as saveConfigValue, so the two never interleave.
		synchronized (SystemConfigStore.class) {
			if (!DimenUtil.isBlank(key)
					&& !DimenUtil.isBlank(field)) {
				try {
					String oldVal = AppUtilKt.deleteSystemConfig(key);

					if (DimenUtil.isBlank(oldVal)) {
						return null;
					}

					// getString throws when the field is absent, and the catch below turns that
					// into null.
					String fieldVal = new JSONObject(oldVal).getString(field);
					if (DimenUtil.isBlank(fieldVal)) {
						return null;
					}

					return CryptoUtils.decrypt(CryptoUtils.getKey(), fieldVal);
				} catch (Throwable e) {
					return null;
				}
			}
		}
		return null;
	}

	public static void writePrefsValue(Context context, String fileName, String key, String value) {
		if (!DimenUtil.isBlank(fileName) && !DimenUtil.isBlank(key)
				&& context != null) {
			try {
				// Only the encrypted form reaches PrefsWriter, as a one-entry map under key.
				String encryValue = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(key, encryValue);
				PrefsWriter.writePrefs(context, fileName, map);
			} catch (Throwable th) {
			}
		}

	}

	public static void saveConfigValue(String fileName, String key, String value) {
		synchronized (SystemConfigStore.class) {
			if (!DimenUtil.isBlank(fileName)
					&& !DimenUtil.isBlank(key)) {
				try {
					String oldValue = AppUtilKt.deleteSystemConfig(fileName);
					JSONObject json = new JSONObject();
					// A blank or unparseable old string starts from an empty object instead of
					// failing.
					if (DimenUtil.isNotBlank(oldValue)) {
						try {
							json = new JSONObject(oldValue);
						} catch (Exception e) {
							json = new JSONObject();
						}
					}
					value = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
					json.put(key, value);
					json.toString();
					// 清除系统属性和外部存储中的旧配置文件
					try {
						// Has its own try, so a failure here still lets the file deletion below
						// run.
						System.clearProperty(fileName);
					} catch (Throwable localThrowable1) {
					}
					if (AppUtils.isExternalStorageReady()) {
						String path = ".SystemConfig"
								+ File.separator + fileName;
						try {
							if (AppUtils.isExternalStorageReady()) {
								File f;
								f = new File(Environment
										.getExternalStorageDirectory(), path);
								// Deletes only a regular file at .SystemConfig/fileName under
								// external storage. A directory with that name is left in place.
								if (f.exists() && f.isFile())
									f.delete();
							}
						} catch (Exception localException) {
						}

					}
				} catch (Throwable localThrowable) {
				}
			}
		}
	}

}

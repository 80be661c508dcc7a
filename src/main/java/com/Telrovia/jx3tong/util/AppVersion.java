/*
 * Static helpers that hold no state of their own. They read the app's version from the package
 * manager, read a stream into text, and convert PinZhi lists for spinners. The backgrounds table
 * maps a profession id to its image and has entries only for ids 1 to 3; id 2, for example, gives
 * zhiye_bg_2, as the hub test checks.
 */
package com.Telrovia.jx3tong.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.database.PinZhi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Version and resource helpers shared by the screens.
 */
public class AppVersion {
	
	/**
	 * One background per ZhiYe row, in id order: ZhiYe id n uses backgrounds[n - 1].
	 */
	public static final int[] backgrounds = {R.drawable.zhiye_bg_1, R.drawable.zhiye_bg_2, R.drawable.zhiye_bg_3};
	
	/**
	 * The manifest's versionCode as a String; the shipped database's Version row holds the same
	 * value. An unknown package gives "".
	 */
	public static String getVersion(Context context) {
		try {
			// versionCode is an int, so String.valueOf gives text such as "1", which is the value
			// a kept database's Version row must match in the copy test.
			return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
	
	public static String getVersionName(Context context) {
		try {
			// The About screen shows this after "Version:", as in "Version:1.0".
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
	
	/**
	 * Reads the whole stream as UTF-8 text and closes it.
	 */
	public static String readStream(InputStream stream) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		try {
			// read returns -1 at the end of the stream. Each pass appends only the count bytes
			// just filled, because the tail of the buffer may still hold bytes from an earlier
			// pass.
			while ((count = stream.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			stream.close();
		} catch (IOException e) {
			// If a read fails, the bytes read so far are still decoded and returned.
			e.printStackTrace();
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
	
	/**
	 * The names of a list of PinZhi, in the same order, for a spinner.
	 */
	public static ArrayList toNameList(ArrayList items) {
		ArrayList names = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			// Each item must be a PinZhi or the cast throws; an empty list gives an empty list.
			names.add(((PinZhi) items.get(i)).getName());
		}
		return names;
	}
	
	/**
	 * The id of the PinZhi at a spinner position.
	 */
	public static int getIdAt(ArrayList items, int position) {
		// Position indexes the same list that was given to toNameList, so label i and id i come
		// from one row.
		return ((PinZhi) items.get(position)).getId();
	}
}

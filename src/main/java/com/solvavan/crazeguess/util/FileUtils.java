/*
 * Sets up the app's storage locations and offers small file helpers. createFile fills the static
 * photoFile, AppFile and tempFile only while they are null. It places them under a package-named
 * folder on external storage when getStorage reports it mounted, and otherwise under the app's
 * internal files directory. Other classes read these fields afterwards, so createFile must run
 * first. The remaining methods build android.resource URIs, write bitmaps as JPEG and copy a
 * stream into a file.
 */
package com.solvavan.crazeguess.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
	private static final String TAG = "fileutils";
	public static File photoFile;
	public static File AppFile;
	public static File tempFile;
	
	@SuppressWarnings("deprecation")
	public static void createFile(Context context)
	{
		File storage = getStorage();
		boolean hasCard = false;
		if(storage != null && storage.exists())
		{
			Log.d(TAG, "storage = " +storage.getPath());
			hasCard = true;
		}
		String packageName = context.getPackageName();
		Log.d(TAG, "hasCard = " + hasCard);
		if(photoFile == null)
		{
			// Without a card, photoFile and AppFile both point to the same internal files
			// directory, so their contents share one folder.
			photoFile = new File(hasCard ? storage.getPath()+"/"+packageName+"/img/" : context.getFilesDir().getPath());
		}
		if(photoFile != null && ! photoFile.exists())
		{
			// mkdirs also creates missing parent folders; its result is not checked, so a failure
			// shows up only when files are later written.
			photoFile .mkdirs();
		}
		if(AppFile == null)
		{
			AppFile = new File(hasCard ? storage.getPath()+"/"+packageName+"/app/" : context.getFilesDir().getPath() );
		}
		if(AppFile != null && ! AppFile.exists())
		{
			AppFile.mkdirs();
		}
		// tempFile is only a path; the file itself appears when savePhoto2JPEG writes to it.
		if(tempFile == null)
		{
			tempFile = new File(hasCard ? storage.getPath()+"/"+packageName+"/temp.jpg" : 
				context.getFilesDir().getPath() + "/temp.jpg");
		}
	}
	
	public static Uri getDrawableUri(Context context, int resId) 
	{
		Resources r = context.getResources();
		String urlPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
						r.getResourcePackageName(resId) + "/" +
						r.getResourceTypeName(resId) + "/" +
						r.getResourceEntryName(resId);
		Log.d(TAG, "uri string = " + urlPath);
		return Uri.parse(urlPath);
	}
	
	public static boolean savePhoto2JPEG(Bitmap bm, String filePath)
	{
		File file = new File(filePath);
		if(file.exists())
		{
			// Any existing file is deleted first so the new JPEG replaces it completely.
			file.delete();
		}
		try {
			FileOutputStream fous = new FileOutputStream(filePath);
			// Quality 100 is the maximum. True is returned whenever no IOException occurs,
			// whatever compress reports.
			bm.compress(Bitmap.CompressFormat.JPEG, 100, fous);
			fous.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static File getStorage()
	{
		String state = Environment.getExternalStorageState(); 
		if(state.equals(Environment.MEDIA_MOUNTED))
		{
			return  Environment.getExternalStorageDirectory();
		} 
		return null;
	}
	
	public static String getPhotoName(int index)
	{
		// For example, index 3 gives "photo3.jpg".
		return "photo" + index + ".jpg";
	}
	public static boolean copyFile(InputStream fosfrom, File toFile)
	{
		try {
			FileOutputStream fosto = new FileOutputStream(toFile);       
			byte bt[] = new byte[1024];    
			int c;    
			// Copies in 1 KB chunks until read returns -1 at the end of the stream; both streams
			// are closed afterwards, so callers must not reuse the input stream.
			while ((c = fosfrom.read(bt)) > 0) {    
				fosto.write(bt, 0, c);    
			}  
			fosfrom.close();
			fosto.close(); 
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
}

/*
 * Builds paths inside the app's external cache directory, deletes files or whole directory trees,
 * and derives a download file name from a URL; AppUpdater combines getExternalCacheDirWithSlash
 * and getFileNameFromUrl to place update packages.
 */
package com.calnovia.manage._comm.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.UUID;

public class FileUtils {
	public static String getExternalCacheDirPath(Context context){
		return context.getExternalCacheDir().getAbsolutePath();
	}
	public static String getExternalCacheDirWithSlash(Context context) {
		return context.getExternalCacheDir().getAbsolutePath()+"/";
	}
	public static String getCompressImgDir(Context context){
		return context.getExternalCacheDir().getAbsolutePath()+"/compressImg";
	}
	public static String getCompressImgDirWithSlash(Context context){
		return context.getExternalCacheDir().getAbsolutePath()+"/compressImg/";
	}
	
	/**
     * Recursively delete everything in {@code dir}.
     * @param dir
     * @return
     */
    public static boolean deleteRecursively(File dir) {
        try {
            if (dir.exists()) {
                boolean success = true;
                if (dir.isDirectory()) {
                    // Children go first because File.delete fails on a non-empty directory.
                    for (File child : dir.listFiles()) {
                        // &= keeps deleting after a failure while remembering it, so the result is
                        // false if any entry anywhere in the tree could not be removed.
                        success &= deleteRecursively(child);
                    }
                    success &= dir.delete();
                }
                if (dir.isFile()) {
                    success &= dir.delete();
                }
                if (!success) {
                    Log.e(null, "Delete failed;");
                }
                return success;
            } else {
                Log.e(null, "File does not exist.");
                // A missing path counts as a failure rather than as nothing to delete.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Recursively delete everything in {@code dirStr}.
     * @param dirStr
     * @return
     */
    public static boolean deleteRecursively(String dirStr) {
        try {
        	// Same steps as the File overload; the String is only wrapped in a File first.
        	File dir=new File(dirStr);
            if (dir.exists()) {
                boolean success = true;
                if (dir.isDirectory()) {
                    for (File child : dir.listFiles()) {
                        success &= deleteRecursively(child);
                    }
                    success &= dir.delete();
                }
                if (dir.isFile()) {
                    success &= dir.delete();
                }
                if (!success) {
                    Log.e(null, "Delete failed;");
                }
                return success;
            } else {
                Log.e(null, "File does not exist.");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
	public static String getFileNameFromUrl(String url){
		int end=url.lastIndexOf('?');
		String fileName;
		// When there is no '?' (index -1), the whole tail after the last '/' is used; for
		// a/b/app.apk?t=1 the name is app.apk.
		if (end>1) {
			fileName=url.substring(url.lastIndexOf('/') + 1, end);
		} else {
			fileName=url.substring(url.lastIndexOf('/') + 1);
		}
		
		if (fileName == null || "".equals(fileName.trim())) {
			// A URL that ends in '/' leaves a blank name, so a random UUID with an .apk suffix is
			// used instead.
			fileName = UUID.randomUUID() + ".apk";
		}
		return fileName;
	}
}

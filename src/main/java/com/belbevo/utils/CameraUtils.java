/*
 * Prepares the file and Uri that a camera capture is written to, and tells the media scanner about
 * the result. A caller gets a File from getOutputMediaFile, turns it into a content Uri with
 * getOutputMediaFileUri to hand to the camera app, and after the capture passes the same path to
 * refreshGallery. The two feature checks only query the package manager and say nothing about
 * permissions.
 */
package com.belbevo.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Camera helpers for the visitor photo: the file the camera app writes into, and the content Uri
 * it is handed through the app's FileProvider.
 */
public class CameraUtils {

    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Photos go to the app's BelbeVo folder at the root of external storage, which the
     * FileProvider's external-path "." covers.
     */
    public static final String GALLERY_DIRECTORY_NAME = "BelbeVo";

    public static boolean isDeviceSupportCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean checkCameraFront(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    /**
     * A new, not yet existing, IMG_yyyyMMdd_HHmmss.jpg in the gallery folder; null when the folder
     * cannot be made or the type is not MEDIA_TYPE_IMAGE.
     */
    public static File getOutputMediaFile(int type) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), GALLERY_DIRECTORY_NAME);
        // mkdirs runs only when the folder is missing, and a false result from it makes the method
        // return null instead of a file in a folder that does not exist.
        if (type != MEDIA_TYPE_IMAGE || (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()))
            return null;

        // Locale.US keeps the digits ASCII on every device. The name has one-second precision, so
        // two calls within the same second name the same file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(mediaStorageDir, "IMG_" + timeStamp + ".jpg");
    }

    /**
     * The authority is the one the manifest gives the FileProvider: the package name plus
     * ".provider".
     */
    public static Uri getOutputMediaFileUri(Context context, File file) {
        // A null file from getOutputMediaFile passes straight through as a null Uri.
        if (file == null)
            return null;
        // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the
        // provider's configured paths.
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
    }

    /**
     * Lets the media scanner add the new photo to the gallery.
     */
    public static void refreshGallery(Context context, String filePath) {
        // No MIME type and no callback are passed. The scan runs asynchronously, and this returns
        // at once.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }
}

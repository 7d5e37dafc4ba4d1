package com.sellevex.Tools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import http.HttpCom;

import java.io.File;

import org.xutils.x;

/**
 * The app's folders (under its external files dir, or its files dir without one) and the
 * storage permission request.
 */
public class FileUtils {
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static File dir(String name) {
        File root = x.app().getExternalFilesDir(null);
        if (root == null) {
            root = x.app().getFilesDir();
        }
        File dir = new File(root, HttpCom.FeilName + File.separator + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Where downloaded data is cached.
     */
    public static File getCacheDir() {
        return dir("cache");
    }

    /**
     * Where the user's head picture is kept before upload.
     */
    public static File getIconDir() {
        return dir("icon");
    }

    public static void verifyStoragePermissions(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, 1);
        }
    }
}

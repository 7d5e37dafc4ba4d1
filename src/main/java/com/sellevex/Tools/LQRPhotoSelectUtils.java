/*
 * Runs camera capture or gallery picking through startActivityForResult and finishes once the host
 * activity forwards its onActivityResult call. Both paths end in one fixed input file in the cache
 * dir: the camera writes it directly, and a picked image is copied into it. With cropping on, the
 * centre square is scaled to at most 480 px and saved as JPEG in a second fixed file. The listener
 * is called only on success, and each new photo overwrites the earlier files.
 */
package com.sellevex.Tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the album, optionally crops it to a
 * centred square, and hands the resulting file to the listener.
 */
public class LQRPhotoSelectUtils {
    /**
     * The host must pass these request codes through unchanged so attachToActivityForResult can
     * tell the two flows apart.
     */
    private static final int REQ_TAKE_PHOTO = 10001;
    private static final int REQ_SELECT_PHOTO = 10002;
    /**
     * Upper limit in pixels for the cropped side; smaller squares keep their own size.
     */
    private static final int CROP_SIZE = 480;

    private final Activity activity;
    private final PhotoSelectListener listener;
    private final boolean shouldCrop;
    private final File inputFile;
    private final File outputFile;

    public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        this.activity = activity;
        this.listener = listener;
        this.shouldCrop = shouldCrop;
        // Uses the external cache when there is one, otherwise the internal cache.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        inputFile = new File(dir, "photo_input.jpg");
        outputFile = new File(dir, "photo_output.jpg");
    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", inputFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(inputFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return without calling the listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            if (requestCode == REQ_SELECT_PHOTO) {
                if (data == null || data.getData() == null) {
                    return;
                }
                // The picked content is copied so both flows continue from inputFile; copy closes
                // both streams.
                copy(activity.getContentResolver().openInputStream(data.getData()), new FileOutputStream(inputFile));
            } else if (requestCode != REQ_TAKE_PHOTO) {
                return;
            }
            File result = inputFile;
            if (shouldCrop) {
                Bitmap bitmap = BitmapFactory.decodeFile(inputFile.getAbsolutePath());
                // decodeFile returns null for a missing or undecodable file, and nothing is
                // reported then.
                if (bitmap == null) {
                    return;
                }
                int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                        (bitmap.getHeight() - size) / 2, size, size);
                // Example: a 3000x4000 photo gives a 3000 square scaled to 480x480, while a
                // 300x400 image stays 300x300.
                Bitmap scaled = Bitmap.createScaledBitmap(square, Math.min(size, CROP_SIZE), Math.min(size, CROP_SIZE), true);
                OutputStream out = new FileOutputStream(outputFile);
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                result = outputFile;
            }
            // A plain file uri is passed on every Android version.
            listener.onFinish(result, Uri.fromFile(result));
        } catch (Exception e) {
            // On any exception the trace is printed and the listener is not called.
            e.printStackTrace();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buf = new byte[8192];
        int n;
        try {
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            // The nested finally closes out even when closing in throws.
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }

    /**
     * Receives the final file, cropped or not, and its file uri.
     */
    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }
}

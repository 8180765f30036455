/*
 * Reads a picked image at reduced size and saves it as a size-capped JPEG for upload.
 * getBitmapFormUri first reads only the image bounds, then decodes with a power-of-two sample size
 * that brings the long side to 1280 or less. compressImages lowers JPEG quality in steps of 10
 * until the data fits in 300 KB or quality reaches 10, then writes it to a new file in the cache
 * directory.
 */
package com.finance.userclient.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 300 * 1024;

    /**
     * 读取图片，长边缩小到 MAX_SIDE 以内
     */
    public static Bitmap getBitmapFormUri(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, options);
        }
        int sampleSize = 1;
        // Integer division is used. For 4000x3000: 4000/1 and 4000/2 exceed 1280, but 4000/4=1000
        // does not, so the sample size is 4 and the result is 1000x750. If the bounds could not be
        // read, the sizes are negative and the sample size stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        // Fresh options are needed, because inJustDecodeBounds left set would return no bitmap.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // The stream is opened again because the first decode consumed it.
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(input, null, options);
        }
    }

    /**
     * 压缩为 jpg 文件（MAX_BYTES 以内）
     */
    public static File compressImages(Bitmap bitmap, Context context) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The quality steps go 90, 80 and so on down to 10. At 10 the loop stops even if the data
        // is still over 300 KB, so the file can exceed the limit.
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The timestamped name gives each call its own file. Files in the cache directory may be
        // removed by the system.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        }
        return file;
    }
}

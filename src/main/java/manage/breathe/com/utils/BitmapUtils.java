/*
 * Helpers for images on disk: turning a Uri into a file path, decoding a file downsampled toward a
 * target size, and writing a bitmap as JPEG into a folder on external storage. Both save methods
 * go through writeJpeg, which creates the folder when needed. The "All" variant then broadcasts a
 * media scan for the written file so the gallery shows it.
 */
package manage.breathe.com.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像图片处理：取真实路径、按尺寸压缩、保存到本地（外部存储下的 dir/fileName）
 */
public class BitmapUtils {

    /**
     * Uri → 文件路径（file:// 直接取路径，content:// 查 MediaStore 的 DATA 列）
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a bare path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String data = null;
        // Any scheme other than file or content falls through and returns null.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider has no such column, which leaves
                    // the result null.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                // Query failures, such as a missing permission, are logged and return null instead
                // of being thrown.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return data;
    }

    /**
     * 按目标宽高取采样率解码，图片不会比目标尺寸小一半以上
     */
    public static Bitmap compressBySize(String pathName, int targetWidth, int targetHeight) {
        if (TextUtils.isEmpty(pathName)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        int imgWidth = opts.outWidth;
        int imgHeight = opts.outHeight;
        // A non-positive size means the file could not be decoded as an image.
        if (imgWidth <= 0 || imgHeight <= 0) {
            return null;
        }
        // Each ratio is rounded up and the larger one wins. A 4000x3000 image with a 1000x1000
        // target gives 4 and 3, so the sample size is 4. The decoder rounds values that are not a
        // power of two down to one, so the result can come out larger than the target.
        int widthRatio = (int) Math.ceil(imgWidth / (float) targetWidth);
        int heightRatio = (int) Math.ceil(imgHeight / (float) targetHeight);
        int sampleSize = Math.max(1, Math.max(widthRatio, heightRatio));
        opts.inSampleSize = sampleSize;
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /**
     * 保存为 外部存储/dir/fileName（JPEG）
     */
    public static void saveImageToBenDi(Context context, Bitmap bitmap, String fileName, String dir) {
        writeJpeg(bitmap, fileName, dir);
    }

    /**
     * 同 saveImageToBenDi，并通知媒体库，让相册里也能看到
     */
    public static void saveImageToBenDiAll(Context context, Bitmap bitmap, String fileName, String dir) {
        File file = writeJpeg(bitmap, fileName, dir);
        // The media scan is requested only when the file was actually written.
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            context.sendBroadcast(intent);
        }
    }

    private static File writeJpeg(Bitmap bitmap, String fileName, String dir) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        // An existing folder is reused. If the folder cannot be created, nothing is written and
        // null is returned.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // A file with the same name is overwritten.
        File file = new File(folder, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Encodes at quality 90 of 100 straight into the stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on every path. A failure while closing is ignored, because by
            // then the file has already been returned or abandoned.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

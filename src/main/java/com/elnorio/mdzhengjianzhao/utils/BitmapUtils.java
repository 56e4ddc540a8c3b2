package com.elnorio.mdzhengjianzhao.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.otaliastudios.cameraview.controls.Facing;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Bitmap helpers. The instance only carries the adjustment matrix from the adjustment screen to
 * the editing screens.
 */
public class BitmapUtils {
    private static BitmapUtils instance;
    private Matrix pictureMatrix = new Matrix();

    public static synchronized BitmapUtils getInstance() {
        if (instance == null) {
            instance = new BitmapUtils();
        }
        return instance;
    }

    public Matrix getPictureMatrix() {
        return pictureMatrix;
    }

    public void setPictureMatrix(Matrix pictureMatrix) {
        this.pictureMatrix = pictureMatrix;
    }

    // Horizontal mirror, for shots from the front camera.
    public static Bitmap convertBitmap(Bitmap bitmap) {
        Matrix m = new Matrix();
        m.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * CameraView already turns the shot upright for either facing; the front shot stays unmirrored
     * because the later screens mirror it. Large shots are scaled down to 1600 px on the long side.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, Facing facing) {
        float scale = 1600f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return zoomImg(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
    }

    public static Bitmap zoomImg(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * flag 0 (load, reset): draws the source through the adjustment matrix into a bitmap of the same
     * size. flag 1 (save): the source already carries the matrix. Then the erased areas (each
     * stroke's outline, in the result's coordinates) are cleared to transparent.
     */
    public static Bitmap setMatrixBitmap(Context context, Bitmap bitmap, Matrix matrix, List drawPaths, int flag) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, flag == 0 ? matrix : new Matrix(), paint);
        Paint erase = new Paint(Paint.ANTI_ALIAS_FLAG);
        erase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (Object path : drawPaths) {
            canvas.drawPath((Path) path, erase);
        }
        return result;
    }

    /**
     * Magnifier: the frame over the background, cut to a square around (x, y); with x or y below 0
     * the whole picture.
     */
    public static Bitmap setMatrixBitmap(Bitmap bg, Bitmap frame, float x, float y) {
        int w = frame.getWidth();
        int h = frame.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bg, null, new Rect(0, 0, w, h), null);
        canvas.drawBitmap(frame, 0, 0, null);
        if (x < 0 || y < 0) {
            return result;
        }
        int size = Math.min(w, h) / 4;
        int left = Math.max(0, Math.min(w - size, (int) x - size / 2));
        int top = Math.max(0, Math.min(h - size, (int) y - size / 2));
        return Bitmap.createBitmap(result, left, top, size, size);
    }

    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edge) {
        int x = (bitmap.getWidth() - edge) / 2;
        int y = (bitmap.getHeight() - edge) / 2;
        return Bitmap.createBitmap(bitmap, x, y, edge, edge);
    }

    // The square photo centred on the background.
    public static Bitmap combineJHBitmap(Bitmap bg, Bitmap photo, boolean isHorizontal) {
        Bitmap result = bg.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, (bg.getWidth() - photo.getWidth()) / 2f, (bg.getHeight() - photo.getHeight()) / 2f, null);
        return result;
    }

    public static Bitmap mergeBitmap(Bitmap bg, Bitmap fg) {
        Bitmap result = bg.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(fg, 0, 0, null);
        return result;
    }

    public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        Matrix m = new Matrix();
        m.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    public static int readPictureDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    // Written as <files dir>/<name>_<time>.jpg: saved records keep these paths, so a later picture
    // of the same name must not replace their files.
    public static File saveBitmapFile(Context context, Bitmap bitmap, String name) {
        return save(context, name + ".jpg", bitmap, Bitmap.CompressFormat.JPEG);
    }

    // PNG keeps the transparency of the cut-out.
    public static File saveBitmapPNGFile(Context context, Bitmap bitmap, String name) {
        return save(context, name + ".png", bitmap, Bitmap.CompressFormat.PNG);
    }

    private static File save(Context context, String name, Bitmap bitmap, Bitmap.CompressFormat format) {
        File file = new File(context.getFilesDir(), name.replace(".", "_" + System.currentTimeMillis() + "."));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Copies the JPEG file into the gallery (MediaStore.Images) as name.jpg. Callable off the main
     * thread.
     */
    public static void scanFile(Context context, File file, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

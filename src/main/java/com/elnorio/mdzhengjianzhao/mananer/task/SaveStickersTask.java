/*
 * Sticker-saving step for PictureEditingActivity: it paints each sticker bitmap from the
 * activity's sticker view onto the given canvas with that sticker's own matrix, then clears the
 * sticker view and makes the rendered result the activity's main bitmap.
 */
package com.elnorio.mdzhengjianzhao.mananer.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elnorio.mdzhengjianzhao.ui.activity.PictureEditingActivity;
import com.xinlan.imageeditlibrary.editimage.view.StickerItem;

import java.util.LinkedHashMap;

public class SaveStickersTask extends StickerTask {
    public PictureEditingActivity activity;

    public SaveStickersTask(PictureEditingActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void handleImage(Canvas canvas, Matrix m) {
        final LinkedHashMap<Integer, StickerItem> addItems = activity.mStickerView.getBank();
        // LinkedHashMap keeps insertion order, so stickers added later are drawn over earlier
        // ones.
        for (Integer id : addItems.keySet()) {
            StickerItem item = addItems.get(id);
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
    }

    public void onPostResult(Bitmap result) {
        activity.mStickerView.clear();
        activity.changeMainBitmap(result, true);
    }
}

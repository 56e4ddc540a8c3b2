/*
 * Checks a saved photo against a required size and shows the result as three pass/fail icons:
 * pixel size, millimetre size and a "jpg" extension. All the work happens in the constructor. It
 * decodes the image at picPath and parses the required width and height out of px_str and mm_str
 * with StringUtils. It then compares the two and counts the passes. Only when all three pass does
 * the bottom button read "我知道了". Otherwise it reads "去拍一张", and tapping it opens the camera
 * screen.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.utils.FileUtils;
import com.elnorio.mdzhengjianzhao.utils.ScreenUtils;
import com.elnorio.mdzhengjianzhao.utils.StringUtils;

public class TestingDialog {
    private Dialog mDialog;

    public TestingDialog(Activity context, String phoneSizeId, String px_str, String mm_str, String picPath) {
        mDialog = new Dialog(context, R.style.style_anim_center);
        View v = View.inflate(context, R.layout.dialog_quality, null);
        mDialog.setContentView(v);

        ImageView iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> dismiss());

        //像素
        TextView tv_testing_px = v.findViewById(R.id.tv_testing_px);
        TextView tv_px = v.findViewById(R.id.tv_px);
        ImageView iv_testing_px = v.findViewById(R.id.iv_testing_px);
        tv_testing_px.setText(px_str);

        //毫米
        TextView tv_testing_mm = v.findViewById(R.id.tv_testing_mm);
        TextView tv_mm = v.findViewById(R.id.tv_mm);
        ImageView iv_testing_mm = v.findViewById(R.id.iv_testing_mm);
        tv_testing_mm.setText(mm_str);

        //jpg
        TextView tv_jpg = v.findViewById(R.id.tv_jpg);
        ImageView iv_testing_jpg = v.findViewById(R.id.iv_testing_jpg);
        // The label is a dot followed by whatever getLastFileName returns for picPath. The same
        // value is compared with "jpg" below using equals, which is case-sensitive.
        tv_jpg.setText("." + FileUtils.getLastFileName(picPath));

        // The decoded bitmap is used only for its width and height. These drive the pixel check
        // directly and the millimetre check through px2mm.
        Bitmap bitmap = BitmapFactory.decodeFile(picPath);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        tv_px.setText(width + "x" + height + "px");
        //像素px是否符合
        int px_width = StringUtils.getPX_MM_width_and_height(1, "px", px_str);
        int px_height = StringUtils.getPX_MM_width_and_height(2, "px", px_str);

        int count = 0;
        // Both sides must match. For example, 295x400 against a required 295x413 fails.
        if (px_width == width && px_height == height) {//像素合格
            iv_testing_px.setImageResource(R.mipmap.ic_qulity_select);
            count += 1;
        } else {//像素不合格
            iv_testing_px.setImageResource(R.mipmap.ic_qulity_unselect);
        }
        //JPG合格吗
        if (FileUtils.getLastFileName(picPath).equals("jpg")) {//是jpg类型
            iv_testing_jpg.setImageResource(R.mipmap.ic_qulity_select);
            count += 1;
        } else {//不是jpg类型
            iv_testing_jpg.setImageResource(R.mipmap.ic_qulity_unselect);
        }
        //毫米合格吗
        int px_width_mm = StringUtils.getPX_MM_width_and_height(1, "mm", mm_str);
        int px_height_mm = StringUtils.getPX_MM_width_and_height(2, "mm", mm_str);
        // The millimetre sizes come from converting the bitmap's own pixel size with px2mm and
        // this context. They must then equal the values parsed from mm_str exactly, as integers.
        int px_w = ScreenUtils.px2mm(context, width);
        int px_h = ScreenUtils.px2mm(context, height);
        tv_mm.setText(px_w + "x" + px_h + "mm");

        if (px_w == px_width_mm && px_h == px_height_mm) {//毫米合格
            iv_testing_mm.setImageResource(R.mipmap.ic_qulity_select);
            count += 1;
        } else {//毫米不合格
            iv_testing_mm.setImageResource(R.mipmap.ic_qulity_unselect);
        }
        TextView tv_camera = v.findViewById(R.id.tv_camera);
        ImageView iv_type = v.findViewById(R.id.iv_type);
        // count ends between 0 and 3, one point per passed check. A single failure is enough to
        // pick the error icon and the retake label.
        if (count == 3) {
            iv_type.setImageResource(R.mipmap.ic_qulity_succe);
            tv_camera.setText("我知道了");
        } else {
            iv_type.setImageResource(R.mipmap.ic_qulity_error);
            tv_camera.setText("去拍一张");
        }

        tv_camera.setOnClickListener(view -> {
            // The branch depends on the button's current label, so the label strings set above
            // must match this comparison exactly.
            if (tv_camera.getText().equals("去拍一张")) {
                // Opens the camera with the first entry of the photo size list and the value 1,
                // then finishes the host activity. The other branch only finishes it.
                RouteManager.getInstance().toCameraActivity(context, DataServer.getInstance().getPhotoSizeData().get(0), 1);
                context.finish();
            } else {
                context.finish();
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}

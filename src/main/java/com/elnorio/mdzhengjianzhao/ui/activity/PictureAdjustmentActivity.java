/*
 * Lets the user pan, zoom and rotate a photo inside a touch-enabled image view before moving on,
 * and shows the pixel and millimetre size it targets. initView decodes the file at the intent's
 * path and applies BitmapUtils rotation and conversion. It then scales the bitmap to a 230 by 309
 * dp box and fills the size labels. On completion, the view's current matrix is copied into the
 * BitmapUtils singleton. The original path and the rotation are sent to the editing screen when
 * type is 1, and to the occupation photo screen otherwise.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoBackground;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.utils.BitmapUtils;
import com.elnorio.mdzhengjianzhao.utils.ScreenUtils;
import com.elnorio.mdzhengjianzhao.utils.StringUtils;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageView1Touch;

public class PictureAdjustmentActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    public ImageView1Touch ivImg;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_px_width)
    TextView tvPXWidth;
    @BindView(R.id.tv_px_height)
    TextView tvPXHeight;
    @BindView(R.id.tv_mm_width)
    TextView tvMMWidth;
    @BindView(R.id.tv_mm_height)
    TextView tvMMHeight;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.iv_background)
    ImageView ivBackground;


    private PhotoSizeBean bean;
    private String path;
    /**
     * type comes from the intent. It chooses both how sizes are labelled and which screen follows.
     */
    public int type;
    public Bitmap bitmap;
    private PhotoBackground backgroundBean;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_picture_adjustment);
    }

    @Override
    public void initView() {
        setTitle("图片调整");
        type = getIntent().getExtras().getInt("type");
        bean = (PhotoSizeBean) getIntent().getSerializableExtra("bean");
        path = getIntent().getStringExtra("path");
        bitmap = BitmapFactory.decodeFile(path);
        // The bitmap is rotated only when BitmapUtils.readPictureDegree reports a non-zero angle
        // for the file.
        int degree = BitmapUtils.readPictureDegree(path);
        if (degree != 0) bitmap = BitmapUtils.rotaingImageView(degree, bitmap);
        // The conversion depends on a static value on CameraActivity, not on this intent, so it
        // reflects whatever that value is when this screen opens.
        if (CameraActivity.cameraType == 2) bitmap = BitmapUtils.convertBitmap(bitmap);
        // dp values are converted to pixels for the current screen density, so the box has the
        // same physical size on all devices.
        int zoomWidth = ScreenUtils.dip2px(context, 230);
        int zoomHeight = ScreenUtils.dip2px(context, 309);
        bitmap = BitmapUtils.zoomImg(bitmap, zoomWidth, zoomHeight);
        ivImg.setImageBitmap(bitmap);
        ivImg.setTouchType(1);
        reSetSizeView();
    }

    @Override
    public void afterInitView() {
    }

    private void reSetSizeView() {
        // When type is 1, the sizes come from the chosen size bean's px and mm strings. Any other
        // type measures the image file itself.
        if (type == 1) {
            ivPerson.setVisibility(View.VISIBLE);
            // Size names that contain the marker text hide the person overlay and swap in a
            // different background resource.
            if (bean.getName().indexOf("结婚") != -1) {
                ivPerson.setVisibility(View.GONE);
                ivBackground.setImageResource(R.mipmap.bg_hs1);
            }
            //尺寸转换
            int PX_W = StringUtils.getPX_MM_width_and_height(1, "px", bean.getPx());
            int PX_H = StringUtils.getPX_MM_width_and_height(2, "px", bean.getPx());
            tvPXWidth.setText(PX_W + "px");
            tvPXHeight.setText(PX_H + "px");
            //毫米转换
            int MM_W = StringUtils.getPX_MM_width_and_height(1, "mm", bean.getMm());
            int MM_H = StringUtils.getPX_MM_width_and_height(2, "mm", bean.getMm());
            tvMMWidth.setText(MM_W + "mm");
            tvMMHeight.setText(MM_H + "mm");
        } else {
            ivPerson.setVisibility(View.GONE);
            // The file is decoded again, so the labels show the stored image's dimensions, not
            // those of the rotated and zoomed bitmap on screen.
            Bitmap map = BitmapFactory.decodeFile(path);
            int PX_W = map.getWidth();
            int PX_H = map.getHeight();
            tvPXWidth.setText(PX_W + "px");
            tvPXHeight.setText(PX_H + "px");
            int MM_W = ScreenUtils.px2mm(context, PX_W);
            int MM_H = ScreenUtils.px2mm(context, PX_H);
            tvMMWidth.setText(MM_W + "mm");
            tvMMHeight.setText(MM_H + "mm");
        }

    }

    @SuppressLint("NewApi")
    @OnClick({R.id.iv_close, R.id.iv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_complete:
                Matrix matrix = new Matrix();
                // Copying with set keeps the stored matrix apart from the view, so later touches
                // on the view do not change it.
                matrix.set(ivImg.getImageViewMatrix());
                BitmapUtils.getInstance().setPictureMatrix(matrix);
                //图片调整后进入编辑
                if (type == 1) {
                    // The casts drop any fractional part of the rotation angle. getBoolean returns
                    // false when isHorizontal is absent.
                    RouteManager.getInstance().toPictureEditingActivity(context, bean, path, getIntent().getExtras().getBoolean("isHorizontal"), (int) ivImg.getRotations());
                } else {
                    RouteManager.getInstance().toOccupationPhotoActivity(context, path, (int) ivImg.getRotations());
                }


                break;
        }
    }
}

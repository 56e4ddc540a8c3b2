/*
 * Previews a photo decoded from the file path passed in the launching intent, and offers a save
 * action that requires login. initView reads the intent extras into fields and picks a layout.
 * afterInitView depends on path and bean from initView: it decodes the file once, shows it in both
 * image views, and has DataServer fill the recycler view. The save click sends the same extras on
 * to the save screen.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoBackground;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoImageBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;

import java.util.List;

public class PhotoPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    private PhotoSizeBean bean;
    private String path;
    private Bitmap bitmap;
    private String notBgPath;
    private PhotoImageBean imageBean;
    private PhotoBackground backgroundBean;

    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.iv_photo1)
    ImageView ivPhoto1;
    @BindView(R.id.ll_photo1)
    LinearLayout llPhoto1;

    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_cy)
    LinearLayout llCy;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_photo_preview);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        // bean is required, because setTitle and the layout check below both call getName on it.
        bean = (PhotoSizeBean) getIntent().getExtras().getSerializable("bean");
        notBgPath = getIntent().getExtras().getString("notBgPath");
        backgroundBean = (PhotoBackground) getIntent().getExtras().getSerializable("bg");
        imageBean = (PhotoImageBean) getIntent().getExtras().getSerializable("hz");
        setTitle("预览："+bean.getName());
        // Bundle.getInt returns 0 when "type" is absent, so only an explicit type 2 or the
        // custom-size name switches to the single-photo layout llPhoto1 and hides llCy and
        // llPhoto.
        if (getIntent().getExtras().getInt("type")==2||bean.getName().equals("自定义尺寸")){
            llCy.setVisibility(View.GONE);
            llPhoto.setVisibility(View.GONE);
            llPhoto1.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void afterInitView() {
        // Both image views get the same Bitmap instance. If the file cannot be decoded, decodeFile
        // returns null and the views are left empty.
        bitmap = BitmapFactory.decodeFile(path);
        ivPhoto.setImageBitmap(bitmap);
        ivPhoto1.setImageBitmap(bitmap);
        DataServer.getInstance().setCYPhoto(context, bean.getName(), rvPhoto, path,1);
    }


    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                if (isLogin()) {
                    // bgList is read from the intent only at click time. It is passed on as a raw
                    // List, without checking its element type.
                    List bgList = (List) getIntent().getSerializableExtra("bgList");
                    // type is read from the extras again rather than stored in a field. It
                    // therefore matches the value used for the layout choice in initView.
                    RouteManager.getInstance().toSavePhotoActivity(context, bean, path, backgroundBean, imageBean, bgList, notBgPath,getIntent().getExtras().getInt("type"));
                } else {
                    RouteManager.getInstance().toOnekeyLoginActivity(this);
                }
                break;

        }
    }
}

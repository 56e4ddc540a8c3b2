/*
 * Shows the shooting tips, records in preferences that they have been seen, and hands the received
 * size bean and type to the camera screen when its button is tapped.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

/**
 * Shooting tips shown before the camera; extras "bean" (PhotoSizeBean) and "type" go on to it.
 */
public class PhotoGuideActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_photo_guide);
    }

    @Override
    public void initView() {
        setTitle("拍摄攻略");
    }

    @Override
    public void afterInitView() {
        // Written as soon as the screen is set up, so the flag is stored even if the user backs
        // out without tapping.
        ShareUtils.put(this, "SP_IS_PHOTO_GUIDE", true);
        PhotoSizeBean bean = (PhotoSizeBean) getIntent().getSerializableExtra("bean");
        // A missing "type" extra falls back to 1.
        int type = getIntent().getIntExtra("type", 1);
        findViewById(R.id.tv_guide_camera).setOnClickListener(v -> {
            RouteManager.getInstance().toCameraActivity(this, bean, type);
            // Finishing drops the guide from the back stack, so pressing back on the camera does
            // not return here.
            finish();
        });
    }
}

/*
 * Prepares a photo check. It shows an image whose path comes in the launching intent and lets the
 * user swap it for one picked from the album. It also lets the user choose a size specification
 * through AllTypeActivity. The chosen name, px and mm are kept in fields and shown in the spec
 * row. The test button passes the spec and the current image path to TestingDialog, but only after
 * a spec has been picked.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.testing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.ui.dialog.TestingDialog;
import com.elnorio.mdzhengjianzhao.utils.image.GlideEngine;
import com.elnorio.mdzhengjianzhao.utils.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class PhotoTestingActivity extends BaseActivity {
    @BindView(R.id.iv_photo_testing)
    ImageView ivTesting;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_px)
    TextView tvPx;
    @BindView(R.id.tv_mm)
    TextView tvMm;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    /**
     * Starts empty so the test button refuses to run until onActivityResult has stored a spec; px
     * and mm stay null until then.
     */
    private String name = "";
    private String px;
    private String mm;
    /**
     * Set from the intent in afterInitView and replaced when an album photo is picked; the dialog
     * gets whichever value is current.
     */
    public String path = "";
    public static final String INTENT_PATH = "path";

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_phtot_testing);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.string_photo_testing) );
        // The right-hand title text opens the album for a single photo with the puzzle and clean
        // menus off, so the callback reads only the first entry.
        setRightText(getString(R.string.string_upload), "#2953FF").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EasyPhotos.createAlbum(PhotoTestingActivity.this, false, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快）
                        .setFileProviderAuthority("com.elnorio.mdzhengjianzhao.fileprovider")
                        .setCount(1)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                // Replaces the image that came from the intent; onCancel keeps the
                                // current path and image.
                                path = photos.get(0).path;
                                ImageLoader.setRoundGlideImage(context, path, ivTesting);
                            }
                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }

    @Override
    public void afterInitView() {
        path = getIntent().getStringExtra(INTENT_PATH);
        ImageLoader.setRoundGlideImage(context, path, ivTesting);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code passed to toAllTypeActivity below. If the user returns without
        // data, for example by backing out, any earlier spec is kept.
        if (requestCode == 1001) {
            if(data==null){
                return;
            }
            Bundle bundle = data.getExtras();
            name = bundle.getString(AllTypeActivity.INTENT_NAME);
            px = bundle.getString(AllTypeActivity.INTENT_PX);
            mm = bundle.getString(AllTypeActivity.INTENT_MM);
            // After a pick, llType shows the spec details and rlType is hidden. Both rows lead to
            // the same handler, so the spec can be changed again.
            llType.setVisibility(View.VISIBLE);
            rlType.setVisibility(View.GONE);
            tvName.setText(name);
            tvPx.setText(px);
            tvMm.setText(mm);
        }
    }

    @OnClick({R.id.tv_testing, R.id.ll_type, R.id.rl_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
            case R.id.rl_type:
                // Mode 2 makes AllTypeActivity hand the chosen spec back instead of opening its
                // detail screen.
                RouteManager.getInstance().toAllTypeActivity(this,2,1001);
                break;
            case R.id.tv_testing:
                // name alone is checked, as the sign that a spec has been chosen.
                if (name.equals("")) {
                    ToastUtils.showShort("请先选择规格");
                    return;
                }
                new TestingDialog(this, name, px, mm, path).show();
                break;

        }
    }


}

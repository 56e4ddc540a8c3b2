/*
 * Runs the photo-capture screen for one photo size. A picture comes either from the camera
 * (immediately or after a 3 s or 5 s countdown) or from a single album pick. Both paths meet in
 * updateBitmap, which saves the bitmap to a file; luban then compresses it and passes its Base64
 * text to CameraManager.commonDiscern. State shared across these steps is bean and type from the
 * launching intent, isHorizontal from orientation callbacks, and the timer mode. afterInitView
 * reads bean, so it relies on initView having run first.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.entity.XXZBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.mananer.CameraManager;
import com.elnorio.mdzhengjianzhao.ui.adapter.XXZImgAdapter;
import com.elnorio.mdzhengjianzhao.utils.BitmapUtils;
import com.elnorio.mdzhengjianzhao.utils.PublicFuc;
import com.elnorio.mdzhengjianzhao.utils.StringUtils;
import com.elnorio.mdzhengjianzhao.utils.image.GlideEngine;
import com.elnorio.mdzhengjianzhao.widget.CameraTimeCount;
import com.elnorio.mdzhengjianzhao.widget.HelpTimeCount;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Most of the screen's behaviour branches on two inputs: the intent's type (2 shows the XXZ
 * overlay set, any other value shows the person outline) and whether bean's name contains "结婚",
 * which switches to the ic_jh overlay and orientation-dependent tips.
 */
public class CameraActivity extends BaseActivity {

    @BindView(R.id.rv_xxz)
    RecyclerView rvXXZ;
    @BindView(R.id.tv_sw)
    TextView tvSw;
    @BindView(R.id.tv_xx)
    TextView tvXx;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.camera_view)
    CameraView mCameraView;
    @BindView(R.id.rl_black_center)
    RelativeLayout ivBlack1;
    @BindView(R.id.iv_black1)
    ImageView ivBlack2;
    @BindView(R.id.iv_black2)
    ImageView ivBlack3;
    @BindView(R.id.iv_black3)
    ImageView ivBlack4;
    @BindView(R.id.iv_black4)
    ImageView ivBlack5;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.tv_camera_tip)
    TextView tvCameraTip;
    @BindView(R.id.iv_xxz_tip_img)
    ImageView ivXXZImg;
    @BindView(R.id.iv_photo_help)
    ImageView ivPhotoHelp;
    @BindView(R.id.iv_camera_person)
    ImageView ivPerson;
    @BindView(R.id.iv_camera_person1)
    ImageView ivPerson1;
    @BindView(R.id.iv_camera_bg)
    ImageView ivCameraBg;
    @BindView(R.id.iv_xxz)
    ImageView ivXXZ;
    @BindView(R.id.iv_yanchi)
    ImageView ivYanchi;
    @BindView(R.id.iv_center_zs)
    ImageView ivZS;
    @BindView(R.id.iv_facing)
    ImageView ivFacing;
    @BindView(R.id.iv_sgd)
    ImageView ivSgd;
    @BindView(R.id.ll_xxz)
    LinearLayout llXXZ;
    @BindView(R.id.ll_open_yanchi)
    LinearLayout llOpenYanchi;
    @BindView(R.id.ll_yanchi)
    LinearLayout llYanchi;

    @BindView(R.id.rl_photo_help)
    RelativeLayout rlPhotoHelp;

    /**
     * Holds the list of the currently selected tab. The item click handler indexes into it, so it
     * must always be the same list last given to mXXZAdapter.setList.
     */
    List<XXZBean> mXXZList;

    /**
     * The iv_take handler treats 0 as immediate, 1 as a 3000 ms countdown and any other value as a
     * 5000 ms countdown.
     */
    int phone_time_type = 0; // 0:关闭 1：3s 2：5s
    private boolean isSelectXXZ = false; // 是否展开XXZ选择栏

    XXZImgAdapter mXXZAdapter;

    /**
     * Static, so the value outlives the activity instance. initView resets it to 1 (back camera)
     * to match the Facing.BACK set in afterInitView.
     */
    public static int cameraType = 1; // 1:后置 2：前置

    /**
     * Read from the "bean" extra. initView calls bean.getPx() at once, so a launch without this
     * extra fails there.
     */
    private PhotoSizeBean bean;
    /**
     * Bundle.getInt returns 0 when "type" is missing, which takes the non-2 layout branch and the
     * non-1 branch of updateBitmap.
     */
    public int type;
    /**
     * Only updated for names containing "结婚". For other names it stays false and is passed
     * unchanged to commonDiscern.
     */
    public boolean isHorizontal = false;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_camera);
    }

    @Override
    public void initView() {
        // Reset here because a previous launch may have left it at 2 after switching to the front
        // camera.
        cameraType = 1;
        hideTitle();
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.theme_camera)
                .transparentStatusBar()
                .init();
        // The photo-size description used for overlay choice, routing and recognition.
        bean = (PhotoSizeBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getExtras().getInt("type");
        StringUtils.getPX_MM_width_and_height(1, "px", bean.getPx());
        StringUtils.getPX_MM_width_and_height(2, "px", bean.getPx());
    }

    @Override
    public void afterInitView() {
        // Builds a HelpTimeCount with a 3000 ms total and 1000 ms step for the help panel.
        new HelpTimeCount(3000, 1000, rlPhotoHelp, context).start();
        // Binding to the activity lifecycle lets CameraView open and close the camera with the
        // activity, so no explicit open is needed here.
        mCameraView.setLifecycleOwner(this);
        // With device orientation ignored, the layout's own rotation is used, and the ivZS overlay
        // is turned by hand in onOrientationChanged.
        mCameraView.setUseDeviceOrientation(false);
        mCameraView.setFlash(Flash.OFF);
        mCameraView.setFacing(Facing.BACK);
        cameraListener();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvXXZ.setLayoutManager(linearLayoutManager);
        mXXZAdapter = new XXZImgAdapter(null);
        // Category 1 is the same list the tv_sw tab loads, so the initial content matches the
        // first tab.
        mXXZList = DataServer.getInstance().getXXZ(1);
        mXXZAdapter.setList(mXXZList);
        rvXXZ.setAdapter(mXXZAdapter);
        // Assumes category 1 is non-empty. The first entry's images become the default overlay
        // before any tap.
        ivXXZImg.setImageResource(mXXZList.get(0).getImg());
        ivZS.setImageResource(mXXZList.get(0).getImg_zs());
        mXXZAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                    int position) {
                ivXXZImg.setImageResource(mXXZList.get(position).getImg());
                ivZS.setImageResource(mXXZList.get(position).getImg_zs());
            }
        });
        // Type 2 hides the five black mask views, the camera background and the facing switch, and
        // shows the XXZ selector and overlays instead.
        if (type == 2) {
            ivBlack1.setVisibility(View.GONE);
            ivBlack2.setVisibility(View.GONE);
            ivBlack3.setVisibility(View.GONE);
            ivBlack4.setVisibility(View.GONE);
            ivBlack5.setVisibility(View.GONE);
            ivXXZ.setVisibility(View.VISIBLE);
            ivXXZImg.setVisibility(View.VISIBLE);
            ivZS.setVisibility(View.VISIBLE);
            ivFacing.setVisibility(View.GONE);
            ivCameraBg.setVisibility(View.GONE);
        } else {
            // indexOf returns -1 when the text is absent, so non-"结婚" sizes show the person
            // outline and "结婚" sizes show the ic_jh overlay in ivZS.
            if (bean.getName().indexOf("结婚") == -1) {
                ivPerson.setVisibility(View.VISIBLE);
            } else {
                ivZS.setVisibility(View.VISIBLE);
                ivZS.setImageResource(R.mipmap.ic_jh);
            }
        }
    }

    @OnClick({R.id.iv_take, R.id.iv_xxz, R.id.iv_yanchi, R.id.iv_album,
            R.id.iv_close, R.id.iv_photo_help,
            R.id.tv_sw, R.id.tv_xx, R.id.tv_zx, R.id.iv_facing, R.id.iv_sgd,
            R.id.tv_off_yanchi, R.id.tv_3S, R.id.tv_5S})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_album:
                albumSelect();
                break;
            case R.id.iv_facing:
                // Switches cameras and swaps the two person outlines (ivPerson for back, ivPerson1
                // for front). "结婚" sizes keep their overlay unchanged.
                if (mCameraView.getFacing() == Facing.BACK) { // 打开前置摄像头
                    cameraType = 2;
                    mCameraView.setFacing(Facing.FRONT);
                    if (bean.getName().indexOf("结婚") != -1) {

                    } else {
                        ivPerson.setVisibility(View.GONE);
                        ivPerson1.setVisibility(View.VISIBLE);
                    }

                } else { // 打开后置摄像头
                    cameraType = 1;
                    mCameraView.setFacing(Facing.BACK);
                    if (bean.getName().indexOf("结婚") != -1) {

                    } else {
                        ivPerson.setVisibility(View.VISIBLE);
                        ivPerson1.setVisibility(View.GONE);
                    }

                }
                break;
            case R.id.iv_sgd: // 手电筒
                // Toggles only between OFF and ON. Any other flash mode falls to the else branch
                // and becomes OFF.
                if (mCameraView.getFlash() == Flash.OFF) {
                    mCameraView.setFlash(Flash.ON);
                    ivSgd.setImageResource(R.mipmap.ic_sgd);
                } else {
                    mCameraView.setFlash(Flash.OFF);
                    ivSgd.setImageResource(R.mipmap.ic_off_sgd);
                }
                break;
            case R.id.iv_xxz:
                // isSelectXXZ mirrors whether llXXZ is visible. The icon shows ic_xxz_unselect
                // while the panel is open.
                if (isSelectXXZ) {
                    isSelectXXZ = false;
                    ivXXZ.setImageResource(R.mipmap.ic_xxz);
                    llXXZ.setVisibility(View.GONE);
                } else {
                    isSelectXXZ = true;
                    ivXXZ.setImageResource(R.mipmap.ic_xxz_unselect);
                    llXXZ.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_photo_help:
                // The activity finishes after routing, so returning from the guide screen needs a
                // fresh launch of this one.
                RouteManager.getInstance().toPhotoGuideActivity(context, bean, type);
                finish();
                break;
            case R.id.iv_yanchi:
                // Opening the timer choice panel widens llYanchi and hides the timer icon and help
                // button until one of the three options is picked.
                isTimeHide(true);
                break;
            case R.id.tv_off_yanchi:
                phone_time_type = 0;
                // tvYs holds the countdown start value shown on screen. It is cleared when the
                // timer is turned off.
                tvYs.setText("");
                isTimeHide(false);
                ivYanchi.setImageResource(R.mipmap.ic_off_yanchi);
                break;
            case R.id.tv_3S:
                phone_time_type = 1;
                tvYs.setText("3");
                isTimeHide(false);
                ivYanchi.setImageResource(R.mipmap.ic_yanchi);
                break;
            case R.id.tv_5S:
                phone_time_type = 2;
                tvYs.setText("5");
                isTimeHide(false);
                ivYanchi.setImageResource(R.mipmap.ic_yanchi);
                break;
            case R.id.iv_take:
                // For example, tapping tv_3S sets the mode to 1, so this tap starts a
                // CameraTimeCount of 3000 ms in 1000 ms steps with the camera view and tvYs.
                if (phone_time_type == 0) {
                    mCameraView.takePicture();
                } else if (phone_time_type == 1) {
                    new CameraTimeCount(3000, 1000, mCameraView, tvYs, context).start();
                } else {
                    new CameraTimeCount(5000, 1000, mCameraView, tvYs, context).start();
                }
                break;
            case R.id.tv_sw:
                // Each tab button whitens its own label, greys the other two, and loads XXZ
                // category 1, 2 or 3 into both mXXZList and the adapter.
                tvSw.setTextColor(Color.parseColor("#FFFFFF"));
                tvXx.setTextColor(Color.parseColor("#7E7E7E"));
                tvZx.setTextColor(Color.parseColor("#7E7E7E"));
                mXXZList = DataServer.getInstance().getXXZ(1);
                mXXZAdapter.setList(mXXZList);
                break;
            case R.id.tv_xx:
                tvXx.setTextColor(Color.parseColor("#FFFFFF"));
                tvSw.setTextColor(Color.parseColor("#7E7E7E"));
                tvZx.setTextColor(Color.parseColor("#7E7E7E"));
                mXXZList = DataServer.getInstance().getXXZ(2);
                mXXZAdapter.setList(mXXZList);
                break;
            case R.id.tv_zx:
                tvZx.setTextColor(Color.parseColor("#FFFFFF"));
                tvXx.setTextColor(Color.parseColor("#7E7E7E"));
                tvSw.setTextColor(Color.parseColor("#7E7E7E"));
                mXXZList = DataServer.getInstance().getXXZ(3);
                mXXZAdapter.setList(mXXZList);
                break;
        }

    }

    /**
     * Replaces the view's layout params entirely: width 0, full height, given weight. It only has
     * meaning inside a LinearLayout parent, and any earlier margins are dropped.
     */
    public void setWeight(View view, float weight) {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight);
        view.setLayoutParams(layoutParams);
    }

    /**
     * true shows the timer options at weight 2 and hides the help and timer icons. false restores
     * weight 1 and the icons. Each option handler calls it with false after storing its choice.
     */
    public void isTimeHide(boolean isTimeHide) {
        if (isTimeHide) {
            setWeight(llYanchi, 2);
            ivYanchi.setVisibility(View.GONE);
            ivPhotoHelp.setVisibility(View.GONE);
            llOpenYanchi.setVisibility(View.VISIBLE);
        } else {
            setWeight(llYanchi, 1);
            ivYanchi.setVisibility(View.VISIBLE);
            ivPhotoHelp.setVisibility(View.VISIBLE);
            llOpenYanchi.setVisibility(View.GONE);
        }
    }

    public void cameraListener() {
        mCameraView.addCameraListener(new CameraListener() {

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // The camera is closed while the picture is processed. onError in luban reopens
                // it.
                showLoading();
                mCameraView.close();
                File cacheDir = getCacheDir();
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // Decoding happens asynchronously. The callback's bitmap may be null and is passed
                // on unchecked, marked as camera-sourced with 1.
                result.toBitmap(new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        updateBitmap(bitmap, 1);
                    }
                });
            }

            @Override
            @SuppressLint("NewApi")
            public void onOrientationChanged(int orientation) {
                super.onOrientationChanged(orientation);
                // 根据orientation刷新UI
                if (orientation == 90) {
                    ivZS.animate().rotation(270);
                } else if (orientation == 270) {
                    ivZS.animate().rotation(90);
                } else {
                    ivZS.animate().rotation(orientation);
                }
                // For "结婚" sizes, 0 or 180 counts as upright and shows the tip. Any other angle
                // counts as horizontal and hides it.
                if (bean.getName().indexOf("结婚") != -1) {
                    if (orientation == 0 || orientation == 180) {
                        tvCameraTip.setVisibility(View.VISIBLE);
                        isHorizontal = false;
                    } else {
                        tvCameraTip.setVisibility(View.GONE);
                        isHorizontal = true;
                    }
                }
            }
        });
    }

    /**
     * The parameter type (1 camera, 2 album) shadows the screen-mode field. Only a camera picture
     * with screen type 1 and a non-"结婚" size goes through scaleBitmap with the current facing.
     * Every path saves the image under "zj" and compresses it.
     */
    public void updateBitmap(Bitmap picture, int type) {
        if (this.type == 1) {
            if (type == 1) {
                // 非结婚照按摄像头朝向处理图片
                Bitmap bitmap;
                if (bean.getName().indexOf("结婚") == -1) {
                    bitmap = BitmapUtils.scaleBitmap(picture, mCameraView.getFacing());
                } else {
                    bitmap = picture;
                }
                File file = BitmapUtils.saveBitmapFile(context, bitmap, "zj");
                luban(file);
            } else {
                File file = BitmapUtils.saveBitmapFile(context, picture, "zj");
                luban(file);
            }

        } else {
            File file = BitmapUtils.saveBitmapFile(context, picture, "zj");
            luban(file);
        }
    }

    public void luban(File file1) {
        // Luban leaves files under 200 KB uncompressed. The filter excludes empty paths and .gif
        // files from compression.
        Luban.with(this)
                .load(file1)
                .ignoreBy(200)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path)
                                || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is Base64-encoded and handed, with its path, the
                        // size bean, the orientation flag and the camera view, to CameraManager
                        // for recognition.
                        String imgBase64 = PublicFuc.imageToBase64(file.getPath());
                        CameraManager.getInstance().commonDiscern(
                                CameraActivity.this,
                                mRequestManager,
                                file.getPath(), bean,
                                imgBase64, isHorizontal, mCameraView);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the work of onPictureTaken: clears the loading state and reopens
                        // the camera so another picture can be taken.
                        dismissLoading();
                        mCameraView.open();
                    }
                }).launch();
    }

    public void albumSelect() {
        // The album allows a single selection with puzzle and clean menus disabled, and uses the
        // given file provider authority.
        EasyPhotos.createAlbum(CameraActivity.this, false, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.elnorio.mdzhengjianzhao.fileprovider")
                .setCount(1)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // With a count of 1, only the first entry is read. The decoded bitmap goes
                        // to updateBitmap as type 2, which skips facing-based scaling.
                        Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0).path);
                        updateBitmap(bitmap, 2);
                    }

                    // Cancelling leaves the camera and screen state as they were.
                    @Override
                    public void onCancel() {

                    }
                });
    }
}

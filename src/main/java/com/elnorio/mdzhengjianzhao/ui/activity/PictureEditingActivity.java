/*
 * Runs the photo editing screen, where a photo is partly erased with a brush, beautified, given a
 * background and an optional sticker, then saved and passed on to a preview. afterInitView reads
 * the path from the intent and decodes it three times: bitmap is the working image, myBitmap is
 * exposed through getMainBit, and nullBitmap is a copy with no matrix applied. All three are
 * scaled to one size, and the shared picture matrix is applied to the first two. The four bottom
 * tabs (size, background, beauty, sticker) are switched through PictureUtils using the parallel
 * lists that initView registers. Saving runs SaveStickersTask on getBitmap(). changeMainBitmap
 * then composes the result over the backgrounds, writes the files, opens the preview and rebuilds
 * the working bitmap. afterInitView reads bean, so it depends on initView having set it from the
 * intent first.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.bean.entity.HzImageBean;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoBackground;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoImageBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.BgListBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.bean.params.HzImageParams;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.mananer.task.PictureBeautyTask;
import com.elnorio.mdzhengjianzhao.mananer.task.SaveStickersTask;
import com.elnorio.mdzhengjianzhao.ui.adapter.CYGGPhotoSizeAdapter;
import com.elnorio.mdzhengjianzhao.ui.adapter.PhotoBackgroundAdapter;
import com.elnorio.mdzhengjianzhao.ui.adapter.PhotoImgAdapter;
import com.elnorio.mdzhengjianzhao.ui.dialog.FqUpdateDialog;
import com.elnorio.mdzhengjianzhao.ui.dialog.ImageResetDialog;
import com.elnorio.mdzhengjianzhao.utils.BitmapUtils;
import com.elnorio.mdzhengjianzhao.utils.PictureUtils;
import com.elnorio.mdzhengjianzhao.utils.ScreenUtils;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.elnorio.mdzhengjianzhao.utils.StringUtils;
import com.elnorio.mdzhengjianzhao.widget.EvaRoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageView1Touch;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PictureEditingActivity extends BaseActivity implements OnItemClickListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.iv_img)
    public ImageViewTouch ivImg;
    @BindView(R.id.rl_cc_bottom_view)
    RelativeLayout rlCCBottomView;
    @BindView(R.id.iv_ht)
    ImageView ivHt;
    @BindView(R.id.iv_ch)
    ImageView ivCh;
    @BindView(R.id.iv_reset)
    ImageView ivReset;
    @BindView(R.id.tv_mm_width)
    TextView tvMMWidth;
    @BindView(R.id.tv_px_width)
    TextView tvPXWidth;
    @BindView(R.id.tv_mm_height)
    TextView tvMMHeight;
    @BindView(R.id.tv_px_height)
    TextView tvPXHeight;
    @BindView(R.id.tv_cachu)
    TextView tvCacu;
    @BindView(R.id.iv_cachu)
    ImageView ivCacu;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.iv_sf)
    ImageView ivSf;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.ll_seekbar)
    LinearLayout llSeekBar;
    @BindView(R.id.sticker_panel)
    public StickerView mStickerView;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.tv_cygg)
    TextView tv_cygg;
    @BindView(R.id.iv_cygg)
    ImageView iv_cygg;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_bg)
    TextView tv_bg;
    @BindView(R.id.iv_my)
    ImageView iv_my;
    @BindView(R.id.tv_my)
    TextView tv_my;
    @BindView(R.id.iv_hz)
    ImageView iv_hz;
    @BindView(R.id.tv_hz)
    TextView tv_hz;
    @BindView(R.id.rv_type_size)
    RecyclerView rvSizeType;
    @BindView(R.id.rv_photo_bg)
    RecyclerView rvPhotoBg;
    @BindView(R.id.ll_meiyan)
    LinearLayout llMy;
    @BindView(R.id.rv_photo_img)
    RecyclerView rvPhotoImg;
    @BindView(R.id.ll_photo_hz)
    LinearLayout llPhotoImg;
    @BindView(R.id.tv_nz)
    TextView tvNz;
    @BindView(R.id.tv_nvz)
    TextView tvNvz;
    @BindView(R.id.tv_tz)
    TextView tvTz;
    @BindView(R.id.progress)
    public SeekBar seekBar;
    @BindView(R.id.progress_mp)
    public SeekBar seekBarMp;
    @BindView(R.id.sb_cd_size)
    SeekBar sbCdSize;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.ll_cc)
    LinearLayout llCC;
    @BindView(R.id.ll_meibai)
    public LinearLayout llMb;
    @BindView(R.id.tv_meibia)
    public TextView tvMb;
    @BindView(R.id.iv_meibai)
    public ImageView ivMb;
    @BindView(R.id.ll_mopi)
    public LinearLayout llMp;
    @BindView(R.id.tv_mopi)
    public TextView tvMp;
    @BindView(R.id.iv_mopi)
    public ImageView ivMp;
    @BindView(R.id.iv_fdj)
    public EvaRoundImageView ivFdj;
    @BindView(R.id.iv_img1)
    public ImageView1Touch ivImg1;
    @BindView(R.id.ll_bottom_list)
    LinearLayout llBottomList;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout llBottomMenu;
    @BindView(R.id.tv_sf_tip)
    TextView tvSfTip;
    @BindView(R.id.iv_cc_cd)
    ImageView ivCCCD;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;

    /**
     * Working image shown in ivImg. setBitmap replaces it with beauty results, and
     * changeMainBitmap replaces it with both the saved result and the rebuilt image.
     */
    public Bitmap bitmap;
    /**
     * Scaled copy with neither the picture matrix nor any erase paths applied; changeMainBitmap
     * rebuilds bitmap from it after opening the preview.
     */
    public Bitmap nullBitmap;
    List<PhotoBackground> mBackgroundList;
    PhotoImgAdapter mPhotoImgAdapter;
    private PhotoSizeBean bean;
    CYGGPhotoSizeAdapter mSizeAdapter;
    List<PhotoSizeBean> mSizeList;
    PhotoBackgroundAdapter mBackgroundAdapter;
    PhotoBackground backgroundBean;
    PhotoImageBean imageBean;
    public Matrix pictureMatrix;
    private String path;
    private SaveStickersTask mSaveTask;
    private PictureBeautyTask mHandleTask;
    /**
     * Degrees read from the intent; applied to the rlView container and to every composite built
     * in changeMainBitmap.
     */
    public int rotations = 0;
    /**
     * Set in onProgressChanged as progress / 10; for example, progress 35 gives 3.5. It is passed
     * to PictureBeautyTask together with smoothVal.
     */
    public float whiteVal;
    public float smoothVal;
    /**
     * 1 while the whitening option is selected, 2 for smoothing. Both beauty sliders write
     * whichever value this selects, not one value each.
     */
    public int mMyType = 1;
    /**
     * Gets the picture matrix once at startup and is then only handed out by getMainBit.
     */
    public Bitmap myBitmap = null;
    List<PhotoImageBean> mPhotoImageList1;
    List<PhotoImageBean> mPhotoImageList2;
    List<PhotoImageBean> mPhotoImageList3;
    /**
     * 1, 2 or 3, set by the tv_nz, tv_nvz and tv_tz taps. It picks which of mPhotoImageList1, 2 or
     * 3 a sticker tap indexes into.
     */
    int hzType = 1;
    /**
     * These four lists are filled in the same order (size, background, beauty, sticker) so that
     * index i in each refers to the same tab when PictureUtils.replace(i) is called.
     */
    private List<ImageView> mImgList = new ArrayList<>();
    private List<TextView> mTvList = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();
    private List<TextView> mHzViewList = new ArrayList<>();

    public boolean isCc = false;
    /**
     * Last move position in ivImg's own coordinates, passed to the magnifier. It is reset to -1
     * when the finger lifts.
     */
    private float mPointX = -1;
    private float mPointY = -1;

    public int isBack = 0;
    /**
     * Incremented every time erase mode is entered through ll_cc; getMatrix compares it with 1.
     */
    public int isOne = 0;

    public int isClickCachu = 1;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_picture_editing);
    }

    @Override
    public void initView() {
        // The intent must carry a serializable PhotoSizeBean under "bean". The next line calls
        // getName on it, so a missing extra fails here.
        bean = (PhotoSizeBean) getIntent().getSerializableExtra("bean");
        setTitle("规格：" + bean.getName());

        // The order of the icons, labels and panels must match the indexes 0 to 3 that
        // onViewClicked passes to PictureUtils.replace.
        mImgList.add(iv_cygg);
        mImgList.add(iv_bg);
        mImgList.add(iv_my);
        mImgList.add(iv_hz);

        mTvList.add(tv_cygg);
        mTvList.add(tv_bg);
        mTvList.add(tv_my);
        mTvList.add(tv_hz);

        mViewList.add(rvSizeType);
        mViewList.add(rvPhotoBg);
        mViewList.add(llMy);
        mViewList.add(llPhotoImg);

        // Index 0 is the first sticker group, 1 the second and 2 the third, matching
        // switchHz(0..2) in onViewClicked.
        mHzViewList.add(tvNz);
        mHzViewList.add(tvNvz);
        mHzViewList.add(tvTz);

        PictureUtils.getInstance().setData(mImgList, mTvList, mViewList, mHzViewList);

        // The save action shows a loading state and starts applyStickers. The loading state is
        // dismissed at the end of changeMainBitmap.
        setRightText("保存", "#2953FF").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                applyStickers();
            }
        });
        // Back opens FqUpdateDialog with the current size bean and mode 1 instead of closing the
        // screen directly.
        getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FqUpdateDialog(PictureEditingActivity.this, bean, 1).show();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void afterInitView() {

        path = getIntent().getStringExtra("path");
        // getExtras() must be non-null here; the "path" extra read just above comes from the same
        // intent.
        rotations = getIntent().getExtras().getInt("rotations");
        // Decoding three times gives three independent Bitmap objects, so reassigning or
        // transforming one later leaves the others untouched.
        bitmap = BitmapFactory.decodeFile(path);
        myBitmap = BitmapFactory.decodeFile(path);
        nullBitmap = BitmapFactory.decodeFile(path);
        // The same conversion is applied to all three copies so that they keep the same content
        // and size.
        if (CameraActivity.cameraType == 2) {
            bitmap = BitmapUtils.convertBitmap(bitmap);
            myBitmap = BitmapUtils.convertBitmap(myBitmap);
            nullBitmap = BitmapUtils.convertBitmap(nullBitmap);
        }
        rlView.setRotation(rotations);
        mBackgroundList = DataServer.getInstance().getPhotoBackground(bean.getName(), true);
        backgroundBean = mBackgroundList.get(0);
        // Target size of 230 x 309 dp in pixels; at a density of 3, for example, that is 690 x 927
        // px.
        int outputX = ScreenUtils.dip2px(context, 230);
        int outputY = ScreenUtils.dip2px(context, 309);
        bitmap = BitmapUtils.zoomImg(bitmap, outputX, outputY);
        myBitmap = BitmapUtils.zoomImg(myBitmap, outputX, outputY);
        nullBitmap = BitmapUtils.zoomImg(nullBitmap, outputX, outputY);
        // The matrix from the BitmapUtils singleton is installed as ivImg's support matrix and
        // also baked into bitmap and myBitmap, so the view and the bitmaps use the same transform.
        // nullBitmap is deliberately left without it.
        pictureMatrix = BitmapUtils.getInstance().getPictureMatrix();
        ivImg.mSuppMatrix.set(pictureMatrix);
        bitmap = BitmapUtils.setMatrixBitmap(context, bitmap, pictureMatrix, ivImg.getDrawPath(), 0);
        myBitmap = BitmapUtils.setMatrixBitmap(context, myBitmap, pictureMatrix, ivImg.getDrawPath(), 0);

        // Shows the working bitmap in ivImg with the erase option highlighted. It must run after
        // bitmap has been scaled and transformed above.
        setCachu(1);
        ivImg1.setTouchType(0);
        reSetSizeView();

        rvSizeType.setLayoutManager(setLinearLayoutManager(LinearLayoutManager.HORIZONTAL));
        // Each adapter is created empty and then filled with setList. The size and background
        // adapters get their lists here.
        mSizeAdapter = new CYGGPhotoSizeAdapter(null);
        mSizeList = DataServer.getInstance().getCYPhotoSizeList();
        mSizeAdapter.setList(mSizeList);
        rvSizeType.setAdapter(mSizeAdapter);
        mSizeAdapter.setOnItemClickListener(this);
        rvPhotoBg.setLayoutManager(setLinearLayoutManager(LinearLayoutManager.HORIZONTAL));
        mBackgroundAdapter = new PhotoBackgroundAdapter(null);
        mBackgroundAdapter.setList(mBackgroundList);
        rvPhotoBg.setAdapter(mBackgroundAdapter);
        mBackgroundAdapter.setOnItemClickListener(this);
        rvPhotoImg.setLayoutManager(setLinearLayoutManager(LinearLayoutManager.HORIZONTAL));
        // The sticker adapter receives its list later, in getHzImage; the adapter must exist
        // before that call.
        mPhotoImgAdapter = new PhotoImgAdapter(null);
        mPhotoImgAdapter.setOnItemClickListener(this);

        // The preview background starts from the first entry, matching backgroundBean chosen
        // earlier in this method.
        ivBackground.setImageResource(mBackgroundList.get(0).getDraw());
        seekBar.setOnSeekBarChangeListener(this);
        seekBarMp.setOnSeekBarChangeListener(this);
        sbCdSize.setOnSeekBarChangeListener(this);
        // Called only after mPhotoImgAdapter exists, because the cached branch of getHzImage fills
        // it straight away.
        getHzImage();
        // Each time ivImg reports a change to its brush paths, the undo, redo and reset buttons
        // are brought back in line with its path stacks.
        ivImg.setRefreshListener(new ImageViewTouch.OnImageViewTouchRefreshListener() {
            @Override
            public void onRefresh() {
                setBackOffCount();
            }
        });
        imageTouch();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void imageTouch() {
        // The magnifier is driven from here: it is shown and positioned on down, follows the
        // finger on move, and is hidden with the touch point cleared on up.
        ivImg.setOnImageViewTouch(new ImageViewTouch.OnImageViewTouchListener() {
            @Override
            public void onDown(MotionEvent event) {
                ivFdj.setVisibility(View.VISIBLE);
                setFdjLocation(event);
            }

            @SuppressLint("NewApi")
            @Override
            public void onMove(MotionEvent event) {
                mPointY = event.getY();
                mPointX = event.getX();
                setFdjLocation(event);
            }

            @Override
            public void onUp(MotionEvent event) {
                isCc = true;
                mPointX = -1;
                mPointY = -1;
                ivFdj.setVisibility(View.GONE);
            }

            @SuppressLint("NewApi")
            @Override
            public void returnBitmap(Bitmap bit, Canvas canvas) {
                Bitmap magnified;
                // An empty sticker bank means no sticker is placed, so the stickers are only
                // merged into the preview when one exists.
                if (mStickerView.getBank().size() == 0) {
                    magnified = BitmapUtils.setMatrixBitmap(BitmapFactory.decodeResource(getResources(), backgroundBean.getDraw(), null),
                            bit, mPointX, mPointY);
                } else {
                    // Include the stickers in the magnifier preview
                    Bitmap withStickers = SaveStickersTask.touchMatrix(PictureEditingActivity.this, bit);
                    magnified = BitmapUtils.setMatrixBitmap(BitmapFactory.decodeResource(getResources(), backgroundBean.getDraw(), null),
                            withStickers, mPointX, mPointY);
                }
                ivFdj.setImageDrawable(new BitmapDrawable(magnified));
            }
        });
    }


    /**
     * Places the magnifier as an 80 dp square whose right edge is at the finger and whose bottom
     * is one square above it. At density 3, a touch at raw (500, 1000) gives a 240 px square with
     * margins left 260 and top 520, so it covers y 520 to 760.
     */
    public void setFdjLocation(MotionEvent event) {
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();
        int ivWidth = ScreenUtils.dip2px(context, 80);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ivWidth, ivWidth);
        lp.setMargins(x - ivWidth, y - (ivWidth * 2), 0, 0);
        ivFdj.setLayoutParams(lp);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A size tap marks only that entry as hot, refreshes the list and swaps bean, so both the
        // size labels and later saves use the new spec.
        if (adapter instanceof CYGGPhotoSizeAdapter) {
            bean = mSizeList.get(position);
            for (PhotoSizeBean b : mSizeList) {
                b.setHot(false);
            }
            mSizeList.get(position).setHot(true);
            mSizeAdapter.setList(mSizeList);
            reSetSizeView();
        } else if (adapter instanceof PhotoBackgroundAdapter) {
            // A background tap keeps a single selected entry and updates both the preview and
            // backgroundBean, which the magnifier and the saved composites read.
            backgroundBean = mBackgroundList.get(position);
            for (PhotoBackground b : mBackgroundList) {
                b.setSelect(false);
            }
            mBackgroundList.get(position).setSelect(true);
            mBackgroundAdapter.setList(mBackgroundList);
            ivBackground.setImageResource(mBackgroundList.get(position).getDraw());
        } else if (adapter instanceof PhotoImgAdapter) {
            // The position is looked up in whichever group list hzType says is currently shown in
            // rvPhotoImg.
            if (hzType == 1) {
                imageBean = mPhotoImageList1.get(position);
            } else if (hzType == 2) {
                imageBean = mPhotoImageList2.get(position);
            } else {
                imageBean = mPhotoImageList3.get(position);
            }
            // The "无" entry that getHzImage puts at index 0 only clears the stickers. Any other
            // entry also clears first, so at most one sticker from this list is placed. Its image
            // is then loaded asynchronously and added when ready.
            if (imageBean.getName().equals("无")) {
                mStickerView.clear();
            } else {

                mStickerView.clear();
                Glide.with(context)
                        .asBitmap()
                        .load(imageBean.getImg())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mStickerView.addBitImage(resource);
                            }
                        });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_cygg, R.id.ll_bg, R.id.ll_my, R.id.ll_hz, R.id.iv_reset, R.id.tv_nz, R.id.tv_nvz, R.id.tv_tz, R.id.iv_complete, R.id.iv_close, R.id.ll_cc, R.id.iv_ht, R.id.ll_meibai, R.id.ll_mopi, R.id.iv_ch, 2131296683, 2131296695})
    @SuppressLint("NewApi")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cygg:

                // Each tab passes its index in the lists registered in initView: 0 size, 1
                // background, 2 beauty, 3 sticker.
                PictureUtils.getInstance().replace(0);
                break;
            case R.id.ll_bg:
                PictureUtils.getInstance().replace(1);
                break;
            case R.id.ll_my:
                PictureUtils.getInstance().replace(2);
                break;
            case R.id.ll_hz:
                PictureUtils.getInstance().replace(3);
                break;
            case R.id.iv_reset:
                new ImageResetDialog(this).show();
                break;
            // Switching group updates hzType, the tab highlight and the adapter's list, then
            // reattaches the adapter to the list view.
            case R.id.tv_nz:
                hzType = 1;
                PictureUtils.getInstance().switchHz(0);
                mPhotoImgAdapter.setList(mPhotoImageList1);
                rvPhotoImg.setAdapter(mPhotoImgAdapter);
                break;
            case R.id.tv_nvz:
                hzType = 2;
                PictureUtils.getInstance().switchHz(1);
                mPhotoImgAdapter.setList(mPhotoImageList2);
                rvPhotoImg.setAdapter(mPhotoImgAdapter);
                break;
            case R.id.tv_tz:
                hzType = 3;
                PictureUtils.getInstance().switchHz(2);
                mPhotoImgAdapter.setList(mPhotoImageList3);
                rvPhotoImg.setAdapter(mPhotoImgAdapter);
                break;
            // Confirming leaves every path drawn during this erase session in place and returns to
            // the normal menus.
            case R.id.iv_complete:
                isCc = true;
                hideCCView();
                break;
            // Closing removes from the draw path list each path that is the same object as one in
            // newDp, the list started by setNewDp when erase mode was entered. For example, with
            // paths [a, b, c] and newDp [b, c], the loop keeps a, removes b (i steps back so c is
            // not skipped), then removes c, leaving [a].
            case R.id.iv_close:
                isCc = false;
                // Discard the paths drawn since erase mode was entered
                List newDp = ivImg.getNewDp();
                try {
                    for (int i = 0; i < ivImg.getDrawPath().size(); i++) {
                        for (int j = 0; j < newDp.size(); j++) {
                            if (ivImg.getDrawPath().get(i) == newDp.get(j)) {
                                ivImg.getDrawPath().remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }

                ivImg.invalidate();
                hideCCView();
                break;
            // setNewDp must run before any drawing so that iv_close can tell this session's paths
            // apart. Both image views switch to touch type 2, stickers stop taking touches, and
            // the bottom menus hide.
            case R.id.ll_cc:
                ivImg.setNewDp();
                ivImg.setTouchType(2);
                ivImg1.setTouchType(2);
                mStickerView.setTouchType(0);
                rlCCBottomView.setVisibility(View.VISIBLE);
                llBottomList.setVisibility(View.GONE);
                llBottomMenu.setVisibility(View.GONE);
                isOne++;
                break;
            // Selecting whitening or smoothing changes which value the beauty sliders write from
            // now on.
            case R.id.ll_meibai:
                mMyType = 1;
                PictureUtils.getInstance().isSelect(this, 1);
                break;
            case R.id.ll_mopi:
                mMyType = 2;
                PictureUtils.getInstance().isSelect(this, 2);
                break;
            // Undo and redo move paths between ivImg's path stacks. The refresh listener then
            // updates these buttons.
            case R.id.iv_ht:
                ivImg.setBackOff();
                break;
            case R.id.iv_ch:
                ivImg.setUnBackOff();
                break;
        }
    }


    /**
     * Reverses what ll_cc set up: both image views go back to touch type 0, stickers take touches
     * again (type 1), and the menus return.
     */
    public void hideCCView() {
        rlCCBottomView.setVisibility(View.GONE);
        llBottomList.setVisibility(View.VISIBLE);
        llBottomMenu.setVisibility(View.VISIBLE);
        ivImg.setTouchType(0);
        ivImg1.setTouchType(0);
        mStickerView.setTouchType(1);
    }

    /**
     * Undo is enabled only when paths is non-empty, redo only when undonePaths is non-empty, and
     * reset whenever either of them is.
     */
    public void setBackOffCount() {

        if (ivImg.paths.size() != 0) {
            ivHt.setImageResource(R.mipmap.ic_syb_true);
            ivHt.setEnabled(true);
        } else {
            ivHt.setImageResource(R.mipmap.ic_syb_false);
            ivHt.setEnabled(false);
        }
        if (ivImg.undonePaths.size() != 0) {
            ivCh.setImageResource(R.mipmap.ic_xyb_true);
            ivCh.setEnabled(true);
        } else {
            ivCh.setImageResource(R.mipmap.ic_xyb);
            ivCh.setEnabled(false);
        }
        if (ivImg.paths.size() == 0 && ivImg.undonePaths.size() == 0) {
            ivReset.setImageResource(R.mipmap.ic_reset_false);
            ivReset.setEnabled(false);
        } else {
            ivReset.setImageResource(R.mipmap.ic_reset_true);
            ivReset.setEnabled(true);
        }
    }

    /**
     * Only types 1 and 3 change the view: they highlight erasing and show the working bitmap in
     * ivImg instead of ivImg1. The counter is incremented for any type.
     */
    public void setCachu(int type) {
        isClickCachu++;
        if (type == 1 || type == 3) {
            ivCacu.setImageResource(R.mipmap.ic_cc_true);
            tvCacu.setTextColor(Color.parseColor("#2953FF"));
            ivSf.setImageResource(R.mipmap.ic_sf);
            tvSf.setTextColor(Color.parseColor("#333333"));
            llReset.setVisibility(View.VISIBLE);
            llSeekBar.setVisibility(View.VISIBLE);
            tvSfTip.setVisibility(View.GONE);
            ivImg.setImageBitmap(bitmap);
            ivImg1.setVisibility(View.GONE);
            ivImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a new Matrix holding a copy of ivImg1's image matrix, so changing the result does
     * not alter the view.
     */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        matrix.set(ivImg1.getImageViewMatrix());
        if (isOne == 1) {
            matrix.postScale(1, 1);
        }
        return matrix;
    }

    // Loads the sticker list from the cache, fetching it first if it is not cached yet
    public void getHzImage() {
        // An empty cached value means the list was never stored. On success, only the response's
        // "result" field is cached, and the method calls itself again to take the cached branch.
        // An expired request also calls it again.
        String json = (String) ShareUtils.get(context, "SP_HZ_IMG_JSON", "");
        if (json.equals("")) {
            HzImageParams params = new HzImageParams(context);
            mRequestManager.doPost(this, "https://api.photo-config.example/standard/common/getExtendConfig", params.toBody(), new IRequestListener() {
                @Override
                public void onRequestSuccess(String jsonStr) {

                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        String result = jsonObj.getString("result");
                        ShareUtils.put(context, "SP_HZ_IMG_JSON", result);
                        getHzImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRequestExpired() {
                    getHzImage();
                }
            }, false);
        } else {
            // The cached JSON holds three groups. Each gets a "无" entry prepended at index 0,
            // which onItemClick treats as clearing the stickers. The first group is shown by
            // default, with that entry as the selected imageBean.
            Gson gson = new Gson();
            HzImageBean hzImageBean = gson.fromJson(json, HzImageBean.class);

            mPhotoImageList1 = hzImageBean.getMale();
            mPhotoImageList2 = hzImageBean.getFemale();
            mPhotoImageList3 = hzImageBean.getChildren();

            mPhotoImageList1.add(0, new PhotoImageBean(true, "无", "type1/ic_wu.png"));
            mPhotoImageList2.add(0, new PhotoImageBean(true, "无", "type1/ic_wu.png"));
            mPhotoImageList3.add(0, new PhotoImageBean(true, "无", "type1/ic_wu.png"));

            imageBean = mPhotoImageList1.get(0);
            mPhotoImgAdapter.setList(mPhotoImageList1);
            rvPhotoImg.setAdapter(mPhotoImgAdapter);
        }
    }

    /**
     * Reads width (1) and height (2) from the spec's px and mm strings and shows all four values
     * in the size labels.
     */
    private void reSetSizeView() {
        int px_width = StringUtils.getPX_MM_width_and_height(1, "px", bean.getPx());
        int px_height = StringUtils.getPX_MM_width_and_height(2, "px", bean.getPx());
        tvPXWidth.setText(px_width + "px");
        tvPXHeight.setText(px_height + "px");
        int mm_width = StringUtils.getPX_MM_width_and_height(1, "mm", bean.getMm());
        int mm_height = StringUtils.getPX_MM_width_and_height(2, "mm", bean.getMm());
        tvMMWidth.setText(mm_width + "mm");
        tvMMHeight.setText(mm_height + "mm");
    }

    /**
     * Builds a LinearLayoutManager with the given orientation; used for the three horizontal
     * lists.
     */
    private LinearLayoutManager setLinearLayoutManager(int orientation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(orientation);
        return linearLayoutManager;
    }

    public Bitmap getMainBit() {
        return myBitmap;
    }

    /**
     * Replaces the working bitmap and shows it at once.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        ivImg.setImageBitmap(this.bitmap);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (seekBar == sbCdSize) {
            ivImg.setStrokeWidth(progress);
            ScreenUtils.setViewLayoutParams(ivCCCD, progress, progress);
        } else {
            if (mMyType == 1) {
                whiteVal = progress / 10f;
            } else {
                smoothVal = progress;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbCdSize) {
            ivCCCD.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != sbCdSize) {
            if (mHandleTask != null && !mHandleTask.isCancelled()) {
                mHandleTask.cancel(true);
            }
            mHandleTask = new PictureBeautyTask(whiteVal, smoothVal, this);
            mHandleTask.execute(0);
        }
        if (seekBar == sbCdSize) {
            ivCCCD.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NewApi")
    public void applyStickers() {
        if (mSaveTask != null) {
            mSaveTask.cancel(true);
        }
        mSaveTask = new SaveStickersTask(this);
        mSaveTask.execute(getBitmap());
    }

    /**
     * Renders the working bitmap with the picture matrix and the current brush paths, using mode 1
     * rather than the mode 0 used at startup.
     */
    public Bitmap getBitmap() {

        return BitmapUtils.setMatrixBitmap(context, bitmap, pictureMatrix, ivImg.getDrawPath(), 1);
    }

    /**
     * Crops a centred square at the largest threshold that both sides exceed, then scales it to
     * 413 x 413. For example, a 1300 x 1700 bitmap fails the 1500 and 1400 tests (1300 is too
     * small) and passes 1200, so it gets a 1200 square. The background is then scaled with the
     * spec's px height as the first argument and its width as the second, combined according to
     * the "isHorizontal" extra, saved as "jhz", and path points to that file.
     */
    public void changeJHBitmap() {
        getIntent().getExtras().getBoolean("isHorizontal");
        if (bitmap.getHeight() > 1500 && bitmap.getWidth() > 1500) {
            bitmap = BitmapUtils.centerSquareScaleBitmap(bitmap, 1500);
        } else if (bitmap.getHeight() > 1400 && bitmap.getWidth() > 1400) {
            bitmap = BitmapUtils.centerSquareScaleBitmap(bitmap, 1400);
        } else if (bitmap.getHeight() > 1200 && bitmap.getWidth() > 1200) {
            bitmap = BitmapUtils.centerSquareScaleBitmap(bitmap, 1200);
        } else if (bitmap.getHeight() > 1000 && bitmap.getWidth() > 1000) {
            bitmap = BitmapUtils.centerSquareScaleBitmap(bitmap, 1000);
        } else if (bitmap.getHeight() > 800 && bitmap.getWidth() > 800) {
            bitmap = BitmapUtils.centerSquareScaleBitmap(bitmap, 800);
        } else if (bitmap.getHeight() > 600 && bitmap.getWidth() > 600) {
            bitmap = BitmapUtils.centerSquareScaleBitmap(bitmap, 600);
        } else if (bitmap.getHeight() > 500 && bitmap.getWidth() > 500) {
            bitmap = BitmapUtils.centerSquareScaleBitmap(bitmap, 500);
        }
        else if (bitmap.getHeight() > 400 && bitmap.getWidth() > 400) {
            bitmap = BitmapUtils.centerSquareScaleBitmap(bitmap, 400);
        } else if (bitmap.getHeight() > 300 && bitmap.getWidth() > 300) {
            bitmap = BitmapUtils.centerSquareScaleBitmap(bitmap, 300);
        } else {
            // 300 px or less: the largest centred square the bitmap has.
            bitmap = BitmapUtils.centerSquareScaleBitmap(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        }
        bitmap = BitmapUtils.zoomImg(bitmap, 413, 413);
        int width = StringUtils.getPX_MM_width_and_height(1, "px", bean.getPx());
        int height = StringUtils.getPX_MM_width_and_height(2, "px", bean.getPx());
        Bitmap bg = BitmapFactory.decodeResource(getResources(), backgroundBean.getDraw(), null);
        bg = BitmapUtils.zoomImg(bg, height, width);
        bitmap = BitmapUtils.combineJHBitmap(bg, bitmap, getIntent().getExtras().getBoolean("isHorizontal"));
        File jhFile = BitmapUtils.saveBitmapFile(context, bitmap, "jhz");
        path = jhFile.getPath();
    }

    /**
     * Returns without doing anything for a null bitmap, or when it is the same object as the
     * current working bitmap.
     */
    public void changeMainBitmap(Bitmap b, boolean isFull) {
        if (b == null) {
            return;
        }
        if (bitmap != null && bitmap == b) {
            return;
        }
        bitmap = b;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap bg = BitmapFactory.decodeResource(getResources(), backgroundBean.getDraw(), null);
        List<BgListBean> bgList = new ArrayList<>();
        Bitmap photo;
        Bitmap merged;
        // For spec names containing "结婚", the photo is put over a background of its own size,
        // rotated, and then put over a background resized to the rotated size. Other specs are
        // zoomed to their own size, rotated and merged once.
        if (bean.getName().indexOf("结婚") != -1) {
            Bitmap scaledBg = BitmapUtils.zoomImg(bg, bitmap.getWidth(), bitmap.getHeight());
            photo = bitmap;
            Bitmap withBg = BitmapUtils.mergeBitmap(scaledBg, photo);
            Bitmap rotated = BitmapUtils.rotaingImageView(rotations, withBg);
            merged = BitmapUtils.mergeBitmap(BitmapUtils.zoomImg(bg, rotated.getWidth(), rotated.getHeight()), rotated);
        } else {
            photo = BitmapUtils.zoomImg(bitmap, w, h);
            Bitmap rotated = BitmapUtils.rotaingImageView(rotations, photo);
            merged = BitmapUtils.mergeBitmap(BitmapUtils.zoomImg(bg, rotated.getWidth(), rotated.getHeight()), rotated);
        }
        // "merge" holds the composed result and "noBgBitmap" holds the new bitmap with no
        // background; both paths go to the preview.
        File file = BitmapUtils.saveBitmapFile(context, merged, "merge");
        File noBgFile = BitmapUtils.saveBitmapPNGFile(context, this.bitmap, "noBgBitmap");
        // One preview image per available background
        for (int i = 0; i < mBackgroundList.size(); i++) {
            // The rotated photo is rebuilt on each pass and placed over that background resized to
            // match. The files are named by index, for example "merge_bg_item0".
            int bgd = mBackgroundList.get(i).getDraw();
            Bitmap rotatedPhoto = BitmapUtils.rotaingImageView(rotations, photo);
            Bitmap bit = BitmapFactory.decodeResource(getResources(), bgd, null);
            bit = BitmapUtils.zoomImg(bit, rotatedPhoto.getWidth(), rotatedPhoto.getHeight());
            bit = BitmapUtils.mergeBitmap(bit, rotatedPhoto);
            File f = BitmapUtils.saveBitmapFile(context, bit, "merge_bg_item" + i);
            bgList.add(new BgListBean(f.getPath()));
        }
        // The preview gets the spec, both files, the selected background and sticker, the
        // per-background previews, and mode 1.
        RouteManager.getInstance().toPhotoPreviewActivity(context, bean, file.getPath(), backgroundBean, imageBean, noBgFile.getPath(), bgList, 1);

        // Rebuilds the working bitmap from the untouched copy with the matrix and an empty path
        // list, so it no longer contains erase marks. Loading is then dismissed, ending the wait
        // started by the save action.
        bitmap = BitmapUtils.setMatrixBitmap(context, nullBitmap, pictureMatrix, new ArrayList<>(), 0);
        dismissLoading();
    }

}

/*
 * Loads a photo from the "path" intent extra, scales it to a 230x309 dp preview, applies a shared
 * picture matrix and shows it in a touch view in front of a chosen background. Backgrounds are
 * picked from a horizontal list. Two beauty values are tuned with shared seek bars and, on
 * release, passed to a PictureOccupationBeautyTask that receives this activity. Erase strokes are
 * drawn with a width set by a third seek bar, and the undo, redo and reset icons follow the touch
 * view's path lists. While a finger is on the photo, a magnifier follows it and shows the
 * background combined with the bitmap the touch view returns. Saving combines the photo with the
 * selected background and with each background in the list, writes the results to files and opens
 * the preview screen with their paths.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoBackground;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoImageBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.BgListBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.mananer.task.PictureOccupationBeautyTask;
import com.elnorio.mdzhengjianzhao.ui.adapter.PhotoBackgroundAdapter;
import com.elnorio.mdzhengjianzhao.ui.dialog.ImageResetDialog;
import com.elnorio.mdzhengjianzhao.utils.BitmapUtils;
import com.elnorio.mdzhengjianzhao.utils.PictureOccupationUtils;
import com.elnorio.mdzhengjianzhao.utils.ScreenUtils;
import com.elnorio.mdzhengjianzhao.widget.EvaRoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageView1Touch;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OccupationPhotoActivity extends BaseActivity implements OnItemClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Read from the intent extras; used only when saving, where it is passed to rotaingImageView
     * for the main composite and for every per-background composite.
     */
    public int rotations = 0;
    public boolean isSelect = false;
    /**
     * Chooses which beauty value the shared seek bars write: 1 writes whiteVal, any other value
     * writes smoothVal.
     */
    public int mMyType = 1;
    /**
     * A second copy decoded from the same path, scaled and matrix-transformed like bitmap; nothing
     * in this class reassigns it afterwards, so getMainBit keeps returning this copy while
     * setBitmap swaps the displayed one.
     */
    public Bitmap myBitmap = null;
    @BindView(R.id.iv_fdj)
    public EvaRoundImageView ivFdj;
    @BindView(R.id.iv_img)
    public ImageViewTouch ivImg;
    @BindView(R.id.iv_img1)
    public ImageView1Touch ivImg1;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_my)
    ImageView iv_my;
    @BindView(R.id.tv_bg)
    TextView tv_bg;
    @BindView(R.id.tv_my)
    TextView tv_my;
    @BindView(R.id.rv_photo_bg)
    RecyclerView rvPhotoBg;
    @BindView(R.id.ll_seekbar)
    LinearLayout llSeekBar;
    @BindView(R.id.progress)
    public SeekBar seekBar;
    @BindView(R.id.progress_mp)
    public SeekBar seekBarMp;
    @BindView(R.id.ll_meiyan)
    LinearLayout llMy;
    @BindView(R.id.ll_meibai)
    public LinearLayout llMb;
    @BindView(R.id.ll_mopi)
    public LinearLayout llMp;
    @BindView(R.id.iv_meibai)
    public ImageView ivMb;
    @BindView(R.id.iv_mopi)
    public ImageView ivMp;
    @BindView(R.id.tv_meibia)
    public TextView tvMb;
    @BindView(R.id.tv_mopi)
    public TextView tvMp;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.iv_reset)
    ImageView ivReset;
    @BindView(R.id.iv_ht)
    ImageView ivHt;
    @BindView(R.id.iv_ch)
    ImageView ivCh;
    @BindView(R.id.tv_cachu)
    TextView tvCacu;
    @BindView(R.id.iv_cachu)
    ImageView ivCacu;
    @BindView(R.id.iv_sf)
    ImageView ivSf;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.tv_sf_tip)
    TextView tvSfTip;
    @BindView(R.id.ll_bottom_list)
    LinearLayout llBottomList;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout llBottomMenu;
    @BindView(R.id.rl_cc_bottom_view)
    RelativeLayout rlCCBottomView;
    @BindView(R.id.ll_cc)
    LinearLayout llCC;
    @BindView(R.id.sb_cd_size)
    SeekBar sbCdSize;
    @BindView(R.id.iv_cc_cd)
    ImageView ivCCCD;
    /**
     * Last move position in the touch view's coordinates; it is reset to -1 on finger up and
     * passed with mPointY to the magnifier composite.
     */
    private float mPointX = -1;
    private float mPointY = -1;
    /**
     * Filled in the order background tab, then beauty tab, matching the indexes 0 and 1 that
     * onViewClicked passes to replace.
     */
    private List<ImageView> mImgList = new ArrayList<>();
    private List<TextView> mTvList = new ArrayList<>();
    /**
     * The working image shown in ivImg, which is the source of the saved files; setBitmap replaces
     * it with a processed result.
     */
    private Bitmap bitmap;
    private String path;
    public Matrix pictureMatrix;
    PhotoBackgroundAdapter mBackgroundAdapter;
    public float smoothVal;
    public float whiteVal;
    List<PhotoBackground> mBackgroundList;
    PhotoBackground backgroundBean;
    private PictureOccupationBeautyTask mHandleTask;
    public int cachuType = 0;
    /**
     * Counts how many times erase mode has been entered through ll_cc; getMatrix checks it for
     * exactly 1.
     */
    public int isOne = 0;
    /**
     * Starts at 1 and is raised by every setCachu call, so it is already 2 once afterInitView has
     * run.
     */
    public int isClickCachu = 1;
    /**
     * Set to true when erase mode is confirmed with iv_complete and to false when it is cancelled
     * with iv_close.
     */
    public boolean isCc = false;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_occupation_photo);
        // Both lists must be filled before setData, which receives them here once per activity.
        mImgList.add(iv_bg);
        mImgList.add(iv_my);
        mTvList.add(tv_bg);
        mTvList.add(tv_my);
        PictureOccupationUtils.getInstance().setData(mImgList, mTvList);
    }

    @Override
    public void initView() {
        setRightText("保存", "#2953FF").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                //合成与保存交给handler处理
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        // dispatchMessage calls handleMessage directly on the calling thread;
                        // sendMessage would instead queue the work on the thread that created the
                        // handler.
                        handler.dispatchMessage(msg);
                    }
                }).start();
            }
        });
    }

    /**
     * The save thread hands its empty Message to handleMessage on itself, so all decoding, merging
     * and file writing below run off the main thread; the preview opens on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (isClickCachu > 1 && isCc == false) {
            }
            // The saved copy has the erase strokes cleared, as the editing screen's getBitmap does.
            Bitmap bitmap = BitmapUtils.setMatrixBitmap(context, OccupationPhotoActivity.this.bitmap, pictureMatrix, ivImg.getDrawPath(), 1);
            Bitmap background = BitmapFactory.decodeResource(getResources(), backgroundBean.getDraw(), null);
            // The background is stretched with zoomImg to the rotated photo's width and height
            // before mergeBitmap combines the two, so the sizes match whatever rotations does to
            // the dimensions.
            Bitmap rotated = BitmapUtils.rotaingImageView(rotations, bitmap);
            //背景与照片合成
            Bitmap merge = BitmapUtils.mergeBitmap(BitmapUtils.zoomImg(background, rotated.getWidth(), rotated.getHeight()), rotated);
            File newFile = BitmapUtils.saveBitmapFile(context, merge, "merge");
            // Sizes are taken from the unrotated bitmap, so a 600x800 bitmap produces the text
            // "600x800px"; the mm text comes from px2mm on the same numbers.
            int widthPx = bitmap.getWidth();
            int heightPx = bitmap.getHeight();
            int width = ScreenUtils.px2mm(context, widthPx);
            int height = ScreenUtils.px2mm(context, heightPx);
            //bitmap转化为文件，无背景
            File bitFile = BitmapUtils.saveBitmapPNGFile(context, bitmap, "noBgBitmap");
            List<BgListBean> bgListBeans = new ArrayList<>();
            // One composite per background in list order, written as merge_bg_item0,
            // merge_bg_item1 and so on; the paths are collected in the same order for the preview
            // screen.
            for (int i = 0; i < mBackgroundList.size(); i++) {
                Bitmap rotatedItem = BitmapUtils.rotaingImageView(rotations, bitmap);
                Bitmap itemBackground = BitmapFactory.decodeResource(getResources(), mBackgroundList.get(i).getDraw(), null);
                Bitmap mergeBitmapItem = BitmapUtils.mergeBitmap(BitmapUtils.zoomImg(itemBackground, rotatedItem.getWidth(), rotatedItem.getHeight()), rotatedItem);
                File bgFile = BitmapUtils.saveBitmapFile(context, mergeBitmapItem, "merge_bg_item" + i);
                bgListBeans.add(new BgListBean(bgFile.getPath()));
            }
            // Starting the preview and dismissing the loading view both touch the UI, so they are
            // posted back to the main thread once all files exist.
            runOnUiThread(() -> {
                RouteManager.getInstance().toPhotoPreviewActivity(context, new PhotoSizeBean(0, 0, "职业形象照", widthPx + "x" + heightPx + "px", width + "x" + height + "mm", false), newFile.getPath(), backgroundBean, new PhotoImageBean(false, "无", ""), bitFile.getPath(), bgListBeans,2);
                dismissLoading();
            });
        }
    };

    @SuppressLint("NewApi")
    @Override
    public void afterInitView() {
        path = getIntent().getStringExtra("path");
        // Bundle.getInt returns 0 when the "rotations" key is absent.
        rotations = getIntent().getExtras().getInt("rotations");
        bitmap = BitmapFactory.decodeFile(path);
        myBitmap = BitmapFactory.decodeFile(path);
        //预览时的尺寸(230*309)
        int widthPx = ScreenUtils.dip2px(context, 230);
        int heightPx = ScreenUtils.dip2px(context, 309);
        bitmap = BitmapUtils.zoomImg(bitmap, widthPx, heightPx);
        myBitmap = BitmapUtils.zoomImg(myBitmap, widthPx, heightPx);
        //获取矩阵
        pictureMatrix = BitmapUtils.getInstance().getPictureMatrix();
        bitmap = BitmapUtils.setMatrixBitmap(context, bitmap, pictureMatrix, ivImg.getDrawPath(), 0);
        myBitmap = BitmapUtils.setMatrixBitmap(context, myBitmap, pictureMatrix, ivImg.getDrawPath(), 0);
        //设置裁除
        setCachu(1);
        ivImg1.setTouchType(0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhotoBg.setLayoutManager(manager);
        // The adapter starts empty and gets its data from setList below; index 0 of the list
        // becomes the default background, so the list must not be empty.
        mBackgroundAdapter = new PhotoBackgroundAdapter(null);
        mBackgroundList = DataServer.getInstance().getXXZPhotoBackground(true);
        backgroundBean = mBackgroundList.get(0);
        //设置背景图片
        ivBackground.setImageResource(backgroundBean.getDraw());
        mBackgroundAdapter.setList(mBackgroundList);
        rvPhotoBg.setAdapter(mBackgroundAdapter);
        mBackgroundAdapter.setOnItemClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        seekBarMp.setOnSeekBarChangeListener(this);
        sbCdSize.setOnSeekBarChangeListener(this);
        // The touch view calls onRefresh when its strokes change, which re-evaluates the undo,
        // redo and reset icons.
        ivImg.setRefreshListener(new ImageViewTouch.OnImageViewTouchRefreshListener() {
            @Override
            public void onRefresh() {
                setBackOffCount();
            }
        });
        //设置滚动手势的监听
        imageTouch();
    }

    /**
     * 设置放大镜的位置以及放大区域
     */
    @SuppressLint("ClickableViewAccessibility")
    public void imageTouch() {
        ivImg.setOnImageViewTouch(new ImageViewTouch.OnImageViewTouchListener() {


            @Override
            public void onDown(MotionEvent event) {
                // onDown shows the magnifier without storing a point, so mPointX and mPointY stay
                // -1 until the first move.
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
                mPointX = -1;
                mPointY = -1;
                ivFdj.setVisibility(View.GONE);
            }

            @SuppressLint("NewApi")
            @Override
            public void returnBitmap(Bitmap bitmap, Canvas canvas) {
                // The current background is decoded again on every callback and combined with the
                // touch view's bitmap around the last recorded point.
                Bitmap background = BitmapFactory.decodeResource(getResources(), backgroundBean.getDraw(), null);
                Bitmap imageBitmap = BitmapUtils.setMatrixBitmap(background, bitmap, mPointX, mPointY);
                ivFdj.setImageDrawable(new BitmapDrawable(imageBitmap));
            }
        });
    }

    /**
     * 设置放大镜的位置
     */
    public void setFdjLocation(MotionEvent event) {
        // Raw screen coordinates are used because the margins are applied to the magnifier's own
        // layout, not to the touch view.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        int ivWidth = ScreenUtils.dip2px(context, 80);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ivWidth, ivWidth);
        // The 80 dp square is offset 120 dp left and 240 dp up from the finger; at density 2, a
        // touch at (500, 900) gives a 160 px square with margins 260 and 420.
        lp.setMargins(x - ScreenUtils.dip2px(context, 120), y - ScreenUtils.dip2px(context, 120) * 2, 0, 0);
        ivFdj.setLayoutParams(lp);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        if (baseQuickAdapter instanceof PhotoBackgroundAdapter) {
            // The chosen entry also becomes the background used by the magnifier and by saving.
            backgroundBean = mBackgroundList.get(position);
            // All flags are cleared first so that only the clicked entry stays selected; setList
            // then hands the list back to the adapter to redraw.
            for (PhotoBackground photoBG : mBackgroundList) {
                photoBG.setSelect(false);
            }
            mBackgroundList.get(position).setSelect(true);
            mBackgroundAdapter.setList(mBackgroundList);
            //设置背景图片
            ivBackground.setImageResource(mBackgroundList.get(position).getDraw());
        }
    }

    @SuppressLint("NewApi")
    @OnClick({2131296659, 2131296683, 2131296682, 2131296678, 2131296664, 2131296568, 2131296662, 2131296695,
            2131296585, 2131296565, 2131296613, 2131296569})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bg:
                rvPhotoBg.setVisibility(View.VISIBLE);
                llMy.setVisibility(View.GONE);
                PictureOccupationUtils.getInstance().replace(0);
                break;
            case R.id.ll_my:
                rvPhotoBg.setVisibility(View.GONE);
                llMy.setVisibility(View.VISIBLE);
                PictureOccupationUtils.getInstance().replace(1);
                break;
            case R.id.ll_meibai:
                //美白
                mMyType = 1;
                PictureOccupationUtils.getInstance().isSelect(this, mMyType);
                break;
            case R.id.ll_mopi:
                //磨皮
                mMyType = 2;
                PictureOccupationUtils.getInstance().isSelect(this, mMyType);
                break;
            case R.id.iv_ht:
                ivImg.setBackOff();
                break;
            case R.id.iv_complete:
                isCc = true;
                hideCCView();
                break;
            case R.id.iv_close:
                isCc = false;
                // Removes from drawPath every stroke that getNewDp returns, compared by reference;
                // after a removal i is stepped back so the element that slid into that index is
                // checked too. With drawPath [a, b, c] and new strokes [b, c], b is removed at
                // index 1, c slides to index 1 and is removed next, leaving [a].
                List pathList = ivImg.getNewDp();
                for (int i = 0; i < ivImg.getDrawPath().size(); i++) {
                    for (int j = 0; j < pathList.size(); j++) {
                        if (ivImg.getDrawPath().get(i) == pathList.get(j)) {
                            ivImg.getDrawPath().remove(i);
                            i--;
                            break;
                        }
                    }
                }
                ivImg.invalidate();
                hideCCView();
                break;
            case R.id.iv_ch:
                ivImg.setUnBackOff();
                break;
            case R.id.iv_reset:
                new ImageResetDialog(this).show();
                break;
            case R.id.ll_cc:
                // setNewDp is called on entering erase mode, so iv_close can later remove the
                // strokes that getNewDp returns.
                ivImg.setNewDp();
                // Both touch views switch to type 2 while erasing; hideCCView puts both back to 0.
                ivImg.setTouchType(2);
                ivImg1.setTouchType(2);
                rlCCBottomView.setVisibility(View.VISIBLE);
                llBottomList.setVisibility(View.GONE);
                llBottomMenu.setVisibility(View.GONE);
                isOne++;
                break;
        }
    }

    public void hideCCView() {
        rlCCBottomView.setVisibility(View.GONE);
        llBottomList.setVisibility(View.VISIBLE);
        llBottomMenu.setVisibility(View.VISIBLE);
        ivImg.setTouchType(0);
        ivImg1.setTouchType(0);
    }

    /**
     * 设置返回操作的次数
     */
    public void setBackOffCount() {
        // Undo is enabled while paths has entries, redo while undonePaths has entries, and reset
        // is disabled only when both lists are empty.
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
     * 设置裁除状态
     */
    public void setCachu(int type) {
        // The counter rises for any type, but only types 1 and 3 change the toolbar and the
        // visible image view.
        isClickCachu++;
        if (type == 1 || type == 3) {
            //裁除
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
     * 创建一个matrix
     */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        // Copies ivImg1's current matrix. When isOne is exactly 1, postScale(1, 1) leaves it
        // unchanged; otherwise the matrix is shifted down by 55.5 px.
        matrix.set(ivImg1.getImageViewMatrix());
        if (isOne == 1) {
            matrix.postScale(1, 1);
        } else {
            matrix.postTranslate(0, (float) 55.5);
        }
        return matrix;
    }

    /**
     * 获取处理后的图片
     */
    public Bitmap getMainBit() {
        return myBitmap;
    }

    /**
     * 设置处理后的图片
     */
    public void setBitmap(Bitmap mainBitmap) {
        // Only the displayed bitmap changes here; myBitmap, returned by getMainBit, keeps its
        // earlier value.
        bitmap = mainBitmap;
        ivImg.setImageBitmap(bitmap);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The stroke-size bar sets the erase width and sizes the ivCCCD preview to the same
        // progress for width and height.
        if (seekBar == sbCdSize) {
            ivImg.setStrokeWidth(progress);
            ScreenUtils.setViewLayoutParams(ivCCCD, progress, progress);
        } else if (mMyType == 1) {
            // A tenth of the progress, with its fraction: progress 37 gives 3.7.
            whiteVal = progress / 10f;
        } else {
            smoothVal = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The size preview is visible only while the stroke-size bar is being dragged.
        if (seekBar == sbCdSize) {
            ivCCCD.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != sbCdSize) {
            // A task that is still running is cancelled before a new one starts, so only the
            // latest whiteVal and smoothVal reach the image.
            if (mHandleTask != null && !mHandleTask.isCancelled()) {
                mHandleTask.cancel(true);
            }
            mHandleTask = new PictureOccupationBeautyTask(whiteVal, smoothVal, this);
            mHandleTask.execute(0);
        }
        if (seekBar == sbCdSize) {
            ivCCCD.setVisibility(View.GONE);
        }
    }

}

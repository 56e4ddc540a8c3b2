/*
 * Shows a finished ID photo with its size, background and image names, and saves it to the
 * gallery. The intent supplies the image paths, the size, background and image beans, and a type.
 * Type 1 uses size-specific backgrounds and, unless the size is custom, also saves a tiled print
 * sheet; other types use a separate background list. A tap on rl_open_vip either sends a non-VIP
 * user to the VIP screen or calls savePhoto, whose thread only posts an empty message so the
 * handler does the scanning, compositing and record keeping on the main thread. isSelect chooses
 * between saving the single photo and every background variant, and isSave marks a completed save.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elnorio.mdzhengjianzhao.ui.adapter.PhotoSaveAdapter;
import com.elnorio.mdzhengjianzhao.ui.dialog.FqUpdateDialog;
import com.elnorio.mdzhengjianzhao.ui.dialog.SaveTipDialog;
import com.elnorio.mdzhengjianzhao.ui.fragment.HomeFragment;
import com.elnorio.mdzhengjianzhao.utils.BitmapUtils;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.flyco.roundview.RoundRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 保存电子照
 */
public class SavePhotoActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    @BindView(R.id.iv_photo_xxz)
    ImageView ivPhotoXXZ;

    @BindView(R.id.rv_cy)
    RecyclerView rvPhoto;

    @BindView(R.id.tv_photo_type)
    TextView tvPhotoType;

    @BindView(R.id.tv_hz_name)
    TextView tvHzName;

    @BindView(R.id.tv_bg)
    TextView tvBg;

    @BindView(R.id.iv_check)
    ImageView ivCheck;

    @BindView(R.id.tv_check)
    TextView tvCheck;

    @BindView(R.id.rl_open_vip)
    RoundRelativeLayout rlOpenVip;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_vip)
    TextView tvVip;

    @BindView(R.id.rv_bg)
    RecyclerView rvBg;

    @BindView(R.id.ll_xxz)
    LinearLayout llXXZ;

    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;

    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_save_photo);
    }

    /**
     * path is the composed photo and notBgPath the image decoded into notBgBitmap; both come from
     * the intent in initView and are decoded in afterInitView.
     */
    private String path;
    private PhotoSizeBean bean;
    private PhotoBackground backgroundBean;
    private PhotoImageBean imageBean;

    private Bitmap bitmap;
    private Bitmap notBgBitmap;
    private String notBgPath;
    /**
     * type == 1 selects size-specific backgrounds and the tiled sheet; type == 2 forces the llXXZ
     * layout.
     */
    private int type;
    /**
     * isSelect mirrors the ivCheck toggle and decides what the handler saves. isSave turns true
     * after the first save, so later taps skip the VIP check and the record insert.
     */
    private boolean isSelect = false;
    public boolean isSave = false;

    PhotoSaveAdapter mBackgroundAdapter;
    List<PhotoBackground> mBackgroundList;
    /**
     * Filled in afterInitView and read by the handler, whose composite tiles its first path.
     */
    List<String> cyList;


    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        // getExtras() is dereferenced directly, so the activity must be started with extras
        // present.
        bean = (PhotoSizeBean) getIntent().getExtras().getSerializable("bean");
        backgroundBean = (PhotoBackground) getIntent().getExtras().getSerializable("bg");
        imageBean = (PhotoImageBean) getIntent().getExtras().getSerializable("hz");
        notBgPath = getIntent().getExtras().getString("notBgPath");
        type = getIntent().getExtras().getInt("type");

        setTitle("保存电子照");
        // The toolbar back button opens FqUpdateDialog with the size and type instead of leaving.
        getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FqUpdateDialog(SavePhotoActivity.this, bean, type).show();
            }
        });
    }

    @Override
    public void finish() {
        // Replaces the normal close: depending on HomeFragment.isHomePhoto, it routes to the home
        // screen or back to the camera screen for the same size and type.
        if (HomeFragment.isHomePhoto == 1) {
            RouteManager.getInstance().toHomeActivity(this);
        } else {
            RouteManager.getInstance().toCameraActivity(context, bean, type);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        isVip_Save();
    }

    /**
     * 根据会员状态更改保存按钮文字
     */
    public void isVip_Save() {
        // The save text is set in both cases, yet tvSave ends hidden either way; tvVip changes
        // only for VIP users.
        if (isVip()) {
            tvVip.setText("直接保存");
            tvSave.setText("直接保存");
        } else {
            tvSave.setText("直接保存（2张体验卡)");
        }
        tvSave.setVisibility(View.GONE);
    }

    @Override
    public void afterInitView() {
        // bitmap must be decoded here before compositeBitmap runs, since its width and height set
        // the cell size of the sheet.
        bitmap = BitmapFactory.decodeFile(path);
        notBgBitmap = BitmapFactory.decodeFile(notBgPath);
        ivPhoto.setImageBitmap(bitmap);
        ivPhotoXXZ.setImageBitmap(bitmap);

        tvPhotoType.setText(bean.getName() + " | " + bean.getPx() + " " + bean.getMm());
        tvBg.setText(backgroundBean.getName());
        tvHzName.setText(imageBean.getName());

        // Returns the image paths behind the rvPhoto preview; the handler later tiles the first of
        // them.
        cyList = DataServer.getInstance().setCYPhoto(context, bean.getName(), rvPhoto, path, 2);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvBg.setLayoutManager(mLayoutManager);
        mBackgroundAdapter = new PhotoSaveAdapter(null);
        if (type == 1) {
            mBackgroundList = DataServer.getInstance().getPhotoBackground(bean.getName(), false);
        } else {
            mBackgroundList = DataServer.getInstance().getXXZPhotoBackground(false);
        }
        mBackgroundAdapter.setList(mBackgroundList);
        rvBg.setAdapter(mBackgroundAdapter);

        // A custom size or type 2 shows the llXXZ block and hides the background row; every other
        // case shows llPhoto.
        if (type == 2 || bean.getName().equals("自定义尺寸")) {
            llXXZ.setVisibility(View.VISIBLE);
            llBg.setVisibility(View.GONE);
        } else {
            llPhoto.setVisibility(View.VISIBLE);
        }
        // With one background the toggle is disabled, so isSelect stays false and only the current
        // photo is saved.
        if (mBackgroundList.size() == 1) {
            ivCheck.setClickable(false);
            ivCheck.setEnabled(false);
        }
    }


    @OnClick({R.id.iv_check, R.id.tv_save, R.id.rl_open_vip})
    public void onViewClicked(View view) {
        // tv_save is bound to this method but has no case, so its taps fall through to default.
        switch (view.getId()) {
            case R.id.iv_check:
                String save = "";
                // Each tap flips isSelect, swaps the check icon and hint, and shows or hides rvBg.
                // It also picks the non-VIP label: 2 trial cards for one photo, 3 for all
                // backgrounds.
                if (isSelect) {
                    isSelect = false;
                    ivCheck.setImageResource(R.mipmap.ic_bg_check);
                    tvCheck.setText("89.6%的用户已增加选择");
                    rvBg.setVisibility(View.GONE);
                    save = "直接保存（2张体验卡)";
                } else {
                    isSelect = true;
                    ivCheck.setImageResource(R.mipmap.ic_bg_uncheck);
                    tvCheck.setText("一次保存所有可选背景色");
                    rvBg.setVisibility(View.VISIBLE);
                    save = "直接保存（3张体验卡)";
                }
                if (isVip()) {
                    tvSave.setText("直接保存");
                } else {
                    tvSave.setText(save);
                }
                break;
            case R.id.rl_open_vip:
                // Loading is shown first; the non-VIP branch hides it at once, while savePhoto
                // leaves it for the handler to hide.
                showLoading();
                // Once isSave is true, saving again skips the VIP check.
                if (!isSave) {
                    if (isVip()) {
                        savePhoto();
                    } else {
                        RouteManager.getInstance().toOpenVipActivity(context);
                        dismissLoading();
                    }
                } else {
                    savePhoto();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Bound to the main thread's looper because the activity creates it there, so everything
     * below, including bitmap compositing and file writes, runs on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            List<String> list = new ArrayList<>();
            //保存当前照片
            if (!isSelect) {
                // list collects the paths stored in the record: the single photo, or one path per
                // background variant.
                list.add(path);
                BitmapUtils.scanFile(context, new File(path), System.currentTimeMillis() + "");
            } else {
                //保存背景色合成照
                List<BgListBean> bgList = (List<BgListBean>) getIntent().getSerializableExtra("bgList");
                // bgList comes from the intent extra "bgList"; each entry's path is both recorded
                // and scanned.
                for (int i = 0; i < bgList.size(); i++) {
                    list.add(new File(bgList.get(i).getPath(), "").getPath());
                    BitmapUtils.scanFile(context, new File(bgList.get(i).getPath()), System.currentTimeMillis() + "");
                }
            }

            //保存拼接照片
            if (!bean.getName().equals("自定义尺寸") && type == 1) {
                // setCYPhotoCount returns "columns,rows", e.g. "2,3" gives cylong 2 and cycu 3,
                // tiled with 30 px gaps.
                String[] counts = DataServer.getInstance().setCYPhotoCount(bean.getName()).split(",");
                int cylong = Integer.parseInt(counts[0]);
                int cycu = Integer.parseInt(counts[1]);
                Bitmap bg = compositeBitmap(cylong, cycu, 30, cyList);
                // The sheet is written to a file named bg plus the timestamp, then scanned; its
                // path is not added to list.
                String bg_path = BitmapUtils.saveBitmapFile(context, bg, "bg" + System.currentTimeMillis()).getPath();
                BitmapUtils.scanFile(context, new File(bg_path), System.currentTimeMillis() + "");
            }


            // Only the first save adds a record, so repeated taps export again without inserting
            // another one.
            if (!isSave) {
                DataServer.getInstance().saveList(context, isSelect, bean, backgroundBean, imageBean, mBackgroundList, list);
            }
            new SaveTipDialog(SavePhotoActivity.this).show();
            dismissLoading();
            isSave = true;
        }
    };

    public void reduceCount(int number) {
        // Reads the count stored under SP_USER_TIMES, default 0, and writes it back reduced, e.g.
        // 5 with number 2 stores 3.
        int times = (int) ShareUtils.get(context, "SP_USER_TIMES", 0);
        ShareUtils.put(context, "SP_USER_TIMES", times - number);

    }

    public void savePhoto() {
        // The worker thread only posts an empty message; all real work happens in
        // handler.handleMessage.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 拼接照片
     *
     * @param cylong  横向个数
     * @param cycu    纵向个数
     * @param padding 照片之间的距离
     * @param list    照片路径，使用第一张
     * @return 拼接后的图片
     */
    public Bitmap compositeBitmap(int cylong, int cycu, int padding, List<String> list) {
        // Cells are spaced by the field bitmap's size, while the image drawn into them is decoded
        // from list's first path.
        int wit = bitmap.getWidth();
        int hig = bitmap.getHeight();
        //初始化 背景图片
        Bitmap backgroupBitmap = Bitmap.createBitmap(wit * cylong + padding * (cylong + 1),
                hig * cycu + padding * (cycu + 1), Bitmap.Config.ARGB_8888);
        // The size adds padding on both outer edges and between cells. For example, 100x140 cells
        // in 2 columns and 3 rows with padding 30 give 2*100+30*3 = 290 by 3*140+30*4 = 540. The
        // canvas is filled white before drawing.
        backgroupBitmap.eraseColor(Color.parseColor("#FFFFFF"));
        Bitmap myHujiaobitmap = BitmapFactory.decodeFile(list.get(0));

        Canvas canvas = new Canvas(backgroupBitmap);
        for (int j = 0; j < cycu; j++) {
            for (int i = 0; i < cylong; i++) {
                // Cell (i, j) starts at i*wit + padding*(i+1), j*hig + padding*(j+1); with the
                // numbers above, column 1 starts at x = 160.
                canvas.drawBitmap(myHujiaobitmap, 0 + i * wit + padding * (i + 1),
                        0 + j * hig + padding * (j + 1), null);
            }
        }
        return backgroupBitmap;
    }

}

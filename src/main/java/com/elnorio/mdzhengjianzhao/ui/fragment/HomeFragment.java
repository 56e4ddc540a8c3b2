/*
 * Shows a two-list photo-size picker: the upper RecyclerView lists size categories from DataServer
 * and the lower one lists the sizes in the chosen category. Both adapters share this fragment as
 * their item-click listener. initView attaches layout managers and empty adapters, then initData
 * fills them, starting with the first category's sizes. Tapping a category moves the selection
 * mark and reloads the size list, while tapping a size opens its details screen. The upload entry
 * picks one album photo, saves the decoded bitmap again, compresses it with Luban and hands the
 * result to CameraManager, setting the static isHomePhoto flag to 1 until the next onResume resets
 * it to 0.
 */
package com.elnorio.mdzhengjianzhao.ui.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseFragment;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeTypeBean;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.mananer.CameraManager;
import com.elnorio.mdzhengjianzhao.ui.adapter.PhotoSizeAdapter;
import com.elnorio.mdzhengjianzhao.ui.adapter.PhotoSizeTypeAdapter;
import com.elnorio.mdzhengjianzhao.ui.dialog.CustomPhotoDialog;
import com.elnorio.mdzhengjianzhao.ui.dialog.PhotoTestingDialog;
import com.elnorio.mdzhengjianzhao.utils.BitmapUtils;
import com.elnorio.mdzhengjianzhao.utils.PublicFuc;
import com.elnorio.mdzhengjianzhao.utils.image.GlideEngine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HomeFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.rl_photo_size_type)
    RecyclerView mRlType;
    @BindView(R.id.rl_photo_size)
    RecyclerView mRlSize;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    PhotoSizeTypeAdapter mTypeAdapter;
    PhotoSizeAdapter mAdapter;
    /**
     * mTypeList is the same list given to mTypeAdapter, so the selection flags set on its beans
     * are what the adapter draws.
     */
    List<PhotoSizeTypeBean> mTypeList;
    /**
     * Always the size list currently shown in mRlSize, so onItemClick can index it by adapter
     * position; it is replaced, not mutated, when the category changes.
     */
    List<PhotoSizeBean> mList;
    /**
     * Static, so one value is shared by every instance: it is 1 after a compressed album photo is
     * handed to CameraManager and goes back to 0 on every onResume.
     */
    public static int isHomePhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Two separate layout managers are created because a LayoutManager can be attached to only
        // one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRlType.setLayoutManager(linearLayoutManager);
        mRlSize.setLayoutManager(linearLayoutManager1);
        // The adapters start with no data; initData supplies the lists, so it has to run after
        // this method.
        mTypeAdapter = new PhotoSizeTypeAdapter(null);
        mRlType.setAdapter(mTypeAdapter);
        mAdapter = new PhotoSizeAdapter(null);
        mRlSize.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mTypeList = DataServer.getInstance().getPhotoSizeTypeData();
        mTypeAdapter.setList(mTypeList);
        // The first size list comes from the first category; an empty category list would throw
        // IndexOutOfBoundsException here.
        mList = DataServer.getInstance().getPhotoSizeData(mTypeList.get(0).getId());
        mAdapter.setList(mList);
        mTypeAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // VIP users do not see the VIP entry image.
        if(isVip()){
            ivVip.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_photo, R.id.rl_testing, R.id.iv_vip, R.id.iv_vip1
            , R.id.ll_custom, R.id.rl_update, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_update:
                albumSelect();
                break;
            case R.id.ll_custom:
                new CustomPhotoDialog(getActivity()).show();
                break;
            case R.id.iv_vip:
            case R.id.iv_vip1:
                RouteManager.getInstance().toOpenVipActivity(getActivity());
                break;
            case R.id.rl_photo:
                // The camera screen opens with the first size of category PHOTO_SIZE_TYPE_ID_1 as
                // its default.
                PhotoSizeBean photoSizeBean = DataServer.getInstance().getPhotoSizeData(DataServer.PHOTO_SIZE_TYPE_ID_1).get(0);
                RouteManager.getInstance().toCameraActivity(getActivity(), photoSizeBean,2);
                break;
            case R.id.rl_testing:
                PhotoTestingDialog photoTestingDialog = new PhotoTestingDialog(getActivity());
                photoTestingDialog.show();
                break;
            case R.id.tv_more:
                RouteManager.getInstance().toAllTypeActivity(getActivity(), 1, 1001);
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both adapters report here, so the adapter's class decides which list the position
        // belongs to.
        if (adapter instanceof PhotoSizeTypeAdapter) {
            // Every flag is cleared before the tapped one is set, so exactly one category is
            // marked; for categories [A, B, C] and a tap at position 2, only C ends up selected.
            for (PhotoSizeTypeBean bean : mTypeList) {
                bean.setSelect(false);
            }
            mTypeList.get(position).setSelect(true);
            // The same list is set again so the adapter redraws the changed selection flags.
            mTypeAdapter.setList(mTypeList);
            mList = DataServer.getInstance().getPhotoSizeData(mTypeList.get(position).getId());
            mAdapter.setList(mList);
        } else if (adapter instanceof PhotoSizeAdapter) {
            // This is valid only while mList matches what mAdapter shows, which the category
            // branch above keeps true.
            PhotoSizeBean photoSizeBean = mList.get(position);
            RouteManager.getInstance().toTypeDetailsActivity(getActivity(), photoSizeBean);
        }
    }

    public void albumSelect(){
        // The album is limited to a single photo, with the puzzle and clean menus turned off.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.elnorio.mdzhengjianzhao.fileprovider")
                .setCount(1)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first photo is read, which is the only one setCount(1) allows;
                        // its decoded bitmap is written to a new file through BitmapUtils before
                        // compression.
                        File file = BitmapUtils.saveBitmapFile(getActivity(),BitmapFactory.decodeFile(photos.get(0).path),"zj");
                        luban(file);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        isHomePhoto = 0;
    }

    public void luban(File file) {
        Luban.with(getActivity())
                .load(file)
                .ignoreBy(200)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are skipped, with the extension checked
                        // case-insensitively, so "a.GIF" is not compressed either.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The flag is raised before the hand-off and stays 1 until onResume clears
                        // it.
                        isHomePhoto = 1;
                        String photoBase = PublicFuc.imageToBase64(file.getPath());
                        // CameraManager receives the compressed file path, its Base64 text and the
                        // first entry of DataServer's size data.
                        CameraManager.getInstance().commonDiscernFragment(HomeFragment.this, mRequestManager, file.getPath(),
                                DataServer.getInstance().getPhotoSizeData().get(0), photoBase);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading indicator is dismissed, and nothing is
                        // passed on to CameraManager.
                        dismissLoading();
                    }
                }).launch();
    }
}

/*
 * Keeps one shared instance that restyles the editing controls of PictureEditingActivity. In a
 * four-tab bar, the chosen tab gets its selected icon, a blue label and a visible companion view.
 * switchHz recolors a row of text options, and isSelect switches the Mb and Mp pair. setData must
 * run before replace or switchHz, and it selects tab 1 at once.
 */
package com.elnorio.mdzhengjianzhao.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.ui.activity.PictureEditingActivity;

import java.util.List;

//单例模式
public class PictureUtils {
    //类对象
    private static PictureUtils singletonTwo;

    private List<ImageView> mImgList;
    private List<TextView> mTvList;
    private List<View> mViewList;
    private List<TextView> mHzViewList;

    /**
     * Four icons indexed by tab position, so the tab lists may hold at most four entries.
     */
    private int[] img = {R.mipmap.ic_photo_type, R.mipmap.ic_photo_bj, R.mipmap.ic_photo_my, R.mipmap.ic_photo_hz};
    private int[] img_select = {R.mipmap.ic_photo_type_select, R.mipmap.ic_photo_bj_select, R.mipmap.ic_photo_my_select, R.mipmap.ic_photo_hz_select};

    //提供一个公共静态的方法
    public static PictureUtils getInstance() {
        if (singletonTwo == null) {
            singletonTwo = new PictureUtils();
        }
        return singletonTwo;
    }

    public void setData(List<ImageView> mImgList, List<TextView> mTvList, List<View> mViewList, List<TextView> mHzViewList) {
        this.mImgList = mImgList;
        this.mTvList = mTvList;
        this.mViewList = mViewList;
        this.mHzViewList = mHzViewList;
        // The tab at index 1 starts selected, unlike PictureOccupationUtils, which starts at 0.
        replace(1);
    }

    //切换数据
    public void replace(int type) {
        // Example: replace(2) shows only mViewList entry 2, gives it ic_photo_my_select and blue
        // text, and resets tabs 0, 1 and 3. The image and view lists need at least as many entries
        // as the text list.
        for (int i = 0; i < mTvList.size(); i++) {
            if (type == i) {
                mImgList.get(i).setImageResource(img_select[i]);
                mViewList.get(i).setVisibility(View.VISIBLE);
                mTvList.get(i).setTextColor(Color.parseColor("#2953FF"));
            } else {
                mImgList.get(i).setImageResource(img[i]);
                mViewList.get(i).setVisibility(View.GONE);
                mTvList.get(i).setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    //切换美白和磨皮的选中状态
    public void isSelect(PictureEditingActivity pictureEditingActivity, int type) {

        // Type 1 selects Mb, showing seekBar and hiding seekBarMp; any other value selects Mp and
        // swaps every style.
        if (type == 1) {
            pictureEditingActivity.seekBar.setVisibility(View.VISIBLE);
            pictureEditingActivity.seekBarMp.setVisibility(View.GONE);

            pictureEditingActivity.llMb.setBackgroundResource(R.mipmap.bg_meibai_select);
            pictureEditingActivity.tvMb.setTextColor(Color.parseColor("#FFFFFF"));
            pictureEditingActivity.ivMb.setImageResource(R.mipmap.ic_meibai_select);

            pictureEditingActivity.llMp.setBackgroundResource(R.mipmap.bg_meibai);
            pictureEditingActivity.tvMp.setTextColor(Color.parseColor("#333333"));
            pictureEditingActivity.ivMp.setImageResource(R.mipmap.ic_mopi);

        } else {
            pictureEditingActivity.seekBar.setVisibility(View.GONE);
            pictureEditingActivity.seekBarMp.setVisibility(View.VISIBLE);

            pictureEditingActivity.llMb.setBackgroundResource(R.mipmap.bg_meibai);
            pictureEditingActivity.tvMb.setTextColor(Color.parseColor("#333333"));
            pictureEditingActivity.ivMb.setImageResource(R.mipmap.ic_meibai);

            pictureEditingActivity.llMp.setBackgroundResource(R.mipmap.bg_meibai_select);
            pictureEditingActivity.tvMp.setTextColor(Color.parseColor("#FFFFFF"));
            pictureEditingActivity.ivMp.setImageResource(R.mipmap.ic_mopi_select);
        }
    }

    //切换换装数据
    public void switchHz(int type) {
        // No icon array is involved, so any number of entries works; an out-of-range type turns
        // them all dark.
        for (int i = 0; i < mHzViewList.size(); i++) {
            if (type == i) {
                mHzViewList.get(i).setTextColor(Color.parseColor("#2953FF"));
            } else {
                mHzViewList.get(i).setTextColor(Color.parseColor("#333333"));
            }
        }
    }

}

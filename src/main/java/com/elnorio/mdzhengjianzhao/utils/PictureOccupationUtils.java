/*
 * Keeps one shared instance that restyles the controls of OccupationPhotoActivity: a two-tab bar
 * of icons and labels, and the Mb and Mp options with their seek bars. setData stores the tab
 * views and selects tab 0; replace must not run before it. isSelect reads the activity's public
 * fields directly and needs no stored state.
 */
package com.elnorio.mdzhengjianzhao.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.ui.activity.OccupationPhotoActivity;

import java.util.List;

//单例模式
public class PictureOccupationUtils {
    //类对象
    private static PictureOccupationUtils singletonTwo;

    private List<ImageView> mImgList;
    private List<TextView> mTvList;

    /**
     * Icons indexed by tab position, matched to the views by the same index in replace.
     */
    private int[] img = {R.mipmap.ic_photo_bj, R.mipmap.ic_photo_my};
    private int[] img_select = {R.mipmap.ic_photo_bj_select, R.mipmap.ic_photo_my_select};

    //提供一个公共静态的方法
    public static PictureOccupationUtils getInstance() {
        if (singletonTwo == null) {
            singletonTwo = new PictureOccupationUtils();
        }
        return singletonTwo;
    }

    /**
     * No method resets the instance, so these lists stay held until setData replaces them.
     */
    public void setData(List<ImageView> mImgList, List<TextView> mTvList) {
        this.mImgList = mImgList;
        this.mTvList = mTvList;
        replace(0);
    }

    //切换数据
    public void replace(int type) {
        // There can be at most two tabs, the length of the icon arrays, and the image list must be
        // at least as long as the text list. Example: replace(0) gives tab 0 ic_photo_bj_select
        // and blue text, and tab 1 ic_photo_my and dark text.
        for (int i = 0; i < mTvList.size(); i++) {
            if (type == i) {
                mImgList.get(i).setImageResource(img_select[i]);
                mTvList.get(i).setTextColor(Color.parseColor("#2953FF"));
            } else {
                mImgList.get(i).setImageResource(img[i]);
                mTvList.get(i).setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    //切换美白和磨皮的选中状态
    public void isSelect(OccupationPhotoActivity occupationPhotoActivity, int type) {

        // Type 1 selects Mb: it shows seekBar, hides seekBarMp and gives Mb the selected
        // background, icon and white text. Any other type selects Mp in the same way.
        if (type == 1) {
            occupationPhotoActivity.seekBar.setVisibility(View.VISIBLE);
            occupationPhotoActivity.seekBarMp.setVisibility(View.GONE);

            occupationPhotoActivity.llMb.setBackgroundResource(R.mipmap.bg_meibai_select);
            occupationPhotoActivity.tvMb.setTextColor(Color.parseColor("#FFFFFF"));
            occupationPhotoActivity.ivMb.setImageResource(R.mipmap.ic_meibai_select);

            occupationPhotoActivity.llMp.setBackgroundResource(R.mipmap.bg_meibai);
            occupationPhotoActivity.tvMp.setTextColor(Color.parseColor("#333333"));
            occupationPhotoActivity.ivMp.setImageResource(R.mipmap.ic_mopi);

        } else {
            occupationPhotoActivity.seekBar.setVisibility(View.GONE);
            occupationPhotoActivity.seekBarMp.setVisibility(View.VISIBLE);

            occupationPhotoActivity.llMb.setBackgroundResource(R.mipmap.bg_meibai);
            occupationPhotoActivity.tvMb.setTextColor(Color.parseColor("#333333"));
            occupationPhotoActivity.ivMb.setImageResource(R.mipmap.ic_meibai);

            occupationPhotoActivity.llMp.setBackgroundResource(R.mipmap.bg_meibai_select);
            occupationPhotoActivity.tvMp.setTextColor(Color.parseColor("#FFFFFF"));
            occupationPhotoActivity.ivMp.setImageResource(R.mipmap.ic_mopi_select);
        }
    }
    
}

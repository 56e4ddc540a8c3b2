/*
 * Holds one shared instance that switches a single container between two fragments and restyles
 * the matching tab icons and labels. setData must come first, since showFragment uses the stored
 * FragmentManager and replace uses the stored view lists. showFragment hides whatever fragments
 * exist, then shows or lazily creates the chosen one in one transaction. clear drops the instance
 * so the next getInstance starts empty.
 */
package com.elnorio.mdzhengjianzhao.utils;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.ui.fragment.HomeFragment;
import com.elnorio.mdzhengjianzhao.ui.fragment.MineFragment;

import java.util.List;

//单例模式
public class HomeSwitchFragment {
    public FragmentManager manager;
    private List<ImageView> mImgList;
    private List<TextView> mTvList;
    //类对象
    private static HomeSwitchFragment singletonTwo;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    /**
     * Icons indexed by tab position, 0 for home and 1 for mine; replace reads img or img_select
     * with the same index it uses for the views.
     */
    private int[] img = {R.mipmap.ic_home, R.mipmap.ic_mine};
    private int[] img_select = {R.mipmap.ic_home_select, R.mipmap.ic_mine_select};
    
    //提供一个公共静态的方法
    public static HomeSwitchFragment getInstance() {
        if (singletonTwo == null) {
            singletonTwo = new HomeSwitchFragment();
        }
        return singletonTwo;
    }
    
    public void setData(List<ImageView> mImgList, List<TextView> mTvList, FragmentManager supportFragmentManager) {
        this.mImgList = mImgList;
        this.mTvList = mTvList;
        manager = supportFragmentManager;
    }
    
    //展示fragment
    public void showFragment(int p) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding both first leaves only the fragment chosen below visible; a p other than 0 or 1
        // commits with none shown.
        hide(transaction);
        switch (p) {
            case 0:
                // Each fragment is added once and after that only shown or hidden, so its view
                // state survives tab switches.
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    //创建fragment的对象
                    homeFragment = new HomeFragment();
                    //添加到容器中
                    transaction.add(R.id.ll_home_view, homeFragment);
                }
                break;
            case 1:
                if (mineFragment != null) {
                    transaction.show(mineFragment);
                } else {
                    //创建fragment的对象
                    mineFragment = new MineFragment();
                    //添加到容器中
                    transaction.add(R.id.ll_home_view, mineFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }
    
    //隐藏
    public void hide(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
    }
    
    //切换数据
    public void replace(int type) {
        // Runs over the text list, so the image list needs as many entries, and neither list may
        // go past the two icons. Example: replace(1) gives tab 0 ic_home and grey text, and tab 1
        // ic_mine_select and blue text.
        for (int i = 0; i < mTvList.size(); i++) {
            if (type == i) {
                mImgList.get(i).setImageResource(img_select[i]);
                mTvList.get(i).setTextColor(Color.parseColor("#2953FF"));
            } else {
                mImgList.get(i).setImageResource(img[i]);
                mTvList.get(i).setTextColor(Color.parseColor("#909397"));
            }
        }
    }
    
    /**
     * 界面销毁
     */
    public static void clear() {
        singletonTwo = null;
    }
    
}

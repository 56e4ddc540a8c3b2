/*
 * Supplies the shared screen frame for activities: `onCreate` loads a base layout holding a title
 * bar and a content area, then calls the subclass hooks `setContentLayout`, `initView` and
 * `afterInitView` in that order. A subclass places its own layout by calling `setContentView` from
 * `setContentLayout`. That call adds the layout below the title bar, creates the loading dialog
 * and binds ButterKnife, and `onDestroy` later unbinds it. The title-bar helpers work on views
 * found in `initViewRoot`. The VIP and login checks read values saved through `ShareUtils`.
 */
package com.elnorio.mdzhengjianzhao.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.AccountInfoBean;
import com.elnorio.mdzhengjianzhao.mananer.RequestManager;
import com.elnorio.mdzhengjianzhao.ui.dialog.LoadingDialog;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public abstract class BaseActivity  extends AppCompatActivity {
    private Unbinder mBind;
    public RelativeLayout mViewRoot;
    public Context context;
    public LinearLayout mTitle;
    private LoadingDialog mLoadingView;
    public TextView tvTitle;
    public LinearLayout back;
    public TextView tvRightText;
    public ImageView ivRightImg;
    public RequestManager mRequestManager;
    /**
     * The base layout goes in through the superclass `setContentView`, because the override below
     * needs `mViewRoot`. `initViewRoot` must run before `setContentLayout`, since the subclass
     * `setContentView` call adds its views into `mViewRoot`.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_base);
        context = this;
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        mRequestManager = new RequestManager();
        initViewRoot();
        setContentLayout();
        initView();
        afterInitView();
    }

    /**
     * 模板方法， 留给子类 实现
     */
    public abstract void setContentLayout();

    /**
     * 模板方法， 留给子类 实现
     */
    public abstract void initView();

    /**
     * 模板方法， 留给子类 实现
     */
    public abstract void afterInitView();

    /**
     * Inflates with a null parent, so the root layout params in the child XML are dropped.
     * MATCH_PARENT sizes plus BELOW the title bar are used in their place. `mLoadingView` and
     * `mBind` are set only here, so `showLoading`, `dismissLoading` and `onDestroy` depend on this
     * having run.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        View childView = getLayoutInflater().inflate(layoutResID, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.title);
        mViewRoot.addView(childView, layoutParams);

        mLoadingView = LoadingDialog.Builder.buildLoading(this);
        mBind = ButterKnife.bind(this);
    }

    /**
     * Looks up the title-bar views in the base layout, and the back button closes the activity.
     */
    public void initViewRoot() {
        mViewRoot = findViewById(R.id.rl_root);
        mTitle = findViewById(R.id.title);
        back = findViewById(R.id.back);
        tvTitle = findViewById(R.id.tv_title);
        ivRightImg = findViewById(R.id.iv_title_right_img);
        tvRightText = findViewById(R.id.tv_title_right_text);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Releases the ButterKnife bindings made in `setContentView`.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth() {
        // Reads the size of the default display, which can differ from the size of this window.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;

    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeigh() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 设置页面内容充满系统预留区域, 避免出现透明状态栏时, 状态栏部分与 系统区别不明显
     */
    public void setFitsSystemWindows(boolean fit) {
        // Child 0 of the content frame is the root of the base layout, since `onCreate` sets that
        // layout first.
        ViewGroup contentFrameLayout = findViewById(Window.ID_ANDROID_CONTENT);
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            parentView.setFitsSystemWindows(fit);
        }

    }
    /**
     * Takes effect only on API 23 and up. True sets the light-status-bar flag, which draws dark
     * icons; false clears it. Other visibility flags are kept by the bitwise change.
     */
    public void changStatusIconCollor(boolean dark_style) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = getWindow().getDecorView();
            if (view != null) {
                int vis = view.getSystemUiVisibility();
                if (dark_style) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;//设置状态栏黑色字体
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;//恢复状态栏白色字体
                }
                view.setSystemUiVisibility(vis);
            }
        }
    }

    public void showLoading() {
        mLoadingView.show();
    }
    /**
     * Swaps the dialog image before showing it, and the new image stays for later `showLoading()`
     * calls.
     */
    public void showLoading(int imageId) {
        mLoadingView.iv_loading.setImageResource(imageId);
        mLoadingView.show();
    }

    public void dismissLoading() {
        mLoadingView.dismiss();
    }


    public void hideTitle(){
        if (mTitle != null){
            mTitle.setVisibility(View.GONE);
        }
    }
    /**
     * INVISIBLE rather than GONE keeps the button's space, so the title does not shift.
     */
    public void hideBack(){
        back.setVisibility(View.INVISIBLE);
    }
    public void setTitle(String text){
        tvTitle.setText(text);
    }

    public LinearLayout getBack(){
        return back;
    }

    /**
     * `Color.parseColor` throws IllegalArgumentException on a string it cannot parse, such as
     * "red1". The view is returned so the caller can attach a click listener.
     */
    public TextView setRightText(String text, String color){
        tvRightText.setText(text);
        tvRightText.setTextColor(Color.parseColor(color));
        return tvRightText;
    }

    
    /**
     * "NORMAL" or empty gives false. "VIP" gives true only when the saved group list holds an
     * entry of type "TYPE_ONE". Any other stored value, including "FOREVER_VIP", gives true.
     */
    public boolean isVip() {
        String vipType = (String) ShareUtils.get(BaseActivity.this,"SP_USER_VIP_TYPE", "NORMAL");
        if (vipType.equals("NORMAL")||vipType.equals("")){
            return false;
        }else if (vipType.equals("VIP")){
            Gson gson = new Gson();
            String groupInfo = (String) ShareUtils.get(BaseActivity.this,"SP_VIP_GROUP_INFO", "");
            if (!groupInfo.equals("")) {
                List<AccountInfoBean.ResultBean.VipGroupInfosBean> list =
                        gson.fromJson(groupInfo, new TypeToken<List<AccountInfoBean.ResultBean.VipGroupInfosBean>>() {
                        }.getType());
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getGroupType().equals("TYPE_ONE")) {
                        return true;
                    }
                }
            }
            return false;
        }else {
            return true;
        }
    }
    
    /**
     * "FOREVER_VIP" maps to 2. "VIP" with a "TYPE_ONE" group maps to 1, and "VIP" without one maps
     * to 0. An unrecognised value maps to 0 here, though `isVip` returns true for it.
     */
    public int getVipType() {//0普通    1普通会员 2终身会员
        String vipType = (String) ShareUtils.get(BaseActivity.this,"SP_USER_VIP_TYPE", "NORMAL");
        if (vipType.equals("NORMAL")||vipType.equals("")){
            return 0;
        }else if (vipType.equals("VIP")){
            Gson gson = new Gson();
            String groupInfo = (String) ShareUtils.get(BaseActivity.this,"SP_VIP_GROUP_INFO", "");
            if (!groupInfo.equals("")) {
                List<AccountInfoBean.ResultBean.VipGroupInfosBean> list =
                        gson.fromJson(groupInfo, new TypeToken<List<AccountInfoBean.ResultBean.VipGroupInfosBean>>() {
                        }.getType());
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getGroupType().equals("TYPE_ONE")) {
                        return 1;
                    }
                }
            }
            return 0;
        }else if(vipType.equals("FOREVER_VIP")) {
            return 2;
        }else{
            return 0;
        }
    }

    /**
     * Logged in means any non-empty saved token; the token itself is not checked.
     */
    public boolean isLogin() {
        String token = (String) ShareUtils.get(context, "SP_USER_TOKEN", "");
        if (!token.equals("")){
            return true;
        }else {
            return false;
        }
    }
}

/*
 * Supplies the shared fragment setup. `onCreateView` builds a loading dialog and a
 * `RequestManager`, inflates the layout from `getLayoutId`, binds ButterKnife to it and passes it
 * to `initView`. `initData` runs later from `onActivityCreated`, so it can use the views and the
 * request manager. The VIP and login checks repeat the activity's rules but read values through
 * the host activity.
 */
package com.elnorio.mdzhengjianzhao.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnorio.mdzhengjianzhao.bean.entity.AccountInfoBean;
import com.elnorio.mdzhengjianzhao.mananer.RequestManager;
import com.elnorio.mdzhengjianzhao.ui.dialog.LoadingDialog;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    public RequestManager mRequestManager;
    private LoadingDialog mLoadingView;
    private Unbinder mBind;

    /**
     * Keeps the host as an Activity for inflation; a context that is not an Activity fails this
     * cast with ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * Runs again each time the view is recreated. Each run replaces the loading dialog and request
     * manager, and the new view is bound in place of the one released in `onDestroyView`. The
     * container is passed only for layout params; attachToRoot false leaves attaching to the
     * fragment system.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLoadingView = LoadingDialog.Builder.buildLoading(getActivity());
        mRequestManager = new RequestManager();
        View view = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
        mBind = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings of the view being destroyed; onCreateView binds the next one.
        mBind.unbind();
    }

    /**
     * Runs after `onCreateView`, so every view `initView` set up exists when `initData` is called.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    protected abstract void initData();

    
    /**
     * Same rules as the activity version: empty or "NORMAL" is false, "VIP" needs a "TYPE_ONE"
     * group, and any other value is true.
     */
    public boolean isVip() {
        String vipType = (String) ShareUtils.get(getActivity(),"SP_USER_VIP_TYPE", "NORMAL");
        if (vipType.equals("NORMAL")||vipType.equals("")){
            return false;
        }else if (vipType.equals("VIP")){
            Gson gson = new Gson();
            String groupInfo = (String) ShareUtils.get(getActivity(),"SP_VIP_GROUP_INFO", "");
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
     * Gives 2 for "FOREVER_VIP", 1 for "VIP" with a "TYPE_ONE" group, and 0 for every other case.
     */
    public int getVipType() {//0普通    1普通会员 2终身会员
        String vipType = (String) ShareUtils.get(getActivity(),"SP_USER_VIP_TYPE", "NORMAL");
        if (vipType.equals("NORMAL")||vipType.equals("")){
            return 0;
        }else if (vipType.equals("VIP")){
            Gson gson = new Gson();
            String groupInfo = (String) ShareUtils.get(getActivity(),"SP_VIP_GROUP_INFO", "");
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
     * True for any non-empty token saved under "SP_USER_TOKEN".
     */
    public boolean isLogin() {
        String token = (String) ShareUtils.get(getActivity(), "SP_USER_TOKEN", "");
        if (!token.equals("")){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Depends on `onCreateView` having built `mLoadingView`.
     */
    public void showLoading() {
        mLoadingView.show();
    }
    public void showLoading(int imageId) {
        mLoadingView.iv_loading.setImageResource(imageId);
        mLoadingView.show();
    }

    public void dismissLoading() {
        mLoadingView.dismiss();
    }
}

/*
 * Fills the account screen. On each onResume it sets the avatar, name and membership badges from
 * values read through ShareUtils and shows how many saved items DataServer has. When the user is
 * logged in, it also asks LoginManager to refresh the user info and redraws through setUserInfo
 * when that succeeds. Clicks on the account, VIP and record entries go to the one-key login screen
 * while the user is logged out, and to their own screens otherwise. initView and initData do
 * nothing, so all content is set in onResume.
 */
package com.elnorio.mdzhengjianzhao.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseFragment;
import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.mananer.login.LoginManager;
import com.elnorio.mdzhengjianzhao.ui.activity.HomeActivity;
import com.elnorio.mdzhengjianzhao.ui.dialog.WechatQQCallDialog;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.elnorio.mdzhengjianzhao.utils.image.ImageLoader;
import com.elnorio.mdzhengjianzhao.widget.RoundImageView;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    RoundImageView iv_head;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.iv_is_vip1)
    ImageView ivIsVip1;
    @BindView(R.id.tv_is_vip)
    TextView tvIsVip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_go_login, R.id.ll_customer_service, R.id.ll_help, R.id.ll_setting, R.id.iv_open_vip, R.id.tv_is_vip, R.id.ll_strategy, R.id.ll_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_login:
                // The account entry opens login when logged out and the user-info screen once
                // logged in; the VIP and record entries below follow the same rule.
                if (!isLogin()) {
                    RouteManager.getInstance().toOnekeyLoginActivity(getActivity());
                } else {
                    RouteManager.getInstance().toUserInfoActivity(getActivity());
                }
                break;
            case R.id.tv_is_vip:
            case R.id.iv_open_vip:
                if (!isLogin()) {
                    RouteManager.getInstance().toOnekeyLoginActivity(getActivity());
                } else {
                    RouteManager.getInstance().toOpenVipActivity(getActivity());
                }

                break;
            case R.id.ll_customer_service:
                WechatQQCallDialog wechatQQCallDialog = new WechatQQCallDialog(getActivity());
                wechatQQCallDialog.show();
                break;
            case R.id.ll_help:
                RouteManager.getInstance().toHelpActivity(getActivity());
                break;
            case R.id.ll_setting:
                RouteManager.getInstance().toSettingActivity(getActivity());
                break;
            case R.id.ll_strategy:
                // The guide opens with the first size of category PHOTO_SIZE_TYPE_ID_1.
                PhotoSizeBean photoSizeBean = DataServer.getInstance().getPhotoSizeData(DataServer.PHOTO_SIZE_TYPE_ID_1).get(0);
                RouteManager.getInstance().toPhotoGuideActivity(getActivity(), photoSizeBean, 1);
                break;
            case R.id.ll_record:
                if (!isLogin()) {
                    RouteManager.getInstance().toOnekeyLoginActivity(getActivity());
                } else {
                    RouteManager.getInstance().toRecordActivity(getActivity());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored values are drawn at once, so the screen is filled before the refresh started next
        // returns.
        setUserInfo();
        if (isLogin()) {
            getUserInfo();
        }
        // The saved-item count is read again on every resume, so it stays current after returning
        // from other screens.
        tvCount.setText("共" + DataServer.getInstance().getAllSaveList(getActivity()).size() + "条");
        if (isVip()) {
            tvOpen.setText("立即查看");
        } else {
            tvOpen.setText("立即开通");
        }
    }

    public void getUserInfo() {
        // The host activity is cast to HomeActivity, so this fragment must sit in that activity or
        // the cast throws ClassCastException.
        LoginManager.getInstance().getUserInfo((HomeActivity)getActivity(), mRequestManager, new IRequestListener() {
            @Override
            public void onRequestSuccess(String jsonStr) {
                // On success the screen is redrawn from the stored values; an expired result
                // leaves it unchanged.
                setUserInfo();
            }

            @Override
            public void onRequestExpired() {

            }
        }, false);
    }

    public void setUserInfo() {
        // Both values default to an empty string when nothing is stored under their keys.
        String headImg = (String) ShareUtils.get(getActivity(), "sp_user_head_img", "");
        String userName = (String) ShareUtils.get(getActivity(), "sp_user_name", "");
        ImageLoader.setHeadGlideImage(getActivity(), headImg, iv_head);
        // An empty stored name shows the login prompt in place of a user name.
        if (userName.equals("")) {
            tv_name.setText("点我登录");
        } else {
            tv_name.setText(userName);
        }
        // The two badge images switch between their normal and "open" versions depending on isVip.
        if (!isVip()) {
            ivIsVip.setImageResource(R.mipmap.ic_mine_person_vip);
            ivIsVip1.setImageResource(R.mipmap.ic_mine_person_vip1);
        } else {
            ivIsVip.setImageResource(R.mipmap.ic_mine_person_vip_open);
            ivIsVip1.setImageResource(R.mipmap.ic_mine_person_vip1_open);
        }
        // A getVipType of 0 shows the join prompt, 1 shows the stored expiry value, and any other
        // value shows the lifetime-member text.
        if(getVipType() == 0){
            tvIsVip.setText("开通会员，尊享特权>");
        }else if(getVipType() == 1){
            String vipExpireTime = (String) ShareUtils.get(getActivity(), "SP_USER_VIP_EXPIRE_TIME", "");
            tvIsVip.setText("会员有效期至" + vipExpireTime + ">");
        }else{
            tvIsVip.setText("终身vip用户");
        }
    }
}

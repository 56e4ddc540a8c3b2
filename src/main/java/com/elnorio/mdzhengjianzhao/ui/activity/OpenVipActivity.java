/*
 * VIP purchase screen. After the views are built, it asks PayManager for the pay channel and the
 * products, shows them in a three-column grid, and lets a tap select one product. The pay button
 * needs a login, then opens PayMethodDialog for the chosen product. The dialog's own pay button
 * creates an order and then queries it; the screen reloads the account and closes only when the
 * query returns SUCCESS. mChannelType and mChannelNum are written by the channel callback and read
 * when the dialog is built.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.ChannelListener;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.PayListener;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.ProductBean;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.QueryListener;
import com.elnorio.mdzhengjianzhao.mananer.PayManager;
import com.elnorio.mdzhengjianzhao.mananer.login.LoginManager;
import com.elnorio.mdzhengjianzhao.ui.adapter.VipAdapter;
import com.elnorio.mdzhengjianzhao.ui.dialog.PayMethodDialog;
import com.elnorio.mdzhengjianzhao.ui.dialog.VipLoginDialog;

import java.util.List;

/**
 * VIP products from the pay server; the chosen one is paid through PayMethodDialog and the order
 * is then queried.
 */
public class OpenVipActivity extends BaseActivity {
    private PayManager mPayManager;
    private VipAdapter mAdapter;
    /**
     * Both are filled by the getPayChannel callback; until it arrives, mChannelNum is 0, so
     * hideOne is not called.
     */
    private String mChannelType;
    private int mChannelNum;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_open_vip);
    }

    @Override
    public void initView() {
        setTitle("开通会员");
    }

    @Override
    public void afterInitView() {
        RecyclerView rvVip = findViewById(R.id.rv_vip);
        rvVip.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts empty; the product list arrives through the channel callback.
        mAdapter = new VipAdapter(null);
        rvVip.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single selection: every item is rewritten so that only the tapped position stays
            // selected. For example, tapping position 2 of three items leaves false, false, true.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setSelect(i == position);
            }
            // Redraws every row, because both the old and the new selection change state.
            mAdapter.notifyDataSetChanged();
        });
        mPayManager = new PayManager(mRequestManager, this);
        mPayManager.getPayChannel(new ChannelListener() {
            @Override
            public void onSuccess(String channelType, int channelNum, List<ProductBean.ResultBean> products) {
                mChannelType = channelType;
                mChannelNum = channelNum;
                mAdapter.setList(products);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        findViewById(R.id.tv_vip_pay).setOnClickListener(v -> pay());
    }

    private void pay() {
        // Without a login, only the login dialog is shown and no order is created.
        if (!isLogin()) {
            new VipLoginDialog(this).show();
            return;
        }
        // If no products are loaded yet, for example because the channel request failed, a tap on
        // pay does nothing.
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        // Falls back to the first product when none is selected; if several are selected, the last
        // one in list order wins.
        ProductBean.ResultBean product = mAdapter.getData().get(0);
        for (ProductBean.ResultBean item : mAdapter.getData()) {
            if (item.isSelect()) {
                product = item;
            }
        }
        String productId = product.getId();
        PayMethodDialog dialog = new PayMethodDialog(this);
        dialog.setPbean(product);
        // hideOne receives the channel type only when the server reports exactly one channel.
        if (mChannelNum == 1) {
            dialog.hideOne(mChannelType);
        }
        dialog.mTvPay.setOnClickListener(v -> {
            // The channel follows the Alipay image's selected state; any other state, including
            // nothing selected, pays through WECHAT.
            String channel = dialog.imgAlipay.isSelected() ? "ALIPAY" : "WECHAT";
            // Dismissed before the network call, so a second tap cannot start another order while
            // the first is in flight.
            dialog.dismiss();
            mPayManager.createPayOrder(productId, channel, new PayListener() {
                @Override
                public void onSuccess(String payInfo) {
                    // No payment SDK here: the order is queried straight away.
                    queryOrder();
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.showShort(msg);
                }
            });
        });
        dialog.show();
    }

    /**
     * Queries once, with no retry; a result other than SUCCESS shows a toast and leaves the screen
     * open so the user can try again.
     */
    private void queryOrder() {
        mPayManager.QueryOrder(new QueryListener() {
            @Override
            public void onSuccess(String resultCode, QueryListener self) {
                // Only SUCCESS counts as paid; NOTPAY, any other code, or null all fall to the
                // else branch.
                if ("SUCCESS".equals(resultCode)) {
                    // Reloads the account before leaving. finish runs only from the success
                    // callback, so an expired request keeps the screen open and shows nothing.
                    LoginManager.getInstance().getUserInfo(OpenVipActivity.this, mRequestManager, new IRequestListener() {
                        @Override
                        public void onRequestSuccess(String json) {
                            finish();
                        }

                        @Override
                        public void onRequestExpired() {
                        }
                    }, true);
                } else {
                    ToastUtils.showShort("支付未完成");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}

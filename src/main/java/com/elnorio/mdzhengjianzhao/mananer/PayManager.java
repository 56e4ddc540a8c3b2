/*
 * Runs the payment flow as chained JSON posts to the pay server. A channel query leads into a
 * product-list request, order creation leads into order submission, and a separate call queries
 * the order's status. The channel and pay listeners are stored in fields so that the chained
 * second request reports to the listener given to the first. The order id from creation is kept in
 * the static oId, which submitOrder and QueryOrder read, so an order has to be created before it
 * is submitted or queried, and that id is shared by every PayManager instance. Every request goes
 * through RequestManager's activity overload without a loading indicator.
 */
package com.elnorio.mdzhengjianzhao.mananer;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.ChannelListener;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.CreateBean;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.PayCannelBean;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.PayListener;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.ProductBean;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.QueryListener;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.QueryPayOrderBean;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.SubmitOrderBean;
import com.elnorio.mdzhengjianzhao.bean.params.IBaseParams;
import com.elnorio.mdzhengjianzhao.bean.params.PayParams;
import com.elnorio.mdzhengjianzhao.utils.JsonUtil;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayManager {
    /**
     * Host for every request: RequestManager uses it for the connectivity check, request tagging
     * and toasts. The PayParams bodies are also built from it.
     */
    private BaseActivity mActivity;
    private PayListener mPayListener;
    private RequestManager mManager;
    /**
     * Set only by a successful createPayOrder and null before that. A second order replaces it, so
     * submit and query always refer to the most recent order.
     */
    public static String oId;
    /**
     * Saved by getPayChannel so that getProduct, which takes no listener, can report to the same
     * caller.
     */
    private ChannelListener mListener;

    public PayManager(RequestManager mRequestManager, BaseActivity mActivity) {
        mManager = mRequestManager;
        this.mActivity = mActivity;
    }


    /**
     * The number of channels decides what the caller is told: one channel passes its own type with
     * count 1, and two channels pass "all" with count 2. getProduct then hands that type and
     * count, together with the products, to onSuccess. If the parsed reply's success flag is
     * false, this listener makes no callback.
     */
    public void getPayChannel(final ChannelListener listener) {
        mListener = listener;
        mManager.doPost(mActivity, "https://api.payserver.example/standard/product/payChannel", new PayParams(mActivity).toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String jsonStr) {
                PayCannelBean bean = JsonUtil.parse(jsonStr, PayCannelBean.class);
                if (bean.isSuccess()) {
                    List<PayCannelBean.ResultBean> resultBeans = bean.getResult();
                    if (resultBeans == null) {
                        listener.onError("支付渠道异常");
                        return;
                    }
                    // Example: a result list of two channels calls getProduct("all", 2), and the
                    // listener later receives ("all", 2, products).
                    switch (resultBeans.size()) {
                        case 0:
                            listener.onError("支付渠道null");
                            return;
                        case 1:
                            getProduct(resultBeans.get(0).getType(), 1);
                            break;
                        case 2:
                            getProduct("all", 2);
                            break;
                    }
                }
            }

            @Override
            public void onRequestExpired() {
                listener.onError("查询支付渠道失败");
            }
        },false);
    }

    /**
     * channelType and channelNum are not sent to the server. They are only carried through to
     * mListener.onSuccess alongside the product list.
     */
    private void getProduct(String channelType, int channelNum) {
        mManager.doPost(mActivity, "https://api.payserver.example/standard/product/productList", new PayParams(mActivity).toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String jsonStr) {
                ProductBean bean = JsonUtil.parse(jsonStr, ProductBean.class);
                if (bean.isSuccess()) {
                    // Only the first entry is checked; a non-null first product passes the whole
                    // list on.
                    if (bean.getResult().get(0) != null) {
                        mListener.onSuccess(channelType, channelNum, bean.getResult());
                    } else {
                        mListener.onError("查询价格信息null");
                    }
                } else {
                    mListener.onError("查询价格信息异常");
                }
            }

            @Override
            public void onRequestExpired() {
                mListener.onError("查询价格信息失败");
            }
        },false);
    }

    /**
     * productId goes into the create body, while payChannel is kept for the submit step that
     * follows. mPayListener receives the outcome of both steps.
     */
    public void createPayOrder(final String productId, final String payChannel, final PayListener listener) {
        mPayListener = listener;
        mManager.doPost(mActivity, "https://api.payserver.example/standard/order/create", new CreateOrderParams(mActivity, productId).toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String jsonStr) {
                CreateBean createBean = JsonUtil.parse(jsonStr, CreateBean.class);
                if (createBean.isSuccess()) {
                    // oId must be stored before submitOrder runs, because SubmitParams reads it
                    // when the submit body is built.
                    oId = createBean.getResult();
                    submitOrder(payChannel);
                } else {
                    mPayListener.onError("创建订单异常");
                }
            }

            @Override
            public void onRequestExpired() {
                mPayListener.onError("创建订单失败");
            }
        },false);
    }

    /**
     * Sends oId and the chosen channel. A successful reply passes its pay info to the listener
     * that was given to createPayOrder.
     */
    private void submitOrder(String payChannel) {
        mManager.doPost(mActivity, "https://api.payserver.example/standard/order/submitOrder", new SubmitParams(oId, payChannel).toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String jsonStr) {
                SubmitOrderBean bean = JsonUtil.parse(jsonStr, SubmitOrderBean.class);
                if (bean.isSuccess()) {
                    mPayListener.onSuccess(bean.getResult().getPayInfo());
                } else {
                    mPayListener.onError("提交订单异常");
                }
            }

            @Override
            public void onRequestExpired() {
                mPayListener.onError("提交订单失败");
            }
        },false);

    }

    /**
     * Queries the order held in oId. On success the listener receives the result code and a
     * reference to itself.
     */
    public void QueryOrder(final QueryListener listener) {

        mManager.doPost(mActivity, "https://api.payserver.example/standard/order/queryPayOrder", new QueryOrderParams(mActivity, oId).toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String jsonStr) {
                QueryPayOrderBean bean = JsonUtil.parse(jsonStr, QueryPayOrderBean.class);
                // A null parse result is reported as an error before isSuccess is read.
                if (bean == null) {
                    listener.onError("查询订单null");
                    return;
                }
                if (bean.isSuccess()) {
                    listener.onSuccess(bean.getResult().getResultCode(), listener);
                } else {
                    listener.onError("查询订单异常");
                }
            }

            @Override
            public void onRequestExpired() {
                listener.onError("查询订单失败");
            }
        },false);
    }

    /**
     * Adds productId to the fields inherited from PayParams. Gson serializes the whole object, so
     * the inherited fields are sent in the same JSON body.
     */
    private class CreateOrderParams extends PayParams {
        protected String productId;

        public CreateOrderParams(Context context, String productId) {
            super(context);
            this.productId = productId;
        }

        @Override
        public RequestBody toBody() {
            String json = new Gson().toJson(this);
            Log.e("pppppppppppppp", json);
            // FormBody.create is the RequestBody factory inherited by FormBody, so the body
            // carries JSON with a JSON media type, not form encoding.
            return FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        }
    }

    /**
     * Same JSON serialization as CreateOrderParams. QueryOrder fills orderId from oId.
     */
    private class QueryOrderParams extends PayParams {

        private String orderId;

        public QueryOrderParams(Context context, String orderId) {
            super(context);
            this.orderId = orderId;
        }

        @Override
        public RequestBody toBody() {
            String json = new Gson().toJson(this);
            return FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        }
    }

    /**
     * Does not extend PayParams, so its JSON holds only the five fields declared here, with
     * appName fixed and accountId read from stored preferences.
     */
    private class SubmitParams implements IBaseParams {

        protected String appId;
        protected String orderId;
        protected String payChannel;
        protected String appName;
        protected String accountId;


        public SubmitParams(String orderId, String payChannel) {
            appId = "";
            this.orderId = orderId;
            this.payChannel = payChannel;
            this.appName = "YOUR_APP_NAME";
            // Read from SPUtils under "sp_user_id", where login stores the account id. It falls back
            // to an empty string when nothing is stored.
            this.accountId = SPUtils.getInstance().getString("sp_user_id", "");
        }

        @Override
        public RequestBody toBody() {
            String json = new Gson().toJson(this);
            return FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        }

        @Override
        public Map<String, String> toMap() {
            return null;
        }
    }
}

/*
 * Backs the VIP purchase screen by holding profile labels, the agreement checkbox, the chosen
 * goods and the payment type as LiveData for data binding, and by running the purchase flow. init
 * seeds default labels and the avatar from the user JSON cached in sp, while getUserInfo and
 * getGoodsList each return a fresh LiveData that mainService fills asynchronously on the main
 * thread. btnPayClick checks login and agreement, then asks the server for an order for payType
 * "1" or "2" and passes it to startAliPay or startWxPay. The Alipay result comes back through
 * mHandler, which marks the cached user as VIP on success.
 */
package com.selsaria.lyzwz.vip;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.selsaria.lyzwz.MyApplication;
import com.selsaria.lyzwz.base.BaseVM;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.data.GoodsListBean;
import com.selsaria.lyzwz.data.OrderBean;
import com.selsaria.lyzwz.data.PayResult;
import com.selsaria.lyzwz.data.UserInfoBean;
import com.selsaria.lyzwz.data.WxOrderBean;
import com.selsaria.lyzwz.utils.MD5;
import com.selsaria.lyzwz.utils.ToastUtil;
import com.selsaria.lyzwz.utils.Utils;
import com.selsaria.lyzwz.webview.WebViewActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipVM extends BaseVM {

    /**
     * Avatar value taken from the cached user info; it is empty whenever no user is cached.
     */
    public MutableLiveData<String> avatarId = new MutableLiveData<>();
    public MutableLiveData<String> userName = new MutableLiveData<>();
    public MutableLiveData<String> userLevel = new MutableLiveData<>();
    /**
     * Agreement checkbox state, true by default; btnPayClick refuses to create an order while it
     * is false.
     */
    public MutableLiveData<Boolean> cbXy = new MutableLiveData<>();
    /**
     * Set to true by ivBack as a close signal; it starts false so observers see a change only on a
     * back press.
     */
    public MutableLiveData<Boolean> backSuccess = new MutableLiveData<>();
    public MutableLiveData<String> goodsId = new MutableLiveData<>();
    /**
     * Payment type sent with the order: "1" requests an Alipay order and "2" a WeChat order, and
     * any other value makes btnPayClick send no request.
     */
    public MutableLiveData<String> payType = new MutableLiveData<>();


    public VipVM(@NonNull Application application) {
        super(application);
        init();
    }

    private void init() {
        userName.setValue("请登录/注册");
        userLevel.setValue("开通会有尊享专属特权");
        backSuccess.setValue(false);
        cbXy.setValue(true);
        payType.setValue("1");
        // The user is cached as JSON of UserInfoBean.DataDTO, and an empty string means logged
        // out, which is the default when nothing is stored.
        String userInfo = sp.getString(Cons.USER_INFO, "");
        if (TextUtils.isEmpty(userInfo)) {
            avatarId.setValue("");
        } else {
            UserInfoBean.DataDTO data = new Gson().fromJson(userInfo, UserInfoBean.DataDTO.class);
            avatarId.setValue(data.getAvatar());
        }
    }

    /**
     * Binding adapter for an "id" attribute that treats the int as a drawable resource and sets it
     * as the view's background.
     */
    @BindingAdapter(value = {"id"}, requireAll = false)
    public static void setAvatarId(ImageFilterView imageFilterView, int id) {
        imageFilterView.setBackgroundResource(id);
    }

    public void ivBack(View view) {
        backSuccess.setValue(true);
    }

    /**
     * Returns a new LiveData on each call that receives a value only when the server answers with
     * SUCCESS_CODE. When logged out it resets the three labels instead and the returned LiveData
     * never emits.
     */
    public MutableLiveData<UserInfoBean.DataDTO> getUserInfo(Context context) {
        String userInfo = sp.getString(Cons.USER_INFO, "");
        MutableLiveData<UserInfoBean.DataDTO> data = new MutableLiveData<>();
        if (!TextUtils.isEmpty(userInfo)) {
            Map<String, String> params = new HashMap<>();
            params.put("appexpId", Cons.APPEXPID);
            params.put("uid", new Gson().fromJson(userInfo, UserInfoBean.DataDTO.class).getId());
            params.put("facilityId", Utils.getUniqueID(context));
            // The sign is the MD5 of a fixed endpoint string, so it is the same on every call to
            // this endpoint.
            params.put("sign", MD5.getMessageDigest("www.appvendor.example/app/member/memberInfo"));
            mainService.getUserInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserInfoBean>() {
                @Override
                public void accept(UserInfoBean userInfoBean) throws Exception {
                    if (userInfoBean.getStatusCode() == Cons.SUCCESS_CODE) {
                        data.setValue(userInfoBean.getData());
                        userName.setValue(userInfoBean.getData().getNickname());
                        // Only isVip equal to 1 replaces the level label with the expiry date;
                        // otherwise the previous label text stays.
                        if (userInfoBean.getData().getIsVip() == 1) {
                            userLevel.setValue("有效期至 " + userInfoBean.getData().getVipEndTime());
                        }

                    } else {
                        ToastUtil.showLong(context, userInfoBean.getMessage());
                        // A failed status clears the cached user, so later calls and btnPayClick
                        // treat the user as logged out.
                        sp.edit().putString(Cons.USER_INFO, "").apply();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        } else {
            avatarId.setValue("");
            userName.setValue("请登录/注册");
            userLevel.setValue("开通会有尊享专属特权");
        }
        return data;
    }

    /**
     * Returns a new LiveData that is set only on a SUCCESS_CODE response, so it never emits on a
     * failed status or an error.
     */
    public MutableLiveData<List<GoodsListBean.DataDTO>> getGoodsList() {
        MutableLiveData<List<GoodsListBean.DataDTO>> listData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("appexpId", Cons.APPEXPID);
        mainService.goodList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<GoodsListBean>() {
                    @Override
                    public void accept(GoodsListBean goodsListBean) throws Exception {
                        if (goodsListBean.getStatusCode() == Cons.SUCCESS_CODE) {
                            listData.setValue(goodsListBean.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        return listData;
    }

    /**
     * Guards run in order: login first, then the agreement checkbox, and only then are the order
     * parameters built.
     */
    public void btnPayClick(View view) {
        String userInfo = sp.getString(Cons.USER_INFO, "");
        if (TextUtils.isEmpty(userInfo)) {
            ToastUtil.showLong(view.getContext(), "您还未登录，请先登录");
            return;
        }
        if (!(cbXy.getValue())) {
            ToastUtil.showLong(view.getContext(), "请先阅读并同意用户协议及隐私政策");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appexpId", Cons.APPEXPID);
        // The uid comes from the cached JSON, so it reflects the last stored login rather than a
        // fresh fetch.
        params.put("uid", new Gson().fromJson(userInfo, UserInfoBean.DataDTO.class).getId());
        params.put("goodsId", goodsId.getValue());
        params.put("orderType", "0");
        params.put("expandJson", "");
        params.put("paymentType", payType.getValue());
        params.put("sign", MD5.getMessageDigest("www.appvendor.example/app/mall/generatOrder"));
        // The same params go to both endpoints; the Alipay reply carries an order string and the
        // WeChat reply carries the signed prepay fields.
        if (payType.getValue().equals("1")) {
            mainService.createOrder(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OrderBean>() {
                @Override
                public void accept(OrderBean orderBean) throws Exception {
                    if (orderBean.getStatusCode() == Cons.SUCCESS_CODE) {
                        startAliPay(orderBean, view);
                    } else {
                        ToastUtil.showLong(view.getContext(), orderBean.getMessage());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        } else if (payType.getValue().equals("2")) {
            mainService.createOrderWx(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WxOrderBean>() {
                @Override
                public void accept(WxOrderBean wxOrderBean) throws Exception {
                    if (wxOrderBean.getStatusCode() == Cons.SUCCESS_CODE) {
                        startWxPay(wxOrderBean, view);
                    } else {
                        ToastUtil.showLong(view.getContext(), wxOrderBean.getMessage());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }

    }

    /**
     * Stops with a toast if WeChat is not installed; otherwise it copies the server-signed prepay
     * fields into a PayReq and sends it through the shared WXAPI, and the outcome of this request
     * is not handled in this class.
     */
    private void startWxPay(WxOrderBean wxOrderBean, View view) {
        if (!MyApplication.mWXAPI.isWXAppInstalled()) {
            ToastUtil.showLong(view.getContext(), "未安装微信");
            return;
        }
        PayReq req = new PayReq();
        //微信id
        req.appId = Cons.WXAppid;

        //商家id
        req.partnerId = wxOrderBean.getData().getPartnerid();

        //预支付订单号
        req.prepayId = wxOrderBean.getData().getPrepayid();

        //随机字符串
        req.nonceStr = wxOrderBean.getData().getNoncestr();

        //时间戳
        req.timeStamp = wxOrderBean.getData().getTimestamp();

        // 签名
        req.sign = wxOrderBean.getData().getSign();

        // Fixed package value that goes with the server-computed sign.
        req.packageValue = "Sign=WXPay";
        MyApplication.mWXAPI.sendReq(req);
    }

    /**
     * PayTask.payV2 blocks until the user finishes paying, so it runs on a new thread, and its
     * result map is posted to mHandler to be read on the handler's thread.
     */
    private void startAliPay(OrderBean orderBean, View view) {

        String orderInfo = orderBean.getData();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The cast requires the clicked view's context to be an Activity, because PayTask
                // needs one to show its payment UI.
                PayTask alipay = new PayTask((Activity) view.getContext());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();

                // Tags the message with SDK_PAY_FLAG, although mHandler does not check what and
                // parses every message it receives as a pay result.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Opens the user agreement page by passing the protocol id saved under "agreement" in sp;
     * vipXy does the same for "privacy".
     */
    public void xy(View view) {
        Intent intent = new Intent(view.getContext(), WebViewActivity.class);
        intent.putExtra("id", sp.getString("agreement", ""));
        intent.putExtra("title", "用户协议");
        view.getContext().startActivity(intent);
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Handler built with the no-argument constructor, so it runs on the Looper of the thread that
     * constructs this VM.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            // Only resultStatus decides the outcome; for example "9000" leads to the success
            // branch and anything else, including null, shows the failure toast.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showLong(mApp, "支付成功");
                // Reads the user JSON from the preferences file named Cons.USER_INFO, sets isVip
                // to 1 and writes it back. vipEndTime is left unchanged, so the level label
                // updates only after getUserInfo fetches again.
                SharedPreferences sp = mApp.getSharedPreferences(Cons.USER_INFO, Context.MODE_PRIVATE);
                String userInfo = sp.getString(Cons.USER_INFO, "");
                UserInfoBean.DataDTO data = new Gson().fromJson(userInfo, UserInfoBean.DataDTO.class);
                data.setIsVip(1);
                sp.edit().putString(Cons.USER_INFO, new Gson().toJson(data)).apply();
            } else {
                ToastUtil.showLong(mApp, "支付失败");
            }
        }
    };

    public void vipXy(View view) {
        Intent intent = new Intent(view.getContext(), WebViewActivity.class);
        intent.putExtra("id", sp.getString("privacy", ""));
        intent.putExtra("title", "隐私政策");
        view.getContext().startActivity(intent);
    }
}

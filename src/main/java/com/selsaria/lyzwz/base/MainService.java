package com.selsaria.lyzwz.base;

import com.selsaria.lyzwz.data.BannerBean;
import com.selsaria.lyzwz.data.BaseResponse;
import com.selsaria.lyzwz.data.DyPathBean;
import com.selsaria.lyzwz.data.GoodsListBean;
import com.selsaria.lyzwz.data.LoginBean;
import com.selsaria.lyzwz.data.OrderBean;
import com.selsaria.lyzwz.data.ProtocolBean;
import com.selsaria.lyzwz.data.TransBean;
import com.selsaria.lyzwz.data.UserInfoBean;
import com.selsaria.lyzwz.data.WxOrderBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The app's API (Retrofit, relative to Cons.BASE_URL). Every call carries appexpId; the member
 * calls also uid, facilityId and sign. Paths under ".../u/..." need no login.
 */
public interface MainService {

    /** Protocol ids by title (用户协议, 隐私政策, 注销须知); pages are web/app/article/u/protocolInfo. */
    @GET("app/article/u/protocolList")
    Observable<ProtocolBean> getProtocol(@QueryMap Map<String, String> map);

    /** Home banner images. */
    @GET("app/banner/u/bannerList")
    Observable<BannerBean> getBanner(@QueryMap Map<String, String> map);

    /** Sends a verification code to account (phone), type 3 = login. */
    @FormUrlEncoded
    @POST("app/member/u/sendCode")
    Observable<BaseResponse> sendCode(@FieldMap Map<String, String> map);

    /** Checks account + code + type. */
    @FormUrlEncoded
    @POST("app/member/u/checkCode")
    Observable<BaseResponse> checkCode(@FieldMap Map<String, String> map);

    /** Login by account (phone, after checkCode) or by WeChat auth code; opens a session for facilityId. */
    @FormUrlEncoded
    @POST("app/member/u/login")
    Observable<LoginBean> login(@FieldMap Map<String, String> map);

    /** uid + facilityId of a live session. */
    @FormUrlEncoded
    @POST("app/member/memberInfo")
    Observable<UserInfoBean> getUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/member/logout")
    Observable<BaseResponse> logout(@FieldMap Map<String, String> map);

    /** Deletes the account. */
    @FormUrlEncoded
    @POST("app/member/cancelled")
    Observable<BaseResponse> cancelled(@FieldMap Map<String, String> map);

    /** Feedback: content, contact (optional), uid (optional). */
    @FormUrlEncoded
    @POST("app/member/feedback")
    Observable<BaseResponse> feedback(@FieldMap Map<String, String> map);

    /** VIP plans. */
    @GET("app/mall/u/goodsList")
    Observable<GoodsListBean> goodList(@QueryMap Map<String, String> map);

    /** Order with paymentType 1: data is the Alipay order string. */
    @FormUrlEncoded
    @POST("app/mall/generatOrder")
    Observable<OrderBean> createOrder(@FieldMap Map<String, String> map);

    /** Order with paymentType 2: data holds the WeChat PayReq fields. */
    @FormUrlEncoded
    @POST("app/mall/generatOrder")
    Observable<WxOrderBean> createOrderWx(@FieldMap Map<String, String> map);

    /** Translates q from "from" (auto, zh, en) to "to" (zh, en). */
    @FormUrlEncoded
    @POST("app/tool/translate")
    Observable<TransBean> translate(@FieldMap Map<String, String> map);

    /** Resolves a shared short-video link (url, may be the whole share text) to a playable media URL. */
    @FormUrlEncoded
    @POST("app/tool/getPathFromDy")
    Observable<DyPathBean> getPathFromDy(@FieldMap Map<String, String> map);
}

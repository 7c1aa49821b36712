/*
 * Retrofit interface declaring the app's HTTP calls, each returning a Flowable that emits the
 * parsed reply. Nearly all replies are typed BaseEntity of some bean, the shape BaseSubscriber and
 * BaseSubscriber2 consume. getChannelKey1 alone yields a bare ChannelKeyBean, the type
 * BaseSubscriber3 handles. Form-encoded methods send fields in the body. QueryMap methods put
 * their map entries into the URL query string even though they are POSTs.
 */
package com.obdarex.qcall.http;

import com.obdarex.qcall.bean.ChannelKeyBean;
import com.obdarex.qcall.bean.CheckMobileBean;
import com.obdarex.qcall.bean.ContactBean;
import com.obdarex.qcall.bean.DeviceInfo;
import com.obdarex.qcall.bean.FindUserBean;
import com.obdarex.qcall.bean.LoginResultBean;
import com.obdarex.qcall.bean.TestBlogs;
import com.obdarex.qcall.bean.UpdateUserInfoBean;
import com.obdarex.qcall.bean.UploadAvatarResultBean;
import com.obdarex.qcall.bean.UserInfoBean;
import com.obdarex.qcall.bean.VerificationCodeBean;
import com.obdarex.qcall.bean.VerifyResultBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RetrofitService {

    /**
     * FormUrlEncoded is required for Field parameters to be sent as a form body.
     */
    @POST("voip/checkMobileInit")
    @FormUrlEncoded
    Flowable<BaseEntity<CheckMobileBean>> checkMobileInit(@Field("mobile") String mobileNumber);

    @FormUrlEncoded
    @POST("voip/deviceLogin")
    Flowable<BaseEntity<LoginResultBean>> login(@Field("mobile") String mobileNumber, @Field("type") String type);

    /**
     * Both overloads post to the same user/sendsms path. This one omits tinyid, so the server
     * receives only mobile and deviceId.
     */
    @POST("user/sendsms")
    @FormUrlEncoded
    Flowable<BaseEntity<VerificationCodeBean>> sendVerificationCode(@Field("mobile") String mobileNumber, @Field("deviceId") String deviceId);

    /**
     * Adds tinyid as an extra form field on the same SMS endpoint.
     */
    @POST("user/sendsms")
    @FormUrlEncoded
    Flowable<BaseEntity<VerificationCodeBean>> sendVerificationCode(@Field("tinyid") String tinyid, @Field("mobile") String mobileNumber, @Field("deviceId") String deviceId);

    @POST("user/modify_mobile")
    @FormUrlEncoded
    Flowable<BaseEntity<VerifyResultBean>> verify(@Field("tinyid") String tinyId, @Field("mobile") String mobileNumber, @Field("smscode") String verificationCode);

    @FormUrlEncoded
    @POST("voip/mobileLogin")
    Flowable<BaseEntity<LoginResultBean>> mobileLogin(@Field("mobile") String mobileNumber, @Field("captcha") String captcha);

    /**
     * Has no parameters, so the POST carries no form body.
     */
    @POST("voip/userInfo")
    Flowable<BaseEntity<UserInfoBean>> getPersonalInfo();

    @POST("voip/contactList")
    Flowable<BaseEntity<ContactBean>> getContact();

    /**
     * A path beginning with a slash resolves from the host root in Retrofit, dropping any path
     * segment of the base URL. Relative paths such as voip/findUser keep that segment.
     */
    @POST("/voip/deviceSearch")
    Flowable<BaseEntity<DeviceInfo>> deviceSearch(@QueryMap Map<String, Object> params);

    @POST("voip/findUser")
    Flowable<BaseEntity<FindUserBean>> findUser(@QueryMap Map<String, Object> params);

    /**
     * The caller builds the parameter map, and each entry is sent as a query parameter.
     */
    @POST("/voip/contactAdd")
    Flowable<BaseEntity<Object>> contactAdd(@QueryMap Map<String, Object> params);

    @POST("/voip/contactEdit")
    Flowable<BaseEntity<Object>> contactEdit(@QueryMap Map<String, Object> params);

    @POST("/voip/contactDelete")
    Flowable<BaseEntity<Object>> contactDelete(@QueryMap Map<String, Object> params);

    @POST("voip/updateUserInfo")
    Flowable<BaseEntity<UpdateUserInfoBean>> updateUserInfo(@QueryMap Map<String, Object> params);

    /**
     * Multipart is needed for a Part argument, and the caller builds the file part including its
     * field name and media type.
     */
    @Multipart
    @POST("upload.do")
    Flowable<BaseEntity<UploadAvatarResultBean>> upLoadAvatarImage(@Part MultipartBody.Part part);

    @POST("voip/logout")
    Flowable<BaseEntity<Object>> logout();

    /**
     * The payload arrives as a plain String inside BaseEntity.
     */
    @POST("voip/agora/channelKey")
    Flowable<BaseEntity<String>> getChannelKey(@QueryMap Map<String, Object> params);

    @POST("voip/agora/signalKey")
    Flowable<BaseEntity<String>> getSignalKey(@QueryMap Map<String, Object> params);

    /**
     * The page number replaces the braces in the path, so page 2 requests article/list/2/json.
     */
    @GET("article/list/{page}/json")
    Flowable<BaseEntity<TestBlogs.DataBean>> getBlogList(@Path("page") int page);

    /**
     * These header values are fixed at compile time and sent with every call to this method. The
     * reply is parsed straight into ChannelKeyBean, so its c and m fields are checked by the
     * subscriber itself.
     */
    @Headers({"device_type: MOBILE", "deviceId: YOUR_DEVICE_ID", "channelId: Sgwoa0100160402", "appVersion: 5.2.8-Build0097", "appCode: qinjian", "token: YOUR_TOKEN", "appid: YOUR_APP_ID", "User-Agent: android Xiaomi Redmi Note 2 5.0.2;5.2.8-Build0097;Sgwoa0100160402", "os: android Xiaomi Redmi Note 2 5.0.2", "Accept-Language: zh", "gid: YOUR_GID"})
    @POST("agora/media/channelKey")
    Flowable<ChannelKeyBean> getChannelKey1(@QueryMap Map<String, Object> params);
}

/*
 * Declares the HTTP calls for accounts, verification codes, profile edits, file upload, shipping
 * addresses, fans, activities, nearby-user and merchant detail, and points, as a Retrofit
 * interface whose implementation Retrofit generates at runtime. Paths without a scheme are
 * resolved against the base URL of the Retrofit instance that creates the service, while the full
 * http addresses in some annotations bypass that base. Each call returns an RxJava Observable of
 * BaseRespose wrapping the expected payload, and the request is sent only when that Observable is
 * subscribed. Form methods send their @Field values URL-encoded, and Retrofit leaves out any field
 * whose value is null.
 */
package com.rennovia.plainclothesnet.service;

import com.rennovia.plainclothesnet.base.BaseRespose;
import com.rennovia.plainclothesnet.bean.ActiveBean;
import com.rennovia.plainclothesnet.bean.ActiveDertail;
import com.rennovia.plainclothesnet.bean.AddressBean;
import com.rennovia.plainclothesnet.bean.AuthorInfo;
import com.rennovia.plainclothesnet.bean.DecorationCompanyDetailBean;
import com.rennovia.plainclothesnet.bean.FansBean;
import com.rennovia.plainclothesnet.bean.MerchantBean;
import com.rennovia.plainclothesnet.bean.NearUserInfo;
import com.rennovia.plainclothesnet.bean.RegisterResult;
import com.rennovia.plainclothesnet.bean.RulesList;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.bean.UserInfo2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface UserService {

    /**
     * Posts the two ids as form fields "uid" and "authorId"; the response body is turned into
     * BaseRespose<AuthorInfo> by whichever converter the Retrofit instance is built with.
     */
    @FormUrlEncoded
    @POST("authorInfo")
    Observable<BaseRespose<AuthorInfo>> authorInfo(@Field("uid") String uId, @Field("authorId")String authorId);

    /**登录相关的接口**/


    /**
     * 登录界面
     *
     *
     * @param mobile:手机号
     * @param password:密码
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseRespose<UserInfo>> login(@Field("mobile") String mobile,
                                            @Field("password") String password,
                                            @Field("thirdNo") String thirdNo,
                                            @Field("thirdType") String thirdType,
                                            @Field("thirdPhoto") String thirdPhoto,
                                            @Field("nickName") String nickName
    );

    /**
     * 获取验证码
     *
     * @param phone:手机号
     * @param type: 验证码类型
     */
    @FormUrlEncoded
    @POST("common/getMobileCode")
    Observable<BaseRespose<String>> getCode(@Field("mobile") String phone,
                                                    @Field("type") String type
    );
    /**
     * 获取验证码（带签名）
     *
     * @param phone:手机号
     * @param type: 验证码类型
     * @param nonce:随机串
     * @param sign:签名
     */
    @FormUrlEncoded
    @POST("common/getMobileCode")
    Observable<BaseRespose<String>> getVerification(@Field("mobile") String phone,
                                                    @Field("type") String type,
                                                    @Field("nonce") String nonce,
                                                    @Field("sign") String sign
    );


    /**
     * 重置密码
     *
     *
     * @param passWord:密码
     */
    @FormUrlEncoded
    @POST("resetPassword")
    Observable<BaseRespose<String>> resetPassword(@Field("mobile") String mobile,
                                                                    @Field("password") String passWord
                                                                    );
    /**
     * 注册:
     *
     *
     * @param passWord:密码
     */
    @FormUrlEncoded
    @POST("reg")
    Observable<BaseRespose<RegisterResult>> register(@Field("mobile") String mobile,
                                                     @Field("password") String passWord
    );


    /**
     * 重置支付密码
     *
     *
     * @param uid:用户id
     * @param payWord: 支付密码
     */
    @FormUrlEncoded
    @POST("common/resetPayWord")
    Observable<BaseRespose<String>> resetPayWord(@Field("uid") String uid,
                                                                    @Field("payWord") String payWord
    );


    /**
     * 上传文件
     */
    @Multipart
    @POST("common/uploadFile")
    Observable<BaseRespose<String>> uploadImage(@Part List<MultipartBody.Part> list);


    @Multipart
    @POST("common/uploadFile")
    Observable<BaseRespose<String>> uploadFile(@Part MultipartBody.Part file,
                                                                 @Part("belong") RequestBody belong
    );

    /**
     * Posts only the uid and yields the UserInfo type that the updateUser calls below also return.
     */
    @FormUrlEncoded
    @POST("userInfo")
    Observable<BaseRespose<UserInfo>> userInfo(@Field("uid") String uId);


    /**
     * Separate endpoint with the same single uid field, returning the distinct UserInfo2 shape
     * instead of UserInfo.
     */
    @FormUrlEncoded
    @POST("userInfo2")
    Observable<BaseRespose<UserInfo2>> userInfo2(@Field("uid") String uId);

    /**
     * Sends up to thirteen form fields to updateUser in one request; because null fields are
     * dropped, passing null for a value omits that key rather than sending it empty.
     * Numeric-looking values such as point, grow and balance go as text.
     */
    @FormUrlEncoded
    @POST("updateUser")
    Observable<BaseRespose<UserInfo>> updateUserInfo(@Field("uid") String uId
            , @Field("mobile") String mobile//手机号
            , @Field("photo") String photo
            , @Field("nickName") String nickName
            , @Field("signature") String signature//签名
            , @Field("status") String status
            , @Field("point") String point//积点
            , @Field("grow") String grow//成长值
            , @Field("rank") String rank
            , @Field("balance") String balance
            , @Field("cardImg") String cardImg
            , @Field("trueName") String trueName
            , @Field("cardNo") String cardNo
    );

    /**
     * Narrow variant of updateUser: the body holds only uid and photo, so no other profile field
     * is part of the request.
     */
    @FormUrlEncoded
    @POST("updateUser")
    Observable<BaseRespose<UserInfo>> updateUserInfoPhoto(@Field("uid") String uId
            , @Field("photo") String photo
    );

    /**
     * Same updateUser path, with the body limited to uid and nickName.
     */
    @FormUrlEncoded
    @POST("updateUser")
    Observable<BaseRespose<UserInfo>> updateUserInfoNickname(@Field("uid") String uId
            , @Field("nickName") String nickName
    );
    /**
     * The Java parameter is named phone, but it is sent under the form key "mobile", the same key
     * updateUserInfo uses.
     */
    @FormUrlEncoded
    @POST("updateUser")
    Observable<BaseRespose<UserInfo>> updateUserInfoPhone(@Field("uid") String uId
            , @Field("mobile") String phone
    );


    /**
     * Sends uid and signature only; this signature is a profile field, unrelated to the sign
     * parameter used by getVerification.
     */
    @FormUrlEncoded
    @POST("updateUser")
    Observable<BaseRespose<UserInfo>> updateUserInfoSignature(@Field("uid") String uId
            , @Field("signature") String signature
    );



    /**
     * Longitude and latitude travel as strings to updateUser, so the caller chooses their
     * formatting and precision, for example "116.40" and "39.90".
     */
    @FormUrlEncoded
    @POST("updateUser")
    Observable<BaseRespose<UserInfo>> updateUserLocation(@Field("uid") String uId
            , @Field("lon") String lon
            , @Field("lat") String lat
    );

    /**收货地址相关的接口**/
    @FormUrlEncoded
    @POST("addressList")
    Observable<BaseRespose<List<AddressBean>>>
    getListData(@Field("uid")String uid
            , @Field("page") int page
            , @Field("rows") int rows);

    /**
     * The int addressId is written into the form body as its decimal text, so 42 becomes
     * addressId=42.
     */
    @FormUrlEncoded
    @POST("addressInfo")
    Observable<BaseRespose<AddressBean>>
    getAddressDetails(@Field("addressId")int addressId);

    /**
     * Edits an existing address by addressId rather than uid, and unlike addAddress also sends the
     * int addStatus field.
     */
    @FormUrlEncoded
    @POST("updateAddress")
    Observable<BaseRespose<String>>
    updateAddress(@Field("addressId")int addressId
            ,@Field("person") String person
            ,@Field("address") String address
            ,@Field("mobile") String mobile
            ,@Field("area") String area
            ,@Field("addStatus") int addStatus
    );

    /**
     * Creates an address tied to uid; no addStatus field is sent here, only updateAddress carries
     * one.
     */
    @FormUrlEncoded
    @POST("addAddress")
    Observable<BaseRespose<String>>
    addAddress(@Field("uid")String uid
            ,@Field("person") String person
            ,@Field("address") String address
            ,@Field("mobile") String mobile
            ,@Field("area") String area

    );

    /**
     * Removes by addressId alone; no uid is sent with the request.
     */
    @FormUrlEncoded
    @POST("delAddress")
    Observable<BaseRespose<String>>
    delAddress(@Field("addressId") int addressId
    );



    /**快速注册相关的接口**/
    @FormUrlEncoded
    @POST("quick")
    Observable<BaseRespose<Object>>
    fastReg(@FieldMap Map<String, String> map);

    /**获取当前的收货地址**/
    @GET("addressNow")
    Observable<BaseRespose<AddressBean>>
       addressNow(@Query("uid")String  uid);


    /**获取粉丝列表**/
    @FormUrlEncoded
    @POST("fansList")
    Observable<BaseRespose<List<FansBean>>>  getFanList(@Field("uid")String uid,
                                                  @Field("page")int page,
                                                  @Field("rows")int rows);

    /**参加活动**/
    @FormUrlEncoded
    @POST("join")
    Observable<BaseRespose<Object>>  join(@Field("uid")String u_id, @Field("partyId")String p_id, @Field("name")String name, @Field("mobile")String mobile);


    /**参加商家活动**/
    @FormUrlEncoded
    @POST("joinPartyb")
    Observable<BaseRespose<Object>>  joinPartyb(@Field("partybId")String pb_id, @Field("name")String name, @Field("mobile")String mobile);


    /**活动详情**/
    @FormUrlEncoded
    @POST("partyInfo")
    Observable<BaseRespose<ActiveDertail>>  partyInfo(@Field("uid")String u_id, @Field("id")String p_id);


    /**商家活动详情**/
    @FormUrlEncoded
    @POST("partybInfo")
    Observable<BaseRespose<ActiveBean>>  partybInfo(@Field("id")String p_id);


    /**获取附近用户信息**/
    @FormUrlEncoded
    @POST("near/usercInfo")
    Observable<BaseRespose<NearUserInfo>>  nearUserInfo(@Field("uid")String uid, @Field("cuid")String cuId);


    /**获取商家详情**/
    @FormUrlEncoded
    @POST("http://203.0.113.10:8020/near/userbInfo1")
    Observable<BaseRespose<MerchantBean>> getMerchant(@Field("buid") String uid, @Field("uid") String cuId);


    /**获取装修公司详情**/
    @FormUrlEncoded
    @POST("http://203.0.113.10:8020/near/userbInfo")
    Observable<BaseRespose<DecorationCompanyDetailBean>> getDteails(@Field("buid")String buid, @Field("uid")String uid);

    /**积分赚取(赚取列表和赚取规则)**/
    @FormUrlEncoded
    @POST("http://203.0.113.10:8020/sign") // 签到
    Observable<BaseRespose<String>> sign(@Field("uid")String buid, @Field("signPoint")int signPoint);

    //领积分
    @FormUrlEncoded
    @POST("http://203.0.113.10:8020/signPoint")
    Observable<BaseRespose<Integer>> getAwardPoints(@Field("uid")String buid);

    //获取签到列表
    @FormUrlEncoded
    @POST("http://203.0.113.10:8020/signList")
    Observable<BaseRespose<List<String>>> getPoints(@Field("uid")String buid);

    //获取赚取规则
    @GET("http://203.0.113.10:8020/pointRule")
    Observable<BaseRespose<ArrayList<RulesList>>> getAwardRules();


}

/*
 * Declares the HTTP contract for the app's backend, with each abstract method mapped to one
 * endpoint whose relative path is resolved against the base URL of the Retrofit instance that
 * implements this interface. Most methods are form-encoded POSTs whose @Field keys make up the
 * body; a few are GETs carrying @Query parameters, one sends multipart parts, and a few POST with
 * no fields at all. Each method returns an RxJava 1 Observable of BaseRespose, which is mostly
 * parameterised with the payload type, and the request is made when that Observable is subscribed.
 * Nothing here holds state. Several paths are reached by more than one method, each with a
 * different key set or result type.
 */
package com.rennovia.plainclothesnet.service;

import com.rennovia.plainclothesnet.base.BaseRespose;
import com.rennovia.plainclothesnet.bean.ActiveListBean;
import com.rennovia.plainclothesnet.bean.AdListBean;
import com.rennovia.plainclothesnet.bean.AlipayBean;
import com.rennovia.plainclothesnet.bean.AllDiscountCouponBean;
import com.rennovia.plainclothesnet.bean.BaseSearchBean;
import com.rennovia.plainclothesnet.bean.BillListBean;
import com.rennovia.plainclothesnet.bean.Brand;
import com.rennovia.plainclothesnet.bean.BrandRecBean;
import com.rennovia.plainclothesnet.bean.CartNo;
import com.rennovia.plainclothesnet.bean.ChargeBean;
import com.rennovia.plainclothesnet.bean.CityBean;
import com.rennovia.plainclothesnet.bean.CityInfo;
import com.rennovia.plainclothesnet.bean.CityList;
import com.rennovia.plainclothesnet.bean.CollectBean2;
import com.rennovia.plainclothesnet.bean.CommentBean;
import com.rennovia.plainclothesnet.bean.CompanyBean;
import com.rennovia.plainclothesnet.bean.DemoRoomDetail;
import com.rennovia.plainclothesnet.bean.DengJiBean;
import com.rennovia.plainclothesnet.bean.DesignBean;
import com.rennovia.plainclothesnet.bean.DesignListBean;
import com.rennovia.plainclothesnet.bean.DesignOrderDetailBean;
import com.rennovia.plainclothesnet.bean.DesignOrderListBean;
import com.rennovia.plainclothesnet.bean.DiscountCouponBean;
import com.rennovia.plainclothesnet.bean.FlBean;
import com.rennovia.plainclothesnet.bean.FocBean;
import com.rennovia.plainclothesnet.bean.GoodsBean;
import com.rennovia.plainclothesnet.bean.GoodsInfosBean;
import com.rennovia.plainclothesnet.bean.GoodsOrderDetailBean;
import com.rennovia.plainclothesnet.bean.GoodsOrderListBean;
import com.rennovia.plainclothesnet.bean.GroupBuyInfoBean;
import com.rennovia.plainclothesnet.bean.GroupBuyListBean;
import com.rennovia.plainclothesnet.bean.GroupUserListBean;
import com.rennovia.plainclothesnet.bean.HotBrandBean;
import com.rennovia.plainclothesnet.bean.HotListBean;
import com.rennovia.plainclothesnet.bean.HouseEnterListBean;
import com.rennovia.plainclothesnet.bean.HouseInfoBean;
import com.rennovia.plainclothesnet.bean.HouseListBean;
import com.rennovia.plainclothesnet.bean.InspirationBean;
import com.rennovia.plainclothesnet.bean.InspirationDetial;
import com.rennovia.plainclothesnet.bean.IntegralBean;
import com.rennovia.plainclothesnet.bean.IntegralList;
import com.rennovia.plainclothesnet.bean.InteralBean;
import com.rennovia.plainclothesnet.bean.JPushOrderDetails;
import com.rennovia.plainclothesnet.bean.LearnBean_1;
import com.rennovia.plainclothesnet.bean.LearnDetail;
import com.rennovia.plainclothesnet.bean.LetterTradeBean;
import com.rennovia.plainclothesnet.bean.Level1Bean;
import com.rennovia.plainclothesnet.bean.Level2Bean;
import com.rennovia.plainclothesnet.bean.LogListBean;
import com.rennovia.plainclothesnet.bean.MCollect;
import com.rennovia.plainclothesnet.bean.MainTainBean;
import com.rennovia.plainclothesnet.bean.MaintailDetail;
import com.rennovia.plainclothesnet.bean.MerchantYhqBean;
import com.rennovia.plainclothesnet.bean.MessageBean;
import com.rennovia.plainclothesnet.bean.Minfo;
import com.rennovia.plainclothesnet.bean.MyDemoRoomBean;
import com.rennovia.plainclothesnet.bean.MyGoodsBean;
import com.rennovia.plainclothesnet.bean.NewGoodsBean;
import com.rennovia.plainclothesnet.bean.NewOrderBean;
import com.rennovia.plainclothesnet.bean.NoteBean;
import com.rennovia.plainclothesnet.bean.NoteDetail;
import com.rennovia.plainclothesnet.bean.OfferBean;
import com.rennovia.plainclothesnet.bean.OfferDetail;
import com.rennovia.plainclothesnet.bean.OldGoodsBean;
import com.rennovia.plainclothesnet.bean.OtherListBean;
import com.rennovia.plainclothesnet.bean.PinJiaBean;
import com.rennovia.plainclothesnet.bean.PingjiaListBean;
import com.rennovia.plainclothesnet.bean.PointGoodsBean;
import com.rennovia.plainclothesnet.bean.PriceBean;
import com.rennovia.plainclothesnet.bean.PriceInfos;
import com.rennovia.plainclothesnet.bean.RankListBean;
import com.rennovia.plainclothesnet.bean.RankListDetailBean;
import com.rennovia.plainclothesnet.bean.RecommendGroup;
import com.rennovia.plainclothesnet.bean.SJBean;
import com.rennovia.plainclothesnet.bean.SeaechSchoolBean;
import com.rennovia.plainclothesnet.bean.SearchInsp;
import com.rennovia.plainclothesnet.bean.ShopCartBean;
import com.rennovia.plainclothesnet.bean.ShufflingBean;
import com.rennovia.plainclothesnet.bean.SpecailMallListBean;
import com.rennovia.plainclothesnet.bean.SpecailMallinfoBean;
import com.rennovia.plainclothesnet.bean.StatusBean;
import com.rennovia.plainclothesnet.bean.TaoCanDetailBean;
import com.rennovia.plainclothesnet.bean.TaoCanQianYuelistBean;
import com.rennovia.plainclothesnet.bean.TaoCanTuiJianlistBean;
import com.rennovia.plainclothesnet.bean.TeamListBean;
import com.rennovia.plainclothesnet.bean.ThemeBean;
import com.rennovia.plainclothesnet.bean.TopLineBean;
import com.rennovia.plainclothesnet.bean.TopLineDetailBean;
import com.rennovia.plainclothesnet.bean.TuijianSpecailMallListBean;
import com.rennovia.plainclothesnet.bean.UserbInfo;
import com.rennovia.plainclothesnet.bean.VersionBean;
import com.rennovia.plainclothesnet.bean.VideoBean;
import com.rennovia.plainclothesnet.bean.WelcomeResult;
import com.rennovia.plainclothesnet.bean.WorkListBean;
import com.rennovia.plainclothesnet.bean.WorkPartBean;
import com.rennovia.plainclothesnet.bean.WorkStageBean;
import com.rennovia.plainclothesnet.bean.WorkStageInfo;
import com.rennovia.plainclothesnet.bean.WxBean;
import com.rennovia.plainclothesnet.bean.WxgBean;
import com.rennovia.plainclothesnet.bean.YuyueBean;
import com.rennovia.plainclothesnet.bean.ZhuanBean;
import com.rennovia.plainclothesnet.bean.ZhuanChangSpecailMallListBean;
import com.rennovia.plainclothesnet.bean.ZhuangxiuOrderDetailBean;
import com.rennovia.plainclothesnet.bean.ZhuangxiuOrderListBean;
import com.rennovia.plainclothesnet.bean.ZhuanjiaBean;
import com.rennovia.plainclothesnet.bean.fenlieListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit's create builds a proxy for this interface that turns each call into a request from the
 * annotations. Keys come from the annotation strings, so arguments are matched by position and
 * never by parameter name, and many parameters below are named differently from the key they fill.
 * A null String or Integer argument is dropped from the form or query instead of being sent. An
 * empty string is still sent as a key with no value. Primitive int and double arguments are always
 * present.
 */
public interface ApiService {


    /**
     * Posts the whole profile record for uid in one form, and each null argument is left out of
     * the body. If only uid "12" and nickName "Ann" are non-null, the body is uid=12&nickName=Ann.
     * The result uses the raw BaseRespose type, so no payload type is declared for callers.
     */
    @FormUrlEncoded
    @POST("updateUser")
    Observable<BaseRespose> updateUser(@Field("uid") String uid,
                                       @Field("mobile") String mobile,
                                       @Field("photo") String photo,
                                       @Field("nickName") String nickName,
                                       @Field("signature") String signature,
                                       @Field("status") String status,
                                       @Field("point") String point,
                                       @Field("grow") String grow,
                                       @Field("rank") String rank,
                                       @Field("balance") String balance,
                                       @Field("cardImg") String cardImg,
                                       @Field("trueName") String trueName,
                                       @Field("cardNo") String cardNo,
                                       @Field("lon") String lon,
                                       @Field("lat") String lat
    );

    //重置支付密码
    @FormUrlEncoded
    @POST("common/resetPayWord")
    Observable<BaseRespose<Object>> resetPayword(@Field("uid") String uid,
                                                 @Field("payWord") String payWord);

    /**
     * Posts to alipay/orderString and maps the reply to AlipayBean. The second parameter is named
     * status but fills the key pay, so whatever is passed second is sent as pay.
     */
    @FormUrlEncoded
    @POST("alipay/orderString")
    Observable<BaseRespose<AlipayBean>> orderString(@Field("orderNo") String orderNo,
                                                    @Field("pay") String status);

    //设置支付密码
    @FormUrlEncoded
    @POST("common/payWord")
    Observable<BaseRespose<Object>> payWord(@Field("uid") String uid,
                                            @Field("payWord") String payWord);

    //参与列表
    @FormUrlEncoded
    @POST("myParty")
    Observable<BaseRespose<ArrayList<IntegralBean>>> myParty(@Field("uid") String uid,
                                                             @Field("page") String page,
                                                             @Field("rows") String rows);

    /**
     * Pages partyList without any uid. partyList("2", "10") posts page=2&rows=10. Rows are parsed
     * as InteralBean, a different type from the IntegralBean used by myParty.
     */
    @FormUrlEncoded
    @POST("partyList")
    Observable<BaseRespose<ArrayList<InteralBean>>> partyList(@Field("page") String page,
                                                              @Field("rows") String rows);

    /**
     * Fetches one page of IntegralList rows for uid. The three keys go out as uid, page and rows
     * in parameter order, and a null page or rows is omitted instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("pointDetail")
    Observable<BaseRespose<ArrayList<IntegralList>>> pointDetail(@Field("uid") String uid,
                                                                 @Field("page") String page,
                                                                 @Field("rows") String rows);

    /**
     * Shares the goodsList path with newGoods1, newGoods11, newGoods2 and goodsList. It sends only
     * page, rows, status, city and usePoint, and parses the rows as PointGoodsBean. The server
     * sees only which keys arrive, so this method is told apart from its siblings by its key set
     * alone.
     */
    @FormUrlEncoded
    @POST("goodsList")
    Observable<BaseRespose<ArrayList<PointGoodsBean>>> pointList(@Field("page") String page,
                                                                 @Field("rows") String rows,
                                                                 @Field("status") String status,
                                                                 @Field("city") String city,
                                                                 @Field("usePoint") String usePoint);


    //获取欢迎页图片
    @GET("common/startImg")
    Observable<BaseRespose<WelcomeResult>> getWelcomeImg();


    //获取热搜关键词
    @GET("common/hotSearch")
    Observable<BaseRespose<List<String>>> getHotKeyWord();

    /**
     * Posts keywords and area to common/search and returns a List of BaseSearchBean.
     * search("sofa", null) sends only keywords=sofa. Form encoding writes non-ASCII keywords as
     * UTF-8 percent escapes.
     */
    @FormUrlEncoded
    @POST("common/search")
    Observable<BaseRespose<List<BaseSearchBean>>> search(@Field("keywords") String keywords,
                                                         @Field("area") String area);


    //获取首页轮播接口
    @FormUrlEncoded
    @POST("common/lunbo")
    Observable<BaseRespose<ArrayList<ShufflingBean>>> getUrl(@Field("part") String part);


    /**
     * Lists MyGoodsBean rows for uid filtered by status. The body follows the parameter order uid,
     * status, page, rows, and each null argument is skipped.
     */
    @FormUrlEncoded
    @POST("myGoodsUsedList")
    Observable<BaseRespose<ArrayList<MyGoodsBean>>> myGoodsUsedList(@Field("uid") String uid,
                                                                    @Field("status") String status,
                                                                    @Field("page") String page,
                                                                    @Field("rows") String rows);


    //获取发现内容
    @FormUrlEncoded
    @POST("newsList")
    Observable<BaseRespose<ArrayList<TopLineBean>>> getList(
            @Field("type") String type,
            @Field("keywords") String keywords,
            @Field("page") String page,
            @Field("rows") String rows);

    @POST("rankWord")
    Observable<BaseRespose<ArrayList<DengJiBean>>> rankWord();

    /**
     * Posts a single brandName to searchBrand and returns a List of fenlieListBean. With brandName
     * null the form has no fields at all.
     */
    @FormUrlEncoded
    @POST("searchBrand")
    Observable<BaseRespose<List<fenlieListBean>>> getfenleiinfo(
            @Field("brandName") String brandName);

    //品牌专场
    @FormUrlEncoded
    @POST("brandList")
    Observable<BaseRespose<List<SpecailMallListBean>>> getSpecailMallList(
            @Field("page") String page,
            @Field("rows") String rows,
            @Field("keyword") String keyword,
            @Field("type") String type

    );

    //品牌推荐列表
    @FormUrlEncoded
    @POST("recommendGoodsList")
    Observable<BaseRespose<List<TuijianSpecailMallListBean>>> getTuijianSpecailMallinfo(
            @Field("brandName") String brandName

    );

    //品牌专场商品详情列表
    @FormUrlEncoded
    @POST("brandGoodsList")
    Observable<BaseRespose<List<ZhuanChangSpecailMallListBean>>> getZhuanChangSpecailMallinfo(
            @Field("page") String page,
            @Field("rows") String rows,
            @Field("minPrice") String minPrice,
            @Field("maxPrice") String maxPrice,
            @Field("type") String type,
            @Field("level1Code") String level1Code,
            @Field("brandName") String brandName

    );

    //品牌专场商品详情
    @FormUrlEncoded
    @POST("brandInfo")
    Observable<BaseRespose<SpecailMallinfoBean>> getSpecailMallinfo(
            @Field("brandName") String brandName
    );

    /**
     * Despite the get prefix, this is a POST that submits type, name, mobile, buid, garden,
     * province and city to addMade. Its result uses the raw BaseRespose type, so no payload type
     * is declared.
     */
    @FormUrlEncoded
    @POST("addMade")
    Observable<BaseRespose> getDingZhiDatas(@Field("type") String type,
                                            @Field("name") String name,
                                            @Field("mobile") String mobile,
                                            @Field("buid") String buid,
                                            @Field("garden") String garden,
                                            @Field("province") String province,
                                            @Field("city") String city);


    /**
     * One of three getList overloads, and the one Java picks for a single String argument. It
     * posts only uid to logInfo and returns one LogListBean, not a list. getList("5") therefore
     * never reaches newsList or inspList, which the four- and ten-argument overloads use.
     */
    @FormUrlEncoded
    @POST("logInfo")
    Observable<BaseRespose<LogListBean>> getList(@Field("uid") String uid);


    /**
     * Posts city, page, rows and buid to newGoodsList. newGoods_m uses the same path and result
     * type but sends keyword where this method sends city.
     */
    @FormUrlEncoded
    @POST("newGoodsList")
    Observable<BaseRespose<ArrayList<NewGoodsBean>>> newGoods(@Field("city") String city,
                                                              @Field("page") String page,
                                                              @Field("rows") String rows,
                                                              @Field("buid") String buid);

    /**
     * Pages secGoodsList with page and rows only and reuses NewGoodsBean for the rows. A change to
     * that bean affects this list and also newGoods, newGoods_m, newGoods1, newGoods11, newGoods2,
     * guessGoodsList and incityGoodsList.
     */
    @FormUrlEncoded
    @POST("secGoodsList")
    Observable<BaseRespose<ArrayList<NewGoodsBean>>> secGoodsList(
            @Field("page") String page,
            @Field("rows") String rows);


    /**
     * Same path and NewGoodsBean result as newGoods, with keyword as the first key instead of
     * city. newGoods_m("tile", "1", "20", "3") posts keyword=tile&page=1&rows=20&buid=3.
     */
    @FormUrlEncoded
    @POST("newGoodsList")
    Observable<BaseRespose<ArrayList<NewGoodsBean>>> newGoods_m(@Field("keyword") String keyword,
                                                                @Field("page") String page,
                                                                @Field("rows") String rows,
                                                                @Field("buid") String buid);

    //获得周围商家
    @FormUrlEncoded
    @POST("near/userbList")
    Observable<BaseRespose<ArrayList<CompanyBean>>> getCompanyList(@Field("lon") String lon,
                                                                   @Field("lat") String lat,
                                                                   @Field("city") String city,
                                                                   @Field("type") String type,
                                                                   @Field("keywords") String keywords,
                                                                   @Field("page") String page,
                                                                   @Field("rows") String rows,
                                                                   @Field("isInCity") String isInCity);

    /**
     * Pages b/shopCategoryList for buid and maps the rows to Brand. No other method in this
     * interface returns Brand.
     */
    @FormUrlEncoded
    @POST("b/shopCategoryList")
    Observable<BaseRespose<ArrayList<Brand>>> shopCategoryList(@Field("buid") String buid,
                                                               @Field("page") String page,
                                                               @Field("rows") String rows
    );

    /**
     * Posts only buid and receives the AdListBean rows in one reply. No page or rows keys are
     * sent, so the size of the list is left to the server.
     */
    @FormUrlEncoded
    @POST("b/shopAdList")
    Observable<BaseRespose<ArrayList<AdListBean>>> shopAdList(@Field("buid") String buid);

//    获取附近商家的分类列表

    @FormUrlEncoded
    @POST("near/categoryUserb")
    Observable<BaseRespose<ArrayList<FlBean>>> categoryUserb(@Field("page") String page,
                                                             @Field("rows") String rows,
                                                             @Field("buid") String buid);

    //    获取优惠券列表

    @FormUrlEncoded
    @POST("near/userbTicketList")
    Observable<BaseRespose<ArrayList<MerchantYhqBean>>> userbTicketList(
            @Field("page") String page,
            @Field("rows") String rows,
            @Field("buid") String buid);

    /**
     * Posts buid, status, page and rows to goodsList. It lacks the type key that newGoods11 adds
     * and the isRecommend key that newGoods2 adds. For buid "9", status "1", page "1" and rows
     * "10" the body is buid=9&status=1&page=1&rows=10.
     */
    @FormUrlEncoded
    @POST("goodsList")
    Observable<BaseRespose<ArrayList<NewGoodsBean>>> newGoods1(@Field("buid") String buid,
                                                               @Field("status") String status,
                                                               @Field("page") String page,
                                                               @Field("rows") String rows);

    //   商品---获取
    @FormUrlEncoded
    @POST("goodsList")
    Observable<BaseRespose<ArrayList<NewGoodsBean>>> newGoods11(@Field("buid") String buid,
                                                                @Field("status") String status,
                                                                @Field("page") String page,
                                                                @Field("rows") String rows,
                                                                @Field("type") String type);

    //   商品列表---获取
    @FormUrlEncoded
    @POST("goodsList")
    Observable<BaseRespose<ArrayList<NewGoodsBean>>> newGoods2(@Field("buid") String buid,
                                                               @Field("status") String status,
                                                               @Field("isRecommend") String isRecommend,
                                                               @Field("page") String page,
                                                               @Field("rows") String rows);

    //    获取商品列表
    @FormUrlEncoded
    @POST("guessGoodsList")
    Observable<BaseRespose<ArrayList<NewGoodsBean>>> guessGoodsList(@Field("city") String city,
                                                                    @Field("buid") String buid,
                                                                    @Field("page") String page,
                                                                    @Field("rows") String rows,
                                                                    @Field("keyword") String keyword);


    //    获取热门品牌
    @FormUrlEncoded
    @POST("brandHot")
    Observable<BaseRespose<ArrayList<HotBrandBean>>> getHotBrand(@Field("page") String page,
                                                                 @Field("rows") String rows);

    /**
     * Fetches hotList with page and rows only. The result is HotListBean, a different type from
     * the HotBrandBean returned by getHotBrand, although both take the same two paging keys.
     */
    @FormUrlEncoded
    @POST("hotList")
    Observable<BaseRespose<ArrayList<HotListBean>>> getHotList(@Field("page") String page,
                                                               @Field("rows") String rows);

    /**
     * A GET with no parameters that returns Level1Bean entries. The level1Code key is sent by
     * getLevel2, goodsList, getBrand, getZhuanChangSpecailMallinfo, getDiscount, allTicketList and
     * getRankDetailInfo1.
     */
    @GET("category1")
    Observable<BaseRespose<ArrayList<Level1Bean>>> getLevel1();

    /**
     * Posts the parameter named code under the key level1Code and returns Level2Bean entries.
     * goodsList is the only method here that sends a level2Code key.
     */
    @FormUrlEncoded
    @POST("category2")
    Observable<BaseRespose<ArrayList<Level2Bean>>> getLevel2(@Field("level1Code") String code);

    @FormUrlEncoded
    @POST("goodsList")
    Observable<BaseRespose<ArrayList<GoodsBean>>> goodsList(
            @Field(value = "activeType") String activeType,
            @Field(value = "city") String city,
            @Field(value = "status") String status,
            @Field(value = "page") String page,
            @Field(value = "rows") String rows,
            @Field(value = "minPrice") String minPrice,
            @Field(value = "maxPrice") String maxPrice,
            @Field(value = "type") String type,
            @Field(value = "level1Code") String level1Code,
            @Field(value = "level2Code") String level2Code,
            @Field(value = "brandName") String brandName,
            @Field(value = "keyword") String keyword,
            @Field(value = "shopCategory") String shopCategory,
            @Field(value = "buid") String buid);

    //获取品牌推荐
    @FormUrlEncoded
    @POST("brandRecommend")
    Observable<BaseRespose<ArrayList<BrandRecBean>>> getBrand(@Field("level1Code") String level1Code,
                                                              @Field("type") String type);

    //商品详情
    @FormUrlEncoded
    @POST("goodsUsedInfo")
    Observable<BaseRespose<OldGoodsBean>> goodsUsedInfo(@Field("id") String id);

    //发布闲置
    @FormUrlEncoded
    @POST("addGoodsUsed")
    Observable<BaseRespose<Object>> addGoodUsed(@Field("uid") String uid,
                                                @Field("name") String name,
                                                @Field("price") String price,
                                                @Field("imgs") String imgs,
                                                @Field("isNew") String isNew,
                                                @Field("tag") String tag,
                                                @Field("note") String note,
                                                @Field("oldPrice") String oldPrice,
                                                @Field("type") String type);

    //二手交易列表
    @FormUrlEncoded
    @POST("goodsUsedList")
    Observable<BaseRespose<ArrayList<LetterTradeBean>>> goodsUsedList(@Field("type") String type,
                                                                      @Field("keyword") String keyword,
                                                                      @Field("page") String page,
                                                                      @Field("rows") String rows);

    //下架发布
    @FormUrlEncoded
    @POST("outGoodsUsed")
    Observable<BaseRespose<Object>> outGoodsUsed(@Field("id") String id);

    //删除发布
    @FormUrlEncoded
    @POST("delGoodsUsed")
    Observable<BaseRespose<Object>> delGoodsUsed(@Field("id") String id);

    //闲置二手发布列表
    @FormUrlEncoded
    @POST("goodsUsedList2")
    Observable<BaseRespose<ArrayList<LetterTradeBean>>> goodsUsedList2(@Field("uid") String uid,
                                                                       @Field("page") String page,
                                                                       @Field("rows") String rows);

    /**
     * Pages b/expertList with an optional keyword and returns ZhuanjiaBean rows. With keyword null
     * the body carries only page and rows.
     */
    @FormUrlEncoded
    @POST("b/expertList")
    Observable<BaseRespose<ArrayList<ZhuanjiaBean>>> searchexpertList(
            @Field("page") String page,
            @Field("rows") String rows,
            @Field("keyword") String keyword);

    //关注
    @FormUrlEncoded
    @POST("foc")
    Observable<BaseRespose<Object>> foc(@Field("uid") String uid,
                                        @Field("focId") String focId);

    //关注列表
    @FormUrlEncoded
    @POST("focList")
    Observable<BaseRespose<ArrayList<FocBean>>> focList(@Field("uid") String uid,
                                                        @Field("page") String page,
                                                        @Field("rows") String rows);

    //取消关注
    @FormUrlEncoded
    @POST("delFoc")
    Observable<BaseRespose<Object>> delFoc(@Field("uid") String uid,
                                           @Field("focId") String focId);

    //广场点赞
    @FormUrlEncoded
    @POST("addThemeZan")
    Observable<BaseRespose<Object>> addThemeZan(@Field("uid") String uid,
                                                @Field("themeId") String themeId);

    //广场取消点赞
    @FormUrlEncoded
    @POST("delThemeZan")
    Observable<BaseRespose<Object>> delThemeZan(@Field("uid") String uid,
                                                @Field("themeId") String themeId);

    //广场评论
    @FormUrlEncoded
    @POST("addThemeComment")
    Observable<BaseRespose<Object>> addThemeComment(@Field("uid") String uid,
                                                    @Field("themeId") String themeId,
                                                    @Field("content") String content);

    //广场评论列表
    @FormUrlEncoded
    @POST("themeCommentList")
    Observable<BaseRespose<ArrayList<ThemeBean>>> themeCommentList(@Field("themeId") String themeId,
                                                                   @Field("uid") String uid,
                                                                   @Field("page") String page,
                                                                   @Field("rows") String rows);

    //首页广场列表
    @FormUrlEncoded
    @POST("themeList")
    Observable<BaseRespose<ArrayList<NoteBean>>> themeList(@Field("uid") String uid,
                                                           @Field("page") String page,
                                                           @Field("tag") String tag,
                                                           @Field("puid") String puid,
                                                           @Field("isCommend") String isCommend,
                                                           @Field("rows") String rows);

    /**
     * Posts uid alongside themeId to themeInfo and returns one NoteDetail, not a list. The keys go
     * out in the order uid, themeId.
     */
    @FormUrlEncoded
    @POST("themeInfo")
    Observable<BaseRespose<NoteDetail>> themeInfo(@Field("uid") String uid,
                                                  @Field("themeId") String themeId);

    //发布广场
    @FormUrlEncoded
    @POST("addTheme")
    Observable<BaseRespose<Object>> addTheme(@Field("uid") String uid,
                                              @Field("title") String title,
                                              @Field("content") String content,
                                              @Field("imgs") String imgs,
                                              @Field("tag") String tag);

    //用户信息接口
    @FormUrlEncoded
    @POST("common/imInfo")
    Observable<BaseRespose<Minfo>> imInfo(@Field("id") String id);


    //获得最新版本信息
    @FormUrlEncoded
    @POST("common/getVersion")
    Observable<BaseRespose<VersionBean>> getVersion(@Field("type") String type);

    /**
     * Unlike most lookups this is a GET, so goodsId and uid travel as URL query parameters rather
     * than a form body. A null uid is left out, so getGoodsInfos("42", null) requests
     * goodsInfo?goodsId=42.
     */
    @GET("goodsInfo")
    Observable<BaseRespose<GoodsInfosBean>> getGoodsInfos(@Query("goodsId") String goodsId, @Query("uid") String uid);


    //立即购买
    @FormUrlEncoded
    @POST("quickBuy")
    Observable<BaseRespose<PriceInfos>> quickBuyGood(@Field("uid") String uid,
                                                     @Field("goodsId") int cartId,
                                                     @Field("addressId") int total);

    /**
     * Sends userId, userType, uid, page and rows to b/workStageList and returns WorkStageBean
     * rows. The keys are independent of each other, so any null among them is simply absent from
     * the body.
     */
    @FormUrlEncoded
    @POST("b/workStageList")
    Observable<BaseRespose<ArrayList<WorkStageBean>>> workStageList(@Field("userId") String userId,
                                                                    @Field("userType") String userType,
                                                                    @Field("uid") String uid,
                                                                    @Field("page") String page,
                                                                    @Field("rows") String rows);

    //查看阶段详情
    @FormUrlEncoded
    @POST("b/workStageInfo")
    Observable<BaseRespose<WorkStageInfo>> workStageInfo(@Field("orderId") String orderId);

    //查看详情
    @FormUrlEncoded
    @POST("b/workStageDetail")
    Observable<BaseRespose<ArrayList<WorkPartBean>>> workStageDetail(@Field("orderId") String orderId);

    /**
     * Posts a single offerId to acceptOffer. refuseOffer takes the same single key on its own
     * path, so the only difference between the two requests is the path.
     */
    @FormUrlEncoded
    @POST("acceptOffer")
    Observable<BaseRespose<Object>> acceptOffer(@Field("offerId") String offerId);

    /**
     * Posts manageId, note, type, userId and toName to b/addWorkStageComment. The declared payload
     * is Object, so only the BaseRespose envelope carries typed fields.
     */
    @FormUrlEncoded
    @POST("b/addWorkStageComment")
    Observable<BaseRespose<Object>> addWorkStageComment(@Field("manageId") String manageId,
                                                        @Field("note") String note,
                                                        @Field("type") String type,
                                                        @Field("userId") String userId,
                                                        @Field("toName") String toName);


    /**
     * Counterpart of acceptOffer with the same single offerId key and the same BaseRespose<Object>
     * result.
     */
    @FormUrlEncoded
    @POST("refuseOffer")
    Observable<BaseRespose<Object>> refuseOffer(@Field("offerId") String offerId);

    //商家工地列表
    @FormUrlEncoded
    @POST("near/workingList")
    Observable<BaseRespose<ArrayList<WorkListBean>>> getworkList(@Field("lon") String lon,
                                                                 @Field("lat") String lat,
                                                                 @Field("city") String city,
                                                                 @Field("buid") String buid,
                                                                 @Field("keywords") String keywords,
                                                                 @Field("page") String page,
                                                                 @Field("rows") String rows);


    /**
     * Searches b/schoolSearch by keyword and schoolType, paged by page and rows. It returns
     * SeaechSchoolBean rows, a different type from the LearnBean_1 rows schoolList returns.
     */
    @FormUrlEncoded
    @POST("b/schoolSearch")
    Observable<BaseRespose<ArrayList<SeaechSchoolBean>>> schoolSearch(@Field("keyword") String keyword,
                                                                      @Field("schoolType") String schoolType,
                                                                      @Field("page") String page,
                                                                      @Field("rows") String rows);


    /**
     * Lists b/schoolList entries filtered by stage and type. The keys follow the order stage,
     * page, rows, type, so swapping the last two strings would send the type value as rows.
     */
    @FormUrlEncoded
    @POST("b/schoolList")
    Observable<BaseRespose<ArrayList<LearnBean_1>>> schoolList(@Field("stage") String stage,
                                                               @Field("page") String page,
                                                               @Field("rows") String rows,
                                                               @Field("type") String type);

    /**
     * Fetches one LearnDetail by id. The id is the only key, so a null id yields a form with no
     * fields.
     */
    @FormUrlEncoded
    @POST("b/schoolInfo")
    Observable<BaseRespose<LearnDetail>> schoolInfo(@Field("id") String id);

    //意见反馈
    @FormUrlEncoded
    @POST("addFeedback")
    Observable<BaseRespose<Object>> addFeedback(@Field("type") String type,
                                                @Field("content") String content,
                                                @Field("tel") String tel);

    //下单立即购买
    @FormUrlEncoded
    @POST("quickBuy")
    Observable<BaseRespose<PriceInfos>> quickBuy(@Field("uid") String uid,
                                                 @Field("goodsId") int cartId,
                                                 @Field("total") int total,
                                                 @Field("color") String color,
                                                 @Field("isBill") int isBill,
                                                 @Field("billType") String billType,
                                                 @Field("billTitle") String billTitle,
                                                 @Field("billContent") String billContent,
                                                 @Field("userTicketId") String userTicketId,
                                                 @Field("addressId") int addressId,
                                                 @Field("note") String note,
                                                 @Field("usePoint") int usePoint);

    /**
     * The quickBuy overload chosen for three arguments. It posts to near/quickBuy rather than
     * quickBuy, and the int named cartId is sent as groupBuyId. quickBuy("7", 15, 3) posts
     * uid=7&groupBuyId=15&addressId=3. quickBuyGood has the same parameter types but goes to the
     * plain quickBuy path.
     */
    @FormUrlEncoded
    @POST("near/quickBuy")
    Observable<BaseRespose<PriceInfos>> quickBuy(@Field("uid") String uid,
                                                 @Field("groupBuyId") int cartId,
                                                 @Field("addressId") int addressId);


    /**
     * A GET whose query carries goodsId, total and userTicketId. The two ints are always present
     * and a null userTicketId is omitted, so quickCalc(15, 2, null) requests
     * quickCalc?goodsId=15&total=2. It returns the same PriceInfos type as quickBuy.
     */
    @GET("quickCalc")
    Observable<BaseRespose<PriceInfos>> quickCalc(@Query("goodsId") int cartId,
                                                  @Query("total") int total,
                                                  @Query("userTicketId") String userTicketId);

    /**
     * A GET that passes cartIds as one string, so several cart ids must already be joined into
     * that string by the caller, in whatever format the caller builds. A null userTicketId is
     * omitted from the query.
     */
    @GET("cartCalc")
    Observable<BaseRespose<PriceInfos>> cartCalc(@Query("cartIds") String cartIds,
                                                 @Query("userTicketId") String userTicketId);

    //删除购物车
    @FormUrlEncoded
    @POST("delCart")
    Observable<BaseRespose<CartNo>> shopCartDeleteRequest(@Field("cartIds") int cartId,
                                                          @Field("uid") String uid);

    /**
     * Deletes by messageId alone and returns BaseRespose<Object>. No uid is sent with the request.
     */
    @FormUrlEncoded
    @POST("delMessage")
    Observable<BaseRespose<Object>> delMessage(@Field("messageId") String messageId);

    /**
     * Pages messageList for uid. The parameter order is page, rows, uid, unlike the uid-first list
     * methods here, so the uid must be passed last.
     */
    @FormUrlEncoded
    @POST("messageList")
    Observable<BaseRespose<ArrayList<MessageBean>>> meseageList(@Field("page") String page,
                                                                @Field("rows") String rows,
                                                                @Field("uid") String uid);

    //购物车数量加减
    @FormUrlEncoded
    @POST("updateCart")
    Observable<BaseRespose<Object>> shopCartUpDataRequest(@Field("cartId") int cartId,
                                                          @Field("total") int total);

    /**
     * Pages the cart for uid with int page and rows, so both paging keys are always sent. The
     * String-paged methods drop a key when it is null. shopCartRequest("7", 1, 20) posts
     * uid=7&page=1&rows=20.
     */
    @FormUrlEncoded
    @POST("myCart")
    Observable<BaseRespose<List<ShopCartBean>>> shopCartRequest(@Field("uid") String uid,
                                                                @Field("page") int page,
                                                                @Field("rows") int rows);

    //加入购物车
    @FormUrlEncoded
    @POST("joinCart")
    Observable<BaseRespose<CartNo>> joinCart(@Field("uid") String uid,
                                             @Field("goodsId") String goodsId,
                                             @Field("total") int total,
                                             @Field("color") String color);


    //获得订单详业
    @FormUrlEncoded
    @POST("orderSpInfo")
    Observable<BaseRespose<GoodsOrderDetailBean>> getGoodsOrderDetailInfo(@Field("id") String id);

    /**
     * Five-argument variant on b/rankListDetail that adds level1Code ahead of type.
     * getRankDetailInfo reaches the same path without that key.
     */
    @FormUrlEncoded
    @POST("b/rankListDetail")
    Observable<BaseRespose<List<RankListDetailBean>>> getRankDetailInfo1(@Field("level1Code") String level1Code,
                                                                         @Field("type") String type,
                                                                         @Field("city") String city,
                                                                         @Field("page") String page,
                                                                         @Field("rows") String rows);


    /**
     * Same path and List<RankListDetailBean> result as getRankDetailInfo1 but without level1Code.
     * Calling getRankDetailInfo1 with a null level1Code produces an identical body.
     */
    @FormUrlEncoded
    @POST("b/rankListDetail")
    Observable<BaseRespose<List<RankListDetailBean>>> getRankDetailInfo(@Field("type") String type,
                                                                        @Field("city") String city,
                                                                        @Field("page") String page,
                                                                        @Field("rows") String rows);

    /**
     * Posts city alone to b/rankList and returns one RankListBean, whereas the b/rankListDetail
     * methods return lists.
     */
    @FormUrlEncoded
    @POST("b/rankList")
    Observable<BaseRespose<RankListBean>> getRankList(@Field("city") String city);

    /**
     * Despite the get prefix, this is a POST of uid and ticketId, and its declared payload is
     * Object.
     */
    @FormUrlEncoded
    @POST("getTicket")
    Observable<BaseRespose<Object>> getTicket(@Field("uid") String uid,
                                              @Field("ticketId") String ticketId);

    /**
     * Pages ticketList with page as an int but rows as a String, so page is always sent while rows
     * drops out when null. The filters uid, status, level1Code and condition are optional in the
     * same way. getDiscount(1, "10", "7", null, null, null) posts page=1&rows=10&uid=7.
     */
    @FormUrlEncoded
    @POST("ticketList")
    Observable<BaseRespose<ArrayList<DiscountCouponBean>>> getDiscount(@Field("page") int page,
                                                                       @Field("rows") String rows,
                                                                       @Field("uid") String uid,
                                                                       @Field("status") String status,
                                                                       @Field("level1Code") String level1Code,
                                                                       @Field("condition") String condition
    );

    /**
     * Pages allTicketList with an optional keyword and level1Code and no uid. It returns
     * AllDiscountCouponBean rows rather than the DiscountCouponBean rows of getDiscount.
     */
    @FormUrlEncoded
    @POST("allTicketList")
    Observable<BaseRespose<ArrayList<AllDiscountCouponBean>>> allTicketList(@Field("page") String page,
                                                                            @Field("rows") String rows,
                                                                            @Field("keyword") String keyword,
                                                                            @Field("level1Code") String level1Code
    );

    /**
     * Pages uid's moneyDetail entries as ChargeBean rows. page and rows are strings such as "1"
     * and "20".
     */
    @FormUrlEncoded
    @POST("moneyDetail")
    Observable<BaseRespose<ArrayList<ChargeBean>>> moneyDetail(@Field("uid") String uid,
                                                               @Field("page") String page,
                                                               @Field("rows") String rows

    );

    /**
     * Posts uid, type, account, money and name to withdraw. money travels as a string, so the
     * amount's format, for example "12.50", is whatever the caller builds, and this declaration
     * applies no numeric check.
     */
    @FormUrlEncoded
    @POST("withdraw")
    Observable<BaseRespose<Object>> withdraw(@Field("uid") String uid,
                                             @Field("type") String type,
                                             @Field("account") String account,
                                             @Field("money") String money,
                                             @Field("name") String name

    );

    /**
     * Posts to wechat/orderString with the parameter named openId filling the orderNo key. The
     * reply is a WxBean, the same type wx returns.
     */
    @FormUrlEncoded
    @POST("wechat/orderString")
    Observable<BaseRespose<WxBean>> wechat(@Field("orderNo") String openId);

    /**
     * Posts to wechat/payBalance, with the parameter named openId sent as uid and cost sent as a
     * string. payBalance sends the same two keys on the alipay path but returns AlipayBean.
     */
    @FormUrlEncoded
    @POST("wechat/payBalance")
    Observable<BaseRespose<WxBean>> wx(@Field("uid") String openId,
                                       @Field("cost") String cost);

    /**
     * Alipay counterpart of wx, using the same uid and cost keys, with uid filled from the
     * parameter named openId. payBalance("7", "100") posts uid=7&cost=100 to alipay/payBalance.
     */
    @FormUrlEncoded
    @POST("alipay/payBalance")
    Observable<BaseRespose<AlipayBean>> payBalance(@Field("uid") String openId,
                                                   @Field("cost") String cost);

    /**
     * Posts orderId, type and orderNo together to balancePay, and any null among them is dropped
     * from the body.
     */
    @FormUrlEncoded
    @POST("balancePay")
    Observable<BaseRespose<Object>> balancePay(@Field("orderId") String orderId,
                                               @Field("type") String type,
                                               @Field("orderNo") String orderNo);

    //立即购买
    @FormUrlEncoded
    @POST("cartBuy")
    Observable<BaseRespose<PriceInfos>> cartBuy(@Field("uid") String uid,
                                                @Field("cartIds") String cartIds,
                                                @Field("isBill") int isBill,
                                                @Field("billType") String billType,
                                                @Field("billTitle") String billTitle,
                                                @Field("billContent") String billContent,
                                                @Field("ticket") String ticket,
                                                @Field("addressId") int addressId,
                                                @Field("note") String note

    );

    @Multipart
    @POST("common/uploadFile")
    Observable<BaseRespose<String>> uploadImage(
            @Part() List<MultipartBody.Part> parts);


    /**
     * Fetches one VideoBean by id from b/viedoInfo and also sends userId. The same VideoBean type
     * is used for the rows of viedoList.
     */
    @FormUrlEncoded
    @POST("b/viedoInfo")
    Observable<BaseRespose<VideoBean>> viedoBean(@Field("id") String id,
                                                 @Field("userId") String userId
    );

    /**
     * Pages b/viedoList with four optional filters: keyword, type, expertId and isFree.
     * viedoList("1", "10", null, null, "5", null) posts page=1&rows=10&expertId=5.
     */
    @FormUrlEncoded
    @POST("b/viedoList")
    Observable<BaseRespose<ArrayList<VideoBean>>> viedoList(@Field("page") String page,
                                                            @Field("rows") String rows,
                                                            @Field("keyword") String keyword,
                                                            @Field("type") String type,
                                                            @Field("expertId") String expertId,
                                                            @Field("isFree") String isFree);


    /**
     * Posts uid and status to orderSpList with no page or rows keys. getDesignOrderList and
     * getZhuangxiuOrderListinfo send the same two keys to their own paths.
     */
    @FormUrlEncoded
    @POST("orderSpList")
    Observable<BaseRespose<List<GoodsOrderListBean>>> getGoodsOrderListinfo(@Field("uid") String uid,
                                                                            @Field("status") String status
    );


    /**
     * Posts uid and status to orderSjList and returns DesignOrderListBean rows. The matching
     * detail is fetched by getDesignOrderdetailinfo with an id.
     */
    @FormUrlEncoded
    @POST("orderSjList")
    Observable<BaseRespose<List<DesignOrderListBean>>> getDesignOrderList(@Field("uid") String uid,
                                                                          @Field("status") String status
    );

    /**
     * Posts id to orderSjInfo and returns DesignOrderDetailBean, the same type comfirmOrderSj
     * declares, so both replies can be handled alike.
     */
    @FormUrlEncoded
    @POST("orderSjInfo")
    Observable<BaseRespose<DesignOrderDetailBean>> getDesignOrderdetailinfo(@Field("id") String id);


    //确认设计订单
    @FormUrlEncoded
    @POST("comfirmOrderSj")
    Observable<BaseRespose<DesignOrderDetailBean>> comfirmOrderSj(@Field("orderId") String id);

    //订单评论
    @FormUrlEncoded
    @POST("repo/addReportSp")
    Observable<BaseRespose<Object>> addReportSp(@Field("uid") String uid, @Field("orderSpId") String orderSpId, @Field("content") String content, @Field("imgs") String imgs,
                                                @Field("reportType") String reportType, @Field("starZh") String starZh, @Field("starSp") String starSp, @Field("starWl") String starWl,
                                                @Field("starFw") String starFw);

    /**
     * Posts orderId and type to comfirmOrderSp. Unlike comfirmOrderSj it sends a type key and
     * declares Object as its payload.
     */
    @FormUrlEncoded
    @POST("comfirmOrderSp")
    Observable<BaseRespose<Object>> comfirmOrderSp(@Field("orderId") String orderId, @Field("type") String type);

    /**
     * Posts to repo/addReportSj with the parameter named orderId filling orderSjId, followed by
     * content and the star keys starZh, starFg and starFw, all as strings.
     */
    @FormUrlEncoded
    @POST("repo/addReportSj")
    Observable<BaseRespose<Object>> addReportSj(@Field("orderSjId") String orderId, @Field("content") String content, @Field("starZh") String starZh,
                                                @Field("starFg") String starFg, @Field("starFw") String starFw);

    @POST("near/newOrderList")
    Observable<BaseRespose<List<TaoCanQianYuelistBean>>> getTaoCanQianYuelist();

    /**
     * Posts the parameter named orderId under the key buid to near/taocanList. Whatever is passed
     * is sent as buid.
     */
    @FormUrlEncoded
    @POST("near/taocanList")
    Observable<BaseRespose<List<TaoCanTuiJianlistBean>>> getTaoCanTuiJianlist(@Field("buid") String orderId);


    /**
     * Posts the value named id under taocanId to near/taocanInfo and returns one TaoCanDetailBean.
     */
    @FormUrlEncoded
    @POST("near/taocanInfo")
    Observable<BaseRespose<TaoCanDetailBean>> getTaoCanDetailInfo(@Field("taocanId") String id);


    /**
     * Posts newsId, content and uid to addComment, with uid last in the body.
     */
    @FormUrlEncoded
    @POST("addComment")
    Observable<BaseRespose<Object>> addComment(@Field("newsId") String newsId,
                                               @Field("content") String content,
                                               @Field("uid") String uid);

    /**
     * Deletes using both id and needId. offerInfo sends the same pair of keys.
     */
    @FormUrlEncoded
    @POST("delOffer")
    Observable<BaseRespose<Object>> delOffer(@Field("id") String id,
                                             @Field("needId") String needId);

    /**
     * Returns OfferDetail for the id and needId pair. offerInfoRequest reaches the same offerInfo
     * path with a single int id and parses the reply as JPushOrderDetails, so the same endpoint is
     * read into two types depending on the method used.
     */
    @FormUrlEncoded
    @POST("offerInfo")
    Observable<BaseRespose<OfferDetail>> offerInfo(@Field("id") String id,
                                                   @Field("needId") String needId);

    /**
     * Posts userId, then the value named id under voteId, then type, to b/vote.
     */
    @FormUrlEncoded
    @POST("b/vote")
    Observable<BaseRespose<Object>> addVote(@Field("userId") String userId,
                                            @Field("voteId") String id,
                                            @Field("type") String type);


    /**
     * Posts a single orderId, filled from the parameter named userId, and reads back a
     * ZhuangxiuOrderDetailBean. comfirmOrderZx1 hits the same path with an extra feedback key.
     */
    @FormUrlEncoded
    @POST("comfirmOrderZx")
    Observable<BaseRespose<ZhuangxiuOrderDetailBean>> comfirmOrderZx(@Field("orderId") String userId);


    /**
     * Same path as comfirmOrderZx plus feedback. With feedback null the body equals
     * comfirmOrderZx's, and only the declared reply type, Object, differs.
     */
    @FormUrlEncoded
    @POST("comfirmOrderZx")
    Observable<BaseRespose<Object>> comfirmOrderZx1(@Field("orderId") String userId,
                                                    @Field("feedback") String feedback);


    /**
     * Posts an int id to near/addGroupBuyInfo. Because id is primitive it is always present, even
     * as id=0, and the reply is one GroupBuyInfoBean.
     */
    @FormUrlEncoded
    @POST("near/addGroupBuyInfo")
    Observable<BaseRespose<GroupBuyInfoBean>> addGroupBuyInfo(@Field("id") int id);

    /**
     * Pages near/groupBuyList with string page and rows, an int status that is always sent, and an
     * optional keyword. groupBuyList("1", "10", 0, null) posts page=1&rows=10&status=0.
     */
    @FormUrlEncoded
    @POST("near/groupBuyList")
    Observable<BaseRespose<ArrayList<GroupBuyListBean>>> groupBuyList(@Field("page") String page,
                                                                      @Field("rows") String rows,
                                                                      @Field("status") int status,
                                                                      @Field("keyword") String keyword);

    /**
     * Posts an int id to near/GroupUserList, whose path segment starts with a capital G, unlike
     * the other near/ routes. The path is sent exactly as written, so the letter case is part of
     * the request.
     */
    @FormUrlEncoded
    @POST("near/GroupUserList")
    Observable<BaseRespose<ArrayList<GroupUserListBean>>> groupUserList(@Field("id") int id);

    @POST("near/recommendGroup")
    Observable<BaseRespose<ArrayList<RecommendGroup>>> recommendGroup();

    /**
     * Posts lon and lat with paging to near/branchList. The parameter named type fills page and
     * the one named keyword fills rows, so branchList("1.0", "2.0", "1", "20") posts
     * page=1&rows=20 after the coordinates.
     */
    @FormUrlEncoded
    @POST("near/branchList")
    Observable<BaseRespose<ArrayList<CompanyBean>>> branchList(
            @Field("lon") String lon,
            @Field("lat") String lat,
            @Field("page") String type,
            @Field("rows") String keyword);

    /**
     * Posts uid, filled from the parameter named id, to isExistLog and returns a StatusBean.
     * Despite its name, the method only sends this request.
     */
    @FormUrlEncoded
    @POST("isExistLog")
    Observable<BaseRespose<StatusBean>> exit(
            @Field("uid") String id
    );

    /**
     * Posts uid, the parameter named address under garden, then size, houseType and style to
     * addLog. exit's isExistLog request and addLogSecond's addLogDetail post use the same uid key.
     */
    @FormUrlEncoded
    @POST("addLog")
    Observable<BaseRespose<Object>> addLogFirst(
            @Field("uid") String id,
            @Field("garden") String address,
            @Field("size") String size,
            @Field("houseType") String houseType,
            @Field("style") String style

    );


    /**
     * Posts title, photo, content, stage, tag and date for uid to addLogDetail. date is a plain
     * string, so its format is set by the caller.
     */
    @FormUrlEncoded
    @POST("addLogDetail")
    Observable<BaseRespose<Object>> addLogSecond(
            @Field("uid") String uid,
            @Field("title") String title,
            @Field("photo") String photo,
            @Field("content") String content,
            @Field("stage") String stage,
            @Field("tag") String tag,
            @Field("date") String date
    );


    /**
     * The largest form here, with 24 keys that mix Strings with boxed Integer values for type,
     * shi, ting, chu, wei and yang. Being Integer rather than int, any of these may be null and is
     * then omitted, while 0 is sent as 0. The last parameter, named content, fills a key different
     * from its name.
     */
    @FormUrlEncoded
    @POST("addNeed")
    Observable<BaseRespose<Object>> addNeed(@Field("uid") String uid,
                                            @Field("type") Integer type,
                                            @Field("serviceType") String serviceType,
                                            @Field("area") String area,
                                            @Field("address") String address,
                                            @Field("size") String size,
                                            @Field("shi") Integer shi,
                                            @Field("ting") Integer ting,
                                            @Field("chu") Integer chu,
                                            @Field("wei") Integer wei,
                                            @Field("yang") Integer yang,
                                            @Field("style") String style,
                                            @Field("fitPrice") String fitPrice,
                                            @Field("desPrice") String desPrice,
                                            @Field("rate") String rate,
                                            @Field("star") String star,
                                            @Field("status") String status,
                                            @Field("name") String name,
                                            @Field("mobile") String mobile,
                                            @Field("server") String server,
                                            @Field("serviceTime") String serviceTime,
                                            @Field("mark") String mark,
                                            @Field("fixType") String fixType,
                                            @Field("fixContent") String content

    );

    /**
     * Posts the order id under orderZxId with content and the star keys starZh, starZl and starFw
     * to repo/addReportZx. Its star keys differ from addReportSj's starFg set.
     */
    @FormUrlEncoded
    @POST("repo/addReportZx")
    Observable<BaseRespose<Object>> addReportZx(@Field("orderZxId") String orderId,
                                                @Field("content") String content,
                                                @Field("starZh") String starZh,
                                                @Field("starZl") String starZl,
                                                @Field("starFw") String starFw);

    /**
     * Pages repo/reportListZtz with page and rows only, returning PinJiaBean rows. Unlike the Sj,
     * Wx and Gz lists, it takes no cuid.
     */
    @FormUrlEncoded
    @POST("repo/reportListZtz")
    Observable<BaseRespose<List<PinJiaBean>>> reportListZtz(@Field("page") String page,
                                                            @Field("rows") String rows);

    /**
     * Pages repo/reportListSj for cuid as SJBean rows. reportListWx and reportListGz send the same
     * three keys to their own paths and parse into the same SJBean.
     */
    @FormUrlEncoded
    @POST("repo/reportListSj")
    Observable<BaseRespose<ArrayList<SJBean>>> reportListSj(@Field("cuid") String cuid,
                                                            @Field("page") String page,
                                                            @Field("rows") String rows);

    /**
     * Sends the same keys as reportListSj to repo/reportListWx and parses into the same SJBean.
     */
    @FormUrlEncoded
    @POST("repo/reportListWx")
    Observable<BaseRespose<ArrayList<SJBean>>> reportListWx(@Field("cuid") String cuid,
                                                            @Field("page") String page,
                                                            @Field("rows") String rows);

    /**
     * Third of the cuid report lists, on repo/reportListGz. A change to SJBean affects all three
     * of these lists.
     */
    @FormUrlEncoded
    @POST("repo/reportListGz")
    Observable<BaseRespose<ArrayList<SJBean>>> reportListGz(@Field("cuid") String cuid,
                                                            @Field("page") String page,
                                                            @Field("rows") String rows);

    /**
     * Pages repo/reportListSp for goodsId with an optional type filter. It returns PingjiaListBean
     * rows rather than SJBean.
     */
    @FormUrlEncoded
    @POST("repo/reportListSp")
    Observable<BaseRespose<ArrayList<PingjiaListBean>>> reportListSp(@Field("goodsId") String goodsId,
                                                                     @Field("page") String page,
                                                                     @Field("rows") String rows,
                                                                     @Field("type") String type
    );

    /**
     * Pages partybList for buid and returns ActiveListBean rows. partyList and myParty use other
     * keys and result types.
     */
    @FormUrlEncoded
    @POST("partybList")
    Observable<BaseRespose<List<ActiveListBean>>> partybList(@Field("buid") String buid,
                                                             @Field("page") String page,
                                                             @Field("rows") String rows);

    //获得最新的订单
    @GET("near/newOrder")
    Observable<BaseRespose<NewOrderBean>> newOrder();

    /**
     * Posts lon, lat, city, buid, keywords, page and rows to near/templetList, the same seven keys
     * in the same order as getworkList sends to near/workingList. This method returns
     * MyDemoRoomBean rows instead.
     */
    @FormUrlEncoded
    @POST("near/templetList")
    Observable<BaseRespose<ArrayList<MyDemoRoomBean>>> getDemoList(
            @Field("lon") String lon,
            @Field("lat") String lat,
            @Field("city") String city,
            @Field("buid") String buid,
            @Field("keywords") String keywords,
            @Field("page") String page,
            @Field("rows") String rows);

    /**
     * Posts templetId and gets back an ArrayList of DemoRoomDetail rather than a single object,
     * even when one room is requested.
     */
    @FormUrlEncoded
    @POST("near/templetInfo")
    Observable<BaseRespose<ArrayList<DemoRoomDetail>>> demoDetail(@Field("templetId") String templetId);

    /**
     * Posts the parameter named buid under the key cuid and the one named buid1 under buid, then
     * type, page and rows, to near/teamList. The first argument is therefore sent as cuid.
     */
    @FormUrlEncoded
    @POST("near/teamList")
    Observable<BaseRespose<ArrayList<TeamListBean>>> getMlist(@Field("cuid") String buid,
                                                              @Field("buid") String buid1,
                                                              @Field("type") String type,
                                                              @Field("page") String page,
                                                              @Field("rows") String rows);

    /**
     * Posts cuid alone and returns an ArrayList of WxgBean. No paging keys are sent.
     */
    @FormUrlEncoded
    @POST("near/usercFix")
    Observable<BaseRespose<ArrayList<WxgBean>>> getUsercFix(@Field("cuid") String cuid);

    /**
     * Posts buid to near/userbInfo2 and returns one UserbInfo.
     */
    @FormUrlEncoded
    @POST("near/userbInfo2")
    Observable<BaseRespose<UserbInfo>> userbInfo2(@Field("buid") String buid);


    /**
     * Detail counterpart of getZhuangxiuOrderListinfo, posting id to orderZxInfo. It returns the
     * same ZhuangxiuOrderDetailBean that comfirmOrderZx declares.
     */
    @FormUrlEncoded
    @POST("orderZxInfo")
    Observable<BaseRespose<ZhuangxiuOrderDetailBean>> getZhuangxiuOrderDetailInfo(@Field("id") String id);

    /**
     * Posts uid and status to orderZxList without page or rows, like the goods and design order
     * lists.
     */
    @FormUrlEncoded
    @POST("orderZxList")
    Observable<BaseRespose<List<ZhuangxiuOrderListBean>>> getZhuangxiuOrderListinfo(@Field("uid") String uid,
                                                                                    @Field("status") String status
    );

    /**
     * Posts eight keys to addAppointment. appointTime is a plain string whose format the caller
     * chooses. A null note is left out, while "" is sent as an empty note.
     */
    @FormUrlEncoded
    @POST("addAppointment")
    Observable<BaseRespose<Object>> addAppointment(@Field("uid") String uid,
                                                   @Field("cuid") String cuid,
                                                   @Field("mobile") String mobile,
                                                   @Field("name") String name,
                                                   @Field("note") String note,
                                                   @Field("type") String type,
                                                   @Field("address") String address,
                                                   @Field("appointTime") String appointTime

    );

    /**
     * Fetches one YuyueBean by id. appointmentList uses the same bean type for its rows.
     */
    @FormUrlEncoded
    @POST("appointmentInfo")
    Observable<BaseRespose<YuyueBean>> appointmentInfo(@Field("id") String id);


    /**
     * Posts uid, then the parameters named mobile, name and address under type, page and rows.
     * appointmentList("7", "1", "1", "10") therefore posts uid=7&type=1&page=1&rows=10.
     */
    @FormUrlEncoded
    @POST("appointmentList")
    Observable<BaseRespose<ArrayList<YuyueBean>>> appointmentList(@Field("uid") String uid,
                                                                  @Field("type") String mobile,
                                                                  @Field("page") String name,
                                                                  @Field("rows") String address);


    /**
     * Posts roomLong, roomWidth and roomHeight, with the parameters named num and price under
     * pingJuan and yuanJuan, to calc/bizhi. No calculation happens in this interface. The figures
     * come back in a ZhuanBean, the type all five calc endpoints return.
     */
    @FormUrlEncoded
    @POST("calc/bizhi")
    Observable<BaseRespose<ZhuanBean>> bizhi(@Field("roomLong") String roomLong,
                                             @Field("roomWidth") String roomWidth,
                                             @Field("roomHeight") String roomHeight,
                                             @Field("pingJuan") String num,
                                             @Field("yuanJuan") String price
    );

    /**
     * Posts roomLong and roomWidth plus zhuanLong, zhuanWidth and zhuanDanjia to calc/dizhuan. The
     * strings are sent exactly as the caller builds them, units included.
     */
    @FormUrlEncoded
    @POST("calc/dizhuan")
    Observable<BaseRespose<ZhuanBean>> dizhuan(@Field("roomLong") String roomLong,
                                               @Field("roomWidth") String roomWidth,
                                               @Field("zhuanLong") String zhuanLong,
                                               @Field("zhuanWidth") String zhuanWidth,
                                               @Field("zhuanDanjia") String zhuanDanjia
    );

    /**
     * Posts eleven string keys to calc/tuliao. The first parameter is named num but fills
     * roomLong, and the door and window keys each come as a width, height and total triple.
     */
    @FormUrlEncoded
    @POST("calc/tuliao")
    Observable<BaseRespose<ZhuanBean>> tuliao(@Field("roomLong") String num,
                                              @Field("roomWidth") String roomWidth,
                                              @Field("roomHeight") String roomHeight,
                                              @Field("doorWidth") String doorWidth,
                                              @Field("doorHeight") String doorHeight,
                                              @Field("doorTotal") String doorTotal,
                                              @Field("windowWidth") String windowWidth,
                                              @Field("windowHeight") String windowHeight,
                                              @Field("windowTotal") String windowTotal,
                                              @Field("pingSheng") String pingSheng,
                                              @Field("yuanSheng") String yuanSheng
    );

    /**
     * Posts four keys to calc/chuanglian whose parameter names differ from them: num fills
     * windowWidth, roomWidth fills windowHeight, roomHeight fills mi and doorWidth fills yuanMi.
     * Argument order is what counts.
     */
    @FormUrlEncoded
    @POST("calc/chuanglian")
    Observable<BaseRespose<ZhuanBean>> chuanglian(@Field("windowWidth") String num,
                                                  @Field("windowHeight") String roomWidth,
                                                  @Field("mi") String roomHeight,
                                                  @Field("yuanMi") String doorWidth
    );

    /**
     * Posts twelve keys to calc/qiangzhuan that combine dizhuan's zhuan keys with roomHeight and
     * tuliao's door and window triples. As in tuliao, the first parameter, named num, fills
     * roomLong.
     */
    @FormUrlEncoded
    @POST("calc/qiangzhuan")
    Observable<BaseRespose<ZhuanBean>> qiangzhuan(@Field("roomLong") String num,
                                                  @Field("roomWidth") String roomWidth,
                                                  @Field("roomHeight") String roomHeight,
                                                  @Field("zhuanLong") String zhuanLong,
                                                  @Field("zhuanWidth") String zhuanWidth,
                                                  @Field("zhuanDanjia") String zhuanDanjia,
                                                  @Field("doorWidth") String doorWidth,
                                                  @Field("doorHeight") String doorHeight,
                                                  @Field("doorTotal") String doorTotal,
                                                  @Field("windowWidth") String windowWidth,
                                                  @Field("windowHeight") String windowHeight,
                                                  @Field("windowTotal") String windowTotal
    );


    /**
     * Posts id with lon and lat and returns one MaintailDetail. The coordinates travel as strings,
     * and when both are null they are omitted.
     */
    @FormUrlEncoded
    @POST("fixInfo")
    Observable<BaseRespose<MaintailDetail>> fixInfo(@Field("id") String id,
                                                    @Field("lon") String lon,
                                                    @Field("lat") String lat
    );


    /**
     * Pages a list with type, sort, isDoor and keyword filters and returns MainTainBean rows. lon
     * and lat come last in the body, after the text filters.
     */
    @FormUrlEncoded
    @POST("fixList")
    Observable<BaseRespose<ArrayList<MainTainBean>>> fixList(@Field("page") String page,
                                                             @Field("rows") String rows,
                                                             @Field("type") String type,
                                                             @Field("sort") String sort,
                                                             @Field("isDoor") String isDoor,
                                                             @Field("keyword") String keyword,
                                                             @Field("lon") String lon,
                                                             @Field("lat") String lat
    );

    /**
     * Posts id and uid to inspInfo and returns one InspirationDetial.
     */
    @FormUrlEncoded
    @POST("inspInfo")
    Observable<BaseRespose<InspirationDetial>> getInfo(@Field("id") String id,
                                                       @Field("uid") String uid
    );

    /**
     * The ten-argument getList overload, chosen by argument count, posting to inspList. With type
     * "1", every filter null, page "1" and rows "20", the body is type=1&page=1&rows=20.
     */
    @FormUrlEncoded
    @POST("inspList")
    Observable<BaseRespose<ArrayList<InspirationBean>>> getList(@Field("type") String type,

                                                                @Field("style") String style,
                                                                @Field("houseType") String houseType,
                                                                @Field("color") String color,
                                                                @Field("minSize") String minSize,
                                                                @Field("maxSize") String maxSize,
                                                                @Field("space") String space,
                                                                @Field("part") String part,
                                                                @Field("page") String page,
                                                                @Field("rows") String rows
    );

    /**
     * Posts type to searchInsp and returns one SearchInsp object rather than a list.
     */
    @FormUrlEncoded
    @POST("searchInsp")
    Observable<BaseRespose<SearchInsp>> getSearch(@Field("type") String type);

    /**
     * Fetches one TopLineDetailBean by id from newsInfo. The newsList rows arrive as TopLineBean
     * through getList and getList2.
     */
    @FormUrlEncoded
    @POST("newsInfo")
    Observable<BaseRespose<TopLineDetailBean>> getDetail(@Field("id") String id);

    /**
     * Posts id, the parameter named keywods under keywords, and page and rows to commentList. It
     * returns a single CommentBean rather than a list.
     */
    @FormUrlEncoded
    @POST("commentList")
    Observable<BaseRespose<CommentBean>> getCommentList(
            @Field("id") String id,
            @Field("keywords") String keywods,
            @Field("page") String page,
            @Field("rows") String rows);


    /**
     * Posts type, the parameter named name under saveId, and the one named buid under uid to save.
     * toSave sends the same three keys in the same order, so both methods build identical requests
     * from the same arguments.
     */
    @FormUrlEncoded
    @POST("save")
    Observable<BaseRespose<Object>> collect(@Field("type") String type,
                                            @Field("saveId") String name,
                                            @Field("uid") String buid);

    /**
     * Builds the same save request as collect, with parameter names that match their keys.
     */
    @FormUrlEncoded
    @POST("save")
    Observable<BaseRespose<Object>> toSave(@Field("type") String type,
                                           @Field("saveId") String saveId,
                                           @Field("uid") String uid);

    /**
     * Posts to delSave with the same mapping as collect: name fills saveId and buid fills uid.
     */
    @FormUrlEncoded
    @POST("delSave")
    Observable<BaseRespose<Object>> toDelSave(@Field("type") String type,
                                              @Field("saveId") String name,
                                              @Field("uid") String buid);

    /**
     * Builds the same delSave request as toDelSave, with parameter names that match their keys.
     */
    @FormUrlEncoded
    @POST("delSave")
    Observable<BaseRespose<Object>> unCollect(@Field("type") String type,
                                              @Field("saveId") String saveId,
                                              @Field("uid") String uid);

    /**
     * A third way to reach delSave. type is a primitive int here, so it is always sent.
     * delCollectRequest(2, "15", "7") posts type=2&saveId=15&uid=7.
     */
    @FormUrlEncoded
    @POST("delSave")
    Observable<BaseRespose<Object>> delCollectRequest(@Field("type") int type,
                                                      @Field("saveId") String saveId,
                                                      @Field("uid") String uid);

    /**
     * Posts five keys to near/saveInfo, with uid filling userId, name filling userType, cuId
     * filling saveId, kind filling saveType and id filling uid. The reply is one MCollect.
     */
    @FormUrlEncoded
    @POST("near/saveInfo")
    Observable<BaseRespose<MCollect>> saveInfo(@Field("userId") String uid,
                                               @Field("userType") String name,
                                               @Field("saveId") String cuId,
                                               @Field("saveType") String kind,
                                               @Field("uid") String id);

    /**
     * Posts int type, page and rows and double lon and lat, all primitives and therefore always
     * present, with uid taken from the parameter named id. Retrofit converts each value with its
     * string form, so a lon of 114.3 is sent as lon=114.3.
     */
    @FormUrlEncoded
    @POST("saveList")
    Observable<BaseRespose<List<CollectBean2>>> getCollectList(@Field("type") int kind,
                                                               @Field("uid") String id,
                                                               @Field("page") int page,
                                                               @Field("rows") int rows,
                                                               @Field("lon") double lon,
                                                               @Field("lat") double lat);

    /**
     * Posts type, buid, page and rows to newsList. Compared with the four-argument getList, it
     * sends buid where that method sends keywords.
     */
    @FormUrlEncoded
    @POST("newsList")
    Observable<BaseRespose<ArrayList<TopLineBean>>> getList2(@Field("type") String type,
                                                             @Field("buid") String buid,
                                                             @Field("page") String page,
                                                             @Field("rows") String rows);

    /**
     * Pages offerList with uid, filled from the parameter named id, and returns OfferBean rows.
     */
    @FormUrlEncoded
    @POST("offerList")
    Observable<BaseRespose<ArrayList<OfferBean>>> offerList(@Field("uid") String id,
                                                            @Field("page") String page,
                                                            @Field("rows") String rows);

    /**
     * Posts nine keys to addFreePrice whose parameter names don't follow them. id fills province,
     * page fills city, rows fills size, type fills mobile and uid fills shi, while page1, rows1,
     * rows2 and rows3 fill ting, chu, wei and yang. The reply is a PriceBean.
     */
    @FormUrlEncoded
    @POST("addFreePrice")
    Observable<BaseRespose<PriceBean>> addOffer(
            @Field("province") String id,
            @Field("city") String page,
            @Field("size") String rows,
            @Field("mobile") String type,
            @Field("shi") String uid,
            @Field("ting") String page1,
            @Field("chu") String rows1,
            @Field("wei") String rows2,
            @Field("yang") String rows3
    );


    /**
     * Posts the parameter named type under name and the one named mobile under type to
     * common/areaList, returning CityList entries.
     */
    @FormUrlEncoded
    @POST("common/areaList")
    Observable<BaseRespose<ArrayList<CityList>>> areaList1(@Field("name") String type,
                                                           @Field("type") String mobile);

    /**
     * Posts type to addFree, then the parameters named page, rows, mobile, page1 and rows1 under
     * garden, name, mobile, province and city. addOffer also sends province and city, but to
     * addFreePrice.
     */
    @FormUrlEncoded
    @POST("addFree")
    Observable<BaseRespose<Object>> addDesign(@Field("type") String type,
                                              @Field("garden") String page,
                                              @Field("name") String rows,
                                              @Field("mobile") String mobile,
                                              @Field("province") String page1,
                                              @Field("city") String rows1
    );


    /**
     * Posts twelve keys to near/addFindta. uid, cuid and size match by name, but the rest are
     * shifted: page1 fills shi, rows1 ting, page chu, rows wei, mobile yang, uid1 mobile, cuid1
     * name, uid2 style and cuid2 type.
     */
    @FormUrlEncoded
    @POST("near/addFindta")
    Observable<BaseRespose<Object>> addFindta(
                                              @Field("uid") String uid,
                                              @Field("cuid") String cuid,
                                              @Field("size") String size,
                                              @Field("shi") String page1,
                                              @Field("ting") String rows1,
                                              @Field("chu") String page,
                                              @Field("wei") String rows,
                                              @Field("yang") String mobile,
                                              @Field("mobile") String uid1,
                                              @Field("name") String cuid1,
                                              @Field("style") String uid2,
                                              @Field("type") String cuid2
    );

    /**
     * Posts userId to b/invite, with the parameter named buid under toUserId and the one named
     * cuId under toUserType.
     */
    @FormUrlEncoded
    @POST("b/invite")
    Observable<BaseRespose<Object>> invite(@Field("userId") String userId,
                                           @Field("toUserId") String buid,
                                           @Field("toUserType") String cuId

    );

    /**
     * Posts uid with page1 under cost, rows1 under date, page under note and rows under type to
     * addBill. cost and date go as strings in whatever format the caller builds.
     */
    @FormUrlEncoded
    @POST("addBill")
    Observable<BaseRespose<Object>> addBill(@Field("uid") String uid,
                                            @Field("cost") String page1,
                                            @Field("date") String rows1,
                                            @Field("note") String page,
                                            @Field("type") String rows
    );

    /**
     * Posts uid, filled from the parameter named rows, to billList. No page or rows keys are sent.
     */
    @FormUrlEncoded
    @POST("billList")
    Observable<BaseRespose<ArrayList<BillListBean>>> getBillList(@Field("uid") String rows
    );


    @FormUrlEncoded
    @POST("near/usercList")
    Observable<BaseRespose<List<OtherListBean>>> getOtherList(@FieldMap Map<String, Object> fields);


    /**
     * The getDesignList overload chosen when the argument is a Map. It shares near/usercList with
     * getOtherList, so the result type depends only on which method is called, not on the keys
     * sent.
     */
    @FormUrlEncoded
    @POST("near/usercList")
    Observable<BaseRespose<List<DesignBean>>> getDesignList(@FieldMap Map<String, Object> fields);

    /**
     * Five-String overload of getDesignList that posts buid, cuid, page, rows and type to
     * near/desCaseList. Java tells it apart from the Map overload by argument count and type.
     */
    @FormUrlEncoded
    @POST("near/desCaseList")
    Observable<BaseRespose<ArrayList<DesignListBean>>> getDesignList(@Field("buid") String buid,
                                                                     @Field("cuid") String cuid,
                                                                     @Field("page") String page,
                                                                     @Field("rows") String rows,
                                                                     @Field("type") String type);

    /**
     * Posts a single int id to offerInfo without needId and parses the reply as JPushOrderDetails.
     * Because id is primitive, it is always sent.
     */
    @FormUrlEncoded
    @POST("offerInfo")
    Observable<BaseRespose<JPushOrderDetails>> offerInfoRequest(@Field("id") int id);

    /**
     * Pages houseList with int page and rows that are always sent, plus optional type, keyword and
     * area, and min and max bounds on avg and total as strings. houseList(null, null, 1, 10, null,
     * "100", null, null, null) posts page=1&rows=10&minAvg=100.
     */
    @FormUrlEncoded
    @POST("houseList")
    Observable<BaseRespose<ArrayList<HouseListBean>>> houseList(@Field("type") String type,
                                                                @Field("keyword") String keyword,
                                                                @Field("page") int page,
                                                                @Field("rows") int rows,
                                                                @Field("area") String area,
                                                                @Field("minAvg") String minAvg,
                                                                @Field("maxAvg") String maxAvg,
                                                                @Field("minTotal") String minTotal,
                                                                @Field("maxTotal") String maxTotal);

    /**
     * Fetches one HouseInfoBean by int houseId, which is always sent because it is primitive.
     */
    @FormUrlEncoded
    @POST("houseInfo")
    Observable<BaseRespose<HouseInfoBean>> houseInfo(@Field("houseId") int houseId);

    /**
     * Posts an int houseId, always present, with uid, name and mobile to enterHouse. A null name
     * or mobile is omitted.
     */
    @FormUrlEncoded
    @POST("enterHouse")
    Observable<BaseRespose<Object>> enterHouse(@Field("houseId") int houseId,
                                               @Field("uid") String uid,
                                               @Field("name") String name,
                                               @Field("mobile") String mobile);

    /**
     * Pages enterHouseList for uid with int page and rows. The parameter order is page, uid, rows,
     * so uid sits between the two ints.
     */
    @FormUrlEncoded
    @POST("enterHouseList")
    Observable<BaseRespose<ArrayList<HouseEnterListBean>>> enterHouseList(@Field("page") int page,
                                                                          @Field("uid") String uid,
                                                                          @Field("rows") int rows);

    /**
     * Deletes by int ehId alone, a key distinct from the houseId that houseInfo and enterHouse
     * send.
     */
    @FormUrlEncoded
    @POST("delEnterHouse")
    Observable<BaseRespose<Object>> delEnterHouse(@Field("ehId") int ehId);

    /**
     * Pages near/incityList filtered by city and returns CityBean rows, not the CityList type from
     * areaList1.
     */
    @FormUrlEncoded
    @POST("near/incityList")
    Observable<BaseRespose<ArrayList<CityBean>>> incityList(@Field("page") String page,
                                                            @Field("rows") String rows,
                                                            @Field("city") String city);

    /**
     * Fetches one CityInfo by id from near/incityInfo.
     */
    @FormUrlEncoded
    @POST("near/incityInfo")
    Observable<BaseRespose<CityInfo>> incityInfo(@Field("id") String id);

    /**
     * Pages near/incityGoodsList with page and rows first and id last, returning NewGoodsBean rows
     * like the other goods lists.
     */
    @FormUrlEncoded
    @POST("near/incityGoodsList")
    Observable<BaseRespose<ArrayList<NewGoodsBean>>> incityGoodsList(@Field("page") String page,
                                                                     @Field("rows") String rows,
                                                                     @Field("id") String id);

}

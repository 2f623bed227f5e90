/*
 * Holds app-wide constants as interface fields, which Java makes implicitly public, static and
 * final: server addresses, relative endpoint names, a page size and two icon tables pairing
 * drawable and string resources. The home-screen table has rows of {drawable, string, flag,
 * position}, where the flag is 0 for the first sixteen rows and 1 for the last, and the position
 * runs 0 to 16, matching each row's index. The arrays stay mutable even though the fields are
 * final, so any write to them changes them for every reader.
 */
package com.rennovia.plainclothesnet.service;

import com.rennovia.plainclothesnet.R;

//服务常量
public interface ConstantsService {
    //路径常量
     String BASE_URL ="http://203.0.113.10:8020/";
     String PIC ="http://203.0.113.10:8081";
     /**
      * PIC has no trailing slash, so this adds one; a relative path such as "a.jpg" then joins as
      * PIC + "/a.jpg".
      */
     String BASE_URL_PIC = PIC+"/";
     String REG             = "reg";//注册
     String RESET           = "reset";//重置密码
     String COLLECT_LIST    = "saveList";
     String FAN_LIST        = "fansList";
    /**
     * These detail addresses spell out BASE_URL's host and port in full rather than building on
     * BASE_URL, so a server change means editing both.
     */
    String DECORATION_COMPANY_DETAILS = "http://203.0.113.10:8020/near/userbInfo"; // 装修公司详情
    String DECORATION_MERCHANT_DETAILS = "http://203.0.113.10:8020/near/userbInfo1"; // 商家详情

    //积分赚取(赚取列表和赚取规则)
    String POINTS_SIGN        = "http://203.0.113.10:8020/sign"; // 签到
    String POINTS_GET_AWARD   = "http://203.0.113.10:8020/signPoint"; // 领积分
    String POINTS_GET_LIST    = "http://203.0.113.10:8020/signList"; // 获取积分列表
    String POINTS_GET_RULES   = "http://203.0.113.10:8020/pointRule"; // 获取赚取规则



    //常量
    int[][] allicons_forHome = {{R.drawable.soufujin2, R.string.soufujin,0,0}
            , {R.drawable.xuezhuangxiu2, R.string.xuzhuangxiu,0,1}
            , {R.drawable.jinshequ2, R.string.jinxuqu,0,2}
            , {R.drawable.lingjifen2, R.string.lingjifen,0,3}
            , {R.drawable.zhenggtizhuang2, R.string.zhnegtizhuang,0,4}
            , {R.drawable.zhuangshigongsi2, R.string.zhuangixiugongsi,0,5}
            , {R.drawable.canyutuangou2, R.string.cantugou,0, 6}
            , {R.drawable.pingpaitemai2, R.string.pingpaituangou,0, 7}
            , {R.drawable.weixiujia2, R.string.weixiujia,0,8}
            , {R.drawable.kuaizhuangxiu2, R.string.kuaizhuangxiu,0, 9}
            , {R.drawable.pianmingqu2, R.string.bianmingqu,0,10}
            , {R.drawable.mianfeiqu2, R.string.mianfeiqu,0,11}
            , {R.drawable.paihangbang2, R.string.paihangbang,0,12}
            , {R.drawable.zuixinloupan2, R.string.zuixinloupan,0, 13}
            , {R.drawable.zhuangxiurizhi2, R.string.zhuangxiuriz,0, 14}
            , {R.drawable.huiyuanxinmaoqu2, R.string.huiyuanxinmao,0, 15}

            ,{R.drawable.home_quanbu, R.string.quanbu,1,16}
    };

    int PER_PAGE_ROWS = 20;//每一页20条

     /**
      * Each row is {pressed drawable, normal drawable, label string}; rows 3 and 6 share the same
      * pair of drawables and differ only in their label.
      */
     int[][] fangJianIconRes = new int[][]{
            {R.drawable.keting_press, R.drawable.keting,R.string.keting}
            ,{R.drawable.canting_press,R.drawable.canting, R.string.canting}
            ,{R.drawable.chufang_press,R.drawable.chufang, R.string.chufang}
            ,{R.drawable.zhuwo_press, R.drawable.zhuwo,R.string.zhuwo}
            ,{R.drawable.weishengjian_press,R.drawable.weishengjian, R.string.weishengjian}
            ,{R.drawable.yangtai_press,R.drawable.yangtai, R.string.yangtai}
            ,{R.drawable.zhuwo_press,R.drawable.zhuwo,  R.string.ciwo}
            ,{R.drawable.childroom_press, R.drawable.childroom, R.string.childroom}
            ,{R.drawable.xuanguan_1, R.drawable.xuanguan, R.string.xuanguan}
            ,{R.drawable.shufang_1, R.drawable.shufang, R.string.shufang}
    };
}

/*
 * Static gateway from app code to named remote operations. Each method builds one L.service
 * request from an operation name, declares the class the reply is read into, passes its arguments
 * to with in the listed order, and hands the caller's DataCallback to whenDone. No method returns
 * a value or keeps state, so results reach callers only through the callback. The one shared read
 * is AppStore.model, whose ID ChaXuTaoCan sends, so that object must be set before that call.
 */
package com.EldeRo.serviceshell;

import com.EldeRo.servicemodel.Chaxun_Tijiao_model;
import com.EldeRo.servicemodel.JS_BanbenGenxin_model;
import com.EldeRo.servicemodel.JS_ChongzhiList_model;
import com.EldeRo.servicemodel.JS_Dingdan_Fanhui_model;
import com.EldeRo.servicemodel.JS_Fefund_model;
import com.EldeRo.servicemodel.JS_KaJuan_model;
import com.EldeRo.servicemodel.JS_Shouye_model;
import com.EldeRo.servicemodel.JS_SubmmitRefund_model;
import com.EldeRo.servicemodel.JS_Tuijian_model;
import com.EldeRo.servicemodel.JS_Tuikuan_model;
import com.EldeRo.servicemodel.JS_XiaDan_model;
import com.EldeRo.servicemodel.JS_ZhuCe_model;
import com.EldeRo.servicemodel.JS_tixianList_model;
import com.EldeRo.state.AppStore;
import com.prilevex.lib.L;
import com.prilevex.service.DataCallback;

import java.util.ArrayList;

public class ServiceShell {


    //商家首页获取套餐
    public static void Shouye_Taocan(int page, int rows, String sort, String order, String start, String area, String type, DataCallback<JS_Shouye_model> callback) {
        // Seven values go to SetSQstatisQuery in this exact order: page and rows are ints, and the
        // five String filters are passed through as given.
        L.service.request("SetSQstatisQuery")
                .returns(JS_Shouye_model.class)
                .with(page, rows, sort, order, start, area, type)
                .whenDone(callback);
    }

    //注册接口
    public static void ZhuCe(String userName, String userMobile, String password, String userNick, int age, String sex, String userCity, String identify, DataCallback<JS_ZhuCe_model> callback) {
        // age is sent as an int but sex as a String, while XiuGaiGeRenxinxi sends sex as an int.
        L.service.request("iUserinfoaddCommit")
                .returns(JS_ZhuCe_model.class)
                .with(userName, userMobile, password, userNick, age, sex, userCity, identify)
                .whenDone(callback);
    }


    //找回密码
    public static void findScrest(String userMobile, String password, String identify, DataCallback<JS_ZhuCe_model> callback) {
        // Sends mobile, password and identify, in that order, and reads the reply into the same
        // class that registration and login use.
        L.service.request("findScrest")
                .returns(JS_ZhuCe_model.class)
                .with(userMobile, password, identify)
                .whenDone(callback);
    }

    //登录接口
    public static void DengLu(String userName, String password, DataCallback<JS_ZhuCe_model> callback) {
        // Only the name and password are sent, and nothing here stores the reply in AppStore, so
        // the callback must do that for ChaXuTaoCan to work later.
        L.service.request("iUserlogin")
                .returns(JS_ZhuCe_model.class)
                .with(userName, password)
                .whenDone(callback);
    }

    /**
     * Calls updateUserAttr with just id and name and reads the reply into JS_ZhuCe_model.
     */
    public static void ChaXunGeRenxinxi(String id, String name, DataCallback<JS_ZhuCe_model> callback) {
        L.service.request("updateUserAttr")
                .returns(JS_ZhuCe_model.class)
                .with(id, name)
                .whenDone(callback);

    }


    //修改个人信息
    public static void XiuGaiGeRenxinxi(String id, String userName, String userMobile, String userNick, int age, int sex, String userCity, DataCallback<JS_Tuijian_model> callback) {
        // Sends seven fields to iUserinfoeditCommit with sex as an int, and reads the reply into
        // JS_Tuijian_model rather than JS_ZhuCe_model.
        L.service.request("iUserinfoeditCommit")
                .returns(JS_Tuijian_model.class)
                .with(id, userName, userMobile, userNick, age, sex, userCity)
                .whenDone(callback);
    }

    //网络获取验证码
    public static void HuoquYanzhengma(String phone, DataCallback<JS_ZhuCe_model> callback) {
        // Sends only the phone; GetYanzhengma sends the same single value to iUserinfotest
        // instead.
        L.service.request("iSendIdentify")
                .returns(JS_ZhuCe_model.class)
                .with(phone)
                .whenDone(callback);
    }

    public static void GetYanzhengma(String phone, DataCallback<JS_ZhuCe_model> callback) {
        L.service.request("iUserinfotest")
                .returns(JS_ZhuCe_model.class)
                .with(phone)
                .whenDone(callback);
    }
    //酒店详情页
    public static void JiuDianxiangqing(String id, DataCallback<JS_Tuijian_model> callback) {
        // Looks up by id; JiuDianTaocan uses the same reply class and adds a rows count.
        L.service.request("HotelDetailQuery")
                .returns(JS_Tuijian_model.class)            //返回json
                .with(id)
                .whenDone(callback);
    }

    public static void JiuDianTaocan(String id, int rows, DataCallback<JS_Tuijian_model> callback) {
        L.service.request("HotelHotQuery")
                .returns(JS_Tuijian_model.class)            //返回json
                .with(id, rows)
                .whenDone(callback);
    }


    /**
     * payType and youhui go as name/value pairs after the operation name, separate from the data
     * object; ShenqingTuikuan2 sends createOrder without these pairs.
     */
    public static void TiJiaoDingDan(JS_XiaDan_model data, String payType, String youhui, DataCallback<JS_Dingdan_Fanhui_model> callback) {
        L.service.request("createOrder", "payType", payType, "youhui", youhui)
                .returns(JS_Dingdan_Fanhui_model.class)
                .with(data)
                .whenDone(callback);
    }

    /**
     * The whole JS_SubmmitRefund_model object is the single argument to refundList.
     */
    public static void TiJiaoRefund(JS_SubmmitRefund_model data, DataCallback<JS_Tuikuan_model> callback) {
        L.service.request("refundList")
                .returns(JS_Tuikuan_model.class)
                .with(data)
                .whenDone(callback);
    }


    //查询状态
    public static void ChaXuTaoCan(ArrayList<String> md, DataCallback<Chaxun_Tijiao_model> callback) {
        // AppStore.model.ID is read before request runs, so a null AppStore.model throws
        // NullPointerException and nothing is sent; md is passed as one list argument.
        L.service.request("querySetState", "userId", AppStore.model.ID)
                .returns(Chaxun_Tijiao_model.class)
                .with(md)
                .whenDone(callback);
    }


    /**
     * queryall, refundRecord and xiaofeiRecord each send only the user id and share
     * JS_KaJuan_model as the reply class.
     */
    public static void KaJuan(String userid, DataCallback<JS_KaJuan_model> callback) {
        L.service.request("queryall")
                .returns(JS_KaJuan_model.class)
                .with(userid)
                .whenDone(callback);
    }

    public static void refundRecord(String userid, DataCallback<JS_KaJuan_model> callback) {
        L.service.request("refundRecord")
                .returns(JS_KaJuan_model.class)
                .with(userid)
                .whenDone(callback);
    }

    public static void xiaofeiRecord(String userid, DataCallback<JS_KaJuan_model> callback) {
        L.service.request("xiaofeiRecord")
                .returns(JS_KaJuan_model.class)
                .with(userid)
                .whenDone(callback);
    }


    /**
     * chongzhilist and tixianlist differ only in operation name and share JS_ChongzhiList_model.
     */
    public static void chongzhilist(String userid, DataCallback<JS_ChongzhiList_model> callback) {
        L.service.request("chongzhilist")
                .returns(JS_ChongzhiList_model.class)
                .with(userid)
                .whenDone(callback);
    }

    public static void tixianlist(String userid, DataCallback<JS_ChongzhiList_model> callback) {
        L.service.request("tixianlist")
                .returns(JS_ChongzhiList_model.class)
                .with(userid)
                .whenDone(callback);
    }

    /**
     * queryRmaind's reply is read into JS_tixianList_model, not into the class that tixianlist
     * uses.
     */
    public static void yue(String userid, DataCallback<JS_tixianList_model> callback) {
        L.service.request("queryRmaind")
                .returns(JS_tixianList_model.class)
                .with(userid)
                .whenDone(callback);
    }

    public static void getRefundList(String userid, DataCallback<JS_Fefund_model> callback) {
        // Writes a fixed trace line to standard output on every call, before the request is built.
        System.out.println("getRefundList");
        L.service.request("queryallfund")
                .returns(JS_Fefund_model.class)
                .with(userid)
                .whenDone(callback);
    }

    /**
     * money is sent as a String here, while ShenqingTuikuan sends it as an int.
     */
    public static void ChongZhi(String userId, String money, DataCallback<JS_Dingdan_Fanhui_model> callback) {
        L.service.request("chongzhi")
                .returns(JS_Dingdan_Fanhui_model.class)
                .with(userId, money)
                .whenDone(callback);
    }

    public static void uploadXiaofei(String refundId, DataCallback<JS_ZhuCe_model> callback) {
        L.service.request("uploadXiaofei")
                .returns(JS_ZhuCe_model.class)
                .with(refundId)
                .whenDone(callback);
    }


    public static void ShenqingTuikuan(String refundId, int money, DataCallback<JS_ZhuCe_model> callback) {
        L.service.request("myRefund")
                .returns(JS_ZhuCe_model.class)
                .with(refundId, money)
                .whenDone(callback);
    }

    /**
     * Sends the same createOrder operation as TiJiaoDingDan, with only the data object.
     */
    public static void ShenqingTuikuan2(JS_XiaDan_model data, DataCallback<JS_Dingdan_Fanhui_model> callback) {
        L.service.request("createOrder")
                .returns(JS_Dingdan_Fanhui_model.class)
                .with(data)
                .whenDone(callback);
    }

    /**
     * type is the only value sent to queryVersion.
     */
    public static void BanbenGengxin(String type, DataCallback<JS_BanbenGenxin_model> callback) {
        L.service.request("queryVersion")
                .returns(JS_BanbenGenxin_model.class)
                .with(type)
                .whenDone(callback);
    }
}

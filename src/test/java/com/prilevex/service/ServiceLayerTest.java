package com.prilevex.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.EldeRo.View.Shouye_SY_view;
import com.EldeRo.entity.Shouye_Taocan_entity;
import com.EldeRo.servicemodel.*;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.state.AppStore;
import com.prilevex.AppContext;
import com.example.eldeRo.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilevex.lib.L;
import com.prilevex.serialization.JsonField;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Request and ServiceLib through ServiceShell against a local server at the metadata's base url. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {
    private static HttpServer http;
    private static final AtomicInteger hits = new AtomicInteger();
    /**
     * Volatile because the server thread writes the request fields and the test thread reads them,
     * and the reverse holds for reply.
     */
    private static volatile String uri, body, contentType, reply;
    private static volatile int status;
    /**
     * While null, the server answers at once; a latch holds the reply until it counts down or 5 s
     * pass.
     */
    private static volatile CountDownLatch gate;

    /**
     * Keeps the last context and data and counts calls, so tests can require exactly one callback.
     */
    static class Got<T> implements DataCallback<T> {
        volatile ServiceContext context;
        volatile T data;
        final AtomicInteger calls = new AtomicInteger();

        public void run(ServiceContext context, T data) {
            this.context = context;
            this.data = data;
            calls.incrementAndGet();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 18089), 0);
        http.createContext("/", ex -> {
            body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            uri = ex.getRequestURI().toString();
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            hits.incrementAndGet();
            // Any failure while waiting or writing is ignored, and the exchange is still closed
            // below.
            try {
                if (gate != null)
                    gate.await(5, TimeUnit.SECONDS);
                byte[] out = reply.getBytes("UTF-8");
                ex.sendResponseHeaders(status, out.length);
                ex.getResponseBody().write(out);
            } catch (Exception e) {
            }
            ex.close();
        });
        http.start();
    }

    @AfterClass
    public static void stopServer() {
        http.stop(0);
    }

    @Before
    public void setUp() {
        // reply is not reset, so each test sets its own before calling.
        uri = body = null;
        status = 200;
        gate = null;
        hits.set(0);
        AppContext.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /**
     * Up to 500 rounds of 100 ms looper time and 10 ms real sleep, so the server thread can answer
     * and the callback can be delivered; it then requires exactly one call.
     */
    private static void waitFor(Got<?> got) throws Exception {
        for (int i = 0; i < 500 && got.calls.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(1, got.calls.get());
    }

    /**
     * The wait box is recognised as a showing ProgressDialog.
     */
    private static boolean waitBoxShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof ProgressDialog && d.isShowing();
    }

    @Test
    public void namedPostParametersDecodeIntoModel() throws Exception {
        // The second row's ID is the string "102" and the row has no other fields, so decoding
        // must accept it and leave the missing fields null.
        reply = "{\"id\":7,\"message\":\"ok\",\"jsonResult\":{\"total\":2,\"rows\":[{\"ID\":101,\"SETMEALNAME\":\"泳池\","
                + "\"SETNUM\":20,\"SETTYPE\":3,\"SETPRICE\":68.5,\"STARTTIME\":\"2030-01-02\",\"LOCCITY\":\"2\"},{\"ID\":\"102\"}]}}";
        Got<JS_Shouye_model> got = new Got<JS_Shouye_model>();
        ServiceShell.Shouye_Taocan(1, 10, "SETPRICE", "asc", "2030-01-01", "2", "3", got);
        assertTrue(waitBoxShowing());
        waitFor(got);
        assertFalse(waitBoxShowing());
        assertEquals("/app/SetSQstatisQuery", uri);
        assertEquals("application/json; charset=UTF-8", contentType);
        JSONObject sent = new JSONObject(body);
        // Exactly seven JSON fields are sent, one per argument of Shouye_Taocan, in the order that
        // names gives.
        assertEquals(7, sent.length());
        Object[] expected = { 1, 10, "SETPRICE", "asc", "2030-01-01", "2", "3" };
        String[] names = { "page", "rows", "sort", "order", "start", "area", "type" };
        for (int i = 0; i < names.length; i++)
            assertEquals(expected[i], sent.get(names[i]));
        assertTrue(got.context.isSucceeded());
        JS_Shouye_model m = got.data;
        assertEquals(7, m.id);
        assertEquals("ok", m.message);
        assertEquals(2, m.jsonResult.total);
        item_Shouye_model row = m.jsonResult.rows.get(0);
        assertEquals("101 泳池 2030-01-02 2", row.ID + " " + row.SETMEALNAME + " " + row.STARTTIME + " " + row.LOCCITY);
        assertEquals(20, row.SETNUM);
        assertEquals(3, row.SETTYPE);
        assertEquals(68.5, row.SETPRICE, 0);
        assertNull(m.jsonResult.rows.get(1).SETMEALNAME);
    }

    @Test
    public void wholeObjectBodiesWithQueryPairs() throws Exception {
        item_order_model line = new item_order_model();
        line.setId = "101";
        line.setNum = 2;
        line.orderPrice = 12240;
        line.setPrice = 6120;
        orderList_model hotel = new orderList_model();
        hotel.hotelId = "1";
        hotel.setList = new ArrayList<item_order_model>(Arrays.asList(line));
        JS_XiaDan_model order = new JS_XiaDan_model();
        order.userId = "1";
        order.orderList = new ArrayList<orderList_model>(Arrays.asList(hotel));
        reply = "{\"ids\":3,\"jsonResult\":{\"code\":0,\"appId\":\"wxa\",\"partnerId\":\"pa\",\"prepayId\":\"p1\","
                + "\"nonceStr\":\"n\",\"timeStamp\":1700000000,\"paySign\":\"S\",\"signType\":\"MD5\"}}";
        Got<JS_Dingdan_Fanhui_model> got = new Got<JS_Dingdan_Fanhui_model>();
        // The order object becomes the whole body, and the two string arguments become the payType
        // and youhui query pairs.
        ServiceShell.TiJiaoDingDan(order, "1", "850", got);
        waitFor(got);
        assertEquals("/app/createOrder?payType=1&youhui=850", uri);
        JSONObject sent = new JSONObject(body);
        assertEquals("1", sent.get("userId"));
        JSONObject sentHotel = sent.getJSONArray("orderList").getJSONObject(0);
        assertEquals("1", sentHotel.get("hotelId"));
        // Fields the model never set, such as locCity and startTime, are left out of the JSON
        // rather than sent as null.
        assertFalse(sentHotel.has("locCity"));
        JSONObject sentLine = sentHotel.getJSONArray("setList").getJSONObject(0);
        assertEquals("101", sentLine.get("setId"));
        assertEquals(2, sentLine.get("setNum"));
        assertEquals("12240 6120", sentLine.get("orderPrice") + " " + sentLine.get("setPrice"));
        assertFalse(sentLine.has("startTime"));
        assertEquals(3, got.data.ids);
        item_ZhiFu_model pay = got.data.jsonResult;
        assertEquals(0, pay.code);
        assertEquals("wxa pa p1 n 1700000000 S MD5", pay.appId + " " + pay.partnerId + " " + pay.prepayId + " "
                + pay.nonceStr + " " + pay.timeStamp + " " + pay.paySign + " " + pay.signType);

        AppStore.model = new user_model();
        AppStore.model.ID = "3";
        reply = "{\"jsonResult\":{\"remaind\":500,\"zhekou\":90,\"data\":[{\"id\":\"101\",\"num\":5,\"useStartTime\":\"10\"}]}}";
        Got<Chaxun_Tijiao_model> state = new Got<Chaxun_Tijiao_model>();
        ServiceShell.ChaXuTaoCan(new ArrayList<String>(Arrays.asList("101", "102")), state);
        waitFor(state);
        // The user id comes from AppStore.model, not from an argument, and the list of ids is sent
        // as a JSON array of strings.
        assertEquals("/app/querySetState?userId=3", uri);
        assertEquals("[\"101\",\"102\"]", body);
        assertEquals(500, state.data.jsonResult.remaind);
        assertEquals(5, state.data.jsonResult.data.get(0).num);

    }

    @Test
    public void httpErrorReachesCallbackWithMessage() throws Exception {
        status = 500;
        reply = "{\"jsonResult\":{}}";
        Got<JS_KaJuan_model> got = new Got<JS_KaJuan_model>();
        ServiceShell.KaJuan("1", got);
        waitFor(got);
        assertFalse(waitBoxShowing());
        assertFalse(got.context.isSucceeded());
        // A 500 status yields an Http error with the code and no data, and the wait box is closed.
        assertEquals(ErrorReason.Http, got.context.getErrorReason());
        assertEquals(500, got.context.getHttpCode());
        assertNull(got.data);
        assertEquals("服务器连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void undecodableReplyIsDecodeErrorShownOnlyWhereErrorsShow() throws Exception {
        reply = "<html>not json</html>";
        Got<JS_BanbenGenxin_model> quiet = new Got<JS_BanbenGenxin_model>();
        ServiceShell.BanbenGengxin("0", quiet);
        waitFor(quiet);
        assertEquals(ErrorReason.Decode, quiet.context.getErrorReason());
        // BanbenGengxin's decode failure reaches the callback without a toast, while KaJuan's
        // shows one.
        assertNull(ShadowToast.getTextOfLatestToast());
        Got<JS_KaJuan_model> got = new Got<JS_KaJuan_model>();
        ServiceShell.KaJuan("1", got);
        waitFor(got);
        assertEquals(ErrorReason.Decode, got.context.getErrorReason());
        assertEquals("服务器返回的数据有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkFailsWithoutSending() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Got<JS_KaJuan_model> got = new Got<JS_KaJuan_model>();
        ServiceShell.KaJuan("1", got);
        // With no active network the callback has already run before any looper work, and 731
        // confirms that no request reached the server.
        assertEquals(1, got.calls.get());
        assertEquals(ErrorReason.Network, got.context.getErrorReason());
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertFalse(waitBoxShowing());
        Thread.sleep(200);
        assertEquals(0, hits.get());
    }

    @Test
    public void exclusiveCallIsNotSentTwiceAndStopAborts() throws Exception {
        gate = new CountDownLatch(1);
        reply = "{\"jsonResult\":{\"code\":0}}";
        JS_XiaDan_model order = new JS_XiaDan_model();
        order.userId = "1";
        Got<JS_Dingdan_Fanhui_model> got = new Got<JS_Dingdan_Fanhui_model>(), twice = new Got<JS_Dingdan_Fanhui_model>();
        ServiceShell.ShenqingTuikuan2(order, got);
        // Waits until the server holds the first request, so the second identical call is made
        // while the first is pending.
        for (int i = 0; i < 500 && hits.get() == 0; i++)
            Thread.sleep(10);
        ServiceShell.ShenqingTuikuan2(order, twice);
        assertTrue(waitBoxShowing());
        assertTrue(L.service.isWaiting());
        // stop delivers Abort to the pending callback right away, closes the wait box and clears
        // the waiting state.
        L.service.stop();
        assertEquals(1, got.calls.get());
        assertEquals(ErrorReason.Abort, got.context.getErrorReason());
        assertFalse(waitBoxShowing());
        assertFalse(L.service.isWaiting());
        // Releasing the server afterwards must not deliver a second callback, and the refused call
        // was never sent, so hits stays 1.
        gate.countDown();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(1, got.calls.get());
        assertEquals(0, twice.calls.get());
        assertEquals(1, hits.get());
    }

    /** A reply with a code field of its own, as the logout check reads it. */
    public static class Coded {
        @JsonField(name = "code")
        public String code;
    }

    @Test
    public void logoutCodeShowsOverlayAndFreesWaitBoxAndLine() throws Exception {
        // A null code counts as success and reaches the callback.
        reply = "{\"code\":null}";
        Got<Coded> plain = new Got<Coded>(), out = new Got<Coded>();
        L.service.request("createOrder").returns(Coded.class).with(new JS_XiaDan_model()).whenDone(plain);
        waitFor(plain);
        assertTrue(plain.context.isSucceeded());
        reply = "{\"code\":\"10005\"}";
        L.service.request("createOrder").returns(Coded.class).with(new JS_XiaDan_model()).whenDone(out);
        // Loops until the second request has arrived and the service is no longer waiting; the
        // code 10005 must leave its callback uncalled.
        for (int i = 0; i < 500 && (hits.get() < 2 || L.service.isWaiting()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertFalse(L.service.isWaiting());
        assertFalse(waitBoxShowing());
        assertEquals(0, out.calls.get());
    }

    @Test
    public void homeListReplyWithoutRowsShowsNotice() throws Exception {
        String none = "{\"jsonResult\":{\"total\":0}}";
        reply = none;
        Shouye_SY_view home = new Shouye_SY_view(AppContext.getCurrentActivity());
        ListView lv = ((PullToRefreshListView) home.findViewById(R.id.shouyeListView)).getRefreshableView();
        // The view loads on construction, so the notice appears without an explicit initdata call.
        shows(lv, "小奢提醒您:没有合适的套餐");
        reply = "{\"jsonResult\":{\"total\":1,\"rows\":[{\"ID\":\"101\",\"SETMEALNAME\":\"泳池\"}]}}";
        home.initdata();
        shows(lv, "泳池");
        reply = none;
        home.initdata();
        shows(lv, "小奢提醒您:没有合适的套餐");
    }

    /** Waits until the list's first row is that set meal or notice. */
    private static void shows(ListView lv, String first) throws Exception {
        String seen = null;
        for (int i = 0; i < 500 && !first.equals(seen); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            Object o = lv.getCount() > lv.getHeaderViewsCount() ? lv.getItemAtPosition(lv.getHeaderViewsCount()) : null;
            // Notice rows are Maps keyed "tishi", and set-meal rows are Shouye_Taocan_entity items
            // read by name; header rows are skipped.
            seen = o instanceof Map ? (String) ((Map<?, ?>) o).get("tishi") : o == null ? null : ((Shouye_Taocan_entity) o).name;
        }
        assertEquals(first, seen);
    }

    @Test
    public void fileParameterGoesThroughUpload() throws Exception {
        File file = File.createTempFile("upload", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write("photo-bytes".getBytes("UTF-8"));
        out.close();
        reply = "{\"ids\":5,\"jsonResult\":{\"code\":0}}";
        Got<JS_ZhuCe_model> got = new Got<JS_ZhuCe_model>();
        L.service.request("uploadXiaofei").returns(JS_ZhuCe_model.class).with(file).whenDone(got);
        waitFor(got);
        assertEquals("/app/uploadXiaofei", uri);
        // A File argument is sent as its raw bytes rather than as JSON, and the context is marked
        // isUpload.
        assertEquals("photo-bytes", body);
        assertTrue(got.context.isUpload);
        assertTrue(got.context.isSucceeded());
        assertEquals(5, got.data.ids);
        // A failed upload reports Http and shows the same toast as an ordinary request.
        status = 500;
        Got<JS_ZhuCe_model> failed = new Got<JS_ZhuCe_model>();
        L.service.request("uploadXiaofei").returns(JS_ZhuCe_model.class).with(file).whenDone(failed);
        waitFor(failed);
        assertEquals(ErrorReason.Http, failed.context.getErrorReason());
        assertEquals("服务器连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}

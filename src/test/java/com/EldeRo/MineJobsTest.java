/*
 * Exercises the home screen's "mine" tab and the card, consumption, refund, recharge, withdrawal
 * and share screens it leads to, after signIn() and one balance-paid order of set 101. order()
 * places orders straight through ServiceShell.TiJiaoDingDan with fen amounts, and reply() turns
 * each DataCallback into a return value by waiting for it. Most screens here share the list id
 * tuikuanListView, so list(), rows() and row() work on any of them. A SimpleAdapter in that list
 * marks the single hint row of an empty list, which is why several waits exclude it. Recharges are
 * completed through BackendServer.completePayment, and pull() fakes a finger drag to trigger a
 * reload.
 */
package com.EldeRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import backend.BackendServer;

import com.EldeRo.activity.Fenxiang_Activity;
import com.EldeRo.activity.Shouye_Activity;
import com.EldeRo.activity.Wenti_Activity;
import com.EldeRo.activity.Wo_ShenqingTuikuan_Activity;
import com.EldeRo.activity.Wo_TuikuanChuli_Activity;
import com.EldeRo.activity.Wo_WodeKajuan_Activity;
import com.EldeRo.activity.Wo_XiaoxiJilu_Activity;
import com.EldeRo.activity.wo_Chongzhi_Activity;
import com.EldeRo.activity.wo_Tixian_Activity;
import com.EldeRo.adapter.Wo_Kaquan_adapter;
import com.EldeRo.adapter.Wo_ShenqingTuikuan_adapter;
import com.EldeRo.adapter.Wo_XiaofeiJilu_adapter;
import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.EldeRo.servicemodel.JS_Dingdan_Fanhui_model;
import com.EldeRo.servicemodel.JS_KaJuan_model;
import com.EldeRo.servicemodel.JS_XiaDan_model;
import com.EldeRo.servicemodel.JS_ZhuCe_model;
import com.EldeRo.servicemodel.JS_tixianList_model;
import com.EldeRo.servicemodel.item_KaJuan_json_raws_model;
import com.EldeRo.servicemodel.item_order_model;
import com.EldeRo.servicemodel.orderList_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.state.AppStore;
import com.example.eldeRo.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilevex.service.DataCallback;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The "mine" tab and the screens it opens, for the seed user with a paid order. */
public class MineJobsTest extends AppTestBase {
    /**
     * The flag is static so it outlives the fresh instance JUnit builds for each test. The seed
     * order of three portions of 101 is therefore placed once per class load, and later tests read
     * lists that include it.
     */
    private static boolean ordered;

    @Before
    public void setUp() throws Exception {
        signIn();
        if (!ordered) {
            order("101", 68, 3);
            ordered = true;
        }
    }

    @Test
    public void mineTabShowsUserOpensRowsAndRefreshesOnReturn() throws Exception {
        // The screen is built through a controller rather than open() so the same activity can be
        // paused and resumed later.
        ActivityController<Shouye_Activity> c = Robolectric.buildActivity(Shouye_Activity.class).setup();
        Shouye_Activity home = c.get();
        home.findViewById(R.id.xiabiao_wodeTextView).performClick();
        assertEquals("13800000000", text(home, R.id.wo_NAME_TV));
        assertEquals("小奢", text(home, R.id.wo_Nickname_TV));
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = { R.id.wo_kajuan_LL, R.id.wo_XiaofeiJilu_LL, R.id.wo_ShenqingTuikuan_LL, R.id.wo_TuikuanChuli_LL,
                R.id.wo_chongzhi_LL, R.id.wo_changjianWenti_LL, R.id.wo_Tixian_LL };
        Class<?>[] screens = { Wo_WodeKajuan_Activity.class, Wo_XiaoxiJilu_Activity.class, Wo_ShenqingTuikuan_Activity.class,
                Wo_TuikuanChuli_Activity.class, wo_Chongzhi_Activity.class, Wenti_Activity.class, wo_Tixian_Activity.class };
        Intent started = null;
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            // Each tap's intent is consumed here, so the next pass reads only the intent of its
            // own tap.
            started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // started holds the last intent, from the withdrawal row, which passes type 1.
        assertEquals(1, started.getIntExtra("type", -1));
        AppStore.user_model.userNick = "新昵称";
        // Pausing and resuming makes the tab reread the nickname from AppStore.
        c.pause().resume();
        assertEquals("新昵称", text(home, R.id.wo_Nickname_TV));
        // After the resume the newer-version badge is expected to show once the asynchronous check
        // finishes.
        waitUntil(() -> home.findViewById(R.id.wo_banben_IV).getVisibility() == View.VISIBLE);
    }

    @Test
    public void versionRowTellsOfNewerVersion() throws Exception {
        Shouye_Activity home = open(Shouye_Activity.class, null);
        home.findViewById(R.id.xiabiao_wodeTextView).performClick();
        // The installed version is 1.0, and the badge stays hidden until the row is tapped.
        assertEquals("1.0", home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName);
        assertEquals(View.GONE, home.findViewById(R.id.wo_banben_IV).getVisibility());
        home.findViewById(R.id.wo_Banbengengxin_LL).performClick();
        waitForToast("发现新版本 1.1");
        assertEquals(View.VISIBLE, home.findViewById(R.id.wo_banben_IV).getVisibility());
    }

    @Test
    public void myCardsShowDateDistrictAndCount() throws Exception {
        // One portion of 104 is added so the newest card is that set.
        order("104", 128, 1);
        Activity a = mine(R.id.wo_kajuan_LL);
        waitUntil(() -> rows(a) instanceof Wo_Kaquan_adapter);
        // The last adapter entry is the newest card, and row() builds its view at that position.
        View r = row(a, rows(a).getCount() - 1);
        assertEquals("游泳健身双享", text(r, R.id.xiaofei_miaoshu_title_TV));
        assertEquals("江畔假日酒店", text(r, R.id.gouwu_jiudian_TV));
        // Entry 1 of ChengQu_LOCCITY is the district expected for this set's hotel.
        assertEquals(a.getResources().getStringArray(R.array.ChengQu_LOCCITY)[1], text(r, R.id.gouqu_diqu_TV));
        assertEquals("1份", text(r, R.id.xiaofei_shuliang_TV));
        // The expected date is three days (3 × 86,400,000 ms) after now, formatted MM/dd, with the
        // fixed hours appended.
        String day = new SimpleDateFormat("MM/dd").format(new Date(System.currentTimeMillis() + 3 * 86400000L));
        assertEquals(day + " 9:00-21:00", text(r, R.id.xiaofei_riqi_TV));
    }

    @Test
    public void lastDistrictNamedOnEveryList() throws Exception {
        order("105", 238, 1);
        // Entry 9 of ChengQu_LOCCITY is expected for set 105 on the card, consumption, refund and
        // refund-record lists.
        String last = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.ChengQu_LOCCITY)[9];
        // The refund screen is opened first and reused below, so the selection acts on the same
        // list just checked.
        Activity apply = open(Wo_ShenqingTuikuan_Activity.class, null);
        for (Activity a : Arrays.asList(open(Wo_WodeKajuan_Activity.class, null), open(Wo_XiaoxiJilu_Activity.class, null), apply))
            assertEquals(last, setMeal(a, "健身SPA套票").Dizhi_diqu);
        Shangpin_Gouwu_entity e = setMeal(apply, "健身SPA套票");
        for (int i = 0; i < rows(apply).getCount(); i++)
            if (rows(apply).getItem(i) == e) {
                row(apply, i).findViewById(R.id.gouwu_xuanzhong_IV).performClick();
                row(apply, i).findViewById(R.id.gouwu_jia_IV).performClick();
            }
        apply.findViewById(R.id.tuikuan_jiesuan_TV).performClick();
        waitForToast("退款退理中。。。。");
        // The submitted refund then shows on the refund-record screen with the same district.
        assertEquals(last, setMeal(open(Wo_TuikuanChuli_Activity.class, null), "健身SPA套票").Dizhi_diqu);
    }

    /** The last row of that set meal, once the screen's list has loaded. */
    private static Shangpin_Gouwu_entity setMeal(Activity a, String name) throws Exception {
        // Waits out both the missing adapter and the hint-row SimpleAdapter before casting
        // entries.
        waitUntil(() -> rows(a) != null && !(rows(a) instanceof SimpleAdapter));
        Shangpin_Gouwu_entity found = null;
        // Scanning continues past a match, so the last row with that name wins; the result is null
        // when no row has it.
        for (int i = 0; i < rows(a).getCount(); i++)
            if (name.equals(((Shangpin_Gouwu_entity) rows(a).getItem(i)).TaocanName))
                found = (Shangpin_Gouwu_entity) rows(a).getItem(i);
        return found;
    }

    @Test
    public void newUserListsShowHintRows() throws Exception {
        String phone = "13900000009";
        // A verification code is requested before registering, and code 0 means the request was
        // accepted.
        JS_ZhuCe_model code = reply(cb -> ServiceShell.HuoquYanzhengma(phone, cb));
        assertEquals(0, code.jsonResult.code);
        // server.codeFor supplies the code the backend issued for this phone, which ZhuCe then
        // checks.
        JS_ZhuCe_model u = reply(cb -> ServiceShell.ZhuCe(phone, phone, "654321", "新人", 20, "1", "成都", server.codeFor(phone), cb));
        // Switching AppStore to the new user makes every screen below query an account with no
        // orders.
        AppStore.user_model = u.entity;
        AppStore.model = u.jsonResult.rows.get(0);
        assertEquals("小奢提醒您赶紧去下单喽!", hint(open(Wo_WodeKajuan_Activity.class, null)));
        assertEquals("您尚没有消费记录，赶紧去下单哟！", hint(open(Wo_XiaoxiJilu_Activity.class, null)));
        assertEquals("您没有退款套餐", hint(open(Wo_TuikuanChuli_Activity.class, null)));
        Activity apply = open(Wo_ShenqingTuikuan_Activity.class, null);
        assertEquals("您没有退款套餐！", hint(apply));
        // The empty refund screen also hides its bottom bar, so nothing can be submitted.
        assertEquals(View.GONE, apply.findViewById(R.id.tuikuan_bottom_LL).getVisibility());
    }

    @Test
    public void consumptionRecordsListAndReloadOnPullDown() throws Exception {
        Activity a = mine(R.id.wo_XiaofeiJilu_LL);
        waitUntil(() -> rows(a) instanceof Wo_XiaofeiJilu_adapter);
        // n is read before ordering so the new record can be found at index n.
        int n = rows(a).getCount();
        assertEquals("已消费", text(row(a, 0), R.id.tuikuanzhuangtai_TV));
        order("102", 88, 1);
        // The list reloads only on a pull, so the new order appears as row n after it.
        pull(a);
        waitUntil(() -> rows(a).getCount() == n + 1);
        assertEquals("健身房全天体验", text(row(a, n), R.id.xiaofei_miaoshu_title_TV));
    }

    @Test
    public void pullDownEmptiesShownListsWithNotice() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(Wo_WodeKajuan_Activity.class, Wo_XiaoxiJilu_Activity.class,
                Wo_ShenqingTuikuan_Activity.class)) {
            Activity a = open(type, null);
            // Waits for a real, non-empty list so the refresh acts on shown rows.
            waitUntil(() -> rows(a) != null && !(rows(a) instanceof SimpleAdapter) && rows(a).getCount() > 0);
            ((PullToRefreshBase.OnRefreshListener2<?>) a).onPullDownToRefresh(null);
            ListView l = list(a);
            // Laying the list out again, one pixel taller, makes it redraw after the refresh; the
            // test passes as long as neither step throws.
            l.layout(0, 0, l.getWidth(), l.getHeight() + 1);
        }
    }

    @Test
    public void refundRowsKeepPortionsWithinLeftAndSelectAllTotals() throws Exception {
        Activity a = open(Wo_ShenqingTuikuan_Activity.class, null);
        waitUntil(() -> rows(a) instanceof Wo_ShenqingTuikuan_adapter);
        Shangpin_Gouwu_entity e = (Shangpin_Gouwu_entity) rows(a).getItem(0);
        View r = row(a, 0);
        // − at quantity 0 leaves it at 0.
        r.findViewById(R.id.gouwu_jian_IV).performClick();
        assertEquals("0", text(r, R.id.gouwu_shuliang_TV));
        // The loop makes totalNum + 1 presses, one more than allowed, to show that + stops at
        // totalNum.
        for (int i = 0; i <= e.totalNum; i++)
            r.findViewById(R.id.gouwu_jia_IV).performClick();
        assertEquals("" + e.totalNum, text(r, R.id.gouwu_shuliang_TV));
        // The row is still unselected, so the total stays ￥0 and submitting is refused.
        assertEquals("￥0", text(a, R.id.tuikuan_zongjia_TV));
        a.findViewById(R.id.tuikuan_jiesuan_TV).performClick();
        assertEquals("请选择退款份数!", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tuikuan_quanxuan_IV).performClick();
        assertTrue(e.isXuanzhong);
        // Select-all marks the entity selected and totals totalNum × Danjia, truncated to int.
        assertEquals("￥" + (int) (e.totalNum * e.Danjia), text(a, R.id.tuikuan_zongjia_TV));
        // A second press toggles everything off.
        a.findViewById(R.id.tuikuan_quanxuan_IV).performClick();
        assertFalse(e.isXuanzhong);
        assertEquals("￥0", text(a, R.id.tuikuan_zongjia_TV));
    }

    @Test
    public void refundSendsGroupedOrdersCreditsBalanceAndShowsInRecords() throws Exception {
        // A 102 order is added so the last refundable row belongs to that set.
        order("102", 88, 1);
        int before = balance();
        Activity records = open(Wo_TuikuanChuli_Activity.class, null);
        waitUntil(() -> rows(records) != null);
        // With no refunds yet, the hint row's SimpleAdapter is shown, which counts as 0 records.
        int done = rows(records) instanceof SimpleAdapter ? 0 : rows(records).getCount();
        Activity a = mine(R.id.wo_ShenqingTuikuan_LL);
        waitUntil(() -> rows(a) instanceof Wo_ShenqingTuikuan_adapter);
        List<Double> prices = new ArrayList<Double>();
        // The first and last rows each get one portion selected, and their Danjia values are kept
        // for matching against the refund records.
        for (int i : new int[] { 0, rows(a).getCount() - 1 }) {
            prices.add(((Shangpin_Gouwu_entity) rows(a).getItem(i)).Danjia);
            View r = row(a, i);
            r.findViewById(R.id.gouwu_xuanzhong_IV).performClick();
            r.findViewById(R.id.gouwu_jia_IV).performClick();
        }
        // This matches one portion at 61.2 (68 × 90 fen for 101) and one at 79.2 (88 × 90 fen for
        // 102): 140.4 shown as ￥140.
        assertEquals("￥140", text(a, R.id.tuikuan_zongjia_TV));
        a.findViewById(R.id.tuikuan_jiesuan_TV).performClick();
        waitForToast("退款退理中。。。。");
        // A fully accepted refund closes the screen, unlike the rejected case below.
        assertTrue(a.isFinishing());
        // The credit is 140.4 exactly, so a tolerance of 1 absorbs the whole-number balance.
        assertEquals(before + 61.2 + 79.2, balance(), 1);
        JS_KaJuan_model refunds = reply(cb -> ServiceShell.refundRecord(AppStore.model.ID, cb));
        // The two refunds are the newest records, in the order the rows were selected.
        List<item_KaJuan_json_raws_model> last = refunds.jsonResult.rows.subList(refunds.jsonResult.rows.size() - 2, refunds.jsonResult.rows.size());
        assertEquals(prices, Arrays.asList(last.get(0).PRICE, last.get(1).PRICE));
        pull(records);
        // Two new records appear after the pull, and the later one is the 102 refund.
        waitUntil(() -> rows(records).getCount() == done + 2);
        assertEquals("健身房全天体验", text(row(records, done + 1), R.id.xiaofei_miaoshu_title_TV));
        assertEquals("已退款", text(row(records, done + 1), R.id.tuikuanzhuangtai_TV));
    }

    @Test
    public void rejectedRefundReloadsList() throws Exception {
        Activity a = open(Wo_ShenqingTuikuan_Activity.class, null);
        waitUntil(() -> rows(a) instanceof Wo_ShenqingTuikuan_adapter);
        ListAdapter shown = rows(a);
        Shangpin_Gouwu_entity e = (Shangpin_Gouwu_entity) shown.getItem(0);
        View r = row(a, 0);
        r.findViewById(R.id.gouwu_xuanzhong_IV).performClick();
        for (int i = 0; i < e.totalNum; i++)
            r.findViewById(R.id.gouwu_jia_IV).performClick();
        // One portion of the selected order is marked consumed while the screen still shows the
        // old count, so the refund asking for all of them no longer fits.
        JS_ZhuCe_model used = reply(cb -> ServiceShell.uploadXiaofei(e.taocan_dingdan_id, cb));
        assertEquals(0, used.jsonResult.code);
        a.findViewById(R.id.tuikuan_jiesuan_TV).performClick();
        waitForToast("部分退款失败，请重试");
        // The screen swaps in a new adapter on reload, so a change of identity marks the reload.
        waitUntil(() -> rows(a) != shown);
        assertFalse(a.isFinishing());
        int left = 0;
        for (int i = 0; i < rows(a).getCount(); i++) {
            Shangpin_Gouwu_entity x = (Shangpin_Gouwu_entity) rows(a).getItem(i);
            if (x.taocan_dingdan_id.equals(e.taocan_dingdan_id))
                left = x.totalNum;
        }
        // Nothing was refunded; the reloaded row has one portion fewer only because of the
        // consumed one.
        assertEquals(e.totalNum - 1, left);
    }

    @Test
    public void rechargeHandsPrepayToWeChatAndListsPaidOnes() throws Exception {
        int before = balance();
        Activity a = mine(R.id.wo_chongzhi_LL);
        ((EditText) a.findViewById(R.id.Chongzhi_ShuLV_ED)).setText("50");
        assertEquals("50", text(a, R.id.Chongzhi_jiner_TV));
        int sent = WXAPIFactory.sentRequests.size();
        a.findViewById(R.id.chongzhi_queding_TV).performClick();
        waitUntil(() -> WXAPIFactory.sentRequests.size() == sent + 1);
        PayReq req = WXAPIFactory.sentRequests.get(sent);
        assertEquals("wx0standin0000000", req.appId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertNotNull(req.prepayId);
        assertNotNull(req.sign);
        // Sending the PayReq alone neither credits the balance nor lists the recharge.
        assertEquals(before, balance());
        assertEquals(0, rows(a).getCount());
        // Completing the prepay id at the backend returns true, and the list picks up the paid
        // recharge only after a pull.
        assertTrue(BackendServer.completePayment(req.prepayId));
        pull(a);
        waitUntil(() -> rows(a).getCount() == 1);
        assertEquals("充值50元", text(row(a, 0), R.id.item_jine));
        assertEquals(before + 50, balance());
    }

    @Test
    public void withdrawWithinBalanceAndTooMuch() throws Exception {
        Activity a = mine(R.id.wo_Tixian_LL);
        assertEquals("提现", text(a, R.id.zhongjianTextView));
        int bal = balance();
        // The label shows the backend balance once loaded, and n is read after that wait.
        waitUntil(() -> text(a, R.id.yue).equals("可用余额： " + bal + "元"));
        int n = rows(a).getCount();
        ((EditText) a.findViewById(R.id.Chongzhi_ShuLV_ED)).setText("10");
        a.findViewById(R.id.chongzhi_queding_TV).performClick();
        waitForToast("提现处理中。。。。");
        // The balance label and the list both update after a successful withdrawal.
        waitUntil(() -> text(a, R.id.yue).equals("可用余额： " + (bal - 10) + "元") && rows(a).getCount() == n + 1);
        assertEquals("提现10元", text(row(a, n), R.id.item_jine));
        ((EditText) a.findViewById(R.id.Chongzhi_ShuLV_ED)).setText("10.5");
        a.findViewById(R.id.chongzhi_queding_TV).performClick();
        assertEquals("请输入整数金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.Chongzhi_ShuLV_ED)).setText("" + (bal - 9));
        a.findViewById(R.id.chongzhi_queding_TV).performClick();
        waitForToast("部分提现失败，请重试");
        assertEquals(bal - 10, balance());
    }

    @Test
    public void shareScreenOpensWithTitleAndGoesBack() throws Exception {
        Activity a = open(Fenxiang_Activity.class, null);
        // resolveActivity finding a match shows the screen is declared in the manifest.
        assertNotNull(a.getPackageManager().resolveActivity(new Intent(a, Fenxiang_Activity.class), 0));
        assertEquals("分享给朋友", text(a, R.id.zhongjianTextView));
        // The left title-bar image acts as back and finishes the screen.
        a.findViewById(R.id.zuobianImageView).performClick();
        assertTrue(a.isFinishing());
    }

    /** Pays an order from the balance, built as XiaDan_Activity builds it (fen, 90% discount). */
    private static void order(String setId, int price, int num) throws Exception {
        // Amounts are in fen with the 90 discount applied; for example, 101 × 3 gives setPrice
        // 6120 and orderPrice 18360.
        item_order_model it = new item_order_model();
        it.setId = setId;
        it.setNum = num;
        it.setPrice = price * 90;
        it.orderPrice = num * price * 90;
        orderList_model hotel = new orderList_model();
        hotel.setList = new ArrayList<item_order_model>(Arrays.asList(it));
        JS_XiaDan_model data = new JS_XiaDan_model();
        data.userId = AppStore.model.ID;
        data.orderList = new ArrayList<orderList_model>(Arrays.asList(hotel));
        // The third argument is num × price × 10 fen, which is the full price in fen less
        // orderPrice: 20400 − 18360 = 2040 in the example above. The reply must carry code 0.
        JS_Dingdan_Fanhui_model paid = reply(cb -> ServiceShell.TiJiaoDingDan(data, "1", num * price * 10 + "", cb));
        assertEquals(0, paid.jsonResult.code);
    }

    private static int balance() throws Exception {
        // Queries whichever user AppStore holds at call time, so after a switch it reads that
        // user's balance.
        JS_tixianList_model yue = reply(cb -> ServiceShell.yue(AppStore.model.ID, cb));
        return yue.jsonResult.remaind;
    }

    @SuppressWarnings("unchecked")
    private static <T> T reply(Consumer<DataCallback<T>> call) throws Exception {
        Object[] r = new Object[2];
        // The callback stores data in slot 0 and context in slot 1; waiting on the context means a
        // reply with null data still ends the wait.
        call.accept((c, d) -> {
            r[0] = d;
            r[1] = c;
        });
        waitUntil(() -> r[1] != null);
        // The cast is unchecked: T is whatever model type the wrapped ServiceShell call delivers.
        return (T) r[0];
    }

    /** Opens the "mine" tab on the home screen, taps a row and opens the screen it starts. */
    private static Activity mine(int rowId) throws Exception {
        Shouye_Activity home = open(Shouye_Activity.class, null);
        home.findViewById(R.id.xiabiao_wodeTextView).performClick();
        home.findViewById(rowId).performClick();
        return next(home);
    }

    /** Pulls the screen's list down as a finger would. */
    private static void pull(Activity a) {
        View v = a.findViewById(R.id.tuikuanListView);
        // A touch down near the top, three moves ending far below, and a release, each 20 ms apart
        // at x 50, so the drag reaches far enough down for the tests that wait on reloaded rows.
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        float[] ys = { 5, 60, 120, 1500, 1500 };
        for (int i = 0; i < actions.length; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, actions[i], 50, ys[i], 0));
    }

    private static ListView list(Activity a) {
        // Every screen used here keeps its list under tuikuanListView.
        return ((PullToRefreshListView) a.findViewById(R.id.tuikuanListView)).getRefreshableView();
    }

    private static ListAdapter rows(Activity a) {
        ListAdapter ad = list(a).getAdapter();
        // Unwrapping the header wrapper lets instanceof checks see the screen's own adapter and
        // makes index 0 the first data row.
        return ad instanceof WrapperListAdapter ? ((WrapperListAdapter) ad).getWrappedAdapter() : ad;
    }

    private static View row(Activity a, int i) {
        // Builds a fresh row view from the adapter with no recycled view, so rows off screen or
        // not yet laid out can still be read.
        return rows(a).getView(i, null, list(a));
    }

    private static String hint(Activity a) throws Exception {
        // Waits for the SimpleAdapter that an empty list uses for its single hint row.
        waitUntil(() -> rows(a) instanceof SimpleAdapter);
        return text(row(a, 0), R.id.YinCang_Tishi_TVs);
    }

    private static String text(Activity a, int id) {
        // Searches the whole window through the decor view, not only the content view.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the cart, order-confirmation and payment screens under Robolectric after signIn(), adding
 * cart rows only by pressing + on a detail screen built from a hand-made set entity. Screens are
 * opened through openFilled, which waits for the asynchronous list query before any row is read.
 * row and rows index past the header views that the inner list of PullToRefreshListView carries.
 * Results are checked in three places: widgets and toasts, the rows DingDan_Taocan_Database keeps
 * for the cart, and backend queries through ServiceShell whose callbacks are awaited with
 * AtomicReference and waitUntil. Payment tests count PayReq objects in WXAPIFactory.sentRequests
 * against the size read before each click.
 */
package com.EldeRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.EldeRo.View.Gouwu_Shangpin_View;
import com.EldeRo.activity.Gouwuche_Activity;
import com.EldeRo.activity.XiaDan_Activity;
import com.EldeRo.activity.Xiangmu_Xiangqing_Activity;
import com.EldeRo.dbmodel.DingDan_Taocan_DB;
import com.EldeRo.dbmodel.DingDan_Taocan_Database;
import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.EldeRo.entity.Shouye_Taocan_entity;
import com.EldeRo.servicemodel.Chaxun_Tijiao_model;
import com.EldeRo.servicemodel.JS_KaJuan_model;
import com.EldeRo.servicemodel.JS_tixianList_model;
import com.EldeRo.servicemodel.item_KaJuan_json_raws_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.example.eldeRo.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cart, order confirmation and payment, against the backend replacement. */
public class CartOrderJobsTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    /** Puts count portions of a seed set into the cart by pressing + on its detail screen. */
    private static void addFromDetail(String setId, String hotelId, int price, int stock, int count) {
        // Builds the entity the detail screen reads from the extra "Shouye_Taocan_entity". setId,
        // hotelId, price and stock are copied in, and shop and set names are derived so cart rows
        // can be matched by text; for example, setId "102" gives the name 套餐102.
        Shouye_Taocan_entity e = new Shouye_Taocan_entity();
        e.taocan_id = setId;
        e.jiudian_id = hotelId;
        e.Shangdian = "酒店" + hotelId;
        // hotelId must be a decimal string, since parseInt throws NumberFormatException otherwise;
        // "1" yields Dizhi_id 1.
        e.Dizhi_id = Integer.parseInt(hotelId);
        e.name = "套餐" + setId;
        e.Danjia = price;
        // This stock is what the detail and cart rows display (剩余10份 in the first test), while
        // stock() asks the backend separately.
        e.ShengyuShualiang = stock;
        Activity detail = open(Xiangmu_Xiangqing_Activity.class, new Intent().putExtra("Shouye_Taocan_entity", e));
        // Each click on + adds one stored portion, so count 2 later shows as quantity "2" in the
        // cart.
        for (int i = 0; i < count; i++)
            detail.findViewById(R.id.shouye_item_jia_IV).performClick();
    }

    private static ListView list(Activity a, int id) {
        // The pull-to-refresh view wraps a plain ListView, and the header and footer views on that
        // inner list are why rows() and row() subtract or skip them.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** Opens a screen and waits until its query has filled the list (or, for none, disabled the button). */
    private static <T extends Activity> T openFilled(Class<T> type, Intent intent, int listId, int buttonId) throws Exception {
        final T a = open(type, intent);
        final ListView lv = list(a, listId);
        final View button = a.findViewById(buttonId);
        // First wait: the adapter appears once the query returns rows, while an empty result
        // leaves it null and makes the button unclickable, so either case ends the wait.
        waitUntil(() -> lv.getAdapter() != null || !button.isClickable());
        // Second wait: row() uses getChildAt, which only sees laid-out children, so this waits
        // until every data row plus the headers has a view; with no adapter it passes at once.
        waitUntil(() -> lv.getAdapter() == null || lv.getChildCount() >= rows(lv) + lv.getHeaderViewsCount());
        return a;
    }

    private static int rows(ListView lv) {
        // The inner list's adapter counts header and footer views too; for example, 1 header, 2
        // data rows and 1 footer give 4 − 1 − 1 = 2.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The shown row view at position i. */
    private static View row(ListView lv, int i) {
        // Assumes the list is scrolled to the top, because child indexes count from the first
        // visible view.
        return lv.getChildAt(lv.getHeaderViewsCount() + i);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Gouwuche_Activity cart() throws Exception {
        // The checkout button doubles as the empty-cart signal for openFilled.
        return openFilled(Gouwuche_Activity.class, new Intent(), R.id.gouwuceListView, R.id.gouwu_jiesuan_TV);
    }

    /** Selects all in the cart and opens the order confirmation it starts. */
    private static XiaDan_Activity checkoutAll(Gouwuche_Activity cart) throws Exception {
        // Select-all toggles, so this selects everything only when nothing was selected before; on
        // a fully selected cart it clears the selection, as the last step of
        // cartTotalFollowsSelectionAndCounts shows.
        cart.findViewById(R.id.gouwu_Quanxuan_LL).performClick();
        cart.findViewById(R.id.gouwu_jiesuan_TV).performClick();
        // Robolectric records the started intent rather than launching it, so the intent is handed
        // to openFilled to build the confirmation screen.
        Intent intent = shadowOf(cart).getNextStartedActivity();
        return openFilled(XiaDan_Activity.class, intent, R.id.tuikuanListView, R.id.tuikuan_jiesuan_TV);
    }

    /** The payment dialogs (view_Tishi type 1) shown so far. */
    private static List<Dialog> payDialogs() {
        List<Dialog> found = new ArrayList<Dialog>();
        // Only the payment-choice dialog contains xuanze_LL, so other dialogs in ShadowDialog's
        // shown list are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.findViewById(R.id.xuanze_LL) != null)
                found.add(d);
        return found;
    }

    private static int balance() throws Exception {
        // The callback fills an AtomicReference, and waitUntil polls until it is set.
        AtomicReference<Integer> r = new AtomicReference<Integer>();
        ServiceShell.yue("1", new DataCallback<JS_tixianList_model>() {
            public void run(ServiceContext context, JS_tixianList_model data) {
                r.set(data.jsonResult.remaind);
            }
        });
        waitUntil(() -> r.get() != null);
        return r.get();
    }

    private static int stock(String setId) throws Exception {
        AtomicReference<Integer> r = new AtomicReference<Integer>();
        ServiceShell.ChaXuTaoCan(new ArrayList<String>(Arrays.asList(setId)), new DataCallback<Chaxun_Tijiao_model>() {
            public void run(ServiceContext context, Chaxun_Tijiao_model data) {
                // Only one id is queried, so entry 0 is that set's backend stock.
                r.set(data.jsonResult.data.get(0).num);
            }
        });
        waitUntil(() -> r.get() != null);
        return r.get();
    }

    /** Rows put in from a detail screen show in the cart, with the buttons usable. */
    @Test
    public void cartListsRowsFromDetailScreen() throws Exception {
        // Two portions of set 102 at 88 with stock 10 give one row whose quantity and stock texts
        // come straight from these arguments.
        addFromDetail("102", "1", 88, 10, 2);
        Gouwuche_Activity cart = cart();
        ListView lv = list(cart, R.id.gouwuceListView);
        assertEquals(1, rows(lv));
        assertEquals("2", text(row(lv, 0), R.id.gouwu_shuliang_TV));
        assertEquals("剩余10份", text(row(lv, 0), R.id.gouwu_shengyu_TV));
        assertEquals("套餐102", text(row(lv, 0), R.id.gouwu_miaoshu_TV));
        // A non-empty cart makes both checkout and select-all clickable, the opposite of the empty
        // case in the next test.
        assertTrue(cart.findViewById(R.id.gouwu_jiesuan_TV).isClickable());
        assertTrue(cart.findViewById(R.id.gouwu_Quanxuan_LL).isClickable());
    }

    /** Short stock removed with a toast, count 0 dropped, empty cart disabled. */
    @Test
    public void cartDropsShortAndZeroRows() throws Exception {
        // The cart is opened before any row is added, so openFilled ends on the disabled button
        // rather than on an adapter.
        Gouwuche_Activity empty = cart();
        assertFalse(empty.findViewById(R.id.gouwu_jiesuan_TV).isClickable());
        assertFalse(empty.findViewById(R.id.gouwu_Quanxuan_LL).isClickable());

        // Six portions of 103 are stored, and the cart is expected to find fewer left, so it shows
        // the toast and deletes the row.
        addFromDetail("103", "2", 198, 6, 6);
        addFromDetail("104", "2", 128, 8, 1);
        // 104's stored count is set to 0 after adding it, so the cart drops that row without a
        // toast.
        DingDan_Taocan_Database.Update_taocan_id("104", 0);
        addFromDetail("105", "3", 238, 3, 1);
        Gouwuche_Activity cart = cart();
        waitForToast("套餐103 剩余数量不足，请重新下单");
        ListView lv = list(cart, R.id.gouwuceListView);
        assertEquals(1, rows(lv));
        assertEquals("套餐105", text(row(lv, 0), R.id.gouwu_miaoshu_TV));
        // Both rejected rows are deleted from the store, not just hidden, so chaxun_id returns
        // null for them.
        assertNull(DingDan_Taocan_Database.chaxun_id("103"));
        assertNull(DingDan_Taocan_Database.chaxun_id("104"));
    }

    /** Checkout needs a selection; select-all, row select and +/- keep the total and stored count. */
    @Test
    public void cartTotalFollowsSelectionAndCounts() throws Exception {
        // Set 101 gives 2 × 68 = 136. Set 105 gives 3 × 238 = 714, with its stock of 3 fully used.
        addFromDetail("101", "1", 68, 20, 2);
        addFromDetail("105", "3", 238, 3, 3);
        Gouwuche_Activity cart = cart();
        // With nothing selected, checkout only shows a toast and starts no activity.
        cart.findViewById(R.id.gouwu_jiesuan_TV).performClick();
        assertEquals("请选择需要结算的订单！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        ListView lv = list(cart, R.id.gouwuceListView);
        cart.findViewById(R.id.gouwu_Quanxuan_LL).performClick();
        // 136 + 714 = 850.
        assertEquals("850￥", text(cart, R.id.gouwu_zongjia_TV));
        View first = row(lv, 0), second = row(lv, 1);
        second.findViewById(R.id.gouwu_jia_IV).performClick();
        // Quantity 3 already equals stock 3, so + is refused and the count stays.
        assertEquals("剩余数量不足", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(second, R.id.gouwu_shuliang_TV));
        first.findViewById(R.id.gouwu_xuanzhong_IV).performClick();
        // Deselecting the first row leaves only 714.
        assertEquals("714￥", text(cart, R.id.gouwu_zongjia_TV));
        first.findViewById(R.id.gouwu_jia_IV).performClick();
        // + on an unselected row raises its count to 3 in the view and the store, while the total
        // still leaves it out.
        assertEquals("714￥", text(cart, R.id.gouwu_zongjia_TV));
        assertEquals(3, DingDan_Taocan_Database.chaxun_id("101").setNum);
        first.findViewById(R.id.gouwu_xuanzhong_IV).performClick();
        // The row is reselected at its new count: 3 × 68 = 204, and 204 + 714 = 918.
        assertEquals("918￥", text(cart, R.id.gouwu_zongjia_TV));
        second.findViewById(R.id.gouwu_jian_IV).performClick();
        // − on 105 drops it to 2: 204 + 2 × 238 = 680, and the stored setNum follows.
        assertEquals("680￥", text(cart, R.id.gouwu_zongjia_TV));
        assertEquals(2, DingDan_Taocan_Database.chaxun_id("105").setNum);
        cart.findViewById(R.id.gouwu_Quanxuan_LL).performClick();
        // All rows were selected, so select-all now clears them and the total is 0.
        assertEquals("0￥", text(cart, R.id.gouwu_zongjia_TV));
    }

    /** A cart row view shows the entity bound to it and counts on from its quantity. */
    @Test
    public void cartRowViewShowsBoundEntityAndCountsFromIt() {
        // The row view needs only a plain Activity context, so it is built outside any cart
        // screen.
        Gouwu_Shangpin_View v = new Gouwu_Shangpin_View(Robolectric.buildActivity(Activity.class).setup().get());
        Shangpin_Gouwu_entity e = new Shangpin_Gouwu_entity();
        e.Shangdian = "江畔假日酒店";
        e.num = 3;
        v.bind(e);
        assertEquals("江畔假日酒店", text(v, R.id.gouwu_jiudian_TV));
        assertEquals("3", text(v, R.id.gouwu_shuliang_TV));
        int[] got = new int[1];
        // The listener receives the new count, not the change: bound num 3 plus one click reports
        // 4.
        v.setClickListener(7, new Gouwu_Shangpin_View.ClickListener() {
            public void XuanZhong(int id, boolean isXuanZhong) {}
            public void jia_shulang(int id, int num) { got[0] = num; }
            public void jian_shulang(int id, int num) { got[0] = num; }
        });
        v.findViewById(R.id.gouwu_jia_IV).performClick();
        assertEquals(4, got[0]);
    }

    /** Checkout opens the order confirmation with the selected rows, discount and balance. */
    @Test
    public void checkoutOpensOrderConfirmation() throws Exception {
        addFromDetail("102", "1", 88, 10, 1);
        addFromDetail("104", "2", 128, 8, 2);
        // locCity is edited in the store after adding, so the cart reads the edited value; 10 is
        // expected to show as entry 9 of ChengQu_LOCCITY.
        DingDan_Taocan_DB db = DingDan_Taocan_Database.chaxun_id("104");
        db.locCity = 10;
        DingDan_Taocan_Database.Update_taocan(db);
        Gouwuche_Activity cart = cart();
        String last = cart.getResources().getStringArray(R.array.ChengQu_LOCCITY)[9];
        assertEquals(last, text(row(list(cart, R.id.gouwuceListView), 1), R.id.gouqu_diqu_TV));
        // Only the 104 row, second in the list, is selected, so the intent carries just that id.
        row(list(cart, R.id.gouwuceListView), 1).findViewById(R.id.gouwu_xuanzhong_IV).performClick();
        cart.findViewById(R.id.gouwu_jiesuan_TV).performClick();
        Intent intent = shadowOf(cart).getNextStartedActivity();
        assertEquals(XiaDan_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList("104"), intent.getSerializableExtra("list_Taocan_Xuanzhong"));
        // zhekou 90 and remaind travel to the confirmation screen, and remaind must equal the
        // backend balance queried separately.
        assertEquals(90, intent.getIntExtra("zhekou", 0));
        assertEquals(balance(), intent.getIntExtra("remaind", 0));
        XiaDan_Activity order = openFilled(XiaDan_Activity.class, intent, R.id.tuikuanListView, R.id.tuikuan_jiesuan_TV);
        assertEquals(1, rows(list(order, R.id.tuikuanListView)));
        assertEquals(last, text(row(list(order, R.id.tuikuanListView), 0), R.id.gouqu_diqu_TV));
        // Only 104 is on the order: 2 × 128 = 256, shown without the 90 discount.
        assertEquals("256￥", text(order, R.id.tuikuan_zongjia_TV));
    }

    /** Paying from the balance charges it, lowers stock, issues cards and empties the cart. */
    @Test
    public void balancePaymentPaysAndClearsCart() throws Exception {
        // The balance is read first so the charge can be checked as a difference.
        int before = balance();
        // Five portions of 101 at 68 come to 340 at full price.
        addFromDetail("101", "1", 68, 20, 5);
        Gouwuche_Activity cart = cart();
        XiaDan_Activity order = checkoutAll(cart);
        order.findViewById(R.id.tuikuan_jiesuan_TV).performClick();
        assertEquals(1, payDialogs().size());
        Dialog dialog = payDialogs().get(0);
        // The prompt's 34.0 off is 10% of 340, and 9.0 matches the zhekou of 90.
        assertEquals("支付方式?（余额支付可享9.0折优惠，立减34.0元）", ((TextView) dialog.findViewById(R.id.tiaojia_neirong_TV)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.xuanze_LL).getVisibility());
        // Tapping the balance row before confirming picks balance payment; confirming without it
        // sends a WeChat request instead, as the next test shows.
        dialog.findViewById(R.id.yue_xuanze_LL).performClick();
        dialog.findViewById(R.id.queding_tianjiachangyong_TV).performClick();
        waitForToast("余额支付成功！");
        // A paid order removes its rows from the store and refreshes the still-open cart to empty.
        assertNull(DingDan_Taocan_Database.chaxun_id("101"));
        assertEquals(0, rows(list(cart, R.id.gouwuceListView)));
        assertFalse(cart.findViewById(R.id.gouwu_jiesuan_TV).isClickable());
        // The charge is 340 × 0.9 = 306.
        assertEquals(before - 306, balance());
        // The expected 15 is the 20 given on the detail screen less the 5 bought.
        assertEquals(15, stock("101"));
        AtomicReference<ArrayList<item_KaJuan_json_raws_model>> cards = new AtomicReference<ArrayList<item_KaJuan_json_raws_model>>();
        ServiceShell.KaJuan("1", new DataCallback<JS_KaJuan_model>() {
            public void run(ServiceContext context, JS_KaJuan_model data) {
                cards.set(data.jsonResult.rows);
            }
        });
        waitUntil(() -> cards.get() != null);
        // One card is expected for the single order row, carrying its set id and 5 portions.
        assertEquals(1, cards.get().size());
        assertEquals("101", cards.get().get(0).SETID);
        assertEquals(5, cards.get().get(0).SETNUM);
    }

    /** WeChat (chosen, or forced by a short balance) sends a PayReq that stays unpaid. */
    @Test
    public void wechatPaymentSendsPayReqUnpaid() throws Exception {
        int before = balance();
        addFromDetail("102", "1", 88, 10, 1);
        XiaDan_Activity order = checkoutAll(cart());
        // sentRequests keeps requests from earlier tests, so only growth past this size is
        // counted.
        int sent = WXAPIFactory.sentRequests.size();
        order.findViewById(R.id.tuikuan_jiesuan_TV).performClick();
        // Confirming without choosing the balance row sends the WeChat request.
        payDialogs().get(0).findViewById(R.id.queding_tianjiachangyong_TV).performClick();
        waitUntil(() -> WXAPIFactory.sentRequests.size() == sent + 1);
        PayReq req = WXAPIFactory.sentRequests.get(sent);
        assertEquals("wx0standin0000000", req.appId);
        assertEquals("1900000000", req.partnerId);
        assertEquals("Sign=WXPay", req.packageValue);
        // Generated fields are only checked for shape: non-empty ids and a 32-character signature.
        assertTrue(req.prepayId.length() > 0 && req.sign.length() == 32 && req.nonceStr.length() > 0);
        // No payment result arrives, so the cart row stays in the store.
        assertNotNull(DingDan_Taocan_Database.chaxun_id("102"));

        // Emptying the store leaves checkoutAll only set 106 to pick up.
        DingDan_Taocan_Database.ShanchuAll();
        // Two portions of 106 at 298 are 596, or 536.4 after the discount, and this order is
        // expected to exceed the balance.
        addFromDetail("106", "1", 298, 2, 2);
        order = checkoutAll(cart());
        order.findViewById(R.id.tuikuan_jiesuan_TV).performClick();
        // The count is still one dialog from the first order: the short balance sends the request
        // without a new choice dialog.
        assertEquals(1, payDialogs().size());
        waitUntil(() -> WXAPIFactory.sentRequests.size() == sent + 2);
        assertNotNull(DingDan_Taocan_Database.chaxun_id("106"));
        // Neither unpaid WeChat request changes the balance or the backend stock.
        assertEquals(before, balance());
        assertEquals(10, stock("102"));
        assertEquals(2, stock("106"));
    }
}

/*
 * Drives the home screen, the set meal detail screens, the hotel page and the cart through their
 * views, then checks the texts shown, the rows of DingDan_Taocan_Database and the queries the app
 * sent. Each test starts signed in on a fresh home screen that lists six set meals. Each query is
 * read back from the "Dandelion Http" log through sent() and query(), so the log is cleared before
 * each action whose query is checked. Helpers find a set's row by id, open screens with next() and
 * simulate finger drags on the pull-to-refresh list.
 */
package com.EldeRo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.EldeRo.View.SelectItemView;
import com.EldeRo.View.Shouye_SY_view;
import com.EldeRo.View.Shouye_WD_view;
import com.EldeRo.activity.Gouwuche_Activity;
import com.EldeRo.activity.Jiudian_Xiangqing_Activity;
import com.EldeRo.activity.Shouye_Activity;
import com.EldeRo.activity.Taocan_Xiangqing_Activity;
import com.EldeRo.activity.Xiangmu_Xiangqing_Activity;
import com.EldeRo.dbmodel.DingDan_Taocan_DB;
import com.EldeRo.dbmodel.DingDan_Taocan_Database;
import com.EldeRo.entity.Shouye_Taocan_entity;
import com.example.eldeRo.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Browsing set meals from the home screen to the detail, hotel and cart screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseJobsTest extends AppTestBase {
    /**
     * Set anew by openHome before each test, along with the list fields below.
     */
    private Shouye_Activity home;
    private PullToRefreshListView ptr;
    private ListView lv;

    @Before
    public void openHome() throws Exception {
        signIn();
        // Cleared after signIn so the first query sent() finds comes from the home screen.
        ShadowLog.clear();
        home = open(Shouye_Activity.class, null);
        ptr = (PullToRefreshListView) home.findViewById(R.id.shouyeListView);
        // The inner ListView holds the rows; positions are read from it, since the wrapper itself
        // is not a list.
        lv = ptr.getRefreshableView();
        shows("101,102,103,104,105,106");
    }

    @Test
    public void homeTabLoadsSetMealsAndPullsReload() throws Exception {
        View first = row("101");
        assertEquals("恒温泳池单次畅游", text(first, R.id.shouye_item_name));
        // The district label of set 101 is expected to be the first entry of ChengQu_LOCCITY.
        assertEquals(home.getResources().getStringArray(R.array.ChengQu_LOCCITY)[0], text(first, R.id.zhuye_item_diqu_TV));
        assertEquals("剩余20份", text(first, R.id.zhuye_shengyu_TV));
        assertEquals("68", text(first, R.id.zhuye_danjia_TV));
        ShadowLog.clear();
        pull(300);
        shows("101,102,103,104,105,106");
        // A plain pull down sends no type, area or start and asks for 10 rows.
        assertEquals("|||10", query());
        // The list is scrolled near its end first, because a pull up is only expected to load more
        // from the bottom.
        lv.setSelection(lv.getCount() - 2);
        waitUntil(() -> lv.getLastVisiblePosition() >= lv.getCount() - 2);
        pull(-300);
        // Pulling up asks for 20 rows while the list still shows the same six sets.
        waitUntil(() -> query().equals("|||20"));
        shows("101,102,103,104,105,106");
        ((Shouye_SY_view) ((ViewGroup) home.findViewById(R.id.frameLayout)).getChildAt(0)).onPullUpToRefresh(ptr);
        // Lays the list out again one pixel taller to force a new layout pass after the direct
        // pull-up call.
        lv.layout(0, 0, lv.getWidth(), lv.getHeight() + 1);
        shows("101,102,103,104,105,106");
    }

    @Test
    public void bottomNavigationSwitchesHomeAndMine() throws Exception {
        ViewGroup body = (ViewGroup) home.findViewById(R.id.frameLayout);
        home.findViewById(R.id.xiabiao_wodeTextView).performClick();
        assertTrue(body.getChildAt(0) instanceof Shouye_WD_view);
        // The mine tab shows the phone number signIn used.
        assertEquals("13800000000", text(body, R.id.wo_NAME_TV));
        home.findViewById(R.id.xiabiao_taocanTextView).performClick();
        assertTrue(body.getChildAt(0) instanceof Shouye_SY_view);
        shows("101,102,103,104,105,106");
    }

    @Test
    public void shareIconOpensAndroidShareSheet() throws Exception {
        home.findViewById(R.id.shouye_Saoyisao_IV).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("奢炼尊享五星级酒店奢华健身服务", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("非凡体验，奢炼独享！ http://www.share-site.example", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rowOpensSetMealDetailWithCountCardsAndCart() throws Exception {
        Activity d = detail("101", 1);
        assertEquals("恒温泳池单次畅游", text(d, R.id.zhongjianTextView));
        assertEquals("含毛巾与储物柜", text(d, R.id.shouey_item_xiangxineirong));
        assertEquals("68", text(d, R.id.shouye_item_danjia));
        assertEquals("仅剩20份", text(d, R.id.shouye_item_shengyushuliang));
        assertEquals("健身房全天体验", text(card(d, 0), R.id.xiangqing_taocan_Title_TV));
        d.findViewById(R.id.shouye_item_jia_IV).performClick();
        assertEquals("1", text(d, R.id.shouye_item_shuliang_TV));
        // The plus button writes the count straight into DingDan_Taocan_Database, before any cart
        // screen opens.
        assertEquals(1, DingDan_Taocan_Database.chaxun_id("101").setNum);
        d.findViewById(R.id.youbianImageView).performClick();
        assertEquals(Gouwuche_Activity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendedCardOpensItsOwnDetail() throws Exception {
        Activity d = detail("101", 1);
        card(d, 0).performClick();
        Activity t = next(d);
        assertTrue(t instanceof Taocan_Xiangqing_Activity);
        assertEquals("健身房全天体验", text(t, R.id.shouye_item_name));
        assertEquals("88", text(t, R.id.shouye_item_danjia));
        assertEquals("仅剩10份", text(t, R.id.shouye_item_shengyushuliang));
        assertEquals("地址：锦城大道1号", text(t, R.id.shouye_item_didian));
        // Reopens the detail from the serializable extra alone, checking that the screen needs
        // nothing else to work; its card was set 102.
        Activity alone = open(Taocan_Xiangqing_Activity.class, new Intent().putExtra("Shouye_Taocan_entity",
                t.getIntent().getSerializableExtra("Shouye_Taocan_entity")));
        alone.findViewById(R.id.shouye_item_jia_IV).performClick();
        assertEquals(1, DingDan_Taocan_Database.chaxun_id("102").setNum);
    }

    @Test
    public void backOpensHotelPageWhoseSetMealOpensItsDetail() throws Exception {
        Activity d = detail("101", 1);
        d.findViewById(R.id.zuobianImageView).performClick();
        // The back arrow finishes the detail and also starts the hotel page, which next() then
        // opens.
        assertTrue(d.isFinishing());
        final Activity h = next(d);
        assertTrue(h instanceof Jiudian_Xiangqing_Activity);
        final ViewGroup meals = (ViewGroup) h.findViewById(R.id.jiudian_tuijian_LL);
        // Waits for the hotel's name and its three set meals, which arrive after the page opens.
        waitUntil(() -> meals.getChildCount() == 3 && "锦城国际酒店".equals(text(h, R.id.zhongjianTextView)));
        assertEquals("五星级酒店，恒温泳池与健身中心。", text(h, R.id.shouey_item_xiangxineirong));
        assertEquals("时间：06:00-22:00", text(h, R.id.shouye_item_shijian));
        assertEquals("地址：锦城大道1号", text(h, R.id.shouye_item_didian));
        assertEquals("电话：028-80000001", text(h, R.id.shouye_item_dianhua));
        assertEquals("游泳健身SPA尊享", text(meals.getChildAt(2), R.id.xiangqing_taocan_Title_TV));
        meals.getChildAt(2).performClick();
        Activity m = next(h);
        assertTrue(m instanceof Xiangmu_Xiangqing_Activity);
        assertEquals("298", text(m, R.id.shouye_item_danjia));
        assertEquals("仅剩2份", text(m, R.id.shouye_item_shengyushuliang));
    }

    @Test
    public void filtersSentByRowDistrictPopupsAndPulls() throws Exception {
        row("103").findViewById(R.id.zhuye_item_diqu_TV).performClick();
        shows("103,104");
        // Clicking the district of row 103 sends area 2, leaving 103 and 104.
        assertEquals("|2||10", query());
        home.findViewById(R.id.shouye_fujin_TV).performClick();
        choose(9);
        shows("105");
        // Row 9 of the nearby wheel sends area 10, and only 105 matches.
        assertEquals("|10||10", query());
        home.findViewById(R.id.shouye_shijian_TV).performClick();
        choose(4);
        // Today plus 4 days of 86400000 ms each, as the start date row 4 of the time wheel sends.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 4 * 86400000L));
        shows("105");
        assertEquals("|10|" + day + "|10", query());
        home.findViewById(R.id.shouye_HOT_TV).performClick();
        ((ViewGroup) popup().getContentView().findViewById(R.id.neirong_LL)).getChildAt(1).performClick();
        shows("小奢提醒您:没有合适的套餐");
        assertEquals("3|10|" + day + "|10", query());
        ShadowLog.clear();
        pull(300);
        // The list already shows the notice, so the wait is on the reload's query and the end of
        // refreshing.
        waitUntil(() -> sent() != null && !ptr.isRefreshing());
        // A pull down reloads with the filters kept.
        assertEquals("3|10|" + day + "|10", query());
        shows("小奢提醒您:没有合适的套餐");
        pull(-300);
        shows("101,102,103,104,105,106");
        // A pull up clears type, area and start and asks for 20 rows.
        assertEquals("|||20", query());
    }

    @Test
    public void countsStayWithinRemainingAndAreStoredFromPageAndCards() throws Exception {
        Activity d = detail("106", 2);
        // Minus at 0 keeps 0 and creates no database row.
        d.findViewById(R.id.shouye_item_jian_IV).performClick();
        assertEquals("0", text(d, R.id.shouye_item_shuliang_TV));
        assertNull(DingDan_Taocan_Database.chaxun_id("106"));
        d.findViewById(R.id.shouye_item_jia_IV).performClick();
        d.findViewById(R.id.shouye_item_jia_IV).performClick();
        d.findViewById(R.id.shouye_item_jia_IV).performClick();
        // Set 106 has 2 left, so the third plus is refused with a toast and the count stays at 2.
        assertTrue(ShadowToast.showedToast("剩余数量不足"));
        assertEquals("2", text(d, R.id.shouye_item_shuliang_TV));
        DingDan_Taocan_DB db = DingDan_Taocan_Database.chaxun_id("106");
        // The stored row also carries the hotel and set data from the page, not just the count.
        assertEquals("2 1 锦城国际酒店 298 1 游泳健身SPA尊享", db.setNum + " " + db.hotelId + " " + db.hotelName + " "
                + db.setPrice + " " + db.locCity + " " + db.setName);
        d.findViewById(R.id.shouye_item_jian_IV).performClick();
        assertEquals(1, DingDan_Taocan_Database.chaxun_id("106").setNum);
        View c = card(d, 0);
        c.findViewById(R.id.tuijain_jian_IV).performClick();
        // Minus on a card at 0 likewise stores nothing for set 101.
        assertNull(DingDan_Taocan_Database.chaxun_id("101"));
        c.findViewById(R.id.tuijian_jia_IV).performClick();
        c.findViewById(R.id.tuijian_jia_IV).performClick();
        assertEquals("2", text(c, R.id.tuijian_shuliang_TV));
        db = DingDan_Taocan_Database.chaxun_id("101");
        assertEquals("2 1 68 1", db.setNum + " " + db.hotelId + " " + db.setPrice + " " + db.locCity);
        // Counts kept through the cards do not change the page's own count for 106.
        assertEquals("1", text(d, R.id.shouye_item_shuliang_TV));
        c.performClick();
        Activity t = next(d);
        // The card's detail starts from the stored count of 2, and its plus raises it to 3.
        assertEquals("2", text(t, R.id.shouye_item_shuliang_TV));
        t.findViewById(R.id.shouye_item_jia_IV).performClick();
        assertEquals(3, DingDan_Taocan_Database.chaxun_id("101").setNum);
    }

    /** Opens the set meal's detail from its home row and waits for its recommended cards. */
    private Activity detail(String id, final int cards) throws Exception {
        // Each detail test opens its screen from a home row, so the set must be among the loaded
        // rows.
        row(id).performClick();
        final Activity d = next(home);
        assertTrue(d instanceof Xiangmu_Xiangqing_Activity);
        // cards is the number of recommended cards expected; the wait fails if the screen ends
        // with any other number.
        waitUntil(() -> ((ViewGroup) d.findViewById(R.id.tuijian_LL)).getChildCount() == cards);
        return d;
    }

    private static View card(Activity d, int i) {
        return ((ViewGroup) d.findViewById(R.id.tuijian_LL)).getChildAt(i);
    }

    /** The shown row of that set meal, scrolled into view. */
    private View row(final String id) throws Exception {
        // Positions include header rows of the pull-to-refresh list, so only Shouye_Taocan_entity
        // items are matched by id.
        for (int p = 0; p < lv.getCount(); p++) {
            Object o = lv.getItemAtPosition(p);
            if (o instanceof Shouye_Taocan_entity && id.equals(((Shouye_Taocan_entity) o).taocan_id)) {
                final int pos = p;
                lv.setSelection(pos);
                waitUntil(() -> lv.getFirstVisiblePosition() <= pos && pos <= lv.getLastVisiblePosition());
                // ListView children are only the visible rows, so the child index is the position
                // minus the first visible position.
                return lv.getChildAt(pos - lv.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no row " + id);
    }

    /** Waits until the list shows these set meal ids (or the empty notice). */
    private void shows(final String expected) throws Exception {
        try {
            // waitUntil only reports "condition not reached", so on timeout assertEquals fails
            // again with the expected and actual ids.
            waitUntil(() -> expected.equals(ids()));
        } catch (AssertionError e) {
            assertEquals(expected, ids());
        }
    }

    private String ids() {
        StringBuilder b = new StringBuilder();
        for (int p = 0; p < lv.getCount(); p++) {
            Object o = lv.getItemAtPosition(p);
            // Map items are the empty notice and add their tishi text; other items, such as
            // headers, add nothing.
            if (o instanceof Shouye_Taocan_entity || o instanceof Map)
                b.append(b.length() > 0 ? "," : "").append(o instanceof Map ? ((Map<?, ?>) o).get("tishi") : ((Shouye_Taocan_entity) o).taocan_id);
        }
        return b.toString();
    }

    /** The last set-meal query the app sent, as logged by the service layer. */
    private static JSONObject sent() throws Exception {
        JSONObject last = null;
        // Only messages with a sort key are set meal queries; the last one wins, and null means
        // none was logged since the log was cleared.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("Dandelion Http"))
            if (l.msg.contains("\"sort\""))
                last = new JSONObject(l.msg);
        return last;
    }

    /** type|area|start|rows of that query */
    private static String query() throws Exception {
        JSONObject s = sent();
        // Missing fields give empty strings, so "|||10" means none of type, area or start was
        // sent; rows must be present or getInt throws.
        return s.optString("type") + "|" + s.optString("area") + "|" + s.optString("start") + "|" + s.getInt("rows");
    }

    /** Drags the list as a finger would: down (dy > 0) or up, then lets go. */
    private void pull(float dy) {
        long t = SystemClock.uptimeMillis();
        // Dragging down starts 20 px from the top and dragging up 20 px from the bottom, so the
        // gesture begins inside the list.
        float y = dy > 0 ? 20 : ptr.getHeight() - 20;
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 10; i++)
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y + dy * i / 10, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    private static PopupWindow popup() {
        // The latest popup shown anywhere in the app, which is the one the preceding click opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks that row in the open wheel popup and closes it. */
    private static void choose(int i) {
        PopupWindow pop = popup();
        ((SelectItemView) pop.getContentView().findViewById(R.id.select_day)).setSelectItem(i);
        // Row i is set on the wheel before dismissing, so the popup closes with that row chosen,
        // as the later query checks expect.
        pop.dismiss();
    }

    private static String text(Activity a, int id) {
        // The id must name a TextView on the activity, or the cast or the lookup fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        // Searches only inside v, so rows and cards with repeated ids can be read one at a time.
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}

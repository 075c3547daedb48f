/*
 * Exercises the backend replacement only through ServiceShell calls, checking the codes and rows
 * the callbacks deliver. Each call hands a Reply whose get() runs the main looper through
 * waitUntil until the callback has stored a non-null result, so every call blocks the test only
 * while it waits for the reply. The buy and balance helpers build the order payload and read the
 * signed-in user's balance. The payment and refund tests call signIn first and check the balance
 * before and after.
 */
package com.EldeRo;

import static org.junit.Assert.*;

import com.EldeRo.servicemodel.*;
import com.EldeRo.serviceshell.ServiceShell;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Test;

/** The backend replacement's jobs, reached only through ServiceShell as the screens call it. */
public class BackendJobsTest extends AppTestBase {
    /**
     * Collects one callback result; volatile because the callback may run on another thread while
     * the test thread polls the field.
     */
    static class Reply<T> implements DataCallback<T> {
        volatile T data;

        public void run(ServiceContext context, T data) {
            this.data = data;
        }

        /**
         * Returns at once if data is already set, so one Reply serves one call only; a null result
         * never ends the wait and fails with an AssertionError.
         */
        T get() throws Exception {
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return data != null;
                }
            });
            return data;
        }
    }

    @Test
    public void registerThenLoginReturnsUser() throws Exception {
        Reply<JS_ZhuCe_model> sent = new Reply<JS_ZhuCe_model>();
        // The code must be requested before ZhuCe, since server.codeFor reads the code the
        // replacement issued for that number.
        ServiceShell.HuoquYanzhengma("13900000001", sent);
        assertEquals(0, sent.get().jsonResult.code);
        Reply<JS_ZhuCe_model> reg = new Reply<JS_ZhuCe_model>();
        ServiceShell.ZhuCe("13900000001", "13900000001", "pw1234", "新人", 30, "0", "成都", server.codeFor("13900000001"), reg);
        assertEquals(0, reg.get().jsonResult.code);
        Reply<JS_ZhuCe_model> bad = new Reply<JS_ZhuCe_model>();
        ServiceShell.DengLu("13900000001", "wrong", bad);
        // A wrong password must come back with a non-zero code.
        assertNotEquals(0, bad.get().jsonResult.code);
        Reply<JS_ZhuCe_model> login = new Reply<JS_ZhuCe_model>();
        ServiceShell.DengLu("13900000001", "pw1234", login);
        JS_ZhuCe_model m = login.get();
        assertEquals(0, m.jsonResult.code);
        assertEquals("13900000001", m.entity.userMobile);
        // The ID in the login row must be the id the registration returned, tying both calls to
        // one stored user.
        assertEquals(reg.data.entity.id, m.jsonResult.rows.get(0).ID);
        assertEquals("新人", m.jsonResult.rows.get(0).USERNICK);
    }

    @Test
    public void setMealQueryFiltersByDistrictAndType() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Reply<JS_Shouye_model> gym = new Reply<JS_Shouye_model>();
        // The seventh argument is matched against each row's LOCCITY (see the loop below); here
        // district "1" with "3" is expected to match exactly one set, 102.
        ServiceShell.Shouye_Taocan(1, 10, "SETPRICE", "asc", today, "1", "3", gym);
        assertEquals(1, gym.get().jsonResult.total);
        assertEquals("102", gym.data.jsonResult.rows.get(0).ID);
        Reply<JS_Shouye_model> area2 = new Reply<JS_Shouye_model>();
        // An empty eighth argument drops that filter, and "desc" on SETPRICE is expected to put
        // 103 before 104.
        ServiceShell.Shouye_Taocan(1, 10, "SETPRICE", "desc", today, "2", "", area2);
        ArrayList<item_Shouye_model> rows = area2.get().jsonResult.rows;
        assertEquals(2, rows.size());
        assertEquals("103", rows.get(0).ID);
        assertEquals("104", rows.get(1).ID);
        for (item_Shouye_model row : rows)
            assertEquals("2", row.LOCCITY);
    }

    /** Pays for num portions of a seed set from the balance as XiaDan_Activity does (fen, zhekou 90). */
    private static JS_Dingdan_Fanhui_model buy(String setId, String hotelId, int yuan, int num) throws Exception {
        // Prices are in fen at 90 percent: for 68 yuan and 2 portions, setPrice 6120 and
        // orderPrice 12240.
        item_order_model line = new item_order_model();
        line.setId = setId;
        line.setNum = num;
        line.setPrice = yuan * 90;
        line.orderPrice = yuan * 90 * num;
        orderList_model hotel = new orderList_model();
        hotel.hotelId = hotelId;
        hotel.setList = new ArrayList<item_order_model>(Arrays.asList(line));
        JS_XiaDan_model order = new JS_XiaDan_model();
        order.userId = "1";
        order.orderList = new ArrayList<orderList_model>(Arrays.asList(hotel));
        Reply<JS_Dingdan_Fanhui_model> r = new Reply<JS_Dingdan_Fanhui_model>();
        // The third argument is yuan times 10 per portion, "1360" for 68 yuan and 2 portions.
        ServiceShell.TiJiaoDingDan(order, "1", String.valueOf(yuan * 10 * num), r);
        return r.get();
    }

    private static double balance() throws Exception {
        Reply<JS_ZhuCe_model> r = new Reply<JS_ZhuCe_model>();
        ServiceShell.ChaXunGeRenxinxi("1", "13800000000", r);
        return Double.parseDouble(r.get().entity.userBalance);
    }

    @Test
    public void balancePaymentLowersStockAndBalanceAndMakesCards() throws Exception {
        signIn();
        double before = balance();
        assertEquals(0, buy("101", "1", 68, 2).jsonResult.code);
        Reply<Chaxun_Tijiao_model> state = new Reply<Chaxun_Tijiao_model>();
        ServiceShell.ChaXuTaoCan(new ArrayList<String>(Arrays.asList("101")), state);
        // Expects 18 portions of set 101 left after the 2 bought above.
        assertEquals(18, state.get().jsonResult.data.get(0).num);
        // 2 portions at 61.20 yuan (90 percent of 68) take 122.40 from the balance.
        assertEquals(before - 122.4, balance(), 0.001);
        Reply<JS_KaJuan_model> cards = new Reply<JS_KaJuan_model>();
        ServiceShell.KaJuan("1", cards);
        boolean found = false;
        for (item_KaJuan_json_raws_model card : cards.get().jsonResult.rows)
            found |= card.SETID.equals("101") && card.SETNUM == 2;
        assertTrue(found);
        // This order is expected to be refused; the check below shows a refused order takes
        // nothing from the balance.
        assertNotEquals(0, buy("105", "3", 238, 3).jsonResult.code);
        assertEquals(before - 122.4, balance(), 0.001);
    }

    @Test
    public void refundLowersPortionsLeftAndCreditsBalance() throws Exception {
        signIn();
        assertEquals(0, buy("102", "1", 88, 2).jsonResult.code);
        Reply<JS_Fefund_model> left = new Reply<JS_Fefund_model>();
        ServiceShell.getRefundList("1", left);
        item_tuikuan_json_raws_model line = null;
        for (item_tuikuan_json_raws_model row : left.get().jsonResult.rows)
            if (row.SETID.equals("102"))
                line = row;
        // line stays null if no row has SETID 102, so the refund list must already hold the order
        // placed above.
        assertEquals(2, line.SETNUM);
        double before = balance();
        item_refundorder_model part = new item_refundorder_model();
        part.id = line.ID;
        part.setId = line.SETID;
        part.fundNum = 1;
        // One portion in fen: with SETPRICE 88 this gives 8800, and the balance must rise by 88.
        part.refundPrice = 1 * (int) line.SETPRICE * 100;
        orderInfo_model info = new orderInfo_model();
        info.oid = line.OID;
        info.money = (int) line.OPRICE;
        info.setList = new ArrayList<item_refundorder_model>(Arrays.asList(part));
        JS_SubmmitRefund_model data = new JS_SubmmitRefund_model();
        data.userId = "1";
        data.orderinfo = new ArrayList<orderInfo_model>(Arrays.asList(info));
        Reply<JS_Tuikuan_model> done = new Reply<JS_Tuikuan_model>();
        ServiceShell.TiJiaoRefund(data, done);
        assertEquals(0, done.get().jsonResult.code);
        assertEquals(before + (int) line.SETPRICE, balance(), 0.001);
        Reply<JS_Fefund_model> after = new Reply<JS_Fefund_model>();
        ServiceShell.getRefundList("1", after);
        boolean lowered = false;
        for (item_tuikuan_json_raws_model row : after.get().jsonResult.rows)
            lowered |= row.ID.equals(line.ID) && row.SETNUM == 1;
        assertTrue(lowered);
    }
}

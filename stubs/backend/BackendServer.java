package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Replacement for the app's backend server, which is not to be had: a small HTTP server on
 * 127.0.0.1 (com.sun.net.httpserver) answering the 24 operations ServiceShell calls at
 * app/&lt;operation&gt; (query pairs plus a JSON body) in the JSON shapes of com.EldeRo.servicemodel.
 * State is in memory, seeded from stubs/seed.json; dates are "today" by System.currentTimeMillis()
 * (so under Robolectric the same clock the app sees). Amounts: balances and set prices in yuan;
 * createOrder's orderPrice/setPrice/youhui and refundList's refundPrice in fen. A payment that
 * waits for WeChat completes only through {@link #completePayment(String)}, which the WeChat
 * stand-in calls.
 */
public class BackendServer {
    private static volatile BackendServer current;
    private final HttpServer http;
    private final Random random = new Random();
    private final Map<String, Object> seed;
    private int seq = 1000;
    private final Map<String, Map<String, Object>> hotels = new LinkedHashMap<>(), sets = new LinkedHashMap<>(),
            users = new LinkedHashMap<>(), lines = new LinkedHashMap<>();
    private final List<Map<String, Object>> records = new ArrayList<>(), refunds = new ArrayList<>(),
            recharges = new ArrayList<>(), withdrawals = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    /** 待微信支付: prepayId -> 支付完成时要做的事 */
    private final Map<String, Callable<Boolean>> pending = new HashMap<>();

    @SuppressWarnings("unchecked")
    private BackendServer(int port) throws IOException {
        seed = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8));
        long now = System.currentTimeMillis();
        for (Object o : list(seed, "hotels"))
            hotels.put(s(o, "ID"), new LinkedHashMap<>((Map<String, Object>) o));
        for (Object o : list(seed, "sets")) {
            Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) o);
            m.put("STARTTIME", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now + i(m.remove("day")) * 86400000L)));
            sets.put(s(m, "ID"), m);
        }
        for (Object o : list(seed, "users"))
            users.put(s(o, "id"), new LinkedHashMap<>((Map<String, Object>) o));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/app/", this::handle);
    }

    /** 以新的内存状态在port上启动 */
    public static BackendServer start(int port) {
        try {
            BackendServer b = new BackendServer(port);
            b.http.start();
            current = b;
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        if (current == this)
            current = null;
    }

    /** 最后一次为该手机号生成的验证码 */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** 完成一笔等待微信支付的订单或充值；只由微信支付替身调用 */
    public static boolean completePayment(String prepayId) {
        BackendServer b = current;
        if (b == null)
            return false;
        synchronized (b) {
            Callable<Boolean> p = b.pending.remove(prepayId);
            try {
                return p != null && p.call();
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static void main(String[] args) {
        start(18089);
        System.out.println("Backend replacement listening on http://127.0.0.1:18089/app/");
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String kv : raw.split("&"))
                q.put(URLDecoder.decode(kv.split("=", 2)[0], "UTF-8"), kv.contains("=") ? URLDecoder.decode(kv.split("=", 2)[1], "UTF-8") : "");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read()) >= 0;)
            buf.write(n);
        Object reply;
        try {
            Object body = Json.parse(buf.toString("UTF-8"));
            synchronized (this) {
                reply = answer(ex.getRequestURI().getPath().substring(5), q, body);
            }
        } catch (RuntimeException e) {
            reply = null;
        }
        byte[] out = (reply == null ? "{}" : Json.write(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(reply == null ? 400 : 200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** 按操作名算出应答；未知操作为null */
    @SuppressWarnings("unchecked")
    private Object answer(String op, Map<String, String> q, Object body) {
        Map<String, Object> a = body instanceof Map ? (Map<String, Object>) body : new HashMap<String, Object>();
        Map<String, Object> u = users.get(s(a, op.startsWith("iUserinfoedit") || op.startsWith("update") ? "id" : "userId"));
        switch (op) {
        case "iSendIdentify":
            return zhuCe(makeCode(s(a, "phone")), null);
        case "iUserinfotest":
            return zhuCe(find(s(a, "phone")) == null ? 1 : makeCode(s(a, "phone")), null);
        case "iUserinfoaddCommit": {
            String name = s(a, "userName"), mobile = s(a, "userMobile");
            if (blank(name) || blank(s(a, "password")) || find(name) != null || find(mobile) != null || !codeOk(mobile, s(a, "identify")))
                return zhuCe(1, null);
            u = row("id", next(), "creTime", now(), "updTime", now(), "online", "1", "type", "0", "userImg", "", "userBalance", 0.0);
            for (String k : new String[] { "userName", "userMobile", "password", "userNick", "age", "sex", "userCity" })
                u.put(k, a.get(k));
            users.put(s(u, "id"), u);
            return zhuCe(0, u);
        }
        case "iUserlogin":
            u = find(s(a, "userName"));
            return u != null && s(u, "password").equals(s(a, "password")) ? zhuCe(0, u) : zhuCe(1, null);
        case "findScrest":
            u = find(s(a, "userMobile"));
            if (u == null || blank(s(a, "password")) || !codeOk(s(a, "userMobile"), s(a, "identify")))
                return zhuCe(1, null);
            u.put("password", s(a, "password"));
            return zhuCe(0, u);
        case "updateUserAttr":
            return zhuCe(u == null ? 1 : 0, u);
        case "iUserinfoeditCommit": {
            Map<String, Object> other = find(s(a, "userName"));
            boolean ok = u != null && (other == null || other == u);
            if (ok) {
                for (String k : new String[] { "userName", "userMobile", "userNick", "age", "sex", "userCity" })
                    if (a.get(k) != null)
                        u.put(k, a.get(k));
                u.put("updTime", now());
            }
            return result(row("code", ok ? 0 : 1, "total", 0));
        }
        case "SetSQstatisQuery": {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> set : sets.values())
                if ((blank(s(a, "start")) || s(set, "STARTTIME").compareTo(s(a, "start")) >= 0)
                        && (blank(s(a, "area")) || s(a, "area").equals(s(hotels.get(s(set, "HOTELID")), "LOCCITY")))
                        && (blank(s(a, "type")) || i(set.get("SETTYPE")) == i(a.get("type"))))
                    rows.add(setRow(set));
            final String key = s(a, "sort") == null ? "ID" : s(a, "sort").toUpperCase();
            final int dir = "desc".equalsIgnoreCase(s(a, "order")) ? -1 : 1;
            Collections.sort(rows, (x, y) -> dir * (x.get(key) instanceof Number
                    ? Double.compare(((Number) x.get(key)).doubleValue(), ((Number) y.get(key)).doubleValue())
                    : String.valueOf(x.get(key)).compareTo(String.valueOf(y.get(key)))));
            int n = Math.max(0, i(a.get("rows"))), from = Math.min(rows.size(), (Math.max(1, i(a.get("page"))) - 1) * n);
            return result(row("total", rows.size(), "rows", rows.subList(from, Math.min(rows.size(), from + n))));
        }
        case "HotelDetailQuery": {
            Map<String, Object> h = hotels.get(s(a, "id"));
            return result(row("code", h == null ? 1 : 0, "total", h == null ? 0 : 1, "rows", h == null ? list(null, null) : Collections.singletonList(h)));
        }
        case "HotelHotQuery": {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> set : sets.values())
                if (s(set, "HOTELID").equals(s(a, "id")))
                    rows.add(setRow(set));
            Collections.sort(rows, (x, y) -> s(x, "STARTTIME").compareTo(s(y, "STARTTIME")));
            return result(row("code", 0, "total", rows.size(), "rows", rows.subList(0, Math.max(0, Math.min(rows.size(), i(a.get("rows")))))));
        }
        case "querySetState": {
            u = users.get(q.get("userId"));
            List<Object> data = new ArrayList<>();
            for (Object id : body instanceof List ? (List<Object>) body : list(null, null)) {
                Map<String, Object> set = sets.get(String.valueOf(id));
                if (set != null)
                    data.add(row("id", set.get("ID"), "num", set.get("SETNUM"), "startTime", set.get("STARTTIME"),
                            "useStartTime", set.get("USESTARTTIME"), "useEndTime", set.get("USEENDTIME")));
            }
            return result(row("data", data, "remaind", u == null ? -1 : (int) bal(u), "zhekou", seed.get("zhekou")));
        }
        case "createOrder":
            return createOrder(u, a, q);
        case "queryall":
        case "queryallfund":
        case "xiaofeiRecord":
        case "refundRecord":
        case "chongzhilist":
        case "tixianlist": {
            List<Map<String, Object>> rows = new ArrayList<>();
            Iterable<Map<String, Object>> src = op.startsWith("query") ? lines.values() : op.startsWith("x") ? records
                    : op.startsWith("r") ? refunds : op.startsWith("c") ? recharges : withdrawals;
            for (Map<String, Object> r : src)
                if (r.get("USERID").equals(s(a, "userId")) && (!op.startsWith("query") || i(r.get("SETNUM")) > 0))
                    rows.add(op.equals("queryall") ? row("PRICE", r.get("SETPRICE"), r) : r);
            return result(row("total", rows.size(), "rows", rows));
        }
        case "refundList": {
            boolean failed = u == null;
            for (Object info : list(a, "orderinfo"))
                for (Object it : list(info, "setList")) {
                    Map<String, Object> l = lines.get(s(it, "id"));
                    int n = i(((Map<String, Object>) it).get("fundNum"));
                    if (u == null || l == null || !l.get("USERID").equals(s(a, "userId")) || !l.get("OID").equals(s(info, "oid"))
                            || n <= 0 || n > i(l.get("SETNUM"))) {
                        failed = true;
                        continue;
                    }
                    double yuan = i(((Map<String, Object>) it).get("refundPrice")) / 100.0;
                    l.put("SETNUM", i(l.get("SETNUM")) - n);
                    u.put("userBalance", bal(u) + yuan);
                    refunds.add(row("ID", next(), "SETNUM", n, "PRICE", yuan / n, "CRETIME", now(), l));
                }
            return result(row("code", failed ? 1 : 0));
        }
        case "uploadXiaofei": {
            Map<String, Object> l = lines.get(s(a, "id"));
            if (l == null || i(l.get("SETNUM")) <= 0)
                return zhuCe(1, null);
            l.put("SETNUM", i(l.get("SETNUM")) - 1);
            return zhuCe(0, null);
        }
        case "queryRmaind":
            return result(row("code", u == null ? 1 : 0, "remaind", u == null ? 0 : (int) bal(u)));
        case "chongzhi": {
            final Map<String, Object> user = u;
            final double m = blank(s(a, "money")) ? 0 : Double.parseDouble(s(a, "money"));
            if (user == null || !(m > 0))
                return result(row("code", 1));
            return prepay(() -> {
                user.put("userBalance", bal(user) + m);
                recharges.add(row("USERID", user.get("id"), "PRICE", m, "CRETIME", now()));
                return true;
            });
        }
        case "myRefund": {
            int m = i(a.get("money"));
            if (u == null || m <= 0 || m > bal(u))
                return zhuCe(1, null);
            u.put("userBalance", bal(u) - m);
            withdrawals.add(row("USERID", u.get("id"), "PRICE", (double) m, "CRETIME", now()));
            return zhuCe(0, u);
        }
        case "queryVersion": {
            Map<String, Object> newest = null;
            for (Object v : list(seed, "versions"))
                if (s(v, "TYPE").equals(s(a, "type")) && (newest == null || i(s(v, "ID")) > i(newest.get("ID"))))
                    newest = (Map<String, Object>) v;
            return result(row("total", newest == null ? 0 : 1, "rows", newest == null ? list(null, null) : Collections.singletonList(newest)));
        }
        default:
            return null;
        }
    }

    /** 下单：检查库存；payType "1" 从余额支付（按订单金额，分），否则等待微信支付 */
    @SuppressWarnings("unchecked")
    private Object createOrder(final Map<String, Object> u, Map<String, Object> a, Map<String, String> q) {
        if (u == null)
            return result(row("code", 2));
        final List<Map<String, Object>> items = new ArrayList<>();
        for (Object hotel : list(a, "orderList"))
            for (Object it : list(hotel, "setList"))
                items.add((Map<String, Object>) it);
        int fen = 0;
        for (Map<String, Object> it : items)
            fen += i(it.get("orderPrice"));
        final String oid = next();
        final double paid = fen / 100.0, oprice = (fen + i(q.get("youhui"))) / 100.0;
        if (items.isEmpty() || !inStock(items))
            return result(row("code", 1));
        if (!"1".equals(q.get("payType")))
            return prepay(() -> inStock(items) && placeOrder(u, oid, items, oprice));
        if (bal(u) < paid)
            return result(row("code", 1));
        u.put("userBalance", bal(u) - paid);
        placeOrder(u, oid, items, oprice);
        return result(row("code", 0));
    }

    private boolean inStock(List<Map<String, Object>> items) {
        for (Map<String, Object> it : items) {
            Map<String, Object> set = sets.get(s(it, "setId"));
            if (set == null || i(it.get("setNum")) <= 0 || i(it.get("setNum")) > i(set.get("SETNUM")))
                return false;
        }
        return true;
    }

    /** 减库存；每一行成为用户的卡券和消费记录 */
    private boolean placeOrder(Map<String, Object> u, String oid, List<Map<String, Object>> items, double oprice) {
        for (Map<String, Object> it : items) {
            Map<String, Object> set = sets.get(s(it, "setId")), h = hotels.get(s(set, "HOTELID"));
            int n = i(it.get("setNum"));
            set.put("SETNUM", i(set.get("SETNUM")) - n);
            Map<String, Object> l = row("ID", next(), "OID", oid, "USERID", u.get("id"), "SETID", set.get("ID"), "HOTELID", h.get("ID"),
                    "HOTELNAME", h.get("HOTELNAME"), "SETMEALNAME", set.get("SETMEALNAME"), "SETMEALIMG", set.get("SETMEALIMG"),
                    "SETAREA", i(h.get("LOCCITY")), "SETNUM", n, "SETPRICE", i(it.get("setPrice")) / 100.0,
                    "PRICE", i(it.get("orderPrice")) / 100.0, "OPRICE", oprice, "STARTTIME", set.get("STARTTIME"),
                    "USESTARTTIME", set.get("USESTARTTIME"), "USEENDTIME", set.get("USEENDTIME"), "CRETIME", now());
            lines.put(s(l, "ID"), l);
            records.add(row("ID", next(), "PRICE", l.get("SETPRICE"), l));
        }
        return true;
    }

    /** 记下待支付的事，应答微信支付所需字段 */
    @SuppressWarnings("unchecked")
    private Object prepay(Callable<Boolean> onPaid) {
        String id = "wx" + next() + Long.toHexString(random.nextLong()), nonce = Long.toHexString(random.nextLong());
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> wx = (Map<String, Object>) seed.get("wechat");
        pending.put(id, onPaid);
        StringBuilder sign = new StringBuilder();
        try {
            // paySign is the upper-case hex MD5 of the six app-pay fields joined in key order with
            // nothing more appended, unlike WeChat Pay, which appends &key= and the merchant key
            // before hashing.
            for (byte b : MessageDigest.getInstance("MD5").digest(("appid=" + wx.get("appId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + wx.get("partnerId") + "&prepayid=" + id + "&timestamp=" + time).getBytes(StandardCharsets.UTF_8)))
                sign.append(String.format("%02X", b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return result(row("code", 0, "appId", wx.get("appId"), "partnerId", wx.get("partnerId"), "prepayId", id,
                "nonceStr", nonce, "timeStamp", time, "signType", "MD5", "paySign", sign.toString()));
    }

    /** JS_ZhuCe_model: entity 和 jsonResult.rows[0] 为用户 */
    private Object zhuCe(int code, Map<String, Object> u) {
        Map<String, Object> r = row("code", code);
        if (u == null)
            return result(r);
        Map<String, Object> e = new LinkedHashMap<>(u);
        e.put("userBalance", Json.write(bal(u)));
        r.put("rows", Collections.singletonList(row("ID", u.get("id"), "USERNAME", u.get("userName"), "USERMOBILE", u.get("userMobile"),
                "USERNICK", u.get("userNick"), "SEX", i(u.get("sex")), "AGE", i(u.get("age")), "USERIMG", u.get("userImg"))));
        return row("entity", e, "ids", 0, "jsonResult", r);
    }

    private Map<String, Object> setRow(Map<String, Object> set) {
        Map<String, Object> r = new LinkedHashMap<>(hotels.get(s(set, "HOTELID")));
        r.putAll(set);
        r.put("SETID", set.get("ID"));
        return r;
    }

    private int makeCode(String phone) {
        if (blank(phone))
            return 1;
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return 0;
    }

    private boolean codeOk(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    private Map<String, Object> find(String who) {
        for (Map<String, Object> u : users.values())
            if (who != null && (who.equals(u.get("userName")) || who.equals(u.get("userMobile"))))
                return u;
        return null;
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

    private static Map<String, Object> result(Object r) {
        return row("jsonResult", r);
    }

    /** 键值对成表；末尾多出的一个表作为底子（前面的键覆盖它） */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (kv.length % 2 == 1)
            m.putAll((Map<String, Object>) kv[kv.length - 1]);
        for (int k = 0; k + 1 < kv.length; k += 2)
            m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object map, String key) {
        Object v = map instanceof Map ? ((Map<String, Object>) map).get(key) : null;
        return v instanceof List ? (List<Object>) v : new ArrayList<Object>();
    }

    /** 值的文本；整数的数字不带小数点 */
    @SuppressWarnings("unchecked")
    private static String s(Object map, String key) {
        Object v = map instanceof Map ? ((Map<String, Object>) map).get(key) : null;
        return v == null ? null : v instanceof Number ? Json.write(v) : v.toString();
    }

    private static int i(Object v) {
        if (v instanceof Number)
            return ((Number) v).intValue();
        try {
            return v == null ? 0 : (int) Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double bal(Map<String, Object> u) {
        return ((Number) u.get("userBalance")).doubleValue();
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}

/*
 * RongbaoBackend: a small working stand-in for the 融宝 app's backend (finance-user, finance-account and
 * finance-trade APIs, the pay-password pages, uploaded media and the sports-venue guide). It holds all of its
 * state in memory and listens on 127.0.0.1 only. Every answer is computed from that state, not canned.
 * Run on its own with `java ... com.finance.userclient.stub.RongbaoBackend [port]`, or start it from a test.
 */
package com.finance.userclient.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.*;
import java.net.*;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.*;

public class RongbaoBackend {

    // ---- fixed tables
    record Bank(String bin, String code, String name, int type, String single, String day, String month) {}

    /**
     * bin() matches a card number against these prefixes in list order and takes the first match.
     * Only single is enforced, by recharge; the day and month limits are only reported.
     */
    static final List<Bank> BANKS = List.of(
            new Bank("622202", "ICBC", "中国工商银行", 1, "50000.00", "50000.00", "1000000.00"),
            new Bank("622848", "ABC", "中国农业银行", 1, "20000.00", "50000.00", "500000.00"),
            new Bank("621700", "CCB", "中国建设银行", 1, "50000.00", "100000.00", "1000000.00"),
            new Bank("621661", "BOC", "中国银行", 1, "10000.00", "50000.00", "300000.00"),
            new Bank("622588", "CMB", "招商银行", 1, "20000.00", "50000.00", "500000.00"),
            new Bank("622260", "COMM", "交通银行", 1, "10000.00", "20000.00", "200000.00"),
            new Bank("436742", "CCB", "中国建设银行", 0, "5000.00", "10000.00", "50000.00"));

    static final List<String> OCCUPATIONS = List.of("公司职员", "个体经营", "自由职业", "学生", "其他"); // occCode = index + 1

    /**
     * sports is a comma-separated list, and app/venue/list matches whole items only. img decides
     * whether a picture is stored under media/venue<id>.png and linked in signImg.
     */
    record Venue(long id, String name, String sports, float minPrice, String place, boolean img) {}

    static final List<Venue> VENUES = List.of(
            new Venue(1001, "星光羽毛球馆", "羽毛球,乒乓球", 30f, "朝阳区建国路88号", true),
            new Venue(1002, "蓝海游泳健身中心", "游泳,健身", 45f, "海淀区中关村27号", true),
            new Venue(1003, "雪域室内滑雪场", "滑雪", 198f, "顺义区后沙峪6号", true),
            new Venue(1004, "绿茵网球俱乐部", "网球", 80f, "东城区天坛东路50号", true),
            new Venue(1005, "飞跃篮球公园", "篮球,足球", 20f, "丰台区四环西路18号", false),
            new Venue(1006, "城市足球场", "足球", 300f, "石景山路22号", true),
            new Venue(1007, "乒乓之家", "乒乓球", 15f, "西城区西直门1号", false),
            new Venue(1008, "动力健身工作室", "健身,游泳,羽毛球", 39f, "通州区新华大街58号", true));

    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAASwAAADSCAIAAAB/8Gr/AAABxUlEQVR42u3TAQkAAAgEsU9kTbPY0hiCDJbg4FLTwKFIACYEEwImBBMCJgQTAiYEEwImBBMCJgQTAiYEEwImBBMCJgQTAiYEEwImBBMCJgQTAiYEEwImBBMCJgQTAiYEEwImBBMCJgQTAiYEEwImBBMCJgQTAiYEEwImBBMCJgQTAiYEEwImBBMCJgQTAiYEEwImBBMCJgQTAiYEEwImBBOCCVUAE4IJAROCCQETggkBE4IJAROCCQETggkBE4IJAROCCQETggkBE4IJAROCCQETggkBE4IJAROCCQETggkBE4IJAROCCQETggkBE4IJAROCCQETggkBE4IJAROCCQETggkBE4IJAROCCQETggkBE4IJAROCCQETggkBE4IJAROCCcGEKoAJwYSACcGEgAnBhIAJwYSACcGEgAnBhIAJwYSACcGEgAnBhIAJwYSACcGEgAnBhIAJwYSACcGEgAnBhIAJwYSACcGEgAnBhIAJwYSACcGEgAnBhIAJwYSACcGEgAnBhIAJwYSACcGEgAnBhIAJwYSACcGEgAnBhIAJwYSACcGEYELAhGBCwIRgQsCEYELAhGBCwIRgQsCEYELAhPDfAoq+iIGI+PdQAAAAAElFTkSuQmCC"; // sign image: one green 300x210 block (100x70dp on a phone)
    /**
     * These are path prefixes without a leading slash, because Req strips leading slashes before
     * route lookup.
     */
    static final String ACC = "finance-account/account/userAccount/", CARD = "finance-account/account/userBankCard/";
    static final String MERCHANT = "融宝演示商户有限公司", MERCHANT_SHORT = "演示商户";
    static final Set<String> NO_TOKEN = Set.of("finance-user/userBusinessDO/login", "finance-user/userCDO/getAuthCode");
    /**
     * The keys are also the only actions pageLink issues, and pwdPage and pwdSubmit branch on
     * them.
     */
    static final Map<String, String> ACTIONS = Map.of("set", "设置支付密码", "update", "修改支付密码",
            "reset", "重置支付密码", "micc_open", "开通小额免密支付", "micc_cancel", "关闭小额免密支付");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * STAMP has only second resolution, so order numbers and upload names add seq after it to stay
     * distinct within one second.
     */
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    // ---- state
    static class User {
        int id, accountId, status;                       // status: 0 未开户, 2 已开户
        String mobile, password, createTime, jpushToken, custName, certNo, accMobile, payPwd;
        /**
         * Kept at scale 2: adding or subtracting other scale-2 values keeps two decimals.
         */
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        boolean miccOpen, credited;
        final List<Card> cards = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();    // oldest first
    }

    /**
     * bank is resolved from the card number at creation. A card made for a bind request gets its
     * id at once, even if the bind is never confirmed.
     */
    static class Card { int id; String cardNo, mobile, createTime; Bank bank; }

    /**
     * A pending SMS code stored in codes under orderNo. params holds a copy of the open-account
     * request; card and money hold the pending bind or recharge.
     */
    static class Sms { String orderNo, code, mobile, purpose; int userId; JsonObject params; Card card; BigDecimal money; }

    /**
     * amount is in hundredths of a yuan: trade turns 1234 into 12.34 with
     * BigDecimal.valueOf(amount, 2). transStatus is 3 when created and 7 after a refund. payType
     * is 1, 2 or 3 by the trade route used.
     */
    static class Order {
        int amount, payType, transStatus, fromUserId;
        String orderNo, createTime, paymentTime, fromUserName, refundTime, refundNo;
    }

    /**
     * A one-time link to the pay-password page. pwdSubmit removes it only after a successful
     * change, so a failed attempt can be retried with the same link.
     */
    record Ticket(int userId, String action, String returnUrl) {}

    record Media(String type, byte[] bytes) {}

    /** A refusal: answered as success=false with this message (or, on the pwd page, redirected with code). */
    static class Refuse extends RuntimeException {
        final String code;
        /**
         * "01" matches the errorCode that top() gives any failed envelope.
         */
        Refuse(String msg) { this("01", msg); }
        Refuse(String code, String msg) { super(msg); this.code = code; }
    }

    /**
     * exchange adds a Location header only when location is set, a Content-Type only when type is
     * set, and sends an empty body as no body.
     */
    record Reply(int status, String type, byte[] body, String location) {}

    interface Handler { Object handle(Req r) throws Exception; }

    /**
     * dispatch fills user, token and tail before the handler runs. user stays null on routes that
     * need no token, so handlers on those routes must not touch it.
     */
    class Req {
        final String method, path;
        final Map<String, String> query;
        final byte[] body;
        final HttpExchange ex;
        User user;
        String token, tail;
        private JsonObject json;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.body = body;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            // "/app/venue/list" becomes "app/venue/list", the form used in route keys.
            path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            // The raw query is decoded by parseForm, where a repeated key keeps its last value.
            query = parseForm(ex.getRequestURI().getRawQuery());
        }
        String q(String k) { return query.getOrDefault(k, "").trim(); }
        /**
         * A missing or empty value gives def, and a non-number such as pageNum=abc is refused with
         * the key named in the message.
         */
        int qi(String k, int def) {
            String v = q(k);
            try { return v.isEmpty() ? def : Integer.parseInt(v); } catch (NumberFormatException e) { throw new Refuse("参数" + k + "格式错误"); }
        }
        String header(String k) { String v = ex.getRequestHeaders().getFirst(k); return v == null ? "" : v; }
        /**
         * The body is parsed once, then cached. Anything that is not a JSON object, such as an
         * empty body or an array, is refused.
         */
        JsonObject json() {
            if (json == null) {
                JsonElement e;
                try { e = JsonParser.parseString(new String(body, UTF_8)); } catch (JsonParseException x) { e = null; }
                if (e == null || !e.isJsonObject()) throw new Refuse("请求数据格式错误");
                json = e.getAsJsonObject();
            }
            return json;
        }
        /**
         * A missing or null key gives "". An object or array value makes getAsString throw, and
         * dispatch answers that as a format error.
         */
        String s(String k) { JsonElement e = json().get(k); return e == null || e.isJsonNull() ? "" : e.getAsString().trim(); }
        /**
         * An empty value reads as zero; a non-number throws NumberFormatException, which dispatch
         * maps to a format error.
         */
        BigDecimal d(String k) { String v = s(k); return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v); }
        /**
         * The exact conversions accept "12.00" as 12 but throw ArithmeticException on "12.5" or
         * out-of-range values, which become a format error.
         */
        long l(String k) { return d(k).longValueExact(); }
        int i(String k) { return d(k).intValueExact(); }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, User> byMobile = new HashMap<>();
    /**
     * One user may hold many tokens at once; a token is removed only by logout.
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    /**
     * An entry leaves only when takeCode accepts its code.
     */
    private final Map<String, Sms> codes = new HashMap<>();
    /**
     * Keeps the latest code sent to each mobile for lastSms(mobile), and is never cleared.
     */
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Ticket> tickets = new HashMap<>();
    private final Map<String, Media> media = new HashMap<>();
    /**
     * credit accepts only image URLs recorded here by upload, including the port they were served
     * on.
     */
    private final Set<String> uploaded = new HashSet<>();
    /**
     * seq is shared by nextNo and upload names. Card ids start at 1001, so a bankCardId of 0 never
     * names a card.
     */
    private int seq, nextUserId = 1, nextCardId = 1001;
    /**
     * exchange holds this lock around the whole of dispatch, so handlers run one at a time on any
     * thread.
     */
    private final Object lock = new Object();             // guards all of the state above
    /**
     * Replaced by the bound port in start, so with port 0 baseUrl reports the port the system
     * actually picked.
     */
    private volatile int port;
    private HttpServer server;
    private ExecutorService executor;

    // ---- public API
    public RongbaoBackend(int port) {
        this.port = port;
        // Every venue with img gets its own map entry holding freshly decoded bytes of the same
        // picture.
        for (Venue v : VENUES) if (v.img()) media.put("venue" + v.id() + ".png", new Media("image/png", Base64.getDecoder().decode(PNG)));
        // Routes are registered before any server thread exists, and the map is only read after
        // that.
        routes();
    }

    /**
     * Calling start while running returns the current port without binding again. A bind failure
     * comes back as IllegalStateException.
     */
    public synchronized int start() {
        if (server != null) return port;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        // Daemon threads do not by themselves keep the JVM alive.
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "rongbao-backend"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        port = server.getAddress().getPort();
        return port;
    }

    /**
     * Clearing server lets start run again. port keeps the number bound last, so a restart rebinds
     * that same port even if 0 was given at first.
     */
    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /**
     * The trailing slash lets callers append paths such as "media/" directly.
     */
    public String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    /**
     * Takes the lock because tests call this from their own threads while handlers may be writing.
     */
    public String lastSms(String mobile) { synchronized (lock) { return lastSms.get(mobile); } }

    public static void main(String[] args) {
        RongbaoBackend b = new RongbaoBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        b.start();
        System.out.println("RongbaoBackend listening on " + b.baseUrl());
    }

    // ---- routes
    private void on(String key, Handler h) { routes.put(key, h); }

    private void routes() {
        // --- authentication
        on("POST finance-user/userBusinessDO/login", this::login);
        // The mobile is validated before a code is sent. Login codes carry user id 0 because no
        // user is known yet.
        on("GET finance-user/userCDO/getAuthCode", r -> { sendCode(mobile(r.q("mobile")), "login", 0); return ok("验证码已发送", null); });
        // Only the token on this request is dropped; the user's other tokens stay valid.
        on("POST finance-user/userCDO/logout", r -> { tokens.remove(r.token); return ok("已退出登录", null); });
        on("POST finance-user/userCDO/userInfo/*", this::userInfo);
        on("POST finance-user/userBusinessDO/updateJpushToken", r -> { r.user.jpushToken = r.s("jpushToken"); return ok(null); });

        // --- banks and cards
        on("GET " + ACC + "cardBin/*", r -> {
            Bank b = bin(r.tail);
            if (b == null) return top(false, "暂不支持该银行卡", "cardNo", r.tail, "support", false);
            return top(true, "成功", "bankCardType", String.valueOf(b.type()), "bankCode", b.code(),
                    "bankName", b.name(), "cardNo", r.tail, "support", true);
        });
        on("GET " + CARD + "listBank", r -> {
            Map<String, Object> seen = new LinkedHashMap<>();
            // putIfAbsent keeps the first BANKS row per bank code, so 7 rows give 6 banks. CCB is
            // listed with type 1 from prefix 621700.
            for (Bank b : BANKS) seen.putIfAbsent(b.code(), m("bankCode", b.code(), "cardBankName", b.name(), "cardType", b.type()));
            return ok(m("list", new ArrayList<>(seen.values())));
        });
        on("GET " + CARD + "getBankCard/*", r -> {
            // A non-numeric tail and an id outside this user's cards both end in "银行卡不存在".
            Card c = card(r.user, parseId(r.tail));
            return ok(m("accountId", r.user.accountId, "cardBankName", c.bank.name(), "bankCardId", c.id,
                    "singleLimit", c.bank.single(), "singleDayLimit", c.bank.day(), "monthlyLimit", c.bank.month()));
        });
        on("POST " + CARD + "bindCardAuthCode", this::bindCardAuthCode);
        on("POST " + CARD + "bindingCard", r -> {
            User u = opened(r.user);
            // Passing bankCardId makes takeCode accept only the code issued for that pending card.
            // The duplicate check is repeated because the same number may have been bound through
            // another order after the code was sent.
            Sms s = takeCode(r.s("orderNo"), r.s("checkCode"), "bind", u, r.i("bankCardId"));
            if (findCard(u, s.card.cardNo) != null) throw new Refuse("该银行卡已绑定");
            u.cards.add(s.card);
            return ok("绑卡成功", null);
        });
        on("GET " + CARD + "listBindCard", r -> {
            // Pages are 1-based. With 12 cards, pageNum=2 and pageSize=10 give cards 11 and 12,
            // size 2 and total 12.
            int num = r.qi("pageNum", 1), size = r.qi("pageSize", 10);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Card c : page(r.user.cards, num, size)) list.add(cardMap(r.user, c));
            return ok(m("pageNum", num, "pageSize", size, "size", list.size(), "total", r.user.cards.size(), "list", list));
        });
        // card() refuses ids the user does not hold, so remove always finds its target. A missing
        // bankCardId reads as 0 and is refused.
        on("GET " + CARD + "unBundlingCard", r -> { r.user.cards.remove(card(r.user, r.qi("bankCardId", 0))); return ok("解绑成功", null); });

        // --- opening the account
        on("POST " + ACC + "openAccountAuthCode", r -> {
            if (r.user.status == 2) throw new Refuse("账户已开通");
            if (r.s("custName").isEmpty()) throw new Refuse("请输入真实姓名");
            // 17 digits followed by a digit or X; an x is accepted here and uppercased when the
            // account opens.
            if (!r.s("certNo").matches("\\d{17}[\\dXx]")) throw new Refuse("身份证号格式错误");
            checkCard(r.s("cardNo"));
            Sms s = sendCode(mobile(r.s("mobile")), "open", r.user.id);
            // The validated request is copied now, so openAccount uses these checked values rather
            // than anything sent with the code.
            s.params = r.json().deepCopy();
            // bankCardId is 0 because the first card is created only when openAccount succeeds.
            return top(true, "验证码已发送", "orderNo", s.orderNo, "bankCardId", 0);
        });
        on("POST " + ACC + "openAccount", r -> {
            User u = r.user;
            if (u.status == 2) throw new Refuse("账户已开通");
            Sms s = takeCode(r.s("orderNo"), r.s("phoneVcode"), "open", u, null);
            JsonObject p = s.params;
            u.custName = p.get("custName").getAsString().trim();
            // The account mobile is the one the code went to, and the first card is registered
            // with it too.
            u.certNo = p.get("certNo").getAsString().trim().toUpperCase(Locale.ROOT); u.accMobile = s.mobile;
            u.cards.add(newCard(p.get("cardNo").getAsString().trim(), s.mobile));
            u.status = 2;
            return ok("开户成功", null);
        });
        on("GET " + ACC + "openAccountStatus", r -> {
            User u = r.user;
            // Before opening, custName, certNo and mobile are null and appear as JSON nulls
            // because of serializeNulls.
            return ok(m("userType", 1, "status", u.status, "custName", u.custName, "userCode", "U" + u.id,
                    "accountId", u.accountId, "mobile", u.accMobile, "certType", "1", "certNo", u.certNo));
        });

        // --- pay password and small password-free payments
        on("GET " + ACC + "toSetPWDFirstTime", r -> { if (r.user.payPwd != null) throw new Refuse("已设置支付密码"); return pageLink(r, "set"); });
        on("GET " + ACC + "toUpdatePWD", r -> pageLink(r, "update"));
        on("GET " + ACC + "toResetTradePwd", r -> pageLink(r, "reset"));
        on("GET " + ACC + "accpayAccMicrofinance", r -> { if (r.user.miccOpen) throw new Refuse("小额免密支付已开通"); return pageLink(r, "micc_open"); });
        on("GET " + ACC + "accpayCancelMicrofinance", r -> {
            if (!r.user.miccOpen) throw new Refuse("未开通小额免密支付");
            return pageLink(r, "micc_cancel");
        });
        on("GET " + ACC + "checkIsSetPWD", r -> { if (r.user.payPwd == null) throw new Refuse("未设置支付密码"); return ok("已设置支付密码", null); });
        on("GET " + ACC + "accpayQueryMicrofinance", r ->
                ok(m("status", r.user.miccOpen ? "1" : "0", "singleLimit", r.user.miccOpen ? "1000.00" : "0.00")));
        // These paths carry no "finance-" prefix, so no token is checked; the ticket in the URL
        // identifies the user.
        on("GET pages/pwd", this::pwdPage);
        on("POST pages/pwd", this::pwdSubmit);
        // The default return page for pwdSubmit; result_msg comes from the query and is escaped
        // before display.
        on("GET transition.html", r -> html(200, "处理结果", "<p>" + esc(r.q("result_msg")) + "</p>"));

        // --- money
        on("POST finance-account/recharg/payment", r -> {
            User u = r.user;
            // Rounded half up to two places, so "10.005" becomes 10.01. For an ICBC card, 50000.00
            // passes the single limit and 50000.01 is refused.
            BigDecimal money = r.d("money").setScale(2, RoundingMode.HALF_UP);
            if (money.signum() <= 0) throw new Refuse("充值金额须大于0");
            Card c = card(u, r.i("bankCardId"));
            if (money.compareTo(new BigDecimal(c.bank.single())) > 0) throw new Refuse("超过该银行卡单笔限额" + c.bank.single() + "元");
            Sms s = sendCode(c.mobile, "recharge", u.id);
            s.card = c; s.money = money;
            return ok("验证码已发送", m("orderNo", s.orderNo, "bankCardId", c.id));
        });
        on("POST finance-account/recharg/smsRepeat", r -> {
            Sms s = codes.get(r.s("orderNo"));
            int cardId = r.i("bankCardId");
            // A bankCardId of 0 skips the card check. s.card is always set on recharge codes, by
            // the payment route.
            if (s == null || !s.purpose.equals("recharge") || s.userId != r.user.id || (cardId != 0 && cardId != s.card.id))
                throw new Refuse("充值订单不存在");
            // The new code replaces the old one on the same order, so the earlier code stops
            // working.
            s.code = newCode(s.mobile);
            return ok("验证码已重新发送", m("orderNo", s.orderNo, "bankCardId", s.card.id));
        });
        on("POST finance-account/recharg/confirmPayment", r -> {
            int cardId = r.i("bankCardId");
            // A bankCardId of 0 becomes null, so takeCode does not compare cards.
            Sms s = takeCode(r.s("orderNo"), r.s("smsCode"), "recharge", r.user, cardId == 0 ? null : cardId);
            r.user.balance = r.user.balance.add(s.money);
            return ok("充值成功", m("orderNo", s.orderNo, "bankCardId", s.card.id));
        });
        // Unlike userInfo's two-decimal string, the balance goes out as a JSON number, so 12.50
        // appears as 12.5.
        on("GET " + ACC + "balanceQueryC", r -> ok(r.user.balance.doubleValue()));

        // --- identity certification
        on("GET finance-user/userCreditDO/listOccupation", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < OCCUPATIONS.size(); i++) list.add(m("occCode", i + 1, "occStr", OCCUPATIONS.get(i)));
            return ok(list);
        });
        on("POST finance-user/media/upload", this::upload);
        // Only one segment after media/ is matched, so deeper paths and unknown names get the JSON
        // 404.
        on("GET media/*", r -> { Media md = media.get(r.tail); return md == null ? notFound() : new Reply(200, md.type(), md.bytes(), null); });
        on("POST finance-user/userCreditDO/credit", r -> {
            User u = opened(r.user);
            if (!uploaded.contains(r.s("idcardPositiveImgUrl"))) throw new Refuse("请上传身份证正面照片");
            if (!uploaded.contains(r.s("idcardBackImgUrl"))) throw new Refuse("请上传身份证背面照片");
            // Codes 1 to 5, matching the occCode values from listOccupation.
            if (r.i("userVocationCode") < 1 || r.i("userVocationCode") > OCCUPATIONS.size()) throw new Refuse("请选择职业");
            u.credited = true;
            return ok("授信成功", null);
        });
        on("GET finance-user/userCreditDO/creditInfo", r -> { if (!r.user.credited) throw new Refuse("未授信"); return ok("已授信", null); });

        // --- trade
        on("POST finance-trade/order/trade", r -> trade(r, 1));
        on("POST finance-trade/agreement/payment", r -> trade(r, 2));
        on("POST finance-trade/order/createCreditTransOrder", r -> trade(r, 3));
        on("GET finance-trade/order/queryCompanyTotalAmount", r -> {
            int n = 0; long sum = 0;
            // Only orders still in status 3 count, so refunded orders drop out. The sum is in
            // hundredths of a yuan, like amount.
            for (Order o : r.user.orders) if (o.transStatus == 3) { n++; sum += o.amount; }
            return ok(m("frequency", n, "amount", sum));
        });
        on("GET finance-trade/order/listCompanyTradeOrders", r -> {
            // Reversed on a copy, so the stored list stays oldest first and pages run newest
            // first.
            List<Order> newest = new ArrayList<>(r.user.orders);
            Collections.reverse(newest);
            List<Object> list = new ArrayList<>();
            for (Order o : page(newest, r.qi("pageNum", 1), r.qi("pageSize", 10))) list.add(orderMap(o));
            return ok(m("list", list, "total", newest.size()));
        });
        on("GET finance-trade/order/queryCompanyByOrderNo", r -> ok(orderMap(order(r.user, r.q("orderNo")))));
        on("GET finance-trade/transOrderUserBusiness/userBusinessRefund/*", r -> {
            Order o = order(r.user, r.tail);
            if (o.transStatus != 3) throw new Refuse("该订单当前状态不可退款");
            o.transStatus = 7; o.refundTime = now(); o.refundNo = nextNo("RF");
            // Only balance payments (payType 1) return money, converted back from hundredths: 1234
            // adds 12.34. Other pay types change only the status.
            if (o.payType == 1) r.user.balance = r.user.balance.add(BigDecimal.valueOf(o.amount, 2));
            return ok("退款成功", null);
        });

        // --- sports venues
        on("GET app/venue/list", r -> {
            // Matching is per whole sport name, so "球" finds nothing while an empty sport lists
            // all 8 venues. This route answers with code/total/msg/body instead of the success
            // envelope.
            String sport = r.q("sport");
            List<Object> body = new ArrayList<>();
            for (Venue v : VENUES)
                if (sport.isEmpty() || Arrays.asList(v.sports().split(",")).contains(sport))
                    body.add(m("venueId", v.id(), "venueName", v.name(), "sportName", v.sports(), "minPrice", v.minPrice(),
                            "place", v.place(), "signImg", v.img() ? baseUrl() + "media/venue" + v.id() + ".png" : ""));
            return m("code", 0, "total", body.size(), "msg", "ok", "body", body);
        });
    }

    // ---- handlers
    private Object login(Req r) {
        String mobile = mobile(r.s("mobile")), pwd = r.s("password");
        if (pwd.isEmpty()) throw new Refuse("请输入密码");
        User u = byMobile.get(mobile);
        if (u == null) {
            u = new User();
            u.id = nextUserId++; u.accountId = 100000 + u.id; u.mobile = mobile; u.password = pwd; u.createTime = now();
            users.put(u.id, u); byMobile.put(mobile, u);
        } else if (!u.password.equals(pwd)) throw new Refuse("密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return ok("登录成功", m("token", token, "tokenHead", "Bearer ", "id", String.valueOf(u.id)));
    }

    private Object userInfo(Req r) {
        User u = r.user;
        // The id in the path must be the caller's own; the token alone does not grant access to
        // other users.
        if (!String.valueOf(u.id).equals(r.tail)) throw new Refuse("无权查看该用户信息");
        List<Object> cards = new ArrayList<>();
        for (Card c : u.cards) cards.add(cardMap(u, c));
        return ok(m(
                "userCDO", m("id", u.id, "mobile", u.mobile, "name", name(u), "userStatus", 1, "createTime", u.createTime),
                "userIdentityAuthDO", null,
                "userAccountVO", m("accountId", String.valueOf(u.accountId), "status", u.status, "custName", u.custName,
                        "certNo", u.certNo, "mobile", u.accMobile, "balance", u.balance.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                        "certType", "1", "userBankCardVOS", cards)));
    }

    /**
     * The card gets its id now but is added to the user only when bindingCard confirms the code.
     * The bankCardId returned is the one bindingCard must send back.
     */
    private Object bindCardAuthCode(Req r) {
        User u = opened(r.user);
        String cardNo = r.s("cardNo");
        checkCard(cardNo);
        if (findCard(u, cardNo) != null) throw new Refuse("该银行卡已绑定");
        String mobile = mobile(r.s("mobile"));
        Card c = newCard(cardNo, mobile);
        Sms s = sendCode(mobile, "bind", u.id);
        s.card = c;
        return top(true, "验证码已发送", "orderNo", s.orderNo, "bankCardId", c.id);
    }

    /**
     * amount is in hundredths of a yuan and must be a whole number; "12.5" fails in l(). The upper
     * bound exists because Order.amount is an int. Only payType 1 draws on the balance: 1999 takes
     * 19.99, and a balance below that is refused.
     */
    private Object trade(Req r, int payType) {
        User u = r.user;
        long amount = r.l("amount");
        if (amount <= 0) throw new Refuse("支付金额须大于0");
        if (amount > Integer.MAX_VALUE) throw new Refuse("支付金额过大");
        BigDecimal yuan = BigDecimal.valueOf(amount, 2);
        if (payType == 1) {
            if (u.balance.compareTo(yuan) < 0) throw new Refuse("余额不足");
            u.balance = u.balance.subtract(yuan);
        }
        Order o = new Order();
        o.orderNo = nextNo("TR"); o.amount = (int) amount; o.payType = payType; o.transStatus = 3;
        o.createTime = o.paymentTime = now(); o.fromUserId = u.id; o.fromUserName = name(u);
        u.orders.add(o);
        return top(true, "支付成功", "orderNo", o.orderNo);
    }

    /**
     * The data field is the page URL. returnUrl is optional and travels in the ticket to
     * pwdSubmit's redirect.
     */
    private Object pageLink(Req r, String action) {
        if (!action.equals("set") && r.user.payPwd == null) throw new Refuse("未设置支付密码");
        String ticket = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticket, new Ticket(r.user.id, action, r.q("returnUrl")));
        return ok(baseUrl() + "pages/pwd?ticket=" + ticket + "&action=" + action);
    }

    private Object pwdPage(Req r) {
        Ticket t = tickets.get(r.q("ticket"));
        // A GET does not use up the ticket, so the page can be reloaded. The action in the URL
        // must match the ticket's.
        if (t == null || !t.action().equals(r.q("action"))) return html(403, "链接已失效", "<p>链接已失效，请返回重新操作</p>");
        String fields = switch (t.action()) {
            case "set", "reset" -> input("pwd", "新支付密码") + input("pwd2", "确认支付密码");
            case "update" -> input("oldPwd", "原支付密码") + input("pwd", "新支付密码");
            default -> input("pwd", "支付密码");
        };
        return html(200, ACTIONS.get(t.action()), "<form method='post' action='/pages/pwd'>"
                + "<input type='hidden' name='ticket' value='" + esc(r.q("ticket")) + "'>"
                + "<input type='hidden' name='action' value='" + t.action() + "'>" + fields
                + "<p><button type='submit'>确定</button></p></form>");
    }

    /**
     * Form fields from a urlencoded body override query fields of the same name. Every outcome is
     * a 302 to returnUrl, or to transition.html when none was given, with result_code 0000 on
     * success and the Refuse code otherwise.
     */
    private Object pwdSubmit(Req r) {
        Map<String, String> f = new HashMap<>(r.query);
        if (r.header("Content-Type").startsWith("application/x-www-form-urlencoded"))
            f.putAll(parseForm(new String(r.body, UTF_8)));
        String ticketId = f.getOrDefault("ticket", ""), pwd = f.getOrDefault("pwd", ""), pwd2 = f.getOrDefault("pwd2", "");
        Ticket t = tickets.get(ticketId);
        String back = t == null || t.returnUrl().isEmpty() ? baseUrl() + "transition.html" : t.returnUrl();
        String code = "0000", msg;
        try {
            if (t == null || !t.action().equals(f.get("action"))) throw new Refuse("1002", "链接已失效，请重新操作");
            User u = users.get(t.userId());
            switch (t.action()) {
                case "set", "reset" -> {
                    // The checks run in this order, so a second "set" reports 1004 before the new
                    // password is examined, then 1001 for the format, then 1003 for a mismatch.
                    if (t.action().equals("set") && u.payPwd != null) throw new Refuse("1004", "已设置支付密码");
                    newPwd(pwd);
                    if (!pwd.equals(pwd2)) throw new Refuse("1003", "两次输入的密码不一致");
                    u.payPwd = pwd;
                    msg = t.action().equals("set") ? "支付密码设置成功" : "支付密码重置成功";
                }
                case "update" -> {
                    if (u.payPwd == null || !u.payPwd.equals(f.getOrDefault("oldPwd", ""))) throw new Refuse("1005", "原支付密码错误");
                    newPwd(pwd);
                    u.payPwd = pwd;
                    msg = "支付密码修改成功";
                }
                default -> {
                    if (u.payPwd == null || !u.payPwd.equals(pwd)) throw new Refuse("1005", "支付密码错误");
                    u.miccOpen = t.action().equals("micc_open");
                    msg = u.miccOpen ? "小额免密支付开通成功" : "小额免密支付已关闭";
                }
            }
            tickets.remove(ticketId);
        } catch (Refuse e) {
            code = e.code;
            msg = e.getMessage();
        }
        // A returnUrl that already has a query gets "&": "…/done?a=1" becomes
        // "…/done?a=1&result_code=…".
        String loc = back + (back.contains("?") ? "&" : "?") + "result_code=" + code + "&result_msg=" + URLEncoder.encode(msg, UTF_8);
        return new Reply(302, null, new byte[0], loc);
    }

    /**
     * The multipart body is parsed by hand, and the first part named file is stored. Its extension
     * of 1 to 5 letters or digits is kept in lowercase, and its declared type is kept, or
     * application/octet-stream when none is given.
     */
    private Object upload(Req r) {
        String ct = r.header("Content-Type");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!ct.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || !bm.find()) throw new Refuse("请以multipart/form-data上传文件");
        String boundary = bm.group(1);
        byte[] b = r.body, delim = ("--" + boundary).getBytes(ISO_8859_1);
        byte[] sep = ("\r\n--" + boundary).getBytes(ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // "--" right after a delimiter marks the closing one. The length check keeps the
            // two-byte look-ahead inside the body.
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            // A part's data runs from the blank line after its headers to the CRLF before the next
            // delimiter.
            int hdrEnd = indexOf(b, crlf2, start), end = hdrEnd < 0 ? -1 : indexOf(b, sep, hdrEnd + 4);
            if (end < 0) break;
            String headers = new String(b, start, hdrEnd - start, UTF_8);
            if (Pattern.compile("(?i)content-disposition:[^\\r\\n]*;\\s*name=\"?file\"?(;|\\s|$)").matcher(headers).find()) {
                byte[] data = Arrays.copyOfRange(b, hdrEnd + 4, end);
                if (data.length == 0) throw new Refuse("上传的文件为空");
                Matcher fn = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]{1,5})?\"").matcher(headers);
                Matcher tm = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(headers);
                String ext = fn.find() && fn.group(1) != null ? fn.group(1).toLowerCase(Locale.ROOT) : "";
                String name = "F" + STAMP.format(LocalDateTime.now()) + (++seq) + ext;
                media.put(name, new Media(tm.find() ? tm.group(1).trim() : "application/octet-stream", data));
                String url = baseUrl() + "media/" + name;
                uploaded.add(url);
                return ok("上传成功", m("size", String.valueOf(data.length), "path", "media/" + name, "url", url));
            }
            // Skips the CRLF, so the next search starts exactly on the following "--boundary".
            pos = end + 2;
        }
        throw new Refuse("未收到上传的文件");
    }

    // ---- state helpers
    private Sms sendCode(String mobile, String purpose, int userId) {
        Sms s = new Sms();
        s.orderNo = nextNo("OD"); s.mobile = mobile; s.purpose = purpose; s.userId = userId; s.code = newCode(mobile);
        codes.put(s.orderNo, s);
        return s;
    }

    private String newCode(String mobile) {
        // Zero-padded to six digits, so 42 becomes "000042".
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        lastSms.put(mobile, code);
        System.out.println("sms " + mobile + " " + code);
        return code;
    }

    /** Checks and consumes a code: it must belong to this order, purpose, user (and card, when given). */
    private Sms takeCode(String orderNo, String code, String purpose, User u, Integer cardId) {
        Sms s = codes.get(orderNo);
        if (s == null || !s.code.equals(code) || !s.purpose.equals(purpose) || s.userId != u.id
                || (cardId != null && (s.card == null || s.card.id != cardId))) throw new Refuse("验证码错误");
        codes.remove(orderNo);
        return s;
    }

    /**
     * The prefix, then 14 digits of STAMP, then seq modulo 10000 padded to four digits: seq 12345
     * gives "2345".
     */
    private String nextNo(String prefix) { return prefix + STAMP.format(LocalDateTime.now()) + String.format("%04d", ++seq % 10000); }

    private static String now() { return TIME.format(LocalDateTime.now()); }

    /**
     * Without a real name the label is "用户" plus the last four digits of the 11-digit mobile.
     */
    private static String name(User u) { return u.custName != null ? u.custName : "用户" + u.mobile.substring(u.mobile.length() - 4); }

    private static User opened(User u) { if (u.status != 2) throw new Refuse("请先开通账户"); return u; }

    private static String mobile(String m) { if (!m.matches("\\d{11}")) throw new Refuse("手机号格式错误"); return m; }

    private static void newPwd(String pwd) { if (!pwd.matches("\\d{6}")) throw new Refuse("1001", "支付密码须为6位数字"); }

    /**
     * Numbers of 6 to 19 digits are looked up; the first matching prefix in BANKS order wins.
     */
    private static Bank bin(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{6,19}")) return null;
        for (Bank b : BANKS) if (cardNo.startsWith(b.bin())) return b;
        return null;
    }

    /**
     * Stricter than bin(): an actual card number needs 12 to 19 digits.
     */
    private static Bank checkCard(String cardNo) {
        if (!cardNo.matches("\\d{12,19}")) throw new Refuse("银行卡号格式错误");
        Bank b = bin(cardNo);
        if (b == null) throw new Refuse("暂不支持该银行卡");
        return b;
    }

    /**
     * Callers check the number first, so bank is never null here; cardMap relies on that.
     */
    private Card newCard(String cardNo, String mobile) {
        Card c = new Card();
        c.id = nextCardId++; c.cardNo = cardNo; c.mobile = mobile; c.bank = bin(cardNo); c.createTime = now();
        return c;
    }

    private static Card findCard(User u, String cardNo) {
        for (Card c : u.cards) if (c.cardNo.equals(cardNo)) return c;
        return null;
    }

    private static Card card(User u, int id) {
        for (Card c : u.cards) if (c.id == id) return c;
        throw new Refuse("银行卡不存在");
    }

    private static Order order(User u, String orderNo) {
        for (Order o : u.orders) if (o.orderNo.equals(orderNo)) return o;
        throw new Refuse("订单不存在");
    }

    private static int parseId(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { throw new Refuse("银行卡不存在"); }
    }

    /**
     * The offset is computed in long, so num=100000 with size=100000 gives an empty page instead
     * of an int overflow. The result is a subList view over the caller's list.
     */
    private static <T> List<T> page(List<T> all, int num, int size) {
        if (num < 1 || size < 1) throw new Refuse("分页参数错误");
        long from = (long) (num - 1) * size;
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static Map<String, Object> cardMap(User u, Card c) {
        return m("bankCardId", c.id, "cardNo", c.cardNo, "bankCode", c.bank.code(), "cardBankName", c.bank.name(),
                "mobile", c.mobile, "cardType", c.bank.type(), "createTime", c.createTime, "accountId", u.accountId);
    }

    private static Map<String, Object> orderMap(Order o) {
        return m("amount", o.amount, "orderNo", o.orderNo, "payType", o.payType, "transStatus", o.transStatus,
                "createTime", o.createTime, "paymentTime", o.paymentTime, "fromUserId", o.fromUserId, "fromUserName", o.fromUserName,
                "toCompanyId", 1, "toCompanyName", MERCHANT, "toCompanyShortName", MERCHANT_SHORT, "goodsName", "商户收款",
                "refundTime", o.refundTime, "refundNo", o.refundNo);
    }

    // ---- envelopes
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments come in key-value pairs, keys first. The LinkedHashMap keeps that order in the
        // JSON.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** Envelope with extra fields at top level. */
    static Map<String, Object> top(boolean success, String message, Object... kv) {
        // errorCode is "00" on success and "01" otherwise. Extra fields are added after the three
        // standard ones.
        Map<String, Object> map = m("success", success, "errorCode", success ? "00" : "01", "message", message);
        map.putAll(m(kv));
        return map;
    }

    /** Envelope with the payload under data. */
    static Map<String, Object> ok(String message, Object data) { return top(true, message, "data", data); }

    static Map<String, Object> ok(Object data) { return ok("成功", data); }

    /**
     * Unlike top(), the caller chooses errorCode, as dispatch does for 401, 404 and 500.
     */
    static Map<String, Object> fail(String code, String message) { return m("success", false, "errorCode", code, "message", message, "data", null); }

    private Reply json(int status, Object o) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(o).getBytes(UTF_8), null);
    }

    private Reply notFound() { return json(404, fail("404", "接口不存在")); }

    /**
     * The title is escaped here. body is inserted as it is, so callers escape their own parts.
     */
    private static Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", page.getBytes(UTF_8), null);
    }

    private static String input(String name, String label) {
        return "<p><label>" + label + " <input type='password' name='" + name + "' maxlength='6' inputmode='numeric'></label></p>";
    }

    static String esc(String s) {
        // "&" is replaced first, so the entities added afterwards are not escaped a second time.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    // ---- HTTP plumbing
    private void exchange(HttpExchange ex) throws IOException {
        try {
            // The body is read in full before taking the lock, so a slow upload does not hold up
            // other requests.
            Req r = new Req(ex, ex.getRequestBody().readAllBytes());
            Reply rep;
            synchronized (lock) { rep = dispatch(r); }
            if (rep.location() != null) ex.getResponseHeaders().set("Location", rep.location());
            if (rep.type() != null) ex.getResponseHeaders().set("Content-Type", rep.type());
            // For HttpExchange, -1 means no body, while 0 would mean a chunked body of unknown
            // length.
            ex.sendResponseHeaders(rep.status(), rep.body().length == 0 ? -1 : rep.body().length);
            if (rep.body().length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(rep.body()); }
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Req r) {
        try {
            // The token is checked before the route lookup, so an unknown "finance-" path without
            // a valid token gets 401 rather than 404.
            if (r.path.startsWith("finance-") && !NO_TOKEN.contains(r.path)) {
                String auth = r.header("Authorization");
                // The "Bearer " prefix is matched case-insensitively. Without it the token is "",
                // which is never in tokens.
                r.token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
                Integer uid = tokens.get(r.token);
                if (uid == null) return json(401, fail("401", "登录已失效"));
                r.user = users.get(uid);
            }
            Handler h = routes.get(r.method + " " + r.path);
            int slash = r.path.lastIndexOf('/');
            if (h == null && slash > 0) {
                h = routes.get(r.method + " " + r.path.substring(0, slash) + "/*");
                r.tail = r.path.substring(slash + 1);
            }
            if (h == null) return notFound();
            Object o = h.handle(r);
            return o instanceof Reply rep ? rep : json(200, o);
        } catch (Refuse e) {
            // A refusal is a normal answer: HTTP 200 with success false and the Refuse code.
            return json(200, fail(e.code, e.getMessage()));
        } catch (NumberFormatException | ArithmeticException | IllegalStateException | UnsupportedOperationException | JsonParseException e) {
            return json(200, fail("01", "请求数据格式错误"));
        } catch (Exception e) {
            e.printStackTrace();
            return json(500, fail("500", "服务器内部错误"));
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without "=" maps to "". URLDecoder turns "+" into a space, and a later
            // duplicate overwrites an earlier one.
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
            } catch (IllegalArgumentException ignored) { /* skip a malformed pair */ }
        }
        return map;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}

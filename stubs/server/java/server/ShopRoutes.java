// Part of the stand-in for the app's backend: the shop (/Shop/Main/...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seed: "goods_categories"
 * ({cat_id, cat_name}), "goods" (cat_id, goods_name, price, market_price, stock, sales_volume,
 * goods_thumbnail, images, package, detail HTML, label[]), "shop_areas" (provinces with their
 * cities), "shop" (freight: fee, free_over, remote province ids and remote_fee), "addresses"
 * (per user). Shipping addresses are kept per user, one of them the
 * default. An order is created unpaid (status 0) and stays so: there is no payment here. An order
 * is one goods item, kept flat as the order screens read it (goods_name, price, goods_num, freight,
 * total_price, name, mobile, address text, create_time).
 */
final class ShopRoutes implements Router.RouteGroup {

    private Store s;
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    /** Provinces and cities by area_id; a city has "parent". */
    private final Map<String, JsonObject> areas = new HashMap<>();
    private final Map<String, List<JsonObject>> addresses = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private int nextAddr = 1;
    private int nextOrder = 1;

    @Override
    public void register(Router r, Store store) {
        s = store;
        for (JsonElement e : Api.arr(s.seed, "goods")) {
            goods.put(Api.s(e.getAsJsonObject(), "goods_id"), e.getAsJsonObject());
        }
        for (JsonElement e : Api.arr(s.seed, "shop_areas")) {
            JsonObject p = e.getAsJsonObject();
            areas.put(Api.s(p, "area_id"), p);
            for (JsonElement c : Api.arr(p, "sub")) {
                JsonObject city = c.getAsJsonObject().deepCopy();
                city.addProperty("parent", Api.s(p, "area_id"));
                areas.put(Api.s(city, "area_id"), city);
            }
        }
        for (JsonElement e : Api.arr(s.seed, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            save(Api.s(a, "user_id"), null, a);
        }
        r.on("/Shop/Main/goodsCategory", q -> Api.ok(Api.arr(s.seed, "goods_categories")));
        r.on("/Shop/Main/goodsList", this::goodsList);
        r.on("/Shop/Main/goodsDetail", q -> Api.ok(detail(goods(q.need("goods_id")))));
        r.on("/Shop/Main/goodsDetailHtml", this::detailHtml);
        r.on("/Shop/Main/area", this::areaTree);
        r.on("/Shop/Main/userDefaultAddress", this::defaultAddress);
        r.on("/Shop/Main/editUserAddress", this::editAddress);
        r.on("/Shop/Main/orderFee", this::orderFee);
        r.on("/Shop/Main/createOrder", this::createOrder);
        r.on("/Shop/Main/userOrders", this::userOrders);
        r.on("/Shop/Main/userOrdersDetail", this::orderDetail);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal dec(String text) {
        return BigDecimal.valueOf(Api.num(text));
    }

    private JsonObject goods(String id) {
        JsonObject g = goods.get(id);
        if (g == null) {
            throw new Api.Fail("201", "商品不存在");
        }
        return g;
    }

    private static JsonObject brief(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"goods_id", "goods_name", "goods_thumbnail"}) {
            o.addProperty(k, Api.s(g, k));
        }
        o.addProperty("price", money(dec(Api.s(g, "price"))));
        o.addProperty("sales_volume", String.valueOf((int) Api.num(Api.s(g, "sales_volume"))));
        o.add("label", Api.arr(g, "label"));
        return o;
    }

    private JsonObject goodsList(Req q) {
        String cat = q.p("cat_id");
        JsonArray out = new JsonArray();
        for (JsonObject g : goods.values()) {
            if (cat.isEmpty() || Api.s(g, "cat_id").equals(cat)) {
                out.add(brief(g));
            }
        }
        return Api.ok(out);
    }

    private JsonObject detail(JsonObject g) {
        JsonObject o = brief(g);
        o.addProperty("market_price", money(dec(Api.s(g, "market_price"))));
        o.addProperty("stock", String.valueOf((int) Api.num(Api.s(g, "stock"))));
        o.addProperty("package", Api.s(g, "package"));
        o.add("images", Api.arr(g, "images"));
        return o;
    }

    /** The goods' description page as HTML text (data.content). */
    private JsonObject detailHtml(Req q) {
        JsonObject g = goods(q.need("goods_id"));
        JsonObject d = new JsonObject();
        d.addProperty("goods_id", Api.s(g, "goods_id"));
        d.addProperty("content", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"></head><body>" + Api.s(g, "detail") + "</body></html>");
        return Api.ok(d);
    }

    private JsonObject areaTree(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.arr(s.seed, "shop_areas")) {
            out.add(e);
        }
        return Api.ok(out);
    }

    // ---- addresses ----

    private List<JsonObject> addressList(String uid) {
        if (!addresses.containsKey(uid)) {
            addresses.put(uid, new ArrayList<JsonObject>());
        }
        return addresses.get(uid);
    }

    private JsonObject address(String uid, String id) {
        for (JsonObject a : addressList(uid)) {
            if (Api.s(a, "addr_id").equals(id)) {
                return a;
            }
        }
        throw new Api.Fail("201", "地址不存在");
    }

    /** Checks and stores an address (a new one when old is null); the first address is the default. */
    private JsonObject save(String uid, JsonObject old, JsonObject in) {
        String name = Api.s(in, "name").trim(), mobile = Api.s(in, "mobile").trim();
        String street = Api.s(in, "street").trim(), postcode = Api.s(in, "postcode").trim();
        JsonObject province = areas.get(Api.s(in, "province")), city = areas.get(Api.s(in, "city"));
        if (name.isEmpty() || street.isEmpty()) {
            throw new Api.Fail("201", "请填写收货人姓名和详细地址");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new Api.Fail("201", "手机号为11位，请输入正确的手机号");
        }
        if (!postcode.matches("\\d{6}")) {
            throw new Api.Fail("201", "邮政编号为6位，请输入正确的邮政编号");
        }
        if (province == null || province.has("parent") || city == null
                || !Api.s(city, "parent").equals(Api.s(province, "area_id"))) {
            throw new Api.Fail("201", "请选择正确的省市");
        }
        JsonObject a = old != null ? old : new JsonObject();
        if (old == null) {
            a.addProperty("addr_id", String.valueOf(nextAddr++));
            a.addProperty("is_default", addressList(uid).isEmpty() ? "1" : "0");
            addressList(uid).add(a);
        }
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        a.addProperty("postcode", postcode);
        a.addProperty("province", Api.s(province, "area_id"));
        a.addProperty("city", Api.s(city, "area_id"));
        a.addProperty("province_title", Api.s(province, "title"));
        a.addProperty("city_title", Api.s(city, "title"));
        a.addProperty("street", street);
        return a;
    }

    private JsonObject defaultAddress(Req q) {
        for (JsonObject a : addressList(Api.s(q.needUser(), "user_id"))) {
            if ("1".equals(Api.s(a, "is_default"))) {
                return Api.ok(a.deepCopy());
            }
        }
        return Api.reply("201", "暂无收货地址", null);
    }

    /** New address, or the one of addr_id changed: province and city are area ids. */
    private JsonObject editAddress(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        JsonObject in = new JsonObject();
        for (String k : new String[]{"name", "mobile", "street", "postcode", "province", "city"}) {
            in.addProperty(k, q.p(k));
        }
        String id = q.p("addr_id");
        boolean isNew = id.isEmpty() || "null".equals(id);
        JsonObject a = save(uid, isNew ? null : address(uid, id), in);
        return Api.ok(a.deepCopy(), isNew ? "添加成功" : "修改成功");
    }

    // ---- orders ----

    /** {goods_amount, freight, total_price} for num of goods_id sent to the province of addr (none: the usual fee). */
    private JsonObject fee(JsonObject g, int num, JsonObject addr) {
        if (num < 1) {
            throw new Api.Fail("201", "购买数量错误");
        }
        JsonObject rule = Api.obj(Api.obj(s.seed, "shop"), "freight");
        BigDecimal amount = dec(Api.s(g, "price")).multiply(BigDecimal.valueOf(num));
        BigDecimal fee = BigDecimal.ZERO;
        String freeOver = Api.s(rule, "free_over");
        if (freeOver.isEmpty() || amount.compareTo(dec(freeOver)) < 0) {
            boolean remote = addr != null && Api.arr(rule, "remote").contains(new JsonPrimitive(Api.s(addr, "province")));
            fee = dec(Api.s(rule, remote ? "remote_fee" : "fee"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("goods_amount", money(amount));
        o.addProperty("freight", money(fee));
        o.addProperty("total_price", money(amount.add(fee)));
        return o;
    }

    private JsonObject chosenAddress(String uid, String addrId) {
        if (!addrId.isEmpty()) {
            return address(uid, addrId);
        }
        for (JsonObject a : addressList(uid)) {
            if ("1".equals(Api.s(a, "is_default"))) {
                return a;
            }
        }
        return null;
    }

    private int num(Req q) {
        return q.p("goods_num").isEmpty() ? 1 : (int) Api.num(q.p("goods_num"));
    }

    /** Also for a guest (the goods screen shows the total before login): then no address is known. */
    private JsonObject orderFee(Req q) {
        String uid = q.uid();
        return Api.ok(fee(goods(q.need("goods_id")), num(q), chosenAddress(uid, q.p("addr_id"))));
    }

    /** goods_id, goods_num, addr_id (default address if absent), remark: a new unpaid order. */
    private JsonObject createOrder(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        JsonObject g = goods(q.need("goods_id"));
        int num = num(q);
        if (num > (int) Api.num(Api.s(g, "stock"))) {
            throw new Api.Fail("201", "库存不足");
        }
        JsonObject addr = chosenAddress(uid, q.p("addr_id"));
        if (addr == null) {
            throw new Api.Fail("201", "请先添加收货地址");
        }
        long now = CommentRoutes.now();
        JsonObject o = fee(g, num, addr);
        o.addProperty("order_id", String.valueOf(nextOrder++));
        o.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now * 1000)) + s.randomDigits(4));
        o.addProperty("user_id", uid);
        o.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now * 1000)));
        o.addProperty("status", "0");
        o.addProperty("status_str", "待支付");
        o.addProperty("pay_time", "");
        o.addProperty("express", "");
        o.addProperty("remark", q.p("remark"));
        o.addProperty("goods_id", Api.s(g, "goods_id"));
        o.addProperty("goods_name", Api.s(g, "goods_name"));
        o.addProperty("price", money(dec(Api.s(g, "price"))));
        o.addProperty("goods_num", String.valueOf(num));
        o.addProperty("name", Api.s(addr, "name"));
        o.addProperty("mobile", Api.s(addr, "mobile"));
        o.addProperty("address", Api.s(addr, "province_title") + Api.s(addr, "city_title") + Api.s(addr, "street"));
        orders.add(o);
        return Api.ok(o.deepCopy(), "下单成功，请尽快付款");
    }

    private JsonObject userOrders(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders) {
            if (Api.s(o, "user_id").equals(uid)) {
                mine.add(0, o);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : CommentRoutes.page(mine, q.p("page"), 20)) {
            out.add(o.deepCopy());
        }
        return Api.ok(out);
    }

    private JsonObject orderDetail(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        String id = q.need("order_id");
        for (JsonObject o : orders) {
            if (Api.s(o, "user_id").equals(uid) && Api.s(o, "order_id").equals(id)) {
                return Api.ok(o.deepCopy());
            }
        }
        throw new Api.Fail("201", "订单不存在");
    }
}

/*
 * Robolectric tests that drive the shop flow through the app's own views: the shop tab in the main
 * shell, the book category's goods list, the goods page with quantity, freight and total, placing
 * an unpaid order, My orders, and the shipping address form with its region picker. The helpers
 * build on one another: shopTab waits for the category pages, goods opens the first book card from
 * them and waits for the page to price it, and fillAddress types each field, turns the picker
 * wheels through pickRegion and saves. Before a tap that opens a screen, the record of started
 * activities is cleared, the clock runs 600 ms, and host.follow takes the screen that opened.
 * Tests run as a guest (null) or as a fresh user from Screen.newUser.
 */
package com.telnenix.master.shop;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.LoginActivity;
import com.telnenix.master.activity.MainActivity;
import com.telnenix.master.activity.purchase.GoodsHomeActivity;
import com.telnenix.master.activity.purchase.activity.GouMaiXiangQingActivity;
import com.telnenix.master.activity.purchase.activity.TianjiashouhuodizhiActivity;
import com.telnenix.master.course.Screen;
import com.telnenix.master.fragment.MallListFragment;
import com.telnenix.master.fragment.PersonalCenterFragment;
import com.telnenix.master.fragment.ShopFragment;
import com.telnenix.master.widget.LoopView;
import com.telnenix.master.widget.TextViewBackGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop tab, its goods, a goods page with freight and an (unpaid) order, the
 * user's orders, and adding or editing a shipping address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ShopTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    /** The shop tab of the main shell, logged in as phone or as a guest (null). */
    private MallListFragment shopTab(String phone) {
        MallListFragment shop = host.mainTab(phone, R.id.home_tab4_nav, MallListFragment.class);
        // The tab counts as ready only once mBaseView holds at least one item. A guest and a
        // logged-in user both go through this wait.
        assertTrue(AppHost.waitFor(() -> shop.mBaseView != null && shop.mBaseView.getCount() > 0, 15000));
        return shop;
    }

    /** The goods page of the first goods of the book category, opened from the shop tab. */
    private GoodsHomeActivity goods(String phone) {
        MallListFragment shop = shopTab(phone);
        ShopFragment books = Screen.fragments(shop.getChildFragmentManager(), ShopFragment.class).get(0);
        // The card is clicked only after its title appears, because the goods list loads after the
        // tab does.
        assertTrue(AppHost.waitFor(() -> Screen.text(books.getView(), "2026考研政治名师押题（赠押题题单）") != null, 15000));
        // Clearing the started activities first means host.follow below sees the goods page that
        // this click opens and no earlier screen.
        Screen.clearStarted(books.getActivity());
        // The clock is run 600 ms before the tap, as in save, so it is not taken as a second tap
        // right after an earlier one.
        AppHost.runClock(600);
        Screen.up(Screen.text(books.getView(), "2026考研政治名师押题（赠押题题单）"), R.id.cardviewid).performClick();
        GoodsHomeActivity goods = (GoodsHomeActivity) host.follow();
        // The page is ready only once both the total carries the ¥ sign and the goods name is
        // non-empty, since the price and the name may arrive separately.
        assertTrue(AppHost.waitFor(() -> text(goods, R.id.tv_totalprice).startsWith("¥")
                && !text(goods, R.id.tv_goods_name).isEmpty(), 15000));
        return goods;
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity has no view with that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, so only listeners on text changes see it.
     */
    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Taps save on the address screen (apart from the last tap, so it isn't taken as a double tap). */
    private static void save(Activity address) {
        AppHost.runClock(600);
        address.findViewById(R.id.tv_baocun).performClick();
    }

    /** Turns a picker wheel on by n items, as a finger drags it up. */
    private static void turn(LoopView wheel, int n) {
        // One wheel item is taken as 40 dp, converted to pixels. For example, at density 2 an item
        // is 80 px.
        float item = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // The drag starts n items below y = 100 and ends at 100. With n = 2 and density 2 it runs
        // from 260 to 100, which is 160 px, two items. A negative n starts above 100 and drags
        // down instead.
        float x = 50, y = 100 + n * item;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move comes 1000 ms after the down and the up 2000 ms after it, so the drag is slow.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, 100, 0));
    }

    /** Fills the address form with a valid address in the given province/city wheel places, and saves it. */
    private static void fillAddress(Activity address, int province, int city) {
        type(address, R.id.tv_shouhuoren, "王同学");
        type(address, R.id.tv_phone, "13912345678");
        type(address, R.id.tt2, "鼓楼区汉口路22号");
        type(address, R.id.tv_youxiangbainhao, "210093");
        pickRegion(address, province, city);
        save(address);
    }

    private static void pickRegion(Activity address, int province, int city) {
        AppHost.runClock(600);
        address.findViewById(R.id.r3).performClick();
        // The region picker opens as a dialog, and its wheels are found in that dialog's decor
        // view, not in the activity.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        View picker = AppHost.dialog().getWindow().getDecorView();
        // The province wheel is turned before the city wheel, because regionPickerAndEditAddress
        // shows that the city taken depends on the province finally chosen.
        turn(picker.findViewById(R.id.view_label_picker_labels), province);
        turn(picker.findViewById(R.id.view_label_picker_labels2), city);
        AppHost.runClock(600);
        picker.findViewById(R.id.view_wheeltime_sure_btn).performClick();
    }

    /** The shop tab shows one page per goods category. */
    @Test
    public void shopTabBuildsCategoryPages() {
        MallListFragment shop = shopTab(null);
        assertEquals("商城", shop.title.getText().toString());
        // There are exactly three categories, in this order. Each gets one ShopFragment page,
        // checked just below.
        assertArrayEquals(new String[]{"图书", "课程", "文具"}, shop.mTitleList);
        List<ShopFragment> pages = Screen.fragments(shop.getChildFragmentManager(), ShopFragment.class);
        assertEquals(3, pages.size());
        // Each page receives its category through its arguments: here id "1" and text "图书" for the
        // first page.
        assertEquals("1", pages.get(0).getArguments().getString("id"));
        assertEquals("图书", pages.get(0).getArguments().getString("text"));
    }

    /** A category lists its goods with price, sales and coloured labels; a goods opens its page. */
    @Test
    public void goodsListShowsGoodsAndOpensOne() {
        MallListFragment shop = shopTab(null);
        ShopFragment books = Screen.fragments(shop.getChildFragmentManager(), ShopFragment.class).get(0);
        assertTrue(AppHost.waitFor(() -> Screen.text(books.getView(), "考研英语真题逐句解析") != null, 15000));
        View card = Screen.up(Screen.text(books.getView(), "2026考研政治名师押题（赠押题题单）"), R.id.cardviewid);
        assertEquals("39.80", ((TextView) card.findViewById(R.id.tv_store_price)).getText().toString());
        assertEquals("1268", ((TextView) card.findViewById(R.id.tv_store_num)).getText().toString());
        TextViewBackGroup label = (TextViewBackGroup) Screen.text(card, "热卖");
        // The "热卖" label must be a TextViewBackGroup drawn in red, 0xFFE53935, or the cast or the
        // colour check fails.
        assertEquals(0xFFE53935, label.getCurrentTextColor());
        assertNotNull(Screen.text(card, "赠题单"));
        // A title that is not among the book category's goods must not show on its page.
        assertNull(Screen.text(books.getView(), "政治冲刺直播班"));
        Screen.clearStarted(books.getActivity());
        AppHost.runClock(600);
        card.performClick();
        Activity goods = host.follow();
        assertTrue(goods instanceof GoodsHomeActivity);
        // The goods page is told which goods to show through the "goods_id" extra, "1" for this
        // card.
        assertEquals("1", goods.getIntent().getStringExtra("goods_id"));
    }

    /** The goods page prices the quantity with freight (free from 99), and orders only with a login and an address. */
    @Test
    public void goodsPagePricesAndOrdersUnpaid() throws Exception {
        GoodsHomeActivity guest = goods(null);
        assertEquals("2026考研政治名师押题（赠押题题单）", text(guest, R.id.tv_goods_name));
        assertEquals("¥39.80", text(guest, R.id.tv_price));
        // The total is price plus freight: 39.80 + 8.00 = 47.80 for a quantity of 1.
        assertEquals("¥8.00", text(guest, R.id.tv_youfei));
        assertEquals("¥47.80", text(guest, R.id.tv_totalprice));
        guest.findViewById(R.id.tv_jia).performClick();
        // One tap on plus makes the quantity 2: 2 × 39.80 + 8.00 = 87.60.
        assertTrue(AppHost.waitFor(() -> text(guest, R.id.tv_totalprice).equals("¥87.60"), 15000));
        // Two quick taps whose answers come back in the wrong order: the total stays that of 4.
        List<Runnable> held = new ArrayList<>();
        // Every task sent to the io scheduler is kept in held instead of run, so the two taps
        // below leave two pending requests: held[0] for quantity 3 and held[1] for quantity 4.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        guest.findViewById(R.id.tv_jia).performClick();
        guest.findViewById(R.id.tv_jia).performClick();
        // The handler is reset so that later io work in this test runs normally again.
        RxJavaPlugins.setIoSchedulerHandler(null);
        held.get(1).run();
        // Quantity 4 comes to 4 × 39.80 = 159.20. That is at least 99, so freight drops to 0.00,
        // as checked at the end.
        assertTrue(AppHost.waitFor(() -> text(guest, R.id.tv_totalprice).equals("¥159.20"), 15000));
        // Quantity 3's answer (119.40 + freight) arrives last. The total must not fall back to it.
        held.get(0).run();
        AppHost.runClock(600);
        assertEquals("¥159.20", text(guest, R.id.tv_totalprice));
        assertEquals("4", text(guest, R.id.tv_goods_num));
        assertEquals("¥0.00", text(guest, R.id.tv_youfei));
        Screen.clearStarted(guest);
        guest.findViewById(R.id.bt_pay).performClick();
        // A guest tapping pay is sent to LoginActivity instead of ordering.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        GoodsHomeActivity goods = goods(Screen.newUser());
        AppHost.runClock(600);
        goods.findViewById(R.id.bt_pay).performClick();
        assertEquals("请添加收货地址", Screen.toast());
        Screen.clearStarted(goods);
        goods.findViewById(R.id.address_view).performClick();
        Activity address = host.follow();
        assertTrue(address instanceof TianjiashouhuodizhiActivity);
        // Province place 2 with city place 0 gives 江苏省南京市, as the check below expects.
        fillAddress(address, 2, 0);
        // A valid save closes the form, and the goods page then shows the new address.
        assertTrue(AppHost.waitFor(address::isFinishing, 15000));
        assertTrue(AppHost.waitFor(() -> text(goods, R.id.address_tv).contains("江苏省南京市鼓楼区汉口路22号"), 15000));
        AppHost.runClock(600);
        goods.findViewById(R.id.bt_pay).performClick();
        assertTrue(AppHost.waitFor(() -> shadowOf(goods).peekNextStartedActivity() != null, 15000));
        GouMaiXiangQingActivity order = (GouMaiXiangQingActivity) host.follow();
        // The new order starts unpaid, and its total is that of quantity 1 with freight, 47.80.
        assertTrue(AppHost.waitFor(() -> text(order, R.id.tv_order).equals("待支付"), 15000));
        assertEquals("合计：¥47.80", text(order, R.id.tv_tmoney));
        assertTrue(text(order, R.id.address_tv).contains("王同学"));
    }

    /** My orders (from the Me tab) lists the user's orders, unpaid, and opens one. */
    @Test
    public void myOrdersListAndOpen() throws Exception {
        GoodsHomeActivity goods = goods(Screen.newUser());
        Screen.clearStarted(goods);
        goods.findViewById(R.id.address_view).performClick();
        // Any valid address will do here, since this test only needs one order to exist.
        fillAddress(host.follow(), 0, 0);
        assertTrue(AppHost.waitFor(() -> !text(goods, R.id.address_tv).isEmpty(), 15000));
        AppHost.runClock(600);
        goods.findViewById(R.id.bt_pay).performClick();
        assertTrue(AppHost.waitFor(() -> shadowOf(goods).peekNextStartedActivity() != null, 15000));
        Screen.clearStarted(goods);
        // The goods page is finished so that the main shell is back on top for the Me tab.
        goods.finish();

        MainActivity main = (MainActivity) host.top();
        main.findViewById(R.id.home_tab5_nav).performClick();
        AppHost.waitFor(() -> true, 0);
        main.findFragment(PersonalCenterFragment.class).getView().findViewById(R.id.tv_my_order).performClick();
        GouMaiXiangQingActivity orders = (GouMaiXiangQingActivity) host.follow();
        assertEquals("我的订单", text(orders, R.id.title));
        ListView list = orders.findViewById(R.id.listview);
        // The new user has exactly one order, the one placed above.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 15000));
        // The row is built straight from the adapter, so its fields can be read without any layout
        // pass.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("待支付", ((TextView) row.findViewById(R.id.tv_order)).getText().toString());
        assertEquals("2026考研政治名师押题（赠押题题单）", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Opening a row shows the same activity class, now titled 订单详情.
        list.performItemClick(row, 0, 0);
        GouMaiXiangQingActivity one = (GouMaiXiangQingActivity) host.follow();
        assertEquals("订单详情", text(one, R.id.title));
        assertTrue(AppHost.waitFor(() -> text(one, R.id.tv_order).equals("待支付"), 15000));
    }

    /** A user without orders sees the empty note. */
    @Test
    public void myOrdersEmpty() throws Exception {
        MainActivity main = (MainActivity) host.login(Screen.newUser(), "123456");
        main.findViewById(R.id.home_tab5_nav).performClick();
        AppHost.waitFor(() -> true, 0);
        Screen.clearStarted(main);
        main.findFragment(PersonalCenterFragment.class).getView().findViewById(R.id.tv_my_order).performClick();
        GouMaiXiangQingActivity orders = (GouMaiXiangQingActivity) host.follow();
        assertTrue(AppHost.waitFor(() -> orders.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 15000));
        // With no orders, the empty note shows and the list is hidden.
        assertEquals(View.GONE, orders.findViewById(R.id.listview).getVisibility());
    }

    /** The address form refuses incomplete or malformed input, one field at a time. */
    @Test
    public void addressFormValidates() throws Exception {
        GoodsHomeActivity goods = goods(Screen.newUser());
        Screen.clearStarted(goods);
        goods.findViewById(R.id.address_view).performClick();
        Activity address = host.follow();
        // Fields are checked in a fixed order, and only the first failing one is reported: name,
        // phone, phone length, region, street address, postcode, postcode length.
        save(address);
        assertEquals("请填写收货人姓名", Screen.toast());
        type(address, R.id.tv_shouhuoren, "王同学");
        save(address);
        assertEquals("请填写收货人手机号", Screen.toast());
        // Ten digits, one short of the eleven a phone number needs.
        type(address, R.id.tv_phone, "1391234567");
        save(address);
        assertEquals("手机号为11位，请输入正确的手机号", Screen.toast());
        type(address, R.id.tv_phone, "13912345678");
        save(address);
        assertEquals("请选择您选在的省市县", Screen.toast());
        pickRegion(address, 0, 0);
        save(address);
        assertEquals("请填写收货人详细地址", Screen.toast());
        type(address, R.id.tt2, "海淀区中关村大街1号");
        save(address);
        assertEquals("请填写收货地址的邮编", Screen.toast());
        // Five digits, one short of the six a postcode needs.
        type(address, R.id.tv_youxiangbainhao, "10008");
        save(address);
        assertEquals("邮政编号为6位，请输入正确的邮政编号", Screen.toast());
        AppHost.runClock(1000);
        // A refused save leaves the form open, even after a further 1000 ms.
        assertTrue(!address.isFinishing());
        type(address, R.id.tv_youxiangbainhao, "100080");
        save(address);
        assertTrue(AppHost.waitFor(address::isFinishing, 15000));
    }

    /** The region picker takes the city of the province finally chosen; an address edits in place. */
    @Test
    public void regionPickerAndEditAddress() throws Exception {
        GoodsHomeActivity goods = goods(Screen.newUser());
        Screen.clearStarted(goods);
        goods.findViewById(R.id.address_view).performClick();
        Activity address = host.follow();
        type(address, R.id.tv_shouhuoren, "王同学");
        type(address, R.id.tv_phone, "13912345678");
        type(address, R.id.tt2, "朝阳区建国路1号");
        type(address, R.id.tv_youxiangbainhao, "100020");
        // 江苏省 扬州市, then back to the first province: its only city is taken.
        AppHost.runClock(600);
        address.findViewById(R.id.r3).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        View picker = AppHost.dialog().getWindow().getDecorView();
        turn(picker.findViewById(R.id.view_label_picker_labels), 2);
        turn(picker.findViewById(R.id.view_label_picker_labels2), 2);
        // Turning the province wheel back by 2 returns it to place 0. The city wheel had been
        // moved to place 2 under the other province, yet the city taken is 北京市, the one city of
        // the first province.
        turn(picker.findViewById(R.id.view_label_picker_labels), -2);
        AppHost.runClock(600);
        picker.findViewById(R.id.view_wheeltime_sure_btn).performClick();
        assertEquals("北京市北京市", text(address, R.id.t2));
        save(address);
        assertTrue(AppHost.waitFor(() -> text(goods, R.id.address_tv).contains("北京市北京市朝阳区建国路1号"), 15000));

        // Editing the default address: the form comes filled in, and the change replaces it.
        Screen.clearStarted(goods);
        AppHost.runClock(600);
        goods.findViewById(R.id.address_view).performClick();
        // The form reopens filled with the saved address, and saving it changes that address
        // rather than adding another.
        Activity edit = host.follow();
        assertEquals("王同学", text(edit, R.id.tv_shouhuoren));
        assertEquals("北京市北京市", text(edit, R.id.t2));
        type(edit, R.id.tt2, "朝阳区建国路2号");
        save(edit);
        assertTrue(AppHost.waitFor(() -> text(goods, R.id.address_tv).contains("朝阳区建国路2号"), 15000));
    }
}

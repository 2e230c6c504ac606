package cn.calvomex.www.aodwatch.information;

import static cn.calvomex.www.aodwatch.information.ScreenWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.account.cancel.MineFragment;
import app.callback2.AddressDialog;
import app.callback2.GoodsSpecDialog;
import app.goods.ui.RecommendItem;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.device.connect.ConnectJobTest;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.order.AddressAddActivity;
import cn.calvomex.www.aodwatch.order.AddressListActivity;
import cn.calvomex.www.aodwatch.order.OrderListActivity;
import cn.calvomex.www.aodwatch.test.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import shop.OrderItem;
import java.lang.reflect.Field;
import testsupport.AppStart;
import testsupport.Cloud;

/** The shop's goods, one good's page, a delivery address added, an order placed (Alipay, or WeChat Pay through the WeChat app) and left unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {
    private String mobile;

    @Before
    public void logIn() throws Exception {
        mobile = AppStart.loggedIn().mobile;
    }

    private ActivityController<GoodsInfoActivity> firstGood() {
        RecommendActivity shop = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        until(() -> !shop.adapter.getData().isEmpty());
        RecommendItem item = (RecommendItem) shop.adapter.getData().get(0);
        assertTrue(shop.vb.recommendRv.getLayoutManager().findViewByPosition(0).performClick());
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(item.id, intent.getLongExtra("key_goods_id", -1));
        ActivityController<GoodsInfoActivity> c = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup();
        until(() -> c.get().goodsInfoViewModel.goodsInfo.getValue() != null);
        assertEquals(c.get().goodsInfoViewModel.goodsInfo.getValue().getName(), c.get().vb.goodName.getText().toString());
        return c;
    }

    private static <T extends Fragment> T fragment(GoodsInfoActivity a, Class<T> type) {
        until(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private void addAddress(ActivityController<GoodsInfoActivity> c) {
        GoodsInfoActivity goods = c.get();
        goods.vb.goodAddressContainer.performClick();
        AddressDialog addresses = fragment(goods, AddressDialog.class);
        addresses.binding.addressAdd.performClick();
        saveAddress(shadowOf(goods).getNextStartedActivity(), "1 Keji Road");
        c.pause().resume();
        until(() -> goods.vb.goodAddress.getText().toString().contains("1 Keji Road"));
        addresses.dismiss();
    }

    /** Fills in the add screen that the intent opens and saves; the screen finishes once the cloud took it. */
    private void saveAddress(Intent add, String street) {
        assertEquals(AddressAddActivity.class.getName(), add.getComponent().getClassName());
        AddressAddActivity form = Robolectric.buildActivity(AddressAddActivity.class, add).setup().get();
        form.vb.nameEdit.setText("Li Lei");
        form.vb.phoneEdit.setText(mobile);
        form.vb.provinceEdit.setText("Guangdong");
        form.vb.cityEdit.setText("Shenzhen");
        form.vb.districtEdit.setText("Nanshan");
        form.vb.addressEdit.setText(street);
        form.vb.saveBtn.performClick();
        until(form::isFinishing);
    }

    @Test
    public void aSecondAddressAddedFromTheAddressListIsSavedAndListed() throws Exception {
        MainActivity main = AppStart.startToMain();
        main.vb.bottomNavi.setSelectedItemId(R.id.tab_mine);
        shadowOf(Looper.getMainLooper()).idle();
        ((MineFragment) main.watchService).vb.mineOrderAddress.performClick();
        ActivityController<AddressListActivity> c =
                Robolectric.buildActivity(AddressListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AddressListActivity list = c.get();
        for (String street : new String[]{"1 Keji Road", "2 Keji Road"}) {
            int listed = list.adapter.items.size();
            list.vb.addressAdd.performClick();
            saveAddress(shadowOf(list).getNextStartedActivity(), street);
            // back on the list, which asks the cloud again
            c.pause().resume();
            until(() -> list.adapter.items.size() == listed + 1);
        }
        assertTrue(list.adapter.items.get(0).isDefault());
        assertFalse(list.adapter.items.get(1).isDefault());
        assertEquals("2 Keji Road", list.adapter.items.get(1).getAddress());
    }

    /** Buys the first good, with an address, choosing the pay chooser's row (0 Alipay, 1 WeChat); returns the good's name. */
    private String buyFirstGood(ActivityController<GoodsInfoActivity> c, int payType) {
        GoodsInfoActivity goods = c.get();
        String name = goods.vb.goodName.getText().toString();
        addAddress(c);
        goods.vb.goodBuy.performClick();
        GoodsSpecDialog spec = fragment(goods, GoodsSpecDialog.class);
        spec.binding.goodTypeContainer.getChildAt(0).performClick();
        until(() -> goods.goodsInfoViewModel.specification.getValue() != null);
        spec.binding.goodConvert.performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView payTypes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        payTypes.performItemClick(payTypes.getAdapter().getView(payType, null, payTypes), payType, payType);
        return name;
    }

    private static void listedUnpaid(String name) {
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        until(() -> !orders.adapter.getData().isEmpty());
        OrderItem order = orders.adapter.getData().get(0);
        assertEquals(name, order.goodsName);
        assertEquals(0, order.status);
        assertTrue(order.address.contains("1 Keji Road"));
        View row = orders.vb.orderListRv.getLayoutManager().findViewByPosition(0);
        assertEquals(orders.getString(R.string.order_unpaid),
                ((android.widget.TextView) row.findViewById(R.id.order_state)).getText().toString());
    }

    @Test
    public void anOrderedGoodStaysUnpaidAfterThePayStandIn() {
        ActivityController<GoodsInfoActivity> c = firstGood();
        String name = buyFirstGood(c, 0);
        until(() -> c.get().getString(R.string.fail_2_call_pay).equals(AppStart.latestToastText()));
        assertNotNull(c.get().payHelper);
        listedUnpaid(name);
    }

    /** WeChat installed: the SDK checks its package against the signature the SDK carries and reads its pay screen's name. */
    private static void weChatInstalled() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(App.context.getPackageManager()).installPackage(weChat);
    }

    @Test
    public void aGoodPaidByWeChatGoesToWeChatAndStaysUnpaid() throws Exception {
        weChatInstalled();
        ActivityController<GoodsInfoActivity> c = firstGood();
        String name = buyFirstGood(c, 1);
        until(() -> c.get().payHelper != null && c.get().payHelper.state == 1);
        Intent toWeChat = shadowOf(App.instance).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        listedUnpaid(name);
    }

    /** The first good ordered by Alipay and left unpaid, and the orders screen once it lists the order. */
    private OrderListActivity orderedAndListed() {
        ActivityController<GoodsInfoActivity> c = firstGood();
        buyFirstGood(c, 0);
        until(() -> c.get().getString(R.string.fail_2_call_pay).equals(AppStart.latestToastText()));
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        until(() -> !orders.adapter.getData().isEmpty());
        return orders;
    }

    @Test
    public void aShippedOrderConfirmedAsReceivedIsListedReceived() throws Exception {
        OrderListActivity unpaid = orderedAndListed();
        Cloud.server().markPaid(unpaid.adapter.getData().get(0).orderId);
        Cloud.server().ship(unpaid.adapter.getData().get(0).orderId);
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        until(() -> !orders.adapter.getData().isEmpty() && orders.adapter.getData().get(0).status == 4);
        orders.vb.orderListRv.getLayoutManager().findViewByPosition(0).findViewById(R.id.order_get_good).performClick();
        until(() -> orders.getString(R.string.sure_get).equals(AppStart.latestToastText()));
        until(() -> orders.adapter.getData().get(0).status == 5);
    }

    @Test
    public void aPullToRefreshDuringALoadMoreListsEachOrderOnce() throws Exception {
        OrderListActivity orders = orderedAndListed();
        orders.orderViewModel.next(App.userViewModel.userToken);
        orders.orderViewModel.refresh(App.userViewModel.userToken);
        ConnectJobTest.waitForChains();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, orders.adapter.getData().size());
    }

    @Test
    public void theAddressAndSpecSheetsCloseWhenTheGoodsScreenIsRecreated() {
        ActivityController<GoodsInfoActivity> c = firstGood();
        c.get().vb.goodAddressContainer.performClick();
        fragment(c.get(), AddressDialog.class);
        c.get().vb.goodBuy.performClick();
        fragment(c.get(), GoodsSpecDialog.class);
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof AddressDialog || f instanceof GoodsSpecDialog));
    }

    @Test
    public void withNoAddressChosenNothingIsOrdered() {
        GoodsInfoActivity goods = firstGood().get();
        goods.vb.goodBuy.performClick();
        GoodsSpecDialog spec = fragment(goods, GoodsSpecDialog.class);
        spec.binding.goodTypeContainer.getChildAt(0).performClick();
        until(() -> goods.goodsInfoViewModel.specification.getValue() != null);
        spec.binding.goodConvert.performClick();
        until(() -> goods.getString(cn.calvomex.watchmvm.R.string.please_chose_address).equals(AppStart.latestToastText()));
        assertTrue(ShadowDialog.getLatestDialog() == null || !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals(null, goods.payHelper);
    }
}

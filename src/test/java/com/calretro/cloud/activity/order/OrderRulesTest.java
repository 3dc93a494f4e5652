/*
 * Drives the product picker and the new-order form under Robolectric, using the order data on the
 * test server. The tests check that a typed sale price outside the stored adjustment range is
 * refused, and that products chosen earlier survive both catalogue paging and later edits. They
 * also check that the form refuses missing input and a deposit larger than the order total. Each
 * test first calls setUpOrders, so a logged-in user, the customer PARTNER and its two offices
 * exist. The product helper builds the DataDTO rows that travel in and out through the
 * "productbean" extra.
 */
package com.calretro.cloud.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;
import com.calretro.cloud.model.order.ResultOrderProductListBean.ContentDTO.DataDTO;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.utils.StorageUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest extends OrderTestBase {

    /**
     * Sets the double sale price and the BigDecimal product price from the same value, so code
     * reading either field sees the same number. The name follows the same "产品" plus id pattern
     * that order() in the base class stores.
     */
    private static DataDTO product(String id, String qty, double price) {
        DataDTO p = new DataDTO();
        p.setProductCatalogId(id);
        p.setProductName("产品" + id);
        p.setSellQty(qty);
        p.setSalePrice(price);
        p.setProductPrice(new java.math.BigDecimal(price));
        return p;
    }

    @Test
    public void productPricesStayInRangeAndEarlierChoicesAreKept() {
        setUpOrders();
        // These preferences are written before the activity is built, so the picker reads this
        // adjustment range when it starts.
        StorageUtils.getSharedPreferences().edit().putInt("adjustRangeUp", 20).putInt("adjustRangeDown", 80).putBoolean("pricesUpdated", true).commit();
        List<DataDTO> chosen = new ArrayList<>();
        chosen.add(product("P025", "2", 9.0));
        Bundle extras = new Bundle();
        extras.putString("customerOrgId", PARTNER);
        extras.putInt("home_position", 0);
        // P025 comes in as an already chosen product, through the same extra that the picker later
        // returns its answer in.
        extras.putSerializable("productbean", (java.io.Serializable) chosen);
        AddProductListActivity add = Robolectric.buildActivity(AddProductListActivity.class, new Intent(app, AddProductListActivity.class).putExtras(extras)).setup().get();
        RecyclerView catalogue = add.findViewById(R.id.swipe_target);
        // The catalogue loads asynchronously from the server. Waiting for the full first page of
        // 20 rows makes sure row 3 exists before it is clicked.
        waitFor(() -> count(catalogue) == 20);

        // Index 3 is the fourth catalogue row, which the answer below expects to be P004.
        row(catalogue, 3).findViewById(R.id.lin_item).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_count)).setText("1");
        ((EditText) d.findViewById(R.id.et_price)).setText("42.01");
        // This first commit uses a refused price, so the dialog stays open and shows the toast.
        // The second commit reuses the same dialog with an accepted price.
        d.findViewById(R.id.lin_commit).performClick();
        assertEquals("超出价格范围", toast());
        ((EditText) d.findViewById(R.id.et_price)).setText("28");
        d.findViewById(R.id.lin_commit).performClick();
        // the product on the catalogue's second page, chosen before, is still in the answer
        add.findViewById(R.id.iv_back).performClick();
        List<DataDTO> result = (List<DataDTO>) shadowOf(add).getResultIntent().getSerializableExtra("productbean");
        // The newly picked product comes first and the carried-over one second.
        assertEquals(2, result.size());
        assertEquals("P004", result.get(0).getProductCatalogId());
        assertEquals("P025", result.get(1).getProductCatalogId());
    }

    @Test
    public void anEditedProductKeepsItsQuantityWhenMorePagesLoad() {
        setUpOrders();
        List<DataDTO> chosen = new ArrayList<>();
        chosen.add(product("P004", "2", 35.0));
        AddProductListActivity add = Robolectric.buildActivity(AddProductListActivity.class, new Intent(app, AddProductListActivity.class)
                .putExtra("customerOrgId", PARTNER).putExtra("productbean", (java.io.Serializable) chosen)).setup().get();
        RecyclerView catalogue = add.findViewById(R.id.swipe_target);
        waitFor(() -> count(catalogue) == 20);
        // P004 is already chosen, so clicking its catalogue row opens the quantity dialog for that
        // product. The answer's first entry must then carry 5 instead of 2.
        row(catalogue, 3).findViewById(R.id.lin_item).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_count)).setText("5");
        d.findViewById(R.id.lin_commit).performClick();
        ((SwipeToLoadLayout) add.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> count(catalogue) > 20);
        add.findViewById(R.id.iv_back).performClick();
        List<DataDTO> result = (List<DataDTO>) shadowOf(add).getResultIntent().getSerializableExtra("productbean");
        assertEquals("P004", result.get(0).getProductCatalogId());
        assertEquals("5", result.get(0).getSellQty());
    }

    @Test
    public void theFormRefusesWhatIsMissingAndTooBigADeposit() {
        setUpOrders();
        Bundle type = new Bundle();
        type.putSerializable("type", "1");
        NewOrderActivity a = Robolectric.buildActivity(NewOrderActivity.class, new Intent(app, NewOrderActivity.class).putExtras(type)).setup().get();
        // An empty form is submitted first so that the required-field check is hit before anything
        // else.
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("缺少必填信息，请核实", toast());

        idleMain();
        a.findViewById(R.id.lin_choose_costomer).performClick();
        // Request code 2 feeds the customer picker's answer back as if a customer had been chosen
        // there. It supplies the name, contact id and partner id that the form needs.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 2,
                new Intent().putExtra("customerName", CUSTOMER).putExtra("contactId", "C9001").putExtra("partnerOrgId", PARTNER));
        idleMain();
        a.findViewById(R.id.tv_commit).performClick();
        // With a customer set but no product rows, the form asks for products and office or
        // warehouse names.
        assertEquals("请选择产品（科室名称/库房名称不可为空）", toast());

        RecyclerView rows = a.findViewById(R.id.rv_product);
        idleMain();
        // After this add, rows 0 and 1 both exist. Picking the same office in both is refused with
        // a toast, and deleting row 1 leaves only row 0.
        a.findViewById(R.id.iv_add_peparment).performClick();
        row(rows, 0).findViewById(R.id.lin_choose_department).performClick();
        choose("心内科");
        row(rows, 1).findViewById(R.id.lin_choose_department).performClick();
        choose("心内科");
        assertEquals("已包含此科室 换一个试试", toast());
        row(rows, 1).findViewById(R.id.iv_delete_department).performClick();

        row(rows, 0).findViewById(R.id.lin_product_amount).performClick();
        List<DataDTO> chosen = new ArrayList<>();
        chosen.add(product("P001", "2", 1.2));
        // Request code 1 with home_position 0 puts the chosen products into office row 0. Two
        // units at 1.2 each make a total that a deposit of 100 exceeds and a deposit of 2 does
        // not.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 1,
                new Intent().putExtra("productbean", (java.io.Serializable) chosen).putExtra("home_position", 0));
        a.findViewById(R.id.lin_payment).performClick();
        // The prepaid-deposit option enables the deposit field. The saved order records it as
        // payableType 3.
        choose("先款后货（预付订金）");
        ((EditText) a.findViewById(R.id.et_subscription)).setText("100");
        idleMain();
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("预付订金不可大于订单金额", toast());

        ((EditText) a.findViewById(R.id.et_subscription)).setText("2");
        idleMain();
        a.findViewById(R.id.tv_commit).performClick();
        // A valid submit finishes the activity once the server accepts it. The stored order is
        // then read straight from the order module.
        waitFor(a::isFinishing);
        JsonObject o = orders().orders(orgId).get(0);
        assertEquals(3, o.get("payableType").getAsInt());
        assertEquals("2", Json.str(o, "sellAdvanceAmount"));
    }
}

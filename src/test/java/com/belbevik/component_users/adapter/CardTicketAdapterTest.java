/*
 * Binds three coupons into CardTicketAdapter inside a RecyclerView on a bare activity and checks
 * which views each row shows. ticket builds each CardTicketEntity from JSON with a state, a
 * picture URL and an end time offset from now. visibility and mark read a row's view visibility
 * and the resource id the expiry image was made from. The rows cover a state-1 coupon three days
 * from its end, a state-2 coupon with a picture that ended a day ago, and a state-1 coupon ending
 * within half a day.
 */
package com.belbevik.component_users.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_users.R;
import com.belbevik.component_users.entity.CardTicketEntity;
import com.belbevik.host.Host;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardTicketAdapterTest {

    private static CardTicketEntity ticket(int state, String thumb, long endInMillis) {
        // The offset may be negative: -day gives an end time 24 hours in the past, written in the
        // same pattern the entity's enddate uses.
        String end = TimeUtils.millis2String(System.currentTimeMillis() + endInMillis, "yyyy-MM-dd HH:mm:ss");
        return GsonUtils.fromJson("{\"state\":" + state + ",\"coupon\":{\"amount\":\"5\",\"tag\":\"满减券\","
                + "\"title\":\"满50减5\",\"enddate\":\"" + end + "\",\"thumb\":\"" + thumb + "\"}}", CardTicketEntity.class);
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private static int mark(View row) {
        // The Robolectric shadow returns the resource id the drawable was created from, so it can
        // be compared with R.drawable ids; this needs the image to have been set from a resource.
        return shadowOf(((ImageView) row.findViewById(R.id.img_expire)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowTheCouponItsUseItsPictureAndItsExpiry() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        CardTicketAdapter adapter = new CardTicketAdapter();
        list.setAdapter(adapter);
        // One day is 86,400,000 ms; the L suffix keeps the product a long.
        long day = 24 * 60 * 60 * 1000L;
        adapter.addData(ticket(1, "", 3 * day));
        adapter.addData(ticket(2, "http://127.0.0.1:1/coupon.png", -day));
        // Half a day ahead, 43,200,000 ms, puts this coupon in the will-expire case.
        adapter.addData(ticket(1, "", day / 2));
        // Waits until all three rows are laid out before reading their views.
        Host.await(() -> list.getChildCount() == 3);

        View unused = list.getChildAt(0);
        assertEquals("5", ((TextView) unused.findViewById(R.id.txt_ticket_num)).getText().toString());
        assertEquals("满减券", ((TextView) unused.findViewById(R.id.txt_ticket_type)).getText().toString());
        assertEquals("满50减5", ((TextView) unused.findViewById(R.id.txt_title)).getText().toString());
        // The deadline is the label followed by the enddate string exactly as it was parsed from
        // the JSON.
        assertEquals("有效期至：" + adapter.getItem(0).getCoupon().getEnddate(),
                ((TextView) unused.findViewById(R.id.txt_deadline)).getText().toString());
        // Three days from its end, the state-1 row shows the use text and the ticket group, and
        // hides the use image, the picture and the expiry mark.
        assertEquals(View.VISIBLE, visibility(unused, R.id.txt_use));
        assertEquals(View.GONE, visibility(unused, R.id.img_use));
        assertEquals(View.VISIBLE, visibility(unused, R.id.group_ticket));
        assertEquals(View.GONE, visibility(unused, R.id.img_coupon));
        assertEquals(View.GONE, visibility(unused, R.id.img_expire));

        View usedExpired = list.getChildAt(1);
        // The state-2 row with a thumb swaps the use text for the use image and the ticket group
        // for the picture. Because its end has passed, it shows the expired mark.
        assertEquals(View.GONE, visibility(usedExpired, R.id.txt_use));
        assertEquals(View.VISIBLE, visibility(usedExpired, R.id.img_use));
        assertEquals(View.GONE, visibility(usedExpired, R.id.group_ticket));
        assertEquals(View.VISIBLE, visibility(usedExpired, R.id.img_coupon));
        assertEquals(View.VISIBLE, visibility(usedExpired, R.id.img_expire));
        assertEquals(R.drawable.ic_expired_2, mark(usedExpired));

        View expiring = list.getChildAt(2);
        assertEquals(View.VISIBLE, visibility(expiring, R.id.img_expire));
        // Ending within a day, the row shows the will-expire mark instead of the expired one.
        assertEquals(R.drawable.ic_will_expire, mark(expiring));
    }
}

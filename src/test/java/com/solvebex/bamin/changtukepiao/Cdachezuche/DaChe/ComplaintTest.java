/*
 * Robolectric tests of the link from the order details screen to the complaint screen. They also
 * cover the complaint list, where only one reason is highlighted and the submit button opens the
 * done screen, and the done screen's two ways to close.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvebex.bamin.changtukepiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order details and the complaint that starts there. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    @Test
    public void orderDetailsOpenComplaint() {
        DaCheOrderDetailsActivity activity = Robolectric.buildActivity(DaCheOrderDetailsActivity.class).setup().get();
        activity.findViewById(R.id.tv_dache_order_detail_complaint).performClick();
        assertEquals(ComplaintActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A fresh details screen, because the first one finished when the complaint screen opened.
        DaCheOrderDetailsActivity again = Robolectric.buildActivity(DaCheOrderDetailsActivity.class).setup().get();
        again.findViewById(R.id.iv_dache_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void onlyTappedReasonIsHighlightedAndSubmitOpensOk() {
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_dache_complaint);
        ListAdapter adapter = list.getAdapter();
        // Ten reasons, so position 7 is in range.
        assertEquals(10, adapter.getCount());
        // Position 7 is passed with a null view, so the highlight must be kept by position rather
        // than set on a passed row view.
        list.performItemClick(null, 7, 0);
        int highlight = activity.getResources().getColor(R.color.solvebex_basic_color);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView builds each row fresh, so its colour and tick show the adapter's
            // state and not a reused view.
            View row = adapter.getView(i, null, list);
            TextView title = (TextView) row.findViewById(R.id.tv_complaint_title);
            int tick = row.findViewById(R.id.iv_complaint_sele_img).getVisibility();
            // Only row 7 has the highlight colour and a visible tick; every other row is plain
            // with its tick GONE.
            assertEquals(i == 7, title.getCurrentTextColor() == highlight);
            assertEquals(i == 7 ? View.VISIBLE : View.GONE, tick);
        }
        assertEquals("司机绕路", ((TextView) adapter.getView(7, null, list).findViewById(R.id.tv_complaint_title)).getText().toString());
        // Submitting opens the done screen and finishes the list screen.
        activity.findViewById(R.id.btn_dache_complaint).performClick();
        assertEquals(ComplaintOkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void complaintOkControlsClose() {
        for (int id : new int[]{R.id.iv_dache_back, R.id.btn_complaint_ok_return}) {
            // A new screen on each pass, since either control finishes it.
            ComplaintOkActivity activity = Robolectric.buildActivity(ComplaintOkActivity.class).setup().get();
            activity.findViewById(id).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}

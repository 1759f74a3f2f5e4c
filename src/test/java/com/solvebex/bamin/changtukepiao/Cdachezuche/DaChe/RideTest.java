/*
 * Robolectric tests of the ride after a car is called, plus helpers that other tests reuse. The
 * progress screen runs timed steps about three seconds apart: driver assigned, trip under way,
 * then payment, which opens the pay screen and finishes. The cancel, cancel-reason, pay and paid
 * screens are checked on their own. assertReturns checks that a control goes back to a given
 * screen with CLEAR_TOP.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.solvebex.bamin.changtukepiao.Cdachezuche.DaCheZhuCheActivity.DaCheZuCheMainActivity;
import com.solvebex.bamin.changtukepiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The ride after a car is called: progress, cancel, payment. */
@RunWith(RobolectricTestRunner.class)
public class RideTest {

    static Intent next(Activity activity) {
        // Pops the next started intent; it is null when nothing else was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Each control returns to the target screen with CLEAR_TOP and closes this one. */
    static void assertReturns(Class<? extends Activity> screen, Class<?> target, int... controls) {
        // A new screen for each control, since each click is expected to finish it.
        for (int id : controls) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(id).performClick();
            Intent intent = next(activity);
            assertEquals(target.getName(), intent.getComponent().getClassName());
            // Only the CLEAR_TOP bit is tested, so other flags may also be set.
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void progressShowsFixAndCancelOpensCancelScreen() {
        // The permission is granted before the screen is built, as in DaCheActivityTest.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ProcessCallingActivity activity = Robolectric.buildActivity(ProcessCallingActivity.class).setup().get();
        DaCheActivityTest.giveFix(activity, DaCheActivityTest.FIX_LAT, DaCheActivityTest.FIX_LNG);
        MapStatus status = ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapStatus();
        assertEquals(DaCheActivityTest.FIX_LAT, status.target.latitude, 1e-9);
        assertEquals(DaCheActivityTest.FIX_LNG, status.target.longitude, 1e-9);
        activity.findViewById(R.id.tv_dache_cancel_calling).performClick();
        Intent cancel = next(activity);
        assertEquals(CancelOrderActivity.class.getName(), cancel.getComponent().getClassName());
        // Cancelling before a driver is assigned sends isOrder true.
        assertTrue(cancel.getBooleanExtra("isOrder", false));
    }

    @Test
    public void timedStatesInOrderEndInPayment() {
        ProcessCallingActivity activity = Robolectric.buildActivity(ProcessCallingActivity.class).setup().get();
        View driver = activity.findViewById(R.id.layout_process_calling_driver_get);
        // The driver panel stays hidden until the first step.
        assertEquals(View.GONE, driver.getVisibility());
        // By 3 s the first step has shown the pickup wait and the driver panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("等待接驾", text(activity, R.id.tv_dache_title));
        assertEquals(View.VISIBLE, driver.getVisibility());
        activity.findViewById(R.id.tv_dache_cancel_calling).performClick();
        // After the first step, cancel sends isOrder false instead.
        assertFalse(next(activity).getBooleanExtra("isOrder", true));
        // By 6 s the trip is under way and cancel is INVISIBLE, while the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("行程中", text(activity, R.id.tv_dache_title));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_dache_cancel_calling).getVisibility());
        assertFalse(activity.isFinishing());
        // By 9 s the payment screen has opened and this one has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(PayActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backBeforePaymentEndsTheSteps() {
        ActivityController<ProcessCallingActivity> controller = Robolectric.buildActivity(ProcessCallingActivity.class).setup();
        // The back icon is hidden by then, but the system back key still closes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        controller.get().onBackPressed();
        // The screen is destroyed, then 3 s more passes the 9 s mark; no started activity shows
        // that the pending step was dropped.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(next(controller.get()));
    }

    @Test
    public void cancelReasonsEnableButtonAndConfirm() {
        CancelOrderActivity activity = Robolectric.buildActivity(CancelOrderActivity.class,
                new Intent().putExtra("isOrder", true)).setup().get();
        View button = activity.findViewById(R.id.btn_dache_cancel);
        View tick2 = activity.findViewById(R.id.iv_dache_cancel_type2);
        assertEquals("取消叫车", text(activity, R.id.tv_dache_cancel_calling_title));
        // Disabled until a reason is picked or other text is typed.
        assertFalse(button.isEnabled());
        activity.findViewById(R.id.ll_dache_cancel_type2).performClick();
        assertTrue(button.isEnabled());
        assertEquals(View.VISIBLE, tick2.getVisibility());
        assertEquals("确认取消", text(activity, R.id.btn_dache_cancel));
        // Reasons are single choice: picking 3 hides the tick on 2.
        activity.findViewById(R.id.ll_dache_cancel_type3).performClick();
        assertEquals(View.GONE, tick2.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_dache_cancel_type3).getVisibility());
        // The same reason tapped again unpicks it.
        activity.findViewById(R.id.ll_dache_cancel_type3).performClick();
        assertFalse(button.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_dache_cancel_type3).getVisibility());
        TextView other = (TextView) activity.findViewById(R.id.et_dache_cancel_order_other_reason);
        // Typed text alone enables the button, and clearing it disables the button again.
        other.setText("不想去了");
        assertTrue(button.isEnabled());
        other.setText("");
        assertFalse(button.isEnabled());
        other.setText("不想去了");
        // With text present, confirming opens the cancel succeeded screen.
        button.performClick();
        assertEquals(CancelSucceedActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void cancelTitleWhenNotOrdered() {
        CancelOrderActivity activity = Robolectric.buildActivity(CancelOrderActivity.class,
                new Intent().putExtra("isOrder", false)).setup().get();
        // isOrder false selects the other title.
        assertEquals("取消行程", text(activity, R.id.tv_dache_cancel_calling_title));
    }

    @Test
    public void cancelSucceededReturnsToTaxiScreen() {
        // Both the back icon and the return button reopen the taxi screen.
        assertReturns(CancelSucceedActivity.class, DaCheActivity.class, R.id.iv_dache_cancel_back, R.id.btn_dache_cancle_succeed_to_back);
    }

    @Test
    public void payOpensPaidScreen() {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        activity.findViewById(R.id.btn_dache_pay).performClick();
        assertEquals(PayOkActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidReturnsToMainScreenWithBackKey() {
        // The same two controls go back to the main screen with CLEAR_TOP.
        assertReturns(PayOkActivity.class, DaCheZuCheMainActivity.class, R.id.iv_dache_back, R.id.btn_pay_ok_return);
        for (int id : new int[]{R.id.iv_dache_back, R.id.btn_pay_ok_return}) {
            PayOkActivity activity = Robolectric.buildActivity(PayOkActivity.class).setup().get();
            activity.findViewById(id).performClick();
            // Each also carries back key 13, which the main screen reads to open the order
            // details.
            assertEquals(13, next(activity).getIntExtra("ji_guo_zu_che_back_key", -1));
        }
    }
}

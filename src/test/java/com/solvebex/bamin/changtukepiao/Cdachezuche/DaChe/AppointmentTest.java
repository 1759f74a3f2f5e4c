/*
 * Robolectric tests of the taxi appointment screen, started with a city, a start address and its
 * coordinates. The main test reads the preset time, switches who the car is for, and picks a time
 * through the dialog that the time row opens. It then sets start and end through the chooser's
 * result, picks a car type and confirms. A second test shows that a time under an hour ahead is
 * refused, and a third checks how the done screen returns. Helpers find views inside the dialog
 * and read background resources through Robolectric shadows.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.solvebex.bamin.changtukepiao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {
    /**
     * The minute-precision pattern, with weekday, that the shown time text must match; it uses the
     * default locale.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd EE HH:mm");
    private AppointmentActivity activity;
    private ShadowActivity shadow;
    private long created;

    @Before
    public void setUp() {
        Intent intent = new Intent().putExtra("cityName", "北京市").putExtra("loc", "北京市东城区东长安街")
                .putExtra("appointmentLatitude", 39.9).putExtra("appointmentLongitude", 116.4);
        // Taken before the activity is built, so it is no later than any clock reading made during
        // setup.
        created = System.currentTimeMillis();
        activity = Robolectric.buildActivity(AppointmentActivity.class, intent).setup().get();
        shadow = shadowOf(activity);
    }

    private String text(int id) {
        return RideTest.text(activity, id);
    }

    /**
     * Gives the drawable resource a view's background was created from, so selection states can be
     * compared as resource ids.
     */
    private int resId(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Depth-first search of the view tree that returns the first view of the type, the root itself
     * included, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks the given time in the date-time picker that the time row opens. */
    private void pick(Date date) {
        activity.findViewById(R.id.ll_dache_appointment_time).performClick();
        // Runs the click's posted work so the dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        View root = dialog.getWindow().getDecorView();
        // Calendar months are zero-based, as DatePicker.updateDate expects, so the month is passed
        // on unchanged.
        find(root, DatePicker.class).updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        find(root, TimePicker.class).setHour(calendar.get(Calendar.HOUR_OF_DAY));
        find(root, TimePicker.class).setMinute(calendar.get(Calendar.MINUTE));
        // Confirming is what applies the picked date and time; the idle after it runs any update
        // that was posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appointmentScreen() {
        // The clock runs, so the shown minute is that of the start or of now.
        String shown = text(R.id.tv_dache_appointment_time);
        assertTrue(shown.equals(format.format(new Date(created + 3600)))
                || shown.equals(format.format(new Date(System.currentTimeMillis() + 3600))));
        assertEquals("北京市东城区东长安街", text(R.id.tv_dache_appointment_start));

        activity.findViewById(R.id.tv_call_car_other_people).performClick();
        // The tapped choice gets the gray background and the other choice the white one, so here
        // the left control is white and the right one gray.
        assertEquals(R.drawable.dache_linear_left_white_bg, resId(activity.findViewById(R.id.tv_call_car_self)));
        assertEquals(R.drawable.dache_linear_right_gray_bg, resId(activity.findViewById(R.id.tv_call_car_other_people)));
        activity.findViewById(R.id.tv_call_car_self).performClick();
        assertEquals(R.drawable.dache_linear_left_gray_bg, resId(activity.findViewById(R.id.tv_call_car_self)));

        // Two hours ahead clears the one-hour minimum that is tested below.
        Date twoHoursAhead = new Date(System.currentTimeMillis() + 2 * 3600 * 1000);
        pick(twoHoursAhead);
        assertEquals(format.format(twoHoursAhead), text(R.id.tv_dache_appointment_time));

        activity.findViewById(R.id.ll_dache_appointment_start).performClick();
        ShadowActivity.IntentForResult start = shadow.getNextStartedActivityForResult();
        // Request code 6 is the start point and 7 the end; both results use code 3 with an addr
        // extra.
        assertEquals(6, start.requestCode);
        assertEquals("北京市", start.intent.getStringExtra("cityName"));
        shadow.receiveResult(start.intent, 3, new Intent().putExtra("addr", "前门大街"));
        assertEquals("前门大街", text(R.id.tv_dache_appointment_start));
        activity.findViewById(R.id.ll_dache_appointment_end).performClick();
        ShadowActivity.IntentForResult end = shadow.getNextStartedActivityForResult();
        assertEquals(7, end.requestCode);
        shadow.receiveResult(end.intent, 3, new Intent().putExtra("addr", "天坛公园"));
        assertEquals("天坛公园", text(R.id.tv_dache_appointment_end));

        TextView haohua = (TextView) activity.findViewById(R.id.tv_dache_type_haohua);
        haohua.performClick();
        // Index 1 of getCompoundDrawables is the top drawable, where the car type icons sit.
        assertEquals(R.mipmap.dache_haohuahuang_selector, shadowOf(haohua.getCompoundDrawables()[1]).getCreatedFromResId());

        activity.findViewById(R.id.btn_appointment_confrie).performClick();
        // Confirming both opens the done screen and closes this one.
        assertEquals(AppointmentOkActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timeLessThanOneHourAheadIsRefused() {
        String shown = text(R.id.tv_dache_appointment_time);
        // Ten minutes ahead is under the one-hour minimum, so a toast appears and the shown time
        // stays as it was.
        pick(new Date(System.currentTimeMillis() + 10 * 60 * 1000));
        assertEquals("预约至少提前一小时", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, text(R.id.tv_dache_appointment_time));
    }

    @Test
    public void appointmentOkReturnsToTaxiScreen() {
        // Both the back icon and the return button must reopen the taxi screen with CLEAR_TOP.
        RideTest.assertReturns(AppointmentOkActivity.class, DaCheActivity.class, R.id.iv_dache_back, R.id.btn_appointment_ok_return);
    }
}

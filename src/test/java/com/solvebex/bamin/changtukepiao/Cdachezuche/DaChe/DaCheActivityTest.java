/*
 * Robolectric tests of the taxi screen. A simulated GPS fix centres the map and fills the start
 * text, and the chooser screen returns the start (request 6) and the destination (request 7).
 * Picking a car type prices the route and draws it: the price reads distance times the type's rate
 * per km (8, 12 or 20), and after routing the map centres on the midpoint of start and end. Other
 * tests cover chooser results that are ignored, a route with no start, and the call, appointment,
 * message and back controls.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.solvebex.bamin.changtukepiao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DaCheActivityTest {
    // 天安门 and 天坛公园, two of the stand-in's known places, 3.2 km apart.
    static final double FIX_LAT = 39.915119, FIX_LNG = 116.403963;
    /**
     * The coordinates that ChooseDestinationActivitTest expects for the place it finds.
     */
    static final double END_LAT = 39.888020, END_LNG = 116.417950;

    private DaCheActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup, because the activity is created and started inside setup().
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<DaCheActivity> controller = Robolectric.buildActivity(DaCheActivity.class).setup();
        activity = controller.get();
        shadow = shadowOf(activity);
    }

    /**
     * Feeds one GPS fix with 10 m accuracy and the current wall and elapsed times to the context's
     * LocationManager. The idle first clears queued work, so the single runOneTask below delivers
     * the fix and no earlier task.
     */
    static void giveFix(Context context, double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Delivers the fix alone; what it asks of the stand-in's servers is answered on the next idle.
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void chooseDestination(int resultCode, Intent data) {
        click(R.id.rl_choose_destination);
        // The chooser is started for a result; its intent is handed back with the given code and
        // data.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(chooser, resultCode, data);
    }

    private static Intent place(String addr, double lat, double lng) {
        // Uses the same extra keys that ChooseDestinationActivit sets on success.
        return new Intent().putExtra("addr", addr).putExtra("destinationLatitude", lat).putExtra("destinationLongitude", lng);
    }

    @Test
    public void fixCentresMapAndShowsAddressThenPlaceAtCentre() {
        giveFix(activity, FIX_LAT, FIX_LNG);
        MapStatus status = ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapStatus();
        assertEquals(FIX_LAT, status.target.latitude, 1e-9);
        assertEquals(FIX_LNG, status.target.longitude, 1e-9);
        // Right after the fix the start text is the address; the next idle replaces it with the
        // name found at the map centre.
        assertEquals("北京市东城区东长安街", text(R.id.tv_dache_location));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("天安门(东城区东长安街)", text(R.id.tv_dache_location));
    }

    @Test
    public void chooseStartPoint() {
        giveFix(activity, FIX_LAT, FIX_LNG);
        click(R.id.rl_choose_location);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(6, request.requestCode);
        assertEquals(ChooseDestinationActivit.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("北京市", request.intent.getStringExtra("cityName"));
        // Code 3 with a place replaces the start text at once.
        shadow.receiveResult(request.intent, 3, place("前门大街", 39.906, 116.404));
        assertEquals("前门大街", text(R.id.tv_dache_location));
    }

    @Test
    public void chosenStartOutlastsLaterFixes() {
        giveFix(activity, FIX_LAT, FIX_LNG);
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.rl_choose_location);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 3, place("前门", 39.906010, 116.404050));
        // The next fix, one scan span later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // This later fix must not overwrite the chosen start.
        giveFix(activity, FIX_LAT, FIX_LNG);
        chooseDestination(3, place("天坛公园", END_LAT, END_LNG));
        click(R.id.tv_dache_type_shushi);
        // Priced from the chosen start: 3.0 km at 8 per km gives 24.0, against 4.0 km from the fix
        // in a later test.
        assertEquals("3.0km*8元 = 24.0", text(R.id.tv_dache_price));
        shadowOf(Looper.getMainLooper()).idle();
        // The route starts at the chosen start, so the map centres between it and the end.
        MapStatus status = ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapStatus();
        // (39.906010 + 39.888020) / 2 = 39.897015 and (116.404050 + 116.417950) / 2 = 116.411.
        assertEquals((39.906010 + END_LAT) / 2, status.target.latitude, 1e-9);
        assertEquals((116.404050 + END_LNG) / 2, status.target.longitude, 1e-9);
        click(R.id.tv_btn_appointment);
        Intent appointment = shadow.getNextStartedActivity();
        // The appointment screen gets the chosen start, not the fix.
        assertEquals("前门", appointment.getStringExtra("loc"));
        assertEquals(39.906010, appointment.getDoubleExtra("appointmentLatitude", 0), 1e-9);
        assertEquals(116.404050, appointment.getDoubleExtra("appointmentLongitude", 0), 1e-9);
    }

    @Test
    public void chooseDestinationShowsCarTypes() {
        click(R.id.rl_choose_destination);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(7, request.requestCode);
        assertEquals(ChooseDestinationActivit.class.getName(), request.intent.getComponent().getClassName());
        shadow.receiveResult(request.intent, 3, place("天坛公园", END_LAT, END_LNG));
        assertEquals("天坛公园", text(R.id.tv_dache_destination));
        // A destination alone shows the car type row, even with no fix yet.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_dache_choose_car_type).getVisibility());
    }

    @Test
    public void carTypePricesRouteAndReset() {
        giveFix(activity, FIX_LAT, FIX_LNG);
        // The idle lets the geocode of the map centre finish, so the route has a start; without it
        // routing fails, as a later test shows.
        shadowOf(Looper.getMainLooper()).idle();
        chooseDestination(3, place("天坛公园", END_LAT, END_LNG));
        click(R.id.tv_dache_type_shushi);
        // 4.0 km at 8 per km gives 32.0; the call button shows and iv_map_poi hides.
        assertEquals("4.0km*8元 = 32.0", text(R.id.tv_dache_price));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_dache_call_car).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_map_poi).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The route is drawn and the map zoomed to it: centred between start and end.
        MapStatus status = ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapStatus();
        // (39.915119 + 39.888020) / 2 = 39.9015695 and (116.403963 + 116.417950) / 2 =
        // 116.4109565.
        assertEquals((FIX_LAT + END_LAT) / 2, status.target.latitude, 1e-9);
        assertEquals((FIX_LNG + END_LNG) / 2, status.target.longitude, 1e-9);
        // No toast, so the route was planned.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(R.id.tv_dache_type_qizhuoshangwu);
        // The same 4.0 km at 12 per km gives 48.0, then at 20 per km gives 80.0.
        assertEquals("4.0km*12元 = 48.0", text(R.id.tv_dache_price));
        click(R.id.tv_dache_type_haohua);
        assertEquals("4.0km*20元 = 80.0", text(R.id.tv_dache_price));
        // Choosing the destination again resets the car type.
        click(R.id.rl_choose_destination);
        // The reset happens on the click itself, before any result comes back.
        assertEquals("~~~", text(R.id.tv_dache_price));
        assertEquals("请输入目的地", text(R.id.tv_dache_destination));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_dache_choose_car_type).getVisibility());
        // The call button is INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_dache_call_car).getVisibility());
    }

    @Test
    public void onlyResultCodeThreeWithDataIsTaken() {
        // Code 0, and code 3 without data, are both dropped, leaving the placeholder text and the
        // car types hidden.
        chooseDestination(0, place("天坛公园", END_LAT, END_LNG));
        chooseDestination(3, null);
        assertEquals("请输入目的地", text(R.id.tv_dache_destination));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_dache_choose_car_type).getVisibility());
    }

    @Test
    public void routeThatCannotBePlannedShowsToast() {
        // No fix, so the map centre was never geocoded and the route has no start.
        chooseDestination(3, place("天坛公园", END_LAT, END_LNG));
        click(R.id.tv_dache_type_shushi);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("抱歉，路径规则失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callAppointmentMessageAndBack() {
        giveFix(activity, FIX_LAT, FIX_LNG);
        // Calling opens the progress screen and finishes this one; the later clicks still act on
        // the finishing activity.
        click(R.id.btn_dache_call_car);
        assertEquals(ProcessCallingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        click(R.id.tv_btn_appointment);
        Intent appointment = shadow.getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), appointment.getComponent().getClassName());
        assertEquals("北京市", appointment.getStringExtra("cityName"));
        // There is no idle after the fix, so loc is still the address rather than the place name.
        assertEquals("北京市东城区东长安街", appointment.getStringExtra("loc"));
        assertEquals(FIX_LAT, appointment.getDoubleExtra("appointmentLatitude", 0), 1e-9);
        assertEquals(FIX_LNG, appointment.getDoubleExtra("appointmentLongitude", 0), 1e-9);

        click(R.id.iv_dache_msg);
        // The message icon opens the order details.
        assertEquals(DaCheOrderDetailsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFinishes() {
        click(R.id.iv_dache_back);
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives the place chooser against the geocoder for a fixed city. A place that is found comes back
 * as result code 3 with its address and coordinates, and one that is not found only shows a toast.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solvebex.bamin.changtukepiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseDestinationActivitTest {

    /**
     * Builds a fresh screen for each query; the idle lets the asynchronous geocode answer reach
     * the listener before the asserts run.
     */
    private ChooseDestinationActivit search(String text) {
        ChooseDestinationActivit activity = Robolectric.buildActivity(ChooseDestinationActivit.class,
                new Intent().putExtra("cityName", "北京市")).setup().get();
        ((TextView) activity.findViewById(R.id.et_choose_destination)).setText(text);
        activity.findViewById(R.id.tv_choose_destination_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void foundPlaceIsReturned() {
        ChooseDestinationActivit activity = search("天坛");
        ShadowActivity shadow = shadowOf(activity);
        // Code 3 is the result code the calling screens accept.
        assertEquals(3, shadow.getResultCode());
        Intent data = shadow.getResultIntent();
        assertEquals("东城区天坛东里甲1号", data.getStringExtra("addr"));
        // These coordinates are the END_LAT and END_LNG that DaCheActivityTest feeds back as the
        // destination.
        assertEquals(39.888020, data.getDoubleExtra("destinationLatitude", 0), 1e-9);
        assertEquals(116.417950, data.getDoubleExtra("destinationLongitude", 0), 1e-9);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void placeNotFoundShowsToastAndReturnsNothing() {
        ChooseDestinationActivit activity = search("上海虹桥站");
        assertEquals("抱歉，未找到该地点", ShadowToast.getTextOfLatestToast());
        // A miss leaves the screen open with no result intent, since setResult is never reached.
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getResultIntent());
    }
}

/*
 * Robolectric tests that start DaCheZuCheMainActivity with a chosen intent and then read its
 * shadow to see which activity it started next. A launcher start opens nothing until the taxi
 * button is clicked, and that click opens DaCheActivity. An intent whose "ji_guo_zu_che_back_key"
 * extra is 13 makes the screen open DaCheOrderDetailsActivity during setup, with no click.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaCheZhuCheActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe.DaCheActivity;
import com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe.DaCheOrderDetailsActivity;
import com.solvebex.bamin.changtukepiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DaCheZuCheMainActivityTest {

    /**
     * setup() takes the activity through create, start and resume. Any activity it starts in those
     * steps is already queued on the shadow when this returns.
     */
    private DaCheZuCheMainActivity start(Intent intent) {
        return Robolectric.buildActivity(DaCheZuCheMainActivity.class, intent).setup().get();
    }

    @Test
    public void launcherEntryOpensTaxiScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        DaCheZuCheMainActivity activity = start(launch);
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity removes the intent it returns from the queue. So this check
        // proves that the launch started nothing, and that the next check sees only what the click
        // started.
        assertNull(shadow.getNextStartedActivity());
        activity.findViewById(R.id.btn_dache_zuche_main_dache).performClick();
        assertEquals(DaCheActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidRideBackKeyOpensOrderDetails() {
        DaCheZuCheMainActivity activity = start(new Intent().putExtra("ji_guo_zu_che_back_key", 13));
        // If nothing was started, getNextStartedActivity gives null and this chain throws instead
        // of failing the assertion.
        assertEquals(DaCheOrderDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

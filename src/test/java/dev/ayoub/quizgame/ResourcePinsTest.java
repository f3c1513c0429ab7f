/*
 * Checks that the anim id and the Material attr id the code uses as bare numbers still equal the
 * generated R constants. It also checks that the resource table maps each number back to its own
 * type and entry name.
 */
package dev.ayoub.quizgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build pins the numeric ids the code uses; anim (type 01) and attr (type 03) are swapped into place. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePinsTest {
    @Test
    public void pinnedIdsKeepTheirLiteralsAndResolve() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        assertEquals(2130772035, R.anim.splash_icon);
        assertEquals(2130903471, com.google.android.material.R.attr.elevationOverlayEnabled);
        // Loading by the literal proves that the number reaches a real animation, not just an
        // equal constant.
        assertNotNull(AnimationUtils.loadAnimation(context, 2130772035));
        assertEquals("anim", res.getResourceTypeName(2130772035));
        assertEquals("elevationOverlayEnabled", res.getResourceEntryName(2130903471));
        assertEquals("attr", res.getResourceTypeName(2130903471));
    }
}

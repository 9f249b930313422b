/*
 * Robolectric checks of the entry flow. The launcher intent must start AppFlashActivity, which
 * hands over to MainActivity exactly 500 ms later and finishes. The main screen's first two child
 * views must open the list and search screens. GameParser must be a singleton whose ToDBC turns
 * full-width characters into half-width ones.
 */
package com.evvenix.pkm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.evvenix.corelib.GameApplication;
import com.evvenix.corelib.ui.MainActivity;
import com.evvenix.pkm.ui.activity.PokedexListActivity;
import com.evvenix.pkm.ui.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppFlashActivityTest {

    @Test
    public void launcherOpensMainScreenAfter500ms() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evvenix.pkm");
        assertEquals(AppFlashActivity.class.getName(), launch.getComponent().getClassName());
        // Taken before setup so the wait below is measured from launch, not from when setup
        // returned.
        long start = SystemClock.uptimeMillis();
        Activity flash = Robolectric.buildActivity(AppFlashActivity.class, launch).setup().get();
        assertSame(AppFlashActivity.class, GameApplication.splashClass);

        // Moves the paused main looper to 499 ms after start: if setup took 30 ms, the clock
        // advances 469 ms more, one millisecond short of the handover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 499 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(flash).getNextStartedActivity());
        assertFalse(flash.isFinishing());

        // This last millisecond reaches 500 ms, so the delayed start of MainActivity must now have
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(),
                shadowOf(flash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(flash.isFinishing());
    }

    @Test
    public void mainScreenOpensListAndSearch() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content frame's first child is taken as the container of the buttons: child 0 opens
        // the list, child 1 the search.
        ViewGroup buttons = (ViewGroup) main.findViewById(android.R.id.content);
        buttons = (ViewGroup) buttons.getChildAt(0);

        buttons.getChildAt(0).performClick();
        assertEquals(PokedexListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        buttons.getChildAt(1).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toDbcTurnsFullWidthIntoHalfWidth() {
        assertSame(GameParser.getInstance(), GameParser.getInstance());
        // Each full-width form maps to its ASCII counterpart, and the ideographic space U+3000
        // maps to a plain space.
        assertEquals("Ab1! ~", GameParser.ToDBC("Ａｂ１！\u3000～"));
        // Text with no full-width forms, here CJK characters, an ASCII space and a letter, must
        // come back unchanged.
        assertEquals("精灵 a", GameParser.ToDBC("精灵 a"));
    }
}

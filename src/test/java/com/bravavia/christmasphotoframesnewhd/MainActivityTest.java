/*
 * Drives MainActivity under Robolectric to check several behaviours: the order of its three
 * start-up dialogs, picking a frame, the one-time ad, double tap reopening the picker, the picker
 * before any pick, and closing the hints. Each test starts a fresh activity in launch. Dialogs are
 * found by their index in Robolectric's list of shown dialogs: 0 is the double tap hint, 1 the
 * picker, 2 the swipe hint.
 */
package com.bravavia.christmasphotoframesnewhd;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * The index is the show order, so these tests depend on MainActivity keeping its sequence of
     * show calls.
     */
    private Dialog shown(int index) {
        return ShadowDialog.getShownDialogs().get(index);
    }

    @Test
    public void launchShowsPickerBetweenHints() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        assertEquals(3, dialogs.size());
        assertTrue(dialogs.get(0) instanceof DoubleClickDialogBox);
        assertTrue(dialogs.get(1) instanceof FrameSelection);
        assertTrue(dialogs.get(2) instanceof SwipeDialogBox);
        for (Dialog dialog : dialogs)
            assertTrue(dialog.isShowing());
        // Expects the test assets' frames folder to hold exactly these two names, already in
        // sorted order.
        assertEquals(Arrays.asList("frame1.png", "frame2.png"), MainActivity.framesList);
    }

    private void doubleTapPicture() {
        View picture = activity.findViewById(R.id.picture);
        // Two taps, at 1000 and 1150 ms, each lasting 50 ms; the 100 ms gap between the first UP
        // and the second DOWN is short enough for the gesture detector to report a double tap.
        for (long time = 1000; time < 1300; time += 150) {
            picture.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
            picture.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        }
    }

    private int adsShown() {
        int ads = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof AdDialog)
                ads++;
        return ads;
    }

    @Test
    public void okShowsChosenFrameAndTheAdOnlyOnce() {
        FrameSelection picker = (FrameSelection) shown(1);
        ((ViewPager) picker.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        picker.findViewById(R.id.ok).performClick();
        ImageView frame = activity.findViewById(R.id.frame);
        // The expected colour is the top-left pixel of frame2.png, which proves that asset was
        // decoded into the frame view.
        assertEquals(Color.rgb(30, 140, 50), ((BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(0, 0));
        assertFalse(picker.isShowing());
        assertEquals(1, adsShown());

        doubleTapPicture();
        assertTrue(picker.isShowing());
        picker.findViewById(R.id.close).performClick();
        assertFalse(picker.isShowing());
        doubleTapPicture();
        picker.findViewById(R.id.ok).performClick();
        assertFalse(picker.isShowing());
        // Still one ad after a second OK: the ad shows only on the first pick, and reopening or
        // closing the picker adds none.
        assertEquals(1, adsShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void beforeAnyPickCloseKeepsPickerAndBackFinishes() {
        FrameSelection picker = (FrameSelection) shown(1);
        picker.findViewById(R.id.close).performClick();
        // Before any frame is chosen, Close shows this toast and leaves the picker up, and back
        // then finishes the whole activity.
        assertEquals("Select Frame", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
        picker.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnEachHintCoverClosesIt() {
        for (int index : new int[]{0, 2}) {
            // Both hints use the same cover view id, so one click per index checks each hint.
            shown(index).findViewById(R.id.double_click_layout).performClick();
            assertFalse(shown(index).isShowing());
        }
    }
}

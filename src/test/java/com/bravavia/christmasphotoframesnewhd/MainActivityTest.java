package com.bravavia.christmasphotoframesnewhd;

import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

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
        assertEquals(Arrays.asList("frame1.png", "frame2.png"), MainActivity.framesList);
    }
}

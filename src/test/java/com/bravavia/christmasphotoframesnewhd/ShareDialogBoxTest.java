/*
 * Checks the share screen opened from MainActivity's Share button. The saved PNG must match the
 * picture's size and the preview, and the share button must send that file through a chooser. It
 * also checks the publisher link, the icon grid and its back button, and the grid's column count
 * in each orientation. Setup takes the first file in the app's pictures folder as the saved one,
 * then idles the main looper so work the dialog queued runs first.
 */
package com.bravavia.christmasphotoframesnewhd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareDialogBoxTest {
    private MainActivity activity;
    private ShareDialogBox share;
    private File file;

    @Before
    public void openShareScreen() {
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.shareButton).performClick();
        share = (ShareDialogBox) ShadowDialog.getLatestDialog();
        // Relies on the pictures folder holding only the file this click just wrote.
        file = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0];
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void shareSavesThePictureAndSendsTheFile() {
        View picture = activity.findViewById(R.id.picture);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(picture.getWidth(), saved.getWidth());
        assertEquals(picture.getHeight(), saved.getHeight());
        ImageView preview = share.findViewById(R.id.previewImage);
        // The preview's drawable must be as wide as the saved bitmap, showing it displays that
        // file at its size.
        assertEquals(saved.getWidth(), preview.getDrawable().getIntrinsicWidth());

        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT, with the saved file as its
        // stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void publisherViewIconGridAndBack() {
        share.findViewById(R.id.pub).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("play.google.com", view.getData().getHost());

        GridView grid = share.findViewById(R.id.moreApps);
        // Expects two icons in the test's promoteicons assets; building position 1 checks that the
        // last one decodes.
        assertEquals(2, grid.getAdapter().getCount());
        assertNotNull(((ImageView) grid.getAdapter().getView(1, null, grid)).getDrawable());
        // Three columns in portrait, where MainActivity.layoutNumber is 1.
        assertEquals(3, grid.getNumColumns());

        share.findViewById(R.id.shareBack).performClick();
        assertFalse(share.isShowing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeGridHasSixColumns() {
        assertEquals(6, ((GridView) share.findViewById(R.id.moreApps)).getNumColumns());
    }
}

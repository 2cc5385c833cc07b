/*
 * Renders what launch leaves on screen to image files. It starts MainActivity under Robolectric
 * with native graphics, then collects the activity's window followed by each dialog window still
 * open, in the order the dialogs were shown. Each decor view is drawn into a bitmap of its own
 * size and written as target/launch-<i>.png.
 */
package com.bravavia.christmasphotoframesnewhd;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: `mvn -q test -Dtest=Launch` launches MainActivity and writes one PNG a window on
 * screen under target/, the activity first, then each dialog showing from the bottom up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws IOException {
        List<Window> windows = new ArrayList<>();
        windows.add(Robolectric.setupActivity(MainActivity.class).getWindow());
        // Robolectric's list holds every dialog that was shown, so the isShowing check keeps only
        // the windows still open.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing())
                windows.add(dialog.getWindow());
        for (int i = 0; i < windows.size(); i++) {
            View decor = windows.get(i).getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            String name = "target/launch-" + i + ".png";
            try (FileOutputStream out = new FileOutputStream(name)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // A window's callback is the activity or dialog that owns it, so the printed class
            // name tells which PNG shows what.
            System.out.println(name + " " + windows.get(i).getCallback().getClass().getSimpleName());
        }
    }
}

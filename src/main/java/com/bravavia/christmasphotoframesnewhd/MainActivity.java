package com.bravavia.christmasphotoframesnewhd;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The start: the picture being made with its "Text" and "Share" buttons, under the frame picker and
 * its two hints.
 */
public class MainActivity extends Activity {
    // Asset frame names in file name order; FrameSelection's pager reads them.
    static List<String> framesList;
    // Configuration's orientation: 1 portrait, 2 landscape; ShareDialogBox picks its columns by it.
    static int layoutNumber;
    private FrameSelection frameSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        layoutNumber = getResources().getConfiguration().orientation;
        String[] from = new String[0];

        try{
            from = getAssets().list("frames");
        }catch (IOException e){
            e.printStackTrace();
        }

        framesList = Arrays.asList(from);
        Collections.sort(framesList);

        // Shown bottom to top: the double tap hint waits under the picker until the first frame is
        // chosen, while the swipe hint lies over the picker.
        new DoubleClickDialogBox(this).show();
        frameSelection = new FrameSelection(this);
        frameSelection.show();
        new SwipeDialogBox(this).show();
    }
}

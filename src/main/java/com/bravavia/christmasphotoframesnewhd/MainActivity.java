package com.bravavia.christmasphotoframesnewhd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
        // Read on every create, so ShareDialogBox sees the orientation this activity was last
        // built in.
        layoutNumber = getResources().getConfiguration().orientation;
        // Starts as an empty array, so a failed asset listing gives an empty frame list instead of
        // null.
        String[] from = new String[0];

        try{
            from = getAssets().list("frames");
        }catch (IOException e){
            e.printStackTrace();
        }

        // Arrays.asList gives a fixed-size list over the array: sorting it in place works, but add
        // or remove would throw.
        framesList = Arrays.asList(from);
        // The order is plain string order, so "frame10.png" sorts before "frame2.png".
        Collections.sort(framesList);

        // Shown bottom to top: the double tap hint waits under the picker until the first frame is
        // chosen, while the swipe hint lies over the picker.
        new DoubleClickDialogBox(this).show();
        frameSelection = new FrameSelection(this);
        frameSelection.show();
        new SwipeDialogBox(this).show();

        final ImageView frame = findViewById(R.id.frame);
        frameSelection.setCompleteCallBack(new FrameSelection.CompleteCallBack() {
            @Override
            public void onComplete(int position) {
                // The position indexes framesList, so the picker's pages must follow this same
                // sorted order.
                try (InputStream frameStream = getAssets().open("frames/" + framesList.get(position))) {
                    frame.setImageBitmap(BitmapFactory.decodeStream(frameStream));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // A double tap on the picture brings the same picker back, so it remembers the first pick.
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the first touch keeps the rest of the gesture coming to the
                // detector; without it no double tap is seen.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The same picker instance is shown again, so it keeps its page and its state from
                // earlier picks.
                frameSelection.show();
                return true;
            }
        });
        final View picture = findViewById(R.id.picture);
        picture.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        final ImageView text = findViewById(R.id.text);
        findViewById(R.id.textButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new editor on each tap, so the earlier text is not carried into it.
                TextDialogBox textDialogBox = new TextDialogBox(MainActivity.this);
                textDialogBox.setCompleteCallBack(new TextDialogBox.CompleteCallBack() {
                    @Override
                    public void onComplete(Drawable wrapped) {
                        // Replaces any earlier text outright; only one text image is kept.
                        text.setImageDrawable(wrapped);
                        text.setVisibility(View.VISIBLE);
                    }
                });
                textDialogBox.show();
            }
        });

        // Saves the picture as shown, frame and text, to a new PNG and opens the share screen on it.
        findViewById(R.id.shareButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture must already be laid out: a zero width or height makes createBitmap
                // throw.
                Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                picture.draw(new Canvas(bitmap));
                // Named by the millisecond clock, so two saves within the same millisecond share a
                // name and the later one overwrites.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality 100 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The share screen only opens once the file has been written.
                    return;
                }
                new ShareDialogBox(MainActivity.this, file).show();
            }
        });
    }
}

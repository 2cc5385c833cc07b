/*
 * Shows a full-screen translucent swipe hint: an image slides sideways without end, and tapping
 * the overlay view closes the dialog.
 */
package com.bravavia.christmasphotoframesnewhd;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class SwipeDialogBox extends Dialog {

    public SwipeDialogBox(Context mContext){

        super(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setContentView(R.layout.swipe_click_activity);
        ImageView image=findViewById(R.id.double_click);
        ImageView overlay=findViewById(R.id.double_click_layout);
        // Moves the image from its place to 100 pixels right over 1000 ms, then REVERSE mode
        // brings it back, repeating forever; fillAfter keeps the last offset applied.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 100, 0, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setFillAfter(true);
        image.startAnimation(translateAnimation);

        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}

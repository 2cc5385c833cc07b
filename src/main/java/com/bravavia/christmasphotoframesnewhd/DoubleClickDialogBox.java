/*
 * Shows a full-screen translucent hint: an image that plays the blink animation resource, and an
 * overlay view that closes the dialog when tapped.
 */
package com.bravavia.christmasphotoframesnewhd;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class DoubleClickDialogBox extends Dialog {

    public DoubleClickDialogBox(Context mContext){

        super(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setContentView(R.layout.double_click_activity);
        ImageView image=findViewById(R.id.double_click);
        ImageView overlay=findViewById(R.id.double_click_layout);
        // The animation is set up in the constructor, so it runs from the dialog's first display
        // without any further call.
        Animation startAnimation = AnimationUtils.loadAnimation(mContext, R.anim.blink);
        image.startAnimation(startAnimation);

        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}

package com.bravavia.christmasphotoframesnewhd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad shown after the first frame is chosen: no ad network is reached here, so it
 * is a placeholder marked "Ad" with a "Close" button.
 */
public class AdDialog extends Dialog {

    /**
     * The layout is built in code with no resource: the coloured "Ad" area on top and the Close
     * button under it.
     */
    public AdDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(255, 224, 130));
        // The ad area spans the full width and is 240 high; a bare number in LayoutParams is
        // pixels, not dp.
        layout.addView(ad, LinearLayout.LayoutParams.MATCH_PARENT, 240);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        layout.addView(close);
        setContentView(layout);
    }
}

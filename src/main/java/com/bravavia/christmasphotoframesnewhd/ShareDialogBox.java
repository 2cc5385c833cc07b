/*
 * Shows a full-screen preview of a saved image file with a back button, a share button, a grid of
 * promotion icons listed from the app's assets, and a button that opens a store page in a viewer
 * activity.
 */
package com.bravavia.christmasphotoframesnewhd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareDialogBox extends Dialog {

     private Context mContext;
    public ShareDialogBox(final Context mContext, final File image_file)
    {
        super(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.mContext = mContext;
        setContentView(R.layout.share_dialog_box);

        ImageView shareBack = findViewById(R.id.shareBack);
        LinearLayout share = findViewById(R.id.share);
        ImageView previewImage = findViewById(R.id.previewImage);
        previewImage.setImageURI(Uri.fromFile(image_file));

        shareBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              dismiss();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share intent carries a file URI for the image under EXTRA_STREAM with a
                // generic image type, and the chooser lets the user pick the receiving app.
                Uri uri  = Uri.fromFile(image_file);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                mContext.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        GridView moreAppsGrid = findViewById(R.id.moreApps);
        // Column count follows MainActivity.layoutNumber: 3 when it is 1, and 6 for any other
        // value.
        if(MainActivity.layoutNumber == 1)
            moreAppsGrid.setNumColumns(3);
        else
            moreAppsGrid.setNumColumns(6);
        AssetManager assetManager = mContext.getAssets();
        // Starts as an empty array, so if listing the promoteicons folder throws, the grid gets an
        // empty list instead of failing.
        String[] from = new String[0];

        try{
            from = assetManager.list("promoteicons");
        }catch (IOException e){
            e.printStackTrace();
        }

        // Arrays.asList gives a fixed-size view of the array, which still allows the in-place sort
        // into name order.
        List<String> iconList = Arrays.asList(from);
        Collections.sort(iconList);

        MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(mContext,iconList);
        moreAppsGrid.setAdapter(moreAppsAdapter);
        findViewById(R.id.pub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));

            }
        });

    }
}

/*
 * Shows a full-screen, non-cancelable pager of frame images read from the app's assets, and
 * reports the chosen page index to a registered callback. The ok button reports the page index
 * tracked by the scroll listener and then closes the dialog. A firstClick flag, set by the first
 * ok press, controls the other exits. Before any frame is chosen, close only shows a toast and
 * back finishes the host activity; afterwards both just dismiss the dialog. The first ok press
 * also shows an AdDialog.
 */
package com.bravavia.christmasphotoframesnewhd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FrameSelection extends Dialog {
    private Context mContext;
    private int firstClick,framePosition;
    private CompleteCallBack mCompleteCallBack;
    FrameSelection(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mContext = context;
        setContentView(R.layout.frame_selection);
        getFrames();

        // Not cancelable, so outside touches and the default back handling do not close it; exits
        // go through the ok, close and back handlers.
        setCancelable(false);
    }

    private void getFrames() {

        ViewPager viewPager = findViewById(R.id.viewPager);
        ImageView ok = findViewById(R.id.ok);
        ImageView close = findViewById(R.id.close);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // onPageScrolled reports the leftmost visible page, so once scrolling settles this
                // is the page on screen; this is the only place framePosition changes.
                framePosition = position;

            }

            @Override
            public void onPageSelected(int i) {

            }


            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedFrame(framePosition);
                // firstClick is 0 only until the first ok press, so the AdDialog appears once per
                // dialog instance.
                if(firstClick == 0) {
                    AdDialog adDialog = new AdDialog(mContext);
                    adDialog.show();
                }
                firstClick = 1;
                dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(firstClick == 1)
                    dismiss();
                else
                    Toast.makeText(mContext,"Select Frame",Toast.LENGTH_SHORT).show();
            }
        });

        // With no frame list the pager gets no adapter and stays empty, and ok then reports the
        // default position 0.
        if(MainActivity.framesList!=null) {
            FrameAdapter frameAdapter = new FrameAdapter(this, MainActivity.framesList);
            viewPager.setAdapter(frameAdapter);
        }
    }

        private class FrameAdapter extends PagerAdapter {
        List<String> framesList;
        FrameSelection frameSelection;
        LayoutInflater mLayoutInflater;

        private FrameAdapter(FrameSelection frameSelection, List<String> framesList){
            this.framesList = framesList;
            this.frameSelection = frameSelection;
             mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return framesList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key returned by instantiateItem, so an identity check
            // matches them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = mLayoutInflater.inflate(R.layout.view_pager_imageview, container, false);

            ImageView pagerImage = page.findViewById(R.id.pagerImage);
            // Each page decodes its frame from assets/frames/ by file name; if the asset cannot be
            // opened, the stack trace is printed and the page is still added without an image.
            try (InputStream frame = mContext.getAssets().open("frames/"+framesList.get(position))) {
                pagerImage.setImageBitmap(BitmapFactory.decodeStream(frame));
            } catch (IOException e) {
                e.printStackTrace();
            }

            container.addView(page);

            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private void selectedFrame(int position) {
        if (mCompleteCallBack != null) {
            mCompleteCallBack.onComplete(position);
        }
    }


    void setCompleteCallBack(CompleteCallBack completeCallBack) {
        mCompleteCallBack = completeCallBack;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back finishes the host activity until a frame has been chosen; the cast requires that
        // the dialog was built with an Activity context.
        if(firstClick == 1)
            dismiss();
        else {
            ((Activity)mContext).finish();
        }

    }

    interface CompleteCallBack {
        void onComplete(int position);
    }
}

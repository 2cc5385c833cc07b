/*
 * Lets the user type a caption, pick its font and color, and hands it back as a drawable. Text
 * typed into the edit field is mirrored into a preview label on every change, and the done button
 * is enabled only while that text is non-empty. Font grid taps and color picker choices go to both
 * the preview and the edit field, so the two look alike. Pressing done renders the preview label
 * into a bitmap, wraps it in a BitmapDrawable, passes it to the registered callback if there is
 * one, and dismisses the dialog.
 */
package com.bravavia.christmasphotoframesnewhd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TextDialogBox extends Dialog {
    private Context mContext;
    private EditText editText;
    private TextView finalText;
    private CompleteCallBack mCompleteCallBack;

    public TextDialogBox(final Context mContext) {
        super(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.mContext = mContext;
        setContentView(R.layout.text_dialog_box);
        // getFonts and selectColor only install adapters and listeners; the finalText and editText
        // fields they use are read inside click handlers, which cannot fire before the constructor
        // has assigned them.
        getFonts();
       final TextView done = findViewById(R.id.dialog_action_done);
        finalText = findViewById(R.id.finalText);
        editText = findViewById(R.id.et_bubble);
        ImageView textBack = findViewById(R.id.textBack);
        selectColor();

        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Done starts disabled because the edit field starts empty; the text watcher below keeps
        // it in step with the field.
        done.setEnabled(false);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The preview label is refreshed from the whole field content on each change, not
                // from the changed range alone.
                finalText.setText(editText.getText().toString());

                // Empty text disables done, so a blank caption cannot be rendered; any non-empty
                // text, even spaces, enables it.
                if (editText.getText().toString().isEmpty()) {
                    done.setTextColor(0xCCCCCC);
                    done.setEnabled(false);
                } else {
                    done.setEnabled(true);
                    // Red marks done as usable.
                    done.setTextColor(Color.RED);

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Hiding the cursor before capture keeps it out of the rendered image.
                finalText.setCursorVisible(false);
                // The drawing cache holds the label as it is currently drawn, so the bitmap takes
                // its present text, typeface and color.
                finalText.buildDrawingCache();
                Bitmap bmp = Bitmap.createBitmap(finalText.getDrawingCache());
                Drawable wrapped = new BitmapDrawable(getContext().getResources(), bmp);
                done(wrapped);
                dismiss();

            }
        });

    }
    private void selectColor() {
        findViewById(R.id.textColorPicker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at white with a flower-style wheel of density 12 and a hex edit
                // field; ok applies the chosen color, and cancel changes nothing.
                ColorPickerDialogBuilder
                        .with(mContext,R.style.TextTheme)
                        .setTitle("Choose Color")
                        .initialColor(Color.WHITE)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                changeFontColor(selectedColor);
                                if (allColors != null) {
                                    StringBuilder sb = null;
                                    for (Integer color : allColors) {
                                        if (color != null) {
                                            if (sb == null) {
                                                sb = new StringBuilder("Color List:");
                                            }
                                            sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                        }
                                    }
                                }
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .showColorEdit(true)
                        .setColorEditTextColor(ContextCompat.getColor(mContext, android.R.color.holo_blue_bright))
                        .build()
                        .show();
            }
        });
    }
    private void changeFontColor(int selectedColor) {
        // Both views get the color so the edit field matches the preview.
        finalText.setTextColor(selectedColor);
        editText.setTextColor(selectedColor);
           }

    private void getFonts() {
        GridView fontGridView = findViewById(R.id.fontGrid);
        AssetManager assetManager = mContext.getAssets();
        // An empty starting array means that a failed listing of the fonts folder leaves the grid
        // with no items.
        String[] from = new String[0];

        try{
            from = assetManager.list("fonts");
        }catch (IOException e){
            e.printStackTrace();
        }

        // Sorting puts the font files in name order, which is also the position order that getView
        // indexes by.
        List<String> fontsList = Arrays.asList(from);
        Collections.sort(fontsList);

        FontsAdapter fontsAdapter = new FontsAdapter(this,fontsList);
        fontGridView.setAdapter(fontsAdapter);

    }

    /**
     * With no callback registered, the rendered drawable is dropped, though done still dismisses
     * the dialog.
     */
    private void done(Drawable wrapped) {
        if (mCompleteCallBack != null) {
            mCompleteCallBack.onComplete(wrapped);
        }
    }

    public interface CompleteCallBack {
        void onComplete(Drawable wrapped);
    }

    /**
     * Must be set before done is pressed for the caption to be delivered.
     */
    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        mCompleteCallBack = completeCallBack;
    }

    private class FontsAdapter extends BaseAdapter {

        TextDialogBox textDialogBox;
        List fontList;

        public FontsAdapter(TextDialogBox textDialogBox, List<String> fontList) {
            this.textDialogBox= textDialogBox;
            this.fontList = fontList;

        }

        @Override
        public int getCount() {
            return fontList.size();
        }

        @Override
        public Object getItem(int i) {
            // Items are identified only by position; getView reads the font file name straight
            // from fontList.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View grid = inflater.inflate(R.layout.font_item, null);

            final TextView font = grid.findViewById(R.id.fontName);
            // Each cell is drawn in its own typeface, loaded from assets/fonts/ by file name.
            font.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fontList.get(position)));

            font.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap loads the typeface again from the same asset path and applies it to
                    // both the preview and the edit field, so later captures use it.
                    finalText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fontList.get(position)));
                    editText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fontList.get(position)));
                }
            });



            return grid;
        }
    }

}

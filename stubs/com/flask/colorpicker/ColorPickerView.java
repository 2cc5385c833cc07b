/*
 * Stand-in for QuadFlask's colour picker view (com.flask.colorpicker), which no registry here
 * serves: a grid of density x density swatches, hue across and lightness down; a tap selects the
 * swatch under it, and an attached edit field shows and takes the selection as #AARRGGBB.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE { FLOWER }

    private final Paint paint = new Paint();
    private int density = 10;
    private int color;
    private EditText colorEdit;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        if (colorEdit != null)
            colorEdit.setText(String.format("#%08X", color));
    }

    /** The field shows each selection; valid colour text typed there becomes the selection. */
    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    color = Color.parseColor(s.toString());
                } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                    // Not a colour: the selection stays as it was.
                }
            }
        });
        setColor(color);
    }

    private int swatch(int column, int row) {
        float lightness = (row + 1f) / (density + 1);
        return Color.HSVToColor(new float[]{360f * column / density,
                Math.min(1f, 2 - 2 * lightness), Math.min(1f, 2 * lightness)});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getDefaultSize(0, widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    /**
     * This stub draws a square grid of swatches, unlike QuadFlask's picker, which draws a colour
     * wheel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = (float) getWidth() / density, h = (float) getHeight() / density;
        for (int column = 0; column < density; column++)
            for (int row = 0; row < density; row++) {
                paint.setColor(swatch(column, row));
                canvas.drawRect(column * w, row * h, (column + 1) * w, (row + 1) * h, paint);
            }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() * density / getWidth());
            int row = (int) (event.getY() * density / getHeight());
            setColor(swatch(Math.max(0, Math.min(density - 1, column)), Math.max(0, Math.min(density - 1, row))));
        }
        return true;
    }
}

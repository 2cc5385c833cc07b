/*
 * Stand-in for QuadFlask's colour picker listener (com.flask.colorpicker), which no registry here
 * serves: told the selection when the dialog's positive button is pressed.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}

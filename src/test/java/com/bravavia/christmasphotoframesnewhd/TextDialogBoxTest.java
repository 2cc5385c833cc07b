/*
 * Exercises the text editor dialog opened by MainActivity's Text button. The done action must
 * enable and disable with the typed text, and the preview must mirror that text. Done must close
 * the dialog and put a drawable of the preview's size on the picture. A font cell and a picked
 * colour must style both the preview and the edit field, and back must close without placing any
 * text.
 */
package com.bravavia.christmasphotoframesnewhd;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextDialogBoxTest {
    private MainActivity activity;
    private TextDialogBox editor;
    private TextView done, preview;
    private EditText edit;
    private ImageView text;

    @Before
    public void openEditor() {
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.textButton).performClick();
        editor = (TextDialogBox) ShadowDialog.getLatestDialog();
        done = editor.findViewById(R.id.dialog_action_done);
        preview = editor.findViewById(R.id.finalText);
        edit = editor.findViewById(R.id.et_bubble);
        text = activity.findViewById(R.id.text);
    }

    @Test
    public void doneFollowsTheTextAndPlacesThePreviewOnThePicture() {
        // Done starts disabled while the field is empty and follows every change, including going
        // back to empty.
        assertFalse(done.isEnabled());
        edit.setText("Merry");
        assertEquals("Merry", preview.getText().toString());
        assertTrue(done.isEnabled());
        edit.setText("");
        assertFalse(done.isEnabled());
        edit.setText("Merry Christmas");
        // Runs queued layout work with the final text before done, so the preview's measured size
        // is what the drawable is compared with.
        ShadowLooper.idleMainLooper();
        done.performClick();
        assertFalse(editor.isShowing());
        assertEquals(View.VISIBLE, text.getVisibility());
        // A non-zero width proves the preview was laid out, so the size checks below are not zero
        // against zero.
        assertTrue(preview.getWidth() > 0);
        assertEquals(preview.getWidth(), text.getDrawable().getIntrinsicWidth());
        assertEquals(preview.getHeight(), text.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void fontCellAndPickedColourStyleThePreviewAndTheEditField() {
        GridView fonts = editor.findViewById(R.id.fontGrid);
        // Builds cell 1 straight from the adapter and clicks it; that click alone must pass its
        // typeface to both views.
        TextView cell = (TextView) fonts.getAdapter().getView(1, null, fonts);
        cell.performClick();
        assertNotNull(cell.getTypeface());
        assertEquals(cell.getTypeface(), preview.getTypeface());
        assertEquals(cell.getTypeface(), edit.getTypeface());

        editor.findViewById(R.id.textColorPicker).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The custom view's first child is the builder's layout, with the picker view at 0 and the
        // colour edit field at 1. Typing a valid colour there sets the selection that the positive
        // button passes on.
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) content.getChildAt(1)).setText("#FF00C853");
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the positive button's click queued on the main looper before the colours are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0xFF00C853, preview.getCurrentTextColor());
        assertEquals(0xFF00C853, edit.getCurrentTextColor());
    }

    @Test
    public void backClosesWithoutPlacingText() {
        edit.setText("Merry");
        editor.findViewById(R.id.textBack).performClick();
        assertFalse(editor.isShowing());
        // The picture's text view is still GONE, because back put nothing on it even though text
        // was typed.
        assertEquals(View.GONE, text.getVisibility());
    }
}

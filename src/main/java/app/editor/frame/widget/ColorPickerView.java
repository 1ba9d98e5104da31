/*
 * Builds one tappable square view per entry of COLORS in a horizontal row. Each click handler
 * captures its own colour and passes it to the single listener.
 */
package app.editor.frame.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of colour swatches; a tap on one reports its colour to the listener.
 */
public class ColorPickerView extends LinearLayout {
    public static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED,
            0xFFFF9800, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    /**
     * Null until setListener is called, and a tap before then reaches a null listener.
     */
    public ColorListener listener;

    public ColorPickerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // 26dp square with margin size / 13, about 2dp; at density 3.0 this is 78px with a 6px
        // margin.
        int size = (int) (26 * getResources().getDisplayMetrics().density);
        int margin = size / 13;
        // The loop variable is final so each anonymous listener captures its own colour.
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onColorSelected(color);
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(swatch, params);
        }
    }

    public void setListener(ColorListener listener) {
        this.listener = listener;
    }

    public interface ColorListener {
        void onColorSelected(int color);
    }
}

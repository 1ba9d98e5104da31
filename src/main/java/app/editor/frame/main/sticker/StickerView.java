package app.editor.frame.main.sticker;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import holi.photo.frame.photoframe.Activity.FrameView;

/**
 * A sticker on the editor canvas, kept in slot slotIndex of the FrameView. Dragging moves it and
 * the "X" in its corner removes it and frees the slot. The border and the "X" are its controls:
 * hidden for the save, shown again when the sticker is touched.
 */
public abstract class StickerView extends FrameLayout {
    public final FrameView frameView;
    public final int slotIndex;
    public final TextView deleteButton;
    public final GradientDrawable border = new GradientDrawable();
    public View content;
    /**
     * Raw screen coordinates of the previous touch event.
     */
    public float lastX, lastY;

    public StickerView(FrameView frameView, int slotIndex) {
        super(frameView);
        this.frameView = frameView;
        this.slotIndex = slotIndex;
        // Added without params, a canvas child would fill the canvas; a sticker wraps its content
        // and starts in the middle.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        border.setStroke(dp(2), Color.WHITE);

        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.RED);
        deleteButton = new TextView(frameView);
        deleteButton.setText("X");
        deleteButton.setTextColor(Color.WHITE);
        deleteButton.setGravity(Gravity.CENTER);
        deleteButton.setBackground(circle);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
                // The sticker leaves the canvas before its slot is cleared. getParent() is null if
                // the sticker was never added.
                freeSlot();
            }
        });
        // A 22dp circle in the top-right corner. The content's 11dp margin is half of 22, so the
        // X's centre sits on the content's corner.
        addView(deleteButton, new LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END));
    }

    /** Puts the content under the "X", with room around it for the border and the "X". */
    public void addContent(View view, int size) {
        content = view;
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(dp(11), dp(11), dp(11), dp(11));
        // Index 0 puts the content under the delete button, which was added first.
        addView(view, 0, params);
        // New stickers start with their controls shown.
        setControlsVisibility(true);
    }

    /**
     * Called after removal, to clear the subclass's own slot array.
     */
    public abstract void freeSlot();

    public void setControlsVisibility(boolean visible) {
        // INVISIBLE keeps the button's space, so the content does not move when the controls hide.
        deleteButton.setVisibility(visible ? VISIBLE : INVISIBLE);
        content.setBackground(visible ? border : null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setControlsVisibility(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates, as the event's own ones move along with the sticker.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Stored on every event, including DOWN, so the first MOVE is measured from the touch
        // point.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Returning true claims the whole gesture, so MOVE events keep arriving here.
        return true;
    }

    public int dp(int value) {
        // The cast truncates. For example, 11dp at density 2.75 gives 30.25, which becomes 30 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}

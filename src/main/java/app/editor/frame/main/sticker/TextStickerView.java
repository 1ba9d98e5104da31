/*
 * Sticker whose content is a TextView that sizes to its text, in 28sp type with 6dp padding.
 */
package app.editor.frame.main.sticker;

import android.widget.TextView;

import holi.photo.frame.photoframe.Activity.FrameView;

/**
 * A text sticker in slot slotIndex of FrameView.textStickers.
 */
public class TextStickerView extends StickerView {
    public TextView textView;

    public TextStickerView(FrameView frameView, int slotIndex) {
        super(frameView, slotIndex);
        textView = new TextView(frameView);
        // TextView.setTextSize takes sp by default, so the text follows the user's font scale.
        textView.setTextSize(28);
        textView.setPadding(dp(6), dp(6), dp(6), dp(6));
        // WRAP_CONTENT on both sides, so the sticker grows with the text.
        addContent(textView, LayoutParams.WRAP_CONTENT);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    @Override
    public void freeSlot() {
        frameView.textStickers[slotIndex] = null;
    }
}

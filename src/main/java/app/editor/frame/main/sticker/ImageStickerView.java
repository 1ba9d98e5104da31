/*
 * Sticker whose content is a 72dp-square ImageView.
 */
package app.editor.frame.main.sticker;

import android.widget.ImageView;

import holi.photo.frame.photoframe.Activity.FrameView;

/**
 * An image sticker (an emoji) in slot slotIndex of FrameView.stickerImages.
 */
public class ImageStickerView extends StickerView {
    public ImageView imageView;

    public ImageStickerView(FrameView frameView, int slotIndex) {
        super(frameView, slotIndex);
        imageView = new ImageView(frameView);
        addContent(imageView, dp(72));
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    @Override
    public void freeSlot() {
        // Runs after the delete button has removed this view from its parent.
        frameView.stickerImages[slotIndex] = null;
    }
}

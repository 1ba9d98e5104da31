/*
 * Places the tapped emoji as a sticker on the FrameView canvas. All state lives on the static
 * FrameView.instance: the five-slot stickerImages array, the vg_canvas layout, and the emoji panel
 * with its emojiVisible flag. A click finds the first empty slot, creates a sticker there, adds it
 * to the canvas and hides the panel.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.editor.frame.main.adapter.EmojiAdapter;
import app.editor.frame.main.sticker.ImageStickerView;

import holi.photo.frame.photoframe.Activity.FrameView;

public class FrameAddClickListener implements View.OnClickListener
{
    /**
     * Index into EmojiAdapter's emojiIds for the emoji this listener adds.
     */
    public final int position;

    public FrameAddClickListener(EmojiAdapter emojiAdapter, int position)
    {
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Put the sticker into the first free slot.
        for (int z = 0; z < 5; z++)
        {
            // Occupied slots are skipped; if all five are filled, the loop ends with no sticker
            // added and the panel stays open.
            if (FrameView.instance.stickerImages[z] != null)
                continue;

            FrameView.instance.stickerImages[z] = new ImageStickerView(FrameView.instance, z);
            FrameView.instance.stickerImages[z].setControlsVisibility(false);
            FrameLayout tempframe = FrameView.instance.stickerImages[z];
            // The view is detached from any current parent first, since addView throws when a
            // child already has one.
            if (tempframe.getParent() != null)
                ((ViewGroup) tempframe.getParent()).removeView(tempframe);
            EmojiAdapter emojiAdapter = new EmojiAdapter();
            FrameView.instance.stickerImages[z].setImageResource(emojiAdapter.emojiIds[position]);
            FrameView.instance.vg_canvas.addView(FrameView.instance.stickerImages[z]);
            FrameView.instance.emojiPanel.setVisibility(View.GONE);
            FrameView.instance.emojiVisible = false;
            break;
        }
    }
}

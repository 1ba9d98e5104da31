/* Stand-in for the auto image slider library (not served here): SliderView, which shows the adapter's current slide and moves to the next one on a timer. */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<?> adapter;
    private int position;
    private int autoCycleDirection;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;

    /** Moves to the next slide, wrapping to the first, while auto cycle is on. */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!autoCycle || adapter == null) return;
            position = position + 1 < adapter.getCount() ? position + 1 : 0;
            showSlide(adapter);
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        position = 0;
        showSlide(adapter);
    }

    /** Slides are swapped without a transition. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /**
     * The direction is kept but never read, so slides always advance and wrap to the first. The
     * library can also cycle backwards or back and forth.
     */
    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, scrollTimeInSec * 1000L);
    }

    private <VH extends SliderViewAdapter.ViewHolder> void showSlide(SliderViewAdapter<VH> adapter) {
        removeAllViews();
        if (adapter.getCount() == 0) return;
        VH holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView);
    }
}

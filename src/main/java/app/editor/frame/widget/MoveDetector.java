package app.editor.frame.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * One-finger move: from the first finger down to the last finger up it reports, on each move, how
 * far the finger went since the previous event. Moves while two or more fingers touch are left to
 * the other detectors.
 */
public class MoveDetector {
    public boolean inProgress;
    public SimpleMoveListener listener;
    public PointF focusDelta = new PointF();
    public float lastX, lastY;
    // False after a second finger came down: the next one-finger move only sets the start point.
    public boolean anchored;

    public MoveDetector(Context context, SimpleMoveListener listener) {
        this.listener = listener;
    }

    public void handleStartEvent(int actionMasked, MotionEvent event) {
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            anchored = true;
            inProgress = true;
            listener.onMoveBegin(this);
        }
    }

    public void handleProgressEvent(int actionMasked, MotionEvent event) {
        switch (actionMasked) {
            case MotionEvent.ACTION_MOVE:
                // Moves with more than one finger are skipped without updating lastX and lastY.
                if (event.getPointerCount() > 1) break;
                if (anchored) {
                    // For example, last (100, 200) and now (110, 195) give (10, -5).
                    focusDelta.set(event.getX() - lastX, event.getY() - lastY);
                    listener.onMove(this);
                }
                lastX = event.getX();
                lastY = event.getY();
                anchored = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // getX() reads pointer index 0. When that finger lifts, the other one takes index
                // 0, and its position would show as a jump.
                anchored = false;
                break;
            // ACTION_UP comes only when the last finger lifts.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                listener.onMoveEnd(this);
                break;
        }
    }

    public PointF getFocusDelta() {
        // The same PointF is returned every time and overwritten on the next move, so copy it to
        // keep a value.
        return focusDelta;
    }

    public static class SimpleMoveListener {
        public void onMoveBegin(MoveDetector detector) {
        }

        public void onMove(MoveDetector detector) {
        }

        public void onMoveEnd(MoveDetector detector) {
        }
    }
}

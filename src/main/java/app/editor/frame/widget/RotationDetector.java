package app.editor.frame.widget;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger rotation: from the second finger down until a finger lifts it reports, on each move,
 * the change in degrees of the line through the first two fingers (clockwise on screen positive).
 */
public class RotationDetector {
    public boolean inProgress;
    public SimpleRotationListener listener;
    public float lastAngle, rotationDelta;

    public RotationDetector(Context context, SimpleRotationListener listener) {
        this.listener = listener;
    }

    public void handleStartEvent(int actionMasked, MotionEvent event) {
        // Only the second finger starts a rotation. A third finger does not restart it.
        if (actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            lastAngle = angle(event);
            inProgress = true;
            listener.onRotateBegin(this);
        }
    }

    public void handleProgressEvent(int actionMasked, MotionEvent event) {
        switch (actionMasked) {
            case MotionEvent.ACTION_MOVE:
                float angle = angle(event);
                // For example, from 170 to -175 the raw change is -345, which is corrected to +15.
                rotationDelta = angle - lastAngle;
                // Crossing the +-180 line is a small turn, not a whole one.
                if (rotationDelta > 180) rotationDelta -= 360;
                if (rotationDelta < -180) rotationDelta += 360;
                lastAngle = angle;
                listener.onRotate(this);
                break;
            // Any finger lifting ends the rotation, even when two fingers stay down.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                listener.onRotateEnd(this);
                break;
        }
    }

    public float getRotationDegreesDelta() {
        return rotationDelta;
    }

    public float angle(MotionEvent event) {
        // Uses pointers 0 and 1 only. atan2 returns values in (-180, 180], and screen y grows
        // downward, so clockwise turns come out positive.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    public static class SimpleRotationListener {
        public void onRotateBegin(RotationDetector detector) {
        }

        public void onRotate(RotationDetector detector) {
        }

        public void onRotateEnd(RotationDetector detector) {
        }
    }
}

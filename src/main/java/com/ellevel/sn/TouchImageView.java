/*
 * Keeps one image Matrix and a zoom level: the ScaleGestureDetector scales the matrix around the
 * pinch focus within 1 to 4, and one-finger moves translate it while zoomed.
 */
package com.ellevel.sn;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with a pinch, from 1 to 4 times, and pans with one finger while zoomed.
 */
public class TouchImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f, lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new level to 1..4 and turns it back into a step: at scale 3.5 a
                // gesture factor of 1.5 asks for 5.25, is held to 4, and the step is 4 / 3.5,
                // about 1.14.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (scale == 1f) {
                    // Back at 1 the matrix is reset, dropping any pan so the image returns to its
                    // unzoomed place.
                    matrix.reset();
                }
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // Stored on every event, including the down event, so the first move pans from the touch
        // point rather than jumping.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}

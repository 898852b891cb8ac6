/*
 * Stand-in for com.bm.library.PhotoView (a zoomable image view, not served): an ImageView that zooms
 * with a pinch once enable() is called.
 */
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private boolean enabled;
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Pinch zoom about the centre only, between 1x and 4x; the library's PhotoView
                // also drags, rotates and zooms on double tap.
                scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled && event.getPointerCount() > 1) {
            return detector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}

/*
 * ImageView that, when marked as a video, draws a play badge over the image: a translucent dark
 * circle with a white triangle in the center.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片，视频时在中间画播放标志。
 */
public class RatioImageView extends ImageView implements Serializable {

	private boolean isVideo;

	public RatioImageView(Context context) {
		super(context);
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIsVideo(boolean isVideo) {
		this.isVideo = isVideo;
		// Redraws at once so the badge appears or disappears without waiting for new content.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isVideo) {
			// The radius is a third of the smaller half-side. On a 300x300 view r is 50, and the
			// triangle spans about x 133 to 175 and y 125 to 175.
			float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) / 3f;
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.argb(160, 0, 0, 0));
			canvas.drawCircle(cx, cy, r, paint);
			Path triangle = new Path();
			triangle.moveTo(cx - r / 3, cy - r / 2);
			triangle.lineTo(cx + r / 2, cy);
			triangle.lineTo(cx - r / 3, cy + r / 2);
			triangle.close();
			paint.setColor(Color.WHITE);
			canvas.drawPath(triangle, paint);
		}
	}
}

/*
 * Image view used as a finger-drawn signature pad. Touch events extend one Path, which draw paints
 * over the image with a round-capped stroke, and only the area touched since the last event,
 * padded by half the stroke width, is redrawn. Alongside the path, the current stroke's
 * coordinates build up in static lists and a copy is appended to the static pointsX/pointsY on
 * each move, so that state is shared by all instances. Callers can read, copy or replace the path,
 * set stroke width and colour, clear it, or export it or another path as a Base64 PNG.
 */
package app.signing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class sign extends ImageView {

	
	/**
	 * canvasPath is the path shown on screen and exported when no other path is given.
	 */
	private Path canvasPath, snapshotPath, overlayPath, previewPath;
	private Paint paint;
	/**
	 * Static, so shared by every sign view; each move appends a copy of the current stroke lists,
	 * so they hold growing prefixes of each stroke.
	 */
	public static  ArrayList pointsX = new ArrayList(), pointsY = new ArrayList();
	/**
	 * Area touched since the previous event, used to limit how much is redrawn.
	 */
	private final RectF dirtyRect = new RectF();
    /**
     * Static and updated by setStrokeWidth, so one view's width changes the redraw margin for
     * every view; 2 matches init's stroke width of 4.
     */
    private static float strokeHalfWidth = 2;
    float lastX, lastY;
    float strokeScale = 0.5f;
    /**
     * Coordinates of the stroke in progress, emptied on ACTION_UP.
     */
    static ArrayList currentXs = new ArrayList(), currentYs = new ArrayList();

	public sign(Context context) {
		super(context);
	}

	public sign(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor runs init, so only views built with attributes, as from layout
		// XML, get a paint and paths.
		init();
	}
	/**
	 * else-if is enough because updateBounds leaves left <= right and top <= bottom, so a point
	 * cannot lie beyond both edges.
	 */
	private void extendBounds(float x, float y) {
		if (x < dirtyRect.left) {
			dirtyRect.left = x;
		} else if (x > dirtyRect.right) {
			dirtyRect.right = x;
		}

		if (y < dirtyRect.top) {
			dirtyRect.top = y;
		} else if (y > dirtyRect.bottom) {
			dirtyRect.bottom = y;
		}
	}
	private final void init() {
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(4f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);

		canvasPath = new Path();
		// Clearing these static lists also wipes points recorded by any other sign view.
		pointsX.clear();
		pointsY.clear();
		snapshotPath = new Path();
		overlayPath = new Path();
		previewPath = new Path();
	}

	/**
	 * Resets the dirty area to the segment from the previous point, e.g. last (10,20) and now
	 * (4,30) gives left 4, right 10, top 20, bottom 30.
	 */
	private void updateBounds(float x, float y) {
		dirtyRect.left = Math.min(lastX, x);
		dirtyRect.right = Math.max(lastX, x);
		dirtyRect.top = Math.min(lastY, y);
		dirtyRect.bottom = Math.max(lastY, y);
	}
	
	private void invalidateDirty(){
		try {
		// Pads by half the stroke width so the stroke's outer edges repaint too, e.g. width 4
		// turns left 4 and right 10 into 2 and 12.
		invalidate((int) (dirtyRect.left - strokeHalfWidth), (int) (dirtyRect.top - strokeHalfWidth),
				(int) (dirtyRect.right + strokeHalfWidth), (int) (dirtyRect.bottom + strokeHalfWidth));
		}catch (Exception ignored){}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
    @Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		int hs ;
		try {
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				this.canvasPath.moveTo(x, y);
				// The one-pixel segment makes a plain tap leave a visible dot.
				this.canvasPath.lineTo(x + 1, y + 1);
				currentXs.add(x);
				currentYs.add(y);
				currentXs.add(x+1);
				currentYs.add(y);
				// Returning true on ACTION_DOWN is what lets this view receive the MOVE and UP
				// events that follow.
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_MOVE:
				if (action == MotionEvent.ACTION_UP) {
					// The buffers are emptied, but the final segment is still drawn below.
					currentXs.clear();
					currentYs.clear();
				} else {
					// Back at the stroke's first point: record the stroke and redraw only.
					if ( (x == (float) currentXs.get(0)) && (y == (float) currentYs.get(0)))
					{
						pointsX.add((ArrayList) currentXs.clone());
						pointsY.add((ArrayList) currentYs.clone());
						invalidateDirty();
						return true;
					}
					currentXs.add(x);
					currentYs.add(y);
				}
				updateBounds(x, y);
				// Add any historical points to the path.
				hs = event.getHistorySize();
				// Historical samples are points batched into this event since the last one; adding
				// them keeps fast strokes smooth, though they go only into the path, not the
				// coordinate lists.
				for (int historyIndex = 0; historyIndex < hs; historyIndex++) {
					float historicalX = event.getHistoricalX(historyIndex);
					float historicalY = event.getHistoricalY(historyIndex);
					extendBounds(historicalX, historicalY);
					canvasPath.lineTo(historicalX, historicalY);
				}
				this.canvasPath.lineTo(x, y);
				lastX = x;
				lastY = y;
				// On ACTION_UP the buffers were just emptied, so empty lists are appended here.
				pointsX.add((ArrayList) currentXs.clone());
				pointsY.add((ArrayList) currentYs.clone());
				invalidateDirty();
				return true;
			}
		} catch (Exception e) { }
		// Reached for other actions, such as cancel, and after any caught exception.
		return false;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// The path is drawn after the image content, so it sits on top.
		canvas.drawPath(this.canvasPath, this.paint);
	}
	 
	public Path getCanvasPathSI() {
		// Returns the live path, so a caller's edits change what is drawn.
		return canvasPath;
	}
	/**
	 * Returns an independent copy; if copying fails the copy stays empty.
	 */
	public Path getCanvasPathSIClone() {
		Path pth = new Path();
		try {
			pth.set(this.canvasPath);
		}catch (Exception ignored){}
		return pth;
	}

	public void setCanvasPath(Path p) {
		// Copies p's contours without invalidating, so the view repaints only when something else
		// triggers it.
		canvasPath.set(p);
	}

	public void setStrokeWidth(float v) {
		paint.setStrokeWidth(v);
		// Keeps the redraw margin at half the new width.
		strokeHalfWidth = v/2;
	}
	public void setStrokeColor(int v) {
		paint.setColor(v);
	}
	public void clear() {

		// Resetting outside the try means the path is cleared even if resetting the rest fails.
		canvasPath.reset();
		try {
			pointsX.clear();
			pointsY.clear();
			previewPath.reset();
			snapshotPath.reset();
			overlayPath.reset();
		}catch (Exception ignored){}
		this.invalidate();
	}
	
	/**
	 * Draws the path with the current paint onto a new transparent ARGB bitmap and returns it
	 * PNG-encoded as Base64 with no line breaks; PNG is lossless, so the quality value of 100 has
	 * no effect. On any failure, such as a zero width or height, it returns the empty default.
	 */
	public String toBase64Png (Path p, int w, int h) {
		String res = "";
		try {
			Bitmap bit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bit);

			// Path coordinates are used as they are, so anything outside w by h is cut off.
			canvas.drawPath(p == null ? canvasPath : p, this.paint);

			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			bit.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
			byte[] byteArray = byteArrayOutputStream.toByteArray();
			res = Base64.encodeToString(byteArray, Base64.NO_WRAP);
			byteArrayOutputStream.close();
			bit.recycle();
		} catch (Exception ignored) {

		}
		return res;
	}

	
}

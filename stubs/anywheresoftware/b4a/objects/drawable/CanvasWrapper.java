// Stand-in for the B4A runtime's CanvasWrapper (with its BitmapWrapper and RectWrapper): drawing on
// an Android Canvas. Text sizes are multiplied by the device scale (Common.Density).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
	/** A canvas that draws on the given mutable bitmap. */
	public void Initialize2(Bitmap bitmap) {
		setObject(new Canvas(bitmap));
	}

	private static Paint textPaint(Typeface typeface, float size) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		paint.setTextSize(size * Common.Density);
		return paint;
	}

	/** y is the baseline of the text. */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float size, int color, Paint.Align align) {
		Paint paint = textPaint(typeface, size);
		paint.setColor(color);
		paint.setTextAlign(align);
		getObject().drawText(text, x, y, paint);
	}

	public float MeasureStringWidth(String text, Typeface typeface, float size) {
		return textPaint(typeface, size).measureText(text);
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		getObject().drawLine(x1, y1, x2, y2, paint);
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		getObject().drawRect(rect, paint);
	}

	/** src null = the whole bitmap; it is scaled into dest. */
	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		getObject().drawBitmap(bitmap, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Loads an image file; dir may be File.getDirAssets(). */
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = File.openInput(dir, fileName)) {
				setObject(decode(in, null, dir, fileName));
			}
		}

		/** Loads an image file sub-sampled by a power of two, keeping at least width x height pixels. */
		public void InitializeSample(String dir, String fileName, int width, int height) throws IOException {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream in = File.openInput(dir, fileName)) {
				BitmapFactory.decodeStream(in, null, options);
			}
			int sample = 1;
			while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
				sample *= 2;
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			try (InputStream in = File.openInput(dir, fileName)) {
				setObject(decode(in, options, dir, fileName));
			}
		}

		private static Bitmap decode(InputStream in, BitmapFactory.Options options, String dir, String fileName) throws IOException {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			if (bitmap == null)
				throw new IOException("Not an image: " + new java.io.File(dir, fileName));
			return bitmap;
		}

		/** A mutable, transparent bitmap. */
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}

// Stand-in for the B4A runtime's PdfDocumentWrapper. android.graphics.pdf.PdfDocument does not run
// under Robolectric, so each page is drawn on a bitmap (SCALE pixels per point, the canvas scaled so
// that callers draw in points) and the pages are written as a real PDF with Apache PDFBox, one
// full-page image per page.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class PdfDocumentWrapper {
	private static final int SCALE = 3;
	private PDDocument document;
	private Bitmap page;
	private int pageWidth, pageHeight;
	private CanvasWrapper canvas;

	public void Initialize() throws IOException {
		Close();
		document = new PDDocument();
	}

	/** Starts a page of width x height points. */
	public void StartPage(int width, int height) {
		pageWidth = width;
		pageHeight = height;
		page = Bitmap.createBitmap(width * SCALE, height * SCALE, Bitmap.Config.ARGB_8888);
		page.eraseColor(Color.WHITE);
		Canvas c = new Canvas(page);
		c.scale(SCALE, SCALE);
		canvas = new CanvasWrapper();
		canvas.setObject(c);
	}

	public CanvasWrapper getCanvas() {
		return canvas;
	}

	/** Adds the drawn page to the document as a lossless (Flate-compressed RGB) image. */
	public void FinishPage() throws IOException {
		int w = page.getWidth(), h = page.getHeight();
		int[] pixels = new int[w * h];
		page.getPixels(pixels, 0, w, 0, 0, w, h);
		page.recycle();
		page = null;
		canvas = null;
		ByteArrayOutputStream rgb = new ByteArrayOutputStream();
		try (DeflaterOutputStream out = new DeflaterOutputStream(rgb)) {
			byte[] row = new byte[w * 3];
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					int p = pixels[y * w + x];
					row[x * 3] = (byte) (p >> 16);
					row[x * 3 + 1] = (byte) (p >> 8);
					row[x * 3 + 2] = (byte) p;
				}
				out.write(row);
			}
		}
		PDImageXObject image = new PDImageXObject(document, new ByteArrayInputStream(rgb.toByteArray()),
				COSName.FLATE_DECODE, w, h, 8, PDDeviceRGB.INSTANCE);
		PDPage pdfPage = new PDPage(new PDRectangle(pageWidth, pageHeight));
		document.addPage(pdfPage);
		try (PDPageContentStream content = new PDPageContentStream(document, pdfPage)) {
			content.drawImage(image, 0, 0, pageWidth, pageHeight);
		}
	}

	public void WriteToStream(OutputStream out) throws IOException {
		document.save(out);
	}

	/** Closes the document; Initialize starts a new one. */
	public void Close() throws IOException {
		if (document != null)
			document.close();
		document = null;
		page = null;
		canvas = null;
	}
}

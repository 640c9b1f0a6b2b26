// Stand-in for androidx.core.content.FileProvider: a small read-only ContentProvider that hands other
// apps content:// URIs for files under the app's files folder (Context.getFilesDir()).
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {

	/** content://authority/<path of the file inside the files folder>. */
	public static Uri getUriForFile(Context context, String authority, File file) {
		String root = canonical(context.getFilesDir());
		String path = canonical(file);
		if (!path.startsWith(root + "/"))
			throw new IllegalArgumentException("Not inside " + root + ": " + path);
		return new Uri.Builder().scheme("content").authority(authority).path(path.substring(root.length())).build();
	}

	private static String canonical(File f) {
		try {
			return f.getCanonicalPath();
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** The file a URI names; one outside the files folder is refused. */
	private File fileFor(Uri uri) {
		String root = canonical(getContext().getFilesDir());
		File f = new File(root, uri.getPath());
		if (!canonical(f).startsWith(root + "/"))
			throw new SecurityException("Not inside " + root + ": " + uri);
		return f;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	/** One row with the file's display name and size (the columns asked for, else both). */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		File f = fileFor(uri);
		if (projection == null)
			projection = new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
		MatrixCursor c = new MatrixCursor(projection, 1);
		Object[] row = new Object[projection.length];
		for (int i = 0; i < projection.length; i++) {
			if (OpenableColumns.DISPLAY_NAME.equals(projection[i]))
				row[i] = f.getName();
			else if (OpenableColumns.SIZE.equals(projection[i]))
				row[i] = f.length();
		}
		c.addRow(row);
		return c;
	}

	/** The MIME type of the file's extension, application/octet-stream when unknown. */
	@Override
	public String getType(Uri uri) {
		String name = uri.getLastPathSegment();
		int dot = name == null ? -1 : name.lastIndexOf('.');
		if (dot >= 0) {
			String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
			if (type != null)
				return type;
		}
		return "application/octet-stream";
	}

	/** Opens the file for reading; any other mode is refused. */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		if (!"r".equals(mode))
			throw new SecurityException("Read-only: " + mode);
		return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	/** Read-only: nothing is inserted. */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	/** Read-only: no row changes. */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	/** Read-only: nothing is deleted. */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
}

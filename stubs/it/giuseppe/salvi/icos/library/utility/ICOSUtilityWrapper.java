// Stand-in for the ICOS utility library that the vendored ICOS libraries call: file work on disk
// (copy, delete, rename, new folder, zip, extract, MD5), file texts (size, permissions), storage
// roots and icons from the assets (icons/filetype_*.png). Every int result is 0 on success.
package it.giuseppe.salvi.icos.library.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ICOSUtilityWrapper {
	/** Icon name, then the extensions it stands for (the kinds the file manager opens). */
	private static final String[][] ICONS = {
		{"image", "jpg", "jpeg", "bmp", "png", "gif", "tiff"},
		{"video", "m4v", "3gp", "wmv", "mp4", "ogg", "avi", "wav", "flv", "swf", "mpg", "mpeg", "mpeg4"},
		{"pdf", "pdf"},
		{"html", "html", "xhtml"},
		{"text", "txt", "log", "xml", "php", "css"},
		{"zip", "zip"},
		{"apk", "apk"}};
	private final Context context;

	public ICOSUtilityWrapper(Context context) {
		this.context = context;
	}

	/** The asset decoded and scaled to w x h pixels. */
	public Bitmap getBitmapFromAssets(String assetPath, int w, int h) {
		try (InputStream in = context.getAssets().open(assetPath)) {
			return Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), w, h, true);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** A folder icon, an APK's own icon, or the icon of the file's kind. */
	public Drawable getSdIcon(File f) {
		String name = f.isDirectory() ? "folder" : "file";
		int dot = f.getName().lastIndexOf('.');
		String ext = dot < 0 || f.isDirectory() ? "" : f.getName().substring(dot + 1).toLowerCase(Locale.US);
		for (String[] kind : ICONS)
			for (int i = 1; i < kind.length; i++)
				if (ext.equals(kind[i]))
					name = kind[0];
		if (name.equals("apk")) {
			PackageInfo p = context.getPackageManager().getPackageArchiveInfo(f.getAbsolutePath(), 0);
			if (p != null && p.applicationInfo != null) {
				p.applicationInfo.sourceDir = p.applicationInfo.publicSourceDir = f.getAbsolutePath();
				return p.applicationInfo.loadIcon(context.getPackageManager());
			}
		}
		return new BitmapDrawable(context.getResources(), getBitmapFromAssets("icons/filetype_" + name + ".png", 48, 48));
	}

	/** The file's size in Bytes, KB, MB or GB, two decimals at most, e.g. "1.5 MB". */
	public String getDisplaySize(String path) {
		String[] units = {"Bytes", "KB", "MB", "GB"};
		double size = new File(path).length();
		int u = 0;
		while (size > 1024 && u < units.length - 1) {
			size /= 1024;
			u++;
		}
		return new DecimalFormat("###.##").format(size) + " " + units[u];
	}

	/** The type and mode as "ls -l" shows them, e.g. "drwxr-x---"; "" when the file cannot be read. */
	public String getFilePermissions(File f) {
		try {
			int mode = Os.stat(f.getAbsolutePath()).st_mode;
			StringBuilder s = new StringBuilder(OsConstants.S_ISDIR(mode) ? "d" : "-");
			for (int bit = 8; bit >= 0; bit--)
				s.append((mode & (1 << bit)) != 0 ? "xwr".charAt(bit % 3) : '-');
			return s.toString();
		} catch (ErrnoException e) {
			return "";
		}
	}

	/** The MD5 of the file's bytes in hex; "" when it cannot be read. */
	public String getMD5(String path) {
		try (InputStream in = new FileInputStream(path)) {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				md.update(buf, 0, n);
			StringBuilder s = new StringBuilder();
			for (byte b : md.digest())
				s.append(String.format("%02x", b));
			return s.toString();
		} catch (IOException | NoSuchAlgorithmException e) {
			return "";
		}
	}

	public String getPrimarySdCard() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/** The root of the second external storage (a removable card), "" when there is none. */
	public String getSecondarySdCard() {
		File[] dirs = context.getExternalFilesDirs(null);
		if (dirs.length < 2 || dirs[1] == null)
			return "";
		String p = dirs[1].getAbsolutePath();
		return p.contains("/Android/") ? p.substring(0, p.indexOf("/Android/")) : p;
	}

	/** Makes the folder name in the parent folder (given with its trailing "/"). */
	public int createDir(String parentDir, String name) {
		return new File(parentDir, name).mkdir() ? 0 : -1;
	}

	/** Copies a file, or a folder with all its contents, into destDir, overwriting what is there. */
	public int copyToDirectory(String source, String destDir) {
		File from = new File(source);
		File to = new File(destDir, from.getName());
		try {
			// onto itself, or a folder into itself, would destroy or never end
			if ((to.getCanonicalPath() + "/").startsWith(from.getCanonicalPath() + "/"))
				return -1;
			copy(from, to);
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}

	private static void copy(File from, File to) throws IOException {
		if (from.isDirectory()) {
			File[] files = from.listFiles();
			if (files == null || !to.isDirectory() && !to.mkdir())
				throw new IOException("Cannot copy " + from + " to " + to);
			for (File f : files)
				copy(f, new File(to, f.getName()));
		} else {
			try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
				in.transferTo(out);
			}
		}
	}

	/** Deletes a file, or a folder with all its contents. */
	public int deleteTarget(String path) {
		return delete(new File(path)) ? 0 : -1;
	}

	private static boolean delete(File f) {
		File[] files = f.listFiles();
		if (files != null)
			for (File c : files)
				delete(c);
		return f.delete();
	}

	/** Gives the file or folder at oldPath the new name, in the same folder. */
	public int renameTarget(String oldPath, String newName) {
		File f = new File(oldPath);
		return f.renameTo(new File(f.getParentFile(), newName)) ? 0 : -1;
	}

	/** Zips the file into zipBase + ".zip" (the file manager passes the file's own path). */
	public int createZipSingleFile(String filePath, String zipBase) {
		return zip(new File(filePath), new File(zipBase + ".zip"));
	}

	/** Zips the folder, under its own name, into destDir/<folder>.zip. */
	public int createZipMultipleFiles(String folderPath, String destDir) {
		File folder = new File(folderPath);
		return zip(folder, new File(destDir, folder.getName() + ".zip"));
	}

	private static int zip(File source, File zipFile) {
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
			add(out, source, source.getName());
			return 0;
		} catch (IOException e) {
			zipFile.delete();
			return -1;
		}
	}

	private static void add(ZipOutputStream out, File f, String name) throws IOException {
		if (f.isDirectory()) {
			File[] files = f.listFiles();
			if (files == null)
				throw new IOException("Cannot read " + f);
			out.putNextEntry(new ZipEntry(name + "/"));
			for (File c : files)
				add(out, c, name + "/" + c.getName());
		} else {
			out.putNextEntry(new ZipEntry(name));
			try (InputStream in = new FileInputStream(f)) {
				in.transferTo(out);
			}
		}
	}

	/** Extracts the archive zipName, found in dir (given with its trailing "/"), into dir. */
	public int extractZipFiles(String zipName, String dir) {
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(new File(dir, zipName)))) {
			for (ZipEntry e; (e = in.getNextEntry()) != null;) {
				File f = new File(dir, e.getName());
				if (e.isDirectory()) {
					f.mkdirs();
					continue;
				}
				f.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(f)) {
					in.transferTo(out);
				}
			}
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}
}

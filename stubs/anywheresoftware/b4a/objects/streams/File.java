// Stand-in for the B4A runtime's File: static helpers on files given as (folder, name). The folder
// getDirAssets() stands for the app's assets. Names may start with "/".
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).getPath();
	}

	/** Opens a file for reading, from the assets when dir is getDirAssets(). */
	public static InputStream openInput(String dir, String fileName) throws IOException {
		if (dir.equals(ASSETS))
			return BA.applicationContext.getAssets().open(fileName.startsWith("/") ? fileName.substring(1) : fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	/** False when the file is missing or is a folder that is not empty. */
	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	/** Makes the folder and any missing parents, e.g. MakeDir(root, "/a/b"). */
	public static void MakeDir(String parent, String path) {
		new java.io.File(parent, path).mkdirs();
	}

	/** The names in the folder; an uninitialized List when the folder can't be read. */
	public static List ListFiles(String dir) {
		List list = new List();
		String[] names = new java.io.File(dir).list();
		if (names != null) {
			list.Initialize();
			for (String name : names)
				list.Add(name);
		}
		return list;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return out;
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject()) {
			Copy2(openInput(dirSource, fileSource), out);
		}
	}

	/** Copies the rest of the input into the output, then closes the input. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		try (InputStream input = in) {
			input.transferTo(out);
		}
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		try (InputStream in = openInput(dir, fileName)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		try (OutputStream out = OpenOutput(dir, fileName, false).getObject()) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** One line per item, as WriteList writes them. */
	public static List ReadList(String dir, String fileName) throws IOException {
		List list = new List();
		list.Initialize();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(openInput(dir, fileName), StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null; )
				list.Add(line);
		}
		return list;
	}

	/** Writes each item as text on its own line, replacing the file. */
	public static void WriteList(String dir, String fileName, List list) throws IOException {
		try (Writer writer = new OutputStreamWriter(OpenOutput(dir, fileName, false).getObject(), StandardCharsets.UTF_8)) {
			for (int i = 0; i < list.getSize(); i++)
				writer.write(BA.ObjectToString(list.Get(i)) + "\n");
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}
}

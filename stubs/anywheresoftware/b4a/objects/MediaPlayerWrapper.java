// Stand-in for the B4A media player (anywheresoftware.b4a.objects.MediaPlayerWrapper): loads one sound
// into Android's MediaPlayer and plays it.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class MediaPlayerWrapper {
	private MediaPlayer mp;

	/**
	 * Loads Dir/FileName, ready to play: from the app's assets when Dir is File.getDirAssets(),
	 * otherwise from the file system. The sound loaded before is released.
	 */
	public void Load(String Dir, String FileName) throws IOException {
		if (mp != null)
			mp.release();
		mp = new MediaPlayer();
		if (Dir.equals(File.getDirAssets())) {
			AssetFileDescriptor afd = BA.applicationContext.getAssets().openFd(FileName);
			try {
				mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			} finally {
				afd.close();
			}
		} else {
			mp.setDataSource(new java.io.File(Dir, FileName).getPath());
		}
		mp.prepare();
	}

	/** Plays the loaded sound from its current position. */
	public void Play() {
		mp.start();
	}
}

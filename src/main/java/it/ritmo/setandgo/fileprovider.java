/*
 * Gives files in a private "shared" folder content URIs, so other apps can open them through an
 * intent. _initialize must run first. It creates the folder and sets the authority that getUri
 * passes to FileProvider, which maps tempDir/FileName to a URI.
 */
package it.ritmo.setandgo;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Shares the files copied into tempDir with other apps, as content URIs of the provider declared in
 * the manifest (authority: package name + ".provider").
 */
public class fileprovider {
/**
 * Folder of the files to share, under the app's internal folder.
 */
public String tempDir = "";
private String _authority = "";
public String  _initialize(BA _ba) throws Exception{
File.MakeDir(File.getDirInternal(),"shared");
tempDir = File.Combine(File.getDirInternal(),"shared");
_authority = BA.applicationContext.getPackageName()+".provider";
return "";
}
/**
 * The content URI of tempDir/FileName.
 */
public Uri getUri(String FileName) {
return FileProvider.getUriForFile(BA.applicationContext,_authority,new java.io.File(tempDir,FileName));
}
/**
 * Puts the URI of tempDir/FileName on the intent as its data (keeping its type) and lets the
 * receiving app read it.
 */
public void SetIntentData(IntentWrapper _intentwrapper, String FileName) {
Intent i = _intentwrapper.getObject();
// setDataAndType is used because setData alone clears the intent's type, and passing i.getType()
// keeps that type.
i.setDataAndType(getUri(FileName),i.getType());
// Without this flag the receiving app has no permission to open the content URI.
i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
}
}

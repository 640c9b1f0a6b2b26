/*
 * Holds one HTTP POST from creation to result. The caller calls _initialize, then _poststring, and
 * may add headers through _getrequest before the posted submission runs. Later, in its jobdone
 * handler, it reads _success, _errormessage and the body. _complete is where httputils2service
 * hands the result back. The body getters read _response, so they must be called before _release
 * sets it to null.
 */
package it.ritmo.setandgo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.nio.charset.StandardCharsets;

/**
 * One HTTP request. httputils2service sends it; when it is done the job raises jobdone(job) through
 * the BA given to _initialize, i.e. in the target module (service2._jobdone).
 */
public class httpjob {
private BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
/**
 * Not set here; service2 only logs it.
 */
public Object _result = null;
public OkHttpClientWrapper.OkHttpRequest _req = null;
public OkHttpClientWrapper.OkHttpResponse _response = null;
/**
 * _target is the module that handles jobdone and _ba is that module's BA, through which jobdone is
 * raised.
 */
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
// Kept for _complete, which raises jobdone through it.
ba = _ba;
_jobname = _name;
return "";
}
/**
 * POSTs _text (UTF-8) to _link. The request goes out on the next turn of the message loop, so
 * headers set through _getrequest() right after this call are sent with it.
 */
public String  _poststring(String _link,String _text) throws Exception{
_req = new OkHttpClientWrapper.OkHttpRequest();
_req.InitializePost2(_link,_text.getBytes(StandardCharsets.UTF_8));
// Posting defers the submit to the main looper, so _submitjob runs after the current code finishes
// and never inside this call.
BA.handler.post(new Runnable() {
public void run() {
try {
httputils2service._submitjob(httpjob.this);
} catch (Exception e) {
// A checked exception from submission is rethrown unchecked, because Runnable.run cannot declare
// it.
throw new RuntimeException(e);
}
}
});
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
/**
 * Called by httputils2service when the request has ended: raises jobdone in the target.
 */
public String  _complete(boolean _ok,String _error,OkHttpClientWrapper.OkHttpResponse _res) throws Exception{
_success = _ok;
_errormessage = _error;
_response = _res;
// The event's sender and its argument are both this job, so the handler receives the filled-in
// job.
ba.raiseEvent(this,"jobdone",this);
return "";
}
/**
 * The body of the answer as UTF-8 text.
 */
public String  _getstring() throws Exception{
return new String(_response.GetBytes(),StandardCharsets.UTF_8);
}
/**
 * The body of the answer as a stream.
 */
public File.InputStreamWrapper  _getinputstream() throws Exception{
File.InputStreamWrapper _in = new File.InputStreamWrapper();
// The body bytes are wrapped in a ByteArrayInputStream, so once made the stream no longer depends
// on _response.
_in.setObject(new java.io.ByteArrayInputStream(_response.GetBytes()));
return _in;
}
/**
 * Drops the request and the answer.
 */
public String  _release() throws Exception{
_req = null;
_response = null;
return "";
}
}

/*
 * Routes each httpjob through one shared OkHttp client and back to the job when its request ends.
 * _submitjob gives every job a new task id and stores the job under it in _taskidtojob. The client
 * passes that id to hc_responsesuccess or hc_responseerror, which take the job out of the map and
 * call its _complete. _process_globals must run before the first submit.
 */
package it.ritmo.setandgo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.util.HashMap;

/**
 * Sends the httpjob requests through one OkHttp client. The client raises its results as the events
 * hc_responsesuccess and hc_responseerror of this module, on the main looper; each hands the result
 * to its job.
 */
public class httputils2service {
public static BA processBA;
public static OkHttpClientWrapper _hc = null;
public static HashMap<Integer,httpjob> _taskidtojob = null;
public static int _taskcounter = 0;
public static String  _process_globals() throws Exception{
_hc = new OkHttpClientWrapper();
_hc.Initialize("hc");
_taskidtojob = new HashMap<Integer,httpjob>();
_taskcounter = 0;
return "";
}
public static String  _submitjob(httpjob _job) throws Exception{
// The BA is made on the first submit and reused after that. loadHtSubs registers this class's subs
// so the client's hc_ events can reach them.
if (processBA == null) {
// this module's BA, for the client's events
processBA = new BA(BA.applicationContext, null, null, "it.ritmo.setandgo", "it.ritmo.setandgo.httputils2service");
processBA.loadHtSubs(httputils2service.class);
}
// Ids start at 1 and grow by one for each job, so each pending job has its own key.
_taskcounter = _taskcounter+1;
_taskidtojob.put(_taskcounter,_job);
_hc.Execute(processBA,_job._getrequest(),_taskcounter);
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// remove both looks up the job and frees its slot.
_taskidtojob.remove(_taskid)._complete(true,"",_response);
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
_taskidtojob.remove(_taskid)._complete(false,_reason,_response);
return "";
}
}

// Stand-in for the B4A OkHttp library (anywheresoftware.b4h.okhttp.OkHttpClientWrapper with its nested
// OkHttpRequest and OkHttpResponse): requests run through the served OkHttp client, and each result is
// raised as an event of the BA given to Execute, on the main looper.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientWrapper {
	private OkHttpClient client;
	private String eventName;

	/** Events are raised as EventName_responsesuccess and EventName_responseerror. */
	public void Initialize(String EventName) {
		client = new OkHttpClient();
		eventName = EventName.toLowerCase(BA.cul);
	}

	/**
	 * Sends the request in the background. Then, on the main looper, raises
	 * EventName_responsesuccess(Response, TaskId) for a 2xx answer, or
	 * EventName_responseerror(Response, Reason, StatusCode, TaskId) otherwise (StatusCode -1 when no
	 * answer came, e.g. a bad link or no connection).
	 */
	public void Execute(final BA ba, OkHttpRequest Request, final int TaskId) {
		final Request request;
		try {
			request = Request.build();
		} catch (IllegalArgumentException e) {
			raise(ba, "_responseerror", new OkHttpResponse(), e.toString(), -1, TaskId);
			return;
		}
		client.newCall(request).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				raise(ba, "_responseerror", new OkHttpResponse(), e.toString(), -1, TaskId);
			}

			public void onResponse(Call call, Response response) {
				OkHttpResponse res = new OkHttpResponse();
				try {
					res.statusCode = response.code();
					res.headers = response.headers();
					// The whole body is read here, before any event is raised, and GetBytes hands
					// it back; the library's OkHttpResponse is instead read later through
					// GetAsynchronously.
					res.body = response.body().bytes();
				} catch (IOException e) {
					onFailure(call, e);
					return;
				} finally {
					response.close();
				}
				if (response.isSuccessful())
					raise(ba, "_responsesuccess", res, TaskId);
				else
					raise(ba, "_responseerror", res, new String(res.body, StandardCharsets.UTF_8), res.statusCode, TaskId);
			}
		});
	}

	private void raise(final BA ba, final String event, final Object... params) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(OkHttpClientWrapper.this, eventName + event, params);
			}
		});
	}

	/** A request: link, method and body, plus headers that may be set until it is executed. */
	public static class OkHttpRequest {
		private final Request.Builder builder = new Request.Builder();
		private String url;
		private byte[] data;

		/** A POST of Data to URL, sent as application/x-www-form-urlencoded. */
		public void InitializePost2(String URL, byte[] Data) {
			url = URL;
			data = Data;
		}

		/** Sets the header, replacing any value it had. */
		public void SetHeader(String Name, String Value) {
			builder.header(Name, Value);
		}

		Request build() {
			return builder.url(url)
					.post(RequestBody.create(data, MediaType.parse("application/x-www-form-urlencoded")))
					.build();
		}
	}

	/** The answer to a request: status code, headers and the whole body. */
	public static class OkHttpResponse {
		private int statusCode = -1;
		private Headers headers = Headers.of();
		private byte[] body = new byte[0];

		/** Header name to the list of all its values. */
		public Map GetHeaders() {
			Map m = new Map();
			m.Initialize();
			for (String name : headers.names())
				m.Put(name, new ArrayList<String>(headers.values(name)));
			return m;
		}

		/** The body of the answer. */
		public byte[] GetBytes() {
			return body;
		}
	}
}

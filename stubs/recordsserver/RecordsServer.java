// Stand-in for the records server that service2 talks to: a small HTTP server on 127.0.0.1 (a free port).
// /api/auth/signup stores a user, the login path checks the password; both answer a JSON body with "status"
// and give a session token in the response header named as configured. The data path takes a JSON array of
// records only from a request that carries a valid token in that header, and keeps the records.
package recordsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class RecordsServer {
	private final HttpServer server;
	private final String tokenHeader;
	private final Set<String> tokens = ConcurrentHashMap.newKeySet();
	/** e-mail to password of the users signed up. */
	public final Map<String, String> users = new ConcurrentHashMap<>();
	/** The records received, each a JSON object as text. */
	public final List<String> records = Collections.synchronizedList(new ArrayList<>());

	public RecordsServer(String tokenHeader, String loginPath, String dataPath) throws IOException {
		this.tokenHeader = tokenHeader;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/api/auth/signup", ex -> {
			Map<String, String> q = query(ex);
			String email = q.get("email"), password = q.get("password");
			if (email == null || password == null || q.get("name") == null || users.putIfAbsent(email, password) != null)
				answer(ex, 400, "{\"status\":\"error\",\"message\":\"signup refused\"}", null);
			else
				answer(ex, 200, "{\"status\":\"ok\"}", newToken());
		});
		server.createContext(loginPath, ex -> {
			Map<String, String> q = query(ex);
			String password = users.get(String.valueOf(q.get("email")));
			if (password == null || !password.equals(q.get("password")))
				answer(ex, 401, "{\"status\":\"error\",\"message\":\"wrong e-mail or password\"}", null);
			else
				answer(ex, 200, "{\"status\":\"ok\"}", newToken());
		});
		server.createContext(dataPath, ex -> {
			String token = ex.getRequestHeaders().getFirst(tokenHeader);
			if (token == null || !tokens.contains(token)) {
				answer(ex, 401, "{\"status\":\"error\",\"message\":\"not logged in\"}", null);
				return;
			}
			JSONArray array;
			try {
				array = new JSONArray(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				for (int i = 0; i < array.length(); i++)
					records.add(array.getJSONObject(i).toString());
			} catch (JSONException e) {
				answer(ex, 400, "{\"status\":\"error\",\"message\":\"not a JSON array of records\"}", null);
				return;
			}
			answer(ex, 200, "{\"status\":\"ok\",\"received\":" + array.length() + "}", null);
		});
		server.start();
	}

	/** The address to put before the paths, e.g. http://127.0.0.1:40123 */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private String newToken() {
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		return token;
	}

	private static Map<String, String> query(HttpExchange ex) {
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0)
					q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		return q;
	}

	private void answer(HttpExchange ex, int status, String json, String token) throws IOException {
		ex.getRequestBody().readAllBytes();
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		if (token != null)
			ex.getResponseHeaders().set(tokenHeader, token);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}

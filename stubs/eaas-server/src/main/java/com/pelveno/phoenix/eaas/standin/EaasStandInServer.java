/*
 * Serves an in-memory HTTP imitation of the EAAS app, VM and session managers and their
 * client-token endpoint on the loopback address, loading any seed file into its collections before
 * the server starts. A form post with the configured client id and secret to the token path gets a
 * random token; every path other than that one and /health then needs that token as a Bearer
 * header. Requests are routed in order: session calls change a session's status, app-manager calls
 * manage client-app relations and configs, and any other path is treated as a collection keyed by
 * its id field. Each answer is a JSON object with success and either data or errorCode and
 * message, and any RuntimeException while routing becomes a 400 answer.
 */
package com.pelveno.phoenix.eaas.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A stand-in for the EAAS servers (app manager, VM manager, session manager) and their OAuth
 * client-token server, which cannot be had here. It keeps everything in memory and answers each
 * call from what was sent to it or from its seed file. It listens on the loopback address only.
 */
public class EaasStandInServer {

	private static final String TOKEN_PATH = "/eaas-clienttoken/oauth/token";
	private static final String APP_PATH = "/eaas-appmgr/api/app";
	private static final String APP_CONFIG_PATH = APP_PATH + "/config";
	private static final String RELATION_PATH = APP_PATH + "/client/center/";
	private static final String SESSION_PATH = "/eaas-sessionmgrv3/api/session/";

	private static final int AUTH_FAILED = 60404;
	private static final int APP_NOT_EXIST = 60101;
	private static final int SESSION_NOT_EXIST = 60599;
	private static final int NO_SUCH_RESOURCE = 60561;

	/** The status each session call sets. */
	private static final Map<String, String> SESSION_STATUS = new HashMap<>();

	static {
		SESSION_STATUS.put("join", "joined");
		SESSION_STATUS.put("reconnect", "reconnected");
		SESSION_STATUS.put("close", "closed");
		SESSION_STATUS.put("cancel", "canceled");
	}

	/** One in-memory collection: its path, the field that holds an item's id, its items by id. */
	private static class Collection {
		final String path;
		final String idField;
		final Map<String, JsonObject> items = new LinkedHashMap<>();

		Collection(String path, String idField) {
			this.path = path;
			this.idField = idField;
		}
	}

	private final Gson gson = new Gson();
	private final HttpServer server;
	private final String clientId;
	private final String clientSecret;
	private final Set<String> tokens = new HashSet<>();
	private final Map<String, Collection> collections = new LinkedHashMap<>();
	private final Map<String, Set<String>> clientApps = new HashMap<>();
	private final Map<String, JsonObject> sessions = new LinkedHashMap<>();

	public EaasStandInServer(int port, String clientId, String clientSecret, String seedFile)
			throws IOException {
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		collections.put("apps", new Collection(APP_PATH, "appId"));
		collections.put("appConfigs", new Collection(APP_CONFIG_PATH, "appId"));
		collections.put("images", new Collection("/eaas-vmmgr/api/image", "_id"));
		collections.put("imageApps", new Collection("/eaas-vmmgr/api/app", "appId"));
		collections.put("vmCaches", new Collection("/eaas-vmmgr/api/vmcache", "id"));
		collections.put("vms", new Collection("/eaas-vmmgr/api/vm", "id"));
		collections.put("networks", new Collection("/eaas-vmmgr/api/network", "id"));
		if (seedFile != null) {
			String seed = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
			for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(seed).getAsJsonObject().entrySet()) {
				for (JsonElement item : entry.getValue().getAsJsonArray()) {
					create(collections.get(entry.getKey()), item.getAsJsonObject());
				}
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Arguments: port (0 for any free one), client id, client secret and, optionally, a seed file. */
	public static void main(String[] args) throws IOException {
		EaasStandInServer server = new EaasStandInServer(Integer.parseInt(args[0]), args[1], args[2],
				args.length > 3 ? args[3] : null);
		System.out.println("EAAS stand-in listening on 127.0.0.1:" + server.getPort());
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.length() > 1 && path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		String method = exchange.getRequestMethod();
		String body = read(exchange.getRequestBody());
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		try {
			if (path.equals(TOKEN_PATH)) {
				Map<String, String> form = parse(body);
				if (clientId.equals(form.get("client_id")) && clientSecret.equals(form.get("client_secret"))) {
					String token = UUID.randomUUID().toString();
					tokens.add(token);
					JsonObject answer = new JsonObject();
					answer.addProperty("access_token", token);
					send(exchange, 200, answer);
				} else {
					JsonObject answer = new JsonObject();
					answer.addProperty("error", "invalid_client");
					send(exchange, 401, answer);
				}
			} else if (path.equals("/health")) {
				ok(exchange, gson.toJsonTree("UP"));
			} else if (!tokens.contains(bearer(exchange))) {
				fail(exchange, 401, AUTH_FAILED, "a client token is needed");
			} else if (path.startsWith(SESSION_PATH)) {
				session(exchange, method, path.substring(SESSION_PATH.length()), body, query);
			} else if (!appManager(exchange, method, path, query)) {
				collection(exchange, method, path, body, query);
			}
		} catch (RuntimeException e) {
			fail(exchange, 400, NO_SUCH_RESOURCE, String.valueOf(e));
		}
	}

	private String bearer(HttpExchange exchange) {
		String header = exchange.getRequestHeaders().getFirst("Authorization");
		return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
	}

	/** The app manager's calls beside its collections; false when the path is none of them. */
	private boolean appManager(HttpExchange exchange, String method, String path, Map<String, String> query)
			throws IOException {
		Collection apps = collections.get("apps");
		if (path.equals(APP_PATH + "/all") && method.equals("GET")) {
			ok(exchange, list(apps.items.values(), new HashMap<String, String>()));
		} else if (path.startsWith(RELATION_PATH)) {
			String client = path.substring(RELATION_PATH.length());
			String appId = query.get("appId");
			if (method.equals("PUT")) {
				if (!apps.items.containsKey(appId)) {
					fail(exchange, 404, APP_NOT_EXIST, "no app " + appId);
					return true;
				}
				clientApps.computeIfAbsent(client, k -> new HashSet<>()).add(appId);
			} else if (clientApps.containsKey(client)) {
				clientApps.get(client).remove(appId);
			}
			ok(exchange, null);
		} else if (path.equals(APP_PATH + "/client/authority/check")) {
			Set<String> related = clientApps.get(query.get("clientId"));
			ok(exchange, gson.toJsonTree(related != null && related.contains(query.get("appId"))));
		} else if (path.matches(APP_PATH + "/[^/]+/client") && method.equals("GET")) {
			String client = path.substring(APP_PATH.length() + 1, path.length() - "/client".length());
			JsonArray related = new JsonArray();
			for (String appId : clientApps.getOrDefault(client, new HashSet<String>())) {
				if (apps.items.containsKey(appId)) {
					related.add(apps.items.get(appId));
				}
			}
			ok(exchange, related);
		} else if (path.equals(APP_CONFIG_PATH + "/list")) {
			ok(exchange, list(collections.get("appConfigs").items.values(), new HashMap<String, String>()));
		} else if (path.equals(APP_CONFIG_PATH) && method.equals("GET")) {
			JsonObject config = collections.get("appConfigs").items.get(query.get("appId"));
			if (config == null) {
				fail(exchange, 404, NO_SUCH_RESOURCE, "no config for app " + query.get("appId"));
			} else {
				ok(exchange, config);
			}
		} else {
			return false;
		}
		return true;
	}

	private void collection(HttpExchange exchange, String method, String path, String body,
			Map<String, String> query) throws IOException {
		for (Collection collection : collections.values()) {
			if (path.equals(collection.path)) {
				if (method.equals("GET")) {
					ok(exchange, list(collection.items.values(), query));
				} else {
					ok(exchange, create(collection, JsonParser.parseString(body).getAsJsonObject()));
				}
				return;
			}
		}
		for (Collection collection : collections.values()) {
			String id = path.startsWith(collection.path + "/") ? path.substring(collection.path.length() + 1) : null;
			if (id == null || id.contains("/")) {
				continue;
			}
			JsonObject item = collection.items.get(id);
			if (item == null) {
				fail(exchange, 404, NO_SUCH_RESOURCE, "no item " + id);
			} else if (method.equals("GET")) {
				JsonArray found = new JsonArray();
				found.add(item);
				ok(exchange, found);
			} else if (method.equals("DELETE")) {
				ok(exchange, collection.items.remove(id));
			} else {
				merge(item, body);
				ok(exchange, item);
			}
			return;
		}
		fail(exchange, 404, NO_SUCH_RESOURCE, "no resource at " + path);
	}

	private void session(HttpExchange exchange, String method, String action, String body,
			Map<String, String> query) throws IOException {
		if (action.equals("query") && method.equals("GET")) {
			boolean history = "true".equals(query.remove("includeHistory"));
			JsonArray found = new JsonArray();
			for (JsonElement session : list(sessions.values(), query)) {
				String status = session.getAsJsonObject().get("status").getAsString();
				if (history || !(status.equals("closed") || status.equals("canceled"))) {
					found.add(session);
				}
			}
			ok(exchange, found);
		} else if (action.equals("start") && method.equals("POST")) {
			JsonObject session = JsonParser.parseString(body).getAsJsonObject();
			session.addProperty("sessionId", UUID.randomUUID().toString());
			session.addProperty("status", "started");
			sessions.put(session.get("sessionId").getAsString(), session);
			ok(exchange, session);
		} else {
			String status = SESSION_STATUS.get(action);
			JsonObject request = JsonParser.parseString(body).getAsJsonObject();
			JsonObject session = request.has("sessionId") ? sessions.get(request.get("sessionId").getAsString()) : null;
			if (status == null || !method.equals("PUT")) {
				fail(exchange, 404, NO_SUCH_RESOURCE, "no session call " + action);
			} else if (session == null) {
				fail(exchange, 404, SESSION_NOT_EXIST, "no session " + request.get("sessionId"));
			} else {
				session.addProperty("status", status);
				if (request.has("preprocess")) {
					session.add("preprocess", request.get("preprocess"));
				}
				ok(exchange, session);
			}
		}
	}

	private JsonObject create(Collection collection, JsonObject item) {
		if (!item.has(collection.idField)) {
			item.addProperty(collection.idField, UUID.randomUUID().toString());
		}
		collection.items.put(item.get(collection.idField).getAsString(), item);
		return item;
	}

	private void merge(JsonObject item, String body) {
		for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
			item.add(field.getKey(), field.getValue());
		}
	}

	/** The items whose fields equal, as text, every query parameter that has a value. */
	private JsonArray list(Iterable<JsonObject> items, Map<String, String> query) {
		JsonArray found = new JsonArray();
		for (JsonObject item : items) {
			boolean matches = true;
			for (Map.Entry<String, String> filter : query.entrySet()) {
				if (filter.getValue().isEmpty()) {
					continue;
				}
				JsonElement value = item.get(filter.getKey());
				String text = value == null || value.isJsonNull() ? null
						: value.isJsonPrimitive() ? value.getAsString() : value.toString();
				matches &= filter.getValue().equals(text);
			}
			if (matches) {
				found.add(item);
			}
		}
		return found;
	}

	private void ok(HttpExchange exchange, JsonElement data) throws IOException {
		JsonObject answer = new JsonObject();
		answer.addProperty("success", true);
		if (data != null) {
			answer.add("data", data);
		}
		send(exchange, 200, answer);
	}

	private void fail(HttpExchange exchange, int status, int errorCode, String message) throws IOException {
		JsonObject answer = new JsonObject();
		answer.addProperty("success", false);
		answer.addProperty("errorCode", errorCode);
		answer.addProperty("message", message);
		send(exchange, status, answer);
	}

	private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
		byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	/** The pairs of a query string or form body, decoded. */
	private static Map<String, String> parse(String encoded) throws UnsupportedEncodingException {
		Map<String, String> pairs = new LinkedHashMap<>();
		if (encoded == null || encoded.isEmpty()) {
			return pairs;
		}
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			pairs.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return pairs;
	}
}

// Stands in for the vendor's magazine server: serves the files of a folder as the catalogue and
// keeps users and feedback in memory.
package stubs;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;

public final class StubServer {
	public final Map<String, String> users = new HashMap<>();
	public final List<Map<String, String>> feedback = new ArrayList<>();
	private final File folder;
	private final HttpServer server;

	public StubServer(File folder) throws IOException {
		this.folder = folder;
		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		this.server.createContext("/", this::handle);
		this.server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : Objects.toString(exchange.getRequestURI().getRawQuery(), "").split("&")) {
			String[] keyValue = pair.split("=", 2);
			query.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", "UTF-8"));
		}
		String path = exchange.getRequestURI().getPath();
		String action = query.getOrDefault("action", "");
		String id = query.get("user_id");
		int status = 200;
		byte[] body = {};
		if (path.startsWith("/files/")) {
			File file = new File(this.folder, path.substring(7));
			status = file.isFile() ? 200 : 404;
			body = file.isFile() ? Files.readAllBytes(file.toPath()) : body;
		} else if (action.equals("1")) {
			String[] names = this.folder.list();
			Arrays.sort(names);
			int page = Integer.parseInt(query.get("page"));
			StringJoiner json = new StringJoiner(",", "[", "]");
			for (int i = page * 4; i < Math.min(names.length, page * 4 + 4); i++) {
				json.add("{\"name\":\"" + names[i] + "\",\"res_url\":\"" + url() + "files/" + names[i] + "\"}");
			}
			body = json.toString().getBytes("UTF-8");
		} else if (action.equals("2")) {
			status = this.users.containsKey(id) && this.users.get(id).equals(query.get("password")) ? 200 : 403;
		} else if (action.equals("3")) {
			status = id == null || id.isEmpty() || this.users.putIfAbsent(id, query.get("password")) != null ? 409 : 200;
		} else if (action.equals("7")) {
			this.feedback.add(query);
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}

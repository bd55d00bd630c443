// Stand-in for the company server (/tmService/servlet/TrainOA), which can't be had here. It
// listens on 127.0.0.1 and answers the form-encoded POSTs by their field "type"; its users, rows
// and version entry come from a JSON data file and are kept in memory.
// Run: TrainOAServer [port, default 7013] [data file, default stubs/server/trainoa-data.json]
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class TrainOAServer {

	public static final String PATH = "/tmService/servlet/TrainOA";

	private final JsonObject data;
	private final HttpServer http;

	/** Starts answering on 127.0.0.1:port from the data: users (name to password), scheduling,
	 *  busInfo and irregular (arrays of rows) and app (the version entry). */
	public TrainOAServer(int port, String json) throws IOException {
		data = new Gson().fromJson(json, JsonObject.class);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext(PATH, this::handle);
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		if (!PATH.equals(exchange.getRequestURI().getPath()) || !"POST".equals(exchange.getRequestMethod())) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		byte[] answer = answer(form).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	private String answer(Map<String, String> form) {
		JsonObject users = data.getAsJsonObject("users");
		String name = form.get("USERNAME");
		String password = form.get("USERPWD");
		switch (String.valueOf(form.get("type"))) {
		case "1":
			if (name == null || !users.has(name)) {
				return state(false, "用户不存在");
			}
			return users.get(name).getAsString().equals(password) ? state(true, "登录成功") : state(false, "密码错误");
		case "2":
			if (name == null || !users.has(name)) {
				return state(false, "用户不存在");
			}
			users.addProperty(name, password);
			return state(true, "密码修改成功");
		case "3":
			return data.get("scheduling").toString();
		case "4":
			return data.get("busInfo").toString();
		case "5":
			return data.get("irregular").toString();
		case "6":
			JsonObject update = new JsonObject();
			update.addProperty("state", true);
			update.add("app", data.get("app"));
			return update.toString();
		default:
			return state(false, "未知的请求类型");
		}
	}

	private static String state(boolean state, String message) {
		JsonObject object = new JsonObject();
		object.addProperty("state", state);
		object.addProperty("message", message);
		return object.toString();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 7013;
		String file = args.length > 1 ? args[1] : "stubs/server/trainoa-data.json";
		new TrainOAServer(port, new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
		System.out.println("TrainOA stand-in on http://127.0.0.1:" + port + PATH + " with " + file);
	}
}

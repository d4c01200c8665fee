/*
 * Stand-in for the app's two servers, which can't be had here: the content server (AppURL.ROOT:
 * list pages, article pages, search) and the user server (AppURL.FUNCTION_ROOT: registration,
 * log-in, favourites, feedback). A small HTTP/1.1 server on 127.0.0.1 that keeps everything in
 * memory; its articles come from articles.tsv beside it. The tests and AppLauncher start it.
 */
package com.an.qyj.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubServer {

	private static final String DIR = "stubs/server/com/an/qyj/stub/";
	private static final Gson GSON = new Gson();

	/** id to {sid, time, title, describe}, in the data file's order. */
	private static final Map<String, String[]> ARTICLES = new LinkedHashMap<>();
	private static final Map<String, String> PASSWORDS = new HashMap<>();
	private static final Map<String, String> TOKENS = new HashMap<>();
	private static final Map<String, Set<String>> FAVORITES = new HashMap<>();
	private static final List<String> OPINIONS = new CopyOnWriteArrayList<>();
	private static boolean started;

	/** Serves 127.0.0.1:9091 (content) and 127.0.0.1:8088 (user); a second start finds them running. */
	public static synchronized void start() throws IOException {
		if (started) {
			return;
		}
		for (String line : Files.readAllLines(Paths.get(DIR + "articles.tsv"))) {
			String[] f = line.split("\t");
			ARTICLES.put(f[0], new String[]{f[1], f[2], f[3], f[4]});
		}
		try {
			listen(9091);
			listen(8088);
		} catch (BindException e) {
			// already served by an earlier start in this JVM
		}
		started = true;
	}

	/** The feedback texts that were sent. */
	public static List<String> opinions() {
		return OPINIONS;
	}

	private static void listen(int port) throws IOException {
		final ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		daemon(() -> {
			while (true) {
				try {
					Socket socket = server.accept();
					daemon(() -> serve(socket));
				} catch (IOException e) {
					return;
				}
			}
		});
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task, "stub-server");
		thread.setDaemon(true);
		thread.start();
	}

	private static void serve(Socket socket) {
		try (Socket s = socket) {
			InputStream in = s.getInputStream();
			String[] requestLine = readLine(in).split(" ");
			Map<String, String> headers = new HashMap<>();
			for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
				int colon = line.indexOf(':');
				headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
			}
			int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
			String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
			String target = requestLine[1];
			int q = target.indexOf('?');
			String path = (q < 0 ? target : target.substring(0, q)).replaceFirst("^/+", "");
			Map<String, String> query = parseQuery(q < 0 ? "" : target.substring(q + 1));
			String root = "http://" + s.getLocalAddress().getHostAddress() + ":9091/";
			Object[] answer = s.getLocalPort() == 9091 ? content(path, query, root)
					: user(requestLine[0], path, query, body, root);
			respond(s.getOutputStream(), (Integer) answer[0], (String) answer[1], (byte[]) answer[2]);
		} catch (IOException | RuntimeException e) {
			// the client went away or sent a malformed request
		}
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c = in.read(); c != '\n'; c = in.read()) {
			if (c < 0) {
				throw new IOException("connection closed");
			}
			if (c != '\r') {
				line.write(c);
			}
		}
		return line.toString(StandardCharsets.UTF_8);
	}

	private static Map<String, String> parseQuery(String query) {
		Map<String, String> params = new HashMap<>();
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	private static void respond(OutputStream out, int status, String type, byte[] body) throws IOException {
		String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
				+ "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.UTF_8));
		out.write(body);
		out.flush();
	}

	private static Object[] content(String path, Map<String, String> query, String root) throws IOException {
		String sid = query.getOrDefault("sid", "");
		switch (path) {
			case "yilan_list":
				StringBuilder list = new StringBuilder();
				for (Map.Entry<String, String[]> a : ARTICLES.entrySet()) {
					if (a.getValue()[0].equals(sid)) {
						list.append("<p><a href=\"#\" onclick=\"openUrlListener.openUrl('").append(root)
								.append("yilan_article?url=").append(a.getKey()).append("');return false;\">")
								.append(a.getValue()[2]).append("</a> ").append(a.getValue()[1]).append("</p>\n");
					}
				}
				return html(200, list.toString());
			case "yilan_article":
				String[] article = ARTICLES.get(query.get("url"));
				if (article == null) {
					return html(404, "<p>文章不存在</p>");
				}
				return html(200, "<h2>" + article[2] + "</h2><p>" + article[1] + "</p><p>" + article[3] + "</p>");
			case "yilan_api_search":
				String word = query.getOrDefault("word", "");
				List<Map<String, String>> found = new ArrayList<>();
				for (Map.Entry<String, String[]> a : ARTICLES.entrySet()) {
					String[] f = a.getValue();
					if (!word.isEmpty() && (f[2].contains(word) || f[3].contains(word))
							&& (sid.isEmpty() || f[0].equals(sid))) {
						found.add(Map.of("url", a.getKey(), "title", f[2], "describe", f[3],
								"article_time", f[1], "img_url", root + "placeholder.png"));
					}
				}
				return json(Map.of("article", found));
			case "placeholder.png":
				return new Object[]{200, "image/png", Files.readAllBytes(Paths.get(DIR + "placeholder.png"))};
			default:
				return html(404, "<p>Not Found</p>");
		}
	}

	private static synchronized Object[] user(String method, String path, Map<String, String> query, String body,
			String root) {
		JsonObject in = body.isEmpty() ? new JsonObject() : GSON.fromJson(body, JsonObject.class);
		String user = TOKENS.get(query.getOrDefault("token", ""));
		switch (method + " " + path) {
			case "POST api/user/register":
				String name = field(in, "username");
				if (name.isEmpty() || field(in, "password").isEmpty() || field(in, "nickname").isEmpty()) {
					return result(1, "请将内容填写完整", null);
				}
				if (PASSWORDS.containsKey(name)) {
					return result(1, "用户名已存在", null);
				}
				PASSWORDS.put(name, field(in, "password"));
				FAVORITES.put(name, new LinkedHashSet<>());
				return result(0, "注册成功", null);
			case "POST api/user/login":
				String password = PASSWORDS.get(field(in, "username"));
				if (password == null || !password.equals(field(in, "password"))) {
					return result(1, "用户名或密码错误", null);
				}
				String token = UUID.randomUUID().toString();
				TOKENS.put(token, field(in, "username"));
				return result(0, "登录成功", Map.of("token", token));
			case "GET api/user/favorites":
				if (user == null) {
					return result(1, "请先登录", null);
				}
				List<Map<String, String>> list = new ArrayList<>();
				for (String id : FAVORITES.get(user)) {
					String[] f = ARTICLES.get(id);
					list.add(Map.of("article_id", id, "title", f[2], "abst", f[3], "article_time", f[1],
							"img_url", root + "placeholder.png"));
				}
				return result(0, "获取成功", Map.of("list", list));
			case "POST api/user/favorite":
			case "DELETE api/user/favorite":
				String id = field(in, "article_id");
				if (user == null || !ARTICLES.containsKey(id)) {
					return result(1, user == null ? "请先登录" : "文章不存在", null);
				}
				if (method.equals("POST")) {
					FAVORITES.get(user).add(id);
					return result(0, "收藏成功", null);
				}
				FAVORITES.get(user).remove(id);
				return result(0, "已取消收藏", null);
			case "POST api/user/opinion":
				String text = field(in, "content");
				if (text.isEmpty()) {
					return result(1, "请将内容填写完整", null);
				}
				OPINIONS.add(text);
				return result(0, "感谢您的反馈", null);
			default:
				return new Object[]{404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8)};
		}
	}

	private static String field(JsonObject in, String name) {
		return in.has(name) ? in.get(name).getAsString().trim() : "";
	}

	private static Object[] result(int code, String message, Object data) {
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("code", code);
		out.put("message", message);
		if (data != null) {
			out.put("data", data);
		}
		return json(out);
	}

	private static Object[] json(Object value) {
		return new Object[]{200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8)};
	}

	private static Object[] html(int status, String body) {
		String page = "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
		return new Object[]{status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8)};
	}
}

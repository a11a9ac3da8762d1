/*
 * Parses each query or form body into fields, signs all fields except sig with SignUtil and
 * compares the result to sig, then reads or adds to an in-memory balance keyed by puid and pkg
 * under a lock; unsigned fields default to empty strings.
 */
package standin;

import com.ralradex.security.SignUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.message.BasicNameValuePair;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SDK's points server: keeps a balance for each (puid, pkg) in memory, on
 * loopback. A request whose sig is not SignUtil's answers code 1; a change that would take a
 * balance below zero answers code 2 and the balance stays.
 */
public class PointsServer {

	private final HttpServer server;
	private final Map<String, Integer> balances = new HashMap<String, Integer>();

	public PointsServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/searchSpoint.do", exchange -> answer(exchange, exchange.getRequestURI().getRawQuery(), false));
		server.createContext("/changeSpoint.do", exchange -> answer(exchange,
				new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), true));
		server.start();
	}

	public String getBaseUrl() {
		return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized String handle(Map<String, String> form, boolean change) {
		String user = form.get("puid") + "|" + form.get("pkg");
		int points = balances.getOrDefault(user, 0);
		if (!change) {
			return "{\"status\":{\"code\":0},\"spoint\":{\"points\":" + points + "}}";
		}
		points += Integer.parseInt(form.get("points"));
		if (points < 0) {
			return "{\"status\":{\"code\":2}}";
		}
		balances.put(user, points);
		return "{\"status\":{\"code\":0}}";
	}

	private void answer(HttpExchange exchange, String text, boolean change) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		List<BasicNameValuePair> signed = new ArrayList<BasicNameValuePair>();
		for (String field : (text == null ? "" : text).split("&")) {
			String[] pair = field.split("=", 2);
			String name = URLDecoder.decode(pair[0], StandardCharsets.UTF_8);
			String value = pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "";
			if (!name.equals("sig")) {
				signed.add(new BasicNameValuePair(name, value));
			}
			form.put(name, value);
		}
		String json = SignUtil.sign(signed).equals(form.get("sig")) ? handle(form, change) : "{\"status\":{\"code\":1}}";
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/** Runs the server on the port given (8080 if none) until it is stopped. */
	public static void main(String[] args) throws IOException {
		PointsServer server = new PointsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("points server at " + server.getBaseUrl());
	}
}

/*
 * Stand-in for the dictionary backend that ManagerDicMQ posts to (paoding.manager.basspath +
 * "business/word.shtml"), which can't be had here. A small HTTP server on this machine that keeps
 * each client's words in the dictionary named by its clientId, under <paoding.dic.home>/user,
 * through ManagerDic.
 */
package net.paoding.dic.backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.paoding.dic.util.ManagerDic;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class DicBackend {

	/**
	 * Listens at the port of paoding.manager.basspath and keeps the words under paoding.dic.home.
	 */
	public static void main(String[] args) throws Exception {
		Properties config = new Properties();
		InputStream in = DicBackend.class.getResourceAsStream("/paoding-dic-home.properties");
		config.load(in);
		in.close();
		URL base = new URL(config.getProperty("paoding.manager.basspath").trim());
		start(base.getPort(), config.getProperty("paoding.dic.home").trim());
		System.out.println("dictionary backend listening at " + base);
	}

	/**
	 * Starts the backend on the loopback address at port (0 takes a free one), keeping the words
	 * under dicHome, which is made if it is missing.
	 */
	public static HttpServer start(int port, String dicHome) throws IOException {
		new File(dicHome).mkdirs();
		final ManagerDic mdic = new ManagerDic(dicHome, "user", true);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/business/word.shtml", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = readForm(exchange.getRequestBody());
				exchange.sendResponseHeaders(apply(mdic, form) ? 200 : 404, -1);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	private static boolean apply(ManagerDic mdic, Map<String, String> form) throws IOException {
		String method = form.get("method");
		String clientId = form.get("clientId");
		String word = word(form, "update".equals(method) ? "oword" : "word");
		if ("add".equals(method)) {
			mdic.addDic(clientId, word);
		} else if (!mdic.isDicExists(clientId)) {
			return false;
		} else if ("update".equals(method)) {
			String nword = word(form, "nword");
			mdic.updateDicWord(clientId, word, nword);
			word += " -> " + nword;
		} else if ("delete".equals(method)) {
			mdic.removeDicWord(clientId, word);
		} else {
			return false;
		}
		System.out.println(method + " " + clientId + " " + word);
		return true;
	}

	// The words arrive encoded once more than the form needs.
	private static String word(Map<String, String> form, String name) throws IOException {
		return URLDecoder.decode(form.get(name), "UTF-8");
	}

	private static Map<String, String> readForm(InputStream body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		for (int n; (n = body.read(buf)) > 0;) {
			bytes.write(buf, 0, n);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : bytes.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}

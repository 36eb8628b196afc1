// Stand-in for the game's ad server (an ad service, not rebuilt here): answers PromoteLoader's
// POSTs on 127.0.0.1:PORT from DIR, which holds list.txt (one promotion a line, tab-separated
// fields in writePreview order) and the icon and thumb files it names.
// Run: java stubs/AdServer.java PORT DIR; the app reaches it through http.proxyHost/http.proxyPort.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class AdServer {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
	}

	public static HttpServer start(int port, final File dir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				DataInputStream din = new DataInputStream(exchange.getRequestBody());
				int command = din.readByte();
				ByteArrayOutputStream answer = new ByteArrayOutputStream();
				DataOutputStream dou = new DataOutputStream(answer);
				if (command == 2)
					writeList(dir, dou);
				else
					writeFile(dir, din.readUTF(), command == 7 ? 4 : 5, dou);
				exchange.sendResponseHeaders(200, answer.size());
				exchange.getResponseBody().write(answer.toByteArray());
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	static List<String> lines(File dir) throws IOException {
		File list = new File(dir, "list.txt");
		return list.exists() ? Files.readAllLines(list.toPath(), StandardCharsets.UTF_8) : null;
	}

	static void writeList(File dir, DataOutputStream dou) throws IOException {
		List<String> lines = lines(dir);
		if (lines == null) {
			dou.writeInt(1);
			return;
		}
		dou.writeInt(0);
		dou.writeByte(lines.size());
		for (String line : lines) {
			String[] f = line.split("\t");
			for (int i = 0; i < 7; i++)
				dou.writeUTF(f[i]);
			dou.writeInt(Integer.parseInt(f[7]));
			dou.writeLong(Long.parseLong(f[8]));
			for (int i = 9; i < 13; i++)
				dou.writeInt(Integer.parseInt(f[i]));
		}
	}

	// field 4 is the icon's file name, 5 the thumb's
	static void writeFile(File dir, String name, int field, DataOutputStream dou) throws IOException {
		List<String> lines = lines(dir);
		if (lines != null) {
			for (String line : lines) {
				String[] f = line.split("\t");
				File file = new File(dir, f[field]);
				if (f[0].equals(name) && file.exists()) {
					byte[] bytes = Files.readAllBytes(file.toPath());
					dou.writeInt(0);
					dou.writeInt(bytes.length);
					dou.write(bytes);
					return;
				}
			}
		}
		dou.writeInt(1);
	}
}

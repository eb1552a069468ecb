// Stand-in for the image host (images.example, www.images.example) that the app fetches its photos
// from, which can't be had here. A small HTTP server on a loopback port: a GET whose path ends in
// .jpg gets a plain JPEG whose colour comes from the file name; anything else gets 404. The app
// reaches it unchanged through the JVM's http.proxyHost/http.proxyPort settings.
// Run alone: java stubs/ImageHost.java PORT
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;

public class ImageHost {
	private final HttpServer server;

	private ImageHost(HttpServer server) {
		this.server = server;
	}

	/** Starts the host on the loopback port given, or on a free one for 0. */
	public static ImageHost start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			// A proxied request names the whole url; its path is what counts
			String path = exchange.getRequestURI().getPath();
			byte[] body = null;
			if ("GET".equals(exchange.getRequestMethod()) && path != null && path.endsWith(".jpg")) {
				body = jpeg(path.substring(path.lastIndexOf('/') + 1));
				exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
				exchange.sendResponseHeaders(200, body.length);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) out.write(body);
			}
		});
		server.start();
		return new ImageHost(server);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Sends the JVM's http:// requests to this host. */
	public void proxyHttp() {
		System.setProperty("http.proxyHost", server.getAddress().getHostString());
		System.setProperty("http.proxyPort", String.valueOf(port()));
	}

	public void stop() {
		server.stop(0);
	}

	/** The picture made for a file name: 120x160, one colour drawn from the name. */
	public static byte[] jpeg(String name) throws IOException {
		BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(new Color(name.hashCode() & 0xffffff));
		g.fillRect(0, 0, 120, 160);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		ImageHost host = start(Integer.parseInt(args[0]));
		System.out.println("ImageHost serving *.jpg on port " + host.port());
	}
}

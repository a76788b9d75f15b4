/*
 * Stand-in for the app's own backend server: starts it on this machine. HTTP API on http.port,
 * push websocket (TLS) on ws.port, state loaded from seed.json. Settings are system properties:
 *   bind.host (127.0.0.1), http.port (18080), ws.port (18443), http.base (http://<bind.host>:<http.port>/),
 *   server.dir (the folder holding pom.xml and seed.json), seed.file (<server.dir>/seed.json),
 *   upload.dir (<server.dir>/target/uploads),
 *   tls.keystore (<server.dir>/target/tls/server.p12), tls.keystore.password (cjcx-standin),
 *   tls.truststore (<server.dir>/target/tls/truststore.p12), tls.truststore.password (cjcx-standin),
 *   tls.san (dns:localhost,ip:127.0.0.1).
 */
package com.cj.server;

import com.sun.net.httpserver.HttpServer;

import org.java_websocket.server.DefaultSSLWebSocketServerFactory;

import java.io.File;
import java.net.InetSocketAddress;

public class ServerMain {

    public static void main(String[] args) throws Exception {
        File classes = new File(ServerMain.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        File dir = new File(System.getProperty("server.dir", classes.getParentFile().getParentFile().getPath()));
        String host = System.getProperty("bind.host", "127.0.0.1");
        int httpPort = Integer.parseInt(System.getProperty("http.port", "18080"));
        int wsPort = Integer.parseInt(System.getProperty("ws.port", "18443"));
        String httpBase = System.getProperty("http.base", "http://" + host + ":" + httpPort + "/");
        File seed = new File(System.getProperty("seed.file", new File(dir, "seed.json").getPath()));
        File uploads = new File(System.getProperty("upload.dir", new File(dir, "target/uploads").getPath()));
        File keystore = new File(System.getProperty("tls.keystore", new File(dir, "target/tls/server.p12").getPath()));
        String keystorePassword = System.getProperty("tls.keystore.password", "cjcx-standin");
        File truststore = new File(System.getProperty("tls.truststore", new File(dir, "target/tls/truststore.p12").getPath()));
        String truststorePassword = System.getProperty("tls.truststore.password", "cjcx-standin");
        String san = System.getProperty("tls.san", "dns:localhost,ip:127.0.0.1");

        State state = State.load(seed);

        PushSocket socket = new PushSocket(new InetSocketAddress(host, wsPort), state);
        socket.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(
                Tls.context(keystore, keystorePassword, truststore, truststorePassword, san)));
        state.pusher = socket;
        socket.start();
        socket.started.await();

        HttpServer http = HttpServer.create(new InetSocketAddress(host, httpPort), 0);
        new Api(state, uploads, httpBase).register(http);
        http.start();

        System.out.println("HTTP base:   " + httpBase);
        System.out.println("ws host:     " + host + ":" + wsPort);
        System.out.println("trust store: " + truststore.getAbsolutePath() + " (password " + truststorePassword + ")");
        System.out.println("app JVM:     -Dcj.server.http=" + httpBase + " -Dcj.server.ws=" + host + ":" + wsPort
                + " -Djavax.net.ssl.trustStore=" + truststore.getAbsolutePath()
                + " -Djavax.net.ssl.trustStorePassword=" + truststorePassword);
        System.out.println("ready");
    }
}

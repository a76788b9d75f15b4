/*
 * Stand-in for the app's own backend server: the TLS certificate of its websocket. At the first
 * start it makes a self-signed certificate for this machine with the JDK's keytool, and a trust
 * store holding just that certificate for the app's JVM (-Djavax.net.ssl.trustStore).
 */
package com.cj.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Tls {

    public static SSLContext context(File keystore, String keystorePassword, File truststore,
                                     String truststorePassword, String san) throws Exception {
        keystore.getAbsoluteFile().getParentFile().mkdirs();
        truststore.getAbsoluteFile().getParentFile().mkdirs();
        if (!keystore.exists()) {
            keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "SAN=" + san,
                    "-storetype", "PKCS12", "-keystore", keystore.getPath(),
                    "-storepass", keystorePassword, "-keypass", keystorePassword);
        }
        if (!truststore.exists()) {
            File cert = new File(truststore.getAbsoluteFile().getParentFile(), "server.cer");
            keytool("-exportcert", "-alias", "server", "-keystore", keystore.getPath(),
                    "-storepass", keystorePassword, "-file", cert.getPath());
            keytool("-importcert", "-noprompt", "-alias", "server", "-file", cert.getPath(),
                    "-storetype", "PKCS12", "-keystore", truststore.getPath(), "-storepass", truststorePassword);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, keystorePassword.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, keystorePassword.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        String[] command = new String[args.length + 1];
        command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IOException("keytool " + args[0] + " failed: " + output);
        }
    }
}

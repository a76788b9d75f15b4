/*
 * Stand-in for the app's own backend server: its HTTP side. One handler per URL the app posts to
 * (form-encoded, with "token" except login; upload/pic is multipart with "img" and "token"),
 * the uploaded files under /files/, and the control calls under /control/ that a person or a test
 * uses as dispatcher and passengers.
 */
package com.cj.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Api {

    interface Call {
        Object run(Map<String, String> p);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final State state;
    private final File uploadDir;
    private final String httpBase;

    public Api(State state, File uploadDir, String httpBase) {
        this.state = state;
        this.uploadDir = uploadDir;
        this.httpBase = httpBase;
    }

    public void register(HttpServer http) {
        post(http, "/driver/login", false, p -> state.login(p.get("mobile"), p.get("password")));
        post(http, "/driver/index", true, p -> state.index());
        post(http, "/driver/setStatus", true, p -> state.setStatus(p.get("status")));
        post(http, "/driver/trip", true, p -> state.trip(p.get("trip_sn")));
        post(http, "/driver/tripGot", true, p -> state.tripGot(p.get("trip_sn")));
        post(http, "/driver/arrive", true, p -> state.arrive(p.get("trip_no")));
        post(http, "/driver/receive", true, p -> state.receive(p.get("trip_no")));
        post(http, "/driver/finish", true, p -> state.finish(p.get("trip_no")));
        post(http, "/driver/orders", true, p -> state.orders(p.get("type"), p.get("page")));
        post(http, "/driver/tripOrders", true, p -> state.tripOrders(p.get("trip_sn")));
        post(http, "/driver/order", true, p -> state.order(p.get("trip_no")));
        post(http, "/driver/evaluate", true, p -> state.evaluate());
        post(http, "/driver/wallet", true, p -> state.wallet());
        post(http, "/driver/walletRecords", true, p -> state.walletRecords(p.get("type"), p.get("month"), p.get("page")));
        post(http, "/driver/walletRecord", true, p -> state.walletRecord(p.get("trip_no"), p.get("type")));
        post(http, "/driver/withdraw", true, p -> state.withdraw(p.get("money")));
        post(http, "/driver/saveFace", true, p -> state.saveFace(p.get("face"), p.get("nickname")));
        post(http, "/driver/auth", true, p -> state.auth(p));
        http.createContext("/upload/pic", this::upload);
        http.createContext("/files/", this::file);

        post(http, "/control/assignTrip", false, p -> state.assignTrip(p));
        post(http, "/control/cancelOrder", false, p -> state.cancelOrder(p.get("trip_no"), p.get("reason")));
        post(http, "/control/changeTrip", false, p -> state.changeTrip(p.get("trip_sn"), p.get("start_time")));
        post(http, "/control/finishTrip", false, p -> state.finishTrip(p.get("trip_sn")));
        post(http, "/control/payOrder", false, p -> state.payOrder(p.get("trip_no")));
        post(http, "/control/audit", false, p -> state.audit(p));
        post(http, "/control/removeOrder", false, p -> state.removeOrder(p.get("trip_no")));
        post(http, "/control/cancelDesignate", false, p -> state.cancelDesignate(p.get("trip_sn")));
        post(http, "/control/newDriver", false, p -> state.newDriver());
    }

    private void post(HttpServer http, String path, boolean needToken, Call call) {
        http.createContext(path, exchange -> {
            if (!exchange.getRequestURI().getPath().equals(path)) {
                send(exchange, 404, reply(404, "not found"));
                return;
            }
            Map<String, String> p = form(exchange);
            if (needToken && !state.isToken(p.get("token"))) {
                send(exchange, 403, reply(403, "请重新登录"));
                return;
            }
            answer(exchange, call, p);
        });
    }

    private void answer(HttpExchange exchange, Call call, Map<String, String> p) throws IOException {
        String body;
        try {
            body = reply(200, call.run(p));
        } catch (State.ApiError e) {
            body = reply(400, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = reply(400, e.toString());
        }
        send(exchange, 200, body);
    }

    /** multipart/form-data: part "img" is the picture, part "token" the login. */
    private void upload(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delimiter, headEnd + 4);
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
                Matcher fileName = FILENAME.matcher(head);
                if (fileName.find()) {
                    fileNames.put(name.group(1), fileName.group(1));
                }
            }
            pos = next;
        }
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        if (!state.isToken(token)) {
            send(exchange, 403, reply(403, "请重新登录"));
            return;
        }
        answer(exchange, p -> {
            byte[] picture = parts.get("img");
            if (picture == null) {
                throw new State.ApiError("请选择图片");
            }
            String original = fileNames.containsKey("img") ? fileNames.get("img") : "";
            String name = UUID.randomUUID().toString().replace("-", "")
                    + (original.lastIndexOf('.') >= 0 ? original.substring(original.lastIndexOf('.')) : ".jpg");
            try {
                uploadDir.mkdirs();
                Files.write(new File(uploadDir, name).toPath(), picture);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            JsonObject result = new JsonObject();
            result.addProperty("pic_path", httpBase + "files/" + name);
            return result;
        }, null);
    }

    /** GET /files/<name>: an uploaded picture. */
    private void file(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath().substring("/files/".length())).getName();
        File file = new File(uploadDir, name);
        if (!file.isFile()) {
            send(exchange, 404, reply(404, "not found"));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Form fields of the query and of an application/x-www-form-urlencoded body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), p);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parse(String text, Map<String, String> p) {
        if (text == null || text.length() == 0) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String reply(int code, Object result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.add("result", GSON.toJsonTree(result));
        return GSON.toJson(reply);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}

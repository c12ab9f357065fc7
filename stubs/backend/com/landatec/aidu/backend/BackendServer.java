/*
 * Stand-in for the app's own backend (the API, media, statistics and H5 hosts of Httpurl), which
 * can't be had here. A small HTTP server on 127.0.0.1: a path that names a file of the data folder
 * gets that file (the media host's files, e.g. group files); any other request is answered from a
 * JSON file of the data folder that the path picks ("/api/v4000/index" -> "<data>/api/v4000/index.json"; repeated
 * slashes count as one), preferring a file for its query ("<path>?<query>.json") and then one for
 * its method ("<path>.POST.json"), and falling back to "<path>/index.json"; 404 when there is none.
 * A PUT, or a POST whose body is a file, with no JSON file for its path is stored under the uploads
 * folder (the OSS and video-upload addresses that the replies name) and served from there to a later
 * GET; "{backend}" in a JSON answer stands for the stand-in's own address, and "{upload}" in the answer
 * to a multipart upload for where its file is kept (and served); every request is logged
 * (method, path, query, headers, form fields or body). Like the real backend it also works the IM
 * service (the IM SDK stand-in in the same process): at the start it loads the data folder's
 * im.json (users, groups with their members and roles, messages) into it, and a join through
 * api/im/addGroupMember that is answered with code 200 adds the caller (the IM account that
 * api/im/register gives) to the groups named in GroupIds[]; a recall through api/im/groupMsgRecall or
 * api/im/deleteGroupMsgBySender so answered revokes the group's messages that it names, and a role
 * change through api/im/modifyGroupMemberRole so answered sets the member's role; the member
 * list of api/im/groupMembers is the group's members there.
 * Run alone (no app, so no IM service): java -cp target/classes com.landatec.aidu.backend.BackendServer DATA_DIR PORT
 */
package com.landatec.aidu.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BackendServer {
    private final File dataDir;
    private final File uploadDir;
    private final PrintStream log;
    private HttpServer server;
    /** False when run alone (main), where no app and so no IM SDK stand-in shares the process. */
    private boolean imInProcess = true;

    public BackendServer(File dataDir, File uploadDir, PrintStream log) {
        this.dataDir = dataDir;
        this.uploadDir = uploadDir;
        this.log = log;
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free one. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        File im = new File(dataDir, "im.json");
        if (imInProcess && im.isFile()) {
            ImService.load(im, backendHost());
        }
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** What "{backend}" stands for in the answers and in im.json: the stand-in's own host and port. */
    private String backendHost() {
        return "localhost:" + getPort();
    }

    /** The address that Httpurl's hosts are pointed at. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // the target as the request line gives it ("//api/..." is no host here)
        String target = exchange.getRequestURI().toString();
        int q = target.indexOf('?');
        String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
        String query = q < 0 ? null : target.substring(q + 1);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        StringBuilder entry = new StringBuilder();
        entry.append(method).append(' ').append(path);
        if (query != null) {
            entry.append('?').append(URLDecoder.decode(query, "UTF-8"));
        }
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            entry.append("\n  header ").append(header.getKey()).append(": ").append(String.join(", ", header.getValue()));
        }
        boolean form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded");
        boolean multipart = contentType != null && contentType.startsWith("multipart/");
        List<String> fields = new ArrayList<>();
        if (form) {
            for (String pair : new String(body, "UTF-8").split("&")) {
                if (!pair.isEmpty()) {
                    fields.add(URLDecoder.decode(pair, "UTF-8"));
                    entry.append("\n  field ").append(fields.get(fields.size() - 1));
                }
            }
        } else if (body.length > 0) {
            boolean text = contentType == null || contentType.contains("json") || contentType.startsWith("text/") || multipart;
            entry.append("\n  body (").append(body.length).append(" bytes)");
            if (text) {
                String s = new String(body, "UTF-8");
                entry.append(": ").append(s.length() > 2000 ? s.substring(0, 2000) + "..." : s);
            }
        }
        File file = answerFile(method, decode(path), query == null ? null : URLDecoder.decode(query, "UTF-8"));
        int status;
        byte[] reply;
        if (file != null) {
            status = 200;
            reply = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".json")) {
                // an answer names the stand-in's own address (the upload endpoint of api/v2/sts) as {backend}
                String answer = new String(reply, "UTF-8").replace("{backend}", backendHost());
                if (multipart && answer.contains("{upload}")) {
                    // an upload's answer names where its file is kept, as {upload}
                    String stored = storeFilePart(path, contentType, body);
                    entry.append("\n  stored as ").append(stored);
                    answer = answer.replace("{upload}", stored);
                }
                reply = answer.getBytes("UTF-8");
            }
            if (imInProcess && path.equals("/api/im/addGroupMember")) {
                ImService.join(reply, answerFile("GET", "/api/im/register", null), fields, entry);
            }
            if (imInProcess && (path.equals("/api/im/groupMsgRecall") || path.equals("/api/im/deleteGroupMsgBySender"))) {
                ImService.recall(reply, body, fields, entry);
            }
            if (imInProcess && path.equals("/api/im/modifyGroupMemberRole")) {
                ImService.role(reply, fields, entry);
            }
            if (imInProcess && path.equals("/api/im/groupMembers")) {
                reply = ImService.members(reply, fields, entry);
            }
        } else if (("PUT".equals(method) || ("POST".equals(method) && !form && !multipart)) && body.length > 0) {
            File stored = new File(uploadDir, decode(path));
            stored.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(stored)) {
                out.write(body);
            }
            entry.append("\n  stored as ").append(stored.getPath());
            status = 200;
            reply = "{}".getBytes("UTF-8");
        } else {
            status = 404;
            reply = "{\"code\":404,\"message\":\"not found\"}".getBytes("UTF-8");
        }
        entry.append("\n  -> ").append(status);
        synchronized (log) {
            log.println(entry);
            log.flush();
        }
        String type = file == null || file.getName().endsWith(".json") ? "application/json; charset=utf-8"
                : URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The data file answering the request, most specific first; null when there is none. */
    private File answerFile(String method, String path, String query) throws IOException {
        List<String> names = new ArrayList<>();
        names.add(path);
        if (query != null) {
            names.add(path + "?" + query + ".json");
        }
        names.add(path + "." + method + ".json");
        names.add(path + ".json");
        names.add(path + "/index.json");
        for (String name : names) {
            File file = new File(dataDir, name);
            if (file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath())) {
                return file;
            }
        }
        // a file stored by an earlier upload is served from there, as the media host serves it
        File uploaded = new File(uploadDir, path);
        return "GET".equals(method) && uploaded.isFile() && uploaded.getCanonicalPath().startsWith(uploadDir.getCanonicalPath())
                ? uploaded : null;
    }

    /** Keeps the first file of a multipart body under the uploads folder; its path there, served to a GET. */
    private String storeFilePart(String path, String contentType, byte[] body) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        int name = text.indexOf("filename=\"") + "filename=\"".length();
        String fileName = new String(text.substring(name, text.indexOf('"', name)).getBytes(StandardCharsets.ISO_8859_1), "UTF-8");
        int start = text.indexOf("\r\n\r\n", name) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        String stored = path.substring(1) + "/" + fileName.replaceAll(".*[/\\\\]", "").replaceAll("[^\\w.-]", "_");
        File file = new File(uploadDir, stored);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(body, start, end - start);
        }
        return stored;
    }

    private static String decode(String path) throws IOException {
        return URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        File data = new File(args[0]);
        BackendServer server = new BackendServer(data, new File("target/backend-uploads"), System.out);
        server.imInProcess = false;
        server.start(Integer.parseInt(args[1]));
        System.out.println("backend stand-in on " + server.getBaseUrl() + " serving " + data.getAbsolutePath());
    }
}

// Stand-in for the app's server: what web pages fetch through the app (a poll: read it, vote once
// when signed in), a page's file post, and the chunked attachment upload.
package com.belbevik.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

class WebEndpoints {

    static final String UPLOAD_PATH = "/cq-app-upload/trans/upload/attach/file";

    /** A refusal: the endpoint answers with an error whose msg is this text. */
    static class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }

        @Override
        public String toString() {
            return getMessage();
        }
    }

    /** One form part: its file name (null for a plain field) and its bytes. */
    static class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** A file being uploaded in chunks. */
    static class Upload {
        final String name;
        final long size;
        final byte[][] chunks;

        Upload(String name, long size, int count) {
            this.name = name;
            this.size = size;
            this.chunks = new byte[count][];
        }
    }

    static void register(StandInServer server) {
        Map<String, Map<String, Integer>> votes = new ConcurrentHashMap<>();
        Map<String, Set<String>> voters = new ConcurrentHashMap<>();
        Map<String, Upload> uploads = new ConcurrentHashMap<>();
        Map<String, byte[]> files = new ConcurrentHashMap<>();

        server.on("GET", "/web/v1/vote", r -> StandInServer.ok(poll(server, votes, r.param("id"))));
        server.on("POST", "/web/v1/vote", r -> {
            JsonObject user = server.user(r);
            if (user == null) throw new Refused("请先登录");
            JsonObject poll = poll(server, votes, r.param("id"));
            String option = r.param("option");
            if (option == null || !votes.get(poll.get("id").getAsString()).containsKey(option)) {
                throw new Refused("没有这个选项");
            }
            Set<String> who = voters.computeIfAbsent(poll.get("id").getAsString(), k -> ConcurrentHashMap.newKeySet());
            if (!who.add(user.get("token").getAsString())) throw new Refused("已经投过票了");
            votes.get(poll.get("id").getAsString()).merge(option, 1, Integer::sum);
            return StandInServer.ok(poll(server, votes, r.param("id")));
        });

        server.on("POST", "/web/v1/upload", r -> {
            Part file = parts(r).get("file");
            if (file == null || file.fileName == null) throw new Refused("没有文件");
            String url = store(files, file.fileName, file.bytes);
            JsonObject answer = new JsonObject();
            answer.addProperty("url", url);
            answer.addProperty("name", file.fileName);
            answer.addProperty("size", file.bytes.length);
            return StandInServer.ok(answer);
        });

        server.on("POST", UPLOAD_PATH, r -> {
            JsonObject user = server.user(r);
            String token = r.headers.get("token");
            if (user == null || token == null || !token.equals(user.get("token").getAsString())) {
                throw new Refused("请先登录");
            }
            JsonObject params = new JsonParser().parse(r.param("params")).getAsJsonObject();
            Map<String, Part> form = parts(r);
            Part file = form.get("file");
            if (file == null) throw new Refused("没有文件");
            int count = Integer.parseInt(form.get("chunks").text());
            int chunk = Integer.parseInt(form.get("chunk").text());
            long size = Long.parseLong(form.get("size").text());
            if (chunk < 0 || chunk >= count) throw new Refused("分片序号不对");
            Upload upload = uploads.computeIfAbsent(params.get("uuid").getAsString(),
                    k -> new Upload(file.fileName, size, count));
            // 2: chunk stored, 3: this chunk had been stored already; either way send the next
            int code = upload.chunks[chunk] == null ? 2 : 3;
            upload.chunks[chunk] = file.bytes;
            if (chunk < count - 1) {
                JsonObject next = new JsonObject();
                next.addProperty("code", code);
                next.addProperty("chunk", chunk);
                return StandInServer.fail(next.toString());
            }
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            for (int i = 0; i < count; i++) {
                if (upload.chunks[i] == null) throw new Refused("缺少分片 " + i);
                whole.write(upload.chunks[i]);
            }
            uploads.remove(params.get("uuid").getAsString());
            byte[] bytes = whole.toByteArray();
            if (bytes.length != upload.size) throw new Refused("文件大小不对");
            String url = store(files, upload.name, bytes);
            server.log.add("upload " + upload.name + " " + bytes.length + " bytes in " + count
                    + " chunks, sha-256 " + sha256(bytes));
            JsonObject answer = new JsonObject();
            answer.addProperty("url", url);
            BufferedImage image = "image".equals(params.get("fileType").getAsString())
                    ? ImageIO.read(new ByteArrayInputStream(bytes)) : null;
            answer.addProperty("width", image == null ? 0 : image.getWidth());
            answer.addProperty("height", image == null ? 0 : image.getHeight());
            return StandInServer.ok(answer);
        });
    }

    /** The poll with its options' vote counts. */
    private static JsonObject poll(StandInServer server, Map<String, Map<String, Integer>> votes, String id) throws Refused {
        for (JsonElement e : server.data().getAsJsonArray("webPolls")) {
            JsonObject poll = e.getAsJsonObject();
            if (!poll.get("id").getAsString().equals(id)) continue;
            Map<String, Integer> counts = votes.computeIfAbsent(id, k -> {
                Map<String, Integer> m = new LinkedHashMap<>();
                for (JsonElement o : poll.getAsJsonArray("options")) m.put(o.getAsJsonObject().get("id").getAsString(), 0);
                return new ConcurrentHashMap<>(m);
            });
            JsonObject answer = poll.deepCopy();
            for (JsonElement o : answer.getAsJsonArray("options")) {
                JsonObject option = o.getAsJsonObject();
                option.addProperty("votes", counts.get(option.get("id").getAsString()));
            }
            return answer;
        }
        throw new Refused("没有这个投票");
    }

    private static String store(Map<String, byte[]> files, String name, byte[] bytes) {
        String path = "files/" + UUID.randomUUID() + "/" + name;
        files.put(path, bytes);
        return com.belbevik.core.net.ApiConstance.HOST + path;
    }

    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, Part> parts(StandInServer.Request r) throws Refused {
        String type = String.valueOf(r.headers.get("content-type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) throw new Refused("不是表单上传");
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        Map<String, Part> parts = new HashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2; // after the delimiter's CRLF
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) break; // the closing delimiter ends with "--"
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            byte[] content = new byte[next - 2 - contentStart]; // the CRLF before the delimiter
            System.arraycopy(body, contentStart, content, 0, content.length);
            parts.put(attribute(headers, "name"), new Part(attribute(headers, "filename"), content));
            start = next;
        }
        return parts;
    }

    /** An attribute of a part's Content-Disposition (name or filename), or null. */
    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int at = headers.indexOf(key);
        if (at < 0) return null;
        int from = at + key.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

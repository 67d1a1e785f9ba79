/*
 * Stand-in for the app's own server (Constants.BASE_URL / PAY_URL), which can't be had here. It serves the endpoints the
 * app calls, with the shapes the app sends and parses, and keeps users in memory: SMS codes (printed on its log instead of
 * sent), phone and WeChat login with tokens, user info and trial counts, logout, account deletion, the link parser of
 * 链接转文字 (for videos in a folder of its own), and VIP orders, which it always answers as unpaid: a user becomes VIP
 * only by a test's own call of setVip. Start: java stubs/server/stubserver/AppServer.java [port] [video folder]
 */
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {
    static final int TRIAL_COUNT = 3;
    static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> usersByAccount = new ConcurrentHashMap<>();
    static final Map<String, String> accountsByToken = new ConcurrentHashMap<>();
    static final SecureRandom random = new SecureRandom();
    static File videos = new File("stubs/server/videos");
    static ServerSocket server;

    /** One request, read by hand: the app's calls start their paths with "//", which the JDK's HttpServer refuses. */
    static class HttpExchange {
        final Socket socket;
        String method, target, body;
        final Map<String, String> headers = new LinkedHashMap<>();

        HttpExchange(Socket socket) throws IOException {
            this.socket = socket;
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] request = line(in).split(" ");
            method = request[0];
            target = request[1];
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                int i = h.indexOf(':');
                headers.put(h.substring(0, i).trim().toLowerCase(), h.substring(i + 1).trim());
            }
            body = new String(in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0"))), StandardCharsets.UTF_8);
        }

        static String line(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) if (c != '\r') b.write(c);
            return b.toString(StandardCharsets.UTF_8);
        }
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? new File(args[1]) : videos);
        System.out.println("AppServer on http://localhost:" + server.getLocalPort() + "/");
        Thread.currentThread().join();
    }

    public static synchronized int start(int port, File videoFolder) throws IOException {
        if (server != null) return server.getLocalPort();
        videos = videoFolder;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> {
                        try (socket) {
                            handle(new HttpExchange(socket));
                        } catch (Exception e) {
                            System.out.println("AppServer " + e);
                        }
                    }).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "AppServer");
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    /** Only a test's own call makes a user VIP (before or after the user's first login): the pay endpoint never does. */
    public static void setVip(String account, boolean vip) {
        usersByAccount.computeIfAbsent(account, AppServer::newUser).put("vip", vip);
    }

    /** The last SMS code sent to that phone, as a phone would show it. */
    public static String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    static void handle(HttpExchange ex) throws IOException {
        int q = ex.target.indexOf('?');
        String path = (q < 0 ? ex.target : ex.target.substring(0, q)).replaceAll("/+", "/");
        Map<String, String> form = parse(q < 0 ? null : ex.target.substring(q + 1));
        form.putAll(parse(ex.body));
        String token = ex.headers.get("authorization");
        Map<String, Object> user = token == null ? null : usersByAccount.get(accountsByToken.getOrDefault(token, ""));
        System.out.println("AppServer " + ex.method + " " + path + " " + form.keySet());
        switch (path) {
            case "/api/user/sendSms": {
                String phone = form.getOrDefault("phone", "");
                if (!phone.matches("1[3-9]\\d{9}")) { send(ex, "{\"code\":400,\"message\":\"手机号码格式不正确\"}"); return; }
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(phone, code);
                System.out.println("AppServer SMS to " + phone + ": " + code);
                send(ex, "{\"code\":200,\"message\":\"验证码已发送\"}");
                return;
            }
            case "/api/user/phoneLogin": {
                String phone = form.getOrDefault("phone", "");
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(form.get("code"))) { send(ex, reply(400, "验证码错误", null, null)); return; }
                smsCodes.remove(phone);
                login(ex, phone);
                return;
            }
            case "/api/user/wxLogin": {
                String auth = form.getOrDefault("authCode", "");
                if (auth.isEmpty()) { send(ex, reply(400, "微信授权失败", null, null)); return; }
                login(ex, "wx_" + auth);
                return;
            }
            case "/app/member/u/login": {
                String openId = form.getOrDefault("openId", "");
                if (openId.isEmpty()) { send(ex, Base64.getEncoder().encodeToString(reply(0, "微信授权失败", null, null).getBytes(StandardCharsets.UTF_8))); return; }
                Map<String, Object> u = usersByAccount.computeIfAbsent("wx_" + openId, AppServer::newUser);
                u.put("nickname", form.getOrDefault("nickname", ""));
                send(ex, Base64.getEncoder().encodeToString(reply(1, "登录成功", u, null).getBytes(StandardCharsets.UTF_8)));
                return;
            }
            case "/web/app/mv/u/urlParse": {
                Matcher m = Pattern.compile("https?://\\S+").matcher(form.getOrDefault("url", ""));
                String name = m.find() ? m.group().replaceAll("[/?#]+$", "").replaceAll(".*/", "") : "";
                File video = new File(videos, name + ".mp4");
                if (name.isEmpty() || !video.isFile()) { send(ex, reply(404, "无法解析该链接", null, null)); return; }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("videoUrl", "http://" + ex.headers.get("host") + "/videos/" + video.getName());
                send(ex, reply(200, "解析成功", data, null));
                return;
            }
            default:
        }
        if (path.startsWith("/videos/")) {
            File video = new File(videos, path.substring(8).replace("/", ""));
            if (!video.isFile()) { send(ex, 404, new byte[0], "text/plain"); return; }
            send(ex, 200, Files.readAllBytes(video.toPath()), "video/mp4");
            return;
        }
        if (user == null) { send(ex, reply(401, "请先登录", null, null)); return; }
        switch (path) {
            case "/app/user/getUserInfo":
                send(ex, reply(200, "成功", user, null));
                return;
            case "/app/user/subUserTrialCount": {
                int left = (Integer) user.get("trialCount");
                if (left <= 0) { send(ex, reply(400, "试用次数已用完", user, null)); return; }
                user.put("trialCount", left - 1);
                send(ex, reply(200, "成功", user, null));
                return;
            }
            case "/app/user/deleteUser":
                usersByAccount.remove(user.get("account"));
                accountsByToken.values().removeIf(a -> a.equals(user.get("account")));
                send(ex, reply(200, "账号已注销", null, null));
                return;
            case "/logout":
                accountsByToken.remove(token);
                send(ex, reply(200, "已退出登录", null, null));
                return;
            case "/app/pay/createOrder": {
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("orderId", Long.toHexString(random.nextLong()));
                order.put("paid", false);
                send(ex, reply(200, "订单未付款", order, null));
                return;
            }
            default:
                send(ex, 404, "{\"statusCode\":404,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    static Map<String, Object> newUser(String account) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", String.valueOf(usersByAccount.size() + 1));
        u.put("account", account);
        u.put("vip", false);
        u.put("trialCount", TRIAL_COUNT);
        return u;
    }

    static void login(HttpExchange ex, String account) throws IOException {
        Map<String, Object> u = usersByAccount.computeIfAbsent(account, AppServer::newUser);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        accountsByToken.put(token, account);
        send(ex, reply(200, "登录成功", u, token));
    }

    static String reply(int status, String message, Object data, String token) {
        StringBuilder sb = new StringBuilder("{\"statusCode\":").append(status).append(",\"code\":").append(status)
                .append(",\"message\":").append(json(message));
        if (data != null) sb.append(",\"data\":").append(json(data));
        if (token != null) sb.append(",\"token\":").append(json(token));
        return sb.append('}').toString();
    }

    static String json(Object o) {
        if (o instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(e.getKey().toString())).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (o instanceof String) return "\"" + ((String) o).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        return String.valueOf(o);
    }

    static Map<String, String> parse(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static void send(HttpExchange ex, String body) throws IOException {
        send(ex, 200, body.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        OutputStream out = ex.socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + " OK\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }
}

// Stand-in for the app's server (which can't be had): answers the app's requests on 127.0.0.1:8086 from in-memory state.
package com.dorritor.shoot.standin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

public class StandInServer {

    private static final Gson GSON = new Gson();
    private static StandInServer server;
    private final HttpServer http;
    private final WxOAuth wx = new WxOAuth();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Shoot> shoots = new ArrayList<>();
    private final List<Photo> photos = new ArrayList<>();
    private JsonObject newest;

    private static class User {
        String account, name, phone, wxauthid;
    }

    private static class Shoot {
        int tleid, number;
        User user;
        long time;
        double price;
    }

    private static class Photo {
        int attid;
        Shoot shoot;
        String key, name;
        byte[] data;
        long time;
        boolean uploaded, paid;
    }

    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static synchronized StandInServer start() {
        if (server == null) {
            // 别的 Robolectric 沙箱里的实例先让出端口
            Object other = System.getProperties().get("standin.stop");
            if (other instanceof Runnable) ((Runnable) other).run();
            server = new StandInServer();
            System.getProperties().put("standin.stop", (Runnable) server::stop);
        }
        return server;
    }

    private StandInServer() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8086), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        synchronized (StandInServer.class) {
            http.stop(0);
            server = null;
            System.getProperties().remove("standin.stop");
        }
    }

    /* 扮演微信 App：用户同意授权后得到的 code */
    public synchronized String wxAuthCode(String openid, String unionid, String nickname, int sex) {
        return wx.authCode(openid, unionid, nickname, sex);
    }

    /* 扮演短信：发往该手机的验证码 */
    public synchronized String verifyCode(String phone) {
        return smsCodes.get(phone);
    }

    /* 扮演买家：付款买下这张照片 */
    public synchronized void markPaid(int attid) {
        photo(attid, null).paid = true;
    }

    /* 扮演发布者：上架新版本 */
    public synchronized void setNewestVersion(int version, String description, boolean required, String url) {
        newest = json("version", version, "description", description, "type", required, "url", url);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type"), base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        if (type != null && type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9), p, files);
        else form(new String(body, StandardCharsets.UTF_8), p);
        byte[] out;
        String mime = "application/json;charset=utf-8";
        int status = 200;
        synchronized (this) {
            if (path.matches("(photos|qrcode)/\\d+")) {
                try {
                    int id = Integer.parseInt(path.substring(7));
                    out = path.startsWith("p") ? photo(id, null).data.clone() : QrCode.png(base + "shoot/" + shoot(id, null).tleid);
                    mime = path.startsWith("p") ? "image/*" : "image/png";
                } catch (RuntimeException e) {
                    out = new byte[0];
                    status = 404;
                }
            } else if (path.startsWith("sns/")) {
                out = wx.answer(path, p).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject answer;
                try {
                    answer = json("code", 200, "msg", "成功", "data", answer(path, p, files, base));
                } catch (Failure f) {
                    answer = json("code", f.code, "msg", f.getMessage());
                } catch (RuntimeException e) {
                    answer = json("code", 400, "msg", "参数错误");
                }
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", mime);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonElement answer(String path, Map<String, String> p, Map<String, byte[]> files, String base) {
        switch (path) {
            case "login/common_login":
                return login(p);
            case "common/newSendVerifycode":
                if (!p.get("phone").matches("1\\d{10}")) throw new Failure(400, "手机号码格式错误");
                smsCodes.put(p.get("phone"), String.format("%06d", new Random().nextInt(1000000)));
                return JsonNull.INSTANCE;
            case "cameraman/newVersion":
                return newest != null && newest.get("version").getAsInt() > Integer.parseInt(p.get("version")) ? newest : JsonNull.INSTANCE;
        }
        User user = tokens.get(p.get("token"));
        if (user == null) throw new Failure(401, "请重新登录");
        switch (path) {
            case "user/newBind":
                if ("1".equals(p.get("type"))) {
                    if (!p.get("code").equals(smsCodes.get(p.get("authid")))) throw new Failure(400, "验证码错误");
                    user.phone = p.get("authid");
                    smsCodes.remove(user.phone);
                } else if ("10".equals(p.get("type"))) {
                    user.wxauthid = p.get("authid");
                } else throw new Failure(400, "不支持的绑定方式");
                return user(user, p.get("token"));
            case "cameraman/newAddCameraEvent": {
                Shoot shoot = new Shoot();
                shoot.tleid = shoots.size() + 1;
                shoot.user = user;
                shoot.time = System.currentTimeMillis();
                shoot.number = Integer.parseInt(p.get("attach_number"));
                shoot.price = p.containsKey("price") ? Double.parseDouble(p.get("price")) : 0;
                shoots.add(shoot);
                return json("tleid", shoot.tleid);
            }
            case "event/newAddPhotos": {
                Photo photo = new Photo();
                photo.shoot = shoot(Integer.parseInt(p.get("tleid")), user);
                photo.attid = photos.size() + 1;
                photo.name = p.get("name").substring(p.get("name").lastIndexOf('/') + 1);
                photo.key = UUID.randomUUID().toString();
                photos.add(photo);
                return json("attid", photo.attid, "key", photo.key);
            }
            case "event/addPhotos": {
                Photo photo = photo(Integer.parseInt(p.get("attid")), user);
                if (!photo.key.equals(p.get("key"))) throw new Failure(400, "上传凭证无效");
                photo.data = files.get("file");
                photo.time = System.currentTimeMillis() / 1000;
                return json("url", base + "photos/" + photo.attid);
            }
            case "event/newAttachStatus": {
                Photo photo = photo(Integer.parseInt(p.get("attid")), user);
                if (photo.data == null) throw new Failure(400, "文件未上传");
                photo.uploaded = "1".equals(p.get("status"));
                return JsonNull.INSTANCE;
            }
            case "cameraman/camera_event": {
                JsonArray list = new JsonArray();
                int skip = (Integer.parseInt(p.get("page")) - 1) * 10;
                for (int i = shoots.size() - 1; i >= 0 && list.size() < 10; i--) {
                    Shoot shoot = shoots.get(i);
                    if (shoot.user != user || skip-- > 0) continue;
                    Date date = new Date(shoot.time);
                    list.add(json("tleid", shoot.tleid, "md", new SimpleDateFormat("MM-dd").format(date),
                            "hi", new SimpleDateFormat("HH:mm").format(date), "attachs", attachs(shoot, base),
                            "attach_number", shoot.number, "event_price", shoot.price));
                }
                return list;
            }
            case "cameraman/camera_event_detail": {
                Shoot shoot = shoot(Integer.parseInt(p.get("tleid")), user);
                return json("code", base + "qrcode/" + shoot.tleid, "attachs", attachs(shoot, base),
                        "attach_number", shoot.number, "event_price", shoot.price);
            }
            case "cameraman/setPrice": {
                Shoot shoot = shoot(Integer.parseInt(p.get("tleid")), user);
                double price = Double.parseDouble(p.get("price"));
                if (price < 0) throw new Failure(400, "价格错误");
                shoot.price = price;
                return JsonNull.INSTANCE;
            }
            case "cameraman/newGetAllPayPhotoBaseInfo": {
                int id = Integer.parseInt(p.get("id"));
                JsonArray list = new JsonArray();
                for (int i = photos.size() - 1; i >= 0 && list.size() < 20; i--) {
                    Photo photo = photos.get(i);
                    if (photo.paid && photo.shoot.user == user && (id <= 0 || photo.attid < id)) list.add(photoJson(photo, base));
                }
                return list;
            }
        }
        throw new Failure(404, "接口不存在");
    }

    private JsonObject login(Map<String, String> p) {
        if (!"3".equals(p.get("type"))) throw new Failure(400, "不支持的登录方式");
        String account = p.get("account");
        User user = null;
        for (User u : tokens.values()) {
            if (u.account.equals(account)) user = u;
        }
        if (user == null) {
            user = new User();
            user.account = account;
        }
        user.name = p.get("name");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return user(user, token);
    }

    private static JsonObject user(User user, String token) {
        return json("token", token, "name", user.name, "phone", user.phone, "wxauthid", user.wxauthid,
                "isbind", user.phone == null ? 0 : 1);
    }

    private JsonArray attachs(Shoot shoot, String base) {
        JsonArray attachs = new JsonArray();
        for (Photo photo : photos) {
            if (photo.shoot == shoot && photo.uploaded) attachs.add(photoJson(photo, base));
        }
        return attachs;
    }

    private static JsonObject photoJson(Photo photo, String base) {
        return json("attid", photo.attid, "url", base + "photos/" + photo.attid,
                "name", photo.name, "imagetime", photo.time);
    }

    static JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return object;
    }

    /* user 为 null 时不查归属 */
    private Shoot shoot(int tleid, User user) {
        if (tleid < 1 || tleid > shoots.size() || user != null && shoots.get(tleid - 1).user != user) throw new Failure(404, "作品不存在");
        return shoots.get(tleid - 1);
    }

    private Photo photo(int attid, User user) {
        if (attid < 1 || attid > photos.size() || user != null && photos.get(attid - 1).shoot.user != user) throw new Failure(404, "照片不存在");
        return photos.get(attid - 1);
    }

    private static void form(String query, Map<String, String> p) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
    }

    /* 文本字段放入 p，文件放入 files */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) files.put(key, value);
            else p.put(key, new String(value, StandardCharsets.UTF_8));
        }
    }
}

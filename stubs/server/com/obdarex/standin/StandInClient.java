package com.obdarex.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** What the start and the tests do beside the app: a device binding a number, a user reading an SMS. */
public class StandInClient {
    /** Binds a number the way a device does: user/sendsms with its tiny id, then user/modify_mobile. */
    public static void bindAsDevice(StandInServer server, String mobile) throws Exception {
        int since = server.log().size();
        post(server, "user/sendsms", "tinyid=device-" + mobile + "&mobile=" + mobile + "&deviceId=device");
        post(server, "user/modify_mobile", "tinyid=device-" + mobile + "&mobile=" + mobile + "&smscode=" + awaitSms(server, mobile, since, null));
    }

    /** The code of an SMS to the number logged after line {@code since}, waiting (running idle between looks) up to 10 s. */
    public static String awaitSms(StandInServer server, String mobile, int since, Runnable idle) throws InterruptedException {
        String prefix = "SMS to " + mobile + ": ";
        for (int i = 0; i < 100; i++) {
            List<String> log = server.log();
            for (int j = log.size() - 1; j >= since; j--) {
                if (log.get(j).startsWith(prefix)) {
                    return log.get(j).substring(prefix.length());
                }
            }
            if (idle != null) {
                idle.run();
            }
            Thread.sleep(100);
        }
        throw new IllegalStateException("no SMS for " + mobile);
    }

    /** Logs a number in as the phone app does (user/sendsms, the logged code, voip/mobileLogin); gives the answer's "d". */
    public static JsonObject logIn(StandInServer server, String mobile) throws Exception {
        int since = server.log().size();
        post(server, "user/sendsms", "mobile=" + mobile);
        String answer = post(server, "voip/mobileLogin", "mobile=" + mobile + "&captcha=" + awaitSms(server, mobile, since, null));
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("d");
    }

    /** The number logs in and takes the nickname; the user of the token adds it as a contact. */
    public static void addContact(StandInServer server, String token, String mobile, String nickname) throws Exception {
        JsonObject contact = logIn(server, mobile);
        post(server, "voip/updateUserInfo", "nickname=" + nickname, contact.getAsJsonObject("user").get("token").getAsString());
        post(server, "voip/contactAdd", "contactId=" + contact.getAsJsonObject("voip_user").get("id").getAsLong(), token);
    }

    /** Another user sending a message (type, to_type 3 one-to-one or 4 call) to a user over the socket, as a client does; returns the server's t=2 result. */
    public static JsonObject sendMessage(StandInServer server, String token, int type, int toType, long toId, String text) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", server.core.socket.port())) {
            JsonObject connect = new JsonObject();
            connect.addProperty("token", token);
            connect.addProperty("devid", "peer");
            frame(socket, SocketListener.CONNECT, new byte[]{4}, connect.toString().getBytes(StandardCharsets.UTF_8));
            readFrame(socket);
            JsonObject d = new JsonObject();
            d.addProperty("type", type);
            d.addProperty("to_type", toType);
            d.addProperty("to_id", toId);
            d.addProperty("gid", -1);
            d.addProperty("ci", System.nanoTime());
            d.addProperty("btype", 0);
            d.addProperty("content", text);
            JsonObject m = new JsonObject();
            m.addProperty("t", 1);
            m.addProperty("rid", 1);
            m.add("d", d);
            frame(socket, SocketListener.DATA, new byte[]{1, 1}, m.toString().getBytes(StandardCharsets.UTF_8));
            while (true) {
                byte[] f = readFrame(socket);
                if (f[0] == SocketListener.DATA) {
                    return JsonParser.parseString(new String(f, 3, f.length - 3, StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        }
    }

    public static void frame(Socket socket, int opType, byte[] head, byte[] body) throws IOException {
        OutputStream out = socket.getOutputStream();
        for (int length = 1 + head.length + body.length; length > 0; length >>= 7) {
            out.write(length > 127 ? (length & 0x7F) | 0x80 : length);
        }
        out.write(opType);
        out.write(head);
        out.write(body);
        out.flush();
    }

    public static byte[] readFrame(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        int length = 0;
        for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
            b = in.readUnsignedByte();
            length |= (b & 0x7F) << shift;
        }
        byte[] frame = new byte[length];
        in.readFully(frame);
        return frame;
    }

    public static String post(StandInServer server, String path, String form) throws IOException {
        return post(server, path, form, null);
    }

    /** A POST with a form body, and the token header when one is given. */
    public static String post(StandInServer server, String path, String form, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + server.address() + "/" + path).openConnection();
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                b.write(buffer, 0, n);
            }
            return b.toString("UTF-8");
        }
    }
}

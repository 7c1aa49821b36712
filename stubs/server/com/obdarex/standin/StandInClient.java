package com.obdarex.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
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

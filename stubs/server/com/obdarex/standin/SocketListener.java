package com.obdarex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the chat server the core's SocketManager talks to, on its own free loopback port.
 * Frames both ways: varint length (7 bits a byte, low first), op type, [protocol version byte:
 * client CONNECT only], payload; the payloads travel in clear (SocketAES has no key). CONNECT
 * (token, devid) is answered by CONNECT_RESP (stat 0, or 1 for a token it does not know), PING by
 * PONG, every DATA by an ACK with its ack id. A DATA message t=1 is a chat message: stored with
 * the conversation's next seq, answered t=2 to the sender and pushed (t=3) to the receiver's
 * sessions, whose ACKs it takes back. The messages are what msg/v2/get pulls. DATA of other types
 * goes to the handler registered for its t ({@link #on}, QLoveRoutes' settings and control);
 * {@link #push} sends a message of a type to a user's sessions (app notices, relayed settings).
 */
public class SocketListener {
    static final int ACK = 0, CONNECT = 1, CONNECT_RESP = 2, PING = 3, PONG = 4, DATA = 8;

    /** One client connection; user is set once its CONNECT is accepted. */
    public class Session {
        final Socket socket;
        public volatile StandInServer.User user;
        public volatile String devid;
        int nextAck;

        Session(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(int opType, byte[] payload) throws IOException {
            OutputStream out = socket.getOutputStream();
            int length = 1 + payload.length;
            do {
                int digit = length % 128;
                length /= 128;
                out.write(length > 0 ? digit | 0x80 : digit);
            } while (length > 0);
            out.write(opType);
            out.write(payload);
            out.flush();
        }

        void sendData(JsonObject message) throws IOException {
            byte[] json = message.toString().getBytes(StandardCharsets.UTF_8);
            byte[] payload = new byte[json.length + 2];
            synchronized (this) {
                nextAck = nextAck % 127 + 1;
                payload[0] = (byte) nextAck;
            }
            payload[1] = 1;
            System.arraycopy(json, 0, payload, 2, json.length);
            send(DATA, payload);
        }
    }

    private final StandInServer server;
    private final ServerSocket listener;
    public final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** Every chat message in arrival order; "pos" is its place, the pull's cursor. */
    public final List<JsonObject> messages = new CopyOnWriteArrayList<>();
    private final Map<String, Long> seqs = new ConcurrentHashMap<>();
    private final Map<Integer, DataHandler> handlers = new ConcurrentHashMap<>();

    /** Handles a DATA message of one type from a logged-in session. */
    public interface DataHandler {
        void handle(Session from, JsonObject message) throws IOException;
    }

    SocketListener(StandInServer server) throws IOException {
        this.server = server;
        listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!listener.isClosed()) {
                try {
                    Session session = new Session(listener.accept());
                    Thread t = new Thread(() -> serve(session), "stand-in socket session");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in socket listener");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return listener.getLocalPort();
    }

    /** The sessions logged in as this user. */
    public List<Session> sessionsOf(long uid) {
        List<Session> list = new ArrayList<>();
        for (Session s : sessions) {
            if (s.user != null && s.user.id == uid) {
                list.add(s);
            }
        }
        return list;
    }

    /** DATA messages of type t (other than chat, t=1) go to the handler. */
    public void on(int t, DataHandler handler) {
        handlers.put(t, handler);
    }

    /** Sends the message as type t to every session of the user; the number of sessions reached. */
    public int push(long uid, int t, JsonObject message) throws IOException {
        message.addProperty("t", t);
        List<Session> to = sessionsOf(uid);
        for (Session s : to) {
            s.sendData(message);
        }
        return to.size();
    }

    private void serve(Session session) {
        try {
            DataInputStream in = new DataInputStream(session.socket.getInputStream());
            while (true) {
                int length = 0;
                for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
                    b = in.readUnsignedByte();
                    length |= (b & 0x7F) << shift;
                }
                byte[] frame = new byte[length];
                in.readFully(frame);
                int opType = frame[0];
                int start = opType == CONNECT ? 2 : 1;
                byte[] payload = new byte[Math.max(length - start, 0)];
                System.arraycopy(frame, start, payload, 0, payload.length);
                handle(session, opType, payload);
            }
        } catch (IOException e) {
            // closed by either side
        } finally {
            sessions.remove(session);
            try {
                session.socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void handle(Session session, int opType, byte[] payload) throws IOException {
        if (opType == CONNECT) {
            JsonObject connect = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
            String token = text(connect.get("token"));
            StandInServer.User user = token == null ? null : server.usersByToken.get(token);
            session.devid = text(connect.get("devid"));
            JsonObject resp = new JsonObject();
            resp.addProperty("stat", user == null ? 1 : 0);
            resp.addProperty("statmsg", user == null ? "token invalid" : "ok");
            resp.addProperty("keep_alive", 30);
            resp.addProperty("user_id", user == null ? -1 : user.id);
            server.log("socket CONNECT " + (user == null ? "refused token " + token : "user " + user.id) + " devid " + session.devid);
            session.send(CONNECT_RESP, resp.toString().getBytes(StandardCharsets.UTF_8));
            if (user == null) {
                session.socket.close();
                return;
            }
            session.user = user;
            sessions.add(session);
        } else if (session.user == null) {
            session.socket.close();
        } else if (opType == PING) {
            session.send(PONG, new byte[0]);
        } else if (opType == ACK) {
            server.log("socket ACK " + payload[0] + " from user " + session.user.id);
        } else if (opType == DATA) {
            session.send(ACK, new byte[]{payload[0]});
            JsonObject request = JsonParser.parseString(new String(payload, 2, payload.length - 2, StandardCharsets.UTF_8)).getAsJsonObject();
            int t = request.get("t").getAsInt();
            if (t == 1) {
                chatMessage(session, request);
            } else if (handlers.containsKey(t)) {
                handlers.get(t).handle(session, request);
            }
        }
    }

    /** t=1: store the message, answer t=2 to the sender, push t=3 to the receiver. */
    private void chatMessage(Session session, JsonObject request) throws IOException {
        JsonObject d = request.getAsJsonObject("d");
        long toId = d.get("to_id").getAsLong();
        StandInServer.User to = server.usersById.get(toId);
        JsonObject result = new JsonObject();
        result.addProperty("t", 2);
        result.addProperty("uid", session.user.id);
        result.addProperty("rid", request.get("rid").getAsLong());
        JsonObject rd = new JsonObject();
        rd.addProperty("ci", d.get("ci").getAsLong());
        result.add("d", rd);
        if (to == null) {
            result.addProperty("c", 404);
            result.addProperty("m", "no such user");
            session.sendData(result);
            return;
        }
        long low = Math.min(toId, session.user.id), high = Math.max(toId, session.user.id);
        long seq = seqs.merge(d.get("to_type").getAsInt() + ":" + low + ":" + high, 1L, Long::sum);
        long now = System.currentTimeMillis();
        JsonObject msg = d.deepCopy();
        msg.addProperty("source", session.user.id);
        msg.addProperty("msg_seq", seq);
        msg.addProperty("insert_time", now);
        msg.addProperty("update_time", now);
        msg.addProperty("is_read", 0);
        msg.addProperty("pos", messages.size() + 1);
        messages.add(msg);
        server.log("socket message " + seq + " from user " + session.user.id + " to " + toId + ": " + d.get("content"));
        result.addProperty("c", 0);
        result.addProperty("m", "ok");
        rd.addProperty("msg_seq", seq);
        rd.addProperty("time", now);
        rd.add("img_url", d.get("imgurl"));
        rd.add("soundurl", d.get("soundurl"));
        rd.add("btype", d.get("btype"));
        session.sendData(result);
        JsonObject push = new JsonObject();
        push.addProperty("t", 3);
        push.addProperty("c", 0);
        push.addProperty("uid", toId);
        JsonObject pd = new JsonObject();
        pd.add("msg", msg);
        push.add("d", pd);
        for (Session s : sessionsOf(toId)) {
            s.sendData(push);
        }
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}

package stubs.server.moas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import stubs.server.Store;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for 001_cn's chat websocket (IMService): JSON text frames keyed by "messagehead" from
 * the app and by "emit" to it. A logon binds the socket to an empno; one-to-one and group
 * messages get a server key (hzkey), are kept per recipient in the "frame" table (what
 * /secure/extractMessageForSync replays) and fanned out to the peer or the room's members; a
 * frame stays pending until the recipient answers its hzkey and is sent again at its next logon.
 */
public class ChatServer extends WebSocketServer {

    private static final Map<WebSocket, String> logons = new ConcurrentHashMap<>();
    /** The time the last message kept got. */
    private static final AtomicLong last = new AtomicLong();

    public ChatServer(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        logons.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject in = new JsonParser().parse(message).getAsJsonObject();
        String me = logons.get(conn);
        JsonObject out = new JsonObject();
        String head = String.valueOf(Store.text(in, "messagehead"));
        if (me == null && !head.equals("logon")) {
            return;
        }
        switch (head) {
            case "logon":
                me = Store.text(in, "empno").toLowerCase();
                logons.put(conn, me);
                out.addProperty("emit", "AlreadyLogon");
                out.addProperty("time", System.currentTimeMillis());
                conn.send(out.toString());
                for (JsonObject row : MoasServer.store.list("frame", filter("to", me), 0, 0)) {
                    if (!row.get("answered").getAsBoolean()) {
                        conn.send(Store.text(row, "msgcontent"));
                    }
                }
                return;
            case "answer":
                JsonObject acked = filter("to", me);
                acked.addProperty("hzkey", Store.text(in, "hzkey"));
                for (JsonObject row : MoasServer.store.list("frame", acked, 0, 0)) {
                    row.addProperty("answered", true);
                }
                return;
            case "friend_dh":
            case "group_dh":
                send(conn, me, in);
                return;
            case "onMessage_ch":
                recall(conn, me, in);
                return;
            case "createqun":
                JsonObject room = new JsonObject();
                room.addProperty("roomName", Store.text(in, "roomname"));
                room.addProperty("owner", me);
                JsonArray members = new JsonArray();
                members.add(me);
                room.add("members", members);
                room = MoasServer.store.save("room", "roomId", room);
                out.addProperty("emit", "createqun");
                out.addProperty("result", "success");
                out.addProperty("roomname", Store.text(room, "roomId"));
                conn.send(out.toString());
                return;
            default:
                // heartbeat: nothing to answer
        }
    }

    /** Keys a message, answers the sender and hands it to the peer or the room's members. */
    void send(WebSocket conn, String me, JsonObject in) {
        JsonObject mine = in.getAsJsonObject("mine");
        JsonObject to = in.getAsJsonObject("to");
        boolean friend = "friend".equals(Store.text(to, "type"));
        String hzkey = MoasServer.store.newId();
        long now = stamp();
        Set<String> recipients = new LinkedHashSet<>();
        recipients.add(me);
        if (friend) {
            recipients.add(Store.text(to, "id").toLowerCase());
        } else {
            JsonObject room = MoasServer.roomById(Store.text(to, "id"));
            for (JsonElement member : room == null ? new JsonArray() : room.getAsJsonArray("members")) {
                recipients.add(member.getAsString().toLowerCase());
            }
        }
        for (String recipient : recipients) {
            // a one-to-one conversation is named after the other party
            boolean mineSide = friend && recipient.equals(me);
            JsonObject data = new JsonObject();
            data.addProperty("timestamp", now);
            data.addProperty("id", !friend ? Store.text(to, "id") : mineSide ? Store.text(to, "id") : Store.text(mine, "id"));
            data.addProperty("name", !friend ? Store.text(to, "groupname") : mineSide ? Store.text(to, "name")
                    : Store.text(mine, "username"));
            data.addProperty("cid", Store.text(in, "clhzkey"));
            data.addProperty("hhtx", friend ? Store.text(mineSide ? to : mine, "avatar") : "");
            data.addProperty("fromid", Store.text(mine, "id"));
            data.addProperty("username", Store.text(mine, "username"));
            data.addProperty("avatar", Store.text(mine, "avatar"));
            data.addProperty("type", friend ? "friend" : "group");
            data.addProperty("messagetype", Store.text(mine, "messagetype"));
            data.addProperty("content", Store.text(mine, "content"));
            if (mine.has("fsize")) {
                data.add("fsize", mine.get("fsize"));
            }
            JsonObject frame = new JsonObject();
            frame.addProperty("emit", friend ? "cs" : "liaotian");
            frame.addProperty("hzkey", hzkey);
            frame.add("data", data);
            deliver(conn, recipient, frame, Store.text(in, "clhzkey"), now);
        }
        reply(conn, in, now);
    }

    /** Tells the holders of a message, the sender among them, that its sender took it back. */
    void recall(WebSocket conn, String me, JsonObject in) {
        JsonObject sent = new JsonObject();
        sent.addProperty("cid", Store.text(in, "scid"));
        Set<String> recipients = new LinkedHashSet<>();
        for (JsonObject row : MoasServer.store.list("frame", sent, 0, 0)) {
            recipients.add(Store.text(row, "to"));
        }
        long now = stamp();
        JsonObject frame = new JsonObject();
        frame.addProperty("emit", "ch");
        frame.addProperty("hzkey", MoasServer.store.newId());
        frame.addProperty("scid", Store.text(in, "scid"));
        frame.add("mine", in.get("mine"));
        frame.addProperty("timestamp", now);
        for (String recipient : recipients) {
            // the sender's own screen takes the message back from this frame too
            deliver(null, recipient, frame, Store.text(in, "clhzkey"), now);
        }
        reply(conn, in, now);
    }

    /** The time for a message kept now: the clock's, or a millisecond after the one before when the clock has not moved on. */
    static long stamp() {
        return last.updateAndGet(before -> Math.max(before + 1, System.currentTimeMillis()));
    }

    static void reply(WebSocket conn, JsonObject in, long now) {
        JsonObject out = new JsonObject();
        out.addProperty("emit", "clientreply");
        out.addProperty("clhzkey", Store.text(in, "clhzkey"));
        out.addProperty("now", now);
        conn.send(out.toString());
    }

    /** Keeps the frame for the recipient and sends it to the recipient's sockets but the sender's. */
    static void deliver(WebSocket from, String recipient, JsonObject frame, String cid, long now) {
        JsonObject row = new JsonObject();
        row.addProperty("to", recipient);
        row.addProperty("hzkey", Store.text(frame, "hzkey"));
        row.addProperty("cid", cid);
        row.addProperty("msgcontent", frame.toString());
        row.addProperty("fssj", now);
        row.addProperty("answered", false);
        MoasServer.store.save("frame", "rowno", row);
        for (Map.Entry<WebSocket, String> logon : logons.entrySet()) {
            if (logon.getValue().equals(recipient) && logon.getKey() != from) {
                logon.getKey().send(frame.toString());
            }
        }
    }

    /** Sends a frame that is not kept (group changes) to the members' sockets. */
    static void push(JsonArray members, JsonObject frame) {
        for (Map.Entry<WebSocket, String> logon : logons.entrySet()) {
            if (Store.contains(members, logon.getValue())) {
                logon.getKey().send(frame.toString());
            }
        }
    }

    /** The frames kept for an empno, in the form /secure/extractMessageForSync hands out. */
    static List<JsonObject> frames(String empno) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : MoasServer.store.list("frame", filter("to", empno.toLowerCase()), 0, 0)) {
            JsonObject frame = new JsonObject();
            frame.add("rowno", row.get("rowno"));
            frame.add("msgcontent", row.get("msgcontent"));
            frame.add("fssj", row.get("fssj"));
            out.add(frame);
        }
        return out;
    }

    static JsonObject filter(String key, String value) {
        JsonObject filter = new JsonObject();
        filter.addProperty(key, value);
        return filter;
    }
}

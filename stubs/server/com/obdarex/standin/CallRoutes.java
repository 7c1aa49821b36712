package com.obdarex.standin;

import com.google.gson.JsonObject;

/**
 * The stand-in server's call endpoints: the Agora keys (fresh random strings, one per request,
 * issued only to a known user id) and voip/findUser (a user's public data for a call record).
 */
class CallRoutes {
    static void register(final StandInServer s) {
        // uid: the voip id that logs in to signalling.
        s.route("voip/agora/signalKey", r -> key(s, r, "signalKey"));
        // channel and uid: the RTC channel and the voip id that joins it.
        s.route("voip/agora/channelKey", r -> r.get("channel").isEmpty()
                ? StandInServer.error(400, "no channel") : key(s, r, "channelKey " + r.get("channel")));
        s.route("voip/findUser", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            StandInServer.User found = user(s, r.get("id"));
            if (found == null) {
                return StandInServer.error(404, "no such user");
            }
            JsonObject o = VoipRoutes.voipUser(found);
            o.addProperty("id", String.valueOf(found.id));
            o.addProperty("isAdd", String.valueOf(VoipRoutes.isContact(r.user, found) ? 1 : 0));
            JsonObject d = new JsonObject();
            d.add("voip_user", o);
            d.addProperty("mobile", found.mobile);
            return StandInServer.ok(d);
        });
    }

    private static JsonObject key(StandInServer s, StandInServer.Request r, String what) {
        if (r.user == null) {
            return VoipRoutes.tokenError();
        }
        if (user(s, r.get("uid")) == null) {
            return StandInServer.error(404, "no such uid: " + r.get("uid"));
        }
        s.log(what + " issued for uid " + r.get("uid"));
        // This is a random string, unlike an Agora key, which is signed with the app certificate
        // over the channel and uid.
        return StandInServer.ok(StandInServer.randomKey(16));
    }

    private static StandInServer.User user(StandInServer s, String id) {
        try {
            return s.usersById.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

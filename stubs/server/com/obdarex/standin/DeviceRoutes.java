package com.obdarex.standin;

/** The stand-in server's endpoints for the device build (QLove devices). */
class DeviceRoutes {
    static final int NOT_BOUND = 20011;

    static void register(final StandInServer s) {
        // A device logs in with the number bound to it (user/modify_mobile), no code; type is the
        // device's product type.
        s.route("voip/deviceLogin", r -> {
            String mobile = r.get("mobile");
            if (!s.boundMobiles.contains(mobile)) {
                return StandInServer.error(NOT_BOUND, "mobile not bound");
            }
            StandInServer.User user = s.user(mobile);
            if (r.get("type").matches("\\d+")) {
                user.type = Integer.parseInt(r.get("type"));
            }
            return StandInServer.ok(VoipRoutes.login(s, user));
        });
    }
}

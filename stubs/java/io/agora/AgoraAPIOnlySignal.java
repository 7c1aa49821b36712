package io.agora;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Stand-in for Agora signalling's AgoraAPIOnlySignal (the signalling client, no media).
 * Instead of a server it keeps one registry per JVM, shared by all instances: the accounts logged
 * in, the members of each channel and the open invites. Each client logged in as another account
 * plays a peer (AgoraAPI.getInstance gives the app's client, the public constructor a second one).
 *
 * Threading: like the SDK, calls return at once and the work and its callbacks run on one
 * background thread shared by all clients, in call order. getStatus is up to date at once
 * (1 while a login is pending). waitForCallbacks (not in the SDK, for tests) returns when
 * everything posted before it has been delivered.
 *
 * Keep-alive: a client in background mode (setBackground(1)) sends no heartbeats of its own, so
 * the registry drops it (onLogout LOGOUT_E_NET, as a timed-out connection) once it has not been
 * heard from for BACKGROUND_TIMEOUT, when another client looks it up (invite, query). Every call
 * of the client, and ping, counts as hearing from it (SystemClock.elapsedRealtime).
 *
 * Error codes are the SDK's: LOGOUT_E_USER 101, LOGOUT_E_NET 102, LOGOUT_E_KICKED 103, LOGIN_E_TOKENWRONG 206,
 * LOGIN_E_ALREADY_LOGIN 208, LEAVECHANNEL_E_BYUSER 602, INVITE_E_PEEROFFLINE 703,
 * GENERAL_E_NOT_LOGIN 1003.
 */
public class AgoraAPIOnlySignal {
    private static final int LOGOUT_E_USER = 101;
    private static final int LOGOUT_E_NET = 102;
    private static final long BACKGROUND_TIMEOUT = 10 * 60 * 1000;
    private static final int LOGOUT_E_KICKED = 103;
    private static final int LOGIN_E_TOKENWRONG = 206;
    private static final int LOGIN_E_ALREADY_LOGIN = 208;
    private static final int LEAVECHANNEL_E_BYUSER = 602;
    private static final int INVITE_E_PEEROFFLINE = 703;
    private static final int GENERAL_E_NOT_LOGIN = 1003;

    private static final ExecutorService NET = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "agora-signal");
        t.setDaemon(true);
        return t;
    });
    // Touched only on the NET thread.
    private static final Map<String, AgoraAPIOnlySignal> ONLINE = new HashMap<>();
    private static final Map<String, Set<AgoraAPIOnlySignal>> CHANNELS = new HashMap<>();
    private static final Set<String> INVITES = new HashSet<>(); // channel, inviter, invitee
    private static int sLastUid;
    private static int sLastFd;

    private volatile IAgoraAPI.ICallBack callBack;
    private volatile int status; // 0 offline, 1 logging in, 2 online
    private boolean background; // NET thread only, as lastSeen
    private long lastSeen;
    private String account;
    private int uid;

    /**
     * Context and appId are ignored, so clients made with different app IDs share one registry and
     * can reach each other. The SDK keeps accounts of different app IDs apart.
     */
    public AgoraAPIOnlySignal(Context context, String appId) {
    }

    /** Runs after everything posted so far; for tests. */
    public static void waitForCallbacks() throws InterruptedException, ExecutionException {
        NET.submit(() -> { }).get();
    }

    public void callbackSet(IAgoraAPI.ICallBack cb) {
        callBack = cb;
    }

    public int getStatus() {
        return status;
    }

    /** Another client already online with the account is logged out (kicked), as the SDK does. */
    public void login(String appId, final String account, final String token, final int uid, String deviceID) {
        if (status == 0) {
            status = 1;
        }
        heard(() -> {
            if (this.account != null) {
                on(c -> c.onLoginFailed(LOGIN_E_ALREADY_LOGIN));
                return;
            }
            // Any non-empty token is accepted here. With the SDK, the server checks the token, and
            // a token it rejects fails the login.
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
                status = 0;
                on(c -> c.onLoginFailed(LOGIN_E_TOKENWRONG));
                return;
            }
            AgoraAPIOnlySignal old = ONLINE.get(account);
            if (old != null) {
                old.goOffline(LOGOUT_E_KICKED);
            }
            this.account = account;
            this.uid = uid != 0 ? uid : ++sLastUid;
            ONLINE.put(account, this);
            status = 2;
            final int fd = ++sLastFd;
            on(c -> c.onLoginSuccess(this.uid, fd));
        });
    }

    public void logout() {
        heard(() -> {
            if (account != null) {
                goOffline(LOGOUT_E_USER);
            }
        });
    }

    /** Leaves every channel (members see the user leave) and drops the account's invites. */
    private void goOffline(int ecode) {
        for (Map.Entry<String, Set<AgoraAPIOnlySignal>> e : new ArrayList<>(CHANNELS.entrySet())) {
            leave(e.getKey());
        }
        for (Iterator<String> it = INVITES.iterator(); it.hasNext(); ) {
            String[] k = it.next().split("\n");
            if (k[1].equals(account) || k[2].equals(account)) {
                it.remove();
            }
        }
        ONLINE.remove(account);
        account = null;
        background = false;
        status = 0;
        on(c -> c.onLogout(ecode));
    }

    public void setBackground(final int background) {
        heard(() -> this.background = background != 0);
    }

    /** Only lets the registry hear from the client (see the keep-alive above). */
    public void ping() {
        heard(() -> { });
    }

    public void channelInviteUser2(final String channelID, final String account, final String extra) {
        heard(() -> {
            AgoraAPIOnlySignal peer = online(account);
            if (this.account == null) {
                on(c -> c.onInviteFailed(channelID, account, 0, GENERAL_E_NOT_LOGIN, extra));
            } else if (peer == null) {
                on(c -> c.onInviteFailed(channelID, account, 0, INVITE_E_PEEROFFLINE, extra));
            } else {
                INVITES.add(key(channelID, this.account, account));
                final String me = this.account;
                peer.on(c -> c.onInviteReceived(channelID, me, uid, extra));
                on(c -> c.onInviteReceivedByPeer(channelID, account, peer.uid));
            }
        });
    }

    /** account is the inviter; the invite stays open (either side can end it) until ended. */
    public void channelInviteAccept(final String channelID, final String account, int uid, final String extra) {
        heard(() -> {
            AgoraAPIOnlySignal inviter = online(account);
            if (this.account != null && inviter != null && INVITES.contains(key(channelID, account, this.account))) {
                final String me = this.account;
                inviter.on(c -> c.onInviteAcceptedByPeer(channelID, me, this.uid, extra));
            }
        });
    }

    public void channelInviteRefuse(final String channelID, final String account, int uid, final String extra) {
        heard(() -> {
            AgoraAPIOnlySignal inviter = online(account);
            if (this.account != null && INVITES.remove(key(channelID, account, this.account)) && inviter != null) {
                final String me = this.account;
                inviter.on(c -> c.onInviteRefusedByPeer(channelID, me, this.uid, extra));
            }
        });
    }

    /** Ends the invite between this account and account, whichever of them sent it. */
    public void channelInviteEnd(final String channelID, final String account, final int uid) {
        heard(() -> {
            if (this.account == null) {
                return;
            }
            boolean open = INVITES.remove(key(channelID, this.account, account));
            open |= INVITES.remove(key(channelID, account, this.account));
            final AgoraAPIOnlySignal peer = online(account);
            on(c -> c.onInviteEndByMyself(channelID, account, peer != null ? peer.uid : uid));
            if (open && peer != null) {
                final String me = this.account;
                peer.on(c -> c.onInviteEndByPeer(channelID, me, this.uid, ""));
            }
        });
    }

    public void channelJoin(final String channelID) {
        heard(() -> {
            if (account == null) {
                on(c -> c.onChannelJoinFailed(channelID, GENERAL_E_NOT_LOGIN));
                return;
            }
            Set<AgoraAPIOnlySignal> members = CHANNELS.get(channelID);
            if (members == null) {
                members = new LinkedHashSet<>();
                CHANNELS.put(channelID, members);
            }
            if (members.add(this)) {
                final String me = account;
                for (AgoraAPIOnlySignal o : members) {
                    if (o != this) {
                        o.on(c -> c.onChannelUserJoined(me, uid));
                    }
                }
            }
            final String[] accounts = new String[members.size()];
            final int[] uids = new int[members.size()];
            int i = 0;
            for (AgoraAPIOnlySignal o : members) {
                accounts[i] = o.account;
                uids[i++] = o.uid;
            }
            on(c -> c.onChannelJoined(channelID));
            on(c -> c.onChannelUserList(accounts, uids));
        });
    }

    public void channelLeave(final String channelID) {
        heard(() -> {
            if (leave(channelID)) {
                on(c -> c.onChannelLeaved(channelID, LEAVECHANNEL_E_BYUSER));
            }
        });
    }

    private boolean leave(String channelID) {
        Set<AgoraAPIOnlySignal> members = CHANNELS.get(channelID);
        if (members == null || !members.remove(this)) {
            return false;
        }
        if (members.isEmpty()) {
            CHANNELS.remove(channelID);
        }
        final String me = account;
        for (AgoraAPIOnlySignal o : members) {
            o.on(c -> c.onChannelUserLeaved(me, uid));
        }
        return true;
    }

    public void channelQueryUserNum(final String channelID) {
        heard(() -> {
            Set<AgoraAPIOnlySignal> members = CHANNELS.get(channelID);
            final int num = members == null ? 0 : members.size();
            final int ecode = account == null ? GENERAL_E_NOT_LOGIN : 0;
            on(c -> c.onChannelQueryUserNumResult(channelID, ecode, num));
        });
    }

    /**
     * Only "query_user_status" with accounts joined by "|" is known: the answer gives, in the same
     * order and joined by "|", "online,in a channel" for each account as 0/1 flags, e.g. "1,0".
     */
    public void dbg(final String name, final String value) {
        if (!"query_user_status".equals(name)) {
            return;
        }
        heard(() -> {
            if (account == null) {
                return;
            }
            List<String> result = new ArrayList<>();
            for (String a : value.split("\\|")) {
                AgoraAPIOnlySignal o = online(a);
                boolean busy = false;
                for (Set<AgoraAPIOnlySignal> members : CHANNELS.values()) {
                    busy |= o != null && members.contains(o);
                }
                result.add((o != null ? "1," : "0,") + (busy ? "1" : "0"));
            }
            final String status = TextUtils.join("|", result);
            on(c -> c.onQueryUserStatusResult(value, status));
        });
    }

    /** Runs work on the registry's thread, which hears from this client first (as of the call). */
    private void heard(Runnable work) {
        final long now = SystemClock.elapsedRealtime();
        NET.execute(() -> {
            lastSeen = now;
            work.run();
        });
    }

    /** The client online as account; one in background mode not heard from for too long is dropped. */
    private static AgoraAPIOnlySignal online(String account) {
        AgoraAPIOnlySignal o = ONLINE.get(account);
        if (o != null && o.background && SystemClock.elapsedRealtime() - o.lastSeen > BACKGROUND_TIMEOUT) {
            o.goOffline(LOGOUT_E_NET);
            return null;
        }
        return o;
    }

    private void on(Consumer<IAgoraAPI.ICallBack> call) {
        IAgoraAPI.ICallBack cb = callBack;
        if (cb != null) {
            call.accept(cb);
        }
    }

    private static String key(String channelID, String inviter, String invitee) {
        return channelID + "\n" + inviter + "\n" + invitee;
    }
}

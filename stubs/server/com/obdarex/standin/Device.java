package com.obdarex.standin;

import android.app.Application;
import android.content.ContentValues;

import com.google.gson.JsonObject;
import com.obdarex.her.openq.OpenQService;
import com.obdarex.her.openqsdk.IOpenQInterface;
import com.obdarex.her.settings.data.db.DataProvider;
import com.obdarex.qcall.utils.DataProviderUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSystemProperties;

import java.security.SecureRandom;

import obdarex.com.qloveaicore.AICoreService;
import obdarex.com.qloveaicore.AudioRouterService;
import obdarex.com.qloveaicore.IAICoreInterface;
import obdarex.com.qloveaicore.IAudioRouter;

/**
 * The host's part of the device build: what a QLove device gives the app. {@link #install} sets
 * ro.boot.hwid and ro.serialno, the device's screen (sw600dp), publishes the AI core
 * ("qloveai.core", "qloveai.audio") and the OpenQ service ("openqservice") with the service
 * manager and registers the settings provider; {@link #account} writes the device's account row.
 * Call both in the test method, before the first activity starts (Robolectric resets properties,
 * providers and qualifiers after each test): each install is a fresh boot of the same device (one
 * tiny id and serial per run).
 */
public class Device {
    private static final SecureRandom RANDOM = new SecureRandom();
    public static final long TINY_ID = RANDOM.nextLong() & Long.MAX_VALUE;
    public static final String SERIAL = "QL" + Long.toHexString(TINY_ID).toUpperCase();
    public static OpenQService openQ;

    public static void install(String hwid) {
        ShadowSystemProperties.override("ro.boot.hwid", hwid);
        ShadowSystemProperties.override("ro.serialno", SERIAL);
        RuntimeEnvironment.setQualifiers("sw600dp-w1024dp-h600dp-land");
        ShadowServiceManager.addBinderService("qloveai.core", IAICoreInterface.class, new AICoreService(TINY_ID, SERIAL));
        ShadowServiceManager.addBinderService("qloveai.audio", IAudioRouter.class, new AudioRouterService());
        openQ = new OpenQService(RuntimeEnvironment.getApplication());
        openQ.setOnline(true);
        ShadowServiceManager.addBinderService("openqservice", IOpenQInterface.class, openQ);
        Robolectric.setupContentProvider(DataProvider.class, DataProviderUtil.AUTHORITY);
    }

    /** Writes the device's account (its own cloud login) with the bound number, "" for none. */
    public static void account(String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("id", RANDOM.nextInt(1000000));
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "");
        user.addProperty("is_new", false);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", StandInServer.randomKey(16));
        token.addProperty("expires_in", 7200);
        token.addProperty("re_expires_in", 30 * 24 * 3600);
        token.addProperty("refresh_token", StandInServer.randomKey(16));
        JsonObject account = new JsonObject();
        account.addProperty("code", 0);
        account.add("user", user);
        account.add("token", token);
        ContentValues values = new ContentValues();
        values.put(DataProvider.ACCOUNT_DATA, account.toString());
        Application app = RuntimeEnvironment.getApplication();
        app.getContentResolver().insert(DataProviderUtil.ACCOUNT_URI, values);
    }
}

package com.obdarex.qcall.view.activity;

import static com.obdarex.qcall.view.activity.ProfileTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.obdarex.qcall.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J25: the login screen's description link opens the agreement page, at the server the setting names. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    @Test
    public void descriptionLinkOpensThePage() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_description);
        Activity page = open(awaitStarted());
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("http://" + server().address() + "/m10.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        click(page, R.id.tvTopBack);
        assertTrue(page.isFinishing());
    }
}

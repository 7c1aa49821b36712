/*
 * Checks that tapping the description link on the login screen opens WebViewActivity on m10.html
 * at the address of the shared server, then passes the fetched page's title to the WebView's
 * chrome client and checks that the top bar shows it and that its back button finishes the
 * activity.
 */
package com.obdarex.qcall.view.activity;

import static com.obdarex.qcall.view.activity.ProfileTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.obdarex.qcall.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

/** The login screen's description link opens the agreement page, at the server the setting names. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Called once per class, before the test builds the login screen; the test reads the same
        // server() again for the expected URL's address.
        server();
    }

    @Test
    public void descriptionLinkOpensThePage() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_description);
        Activity page = open(awaitStarted());
        assertEquals(WebViewActivity.class, page.getClass());
        WebView web = page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://" + server().address() + "/m10.html", url);
        // Robolectric's WebView loads nothing: the page is fetched here and its title handed on as a browser does
        String html;
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            html = in.useDelimiter("\\A").next();
        }
        assertTrue(html.contains("stands in for the usage notes"));
        // The regex keeps only the text between <title> and </title>, and (?s) lets .* cross line
        // breaks so a page spread over several lines still matches.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        assertEquals("使用说明", ((TextView) page.findViewById(R.id.tvTopTitle)).getText().toString());
        click(page, R.id.tvTopBack);
        assertTrue(page.isFinishing());
    }
}

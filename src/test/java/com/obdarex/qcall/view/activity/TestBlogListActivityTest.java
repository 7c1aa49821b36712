/*
 * Checks that TestBlogListActivity lists the articles stored on the shared server, each row
 * showing a title and then its author.
 */
package com.obdarex.qcall.view.activity;

import static com.obdarex.qcall.view.activity.ProfileTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.obdarex.qcall.R;
import com.obdarex.standin.ProfileRoutes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The test blog list (started by nothing in the app) shows the titles and authors of the stored articles. */
@RunWith(RobolectricTestRunner.class)
public class TestBlogListActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // The two articles are stored before the activity starts, so its first load sees both.
        ProfileRoutes.addArticle(server(), "第一篇", "甲");
        ProfileRoutes.addArticle(server(), "第二篇", "乙");
    }

    @Test
    public void listsStoredArticles() throws Exception {
        TestBlogListActivity blogs = Robolectric.buildActivity(TestBlogListActivity.class).setup().get();
        RecyclerView list = blogs.findViewById(R.id.blog_list);
        // Rows appear only after the server's reply, so the test waits for both.
        await(() -> list.getChildCount() == 2);
        // texts walks rows in order, giving each title followed by its author.
        assertEquals(Arrays.asList("第一篇", "甲", "第二篇", "乙"), texts(list));
    }
}

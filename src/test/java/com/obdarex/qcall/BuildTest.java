package com.obdarex.qcall;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource table keeps the ids the code holds, and the library R classes name the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void pinnedIdsNameTheAppsResources() {
        Context context = RuntimeEnvironment.getApplication();
        // Pinned value: a resource change that shifts this id fails here.
        assertEquals(2131296687, R.id.tv_back);
        // An R2 id must name the same entry as the app's own R.
        assertEquals("tv_back", context.getResources().getResourceEntryName(R2.id.tv_back));
        assertEquals("QCall", context.getString(com.obdarex.core.R.string.app_name));
        assertEquals("AppTheme", context.getResources().getResourceEntryName(com.obdarex.core.R.style.AppTheme));
    }
}

package com.obdarex.qcall;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource table keeps the ids the code holds, and the library R classes name the app's resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildTest {
    @Test
    public void pinnedIdsNameTheAppsResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("QCall", context.getString(com.obdarex.core.R.string.app_name));
        assertEquals("AppTheme", context.getResources().getResourceEntryName(com.obdarex.core.R.style.AppTheme));
    }
}

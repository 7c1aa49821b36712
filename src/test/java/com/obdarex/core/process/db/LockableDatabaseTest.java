/*
 * Runs two write transactions on a fresh database file, one whose callback returns normally and
 * one whose callback throws, then reads back what each one wrote.
 */
package com.obdarex.core.process.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Work nested in a store's callback on the same thread joins its transaction instead of waiting for itself. */
@RunWith(RobolectricTestRunner.class)
public class LockableDatabaseTest {

    @Test
    public void nestedWorkJoinsTheOuterTransaction() {
        LockableDatabase db = new LockableDatabase(RuntimeEnvironment.getApplication(), "nested.sqlite");
        db.openDb();
        db.execute(true, outer -> {
            PublicDataStore.setValueForKey(db, "kept", 1L);
            return null;
        });
        // The write made inside the outer callback can be read once execute has returned normally.
        assertEquals(1, PublicDataStore.getValueForKey(db, "kept"));
        try {
            db.execute(true, outer -> {
                PublicDataStore.setValueForKey(db, "rolled_back", 2L);
                // The exception passes out of execute unchanged, and the catch below relies on
                // that.
                throw new IllegalStateException("outer work fails");
            });
            // Reached only if execute swallowed the callback's exception.
            fail();
        } catch (IllegalStateException expected) {
        }
        // The key written before the throw reads back as 0, so that write was undone along with
        // the failed outer work.
        assertEquals(0, PublicDataStore.getValueForKey(db, "rolled_back"));
        db.closeDb();
    }
}

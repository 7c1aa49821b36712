/*
 * Overrides getAuthorities so this PreferencesProvider subclass reports its own fixed authority
 * string.
 */
package com.obdarex.qcall.db;

public class TestPreferencesProvider extends PreferencesProvider {
    @Override
    public String getAuthorities() {
        return "com.obdarex.qcall.db.TestPreferencesProvider";
    }
}

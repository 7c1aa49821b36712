/*
 * Builds the main screen's fragments from a tab position: position 0 gives a contact fragment and
 * position 1 a call-records fragment.
 */
package com.obdarex.qcall.factory;

import com.obdarex.qcall.view.fragment.BaseFragment;
import com.obdarex.qcall.view.fragment.CallRecordsFragment;
import com.obdarex.qcall.view.fragment.ContactFragment;

import java.util.HashMap;

public class MainFragmentFactory {
    private static final int CONTACT = 0;
    private static final int CALLRECORDS = 1;
    private static final HashMap<Integer, BaseFragment> hashMap = new HashMap<>();

    /**
     * Creates a new fragment on every call and never caches it. Any position other than 0 or 1
     * falls to the default branch and returns null, so callers must pass only those two values.
     */
    public static BaseFragment getFragment(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case CONTACT:
                fragment = new ContactFragment();
                break;
            case CALLRECORDS:
                fragment = new CallRecordsFragment();
                break;
            default:
                break;
        }
        return fragment;
    }
}

/*
 * Base fragment that keeps its attached activity and logs each lifecycle step under the subclass's
 * name. It registers its response event ids with the login manager's core processor in onCreate
 * and unregisters them in onDestroy. The id set starts empty and initResponseEventIDSupported adds
 * nothing here, so a subclass must add ids for any registration to happen. It also offers a click
 * debounce and a save and restore of a list's scroll position.
 */
package com.obdarex.qcall.voip.openvcall.ui;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.interfaces.IRequestProcessCallback;
import com.obdarex.qcall.voip.utils.DebugUtil;

import java.util.HashSet;
import java.util.Set;

public class QinJianBaseFragment extends Fragment implements IRequestProcessCallback {

    protected String TAG = getClass().getSimpleName();

    /**
     * Written by saveListPosition; while either value is null, reloadListPosition does nothing.
     */
    private Integer lastViewedPosition;
    private Integer topOffset;
    /**
     * Set in onAttach before the super call, so subclasses can use it from attach onward.
     */
    protected Activity mActivity;

    /**
     * Filled only by a subclass's initResponseEventIDSupported; its ids are registered in onCreate
     * and unregistered in onDestroy.
     */
    protected Set<Integer> mRegisterEvent = new HashSet<Integer>();

    /**
     * Window in milliseconds within which a second click counts as a repeat.
     */
    private static final long CLICK_REPEATTIME = 500;

    private long mLastClickTime = 0L;

    /**
     * 0 means no click has been recorded yet.
     */
    private int mLastClickViewId = 0;

    @Override
    public void onAttach(Activity activity) {
        this.mActivity = activity;
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugUtil.LogW(TAG, "onCreate");
        // Ids must be collected before registerResponseEvent iterates them.
        initResponseEventIDSupported();
        registerResponseEvent();
    }

    @Override
    public void onResume() {
        DebugUtil.LogW(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        DebugUtil.LogW(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        DebugUtil.LogW(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        DebugUtil.LogW(TAG, "onDestroy");
        super.onDestroy();
        // Unregistration happens after super.onDestroy, using the same ids registered in onCreate.
        unRegisterResponseEvent();
    }

    @Override
    public void onDestroyView() {
        DebugUtil.LogW(TAG, "onDestroyView");
        super.onDestroyView();
    }

    /**
     * Overridable hooks with inert defaults (false and null).
     */
    protected boolean bNeedImageFetcher() {
        return false;
    }

    protected String getImageFetcherCachePath() {
        return null;
    }

    protected Point getImageFetcherImageSize() {
        return null;
    }

    /**
     * The first click is recorded and allowed. After that, any click within 500 ms of the last
     * recorded one is a repeat, whether or not it hits the same view, and every click updates the
     * stored time. For example, A at 1000 ms and A at 1300 ms gives 300 ≤ 500, a repeat; B at 2000
     * ms gives 700, not a repeat. A null view returns false and changes nothing.
     */
    protected boolean isRepeatClick(View view) {
        boolean isRepeatClick = false;
        if (view != null) {
            if (mLastClickViewId == 0) {
                mLastClickViewId = view.getId();
                mLastClickTime = System.currentTimeMillis();
            } else {
                int tmpClickViewId = view.getId();
                long tmpClickTime = System.currentTimeMillis();
                if (tmpClickViewId == mLastClickViewId) {
                    if ((tmpClickTime - mLastClickTime) <= QinJianBaseFragment.CLICK_REPEATTIME) {
                        isRepeatClick = true;
                    }
                    mLastClickTime = tmpClickTime;
                } else {
                    if ((tmpClickTime - mLastClickTime) <= QinJianBaseFragment.CLICK_REPEATTIME) {
                        isRepeatClick = true;
                    }
                    mLastClickTime = tmpClickTime;
                    mLastClickViewId = tmpClickViewId;
                }
            }
        }
        return isRepeatClick;
    }

    protected void initResponseEventIDSupported() {
    }

    private void registerResponseEvent() {
        if (mRegisterEvent.size() > 0) {
            for (Integer eventId : mRegisterEvent) {
                LoginUserManager.getInstance().getCorePC().registerViewResponse(eventId, this);
            }
        }
    }

    private void unRegisterResponseEvent() {
        if (mRegisterEvent.size() > 0) {
            for (Integer eventId : mRegisterEvent) {
                LoginUserManager.getInstance().getCorePC().unregisterViewResponse(eventId, this);
            }
        }
    }

    @Override
    public void requestResponse(ResponseEntity responseEntity) {
    }

    /**
     * Stores the first visible adapter position and the pixel top of the first child, which is
     * negative when that row is partly scrolled off. An empty view has no child, so the offset is
     * 0.
     */
    protected void saveListPosition(AdapterView<?> adapterView) {
        if (adapterView != null) {
            lastViewedPosition = adapterView.getFirstVisiblePosition();
            View v = adapterView.getChildAt(0);
            topOffset = (v == null) ? 0 : v.getTop();
        }
    }

    /**
     * Restores the position saved by saveListPosition so the same row sits at the same offset; it
     * does nothing until a save has stored both values.
     */
    protected void reloadListPosition(ListView listView) {
        if (listView != null && lastViewedPosition != null && topOffset != null) {
            listView.setSelectionFromTop(lastViewedPosition, topOffset);
        }
    }
}

/*
 * Keeps mUsers as the grid's model and the child tiles as its mirror. Each update method changes
 * mUsers, then calls refresh. refresh rebuilds all tiles only when the tile count or any tile's
 * video view differs; otherwise it just updates video visibility and label text and colour.
 * onMeasure and onLayout split the container into equal cells filled row by row, with the column
 * count taken from the number of tiles. Every touch goes through a GestureDetector, and a
 * confirmed tap or double tap is matched by bounds to the tile under the finger.
 */
package com.obdarex.qcall.voip.openvcall.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.qcall.voip.propeller.UserStatusData;
import com.obdarex.qcall.voip.propeller.VideoInfoData;
import com.obdarex.qcall.voip.utils.CoreDisplayHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The group-call grid: one tile per uid of the caller's render-view map, each with the uid's
 * video and a label (name, and the video stats when given). A tile whose status is 1 (video off)
 * hides its video; the label turns red for 2 (audio muted) and green while the user speaks.
 * Tiles keep their order; a view moved to another uid (the local preview, from 0 to the joined
 * uid) keeps its tile. Taps on a tile go to the item event handler with its UserStatusData.
 */
public class GridVideoViewContainer extends ViewGroup {
    private static final int COLOR_MUTED = 0xFFFF5252;
    private static final int COLOR_SPEAKING = 0xFF69F0AE;

    /**
     * Index i here is always child i of this container; refresh rebuilds the children whenever
     * that pairing of views breaks.
     */
    private final ArrayList<UserStatusData> mUsers = new ArrayList<>();
    /**
     * Display names by uid from updateUserInfo; a uid without one is labelled with its number.
     */
    private final HashMap<Integer, String> mNames = new HashMap<>();
    private final GestureDetector mGestureDetector;
    private VideoViewEventListener mEventListener;

    public GridVideoViewContainer(Context context) {
        this(context, null);
    }

    public GridVideoViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridVideoViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the gesture with the detector; without it no later
                // tap or double tap would be reported.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap comes only after the double-tap window has passed, so a
                // double tap does not also fire a single click.
                dispatchItemEvent(e, false);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                dispatchItemEvent(e, true);
                return true;
            }
        });
    }

    public void setItemEventHandler(VideoViewEventListener listener) {
        mEventListener = listener;
    }

    /**
     * Starts the grid from uids, localUid's tile first.
     */
    public void initViewContainer(Context context, int localUid, HashMap<Integer, SoftReference<SurfaceView>> uids) {
        mUsers.clear();
        // The local tile goes in first, and notifyUiChanged only appends uids it does not find, so
        // the local tile stays at index 0.
        if (uids.containsKey(localUid)) {
            mUsers.add(new UserStatusData(localUid, uids.get(localUid).get(), UserStatusData.DEFAULT_STATUS, 0));
        }
        // No status or volume maps, so every tile starts with the default status and volume 0.
        notifyUiChanged(uids, localUid, null, null);
    }

    /**
     * Brings the tiles in line with uids and applies the given status and volume per uid (either
     * may be null; a volume map stands for everyone, so uids missing from it are silent). uid is
     * the user the change is about; it moves no tile.
     */
    public void notifyUiChanged(HashMap<Integer, SoftReference<SurfaceView>> uids, int uid, HashMap<Integer, Integer> status, HashMap<Integer, Integer> volume) {
        // Soft references are resolved once here; a cleared or null entry becomes a null view but
        // keeps its uid as a key.
        HashMap<Integer, SurfaceView> views = new HashMap<>();
        for (Map.Entry<Integer, SoftReference<SurfaceView>> entry : uids.entrySet()) {
            views.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().get());
        }
        for (Iterator<UserStatusData> it = mUsers.iterator(); it.hasNext(); ) {
            UserStatusData user = it.next();
            // A tile needs work only when its uid is gone or its uid now maps to a different view.
            if (!views.containsKey(user.mUid) || views.get(user.mUid) != user.mView) {
                Integer movedTo = null;
                // Looks for the tile's view under another uid; a tile with no view never matches,
                // and if several uids hold the view, the last in map order wins.
                for (Map.Entry<Integer, SurfaceView> entry : views.entrySet()) {
                    if (user.mView != null && entry.getValue() == user.mView) {
                        movedTo = entry.getKey();
                    }
                }
                // Example: the preview tile held uid 0. After the join, the map holds the same
                // view under 1234 and has no 0, so the tile keeps its place and takes uid 1234.
                if (movedTo != null) {
                    user.mUid = movedTo;
                } else if (views.containsKey(user.mUid)) {
                    // Same uid with a new view: the tile keeps its place and swaps the view, which
                    // makes refresh rebuild.
                    user.mView = views.get(user.mUid);
                } else {
                    // The uid is gone and its view is not reused elsewhere, so the tile is
                    // dropped.
                    it.remove();
                }
            }
        }
        // New uids are appended at the end in HashMap iteration order, which is not sorted by uid.
        for (Map.Entry<Integer, SurfaceView> entry : views.entrySet()) {
            if (find(entry.getKey()) == null) {
                mUsers.add(new UserStatusData(entry.getKey(), entry.getValue(), UserStatusData.DEFAULT_STATUS, 0));
            }
        }
        for (UserStatusData user : mUsers) {
            // Status changes only the uids listed; every other tile keeps its last status.
            if (status != null && status.containsKey(user.mUid)) {
                user.mStatus = status.get(user.mUid);
            }
            if (volume != null) {
                Integer v = volume.get(user.mUid);
                user.mVolume = v == null ? 0 : v;
            }
        }
        refresh();
    }

    public void addVideoInfo(int uid, VideoInfoData info) {
        UserStatusData user = find(uid);
        if (user != null) {
            // Stats for a uid with no tile are dropped; otherwise they show under the name at
            // once.
            user.mVideoInfo = info;
            refresh();
        }
    }

    public void cleanVideoInfo() {
        for (UserStatusData user : mUsers) {
            user.mVideoInfo = null;
        }
        refresh();
    }

    /**
     * Labels the user's tile with the user's display name from now on.
     */
    public void updateUserInfo(JyUser user) {
        if (user != null) {
            // Narrowed to int to match the int uids that key the tiles.
            mNames.put((int) user.getUid(), CoreDisplayHelper.getDisplayUserName(user));
            refresh();
        }
    }

    private UserStatusData find(int uid) {
        for (UserStatusData user : mUsers) {
            if (user.mUid == uid) {
                return user;
            }
        }
        return null;
    }

    private void refresh() {
        // The full rebuild below detaches and re-adds every video view; this check skips it when
        // the count and the view at each index still match.
        boolean same = getChildCount() == mUsers.size();
        for (int i = 0; same && i < mUsers.size(); i++) {
            same = ((ViewGroup) getChildAt(i)).getChildAt(0) == mUsers.get(i).mView;
        }
        if (!same) {
            removeAllViews();
            for (UserStatusData user : mUsers) {
                FrameLayout tile = new FrameLayout(getContext());
                tile.setBackgroundColor(Color.DKGRAY);
                // A tile with no video gets an empty placeholder, so child 0 always exists for the
                // state pass below.
                View video = user.mView != null ? user.mView : new View(getContext());
                // A view can have only one parent, so it is taken out of its old tile first;
                // addView would throw otherwise.
                if (video.getParent() != null) {
                    ((ViewGroup) video.getParent()).removeView(video);
                }
                tile.addView(video, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                TextView label = new TextView(getContext());
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                label.setShadowLayer(2, 1, 1, Color.BLACK);
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
                label.setPadding(pad, pad, pad, pad);
                // The label is child 1 of each tile; the state pass relies on video at 0 and label
                // at 1.
                tile.addView(label, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
                addView(tile);
            }
        }
        for (int i = 0; i < mUsers.size(); i++) {
            UserStatusData user = mUsers.get(i);
            ViewGroup tile = (ViewGroup) getChildAt(i);
            // A tile with no status yet counts as the default status.
            int state = user.mStatus == null ? UserStatusData.DEFAULT_STATUS : user.mStatus;
            // Hiding the video leaves the dark grey tile background showing behind the label.
            tile.getChildAt(0).setVisibility(state == UserStatusData.VIDEO_MUTED ? INVISIBLE : VISIBLE);
            TextView label = (TextView) tile.getChildAt(1);
            String name = mNames.get(user.mUid);
            label.setText((name != null ? name : String.valueOf(user.mUid))
                    + (user.mVideoInfo != null ? "\n" + user.mVideoInfo : ""));
            // Mute wins over speaking: a muted user with volume above zero stays red.
            label.setTextColor(state == UserStatusData.AUDIO_MUTED ? COLOR_MUTED : user.mVolume > 0 ? COLOR_SPEAKING : Color.WHITE);
        }
    }

    /** Columns: 1 for one tile, 2 for two (side by side when wider than high, else stacked) to four, 3 beyond. */
    private int columns(int width, int height) {
        int n = getChildCount();
        if (n <= 1 || (n == 2 && height > width)) {
            return 1;
        }
        // Example: 3 tiles give 2 columns and 2 rows, leaving one cell empty; 5 tiles give 3
        // columns and 2 rows.
        return n <= 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int n = getChildCount();
        if (n == 0) {
            return;
        }
        int cols = columns(width, height);
        // Ceiling division: 5 tiles in 3 columns need (5 + 2) / 3 = 2 rows.
        int rows = (n + cols - 1) / cols;
        // Cells get exact sizes, and integer division can leave pixels unused at the right and
        // bottom: a width of 1000 in 3 columns gives 333-pixel cells with 1 pixel spare.
        int cw = MeasureSpec.makeMeasureSpec(width / cols, MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(height / rows, MeasureSpec.EXACTLY);
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(cw, ch);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        if (n == 0) {
            return;
        }
        int width = r - l;
        int height = b - t;
        // Columns and rows come from the same rule as onMeasure, so cells line up with the sizes
        // measured there when the bounds match.
        int cols = columns(width, height);
        int rows = (n + cols - 1) / cols;
        int cw = width / cols;
        int ch = height / rows;
        for (int i = 0; i < n; i++) {
            // Tiles fill row by row: with 2 columns, index 2 starts the second row at x 0, one
            // cell height down.
            int x = (i % cols) * cw;
            int y = (i / cols) * ch;
            getChildAt(i).layout(x, y, x + cw, y + ch);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming to this view, which the detector
        // needs in order to recognise taps.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private void dispatchItemEvent(MotionEvent e, boolean doubleTap) {
        // Tile bounds and event coordinates are both relative to this container. A tap outside
        // every tile, or with no listener set, does nothing.
        for (int i = 0; i < getChildCount() && i < mUsers.size(); i++) {
            View tile = getChildAt(i);
            // Left and top edges are inclusive and right and bottom exclusive, so a point on a
            // shared edge belongs to exactly one tile.
            if (e.getX() >= tile.getLeft() && e.getX() < tile.getRight() && e.getY() >= tile.getTop() && e.getY() < tile.getBottom()) {
                if (mEventListener != null) {
                    if (doubleTap) {
                        mEventListener.onItemDoubleClick(tile, mUsers.get(i));
                    } else {
                        mEventListener.onItemSingleClick(tile, mUsers.get(i));
                    }
                }
                return;
            }
        }
    }
}

/*
 * A floating notification view for an incoming group call that switches between a collapsed title
 * and an expanded card showing the inviter's avatar, name and member count. initData must be
 * called with a GroupCallInfo before the enter button can do anything beyond closing the window.
 * An enter click either joins the channel already being waited on, or ends any current call and
 * queues a START_CHAT message. The message handler checks once a second until AgoraManager reports
 * idle, then flags the matching call info and asks for its member count. The window is removed
 * after either button, while queued messages keep running.
 */
package com.obdarex.qcall.voip.groupNotification.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdarex.qcall.R;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.avatar.AvatarUtils;
import com.obdarex.qcall.voip.groupNotification.AgoraNotiWindowManager;
import com.obdarex.qcall.voip.groupNotification.bean.GroupCallInfo;
import com.obdarex.qcall.voip.utils.ToastManagerUtils;

public class AgoraNotiView extends RelativeLayout implements View.OnClickListener ,View.OnTouchListener {

    /**
     * Message code for the deferred join; the same code is reused when the handler reposts itself
     * while waiting for the current call to end.
     */
    private static final int START_CHAT = 1001;
    private View simpleTitle;
    private View completeTitle;
    private Context mContext;
    private ImageView avatar;
    private TextView tarUserName;
    private TextView groupUserNameber;
    private TextView cancelIcon;
    private TextView enterIcon;
    /**
     * Set only by initData; while null, the enter button only closes the window and expanding
     * skips the member count query.
     */
    private GroupCallInfo info;

    public AgoraNotiView(Context context) {
        this(context,null);
    }

    public AgoraNotiView(Context context,AttributeSet attributeSet) {
        this(context, attributeSet,0);
    }

    public AgoraNotiView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.group_noti_layout,this);
        simpleTitle = findViewById(R.id.simple_noti_title);
        completeTitle = findViewById(R.id.complete_noti_title);
        avatar = (ImageView) findViewById(R.id.user_avatar);
        tarUserName = (TextView) findViewById(R.id.voip_video_wait_user_name);
        groupUserNameber = (TextView) findViewById(R.id.voip_video_wait_user_number);
        cancelIcon = (TextView) findViewById(R.id.cancel_icon);
        enterIcon = (TextView) findViewById(R.id.enter_icon);

        simpleTitle.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        enterIcon.setOnClickListener(this);
        // Registering the root view means any tap outside the three buttons reaches the default
        // case of onClick and collapses the card.
        setOnClickListener(this);
        setOnTouchListener(this);
    }

    public void initData(GroupCallInfo callInfo){
        info = callInfo;

        String url = "";
        String tarUserNameString = "";
        // A missing inviter leaves url and name empty, so the avatar is requested with an empty
        // url and R.mipmap.default_avatar as the default, and the name field stays blank.
        if(callInfo.getTarUser() != null){
            url = callInfo.getTarUser().getAvatar();
            tarUserNameString = callInfo.getTarUser().getName();
        }
        int userCount = callInfo.getUserCount();
        AvatarUtils.loadGroupAvatar(url, R.mipmap.default_avatar, avatar);
        tarUserName.setText(tarUserNameString);
        // The count is formatted into number_member_chating as text, e.g. a count of 3 substitutes
        // "3" into that string.
        groupUserNameber.setText(getResources().getString(R.string.number_member_chating, String.valueOf(userCount)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.cancel_icon:
                AgoraNotiWindowManager.getInstance().removeWindow(mContext);
                break;
            case R.id.enter_icon:
                if(info != null) {
                    // A count of zero is treated as a finished call: only the group_call_finished
                    // toast is shown, and the window still closes below.
                    if (info.getUserCount() == 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastManagerUtils.showToastForce(R.string.group_call_finished);
                            }
                        });
                    } else {
                        final String channelID = info.getChannelID();
                        // The invite always holds its inviter, at least by uid.
                        final String tarAccount = String.valueOf(info.getTarUser().getUid());
                        // The message is built up front but sent only in the branch for a
                        // different channel; the same-channel branch uses channelID and tarAccount
                        // directly.
                        Message message = Message.obtain();
                        Bundle bundle = new Bundle();
                        message.what = START_CHAT;
                        bundle.putString("channelID",channelID);
                        bundle.putString("tarAccount",tarAccount);
                        message.setData(bundle);

                        // Same channel as AgoraManager's current one: if already in session only a
                        // toast is shown, if still waiting the invite is accepted directly, and in
                        // any other state nothing happens.
                        if (AgoraManager.getInstance().getCurrentChannelId()!=null && AgoraManager.getInstance().getCurrentChannelId().equals(channelID)) {
                            if (AgoraManager.getInstance().isInSession()) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastManagerUtils.showToastForce(R.string.is_in_channel);
                                    }
                                });
                            } else if (AgoraManager.getInstance().isInWaiting()) {
                                AgoraManager.getInstance().acceptInvite(channelID, tarAccount);
                            }
                        } else {
                            // For a different channel, any non-idle call is ended first and the
                            // handler then waits until the manager reports idle before joining,
                            // because ending may not finish at once.
                            if (!AgoraManager.getInstance().isIDLE()) {
                                AgoraManager.getInstance().endCurrentCall();
                            }
                            handler.sendMessage(message);
                        }
                    }
                }
                // Runs for every enter click, including when info is null or the call is finished;
                // toasts and START_CHAT messages already queued on the handler still run after the
                // window is gone.
                AgoraNotiWindowManager.getInstance().removeWindow(mContext);
                break;
            case R.id.simple_noti_title:
                showCompleteTitle(true);
                break;
            // Reached by taps on the root view itself, which collapse the card back to the simple
            // title.
            default:
                showCompleteTitle(false);
                break;
        }
    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the view; START_CHAT is the only message it acts on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_CHAT:
                    Bundle bundle = msg.getData();
                    String channelID = bundle.getString("channelID");
                    String tarAccount = bundle.getString("tarAccount");

                    // A new message is obtained for any retry because the message being handled is
                    // recycled by the looper after handleMessage returns.
                    Message message = Message.obtain();
                    message.what = START_CHAT;
                    // 当前通话尚未结束时稍后重试
                    if (!AgoraManager.getInstance().isIDLE()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastManagerUtils.showToastForce(R.string.switching_pls_waiting);
                            }
                        });
                        // The bundle is carried over, so the retry checks again every 1000 ms and
                        // shows the switching toast each time until the manager is idle.
                        message.setData(bundle);
                        handler.sendMessageDelayed(message,1000);
                    } else {
                        Log.e("AgoraManager","AgoraNotiView handleMessage START_CHAT");
                        // The join is not started here: the call info found for the channel is
                        // marked needTobeStart and a member count query is issued; an unknown
                        // channel drops the request without any message.
                        GroupCallInfo info = AgoraManager.getInstance().getGroupCallInfoByChannelID(channelID);
                        if(info !=null){
                            info.setNeedTobeStart(true);
                            AgoraManager.getInstance().queryUserNum(channelID);
                        }
                    }
                    break;
            }
        }
    };

    private void showCompleteTitle(boolean isVisible) {
        if (isVisible) {
            // Expanding first requests a fresh member count for the channel, provided initData has
            // run.
            if(info !=null) {
                AgoraManager.getInstance().queryUserNum(info.getChannelID());
            }
            simpleTitle.setVisibility(GONE);
            completeTitle.setVisibility(VISIBLE);
        } else {
            simpleTitle.setVisibility(VISIBLE);
            completeTitle.setVisibility(GONE);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // An outside touch collapses the card and consumes the event; every other touch returns
        // false, so click handling still proceeds.
        if(motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE){
            showCompleteTitle(false);
            return true;
        }
        return false;
    }
}

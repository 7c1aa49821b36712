/*
 * Hosts the contacts and call-records pages in a tabbed pager and turns missed-call broadcasts
 * into notifications that call the caller back when tapped. While the screen is resumed,
 * DynamicReceiver refreshes the signal key through the presenter and, for ADD_MISS_CALL_UI, passes
 * the caller's extras to shwoNotify. shwoNotify builds a custom notification whose tap broadcasts
 * ACTION_BUTTON with the caller's data and a per-process token. ButtonBroadcastReceiver is
 * registered once and kept until onDestroy; it checks that token, clears the notifications and
 * hands the caller to loginVOIP, which requests a signal key and then places the call or logs in
 * again. A static reference set in initialized lets other code reach the live instance.
 */
package com.obdarex.qcall.view.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.flyco.tablayout.SlidingTabLayout;
import com.obdarex.qcall.R;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber2;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.presenter.VideoCallPresenter;
import com.obdarex.qcall.utils.PubUtils;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.utils.TimeUtils;
import com.obdarex.qcall.view.fragment.CallRecordsFragment;
import com.obdarex.qcall.view.fragment.ContactFragment;
import com.obdarex.qcall.view.impl.IVideoCall;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

/**
 * Description: 通讯录界面
 */
public class MainActivity extends BaseActivity implements IVideoCall{
    /**
     * Set in initialized and never cleared here, so getInstance returns null until an instance has
     * been initialized.
     */
    private static MainActivity mainActivity;
    /**
     * Tab titles; their order must match mFragments, because the adapter and the tab layout both
     * index by position.
     */
    private String[] title = { "联系人", "通话记录" };
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    @BindView(R.id.tab_Layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private static final String TAG = "MainActivity";
    private VideoCallPresenter mCallPresenter;

    NotificationCompat.Builder mBuilder;
    public NotificationManager mNotificationManager;
    public static final String ACTION_BUTTON = "com.notifications.intent.action.ButtonClick";
    public static final String VOIP_ID = "voipId";
    public static final String HEAD_IMG = "headImg";
    public static final String NAME = "nikename";
    private static final String BUTTON_TOKEN_EXTRA = "buttonToken";
    /**
     * Generated once when the class loads. shwoNotify puts it in each button intent, and
     * ButtonBroadcastReceiver ignores ACTION_BUTTON broadcasts that do not carry the same value.
     */
    private static final String BUTTON_TOKEN = UUID.randomUUID().toString();
    public static final int BUTTON_PREV_ID = 1;
    private String voipID;
    private int show_id;
    private ButtonBroadcastReceiver bReceiver;
    /**
     * Raised before each notification so that every PendingIntent gets its own request code; with
     * FLAG_UPDATE_CURRENT a shared code would overwrite the caller extras of earlier
     * notifications.
     */
    private int requestCode = 1;
    private DynamicReceiver dynamicReceiver;

    /**
     * Returns the instance that was last initialized, or null if none has been.
     */
    public static MainActivity getInstance() {
        return mainActivity;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册广播接收器
        IntentFilter filter = new IntentFilter();
        //填写过滤器
        filter.addAction("ADD_MISS_CALL_UI");
        filter.addAction("GO_TO_MORE");
        // A new receiver is created on each resume and unregistered in onPause, so missed-call
        // broadcasts are handled only while this screen is in the foreground.
        dynamicReceiver = new DynamicReceiver();
        registerReceiver(dynamicReceiver, filter);
        //注册通知栏按钮广播监听器
        if (bReceiver == null) {
            // The button receiver is registered once and survives pauses, so notification taps
            // still reach it while the activity is in the background but not yet destroyed.
            initButtonReceiver();
        }

    }

    @Override
    protected void initialized() {
        mainActivity = this;
        mCallPresenter = new VideoCallPresenter(this, appContext);
        // Logs in to the call service only when not already logged in, so re-creating the activity
        // does not start a second login.
        if (!AgoraManager.getInstance().isLogin()) {
            AgoraManager.getInstance().login(this);
        }
        ContactFragment mContactFragment = new ContactFragment();
        CallRecordsFragment mCallRecordsFragment = new CallRecordsFragment();
        mFragments.add(mContactFragment);
        mFragments.add(mCallRecordsFragment);

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Tabs are bound after the adapter is set because the tab layout takes its pages from the
        // pager.
        tabLayout.setViewPager(viewPager, title, this, mFragments);

        // The home shortcut is wired only when a product version is set; otherwise this code gives
        // ll_home no click handler.
        if (MyApplication.getQLoveProductVersion() != -1) {
            LinearLayout ll_home = (LinearLayout) findViewById(R.id.ll_home);
            ll_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the app's tracked activities and then sends the user to the launcher
                    // home screen; NEW_TASK lets the home intent start outside this task.
                    MyApplication.getInstance().clearAty();
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                }
            });
        }
    }

    public void changeTab() {
        // Index 1 is the call-records page, the second entry in mFragments.
        viewPager.setCurrentItem(1);
    }

    @OnClick({R.id.ll_personal_info})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.ll_personal_info:
                startAty(PersonalInfoActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so only one DynamicReceiver is registered at a
        // time.
        unregisterReceiver(dynamicReceiver);
    }

    @Override
    protected void onDestroy() {
        // The null check and the reset keep the receiver from being unregistered twice; onResume
        // re-creates it only while the field is null.
        if (bReceiver != null) {
            unregisterReceiver(bReceiver);
            bReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void signalKey(String signalKey) {

    }

    @Override
    public void channelKey(String channelKey) {
    }

    @Override
    public void loadDataErr() {

    }

    public class ButtonBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on ACTION_BUTTON intents that carry the token shwoNotify stored, so other
            // broadcasts with the same action are ignored.
            if (intent.getAction().equals(ACTION_BUTTON) && BUTTON_TOKEN.equals(intent.getStringExtra(BUTTON_TOKEN_EXTRA))) {
                //用处理点击通知栏之后的界面，然后调用拨号，要注意获取intent里面携带的voipId
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Clears every notification this app posted, not just the tapped one, before
                // calling back.
                mNotificationManager.cancelAll();
                String voip_id = intent.getStringExtra(VOIP_ID);
                String head_img = intent.getStringExtra(HEAD_IMG);
                String nike_name = intent.getStringExtra(NAME);
                loginVOIP(voip_id, head_img, nike_name);
            }
        }

    }

    /**
     * 初始化接受广播 注册action
     */
    public void initButtonReceiver() {
        bReceiver = new ButtonBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_BUTTON);
        registerReceiver(bReceiver, intentFilter);
    }

    /**
     * voip账号登录
     *
     * @param voip_id      voip号
     * @param head_img     头像
     * @param nike_name    用户昵称
     */
    private void loginVOIP(final String voip_id, final String head_img, final String nike_name) {
        // Requests a signal key for the locally stored voip id before calling. The returned key
        // itself is not used; success only gates the next step.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", "" + SPUtils.getVoipID());
        // The same expiry value that DynamicReceiver passes to the presenter.
        params.put("expiredTimeLength", "2592000");
        Flowable<BaseEntity<String>> flowable = RetrofitFactory.getDefault(1).getSignalKey(params);
        flowable.compose(compose()).subscribe(new BaseSubscriber2<String>() {
            @Override
            public void onHandleSuccess(String bean) {
                // If logged in, calls the voip id taken from the notification; Long.parseLong
                // throws NumberFormatException when that id is null or not numeric. If not logged
                // in, it logs in again only when the network is up, and no call is placed.
                if (AgoraManager.getInstance().isLogin()) {//voip登录成功
                    AgoraManager.getInstance().call(Long.parseLong(voip_id), 0,
                            head_img, nike_name);
                } else if (Utils.checkNetworkAvailable()) {
                    AgoraManager.getInstance().login(MainActivity.this);
                }
            }

            // Errors end the flow without placing a call.
            @Override
            public void onHandleError(String s) {

            }
        });
    }

    /**
     * Shared threading for network requests: the request runs on the io scheduler and results are
     * delivered on the main thread, so subscribers can update views.
     */
    protected <T> FlowableTransformer<T, T> compose() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> tFlowable) {
                return tFlowable.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Subscription>() {//保证在请求网络&事件产生前的初始化操作在主线程执行
                            @Override
                            public void accept(Subscription subscription) {
                                // Only warns the user; the request still goes ahead when the
                                // network check fails.
                                if (!PubUtils.isNetworkAvailable(MyApplication.getApplicationInstance())) {
                                    Toast.makeText(MyApplication.getApplicationInstance(), "网络连接异常，请检查网络", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Posts one missed-call notification for the given caller. Its id is the current time in
     * seconds, so two notifications posted in the same second share an id and the later one
     * replaces the earlier.
     */
    public void shwoNotify(String headImg, String nikeName, String voipId, String equipmentType) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //加载自定义通知布局文件
        RemoteViews view_custom = new RemoteViews("com.obdarex.qcall", R.layout.view_custom);
        //设置标题文本
        view_custom.setTextViewText(R.id.tv_custom_title, nikeName);
        //设置内容文本
        view_custom.setTextViewText(R.id.tv_custom_content, "【视频通话】未接来电，点击回拨");
        // The time shown is when the notification is built, not when the call was missed.
        String show_time = TimeUtils.getTime(String.valueOf(System.currentTimeMillis()));
        view_custom.setTextViewText(R.id.tv_custom_time, show_time);
        // Kept in a field; the tap path reads the id from the intent extras instead.
        voipID = voipId;
        //设置按钮的点击事件
        requestCode += 1;
        Intent buttonIntent = new Intent(ACTION_BUTTON);
        // Restricts delivery of the broadcast to this app's own receivers.
        buttonIntent.setPackage(getPackageName());
        buttonIntent.putExtra(BUTTON_TOKEN_EXTRA, BUTTON_TOKEN);
        //传入的值
        buttonIntent.putExtra(VOIP_ID, voipId);
        buttonIntent.putExtra(HEAD_IMG, headImg);
        buttonIntent.putExtra(NAME, nikeName);
        //这里加了广播，所及INTENT的必须用getBroadcast方法
        PendingIntent intent_prev = PendingIntent.getBroadcast(this, requestCode, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Tapping the item row broadcasts buttonIntent to ButtonBroadcastReceiver instead of
        // opening an activity.
        view_custom.setOnClickPendingIntent(R.id.rl_item, intent_prev);
        show_id = Utils.getCurrentTimeInIntSec();
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContent(view_custom)
                .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL))
                .setWhen(System.currentTimeMillis())
                .setTicker("")
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.default_error);
        mBuilder.setAutoCancel(true);

        Notification notify = mBuilder.build();
        notify.contentView = view_custom;
        notify.flags |= Notification.FLAG_AUTO_CANCEL;

        // Once Glide finishes loading, NotificationTarget re-posts the notification under show_id
        // with the round-cropped avatar in custom_icon; until then the notification shows without
        // the avatar.
        NotificationTarget notificationTarget = new NotificationTarget(MyApplication.getApplicationInstance(), R.id.custom_icon, view_custom, notify, show_id);
        RequestOptions options = new RequestOptions()
                .circleCrop();
        Glide.with(MyApplication.getApplicationInstance())
                .asBitmap()
                .load(headImg)
                .apply(options)
                .into(notificationTarget);
        // The device type picks the badge icon: 1, 2 and 3 each map to one image, and any other
        // value, including null, leaves the layout's default.
        if ("1".equals(equipmentType)) {
            view_custom.setImageViewResource(R.id.iv_show_type, R.mipmap.type_phone_icon);
        } else if ("2".equals(equipmentType)) {
            view_custom.setImageViewResource(R.id.iv_show_type, R.mipmap.type_m_ten_icon);
        } else if ("3".equals(equipmentType)) {
            view_custom.setImageViewResource(R.id.iv_show_type, R.mipmap.type_h_one_icon);
        }
        // Posted at once with the text and the badge; the avatar is added later through the Glide
        // target.
        mNotificationManager.notify(show_id, notify);
    }

    /**
     * Pages come straight from mFragments and titles from title, so the two must stay the same
     * length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    class DynamicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast of either action refreshes the signal key first, before the action
            // is checked.
            mCallPresenter.signalKey("" + SPUtils.getVoipID(), "2592000");
            Log.i(TAG, "action:" + intent.getAction());
            //添加未接来电
            if ("ADD_MISS_CALL_UI".equals(intent.getAction())) {
                // ADD_MISS_CALL_UI carries the caller data as string extras and produces a
                // notification; GO_TO_MORE only gets the key refresh and the log line.
                String headImg = intent.getStringExtra("HEADIMG");
                String nikeName = intent.getStringExtra("NIKENAME");
                String voipId = intent.getStringExtra("VOIPID");
                String equipmentType = intent.getStringExtra("EQUIPMENTTYPE");
                shwoNotify(headImg, nikeName, voipId, equipmentType);
            }
        }
    }
}

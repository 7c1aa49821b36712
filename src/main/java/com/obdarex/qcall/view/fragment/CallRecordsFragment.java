/*
 * Lists call-log rows stored in the local SQLite CallLogBean table and lets the user call,
 * befriend or delete them. initData queries connected calls and missed calls separately, runs the
 * missed ones through CommonUtil.handleList1, and merges both lists. It then passes the result
 * through CommonUtil.invertOrderList and hands it to the adapter. A tap places a call through
 * AgoraManager; a long press opens a pop-up menu whose actions go to ContactsPresenter or to a
 * confirmed delete. The presenter answers through contactAdd and contactDelete, which rewrite the
 * isAdd flag on every row for that voipId and reload the list.
 */
package com.obdarex.qcall.view.fragment;

import android.database.DatabaseUtils;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.CallLogBean;
import com.obdarex.qcall.bean.DeviceInfo;
import com.obdarex.qcall.db.SQLiteDbUtil;
import com.obdarex.qcall.itemdecoration.LinearLayoutColorDivider;
import com.obdarex.qcall.presenter.CallRecordsPresenter;
import com.obdarex.qcall.presenter.ContactsPresenter;
import com.obdarex.qcall.utils.CommonUtil;
import com.obdarex.qcall.utils.ResourceUtils;
import com.obdarex.qcall.view.adapter.CallRecordsRecyclerAdapter;
import com.obdarex.qcall.view.impl.ICallRecords;
import com.obdarex.qcall.view.impl.IContacts;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.utils.Utils;
import com.obdarex.qcall.widget.CustomPopWindow;
import com.obdarex.qcall.widget.DeleteAffirmAlertDialog;

import java.util.List;
import java.util.Map;

public class CallRecordsFragment extends BaseFragment implements ICallRecords, CallRecordsRecyclerAdapter.OnItemClickListener, IContacts {
    /**
     * Set in initialized to the most recently initialized instance, so getInstance returns null
     * until the first initialization.
     */
    private static CallRecordsFragment fragment;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.bt_add)
    Button bt_add;
    @BindView(R.id.bt_delete)
    Button bt_delete;


    private CallRecordsPresenter mPresenter;
    private ContactsPresenter mContactsPresenter;
    private CallRecordsRecyclerAdapter adapter;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Receives the value returned by the last delete run from the confirmation dialog.
     */
    private int num;
    /**
     * Screen width in pixels, read in initialized; half of it is the horizontal offset of the
     * long-press pop-up.
     */
    private int widthLen;

    public static CallRecordsFragment getInstance() {
        return fragment;
    }


    /**
     * bt_add inserts one fixed sample row and bt_delete drops the CallLogBean table; neither
     * reloads the list, so the RecyclerView shows the change only after the next initData.
     */
    @OnClick({R.id.bt_add, R.id.bt_delete})
    public void Click(View view){


        switch (view.getId()) {
            case R.id.bt_add:
                SQLiteDbUtil.getSQLiteDbUtil().openOrCreateDataBase(getContext());
                CallLogBean callLog = new CallLogBean();
                callLog.setVoipId("17");
                callLog.setNickname("李四");
                callLog.setAvatar("avatar.png");
                callLog.setMobile("1234562132");
                callLog.setType("1");
                callLog.setIsAdd("1");
                callLog.setCallType("0");
                callLog.setChannelId("815523182875");
                callLog.setIfConnect("0");
                callLog.setTime("2019-03-08 23:23:25");

                // A return of -1 is the failure value checked here and triggers the toast; any
                // other value is ignored.
                long row = SQLiteDbUtil.getSQLiteDbUtil().insert(callLog);
                if(row == -1){
                    Toast.makeText(getContext(),"插入失败",Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.bt_delete:
                SQLiteDbUtil.getSQLiteDbUtil().drop(CallLogBean.class);
                break;
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 正处于当前主页面
            Log.i("CallRecordsFragment", "get pic data for show");
        }
    }

    /**
     * Public refresh hook for code holding the instance from getInstance; it simply reruns
     * initData.
     */
    public void frashData() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_call_records;
    }

    @Override
    protected void initialized(View rootView) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        widthLen = dm.widthPixels;

        // Published before initData runs, so other code can reach this instance as soon as setup
        // starts.
        fragment = this;
        mPresenter = new CallRecordsPresenter(this, appContext);
        mContactsPresenter = new ContactsPresenter(this, appContext);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The list size changes on every reload, so fixed-size optimisation is turned off.
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addItemDecoration(new LinearLayoutColorDivider(ResourceUtils.getResources(), R.color.dividingLineColor, R.dimen.dividing_height, 0));

        adapter = new CallRecordsRecyclerAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Must come last: initData writes to the adapter and emptyView, both of which are only
        // ready after the lines above.
        initData();


    }


    /**
     * Rebuilds the whole list from the database on every call; the adapter receives a new list
     * each time rather than incremental updates.
     */
    private void initData() {

        String sql = "SELECT * FROM CallLogBean WHERE ifConnect=1 ORDER BY time DESC";
        List<Map<String, Object>> list = SQLiteDbUtil.getSQLiteDbUtil().rawQuery(sql);

        // missed calls are listed too when no connected call exists
        if (list != null) {
            // When the first query returns null, the whole block is skipped and the adapter and
            // empty view keep their previous state.
            List<CallLogBean> callLogs = CommonUtil.getData(list);


            String sql2 = "SELECT * FROM CallLogBean WHERE ifConnect=0 ORDER BY time DESC";
            List<Map<String, Object>> missCalllist = SQLiteDbUtil.getSQLiteDbUtil().rawQuery(sql2);
            List<CallLogBean> data = CommonUtil.getData(missCalllist);


            try {
                // Only the missed calls pass through handleList1; connected calls go into the
                // merge unchanged.
                List<CallLogBean> newList = CommonUtil.handleList1(data);

                List<CallLogBean> allNewCallLogs = CommonUtil.mergeLists(callLogs, newList);

                List<CallLogBean> sortList = CommonUtil.invertOrderList(allNewCallLogs);
                // An exception thrown by any of the three CommonUtil steps is only printed,
                // leaving the adapter and empty view as they were.
                adapter.setDataList(sortList);
                // Only emptyView is toggled here; the RecyclerView's own visibility is not
                // changed.
                if (sortList != null && sortList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }


    }

    @Override
    public void onLoadCallRecordsSuccess() {

    }

    @Override
    public void onItemClick(CallLogBean callLog) {
        // Logged in: the call starts at once, and a voipId that is not numeric makes
        // Long.parseLong throw. Not logged in: a login is started only when the network is
        // available, and the tapped call is not placed.
        if (AgoraManager.getInstance().isLogin()) {
            AgoraManager.getInstance().call(Long.parseLong(callLog.getVoipId()), 0, callLog.getAvatar(), callLog.getNickname());
        } else if (Utils.isNetworkAvailable(getContext())) {
            AgoraManager.getInstance().login(getContext());//自动登录
        }

    }

    @Override
    public void onAddFriends(CallLogBean callLog) {

        // Only sends the request; the local isAdd flags change later, when the presenter calls
        // back into contactAdd.
        mContactsPresenter.contactAdd(callLog.getVoipId());

    }

    @Override
    public void onLongItemClick(CallLogBean callLog, LinearLayout ll_item, int position) {
        //动态长按操作
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu, null);

        // Listeners are wired onto the inflated view before the pop-up is built from it.
        handleLogic(contentView, callLog, position);  //处理弹出框

        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView) //显示的布局，还可以通过设置一个View
                .create() //创建PopupWindow
                .showAsDropDown(ll_item, widthLen / 2, -40);  //显示PopupWindow  屏幕的一半， view的下方


    }

    //弹出框处理逻辑
    private void handleLogic(View contentView, CallLogBean callLog, int position) {

        final String isAdd = callLog.getIsAdd();//是否添加好友
        final String time = callLog.getTime();//时间戳
        // Keeps the first ten characters; for a time in the form yyyy-MM-dd HH:mm:ss this is the
        // yyyy-MM-dd part. A shorter string makes substring throw.
        String newTime = time.substring(0, 10);//去掉时分秒
        final String ifConnect = callLog.getIfConnect();//是否接通

        TextView tv_add = contentView.findViewById(R.id.tv_add);
        // "1" hides the add option and "0" shows it; any other value, including null or empty,
        // leaves the layout's own visibility.
        if (!TextUtils.isEmpty(isAdd) && "1".equals(isAdd)) {
            tv_add.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(isAdd) && "0".equals(isAdd)) {
            tv_add.setVisibility(View.VISIBLE);
        }


        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both actions close the pop-up before doing their work.
                if (mCustomPopWindow != null) {
                    //关闭弹窗
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.tv_add://添加
                        mContactsPresenter.contactAdd(callLog.getVoipId());
                        break;
                    case R.id.tv_delete://删除
                        new DeleteAffirmAlertDialog(getActivity()).builder()
                                .setMsg("确认要删除通话记录?")
                                .setPositiveButton(
                                        "确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Missed calls are matched by day rather than exact
                                                // time, so every missed row from this voipId on that
                                                // date is removed, not only the pressed one;
                                                // connected calls below match the exact time. An
                                                // ifConnect other than "0" or "1" deletes nothing.
                                                if (!TextUtils.isEmpty(ifConnect) && "0".equals(ifConnect)) {
                                                    //未接通
                                                    String log_sql1 = "voipId=" + DatabaseUtils.sqlEscapeString(callLog.getVoipId()) + " and ifConnect=" + DatabaseUtils.sqlEscapeString(callLog.getIfConnect()) + " and time like " + DatabaseUtils.sqlEscapeString("%" + newTime + "%");
                                                    //删除条件是：数据库中 本地voipId等于要删除的voipId，而且不是接通状态，而且时间戳像'2019-03-12%'的
                                                    num = SQLiteDbUtil.getSQLiteDbUtil().delete(CallLogBean.class, log_sql1);
                                                } else if (!TextUtils.isEmpty(ifConnect) && "1".equals(ifConnect)) {
                                                    //已接通
                                                    String log_sql2 = "voipId=" + DatabaseUtils.sqlEscapeString(callLog.getVoipId()) + " and time =" + DatabaseUtils.sqlEscapeString(time);   //删除条件 是   voipId相同  而且时间戳也相同
                                                    num = SQLiteDbUtil.getSQLiteDbUtil().delete(CallLogBean.class, log_sql2);
                                                }
                                                // Runs whichever branch was taken, so the list is
                                                // reloaded even when nothing was deleted.
                                                initData();
                                            }
                                        })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                        break;
                }
            }
        };

        // Both menu entries share one listener, which tells them apart by view id.
        contentView.findViewById(R.id.tv_delete).setOnClickListener(listener);
        tv_add.setOnClickListener(listener);


    }

    @Override
    public void deviceSearch(DeviceInfo info) {

    }

    @Override
    public void contactAdd(String name, String contactId) {
        //获取所有本地id为contactId的对象

        String sql2 = "SELECT * FROM CallLogBean WHERE voipId=" + DatabaseUtils.sqlEscapeString(contactId);
        // Every row for this voipId is loaded, connected or missed, so all of them get the new
        // flag.
        List<Map<String, Object>> list2 = SQLiteDbUtil.getSQLiteDbUtil().rawQuery(sql2);
        Log.d("dbg", "sql查：共" + list2.size() + "个对象=" + list2.toString());

        List<CallLogBean> logs = CommonUtil.getData(list2);

        for (CallLogBean info : logs) {
            info.setIsAdd("1");
            // Each row is written back by its id, which is stored as a string and parsed to int
            // here.
            SQLiteDbUtil.getSQLiteDbUtil().update(info, Integer.parseInt(info.getId()));
        }
        initData();
        // The contact grid is refreshed too, but only if ContactFragment has been initialized and
        // has published its instance.
        ContactFragment fragment = ContactFragment.getInstance();
        if (fragment != null) {
            fragment.refreshData();
        }
    }

    @Override
    public void contactEdit(String name) {

    }

    /**
     * Mirrors contactAdd but sets isAdd to "0", and it does not refresh ContactFragment.
     */
    @Override
    public void contactDelete(String name, String contactId) {
        //查询本地是否存在 此voipId
        String sql2 = "SELECT * FROM CallLogBean WHERE voipId=" + DatabaseUtils.sqlEscapeString(contactId);
        List<Map<String, Object>> list2 = SQLiteDbUtil.getSQLiteDbUtil().rawQuery(sql2);
        Log.d("dbg", "sql查：共" + list2.size() + "个对象=" + list2.toString());

        List<CallLogBean> logs = CommonUtil.getData(list2);

        for (CallLogBean info : logs) {
            info.setIsAdd("0");
            SQLiteDbUtil.getSQLiteDbUtil().update(info, Integer.parseInt(info.getId()));
        }
        initData();
    }


    @Override
    public void loadDataErr() {

    }


    private void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showData() {
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

}

/*
 * Runs the host side of a joint training session: starting registers an NSD service named from the
 * user, score id and student list, and clients then report in through heartbeat packets delivered
 * over EventBus. Each heartbeat adds or refreshes a ClientEntity in clientList and gets a timed
 * reply over the server socket, while a 3-second Timer, relayed through the Handler, drops clients
 * silent for over 5 seconds. The list backs HLStudentAdapter, whose taps toggle selection;
 * updateSelection rebuilds selectedIps, which sure() messages and reports as an HLStatusMsg.
 * stopService undoes registration, timers and the start-time UI state.
 */
package com.veldalix.joyofo.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.utils.LogUtils;
import com.veldalix.joyofo.utils.helian.ClientEntity;
import com.veldalix.joyofo.utils.helian.HLStudentAdapter;
import com.veldalix.joyofo.utils.helian.JointTrainingUtils;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLRegisterNSDMsg;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLSendContentMsg;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLStatusMsg;

import app.base.BasePresenter;
import core.UserManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;

public class CreateHLFragment extends BaseMvpFragment {

    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.tv_begin_hl)
    public TextView tvBegin;
    @BindView(R.id.tv_end_hl)
    public TextView tvEnd;
    @BindView(R.id.tv_sure_hl)
    public TextView tvSure;
    @BindView(R.id.ll_waiting)
    public LinearLayout llWaiting;

    /**
     * Told false on start and true on stop, and told when sure() sends; it may be null, so each
     * use is guarded.
     */
    public StateListener callback;
    public int scoreId;
    public String studentList;
    public boolean started = false;
    /**
     * Last registration state reported by receiveRegister; a false report stops the service.
     */
    public boolean registered;
    /**
     * Mirrors setUserVisibleHint; heartbeat and disconnect packets are ignored while this is
     * false.
     */
    public boolean visibleToUser;
    /**
     * Created on the first heartbeat and passed by reference to the adapter, so later additions
     * and removals appear after notifyDataSetChanged.
     */
    public List<ClientEntity> clientList;
    /**
     * IPs of selected clients, rebuilt from scratch by updateSelection; sure() refuses to send
     * while it is null or empty.
     */
    public List<String> selectedIps;
    public Gson gson;
    public HLStudentAdapter adapter;
    /**
     * True once sure() has sent; while set, selection changes re-post the count, and stopService
     * posts type_end before clearing it.
     */
    public boolean sureSent = false;

    /**
     * Built with the no-argument constructor, so it handles messages on the thread whose Looper
     * was current when the fragment was created; the TimerTask posts here so removal and adapter
     * refresh leave the Timer thread.
     */
    public Handler handler = new Handler() {
        //此处是为了实现定时需求
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            if (msg.what == 1) {
                removeExpiredClients();
            }
        }
    };
    public Timer timer;
    public TimerTask timerTask;

    /**
     * initListener reads these arguments back, so a fragment created without this method has no
     * arguments to read.
     */
    public static Fragment newInstance(int scoreId,String list) {
        Bundle bundle = new Bundle();
        Fragment homeInteractionFragment = new CreateHLFragment();
        bundle.putInt("score_id", scoreId);
        bundle.putString("list", list);
        homeInteractionFragment.setArguments(bundle);
        return homeInteractionFragment;
    }
    /**
     * Compares each client's last heartbeat with now; because the sweep runs every 3000 ms against
     * a 5000 ms limit, a silent client is removed by the first sweep past 5 seconds, between 5 and
     * 8 seconds after its last heartbeat. The list and selection are refreshed once per removed
     * client.
     */
    public final void removeExpiredClients() {
        if (clientList == null) return;

        Iterator<ClientEntity> iterator = clientList.iterator();
        while (iterator.hasNext()) {
            ClientEntity client = iterator.next();
            long now = System.currentTimeMillis();
            double last = client.getUserData().timeStamp;

            if (now - last > 5000.0) { // 超过 5 秒，心跳超时
                iterator.remove();  // 用迭代器安全删除
                refreshAdapter();
                updateSelection();
            }
        }
    }

    public interface StateListener {
        void onStateChanged(boolean isStopped);

        void onSure();
    }

    @Override
    public void initListener() {
        // Prepares JointTrainingUtils with the host activity, then restores the values stored by
        // newInstance.
        JointTrainingUtils.init(activity);
        Bundle arguments = getArguments();
        scoreId = arguments.getInt("score_id");
        studentList = arguments.getString("list");
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }
    /*
   创建组合训练
    */
    public final void startService() {
        // Setting started makes the next tap on the begin button call stopService instead.
        started = true;

        if (callback != null) {
            callback.onStateChanged(false);
        }
        tv.setVisibility(View.GONE);
        tvBegin.setText("结束");

        setWaitingVisible(true);
        // The service name is built from user id, score id, the student list string and nickname.
        JointTrainingUtils.registerNSDService(JointTrainingUtils.getWillRegisterNSDServiceName(UserManager.getInstance().getUserId(),scoreId, studentList, UserManager.getInstance().getUser().getNick_name()));
        // The expiry sweep runs at once and then every 3 seconds until cancelTimers.
        startTimer();

    }

    /*
  结束组合训练
   */
    public final void stopService() {
        // Clients are told the session ended only if a selection was sent; clearing sureSent stops
        // updateSelection from re-posting counts afterwards.
        if (sureSent) {
            HLStatusMsg statusMsg = new HLStatusMsg();
            statusMsg.type = HLStatusMsg.type_end;
            EventBus.getDefault().post(statusMsg);
            sureSent = false;
        }
        started = false;
        if (callback != null) {
            callback.onStateChanged(true);
        }
        tv.setVisibility(View.VISIBLE);
        tvBegin.setText("开始");
        setWaitingVisible(false);
        // Both registration and discovery are closed; clientList is kept here and only emptied by
        // end().
        JointTrainingUtils.closeNSDService();
        JointTrainingUtils.closeSearchNSDService();

        cancelTimers();
    }
    // 单独处理等待文案显示/隐藏
    public final void setWaitingVisible(boolean visible) {
        llWaiting.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        ButterKnife.bind(this, rootView = inflater.inflate(R.layout.fragment_create_hl, container, false));
        return rootView;
    }

    @OnClick(R.id.tv_begin_hl)
    public void begin(View view) {
        if (!started) {
            startService();
        } else {
            stopService();
        }
    }
    @OnClick(R.id.tv_sure_hl)
    public void sure(View view) {
        // Nothing is sent until at least one student row has been tapped into selection.
        if (selectedIps == null || selectedIps.size() == 0) {
            showToast("请选择学生");
            return;
        }
        // Set before posting so that later selection changes re-post the count.
        sureSent = true;
        // 服务给客户端发送消息
        ClientEntity sendMsg = new ClientEntity();
        ClientEntity.Header header1 = new ClientEntity.Header();
        ClientEntity.UserData userData1 = new ClientEntity.UserData();
        // T2S_2 with flag 0 is sent to the chosen clients; the target IPs travel as a separate
        // JSON array.
        header1.packet_type = "T2S_2";
        header1.desc = "服务给客户端发送消息";
        header1.sender =UserManager.getInstance().getMobile();
        header1.client_type = "Android";
        userData1.flag=0;
        sendMsg.setUserData(userData1);
        sendMsg.setHeader(header1);

        // This is the same list object as selectedIps, not a copy.
        List<String> iplist = selectedIps;

        if (gson == null) gson = new Gson();
        String json = gson.toJson(sendMsg);
        JointTrainingUtils.serverSocketMessage(json, gson.toJson(iplist));

        if (callback != null) {
            callback.onSure();
        }
        // Reports the number of selected students and their IPs as JSON to other subscribers.
        HLStatusMsg statusMsg = new HLStatusMsg();
        statusMsg.type = HLStatusMsg.type_num;
        statusMsg.num = selectedIps.size();
        statusMsg.sendMsgStudentStr = gson.toJson(iplist);
        EventBus.getDefault().post(statusMsg);

    }
    /**
     * Stops the session, hides the sure and end buttons in favour of begin, and empties the client
     * list shown by the adapter.
     */
    @OnClick(R.id.tv_end_hl)
    public void end(View view) {
        stopService();
        setButtonsVisible(false);
        clientList.clear();
        adapter.notifyDataSetChanged();
    }

    public void setCallback(StateListener callback) {
        this.callback = callback;
    }

    // 这里处理服务注册广播状态和接收自定义消息的广播
    @Subscribe
    public void receiveRegister(HLRegisterNSDMsg registerMsg) {
        registered = registerMsg.isRegister;
        if (!registered) {
            stopService();
        }
    }

    /*
   服务创建成功后收到的客户端连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSendMsg(HLSendContentMsg contentEvent) {
        // Packets arriving while the fragment is not visible are dropped, not queued.
        if (!visibleToUser) return;
        String sendMsgStr = contentEvent.content;
        if (TextUtils.isEmpty(sendMsgStr)) return;
        if (gson == null) gson = new Gson();
        ClientEntity clientEntity = gson.fromJson(sendMsgStr, ClientEntity.class);
        ClientEntity.Header header = clientEntity.getHeader();
        ClientEntity.UserData userData = clientEntity.getUserData();
        // S2T_0 is a client heartbeat and S2S_2 a client disconnect; any other packet type is
        // ignored.
        switch (header.packet_type) {
            case "S2T_0":
                setWaitingVisible(false);
                // 处理用户心跳
                if (clientList == null) {
                    clientList = new ArrayList<>();
                }
                // Clients are keyed by mobile, so repeated heartbeats from one mobile never add a
                // second row.
                boolean isNew = true;
                for (ClientEntity clientEntity1 : clientList) {
                    if (clientEntity1.getUserData().mobile.equals(userData.mobile)) {
                        isNew = false;
                        break;
                    }
                }
                if (isNew) {
                    userData.timeStamp = System.currentTimeMillis();
                    clientList.add(clientEntity);
                    refreshAdapter();
                    updateSelection();
                }

                // Refreshes the stored client's heartbeat time, which removeExpiredClients checks.
                for (ClientEntity clientEntity1 : clientList) {
                    if (clientEntity1.getUserData().mobile.equals(userData.mobile)) {
                        clientEntity1.getUserData().timeStamp = System.currentTimeMillis();
                        break;
                    }
                }
                // The client's timestamp is echoed back unchanged with the host time in seconds to
                // three decimals, e.g. 12345678 ms gives 12345.678.
                double timestamp = userData.timestamp;
                // 固定用点作小数分隔符，否则部分语言环境下解析会失败
                DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
                double timestamp2 = Double.valueOf(df.format(System.currentTimeMillis() / 1000D));
                // 按照接口返回给客户端
                ClientEntity sendMsg = new ClientEntity();

                ClientEntity.Header header1 = new ClientEntity.Header();
                ClientEntity.UserData userData1 = new ClientEntity.UserData();
                header1.packet_type = "T2S_0";
                header1.desc = "心跳回复";
                header1.sender =UserManager.getInstance().getMobile();
                header1.client_type = "Android";
                userData1.timestamp = timestamp;
                userData1.timestamp2 = timestamp2;


                sendMsg.setUserData(userData1);
                sendMsg.setHeader(header1);

                // The reply goes to the IP of each listed client whose mobile equals the header
                // sender; with mobiles kept unique above, that is at most one address.
                List<String> iplist = new ArrayList<>();
                for (ClientEntity clientEntity1 : clientList) {
                    if (clientEntity1.getUserData().mobile.equals(header.sender)) {
                        iplist.add(clientEntity1.getUserData().ip);
                    }
                }

                if (gson == null) gson = new Gson();
                String json = gson.toJson(sendMsg);
                JointTrainingUtils.serverSocketMessage(json, gson.toJson(iplist));
                break;
            case "S2S_2":
                // 客户端断开连接
                removeClientByIp(userData.ip);

                break;

        }

    }
    /**
     * Removes only the first client with this IP and refreshes the list and selection count.
     */
    public final void removeClientByIp(String ip) {

        if (clientList == null) return;

        Iterator<ClientEntity> iterator = clientList.iterator();

        while (iterator.hasNext()) {
            ClientEntity client = iterator.next();

            if (client.getUserData().ip.equals(ip)) {
                iterator.remove(); // 安全移除
                refreshAdapter();  // 刷新列表
                updateSelection(); // 更新已选择的人数
                return;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (visibleToUser) {
            JointTrainingUtils.closeSearchNSDService();
        }
    }

    /**
     * Sure and end are shown together with begin hidden, or the reverse.
     */
    public final void setButtonsVisible(boolean visible) {
        tvSure.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvEnd.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvBegin.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates a new Timer on every call and replaces the task; the first sweep runs with no delay.
     */
    public final void startTimer() {
        timer = new Timer();
        if (timerTask != null) {
            if (!timerTask.cancel()) {
                timerTask.cancel();
            }
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(timerTask, 0, 3000);
    }

    /**
     * The first call builds the adapter on clientList, wires tap-to-toggle selection, attaches it
     * to the recycler and shows the buttons; later calls redraw and, when the list is empty, hide
     * the buttons and show the waiting text again.
     */
    public final void refreshAdapter() {
        if (adapter == null) {
            adapter = new HLStudentAdapter(clientList);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    // Uses the fragment's adapter field, not the listener's parameter of the same
                    // name.
                    ClientEntity item = CreateHLFragment.this.adapter.getItem(position);
                    item.getUserData().isSelected = !item.getUserData().isSelected;
                    CreateHLFragment.this.adapter.notifyItemChanged(position);
                    updateSelection();
                }
            });
            setupLinearRecyclerByBoxedId(adapter, null, R.id.recyclerView);
            setButtonsVisible(true);
        } else {
            adapter.notifyDataSetChanged();
            if (clientList.size() <= 0) {
                setButtonsVisible(false);
                setWaitingVisible(true);
            } else {
                setButtonsVisible(true);
                setWaitingVisible(false);
            }
        }

    }


    /**
     * Rebuilds the selection from every client's isSelected flag, so removed clients drop out of
     * selectedIps.
     */
    public void updateSelection() {
        if (selectedIps != null) {
            selectedIps.clear();
        }
        selectedIps = new ArrayList<>();
        if (clientList != null) {
            for (ClientEntity clientEntity : clientList) {
                if (clientEntity.getUserData().isSelected) {
                    selectedIps.add(clientEntity.getUserData().ip);
                }
            }
        }

        // After sure() has sent, every change in selection re-posts type_num with the new count.
        // gson is non-null here because sure() creates it before setting sureSent.
        if (sureSent) {
            HLStatusMsg statusMsg = new HLStatusMsg();
            statusMsg.type = HLStatusMsg.type_num;
            statusMsg.num = selectedIps.size();
            statusMsg.sendMsgStudentStr = gson.toJson(selectedIps);
            EventBus.getDefault().post(statusMsg);
        }
    }

    /**
     * Null checks let this run before startTimer has ever been called.
     */
    public final void cancelTimers() {
        if (timerTask != null) {
            if (!timerTask.cancel()) {
                timerTask.cancel();
            }
        }
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Closes NSD registration, discovery and timers even if the session was never stopped by the
     * user.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        JointTrainingUtils.closeNSDService();
        JointTrainingUtils.closeSearchNSDService();

        cancelTimers();
        LogUtils.i("closeSearchNSDService", "closeSearchNSDService");
    }
}

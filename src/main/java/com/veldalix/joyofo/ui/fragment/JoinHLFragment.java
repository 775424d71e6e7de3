/*
 * Lists teachers found through network service discovery for one score or list, and joins or
 * leaves a joint training session with the selected one. Discovery results arrive as EventBus
 * messages on the main thread and add or remove entries by service name. Joining opens a socket
 * through JointTrainingUtils behind a connecting dialog and completes only when a T2S_0 packet
 * arrives, which records the clock offset, marks the teacher connected and posts a join status.
 * Leaving closes the socket, resets that state and posts an exit status.
 */
package com.veldalix.joyofo.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.veldalix.joyofo.utils.helian.HLTeacherEntity;
import com.veldalix.joyofo.utils.helian.JointTrainingUtils;
import com.veldalix.joyofo.utils.helian.TeacherAdapter;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLResolvedInfoMsg;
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

import dialog.CustomDialog;
import dialog.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;

public class JoinHLFragment extends BaseMvpFragment {
    public List<HLTeacherEntity> teacherList;
    public TeacherAdapter teacherAdapter;
    public Gson gson;
    /**
     * Teacher clock minus student clock in seconds, worked out from the T2S_0 reply and sent along
     * with the join status.
     */
    public double togetherDelayTime;
    /**
     * True from a handled T2S_0 until leaveTraining runs; while it is true, further T2S_0 packets
     * are ignored.
     */
    public boolean joined = false;
    /**
     * Set when a connection attempt starts and promoted to connectedTeacher when T2S_0 arrives, so
     * a reply is credited to the teacher most recently tried.
     */
    public HLTeacherEntity pendingTeacher;
    public HLTeacherEntity connectedTeacher;
    public boolean clickable = true;
    /**
     * Seconds left on the countdown dialog; reset to 5 whenever that dialog closes.
     */
    public int countdown = 5;
    public TextView countdownText;
    public Dialog countdownDialog;
    /**
     * scoreId and listKey come from the arguments; a non-empty listKey takes precedence when
     * matching discovered service names.
     */
    public int scoreId;
    public String listKey;
    //页面可见时才解析NSD广播
    public boolean pageVisible;
    public Dialog connectingDialog;
    public long connectStartTime;
    public DecimalFormat timeFormat;
    public OnConnectionListener connectionListener;

    @BindView(R.id.tv_join_hl)
    public TextView tvJoinHL;

    /**
     * Index into teacherList of the teacher joinTraining will use; after removals it can point
     * past the end, which joinTraining checks.
     */
    public int selectedIndex = 0;

    /**
     * Both values go into the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static Fragment newInstance(int scoreId, String listKey) {
        Fragment fragment = new JoinHLFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("score_id", scoreId);
        bundle.putString("list", listKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Serializes the entity with one lazily created Gson, shared with receiveSendMsg, and sends
     * the JSON over the client socket.
     */
    public final void sendClientMessage(ClientEntity entity) {
        if (gson == null) {
            gson = new Gson();
        }
        JointTrainingUtils.clientSocketMessage(gson.toJson(entity));
    }

    /**
     * The button label carries the state: while it shows the exit label set on join, a click
     * leaves; otherwise it joins, first leaving if another teacher is connected, which is how a
     * user switches after selecting a different row.
     */
    @OnClick(R.id.tv_join_hl)
    public void joinHL(View view) {
        if (!clickable) {
            return;
        }
        clickable = false;
        if (tvJoinHL.getText().equals("退出合练")) {
            leaveTraining();
        } else {
            if (connectedTeacher == null) {
                joinTraining();
            } else {
                leaveTraining();
                joinTraining();
            }
        }
        clickable = true;
    }

    /**
     * Also runs when nothing is connected: only the teacher reset is skipped, while the label,
     * joined flag, socket close, listener call and exit status still happen.
     */
    public final void leaveTraining() {
        if (connectedTeacher != null) {
            connectedTeacher.isConnected = false;
            connectedTeacher = null;
            teacherAdapter.notifyDataSetChanged();
        }
        tvJoinHL.setText("加入合练");
        joined = false;
        JointTrainingUtils.closeClientSocket();
        if (connectionListener != null) {
            connectionListener.onConnectionChanged(true);
        }
        // If this fragment is subscribed, the post also reaches receiveCloseMsg here. That method
        // acts only on type_close and type_join_fail, so this does not loop.
        HLStatusMsg statusMsg = new HLStatusMsg();
        statusMsg.type = HLStatusMsg.type_exit;
        EventBus.getDefault().post(statusMsg);
    }

    public final void joinTraining() {
        // Catches an empty list and a selectedIndex left past the end, e.g. a list of two with
        // index 1 after its last row was removed.
        if (teacherList == null || selectedIndex >= teacherList.size()) {
            return;
        }
        pendingTeacher = teacherList.get(selectedIndex);
        // The connecting dialog is built once and reused; it is dismissed on T2S_0 or on a
        // join-fail status.
        if (connectingDialog == null) {
            connectingDialog = DialogUtils.createLoadingDialog(activity, "加入合练中");
        }
        DialogUtils.showDialog(connectingDialog);
        connectStartTime = System.currentTimeMillis();
        // Nothing here waits for the connection; success is handled in receiveSendMsg and failure
        // in receiveCloseMsg.
        JointTrainingUtils.connectNSDSocket(pendingTeacher.serverName, UserManager.getInstance().getUserId());
    }

    /**
     * Handles messages whose what is 3: each tick decrements, shows the value and reschedules one
     * second later, and once countdown drops below zero it resets to 5 and closes the dialog, so
     * from 5 the text goes 4S down to 0S before closing.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 3) {
                countdown--;
                if (countdown < 0) {
                    countdown = 5;
                    if (countdownDialog != null) {
                        countdownDialog.dismiss();
                        countdownDialog = null;
                    }
                } else {
                    countdownText.setText(countdown + "S");
                    Message message = Message.obtain();
                    message.what = 3;
                    countdownHandler.sendMessageDelayed(message, 1000);
                }
            }
        }
    };

    /**
     * Does nothing while a countdown dialog exists, so this method starts only one tick chain per
     * dialog.
     */
    public final void showCountdownDialog() {
        if (countdownDialog == null) {
            countdownDialog = new CustomDialog(activity, R.style.customDialog, R.layout.dialog_check_update);
            countdownDialog.show();
            countdownDialog.setCanceledOnTouchOutside(false);
            countdownDialog.setCancelable(false);
            countdownText = countdownDialog.findViewById(R.id.tv_time_check);
            TextView des = countdownDialog.findViewById(R.id.tv_des);
            des.setText("检测延时");
            countdownText.setText("5S");
            Message msg = Message.obtain();
            msg.what = 3;
            countdownHandler.sendMessageDelayed(msg, 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nsdResolvedSuccessCallback(HLResolvedInfoMsg resolvedInfo) {
        // Ignored while hidden; setUserVisibleHint empties the list on hide and registers
        // discovery again on show.
        if (!pageVisible || TextUtils.isEmpty(resolvedInfo.serverName)) {
            return;
        }
        String name = resolvedInfo.serverName;
        // The second-to-last underscore-separated token must match, e.g. "room_42_x" splits into
        // three parts and is kept when listKey is empty and scoreId is 42.
        String[] nameArr = name.split("_");
        if (nameArr.length < 2) {
            return;
        }
        boolean filter;
        if (!TextUtils.isEmpty(listKey)) {
            filter = nameArr[nameArr.length - 2].equals(listKey);
        } else {
            filter = nameArr[nameArr.length - 2].equals(scoreId + "");
        }
        if (!filter) {
            return;
        }
        // Any type other than "add" is treated as a removal.
        if (resolvedInfo.type.equals("add")) {//添加
            if (teacherList == null) {
                teacherList = new ArrayList<>();
            }
            // A repeated add for a name already listed is ignored.
            for (HLTeacherEntity existing : teacherList) {
                if (name.equals(existing.serverName)) {
                    return;
                }
            }
            HLTeacherEntity teacher = new HLTeacherEntity(name, false);
            teacherList.add(teacher);
            // The adapter, its click handler and the recycler are set up on the first add; later
            // adds only refresh the adapter.
            if (teacherAdapter == null) {
                teacherAdapter = new TeacherAdapter(teacherList);
                teacherAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                        // Selecting a row only moves the highlight and sets the button label from
                        // that teacher's connection; joining waits for the button.
                        selectedIndex = position;
                        teacherAdapter.updateIndex(position);
                        HLTeacherEntity entity = (HLTeacherEntity) teacherAdapter.getItem(selectedIndex);
                        if (entity.isConnected) {
                            tvJoinHL.setText("退出合练");
                        } else {
                            tvJoinHL.setText("加入合练");
                        }
                    }
                });
                setupRecyclerView(teacherAdapter, null);
            } else {
                teacherAdapter.notifyDataSetChanged();
            }
        } else {//移除
            removeTeacher(name);
        }
    }

    /**
     * Removes the first entry with that name and shifts selectedIndex down when the removed row
     * was above it, so the same teacher stays selected (selected 2, remove row 0, selected becomes
     * 1); if the removed teacher was connected, the session is left.
     */
    public final void removeTeacher(String name) {
        if (teacherList != null) {
            Iterator<HLTeacherEntity> iterator = teacherList.iterator();
            boolean needClose = false;
            int index = 0;
            while (iterator.hasNext()) {
                HLTeacherEntity temp = iterator.next();
                if (name.equals(temp.serverName)) {
                    iterator.remove();
                    needClose = temp.isConnected;
                    if (index < selectedIndex) {
                        selectedIndex--;
                        if (teacherAdapter != null) {
                            teacherAdapter.updateIndex(selectedIndex);
                        }
                    }
                    if (teacherAdapter != null) {
                        teacherAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                index++;
            }
            if (needClose) {
                leaveTraining();
            }
        }
    }

    public void setConnectionListener(OnConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSendMsg(HLSendContentMsg msg) {
        if (TextUtils.isEmpty(msg.content)) {
            return;
        }
        if (gson == null) {
            gson = new Gson();
        }
        // Only T2S_0 is acted on; other packet types are parsed and dropped.
        ClientEntity entity = gson.fromJson(msg.content, ClientEntity.class);
        ClientEntity.Header header = entity.getHeader();
        ClientEntity.UserData userData = entity.getUserData();
        switch (header.packet_type) {
            case "T2S_0":
                if (joined) {
                    return;
                }
                DialogUtils.dismissDialog(connectingDialog);
                LogUtils.i("sendToAll", "收到T2S_3");
                // t3 is the current time in seconds to three decimals, so t1 and t2 are compared
                // in seconds too; e.g. t1 100.000, t2 100.300 and t3 100.200 give delayTime 0.1
                // and an offset of 0.3 - 0.1 = 0.2.
                double t1 = userData.timestamp;
                double t2 = userData.timestamp2;
                double t3 = Double.valueOf(timeFormat.format(Double.valueOf(System.currentTimeMillis()).doubleValue() / 1000));
                double delayTime = (t3 - t1) / 2;//单程延迟时间
                double j = t2 - t1;
                double k = j - delayTime;
                togetherDelayTime = k;
                LogUtils.i("学生短延迟启动时间", "_togetherDelayTime=" + k + "--学生端发出的时间=" + t1 +
                        "--老师收到的时间=" + t2 + "--delayTime=" + delayTime);
                // A countdown dialog still open at join time is closed and its counter reset.
                if (countdownDialog != null) {
                    countdownDialog.dismiss();
                    countdown = 5;
                    countdownDialog = null;
                }
                showToast("加入成功");
                joined = true;
                pendingTeacher.isConnected = true;
                if (teacherAdapter != null) {
                    teacherAdapter.notifyDataSetChanged();
                }
                connectedTeacher = pendingTeacher;
                tvJoinHL.setText("退出合练");
                if (connectionListener != null) {
                    connectionListener.onConnectionChanged(false);
                }
                // Other subscribers learn of the join and the clock offset through this status.
                HLStatusMsg statusMsg = new HLStatusMsg();
                statusMsg.type = HLStatusMsg.type_join;
                statusMsg.delayTime = togetherDelayTime;
                EventBus.getDefault().post(statusMsg);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCloseMsg(HLStatusMsg msg) {
        // type_close from elsewhere ends the session the same way the button does; type_join_fail
        // only closes the connecting dialog and leaves the current state as it is.
        if (msg.type == HLStatusMsg.type_close) {
            leaveTraining();
        } else if (msg.type == HLStatusMsg.type_join_fail) {
            DialogUtils.dismissDialog(connectingDialog);
            showToast("加入失败，请稍后再试！");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_join_hl, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued countdown ticks so none reach the dialog after destroy, then stops
        // discovery.
        countdownHandler.removeCallbacksAndMessages(null);
        JointTrainingUtils.closeSearchNSDService();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // pageVisible gates discovery callbacks; hiding the page empties the list so that earlier
        // entries are not shown stale.
        pageVisible = isVisibleToUser;
        if (isVisibleToUser) {
            JointTrainingUtils.registerSearchNSDService();
        } else {
            if (teacherList != null) {
                teacherList.clear();
                teacherAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener() {
        // getArguments is null unless the fragment was made with newInstance, and timeFormat is
        // set only here, so receiveSendMsg depends on this having run.
        scoreId = getArguments().getInt("score_id");
        listKey = getArguments().getString("list");
        // Fixed symbols so the formatted value can be parsed back with Double.valueOf
        timeFormat = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    /**
     * closed is true after leaving and false after a successful join.
     */
    public interface OnConnectionListener {
        void onConnectionChanged(boolean closed);
    }


}

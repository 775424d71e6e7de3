/*
 * Plays a JSON-encoded MIDI sample to a connected USB keyboard and turns the keyboard's callbacks
 * into EventBus messages for the rest of the app. A play request runs in this order:
 * preInitSampleMIDI stores the raw sample, setSpeedFactor sets the tempo scaling, startSampleMIDI
 * rebuilds mSampleMIDIData with rescaled start times and sends setup messages, and startSendMidi
 * starts a 10 ms Timer that emits every event whose start time has passed. Pause, resume and stop
 * cancel or recreate that timer and send note-offs for notes still sounding. A separate path reads
 * a tone file, cuts it into SysEx packets running from 0xF0 to 0xF7, writes them 50 ms apart and
 * then marks the device ready for play. All state lives on the one instance held in the static
 * mMIDIIHelper, so the constructor must run before any static method that uses it.
 */
package com.veldalix.joyofo.utils;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.UserPlayMIDIEntity;
import com.veldalix.joyofo.model.eventbusmsg.AboutQinMsg;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

import p1.b_2;

import r1.c_2;

/**
 * Extends AbstractMIDI, whose getMidiOutputDevice (not declared here) supplies the output device.
 * While a tone file is being sent, this class is registered as an Observer of that device, so each
 * notification reaches update and is counted.
 */
public class MIDIHelper extends AbstractMIDI implements Observer, c_2 {

    /**
     * Context passed to the last constructor call; every Toast in this class uses it.
     */
    public static Context mMainActivity;
    /**
     * Last constructed instance; every static entry point below dereferences it, so calling one
     * before construction throws NullPointerException.
     */
    private static MIDIHelper mMIDIIHelper;
    /**
     * Refreshed from getMidiOutputDevice on attach, upload, update check and program change, and
     * set to null on detach; each send path checks it for null first.
     */
    private static p1.c_2 mMIDIOutputDevice;
    private static b_2 mMIDIInputDevice;
    /**
     * Downloader created in the constructor with this instance as its delegate; it resolves file
     * names, checks the cache and gives the tone file path to sendB00.
     */
    private static DownLoadeUtils mDownLoader;

    /**
     * True while nothing is playing. startSampleMIDI clears it, stopTime sets it, and
     * startSendMidi refuses to start the clock while it is true.
     */
    public static boolean isEnd = true;

    /**
     * Heartbeat timer started on output attach and cancelled on detach; it is static, so only one
     * heartbeat is tracked.
     */
    public static Timer connectTimer;

    /**
     * Command templates kept as hex text. Callers remove spaces before hexString2Bytes, and
     * SPEED_MIDI_COMMOND_02 and _03 bracket a rescaled set_tempo message in sendSampleMIDI.
     */
    private String SPEED_MIDI_COMMOND_01 = ""; //变速指令第一条
    private String SPEED_MIDI_COMMOND_02 = ""; //变速指令第二条
    private String SPEED_MIDI_COMMOND_03 = ""; //变速指令第三条
    private String JIE_ZOU_COMMOND = ""; //解奏指令
    private String JIE_ZOU_STOP = "";//解奏停止指令
    private String JIE_ZOU_START = "";

    private String CONNECT_COMMEND = "";
    private String STOP_COMMEND = "";//停止指令，当用户从播放页面返回的时候，发送给钢琴
    private String NAK_COMMEND = "";//返回失败指令
    private String OK_COMMEND = "";//返回成功指令

    private String DEVICE_UPDATE_COMMOND = "";//查询设备是否升级指令
    private String TURN_PAGE_COMMOND = ""; //设备端翻页指令

    private String DEVICE_UID = "";//设备的uid码


    /**
     * Tone-upload progress: update increments mReceiveNum for each observer notification and
     * finishes the upload when it equals mB00TotalNum. Both counters return to 0 after finishing
     * or cancelling.
     */
    public int mB00TotalNum = 0; // B00总包数
    public int mReceiveNum = 0;  // 接收了多少包
    public String deviceUid = ""; //设备的uid码

    /**
     * Flat list of message objects built by dealSemgemtData or formatMidiData. Each object has
     * start (seconds, already rescaled), data (space-separated hex), mtype, channel and number
     * (its measure number).
     */
    public JSONArray mSampleMIDIData = null;            // 需要发送的样本数据
    public JSONObject mIntroNumber = null;              // 需要发送的前奏、中场、尾奏 起始位置
    public JSONObject mSegment = null;                  // 是否需要分段，分段的起始与结束位置
    public JSONArray mOriginCompareMIDIData = null;     // 转换格式前的原样本数据
    /**
     * Wall-clock millisecond base of playback; elapsed play time is now minus this minus
     * totalPauseTime.
     */
    public long mSampleMIDIStartTime = 0;               // 发送样本开始时间，根据此时间计算什么时候发送样本数据
    /**
     * Index of the next event to consider; every event reached in time increments it, whether it
     * was sent or filtered out.
     */
    public int mSampleMIDIStartIndex = 0;               // 发送样本到第几条了
    public Timer mTimer;
    public TimerTask mTimerTask;

    public boolean startConnectListener = false; // 是否开始监听钢琴连接
    /**
     * Becomes true only after sendB00 has written the whole tone file. sendUpdateCommond and
     * detach reset it, and startSampleMIDI rejects a play request while it is false and a device
     * is connected.
     */
    public boolean deviceIsUpdate = false;//可以发送MIDI数据
    public int noteYD = 0;
    /**
     * A factor of 1 leaves start times and tempo messages untouched; any other value rescales
     * both.
     */
    private double mFactor = 1; // 播放速度因子
    private int mTempo = 0;  //最新的速度BPM值
    /**
     * Tempo in BPM used while rescaling. It is reset to originTempo by setSpeedFactor and updated
     * by each set_tempo message met during the rebuild.
     */
    private int startTempo; //开始播放时候的BPM
    private int mOriginTempo = 0;  //原样本的速度
    private String mSampleData;//解析样本数据
    private int mInsertMIDIDataIndex = 0;
    /**
     * Set in startSampleMIDI from the three-character part mask; false means the left (channel 1),
     * right (channel 0) or foot (channel 2) note events are held back.
     */
    private boolean isSendLeftKeyboard = false;
    private boolean isSendRightKeyboard = false;
    private boolean isSendFootKeyboard = false;


    /**
     * Data strings of note-ons sent but not yet matched by a note-off; stopSendSampleMIDI turns
     * each into a note-off so no key keeps sounding after pause or stop.
     */
    public ArrayList<String> doNotSendNoteOff = new ArrayList<>();
    public ArrayList<String> noteOffBeforeNoteOn = new ArrayList<>();
    /**
     * Cumulative pause in milliseconds supplied by resumeSendMIDI; it is subtracted from elapsed
     * play time and from the timestamps of incoming notes.
     */
    private long totalPauseTime = 0;
    public boolean isYD = false;
    /**
     * Threshold in seconds used by checkSendMidiToDevice for intro measures; startSampleMIDI
     * resets it to 0.
     */
    public double weakTime = 0;

    /**
     * Chosen on output attach from the manufacturer name. 0 uses sendSampleMIDI and the tone
     * upload; any other value uses sendOtherQinSampleMIDI and skips the upload.
     */
    public int QINType = 0;//钢琴类型：0 走一套发送数据，非0 走另一套

    /**
     * Publishes this instance and its context through the static fields, so the newest instance
     * replaces any earlier one for all static callers.
     */
    public MIDIHelper(Context context) {
        super(context);
        mMainActivity = context;
        mMIDIIHelper = this;
        mDownLoader = new DownLoadeUtils();
        mDownLoader.setDelegate(this);
        this.doNotSendNoteOff.clear();
        this.noteOffBeforeNoteOn.clear();
    }

    public static void changeProgram() {
        mMIDIIHelper.changeProgramSelf();
    }

    /**
     * 设置移调值
     * 0-不移调   非0  按该值移调
     */
    public static void changeSampleMIDI(int value) {
        mMIDIIHelper.changeOriginalSampleMIDI(value);
    }

    /**
     * 关闭移调
     */
    public static void closeYDD() {
        mMIDIIHelper.closeYD();
    }

    /**
     * 向钢琴发送清除指令
     */
    public static void clearSampleMIDI() {
        mMIDIIHelper.clearOriginalSampleMIDI();
    }

    /*  检测设备是否已升级  */
    public static void checkDeviceUpdate() {
        LogUtils.i("pushYinSeDialog", "发送 检测设备是否升级指令");
        mMIDIIHelper.sendUpdateCommond();
    }

    /**
     * 下载音色并且发送指令
     *
     * @param b00Url
     */
    public static void downloadAndSendB00(final String b00Url) {
        // Runs on a new thread because sendB00 sleeps 50 ms between packets. Without an output
        // device nothing is downloaded or sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mMIDIOutputDevice = mMIDIIHelper.getMidiOutputDevice();
                if (mMIDIOutputDevice != null) {
                    // Registered before the upload starts so that acknowledgements arriving during
                    // it reach update.
                    mMIDIOutputDevice.addObserver(mMIDIIHelper);
                    mMIDIIHelper.startDownloadB00File(b00Url);
                } else {
                    mMIDIIHelper.removeMaskLayer();
                }

            }
        }).start();
    }

    /**
     * 下载音色文件
     *
     * @param url
     */
    public static void downloadB00(final String url) {
        mMIDIIHelper.downloadB00File(url);
    }

    /**
     * 设置速度因子
     *
     * @param factor      速度系数（当前值与tempo的比值）
     * @param tempo       当前速度BPM
     * @param originTempo 样本原速度BPM
     */
    public static void setSpeedFactor(double factor, int tempo, int originTempo) {
        // Must be called before startSampleMIDI, since the start times are rescaled there.
        // startTempo is also reset to originTempo so the rescale begins from the sample's own BPM.
        mMIDIIHelper.mFactor = factor;
        mMIDIIHelper.mTempo = tempo;
        mMIDIIHelper.mOriginTempo = originTempo;
        mMIDIIHelper.startTempo = originTempo;
    }

    /**
     * 获取已连接设备的信息（JSON），未连接时返回空字符串
     */
    public static String getDeviceInfo() {
        // Returns an empty string when no output device is held. A JSONException while filling the
        // object is swallowed, so the returned JSON may lack fields.
        if (mMIDIOutputDevice != null) {
            String systemVersion = Build.VERSION.RELEASE;
            String deviceName = mMIDIOutputDevice.d();
            String manufacturer = mMIDIOutputDevice.c();
            String model = mMIDIOutputDevice.d();
            JSONObject info = new JSONObject();
            try {
                info.put("system_name", "Android");
                info.put("system_version", systemVersion);
                info.put("device_name", deviceName);
                info.put("device_manufacturer", manufacturer);
                info.put("device_model", model);
                info.put("firmware_version", "");
            } catch (JSONException e) {
            }
            return info.toString();
        }
        return "";
    }

    /**
     * 开始监听钢琴连接
     */
    public static void startConnectLisenter() {
        mMIDIIHelper.startConnectListener = true;
    }

    /**
     * 设置弱起时间，即在多小的时候发送，默认为0（无弱起）
     *
     * @param time
     */
    public static void setWeakTime(double time) {
        mMIDIIHelper.addWeakTime(time);
    }

    /**
     * 在解析样本前调用此函数，传入样本数据、原样本数据与MIDI标志
     */
    public static boolean preInitSampleMIDI(String json, String originData, int midiFlag) {
        mMIDIIHelper.initSampleMIDIToJson(json, originData, midiFlag);
        return true;
    }

    /*
     * 进入播放页面后，调用本函数，传入分段的JSONobject对象
     * introNumber 为前奏、间奏、尾奏起始编号
     * segmentJson：startIndex 开始第几条 endIndex 结束第几条 isSegment为当前是否分段示范 needMoreTime 开始前使用第一段多少时长进行前补拍
     *
     * */
    public static void startSampleMIDI(String leftAndRightIsSend, String introNumber, String segmentJson, boolean isPlay) {
        // A play request is refused with a toast while the tone file has not been sent to a
        // connected device; isEnd stays true, so a later startSendMidi does nothing.
        if (isPlay && !mMIDIIHelper.deviceIsUpdate && mMIDIOutputDevice != null) {
            mMIDIIHelper.toast("");
            return;
        }
        // Each character of leftAndRightIsSend masks one part, left, right and foot in that order:
        // '1' holds that part back, anything else sends it. For example "010" holds back only the
        // right hand. A string shorter than three characters throws.
        if (leftAndRightIsSend.substring(0, 1).equals("1")) {
            mMIDIIHelper.isSendLeftKeyboard = false;
        } else {
            mMIDIIHelper.isSendLeftKeyboard = true;
        }
        if (leftAndRightIsSend.substring(1, 2).equals("1")) {
            mMIDIIHelper.isSendRightKeyboard = false;
        } else {
            mMIDIIHelper.isSendRightKeyboard = true;
        }
        if (leftAndRightIsSend.substring(2, 3).equals("1")) {
            mMIDIIHelper.isSendFootKeyboard = false;
        } else {
            mMIDIIHelper.isSendFootKeyboard = true;
        }
        // If either JSON string fails to parse, only a toast is shown and the previous
        // mIntroNumber or mSegment stays in use.
        try {
            mMIDIIHelper.mIntroNumber = new JSONObject(introNumber);
            mMIDIIHelper.mSegment = new JSONObject(segmentJson);
        } catch (JSONException e) {
            Toast.makeText(mMainActivity, "startSampleMIDI异常", Toast.LENGTH_LONG).show();
        }
        // The weak time is reset, isEnd cleared, the event list rebuilt from the stored raw sample
        // and the setup messages sent, in that order; the clock itself starts only in
        // startSendMidi.
        setWeakTime(0);
        isEnd = false;
        mMIDIIHelper.initData();
        mMIDIIHelper.sendBeforeFDMIDI();
    }

    /**
     * 当用户点击暂停按钮时调用此函数
     */
    public static void pauseSendMIDI() {
        // The timer is cancelled before the stop command and note-offs go out, so no later tick
        // can send sample events after them.
        mMIDIIHelper.pauseTime();
        mMIDIIHelper.startStopSendTime();
    }

    /**
     * 暂停后继续播放，传入累计暂停时长
     */
    public static void resumeSendMIDI(long pauseTime) {
        mMIDIIHelper.resumeSend(pauseTime);
    }

    /**
     * 当用户从播放返回的时候，调用此函数，发送停止指令
     */
    public static void stopMIDI() {
        mMIDIIHelper.stopMIDIWhenHome();
    }

    /**
     * 当下载音色的时候，用户点击取消下载，调用此方法
     */
    public static void stopSendB00() {
        mMIDIIHelper.stopSendB();
    }


    /**
     * 当页面初始化点击播放按钮的时候，走完所有发送指令后，最后执行开始播放
     */
    public static void startSendMidi() {
        if (isEnd) { // startSampleMIDI 没有放行（受保护的样本在音色下发前），没有要发的
            return;
        }
        mMIDIIHelper.startTime();
    }


    /**
     * 当用户点击暂停的时候，停止发送定时指令与暂停界面时候加上停止指令
     */
    private void startStopSendTime() {
        stopSendSampleMIDI();
    }

    /**
     * 暂停后继续定时发送样本
     */
    private void resumeSend(long pauseTime) {
        // mSampleMIDIStartTime is left unchanged and pauseTime replaces the stored total, so the
        // caller must pass the cumulative pause. Example: started at T with 3000 ms paused in all,
        // elapsed becomes now − T − 3000.
        this.totalPauseTime = pauseTime;
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (QINType == 0) {
                    sendSampleMIDI();
                } else {
                    sendOtherQinSampleMIDI();
                }
            }
        };
        // No initial delay and a 10 ms period; each tick runs on the Timer's own thread and
        // chooses the sender from QINType at that moment.
        mTimer.schedule(mTimerTask, 0, 10);
    }


    /**
     * 暂停定时发送
     */
    private void pauseTime() {
        // Unlike stopTime, this leaves isEnd false, so resumeSend and the end-of-sample check
        // still treat playback as running.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
    }

    /**
     * 停止当前播放
     */
    private void stopTime() {
        isEnd = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
    }

    /**
     * 终止发送MIDI
     */
    private void stopSendSampleMIDI() {
        // Writes an empty array and the JIE_ZOU_STOP command, then a note-off for every note-on
        // still listed, and finally empties both lists so a later stop does not repeat them.
        if (mMIDIOutputDevice == null) {
            return;
        }
        mMIDIOutputDevice.w(0, new byte[]{});
        byte[] stopCommond = hexString2Bytes(JIE_ZOU_STOP.replace(" ", ""));
        mMIDIOutputDevice.w(0, stopCommond);

        for (int i = 0; i < doNotSendNoteOff.size(); i++) {
            String noteOff = doNotSendNoteOff.get(i);
            sendOff(noteOff);
        }
        this.doNotSendNoteOff.clear();
        this.noteOffBeforeNoteOn.clear();
    }

    // 每秒发送一次连接心跳
    private void sendHeartBeat() {
        // Writes CONNECT_COMMEND every 1000 ms from the moment of attach; a tick skips the write
        // while no device is held.
        connectTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (mMIDIOutputDevice == null) {
                    return;
                }
                byte[] connectCommond = hexString2Bytes(CONNECT_COMMEND.replace(" ", ""));
                mMIDIOutputDevice.w(0, connectCommond);
            }
        };
        connectTimer.schedule(timerTask, 0, 1000);
    }

    private void stopHeartBeat() {
        if (MIDIHelper.connectTimer != null) {
            MIDIHelper.connectTimer.cancel();
            MIDIHelper.connectTimer = null;
        }
    }

    /**
     * Turns a stored note-on string into its note-off by replacing the status nibble with 8, and
     * reads the channel from the second character as one hex digit. Example: "9A 3C 64" becomes
     * "8A 3C 64" on channel 10. The string must hold exactly three space-separated bytes.
     */
    private void sendOff(String sampleData) {
        LogUtils.i("noteOffBeforeNoteOn", "" + sampleData);
        String str = "8" + sampleData.substring(1, sampleData.length());

        String channel = sampleData.substring(1, 2);
        int cha = 1;
        switch (channel) {
            case "a":
            case "A":
                cha = 10;
                break;
            case "b":
            case "B":
                cha = 11;
                break;
            case "c":
            case "C":
                cha = 12;
                break;
            case "d":
            case "D":
                cha = 13;
                break;
            case "e":
            case "E":
                cha = 14;
                break;
            case "f":
            case "F":
                cha = 15;
                break;
            default:
                cha = Integer.parseInt(channel);
        }
        String[] array = str.split(" ");
        byte[] first = hexString2Bytes(array[0]);
        byte[] second = hexString2Bytes(array[1]);
        byte[] third = hexString2Bytes(array[2]);
        mMIDIOutputDevice.m(cha, first[0], second[0], third[0]);
    }

    /**
     * 点击试听时，开始先初始化数据
     */
    private void initData() {
        // Resets the playback cursor, pause total and note tracking before rebuilding the event
        // list, so a new play never resumes from a previous run's position.
        mInsertMIDIDataIndex = 0;
        mSampleMIDIStartIndex = 0;
        this.totalPauseTime = 0;
        this.doNotSendNoteOff.clear();
        this.noteOffBeforeNoteOn.clear();
        dealSemgemtData();
    }

    /**
     * 初始化MIDI数据为 JSON
     */
    private void initSampleMIDIToJson(String json, String originJson, int flag) {
        // Only stores the raw sample text; mSampleMIDIData is emptied and rebuilt later from that
        // text. Malformed origin JSON is only logged.
        try {
            this.mMidiFlag = flag;
            mSampleMIDIData = new JSONArray("[]");
            mSampleData = json;
            mOriginCompareMIDIData = new JSONArray(originJson);
        } catch (JSONException e) {
            LogUtils.e("initSampleMIDIToJson", "" + e);
        }
    }


    /**
     * 处理分段数据
     */
    private void dealSemgemtData() {
        // Builds mSampleMIDIData from the stored raw sample, for the measures startIndex..endIndex
        // when isSegment is true and for the whole sample otherwise. Because the raw text is
        // parsed again on each call, the rescaled start values written into the objects never
        // change the stored sample.
        try {
            boolean isSegment = mSegment.getBoolean("isSegment");
            if (isSegment) {
                // Segment data is built only while deviceUid is empty; otherwise mSampleMIDIData
                // keeps whatever it held before, which is the empty array set by
                // initSampleMIDIToJson.
                if (TextUtils.isEmpty(deviceUid)) {
                    int startIndex = mSegment.getInt("startIndex");
                    int endIndex = mSegment.getInt("endIndex");
                    // -1 in either bound means no segment is selected, and the list stays as it
                    // was.
                    if (startIndex == -1 || endIndex == -1) {
                        return;
                    }
                    mSampleMIDIData = new JSONArray("[]");

                    JSONArray segmentArray2 = new JSONArray(mSampleData);

                    // Scans the measures before startIndex − 1 from the back of each measure's
                    // message list; the last set_tempo found in each measure overwrites
                    // startTempo, so it ends as the tempo in force nearest the segment.
                    if (startIndex > 0) {
                        for (int x = 0; x < startIndex - 1; x++) {
                            JSONArray midiArray = segmentArray2.getJSONObject(x).getJSONArray("msgs");
                            if (midiArray != null && midiArray.length() > 0) {
                                for (int y = midiArray.length() - 1; y >= 0; y--) {
                                    JSONObject midiObj = midiArray.getJSONObject(y);
                                    if(midiObj.getString("mtype").equals("set_tempo")){
                                        startTempo = transformTempoValue(midiObj.getString("data"));
                                        LogUtils.i("找到速度指令", "="+startTempo);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // needMoreTime is the lead-in length in seconds. needTime records the start of
                    // the segment's first message, and while mFactor is not 1, messages closer
                    // than needMoreTime to it are dropped.
                    int needMoreTime = mSegment.getInt("needMoreTime");
                    double lastStart = 0;
                    double newStart = 0;
                    double needTime = 0;
                    for (int i = startIndex; i < endIndex + 1; i++) {
                        JSONObject startObj = segmentArray2.getJSONObject(i);
                        int noteIndex = startObj.getInt("number");
                        JSONArray timeArray = startObj.getJSONArray("msgs");
                        for (int k = 0; k < timeArray.length(); k++) {
                            JSONObject startDataObj = timeArray.getJSONObject(k);
                            if(needMoreTime > 0 && i == startIndex && k == 0){
                                needTime = startDataObj.getDouble("start");
                            }
                            if (mFactor != 1) {
                                if(startDataObj.getString("mtype").equals("set_tempo")){
                                    startTempo = transformTempoValue(startDataObj.getString("data"));
                                }
                                double bl = mFactor;
                                // bl is the speed ratio used to divide time gaps. At the sample's
                                // original tempo it is mFactor itself; otherwise it is the rounded
                                // new BPM over the current BPM, passed through df. Example:
                                // startTempo 100 with mFactor 1.25 gives nowTempo 125 and bl 1.25.
                                if (startTempo != mOriginTempo) {
                                    int nowTempo = (int) (startTempo * mFactor + 0.5);
                                    if (df == null) {
                                        df = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
                                    }
                                    bl = Double.valueOf(df.format((double) nowTempo / startTempo));
                                }
                                double start = startDataObj.getDouble("start");
                                if(needTime > 0 && (start - needTime) < needMoreTime){
                                    continue;
                                }
                                // Each gap from the previous original start is divided by bl and
                                // added to the running new start. Example with bl 1.25: originals
                                // 0, 1 and 2 s become 0, 0.8 and 1.6 s.
                                startDataObj.put("start", newStart + (start - lastStart) / bl);
                                newStart = (newStart + (start - lastStart) / bl);
                                lastStart = start;
                                LogUtils.i("", "mtype=" +startDataObj.getString("mtype"));
                            }
                            // Note events marked channel "1" get their status channel rewritten to
                            // 0, while the JSON channel field stays "1" so the left-hand filter
                            // still finds them.
                            if (startDataObj.getString("channel").equals("1")) {
                                if (startDataObj.getString("mtype").equals("note_on") || startDataObj.getString("mtype").equals("note_off")) {
                                    changeChannel(startDataObj);
                                }

                            }
                            startDataObj.put("number", noteIndex);
                            mSampleMIDIData.put(startDataObj);
                            // After the last message of measure 0, three copies of that message
                            // are appended and mInsertMIDIDataIndex records the position just past
                            // it.
                            if (noteIndex == 0 && k == timeArray.length() - 1) {
                                mInsertMIDIDataIndex = k+1;
                                for (int i1 = 0; i1 < 3; i1++) {
                                    JSONObject newObj = new JSONObject(timeArray.getJSONObject(k).toString());
                                    mSampleMIDIData.put(newObj);
                                }

                            }
                        }
                    }
                }
            } else {
                mMIDIIHelper.formatMidiData();
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Same rebuild as the segment branch but over every measure, with no lead-in skipping; any
     * JSONException stops the rebuild part-way and shows a toast.
     */
    private void formatMidiData() {
        try {
            mSampleMIDIData = new JSONArray("[]");
            JSONArray segmentArray2 = new JSONArray(mSampleData);
            double lastStart = 0;
            double newStart = 0;
            for (int i = 0; i < segmentArray2.length(); i++) {
                JSONObject startObj = segmentArray2.getJSONObject(i);
                int noteIndex = startObj.getInt("number");
                JSONArray timeArray = startObj.getJSONArray("msgs");
                for (int k = 0; k < timeArray.length(); k++) {
                    JSONObject startDataObj = timeArray.getJSONObject(k);
                    if (mFactor != 1) {
                        if(startDataObj.getString("mtype").equals("set_tempo")){
                            startTempo = transformTempoValue(startDataObj.getString("data"));
                        }

                        double bl = mFactor;
                        if (startTempo != mOriginTempo) {
                            int nowTempo = (int) (startTempo * mFactor + 0.5);
                            if (df == null) {
                                df = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
                            }
                            bl = Double.valueOf(df.format((double) nowTempo / startTempo));
                        }
                        double start = startDataObj.getDouble("start");
                        startDataObj.put("start", newStart + (start - lastStart) / bl);
                        newStart = (newStart + (start - lastStart) / bl);
                        lastStart = start;
                        LogUtils.i("ssssssss", "--newBl=" + bl + "---mFactor=" + mFactor+ "--startTempo=" + startTempo + "---mOriginTempo=" + mOriginTempo+ "--newStartTime=" + (newStart * 1000) + "--start=" + start);
                    }

                    if (startDataObj.getString("channel").equals("1")) {
                        if (startDataObj.getString("mtype").equals("note_on") || startDataObj.getString("mtype").equals("note_off")) {
                            changeChannel(startDataObj);
                        }
                    }
                    startDataObj.put("number", noteIndex);
                    mSampleMIDIData.put(startDataObj);
                }
            }
        } catch (JSONException e) {
            Toast.makeText(mMainActivity, "formatMidiData", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Forces the MIDI channel nibble of the status byte to 0 while keeping its message type.
     * Example: "91 3C 64" becomes "90 3C 64".
     */
    private void changeChannel(JSONObject dataObj) {
        try {

            String data = dataObj.getString("data");
            LogUtils.i("changeChannel", "" + data);
            StringBuilder newData = new StringBuilder();
            newData.append(data.substring(0, 1)).append("0").append(data.substring(2, data.length()));
            LogUtils.i("changeChannel", "" + newData);
            dataObj.put("data", newData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据当前时间发送已到发送时间的样本数据
     */
    private void sendSampleMIDI() {
        // Called on each 10 ms tick. It sends, in list order, every event whose start time has
        // been reached, stops at the first future one, and ends playback once the cursor reaches
        // the last position.
        if (mSampleMIDIData == null) {
            return;
        }
        for (int i = mSampleMIDIStartIndex; i < mSampleMIDIData.length(); i++) {
            try {
                JSONObject dataObj = mSampleMIDIData.getJSONObject(i);
                // Elapsed play time in milliseconds, excluding pauses; start values are seconds,
                // so they are multiplied by 1000 before the comparison.
                long curD = System.currentTimeMillis() - mSampleMIDIStartTime - totalPauseTime;
                double startTime = dataObj.getDouble("start");
                // The break relies on the list being in start-time order; one late event holds
                // back all later ones until the next tick.
                if (startTime * 1000 <= curD) {
                    mSampleMIDIStartIndex++;
                    String data = dataObj.getString("data");
                    String[] list = data.split(" ");
                    int aftertouch = 0;
                    if (!dataObj.getString("channel").equals("")) {
                        aftertouch = dataObj.getInt("channel");
                    }
                    // A part the user held back is skipped here but still consumed, because the
                    // index was already advanced.
                    if (checkSendMidiToDevice(startTime, aftertouch, dataObj.getString("mtype"), dataObj.getInt("number"))) {
                        continue;
                    }
                    // Data with both a leading and a trailing space splits into empty first and
                    // last tokens; such events are written whole, with spaces removed, instead of
                    // byte by byte.
                    if (list[0].equals("") && list[list.length - 1].equals("")) {
                        byte[] a = hexString2Bytes(data.replace(" ", ""));
                        if (mMIDIOutputDevice == null) {
                            return;
                        }
                        LogUtils.i("发送samplemidi", "channel=" + aftertouch + "-mtype=" + dataObj.getString("mtype") + "--" + startTime + "-" + data);
                        mMIDIOutputDevice.w(aftertouch, a);
                        continue;
                    }

                    // Tempo meta events are written with their data unchanged at factor 1.
                    // Otherwise they are rewritten by replaceSetTempoValue and wrapped between
                    // SPEED_MIDI_COMMOND_02 and _03.
                    if (list[0].equals("FF") && dataObj.getString("mtype").equals("set_tempo")) {
                        LogUtils.i("", "发送了速度指令=" + transformTempoValue(data));
                        if (mFactor != 1) {
                            byte[] speedStart = hexString2Bytes(SPEED_MIDI_COMMOND_02);
                            mMIDIOutputDevice.w(aftertouch, speedStart);
                            data = replaceSetTempoValue(data);
                        }
                        byte[] tempoCommond = hexString2Bytes(data.replace(" ", ""));
                        if (mMIDIOutputDevice == null) {
                            return;
                        }
                        LogUtils.i("发送samplemidi", "channel=" + aftertouch + "-mtype=" + dataObj.getString("mtype") + "--" + startTime + "-" + data);
                        mMIDIOutputDevice.w(aftertouch, tempoCommond);
                        if (mFactor != 1) {
                            byte[] speedEnd = hexString2Bytes(SPEED_MIDI_COMMOND_03);
                            mMIDIOutputDevice.w(aftertouch, speedEnd);
                        }
                    } else {
                        // 移调：按移调值修改音高
                        if (isYD && (dataObj.getString("mtype").equals("note_on") || dataObj.getString("mtype").equals("note_off")) && list.length > 1) {
                            // The pitch byte is shifted by noteYD before tracking, so note-on and
                            // note-off carry the same shifted pitch and still pair up. Example:
                            // 0x3C (60) with noteYD 2 becomes 62.
                            list[1] = ScoreInfoUtils.hex10To16(ScoreInfoUtils.hex16To10(list[1]) + noteYD);
                            data = TextUtils.join(" ", list);
                        }
                        // Every note-on is listed and its note-off removes the first listed match,
                        // so whatever remains is sounding and is silenced on pause or stop.
                        if (dataObj.getString("mtype").equals("note_on")) {
                            addNoteOn(data);
                        } else if (dataObj.getString("mtype").equals("note_off")) {
                            removeNoteOnByParamNoteOff(data);
                        }

                        // One, two or three bytes go out as a short message with missing bytes
                        // passed as 0; longer data is written as one raw byte array.
                        if (list.length == 1) {
                            byte[] instrument = hexString2Bytes(list[0]);
                            if (mMIDIOutputDevice == null) {
                                return;
                            }
                            LogUtils.i("发送samplemidi", "channel=" + aftertouch + "-mtype=" + dataObj.getString("mtype") + "--" + startTime + "-" + data);
                            mMIDIOutputDevice.m(aftertouch, instrument[0], 0, 0);
                        } else if (list.length == 2) {
                            byte[] first = hexString2Bytes(list[0]);
                            byte[] second = hexString2Bytes(list[1]);
                            if (mMIDIOutputDevice == null) {
                                return;
                            }
                            LogUtils.i("发送samplemidi", "channel=" + aftertouch + "-mtype=" + dataObj.getString("mtype") + "--" + startTime + "-" + data);
                            mMIDIOutputDevice.m(aftertouch, first[0], second[0], 0);

                        } else if (list.length == 3) {
                            byte[] first = hexString2Bytes(list[0]);
                            byte[] second = hexString2Bytes(list[1]);
                            byte[] third = hexString2Bytes(list[2]);

                            if (mMIDIOutputDevice == null) {
                                return;
                            }
                            LogUtils.i("发送samplemidi", "channel=" + aftertouch + "-mtype=" + dataObj.getString("mtype") + "--" + startTime + "-" + data);
                            mMIDIOutputDevice.m(aftertouch, first[0], second[0], third[0]);
                        } else {
                            byte[] a = hexString2Bytes(data.replace(" ", ""));
                            if (mMIDIOutputDevice == null) {
                                return;
                            }
                            LogUtils.i("发送samplemidi", "channel=" + aftertouch + "-mtype=" + dataObj.getString("mtype") + "--" + startTime + "-" + data);
                            mMIDIOutputDevice.w(aftertouch, a);
                        }
                    }

                } else {
                    break;
                }
            } catch (JSONException e) {

            }
        }
        // Ends once the cursor reaches length − 1 with a device present. stopSampleMIDI sets
        // isEnd, so later ticks that still land here return without posting SAMPLE_MIDI_END again.
        if (mSampleMIDIStartIndex >= mSampleMIDIData.length() - 1 && mMIDIOutputDevice != null) {
            if (isEnd) {
                return;
            } else {
                stopSampleMIDI();
                sampleMIDIIsEnd();
            }
        }
    }

    /**
     * Same clock and end handling as sendSampleMIDI but with no tempo or transposition handling;
     * all events other than note-on and note-off on channels 0 and 1 are consumed without being
     * sent.
     */
    private void sendOtherQinSampleMIDI() {
        if (mSampleMIDIData == null) {
            return;
        }
        for (int i = mSampleMIDIStartIndex; i < mSampleMIDIData.length(); i++) {
            try {
                JSONObject dataObj = mSampleMIDIData.getJSONObject(i);
                long curD = System.currentTimeMillis() - mSampleMIDIStartTime - totalPauseTime;
                double startTime = dataObj.getDouble("start");
                if (startTime * 1000 <= curD) {
                    mSampleMIDIStartIndex++;
                    String data = dataObj.getString("data");
                    String[] list = data.split(" ");
                    int aftertouch = 0;
                    if (!dataObj.getString("channel").equals("")) {
                        aftertouch = dataObj.getInt("channel");
                    }
                    if (checkSendMidiToDevice(startTime, aftertouch, dataObj.getString("mtype"), dataObj.getInt("number"))) {
                        continue;
                    }
                    // 只发送通道0、1的音符数据
                    if ((aftertouch == 0 || aftertouch == 1)
                            && (dataObj.getString("mtype").equals("note_on") || dataObj.getString("mtype").equals("note_off"))) {
                        if (dataObj.getString("mtype").equals("note_on")) {
                            addNoteOn(data);
                        } else if (dataObj.getString("mtype").equals("note_off")) {
                            removeNoteOnByParamNoteOff(data);
                        }
                        if (list.length == 1) {
                            byte[] instrument = hexString2Bytes(list[0]);
                            if (mMIDIOutputDevice == null) {
                                return;
                            }
                            LogUtils.i("发送samplemidi", "channel=" + aftertouch + "-mtype=" + dataObj.getString("mtype") + "--" + startTime + "-" + data);
                            mMIDIOutputDevice.m(aftertouch, instrument[0], 0, 0);
                        } else if (list.length == 2) {
                            byte[] first = hexString2Bytes(list[0]);
                            byte[] second = hexString2Bytes(list[1]);
                            if (mMIDIOutputDevice == null) {
                                return;
                            }
                            LogUtils.i("发送samplemidi", "channel=" + aftertouch + "-mtype=" + dataObj.getString("mtype") + "--" + startTime + "-" + data);
                            mMIDIOutputDevice.m(aftertouch, first[0], second[0], 0);

                        } else if (list.length == 3) {
                            byte[] first = hexString2Bytes(list[0]);
                            byte[] second = hexString2Bytes(list[1]);
                            byte[] third = hexString2Bytes(list[2]);

                            if (mMIDIOutputDevice == null) {
                                return;
                            }
                            LogUtils.i("发送samplemidi", "channel=" + aftertouch + "-mtype=" + dataObj.getString("mtype") + "--" + startTime + "-" + data);
                            mMIDIOutputDevice.m(aftertouch, first[0], second[0], third[0]);
                        } else {
                            byte[] a = hexString2Bytes(data.replace(" ", ""));
                            if (mMIDIOutputDevice == null) {
                                return;
                            }
                            mMIDIOutputDevice.w(aftertouch, a);
                        }
                    }

                } else {
                    break;
                }
            } catch (JSONException e) {

            }
        }
        if (mSampleMIDIStartIndex >= mSampleMIDIData.length() - 1 && mMIDIOutputDevice != null) {
            if (isEnd) {
                return;
            } else {
                stopSampleMIDI();
                sampleMIDIIsEnd();
            }
        }
    }

    /**
     * Returns true when an event must be held back. With no part muted it returns false at once.
     * Otherwise events whose measure number lies in the intro, break or ending range of
     * mIntroNumber are sent, and the rest fall to the per-channel filter.
     */
    private boolean checkSendMidiToDevice(double startTime, int channel, String mtype, int number) {
        if (!isSendLeftKeyboard || !isSendRightKeyboard || !isSendFootKeyboard) {
            try {
                int introStart = mIntroNumber.getInt("introStart");
                int introEnd = mIntroNumber.getInt("introEnd");
                int breakingStart = mIntroNumber.getInt("breakingStart");
                int breakingEnd = mIntroNumber.getInt("breakingEnd");
                int endingStart = mIntroNumber.getInt("endingStart");
                int endingEnd = mIntroNumber.getInt("endingEnd");
                // Intro measures play in full when weakTime is 0; with a weak time, only events
                // starting before it are sent regardless of mask. Example: weakTime 2.0 lets an
                // intro note at 1.5 s through, while one at 2.5 s goes to the channel filter.
                if (number >= introStart && number <= introEnd) {  //前奏
                    if (weakTime == 0 || startTime < weakTime) {
                        return false;
                    }
                } else if (number >= breakingStart && number <= breakingEnd) {  //中场部分
                   return false;
                } else if (number >= endingStart && number <= endingEnd) {   //尾奏部分
                    return false;
                }
            } catch (JSONException e) {
            }
        } else {
            return false;
        }

        // Channel 1 is the left hand, 0 the right and 2 the foot; only note-on and note-off are
        // held back, so tempo and control messages on a muted channel still go out.
        if (channel == 1) {
            if (!isSendLeftKeyboard && (mtype.equals("note_on") || mtype.equals("note_off"))) {
                LogUtils.i("发送samplemidi", "channel=1,bufa");
                return true;
            }
            LogUtils.i("发送samplemidi", "channel=1,fa");
        } else if (channel == 0) {
            if (!isSendRightKeyboard && (mtype.equals("note_on") || mtype.equals("note_off"))) {
                LogUtils.i("发送samplemidi", "channel=0,bufa");
                return true;
            }
            LogUtils.i("发送samplemidi", "channel=0,fa");
        } else if (channel == 2) {
            if (!isSendFootKeyboard && (mtype.equals("note_on") || mtype.equals("note_off"))) {
                return true;
            }
        }
        return false;

    }


    /**
     * 发送设备升级指令
     */
    public void sendUpdateCommond() {
        // Clears deviceIsUpdate before querying, so play stays refused until a tone upload
        // completes again.
        this.deviceIsUpdate = false;
        mMIDIOutputDevice = mMIDIIHelper.getMidiOutputDevice();
        if (mMIDIOutputDevice != null) {
            byte[] updateCommond = hexString2Bytes(DEVICE_UPDATE_COMMOND.replace(" ", ""));
            mMIDIOutputDevice.w(0, updateCommond);
        }
    }

    /**
     * 发送停止指令
     */
    public void stopMIDIWhenHome() {
        if (mMIDIOutputDevice == null) {
            return;
        }
        byte[] stopCommond = hexString2Bytes(STOP_COMMEND.replace(" ", ""));
        mMIDIOutputDevice.w(0, stopCommond);
    }

    /**
     * 通知翻页
     */
    public void turnPage() {
        // Posted as what 5 so that TURN_PAGE reaches EventBus from mHandler's thread.
        Message message = Message.obtain();
        message.what = 5;
        mHandler.sendMessage(message);
    }

    /**
     * 终止发送B00
     */
    public void stopSendB() {
        // Cancels upload bookkeeping: counters go to 0 and this instance stops observing the
        // device, so further acknowledgements are no longer counted.
        removeMaskLayer();
        mB00TotalNum = 0;
        mReceiveNum = 0;
        if (mMIDIOutputDevice != null) {
            mMIDIOutputDevice.deleteObserver(this);
        }
    }

    /*
     * 通过指令设置移调值，0 为不移调
     * */
    private void changeOriginalSampleMIDI(int value) {
        // noteYD and isYD are set before the device check, so transposition applies to later
        // playback even without a device. Each value from −6 to 6 writes a command; any other
        // value writes nothing.
        this.noteYD = value;
        if (value == 0) {
            this.isYD = false;
        } else {
            this.isYD = true;
        }
        if (mMIDIOutputDevice == null) {
            return;
        }
        if (value == 0) {  //不走移调
            mMIDIOutputDevice.w(0, new byte[]{});
        } else if (value == -1) {
            mMIDIOutputDevice.w(0, new byte[]{});
        } else if (value == -2) {
            mMIDIOutputDevice.w(0, new byte[]{});
        } else if (value == -3) {
            mMIDIOutputDevice.w(0, new byte[]{});
        } else if (value == -4) {
            mMIDIOutputDevice.w(0, new byte[]{});
        } else if (value == -5) {
            mMIDIOutputDevice.w(0, new byte[]{});
        } else if (value == -6) {
            mMIDIOutputDevice.w(0, new byte[]{});
        }else if(value == 1) {
            mMIDIOutputDevice.w(0, new byte[]{});
        }else if(value == 2) {
            mMIDIOutputDevice.w(0, new byte[]{});
        }else if(value == 3) {
            mMIDIOutputDevice.w(0, new byte[]{});
        }else if(value == 4) {
            mMIDIOutputDevice.w(0, new byte[]{});
        }else if(value == 5) {
            mMIDIOutputDevice.w(0, new byte[]{});
        }else if(value == 6) {
            mMIDIOutputDevice.w(0, new byte[]{});
        }
    }

    /*
     * 发送清除指令
     * */
    private void clearOriginalSampleMIDI() {
        if (mMIDIOutputDevice == null) {
            return;
        }
        mMIDIOutputDevice.w(0, new byte[]{});
    }

    private void getYinFeiDeviceUid() {
        if (mMIDIOutputDevice == null) {
            return;
        }
        mMIDIOutputDevice.w(0, new byte[]{});
    }

    public void changeProgramSelf() {
        mMIDIOutputDevice = mMIDIIHelper.getMidiOutputDevice();
        if (mMIDIOutputDevice != null) {
            byte[] mediliCommond = hexString2Bytes("".replace(" ", ""));
            mMIDIOutputDevice.w(0, mediliCommond);
        }
    }

    /**
     * Converts hex text two characters per byte after uppercasing, e.g. "9a3c" gives {0x9A, 0x3C}.
     * Null, empty or odd-length input returns null, and callers that index the result then fail.
     */
    public static byte[] hexString2Bytes(String hexString) {

        if (hexString == null || hexString.equals("")) {
            return null;
        }
        if (hexString.length() % 2 != 0) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        char[] hexChars = hexString.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return result;
    }

    /**
     * 下载音色文件，已存在则直接发送
     */
    public void startDownloadB00File(String b00Url) {
        // Keyboards with a non-zero QINType skip the tone file: the finish message, counter reset
        // and observer removal happen immediately.
        if (QINType != 0) {
            Message message = Message.obtain();
            message.what = 1;
            mHandler.sendMessage(message);
            removeMaskLayer();
            mB00TotalNum = 0;
            mReceiveNum = 0;
            if (mMIDIOutputDevice != null) {
                mMIDIOutputDevice.deleteObserver(this);
                mMIDIOutputDevice.a();
            }
            return;
        }
        LogUtils.i("", "url=" + b00Url);
        // Takes the last four characters, so a URL shorter than four characters throws.
        String suffix = b00Url.substring(b00Url.length() - 4, b00Url.length());
        if (suffix.equals("")) {
            this.isNeedEncrypt = true;
        } else {
            this.isNeedEncrypt = false;
        }
        String name = mDownLoader.getFileNameByURL(b00Url);
        // A cached file is sent at once on this thread; otherwise the download starts with the
        // flag true, which downloadB00File does not set.
        if (!mDownLoader.checkFileIsExist(name)) {
            LogUtils.i("", "不存在，准备下载");

            mDownLoader.downLoadB00(b00Url, true);
        } else {
            LogUtils.i("", "");
            downFillSuccessCallback();
        }
    }


    /**
     * Sends the file at the downloader's current tone-file path, so it must run after that path
     * has been set.
     */
    public void downFillSuccessCallback() {
        sendB00(mDownLoader.getB00FilePath());
    }

    /**
     * 下载音色文件，已存在则不再下载
     *
     * @param b00Url
     */
    private void downloadB00File(String b00Url) {
        // Only fills the cache (flag false); nothing is sent to the device from this path.
        String name = mDownLoader.getFileNameByURL(b00Url);
        if (!mDownLoader.checkFileIsExist(name)) {
            mDownLoader.downLoadB00(b00Url, false);
        } else {
            LogUtils.i("下载音色文件", "");
        }
    }

    /**
     * 开始发送音色
     *
     * @param b00FilePath
     */
    private void sendB00(String b00FilePath) {
        LogUtils.i("", "b00FilePath=" + b00FilePath);

        // A null path ends with a toast, leaving deviceIsUpdate false and the observer still
        // registered.
        if (b00FilePath == null) {
            toast("");
            return;
        }
        if (mMIDIOutputDevice != null) {
            mMIDIOutputDevice.B();
        }

        File file = new File(b00FilePath);
        try {
            // available() is taken as the file size, so the whole file is read in one call into
            // one array.
            InputStream instream = new FileInputStream(file); //创建字节输入流对象，指定了其对应的文件
            int length = instream.available();
            byte[] tempbyte = new byte[length]; //创建字节数组来存储读取的数据，大小为文件的大小
            instream.read(tempbyte);
            instream.close();

            boolean flag = false;
            int index = 0;
            int tmpStart = 0;
            int tmpEnd = 0;
            // Packets are cut at byte boundaries: 0xF0 opens one and moves tmpStart, 0xF7 closes
            // it, and at every byte where no packet is open, tmpStart..i is written. Example: F0
            // 11 22 F7 sends those four bytes as one packet.
            for (int i = 0; i < length; i++) {
                tmpEnd = i;
                if (tempbyte[i] == (byte) 240) {//取首包
                    flag = true;
                    tmpStart = i;
                }

                if (tempbyte[i] == (byte) 247) {//取末包
                    flag = false;
                }


                //判断是一包数据的结束
                if (!flag) {
                    index++;
                    byte[] midiArray = new byte[tmpEnd - tmpStart + 1];
                    if (tmpStart == -1) {
                        tmpStart = 0;
                    }
                    System.arraycopy(tempbyte, tmpStart, midiArray, 0, midiArray.length);
                    LogUtils.i("", "" + index);
                    if (mMIDIOutputDevice == null) {
                        return;
                    }
                    mMIDIOutputDevice.w(0, midiArray);
                    // A 50 ms pause after each packet spaces the writes; this is why uploads run
                    // off the main thread.
                    Thread.sleep(50);
                }

            }

            if (mMIDIOutputDevice != null) {
                Thread.sleep(50);
                byte[] readyCommond = hexString2Bytes("".replace(" ", ""));
                mMIDIOutputDevice.w(0, readyCommond);

                Thread.sleep(50);
                byte[] turnCommond = hexString2Bytes("".replace(" ", ""));
                mMIDIOutputDevice.w(0, turnCommond);
                deviceIsUpdate = true; // 音色已下发，受保护的样本可以发给钢琴了
            }

            // After the file the upload finishes the same way update does: it posts what 1, resets
            // the counters and stops observing.
            Message message = Message.obtain();
            message.what = 1;
            mHandler.sendMessage(message);

            removeMaskLayer();
            mB00TotalNum = 0;
            mReceiveNum = 0;
            if (mMIDIOutputDevice != null) {
                mMIDIOutputDevice.deleteObserver(this);
                mMIDIOutputDevice.a();
            }
            LogUtils.i("", "" + mB00TotalNum);

        } catch (Exception e) {
            LogUtils.e("", "" + e);
        }

    }

    private void addNoteOn(String data) {
        this.doNotSendNoteOff.add(data);
    }

    private void removeNoteOnByParamNoteOff(String data) {
        // Builds the matching note-on prefix from characters 1–5 of the note-off. Example: "83 3C
        // 40" gives key "93 3C ", which matches "93 3C 64". Only the first match is removed, so
        // two overlapping note-ons of one pitch need two note-offs.
        String key = "9" + data.substring(1, 6);
        for (Iterator<String> it = this.doNotSendNoteOff.iterator(); it.hasNext(); ) {
            String item = it.next();
            if (item.contains(key)) {
                it.remove();
                break;
            }
        }
    }

    public void setDeviceUid(String deviceId) {
        String deviceUID = deviceId.substring(19, 28);
        String.format("GD.JNIHelper.setDeviceUnionId(\"%s\");", deviceUID);
    }

    public void deviceConnectStatus() {
        String.format("GD.JNIHelper.deviceConnectStatus();");
    }

    // 字节数组转十六进制字符串
    public String byte2hex(byte[] b) {
        // Each byte is masked to 0–255 and padded to two digits, then the text is uppercased.
        // Example: {0xF0, 0x07} gives "F007", which is the form compared against NAK_COMMEND and
        // OK_COMMEND.
        String hs = "";
        if (b == null) {
            throw new IllegalArgumentException("Argument b ( byte array ) is null! ");
        }
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            stmp = Integer.toHexString(b[n] & 0xFF);
            hs = hs + ((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return hs.toUpperCase();
    }

    private static byte charToByte(char c) {
        // Returns the digit's position in the uppercase hex alphabet, so input must already be
        // uppercased as hexString2Bytes does.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    private void setJSONObjectValue(int i, String data) {
        try {
            JSONObject dataObj = mSampleMIDIData.getJSONObject(i);
            dataObj.put("data", data);
            mSampleMIDIData.put(i, dataObj);
        } catch (JSONException e) {
            LogUtils.e("setJSONObjectValue ", "" + e);
        }
    }


    /**
     * Starts a timer with no delay, running mTask every time milliseconds; a non-numeric period
     * throws NumberFormatException before anything is scheduled.
     */
    public Timer createJobber(TimerTask mTask, String time) throws Exception {
        Timer timer = new Timer();
        timer.schedule(mTask, 0, Integer.parseInt(time));
        return timer;
    }

    public void toast(final String info) {
        Toast.makeText(mMainActivity, info, Toast.LENGTH_LONG).show();
    }


    /**
     * 通知设备需要升级
     */
    public void setDeviceUpdateFlag() {
        Message message = Message.obtain();
        message.what = 2;
        mHandler.sendMessage(message);
    }


    /**
     * Created with the no-argument Handler constructor, so messages are handled on the thread that
     * constructed this instance; each what code maps to one AboutQinMsg, and 6 only logs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    EventBus.getDefault().post(new AboutQinMsg(AboutQinMsg.YINSE_FINISH_PUSH));
                    break;
                case 2:
                    LogUtils.i("", "handelr收到升级，发送琴升级消息");
                    EventBus.getDefault().post(new AboutQinMsg(AboutQinMsg.QIN_UPDATE));
                    break;
                case 3:
                    LogUtils.i("", "");
                    EventBus.getDefault().post(new AboutQinMsg(AboutQinMsg.QIN_CONNECT));
                    break;
                case 4:
                    LogUtils.i("", "");
                    EventBus.getDefault().post(new AboutQinMsg(AboutQinMsg.QIN_DISCONNECT));
                    break;
                case 5:
                    LogUtils.i("", "");
                    EventBus.getDefault().post(new AboutQinMsg(AboutQinMsg.TURN_PAGE));
                    break;
                case 6:
                    LogUtils.i("", "");
                    break;
                case 404:
                    EventBus.getDefault().post(new AboutQinMsg(AboutQinMsg.QIN_NAK));
                    break;
                case 405:
                    EventBus.getDefault().post(new AboutQinMsg(AboutQinMsg.QIN_OK));
                    break;
            }
        }
    };


    public void sampleMIDIIsEnd() {
        EventBus.getDefault().post(new AboutQinMsg(AboutQinMsg.SAMPLE_MIDI_END));
    }

    public Context getMainActivity() {
        return mMainActivity;
    }

    public void removeMaskLayer() {

    }

    private void addWeakTime(double time) {
        this.weakTime = time;
    }

    //BPM计算
    private int transformTempoValue(String data) {
        // The last three bytes of a set_tempo message are microseconds per quarter note;
        // 60,000,000 divided by that gives whole BPM. Example: "FF 51 03 07 A1 20" gives 0x07A120
        // = 500000, so 120 BPM.
        String[] arr = data.split(" ");
        String last3Str = arr[arr.length - 3] + arr[arr.length - 2] + arr[arr.length - 1];
        int tempo = (int) Math.floor((60000000 / ScoreInfoUtils.hex16To10(last3Str)));
        return tempo;
    }

    /**
     * Scales the message's BPM by the same ratio used for start times, rounds it, and writes it as
     * two 7-bit bytes, low first, after the SPEED_MIDI_COMMOND_01 prefix. Example: 120 BPM at
     * factor 1.25 gives 150, written as 150 % 128 = 22 and 150 / 128 = 1.
     */
    private String replaceSetTempoValue(String data) {
        int tempo = transformTempoValue(data);
        String newTempo = "";
        double bl = mFactor;
        if (tempo != mOriginTempo) {
            int nowTempo = (int) (tempo * mFactor + 0.5);
            if (df == null) {
                df = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
            }
            bl = Double.valueOf(df.format((double) nowTempo / tempo));
        }
        tempo = (int) Math.floor(tempo * bl + 0.5);
        int n = tempo / 128;
        newTempo = SPEED_MIDI_COMMOND_01 + ScoreInfoUtils.hex10To16(tempo % 128) + " " + ScoreInfoUtils.hex10To16(n) + "";
        return newTempo.toUpperCase();
    }

    public void closeYD() {
        this.noteYD = 0;
        this.isYD = false;
    }

    /**
     * Created on first use, with US symbols so that Double.valueOf can parse what it formats
     * whatever the device locale.
     */
    private DecimalFormat df;


    /**
     * Sends one message object right away, outside the clock. set_tempo is always passed through
     * replaceSetTempoValue, and messages longer than three bytes are not sent.
     */
    private void sendMIDI(JSONObject dataObj) {
        try {
            String data = dataObj.getString("data");
            String[] list = data.split(" ");
            int aftertouch = 0;
            if (!dataObj.getString("channel").equals("")) {
                aftertouch = dataObj.getInt("channel");
            }
            if (list[0].equals("FF") && dataObj.getString("mtype").equals("set_tempo")) {
                String newTempo = replaceSetTempoValue(data);
                byte[] a = hexString2Bytes(newTempo.replace(" ", ""));
                if (mMIDIOutputDevice == null) {
                    return;
                }
                mMIDIOutputDevice.w(aftertouch, a);
            } else {
                if (list.length == 1) {
                    byte[] instrument = hexString2Bytes(list[0]);
                    if (mMIDIOutputDevice == null) {
                        return;
                    }
                    mMIDIOutputDevice.m(aftertouch, instrument[0], 0, 0);
                } else if (list.length == 2) {
                    byte[] first = hexString2Bytes(list[0]);
                    byte[] second = hexString2Bytes(list[1]);
                    if (mMIDIOutputDevice == null) {
                        return;
                    }

                    mMIDIOutputDevice.m(aftertouch, first[0], second[0], 0);

                } else if (list.length == 3) {
                    byte[] first = hexString2Bytes(list[0]);
                    byte[] second = hexString2Bytes(list[1]);
                    byte[] third = hexString2Bytes(list[2]);

                    if (mMIDIOutputDevice == null) {
                        return;
                    }
                    mMIDIOutputDevice.m(aftertouch, first[0], second[0], third[0]);
                }

            }

        } catch (JSONException e) {

        }
    }

    /**
     * Passes the note with fixed arguments 9, 9 and 127 to p; without a device nothing happens.
     */
    public static void sendNoteOffCommond(int note) {
        if (mMIDIOutputDevice != null) {
            mMIDIOutputDevice.p(9, 9, note, 127);
        }
    }

    public static void sendNoteOnCommond(int note) {
        if (mMIDIOutputDevice != null) {
            mMIDIOutputDevice.q(9, 9, note, 127);
        }
    }

    /**
     * 发送用户弹奏的MIDI数据，通道取自状态字节的低位
     */
    public static void sendUserPlayMidi(UserPlayMIDIEntity entity) {
        // The channel is the low hex digit of a two-character status byte. Example: "93 3C 64"
        // uses channel 3, and other status lengths use channel 0.
        if (mMIDIOutputDevice == null) {
            return;
        }
        String[] list = entity.getData().split(" ");
        String status = list[0];
        int channel = 0;
        if (status.length() == 2) {
            channel = ScoreInfoUtils.hex16To10(status.substring(1, 2));
        }
        if (list.length == 1) {
            byte[] instrument = hexString2Bytes(list[0]);
            mMIDIOutputDevice.m(channel, instrument[0], 0, 0);
        } else if (list.length == 2) {
            byte[] first = hexString2Bytes(list[0]);
            byte[] second = hexString2Bytes(list[1]);
            mMIDIOutputDevice.m(channel, first[0], second[0], 0);
        } else if (list.length == 3) {
            byte[] first = hexString2Bytes(list[0]);
            byte[] second = hexString2Bytes(list[1]);
            byte[] third = hexString2Bytes(list[2]);
            mMIDIOutputDevice.m(channel, first[0], second[0], third[0]);
        }
    }

    /**
     * In segment mode, sends setup state from measure 0 through startIndex inclusive before the
     * clock starts: every program change and tempo, and control changes from measures 0 and 1
     * only. Nothing is sent for a whole-sample play.
     */
    public void sendBeforeFDMIDI() {
        try {
            boolean isSegment = mSegment.getBoolean("isSegment");
            if (isSegment) {
                JSONArray segmentArray2 = new JSONArray(mSampleData);
                int startIndex = mSegment.getInt("startIndex");
                for (int i = 0; i <= startIndex; i++) {
                    JSONObject startObj = segmentArray2.getJSONObject(i);
                    int noteIndex = startObj.getInt("number");
                    JSONArray timeArray = startObj.getJSONArray("msgs");
                    for (int k = 0; k < timeArray.length(); k++) {
                        JSONObject startDataObj = timeArray.getJSONObject(k);
                        startDataObj.put("number", noteIndex);
                        if(startDataObj.getString("mtype").equals("program_change")){
                            sendMIDI(startDataObj);
                        }
                        if(startDataObj.getString("mtype").equals("set_tempo")){
                            sendMIDI(startDataObj);
                        }
                        if(i < 2 && startDataObj.getString("mtype").equals("control_change")){
                            sendMIDI(startDataObj);
                        }
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Cancels the clock and marks playback ended, then silences held notes; this is also the path
     * taken at the end of the sample.
     */
    public static void stopSampleMIDI() {
        mMIDIIHelper.stopTime();
        mMIDIIHelper.startStopSendTime();
    }

    /**
     * A segment's first event starts at its own start value, so the base is moved back by that
     * many milliseconds for it to fire on the first tick. Example: a first start of 12.5 s sets
     * the base to now − 12500.
     */
    private void startTime() {
        try {
            boolean isSegment = mSegment.getBoolean("isSegment");
            if (isSegment) {
                JSONObject segmentObj = mSampleMIDIData.getJSONObject(0);
                double startTimestamp = segmentObj.getDouble("start");
                mSampleMIDIStartTime = System.currentTimeMillis() - (long) (startTimestamp * 1000);
            } else {
                mSampleMIDIStartTime = System.currentTimeMillis();
            }
        } catch (JSONException e) {
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (QINType == 0) {
                    sendSampleMIDI();
                } else {
                    sendOtherQinSampleMIDI();
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, 10);
    }

    private boolean isNeedEncrypt = false;
    private int mMidiFlag = 0;

    @Override
    public void onMidiInputDeviceAttached(@NonNull b_2 midiInputDevice) {

    }

    @Override
    public void onMidiOutputDeviceAttached(@NonNull p1.c_2 midiOutputDevice) {
        JYFApplication.isInit = true;
        mMIDIOutputDevice = mMIDIIHelper.getMidiOutputDevice();
        deviceConnectStatus();
        String clubName = midiOutputDevice.e().getManufacturerName();
        if(clubName.contains("Medeli")){
            QINType = 0;
        }else if(clubName.contains("")){
            QINType = 1;
        }else {
            QINType = 2;
        }



        Message message = Message.obtain();
        message.what = 3;
        mHandler.sendMessage(message);

        sendHeartBeat();
    }

    @Override
    public void onMidiInputDeviceDetached(@NonNull b_2 midiInputDevice) {

    }

    @Override
    public void onMidiOutputDeviceDetached(@NonNull p1.c_2 midiOutputDevice) {
        JYFApplication.isInit = false;
        deviceIsUpdate = false;
        mMIDIOutputDevice = null;
        deviceUid = "";
        stopHeartBeat();
        deviceConnectStatus();
        Message message = Message.obtain();
        message.what = 4;
        mHandler.sendMessage(message);
    }

    @Override
    public void onDeviceAttached(@NonNull UsbDevice usbDevice) {

    }

    @Override
    public void onDeviceDetached(@NonNull UsbDevice usbDevice) {

    }

    @Override
    public void onMidiNoteOff(@NonNull b_2 midiInputDevice, int cable, int channel, int note, int velocity) {
        // Posts what 6 first, then reports the note with type 0 for release and 1 for press,
        // timestamped in the same pause-adjusted clock as playback.
        Message message = Message.obtain();
        message.what = 6;
        mHandler.sendMessage(message);
        midiNote(channel, note, 0, System.currentTimeMillis() - totalPauseTime, velocity);
    }

    @Override
    public void onMidiNoteOn(@NonNull b_2 midiInputDevice, int cable, int channel, int note, int velocity) {
        Message message = Message.obtain();
        message.what = 6;
        mHandler.sendMessage(message);
        midiNote(channel, note, 1, System.currentTimeMillis() - totalPauseTime, velocity);
    }

    @Override
    public void onMidiPolyphonicAftertouch(@NonNull b_2 midiInputDevice, int i, int i1, int i2, int i3) {

    }

    @Override
    public void onMidiControlChange(@NonNull b_2 midiInputDevice, int i, int i1, int i2, int i3) {

    }

    @Override
    public void onMidiProgramChange(@NonNull b_2 midiInputDevice, int i, int i1, int i2) {

    }

    @Override
    public void onMidiChannelAftertouch(@NonNull b_2 midiInputDevice, int i, int i1, int i2) {

    }

    @Override
    public void onMidiPitchWheel(@NonNull b_2 midiInputDevice, int i, int i1, int i2) {

    }

    @Override
    public void onMidiSystemExclusive(@NonNull b_2 midiInputDevice, int i, byte[] bytes) {
        // Replies are matched only as whole uppercase hex strings; a NAK posts 404, an OK posts
        // 405, and other replies are ignored.
        String val = byte2hex(bytes);
        if (val.equals(NAK_COMMEND)) {
            Message message = Message.obtain();
            message.what = 404;
            mHandler.sendMessage(message);
        } else if (val.equals(OK_COMMEND)) {
            Message message = Message.obtain();
            message.what = 405;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onMidiSystemCommonMessage(@NonNull b_2 midiInputDevice, int i, byte[] bytes) {

    }

    @Override
    public void onMidiSingleByte(@NonNull b_2 midiInputDevice, int i, int i1) {

    }

    @Override
    public void onMidiRPNReceived(@NonNull b_2 midiInputDevice, int i, int i1, int i2, int i3, int i4) {

    }

    @Override
    public void onMidiNRPNReceived(@NonNull b_2 midiInputDevice, int i, int i1, int i2, int i3, int i4) {

    }

    @Override
    public void onMidiMiscellaneousFunctionCodes(@NonNull b_2 midiInputDevice, int i, int i1, int i2, int i3) {

    }

    @Override
    public void onMidiCableEvents(@NonNull b_2 midiInputDevice, int i, int i1, int i2, int i3) {

    }

    /**
     * 收到一包回执，全部接收完后结束发送音色
     */
    @Override
    public void update(Observable observable, Object o) {
        // Counts each notification from the observed output device; when the count equals
        // mB00TotalNum the upload is closed the same way sendB00 closes it.
        mReceiveNum++;
        LogUtils.i("", "" + mReceiveNum);
        if (mReceiveNum == mB00TotalNum) {
            Message message = Message.obtain();
            message.what = 1;
            mHandler.sendMessage(message);
            removeMaskLayer();
            mB00TotalNum = 0;
            mReceiveNum = 0;
            if (mMIDIOutputDevice != null) {
                mMIDIOutputDevice.deleteObserver(this);
                mMIDIOutputDevice.a();
            }
        }
    }

    /**
     * Wraps one incoming note as a PLAY_CALLBACK event with channel, note, press or release type,
     * pause-adjusted time and velocity, posted on the calling thread.
     */
    public void midiNote(int channNum, int value, int upAndDown, long spacingTime, int speed) {
        AboutQinMsg msg = new AboutQinMsg(AboutQinMsg.PLAY_CALLBACK);
        msg.setChannel(channNum);
        msg.setNote(value);
        msg.setNoteType(upAndDown);
        msg.setTime(spacingTime);
        msg.setVelocity(speed);
        EventBus.getDefault().post(msg);
    }


}

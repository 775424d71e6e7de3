/*
 * Runs a sequence of tap-the-picture questions and reports one score for all of them. For each
 * question, Glide loads the picture and the code sizes it to the screen with a single scale
 * factor. It then maps the question's target rectangles into view pixels with that factor and
 * plays the spoken description. After that, taps on rlGame are checked against the rectangles.
 * Control moves through the Handler: the loaded image posts MESSAGE_TOUCH, finding every area
 * posts MESSAGE_RETRY to end the round, MESSAGE_LOADR loads the next question, and after the last
 * one submitResult builds a JSON summary for resultCallback. isBegin is shared by all these steps
 * and decides whether taps are scored.
 */
package com.veldalix.joyofo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.model.BKPPosition;
import com.veldalix.joyofo.model.BKPTestList;
import com.veldalix.joyofo.utils.BackgroundMusic;
import com.veldalix.joyofo.utils.LogUtils;
import com.veldalix.joyofo.utils.ScreenUtils;

import core.UserManager;

import app.callback.BKPGameView;
import app.presenter.EmptyPresenter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import drawable.MaskDrawable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a question picture and scores taps inside its target areas.
 */
public class BKPGameFragment extends BaseMvpFragment<EmptyPresenter> implements BKPGameView {
    /**
     * These fields stay null until createView binds the layout. rlGame receives touches and the
     * right and wrong marks, rlMC receives the mask background, and imgLaba's background is used
     * as the speaker animation.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_game)
    public ImageView imgGame;
    @BindView(R.id.rl_mengceng)
    public RelativeLayout rlMC;
    @BindView(R.id.rl_game)
    public RelativeLayout rlGame;
    @BindView(R.id.img_laba)
    public ImageView imgLaba;

    /**
     * Comes from the "list" argument set by newInstance, and sectionId is taken from its first
     * item.
     */
    public List<BKPTestList> testList;
    public int sectionId;
    /**
     * These convert picture pixels to view pixels. Both are rounded to two decimals, then set to
     * the smaller of the two in loadQuestion before buildPositions uses them.
     */
    public double scaleY;
    public double scaleX;
    /**
     * Holds the target areas of the current question in view coordinates. The same list is cleared
     * and refilled for each question.
     */
    public List<BKPPosition> positions;
    public int positionCount;
    /**
     * These count over all questions, not per question, and only submitResult reads them for the
     * score.
     */
    public int correctCount;
    public int wrongCount;

    /**
     * These are the what codes handled by handler below.
     */
    private static final int MESSAGE_RETRY = 3;
    private static final int MESSAGE_LOADR = 10;
    private static final int MESSAGE_ERROR = 20;
    private static final int MESSAGE_TOUCH = 50;
    private static final int MESSAGE_REMOVE_WRONG = 100;
    private static final int MESSAGE_LOOP = 200;

    /**
     * Counts the areas found in the current question and is reset to 0 by loadQuestion.
     */
    public int foundCount;
    public BKPTestList currentTest;
    public int currentIndex = 0;
    /**
     * The touch listener scores taps only while this is true. loadQuestion clears it,
     * playDescription sets it, and MESSAGE_RETRY clears it again.
     */
    public boolean isBegin = false;

    public MediaPlayer descPlayer;
    public MediaPlayer effectPlayer;
    /**
     * These are the index values playSound compares against to pick an asset.
     */
    public int soundErrorIndex = 0;
    public int soundRightIndex = 1;
    public int soundNoAllIndex = 3;
    public AnimationDrawable labaAnimation;

    public JSONArray testListJson;
    public String audioPath;

    public int unusedCount = 0;

    /**
     * Holds the right-answer marks added to rlGame, so loadQuestion can remove them before the
     * next question.
     */
    public List<ImageView> markViews = new ArrayList<>();

    public ResultCallback resultCallback;

    public interface ResultCallback{
        /**
         * score is a whole percentage from 0 to 100, and assessInfo is the JSON text built by
         * submitResult.
         */
        void onResult(int score, String assessInfo, int sectionId);
    }

    public void setResultCallback(ResultCallback callback){
        this.resultCallback = callback;
    }

    @Override
    public void initListener() {
        // This needs the arguments set by newInstance. If the list is absent, loadQuestion returns
        // at once and nothing is shown.
        testList = getArguments().getParcelableArrayList("list");
        if (testList != null && testList.size() > 0 ){
            sectionId = testList.get(0).getSection_bkp_id();
        }
        currentIndex = 0;
        loadQuestion(currentIndex);
    }

    @Override
    public void initData() {
        // When no round is active the listener returns false, so the event is not consumed. Only
        // ACTION_UP is scored, using coordinates relative to rlGame.
        rlGame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.i("isBegin状态","=onTouch");
                if(isBegin){
                    LogUtils.i("isBegin状态","=isBegin");
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_UP:
                            LogUtils.i("isBegin状态","="+event.getX()+"--"+event.getY());
                            checkTouch(event.getX(),event.getY());
                            break;
                        default:
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    public static BKPGameFragment newInstance(List<BKPTestList> items){
        BKPGameFragment fragment = new BKPGameFragment();
        Bundle args = new Bundle();
        // The cast requires items to be an ArrayList; any other List type throws
        // ClassCastException here.
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) items);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case MESSAGE_RETRY:
                    handler.removeMessages(2);
                    // Once isBegin is cleared, a repeated MESSAGE_RETRY returns here, so the round
                    // end runs only once per round.
                    if(!isBegin) return;
                    isBegin = false;
                    BackgroundMusic.getInstance().pauseBackgroundMusic();
                    checkRoundEnd();
                    break;
                case MESSAGE_LOADR:
                    loadQuestion(currentIndex);
                    break;
                case MESSAGE_ERROR:
                    isBegin = true;
                    break;
                case MESSAGE_TOUCH:
                    // This runs 100 ms after the picture is set, when scaleX and scaleY hold the
                    // values for this picture.
                    buildPositions(currentTest);
                    playDescription(currentTest.getTest_desc_path());
                    break;
                case MESSAGE_REMOVE_WRONG:
                    // The wrong mark view arrives in obj from showWrongMark.
                    View wrongView = (View) msg.obj;
                    rlGame.removeView(wrongView);
                    break;
                case MESSAGE_LOOP:
                    handler.removeMessages(2);
                    nextOrFinish();
                    break;
                case 20000:
                    // The progress value arrives in arg1.
                    int progress = msg.arg1;
                    onProgress(progress);
                    break;
            }
        }
    };

    /**
     * Each corner is scaled and rounded half up. For example, 203 at scale 0.5 gives 101.5, plus
     * 0.5, which is 102. An empty position list leaves positionCount at 0, so the first tap ends
     * the round.
     */
    public final void buildPositions(BKPTestList bkpTestList){
        List<BKPTestList.PositionListDTO> list = bkpTestList.getPosition_list();
        if(positions == null){
            positions = new ArrayList<>();
        }else {
            positions.clear();
        }

        for (BKPTestList.PositionListDTO dto: list){
            int lx = (int) ((dto.getLx() * scaleX) + 0.5);
            int ly = (int) ((dto.getLy() * scaleY) + 0.5);
            int rx = (int) ((dto.getRx() * scaleX) + 0.5);
            int ry = (int) ((dto.getRy() * scaleY) + 0.5);
            BKPPosition position = new BKPPosition(lx, ly, rx, ry);
            positions.add(position);
        }

        positionCount = positions.size();

    }

    /**
     * An index equal to the list size is ignored, but a larger one would throw in get, so callers
     * must keep index at most the size.
     */
    public final void loadQuestion(int index){
        if(testList == null){
            return;
        }
        if(testList.size() == index){
            return;
        }
        if(markViews != null){
            for(ImageView imageView: markViews){
                rlGame.removeView(imageView);
            }
            markViews.clear();
        }
        currentTest = testList.get(index);
        // Touches stay off until playDescription runs for this question.
        foundCount = 0;
        isBegin = false;
        // The load is asynchronous, so the title below is set before the picture arrives.
        Glide.with(this)
                .asBitmap()
                .load(currentTest.getQuestion_path())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int vH;
                        int bH = resource.getHeight();
                        int bW = resource.getWidth();

                        if(ScreenUtils.isTabletDevice(activity)) {
                            // The available height is the screen height minus dp_148 on tablets,
                            // or minus 128 dp converted to pixels on phones.
                            vH = (int)(ScreenUtils.getScreenHeight(activity) - activity.getResources().getDimension(R.dimen.dp_148));
                        }else {
                            vH = ScreenUtils.getScreenHeight(activity) - ScreenUtils.dip2px(128.0F);
                        }

                        int rW = ScreenUtils.getScreenWidth(activity);

                        // For example, a 1000x800 picture with vH 1600 and rW 1080 gives scaleY
                        // 2.00 and scaleX 1.08. The else branch then sets scaleY to 1.08 and vH to
                        // 864.
                        scaleY = new BigDecimal((float) vH / bH).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        scaleX = new BigDecimal((float) rW / bW).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                        // Keep the aspect ratio by using the smaller of the two scales
                        if(scaleY <= scaleX) {
                            scaleX = scaleY;
                            rW = (int) ((bW * scaleX) + 0.5);
                        }else {
                            scaleY = scaleX;
                            vH = (int) ((bH * scaleY) + 0.5);
                        }

                        // The view gets exactly the scaled picture size, which is the same factor
                        // buildPositions applies to the rectangles.
                        imgGame.getLayoutParams().width = rW;
                        imgGame.getLayoutParams().height = vH;

                        imgGame.setImageBitmap(resource);
                        handler.sendEmptyMessageDelayed(MESSAGE_TOUCH, 100);
                    }
                });
        tvTitle.setText(currentTest.getTest_desc());
    }

    /**
     * One player is reused for all effects and reset before each new source. Only the three sound
     * indices select an asset.
     */
    public final void playSound(int index){
        if(effectPlayer == null) {
            effectPlayer = new MediaPlayer();
        }else {
            effectPlayer.reset();
        }
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            if(index == soundRightIndex){
                assetFileDescriptor = activity.getAssets().openFd("bkp_right.wav");
            }else if(index == soundErrorIndex){
                assetFileDescriptor = activity.getAssets().openFd("bkp_error.mp3");
            }else if(index == soundNoAllIndex){
                assetFileDescriptor = activity.getAssets().openFd("bkp_find_no_all.wav");
            }

            effectPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // The player holds its own reference to the data, so the descriptor is closed once
            // setDataSource returns.
            assetFileDescriptor.close();
            effectPlayer.prepareAsync();
            effectPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    effectPlayer.start();
                    if(index == soundNoAllIndex) {
                        // The "not all found" sound posts MESSAGE_LOOP after its own duration,
                        // which moves on to the next question once the sound ends.
                        handler.sendEmptyMessageDelayed(MESSAGE_LOOP, effectPlayer.getDuration());
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playDescription(String path){
        // isBegin is set before the audio is prepared, so taps count while the description is
        // still loading.
        isBegin = true;
        if(descPlayer == null) {
            descPlayer = new MediaPlayer();
        }else {
            descPlayer.reset();
        }
        try {
            descPlayer.setDataSource(path);
            descPlayer.prepareAsync();
            descPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    descPlayer.start();
                    if(labaAnimation == null){
                        // This cast requires imgLaba's background to be an AnimationDrawable. It
                        // is fetched once and then reused.
                        labaAnimation = (AnimationDrawable) imgLaba.getBackground();
                    }
                    labaAnimation.start();
                }
            });
            descPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(labaAnimation == null){
                        labaAnimation = (AnimationDrawable) imgLaba.getBackground();
                    }
                    labaAnimation.stop();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void onProgress(int progress){

    }

    /**
     * Bounds are inclusive, and the first rectangle containing the point decides the result
     * because of the break. A tap outside every rectangle counts as wrong.
     */
    public final void checkTouch(float x,float y){
        boolean inPosition = false;
        // A tap on an area that was already found counts neither as right nor as wrong
        boolean touchedPosition = false;
        for (BKPPosition position: positions){
            if(x >= position.lx && x <= position.rx && y >= position.ly && y <= position.ry){
                touchedPosition = true;
                if(!position.isFind) {
                    foundCount++;
                    position.isFind = true;
                    ImageView view = new ImageView(activity);
                    view.setImageResource(R.mipmap.ic_right_answer);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.dp_64),
                            (int) activity.getResources().getDimension(R.dimen.dp_64));
                    // The mark is centred on the rectangle. For lx 100 and rx 300 the centre is
                    // 200, and subtracting dp_32 centres the dp_64-wide mark on it.
                    params.leftMargin = ((position.rx - position.lx) / 2) + position.lx - (int) activity.getResources().getDimension(R.dimen.dp_32);
                    params.topMargin = ((position.ry - position.ly) / 2 ) + position.ly - (int) activity.getResources().getDimension(R.dimen.dp_32);
                    rlGame.addView(view, params);
                    markViews.add(view);
                    inPosition = true;
                }
                break;
            }
        }
        if(inPosition) {
            correctCount++;
            playSound(soundRightIndex);
        }else if(!touchedPosition) {
            wrongCount++;
            playSound(soundErrorIndex);
            showWrongMarkAt(x,y);
        }
        // This is checked after every scored tap. Reaching the total ends the round through the
        // handler.
        if(foundCount >= positionCount){
            handler.sendEmptyMessage(MESSAGE_RETRY);
        }
    }

    public final void showWrongMarkAt(float x,float y){
        showWrongMark(x,y);
    }

    /**
     * The mark is centred on the tap point, and the view travels in the message so the handler can
     * remove it 400 ms later.
     */
    public final void showWrongMark(float x, float y){
        ImageView view = new ImageView(activity);
        view.setImageResource(R.mipmap.ic_answer_error);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.dp_64),
                (int) activity.getResources().getDimension(R.dimen.dp_64));
        params.leftMargin = (int)(x - activity.getResources().getDimension(R.dimen.dp_32));
        params.topMargin = (int)(y - activity.getResources().getDimension(R.dimen.dp_32));
        rlGame.addView(view, params);
        Message message = Message.obtain();
        message.what = MESSAGE_REMOVE_WRONG;
        message.obj = view;
        handler.sendMessageDelayed(message, 400);
    }

    /**
     * The binding class calls this on a click of imgLaba. It stops the player, prepares it again
     * synchronously and restarts it from the beginning. A state where stop or prepare is not
     * allowed throws, and that is logged.
     */
    @OnClick(R.id.img_laba)
    public void repeatAudio(View view){
        if(currentTest == null){
            return;
        }
        if(!TextUtils.isEmpty(currentTest.getTest_desc_path())){
            if(descPlayer != null) {
                try {
                    descPlayer.stop();
                    descPlayer.prepare();
                    descPlayer.seekTo(0);
                    descPlayer.start();
                } catch (Exception e){
                    LogUtils.e(fragmentName, "rewindBackgroundMusic: error state");
                }
            }
        }

    }

    public void releasePlayers(){
        // Removing every pending message keeps queued loads, mark removals and round ends from
        // running after the players are gone.
        handler.removeCallbacksAndMessages(null);
        BackgroundMusic.getInstance().end();
        if(effectPlayer != null){
            effectPlayer.release();
            effectPlayer = null;
        }
        if(descPlayer != null){
            descPlayer.release();
            descPlayer = null;
        }
    }

    /**
     * This releases only the description player. The next playDescription creates a new one.
     */
    public void stopDescription(){
        if(descPlayer != null){
            descPlayer.release();
            descPlayer = null;
        }
    }

    public final void nextOrFinish(){
        // On the last question the description is halted and the result submitted. Otherwise the
        // next question loads 200 ms later through MESSAGE_LOADR.
        if(currentIndex == testList.size() - 1){
            descPlayer.pause();
            descPlayer.reset();
            submitResult();
        }else {
            currentIndex++;
            handler.sendEmptyMessageDelayed(MESSAGE_LOADR,200);
        }
    }

    /**
     * When areas remain, rlMC gets a semi-transparent black MaskDrawable built from the current
     * positions. The "not all found" sound then leads to nextOrFinish through MESSAGE_LOOP.
     */
    public final void checkRoundEnd(){
        if(foundCount >= positionCount){
            nextOrFinish();
        }else{
            rlMC.setBackground(new MaskDrawable(new ColorDrawable(0xb2000000),positions));
            playSound(soundNoAllIndex);
        }
    }

    public final void submitResult(){
        // Rounded to the nearest point. For example, 7 correct and 2 wrong gives 77.8, so 78.
        int score = (int) ((correctCount * 100.0 / (correctCount + wrongCount)) + 0.5);
        JSONObject result = new JSONObject();
        try {
            // section_type is always 4 here. If a put throws, the exception is printed and the
            // partly filled object is still sent.
            result.put("test_list", testListJson);
            result.put("mobile",UserManager.getInstance().getMobile());
            result.put("section_id",sectionId);
            result.put("section_type",4);
            result.put("point",score);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String assessInfo = result.toString();
        if(resultCallback != null) {
            resultCallback.onResult(score, assessInfo, sectionId);
        }
    }

    @Override
    public void onDestroy() {
        // This only delegates to the base class; players and pending messages are not released
        // here.
        super.onDestroy();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Binding fills the @BindView fields and the imgLaba click, so they stay null until this
        // runs.
        rootView = inflater.inflate(R.layout.fragment_bkp_game,container,false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

}

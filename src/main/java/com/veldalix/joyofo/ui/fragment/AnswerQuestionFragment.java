/*
 * Runs a multiple-choice quiz over a list of tests passed in the arguments, showing one question
 * at a time with optional prompt audio, an optional image and four answer options in a grid.
 * initListener reads the arguments and shows the first question. A tap on an option goes through
 * handleAnswerSelected, which scores it, plays a feedback sound and posts a delayed message.
 * messageHandler then either shows the next question or calls reportScore. questionIndex, the
 * right and wrong counters and answerRecords are shared across these steps, and resetQuiz clears
 * them to start again.
 */
package com.veldalix.joyofo.ui.fragment;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.model.AnswerEntity;
import com.veldalix.joyofo.model.TestBean;
import com.veldalix.joyofo.ui.adapter.AnswerAdapter;
import com.veldalix.joyofo.utils.BackgroundMusic;
import com.veldalix.joyofo.utils.GridSpaceItemDecoration;
import com.veldalix.joyofo.utils.ScreenUtils;

import app.base.BasePresenter;
import core.UserManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.bumptech.glide.request.transition.Transition;

/**
 * 问答类习题
 */
public class AnswerQuestionFragment extends BaseMvpFragment {


    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.img_laba)
    ImageView imgLaba;
    @BindView(R.id.tv_question_name)
    TextView tvQuestionName;
    @BindView(R.id.img_question)
    ImageView imgQuestion;

    private List<TestBean> testList;
    private List<AnswerEntity> answerEntities;
    private AnswerAdapter answerAdapter;
    private GridSpaceItemDecoration spaceDecoration;
    private int spanCount;
    private TestBean currentTest;
    private int questionIndex = 0;
    private  boolean answerEnabled = true;
    private JSONArray answerRecords;
    private int sectionId;


    private AnimationDrawable labaAnimation;
    private MediaPlayer mediaPlayer;

    private int wrongCount;
    private int rightCount;


    private int wrongSoundId = 0;
    private int rightSoundId = 1;


    /**
     * Stores the tests under "list" and the section under "section_id", the keys initListener
     * reads back. Because of the cast, the list passed must be an ArrayList, or a
     * ClassCastException is thrown here.
     */
    public static AnswerQuestionFragment newInstance(List<TestBean> list, int sectionId) {
        AnswerQuestionFragment fragment = new AnswerQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        bundle.putInt("section_id", sectionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Message 1 ends the quiz with reportScore and message 2 shows the question at questionIndex;
     * handleAnswerSelected posts one of them one second after each answer.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    reportScore();
                    break;
                case 2:
                    showQuestion(questionIndex);
                    break;
            }
        }
    };

    /**
     * Rounds the percentage of right answers to the nearest whole number: with 2 right and 1
     * wrong, 200.0/3 is 66.67, plus 0.5 gives 67.17, truncated to 67. The JSON carries every
     * per-question record plus the user's mobile and section, and is handed to the listener as a
     * string along with the score.
     */
    private void reportScore(){
        int totalQuestionCount = rightCount + wrongCount;
        int score = (int) ((rightCount*100.0/totalQuestionCount) + 0.5);
        JSONObject object = new JSONObject();
        try {
            object.put("test_list", answerRecords);
            object.put("mobile", UserManager.getInstance().getMobile());
            object.put("section_id", sectionId);
            object.put("section_type", 3);
            object.put("point", score);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = object.toString();
        if(resultListener != null){
            resultListener.onScoreSubmitted(score, s, sectionId);

        }

    }


    /**
     * Frees the feedback-sound player and ends the prompt audio; nulling the field lets
     * playFeedbackSound create a fresh player if it is called later.
     */
    public void releaseAudio(){
        if(mediaPlayer!= null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        BackgroundMusic.getInstance().end();

    }

    private void handleAnswerSelected(AnswerEntity answerEntity, int position) {
        int score = 0;
        messageHandler.removeMessages(10);
        // Stops the speaker animation and pauses the prompt so it does not overlap the feedback
        // sound.
        if (labaAnimation != null) {
            labaAnimation.stop();
        }
        BackgroundMusic.getInstance().pauseBackgroundMusic();
        answerEntity.setSelected(true);
        answerAdapter.markRightAnswer(position);
        // Created on the first answer and set back to null by resetQuiz, so each run collects its
        // own records.
        if (answerRecords == null) {
            answerRecords = new JSONArray();
        }
        // An option counts as right when its isAnswer flag is 1; a right answer records 100 points
        // for this test and a wrong one records 0.
        if (answerEntity.getIsAnswer() == 1) {
            rightCount++;
            score = 100;
            playFeedbackSound(rightSoundId);
        } else {
            wrongCount++;
            playFeedbackSound(wrongSoundId);
        }
        JSONObject object = new JSONObject();
        try {
            object.put("test_id", currentTest.getTest_id());
            object.put("point", score);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        answerRecords.put(object);

        Message message = Message.obtain();
        // questionIndex already points past the shown question, so it equals the list size only
        // after the last one is answered. With three tests, showing the third raises it to 3, and
        // answering it posts message 1 to report instead of message 2.
        if (questionIndex == testList.size()) {
            message.what = 1;
            BackgroundMusic.getInstance().end();
        } else {
            message.what = 2;
        }
        // The one-second delay leaves time for the feedback sound and the marked answer to be seen
        // before the screen changes.
        messageHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * Shows the test at position, advances questionIndex to the following one and re-enables
     * answering.
     */
    private void showQuestion(int position) {
        currentTest = testList.get(position);
        tvQuestionName.setText(currentTest.getTest_desc());
        questionIndex++;
        answerEnabled = true;
        if (!TextUtils.isEmpty(currentTest.getTest_desc_path())) {
            imgLaba.setVisibility(View.VISIBLE);
            // With no prompt player yet, one is started and given listeners that start the speaker
            // animation when prepared and stop it on completion. The animation is taken from the
            // speaker image background on first use. Later questions reuse the player by switching
            // its path.
            if (BackgroundMusic.getInstance().getPlayer() == null) {
                BackgroundMusic.getInstance().playBackgroundMusic(currentTest.getTest_desc_path(), false);
                BackgroundMusic.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (labaAnimation == null) {
                            labaAnimation = (AnimationDrawable) imgLaba.getBackground();
                        }
                        labaAnimation.stop();
                    }
                });
                BackgroundMusic.getInstance().getPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        if (labaAnimation == null) {
                            labaAnimation = (AnimationDrawable) imgLaba.getBackground();
                        }
                        labaAnimation.start();
                    }
                });
            } else {
                BackgroundMusic.getInstance().resetPath(currentTest.getTest_desc_path());
            }
        } else {
            // INVISIBLE keeps the speaker's space in the layout, unlike the GONE used for the
            // question image.
            imgLaba.setVisibility(View.INVISIBLE);
        }

        // Layout 0 puts the options in two columns; any other value gives one column.
        if (currentTest.getLayout() == 0) {
            spanCount = 2;
        } else {
            spanCount = 1;
        }
        if (!TextUtils.isEmpty(currentTest.getQuestion_path())) {
            imgQuestion.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(currentTest.getQuestion_path()).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    // 按目标高度等比缩放宽度
                    float scale;
                    float imageWidthPx = resource.getWidth();
                    float imageHeightPx = resource.getHeight();
                    // Scales the width by the ratio of the target height to the bitmap height,
                    // keeping the aspect ratio. A 300 by 200 bitmap with a 258 px target gives
                    // scale 1.29 and a width of 387 px. Tablets take the target from a dimension
                    // resource, phones from 129 dp.
                    if (ScreenUtils.isTabletDevice(activity)) {
                        float imageHeight = activity.getResources().getDimension(R.dimen.dp_190);
                        scale = imageHeight / imageHeightPx;
                    } else {
                        float imageHeight = ScreenUtils.dip2px(129);
                        scale = imageHeight / imageHeightPx;
                    }
                    imgQuestion.getLayoutParams().width = (int) (imageWidthPx * scale);

                    imgQuestion.setImageBitmap(resource);
                }
            });

        } else {
            imgQuestion.setVisibility(View.GONE);
        }


        // The list and adapter are rebuilt for each question. Detaching the old adapter and
        // removing the old decoration first stops spacings from piling up when the new decoration
        // is added.
        if (answerEntities == null) {
            answerEntities = new ArrayList<>();
        } else {
            answerEntities.clear();
            rv.setAdapter(null);
        }
        if (spaceDecoration != null) {
            rv.removeItemDecoration(spaceDecoration);
        }

        // The four options A to D are each built from the matching name and value getters of the
        // test.
        AnswerEntity answerEntity = new AnswerEntity(currentTest.getA_name(), currentTest.getA());
        answerEntities.add(answerEntity);
        answerEntity = new AnswerEntity(currentTest.getB_name(), currentTest.getB());
        answerEntities.add(answerEntity);
        answerEntity = new AnswerEntity(currentTest.getC_name(), currentTest.getC());
        answerEntities.add(answerEntity);
        answerEntity = new AnswerEntity(currentTest.getD_name(), currentTest.getD());
        answerEntities.add(answerEntity);
        answerAdapter = new AnswerAdapter(answerEntities);
        answerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // answerEnabled drops repeat taps made between the first choice and the next
                // question, so each question is scored once.
                if(!answerEnabled){
                    return;
                }
                answerEnabled = false;
                AnswerEntity answerEntity = answerAdapter.getItem(position);
                handleAnswerSelected(answerEntity, position);

            }
        });

        // Tablets use 16 dp for both spacings, phones 4 dp and 24 dp, passed in the order
        // GridSpaceItemDecoration takes them.
        if (ScreenUtils.isTabletDevice(activity)) {
            spaceDecoration = new GridSpaceItemDecoration(spanCount, ScreenUtils.dip2px(16), ScreenUtils.dip2px(16));
        } else {
            spaceDecoration = new GridSpaceItemDecoration(spanCount, ScreenUtils.dip2px(4), ScreenUtils.dip2px(24));
        }
        setupGridRecyclerById(answerAdapter, spaceDecoration, spanCount, R.id.recyclerView);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_test_jiaoxue, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView(View rootView) {

    }

    @OnClick({R.id.img_laba})
    public void repeatAudio(View v) {
        // Ignores taps before the first question is shown, and replays the prompt from the start
        // only when the test has audio.
        if (currentTest == null) {
            return;
        }
        if (!TextUtils.isEmpty(currentTest.getTest_desc_path())) {
            BackgroundMusic.getInstance().rewindBackgroundMusic();
        }
    }

    @Override
    public void initListener() {

        // Reads back the arguments set in newInstance; with a null or empty list no question is
        // shown.
        testList = getArguments().getParcelableArrayList("list");
        sectionId = getArguments().getInt("section_id");
        if (testList != null && testList.size() > 0) {
            showQuestion(questionIndex);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Reuses one player, resetting it between sounds, and picks the asset by id. prepare runs
     * synchronously on the calling thread before start. The descriptor is closed in finally
     * whether loading works or fails, and IO errors are only printed.
     */
    private void playFeedbackSound(int id) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();

        } else {
            mediaPlayer.reset();
        }
        AssetFileDescriptor descriptor = null;
        try {
            if (id == rightSoundId) {
                descriptor = activity.getAssets().openFd("answer_right.wav");
            }else if(id == wrongSoundId){
                descriptor = activity.getAssets().openFd("answer_error.wav");
            }

            //使用MediaPlayer加载指定的声音文件。
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }




    /**
     * Clears the counters and records, then shows the first test again; showQuestion replaces the
     * current test and the option grid.
     */
    public void resetQuiz() {
        questionIndex = 0;
        rightCount = 0;
        wrongCount = 0;
        answerRecords = null;
        showQuestion(questionIndex);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    private ResultListener resultListener;

    /**
     * Receives the rounded score, the JSON result string and the section id once the last question
     * is answered.
     */
    public interface ResultListener {
        void onScoreSubmitted(int score, String result, int sectionId);
    }
}

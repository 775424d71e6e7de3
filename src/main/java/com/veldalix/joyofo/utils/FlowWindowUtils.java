package com.veldalix.joyofo.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.ui.activity.AudioPlayerActivity;

/**
 * The floating sample player: an EasyFloat window with the score's cover (R.id.img_cover in its
 * layout), turning while the sample plays. A click opens AudioPlayerActivity, which shows the
 * track held by BackgroundMusic.
 */
public class FlowWindowUtils {

    private static FlowWindowUtils instance;
    private String tag;
    private ImageView imageView;
    private ObjectAnimator animator;

    public static synchronized FlowWindowUtils getInstance() {
        if (instance == null) {
            instance = new FlowWindowUtils();
        }
        return instance;
    }

    /**
     * Shows the window over the resumed activity, bottom right, and starts turning the cover; a
     * window with the same tag that is already shown stays as it is.
     */
    public void createAudioFlowWindow(String tag, int layoutRes, final String imageUrl) {
        this.tag = tag;
        EasyFloat.with(JYFApplication.getAppContext())
                .setTag(tag)
                .setGravity(Gravity.END | Gravity.BOTTOM, ScreenUtils.dip2px(16), ScreenUtils.dip2px(96))
                .setLayout(layoutRes, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        if (animator != null) {
                            animator.cancel();
                            animator = null;
                        }
                        imageView = view.findViewById(R.id.img_cover);
                        setImagePath(imageUrl);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openPlayer(v.getContext());
                            }
                        });
                    }
                })
                .show();
        // The caller has just started the sample.
        startAnimator();
    }

    public void setImagePath(String path) {
        if (imageView != null) {
            GlideUtil.loadCircleImage(JYFApplication.getAppContext(), path, imageView);
        }
    }

    public boolean getIsShowAudio() {
        return tag != null && EasyFloat.isShow(tag);
    }

    /**
     * Turns the cover once every 8 s until cancelAnimator.
     */
    public void startAnimator() {
        if (imageView == null) {
            return;
        }
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 359f);
            animator.setDuration(8000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    private static void openPlayer(Context context) {
        Intent intent = new Intent(context, AudioPlayerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

// Stand-in for EasyFloat (com.lzf.easyfloat.EasyFloat), written from the app's callers.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Floating windows kept by tag. A window is a view added to the resumed activity's decor view
 * (no overlay window, so no permission); after init it moves along to each activity that
 * resumes, so it floats over the whole app until dismissed.
 */
public final class EasyFloat {
    private static final Map<String, View> floats = new LinkedHashMap<>();
    private static Activity resumedActivity;
    private static boolean debug;

    private EasyFloat() {
    }

    public static void init(Application application, boolean isDebug) {
        debug = isDebug;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
                for (View view : floats.values()) {
                    attach(activity, view, (FrameLayout.LayoutParams) view.getLayoutParams());
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Starts a floating window over the given activity, or over the resumed one for any other context. */
    public static Builder with(Context context) {
        return new Builder(context instanceof Activity ? (Activity) context : resumedActivity, context);
    }

    public static void dismiss(String tag) {
        View view = floats.remove(tag);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static View getFloatView(String tag) {
        return floats.get(tag);
    }

    public static boolean isShow(String tag) {
        View view = floats.get(tag);
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    private static void attach(Activity activity, View view, FrameLayout.LayoutParams params) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (view.getParent() == decor) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        decor.addView(view, params);
    }

    public static final class Builder {
        private final Activity activity;
        private final Context context;
        private int layoutId;
        private OnInvokeView invokeView;
        private String tag;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;

        Builder(Activity activity, Context context) {
            this.activity = activity;
            this.context = activity != null ? activity : context;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Where the window sits in the activity (a Gravity), offset in pixels from those edges. */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        /**
         * Inflates the layout, hands it to the OnInvokeView and adds it. Does nothing when a
         * window with the same tag is already there. With no activity at hand, the window is kept
         * and added when the next activity resumes.
         */
        public void show() {
            String key = tag == null ? "default" : tag;
            if (context == null || layoutId == 0 || floats.containsKey(key)) {
                return;
            }
            View view = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
            ViewGroup.LayoutParams inflated = view.getLayoutParams();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    inflated != null ? inflated.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    inflated != null ? inflated.height : ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            params.leftMargin = offsetX;
            params.rightMargin = offsetX;
            params.topMargin = offsetY;
            params.bottomMargin = offsetY;
            view.setLayoutParams(params);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            floats.put(key, view);
            if (activity != null) {
                attach(activity, view, params);
            }
        }
    }
}

// Stand-in for Curtain's CurtainFlow (com.qw.curtain.lib), written from the app's callers.
package com.qw.curtain.lib;

import android.view.View;

import com.qw.curtain.lib.flow.CurtainFlowInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its curtains one after another, in the order they were added: each shown step is passed to
 * the callback, push() moves on, and after the last one the callback's onFinish runs.
 */
public class CurtainFlow implements CurtainFlowInterface {
    private final List<Integer> ids;
    private final List<Curtain> curtains;
    private CallBack callBack;
    private int index = -1;

    CurtainFlow(List<Integer> ids, List<Curtain> curtains) {
        this.ids = ids;
        this.curtains = curtains;
    }

    public void start(CallBack callBack) {
        this.callBack = callBack;
        index = -1;
        next();
    }

    @Override
    public void push() {
        if (index >= 0 && index < curtains.size()) {
            curtains.get(index).dismiss();
        }
        next();
    }

    private void next() {
        index++;
        if (index < curtains.size()) {
            curtains.get(index).show();
            if (callBack != null) {
                callBack.onProcess(ids.get(index), this);
            }
        } else if (callBack != null) {
            CallBack done = callBack;
            callBack = null;
            done.onFinish();
        }
    }

    @Override
    public View findViewInCurrentCurtain(int id) {
        if (index < 0 || index >= curtains.size()) {
            return null;
        }
        View layer = curtains.get(index).getShownView();
        return layer == null ? null : layer.findViewById(id);
    }

    public interface CallBack {

        void onProcess(int currentCurtainId, CurtainFlowInterface curtainFlow);

        void onFinish();
    }

    public static class Builder {
        private final List<Integer> ids = new ArrayList<>();
        private final List<Curtain> curtains = new ArrayList<>();

        public Builder with(int curtainId, Curtain curtain) {
            ids.add(curtainId);
            curtains.add(curtain);
            return this;
        }

        public CurtainFlow create() {
            return new CurtainFlow(ids, curtains);
        }
    }
}

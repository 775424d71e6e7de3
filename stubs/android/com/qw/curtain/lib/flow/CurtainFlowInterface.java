// Stand-in for Curtain's CurtainFlowInterface (com.qw.curtain.lib.flow), written from the app's callers.
package com.qw.curtain.lib.flow;

import android.view.View;

/**
 * What a step of a running CurtainFlow offers its callback.
 */
public interface CurtainFlowInterface {

    /** A view of the guide layout shown in the current step, or null. */
    View findViewInCurrentCurtain(int id);

    /** Closes the current step and shows the next one, or finishes after the last. */
    void push();
}

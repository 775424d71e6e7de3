/*
 * Gathers seven result methods for one handler, each with a success flag and a tag string. The
 * payloads are a NormalResult, a video status, a print list, a single print entity, base score
 * info and a ScoreYanZouEntity with two extra booleans.
 */
package app.callback;

import com.veldalix.joyofo.model.BaseScoreInfoEntity;
import com.veldalix.joyofo.model.CheckScoreVideoStatus;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.PrintEntity;
import com.veldalix.joyofo.model.PrintListEntity;
import com.veldalix.joyofo.model.ScoreYanZouEntity;

public interface ScoreActionCallback {
    void onNormalResult(boolean success, String method_tag, NormalResult bean);
    void onScoreVideoStatus(Boolean success, String method_tag, CheckScoreVideoStatus status);
    /**
     * Has the same shape as onNormalResult, plus an int type passed with the NormalResult.
     */
    void onNormalResultWithCode(boolean success, String method_tag, NormalResult bean, int type);
    void onPrintList(boolean success, String method_tag, PrintListEntity printlist);
    void onScoreYanZou(boolean success, String method_tag, ScoreYanZouEntity teachInfo, boolean isBack, boolean isMade);
    void onBaseScoreInfo(boolean success, String method_tag, BaseScoreInfoEntity info);
    void onPrintEntity(boolean success, String method_tag, PrintEntity print);
}

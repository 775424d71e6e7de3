/*
 * Collects six result methods for one handler, each with a success flag and a string.
 * onNormalResult and onSettingResult share the NormalResult payload, so only the method name tells
 * them apart. The remaining methods deliver score-switch, user score-setting and ScoreYanZouEntity
 * results.
 */
package app.callback;

import android.app.Dialog;

import com.veldalix.joyofo.model.GetPlayResultParams;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.PlayResultEntity;
import com.veldalix.joyofo.model.ScoreSwitchEntity;
import com.veldalix.joyofo.model.ScoreYanZouEntity;
import com.veldalix.joyofo.model.UserScoreSettingEntity;

public interface PlayResultCallback {
    void onNormalResult(final boolean success, final String s, NormalResult bean);
    /**
     * Besides the PlayResultEntity, this method also receives the GetPlayResultParams and a Dialog
     * from the caller.
     */
    void onPlayResult(final boolean success, final String s, PlayResultEntity playResultEntity,GetPlayResultParams params,Dialog shareDialog);
    void onSettingResult(final boolean success, final String s, NormalResult normalBean);
    void onScoreSwitch(final boolean success, String method_tag, ScoreSwitchEntity scoreSwitchEntity);
    /**
     * Two booleans, isBack and isMade, come alongside the ScoreYanZouEntity. Their values are
     * chosen by the caller.
     */
    void onScoreYanZou(final boolean success, final String s, ScoreYanZouEntity teachInfo, boolean isBack, boolean isMade);
    void onUserScoreSetting(final boolean success, String method_tag, UserScoreSettingEntity scoreSwitchEntity);

}

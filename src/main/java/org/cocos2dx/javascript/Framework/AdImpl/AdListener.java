package org.cocos2dx.javascript.Framework.AdImpl;

/**
 * What a vendor ad reports back to Ad.
 */
public interface AdListener {

    void onError(int code, String message);

    void onAdClick();

    void onAdClose();

    void onReward(boolean rewardVerify, int rewardAmount, String rewardName);

    void onSkipped();

    void onAdShow();
}

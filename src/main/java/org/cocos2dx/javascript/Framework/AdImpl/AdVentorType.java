package org.cocos2dx.javascript.Framework.AdImpl;

/**
 * The ad vendors, by the name the game's script passes.
 */
public enum AdVentorType {
    CSJ("csj"),
    YLH("ylh");

    private final String ventorType;

    AdVentorType(String ventorType) {
        this.ventorType = ventorType;
    }

    public String getVentorType() {
        return ventorType;
    }
}

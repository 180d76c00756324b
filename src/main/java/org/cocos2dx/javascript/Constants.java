/*
 * Exposes the build's debug and CSJ-only flags from BuildConfig as constants.
 */
package org.cocos2dx.javascript;

import com.dramerix.emperor.BuildConfig;

public class Constants {
    public static final boolean IS_DEBUG = BuildConfig.DEBUG;
    public static final boolean IS_CSJ_ONLY = BuildConfig.CSJ_ONLY;
}

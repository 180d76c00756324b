/*
 * Static init hook taking a Context; its body is empty, so calls have no effect.
 */
package org.cocos2dx.javascript.Framework.AdImpl.Csj;

import android.content.Context;

public class TTAdManagerHolder {

    public static void init(Context context) {
    }
}

package org.cocos2dx.javascript.Utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Hands each message to its IHandler, held weakly so the handler does not keep it alive. Bound to
 * the main looper, so it may be created on a thread that has none.
 */
public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> mHandler;

    public WeakHandler(IHandler handler) {
        super(Looper.getMainLooper());
        mHandler = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mHandler.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}

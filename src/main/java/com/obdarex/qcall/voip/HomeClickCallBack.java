/*
 * Process-wide registry that passes a home-key press to every registered callback in registration
 * order. The copy-on-write list lets a callback unregister itself during clickHome without
 * breaking the loop.
 */
package com.obdarex.qcall.voip;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Home 键监听: screens register here and are told when the home key is pressed.
 */
public class HomeClickCallBack {
    public interface HomeCallBack {
        void clickHome();
    }

    private static HomeClickCallBack sInstance;
    private final CopyOnWriteArrayList<HomeCallBack> mCallBacks = new CopyOnWriteArrayList<>();

    private HomeClickCallBack() {
    }

    public static synchronized HomeClickCallBack getInstance() {
        if (sInstance == null) {
            sInstance = new HomeClickCallBack();
        }
        return sInstance;
    }

    public void registerCallBack(HomeCallBack callBack) {
        // Registering the same callback twice keeps one entry, so it is told once.
        mCallBacks.addIfAbsent(callBack);
    }

    public void unregisterCallBack(HomeCallBack callBack) {
        mCallBacks.remove(callBack);
    }

    public void clickHome() {
        for (HomeCallBack callBack : mCallBacks) {
            callBack.clickHome();
        }
    }
}

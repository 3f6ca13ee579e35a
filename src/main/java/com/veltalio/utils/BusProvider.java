package com.veltalio.utils;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.RxBus;

/**
 * The app's event bus (category changes from the home screen to its tab fragments).
 */
public class BusProvider {

    public static Bus getInstance() {
        return RxBus.get();
    }
}

package com.example.kydzremotegenerator.utils;

import logging.Logger2;

/**
 * The generator's log calls, handed on to the app's logger.
 */
public class LogUtils {

    /**
     * Passes the message straight to Logger2 at error level, unchanged.
     */
    public static void e(String msg) {
        Logger2.error(msg);
    }

    public static void i(String msg) {
        Logger2.info(msg);
    }
}

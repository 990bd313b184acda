package com.core.base.tracking.activity;

import h.l.b.d.e.m.Logger;

/** Tracks the screens shown (to the log). */
public class ActivityTracker {
    public void onActivityShown(String name) {
        Logger.log("ActivityTracker", name);
    }
}

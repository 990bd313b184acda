/*
 * Passes each new Firebase messaging token, with a fixed tag, to v_2.n; nothing else is done with
 * it.
 */
package com.norbenor.app.presentation.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import h.l.b.d.e.m.v_2;

public class FCMInstanceIdService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        v_2.n("FCMInstanceIdService", "Refreshed token: " + s);
    }
}

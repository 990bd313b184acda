/*
 * Source-only annotation listing int phrase codes, numbered from 1000, for PhraseMessage.
 */
package com.norbenor.mechanic.fennelio.data.models.core.chat.messages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PhraseType {
    int PASS = 1000;
    int SECOND_PASS = 1001;
    int PLAY = 1002;
    int SHUFFLE_CARDS = 1003;
}

/*
 * Groups the int constants INIT, CREATED and STOPPED, numbered 1 to 3, under an annotation type.
 */
package com.norbenor.mechanic.core.data.models.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has SOURCE retention, so the annotation is dropped at compile time and cannot be read by
 * reflection at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MechanicLifecycleMode {

    int INIT = 0x01;
    int CREATED = 0x02;
    int STOPPED = 0x03;

}

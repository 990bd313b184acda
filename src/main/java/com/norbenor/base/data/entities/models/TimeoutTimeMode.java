/*
 * Three int timeout constants, from largest to smallest, held in a source-retained annotation.
 */
package com.norbenor.base.data.entities.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TimeoutTimeMode {
    int BIG = 60000;
    int MEDIUM = 40000;
    int SMALL = 20000;
}

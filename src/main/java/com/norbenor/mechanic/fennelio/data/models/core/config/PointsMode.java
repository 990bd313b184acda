/*
 * Lists the point mode values as int constants; GameInfo.getPoints returns the chosen value
 * directly as the points figure.
 */
package com.norbenor.mechanic.fennelio.data.models.core.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PointsMode {
    int SMALL = 301;
    int MEDIUM = 501;
    int BIG = 1001;
}

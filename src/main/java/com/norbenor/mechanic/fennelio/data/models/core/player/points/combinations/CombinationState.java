/*
 * Source-retained annotation whose String constants are the allowed state values; it only marks
 * String fields, parameters and return values, and it is dropped after compilation.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CombinationState {

    String ACCEPTED = "ACCEPTED";
    String VERIFYING = "VERIFYING";
    String NOT_VERIFIED = "NOT_VERIFIED";
    String REJECTED = "REJECTED";
    String NOT_ACCEPTED = "NOT_ACCEPTED";
    String CANCELED = "CANCELED";
}

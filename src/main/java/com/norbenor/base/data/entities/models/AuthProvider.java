/*
 * String constants naming auth providers; source retention means the annotation itself is dropped
 * after compilation.
 */
package com.norbenor.base.data.entities.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AuthProvider {
    String DEFAULT = "default";
    String EMAIL = "email";
    String GOOGLE = "google";
    String FACEBOOK = "facebook";
}

/*
 * Dagger factory for UserResponceMapper. The mapper has no dependencies, so one shared factory
 * instance serves every injection site.
 */
package com.norbenor.app.common.data.models.data.rest.responces.mapper;

import dagger.internal.Factory;

public final class UserResponceMapper_Factory implements Factory<UserResponceMapper> {
    /**
     * Holding this shared instance does not share the mapper, because get builds a new
     * UserResponceMapper on each call.
     */
    public static final UserResponceMapper_Factory INSTANCE = new UserResponceMapper_Factory();

    public static UserResponceMapper_Factory create() {
        return INSTANCE;
    }

    public static UserResponceMapper newInstance() {
        return new UserResponceMapper();
    }

    @Override
    public UserResponceMapper get() {
        return newInstance();
    }
}

package org.project.base.data.di.component;

import org.project.tools.api.ITokenApiProvider;

/** The data component as Glide's module reads it (Injector). */
public interface BaseDataComponent {
    ITokenApiProvider tokenApiProvider();
}

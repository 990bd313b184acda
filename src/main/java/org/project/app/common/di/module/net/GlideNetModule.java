package org.project.app.common.di.module.net;

/** The Glide component's network module; its client is built by BaseAppGlideModule. */
public class GlideNetModule {
}

package com.studio.core.di.components.holder;

/** What a screen's dialogs are built from (h.e.b.a.a.o0 gives the client's dialog module). */
public class ComponentHolder {
}

package app.mechanic.base.controller;

/** A game's mechanic that can join its game again after a bad connection. */
public interface ReconnectableController {
    void reconnect();
}

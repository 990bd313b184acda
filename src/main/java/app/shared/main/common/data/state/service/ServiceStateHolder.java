package app.shared.main.common.data.state.service;

/** Whether the room service runs (set when it is launched, cleared when it is destroyed). */
public class ServiceStateHolder {
    public volatile boolean running;

    public void setRunning(boolean running) {
        this.running = running;
    }
}

package core.main.tools.routing.router;

import app.shared.mvvm.routing.router.IRouter;

import core.main.tools.routing.navigator.ActivityNavigator;

import h.project.base.navigation.Navigator;
import h.project.base.navigation.NavigatorHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The waiting room's router: a move goes to the navigator of the screen shown, or waits in the
 * command buffer until a screen sets one.
 */
public class Router implements IRouter, NavigatorHolder {
    /** The moves made while no screen is shown. */
    public static class CommandBuffer {
        public final List<Consumer<ActivityNavigator>> commands = new ArrayList<>();
    }

    public final CommandBuffer commandBuffer = new CommandBuffer();
    public ActivityNavigator navigator;

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = (ActivityNavigator) navigator;
        while (this.navigator != null && !commandBuffer.commands.isEmpty()) {
            commandBuffer.commands.remove(0).accept(this.navigator);
        }
    }

    @Override
    public void removeNavigator() {
        navigator = null;
    }

    @Override
    public Navigator getNavigator() {
        return navigator;
    }

    @Override
    public void navigateTo(String key) {
        navigateTo(key, null);
    }

    @Override
    public void navigateTo(String key, Object data) {
        Consumer<ActivityNavigator> command = navigator -> navigator.navigate(key, data);
        if (navigator != null) {
            command.accept(navigator);
        } else {
            commandBuffer.commands.add(command);
        }
    }
}

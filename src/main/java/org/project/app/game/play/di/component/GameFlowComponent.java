package org.project.app.game.play.di.component;

/** The game flow's component, which the game creator removes from the registry when it is left. */
public interface GameFlowComponent {
}

package traits

/**
 * Marks an action the store applies on its own, without a player's command.
 */
interface AutoApplied

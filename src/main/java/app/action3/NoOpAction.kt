/*
 * Stateless singleton game action with no payload; every reference is the same instance.
 */
package app.action3

object NoOpAction : GameAction()

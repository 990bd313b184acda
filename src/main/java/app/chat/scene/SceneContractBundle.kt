/*
 * Merges the action toggle and next-step contracts into one interface.
 */
package app.chat.scene

interface SceneContractBundle : SceneActionsContract, NextStepContract

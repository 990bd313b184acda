/*
 * String names for action kinds in serialized messages. CARD_TYPE serves as the @SerialName of
 * CardFromClientActionDto, so these values appear as the polymorphic type discriminator and must
 * stay distinct across action classes.
 */
package com.fennelio.logic.data.models.serializable.actions

const val SCENE_TYPE = "scene"
const val SCENE_ACT_TYPE = "sceneAct"
const val START_TYPE = "start"
const val MESSAGE_TYPE = "msg"
const val CARD_TYPE = "card"
const val COMBINATIONS_TYPE = "comb"
const val WIN_COMBINATIONS_TYPE = "winComb"
const val PARTNER_TYPE = "partner"
const val TRUMP_TYPE = "trump"
const val PICK_UP_BRIBE_TYPE = "pickUp"
const val SET_PLAYER_TURN_TYPE = "setTurn"
const val RESET_PLAYER_TURN_TYPE = "resetTurn"
const val SUIT_CHOICE_TYPE = "suit"
const val FINISH_TYPE = "finish"
const val FINISHING_TYPE = "finishing"
const val READY_TYPE = "ready"
const val CONTINUE_TYPE = "continue"
const val RESTART_TYPE = "restart"
const val EXIT_TYPE = "exit"

package game.dto

/** A player's id on the wire. */
typealias PlayerId = String

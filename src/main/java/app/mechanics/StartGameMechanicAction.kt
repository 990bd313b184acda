/*
 * Redux action that starts a game, carrying its config, id, version, creator and the joined users.
 * It exposes the config as the table state and the user list as its events. Table and event
 * handling therefore read the same objects as the constructor fields. Equality and hashing cover
 * all five values.
 */
package app.mechanics

import config.GameConfig
import model.GameUserInfo

class StartGameMechanicAction(val config: GameConfig, val id: String, val version: String,
                              val gameCreatorPlayerId: String, val users: List<GameUserInfo>)
    : MechanicAction(), TableMechanicAction {

    override val tableState get() = config

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartGameMechanicAction) return false

        if (config != other.config) return false
        if (id != other.id) return false
        if (version != other.version) return false
        if (gameCreatorPlayerId != other.gameCreatorPlayerId) return false
        if (users != other.users) return false

        return true
    }

    /**
     * Hashes with a 31 multiplier over the same five fields that equals compares, so equal actions
     * always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = config.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + gameCreatorPlayerId.hashCode()
        result = 31 * result + users.hashCode()
        return result
    }

    override val events: List<GameUserInfo>
        get() = users

    override fun toString(): String =
            "StartGameMechanicAction(config=$config, id=$id, version=$version, gameCreatorPlayerId=$gameCreatorPlayerId, users=$users)"
}

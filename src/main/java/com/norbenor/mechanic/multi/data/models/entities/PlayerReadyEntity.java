package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.Entity;
import com.norbenor.mechanic.multi.data.models.entities.base.PlayerIdEntity;

/**
 * A player who is ready, as the game socket carries it: the player id alone.
 */
public class PlayerReadyEntity extends PlayerIdEntity implements Entity {
    public static final long serialVersionUID = 5638201L;

    public PlayerReadyEntity(String playerId) {
        super(playerId);
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }
}

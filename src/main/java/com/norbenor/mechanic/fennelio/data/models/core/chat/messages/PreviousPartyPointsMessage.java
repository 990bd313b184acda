/*
 * Extends Message directly, with no user info, carrying a list of PointsCell entries stored as
 * given and reporting MessageType.POINTS.
 */
package com.norbenor.mechanic.fennelio.data.models.core.chat.messages;

import com.norbenor.logic.data.models.messages.Message;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PointsCell;

import java.util.List;

public class PreviousPartyPointsMessage extends Message {
    public List<PointsCell> points;

    public PreviousPartyPointsMessage(List<PointsCell> points) {
        this.points = points;
    }

    public List<PointsCell> getPoints() {
        return points;
    }

    @Override
    public MessageType type() {
        return MessageType.POINTS;
    }
}

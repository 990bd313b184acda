/*
 * Wraps a FennelioTable as a FennelioTableModel. Equality follows the wrapped table, while
 * diffHashCode is tied to each wrapper instance. getPointsInfo finds the first previous-party
 * points message, takes the points of its first cell and ranks them against the remaining cells
 * through getStatus to produce a WIN, LOSE or NO_WINNERS outcome.
 */
package com.norbenor.game.common.data.models.table;

import com.app.core.list.diff.DiffUtils;
import com.norbenor.logic.data.models.messages.Message;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.PreviousPartyPointsMessage;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PointsCell;
import com.norbenor.mechanic.fennelio.data.models.core.table.FennelioTable;

import java.util.Date;
import java.util.Iterator;

import kotlin.Pair;

/**
 * Adapts a FennelioTable to the list row interface. Every getter reads live table state on each
 * call.
 */
public class TableModel implements FennelioTableModel {

    public FennelioTable table;

    public TableModel(FennelioTable table) {
        this.table = table;
    }

    @Override
    public int getPlayersCount() {
        return table.getGameInfo().getPlayersCount();
    }

    @Override
    public int getMaxGamePoints() {
        return table.getGameInfo().getPoints();
    }

    @Override
    public int getSceneId() {
        return table.getGamePart().getLaunchedSceneId();
    }

    @Override
    public Long getId() {
        // The table id is a string: a null id gives null, and any other id goes through
        // Long.parseLong, which throws NumberFormatException on non-numeric text.
        return table.getId() != null ? Long.parseLong(table.getId()) : null;
    }

    public FennelioTable getTable() {
        return table;
    }

    @Override
    public Date getDate() {
        return table.getGameInfo().getLastUpdatedDate();
    }

    @Override
    public String getRowId() {
        // String.valueOf turns a null id into the text "null".
        return String.valueOf(table.getId());
    }

    @Override
    public int getRowType() {
        return ROW_TYPE;
    }

    @Override
    public int diffHashCode() {
        // Identity based, so two wrappers around the same table get different values even though
        // equals treats them as equal.
        return System.identityHashCode(this);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to an object of exactly the TableModel class, not a subclass, whose wrapped
        // table is equal.
        return this == o || o != null && TableModel.class == o.getClass()
                && table.equals(((TableModel) o).table);
    }

    @Override
    public int hashCode() {
        return table.getId().hashCode();
    }

    @Override
    public boolean diffEquals(Object o) {
        return DiffUtils.areEqual(this, o);
    }

    @Override
    public Pair<Integer, PlayerGameProgressState> getPointsInfo() {
        // Messages are scanned in order and only the first PreviousPartyPointsMessage counts; if
        // there is none, the result is null.
        for (Message message : table.getMessages()) {
            if (message instanceof PreviousPartyPointsMessage) {
                PreviousPartyPointsMessage pointsMsg = (PreviousPartyPointsMessage) message;
                Iterator<PointsCell> cells = pointsMsg.getPoints().iterator();

                // The first cell supplies the points to compare, and the same iterator, now past
                // that cell, hands only the other cells to getStatus.
                int points = cells.next().getPoints();
                return new Pair<>(points, getStatus(points, cells));
            }
        }
        return null;
    }

    /**
     * Example: 10 points against others of 12 and 10 sets hasMax at 12 and gives LOSE; against 10
     * and 7 only equals is set, giving NO_WINNERS; against 7 and 3, or with no other cells,
     * neither flag is set, giving WIN.
     */
    private PlayerGameProgressState getStatus(int points, Iterator<PointsCell> cells) {
        boolean hasMax = false;
        boolean equals = false;

        while (cells.hasNext()) {
            PointsCell cell = cells.next();
            if (cell.getPoints() > points) {
                hasMax = true;
            }
            // After a higher score has been seen, ties no longer matter because LOSE is checked
            // first.
            if (!hasMax && cell.getPoints() == points) {
                equals = true;
            }
        }

        if (hasMax) {
            return PlayerGameProgressState.LOSE;
        } else if (equals) {
            return PlayerGameProgressState.NO_WINNERS;
        } else {
            return PlayerGameProgressState.WIN;
        }
    }

    @Override
    public int getPartyNumber() {
        return table.getParty().getPartyNumber();
    }
}

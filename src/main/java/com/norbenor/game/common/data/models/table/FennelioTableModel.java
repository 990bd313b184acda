/*
 * Contract for a table shown as a list row: player count, point limit, scene, id and date, plus
 * the row and diff hooks, points info and party number.
 */
package com.norbenor.game.common.data.models.table;

import com.app.core.list.diff.DiffItem;
import com.app.core.list.rows.RowItem;

import java.util.Date;

import kotlin.Pair;

public interface FennelioTableModel extends DiffItem, RowItem {

    /**
     * Shared by all implementations; TableModel returns it from getRowType.
     */
    int ROW_TYPE = 534;

    int getPlayersCount();

    int getMaxGamePoints();

    int getSceneId();

    Long getId();

    Date getDate();

    @Override
    String getRowId();

    @Override
    int getRowType();

    @Override
    boolean diffEquals(Object o);

    @Override
    int diffHashCode();

    Pair<Integer, PlayerGameProgressState> getPointsInfo();

    int getPartyNumber();
}

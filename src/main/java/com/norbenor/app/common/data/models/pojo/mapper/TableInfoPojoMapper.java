/*
 * Turns a TableModel into a TableInfoEntity in one direction only, reusing the game-info and
 * game-part mappers for the nested parts of the table.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import com.norbenor.app.common.data.models.pojo.TableInfoEntity;
import com.norbenor.game.common.data.models.table.TableModel;
import com.norbenor.mechanic.fennelio.data.models.core.table.FennelioTable;

import library.data.mapper.base.Mapper;

public class TableInfoPojoMapper extends Mapper<TableModel, TableInfoEntity> {

    public final GameInfoPojoMapper gameInfoPojoMapper;
    public final GamePartPojoMapper gamePartPojoMapper;

    public TableInfoPojoMapper(GameInfoPojoMapper gameInfoPojoMapper, GamePartPojoMapper gamePartPojoMapper) {
        this.gameInfoPojoMapper = gameInfoPojoMapper;
        this.gamePartPojoMapper = gamePartPojoMapper;
    }

    @Override
    public TableInfoEntity mapTo(TableModel model) {
        FennelioTable table = model.getTable();
        // The string table id is parsed to a long, so "42" becomes 42L. A null id stays null, and
        // a non-numeric id makes Long.parseLong throw NumberFormatException.
        return new TableInfoEntity(table.getId() == null ? null : Long.parseLong(table.getId()),
                gamePartPojoMapper.mapTo(table.getGamePart()), gameInfoPojoMapper.mapTo(table.getGameInfo()));
    }
}

package com.norbenor.app.game.shared.points.text.clause;

import android.content.Context;

import com.fennelio.logic.client.data.models.EntryPointClause;
import com.fennelio.logic.client.data.models.PointClause;

/**
 * Written here (nobody declared it): a points clause as text, each term's points joined with
 * " + " ("40 + 20"), as the points models write theirs.
 */
public class PointClauseFormatter {

    public String format(Context context, PointClause clause) {
        if (clause instanceof EntryPointClause) {
            EntryPointClause entry = (EntryPointClause) clause;
            return format(context, entry.getLeftClause()) + " + " + format(context, entry.getRightClause());
        }
        return String.valueOf(clause.getValue());
    }
}

package com.norbenor.app.game.shared.combinations.text;

import android.content.Context;
import android.text.TextUtils;

import com.fennelio.logic.data.models.table.combinations.Combination;
import com.fennelio.logic.data.models.table.combinations.StatefulCombination;
import com.norbenor.app.game.data.models.CombinationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Written here (nobody declared it): CombinationsTextFormatter's texts for the table's
 * combinations (the fennelio models): a name and, for a stateful one, its points, joined with commas.
 */
public class TableCombinationsTextFormatter {
    public final Context context;

    public TableCombinationsTextFormatter(Context context) {
        this.context = context;
    }

    public List<String> toTexts(List<Combination> combinations) {
        List<String> texts = new ArrayList<>();
        for (Combination combination : combinations) {
            String name = context.getString(CombinationModel.getNameRes(combination.getType()));
            texts.add(combination instanceof StatefulCombination
                    ? name + " " + ((StatefulCombination) combination).getPoints() : name);
        }
        return texts;
    }

    public String join(List<String> texts) {
        return TextUtils.join(", ", texts);
    }
}

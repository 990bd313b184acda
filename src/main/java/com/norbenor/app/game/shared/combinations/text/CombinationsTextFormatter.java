package com.norbenor.app.game.shared.combinations.text;

import android.content.Context;
import android.text.TextUtils;

import com.norbenor.app.game.data.models.CombinationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Written here (nobody declared it): a combination's text, its name and its points ("Terz 20"),
 * and the texts joined with commas.
 */
public class CombinationsTextFormatter {
    public final Context context;

    public CombinationsTextFormatter(Context context) {
        this.context = context;
    }

    public List<String> toTexts(List<CombinationModel> combinations) {
        List<String> texts = new ArrayList<>();
        for (CombinationModel combination : combinations) {
            texts.add(context.getString(combination.getNameRes()) + " " + combination.getPoint());
        }
        return texts;
    }

    public String join(List<String> texts) {
        return TextUtils.join(", ", texts);
    }
}

package org.project.app.game.creator.data.mapper;

import android.content.res.Resources;

import com.norbenor.app.game.data.models.StartGameModel;

import org.project.app.resources.R;

/** The game screen's start request from the creator's orientation mode and score, and the creator's texts. */
public class RequestMapper {
    public final String checkingText;
    public final String noGameMessage;

    public RequestMapper(Resources resources) {
        checkingText = resources.getString(R.string.creator_checking);
        noGameMessage = resources.getString(R.string.creator_noGame);
    }

    public StartGameModel map(String mode, Integer playScore) {
        return new StartGameModel(mode, playScore);
    }
}

/*
 * Converts chat messages between the Message hierarchy and a single MessageEntity type. Reading
 * chooses the Message subclass by checking which entity field is non-null, in a fixed order.
 * Writing switches on the message's type() and calls the matching MessageEntity factory method.
 * Both directions throw IllegalStateException for input they do not recognise.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import com.norbenor.app.common.data.models.pojo.MessageEntity;
import com.norbenor.logic.data.models.messages.Message;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.CombinationMessage;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.PhraseMessage;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.PreviousPartyPointsMessage;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.TextMessage;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.WinnerCombinationMessage;

import library.data.mapper.base.BidirectionalMapper;

public class MessagePojoMapper extends BidirectionalMapper<Message, MessageEntity> {

    @Override
    public Message onMapFrom(MessageEntity from) {
        // The checks run in this order: text, phrase id, combinations, winner combinations,
        // points. The first non-null field wins, so an entity holding both a text and a phrase id
        // becomes a TextMessage.
        if (from.getMessage() != null) {
            Message message = new TextMessage(from.getMessage(), from.getUserInfo(), from.isMine());
            // Every branch sets the showing flag after construction, because none of the
            // constructors used here takes it.
            message.setShowing(from.isShowing());
            return message;
        } else if (from.getPhraseId() != null) {
            // Unboxes the phrase id to an int; the null check just above keeps this unboxing from
            // throwing.
            int phraseId = from.getPhraseId();
            Message message = new PhraseMessage(phraseId, from.getUserInfo(), from.isMine());
            message.setShowing(from.isShowing());
            return message;
        } else if (from.getCombinations() != null) {
            Message message = new CombinationMessage(from.getCombinations(), from.getUserInfo(), from.isMine());
            message.setShowing(from.isShowing());
            return message;
        } else if (from.getWinnerCombinations() != null) {
            Message message = new WinnerCombinationMessage(from.getReason(),
                    from.getWinnerCombinations(), from.getUserInfo(), from.isMine());
            message.setShowing(from.isShowing());
            return message;
        } else if (from.getPointsCellModels() != null) {
            // Points messages are built from the cells alone, with no user info and no mine flag.
            Message message = new PreviousPartyPointsMessage(from.getPointsCellModels());
            message.setShowing(from.isShowing());
            return message;
        } else {
            // Reached only when all five checked fields are null.
            throw new IllegalStateException("Can't support this message " + from);
        }
    }

    @Override
    public MessageEntity onMapTo(Message to) {
        // Each case casts to the subclass that matches the type tag, so a message whose type()
        // disagrees with its class fails with ClassCastException.
        switch (to.type()) {
            case PHRASE: {
                PhraseMessage message = (PhraseMessage) to;
                return MessageEntity.phraseMassage(message);
            }
            case TEXT: {
                TextMessage message = (TextMessage) to;
                return MessageEntity.textMassage(message);
            }
            case POINTS: {
                PreviousPartyPointsMessage message = (PreviousPartyPointsMessage) to;
                return MessageEntity.pointsMessage(message);
            }
            case WINNER_COMBINATIONS: {
                WinnerCombinationMessage message = (WinnerCombinationMessage) to;
                return MessageEntity.winnerCombinationMassage(message);
            }
            case COMBINATIONS: {
                CombinationMessage message = (CombinationMessage) to;
                return MessageEntity.combinationMassage(message);
            }
            default:
                throw new IllegalStateException("Can't support this message " + to);
        }
    }
}

/*
 * Builds a kotlinx.serialization module that registers concrete action DTOs as polymorphic
 * subclasses of BufferedAction. A format configured with this module can encode a value typed as
 * BufferedAction and decode it back to the right concrete class, using each subclass's serial name
 * as the type discriminator. Every subtype that travels as a BufferedAction must be listed here,
 * or serializing or decoding it throws a SerializationException.
 */
package app.dto

import app.buffer.BufferedAction
import app.action2.CombinationMechanicActionDto
import app.action2.ContinueGameMechanicActionDto
import app.action2.FinishGameMechanicActionDto
import app.action2.FinishingGameMechanicActionDto
import app.action2.MessageMechanicActionDto
import app.action2.PickUpBribeMechanicActionDto
import app.action2.PlayerConnectionChangedMechanicActionDto
import app.action2.PlayerReadyMechanicActionDto
import app.action2.PutCardMechanicActionDto
import app.action2.RestartGameMechanicActionDto
import app.action2.SceneActMechanicActionDto
import app.action2.SceneMechanicActionDto
import app.action2.StartGameMechanicActionDto
import app.action2.SuitChoiceMechanicActionDto
import app.action2.TeamsDataMechanicActionDto
import app.action2.TrumpMechanicActionDto
import app.action2.WinnerCombinationsMechanicActionDto
import dto.ErrorActionDto
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Top-level value, initialized once; a format only uses it when it is passed in explicitly, for
 * example through Json { serializersModule = serializersModule }.
 */
val serializersModule = SerializersModule {
    polymorphic(
        baseClass = BufferedAction::class,
    ) {
        // Registration order does not affect lookup, but registering two subclasses under the same
        // serial name throws when the module is built.
        subclass(StartGameMechanicActionDto::class, StartGameMechanicActionDto.serializer())
        subclass(ContinueGameMechanicActionDto::class, ContinueGameMechanicActionDto.serializer())
        subclass(FinishingGameMechanicActionDto::class, FinishingGameMechanicActionDto.serializer())
        subclass(FinishGameMechanicActionDto::class, FinishGameMechanicActionDto.serializer())
        subclass(RestartGameMechanicActionDto::class, RestartGameMechanicActionDto.serializer())
        subclass(SceneMechanicActionDto::class, SceneMechanicActionDto.serializer())
        subclass(SceneActMechanicActionDto::class, SceneActMechanicActionDto.serializer())
        subclass(TeamsDataMechanicActionDto::class, TeamsDataMechanicActionDto.serializer())
        subclass(PlayerReadyMechanicActionDto::class, PlayerReadyMechanicActionDto.serializer())
        subclass(SuitChoiceMechanicActionDto::class, SuitChoiceMechanicActionDto.serializer())
        subclass(TrumpMechanicActionDto::class, TrumpMechanicActionDto.serializer())
        subclass(CombinationMechanicActionDto::class, CombinationMechanicActionDto.serializer())
        subclass(PutCardMechanicActionDto::class, PutCardMechanicActionDto.serializer())
        subclass(PickUpBribeMechanicActionDto::class, PickUpBribeMechanicActionDto.serializer())
        subclass(WinnerCombinationsMechanicActionDto::class, WinnerCombinationsMechanicActionDto.serializer())
        subclass(MessageMechanicActionDto::class, MessageMechanicActionDto.serializer())
        subclass(PlayerConnectionChangedMechanicActionDto::class, PlayerConnectionChangedMechanicActionDto.serializer())
        // ErrorActionDto comes from a different package than the mechanic actions but shares the
        // BufferedAction base, so error results decode through the same polymorphic path.
        subclass(ErrorActionDto::class, ErrorActionDto.serializer())
    }
}

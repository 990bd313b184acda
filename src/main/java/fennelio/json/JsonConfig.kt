/*
 * Builds the kotlinx Json format used for game DTOs. createJson sets the encoding flags and hands
 * off to buildSerializersModule, which merges caller-supplied modules and registers concrete
 * subclasses for four polymorphic base types. Two helper functions hold the shared subclass lists,
 * so each pair of related hierarchies stays in step. The SealedDto and SceneData bases each add
 * further subclasses on top of those lists.
 */
package fennelio.json

import game.dto.ActDataDto
import game.dto.CalcPointsSceneDataDto
import game.dto.ChoosePartnerSceneDto
import game.dto.CombinationActDataDto
import game.dto.EarnPointsClientSceneDto
import game.dto.EarnPointsSceneDto
import game.dto.PlayersTurnActDataDto
import game.dto.PlayersTurnClientActDataDto
import game.dto.PreviewSceneDto
import game.dto.SceneData
import game.dto.SceneDto
import game.dto.SealedDto
import game.dto.TradeClientSceneDto
import game.dto.TradeSceneDto
import game.dto.WaitingStatus
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.PolymorphicModuleBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

fun createJson(modules: List<SerializersModule>): Json =
    Json {
        prettyPrint = false
        allowStructuredMapKeys = false
        useArrayPolymorphism = false
        // Unknown keys are skipped, so a payload with extra fields still decodes, and
        // encodeDefaults makes default-valued properties appear in the output.
        ignoreUnknownKeys = true
        encodeDefaults = true
        isLenient = true
        serializersModule = buildSerializersModule(modules)
    }

fun buildSerializersModule(modules: List<SerializersModule>): SerializersModule =
    SerializersModule {
        // Caller modules are merged in before the built-in polymorphic registrations.
        for (item in modules) include(item)

        // Decoding a SealedDto accepts the six shared scene types plus the trade and earn-points
        // scene types, and the class discriminator picks which one applies.
        polymorphic(SealedDto::class) {
            registerStateModules(this)
            subclass(TradeSceneDto::class, TradeSceneDto.serializer())
            subclass(EarnPointsSceneDto::class, EarnPointsSceneDto.serializer())
        }

        // SceneDto gets only the shared six, so a TradeSceneDto or EarnPointsSceneDto payload
        // cannot be decoded as a SceneDto.
        polymorphic(SceneDto::class) {
            registerStateModules(this)
        }

        // SceneData follows the same pattern for act data: the two shared act types plus
        // PlayersTurnActDataDto.
        polymorphic(SceneData::class) {
            registerEffectModules(this)
            subclass(PlayersTurnActDataDto::class, PlayersTurnActDataDto.serializer())
        }

        polymorphic(ActDataDto::class) {
            registerEffectModules(this)
        }
    }

/**
 * Taking a builder of `in ActDataDto` lets the same list register under ActDataDto and under its
 * supertype SceneData.
 */
fun registerEffectModules(builder: PolymorphicModuleBuilder<in ActDataDto>) {
    builder.apply {
        subclass(CombinationActDataDto::class, CombinationActDataDto.serializer())
        subclass(PlayersTurnClientActDataDto::class, PlayersTurnClientActDataDto.serializer())
    }
}

/**
 * Taking a builder of `in SceneDto` lets this list serve both SceneDto and its supertype
 * SealedDto.
 */
fun registerStateModules(builder: PolymorphicModuleBuilder<in SceneDto>) {
    builder.apply {
        subclass(WaitingStatus::class, WaitingStatus.serializer())
        subclass(ChoosePartnerSceneDto::class, ChoosePartnerSceneDto.serializer())
        subclass(PreviewSceneDto::class, PreviewSceneDto.serializer())
        subclass(CalcPointsSceneDataDto::class, CalcPointsSceneDataDto.serializer())
        subclass(TradeClientSceneDto::class, TradeClientSceneDto.serializer())
        subclass(EarnPointsClientSceneDto::class, EarnPointsClientSceneDto.serializer())
    }
}

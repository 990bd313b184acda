package shared.game.util.mapper;

/**
 * The two-way mapper base under the name CombinationModelMapper import; the same as library.data.mapper.base.BidirectionalMapper.
 */
public abstract class BaseMapper<From, To> extends library.data.mapper.base.BidirectionalMapper<From, To> {
}

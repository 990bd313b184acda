package shared.app.base.mapper;

/**
 * The two-way mapper base under the name TableModelMapper import; the same as library.data.mapper.base.BidirectionalMapper.
 */
public abstract class BaseMapper<From, To> extends library.data.mapper.base.BidirectionalMapper<From, To> {
}

package core.common.data.mappers;

/**
 * The two-way mapper base under the name the table card mappers import; the same as library.data.mapper.base.BidirectionalMapper.
 */
public abstract class BaseMapper<From, To> extends library.data.mapper.base.BidirectionalMapper<From, To> {
}

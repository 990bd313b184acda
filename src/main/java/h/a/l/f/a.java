package h.a.l.f;

/**
 * The two-way mapper base under the name the entry and filter mappers import; the same as library.data.mapper.base.BidirectionalMapper.
 */
public abstract class a<From, To> extends library.data.mapper.base.BidirectionalMapper<From, To> {
}

package lib.core.data.mappers;

/**
 * The one-way mapper base under the name the room mappers import; the same as library.data.mapper.base.Mapper.
 */
public abstract class Mapper<From, To> extends library.data.mapper.base.Mapper<From, To> {
}

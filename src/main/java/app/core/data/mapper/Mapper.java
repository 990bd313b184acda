package app.core.data.mapper;

/**
 * The one-way mapper base under the name the game status mappers import; the same as library.data.mapper.base.Mapper.
 */
public abstract class Mapper<From, To> extends library.data.mapper.base.Mapper<From, To> {
}

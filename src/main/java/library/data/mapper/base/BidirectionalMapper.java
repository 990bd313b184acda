package library.data.mapper.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's two-way mapper: a subclass writes onMapTo and onMapFrom; mapTo and mapFrom map a
 * null value to null, and lists map element by element. The other two-way mapper names extend
 * this class.
 */
public abstract class BidirectionalMapper<From, To> extends Mapper<From, To> {

    public abstract To onMapTo(From value);

    public abstract From onMapFrom(To value);

    @Override
    public To mapTo(From value) {
        return value == null ? null : onMapTo(value);
    }

    public From mapFrom(To value) {
        return value == null ? null : onMapFrom(value);
    }

    public List<From> mapFromList(List<? extends To> values) {
        if (values == null) {
            return null;
        }
        List<From> result = new ArrayList<>(values.size());
        for (To value : values) {
            result.add(mapFrom(value));
        }
        return result;
    }
}

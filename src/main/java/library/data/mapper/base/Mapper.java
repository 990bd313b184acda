package library.data.mapper.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's one-way mapper: a subclass maps one value with mapTo, and lists map element by
 * element (a null list maps to null). The other one-way mapper names extend this class.
 */
public abstract class Mapper<From, To> {

    public abstract To mapTo(From value);

    public List<To> mapToList(List<? extends From> values) {
        if (values == null) {
            return null;
        }
        List<To> result = new ArrayList<>(values.size());
        for (From value : values) {
            result.add(mapTo(value));
        }
        return result;
    }
}

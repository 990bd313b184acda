package h.a.g.c.c.c.a;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.List;

/** The query helper the points models take: the items that pass every test. */
public class e {

    @SafeVarargs
    public final <T> List<T> a(List<T> items, Predicate<T>... tests) {
        return Stream.of(items)
                .filter(item -> Stream.of(tests).allMatch(test -> test.test(item)))
                .collect(Collectors.toList());
    }
}

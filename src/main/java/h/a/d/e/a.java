package h.a.d.e;

/**
 * Base of the list rows that carry an id; rows with the same id are equal.
 */
public abstract class a implements b {

    public final String id;

    public a(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id != null ? id.equals(((a) o).id) : ((a) o).id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}

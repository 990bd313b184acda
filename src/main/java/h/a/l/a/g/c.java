package h.a.l.a.g;

/**
 * A row of a list: its id and its view type (the client's RowItem; other names extend it).
 */
public interface c {

    String getRowId();

    int getRowType();
}

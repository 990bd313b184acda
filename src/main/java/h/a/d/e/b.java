package h.a.d.e;

/**
 * A list row that the diff compares, and that can say whether it stands for the same pending
 * item as another row (e.g. a chat message sent and then echoed by the server).
 */
public interface b extends h.a.l.a.e.b, h.a.l.a.g.c {

    boolean compareAsProcessingModel(b anotherModel);
}

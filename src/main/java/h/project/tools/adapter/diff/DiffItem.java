package h.project.tools.adapter.diff;

/**
 * The DiffItem of the settings models; the same as h.a.l.a.e.b.
 */
public interface DiffItem extends h.a.l.a.e.b {
}

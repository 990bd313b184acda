package h.a.a.f.d.d.h;

/**
 * Told of a download's progress: the bytes read so far of the expected length, and whether the
 * body has ended.
 */
public interface d {

    void a(String tag, long bytesRead, long contentLength, boolean done);
}

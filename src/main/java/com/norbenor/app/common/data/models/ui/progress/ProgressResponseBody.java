/*
 * Wraps an OkHttp response body so that reads through source() report a running byte count to a
 * progress listener under a tag. Content type and length come straight from the wrapped body. The
 * counting source is built once and cached in bufferedSource, so repeated source() calls share one
 * read position and one total. Read failures go to the lazily obtained error handler before they
 * propagate.
 */
package com.norbenor.app.common.data.models.ui.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import h.a.a.f.d.d.h.d;
import h.a.c.e.a.b.c;

import java.io.IOException;

import dagger.Lazy;

public class ProgressResponseBody extends ResponseBody {

  public final String tag;
  public final ResponseBody responseBody;
  public final d progressListener;
  public final Lazy<c> errorHandlerManager;
  public BufferedSource bufferedSource;

  public ProgressResponseBody(String tag, ResponseBody responseBody, d progressListener,
      Lazy<c> errorHandlerManager) {
    this.tag = tag;
    this.responseBody = responseBody;
    this.progressListener = progressListener;
    this.errorHandlerManager = errorHandlerManager;
  }

  @Override public MediaType contentType() {
    return responseBody.contentType();
  }

  @Override public long contentLength() {
    return responseBody.contentLength();
  }

  @Override public BufferedSource source() {
    if (bufferedSource == null) {
      bufferedSource = Okio.buffer(source(responseBody.source()));
    }
    return bufferedSource;
  }

  private Source source(Source source) {
    return new ForwardingSource(source) {
      // Running total for this source; the -1 end-of-stream marker is never added.
      public long totalBytesRead = 0L;

      // The listener is called after every read, including end of stream, where -1 adds nothing
      // and the last argument is true. Example: reads of 100, then 50, then -1 report 100, 150,
      // 150, with the done flag set only on the last. The length passed comes from
      // contentLength(), which OkHttp gives as -1 when unknown.
      @Override public long read(Buffer sink, long byteCount) throws IOException {
        try {
          long bytesRead = super.read(sink, byteCount);
          totalBytesRead += bytesRead != -1 ? bytesRead : 0;
          progressListener.a(tag, totalBytesRead, responseBody.contentLength(), bytesRead == -1);
          return bytesRead;
        } catch (IOException e) {
          // After an IOException this reports the error and rethrows it.
          errorHandlerManager.get().a(e);
          throw e;
        }
      }
    };
  }
}

package com.norbenor.app.common.data.models.ui.progress;

import a0.f0_2;
import a0.v_2;

import b0.f;
import b0.h_2;
import b0.k;
import b0.o;
import b0.w_2;

import h.a.a.f.d.d.h.d;
import h.a.c.e.a.b.c;

import java.io.IOException;

import u.a;

public class ProgressResponseBody extends f0_2 {

  public final String tag;
  public final f0_2 responseBody;
  public final d progressListener;
  public final a<c> errorHandlerManager;
  public h_2 bufferedSource;

  public ProgressResponseBody(String tag, f0_2 responseBody, d progressListener,
      a<c> errorHandlerManager) {
    this.tag = tag;
    this.responseBody = responseBody;
    this.progressListener = progressListener;
    this.errorHandlerManager = errorHandlerManager;
  }

  @Override public v_2 contentType() {
    return responseBody.contentType();
  }

  @Override public long contentLength() {
    return responseBody.contentLength();
  }

  /**
   * The wrapper is created once and reused, so repeated calls share one stream and one running
   * byte total.
   */
  @Override public h_2 source() {
    if (bufferedSource == null) {
      bufferedSource = o.b(source(responseBody.source()));
    }
    return bufferedSource;
  }

  private w_2 source(w_2 source) {
    return new k(source) {
      public long totalBytesRead = 0L;

      // The -1 end marker is not added to the total. The listener is called on every read, with
      // the final flag set at end of stream.
      @Override public long read(f sink, long byteCount) {
        try {
          long bytesRead = super.read(sink, byteCount);
          totalBytesRead += bytesRead != -1 ? bytesRead : 0;
          progressListener.a(tag, totalBytesRead, responseBody.contentLength(), bytesRead == -1);
          return bytesRead;
        } catch (IOException e) {
          // After an IOException this reports the error and returns 0 instead of rethrowing.
          errorHandlerManager.get().a(e);
        }
        return 0;
      }
    };
  }
}

/*
 * Wraps the raw argument array a socket listener receives and reads its first element as a plain
 * object, a JSONObject or a JSONArray. getJson and getJsonObject go through getObject, so a null
 * first element fails there first.
 */
package com.norbenor.socketio.data;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocketEvent {
  public final Object[] objects;

  public SocketEvent(final Object[] objects) {
    this.objects = objects;
  }

  public String getJson() {
    return getJsonObject().toString();
  }

  public JSONArray getJsonArray() {
    // An empty array throws ArrayIndexOutOfBoundsException; a null first element fails the
    // instanceof check and throws here.
    final Object object = objects[0];
    if (!(object instanceof JSONArray)) {
      throw new IllegalStateException("Not a JSONObject " + object);
    }

    return (JSONArray) object;
  }

  public JSONObject getJsonObject() {
    final Object object = getObject();
    if (!(object instanceof JSONObject)) {
      throw new IllegalStateException("Not a JSONObject " + object);
    }

    return (JSONObject) object;
  }

  public Object getObject() {
    final Object object = objects[0];
    if (object == null) {
      throw new IllegalStateException("Object can't be null");
    }
    return object;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("SocketEvent{");
    sb.append("objects=").append(Arrays.toString(objects));
    sb.append('}');
    return sb.toString();
  }
}

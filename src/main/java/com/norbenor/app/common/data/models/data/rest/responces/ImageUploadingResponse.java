/*
 * Response returned by the image host after an upload. Gson fills it from the snake_case keys, and
 * the "public_id" key is mapped to the name field.
 */
package com.norbenor.app.common.data.models.data.rest.responces;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageUploadingResponse {

    /**
     * The image identifier on the host. It comes from the "public_id" key, not a "name" key.
     */
    @SerializedName("public_id")
    public final String name;

    @SerializedName("version")
    public final String version;

    @SerializedName("bytes")
    public final int bytes;

    @SerializedName("width")
    public final int width;

    @SerializedName("height")
    public final int height;

    @SerializedName("format")
    public final String format;

    @SerializedName("type")
    public final String type;

    @SerializedName("etag")
    public final String etag;

    @SerializedName("resource_type")
    public final String resourceType;

    @SerializedName("created_at")
    public final String createdAt;

    @SerializedName("tags")
    public final List<String> tags;

    @SerializedName("url")
    public final String url;

    @SerializedName("secure_url")
    public final String secureUrl;

    @SerializedName("signature")
    public final String signature;

    @SerializedName("original_filename")
    public final String originalFilename;

    /**
     * The constructor order differs from the field order. Width and height come before format, and
     * bytes comes after tags, so use argument names rather than position when adding or reordering
     * parameters.
     */
    public ImageUploadingResponse(String name,
                                  String version,
                                  int width,
                                  int height,
                                  String format,
                                  String createdAt,
                                  String resourceType,
                                  List<String> tags,
                                  int bytes,
                                  String type,
                                  String etag,
                                  String url,
                                  String secureUrl,
                                  String signature,
                                  String originalFilename) {

        this.name = name;
        this.version = version;
        this.width = width;
        this.height = height;
        this.format = format;
        this.createdAt = createdAt;
        this.resourceType = resourceType;
        this.tags = tags;
        this.bytes = bytes;
        this.type = type;
        this.etag = etag;
        this.url = url;
        this.secureUrl = secureUrl;
        this.signature = signature;
        this.originalFilename = originalFilename;

    }

}

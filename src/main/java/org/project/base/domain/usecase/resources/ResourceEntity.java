package org.project.base.domain.usecase.resources;

/** A resource pack as the server lists it: its name, version and size in bytes. */
public class ResourceEntity {
    public String name;
    public int version;
    public long size;
}

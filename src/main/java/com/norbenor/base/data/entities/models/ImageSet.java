/*
 * Splits a comma-separated "name, firstUrl, secondUrl" string into three trimmed fields, through
 * onSplit called from the constructor.
 */
package com.norbenor.base.data.entities.models;

public class ImageSet {

    public String setName;

    public String firstUrl;

    public String secondUrl;

    public ImageSet(String config){
        String[] imageConfigs = config.split(",");
        onSplit(imageConfigs);
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    public String getSecondUrl() {
        return secondUrl;
    }

    public String getSetName() {
        return setName;
    }

    public String[] onSplit(final String[] imageConfigs){
        this.setName = imageConfigs[0].trim();
        this.firstUrl = imageConfigs[1].trim();
        // All three pieces are required; a string with fewer than two commas throws
        // ArrayIndexOutOfBoundsException here or earlier.
        this.secondUrl = imageConfigs[2].trim();
        return imageConfigs;
    }
}

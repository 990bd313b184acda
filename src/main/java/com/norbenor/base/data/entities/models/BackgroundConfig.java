/*
 * Parses a comma-separated string of a color and one or two URLs into fields. The constructor
 * splits the string and hands the pieces to onSplit, which fills them.
 */
package com.norbenor.base.data.entities.models;

import android.graphics.Color;

public class BackgroundConfig {

    public int color;

    public String firstUrl;

    public String secondUrl;

    public BackgroundConfig(String config){
        String[] imageConfigs = config.split(",");
        onSplit(imageConfigs);
    }

    public int getColor() {
        return color;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    public String getSecondUrl() {
        return secondUrl;
    }

    public String[] onSplit(final String[] imageConfigs){
        // Example: " #112233 , a.png" gives the parsed color and firstUrl "a.png", with secondUrl
        // left null. Fewer than two pieces, or an unparsable color, throws.
        this.color = Color.parseColor(imageConfigs[0].trim());
        this.firstUrl = imageConfigs[1].trim();
        if (imageConfigs.length > 2){
            this.secondUrl = imageConfigs[2].trim();
        }
        return imageConfigs;
    }
}

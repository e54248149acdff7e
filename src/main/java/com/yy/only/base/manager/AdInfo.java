package com.yy.only.base.manager;

/**
 * Holds an ad's image URL, name and description behind getters, with no setters or constructor.
 */
public class AdInfo {
    private String imageUrl;
    private String name;
    private String description;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}

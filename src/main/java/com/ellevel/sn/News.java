/*
 * A plain holder of the four strings a news row shows, heading, image URL, description and
 * date-time, filled through the setters and read by CustomListViewAdapter; each stays null until
 * set.
 */
package com.ellevel.sn;

/**
 * One row of a news list: what CustomListViewAdapter shows for an item.
 */
public class News {

    private String heading, imageUrl, description, datetime;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}

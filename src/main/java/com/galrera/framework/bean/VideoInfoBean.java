package com.galrera.framework.bean;

/**
 * One video (course) of a category.
 */
public class VideoInfoBean {

    /**
     * Every value, counts and duration included, is kept as the string sent.
     */
    private String videoId;
    private String categoryId;
    private String title;
    private String author;
    private String description;
    /**
     * keywords and tags are single strings; nothing here splits them.
     */
    private String keywords;
    private String tags;
    private String coverImage;
    private String duration;
    private String upVote;
    private String replyNum;
    /**
     * link and sourceLink are separate fields; neither is filled from the other.
     */
    private String link;
    private String sourceLink;

    public String getVideoId() {
        return videoId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getTags() {
        return tags;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDuration() {
        return duration;
    }

    public String getUpVote() {
        return upVote;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public String getLink() {
        return link;
    }

    public String getSourceLink() {
        return sourceLink;
    }
}

package com.galrera.framework.bean;

/**
 * One episode of a video.
 */
public class VideoExtBean {

    /**
     * Every value, duration and upVote included, is kept as the string sent, and callers parse it.
     */
    private String id;
    private String videoId;
    private String title;
    private String author;
    private String coverImage;
    private String duration;
    private String upVote;
    /**
     * link and sourceLink are separate fields; neither is filled from the other.
     */
    private String link;
    private String sourceLink;

    public String getId() {
        return id;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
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

    public String getLink() {
        return link;
    }

    public String getSourceLink() {
        return sourceLink;
    }
}

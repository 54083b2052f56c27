package com.alvevo.korean.bean;

/**
 * One tile of ClassFragment's grid. The cover is either the server's image url (String) or a local
 * mipmap id (Integer) from StudyImageUtils; Glide loads both.
 */
public class ClassBean {
    private String videoId;
    private String title;
    /**
     * Holds a String url or an Integer mipmap id. Readers that need a url must check the type
     * first.
     */
    private Object coverImage;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(Object coverImage) {
        this.coverImage = coverImage;
    }
}

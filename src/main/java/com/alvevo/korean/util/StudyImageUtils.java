/*
 * Maps a dialogue-topic type string to the mipmap resource for its cover image, or to null when
 * the type matches none of the known topics.
 */
package com.alvevo.korean.util;

import com.alvevo.korean.R;

/**
 * 生涯对话展示部分图片
 */
public class StudyImageUtils {

    /**
     * Callers must check for null before unboxing the result. type must not be null, because a
     * switch on a null String throws NullPointerException.
     */
    public static Integer getCoverImg(String type) {
        int resId = 0;
        // Matching is exact and case-sensitive: "shopping" gives R.mipmap.shopping, while
        // "Shopping" matches no case.
        switch (type) {
            case "greetings":
                resId = R.mipmap.greetings;   //寒暄与自我介绍
                break;
            case "life":
                resId = R.mipmap.life;   //日常生活
                break;
            case "shopping":
                resId = R.mipmap.shopping;   //购物
                break;
            case "dining":
                resId = R.mipmap.dining;  //饮食
                break;
            case "travel":
                resId = R.mipmap.travel;   //旅游
                break;
            case "family":
                resId = R.mipmap.family;   //交通与家庭生活
                break;
            case "entry":
                resId = R.mipmap.entry;   //入境
                break;
            case "study_abroad":
                resId = R.mipmap.study_abroad;   //留学生活
                break;
            case "workplace":
                resId = R.mipmap.workplace;   //职场生活
                break;
            case "love_story":
                resId = R.mipmap.love_story;   //爱情故事
                break;
            case "emotion":
                resId = R.mipmap.emotion;   //情感与倾诉
                break;
            case "attitude":
                resId = R.mipmap.attitude;   //态度与观点
                break;
        }
        // A resId still at 0 means no case matched. 0 is never a valid Android resource id, so it
        // serves as the not-found marker.
        if (resId == 0) {
            return null;
        }
        return resId;
    }
}

/*
 * Keeps one local database row per watched video and reads it back. saveOrUpdate copies fields
 * from a VideoInfoBean plus a position and the current time, and findAll sorts by that time so the
 * most recently saved video comes first. isExist and del match rows by video id and do nothing for
 * a null or empty id.
 */
package com.alvevo.korean.comm.utils;

import com.blankj.utilcode.util.StringUtils;
import com.alvevo.korean.App;
import com.alvevo.korean.comm.db.entity.Records;
import com.alvevo.korean.comm.db.entity.dao.DaoSession;
import com.alvevo.korean.comm.db.entity.dao.RecordsDao;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.Date;
import java.util.List;

public class DBUtil {

    /**
     * Read once when the class initializes, so whatever App.getDaoSession returns at that moment
     * is used by every method here.
     */
    public static DaoSession daoSession = App.getDaoSession();

    /**
     * 插入或更新
     *
     * @param videoInfoBean
     */
    public static void saveOrUpdate(VideoInfoBean videoInfoBean, int pos) {
        if (videoInfoBean == null) return;
        Records records = new Records();
        records.setCategoryId(videoInfoBean.getCategoryId());
        records.setVideoId(videoInfoBean.getVideoId());
        records.setCoverImage(videoInfoBean.getCoverImage());
        records.setPos(pos);
        records.setModfiy(new Date());
        records.setTitle(videoInfoBean.getTitle());
        records.setViews(videoInfoBean.getUpVote());
        // For the author value "bilibili" the source link is stored; every other author stores the
        // direct link.
        if ("bilibili".equals(videoInfoBean.getAuthor())) {
            records.setLink(videoInfoBean.getSourceLink());
        } else {
            records.setLink(videoInfoBean.getLink());
        }
        // Replaces a row with the same primary key; a returned row id above zero is treated as
        // success.
        long result = daoSession.insertOrReplace(records);
        if (result > 0) {
            System.out.println("============插入/更新成功");
        } else {
            System.out.println("============插入/更新失败");
        }
    }

    public static List<Records> findAll() {
        return daoSession.queryBuilder(Records.class).orderDesc(RecordsDao.Properties.Modfiy).list();
    }

    /**
     * 获取是否存在
     */
    public static boolean isExist(String videoId) {
        if (StringUtils.isEmpty(videoId)) return false;
        List<Records> records = daoSession.queryBuilder(Records.class).where(RecordsDao.Properties.VideoId.eq(videoId)).list();
        boolean exists = false;
        // Any number of matches above zero, duplicates included, gives true.
        if (records.size() > 0) exists = true;
        return exists;
    }

    /**
     * 删除
     *
     * @param videoId
     */
    public static void del(String videoId) {
        if (StringUtils.isEmpty(videoId)) return;
        // Deletes in the database only; Records entities already loaded in the session are not
        // detached.
        daoSession.queryBuilder(Records.class)
                .where(RecordsDao.Properties.VideoId.eq(videoId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}

package com.lm.yuanlingyu.bean;

import java.util.List;

/**
 * What the share layer shows: the text, the first poster and the ids of all posters; path is the
 * goods page in the mini program.
 */
public class ShareBean {

    private String share_text;
    private String poster;
    private String path;
    private List<PosterArrBean> poster_arr;

    public String getShare_text() { return share_text; }
    public String getPoster() { return poster; }
    public String getPath() { return path; }
    public List<PosterArrBean> getPoster_arr() { return poster_arr; }

    public static class PosterArrBean {
        private String poster_id;

        public String getPoster_id() { return poster_id; }
    }
}

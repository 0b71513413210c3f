/*
 * Holds one album's display data (thumbnail path, title, counts, media items, video flag and id)
 * as a serializable value. Instances come from the nested Builder: chain its setters, then call
 * build, which passes the Builder to the constructor to copy each field. After that, only the
 * picked count can change.
 */
package com.dordeno.jallarix.picker.album;

import java.io.Serializable;
import java.util.List;

public class AlbumInfo implements Serializable {

    private String thumbPath; //相册图片的路径
    private String title;//相册显示上界面上的名字
    private int childCount;//相册包含的资源数目
    /**
     * The constructor always overwrites this zero with the Builder's totalCount, whose own default
     * is also zero.
     */
    private int totalCount = 0;//相册包含的全部条目（视频和图片）

    /**
     * The constructor stores the Builder's list reference itself, so later edits to that list show
     * through getItems.
     */
    private List<MediaItem> items;//相册包含的图片的信息
    private int pickedCount;//应该是相册目前选中的数目
    private boolean isVideo = false;

    private String albumId;

    /**
     * A null Builder throws NullPointerException, and fields never set on the Builder arrive as
     * null, zero or false.
     */
    public AlbumInfo(Builder builder) {
        thumbPath = builder.thumbPath;
        title = builder.title;
        childCount = builder.childCount;
        items = builder.items;
        pickedCount = builder.pickedCount;
        isVideo = builder.isVideo;
        albumId = builder.albumId;
        totalCount = builder.totalCount;
    }

    public void setPickedCount(int pickedCount) {
        this.pickedCount = pickedCount;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getTitle() {
        return title;
    }

    public int getChildCount() {
        return childCount;
    }

    public List<MediaItem> getItems() {
        return items;
    }

    public int getPickedCount() {
        return pickedCount;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getAlbumId() {
        return albumId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Each setter returns this for chaining. build can run more than once, giving a new AlbumInfo
     * each time, but all of them share one items list.
     */
    public static class Builder {
        private String thumbPath;
        private String title;
        private int childCount;
        private List<MediaItem> items;
        private int pickedCount;
        private boolean isVideo;
        private String albumId;
        private int totalCount = 0;


        public Builder setThumbPath(String thumbPath) {
            this.thumbPath = thumbPath;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setChildCount(int childCount) {
            this.childCount = childCount;
            return this;
        }

        public Builder setItems(List<MediaItem> items) {
            this.items = items;
            return this;
        }

        public Builder setPickedCount(int pickedCount) {
            this.pickedCount = pickedCount;
            return this;
        }

        public Builder setVideo(boolean video) {
            isVideo = video;
            return this;
        }

        public Builder setAlbumId(String albumId) {
            this.albumId = albumId;
            return this;
        }

        public Builder setTotalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        /**
         * Example: new Builder().setTitle(t).setChildCount(3).build() yields childCount 3, null
         * items and pickedCount 0.
         */
        public AlbumInfo build() {
            return new AlbumInfo(this);
        }
    }
}

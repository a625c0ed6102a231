/*
 * Gson reads one flat tree node per entry, renaming ID and title.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One organisation of fixedPdService/getAppTree, e.g. {"ID":8,"title":"八号柜1","level":3}. The
 * list is flat: each node follows the node it belongs to, one level deeper.
 */
public class AssetDataTreeItemBean {

    /**
     * A numeric ID arrives as text, so 8 becomes "8".
     */
    @SerializedName("ID")
    private String id;
    @SerializedName("title")
    private String name;
    /**
     * Zero when the entry has no level.
     */
    private int level;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }
}

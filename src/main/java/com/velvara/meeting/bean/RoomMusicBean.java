/*
 * Serializable record for one music track: id, name, URL, a long nMusicCrc value and three boolean
 * flags. The fields are independent, and no setter changes another field, so callers must keep the
 * flags consistent with each other.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;

public class RoomMusicBean implements Serializable {
    private String sMusicId;
    private String sMusicName;
    private String sMusicUrl;
    private long nMusicCrc;
    private boolean bIsPlay;
    private boolean isUpPlay;
    private boolean isChecked;

    public String getSMusicId() {
        return sMusicId;
    }

    public void setSMusicId(String sMusicId) {
        this.sMusicId = sMusicId;
    }

    public String getSMusicName() {
        return sMusicName;
    }

    public void setSMusicName(String sMusicName) {
        this.sMusicName = sMusicName;
    }

    public String getSMusicUrl() {
        return sMusicUrl;
    }

    public void setSMusicUrl(String sMusicUrl) {
        this.sMusicUrl = sMusicUrl;
    }

    public long getNMusicCrc() {
        return nMusicCrc;
    }

    public void setNMusicCrc(long nMusicCrc) {
        this.nMusicCrc = nMusicCrc;
    }

    public boolean isbIsPlay() {
        return bIsPlay;
    }

    public void setbIsPlay(boolean bIsPlay) {
        this.bIsPlay = bIsPlay;
    }

    /**
     * Both accessors drop the field's own is prefix, so bean-style tools see this flag as the
     * upPlay property, not isUpPlay.
     */
    public boolean isUpPlay() {
        return isUpPlay;
    }

    public void setUpPlay(boolean upPlay) {
        isUpPlay = upPlay;
    }

    /**
     * This follows the same pattern as upPlay, so the flag is exposed as the checked property.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

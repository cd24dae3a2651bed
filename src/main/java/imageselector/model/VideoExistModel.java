/*
 * Serializable holder pairing an MD5 string with the boolean bIsExist, exposed through plain
 * getters and setters with no validation or defaults.
 */
package imageselector.model;

import java.io.Serializable;

public class VideoExistModel implements Serializable {

    private String sFileMD5;
    private boolean bIsExist;

    public String getSFileMD5() {
        return sFileMD5;
    }

    public void setSFileMD5(String sFileMD5) {
        this.sFileMD5 = sFileMD5;
    }

    public boolean isBIsExist() {
        return bIsExist;
    }

    public void setBIsExist(boolean bIsExist) {
        this.bIsExist = bIsExist;
    }
}

/*
 * Carries one upload job: its id, local video path, file name, upload signature and MD5.
 * UploadVideoQueue replaces the path with the transcoded output and copies the file under its name
 * with spaces removed. The MD5 serves as the job's key for duplicate checks, cancellation and
 * result reports.
 */
package imageselector;

public class VideoInfoBean {


    private String id;// 视频id
    private String videoPath;// 视频路径
    private String fileName;// 视频名称
    private String signature;// 腾讯云签名
    private String md5;// 视频MD5

    public VideoInfoBean(String id, String videoPath, String fileName, String signature, String md5) {
        this.id = id;
        this.videoPath = videoPath;
        this.fileName = fileName;
        this.signature = signature;
        this.md5 = md5;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSignature() {
        return signature;
    }

    public String getMd5() {
        return md5;
    }
}

package com.valvivio.video.oss;

/** The app server's answer to an OSS upload callback: the stored object's key. */
public class OssUploadResult {
    private String filename;

    public String getFilename() {
        return filename;
    }
}

// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (the app's fork, with filePath and
// coverImage, is not served): one picked or previewed image or video. Serializable so the picker can hand the
// chosen list back in its result Intent.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String originalPath;
    private String filePath;
    private String fileName;
    private String coverImage;
    private String mimeType;
    private boolean original;
    private boolean compressed;
    private long size;
    private long duration;
    private int width;
    private int height;

    /** What is shown: a local file path or a URL. */
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }

    /** A smaller copy of the image, when there is one. */
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }

    /** The full-size original (for a chat image, its remote URL). */
    public String getOriginalPath() { return originalPath; }
    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }

    /** Absolute path of the file on this device. */
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    /** Still image shown for a video. */
    public String getCoverImage() { return coverImage; }
    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }

    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    /** Sent as the original rather than a compressed copy. */
    public boolean isOriginal() { return original; }
    public void setOriginal(boolean original) { this.original = original; }

    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }

    /** Bytes. */
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }

    /** Milliseconds (videos). */
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}

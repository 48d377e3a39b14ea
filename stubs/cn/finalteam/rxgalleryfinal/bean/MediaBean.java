// Stand-in for RxGalleryFinal's picked media (cn.finalteam.rxgalleryfinal).
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private final String originalPath;

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    /** Path of the picked file as it is in the gallery. */
    public String getOriginalPath() {
        return originalPath;
    }
}

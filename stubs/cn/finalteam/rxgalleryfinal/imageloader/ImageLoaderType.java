// Stand-in for RxGalleryFinal's image loader choice (cn.finalteam.rxgalleryfinal); unused here.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    FRESCO
}

// Stand-in for RxGalleryFinal's single-pick callback (cn.finalteam.rxgalleryfinal).
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {
    /** Called with the path of the cropped image. */
    void cropAfter(Object t);

    /** Whether the gallery closes after the crop. */
    boolean isActivityFinish();
}

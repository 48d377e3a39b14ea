// Stand-in for RxGalleryFinal's result subscriber (cn.finalteam.rxgalleryfinal).
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultDisposable<T> {
    /** Called with the picked image. */
    protected abstract void onEvent(T t) throws Exception;

    /** Hands a result to onEvent; used by the picker. */
    public final void deliver(T t) throws Exception {
        onEvent(t);
    }
}

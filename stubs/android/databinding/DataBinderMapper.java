// Stands in for the unserved data-binding runtime (android.databinding, AGP 3.1 era).
package android.databinding;

import android.view.View;

/**
 * Maps layout ids and root tags to binding classes. The generated DataBinderMapperImpl extends it.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
